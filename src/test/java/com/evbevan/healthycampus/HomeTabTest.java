/*
 * Tests the logged-out home tab of DemoMainActivity and the screens it opens: the category pager
 * with its page dots, the ad carousel, the scrolling news line, the propaganda home and list
 * screens, and the school notice list. home() builds a fresh visible activity and waits until the
 * server's categories, ads and news have all arrived. Started screens are read from the shadow's
 * next started intent. opened() builds the target screen from that intent so its own replies can
 * be checked. Several checks rely on data already cached from an earlier launch within the same
 * test.
 */
package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evbevan.healthycampus.project.ui.DemoMainActivity;
import com.evbevan.healthycampus.project.ui.OtherActivity;
import com.evbevan.healthycampus.project.ui.PropagandInfoAcitvity;
import com.evbevan.healthycampus.project.ui.PropagandaHomeActivity;
import com.evbevan.healthycampus.project.ui.PropagandaListActivity;
import com.evbevan.healthycampus.project.ui.SchoolNotice;
import com.evbevan.healthycampus.timeline.View.CenterViewPager;
import com.evbevan.healthycampus.timeline.View.TimelineGridViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class HomeTabTest extends AppTestBase {

	private DemoMainActivity home() {
		DemoMainActivity a = Robolectric.buildActivity(DemoMainActivity.class).setup().visible().get();
		TimelineGridViewPager grid = a.findViewById(R.id.tgv_home_type);
		CenterViewPager ads = a.findViewById(R.id.centerviewpager);
		// A grid adapter count of 2 means two pages of categories. The ads and the news text are
		// awaited too, so every test starts with all three loaded.
		waitUntil(() -> grid.getAdapter().getCount() == 2 && ads.getAdapter() != null && ads.getAdapter().getCount() > 0
				&& text(a, R.id.mtv_home_news).length() > 0);
		return a;
	}

	private static void tapTile(TimelineGridViewPager grid, int page, int position) {
		// The page is set without animation, and the grid child at the page index is taken as that
		// page's GridView. The position is passed as the item id as well.
		grid.setCurrentItem(page, false);
		GridView g = (GridView) grid.getChildAt(page);
		g.performItemClick(g.getChildAt(position), position, position);
	}

	private static void assertHtml(WebView web, String html) {
		ShadowWebView shadow = shadowOf(web);
		// Only the last loadDataWithBaseURL body is compared. The second check requires the
		// WebViewClient to claim link taps, so links never replace the loaded body.
		assertEquals(html, shadow.getLastLoadDataWithBaseURL().data);
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/"));
	}

	@Test
	public void categoryPagerShowsFourPerPageWithDotsAndOpensEachCategory() throws Exception {
		DemoMainActivity first = home();
		TimelineGridViewPager grid = first.findViewById(R.id.tgv_home_type);
		// Six categories split four to a page: 4 on page one and 2 on page two.
		assertEquals(4, ((GridView) grid.getChildAt(0)).getCount());
		assertEquals(2, ((GridView) grid.getChildAt(1)).getCount());
		// The dots are counted from the categories already cached when the tab is built: none yet.
		assertEquals(View.GONE, first.findViewById(R.id.home_goods_viewGroup).getVisibility());

		// This second launch finds the categories cached by the first, so it builds two dots.
		DemoMainActivity a = home();
		grid = a.findViewById(R.id.tgv_home_type);
		ViewGroup dots = a.findViewById(R.id.home_goods_viewGroup);
		assertEquals(2, dots.getChildCount());
		grid.setCurrentItem(1);
		// With page 1 current, its dot is green and the other is yellow.
		assertEquals(R.drawable.point_yellow, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.point_green, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());

		tapTile(grid, 0, 0);
		assertEquals(PropagandaHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		tapTile(grid, 0, 1);
		assertEquals(SchoolNotice.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// 体育锻炼, the first tile of page two, is neither: it opens the generic page.
		tapTile(grid, 1, 0);
		assertEquals(OtherActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void adCarouselOpensThePublicityOrTheCategoryItRedirectsTo() {
		DemoMainActivity a = home();
		CenterViewPager pager = a.findViewById(R.id.centerviewpager);
		// Tags on the carousel pages are the ad indexes, which findViewWithTag uses to reach a
		// page.
		assertEquals(4, pager.getAdapter().getCount());

		pager.findViewWithTag(0).performClick();
		PropagandInfoAcitvity info = opened(a, PropagandInfoAcitvity.class);
		waitUntil(() -> text(info, R.id.tv_propagan_info_title).equals("我校举行秋季运动会"));
		// The time line is "来源：" and the source, four spaces, then the date.
		assertEquals("来源：校办    2026-11-18", text(info, R.id.tv_propagan_info_time));
		assertHtml(info.findViewById(R.id.web_propagand_content), "<p>11月，我校举行秋季运动会，全校师生参加。</p>");
		// left before its reply (the server holds it): the reply that comes later is dropped
		synchronized (server) {
			Robolectric.buildActivity(PropagandInfoAcitvity.class, info.getIntent()).setup().destroy();
		}
		idleFor(500);

		// Ad 2 points to a category rather than a publicity item, so it opens OtherActivity with
		// the category's name and HTML.
		pager.setCurrentItem(2, false);
		pager.findViewWithTag(2).performClick();
		OtherActivity other = opened(a, OtherActivity.class);
		assertEquals("健康知识", text(other, R.id.tv_other_title));
		assertHtml(other.findViewById(R.id.web_other_content), "<h3>健康知识</h3><p>每天睡足9小时，饭前便后要洗手。</p>");
	}

	@Test
	public void newsLineScrollsTheTopNews() {
		DemoMainActivity a = home();
		TextView news = a.findViewById(R.id.mtv_home_news);
		// The news text is the top item with two leading spaces.
		assertEquals("  本周三上午三年级体检，请同学们按时到校医室。", news.getText().toString());
	}

	@Test
	public void propagandaHomeShowsFourOfTheChosenKindAndOpensMoreAndItems() {
		PropagandaHomeActivity a = Robolectric.buildActivity(PropagandaHomeActivity.class).setup().visible().get();
		ListView items = a.findViewById(R.id.tl_list_xuanchuan_home);
		waitUntil(() -> items.getCount() == 4);
		// Choosing the video kind reloads the same list with four videos and changes the heading
		// and icon.
		a.findViewById(R.id.ll_propaganda_shipin).performClick();
		ListView videos = a.findViewById(R.id.tl_list_xuanchuan_home);
		waitUntil(() -> videos.getCount() == 4 && "眼保健操示范视频".equals(
				text(videos.getChildAt(0), R.id.tv_xuanchuan_cell_title)));
		assertEquals("视频", text(a, R.id.tv_tongzhi_title));
		assertEquals(R.drawable.videol_yellow, shadowOf(((ImageView) a.findViewById(R.id.iv_tongzhi_icon)).getDrawable()).getCreatedFromResId());

		a.findViewById(R.id.tv_xuanchuan_gengduo).performClick();
		Intent more = shadowOf(a).getNextStartedActivity();
		assertEquals(PropagandaListActivity.class.getName(), more.getComponent().getClassName());
		// 更多 passes the chosen kind as propagand_type, which is 3 after picking videos.
		assertEquals(3, more.getIntExtra("propagand_type", -1));

		videos.performItemClick(videos.getChildAt(0), 0, 0);
		PropagandInfoAcitvity info = opened(a, PropagandInfoAcitvity.class);
		assertEquals("眼保健操示范视频", text(info, R.id.tv_propagan_info_title));
		assertEquals("来源：体育组    2026-11-11", text(info, R.id.tv_propagan_info_time));
		assertHtml(info.findViewById(R.id.web_propagand_content), "<p>正确的眼保健操动作示范。</p>");
		// ↑ brings the scrolled body back to the top
		WebView body = info.findViewById(R.id.web_propagand_content);
		body.scrollTo(0, 300);
		info.findViewById(R.id.iv_totop).performClick();
		waitUntil(() -> true); // ButterKnife takes the next bound tap only after the looper has run
		assertEquals(0, body.getScrollY());
	}

	@Test
	public void propagandaListShowsTenAndEachKindsBlock() {
		// The screen is recreated before any reply arrives, and a single fragment must remain
		// after the rebuild.
		ActivityController<PropagandaListActivity> screen = Robolectric.buildActivity(PropagandaListActivity.class).setup().visible();
		// a rotation rebuilds the screen with one list
		PropagandaListActivity a = screen.recreate().get();
		waitUntil(() -> list(a).getCount() == 10);
		assertEquals(1, a.getSupportFragmentManager().getFragments().size());
		assertEquals("全部", text(a, R.id.tv_xuanchuan_title));
		// 301 picture, 302 text, 303 video
		View picture = list(a).getChildAt(0), txt = list(a).getChildAt(1), video = list(a).getChildAt(2);
		assertEquals(View.VISIBLE, picture.findViewById(R.id.rl_shipin).getVisibility());
		assertEquals(View.GONE, picture.findViewById(R.id.iv_propagand_start).getVisibility());
		assertEquals(View.GONE, txt.findViewById(R.id.rl_shipin).getVisibility());
		assertEquals("冬季传染病预防提示", text(txt, R.id.tv_propagand_title));
		assertEquals(View.VISIBLE, video.findViewById(R.id.rl_shipin).getVisibility());
		assertEquals(View.VISIBLE, video.findViewById(R.id.iv_propagand_start).getVisibility());
		assertEquals("眼保健操示范视频", text(video, R.id.tv_title_one));
	}

	@Test
	public void schoolNoticeListsTenWithDatesAndAShortPageEndsLoading() throws Exception {
		SchoolNotice a = Robolectric.buildActivity(SchoolNotice.class).setup().visible().get();
		waitUntil(() -> list(a).getCount() == 10);
		View top = list(a).getChildAt(0);
		assertEquals("12月20日起期末考试安排", text(top, R.id.tv_notice_cell_title));
		// Notice dates appear as year-month-day.
		assertEquals("2026-11-24", text(top, R.id.tv_notice_cell_time));
		// A full first page lets the next one load; the two left make a short page that ends loading.
		pull(a, false);
		waitUntil(() -> list(a).getCount() == 12);
		server.data().getJSONArray("messages").put(new JSONObject("{\"id\":413,\"type\":11,\"sub_type\":0,\"text\":\"新通知\",\"created_date\":1}"));
		pull(a, false);
		idleFor(500);
		assertEquals(12, list(a).getCount());
		pull(a, true);
		waitUntil(() -> list(a).getCount() == 10);
	}
}
