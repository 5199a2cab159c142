/*
 * Holds the layout and paging settings a timeline presenter copies in at init: grid columns and
 * rows, the first and later page sizes, and the sort flag. Each setting has a default and a plain
 * getter and setter, with no validation.
 */
package com.evbevan.healthycampus.timeline.Bean;

public class TimelineParamsBean {
	
	private int numColumns = 4;
	private boolean isRefreshable = true;
	private boolean isInfiniteable = true;
	/**
	 * The presenter sends this as the request page size and divides the cached count by it to get
	 * the page number, so it must not be zero.
	 */
	private int firstNRows = 20;
	private int nextNRows = 20;
	private int offsetX = 0; 
	private int offsetY = 0;
	private int numRows = 1;
	/**
	 * The presenter passes this unchanged as the inverted argument when it loads cached messages.
	 */
	private boolean isAsc = true;
	
	
	
	public boolean isAsc() {
		return isAsc;
	}
	public void setAsc(boolean isAsc) {
		this.isAsc = isAsc;
	}
	public int getNumColumns() {
		return numColumns;
	}
	public void setNumColumns(int numColumns) {
		this.numColumns = numColumns;
	}
	public boolean getIsRefreshable() {
		return isRefreshable;
	}
	public void setIsRefreshable(boolean isRefreshable) {
		this.isRefreshable = isRefreshable;
	}
	public boolean getIsInfiniteable() {
		return isInfiniteable;
	}
	public void setIsInfiniteable(boolean isInfiniteable) {
		this.isInfiniteable = isInfiniteable;
	}
	public int getFirstNRows() {
		return firstNRows;
	}
	public void setFirstNRows(int firstNRows) {
		this.firstNRows = firstNRows;
	}
	public int getNextNRows() {
		return nextNRows;
	}
	public void setNextNRows(int nextNRows) {
		this.nextNRows = nextNRows;
	}
	public int getOffsetX() {
		return offsetX;
	}
	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}
	public int getOffsetY() {
		return offsetY;
	}
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}
	public int getNumRows() {
		return numRows;
	}
	public void setNumRows(int numRows) {
		this.numRows = numRows;
	}
	
	

}
