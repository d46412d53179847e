/*
 * Reads and writes the supervise broker's listen port remotely. The expected port is the text
 * portPre followed by "50"; the set test writes portPre plus "51", checks the read-back by
 * resource type, then writes the "50" port back and checks it again.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.node;

import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptSuperviseBroker;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptSuperviseBrokerTest extends TLQApiTestCase { 
  
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptSuperviseBroker#getSuperviseBroker()}.
	 */
	public final void testGetSuperviseBroker() throws Exception {
		TLQOptSuperviseBroker opt = tlqFac.getTLQOptSuperviseBroker();
		setResourceType(opt);
		SuperviseBroker obj=opt.getSuperviseBroker();

        // The comparison is on strings, so the port's getValue text must equal portPre + "50"
        // exactly.
        assertTrue("Error",obj.getListenPort().getValue().equals(new String(portPre + "50")));
	}
	
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptSuperviseBroker#setSuperviseBroker(com.pelbevia.tlq.admin.conf.SuperviseBroker)}.
	 */

	public final void testSetSuperviseBroker() throws Exception {
		TLQOptSuperviseBroker opt = tlqFac.getTLQOptSuperviseBroker();
		setResourceType(opt);
		SuperviseBroker obj=opt.getSuperviseBroker();
		
	
		obj.setListenPort(Integer.valueOf(new String(portPre + "51")));
		opt.setSuperviseBroker(obj);
		obj=opt.getSuperviseBroker();
		// Under 'M' the change must not show and the port stays at the "50" value; under any other
		// type the "51" value must be read back.
		if('M' == opt.getResourceType() )
			assertTrue("Error",obj.getListenPort().getValue().equals(new String(portPre + "50")));
		else 
			assertTrue("Error",obj.getListenPort().getValue().equals(new String(portPre + "51")));
		// Restores the "50" port so that testGetSuperviseBroker still passes afterwards.
		obj.setListenPort(Integer.valueOf(new String(portPre + "50")));
		opt.setSuperviseBroker(obj);
		obj=opt.getSuperviseBroker();
        assertTrue("Error",obj.getListenPort().getValue().equals(new String(portPre + "50")));
	
	}
	
	
    public static Test suite() {
        return new TestSuite(TLQOptSuperviseBrokerTest.class);
    }

	
}
