package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evbevan.healthycampus.biz.User.UserBiz;
import com.evbevan.healthycampus.project.ui.DemoMainActivity;
import com.evbevan.healthycampus.project.ui.utils.Contents;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import healthschool.HealthSchoolServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Runs the app against the stand-in server on this machine, with external storage mounted as on a device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static HealthSchoolServer server;

	/** The main screen a test has started, and its controller. */
	protected DemoMainActivity activity;
	protected ActivityController<DemoMainActivity> launcher;

	@BeforeClass
	public static void startServer() {
		if (server == null) {
			server = HealthSchoolServer.start(0);
		}
		System.setProperty("tq.serverRoot", server.root());
	}

	@Before
	public void freshDevice() {
		server.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Contents.USER_TYPE = "-1";
	}

	/** Logs in as the seed user of this type, stored the way LoginActvity stores it. */
	protected static void loginAs(int type) throws Exception {
		JSONObject reply = post("Login/login", "student_number=2017000" + type + "&password=123456");
		SharePerfenceUtil.setUserInfo(RuntimeEnvironment.getApplication(),
				UserBiz.initWithUserBeanJsonDictionary(reply.getJSONObject("message").getJSONObject("user")));
		Contents.USER_TYPE = "" + type;
	}

	protected static JSONObject post(String route, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.root() + route).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** Starts the app as Android would (the launcher activity) and taps the tab with this radio button id. */
	protected DemoMainActivity launch(int tab) {
		launcher = Robolectric.buildActivity(DemoMainActivity.class).setup();
		activity = launcher.get();
		click(tab);
		return activity;
	}

	/** Builds the activity the given one started last, with that intent. */
	protected static <T extends Activity> T opened(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T opened = Robolectric.buildActivity(type, intent).setup().visible().get();
		waitUntil(() -> true);
		return opened;
	}

	/** Taps the view and builds the screen the tap started. */
	protected static <T extends Activity> T tapOpens(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		return opened(from, type);
	}

	/** The screen's timeline list. */
	protected static ListView list(Activity a) {
		return a.findViewById(R.id.timeline_list_view);
	}

	/** Drags the screen's pull-to-refresh list down (refresh) or up (load more) the way a finger does. */
	protected static void pull(Activity a, boolean down) {
		PullToRefreshLayout layout = a.findViewById(R.id.timeline_list_fragment_view);
		int end = down ? 0 : list(a).getCount() - 1;
		list(a).setSelection(end);
		waitUntil(() -> (down ? list(a).getFirstVisiblePosition() : list(a).getLastVisiblePosition()) == end);
		long t = SystemClock.uptimeMillis();
		float y = 300, to = down ? 500 : 100;
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
	}

	protected void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	protected boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	protected String text(int id) {
		return text(activity, id);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Runs the main looper for this long, so that replies still on their way arrive. */
	protected static void idleFor(long millis) {
		long end = System.currentTimeMillis() + millis;
		waitUntil(() -> System.currentTimeMillis() > end);
	}

	/** Runs the main looper until the condition holds; replies arrive from the HTTP thread. */
	protected static void waitUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
