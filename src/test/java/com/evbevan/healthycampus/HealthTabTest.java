/*
 * Tests the 我的健康 tab for the seed student (user type 1): the yearly health records, the year
 * arrows, the four rating labels, the prompt shown when logged out, and the HistoricalDataActivity
 * charts its panels open. Records come from the server's "health" array, which a test may edit
 * before logging in. Replies and the rating lookups finish later than the tab is built, so values
 * are read through shows(), which waits for the text. The tab's root view is taken from the
 * fragment tagged "catframe".
 */
package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbevan.healthycampus.project.ui.HistoricalDataActivity;
import com.evbevan.healthycampus.project.ui.LoginActvity;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的健康 tab and the history charts, as a student or parent opens them from the launcher. */
public class HealthTabTest extends AppTestBase {


	/** Starts the launcher and taps 我的健康; returns the tab's view. */
	private View openTab() {
		launch(R.id.radio_button_category);
		// Text is looked up under this fragment's view rather than the activity, and the view is
		// passed to every helper below.
		return activity.getSupportFragmentManager().findFragmentByTag("catframe").getView();
	}

	/** Waits for the text (the server's reply and the plist threads come later), then checks it. */
	private static void shows(View root, int id, String expected) {
		// waitUntil ends with fail(), which throws AssertionError after ten seconds. Catching it
		// and asserting again turns a timeout into an expected-versus-actual message.
		try {
			waitUntil(() -> expected.equals(text(root, id)));
		} catch (AssertionError timedOut) {
			assertEquals(expected, text(root, id));
		}
	}

	/**
	 * The year label is the only thing awaited, so values checked straight after a step must
	 * already be filled in when the year changes.
	 */
	private static void step(View root, int arrowId, String year) {
		root.findViewById(arrowId).performClick();
		shows(root, R.id.tv_myhealth_year, year);
	}

	private static void rated(View root, String bmi, String blood, String danbai, String eyes) {
		// Each label is the field name, a full-width colon, then the rating. An empty rating
		// leaves only the prefix.
		shows(root, R.id.tv_my_health_pinggu_BMI, "BMI：" + bmi);
		shows(root, R.id.tv_my_health_pinggu_blood, "血压：" + blood);
		shows(root, R.id.tv_my_health_pinggu_danbai, "血红蛋白：" + danbai);
		shows(root, R.id.tv_my_health_pinggu_eyes, "视力：" + eyes);
	}

	@Test
	public void studentSeesLatestRecordAndStepsWithinTheYears() throws Exception {
		loginAs(1);
		View tab = openTab();
		shows(tab, R.id.tv_myhealth_year, "2026");
		int[] ids = {R.id.tv_myhealth_height, R.id.tv_myhealth_weight, R.id.tv_myhealth_BMI, R.id.tv_myhealth_blood,
				R.id.tv_myhealth_eyes, R.id.tv_myhealth_eyes_right, R.id.tv_myhealth_danbai, R.id.tv_myhealth_wss_A,
				R.id.tv_myhealth_wss_D, R.id.tv_myhealth_gu};
		String[] latest = {"138.6cm", "31.5kg", "16.4kg/㎡", "105/68mmHg", "4.8(矫正150度)", "4.6(矫正175度)", "130.0g/L",
				"372.0μg", "28.0μg", "0.7g/㎝²"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(latest[i], text(tab, ids[i]));
		}
		// At the latest year, next stays on 2026. At 2023, a further tap back stays on 2023. The
		// arrows stop at the first and last record.
		step(tab, R.id.iv_my_health_nextyear, "2026");
		step(tab, R.id.iv_myhealth_lastyear, "2025");
		step(tab, R.id.iv_myhealth_lastyear, "2024");
		step(tab, R.id.iv_myhealth_lastyear, "2023");
		step(tab, R.id.iv_myhealth_lastyear, "2023");
		// 2023 has no vitamins and no correction
		assertEquals("暂无数据", text(tab, R.id.tv_myhealth_wss_A));
		assertEquals("暂无数据", text(tab, R.id.tv_myhealth_wss_D));
		assertEquals("5.0", text(tab, R.id.tv_myhealth_eyes));
		assertEquals("95/60mmHg", text(tab, R.id.tv_myhealth_blood));
		step(tab, R.id.iv_my_health_nextyear, "2024");
		assertEquals("350.0μg", text(tab, R.id.tv_myhealth_wss_A));
	}

	/** The seed student (a boy of 10) gets these four records, up to this year, and the tab steps back through them. */
	@Test
	public void ratingsFollowThePlistsAndTheBands() throws Exception {
		// Years are set relative to the current year, so the student's age in each record follows
		// the comments: the record at index i is dated now - 3 + i.
		int now = Calendar.getInstance().get(Calendar.YEAR);
		String[][] values = {
				{"19.0", "100/60", "40", "700"},  // age 7: fat (mildFat 18.7), normal, severe anaemia, high myopia
				{"10.0", "100/40", "70", "450"},  // age 8: thin, diastolic low, moderate, moderate
				{"14.2", "120/70", "95", "150"},  // age 9: normal (mildThin 14.0), systolic high (max 119), mild, mild
				{"14.2", "120/70", "125", "0"}};  // age 10: thin (mildThin 14.3), normal (max 121), normal, normal
		JSONArray health = server.data().getJSONArray("health");
		for (int i = 0; i < values.length; i++) {
			// This overwrites the first four seed records in place, so the array must hold at
			// least four.
			health.getJSONObject(i).put("year", "" + (now - 3 + i)).put("BMI", values[i][0])
					.put("pressure", values[i][1]).put("Hemoglobin", values[i][2]).put("rate", values[i][3]);
		}
		// age 6: only a haemoglobin below the bands
		health.put(new JSONObject().put("id", 905).put("student", 1001).put("year", "" + (now - 4)).put("Hemoglobin", "20"));
		loginAs(1);
		View tab = openTab();
		shows(tab, R.id.tv_myhealth_year, "" + now);
		// The tab opens on the newest record, which takes values[3]. Each step back moves one row
		// up the values table.
		rated(tab, "消瘦", "正常", "正常", "正常");
		step(tab, R.id.iv_myhealth_lastyear, "" + (now - 1));
		rated(tab, "正常", "偏高", "轻度贫血", "轻度近视");
		step(tab, R.id.iv_myhealth_lastyear, "" + (now - 2));
		rated(tab, "消瘦", "偏低", "中度贫血", "中度近视");
		step(tab, R.id.iv_myhealth_lastyear, "" + (now - 3));
		rated(tab, "肥胖", "正常", "重度贫血", "高度近视");
		step(tab, R.id.iv_myhealth_lastyear, "" + (now - 4));
		// Values below every band give empty ratings, and fields that are missing do too.
		rated(tab, "", "", "", "");
	}

	@Test
	public void loggedOutTheTabAsksToLogIn() {
		// No loginAs call, so no user is stored and the tab shows the two-button dialog. Its first
		// button starts LoginActvity.
		openTab();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您还没有登录", ((TextView) dialog.findViewById(R.id.dialog_two_button_tv_context)).getText().toString());
		dialog.findViewById(R.id.dialog_two_button_btn_one).performClick();
		assertEquals(LoginActvity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void panelsOpenTheHistoryChartsOrToastWithoutRecords() throws Exception {
		loginAs(1);
		View tab = openTab();
		shows(tab, R.id.tv_myhealth_year, "2026");
		tab.findViewById(R.id.rl_myhealth_BMI).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The history screen is built from the intent the BMI panel sent. Its header shows the
		// latest record, with both eyes joined as "4.8/4.6".
		HistoricalDataActivity history = Robolectric.buildActivity(HistoricalDataActivity.class, intent).setup().get();
		assertEquals("16.4kg/㎡", text(history.getWindow().getDecorView(), R.id.tv_bmi));
		assertEquals("105/68mmHg", text(history.getWindow().getDecorView(), R.id.tv_xueya));
		assertEquals("4.8/4.6", text(history.getWindow().getDecorView(), R.id.tv_shili));
		assertEquals("130.0g/L", text(history.getWindow().getDecorView(), R.id.tv_danbai));
		assertEquals(R.drawable.bmi_boy, shadowOf(((ImageView) history.findViewById(R.id.iv_bmi)).getDrawable()).getCreatedFromResId());
		int[] charts = {R.id.chart, R.id.chart_xueya, R.id.chart_xueya_b, R.id.chart_shili, R.id.chart_shili_b, R.id.chart_danbai};
		String[] labels = {"16.4", "105", "68", "4.8", "4.6", "130"};
		for (int i = 0; i < charts.length; i++) {
			LineChart chart = history.findViewById(charts[i]);
			// Each chart plots all four seed records. The drawn highlight is one green box
			// followed by the latest value in white, shortened to "130" for haemoglobin.
			assertEquals(4, chart.getLineData().getDataSets().get(0).getEntries().size());
			assertEquals("[green, " + labels[i] + "]", greenLabels(chart).toString());
		}
		// Setting sex "2" and logging in again, then rebuilding from the same intent, gives
		// bmi_girl. The picture therefore follows the user as they are when the screen is built,
		// not the intent.
		server.data().getJSONArray("users").getJSONObject(0).put("sex", "2");
		loginAs(1);
		history = Robolectric.buildActivity(HistoricalDataActivity.class, intent).setup().get();
		assertEquals(R.drawable.bmi_girl, shadowOf(((ImageView) history.findViewById(R.id.iv_bmi)).getDrawable()).getCreatedFromResId());

		// With the health array emptied, the tab is reopened. Each panel must toast instead of
		// starting a screen. ShadowToast.reset keeps an earlier toast from satisfying the check.
		server.data().put("health", new JSONArray());
		activity.finish();
		tab = openTab();
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the reply, without records
		for (int id : new int[]{R.id.rl_myhealth_BMI, R.id.rl_myhealth_blood, R.id.rl_myhealth_eyes, R.id.rl_myhealth_danbai}) {
			ShadowToast.reset();
			tab.findViewById(id).performClick();
			waitUntil(() -> true);
			assertEquals("对不起，暂无数据！", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	/** Draws the chart and keeps what is drawn in the label green (#5FD518) and the white text on it. */
	private static List<String> greenLabels(LineChart chart) {
		List<String> drawn = new ArrayList<>();
		// Bitmap.createBitmap rejects a zero width or height, so the chart must already have a
		// measured size.
		chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
				// Only round rectangles in this exact opaque green are recorded. Anything else
				// drawn is dropped.
				if (paint.getColor() == 0xff5fd518) {
					drawn.add("green");
				}
			}

			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				if (paint.getColor() == 0xffffffff) {
					// White text is recorded in draw order, so "[green, 16.4]" means the box was
					// drawn before its label.
					drawn.add(text);
				}
			}
		});
		return drawn;
	}
}
