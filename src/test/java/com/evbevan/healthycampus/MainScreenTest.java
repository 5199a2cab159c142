package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.evbevan.healthycampus.project.ui.DemoMainActivity;
import com.evbevan.healthycampus.project.ui.home.TQActivityFragment;
import com.evbevan.healthycampus.project.ui.home.TQCategoryFragment;
import com.evbevan.healthycampus.project.ui.home.TQHomeFragment;
import com.evbevan.healthycampus.project.ui.home.TQMeFragment;
import com.evbevan.healthycampus.project.ui.home.TQMoreFragment;
import com.evbevan.healthycampus.project.ui.home.TQSecntFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends AppTestBase {

	private DemoMainActivity start() {
		ActivityController<DemoMainActivity> c = Robolectric.buildActivity(DemoMainActivity.class).setup();
		waitUntil(() -> true);
		return c.get();
	}

	private Fragment showTab(DemoMainActivity activity, int id) {
		((RadioButton) activity.findViewById(id)).performClick();
		waitUntil(() -> true);
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f.getId() == R.id.fragment_container && f.isVisible()) {
				return f;
			}
		}
		return null;
	}

	private void assertTabsSwitch(DemoMainActivity activity, Class<?> categoryFragment) {
		assertTrue(showTab(activity, R.id.radio_button_category).getClass() == categoryFragment);
		assertTrue(showTab(activity, R.id.radio_button_activity) instanceof TQActivityFragment);
		assertTrue(showTab(activity, R.id.radio_button_more) instanceof TQMoreFragment);
		assertTrue(showTab(activity, R.id.radio_button_me) instanceof TQMeFragment);
		assertTrue(showTab(activity, R.id.radio_home) instanceof TQHomeFragment);
	}

	@Test
	public void launcherOpensHomeAndTheFiveTabsSwitchLoggedOut() {
		DemoMainActivity activity = start();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("homeframe").isVisible());
		assertEquals("我的健康", ((RadioButton) activity.findViewById(R.id.radio_button_category)).getText().toString());
		assertTabsSwitch(activity, TQCategoryFragment.class);
	}

	@Test
	public void studentGetsMyHealthTab() throws Exception {
		loginAs(1);
		DemoMainActivity activity = start();
		assertEquals("我的健康", ((RadioButton) activity.findViewById(R.id.radio_button_category)).getText().toString());
		assertTabsSwitch(activity, TQCategoryFragment.class);
	}

	@Test
	public void classTeacherGetsEpidemicWarningTab() throws Exception {
		loginAs(3);
		DemoMainActivity activity = start();
		assertEquals("疫情预警", ((RadioButton) activity.findViewById(R.id.radio_button_category)).getText().toString());
		assertTabsSwitch(activity, TQSecntFragment.class);
	}
}
