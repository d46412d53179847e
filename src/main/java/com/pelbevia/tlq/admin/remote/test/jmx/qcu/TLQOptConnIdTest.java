/*
 * Tests the remote connection-ID operator attached to one client broker of the QCU. The list test
 * takes the first client broker key as cientId and the first connection ID as objName. Every later
 * test reads those static fields, so the list test has to run first. The name connAdd is used both
 * by the load/unload test, which deletes it again, and by the add/delete pair.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.conf.ConnId;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClientBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptConnId;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptConnIdTest extends TLQApiTestCase {
	/**
	 * The client broker key, passed as the second argument of every getTLQOptConnId call.
	 */
	static String cientId;
	static String objName;

	public final void testGetConnIdList() throws Exception {
		TLQOptClientBroker opt1 = tlqFac.getTLQOptClientBroker(qcuName);
		this.setResourceType(opt1);
		Map map = opt1.getClientBrokerList();
		Assert.assertTrue("Error", map.size()>0);
		// The key is turned into a String with toString rather than a cast.
		cientId = map.keySet().toArray()[0].toString();
		
		TLQOptConnId opt = tlqFac.getTLQOptConnId(qcuName,cientId);
		this.setResourceType(opt);
		Map list = opt.getConnIdList();
		Assert.assertTrue("Error", list.size()>0);
		objName = (String) list.keySet().toArray()[0];
	}
	
	/**
	 * Follows the same OnlyFile, Working, OnlyFile status sequence as the other load/unload tests.
	 * connAdd is created and deleted under resource type 'C' and read with the suite's type.
	 */
	public final void testLoadAndUnloadConnId() throws Exception{
		TLQOptConnId opt = tlqFac.getTLQOptConnId(qcuName,cientId);
		opt.setResourceType('C');
		ConnId obj = new ConnId();
		obj.setConnId("connAdd");
		opt.addConnId(obj);
		
		this.setResourceType(opt);
		Map map = opt.getConnIdList();
		String status = GetMapValue(map, "connAdd");
		Assert.assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadConnId("connAdd");
		
		map = opt.getConnIdList();
		status = GetMapValue(map, "connAdd");
		Assert.assertTrue("Error", "Working".equals(status));
		
		opt.unLoadConnId("connAdd");
		
		map = opt.getConnIdList();
		status = GetMapValue(map, "connAdd");
		Assert.assertTrue("Error", "OnlyFile".equals(status));
		
		opt.setResourceType('C');
		opt.deleteConnId("connAdd");
	}

	public final void testGetConnId() throws Exception {
		TLQOptConnId opt = tlqFac.getTLQOptConnId(qcuName,cientId);
		this.setResourceType(opt);
		ConnId obj = (ConnId) opt.getConnId(objName);
		String name = obj.getConnId().getValue();
		Assert.assertTrue("Error", name.equals(objName));
	}

	public final void testSetConnId() throws Exception {
		TLQOptConnId opt = tlqFac.getTLQOptConnId(qcuName,cientId);
		this.setResourceType(opt);
		ConnId obj = opt.getConnId(objName);
		
		// An unchanged snapshot, kept both for comparison and for restoring.
		ConnId obj1 = opt.getConnId(objName);
		
		obj.setSecExitNetData("testNetData");
		opt.setConnId(obj);
		
		obj = opt.getConnId(objName);
		// Under resource type 'M', the written net data is expected not to appear, so the value
		// must still equal the snapshot in obj1. For any other type it must read testNetData.
		if('M' == opt.getResourceType()){
			Assert.assertTrue("Error", obj.getSecExitNetData().getValue().equals(obj1.getSecExitNetData().getValue()));
		}else{
			Assert.assertTrue("Error", obj.getSecExitNetData().getValue().equals("testNetData"));
		}
		
		// Writes the snapshot back, whichever branch ran.
		opt.setConnId(obj1);
	}

	public final void testAddConnId() throws Exception {
		TLQOptConnId opt = tlqFac.getTLQOptConnId(qcuName,cientId);
		this.setResourceType(opt);
		ConnId obj = new ConnId();
		obj.setConnId("connAdd");
		opt.addConnId(obj);
		
		Assert.assertEquals(true, opt.isExistConnId("connAdd"));
	}

	public final void testDeleteConnId() throws Exception {
		TLQOptConnId opt = tlqFac.getTLQOptConnId(qcuName,cientId);
		this.setResourceType(opt);
		opt.deleteConnId("connAdd");
		
		// Removes connAdd left by testAddConnId, then checks that isExistConnId now reports false.
		Assert.assertEquals(false, opt.isExistConnId("connAdd"));
	}

	public static Test suite() {
		return new TestSuite(TLQOptConnIdTest.class);
	}

}
