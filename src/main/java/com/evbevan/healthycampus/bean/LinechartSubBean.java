/*
 * Holds one chart point: a float y value, an int x value and an int tag, each read and written
 * through plain accessors.
 */
package com.evbevan.healthycampus.bean;

import java.io.Serializable;

public class LinechartSubBean implements Serializable {

	private float yPoint;
	/*
	 * 横坐标
	 * */
	private int xPint; 
	private int tag;

	public float getyPoint() {
		return yPoint;
	}

	public void setyPoint(float yPoint) {
		this.yPoint = yPoint;
	}

	public int getxPint() {
		return xPint;
	}

	public void setxPpint(int xPint) {
		this.xPint = xPint;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

}
