package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.biz.Message.MessageBiz;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.timeline.Biz.Timeline;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageCacheTest {

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void parsedMessageLoadsBackThroughTimeline() throws Exception {
		MessageBean parsed = MessageBiz.initMessageBeanWithJsonDic(new JSONObject(
				"{\"id\":501,\"type\":10,\"sub_type\":10,\"text\":\"孩子咳嗽怎么办？\",\"created_date\":1500000000,"
						+ "\"user\":{\"id\":1001,\"name\":\"张三\",\"grade\":\"3\",\"class\":\"2\"},"
						+ "\"sub_messages\":[{\"id\":502,\"type\":10,\"sub_type\":99,\"text\":\"多喝水\","
						+ "\"user\":{\"id\":1006,\"name\":\"李医生\"}}]}"));
		assertEquals(1, parsed.getSubMessages().size());

		Timeline timeline = new Timeline(MessageType.MESSAGE_TYPE_OPPORTUNITY, 10);
		timeline.loadAllMessages(false);

		assertEquals(1, timeline.count());
		MessageBean loaded = timeline.messageAtIndex(0);
		assertEquals("孩子咳嗽怎么办？", loaded.getText());
		assertEquals(1500000000L, loaded.getCreatedDate());
		assertEquals("张三", loaded.getUser().getName());
		MessageBean answer = loaded.getSubMessages().get(0);
		assertEquals("多喝水", answer.getText());
		assertEquals("李医生", answer.getUser().getName());
		assertNull(timeline.messageAtIndex(1));
	}
}
