/*
 * Holds a plist dict as a map from key text to the parsed child object. The constructor marks its
 * type DICT, and putConfig replaces any earlier value under the same key.
 */
package com.evbevan.healthycampus.project.ui.utils.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * A PList &lt;dict&gt;: each &lt;key&gt; maps to the element after it.
 */
public class Dict extends PListObject {
	private static final long serialVersionUID = -556589348083152733L;

	protected Map<java.lang.String, PListObject> configMap = new HashMap<java.lang.String, PListObject>();

	public Dict() {
		setType(PListObjectType.DICT);
	}

	public Map<java.lang.String, PListObject> getConfigMap() {
		return configMap;
	}

	public void putConfig(java.lang.String key, PListObject value) {
		configMap.put(key, value);
	}
}
