/*
 * Binds the required tv_text_lenth view into the activity's tvTextLenth counter field;
 * ButterKnife's findRequiredView throws when that id is missing from the layout. The returned
 * unbinder clears the field, and a second unbind throws.
 */
package com.evbevan.healthycampus.project.ui.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;

public class VersionUpdateActivity$$ViewBinder<T extends VersionUpdateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_text_lenth, "field 'tvTextLenth'");
    target.tvTextLenth = finder.castView(view, R.id.tv_text_lenth, "field 'tvTextLenth'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VersionUpdateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is nulled after the first unbind, so calling unbind twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTextLenth = null;
    }
  }
}
