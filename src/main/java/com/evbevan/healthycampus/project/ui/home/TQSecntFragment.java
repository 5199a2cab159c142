/*
 * Shows one class's daily symptom report for a chosen date and lets the user enter and submit it.
 * A seven-day strip and a month calendar pick the date. Each selection first calls setinitdate to
 * lock the form, then stores the date in getData_time; getData fetches that date's report, but
 * only for days up to today. setData then fills the nine fields and their colour markers, or shows
 * the empty state. The btnLuru label drives a two-step flow: the first tap unlocks and zeroes the
 * fields, and the second sends them through submitData with a key built from the date plus the
 * user's grade and class.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.biz.Message.OtherBean;
import com.evbevan.healthycampus.biz.Message.OtherBiz;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.project.ui.utils.Utils;
import com.evbevan.healthycampus.view.MyCanlendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreateView, and every method below assumes that binding has
 * already happened.
 */
public class TQSecntFragment extends Fragment {
    @BindView(R.id.iv_last_month)
    ImageView ivLastMonth;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_next_month)
    ImageView ivNextMonth;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.tv_day5)
    TextView tvDay5;
    @BindView(R.id.tv_day6)
    TextView tvDay6;
    @BindView(R.id.tv_day7)
    TextView tvDay7;
    @BindView(R.id.ll_day_week)
    LinearLayout llDayWeek;
    @BindView(R.id.calendar)
    MyCanlendarView calendar;
    @BindView(R.id.ll_rili)
    LinearLayout llRili;
    @BindView(R.id.v_yiqingyujing_bottom)
    View vYiqingyujingBottom;
    @BindView(R.id.btn_luru)
    Button btnLuru;
    @BindView(R.id.ll_is_data)
    LinearLayout llIsData;
    /**
     * Root of the inflated layout; it is the binding source and the value onCreateView returns.
     */
    private View view;
    /**
     * Slots 0 to 6 line up with timelist and with the tvDay cells, and they are filled in
     * onCreateView after binding.
     */
    private ImageView[] imgViews = new ImageView[7];
    private TextView[] textViews = new TextView[7];

    private int now_year;
    private int now_month;
    private int now_day;

    /**
     * The selected date as yyyy-MM-dd. It is the date part of both the fetch key and the submit
     * key, and getData checks it against today.
     */
    private String getData_time;
    /**
     * The strip's seven date strings as returned by Utils.getWeekDay; setImage reads the tapped
     * cell's date from here.
     */
    private List<String> timelist = new ArrayList<>();

    /**
     * today, thisyaer and thismoth are set once in initDate and are the upper bound in isOncilck;
     * the now_ fields move as the user browses months.
     */
    private int today;
    private int thisyaer;
    private int thismoth;
    @BindView(R.id.iv_day1)
    ImageView ivDay1;
    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.iv_day3)
    ImageView ivDay3;
    @BindView(R.id.iv_day4)
    ImageView ivDay4;
    @BindView(R.id.iv_day5)
    ImageView ivDay5;
    @BindView(R.id.iv_day6)
    ImageView ivDay6;
    @BindView(R.id.iv_day7)
    ImageView ivDay7;
    @BindView(R.id.rl_yiqingyujing_bottom)
    RelativeLayout rlYiqingyujingBottom;
    /**
     * showCanleder reads 1 as "show the month calendar next" and 0 as "show the week strip next",
     * and flips it on each call.
     */
    private int isShow_canleder = 1;
    @BindView(R.id.tv_renshu)
    EditText tvRenshu;
    @BindView(R.id.tv_fare)
    EditText tvFare;
    @BindView(R.id.tv_kesou)
    EditText tvKesou;
    @BindView(R.id.tv_futong)
    EditText tvFutong;
    @BindView(R.id.tv_exin)
    EditText tvExin;
    @BindView(R.id.tv_pizhen)
    EditText tvPizhen;
    @BindView(R.id.tv_hongyan)
    EditText tvHongyan;
    @BindView(R.id.tv_huangdan)
    EditText tvHuangdan;
    @BindView(R.id.tv_qita)
    EditText tvQita;
    @BindView(R.id.ll_not_luru)
    LinearLayout llNotLuru;
    @BindView(R.id.v_renshu)
    View vRenshu;
    @BindView(R.id.v_fare)
    View vFare;
    @BindView(R.id.v_keshou)
    View vKeshou;
    @BindView(R.id.v_fuxie)
    View vFuxie;
    @BindView(R.id.v_exin)
    View vExin;
    @BindView(R.id.v_pizhen)
    View vPizhen;
    @BindView(R.id.v_hongyan)
    View vHongyan;
    @BindView(R.id.v_huangdan)
    View vHuangdan;
    @BindView(R.id.v_qita)
    View vQita;
    @BindView(R.id.scv_sencent)
    ScrollView scrollView;
    @BindView(R.id.rl_secent)
    ImageView relativeLayout;

    private  String YELLOW="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,

                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. Binding must come next, because every @BindView field is null
        // until ButterKnife.bind runs.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.sencentfragmentlayout, null);
        ButterKnife.bind(this, view);
        // The touch listener shows or hides the relativeLayout image as the scroll reaches the top
        // or the bottom.
        scrollView.setOnTouchListener(new TouchListenerImpl());
        calendar.setOnItemClickListener(new MyCanlendarView.OnItemClickListener() {

            @Override
            public void OnItemClick(Date date) {

                // A date picked in the month calendar locks the form, becomes the selection in the
                // week strip, collapses the calendar and is fetched; getData skips the request if
                // the date is after today.
                setinitdate();
                String time = Utils.DateToString(date);
                Log.e("boy", "time" + time);
                getData_time=time;
                setTVday(time, time);
                // The calendar was open to receive this tap, so the toggle here switches back to
                // the week strip.
                showCanleder();
                getData(setparam());

            }
        });
        //添加view到ImageView数组中
        imgViews[0] = ivDay1;
        imgViews[1] = ivDay2;
        imgViews[2] = ivDay3;
        imgViews[3] = ivDay4;
        imgViews[4] = ivDay5;
        imgViews[5] = ivDay6;
        imgViews[6] = ivDay7;
        //添加view到TextView数组中
        textViews[0] = tvDay1;
        textViews[1] = tvDay2;
        textViews[2] = tvDay3;
        textViews[3] = tvDay4;
        textViews[4] = tvDay5;
        textViews[5] = tvDay6;
        textViews[6] = tvDay7;

        // Must run after both arrays are filled because setTVday writes through them; the fetch
        // that follows loads today's report.
        initDate();
        getData(setparam());

        return view;
    }

    /**
     * 设置选中背景图片
     */
    private void setImage(int pos) {
        // Takes the tapped cell's date from the strip's week, which may hold days of the month
        // before or after the header's. The selection and getData_time move only when that day is
        // not after today; otherwise getData loads the selected day again.
        if(isOncilck(timelist.get(pos))){
            getData_time = timelist.get(pos);
            // Only the tapped slot gets the selected image, and the other six are reset.
            for (int i = 0; i < imgViews.length; i++) {
                if (i == pos) {
                    imgViews[i].setImageResource(R.drawable.date_selected);
                } else {
                    imgViews[i].setImageResource(R.drawable.touming);
                }
            }
        }
    }

    /**
     * True when the date is on or before the day captured by initDate. Dashes are stripped first,
     * so "yyyy-MM-dd" and dashless dates parse the same way. Characters 0 to
     * 4 are the year, 4 to 6 the month, and the last two the day. Text that is shorter or not
     * numeric makes parseInt or substring throw.
     */
    private Boolean isOncilck(String datetime) {
        String getTime = datetime.replaceAll("-", "");
        int years = Integer.parseInt(getTime.substring(0, 4));
        int month = Integer.parseInt(getTime.substring(4, 6));
        int day = Integer.parseInt(getTime.substring(getTime.length() - 2));
        Log.d("boy", "year==>" + years + "month==>" + month + "day==>" + day);
        // Compares year, then month, then day. Example: with today in month 5 of a year, month 4
        // of that year returns true, and month 6 falls through to false.
        if (thisyaer > years) {
            return true;
        } else if (thisyaer == years) {
            if (thismoth > month) {
                return true;
            } else if (thismoth == month) {
                if (today >= day) {
                    return true;
                } else {
                    return false;
                }

            }
        }
        return false;
    }

    /**
     * 显示所在周的日期并标记选中的日期
     *
     * @param time       当前的日期 格式为 年-月-日
     */
    private void setTVday(String time, String selectdate) {
        // Utils.getWeekDay must return at least seven strings, one per cell. A cell's label is the
        // last two characters, the day of month, and a cell is marked only when its string equals
        // selectdate exactly, so both must use the same yyyy-MM-dd form.
        timelist = Utils.getWeekDay(time);
        for (int i = 0; i < textViews.length; i++) {
            String textday = timelist.get(i).substring(timelist.get(i).length() - 2);
            textViews[i].setText(textday);
            if (selectdate.equals(timelist.get(i))) {
                imgViews[i].setImageResource(R.drawable.date_selected);
            } else {
                imgViews[i].setImageResource(R.drawable.touming);
            }
        }

    }

    /**
     * 初始化日期
     */
    private void initDate() {

        // The formatter and Calendar both use the device's default time zone, so getData_time and
        // the today fields describe the same local day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String nowtime = formatter.format(curDate);
        getData_time = nowtime;
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 for both month fields.
        now_month = (cal.get(Calendar.MONTH) + 1);// 获取月份
        thisyaer = cal.get(Calendar.YEAR);
        thismoth = (cal.get(Calendar.MONTH) + 1);// 获取月份
        now_year = cal.get(Calendar.YEAR);
        today = cal.get(Calendar.DAY_OF_MONTH);
        String month = Utils.getEnglishMonth(now_month);
        tvTime.setText(month + " " + now_year);
        Log.d("boy", "time==>>" + nowtime + "nowmonth ==>" + now_month);
        // The strip opens on the current week with today selected.
        setTVday(nowtime, nowtime);

    }

    /**
     * 下一个月。
     */
    private void shownextMonth() {
        // Advances one month, wrapping December to January of the next year. The step is undone
        // when the new month's first day is after today, so browsing forward stops at the current
        // month. getData_time moves to that first day only when the step is kept.
        String selected = getData_time;
        now_month += 1;
        if (now_month > 12) {
            now_year += 1;
            now_month = 1;
        }
        String month = Utils.getEnglishMonth(now_month);
        //判断 year 和month在当前getDate_time日期之内；
        getData_time = now_year + "-" + setTwoMonth(now_month) + "-01";
        if (isOncilck(getData_time)) {
            setTVday(now_year + "-" + setTwoMonth(now_month) + "-01", now_year + "-" + setTwoMonth(now_month) + "-01");
            tvTime.setText(month + " " + now_year);
        } else {
            // Undoing mirrors the wrap above: month 1 steps back to 12 of the previous year.
            now_month -= 1;
            if (now_month < 1) {
                now_year -= 1;
                now_month = 12;
            }
            getData_time = selected;
        }

    }

    /**
     * 返回上一个月
     */
    private void showlastMonth() {
        // Going back has no lower bound, and January wraps to December of the previous year.
        // Forward browsing stops at the current month, so the first day of the previous month is
        // always before today, and getData will fetch it.
        now_month -= 1;
        if (now_month < 1) {
            now_year -= 1;
            now_month = 12;
        }
        String month = Utils.getEnglishMonth(now_month);
        getData_time = now_year + "-" + setTwoMonth(now_month) + "-01";
        setTVday(now_year + "-" + setTwoMonth(now_month) + "-01", now_year + "-" + setTwoMonth(now_month) + "-01");
        tvTime.setText(month + " " + now_year);
    }

    /**
     * 不足两位时前面补0
     */
    private String setTwoMonth(int i) {
        // Example: 3 becomes "03" and 11 stays "11"; this keeps month, grade and class at two
        // characters in the keys.
        if (i < 10) {
            return "0" + i;
        } else {

            return i + "";
        }
    }

    /**
     * Switches between the week strip and the month calendar and swaps the arrow image on
     * vYiqingyujingBottom; a value other than 0 or 1 would leave both unchanged.
     */
    private void showCanleder() {
        if (isShow_canleder==0) {
            llDayWeek.setVisibility(View.VISIBLE);
            llRili.setVisibility(View.GONE);
            vYiqingyujingBottom.setBackgroundResource(R.drawable.more_downward);
            isShow_canleder=1;
        } else if (isShow_canleder==1) {
            llDayWeek.setVisibility(View.GONE);
            llRili.setVisibility(View.VISIBLE);
            vYiqingyujingBottom.setBackgroundResource(R.drawable.upward);
            isShow_canleder =0;
        }
    }

    @OnClick({R.id.iv_last_month, R.id.iv_next_month, R.id.tv_day1, R.id.tv_day2, R.id.tv_day3,
            R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7,R.id.rl_yiqingyujing_bottom,R.id.btn_luru})
    public void onClick(View view) {
        // Every date change runs setinitdate first, so a half-filled entry form is locked before
        // the new date's data arrives.
        switch (view.getId()) {
            case R.id.iv_last_month:
                setinitdate();
                showlastMonth();
                // The calendar widget is stepped as well, so both views show the same month.
                calendar.clickLeftMonth();
                getData(setparam());
                break;
            case R.id.iv_next_month:
                setinitdate();
                int month = now_month;
                shownextMonth();
                // When shownextMonth refuses to advance, the month and the selected day stay, so
                // the calendar widget stays put and getData loads the selected day again.
                if (month != now_month) {
                    calendar.clickRightMonth();
                }
                getData(setparam());
                break;
            case R.id.tv_day1:
                // Each tvDay case passes its strip position, 0 to 6, to setImage, then fetches for
                // whatever getData_time holds afterwards.
                setinitdate();
                setImage(0);
                getData(setparam());
                break;
            case R.id.tv_day2:
                setinitdate();
                setImage(1);
                getData(setparam());
                break;
            case R.id.tv_day3:
                setinitdate();
                setImage(2);
                getData(setparam());
                break;
            case R.id.tv_day4:
                setinitdate();
                setImage(3);
                getData(setparam());
                break;
            case R.id.tv_day5:
                setinitdate();
                setImage(4);
                getData(setparam());
                break;
            case R.id.tv_day6:
                setinitdate();
                setImage(5);
                getData(setparam());
                break;
            case R.id.tv_day7:
                setinitdate();
                setImage(6);
                getData(setparam());
                break;
            case R.id.rl_yiqingyujing_bottom:
                showCanleder();
                break;
            case R.id.btn_luru:
                // The button label is the mode. While it reads 录入 a tap opens entry, and
                // setinitdate puts that label back on every date change.
                if ("录入".equals(btnLuru.getText().toString())) {
                    llNotLuru.setVisibility(View.GONE);
                    llIsData.setVisibility(View.VISIBLE);
                    btnLuru.setVisibility(View.VISIBLE);
                    tvRenshu.setEnabled(true);
                    // Each field starts at "0", so a submit without edits sends "0" rather than
                    // empty text.
                    tvRenshu.setText("0");
                    tvFare.setEnabled(true);
                    tvFare.setText("0");
                    tvKesou.setEnabled(true);
                    tvKesou.setText("0");
                    tvFutong.setEnabled(true);
                    tvFutong.setText("0");
                    tvExin.setEnabled(true);
                    tvExin.setText("0");
                    tvPizhen.setEnabled(true);
                    tvPizhen.setText("0");
                    tvHongyan.setEnabled(true);
                    tvHongyan.setText("0");
                    tvHuangdan.setEnabled(true);
                    tvHuangdan.setText("0");
                    tvQita.setEnabled(true);
                    tvQita.setText("0");
                    btnLuru.setText("提交");
                }else{
                    // setinitdate disables the fields and relabels the button but leaves their
                    // text, so getSubParam still reads the entered values.
                    setinitdate();
                    submitData();

                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the form to its locked state: the label goes back to 录入, the entry fields are
     * disabled and the eight markers that setData colours become transparent. The texts are left
     * as they are until setData or the entry tap overwrites them.
     */
    private  void setinitdate(){
        btnLuru.setText("录入");
        llNotLuru.setVisibility(View.GONE);
        btnLuru.setVisibility(View.VISIBLE);
        tvRenshu.setEnabled(false);
        tvFare.setEnabled(false);
        tvKesou.setEnabled(false);
        tvFutong.setEnabled(false);
        tvExin.setEnabled(false);
        tvPizhen.setEnabled(false);
        tvHongyan.setEnabled(false);
        tvHuangdan.setEnabled(false);
        tvQita.setEnabled(false);
        vFare.setBackgroundColor(Color.parseColor("#00000000"));
        vKeshou.setBackgroundColor(Color.parseColor("#00000000"));
        vFuxie.setBackgroundColor(Color.parseColor("#00000000"));
        vExin.setBackgroundColor(Color.parseColor("#00000000"));
        vPizhen.setBackgroundColor(Color.parseColor("#00000000"));
        vHongyan.setBackgroundColor(Color.parseColor("#00000000"));
        vHuangdan.setBackgroundColor(Color.parseColor("#00000000"));
        vQita.setBackgroundColor(Color.parseColor("#00000000"));

    }

    /**
     * Builds the fetch key from the selected date, the two-digit grade and the two-digit class,
     * with dashes removed. For example, grade 2 and class 15 turn yyyy-MM-dd into yyyyMMdd0215.
     * Returns null when no user info is stored, and grade and class must be numeric or parseInt
     * throws.
     */
    private String setparam() {
        String param;
        if (SharePerfenceUtil.getUserInfo(getActivity()) != null) {
            param = getData_time + setTwoMonth(Integer.parseInt(SharePerfenceUtil.getUserInfo(getActivity()).getmGrade())) + setTwoMonth(Integer.parseInt(SharePerfenceUtil.getUserInfo(getActivity()).getmClass()));
            Log.e("boy", "param===>>" + param);
            return param.replaceAll("-", "");
        } else {
            return null;
        }
    }

    /**
     * Fills the form from a report, or shows the empty state when the list is null or empty.
     */
    private void setData( List<OtherBean> otherBeanList) {
        if (otherBeanList != null && otherBeanList.size() > 0) {
            Log.d("Boy", "setData: list not null");
            llNotLuru.setVisibility(View.GONE);
            llIsData.setVisibility(View.VISIBLE);
            // Hiding btnLuru means a date that already has a report cannot be entered again from
            // this screen.
            btnLuru.setVisibility(View.GONE);
            tvRenshu.setEnabled(false);
            tvFare.setEnabled(false);
            tvKesou.setEnabled(false);
            tvFutong.setEnabled(false);
            tvExin.setEnabled(false);
            tvPizhen.setEnabled(false);
            tvHongyan.setEnabled(false);
            tvHuangdan.setEnabled(false);
            tvQita.setEnabled(false);
            // Titles are tested with separate ifs, but each bean has one title, so it updates at
            // most one field. Unknown titles are ignored, and absence has no marker.
            for (int i = 0; i < otherBeanList.size(); i++) {
                OtherBean otherBean = otherBeanList.get(i);
                if ("absence".equals(otherBean.getTitle())) {
                    // A text that is the literal string "null" is shown as 0.
                    if("null".equals(otherBean.getText())){
                        tvRenshu.setText("0");
                    }else{
                        tvRenshu.setText(otherBean.getText());
                    }

                }if ("fever".equals(otherBean.getTitle())) {
                    if("null".equals(otherBean.getText())){
                        tvFare.setText("0");
                    }else{
                        tvFare.setText(otherBean.getText());
                    }
                    // State 1 paints the marker yellow and 2 paints it red, and both make it
                    // visible; any other value makes it transparent without changing its
                    // visibility.
                    if(1==otherBean.getTate()){
                        vFare.setBackgroundColor(Color.YELLOW);
                        vFare.setVisibility(View.VISIBLE);
                    }else if(2==otherBean.getTate()){
                        vFare.setBackgroundColor(Color.RED);
                        vFare.setVisibility(View.VISIBLE);
                    }else{
                        vFare.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }if ("cough".equals(otherBean.getTitle())) {
                    if("null".equals(otherBean.getText())){
                        tvKesou.setText("0");
                    }else{
                        tvKesou.setText(otherBean.getText());
                    }
                    if(1==otherBean.getTate()){
                        vKeshou.setBackgroundColor(Color.YELLOW);
                        vKeshou.setVisibility(View.VISIBLE);
                    }else if(2==otherBean.getTate()){
                        vKeshou.setBackgroundColor(Color.RED);
                        vKeshou.setVisibility(View.VISIBLE);
                    }else{
                        vKeshou.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }if ("diarrhea".equals(otherBean.getTitle())) {
                    if("null".equals(otherBean.getText())){
                        tvFutong.setText("0");
                    }else{
                        tvFutong.setText(otherBean.getText());
                    }
                    if(1==otherBean.getTate()){
                        vFuxie.setBackgroundColor(Color.YELLOW);
                        vFuxie.setVisibility(View.VISIBLE);
                    }else if(2==otherBean.getTate()){
                        vFuxie.setBackgroundColor(Color.RED);
                        vFuxie.setVisibility(View.VISIBLE);
                    }else{
                        vFuxie.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }if ("nausea".equals(otherBean.getTitle())) {
                    if("null".equals(otherBean.getText())){
                        tvExin.setText("0");
                    }else{
                        tvExin.setText(otherBean.getText());
                    }
                    if(1==otherBean.getTate()){
                        vExin.setBackgroundColor(Color.YELLOW);
                        vExin.setVisibility(View.VISIBLE);
                    }else if(2==otherBean.getTate()){
                        vExin.setBackgroundColor(Color.RED);
                        vExin.setVisibility(View.VISIBLE);
                    }else{
                        vExin.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }if ("rash".equals(otherBean.getTitle())) {
                    if("null".equals(otherBean.getText())){
                        tvPizhen.setText("0");
                    }else{
                        tvPizhen.setText(otherBean.getText());
                    }
                    if(1==otherBean.getTate()){
                        vPizhen.setBackgroundColor(Color.YELLOW);
                        vPizhen.setVisibility(View.VISIBLE);
                    }else if(2==otherBean.getTate()){
                        vPizhen.setBackgroundColor(Color.RED);
                        vPizhen.setVisibility(View.VISIBLE);
                    }else{
                        vPizhen.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }if ("red_eye".equals(otherBean.getTitle())) {
                    if("null".equals(otherBean.getText())){
                        tvHongyan.setText("0");
                    }else{
                        tvHongyan.setText(otherBean.getText());
                    }
                    if(1==otherBean.getTate()){
                        vHongyan.setBackgroundColor(Color.YELLOW);
                        vHongyan.setVisibility(View.VISIBLE);
                    }else if(2==otherBean.getTate()){
                        vHongyan.setBackgroundColor(Color.RED);
                        vHongyan.setVisibility(View.VISIBLE);
                    }else{
                        vHongyan.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }if ("jaundice".equals(otherBean.getTitle())) {
                    if("null".equals(otherBean.getText())){
                        tvHuangdan.setText("0");
                    }else{
                        tvHuangdan.setText(otherBean.getText());
                    }
                    if(1==otherBean.getTate()){
                        vHuangdan.setBackgroundColor(Color.YELLOW);
                        vHuangdan.setVisibility(View.VISIBLE);
                    }else if(2==otherBean.getTate()){
                        vHuangdan.setBackgroundColor(Color.RED);
                        vHuangdan.setVisibility(View.VISIBLE);
                    }else{
                        vHuangdan.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }if ("other".equals(otherBean.getTitle())) {
                    if("null".equals(otherBean.getText())){
                        tvQita.setText("0");
                    }else{
                        tvQita.setText(otherBean.getText());
                    }
                    if(1==otherBean.getTate()){
                        vQita.setBackgroundColor(Color.YELLOW);
                        vQita.setVisibility(View.VISIBLE);
                    }else if(2==otherBean.getTate()){
                        vQita.setBackgroundColor(Color.RED);
                        vQita.setVisibility(View.VISIBLE);
                    }else{
                        vQita.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                }
            }

        } else {
            Log.d("Boy", "setData: list is null");
            if (SharePerfenceUtil.getUserInfo(getActivity()) != null) {
                // Empty result with a stored user: llNotLuru is shown only for types "3" and "4",
                // and the entry button stays available.
                if (SharePerfenceUtil.getUserInfo(getActivity()).getmType().equals("3") || SharePerfenceUtil.getUserInfo(getActivity()).getmType().equals("4")) {
                    llNotLuru.setVisibility(View.VISIBLE);
                }
                llIsData.setVisibility(View.GONE);
                btnLuru.setVisibility(View.VISIBLE);
            } else {
                // With no stored user only the empty notice is shown, and there is no way to enter
                // data.
                llNotLuru.setVisibility(View.VISIBLE);
                llIsData.setVisibility(View.GONE);
                btnLuru.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Requests the report for param only when getData_time is not after today. For a later date
     * nothing is sent, and the screen keeps what setinitdate left.
     */
    private void getData(String param) {
        if(isOncilck(getData_time)){
            TQRequest tqRequest = new TQRequest();
            tqRequest.setProgressIndicatorOff(false);
            tqRequest.setErrorDisplayOff(false);
            tqRequest.yiqing(param);
            tqRequest.setDelegate(new TQRequestDelegate() {
                @Override
                public void onSuccess(JSONArray response) {
                    Log.d("boy", "list11 === >" + response.toString());
                }
                @Override
                public void onSuccess(JSONObject response) {
                    List<OtherBean> list = null;
                    JSONObject json = null;
                    try {
                        // optJSONObject gives null when message is missing or not an object, and
                        // that case shows the error object instead of parsing.
                        json = response.optJSONObject("message");
                        if (json != null && !json.toString().equals("null")) {
                            // OtherBiz.analyOther turns sub_json_message into the beans whose
                            // title, text and state setData reads.
                            list = OtherBiz.analyOther(json.optJSONArray("sub_json_message"));
                            Log.d("boy", "list === >" + list.toString());
                        } else {
                            Utils.showHintInfo(getActivity(), String.valueOf(response.getJSONObject("error")));
                        }
                    } catch (JSONException e) {
                        Log.d("boy", "list === >" + e.toString());
                        e.printStackTrace();
                    }
                    // Runs on every success path. list stays null after an error message or a
                    // JSONException, and setData shows that as the empty state.
                    setData(list);

                }
                @Override
                public void onFailure(Throwable error, String content) {
                    // A failed request is shown the same way as an empty report.
                    setData(null);
                }
            });
        }

    }

    /**
     * Builds the submit arguments: the same date-grade-class key as setparam, then the nine field
     * texts in the order absence, fever, cough, diarrhea, nausea, rash, red_eye, jaundice, other,
     * for ten strings in all. This order matches the titles that setData maps back to the fields.
     */
    private  String[] getSubParam(){
        String sub_type_sting=getData_time+setTwoMonth(Integer.parseInt(SharePerfenceUtil.getUserInfo(getActivity()).getmGrade()))+setTwoMonth(Integer.parseInt(SharePerfenceUtil.getUserInfo(getActivity()).getmClass()));
        Log.e("boy","subParam===>"+sub_type_sting);
        String absence=tvRenshu.getText().toString();
        String fever=tvFare.getText().toString();
        String cough=tvKesou.getText().toString();
        String diarrhea=tvFutong.getText().toString();
        String nausea=tvExin.getText().toString();
        String rash=tvPizhen.getText().toString();
        String red_eye=tvHongyan.getText().toString();
        String jaundice=tvHuangdan.getText().toString();
        String other=tvQita.getText().toString();

        String paras[]=new String[]{sub_type_sting.replaceAll("-",""),absence,fever,cough,
        diarrhea,nausea,rash,red_eye,jaundice,other};

        return paras;
    }

    private class TouchListenerImpl implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only move events are checked, and the checks compare the scroll offset with the
            // content height.
            switch (event.getAction()){
                case MotionEvent.ACTION_MOVE:
                    int scrollY=v.getScrollY();//此处的v 是scrollview
                    int height= v.getHeight();
                    int scrollViewMeasuredHeight= scrollView.getChildAt(0).getMeasuredHeight();

                    if(scrollY==0){
                        Log.e("boy","滑动到了顶端 view.getScrollY()="+scrollY);
                        // At the very top, the relativeLayout image is shown again.
                        relativeLayout.setVisibility(View.VISIBLE);

                    }

                    // The bottom is reached when the offset plus the visible height equals the
                    // content height exactly. The image is hidden there only when the entry button
                    // is gone or the label is in submit mode.
                    if((scrollY+height)==scrollViewMeasuredHeight){

                        if(btnLuru.getVisibility()==View.GONE||"提交".equals(btnLuru.getText().toString())){
                            relativeLayout.setVisibility(View.GONE);
                        }
                        Log.e("boy","滑动到了底部 scrollY="+scrollY);
                        Log.e("boy","滑动到了底部 height="+height);
                        Log.e("boy","滑动到了底部 scrollViewMeasuredHeight="+scrollViewMeasuredHeight);

                    }
                    break;
            }
            // Returning false leaves the event to the ScrollView, so scrolling continues normally.
            return false;
        }
    }

    /**
     * Sends the entered counts with the date key; it is called right after setinitdate, so the
     * fields are already locked.
     */
    private  void submitData(){
        TQRequest tqRequest = new TQRequest(getActivity());
        tqRequest.setProgressIndicatorOff(false);
        tqRequest.setErrorDisplayOff(false);
        tqRequest.submitEpidemic(getSubParam());

        tqRequest.setDelegate(new TQRequestDelegate() {
            @Override
            public void onSuccess(JSONArray response) {
                Log.d("boy", "list11 === >" + response.toString());

            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // getString gives the text "null" for a JSON null, and that is the success
                    // case here; any other message counts as an error, and the error object is
                    // shown instead.
                    String datastring = response.getString("message");
                    if (datastring != null && !datastring.toString().equals("null")) {
                        Utils.showHintInfo(getActivity(), String.valueOf(response.getJSONObject("error")));
                    } else {
                        Utils.showHintInfo(getActivity(), "提交成功");
                        // Hiding the button ends entry for this date, and the fields stay locked
                        // with the submitted values.
                        btnLuru.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable error, String content) {
                // A failed submit switches to the empty state, which hides the data panel that
                // holds the entered values.
                setData(null);
            }
        });
    }
}
