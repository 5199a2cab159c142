/*
 * Binds PropagandaListActivity's title text, back button and fragment container from its layout,
 * and clears them on unbind. Only the back button gets a debounced click listener, which calls the
 * no-argument onClick. Its view is kept in InnerUnbinder so unbind can remove the listener before
 * nulling the three fields. A second unbind throws IllegalStateException because the target is
 * cleared after the first.
 */
package com.evbevan.healthycampus.project.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;

public class PropagandaListActivity$$ViewBinder<T extends PropagandaListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_xuanchuan_title, "field 'tvXuanchuanTitle'");
    target.tvXuanchuanTitle = finder.castView(view, R.id.tv_xuanchuan_title, "field 'tvXuanchuanTitle'");
    view = finder.findRequiredView(source, R.id.iv_plist_back, "field 'ivPlistBack' and method 'onClick'");
    target.ivPlistBack = finder.castView(view, R.id.iv_plist_back, "field 'ivPlistBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // Bound to rl_xuanchuan_list, the container into which the activity later adds its timeline
    // fragment; a layout without it fails here.
    view = finder.findRequiredView(source, R.id.rl_xuanchuan_list, "field 'rlXuanchuanTop'");
    target.rlXuanchuanTop = finder.castView(view, R.id.rl_xuanchuan_list, "field 'rlXuanchuanTop'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PropagandaListActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvXuanchuanTitle = null;
      backView.setOnClickListener(null);
      target.ivPlistBack = null;
      target.rlXuanchuanTop = null;
    }
  }
}
