/*
 * Binds the password-visibility image of the password change screen. bind finds the image by id,
 * stores it in cbIsshow and gives it a debouncing click listener that calls the activity's
 * no-argument onClick. The returned InnerUnbinder keeps the view so unbind can remove the listener
 * and null the field; calling unbind twice throws IllegalStateException.
 */
package com.evbevan.healthycampus.project.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;

public class UpdatePasswrodActvity$$ViewBinder<T extends UpdatePasswrodActvity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_isshow, "field 'cbIsshow' and method 'onClick'");
    target.cbIsshow = finder.castView(view, R.id.cb_isshow, "field 'cbIsshow'");
    unbinder.cbIsshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, not the View overload that the activity uses for its
        // other buttons.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UpdatePasswrodActvity> implements Unbinder {
    private T target;

    View cbIsshowView;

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
      cbIsshowView.setOnClickListener(null);
      target.cbIsshow = null;
    }
  }
}
