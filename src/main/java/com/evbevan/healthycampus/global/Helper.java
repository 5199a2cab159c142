/*
 * Keeps one shared instance that owns at most one progress dialog, and also offers a plain alert
 * dialog and screen-size helpers. showProgressIndicator first dismisses any progress dialog still
 * showing, so callers pair it with hideProgressIndicator. Both dialog methods do nothing when
 * given a null Context.
 */
package com.evbevan.healthycampus.global;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;

/**
 * 全局工具：进度框、提示框和屏幕尺寸。Context 为 null 时不显示任何框。
 */
public class Helper {
    private static Helper instance;

    private ProgressDialog mProgressDialog;

    private Helper() {
    }

    /**
     * Created lazily; synchronized so that two threads calling at once get the same instance.
     */
    public static synchronized Helper getInstance() {
        if (instance == null) {
            instance = new Helper();
        }
        return instance;
    }

    /**
     * Only one progress dialog is kept: a new one replaces the one still showing.
     */
    public void showProgressIndicator(Context context, String title, String message) {
        if (context == null) {
            return;
        }
        hideProgressIndicator();
        mProgressDialog = ProgressDialog.show(context, title, message, true, false);
    }

    public void hideProgressIndicator() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so a later hide does nothing.
        mProgressDialog = null;
    }

    public void showDailog(Context context, String title, String message) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5, where a plain cast would give 4.
        return (int) (dpValue * scale + 0.5f);
    }
}
