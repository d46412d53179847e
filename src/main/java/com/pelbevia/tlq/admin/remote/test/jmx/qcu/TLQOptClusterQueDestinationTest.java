/*
 * Runs JUnit 3 tests against the remote destination operator of one cluster queue under a QCU.
 * Each test gets a fresh operator from the inherited factory and applies the suite's resource type
 * before using it. The list test stores the first cluster queue and the first destination in
 * static fields, and the get and set tests read them, so those tests depend on it running earlier
 * in the same JVM. The add and delete tests share lqTestName, and the load/unload test creates and
 * removes its own destination.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClusterQueDestination;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClusterQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClusterQueDestination;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClusterQueDestinationTest extends TLQApiTestCase {

	/**
	 * These are static so a value picked in one test method survives into the others, since JUnit
	 * 3 runs each test method on a new instance.
	 */
	static String qcuName = "qcu1";
	/**
	 * Replaced by the first key of the cluster queue list in testGetClusterQueDestinationList;
	 * this default is used only until then.
	 */
	static String clusterQueName = "cluster";
	/**
	 * Stays null until the list test stores the first destination key.
	 */
	static String objName;
	
	public final void testGetClusterQueDestinationList() throws Exception {
		TLQOptClusterQue opt1 = tlqFac.getTLQOptClusterQue(qcuName);
		this.setResourceType(opt1);
		Map list1 = opt1.getClusterQueList();
		// Takes whichever key the key set yields first. An empty map throws
		// ArrayIndexOutOfBoundsException here, before any assertion runs.
		clusterQueName = (String)list1.keySet().toArray()[0];
		
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		this.setResourceType(opt);
		Map list = opt.getClusterQueDestinationList();
		Assert.assertTrue("Error", list.size()>0);
		objName = (String) list.keySet().toArray()[0]; 
	}
	
	/**
	 * Uses fixed names instead of the static fields. The destination is added under resource type
	 * 'C' and then read with the suite's type. Its status is expected to be OnlyFile after adding,
	 * Working after loadClusterQueDestination, and OnlyFile again after unloading.
	 */
	public final void testLoadAndUnloadClusterQueDestinationQue() throws Exception{
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination("qcu1","cluster");
		opt.setResourceType('C');
		ClusterQueDestination obj = new ClusterQueDestination();
		obj.setClusterDestination("lq1");
		opt.addClusterQueDestination(obj);
		
		this.setResourceType(opt);
		Map map = opt.getClusterQueDestinationList();
		String status = GetMapValue(map, "lq1");
		Assert.assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadClusterQueDestination("lq1");
		
		map = opt.getClusterQueDestinationList();
		status = GetMapValue(map, "lq1");
		Assert.assertTrue("Error", "Working".equals(status));
		
		opt.unLoadClusterQueDestination("lq1");
		
		map = opt.getClusterQueDestinationList();
		status = GetMapValue(map, "lq1");
		Assert.assertTrue("Error", "OnlyFile".equals(status));
		
		// The type is set back to 'C' for the delete, because setResourceType above replaced it.
		opt.setResourceType('C');
		opt.deleteClusterQueDestination("lq1");
	}

	public final void testGetClusterQueDestination() throws Exception {
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		this.setResourceType(opt);
		ClusterQueDestination obj = (ClusterQueDestination) opt.getClusterQueDestination(objName);
		String name = obj.getClusterDestination().getValue();
		Assert.assertTrue("Error", name.equals(objName));
	}

	public final void testSetClusterQueDestination() throws Exception {
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		this.setResourceType(opt);
		ClusterQueDestination obj = opt.getClusterQueDestination(objName);
		
		// A second, separate fetch that stays unmodified, so the original settings can be written
		// back at the end.
		ClusterQueDestination obj1 = opt.getClusterQueDestination(objName);
		
		obj.setWeight(10);
		opt.setClusterQueDestination(obj);
		
		// The weight is read back under 'C' and compared as the string "10", not as a number.
		opt.setResourceType('C');
		obj = opt.getClusterQueDestination(objName);
		Assert.assertTrue("Error", obj.getWeight().getValue().equals("10"));
		
		this.setResourceType(opt);//按套件的资源类型恢复原值
		opt.setClusterQueDestination(obj1);
	}

	public final void testAddClusterQueDestination() throws Exception {
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		this.setResourceType(opt);
		ClusterQueDestination obj = new ClusterQueDestination();
		obj.setClusterDestination(lqTestName);
		opt.addClusterQueDestination(obj);
	}

	/**
	 * Removes the destination added by testAddClusterQueDestination, so that test must have run
	 * first.
	 */
	public final void testDeleteClusterQueDestination() throws Exception {
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		this.setResourceType(opt);
		opt.deleteClusterQueDestination(lqTestName);
	}

	public final void testClusterQueDestinationList2() throws Exception {
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		this.setResourceType(opt);
		// A default page object is passed to the inherited multi-object check.
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getClusterQueDestinationList2();
		this.assertMapMutiObjs(map, tlqPage);
	}

	public final void testAllConfigClusterQueDestinationList() throws Exception {
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		this.setResourceType(opt);
		Map map = opt.getAllConfigClusterQueDestinationList();
		// Only checks that at least one configured destination is returned.
		Assert.assertTrue("Error", map.size()>0);
	}

	public static Test suite() {
		return new TestSuite(TLQOptClusterQueDestinationTest.class);
	}

}
