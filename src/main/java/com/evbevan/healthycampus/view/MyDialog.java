/*
 * Wraps an Android Dialog that holds a text field with a live length counter and two buttons,
 * passing the entered text to one Dialogcallback. The constructor sets the dialog layout, caps
 * input with a LengthFilter of maxLenth, attaches the counter watcher and picks the hint from
 * Contents.USER_TYPE. setDialogCallback must be called before either button is clicked, because
 * both handlers call the callback directly.
 */
package com.evbevan.healthycampus.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.project.ui.utils.Contents;

public class MyDialog {
	Context context;
	Dialog dialog;
	EditText editText;
	Button sure, cance;
	TextView tv_lenth;

	public MyDialog(Context context, int maxLenth) {
		this.context = context;
		// The watcher field is created before the constructor body runs, but it reads maxLenth
		// only when text changes, which is after this assignment.
		this.maxLenth = maxLenth;
		dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.dialog);

		sure = (Button) dialog.findViewById(R.id.button1);
		cance = (Button) dialog.findViewById(R.id.button2);
		editText = (EditText) dialog.findViewById(R.id.editText1);
		tv_lenth = (TextView) dialog.findViewById(R.id.tv_lenth);
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLenth) });
		editText.addTextChangedListener(watcher);
		if ("6".equals(Contents.USER_TYPE)) {
			editText.setHint("请填写您的答案");
		} else {
			editText.setHint("请填写您的问题");
		}

		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirm reports the text and then dismisses; cancel below reports the text but
				// leaves the dialog open.
				dialogcallback.dialogdo(editText.getText().toString());
				dismiss();
			}
		});
		cance.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogcallback.dialogcance(editText.getText().toString());
			}
		});
	}

	Dialogcallback dialogcallback;
	private int maxLenth;

	public void setDialogCallback(Dialogcallback dialogcallback) {
		this.dialogcallback = dialogcallback;
	}

	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Shows the current length against the cap, for example "12/50" for 12 characters with
			// maxLenth 50, and resets the color on every change.
			tv_lenth.setText(s.length() + "/" + maxLenth);
			tv_lenth.setTextColor(Color.parseColor("#cccccc"));
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() > maxLenth) {
				tv_lenth.setText("您已超出了字数限制");
				tv_lenth.setTextColor(Color.RED);
			}
		}
	};

	public void setContent(String text) {
		editText.setText(text);
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void show() {
		// show clears the field, so text passed to setContent beforehand is lost; call setContent
		// after show.
		editText.setText("");
		dialog.show();
	}

	public void hide() {
		// hide keeps the dialog for reuse, while dismiss removes its window.
		dialog.hide();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public interface Dialogcallback {
		void dialogcance(String comment);

		void dialogdo(String comment);
	}
}
