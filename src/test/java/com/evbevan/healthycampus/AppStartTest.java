package com.evbevan.healthycampus;

import static org.junit.Assert.assertEquals;

import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.global.ServiceType;
import com.evbevan.healthycampus.global.TQApplication;
import com.evbevan.healthycampus.network.TQService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@BeforeClass
	public static void pointAtThisMachine() {
		System.setProperty("tq.serverRoot", "http://127.0.0.1:9/healthschool/api.php/");
	}

	@Test
	public void applicationStartFillsRoutesFromTheSetting() {
		assertEquals(TQApplication.class, RuntimeEnvironment.getApplication().getClass());
		assertEquals("http://127.0.0.1:9/healthschool/api.php/Login/login",
				TQService.getSiteServiceRoute(ServiceType.SERVICE_LOGIN));
		assertEquals("http://127.0.0.1:9/healthschool/api.php/Index/indexMenu",
				TQService.getMessageServiceRoute(MessageType.MESSAGE_TYPE_CATEGORY));
	}
}
