package com.evbevan.healthycampus.project.ui.utils.domain;

/**
 * A parsed plist document; the root is the first element inside &lt;plist&gt;.
 */
public class PList {
	private PListObject root;

	public PListObject getRootElement() {
		return root;
	}

	public void setRootElement(PListObject root) {
		this.root = root;
	}
}
