/*
 * Holds an integer value for the PList model and accepts it either boxed or as text.
 */
package com.evbevan.healthycampus.project.ui.utils.domain;

public class Integer extends PListObject implements IPListSimpleObject<java.lang.Integer> {
	private static final long serialVersionUID = -5952071046933925529L;

	protected java.lang.Integer intgr;
	
	public Integer() {
		setType(PListObjectType.INTEGER);
	}

	@Override
	public java.lang.Integer getValue() {
		return intgr;
	}

	@Override
	public void setValue(java.lang.Integer val) {
		this.intgr = val;
	}

	@Override
	public void setValue(java.lang.String val) {
		// Surrounding whitespace is trimmed first, so " 42 " gives 42; null input throws
		// NullPointerException and non-numeric text throws NumberFormatException.
		this.intgr = new java.lang.Integer(java.lang.Integer.parseInt(val.trim()));
	}

}
