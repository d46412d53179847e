/*
 * Exercises node-level remote operations: reading and changing system settings, reading the node
 * state, stopping normally or by abort, starting, restoring the configuration file and listing
 * processes. waitWork and waitStop poll getNodeState every NODE_SLEEP_TIME until the node reports
 * "Working" or "Stopped". A normal stop leaves the node stopped until testStartNode runs, while
 * testStopNodeByAbort restarts the node itself. Under resource type 'C' the start, stop,
 * supervisor and process tests return early, and testGetNodeState accepts either state.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.node;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptNodeSystemTest extends TLQApiTestCase {

	/**
	 * Blocks until getNodeState reads exactly "Working", sleeping NODE_SLEEP_TIME between reads.
	 */
	private void waitWork() throws Exception{
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		while(true){
			String state = opt.getNodeState();
			if(state.equals("Working"))
				break;
			Thread.sleep(NODE_SLEEP_TIME);
		}
			
	}
	
	/**
	 * Mirrors waitWork, but it ends only on "Stopped".
	 */
	private void waitStop() throws Exception{
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		while(true){
			String state = opt.getNodeState();
			if(state.equals("Stopped"))
				break;
			Thread.sleep(NODE_SLEEP_TIME);
		}
			
	}
	

	
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem#getNodeSystemInfo()}.
	 */
	public final void testGetNodeSystemInfo() throws Exception {
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		setResourceType(opt);
		NodeSystemInfo obj=opt.getNodeSystemInfo();
		// The node name must read "TestNode", the value that testSetNodeSystemInfo writes back.
		String name=obj.getNodeName().getValue();
		
        assertTrue("Error", "TestNode".equals(name));
	}
	
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem#getNodeSpvInfo()}.
	 */
	public final void testGetNodeSpvInfo() throws Exception {
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		setResourceType(opt);
		if(opt.getResourceType() == 'C')
			return;
		Properties pro=opt.getNodeSpvInfo();
		
        assertTrue("Error", "TestNode".equals(pro.get("NodeName")));
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem#setNodeSystemInfo(com.pelbevia.tlq.admin.conf.NodeSystemInfo)}.
	 */
	public final void testSetNodeSystemInfo() throws Exception {
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		
		setResourceType(opt);
		
		NodeSystemInfo obj=opt.getNodeSystemInfo();
		// Writes "Test1"; under resource type 'M' the read-back must still be "TestNode",
		// otherwise it must be "Test1".
		obj.setNodeName("Test1");
		opt.setNodeSystemInfo(obj);
		
		obj=opt.getNodeSystemInfo();
		String name=obj.getNodeName().getValue();
		if('M' == opt.getResourceType() )
			assertTrue("Error", "TestNode".equals(name));
		else
			assertTrue("Error", "Test1".equals(name));
		
		// Writes "TestNode" back so that later name checks still pass.
		obj.setNodeName("TestNode");
		opt.setNodeSystemInfo(obj);
		
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem#getNodeState()}.
	 */
	public final void testGetNodeState() throws Exception {
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		setResourceType(opt);
		String name;
		name=opt.getNodeState();
		// Under 'C' either "Working" or "Stopped" passes; under any other type only "Working"
		// does.
		if(opt.getResourceType() == 'C')
			assertTrue("Error", "Working".equals(name)||"Stopped".equals(name));
		else 
		assertTrue("Error", "Working".equals(name));
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem#stopNodeByNormal()}.
	 */
	public final void testStopNodeByNormal() throws Exception {
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		setResourceType(opt);
		if(opt.getResourceType() == 'C')
			return;
		// Leaves the node stopped; only waitStop confirms it, and testStartNode starts it again.
		opt.stopNodeByNormal();

		waitStop();
	}

	public final void testStartNode() throws Exception {
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		setResourceType(opt);
		if(opt.getResourceType() == 'C')
			return;
		opt.startNode();
		waitWork();
	}
	
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem#stopNodeByAbort()}.
	 */
	public final void testStopNodeByAbort() throws Exception {
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		setResourceType(opt);
		if(opt.getResourceType() == 'C')
			return;
		// Stops by abort and restarts within the same test, so the node ends up "Working".
		opt.stopNodeByAbort();
		waitStop();
		opt.startNode();
		waitWork();
	}


	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem#restoreNodeConfFile()}.
	 */
	public final void testRestoreConfig() throws Exception {
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		// No resource type is set and nothing is asserted, so only an exception fails this test.
		opt.restoreNodeConfFile();
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem#getTLQProcessInSys(com.pelbevia.tlq.admin.common.TlqPage)}.
	 */
	public final void testGetTLQProcessInSys() throws Exception {
		TLQOptNodeSystem opt = tlqFac.getTLQOptNodeSystem();
		setResourceType(opt);
		if(opt.getResourceType() == 'C')
			return;
		TlqPage tlqPage = new TlqPage();
		// The same fresh TlqPage goes to both the query and assertMapMutiObjs.
		Map map=opt.getTLQProcessInSys(tlqPage);
		assertMapMutiObjs(map, tlqPage);
	
	}
	
    public static Test suite() {
        return new TestSuite(TLQOptNodeSystemTest.class);
    }

}
