/*
 * Callback handed the MessageBean of a clicked message item.
 */
package com.evbevan.healthycampus.timeline.View;

import com.evbevan.healthycampus.bean.MessageBean;

public interface TimelineMessageOnItemClickListener {

	public void clickOnMessage(MessageBean message);

}
