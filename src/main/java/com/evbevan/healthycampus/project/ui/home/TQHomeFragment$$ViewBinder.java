/*
 * Binds the fragment's carousel field to the view with id tl_centerviewpager and returns an
 * unbinder that clears it again. bind looks the view up as a required view and casts it into the
 * field; InnerUnbinder holds the fragment until unbind, which nulls the field once and then drops
 * its own reference.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.timeline.View.TimelineCenterViewpager;

public class TQHomeFragment$$ViewBinder<T extends TQHomeFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl_centerviewpager, "field 'tlCenterviewpager'");
    target.tlCenterviewpager = finder.castView(view, R.id.tl_centerviewpager, "field 'tlCenterviewpager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TQHomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws instead of repeating the
      // cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tlCenterviewpager = null;
    }
  }
}
