package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evbevan.healthycampus.project.ui.DemoMainActivity;
import com.evbevan.healthycampus.timeline.View.TimelineListFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuestionZoneTest extends AppTestBase {


	/** Starts the app, selects 问答专区 and waits for the list to hold this many questions. */
	private void openTab(int rows) {
		activity = Robolectric.buildActivity(DemoMainActivity.class).setup().get();
		((RadioButton) activity.findViewById(R.id.radio_button_more)).performClick();
		waitForRows(rows);
	}

	private void waitForRows(int rows) {
		waitUntil(() -> list() != null && list().getAdapter() != null && list().getAdapter().getCount() == rows);
	}

	private ListView list() {
		TimelineListFragment f = (TimelineListFragment) activity.getSupportFragmentManager().findFragmentByTag("frag");
		return f == null ? null : f.getListView();
	}

	private View row(int i) {
		return list().getAdapter().getView(i, null, list());
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Scrolls to the last row and drags the list up. */
	private void pullUp() {
		ListView lv = list();
		lv.setSelection(lv.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		long t = SystemClock.uptimeMillis();
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
			((View) lv.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
		}
	}

	/** Taps the ask button; ButterKnife takes the next tap only after the looper has run. */
	private void ask() {
		activity.findViewById(R.id.iv_tiwen).performClick();
		waitUntil(() -> true);
	}

	private Dialog typeAndSend(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		((TextView) d.findViewById(R.id.editText1)).setText(text);
		d.findViewById(R.id.button1).performClick();
		return d;
	}

	@Test
	public void listShowsTenQuestionsAndLoadsMoreOnPullUp() throws Exception {
		for (int i = 0; i < 10; i++) {
			post("Question/question", "uid=1002&title=q" + i);
		}
		loginAs(1);
		openTab(10);
		pullUp();
		waitForRows(13);
		View asked = row(10);
		assertEquals("张小明", text(asked, R.id.tv_wenda_name));
		assertEquals("3年级(2)班", text(asked, R.id.tv_wenda_class));
		assertEquals("每天喝多少水合适？", text(asked, R.id.tv_wenda_centent));
		assertEquals(View.GONE, asked.findViewById(R.id.tv_wenda_tiwen).getVisibility());
		View answered = row(11);
		assertEquals("孩子最近总说眼睛累，怎么办？", text(answered, R.id.tv_wenda_centent));
		assertEquals("陈医生:减少看屏幕时间，多到户外活动，必要时到医院验光。", text(answered, R.id.tv_wenda_anser));
		Spanned answer = (Spanned) ((TextView) answered.findViewById(R.id.tv_wenda_anser)).getText();
		assertEquals(4, answer.getSpanEnd(answer.getSpans(0, answer.length(), ForegroundColorSpan.class)[0]));
	}

	@Test
	public void askingNeedsLoginAndTextThenPutsTheQuestionOnTop() throws Exception {
		openTab(3);
		ask();
		assertEquals("请登录后再提问哦", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

		loginAs(1);
		ask();
		typeAndSend("");
		assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast());

		ask();
		Dialog ask = ShadowDialog.getLatestDialog();
		TextView field = (TextView) ask.findViewById(R.id.editText1);
		// wide enough for the hint on one line and both buttons' full text
		assertTrue(field.getWidth() > field.getPaint().measureText(field.getHint().toString()));
		assertEquals(1, ((TextView) ask.findViewById(R.id.button2)).getLineCount());
		field.setText("近视怎么预防？");
		assertEquals("7/50", text(ask.getWindow().getDecorView(), R.id.tv_lenth));
		ask.findViewById(R.id.button2).performClick();
		assertEquals("您确定取消么？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_two_button_tv_context));

		ask();
		typeAndSend("近视怎么预防？");
		waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		waitForRows(4);
		assertEquals("近视怎么预防？", text(row(0), R.id.tv_wenda_centent));
	}

	@Test
	public void doctorAnswersOnlyUnansweredQuestions() throws Exception {
		loginAs(6);
		openTab(3);
		assertEquals(View.GONE, row(1).findViewById(R.id.tv_wenda_tiwen).getVisibility());
		TextView button = (TextView) row(0).findViewById(R.id.tv_wenda_tiwen);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("我来回答", button.getText().toString());

		button.performClick();
		assertEquals("请填写您的答案", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editText1)).getHint().toString());
		typeAndSend("每天六到八杯水。");
		waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		// the rebuilt list shows the cache in id order first, then the server's newest-first reply
		waitUntil(() -> list().getAdapter().getCount() == 3 && row(0).findViewById(R.id.tv_wenda_anser).getVisibility() == View.VISIBLE
				&& text(row(0), R.id.tv_wenda_centent).equals("每天喝多少水合适？"));
		assertEquals("每天喝多少水合适？", text(row(0), R.id.tv_wenda_centent));
		assertEquals("陈医生:每天六到八杯水。", text(row(0), R.id.tv_wenda_anser));
		assertEquals(View.GONE, row(0).findViewById(R.id.tv_wenda_tiwen).getVisibility());
	}
}
