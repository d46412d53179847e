package com.pelbevia.tlq.admin.remote.test.api.jndi;

import com.pelbevia.tlq.admin.conf.jndi.JndiQueue;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiQueue;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * JNDI队列配置
 */
public class TLQOptJndiQueueTest extends TLQApiTestCase {
	//JNDI名称，后面可能会被修改
	static String objName;
	
	/**
	 * Function: 获得所有JNDI队列信息
	 */
	public final void testGetJndiQueueList() throws Exception {	
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);
		Map list = opt.getJndiQueueList();		
		assertTrue("Error", list.size() > 0);		
		// The static field carries the chosen name to the later tests. It stays null until this
		// test has run.
		objName = (String)list.keySet().toArray()[0];
	}
	
	/**
	 * Function: 获得特定名称的JNDI队列 信息
	 */
	public final void testGetJndiQueue() throws Exception {
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);
		JndiQueue obj = opt.getJndiQueue(objName);
		assertTrue("Error", obj.getJndiQueueName().getValue().equals(objName));
	}
	
	/**
	 * Function: 修改JNDI队列 
	 */
	public final void testSetJndiQueue() throws Exception {
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);
		JndiQueue obj = opt.getJndiQueue(objName);
		// Kept unchanged so the original target queue can be restored at the end.
		JndiQueue obj1 = opt.getJndiQueue(objName);
		obj.setTlqQueueName(lqTestName);
		opt.setJndiQueue(obj);	
		
		obj = opt.getJndiQueue(objName);
		
		assertTrue("Error", obj.getTlqQueueName().getValue().equals(lqTestName));
		
		opt.setJndiQueue(obj1);
	}
	
	
	/**
	 * Function: 添加新的JNDI队列
	 */
	public final void testAddJndiQueue() throws Exception {
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);
		JndiQueue obj = new JndiQueue();
		
		obj.setJndiQueueName("TestJndiQue2");
		// The new JNDI entry points at the same inherited test queue that the set test uses.
		obj.setTlqQueueName(lqTestName);
		
		opt.addJndiQueue(obj);	
		
		assertEquals(true, opt.isExistJndiQueue("TestJndiQue2"));
	}
	
	/**
	 * Function: 删除特定的JNDI队列 
	 */
	public final void testDeleteJndiQueue() throws Exception {
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);
		
		// Removes "TestJndiQue2" created by the add test, which therefore has to run before this
		// one.
		opt.deleteJndiQueue("TestJndiQue2");
		assertEquals(false, opt.isExistJndiQueue("TestJndiQue2"));
	}
	
	
	public static Test suite() {
		return new TestSuite(TLQOptJndiQueueTest.class);
	}
}
