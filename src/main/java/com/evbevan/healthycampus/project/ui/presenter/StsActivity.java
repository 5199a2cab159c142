/*
 * Base activity for the presenter screens that adds small helpers. They log under one debug tag,
 * show short toasts on this activity, and check whether a network is active and available.
 */
package com.evbevan.healthycampus.project.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class StsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showLog(String s) {
        Log.d("boy_log", s);
    }

    public void showToast(String message) {
        Toast.makeText(StsActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when the connectivity service exists and an active network reports itself
     * available. If there is no active network, it returns false.
     */
    public boolean isNetworkConnected(Context context) {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                // Inside this branch isAvailable is already true, so result becomes true.
                result = networkInfo.isAvailable();
            }
        }
        return result;
    }
}
