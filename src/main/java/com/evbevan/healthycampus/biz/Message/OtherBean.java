package com.evbevan.healthycampus.biz.Message;

/**
 * One warning line of an epidemic report: title is the symptom key, text the count, rate the
 * warning level (1 yellow, 2 red).
 */
public class OtherBean {
	private String title;
	private String text;
	private int rate;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getTate() {
		return rate;
	}

	public void setTate(int rate) {
		this.rate = rate;
	}

}
