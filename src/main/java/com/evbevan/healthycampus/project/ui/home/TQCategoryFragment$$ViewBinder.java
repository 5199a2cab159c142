/*
 * Connects a TQCategoryFragment to its inflated layout. bind looks up each required view by id
 * through the Finder, casts it into the matching field on the target, and gives each of the seven
 * clickable ids a listener that forwards taps to target.onClick. The clickable views are also
 * stored on an InnerUnbinder, which bind returns. A later call to its unbind removes those
 * listeners and nulls every field that bind set, so bind must run before the fields are read and
 * unbind may run once per binding.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;

public class TQCategoryFragment$$ViewBinder<T extends com.evbevan.healthycampus.project.ui.home.TQCategoryFragment> implements ViewBinder<T> {
  /**
   * Each id is looked up in source. findRequiredView fails when an id is missing and names the
   * field and method from the quoted description, so the layout must hold all 24 ids.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found. createUnbinder is protected so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_myhealth_lastyear, "field 'ivMyhealthLastyear' and method 'onClick'");
    // castView casts the found view to the field's declared type. The same description text
    // appears in its error if the layout has a different widget under this id.
    target.ivMyhealthLastyear = finder.castView(view, R.id.iv_myhealth_lastyear, "field 'ivMyhealthLastyear'");
    // The unbinder keeps its own reference so that unbind can remove the listener without reading
    // the fragment's fields. rl_myhealth_eyes_right has no field at all.
    unbinder.lastYearView = view;
    // Every clickable id gets the same kind of listener: the tap goes to the fragment's single
    // onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myhealth_year, "field 'tvMyhealthYear'");
    target.tvMyhealthYear = finder.castView(view, R.id.tv_myhealth_year, "field 'tvMyhealthYear'");
    view = finder.findRequiredView(source, R.id.iv_my_health_nextyear, "field 'ivMyHealthNextyear' and method 'onClick'");
    target.ivMyHealthNextyear = finder.castView(view, R.id.iv_my_health_nextyear, "field 'ivMyHealthNextyear'");
    unbinder.nextYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_health_top, "field 'rlMyHealthTop'");
    target.rlMyHealthTop = finder.castView(view, R.id.rl_my_health_top, "field 'rlMyHealthTop'");
    view = finder.findRequiredView(source, R.id.tv_myhealth_height, "field 'tvMyhealthHeight'");
    target.tvMyhealthHeight = finder.castView(view, R.id.tv_myhealth_height, "field 'tvMyhealthHeight'");
    view = finder.findRequiredView(source, R.id.tv_myhealth_weight, "field 'tvMyhealthWeight'");
    target.tvMyhealthWeight = finder.castView(view, R.id.tv_myhealth_weight, "field 'tvMyhealthWeight'");
    view = finder.findRequiredView(source, R.id.tv_myhealth_BMI, "field 'tvMyhealthBMI'");
    target.tvMyhealthBMI = finder.castView(view, R.id.tv_myhealth_BMI, "field 'tvMyhealthBMI'");
    view = finder.findRequiredView(source, R.id.rl_myhealth_BMI, "field 'rlMyhealthBMI' and method 'onClick'");
    target.rlMyhealthBMI = finder.castView(view, R.id.rl_myhealth_BMI, "field 'rlMyhealthBMI'");
    unbinder.bmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myhealth_blood, "field 'tvMyhealthBlood'");
    target.tvMyhealthBlood = finder.castView(view, R.id.tv_myhealth_blood, "field 'tvMyhealthBlood'");
    view = finder.findRequiredView(source, R.id.rl_myhealth_blood, "field 'rlMyhealthBlood' and method 'onClick'");
    target.rlMyhealthBlood = finder.castView(view, R.id.rl_myhealth_blood, "field 'rlMyhealthBlood'");
    unbinder.bloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myhealth_eyes_right, "field 'tvMyhealthEyesRight'");
    target.tvMyhealthEyesRight = finder.castView(view, R.id.tv_myhealth_eyes_right, "field 'tvMyhealthEyesRight'");
    view = finder.findRequiredView(source, R.id.tv_myhealth_eyes, "field 'tvMyhealthEyes'");
    target.tvMyhealthEyes = finder.castView(view, R.id.tv_myhealth_eyes, "field 'tvMyhealthEyes'");
    view = finder.findRequiredView(source, R.id.rl_myhealth_eyes, "field 'rlMyhealthEyes' and method 'onClick'");
    target.rlMyhealthEyes = finder.castView(view, R.id.rl_myhealth_eyes, "field 'rlMyhealthEyes'");
    unbinder.eyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myhealth_danbai, "field 'tvMyhealthDanbai'");
    target.tvMyhealthDanbai = finder.castView(view, R.id.tv_myhealth_danbai, "field 'tvMyhealthDanbai'");
    view = finder.findRequiredView(source, R.id.rl_myhealth_danbai, "field 'rlMyhealthDanbai' and method 'onClick'");
    target.rlMyhealthDanbai = finder.castView(view, R.id.rl_myhealth_danbai, "field 'rlMyhealthDanbai'");
    unbinder.danbaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myhealth_wss_A, "field 'tvMyhealthWssA'");
    target.tvMyhealthWssA = finder.castView(view, R.id.tv_myhealth_wss_A, "field 'tvMyhealthWssA'");
    view = finder.findRequiredView(source, R.id.tv_myhealth_wss_D, "field 'tvMyhealthWssD'");
    target.tvMyhealthWssD = finder.castView(view, R.id.tv_myhealth_wss_D, "field 'tvMyhealthWssD'");
    view = finder.findRequiredView(source, R.id.tv_myhealth_gu, "field 'tvMyhealthGu'");
    target.tvMyhealthGu = finder.castView(view, R.id.tv_myhealth_gu, "field 'tvMyhealthGu'");
    view = finder.findRequiredView(source, R.id.tv_my_health_pinggu_BMI, "field 'tvMyHealthPingguBMI'");
    target.tvMyHealthPingguBMI = finder.castView(view, R.id.tv_my_health_pinggu_BMI, "field 'tvMyHealthPingguBMI'");
    view = finder.findRequiredView(source, R.id.tv_my_health_pinggu_blood, "field 'tvMyHealthPingguBlood'");
    target.tvMyHealthPingguBlood = finder.castView(view, R.id.tv_my_health_pinggu_blood, "field 'tvMyHealthPingguBlood'");
    view = finder.findRequiredView(source, R.id.tv_my_health_pinggu_danbai, "field 'tvMyHealthPingguDanbai'");
    target.tvMyHealthPingguDanbai = finder.castView(view, R.id.tv_my_health_pinggu_danbai, "field 'tvMyHealthPingguDanbai'");
    view = finder.findRequiredView(source, R.id.tv_my_health_pinggu_eyes, "field 'tvMyHealthPingguEyes'");
    target.tvMyHealthPingguEyes = finder.castView(view, R.id.tv_my_health_pinggu_eyes, "field 'tvMyHealthPingguEyes'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // This id binds only the click handler. The fragment has no field for it, so eyesRightView is
    // the only reference to the view.
    view = finder.findRequiredView(source, R.id.rl_myhealth_eyes_right, "method 'onClick'");
    unbinder.eyesRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned Unbinder is the only handle that can undo these listeners and field
    // assignments.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the seven clickable views until unbind. A null target means the bindings
   * have already been cleared.
   */
  protected static class InnerUnbinder<T extends com.evbevan.healthycampus.project.ui.home.TQCategoryFragment> implements Unbinder {
    private T target;

    View lastYearView;

    View nextYearView;

    View bmiView;

    View bloodView;

    View eyesView;

    View eyesRightView;

    View danbaiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the once-only check always runs before the overridable unbind(T). A second
     * call throws IllegalStateException and does not touch the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled so that this unbinder no longer holds the fragment.
      target = null;
    }

    /**
     * Removes each stored click listener and nulls every field that bind assigned, in the same
     * order as bind. The views themselves are changed only by losing their listeners.
     */
    protected void unbind(T target) {
      lastYearView.setOnClickListener(null);
      target.ivMyhealthLastyear = null;
      target.tvMyhealthYear = null;
      nextYearView.setOnClickListener(null);
      target.ivMyHealthNextyear = null;
      target.rlMyHealthTop = null;
      target.tvMyhealthHeight = null;
      target.tvMyhealthWeight = null;
      target.tvMyhealthBMI = null;
      bmiView.setOnClickListener(null);
      target.rlMyhealthBMI = null;
      target.tvMyhealthBlood = null;
      bloodView.setOnClickListener(null);
      target.rlMyhealthBlood = null;
      target.tvMyhealthEyesRight = null;
      target.tvMyhealthEyes = null;
      eyesView.setOnClickListener(null);
      target.rlMyhealthEyes = null;
      target.tvMyhealthDanbai = null;
      danbaiView.setOnClickListener(null);
      target.rlMyhealthDanbai = null;
      target.tvMyhealthWssA = null;
      target.tvMyhealthWssD = null;
      target.tvMyhealthGu = null;
      target.tvMyHealthPingguBMI = null;
      target.tvMyHealthPingguBlood = null;
      target.tvMyHealthPingguDanbai = null;
      target.tvMyHealthPingguEyes = null;
      target.imageView = null;

      // rl_myhealth_eyes_right comes last, as it does in bind: it has a listener to remove but no
      // fragment field to null.
      eyesRightView.setOnClickListener(null);
    }
  }
}
