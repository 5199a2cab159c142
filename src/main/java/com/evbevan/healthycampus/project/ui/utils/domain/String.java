/*
 * Holds a string value for the PList model in a Stringer.
 */
package com.evbevan.healthycampus.project.ui.utils.domain;

import com.evbevan.healthycampus.project.ui.utils.Stringer;

public class String extends PListObject implements IPListSimpleObject<java.lang.String> {
	private static final long serialVersionUID = -8134261357175236382L;

	protected Stringer str;
	
	public String() {
		setType(PListObjectType.STRING);
		str = new Stringer();
	}

	@Override
	public java.lang.String getValue() {
		return str.getBuilder().toString();
	}

	@Override
	public void setValue(java.lang.String val) {
		// The value goes into the builder that newBuilder returns, and getValue reads getBuilder
		// back as text.
		str.newBuilder().append(val);
	}

}
