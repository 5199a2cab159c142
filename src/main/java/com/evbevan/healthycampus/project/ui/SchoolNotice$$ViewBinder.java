/*
 * Wires the SchoolNotice screen to its layout. bind looks up the back image and the top bar by id
 * and stores them in the activity's fields. It puts a debouncing click listener on the back image
 * that calls the activity's onClick. It returns an InnerUnbinder that remembers the back view, so
 * a later unbind can detach that listener and null both fields; a second unbind throws
 * IllegalStateException.
 */
package com.evbevan.healthycampus.project.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;

public class SchoolNotice$$ViewBinder<T extends SchoolNotice> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method that need this view.
    view = finder.findRequiredView(source, R.id.iv_notice_back, "field 'ivNoticeBack' and method 'onClick'");
    target.ivNoticeBack = finder.castView(view, R.id.iv_notice_back, "field 'ivNoticeBack'");
    // Kept so unbind can still clear the listener after the activity's field is nulled.
    unbinder.ivNoticeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_notice_top, "field 'rlNoticeTop'");
    target.rlNoticeTop = finder.castView(view, R.id.rl_notice_top, "field 'rlNoticeTop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SchoolNotice> implements Unbinder {
    private T target;

    View ivNoticeBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivNoticeBackView.setOnClickListener(null);
      target.ivNoticeBack = null;
      target.rlNoticeTop = null;
    }
  }
}
