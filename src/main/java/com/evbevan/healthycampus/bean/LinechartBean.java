/*
 * Holds one line of a line chart: its name, the colours of the line, its point circles and their
 * holes, and the list of LinechartSubBean points it joins. Colours are kept as strings, so turning
 * them into colour values is left to the chart code.
 */
package com.evbevan.healthycampus.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LinechartBean implements Serializable {
	private String lineName;
	private String lineColor;
	private String circleColorHole;
	private String circleColor;

	/**
	 * Points of this line, one LinechartSubBean each; null until setLineXYdatas is called.
	 */
	private ArrayList<LinechartSubBean> lineXYdatas;

	public String getLineName() {
		return lineName;
	}

	public void setLineName(String lineName) {
		this.lineName = lineName;
	}

	public String getLineColor() {
		return lineColor;
	}

	public void setLineColor(String lineColor) {
		this.lineColor = lineColor;
	}

	public String getCircleColorHole() {
		return circleColorHole;
	}

	public void setCircleColorHole(String circleColorHole) {
		this.circleColorHole = circleColorHole;
	}

	public String getCircleColor() {
		return circleColor;
	}

	public void setCircleColor(String circleColor) {
		this.circleColor = circleColor;
	}

	public ArrayList<LinechartSubBean> getLineXYdatas() {
		return lineXYdatas;
	}

	public void setLineXYdatas(ArrayList<LinechartSubBean> lineXYdatas) {
		this.lineXYdatas = lineXYdatas;
	}

}
