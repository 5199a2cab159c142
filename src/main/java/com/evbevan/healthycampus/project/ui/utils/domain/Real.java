/*
 * Wraps a plist real as a Float. The String setter trims the text and parses it, so non-numeric
 * text throws NumberFormatException and null text throws too.
 */
package com.evbevan.healthycampus.project.ui.utils.domain;

/**
 * A PList &lt;real&gt;.
 */
public class Real extends PListObject implements IPListSimpleObject<Float> {
	private static final long serialVersionUID = 4204212372485380839L;

	protected Float real;

	public Real() {
		setType(PListObjectType.REAL);
	}

	@Override
	public Float getValue() {
		return real;
	}

	@Override
	public void setValue(Float val) {
		this.real = val;
	}

	@Override
	public void setValue(java.lang.String val) {
		this.real = Float.valueOf(val.trim());
	}
}
