/*
 * Robolectric tests that drive real activities against server data the tests can edit. The app
 * list page should load two rows and open a product when a row is tapped. The product page should
 * show its fetched fields and banner images, and a zero comment count when its comments are empty
 * or null. openProduct builds the page and waits until the title is filled, which marks the load
 * as done.
 */
package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evbevan.healthycampus.project.ui.TQAppListActivity;
import com.evbevan.healthycampus.project.ui.TQProductActivity;
import com.evbevan.healthycampus.timeline.View.TimelineBannerView;
import com.evbevan.healthycampus.timeline.View.TimelineListFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppListTest extends AppTestBase {

	private TQProductActivity openProduct(Intent intent) {
		TQProductActivity p = Robolectric.buildActivity(TQProductActivity.class, intent).setup().get();
		// Waits on the title rather than for a fixed delay, because the data arrives
		// asynchronously.
		waitUntil(() -> text(p, R.id.tv_product_title).length() > 0);
		return p;
	}

	@Test
	public void appListShowsTheItemsAndATapOpensTheirProduct() {
		// A seed category carries no redirect_id, so TQCategoryCell passes 0.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), TQAppListActivity.class).putExtra("redirect_id", 0);
		TQAppListActivity a = Robolectric.buildActivity(TQAppListActivity.class, start).setup().get();
		ListView list = ((TimelineListFragment) a.getSupportFragmentManager().findFragmentByTag("frag")).getListView();
		// The adapter is set only after the list data arrives; two rows are expected.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("视力小助手", text(row, R.id.tv_app_list_title));
		assertEquals("下载量860", text(row, R.id.tv_app_list_download));
		assertEquals("定时提醒休息眼睛，做眼保健操。", text(row, R.id.tv_app_list_description));

		// A click at position 1 with id 1 should start the product page for that row's item; that
		// intent is then opened to check its title.
		list.performItemClick(row, 1, 1);
		Intent product = shadowOf(a).getNextStartedActivity();
		assertEquals(TQProductActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("护眼台灯", text(openProduct(product), R.id.tv_product_title));
	}

	@Test
	public void productShowsItsDetailsFetchedThenFromTheCache() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TQProductActivity.class).putExtra("id", 801);
		TQProductActivity p = openProduct(intent);
		TimelineBannerView banner = (TimelineBannerView) p.findViewById(R.id.timeline_banner_view_product);
		waitUntil(() -> banner.getConvenientBanner().getAdapter() != null && banner.getConvenientBanner().getAdapter().getCount() == 4);

		// a product without comments: its empty list comes back from the cache as null
		JSONArray products = server.data().getJSONArray("products");
		// A copy of the first product, stored under id 802, with an empty comment list.
		products.put(new JSONObject(products.getJSONObject(0).toString()).put("id", 802).put("sub_messages", new JSONArray()));
		Intent bare = new Intent(intent).putExtra("id", 802);
		assertEquals("全部评价 (0)", text(openProduct(bare), R.id.tv_product_comments_count));
		products.put(new JSONObject(products.getJSONObject(0).toString()).put("id", 803).put("sub_messages", JSONObject.NULL));
		assertEquals("全部评价 (0)", text(openProduct(new Intent(intent).putExtra("id", 803)), R.id.tv_product_comments_count));

		// With the server's product list now empty, reopening 802 can still show a zero count only
		// from what the earlier visit cached.
		server.data().put("products", new JSONArray());
		assertEquals("全部评价 (0)", text(openProduct(bare), R.id.tv_product_comments_count));
		// a product the server no longer has keeps the page's defaults
		TQProductActivity gone = Robolectric.buildActivity(TQProductActivity.class, new Intent(intent).putExtra("id", 804)).setup().get();
		// This page never fills its title, so openProduct's wait cannot be used; a fixed idle
		// period lets the request finish.
		idleFor(500);
		assertEquals("", text(gone, R.id.tv_product_title));
		// Product 801 is reopened after the server list was emptied, so the values checked below
		// must come from the earlier cached fetch.
		p = openProduct(intent);
		String[] expected = {"护眼台灯", "当前价格:128", "之前价格:168", "快递价格:10", "购买数量:37", "杭州", "全部评价 (2)", "张建国", "光线柔和，孩子很喜欢。", "刘师傅"};
		int[] ids = {R.id.tv_product_title, R.id.tv_product_price, R.id.tv_product_old_price, R.id.tv_product_express_price, R.id.tv_product_buy_count,
				R.id.tv_product_location, R.id.tv_product_comments_count, R.id.tv_product_comment_user, R.id.tv_product_comment_text, R.id.tv_product_shop_title};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(expected[i], text(p, ids[i]));
		}
	}
}
