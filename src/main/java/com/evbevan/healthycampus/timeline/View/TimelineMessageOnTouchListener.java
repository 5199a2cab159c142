/*
 * Callback taking an int index, set on the presenter by TimelineGridViewPager.
 */
package com.evbevan.healthycampus.timeline.View;

public interface TimelineMessageOnTouchListener {
	/*
	*
	* 返回当前滑动的位置
	* ontouch_index
	* */
	public void onTochListener(int ontouch_index);
}
