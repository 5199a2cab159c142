/*
 * Tests the bottom tabs of DemoMainActivity. Logged out, each of the five radio buttons must show
 * its own fragment in fragment_container, and the second tab is labelled "我的健康". A rotation must
 * rebuild the screen with only the selected tab's fragment visible. After login, the second tab's
 * label and fragment depend on the stored user type: 1 gives TQCategoryFragment and 3 gives
 * TQSecntFragment.
 */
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
		// click runs the main looper for 100 ms, so the tab's fragment transaction has been
		// applied before the fragments are searched.
		click(id);
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f.getId() == R.id.fragment_container && f.isVisible()) {
				return f;
			}
		}
		// With no visible fragment in the container, the result is null, and the caller's
		// instanceof check then fails.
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

		// a rotation rebuilds the screen on the selected tab alone
		showTab(R.id.radio_button_more);
		// launcher.recreate rebuilds the activity as a rotation would. The activity field must be
		// replaced, since the old instance is destroyed.
		activity = launcher.recreate().get();
		waitUntil(() -> true);
		int shown = 0;
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			// Fragments restored after recreation are counted. Exactly one may be visible in the
			// container, and it must be the one tagged "moreframe".
			shown += f.getId() == R.id.fragment_container && f.isVisible() ? 1 : 0;
		}
		assertEquals(1, shown);
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("moreframe").isVisible());
	}

	/** Logs in as this user type, starts the app and checks what its second tab is called and shows. */
	private void secondTab(int type, String label, Class<? extends Fragment> fragment) throws Exception {
		// loginAs stores the user and sets Contents.USER_TYPE before launch, so the tab bar is
		// built for that type.
		loginAs(type);
		launch(R.id.radio_home);
		assertEquals(label, text(R.id.radio_button_category));
		assertTrue(fragment.isInstance(showTab(R.id.radio_button_category)));
	}

	@Test
	public void studentGetsMyHealthTab() throws Exception {
		secondTab(1, "我的健康", TQCategoryFragment.class);
	}

	@Test
	public void classTeacherGetsEpidemicWarningTab() throws Exception {
		secondTab(3, "疫情预警", TQSecntFragment.class);
	}
}
