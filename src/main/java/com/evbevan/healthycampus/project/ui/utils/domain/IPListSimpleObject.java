/*
 * A typed value holder that can also be set from its text form.
 */
package com.evbevan.healthycampus.project.ui.utils.domain;

public interface IPListSimpleObject<E> {
	public E getValue();
	public void setValue(E val);
	public void setValue(java.lang.String val);
}
