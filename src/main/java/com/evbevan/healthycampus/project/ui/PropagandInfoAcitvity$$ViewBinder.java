/*
 * Wires the views of a PropagandInfoAcitvity target to its fields and click handler, and later
 * undoes that wiring. bind looks up five required views and casts each into its target field. The
 * back image and the to-top image both get a debounced listener that forwards the tapped view to
 * target.onClick(View). The returned InnerUnbinder keeps the target and both clickable views, so
 * unbind can detach both listeners and null all five fields. Unbinding works once; a second call
 * throws.
 */
package com.evbevan.healthycampus.project.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;

public class PropagandInfoAcitvity$$ViewBinder<T extends PropagandInfoAcitvity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_propa_info_back, "field 'ivPropaInfoBack' and method 'onClick'");
    target.ivPropaInfoBack = finder.castView(view, R.id.iv_propa_info_back, "field 'ivPropaInfoBack'");
    // Kept so its listener can be removed on unbind.
    unbinder.ivPropaInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the single handler tell the back and to-top images apart by
        // id.
        target.onClick(p0);
      }
    });
    // Title, time and web view get no listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.tv_propagan_info_title, "field 'tvPropaganInfoTitle'");
    target.tvPropaganInfoTitle = finder.castView(view, R.id.tv_propagan_info_title, "field 'tvPropaganInfoTitle'");
    view = finder.findRequiredView(source, R.id.tv_propagan_info_time, "field 'tvPropaganInfoTime'");
    target.tvPropaganInfoTime = finder.castView(view, R.id.tv_propagan_info_time, "field 'tvPropaganInfoTime'");
    view = finder.findRequiredView(source, R.id.web_propagand_content, "field 'webPropagandContent'");
    target.webPropagandContent = finder.castView(view, R.id.web_propagand_content, "field 'webPropagandContent'");
    view = finder.findRequiredView(source, R.id.iv_totop, "field 'ivTotop' and method 'onClick'");
    target.ivTotop = finder.castView(view, R.id.iv_totop, "field 'ivTotop'");
    // Second clickable view; also kept for listener removal.
    unbinder.ivTotopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the back image; the activity switches on this view's id.
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PropagandInfoAcitvity> implements Unbinder {
    private T target;

    View ivPropaInfoBackView;
    View ivTotopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target acts as the bound flag, so a second unbind fails instead of touching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled; all five fields end up null.
     */
    protected void unbind(T target) {
      ivPropaInfoBackView.setOnClickListener(null);
      target.ivPropaInfoBack = null;
      target.tvPropaganInfoTitle = null;
      target.tvPropaganInfoTime = null;
      target.webPropagandContent = null;
      ivTotopView.setOnClickListener(null);
      target.ivTotop = null;
    }
  }
}
