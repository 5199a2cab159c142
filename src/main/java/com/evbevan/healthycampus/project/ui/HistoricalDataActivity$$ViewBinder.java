/*
 * Binds the views of HistoricalDataActivity's layout to the activity's fields and later clears
 * them. bind looks up each required view id in source, casts it into the matching field and routes
 * back-button taps to target.onClick. It returns an InnerUnbinder that holds the target and the
 * back button. Calling unbind on that object removes the click listener and nulls every bound
 * field. A second call throws because the target has already been dropped.
 */
package com.evbevan.healthycampus.project.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.evbevan.healthycampus.R;

public class HistoricalDataActivity$$ViewBinder<T extends com.evbevan.healthycampus.project.ui.HistoricalDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the back button can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing. The description names both the field and the
    // click method, so the error points at what needs the view.
    view = finder.findRequiredView(source, R.id.iv_historical_back, "field 'ivHistoricalBack' and method 'onClick'");
    target.ivHistoricalBack = finder.castView(view, R.id.iv_historical_back, "field 'ivHistoricalBack'");
    // Only the back button is kept, because it is the one view given a listener, and unbind must
    // remove that listener later.
    unbinder.view = view;
    // Each tap this ButterKnife listener passes on calls target.onClick, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views follow the same find-then-cast pattern with no listeners; the local view
    // variable is simply reused.
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.tv_bmi, "field 'tvBmi'");
    target.tvBmi = finder.castView(view, R.id.tv_bmi, "field 'tvBmi'");
    view = finder.findRequiredView(source, R.id.tv_xueya, "field 'tvXueya'");
    target.tvXueya = finder.castView(view, R.id.tv_xueya, "field 'tvXueya'");
    view = finder.findRequiredView(source, R.id.chart_xueya, "field 'chartXueya'");
    target.chartXueya = finder.castView(view, R.id.chart_xueya, "field 'chartXueya'");
    view = finder.findRequiredView(source, R.id.chart_xueya_b, "field 'chartXueyaB'");
    target.chartXueyaB = finder.castView(view, R.id.chart_xueya_b, "field 'chartXueyaB'");
    view = finder.findRequiredView(source, R.id.tv_shili, "field 'tvShili'");
    target.tvShili = finder.castView(view, R.id.tv_shili, "field 'tvShili'");
    view = finder.findRequiredView(source, R.id.chart_shili, "field 'chartShili'");
    target.chartShili = finder.castView(view, R.id.chart_shili, "field 'chartShili'");
    view = finder.findRequiredView(source, R.id.chart_shili_b, "field 'chartShiliB'");
    target.chartShiliB = finder.castView(view, R.id.chart_shili_b, "field 'chartShiliB'");
    view = finder.findRequiredView(source, R.id.tv_danbai, "field 'tvDanbai'");
    target.tvDanbai = finder.castView(view, R.id.tv_danbai, "field 'tvDanbai'");
    view = finder.findRequiredView(source, R.id.chart_danbai, "field 'chartDanbai'");
    target.chartDanbai = finder.castView(view, R.id.chart_danbai, "field 'chartDanbai'");
    view = finder.findRequiredView(source, R.id.iv_bmi, "field 'ivBmi'");
    target.ivBmi = finder.castView(view, R.id.iv_bmi, "field 'ivBmi'");
    view = finder.findRequiredView(source, R.id.iv_xueya, "field 'ivXueya'");
    target.ivXueya = finder.castView(view, R.id.iv_xueya, "field 'ivXueya'");
    view = finder.findRequiredView(source, R.id.iv_shuzhang, "field 'ivShuzhang'");
    target.ivShuzhang = finder.castView(view, R.id.iv_shuzhang, "field 'ivShuzhang'");
    view = finder.findRequiredView(source, R.id.iv_danbai, "field 'ivDanbai'");
    target.ivDanbai = finder.castView(view, R.id.iv_danbai, "field 'ivDanbai'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.evbevan.healthycampus.project.ui.HistoricalDataActivity> implements Unbinder {
    private T target;

    /**
     * Set in bind to the back button; unbind relies on it being non-null.
     */
    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag. It is non-null from construction until the first
      // unbind, so a second unbind throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the fields are cleared, so the button no longer calls back
      // into the activity.
      view.setOnClickListener(null);
      target.ivHistoricalBack = null;
      target.chart = null;
      target.tvBmi = null;
      target.tvXueya = null;
      target.chartXueya = null;
      target.chartXueyaB = null;
      target.tvShili = null;
      target.chartShili = null;
      target.chartShiliB = null;
      target.tvDanbai = null;
      target.chartDanbai = null;
      target.ivBmi = null;
      target.ivXueya = null;
      target.ivShuzhang = null;
      target.ivDanbai = null;
    }
  }
}
