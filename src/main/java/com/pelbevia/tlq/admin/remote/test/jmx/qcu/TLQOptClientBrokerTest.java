/*
 * Drives client-broker management for the QCU named by the inherited qcuName through
 * TLQOptClientBroker. waitWork and waitStop poll queryClientBrokerState once a second until the
 * broker reports Working or Stopped. Tests that change brokers call them when the resource type is
 * 'M', and the start, stop and monitoring tests return early under type 'C'. The static objName,
 * set by testGetClientBrokerList, names an existing broker that later tests stop, start and
 * modify. brkId1 and brkId2 link testAddClientBroker to the two delete tests.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClientBroker;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClientBrokerTest extends TLQApiTestCase
{
	static String objName;
	/**
	 * IDs 121 and 122 are created by testAddClientBroker and removed by the normal and abort
	 * delete tests respectively; ID 120 is used separately by the load/unload test.
	 */
	static int brkId1 = 121;
	static int brkId2 = 122;

	// 等待代理启动
	private void waitWork(String lQcuName, String lBrkId) throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(lQcuName);
	    // Polls with no retry limit, so the calling test waits as long as the broker takes to
	    // report Working.
	    while (true)
	    {
	      String state = opt.queryClientBrokerState(lBrkId);
	      if (state.equals("Working")) { break; }
	      Thread.sleep(1000);
	    }
	}

	// 等待代理停止
	private void waitStop(String lQcuName, String lBrkId) throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(lQcuName);
	    while (true)
	    {
	      String state = opt.queryClientBrokerState(lBrkId);
	      if (state.equals("Stopped")) { break; }
	      Thread.sleep(1000);
	    }
	}

	public final void testGetClientBrokerList() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		setResourceType(opt);
		
		Map map = opt.getClientBrokerList();

		assertTrue("Error", map.size() > 0);
		objName = map.keySet().toArray()[0].toString();
	}

	// 加载和卸载客户代理
	public final void testLoadAndUnloadClientBroker() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		opt.setResourceType('C');
		
		ClientBroker obj = new ClientBroker();
		obj.setCliBrokerID(120);
		obj.setCliBrokerStatus(0);
		// The port is built by string concatenation, e.g. a portPre of "100" gives "10062" and
		// port 10062; a non-numeric result throws NumberFormatException.
		obj.setListenPort(Integer.valueOf(new String(portPre + "62")));
		opt.addClientBroker(obj);
		
		setResourceType(opt);
		
		Map map = opt.getClientBrokerList();
		String status = GetMapValue(map, "120");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadClientBroker("120");
		map = opt.getClientBrokerList();
		status = GetMapValue(map, "120");
		// After loading, this client broker must be Stopped, not Working; it was added with status
		// 0.
		assertTrue("Error", "Stopped".equals(status));
		
		opt.unLoadClientBroker("120");
		map = opt.getClientBrokerList();
		status = GetMapValue(map, "120");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.setResourceType('C');
		opt.deleteClientBrokerByNormal("120");
	}

	public final void testGetClientBroker() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		setResourceType(opt);
		
		ClientBroker obj = opt.getClientBroker(objName);
		String name = obj.getCliBrokerID().getValue();
		
		assertTrue("Error", objName.equals(name));
	}

	// 正常停止客户代理
	public final void testStopClientBrokerByNormal() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		setResourceType(opt);
		// Under resource type 'C' the test returns at once and passes without stopping anything.
		if (opt.getResourceType() == 'C') { return; }
		
		opt.stopClientBrokerByNormal(objName);
		waitStop(qcuName, objName);
	}

	// 启动客户代理
	public final void testStartClientBroker() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') { return; }
		
	    opt.startClientBroker(objName);
		waitWork(qcuName, objName);
	}

	public final void testSetClientBroker() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		
		setResourceType(opt);
		
		ClientBroker obj = opt.getClientBroker(objName);
		// A second fetch holding the values from before the change; writing it back must return
		// the status to "1", so the broker's original status must be 1 for the last assertion to
		// hold.
		ClientBroker obj1 = opt.getClientBroker(objName);
		obj.setCliBrokerStatus(0);
		opt.setClientBroker(obj);
		 
		// Under type 'M' the test waits for the broker to report Stopped before rereading its
		// configuration.
		if (opt.getResourceType() == 'M') { waitStop(qcuName, objName); }
		
		obj = opt.getClientBroker(objName);
		String status = obj.getCliBrokerStatus().getValue();
		assertTrue("Error", "0".equals(status));
		
		opt.setClientBroker(obj1);
		 
		if (opt.getResourceType() == 'M') { waitWork(qcuName, objName); }
		
		obj = opt.getClientBroker(objName);
		status = obj.getCliBrokerStatus().getValue();
		assertTrue("Error", "1".equals(status));
	}

	public final void testAddClientBroker() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);

		setResourceType(opt);
		ClientBroker obj = new ClientBroker();

		obj.setCliBrokerID(brkId1);
		obj.setCliBrokerStatus(0);
		obj.setListenPort(Integer.valueOf(new String(portPre + "63")));
		opt.addClientBroker(obj);
		
		// The same object is reused with only the ID and port changed, so the second broker also
		// gets status 0.
		obj.setCliBrokerID(brkId2);
		obj.setListenPort(Integer.valueOf(new String(portPre + "64")));
		opt.addClientBroker(obj);
		
		// Both new brokers have status 0, so under type 'M' the test waits for each to report
		// Stopped before checking that it exists.
		if (opt.getResourceType() == 'M')
		{
			waitStop(qcuName, String.valueOf(brkId1));
			waitStop(qcuName, String.valueOf(brkId2));
		}
		
		assertEquals(true, opt.isExistClientBroker(String.valueOf(brkId1)));
		assertEquals(true, opt.isExistClientBroker(String.valueOf(brkId2)));
	}

	// 删除客户代理
	public final void testDeleteClientBrokerByNormal() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		
		setResourceType(opt);
		opt.deleteClientBrokerByNormal(String.valueOf(brkId1));
		
		assertEquals(false, opt.isExistClientBroker(String.valueOf(brkId1)));
	}

	public final void testDeleteClientBrokerByAbort() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		
		setResourceType(opt);
		opt.deleteClientBrokerByAbort(String.valueOf(brkId2));
		
		assertEquals(false, opt.isExistClientBroker(String.valueOf(brkId2)));
	}

	public final void testStopClientBrokerByAbort() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') { return; }

		// Requires the broker named by objName to be Working at the start; it is restarted at the
		// end so the same holds for later tests.
		String state = opt.queryClientBrokerState(objName);
		assertTrue("Error", "Working".equals(state));
		
		opt.stopClientBrokerByAbort(objName);
		waitStop(qcuName, objName);
		
		state = opt.queryClientBrokerState(objName);
		assertTrue("Error", "Stopped".equals(state));
		
		opt.startClientBroker(objName);
		waitWork(qcuName, objName);
		
		state = opt.queryClientBrokerState(objName);
		assertTrue("Error", "Working".equals(state));
	}

	public final void testGetClientBrokerSpvInfo() throws Exception
	{
		TLQOptClientBroker opt = tlqFac.getTLQOptClientBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') { return; }

		TlqPage tlqPage = new TlqPage();
		// A fresh TlqPage goes into the call and is then checked together with the returned map by
		// the inherited assertMapMutiObjs.
		Map map = opt.getClientBrokerSpvInfo(objName, tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}

	public static Test suite()
	{
		TestSuite s = new TestSuite(TLQOptClientBrokerTest.class);
		return s;
	}
}
