/*
 * Callback that receives a Timeline together with a TimelineAdapter in a single call.
 */
package com.evbevan.healthycampus.timeline.View;

import com.evbevan.healthycampus.timeline.Biz.Timeline;
import com.evbevan.healthycampus.timeline.adapter.TimelineAdapter;

public interface TimelineSuccessListener {
	public void timelineDidUpdate(Timeline timeline, TimelineAdapter adapter);
}
