/*
 * Tests the epidemic warning tab as the class teacher (user type 3) sees it. Each test first
 * writes reports straight into the server's "epidemic" store, then opens the tab through the
 * launcher. The tab's replies arrive from the HTTP thread, so every check on loaded data runs
 * after waitUntil. Assertions read the month header, the seven-day strip, which strip cell carries
 * the date_selected image, the count fields and the colour of each symptom's marker view.
 */
package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.evbevan.healthycampus.network.TQService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EpidemicWarningTest extends AppTestBase {
	/**
	 * DAYS and MARKS run from Sunday at index 0 to Saturday at index 6, the same numbering cellOf
	 * returns, so DAYS[cellOf(day)] is that day's strip cell.
	 */
	private static final int[] DAYS = {R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7};
	private static final int[] MARKS = {R.id.iv_day1, R.id.iv_day2, R.id.iv_day3, R.id.iv_day4, R.id.iv_day5, R.id.iv_day6, R.id.iv_day7};
	/**
	 * The position in this array is the position of a count passed to report; for example,
	 * report(today, "4", "3") stores absence 4 and fever 3.
	 */
	private static final String[] SYMPTOMS = {"absence", "fever", "cough", "diarrhea", "nausea", "rash", "red_eye", "jaundice", "other"};
	private final Calendar today = Calendar.getInstance();

	/** Puts a report for grade 3 class 2 on that day into the server's store; missing counts are 0. */
	private static void report(Calendar day, String... counts) throws Exception {
		// Counts shorter than SYMPTOMS are padded with "0", and any count past the ninth is
		// ignored.
		JSONObject r = new JSONObject();
		for (int i = 0; i < SYMPTOMS.length; i++) {
			r.put(SYMPTOMS[i], i < counts.length ? counts[i] : "0");
		}
		// The key is the eight-digit day followed by "0302". Putting it into server.data()
		// replaces any report already stored under the same key.
		server.data().getJSONObject("epidemic").put(new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime()) + "0302", r);
	}

	/**
	 * Works on a clone, so the caller's Calendar, including the shared today field, is left
	 * unchanged.
	 */
	private static Calendar plusDays(Calendar c, int field, int n) {
		Calendar d = (Calendar) c.clone();
		d.add(field, n);
		return d;
	}

	/** The class teacher starts the app and selects the 疫情预警 tab. */
	private void open() throws Exception {
		loginAs(3);
		launch(R.id.radio_button_category);
		waitUntil(() -> shown(R.id.ll_not_luru) || shown(R.id.ll_is_data));
	}

	private int marker(int id) {
		Drawable d = activity.findViewById(id).getBackground();
		// A view without a background reads as 0, which Color.alpha treats as fully transparent. A
		// background that is not a ColorDrawable throws ClassCastException.
		return d == null ? 0 : ((ColorDrawable) d).getColor();
	}

	private int selectedCell() {
		for (int i = 0; i < 7; i++) {
			// Scans the strip from Sunday and returns the first cell whose image came from
			// R.drawable.date_selected, or -1 when no cell has it.
			if (shadowOf(((ImageView) activity.findViewById(MARKS[i])).getDrawable()).getCreatedFromResId() == R.drawable.date_selected) {
				return i;
			}
		}
		return -1;
	}

	private static int cellOf(Calendar day) {
		// Calendar.SUNDAY is 1, so a Sunday gives 0 and a Saturday gives 6.
		return day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	private static String header(Calendar month) {
		// Full English month name followed by the four-digit year, the form the tab's tv_time is
		// expected to show.
		return new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime());
	}

	/** Taps the day in the open month calendar, which shows the day's month. */
	private void tapCalendar(Calendar day) {
		View calendar = activity.findViewById(R.id.calendar);
		Calendar first = plusDays(day, Calendar.DATE, 1 - day.get(Calendar.DAY_OF_MONTH));
		// The cell index counts from the strip-style grid's first Sunday. For example, if the
		// first of the month is a Wednesday (3), the 15th is cell 3 + 14 = 17, which is column 3,
		// row 2.
		int cell = cellOf(first) + day.get(Calendar.DAY_OF_MONTH) - 1;
		float row = 40 * activity.getResources().getDisplayMetrics().density;
		// The y offset skips one 40dp row above the first row of dates and adds 0.5 to land
		// mid-cell. For cell 17 that is 3.5 rows down. Only an ACTION_UP is sent.
		calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
				calendar.getWidth() / 7f * (cell % 7 + 0.5f), row * (cell / 7 + 1.5f), 0));
	}

	@Test
	public void tabOpensOnTodaysReport() throws Exception {
		// Fever 3 must turn its marker red, while cough 1 and other 2 turn theirs yellow. Diarrhea
		// 0 leaves its marker transparent. The fields are read-only when a report exists.
		report(today, "4", "3", "1", "0", "0", "0", "0", "0", "2");
		open();
		assertEquals(header(today), text(R.id.tv_time));
		assertEquals(String.format("%02d", today.get(Calendar.DAY_OF_MONTH)), text(DAYS[cellOf(today)]));
		assertEquals(cellOf(today), selectedCell());
		assertTrue(shown(R.id.ll_is_data));
		assertFalse(shown(R.id.ll_not_luru) || shown(R.id.btn_luru));
		assertEquals("4", text(R.id.tv_renshu));
		assertEquals("3", text(R.id.tv_fare));
		assertEquals("2", text(R.id.tv_qita));
		assertEquals(Color.RED, marker(R.id.v_fare));
		assertEquals(Color.YELLOW, marker(R.id.v_keshou));
		assertEquals(Color.YELLOW, marker(R.id.v_qita));
		assertEquals(0, Color.alpha(marker(R.id.v_fuxie)));
		assertFalse(activity.findViewById(R.id.tv_fare).isEnabled());
	}

	@Test
	public void dayWithoutReportIsEnteredSubmittedAndReadBack() throws Exception {
		// No report is stored, so the day opens with the not-entered panel.
		open();
		// the refused next month leaves today selected, so the report is filed under today
		click(R.id.iv_next_month);
		waitUntil(() -> shown(R.id.ll_not_luru));
		// The first tap turns the button label from "录入" to "提交" and makes the count fields
		// editable, starting at "0". The second tap submits them.
		assertEquals("录入", text(R.id.btn_luru));
		click(R.id.btn_luru);
		assertEquals("提交", text(R.id.btn_luru));
		assertTrue(shown(R.id.ll_is_data) && activity.findViewById(R.id.tv_fare).isEnabled());
		assertEquals("0", text(R.id.tv_qita));
		((TextView) activity.findViewById(R.id.tv_fare)).setText("5");
		((TextView) activity.findViewById(R.id.tv_kesou)).setText("2");
		click(R.id.btn_luru);
		waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shown(R.id.btn_luru));

		// Tapping today's strip cell reloads the day from the server, so the submitted counts are
		// read back rather than taken from the edited fields.
		click(DAYS[cellOf(today)]);
		waitUntil(() -> marker(R.id.v_fare) == Color.RED);
		assertEquals("5", text(R.id.tv_fare));
		assertEquals(Color.YELLOW, marker(R.id.v_keshou));
		// The absence count was never edited, so it comes back as "0".
		assertEquals("0", text(R.id.tv_renshu));
		assertFalse(shown(R.id.btn_luru));
	}

	@Test
	public void unreachableServerShowsTheDayAsNotEntered() throws Exception {
		// Port 1 on the loopback address refuses the connection. TQService.initService makes the
		// service pick up the changed root. The finally block puts the property back for the tests
		// that follow.
		System.setProperty("tq.serverRoot", "http://127.0.0.1:1/");
		TQService.initService();
		try {
			open();
			assertTrue(shown(R.id.ll_not_luru));
		} finally {
			System.setProperty("tq.serverRoot", server.root());
		}
	}

	@Test
	public void monthArrowsStopAtThisMonthAndDaysLoadFromStripAndCalendar() throws Exception {
		// back2 is two months earlier. first is that month's first day, and sunday is the Sunday
		// on or before it, which can fall in the month before. nextFirst is the first day of next
		// month.
		Calendar back2 = plusDays(today, Calendar.MONTH, -2);
		Calendar first = plusDays(back2, Calendar.DATE, 1 - back2.get(Calendar.DAY_OF_MONTH));
		Calendar sunday = plusDays(first, Calendar.DATE, -cellOf(first));
		Calendar fifteenth = plusDays(first, Calendar.DATE, 14);
		Calendar nextFirst = plusDays(plusDays(today, Calendar.DATE, 1 - today.get(Calendar.DAY_OF_MONTH)), Calendar.MONTH, 1);
		report(sunday, "7");
		report(fifteenth, "8");
		report(today, "1");
		// The absence count 9 on next month's first day must never appear, because the arrow
		// refuses to leave the current month.
		report(nextFirst, "9");
		open();
		click(R.id.iv_next_month);
		assertEquals(header(today), text(R.id.tv_time));
		// the next month's first day is after today: today is loaded again
		waitUntil(() -> shown(R.id.ll_is_data) && !shown(R.id.btn_luru));
		assertEquals("1", text(R.id.tv_renshu));

		// Two taps back show back2's month, and the strip selects the month's first day.
		click(R.id.iv_last_month);
		click(R.id.iv_last_month);
		waitUntil(() -> shown(R.id.ll_not_luru) || shown(R.id.ll_is_data));
		assertEquals(header(back2), text(R.id.tv_time));
		assertEquals(cellOf(first), selectedCell());
		// the strip's Sunday may lie in the month before the header's
		click(DAYS[0]);
		waitUntil(() -> "7".equals(text(R.id.tv_renshu)));
		assertEquals(0, selectedCell());

		// The bottom bar swaps the week strip for the month calendar. Picking a day swaps them
		// back, and the strip then shows the week holding the 15th.
		click(R.id.rl_yiqingyujing_bottom);
		assertTrue(shown(R.id.ll_rili) && !shown(R.id.ll_day_week));
		tapCalendar(fifteenth);
		waitUntil(() -> "8".equals(text(R.id.tv_renshu)));
		assertTrue(shown(R.id.ll_day_week) && !shown(R.id.ll_rili));
		assertEquals("15", text(DAYS[cellOf(fifteenth)]));
		assertEquals(cellOf(fifteenth), selectedCell());
	}
}
