/*
 * Connects the views of TQSecntFragment's inflated layout to its fields and routes taps to its
 * single onClick method. bind looks up each required id in source, casts it to the field's
 * declared type and stores it on the target. The eleven tappable views also get a debouncing
 * listener that forwards to target.onClick, and they are recorded in an InnerUnbinder. That
 * unbinder is returned to the caller and can be used once: it detaches those listeners and nulls
 * every field bind assigned.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.view.MyCanlendarView;

/**
 * The target type is a parameter, so a subclass of TQSecntFragment reuses the same lookups, and
 * createUnbinder is the hook for supplying a subclassed unbinder.
 */
public class TQSecntFragment$$ViewBinder<T extends com.evbevan.healthycampus.project.ui.home.TQSecntFragment> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded in it as soon
    // as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each findRequiredView call below replaces it before
    // use.
    View view;
    // findRequiredView throws when the id is missing from source, and its message uses this
    // description, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.iv_last_month, "field 'ivLastMonth' and method 'onClick'");
    // castView checks the found view against the field's type, here ImageView, and reports the
    // field name if the cast fails.
    target.ivLastMonth = finder.castView(view, R.id.iv_last_month, "field 'ivLastMonth'");
    // Kept in the unbinder so unbind can remove the listener from this exact view.
    unbinder.ivLastMonthView = view;
    // Every tap handler in this method forwards to the same target.onClick, which tells the
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTime only shows the month header, so it gets no listener and no unbinder slot.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_next_month, "field 'ivNextMonth' and method 'onClick'");
    target.ivNextMonth = finder.castView(view, R.id.iv_next_month, "field 'ivNextMonth'");
    unbinder.ivNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven day cells share one handler; onClick maps their ids to strip positions 0 to 6.
    view = finder.findRequiredView(source, R.id.tv_day1, "field 'tvDay1' and method 'onClick'");
    target.tvDay1 = finder.castView(view, R.id.tv_day1, "field 'tvDay1'");
    unbinder.tvDay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day2, "field 'tvDay2' and method 'onClick'");
    target.tvDay2 = finder.castView(view, R.id.tv_day2, "field 'tvDay2'");
    unbinder.tvDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day3, "field 'tvDay3' and method 'onClick'");
    target.tvDay3 = finder.castView(view, R.id.tv_day3, "field 'tvDay3'");
    unbinder.tvDay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day4, "field 'tvDay4' and method 'onClick'");
    target.tvDay4 = finder.castView(view, R.id.tv_day4, "field 'tvDay4'");
    unbinder.tvDay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day5, "field 'tvDay5' and method 'onClick'");
    target.tvDay5 = finder.castView(view, R.id.tv_day5, "field 'tvDay5'");
    unbinder.tvDay5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day6, "field 'tvDay6' and method 'onClick'");
    target.tvDay6 = finder.castView(view, R.id.tv_day6, "field 'tvDay6'");
    unbinder.tvDay6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day7, "field 'tvDay7' and method 'onClick'");
    target.tvDay7 = finder.castView(view, R.id.tv_day7, "field 'tvDay7'");
    unbinder.tvDay7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llDayWeek, calendar and llRili are the views that the fragment's showCanleder switches
    // between.
    view = finder.findRequiredView(source, R.id.ll_day_week, "field 'llDayWeek'");
    target.llDayWeek = finder.castView(view, R.id.ll_day_week, "field 'llDayWeek'");
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.ll_rili, "field 'llRili'");
    target.llRili = finder.castView(view, R.id.ll_rili, "field 'llRili'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.v_yiqingyujing_bottom, "field 'vYiqingyujingBottom'");
    target.vYiqingyujingBottom = view;
    // btnLuru is both a field and a click source; in onClick its label decides whether a tap opens
    // entry or submits.
    view = finder.findRequiredView(source, R.id.btn_luru, "field 'btnLuru' and method 'onClick'");
    target.btnLuru = finder.castView(view, R.id.btn_luru, "field 'btnLuru'");
    unbinder.btnLuruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_is_data, "field 'llIsData'");
    target.llIsData = finder.castView(view, R.id.ll_is_data, "field 'llIsData'");
    // The seven marker images get no listener; only the tvDay cells are wired to onClick.
    view = finder.findRequiredView(source, R.id.iv_day1, "field 'ivDay1'");
    target.ivDay1 = finder.castView(view, R.id.iv_day1, "field 'ivDay1'");
    view = finder.findRequiredView(source, R.id.iv_day2, "field 'ivDay2'");
    target.ivDay2 = finder.castView(view, R.id.iv_day2, "field 'ivDay2'");
    view = finder.findRequiredView(source, R.id.iv_day3, "field 'ivDay3'");
    target.ivDay3 = finder.castView(view, R.id.iv_day3, "field 'ivDay3'");
    view = finder.findRequiredView(source, R.id.iv_day4, "field 'ivDay4'");
    target.ivDay4 = finder.castView(view, R.id.iv_day4, "field 'ivDay4'");
    view = finder.findRequiredView(source, R.id.iv_day5, "field 'ivDay5'");
    target.ivDay5 = finder.castView(view, R.id.iv_day5, "field 'ivDay5'");
    view = finder.findRequiredView(source, R.id.iv_day6, "field 'ivDay6'");
    target.ivDay6 = finder.castView(view, R.id.iv_day6, "field 'ivDay6'");
    view = finder.findRequiredView(source, R.id.iv_day7, "field 'ivDay7'");
    target.ivDay7 = finder.castView(view, R.id.iv_day7, "field 'ivDay7'");
    // This row is a click source, while vYiqingyujingBottom, bound above, is only a field.
    view = finder.findRequiredView(source, R.id.rl_yiqingyujing_bottom, "field 'rlYiqingyujingBottom' and method 'onClick'");
    target.rlYiqingyujingBottom = finder.castView(view, R.id.rl_yiqingyujing_bottom, "field 'rlYiqingyujingBottom'");
    unbinder.rlYiqingyujingBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nine entry fields are cast to EditText, their declared type.
    view = finder.findRequiredView(source, R.id.tv_renshu, "field 'tvRenshu'");
    target.tvRenshu = finder.castView(view, R.id.tv_renshu, "field 'tvRenshu'");
    view = finder.findRequiredView(source, R.id.tv_fare, "field 'tvFare'");
    target.tvFare = finder.castView(view, R.id.tv_fare, "field 'tvFare'");
    view = finder.findRequiredView(source, R.id.tv_kesou, "field 'tvKesou'");
    target.tvKesou = finder.castView(view, R.id.tv_kesou, "field 'tvKesou'");
    view = finder.findRequiredView(source, R.id.tv_futong, "field 'tvFutong'");
    target.tvFutong = finder.castView(view, R.id.tv_futong, "field 'tvFutong'");
    view = finder.findRequiredView(source, R.id.tv_exin, "field 'tvExin'");
    target.tvExin = finder.castView(view, R.id.tv_exin, "field 'tvExin'");
    view = finder.findRequiredView(source, R.id.tv_pizhen, "field 'tvPizhen'");
    target.tvPizhen = finder.castView(view, R.id.tv_pizhen, "field 'tvPizhen'");
    view = finder.findRequiredView(source, R.id.tv_hongyan, "field 'tvHongyan'");
    target.tvHongyan = finder.castView(view, R.id.tv_hongyan, "field 'tvHongyan'");
    view = finder.findRequiredView(source, R.id.tv_huangdan, "field 'tvHuangdan'");
    target.tvHuangdan = finder.castView(view, R.id.tv_huangdan, "field 'tvHuangdan'");
    view = finder.findRequiredView(source, R.id.tv_qita, "field 'tvQita'");
    target.tvQita = finder.castView(view, R.id.tv_qita, "field 'tvQita'");
    view = finder.findRequiredView(source, R.id.ll_not_luru, "field 'llNotLuru'");
    target.llNotLuru = finder.castView(view, R.id.ll_not_luru, "field 'llNotLuru'");
    view = finder.findRequiredView(source, R.id.v_renshu, "field 'vRenshu'");
    target.vRenshu = view;
    view = finder.findRequiredView(source, R.id.v_fare, "field 'vFare'");
    target.vFare = view;
    view = finder.findRequiredView(source, R.id.v_keshou, "field 'vKeshou'");
    target.vKeshou = view;
    view = finder.findRequiredView(source, R.id.v_fuxie, "field 'vFuxie'");
    target.vFuxie = view;
    view = finder.findRequiredView(source, R.id.v_exin, "field 'vExin'");
    target.vExin = view;
    view = finder.findRequiredView(source, R.id.v_pizhen, "field 'vPizhen'");
    target.vPizhen = view;
    view = finder.findRequiredView(source, R.id.v_hongyan, "field 'vHongyan'");
    target.vHongyan = view;
    view = finder.findRequiredView(source, R.id.v_huangdan, "field 'vHuangdan'");
    target.vHuangdan = view;
    // scrollView gets its touch listener in onCreateView, not here, so it needs no unbinder slot.
    view = finder.findRequiredView(source, R.id.scv_sencent, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scv_sencent, "field 'scrollView'");
    // castView expects an ImageView here because that is the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_secent, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_secent, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.v_qita, "field 'vQita'");
    target.vQita = view;
    // bind keeps no reference to the unbinder, so the caller must hold it to release the bindings
    // later.
    return unbinder;
  }

  /**
   * Overriding this lets bind fill a subclassed InnerUnbinder with the same view slots.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the eleven views that carry click listeners. target is set to null after
   * the first unbind, and that null is how a second call is detected.
   */
  protected static class InnerUnbinder<T extends com.evbevan.healthycampus.project.ui.home.TQSecntFragment> implements Unbinder {
    private T target;

    /**
     * Package-private slots written directly by bind, one for each view that has a listener.
     */
    View ivLastMonthView;

    View ivNextMonthView;

    View tvDay1View;

    View tvDay2View;

    View tvDay3View;

    View tvDay4View;

    View tvDay5View;

    View tvDay6View;

    View tvDay7View;

    View rlYiqingyujingBottomView;

    View btnLuruView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      // A second unbind fails here instead of writing to a target that is no longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) does the clearing before the target reference is dropped.
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so those views stop calling into the
     * fragment; the fields cleared here are exactly the ones bind assigned.
     */
    protected void unbind(T target) {
      ivLastMonthView.setOnClickListener(null);
      target.ivLastMonth = null;
      target.tvTime = null;
      ivNextMonthView.setOnClickListener(null);
      target.ivNextMonth = null;
      tvDay1View.setOnClickListener(null);
      target.tvDay1 = null;
      tvDay2View.setOnClickListener(null);
      target.tvDay2 = null;
      tvDay3View.setOnClickListener(null);
      target.tvDay3 = null;
      tvDay4View.setOnClickListener(null);
      target.tvDay4 = null;
      tvDay5View.setOnClickListener(null);
      target.tvDay5 = null;
      tvDay6View.setOnClickListener(null);
      target.tvDay6 = null;
      tvDay7View.setOnClickListener(null);
      target.tvDay7 = null;
      target.llDayWeek = null;
      target.calendar = null;
      target.llRili = null;
      target.vYiqingyujingBottom = null;
      btnLuruView.setOnClickListener(null);
      target.btnLuru = null;
      target.llIsData = null;
      target.ivDay1 = null;
      target.ivDay2 = null;
      target.ivDay3 = null;
      target.ivDay4 = null;
      target.ivDay5 = null;
      target.ivDay6 = null;
      target.ivDay7 = null;
      rlYiqingyujingBottomView.setOnClickListener(null);
      target.rlYiqingyujingBottom = null;
      target.tvRenshu = null;
      target.tvFare = null;
      target.tvKesou = null;
      target.tvFutong = null;
      target.tvExin = null;
      target.tvPizhen = null;
      target.tvHongyan = null;
      target.tvHuangdan = null;
      target.tvQita = null;
      target.llNotLuru = null;
      target.vRenshu = null;
      target.vFare = null;
      target.vKeshou = null;
      target.vFuxie = null;
      target.vExin = null;
      target.vPizhen = null;
      target.vHongyan = null;
      target.vHuangdan = null;
      target.scrollView = null;
      target.relativeLayout = null;
      target.vQita = null;
    }
  }
}
