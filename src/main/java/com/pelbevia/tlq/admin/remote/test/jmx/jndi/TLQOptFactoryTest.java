/*
 * Tests connection-factory operations from the inherited tlqFac by listing, reading, updating,
 * adding and deleting factories. Each test configures its operation object with the inherited
 * setResourceType first. The static objName has no default, so the get and set tests need the list
 * test to have run first. The delete test removes the factory the add test created.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.Factory;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptFactory;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptFactoryTest  extends TLQApiTestCase{
	static String objName;
	public final void testGetFactoryList() throws Exception {
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		Map list = opt.getFactoryList();
		assertTrue("Error", list.size() > 0);
		// Stores the first key of the factory map for the later lookups.
		objName = (String)list.keySet().toArray()[0];
	}	
	
	public final void testGetFactory() throws Exception {
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		Factory obj = opt.getFactory(objName);
		assertTrue("Error", obj.getFacName().getValue().equals(objName));
	}	
		
	public final void testSetFactory() throws Exception {
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		Factory obj = opt.getFactory(objName);
		Factory obj1 = opt.getFactory(objName);
		// Sets an acknowledge timeout of 1000, writes it, and reads it back as an int through
		// valueToInt to compare.
		obj.setTmqiAckTimeout(1000);
		opt.setFactory(obj);
		obj = opt.getFactory(objName);
		
		assertTrue("Error", obj.getTmqiAckTimeout().valueToInt()==1000);
		

		// Writes back the copy read before the change so the timeout is restored.
		opt.setFactory(obj1);				
	}			
	
	public final void testAddFactory() throws Exception {
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		Factory obj = new Factory();
		// Only the name is set before adding, and the delete test uses the same name.
		obj.setFacName("TestFac2");

		opt.addFactory(obj);
		
		assertEquals(true, opt.isExistFactory("TestFac2"));
	}	
	
	public final void testDeleteFactory() throws Exception {
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		opt.deleteFactory("TestFac2");
		
		assertEquals(false, opt.isExistFactory("TestFac2"));
	}	
	
	public static Test suite() {
		return new TestSuite(TLQOptFactoryTest.class);
	}

}
