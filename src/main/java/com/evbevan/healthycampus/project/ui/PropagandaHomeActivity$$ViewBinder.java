/*
 * Connects PropagandaHomeActivity's view fields and its click handler to the inflated layout, and
 * later releases them. bind looks up each id in the source and casts the view into the matching
 * target field. For the six clickable views it also attaches a listener that forwards to
 * target.onClick with the clicked view, and records that view in an InnerUnbinder. The returned
 * unbinder's unbind must be called once: it detaches those six listeners and nulls every field
 * that bind set.
 */
package com.evbevan.healthycampus.project.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.timeline.View.TimelineListView;

public class PropagandaHomeActivity$$ViewBinder<T extends PropagandaHomeActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup so each clickable view can be stored in it as it is
   * bound. findRequiredView throws if an id is absent from the source, so a layout missing any of
   * these views fails here instead of leaving a null field. The description string names the field
   * and method in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_propaganda_back, "field 'ivPropagandaBack' and method 'onClick'");
    // castView casts the found view to the field's declared type, so an id attached to a view of
    // another class fails at bind time rather than on first use.
    target.ivPropagandaBack = finder.castView(view, R.id.iv_propaganda_back, "field 'ivPropagandaBack'");
    // Kept so unbind can remove this listener from the view itself, independent of the target's
    // field.
    unbinder.backView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then calls
    // doClick. All six listeners pass the clicked view so the activity's single onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only assigned to the target; the unbinder keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.rl_propagand_top, "field 'rlPropagandTop'");
    target.rlPropagandTop = finder.castView(view, R.id.rl_propagand_top, "field 'rlPropagandTop'");
    view = finder.findRequiredView(source, R.id.ll_propaganda_all, "field 'llPropagandaAll' and method 'onClick'");
    target.llPropagandaAll = finder.castView(view, R.id.ll_propaganda_all, "field 'llPropagandaAll'");
    unbinder.allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_propaganda_shipin, "field 'llPropagandaShipin' and method 'onClick'");
    target.llPropagandaShipin = finder.castView(view, R.id.ll_propaganda_shipin, "field 'llPropagandaShipin'");
    unbinder.shipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_propaganda_pic, "field 'llPropagandaPic' and method 'onClick'");
    target.llPropagandaPic = finder.castView(view, R.id.ll_propaganda_pic, "field 'llPropagandaPic'");
    unbinder.picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_propaganda_txt, "field 'llPropagandaTxt' and method 'onClick'");
    target.llPropagandaTxt = finder.castView(view, R.id.ll_propaganda_txt, "field 'llPropagandaTxt'");
    unbinder.txtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_gvview, "field 'flGvview'");
    target.flGvview = finder.castView(view, R.id.fl_gvview, "field 'flGvview'");
    view = finder.findRequiredView(source, R.id.iv_tongzhi_icon, "field 'ivTongzhiIcon'");
    target.ivTongzhiIcon = finder.castView(view, R.id.iv_tongzhi_icon, "field 'ivTongzhiIcon'");
    view = finder.findRequiredView(source, R.id.tv_tongzhi_title, "field 'tvTongzhiTitle'");
    target.tvTongzhiTitle = finder.castView(view, R.id.tv_tongzhi_title, "field 'tvTongzhiTitle'");
    view = finder.findRequiredView(source, R.id.tv_xuanchuan_gengduo, "field 'tvXuanchuanGengduo' and method 'onClick'");
    target.tvXuanchuanGengduo = finder.castView(view, R.id.tv_xuanchuan_gengduo, "field 'tvXuanchuanGengduo'");
    unbinder.gengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_list_xuanchuan_home, "field 'tlListXuanchuanHome'");
    target.tlListXuanchuanHome = finder.castView(view, R.id.tl_list_xuanchuan_home, "field 'tlListXuanchuanHome'");
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.iv_all, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.iv_shipin, "field 'ivShipin'");
    target.ivShipin = finder.castView(view, R.id.iv_shipin, "field 'ivShipin'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.iv_txt, "field 'ivTxt'");
    target.ivTxt = finder.castView(view, R.id.iv_txt, "field 'ivTxt'");
    return unbinder;
  }

  /**
   * A separate factory, so a subclass can return its own InnerUnbinder that clears additional
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views. The target reference doubles as the marker for
   * whether unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends PropagandaHomeActivity> implements Unbinder {
    private T target;

    View backView;

    View allView;

    View shipinView;

    View picView;

    View txtView;

    View gengduoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the double-unbind check and the clearing of target always wrap the overridable
     * unbind(T). A second call finds target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the six click listeners from the stored views and nulls all fifteen fields that bind
     * assigned, so the activity holds no view references after it is destroyed.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivPropagandaBack = null;

      target.rlPropagandTop = null;
      allView.setOnClickListener(null);
      target.llPropagandaAll = null;
      shipinView.setOnClickListener(null);
      target.llPropagandaShipin = null;
      picView.setOnClickListener(null);
      target.llPropagandaPic = null;
      txtView.setOnClickListener(null);
      target.llPropagandaTxt = null;
      target.flGvview = null;
      target.ivTongzhiIcon = null;
      target.tvTongzhiTitle = null;
      gengduoView.setOnClickListener(null);
      target.tvXuanchuanGengduo = null;
      target.tlListXuanchuanHome = null;
      target.ivAll = null;
      target.ivShipin = null;
      target.ivPicture = null;
      target.ivTxt = null;
    }
  }
}
