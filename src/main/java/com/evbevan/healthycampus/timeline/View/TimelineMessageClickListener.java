/*
 * Callback that receives the MessageBean of a clicked timeline message.
 */
package com.evbevan.healthycampus.timeline.View;

import com.evbevan.healthycampus.bean.MessageBean;

public interface TimelineMessageClickListener {
	public void clickOnMessage(MessageBean message);
}
