package com.evbevan.healthycampus.project.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.evbevan.healthycampus.bean.MessageBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 常用工具方法。
 */
public class Utils {

	/** The health charts and the plists cover ages 6 to 15. */
	private static final int MIN_AGE = 6;
	private static final int MAX_AGE = 15;

	private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
			"July", "August", "September", "October", "November", "December"};

	private static final Map<String, String> NUTRIENTS = new HashMap<String, String>();

	static {
		NUTRIENTS.put("protein", "蛋白质");
		NUTRIENTS.put("fat", "脂肪");
		NUTRIENTS.put("carbohydrate", "碳水化合物");
		NUTRIENTS.put("energy", "能量");
		NUTRIENTS.put("vitamin_a", "维生素A");
		NUTRIENTS.put("vitamin_c", "维生素C");
		NUTRIENTS.put("calcium", "钙");
		NUTRIENTS.put("iron", "铁");
		NUTRIENTS.put("zinc", "锌");
	}

	public static void showHintInfo(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Numeric text shown with one decimal place, e.g. "120" → "120.0", "17.25" → "17.3".
	 */
	public static String getone(String value) {
		return String.format(Locale.US, "%.1f", Double.parseDouble(value.trim()));
	}

	/**
	 * The characters from start up to end (not included) in green.
	 */
	public static SpannableStringBuilder setText(int start, int end, String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		builder.setSpan(new ForegroundColorSpan(Color.GREEN), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * The user's age in the given year, from age = the current age in whole years, kept within
	 * 6..15 (the ages the plists and charts have), as "N.0": the key of BMIPlist, and its part
	 * before the dot the key of PressurePlist. Age "10" in 2026 and year "2024" give "8.0".
	 */
	public static String getAge(String age, String year) {
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		int ageThen = Integer.parseInt(age.trim()) - (thisYear - Integer.parseInt(year.trim()));
		ageThen = Math.max(MIN_AGE, Math.min(MAX_AGE, ageThen));
		return ageThen + ".0";
	}

	/**
	 * Per record, in list order, the chart x index of the user's age in the record's year: 0 for
	 * age 6 up to 9 for age 15.
	 */
	public static int[] getAgeIndex(String age, List<MessageBean> records) {
		int[] index = new int[records.size()];
		for (int i = 0; i < records.size(); i++) {
			String ageThen = getAge(age, records.get(i).getYear());
			index[i] = Integer.parseInt(ageThen.substring(0, ageThen.indexOf("."))) - MIN_AGE;
		}
		return index;
	}

	/**
	 * The seven "yyyy-MM-dd" dates of the week holding the given date, Sunday first.
	 */
	public static List<String> getWeekDay(String date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(format.parse(date));
		} catch (java.text.ParseException e) {
			throw new IllegalArgumentException(date, e);
		}
		cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
		List<String> days = new ArrayList<String>();
		for (int i = 0; i < 7; i++) {
			days.add(format.format(cal.getTime()));
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return days;
	}

	/**
	 * @param month 1 for January up to 12 for December
	 */
	public static String getEnglishMonth(int month) {
		return MONTHS[month - 1];
	}

	public static String DateToString(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
	}

	/**
	 * Comma-separated image URLs as a list.
	 */
	public static List<String> StringToStringlist(String urls) {
		List<String> list = new ArrayList<String>();
		if (!TextUtils.isEmpty(urls)) {
			for (String url : urls.split(",")) {
				if (url.trim().length() > 0) {
					list.add(url.trim());
				}
			}
		}
		return list;
	}

	/**
	 * Comma-separated English nutrient keys as Chinese names joined by "、"; an unknown key stays
	 * as it is.
	 */
	public static String dealwithE_to_C(String keys) {
		StringBuilder names = new StringBuilder();
		for (String key : keys.split(",")) {
			key = key.trim();
			if (key.length() == 0) {
				continue;
			}
			if (names.length() > 0) {
				names.append("、");
			}
			String name = NUTRIENTS.get(key);
			names.append(name != null ? name : key);
		}
		return names.toString();
	}

	/**
	 * Sets the view's height to the screen width divided by ratio.
	 */
	public static void setHalfScreen_Height(Context context, View view, float ratio) {
		int width = context.getResources().getDisplayMetrics().widthPixels;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = (int) (width / ratio);
		view.setLayoutParams(params);
	}

	/**
	 * Switches both fields between hidden and shown password text; the icon is selected while
	 * the text is shown.
	 */
	public static void isShowpassword(EditText newField, EditText oldField, ImageView icon) {
		boolean shown = !icon.isSelected();
		for (EditText field : new EditText[]{newField, oldField}) {
			field.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance()
					: PasswordTransformationMethod.getInstance());
			field.setSelection(field.getText().length());
		}
		icon.setSelected(shown);
	}

	public static byte[] readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toByteArray();
	}

	public static Bitmap decodeImg(byte[] data) {
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * Saves the bitmap as a JPEG named name + ".jpg" on external storage and returns the file.
	 */
	public static File saveFileFile(Bitmap bitmap, String name) throws IOException {
		File file = new File(Environment.getExternalStorageDirectory(), name + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} finally {
			out.close();
		}
		return file;
	}
}
