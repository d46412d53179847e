/*
 * Exercises the remote child-broker operations of the QCU named by the inherited qcuName through
 * TLQOptChildBroker. The static objName carries the first listed broker from
 * testGetChildBrokerList into testGetChildBroker and testSetChildBroker. testDeleteChildBroker
 * removes the "childAdd" entry that testAddChildBroker creates. These tests therefore depend on
 * running in that order within one JVM.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.conf.ChildBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptChildBroker;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptChildBrokerTest extends TLQApiTestCase
{
	/**
	 * Stays null until testGetChildBrokerList runs; the get and set tests pass it to
	 * getChildBroker.
	 */
	static String objName;
	
	public final void testGetChildBrokerList() throws Exception
	{
		TLQOptChildBroker opt = tlqFac.getTLQOptChildBroker(qcuName);
		setResourceType(opt);
		
		Map list = opt.getChildBrokerList();
		assertTrue("Error", list.size() > 0);
		objName = (String)list.keySet().toArray()[0];
	}

	// 加载和卸载子代理
	public final void testLoadAndUnloadChildBroker() throws Exception
	{
		TLQOptChildBroker opt = tlqFac.getTLQOptChildBroker(qcuName);
		// The add is done with resource type 'C' set explicitly; setResourceType(opt) below then
		// applies the inherited setting before the states are checked.
		opt.setResourceType('C');
		
		ChildBroker obj = new ChildBroker();
		obj.setBrokerName("childAdd");
		obj.setRemoteQueName(rmqTestName);
		opt.addChildBroker(obj);
		
		setResourceType(opt);
		
		Map map = opt.getChildBrokerList();
		// The new broker must report OnlyFile, then Working after loadChildBroker, then OnlyFile
		// again after unLoadChildBroker; it is deleted under type 'C' at the end, which leaves the
		// name free for testAddChildBroker.
		String status = GetMapValue(map, "childAdd");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadChildBroker("childAdd");
		map = opt.getChildBrokerList();
		status = GetMapValue(map, "childAdd");
		assertTrue("Error", "Working".equals(status));
		
		opt.unLoadChildBroker("childAdd");
		map = opt.getChildBrokerList();
		status = GetMapValue(map, "childAdd");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.setResourceType('C');
		opt.deleteChildBroker("childAdd");
	}
	
	public final void testGetChildBroker() throws Exception
	{
		TLQOptChildBroker opt = tlqFac.getTLQOptChildBroker(qcuName);
		setResourceType(opt);
		
		ChildBroker obj = opt.getChildBroker(objName);
		String name = obj.getBrokerName().getValue();
		
		assertTrue("Error", name.equals(objName));
	}
	
	public final void testSetChildBroker() throws Exception
	{
		TLQOptChildBroker opt = tlqFac.getTLQOptChildBroker(qcuName);
		setResourceType(opt);
		
		ChildBroker obj = opt.getChildBroker(objName);
		// Fetched a second time before any change so its values can be written back at the end,
		// restoring the broker for later tests.
		ChildBroker obj1 = opt.getChildBroker(objName);
		obj.setRemoteQueName(rmqTestName);
		opt.setChildBroker(obj);
			
		obj = opt.getChildBroker(objName);
		assertTrue("Error", obj.getRemoteQueName().getValue().equals(rmqTestName));
		opt.setChildBroker(obj1);
	}
	
	public final void testAddChildBroker() throws Exception
	{
		TLQOptChildBroker opt = tlqFac.getTLQOptChildBroker(qcuName);

		setResourceType(opt);
		ChildBroker obj = new ChildBroker();

		obj.setBrokerName("childAdd");
		obj.setRemoteQueName(rmqTestName);
		opt.addChildBroker(obj);
		
		assertEquals(true, opt.isExistBroker("childAdd"));
	}
	
	public final void testDeleteChildBroker() throws Exception
	{
		TLQOptChildBroker opt = tlqFac.getTLQOptChildBroker(qcuName);
		
		setResourceType(opt);
		opt.deleteChildBroker("childAdd");
		
		assertEquals(false, opt.isExistBroker("childAdd"));
	}
		
	public static Test suite()
	{
		TestSuite s = new TestSuite(TLQOptChildBrokerTest.class);
		return s;
	}
}
