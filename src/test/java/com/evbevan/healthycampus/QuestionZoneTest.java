/*
 * Checks the 问答专区 tab: the question list with its answers, asking a question through a dialog, and
 * a doctor answering an open question. The list belongs to the fragment tagged frag, so list
 * returns null until that fragment is added, and the tests wait on the adapter's item count. Rows
 * are built straight from the adapter, and dialogs are filled and sent through their own views.
 */
package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evbevan.healthycampus.timeline.View.TimelineListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuestionZoneTest extends AppTestBase {


	/** Starts the app, selects 问答专区 and waits for the list to hold this many questions. */
	private void openTab(int rows) {
		launch(R.id.radio_button_more);
		waitForRows(rows);
	}

	private void waitForRows(int rows) {
		// Counts adapter items rather than laid-out children, so rows off screen count too.
		waitUntil(() -> list() != null && list().getAdapter() != null && list().getAdapter().getCount() == rows);
	}

	private ListView list() {
		TimelineListFragment f = (TimelineListFragment) activity.getSupportFragmentManager().findFragmentByTag("frag");
		return f == null ? null : f.getListView();
	}

	private View row(int i) {
		// Passing no convertView builds a fresh row view, whatever is on screen.
		return list().getAdapter().getView(i, null, list());
	}

	/** Taps the ask button; ButterKnife takes the next tap only after the looper has run. */
	private void ask() {
		activity.findViewById(R.id.iv_tiwen).performClick();
		waitUntil(() -> true);
	}

	/**
	 * Fills the latest dialog's field and taps its send button, returning the dialog for further
	 * checks.
	 */
	private Dialog typeAndSend(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		((TextView) d.findViewById(R.id.editText1)).setText(text);
		d.findViewById(R.id.button1).performClick();
		return d;
	}

	@Test
	public void listShowsTheQuestionsWithTheirAnswers() throws Exception {
		loginAs(1);
		openTab(3);
		View asked = row(0);
		assertEquals("张小明", text(asked, R.id.tv_wenda_name));
		assertEquals("3年级(2)班", text(asked, R.id.tv_wenda_class));
		assertEquals("每天喝多少水合适？", text(asked, R.id.tv_wenda_centent));
		// The answer button stays hidden for a student.
		assertEquals(View.GONE, asked.findViewById(R.id.tv_wenda_tiwen).getVisibility());
		View answered = row(1);
		assertEquals("孩子最近总说眼睛累，怎么办？", text(answered, R.id.tv_wenda_centent));
		assertEquals("陈医生:减少看屏幕时间，多到户外活动，必要时到医院验光。", text(answered, R.id.tv_wenda_anser));
		Spanned answer = (Spanned) ((TextView) answered.findViewById(R.id.tv_wenda_anser)).getText();
		// Only the answerer's name is coloured: the span ends at 4, the length of 陈医生 and its
		// colon.
		assertEquals(4, answer.getSpanEnd(answer.getSpans(0, answer.length(), ForegroundColorSpan.class)[0]));
	}

	@Test
	public void askingNeedsLoginAndTextThenPutsTheQuestionOnTop() throws Exception {
		openTab(3);
		ask();
		// Logged out, the ask button only toasts and leaves no dialog showing.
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
		// The counter shows typed length out of 50; the seven characters of 近视怎么预防？ give 7/50.
		assertEquals("7/50", text(ask.getWindow().getDecorView(), R.id.tv_lenth));
		// Cancelling asks for confirmation in a two-button dialog of its own.
		ask.findViewById(R.id.button2).performClick();
		assertEquals("您确定取消么？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_two_button_tv_context));

		ask();
		typeAndSend("近视怎么预防？");
		waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		// The new question goes on top, making four rows.
		waitForRows(4);
		assertEquals("近视怎么预防？", text(row(0), R.id.tv_wenda_centent));
	}

	@Test
	public void doctorAnswersOnlyUnansweredQuestions() throws Exception {
		loginAs(6);
		openTab(3);
		// A doctor sees no answer button on the answered row 1, but 我来回答 on the open question in
		// row 0.
		assertEquals(View.GONE, row(1).findViewById(R.id.tv_wenda_tiwen).getVisibility());
		TextView button = (TextView) row(0).findViewById(R.id.tv_wenda_tiwen);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("我来回答", button.getText().toString());

		button.performClick();
		// The same dialog opens with the answer hint, and the answer then shows prefixed with the
		// doctor's name, with the button hidden.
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
