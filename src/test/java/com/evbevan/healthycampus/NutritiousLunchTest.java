/*
 * Checks the 营养午餐 tab for each kind of user: today's and next week's lunch list and banner, the
 * diet index and nutrients line, and rating the lunch through a confirm dialog with the verdict
 * saved on the server. open logs in or stays logged out, then selects the tab; rows, icon and
 * shown read what the screen shows. From these tests, stored ratings 1, 2 and 3 read 不满意, 一般 and
 * 满意.
 */
package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evbevan.healthycampus.project.ui.LoginActvity;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NutritiousLunchTest extends AppTestBase {

	/** Starts the app (logged in as that type, or logged out for 0) and selects the 营养午餐 tab. */
	private void open(int type) throws Exception {
		if (type > 0) {
			loginAs(type);
		}
		launch(R.id.radio_button_activity);
	}

	private int rows() {
		ListView list = (ListView) activity.findViewById(R.id.my_list_wuchan);
		// The list fills asynchronously; idling the looper 100 ms lets pending rows lay out, and
		// the count is of laid-out child views, zero while no adapter is set.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return list.getAdapter() == null ? 0 : list.getChildCount();
	}

	private int icon(int id) {
		// The resource id the shown drawable was made from tells selected icons from plain ones.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static void clickDialogButton(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
	}

	@Test
	public void studentRatesTodaysLunch() throws Exception {
		open(1);
		waitUntil(() -> rows() == 4);
		ConvenientBanner banner = (ConvenientBanner) activity.findViewById(R.id.conver_banner_wuchan);
		assertEquals(2, banner.getAdapter().getCount());
		waitUntil(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
		ListView list = (ListView) activity.findViewById(R.id.my_list_wuchan);
		assertEquals("米饭", text(list.getChildAt(0), R.id.tv_mylist_txt1));
		assertEquals("150g", text(list.getChildAt(0), R.id.tv_mylist_txt2));
		assertEquals("膳食指数：85", text(R.id.tv_shanshizhishu));

		// Tapping 一般 selects its icon at once and asks for confirmation; button one confirms and
		// sends the rating.
		click(R.id.ll_yiban);
		assertEquals(R.drawable.commonly_selected, icon(R.id.iv_yiban));
		assertEquals("您确定评价是一般吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_tv_context)).getText().toString());
		clickDialogButton(R.id.dialog_two_button_btn_one);
		waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("您已评价：一般", text(R.id.tv_pingjia));
		// Once rated, all three choices are hidden and only the verdict line remains.
		assertFalse(shown(R.id.ll_bumanyi) || shown(R.id.ll_yiban) || shown(R.id.ll_manyi));
		assertEquals("2", server.data().getJSONObject("ratings").getString("1001/601"));
	}

	@Test
	public void storedVerdictShowsOnOpeningAndRatingWithoutLunchOnlyHints() throws Exception {
		server.data().getJSONObject("ratings").put("1003/601", "1");
		open(3);
		waitUntil(() -> shown(R.id.tv_pingjia));
		assertEquals("您已评价：不满意", text(R.id.tv_pingjia));
		assertFalse(shown(R.id.ll_manyi));

		// Changing the stored rating and re-entering the tab shows the new verdict, so the rating
		// is fetched each time the tab is selected.
		server.data().getJSONObject("ratings").put("1003/601", "3");
		click(R.id.radio_home);
		click(R.id.radio_button_activity);
		waitUntil(() -> "您已评价：满意".equals(text(R.id.tv_pingjia)));

		// With no lunch on the server, tapping a choice still selects its icon but only toasts,
		// with no confirmation dialog.
		server.data().put("lunch", new JSONArray());
		open(3);
		waitUntil(() -> true);
		click(R.id.ll_manyi);
		assertEquals("暂未获取到数据，请稍候再试！", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.satisfied_selected, icon(R.id.iv_manyi));
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void nextWeekTabHidesIndexAndNutrientsAndTodayTabGoesBack() throws Exception {
		open(5);
		waitUntil(() -> rows() == 4);
		assertTrue(shown(R.id.tv_yingyangyuansu) && shown(R.id.tv_yinyangwuchan_fenliang));
		assertEquals("营养元素: 蛋白质、脂肪、碳水化合物、维生素A、钙", text(R.id.tv_yingyangyuansu));

		// Next week's list has three dishes and one banner page, and hides the index and both
		// nutrient lines.
		click(R.id.iv_xiazhouwuchan);
		waitUntil(() -> rows() == 3);
		assertEquals(1, ((ConvenientBanner) activity.findViewById(R.id.conver_banner_wuchan)).getAdapter().getCount());
		assertFalse(shown(R.id.tv_shanshizhishu) || shown(R.id.tv_yingyangyuansu) || shown(R.id.tv_yinyangwuchan_fenliang));

		click(R.id.iv_jinriwuchan);
		waitUntil(() -> rows() == 4);
		assertTrue(shown(R.id.tv_shanshizhishu) && shown(R.id.tv_yingyangyuansu));
		assertEquals("膳食指数：85", text(R.id.tv_shanshizhishu));
	}

	@Test
	public void nutrientsLineOnlyForLeadersDoctorsAndCanteen() throws Exception {
		// A null text gives 暂未统计 in place of the index; type 4 gets no nutrients line either way.
		server.data().getJSONArray("lunch").getJSONObject(0).put("text", JSONObject.NULL);
		open(4);
		waitUntil(() -> rows() == 4);
		assertEquals("暂未统计", text(R.id.tv_shanshizhishu));
		assertFalse(shown(R.id.tv_yingyangyuansu) || shown(R.id.tv_yinyangwuchan_fenliang));
	}

	@Test
	public void loggedOutTabAsksToLogIn() throws Exception {
		open(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("您还没有登录", ((TextView) dialog.findViewById(R.id.dialog_two_button_tv_context)).getText().toString());
		// Confirming the logged-out dialog starts the login screen.
		clickDialogButton(R.id.dialog_two_button_btn_one);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActvity.class.getName(), next.getComponent().getClassName());
	}
}
