package com.evbevan.healthycampus.project.ui.utils;

/**
 * A StringBuilder holder whose builder can be replaced by an empty one.
 */
public class Stringer {
	private StringBuilder builder = new StringBuilder();

	public StringBuilder getBuilder() {
		return builder;
	}

	public StringBuilder newBuilder() {
		builder = new StringBuilder();
		return builder;
	}
}
