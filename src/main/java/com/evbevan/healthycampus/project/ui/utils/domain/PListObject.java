/*
 * The PList base type carries only the PListObjectType tag that each subclass constructor sets,
 * and it is cloneable and serializable.
 */
package com.evbevan.healthycampus.project.ui.utils.domain;

import java.io.Serializable;

/**
 * Base class for all PList classes
 */
public class PListObject implements Cloneable, Serializable {
	private static final long serialVersionUID = -5258056855425643835L;

	private PListObjectType type;

	public PListObjectType getType() {
		return type;
	}

	public void setType(PListObjectType type) {
		this.type = type;
	}
}
