/*
 * Reads the single JNDI system settings object from the inherited tlqFac and checks its factory
 * maximum. It writes a new maximum, checks the result, then restores the original. No name lookup
 * is involved, and the object is configured through the inherited setResourceType first.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.JndiSystem;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiSystem;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJndiSystemTest  extends TLQApiTestCase{
	

	
	
	public final void testGetJndiSystem() throws Exception {
		TLQOptJndiSystem opt = tlqFac.getTLQOptJndiSystem();
		this.setResourceType(opt);

		JndiSystem obj = opt.getJndiSystem();
		String name = obj.getFactoryMaxNum().getValue();
		// Expects the stored maximum to start at 10.
		assertTrue("Error", "10".equals(name));
	}	
			
	public final void testSetJndiSystem() throws Exception {
		TLQOptJndiSystem opt = tlqFac.getTLQOptJndiSystem();
		this.setResourceType(opt);
		
		JndiSystem obj1 = opt.getJndiSystem();
		JndiSystem obj2 = opt.getJndiSystem();
		obj1.setFactoryMaxNum(20);
		opt.setJndiSystem(obj1);
		
		obj1 = opt.getJndiSystem();
		String name = obj1.getFactoryMaxNum().getValue();
		
		// When the resource type is 'M', the test expects the read-back to remain 10 after writing
		// 20; for any other type it expects 20.
		if ('M'== opt.getResourceType()){
			assertTrue("Error", "10".equals(name));
		}else{
			assertTrue("Error", "20".equals(name));
		}

		// Restores the settings read before the change.
		opt.setJndiSystem(obj2);		
	}			
	

	public static Test suite() {
		return new TestSuite(TLQOptJndiSystemTest.class);
	}

}
