/*
 * Binds the five RadioButton fields of DemoMainActivity to their views and clears them again. bind
 * looks up each view by id through the Finder's findRequiredView, casts it with castView, and
 * passes the quoted field description along for their error reports. It then returns an
 * InnerUnbinder that holds the target. unbind sets the same five fields back to null and drops the
 * target.
 */
package com.evbevan.healthycampus.project.ui;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;

public class DemoMainActivity$$ViewBinder<T extends DemoMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.radio_home, "field 'radioButtonHome'");
    target.radioButtonHome = finder.castView(view, R.id.radio_home, "field 'radioButtonHome'");
    view = finder.findRequiredView(source, R.id.radio_button_category, "field 'radioButtonCategory'");
    target.radioButtonCategory = finder.castView(view, R.id.radio_button_category, "field 'radioButtonCategory'");
    view = finder.findRequiredView(source, R.id.radio_button_activity, "field 'radioButtonActivity'");
    target.radioButtonActivity = finder.castView(view, R.id.radio_button_activity, "field 'radioButtonActivity'");
    view = finder.findRequiredView(source, R.id.radio_button_more, "field 'radioButtonMore'");
    target.radioButtonMore = finder.castView(view, R.id.radio_button_more, "field 'radioButtonMore'");
    view = finder.findRequiredView(source, R.id.radio_button_me, "field 'radioButtonMe'");
    target.radioButtonMe = finder.castView(view, R.id.radio_button_me, "field 'radioButtonMe'");
    return unbinder;
  }

  /**
   * Kept separate and protected, so a subclass of this binder can return an InnerUnbinder subclass
   * whose unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DemoMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // fails here instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the five fields that bind assigned; any field added to bind must be nulled
     * here too.
     */
    protected void unbind(T target) {
      target.radioButtonHome = null;
      target.radioButtonCategory = null;
      target.radioButtonActivity = null;
      target.radioButtonMore = null;
      target.radioButtonMe = null;
    }
  }
}
