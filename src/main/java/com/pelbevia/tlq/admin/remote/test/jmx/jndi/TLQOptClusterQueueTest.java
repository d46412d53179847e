/*
 * Tests the JNDI cluster-queue operations from the inherited tlqFac by listing, reading, updating,
 * adding and deleting entries in a live configuration. Each test configures its operation object
 * through the inherited setResourceType first. Entries are keyed by JNDI name, which objName
 * passes from the list test to the get and set tests. The delete test expects the entry made by
 * the add test.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.ClusterQueue;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiClusterQueue;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClusterQueueTest  extends TLQApiTestCase{
	/**
	 * Default JNDI name until the list test overwrites it; static so the value is shared across
	 * test instances.
	 */
	static String objName ="JndiClusterQueueName";
	
	public final void testGetClusterQueueList() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		
		Map list = opt.getClusterQueueList();
		assertTrue("Error", list.size() > 0);
		objName = (String)list.keySet().toArray()[0];
	}	
	
	public final void testGetClusterQueue() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		ClusterQueue obj = opt.getClusterQueue(objName);
		
		assertTrue("Error", obj.getJndiClusterQueueName().getValue().equals(objName));
	}	
		
	public final void testSetClusterQueue() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		
		ClusterQueue obj1 = opt.getClusterQueue(objName);
		ClusterQueue obj2 = opt.getClusterQueue(objName);
		// Both the cluster queue name and the reference change on obj1, but the JNDI name used as
		// the key does not.
		obj1.setClusterQueueName("settest");
		obj1.setReference("aa");
		opt.setClusterQueue(obj1);
		
		obj1 = opt.getClusterQueue(objName);
		
		// Compares with the literal default, not objName, so it passes only while objName still
		// holds that default or the same text.
		assertTrue("Error", obj1.getJndiClusterQueueName().getValue().equals("JndiClusterQueueName"));	
		// Restores the values read before the change.
		opt.setClusterQueue(obj2);		
	}
		
	public final void testAddClusterQueue() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		ClusterQueue obj = new ClusterQueue();
		// The add test stores this JNDI name, and the delete test removes the same name.
		obj.setJndiClusterQueueName("addJndiClusterQueueName");
		obj.setClusterQueueName("addtest");

		opt.addClusterQueue(obj);
		
		assertEquals(true, opt.isExistClusterQueue("addJndiClusterQueueName"));
	}	
	
	public final void testDeleteClusterQueue() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		
		opt.deleteClusterQueue("addJndiClusterQueueName");
		
		assertEquals(false, opt.isExistClusterQueue("addJndiClusterQueueName"));
	}	
	
	public static Test suite() {
		return new TestSuite(TLQOptClusterQueueTest.class);
	}

}
