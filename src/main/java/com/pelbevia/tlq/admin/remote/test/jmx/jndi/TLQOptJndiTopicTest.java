/*
 * Tests JNDI topic operations from the inherited tlqFac by listing, reading, updating, adding and
 * deleting topic bindings. Each test configures its operation object through the inherited
 * setResourceType first. The static objName has no default and is filled by the list test for the
 * get and set tests. The delete test removes the TestJndiTopic2 binding the add test created.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.JndiTopic;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiTopic;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJndiTopicTest  extends TLQApiTestCase{
	static String objName;
	
	public final void testGetJndiTopicList() throws Exception {
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		Map list = opt.getJndiTopicList();
		assertTrue("Error", list.size() > 0);
		// Saves the first topic name from the map.
		objName = (String)list.keySet().toArray()[0];
	}	
	
	public final void testGetJndiTopic() throws Exception {
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		JndiTopic obj = opt.getJndiTopic(objName);
		assertTrue("Error", obj.getJndiTopicName().getValue().equals(objName));
	}	
		
	public final void testSetJndiTopic() throws Exception {
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		JndiTopic obj1 = opt.getJndiTopic(objName);
		JndiTopic obj2 = opt.getJndiTopic(objName);
		
		// Retargets the binding to the inherited topicTestName and expects that value when read
		// back.
		obj1.setTlqTopicName(topicTestName);
		opt.setJndiTopic(obj1);
		
		obj1 = opt.getJndiTopic(objName);
		assertTrue("Error", obj1.getTlqTopicName().getValue().equals(topicTestName));
		
		// Writes back the copy read before the change.
		opt.setJndiTopic(obj2);					
	}			
	
	public final void testAddJndiTopic() throws Exception {
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		JndiTopic obj = new JndiTopic();
		obj.setJndiTopicName("TestJndiTopic2");
		obj.setTlqTopicName(topicTestName);
		// The publish queue is a fixed system queue name, and the subscribe queue is the inherited
		// lqTestName.
		obj.setTlqPubQueueName("TLQ.SYS.BROKER.CONTROL");
		obj.setTlqSubQueueName(lqTestName);

		opt.addJndiTopic(obj);
		
		// Existence is checked through isExistJndiQueue with the topic binding's name.
		assertEquals(true, opt.isExistJndiQueue("TestJndiTopic2"));
	}	
		
	public final void testDeleteJndiTopic() throws Exception {
		TLQOptJndiTopic opt = tlqFac.getTLQOptJndiTopic();
		this.setResourceType(opt);
		opt.deleteJndiTopic("TestJndiTopic2");
		
		assertEquals(false, opt.isExistJndiQueue("TestJndiTopic2"));
	}	
	
	public static Test suite() {
		return new TestSuite(TLQOptJndiTopicTest.class);
	}

}
