package com.pelbevia.tlq.admin.remote.test.api.jndi;

import com.pelbevia.tlq.admin.conf.jndi.JndiTopic;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiTopic;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Tests reading, changing, adding and deleting JNDI topic settings. Each change is undone or
 * removed by a later step.
 */
public class TLQOptJndiTopicTest extends TLQApiTestCase {
	//JNDI主题名，后面可能会被修改
	static String objName;
	
	/**
	 * Function: 获得所有JNDI主题信息
	 */
	public final void testGetJndiTopicList() throws Exception {	
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		Map list = opt.getJndiTopicList();		
		assertTrue("Error", list.size() > 0);		
		// The field is static so the name reaches the following tests. The size check guarantees a
		// first key.
		objName = (String)list.keySet().toArray()[0];
	}
	
	/**
	 * Function: 获得特定名称的JNDI主题信息
	 */
	public final void testGetJndiTopic() throws Exception {
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		JndiTopic obj = opt.getJndiTopic(objName);
		assertTrue("Error", obj.getJndiTopicName().getValue().equals(objName));
	}
	
	/**
	 * Function: 修改JNDI主题
	 */
	public final void testSetJndiTopic() throws Exception {
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		JndiTopic obj = opt.getJndiTopic(objName);
		// Untouched copy used to restore the original topic mapping.
		JndiTopic obj1 = opt.getJndiTopic(objName);
		obj.setTlqTopicName(topicTestName);
		opt.setJndiTopic(obj);	
		
		obj = opt.getJndiTopic(objName);
		
		assertTrue("Error", obj.getTlqTopicName().getValue().equals(topicTestName));
		
		opt.setJndiTopic(obj1);
	}
	
	
	/**
	 * Function: 添加新的JNDI主题
	 */
	public final void testAddJndiTopic() throws Exception {
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		JndiTopic obj = new JndiTopic();
		
		obj.setJndiTopicName("TestJndiTopic2");
		obj.setTlqTopicName(topicTestName);
		// Publishing uses a fixed system queue, while subscribing uses the inherited test queue.
		obj.setTlqPubQueueName("TLQ.SYS.BROKER.CONTROL");
		obj.setTlqSubQueueName(lqTestName);
		
		opt.addJndiTopic(obj);	
		
		assertEquals(true, opt.isExistJndiQueue("TestJndiTopic2"));
	}
	
	/**
	 * Function: 删除特定的JNDI主题
	 */
	public final void testDeleteJndiTopic() throws Exception {
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		
		// Removes "TestJndiTopic2" created by the add test, so that test has to run first.
		opt.deleteJndiTopic("TestJndiTopic2");
		assertEquals(false, opt.isExistJndiQueue("TestJndiTopic2"));
	}
	
	
	public static Test suite() {
		return new TestSuite(TLQOptJndiTopicTest.class);
	}
}
