/*
 * Tests the remote cluster queue operator of the QCU named by the inherited qcuName through list,
 * get, set, add, delete and load/unload calls. Each call uses a fresh operator with the suite's
 * resource type applied. The list test stores the first cluster queue name in a static field for
 * the get and set tests. The add and delete tests share the name clusterAdd, so these tests depend
 * on running in that order within one JVM.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClusterQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClusterQue;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClusterQueTest extends TLQApiTestCase {
	/**
	 * Null until testGetClusterQueList runs.
	 */
	static String objName;

	public final void testGetClusterQueList() throws Exception {
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		this.setResourceType(opt);
		Map list = opt.getClusterQueList();
		Assert.assertTrue("Error", list.size()>0);
		objName = (String) list.keySet().toArray()[0]; 
	}
	
	/**
	 * Creates UnloadClusterQue under resource type 'C'. It then expects status OnlyFile, Working
	 * after loadClusterQue, and OnlyFile again after unLoadClusterQue. Finally it deletes the
	 * queue under 'C', because the suite's type replaced 'C' in between.
	 */
	public final void testLoadAndUnloadClusterQue() throws Exception{
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		opt.setResourceType('C');
		ClusterQue obj = new ClusterQue();
		obj.setClusterQueName("UnloadClusterQue");
		opt.addClusterQue(obj);
		
		this.setResourceType(opt);
		Map map = opt.getClusterQueList();
		String status = GetMapValue(map, "UnloadClusterQue");
		Assert.assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadClusterQue("UnloadClusterQue");
		
		map = opt.getClusterQueList();
		status = GetMapValue(map, "UnloadClusterQue");
		Assert.assertTrue("Error", "Working".equals(status));
		
		opt.unLoadClusterQue("UnloadClusterQue");
		
		map = opt.getClusterQueList();
		status = GetMapValue(map, "UnloadClusterQue");
		Assert.assertTrue("Error", "OnlyFile".equals(status));
		
		opt.setResourceType('C');
		opt.deleteClusterQue("UnloadClusterQue");
	}

	public final void testGetClusterQue() throws Exception {
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		this.setResourceType(opt);
		ClusterQue obj = (ClusterQue) opt.getClusterQue(objName);
		String name = obj.getClusterQueName().getValue();
		Assert.assertTrue("Error", name.equals(objName));
	}

	public final void testSetClusterQue() throws Exception {
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		this.setResourceType(opt);
		ClusterQue obj = opt.getClusterQue(objName);
		
		// A separate copy that stays unchanged and is used to restore the queue after the check.
		ClusterQue obj1 = opt.getClusterQue(objName);
		
		obj.setFunctionFlag(1);
		opt.setClusterQue(obj);
		
		obj = opt.getClusterQue(objName);
		// The flag is read back with the suite's resource type still in effect and compared as the
		// string "1".
		Assert.assertTrue("Error", obj.getFunctionFlag().getValue().equals("1"));
		opt.setClusterQue(obj1);
	}

	public final void testAddClusterQue() throws Exception {
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		this.setResourceType(opt);
		ClusterQue obj = new ClusterQue();
		obj.setClusterQueName("clusterAdd");
		opt.addClusterQue(obj);
		
		// isExistQue confirms the queue now exists, so the test does not rest only on
		// addClusterQue not throwing.
		Assert.assertEquals(true, opt.isExistQue("clusterAdd"));
	}

	public final void testDeleteClusterQue() throws Exception {
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		this.setResourceType(opt);
		// Deletes the queue created by testAddClusterQue, then asserts that isExistQue reports
		// false.
		opt.deleteClusterQue("clusterAdd");
		
		Assert.assertEquals(false, opt.isExistQue("clusterAdd"));
	}

	public final void testClusterQueList2() throws Exception {
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		this.setResourceType(opt);
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getClusterQueList2();
		// An empty TlqPage is handed to the inherited helper together with the second list form.
		this.assertMapMutiObjs(map, tlqPage);
	}


	public static Test suite() {
		return new TestSuite(TLQOptClusterQueTest.class);
	}

}
