/*
 * Wires the views of an OtherActivity target to its fields and back-button handler, and later
 * undoes that wiring. bind looks up each required view in the source and casts it into the
 * matching target field. It attaches a debounced click listener to the back image that calls
 * target.onClick. It returns an InnerUnbinder that keeps the target and the back view, so unbind
 * can detach the listener and null the three fields. Unbinding works once; a second call throws.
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

public class OtherActivity$$ViewBinder<T extends OtherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder before any view
    // is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_other_back, "field 'ivOtherBack' and method 'onClick'");
    target.ivOtherBack = finder.castView(view, R.id.iv_other_back, "field 'ivOtherBack'");
    // The view is kept here because its listener must be removed later, after the target field has
    // been nulled.
    unbinder.ivOtherBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Title and web view get no listener, so the unbinder needs no reference to them.
    view = finder.findRequiredView(source, R.id.tv_other_title, "field 'tvOtherTitle'");
    target.tvOtherTitle = finder.castView(view, R.id.tv_other_title, "field 'tvOtherTitle'");
    view = finder.findRequiredView(source, R.id.web_other_content, "field 'webOtherContent'");
    target.webOtherContent = finder.castView(view, R.id.web_other_content, "field 'webOtherContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OtherActivity> implements Unbinder {
    private T target;

    View ivOtherBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a repeat call fails
      // instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listener first, then clears every bound field so the activity no longer holds
     * its views.
     */
    protected void unbind(T target) {
      ivOtherBackView.setOnClickListener(null);
      target.ivOtherBack = null;
      target.tvOtherTitle = null;
      target.webOtherContent = null;
    }
  }
}
