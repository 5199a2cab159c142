package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.evbevan.healthycampus.project.ui.home.TQActivityFragment;
import com.evbevan.healthycampus.project.ui.home.TQCategoryFragment;
import com.evbevan.healthycampus.project.ui.home.TQHomeFragment;
import com.evbevan.healthycampus.project.ui.home.TQMeFragment;
import com.evbevan.healthycampus.project.ui.home.TQMoreFragment;
import com.evbevan.healthycampus.project.ui.home.TQSecntFragment;

import org.junit.Test;

public class MainScreenTest extends AppTestBase {

	/** Taps the tab and returns the fragment it shows. */
	private Fragment showTab(int id) {
		click(id);
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f.getId() == R.id.fragment_container && f.isVisible()) {
				return f;
			}
		}
		return null;
	}

	@Test
	public void launcherOpensHomeAndTheFiveTabsSwitchLoggedOut() {
		launch(R.id.radio_home);
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("homeframe").isVisible());
		assertEquals("我的健康", text(R.id.radio_button_category));
		assertTrue(showTab(R.id.radio_button_category) instanceof TQCategoryFragment);
		assertTrue(showTab(R.id.radio_button_activity) instanceof TQActivityFragment);
		assertTrue(showTab(R.id.radio_button_more) instanceof TQMoreFragment);
		assertTrue(showTab(R.id.radio_button_me) instanceof TQMeFragment);
		assertTrue(showTab(R.id.radio_home) instanceof TQHomeFragment);
	}

	@Test
	public void studentGetsMyHealthTab() throws Exception {
		loginAs(1);
		launch(R.id.radio_home);
		assertEquals("我的健康", text(R.id.radio_button_category));
		assertTrue(showTab(R.id.radio_button_category) instanceof TQCategoryFragment);
	}

	@Test
	public void classTeacherGetsEpidemicWarningTab() throws Exception {
		loginAs(3);
		launch(R.id.radio_home);
		assertEquals("疫情预警", text(R.id.radio_button_category));
		assertTrue(showTab(R.id.radio_button_category) instanceof TQSecntFragment);
	}
}
