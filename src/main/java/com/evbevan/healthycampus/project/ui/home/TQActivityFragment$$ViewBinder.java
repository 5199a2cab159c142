/*
 * Binds the fragment's layout views to its fields and routes clicks to its onClick, then lets
 * those bindings be undone. bind looks up each view by id in the source and casts it into the
 * matching field of the target. For the five clickable views (two text views and three rating
 * layouts), it also keeps the view on the unbinder and attaches a debouncing listener. The
 * returned InnerUnbinder holds the target and those five views, and its unbind clears the
 * listeners and nulls every bound field.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.view.MyListView;

public class TQActivityFragment$$ViewBinder<T extends TQActivityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used in the error raised when the id is absent from the source, so
    // a missing view fails here and not later as a null field.
    view = finder.findRequiredView(source, R.id.iv_jinriwuchan, "field 'ivJinriwuchan' and method 'onClick'");
    target.ivJinriwuchan = finder.castView(view, R.id.iv_jinriwuchan, "field 'ivJinriwuchan'");
    // Keeping the raw view lets unbind remove this listener after the target's field has been set
    // to null.
    unbinder.jinriwuchanView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from any
    // debounced view is still being handled. Every debounced click reaches the same
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_xiazhouwuchan, "field 'ivXiazhouwuchan' and method 'onClick'");
    target.ivXiazhouwuchan = finder.castView(view, R.id.iv_xiazhouwuchan, "field 'ivXiazhouwuchan'");
    unbinder.xiazhouwuchanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // From here on, only the three rating layouts get listeners; the banner, text views, list and
    // icons are only looked up and assigned.
    view = finder.findRequiredView(source, R.id.conver_banner_wuchan, "field 'converbannerwuchan'");
    target.converbannerwuchan = finder.castView(view, R.id.conver_banner_wuchan, "field 'converbannerwuchan'");
    view = finder.findRequiredView(source, R.id.tv_shanshizhishu, "field 'tvShanshizhishu'");
    target.tvShanshizhishu = finder.castView(view, R.id.tv_shanshizhishu, "field 'tvShanshizhishu'");
    view = finder.findRequiredView(source, R.id.my_list_wuchan, "field 'myListWuchan'");
    target.myListWuchan = finder.castView(view, R.id.my_list_wuchan, "field 'myListWuchan'");
    view = finder.findRequiredView(source, R.id.iv_bumanyi, "field 'ivBumanyi'");
    target.ivBumanyi = finder.castView(view, R.id.iv_bumanyi, "field 'ivBumanyi'");
    view = finder.findRequiredView(source, R.id.ll_bumanyi, "field 'llBumanyi' and method 'onClick'");
    target.llBumanyi = finder.castView(view, R.id.ll_bumanyi, "field 'llBumanyi'");
    unbinder.bumanyiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_yiban, "field 'ivYiban'");
    target.ivYiban = finder.castView(view, R.id.iv_yiban, "field 'ivYiban'");
    view = finder.findRequiredView(source, R.id.ll_yiban, "field 'llYiban' and method 'onClick'");
    target.llYiban = finder.castView(view, R.id.ll_yiban, "field 'llYiban'");
    unbinder.yibanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_manyi, "field 'ivManyi'");
    target.ivManyi = finder.castView(view, R.id.iv_manyi, "field 'ivManyi'");
    view = finder.findRequiredView(source, R.id.ll_manyi, "field 'llManyi' and method 'onClick'");
    target.llManyi = finder.castView(view, R.id.ll_manyi, "field 'llManyi'");
    unbinder.manyiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yingyangyuansu, "field 'tvYingyangyuansu'");
    target.tvYingyangyuansu = finder.castView(view, R.id.tv_yingyangyuansu, "field 'tvYingyangyuansu'");
    view = finder.findRequiredView(source, R.id.iv_yingyangwucan, "field 'ivYingyangwucan'");
    target.ivYingyangwucan = finder.castView(view, R.id.iv_yingyangwucan, "field 'ivYingyangwucan'");
    view = finder.findRequiredView(source, R.id.tv_pingjia, "field 'tvPingjia'");
    target.tvPingjia = finder.castView(view, R.id.tv_pingjia, "field 'tvPingjia'");
    view = finder.findRequiredView(source, R.id.tv_yinyangwuchan_fenliang, "field 'tvYinyangwuchanFenliang'");
    target.tvYinyangwuchanFenliang = finder.castView(view, R.id.tv_yinyangwuchan_fenliang, "field 'tvYinyangwuchanFenliang'");
    // The unbinder is returned with the target set and all five clickable views stored, so it is
    // ready for one unbind call.
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind, plus the five views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends TQActivityFragment> implements Unbinder {
    private T target;

    View jinriwuchanView;

    View xiazhouwuchanView;

    View bumanyiLayoutView;

    View yibanLayoutView;

    View manyiLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws, so each unbinder can be used
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after clearing is what makes the guard above reject a repeated call.
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the stored view and the field is
     * then nulled. Non-clickable fields are only nulled.
     */
    protected void unbind(T target) {
      jinriwuchanView.setOnClickListener(null);
      target.ivJinriwuchan = null;
      xiazhouwuchanView.setOnClickListener(null);
      target.ivXiazhouwuchan = null;
      target.converbannerwuchan = null;
      target.tvShanshizhishu = null;
      target.myListWuchan = null;
      target.ivBumanyi = null;
      bumanyiLayoutView.setOnClickListener(null);
      target.llBumanyi = null;
      target.ivYiban = null;
      yibanLayoutView.setOnClickListener(null);
      target.llYiban = null;
      target.ivManyi = null;
      manyiLayoutView.setOnClickListener(null);
      target.llManyi = null;
      target.tvYingyangyuansu = null;
      target.ivYingyangwucan = null;
      target.tvPingjia = null;
      target.tvYinyangwuchanFenliang = null;
    }
  }
}
