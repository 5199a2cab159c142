/*
 * Shows the user's health history as six line charts and the latest readings as text. onCreate
 * reads a list of MessageBean records from the launching intent and writes the last record into
 * four text views. Through Utils.getAgeIndex it maps each record to an x position, then builds one
 * line per measure: BMI; the two halves of the slash-separated pressure string; the two halves of
 * the eyesight string; and hemoglobin. Each line goes to ViewUtil.setChartView with shared x
 * labels. The icons follow the stored user's sex.
 */
package com.evbevan.healthycampus.project.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.LinechartBean;
import com.evbevan.healthycampus.bean.LinechartSubBean;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.project.ui.utils.Utils;
import com.evbevan.healthycampus.project.ui.utils.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身体数据历史变化
 */
public class HistoricalDataActivity extends FragmentActivity {

	@BindView(R.id.iv_historical_back)
	ImageView ivHistoricalBack;
	@BindView(R.id.chart)
	LineChart chart;
	@BindView(R.id.tv_bmi)
	TextView tvBmi;
	@BindView(R.id.tv_xueya)
	TextView tvXueya;
	@BindView(R.id.chart_xueya)
	LineChart chartXueya;
	@BindView(R.id.chart_xueya_b)
	LineChart chartXueyaB;
	@BindView(R.id.tv_shili)
	TextView tvShili;
	@BindView(R.id.chart_shili)
	LineChart chartShili;
	@BindView(R.id.chart_shili_b)
	LineChart chartShiliB;
	@BindView(R.id.tv_danbai)
	TextView tvDanbai;
	@BindView(R.id.chart_danbai)
	LineChart chartDanbai;
	@BindView(R.id.iv_bmi)
	ImageView ivBmi;
	@BindView(R.id.iv_xueya)
	ImageView ivXueya;
	@BindView(R.id.iv_shuzhang)
	ImageView ivShuzhang;
	@BindView(R.id.iv_danbai)
	ImageView ivDanbai;
	/**
	 * Set only from the "myHealthData" intent extra. Later steps assume it is non-null and
	 * non-empty, and treat its last element as the current reading.
	 */
	private List<MessageBean> messageBeanList = null;// 总共历史数据
	/**
	 * Filled by Utils.getAgeIndex and indexed with the same i as messageBeanList, so it needs at
	 * least as many entries as there are records.
	 */
	private int[] xpoint;
	private Map<Integer, List<LinechartBean>> listMap = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.historicaldata);
		// Must run after setContentView, because binding looks up views in the inflated layout. It
		// must also run before setCartbg and setcontent, which write to the bound fields.
		ButterKnife.bind(this);
		// The ten x-axis labels "6" to "15", shared by every chart.
		ArrayList<String> xVals = new ArrayList<>();
		xVals.add("6");
		xVals.add("7");
		xVals.add("8");
		xVals.add("9");
		xVals.add("10");
		xVals.add("11");
		xVals.add("12");
		xVals.add("13");
		xVals.add("14");
		xVals.add("15");
		setCartbg(SharePerfenceUtil.getUserInfo(HistoricalDataActivity.this)
				.getmSex());// 设置主题颜色

		Intent intent = getIntent();
		// This is an unchecked cast of the serializable extra. If the extra is missing, the list
		// stays null and the size log on the next line throws a NullPointerException.
		messageBeanList = (List<MessageBean>) intent
				.getSerializableExtra("myHealthData");
		Log.d("boy", messageBeanList.size() + "");
		// Runs only after the list is read, because it reads the last record.
		setcontent();

		xpoint = Utils.getAgeIndex(SharePerfenceUtil
				.getUserInfo(HistoricalDataActivity.this).getmAge(),
				messageBeanList);
		List<LinechartBean> lcDatas = new ArrayList<LinechartBean>();

		// BMI
		LinechartBean linechartBean = new LinechartBean();
		// Colours are hex strings with no leading '#'. All six lines use the same white line and
		// circle with the same hole colour.
		linechartBean.setCircleColor("ffffff");
		linechartBean.setCircleColorHole("3FD1E6");
		linechartBean.setLineColor("ffffff");
		linechartBean.setLineName("BMI");
		ArrayList<LinechartSubBean> linechartSubBeens = new ArrayList<LinechartSubBean>();
		for (int i = 0; i < messageBeanList.size(); i++) {
			LinechartSubBean linechartSubBean = new LinechartSubBean();
			// The point's horizontal position comes from xpoint[i], not from the loop counter.
			linechartSubBean.setxPpint(xpoint[i]);
			// getBMI returns a string. Float.parseFloat throws NumberFormatException on text that
			// is not a number, and that ends onCreate.
			linechartSubBean.setyPoint(Float.parseFloat(messageBeanList.get(i)
					.getBMI()));
			// Tag 1 marks only the final point, which is the record setcontent shows as text; all
			// earlier points get 0. For three records the tags are 0, 0, 1.
			if (i == messageBeanList.size() - 1) {
				linechartSubBean.setTag(1);
			} else {
				linechartSubBean.setTag(0);
			}
			linechartSubBeens.add(linechartSubBean);
		}
		linechartBean.setLineXYdatas(linechartSubBeens);

		lcDatas.add(linechartBean);

		// 血压收缩压
		List<LinechartBean> lcDatas1 = new ArrayList<LinechartBean>();

		LinechartBean linechartBean10 = new LinechartBean();
		linechartBean10.setCircleColor("ffffff");
		linechartBean10.setCircleColorHole("3FD1E6");
		linechartBean10.setLineColor("ffffff");
		linechartBean10.setLineName("收缩压");
		ArrayList<LinechartSubBean> linechartSubBeens1 = new ArrayList<LinechartSubBean>();
		for (int i = 0; i < messageBeanList.size(); i++) {
			LinechartSubBean linechartSubBean = new LinechartSubBean();
			linechartSubBean.setxPpint(xpoint[i]);
			String pressure = messageBeanList.get(i).getPressure();
			// Systolic is the text before the slash, so "120/80" gives 120. Without a slash,
			// indexOf returns -1 and substring(0, -1) throws.
			linechartSubBean.setyPoint(Float.parseFloat(pressure.substring(0,
					pressure.indexOf("/"))));
			if (i == messageBeanList.size() - 1) {
				linechartSubBean.setTag(1);
			} else {
				linechartSubBean.setTag(0);
			}
			linechartSubBeens1.add(linechartSubBean);
		}
		linechartBean10.setLineXYdatas(linechartSubBeens1);
		lcDatas1.add(linechartBean10);

		// 血压舒张压
		List<LinechartBean> lcDatas2 = new ArrayList<LinechartBean>();

		LinechartBean linechartBean11 = new LinechartBean();
		linechartBean11.setCircleColor("ffffff");
		linechartBean11.setCircleColorHole("3FD1E6");
		linechartBean11.setLineColor("ffffff");
		linechartBean11.setLineName("舒张压");
		ArrayList<LinechartSubBean> linechartSubBeens11 = new ArrayList<LinechartSubBean>();
		for (int i = 0; i < messageBeanList.size(); i++) {
			LinechartSubBean linechartSubBean11 = new LinechartSubBean();
			linechartSubBean11.setxPpint(xpoint[i]);
			String pressure = messageBeanList.get(i).getPressure();
			// Diastolic is the text after the slash, so "120/80" gives 80. Without a slash,
			// indexOf + 1 is 0 and the whole string is parsed.
			linechartSubBean11.setyPoint(Float.parseFloat(pressure.substring(pressure
					.indexOf("/") + 1)));
			if (i == messageBeanList.size() - 1) {
				linechartSubBean11.setTag(1);
			} else {
				linechartSubBean11.setTag(0);
			}
			linechartSubBeens11.add(linechartSubBean11);
		}
		linechartBean11.setLineXYdatas(linechartSubBeens11);

		lcDatas2.add(linechartBean11);

		// 视力左
		List<LinechartBean> lcDatas13 = new ArrayList<LinechartBean>();

		LinechartBean linechartBean13 = new LinechartBean();
		linechartBean13.setCircleColor("ffffff");
		linechartBean13.setCircleColorHole("3FD1E6");
		linechartBean13.setLineColor("ffffff");
		linechartBean13.setLineName("视力左");
		ArrayList<LinechartSubBean> linechartSubBeens12 = new ArrayList<LinechartSubBean>();
		for (int i = 0; i < messageBeanList.size(); i++) {
			LinechartSubBean linechartSubBean12 = new LinechartSubBean();
			linechartSubBean12.setxPpint(xpoint[i]);
			String eyesight = messageBeanList.get(i).getEyesight();
			// The left eye uses the part before the slash, so "4.9/5.0" gives 4.9. The right-eye
			// loop below takes the part after it.
			linechartSubBean12.setyPoint(Float.parseFloat(eyesight.substring(0,
					eyesight.indexOf("/"))));
			if (i == messageBeanList.size() - 1) {
				linechartSubBean12.setTag(1);
			} else {
				linechartSubBean12.setTag(0);
			}
			linechartSubBeens12.add(linechartSubBean12);
		}
		linechartBean13.setLineXYdatas(linechartSubBeens12);
		lcDatas13.add(linechartBean13);

		// 视力右
		List<LinechartBean> lcDatas14 = new ArrayList<LinechartBean>();

		LinechartBean linechartBean14 = new LinechartBean();
		linechartBean14.setCircleColor("ffffff");
		linechartBean14.setCircleColorHole("3FD1E6");
		linechartBean14.setLineColor("ffffff");
		linechartBean14.setLineName("视力右");
		ArrayList<LinechartSubBean> linechartSubBeens13 = new ArrayList<LinechartSubBean>();
		for (int i = 0; i < messageBeanList.size(); i++) {
			LinechartSubBean linechartSubBean13 = new LinechartSubBean();
			linechartSubBean13.setxPpint(xpoint[i]);
			String eyesight = messageBeanList.get(i).getEyesight();
			linechartSubBean13.setyPoint(Float.parseFloat(eyesight.substring(eyesight
					.indexOf("/") + 1)));

			// Parses the string again only to log the right-eye value.
			Log.d("boy",
					"floatData==>>"
							+ Float.parseFloat(eyesight.substring(eyesight.indexOf("/") + 1)));

			if (i == messageBeanList.size() - 1) {
				linechartSubBean13.setTag(1);
			} else {
				linechartSubBean13.setTag(0);
			}
			linechartSubBeens13.add(linechartSubBean13);
		}
		linechartBean14.setLineXYdatas(linechartSubBeens13);

		lcDatas14.add(linechartBean14);

		// 血红蛋白
		List<LinechartBean> lcDatas15 = new ArrayList<LinechartBean>();

		LinechartBean linechartBean15 = new LinechartBean();
		linechartBean15.setCircleColor("ffffff");
		linechartBean15.setCircleColorHole("3FD1E6");
		linechartBean15.setLineColor("ffffff");
		linechartBean15.setLineName("血红蛋白");
		ArrayList<LinechartSubBean> linechartSubBeens14 = new ArrayList<LinechartSubBean>();
		for (int i = 0; i < messageBeanList.size(); i++) {
			LinechartSubBean linechartSubBean14 = new LinechartSubBean();
			linechartSubBean14.setxPpint(xpoint[i]);
			String hemoglobin = messageBeanList.get(i).getHemoglobin();
			// Hemoglobin is parsed whole, with no splitting.
			linechartSubBean14.setyPoint(Float.parseFloat(hemoglobin));
			if (i == messageBeanList.size() - 1) {
				linechartSubBean14.setTag(1);
			} else {
				linechartSubBean14.setTag(0);
			}
			linechartSubBeens14.add(linechartSubBean14);
		}
		linechartBean15.setLineXYdatas(linechartSubBeens14);
		lcDatas15.add(linechartBean15);

		// The trailing float pairs are set per chart: 32 and 10 for BMI, 150 and 10 for both
		// pressures, 5.2 and 3.8 for both eyes, and 180 and 20 for hemoglobin.
		ViewUtil.setChartView(chart, "BMI(kg/㎡)", lcDatas, xVals, 32f, 10f);
		ViewUtil.setChartView(chartXueya, "收缩压(mmHg)", lcDatas1, xVals, 150f,
				10f);
		ViewUtil.setChartView(chartXueyaB, "舒张压(mmHg)", lcDatas2, xVals, 150f,
				10f);
		ViewUtil.setChartView(chartShili, "视力(左眼)", lcDatas13, xVals, 5.2f,
				3.8f);
		ViewUtil.setChartView(chartShiliB, "视力(右眼)", lcDatas14, xVals, 5.2f,
				3.8f);
		ViewUtil.setChartView(chartDanbai, "血红蛋白(g/l)", lcDatas15, xVals,
				180f, 20f);

	}

	private void setcontent() {
		// BMI, pressure and hemoglobin get a unit suffix. Eyesight is shown as the raw
		// slash-separated string.
		tvBmi.setText(messageBeanList.get(messageBeanList.size() - 1).getBMI()
				+ "kg/㎡");
		tvXueya.setText(messageBeanList.get(messageBeanList.size() - 1)
				.getPressure()
				+ "mmHg");
		tvShili.setText(messageBeanList.get(messageBeanList.size() - 1)
				.getEyesight());
		// Unlike the other three values, hemoglobin passes through Utils.getone before the unit is
		// added.
		tvDanbai.setText(Utils.getone(messageBeanList.get(
				messageBeanList.size() - 1).getHemoglobin()) + "g/L");

	}

	@OnClick(R.id.iv_historical_back)
	public void onClick() {
		finish();
	}

	/**
	 * 更换背景，更换icon
	 * 
	 * @param sex
	 */
	private void setCartbg(String sex) {
		// Only the string "1" selects the boy icons; any other value, null included, selects the
		// girl icons. ivDanbai keeps its layout image in both branches.
		if ("1".equals(sex)) {
			ivBmi.setImageResource(R.drawable.bmi_boy);
			ivXueya.setImageResource(R.drawable.shousuoya_boy);
			ivShuzhang.setImageResource(R.drawable.shuzhangya_boy);

		} else {
			ivBmi.setImageResource(R.drawable.bmi_girl);
			ivXueya.setImageResource(R.drawable.shousuoya_girl);
			ivShuzhang.setImageResource(R.drawable.shuzhangya_girl);

		}

	}
}
