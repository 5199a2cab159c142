/*
 * Builds modal dialogs from layout resources and configures an MPAndroidChart LineChart. Each
 * dialog method inflates its own layout, fills the title and message, and wires buttons that
 * dismiss the dialog before calling an optional listener. It then attaches the layout, stretches
 * it to a fixed fraction of the screen width and shows the dialog. setChartView turns each bean's
 * points into chart entries, wraps each series in a coloured data set, styles the axes, installs
 * MyRender as the renderer and hands over the data.
 */
package com.evbevan.healthycampus.project.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.LinechartBean;
import com.evbevan.healthycampus.bean.LinechartSubBean;
import com.evbevan.healthycampus.customcontrol.MyRender;

import java.util.ArrayList;
import java.util.List;

public class ViewUtil {

	/**
	 * 显示两个按钮选择对话框没有返回按钮
	 * @param context
	 * @param title
	 * @param message
	 * @param sureMessage
	 * @param listener
	 */
	public static void showTwoButtonDialogNo(final Activity context,Boolean isCenter, String title,
			String message, String sureMessage,String sureMessage2,final View.OnClickListener listener,final View.OnClickListener listener2) {
		final Dialog dialog = new Dialog(context, R.style.dialog_one);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_two_button, null);
		TextView titlet = (TextView) layout
				.findViewById(R.id.dialog_two_button_tv_title);
		TextView messt = (TextView) layout
				.findViewById(R.id.dialog_two_button_tv_context);
		TextView button = (TextView) layout
				.findViewById(R.id.dialog_two_button_btn_one);
		TextView button2 = (TextView) layout
				.findViewById(R.id.dialog_two_button_btn_two);
		// A null title hides the title view entirely; otherwise the title gets 5px of bottom
		// padding to separate it from the message.
		if (title == null) {
			titlet.setVisibility(View.GONE);
			messt.setText(message);
		} else {
			titlet.setPadding(0, 0, 0, 5);
			titlet.setText(title);
			messt.setText(message);
		}
		// isCenter is a boxed Boolean that is unboxed here, so passing null throws a
		// NullPointerException.
		if (isCenter) {
			messt.setGravity(Gravity.CENTER_HORIZONTAL);
		}

		button.setText(sureMessage);
		button2.setText(sureMessage2);

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					// The listener always receives a null View, so callers must not rely on the
					// argument.
					listener.onClick(null);
				}
			}
		});

		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener2 != null) {
					listener2.onClick(null);
				}
			}
		});
		// With both outside touches and the back key disabled, only the two buttons can close this
		// dialog, so one of the listeners is always the exit path.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		// Layout params are read only after setContentView, because the inflated layout had no
		// parent and gets its params when it is attached; reading them earlier would give null.
		ViewGroup.LayoutParams para = layout.getLayoutParams();
		// The width is 80% of the display width, truncated: a 1080px display gives 864px.
		para.width = (int) (context.getWindowManager().getDefaultDisplay()
				.getWidth() * 0.8);
		layout.setLayoutParams(para);
		dialog.show();

	}


    /**
     * 绘制图表
     * @param lineChart
     */
    public static void setChartView(LineChart lineChart,String description,List<LinechartBean> lineDates,ArrayList<String> xVals,float yMax,float yMin){

        // A null list leaves the chart untouched, with no data and no style changes.
        if (lineDates!=null){
            ArrayList<ArrayList<Entry>> linechartdatelist = new ArrayList<ArrayList<Entry>>();
            for (int i=0;i<lineDates.size();i++){
                ArrayList<Entry> valsComp1 = new ArrayList<Entry>();
                for (int j=0;j<lineDates.get(i).getLineXYdatas().size();j++){

                    Log.d("boy","showfloatData==>>"+lineDates.get(i).getLineXYdatas().get(j).getyPoint());
                    // Entry takes the y value first and the x index second; the tag is converted
                    // with Integer.valueOf and stored as the entry's attached data.
                    Entry entry = new Entry(lineDates.get(i).getLineXYdatas().get(j).getyPoint(),lineDates.get(i).getLineXYdatas().get(j).getxPint(),
                            Integer.valueOf(lineDates.get(i).getLineXYdatas().get(j).getTag()));
                    valsComp1.add(entry);

                }
                // Inserting at index i appends, since the list always has exactly i series at this
                // point, so series indexes stay aligned with lineDates.
                linechartdatelist.add(i,valsComp1);
            }



            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            for (int i=0;i<linechartdatelist.size();i++){

                // The null label means the series carries no name.
                LineDataSet Comp1 = new LineDataSet(linechartdatelist.get(i), null);
                Comp1.setCircleColor(Color.WHITE);
                Comp1.setCircleColorHole(Color.parseColor("#77E0A5"));
                // The bean colour is hex without a leading '#', e.g. "FF5722" becomes "#FF5722"; a
                // malformed value makes parseColor throw IllegalArgumentException.
                Comp1.setColor(Color.parseColor("#"+lineDates.get(i).getLineColor()));
                dataSets.add(Comp1);
            }


            // xVals supplies the labels for the x indexes stored in the entries, so it should
            // cover the largest index used.
            LineData data = new LineData(xVals, dataSets);
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.BLACK);
            xAxis.setTextSize(10f);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(false);

            YAxis yAxisLeft = lineChart.getAxisLeft();
            YAxis yAxisRight = lineChart.getAxisRight();
            yAxisLeft.setTextColor(Color.BLACK);// left y-axis
            // The left axis uses the fixed range from yMin to yMax rather than scaling to the
            // data.
            yAxisLeft.setAxisMaxValue(yMax);
            yAxisLeft.setAxisMinValue(yMin);
            yAxisLeft.setDrawGridLines(false);
            yAxisLeft.setDrawLimitLinesBehindData(true);
            yAxisRight.setEnabled(false);
            ChartAnimator chartAnimator = new ChartAnimator();
            ViewPortHandler viewPortHandler = new ViewPortHandler();
            // MyRender is built from the chart's own animator and viewport handler, so it draws
            // with the chart's current animation and sizing state.
            MyRender myRender = new MyRender(lineChart,
                    lineChart.getAnimator(), lineChart.getViewPortHandler());
            lineChart.setPinchZoom(false);
            lineChart.setDoubleTapToZoomEnabled(false);
            lineChart.setDragEnabled(false);
            // The custom renderer is installed before setData so the first draw already uses it.
            lineChart.setRenderer(myRender);
            lineChart.setDescription(description);
            lineChart.setData(data);
            // invalidate forces a redraw with the new data and settings.
            lineChart.invalidate();
        }
    }

	/**
	 * 显示两个按钮选择对话框无返回按钮
	 *
	 * @param context
	 * @param title
	 * @param message
	 * @param sureMessage
	 * @param listener
	 */
	public static void showTwoButtonDialog_campus(final Activity context,Boolean isCenter, String title,
											String message, String sureMessage,String sureMessage2,final View.OnClickListener listener,final View.OnClickListener listener2) {
		// The steps match showTwoButtonDialogNo but use the dialog_campus layout, which must
		// contain views with the same ids.
		final Dialog dialog = new Dialog(context, R.style.dialog_one);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_campus, null);
		TextView titlet = (TextView) layout
				.findViewById(R.id.dialog_two_button_tv_title);
		TextView messt = (TextView) layout
				.findViewById(R.id.dialog_two_button_tv_context);
		TextView button = (TextView) layout
				.findViewById(R.id.dialog_two_button_btn_one);
		TextView button2 = (TextView) layout
				.findViewById(R.id.dialog_two_button_btn_two);
		if (title == null) {
			titlet.setVisibility(View.GONE);
			messt.setText(message);
		} else {
			titlet.setPadding(0, 0, 0, 5);
			titlet.setText(title);
			messt.setText(message);
		}
		if (isCenter) {
			messt.setGravity(Gravity.CENTER_HORIZONTAL);
		}

		button.setText(sureMessage);
		button2.setText(sureMessage2);

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(null);
				}
			}
		});

		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener2 != null) {
					listener2.onClick(null);
				}
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		ViewGroup.LayoutParams para = layout.getLayoutParams();
		para.width = (int) (context.getWindowManager().getDefaultDisplay()
				.getWidth() * 0.8);
		layout.setLayoutParams(para);
		dialog.show();


	}

	/**
	 * 显示一个按钮对话框
	 * 
	 * @param activity
	 * @param title
	 * @param message
	 * @param sureMessage
	 * @param listener
	 */
	public static void showOneButtonDialog(final Activity activity,
			Boolean isCenter, String title, String message,
			String sureMessage, final View.OnClickListener listener) {
		// The single-button variant uses its own layout and ids.
		final Dialog dialog = new Dialog(activity, R.style.dialog_one);
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.dialog_one_button, null);
		TextView titlet = (TextView) layout
				.findViewById(R.id.dialog_one_button_tv_title);
		TextView messt = (TextView) layout
				.findViewById(R.id.dialog_one_button_tv_context);
		TextView button = (TextView) layout
				.findViewById(R.id.dialog_one_button_btn_one);

		if (title == null) {
			titlet.setVisibility(View.GONE);
			messt.setText(message);
		} else {
			titlet.setPadding(0, 0, 0, 5);
			titlet.setText(title);
			messt.setText(message);
		}
		if (isCenter) {
			messt.setGravity(Gravity.CENTER_HORIZONTAL);
		}

		messt.setText(message);
		button.setText(sureMessage);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(null);
				}
			}
		});

		// setCancelable is not called, so the back key can still dismiss this dialog without
		// invoking the listener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout);
		ViewGroup.LayoutParams para = layout.getLayoutParams();
		// This dialog is narrower, at 70% of the display width: 1080px gives 756px.
		para.width = (int) (activity.getWindowManager().getDefaultDisplay()
				.getWidth() * 0.7);
		layout.setLayoutParams(para);
		dialog.show();

	}
}
