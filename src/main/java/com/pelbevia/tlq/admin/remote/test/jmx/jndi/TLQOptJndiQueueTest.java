/*
 * Tests JNDI queue operations from the inherited tlqFac by listing, reading, updating, adding and
 * deleting queue bindings. Each test configures its operation object through the inherited
 * setResourceType before using it. objName has no default, so the get and set tests depend on the
 * list test setting it first. The queue added as TestJndiQue2 is the one the delete test removes.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.JndiQueue;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiQueue;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJndiQueueTest  extends TLQApiTestCase{
	static String objName;
	
	public final void testGetJndiQueueList() throws Exception {
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);
		
		Map list = opt.getJndiQueueList();
		assertTrue("Error", list.size() > 0);
		// Keeps the first JNDI queue name from the map for later tests.
		objName = (String)list.keySet().toArray()[0];
	}	
	
	public final void testGetJndiQueue() throws Exception {
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);

		JndiQueue obj = opt.getJndiQueue(objName);
		assertTrue("Error", obj.getJndiQueueName().getValue().equals(objName));
	}	
		
	public final void testSetJndiQueue() throws Exception {
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);
		
		JndiQueue obj1 = opt.getJndiQueue(objName);
		JndiQueue obj2 = opt.getJndiQueue(objName);
		// Points the binding at the inherited lqTestName queue, then checks that the stored
		// binding now names it.
		obj1.setTlqQueueName(lqTestName);
		opt.setJndiQueue(obj1);
		
		obj1 = opt.getJndiQueue(objName);
		assertTrue("Error", obj1.getTlqQueueName().getValue().equals(lqTestName));
		
		// Puts back the copy read before the change.
		opt.setJndiQueue(obj2);		
	}			
	
	public final void testAddJndiQueue() throws Exception {
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);
		JndiQueue obj = new JndiQueue();
		obj.setJndiQueueName("TestJndiQue2");
		// The new binding also targets lqTestName, so that queue has to exist in the configuration
		// under test.
		obj.setTlqQueueName(lqTestName);

		opt.addJndiQueue(obj);
		
		assertEquals(true, opt.isExistJndiQueue("TestJndiQue2"));
	}	
	
	public final void testDeleteJndiQueue() throws Exception {
		TLQOptJndiQueue opt = tlqFac.getTLQOptJndiQueue();
		this.setResourceType(opt);
		opt.deleteJndiQueue("TestJndiQue2");
		
		assertEquals(false, opt.isExistJndiQueue("TestJndiQue2"));
	}	
	
	public static Test suite() {
		return new TestSuite(TLQOptJndiQueueTest.class);
	}

}
