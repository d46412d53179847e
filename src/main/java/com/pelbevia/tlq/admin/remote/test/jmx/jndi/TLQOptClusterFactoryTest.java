/*
 * Tests the cluster-factory operations from the inherited tlqFac by listing, reading, updating,
 * adding and deleting entries in a live configuration. Each test gets its own operation object and
 * passes it to the inherited setResourceType before making any other call. The static objName
 * carries a name from the list test to the get and set tests. The delete test removes the entry
 * the add test created, so these tests rely on running in that order.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.ClusterFactory;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiClusterFactory;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClusterFactoryTest  extends TLQApiTestCase{
	/**
	 * Default name used until the list test replaces it; it is static so the value outlives the
	 * separate test instance JUnit builds for each method.
	 */
	static String objName ="clusterFactoryName";
	public final void testGetClusterFactoryList() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		Map list = opt.getClusterFactoryList();
		assertTrue("Error", list.size() > 0);
		// Takes whichever key the map yields first, for the get and set tests to look up.
		objName = (String)list.keySet().toArray()[0];
	}	
	
	public final void testGetClusterFactory() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		ClusterFactory obj = opt.getClusterFactory(objName);
		assertTrue("Error", obj.getClusterFactoryName().getValue().equals(objName));
	}	
		
	public final void testSetClusterFactory() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		
		// Two separate reads of one entry: obj1 is changed and written, while obj2 is left as read
		// for restoring later.
		ClusterFactory obj1 = opt.getClusterFactory(objName);
		ClusterFactory obj2 = opt.getClusterFactory(objName);
		
		obj1.setReference("settest");
		opt.setClusterFactory(obj1);
		
		obj1 = opt.getClusterFactory(objName);
		assertTrue("Error", obj1.getClusterFactoryName().getValue().equals("clusterFactoryName"));
		
		// Writes the unchanged copy back so the reference change does not carry over into other
		// tests.
		opt.setClusterFactory(obj2);		
	}	
		
	public final void testAddClusterFactory() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		ClusterFactory obj = new ClusterFactory();
		obj.setClusterFactoryName("clusterFactoryName1");
		obj.setReference("addtest");

		opt.addClusterFactory(obj);
		
		assertEquals(true, opt.isExistClusterFactory("clusterFactoryName1"));
	}	
	
	public final void testDeleteClusterFactory() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		
		opt.deleteClusterFactory("clusterFactoryName1");
		
		assertEquals(false, opt.isExistClusterFactory("clusterFactoryName1"));
	}	
	
	public static Test suite() {
		return new TestSuite(TLQOptClusterFactoryTest.class);
	}

}
