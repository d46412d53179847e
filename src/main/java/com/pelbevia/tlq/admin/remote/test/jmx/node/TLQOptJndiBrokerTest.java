/*
 * Drives a JNDI broker through a remote admin object from the test factory: reading and changing
 * its settings, loading and starting it, stopping it normally or by abort, unloading it, and
 * deleting and re-adding it. State changes are checked by polling queryJndiBrokerState for the
 * strings "Working", "Stopped" or "OnlyFile" through waitWork and waitStop. The static gObj links
 * two tests: testSetJndiBroker fills it and testAddAndDeleteJndiBroker passes it back to
 * addJndiBroker, so the latter relies on the former having run earlier in the same class loader.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.node;

import com.pelbevia.tlq.admin.conf.JndiBroker;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJndiBrokerTest extends TLQApiTestCase { 
  
	
	/**
	 * Holds the broker settings read in testSetJndiBroker; it stays null until that test runs.
	 */
	static JndiBroker gObj = null;

	/**
	 * Polls the broker state once a second and returns only when it reads exactly "Working"; any
	 * other state, such as "Stopped", keeps it looping.
	 */
	private void waitWork() throws Exception{
		TLQOptJndiBroker opt = tlqFac.getTLQOptJndiBroker();
		String state;
		while(true){
			state = opt.queryJndiBrokerState();
			if(state.equals("Working"))
				break;
			Thread.sleep(1000L);
		}
			
	}
	/**
	 * Same polling loop as waitWork, but it ends only on "Stopped".
	 */
	private void waitStop() throws Exception{
		TLQOptJndiBroker opt = tlqFac.getTLQOptJndiBroker();
		String state;
		while(true){
			state = opt.queryJndiBrokerState();
			if(state.equals("Stopped"))
				break;
			Thread.sleep(1000L);
		}
			
	}
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker#getJndiBroker()}.
	 */
	public final void testGetJndiBroker() throws Exception {
		TLQOptJndiBroker opt = tlqFac.getTLQOptJndiBroker();
		setResourceType(opt);
		JndiBroker obj=opt.getJndiBroker();
		// The listen port must convert to a positive int, so a port of 0 fails the test.
		int port=obj.getListenPort().valueToInt();
        assertTrue("Error", port> 0);
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker#stopJndiBrokerByNormal()}.
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker#unLoadJndiBroker()}.
	 */
	
	public final void testStopAndUnloadJndiBrokerByNormal()throws Exception {
		TLQOptJndiBroker opt = tlqFac.getTLQOptJndiBroker();
		setResourceType(opt);
		// Under resource type 'C' the test ends here, before any stop or unload call.
		if(opt.getResourceType() == 'C')
			return;
		waitWork();
		
		opt.stopJndiBrokerByNormal();
		// Unloading is done only after the broker reports "Stopped", and the state afterwards must
		// read "OnlyFile".
		waitStop();
		opt.unLoadJndiBroker();
		String status = opt.queryJndiBrokerState();
		
		assertTrue("Error", "OnlyFile".equals(status));
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker#setJndiBroker(com.pelbevia.tlq.admin.conf.JndiBroker)}.
	 */
	public final void testSetJndiBroker() throws Exception {
		TLQOptJndiBroker opt = tlqFac.getTLQOptJndiBroker();
		setResourceType(opt);
		// The type chosen by setResourceType is overwritten with 'C' for the rest of this test.
		opt.setResourceType('C');

		JndiBroker obj=opt.getJndiBroker();
		// gObj comes from its own getJndiBroker call, made before obj is changed below.
		gObj=opt.getJndiBroker();
		obj.setJndiBrokerStatus(0);
		// The port is built by appending "16" to portPre as text and then parsing it, so a prefix
		// "88" would give 8816; the assertion recomputes the same expression.
		obj.setListenPort(Integer.valueOf(new String(TLQApiTestCase.portPre + "16")));
		opt.setJndiBroker(obj);
		
		
		obj=opt.getJndiBroker();
		assertTrue("Error",obj.getListenPort().valueToInt()==Integer.valueOf(new String(TLQApiTestCase.portPre + "16")));
	
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker#startJndiBroker()}.
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker#loadJndiBroker()}.
	 */
	

	public final void testLoadAndStartJndiBroker() throws Exception {
		TLQOptJndiBroker opt = tlqFac.getTLQOptJndiBroker();
		setResourceType(opt);
		// Right after loading, the state must read "Stopped"; under 'C' the test ends there
		// without starting the broker.
		opt.loadJndiBroker();
		String status = opt.queryJndiBrokerState();
		assertTrue("Error", "Stopped".equals(status));
		if(opt.getResourceType() == 'C')
			return;
		opt.startJndiBroker();
		waitWork();
	}
	
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker#stopJndiBrokerByAbort()}.
	 */
		public final void testStopJndiBrokerByAbort() throws Exception {
		TLQOptJndiBroker opt = tlqFac.getTLQOptJndiBroker();
		setResourceType(opt);
		if(opt.getResourceType() == 'C')
			return;
		// Aborts the broker, waits for "Stopped", then starts it again and waits for "Working", so
		// the broker is running for the tests that follow.
		opt.stopJndiBrokerByAbort();
		
		waitStop();
		
		opt.startJndiBroker();
		
		waitWork();
		
		}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker#deleteJndiBrokerByAbort()}.
	 */
	public final void testAddAndDeleteJndiBroker() throws Exception {
		TLQOptJndiBroker opt = tlqFac.getTLQOptJndiBroker();
		setResourceType(opt);
		opt.setResourceType('C');
		// Deletes normally, re-adds from gObj, deletes by abort and re-adds again, so the broker
		// exists when the test ends.
		opt.deleteJndiBrokerByNormal();
		opt.addJndiBroker(gObj);
		opt.deleteJndiBrokerByAbort();
		opt.addJndiBroker(gObj);
	}
	
    public static Test suite() {
        return new TestSuite(TLQOptJndiBrokerTest.class);
    }
}
