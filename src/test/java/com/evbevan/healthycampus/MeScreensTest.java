/*
 * Drives the Me tab and the screens reached from it (login, profile editing, signature, settings,
 * logout, password change and feedback) through Robolectric against the test server, checking each
 * screen's validation toasts and dialogs before a valid submit. A test logs in with loginAs or
 * through the login screen, opens a screen with tapOpens, types into fields, taps, then waits for
 * a toast, an alert or the activity finishing. Effects on the server are read back from
 * server.data() or by posting to the API. The Me tab is made to show a newly stored user by
 * pausing and resuming the launcher.
 */
package com.evbevan.healthycampus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbevan.healthycampus.project.ui.AboutActivity;
import com.evbevan.healthycampus.project.ui.DemoMainActivity;
import com.evbevan.healthycampus.project.ui.EditDataActivity;
import com.evbevan.healthycampus.project.ui.LoginActvity;
import com.evbevan.healthycampus.project.ui.SchoolJieshaoActivity;
import com.evbevan.healthycampus.project.ui.UpdatePasswrodActvity;
import com.evbevan.healthycampus.project.ui.UpdateSignActivity;
import com.evbevan.healthycampus.project.ui.presenter.SettingActivity;
import com.evbevan.healthycampus.project.ui.presenter.VersionUpdateActivity;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MeScreensTest extends AppTestBase {

	/** The launcher with the Me tab shown. */
	private ActivityController<DemoMainActivity> meTab() {
		// Launches with the Me radio button selected and returns the launcher controller that
		// launch leaves in the shared field, so callers can pause and resume it.
		launch(R.id.radio_button_me);
		return launcher;
	}

	private static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
		// The condition is already true, so this only lets the work queued by the click run before
		// the caller checks toasts or taps again.
		waitUntil(() -> true);
	}

	/**
	 * setText fires the field's text watchers, which is what the feedback counter checks rely on;
	 * nothing is clicked or waited for.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Gives the most recent toast of the whole test, so an earlier toast with the same text can
	 * still satisfy a later check unless ShadowToast is reset.
	 */
	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Waits until the newest alert dialog carries exactly this message; String.valueOf turns a
	 * missing message into the text null, so equals never meets a null.
	 */
	private static void waitForAlert(String message) {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	/**
	 * Null when the view shows nothing or a drawable that is not a BitmapDrawable, so callers test
	 * for null before reading pixels.
	 */
	private static Bitmap shown(ImageView v) {
		return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
	}

	@Test
	public void loginFromMeTabChecksFieldsAndPassword() {
		ActivityController<DemoMainActivity> main = meTab();
		LoginActvity login = tapOpens(main.get(), R.id.bt_gologin, LoginActvity.class);
		// With both fields empty the student number is checked first, then the password, each with
		// its own toast.
		tap(login, R.id.bt_login);
		assertEquals("请输入学号", toast());
		type(login, R.id.et_username, "20170004");
		tap(login, R.id.bt_login);
		assertEquals("请输入密码", toast());
		type(login, R.id.et_password, "654321");
		tap(login, R.id.bt_login);
		// A wrong password shows an alert rather than a toast, leaves the login screen open and
		// stores no user.
		waitForAlert("学号或密码错误");
		assertFalse(login.isFinishing());
		assertNull(SharePerfenceUtil.getUserInfo(login));

		type(login, R.id.et_password, "123456");
		tap(login, R.id.bt_login);
		// The toast is read only after the login screen has finished.
		waitUntil(login::isFinishing);
		assertEquals("登录成功", toast());
		// Pausing and resuming makes the Me tab read the user now stored; account 20170004 comes
		// back as 王主任 with the role text of type 4 in the next test's roles table.
		main.pause().resume();
		assertEquals("疫情预警", text(main.get(), R.id.radio_button_category));
		assertEquals("-王主任", text(main.get(), R.id.tv_name));
		assertEquals("3年级-年级主任", text(main.get(), R.id.tv_class));
	}

	@Test
	public void meTabShowsLoginPanelOrUserAndOpensProfileAndSettings() throws Exception {
		ActivityController<DemoMainActivity> main = meTab();
		DemoMainActivity a = main.get();
		// Logged out, the no-login panel shows in place of the name row and the head shows the
		// bundled header drawable.
		assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_login).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.ll_name).getVisibility());
		Bitmap header = shown((ImageView) a.findViewById(R.id.civ_my_head));
		assertTrue(header.sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.header)));
		// Tapping the head while logged out only toasts; no profile screen is started.
		tap(a, R.id.civ_my_head);
		assertEquals("请先登录哦！", toast());
		assertNull(shadowOf(a).getNextStartedActivity());
		tapOpens(a, R.id.iv_go_setting, SettingActivity.class);

		String[] roles = {"3年级(2)班", "学生家长", "班主任", "3年级-年级主任", "学校领导", "医生", "食堂人员"};
		// Logging in as types 7 down to 1 checks each role label after a resume, and ending on
		// type 1 leaves 张小明 logged in for the checks below; type 3, for example, reads roles[2],
		// 班主任.
		for (int type = 7; type >= 1; type--) {
			loginAs(type);
			main.pause().resume();
			assertEquals(roles[type - 1], text(a, R.id.tv_class));
		}
		assertEquals(View.GONE, a.findViewById(R.id.rl_no_login).getVisibility());
		assertEquals("-张小明", text(a, R.id.tv_name));
		assertEquals("签名：天天锻炼", text(a, R.id.tv_sign));
		ImageView head = (ImageView) a.findViewById(R.id.civ_my_head);
		// & binds tighter than |, so this is an opaque colour built from the low 24 bits of the
		// hash with 0x40 set in each channel; were those bits all zero it would be 0xff404040.
		int served = 0xff000000 | "u1001".hashCode() & 0xffffff | 0x404040; // the stand-in's picture for u1001
		// The avatar loads asynchronously, so this waits for the pixel at (16,16) to match instead
		// of checking once.
		waitUntil(() -> shown(head) != null && shown(head).getPixel(16, 16) == served);
		// Logged in, the same head opens the profile editor.
		tapOpens(a, R.id.civ_my_head, EditDataActivity.class);
	}

	@Test
	public void editDataUploadsAnAlbumOrCameraPicture() throws Exception {
		loginAs(1);
		// The editor is built on its own, without the launcher, and shows the stored signature of
		// user type 1.
		EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class).setup().get();
		assertEquals("天天锻炼", text(edit, R.id.tv_edit_sign));
		ImageView head = (ImageView) edit.findViewById(R.id.civ_editdata_head);
		// Waiting for width 32 keeps the loaded avatar, not whatever was shown first, as the
		// baseline.
		waitUntil(() -> shown(head) != null && shown(head).getWidth() == 32);
		Bitmap before = shown(head);

		tap(edit, R.id.civ_editdata_head);
		android.support.v7.app.AlertDialog choose = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		// The chooser lists the album first and the camera second; item 0 starts a GET_CONTENT
		// pick for a result.
		assertEquals("本地相册", choose.getListView().getAdapter().getItem(0));
		assertEquals("相机拍照", choose.getListView().getAdapter().getItem(1));
		choose.getListView().performItemClick(null, 0, 0);
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

		Uri picked = Uri.parse("content://media/external/images/media/7");
		byte[] png;
		// The picked image is fetched from the server's img folder, found by swapping the API path
		// in its root for img/pick.png.
		try (InputStream in = new URL(server.root().replace("healthschool/api.php/", "img/pick.png")).openStream()) {
			png = in.readAllBytes();
		}
		// Registering the bytes for the content URI lets the editor read the picked image through
		// the ContentResolver.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		waitUntil(() -> "修改成功".equals(toast()));
		// The editor writes the upload to MyHead.jpg in external storage; its bytes must equal
		// what the server stored, base64-decoded, under images.u1001.
		File saved = new File(Environment.getExternalStorageDirectory(), "MyHead.jpg");
		assertArrayEquals(Files.readAllBytes(saved.toPath()),
				Base64.getDecoder().decode(server.data().getJSONObject("images").getString("u1001")));
		// the same URL now serves the uploaded JPEG, and the avatar shows it (not the decoded preview)
		int uploaded = BitmapFactory.decodeFile(saved.getPath()).getPixel(16, 16);
		// The new pixel must differ from the baseline, otherwise the wait below could pass without
		// the avatar having reloaded.
		assertNotEquals(before.getPixel(16, 16), uploaded);
		waitUntil(() -> shown(head) != null && shown(head).getPixel(16, 16) == uploaded);

		// Clearing toasts keeps the first upload's 修改成功 from satisfying the wait for the camera
		// upload.
		ShadowToast.reset();
		tap(edit, R.id.civ_editdata_head);
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result carries its bitmap in the data extra, here a 32 by 32 solid blue one;
		// what is saved must again reach the server byte for byte.
		Bitmap photo = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		waitUntil(() -> "修改成功".equals(toast()));
		assertArrayEquals(Files.readAllBytes(saved.toPath()),
				Base64.getDecoder().decode(server.data().getJSONObject("images").getString("u1001")));
	}

	@Test
	public void updateSignRejectsEmptyOrUnchangedAndShowsTheNewOneOnTheMeTab() throws Exception {
		loginAs(1);
		ActivityController<DemoMainActivity> main = meTab();
		EditDataActivity edit = tapOpens(main.get(), R.id.civ_my_head, EditDataActivity.class);
		UpdateSignActivity sign = tapOpens(edit, R.id.rl_edit_sign, UpdateSignActivity.class);
		assertEquals("天天锻炼", text(sign, R.id.et_sign));
		// Submitting the unchanged signature is refused first; clearing the field then gives the
		// empty-signature toast and the screen stays open.
		tap(sign, R.id.bt_sign_submit);
		assertEquals("您没有修改签名，如不想修改请返回", toast());
		type(sign, R.id.et_sign, "");
		tap(sign, R.id.bt_sign_submit);
		assertEquals("签名不能为空哦！", toast());
		assertFalse(sign.isFinishing());

		type(sign, R.id.et_sign, "多喝水");
		tap(sign, R.id.bt_sign_submit);
		waitUntil(sign::isFinishing);
		assertEquals("修改成功", toast());
		// The new signature lands in the first user entry of the server's data and, after a
		// resume, on the Me tab with its 签名： prefix.
		assertEquals("多喝水", server.data().getJSONArray("users").getJSONObject(0).getString("sign"));
		main.pause().resume();
		assertEquals("签名：多喝水", text(main.get(), R.id.tv_sign));
	}

	@Test
	public void settingsLoggedOut() {
		SettingActivity set = tapOpens(meTab().get(), R.id.iv_go_setting, SettingActivity.class);
		// Logged out, the logout button is gone.
		assertEquals(View.GONE, set.findViewById(R.id.bt_loginout).getVisibility());
		// The phone number arrives after the screen opens, so it is awaited before being compared.
		waitUntil(() -> text(set, R.id.tv_setting_tell).length() > 0);
		assertEquals("0571-87000000", text(set, R.id.tv_setting_tell));
		// Tapping the number row starts a dial intent with a tel: URI, not a call.
		set.findViewById(R.id.rl_setting_tell).performClick();
		Intent dial = shadowOf(set).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-87000000", dial.getDataString());
		// Password change needs a login and starts nothing, while feedback opens even when logged
		// out.
		tap(set, R.id.rl_setting_updatepwd);
		assertEquals("请您先登录", toast());
		assertNull(shadowOf(set).getNextStartedActivity());
		tapOpens(set, R.id.rl_setting_newv, VersionUpdateActivity.class);

		AboutActivity about = tapOpens(set, R.id.rl_setting_about, AboutActivity.class);
		tap(about, R.id.bt_version);
		assertEquals("已是最新版本", toast());
		SchoolJieshaoActivity school = tapOpens(about, R.id.bt_school, SchoolJieshaoActivity.class);
		// The school page is loaded as HTML with a base URL; passing html as the message prints
		// the page if the check fails.
		String html = shadowOf((WebView) school.findViewById(R.id.web_shcooljieshao)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("阳光小学"));
	}

	@Test
	public void logoutAsksThenClearsTheUser() throws Exception {
		loginAs(3);
		SettingActivity set = tapOpens(meTab().get(), R.id.iv_go_setting, SettingActivity.class);
		assertEquals(View.VISIBLE, set.findViewById(R.id.bt_loginout).getVisibility());
		tap(set, R.id.bt_loginout);
		// The confirmation uses the app's two-button dialog, where button one confirms.
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("你确定要退出吗", ((TextView) ask.findViewById(R.id.dialog_two_button_tv_context)).getText().toString());
		// performClick is not followed by a wait, so the logout must be complete when the click
		// returns: the screen finishes and no user is stored.
		ask.findViewById(R.id.dialog_two_button_btn_one).performClick();
		assertTrue(set.isFinishing());
		assertNull(SharePerfenceUtil.getUserInfo(set));
	}

	@Test
	public void updatePasswordChecksFieldsTogglesEyeAndNeedsTheOldPassword() throws Exception {
		loginAs(1);
		SettingActivity set = tapOpens(meTab().get(), R.id.iv_go_setting, SettingActivity.class);
		UpdatePasswrodActvity pwd = tapOpens(set, R.id.rl_setting_updatepwd, UpdatePasswrodActvity.class);
		// The checks run in order: old password, new password, then the new password's format, so
		// 12345 at five characters is refused by format.
		tap(pwd, R.id.bt_update_submit);
		assertEquals("请输入原密码", toast());
		type(pwd, R.id.et_oldpasswrod, "000000");
		tap(pwd, R.id.bt_update_submit);
		assertEquals("请输入新密码", toast());
		type(pwd, R.id.et_newpassword, "12345");
		tap(pwd, R.id.bt_update_submit);
		assertEquals("密码为6-16数字和字母组合", toast());

		EditText oldField = (EditText) pwd.findViewById(R.id.et_oldpasswrod);
		EditText newField = (EditText) pwd.findViewById(R.id.et_newpassword);
		// The eye checkbox switches both fields together between plain and masked text.
		tap(pwd, R.id.cb_isshow);
		assertTrue(oldField.getTransformationMethod() instanceof HideReturnsTransformationMethod);
		assertTrue(newField.getTransformationMethod() instanceof HideReturnsTransformationMethod);
		tap(pwd, R.id.cb_isshow);
		assertTrue(oldField.getTransformationMethod() instanceof PasswordTransformationMethod);
		assertTrue(newField.getTransformationMethod() instanceof PasswordTransformationMethod);

		// A valid new password with the wrong old one, 000000, shows an alert and keeps the screen
		// open.
		type(pwd, R.id.et_newpassword, "abc654321");
		tap(pwd, R.id.bt_update_submit);
		waitForAlert("原密码错误");
		assertFalse(pwd.isFinishing());
		type(pwd, R.id.et_oldpasswrod, "123456");
		tap(pwd, R.id.bt_update_submit);
		waitUntil(pwd::isFinishing);
		assertEquals("修改成功", toast());
		// Logging in through the API proves the change: the new password yields no error (isNull
		// is true when the key is absent) and the old one is refused.
		assertTrue(post("Login/login", "student_number=20170001&password=abc654321").isNull("error"));
		assertEquals("学号或密码错误", post("Login/login", "student_number=20170001&password=123456").getString("error"));
	}

	@Test
	public void feedbackCountsChecksAndSends() throws Exception {
		SettingActivity set = tapOpens(meTab().get(), R.id.iv_go_setting, SettingActivity.class);
		VersionUpdateActivity fb = tapOpens(set, R.id.rl_setting_newv, VersionUpdateActivity.class);
		// Two characters give 2/300 at once through the field's text watcher.
		type(fb, R.id.et_version_content, "食堂");
		assertEquals("2/300", text(fb, R.id.tv_text_lenth));
		tap(fb, R.id.bt_version_submit);
		// Submitting while logged out only toasts.
		assertEquals("必须登录了才能提交您的宝贵意见哦！", toast());
		// Replacing the NUL chars of a fresh 301-char array with 好 gives one character past 300,
		// so the counter turns into a red warning.
		type(fb, R.id.et_version_content, new String(new char[301]).replace('\0', '好'));
		assertEquals("您已超出了字数限制", text(fb, R.id.tv_text_lenth));
		assertEquals(Color.RED, ((TextView) fb.findViewById(R.id.tv_text_lenth)).getCurrentTextColor());

		// Logging in while the screen is open works because the login is checked at submit time.
		loginAs(1);
		type(fb, R.id.et_version_content, "");
		tap(fb, R.id.bt_version_submit);
		assertEquals("请填写您的宝贵意见！", toast());
		type(fb, R.id.et_version_content, "希望多些水果");
		tap(fb, R.id.bt_version_submit);
		waitUntil(fb::isFinishing);
		assertEquals("感谢您对我们的宝贵意见", toast());
		// The text is stored as the first feedback entry on the server.
		assertEquals("希望多些水果", server.data().getJSONArray("feedback").getJSONObject(0).getString("text"));
	}
}
