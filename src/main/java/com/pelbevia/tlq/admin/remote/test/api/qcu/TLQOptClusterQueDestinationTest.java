/*
 * Exercises the remote admin API for the destinations of a cluster queue through JUnit 3 test
 * methods. testGetClusterQueDestinationList finds a cluster queue name and a destination name and
 * stores them in static fields. The get and set tests then read those fields, so they only work
 * after that test has run in the same class loading. The load/unload test takes one destination
 * through add, load, unload and delete, checking the status string the list reports at each step.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClusterQueDestination;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClusterQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClusterQueDestination;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClusterQueDestinationTest extends TLQApiTestCase {
	/**
	 * These static fields are shared by every test method; clusterQueName starts at a default that
	 * the list test overwrites, and objName stays null until that test runs.
	 */
	static String qcuName = "qcu1";
	static String clusterQueName = "cluster";
	static String objName;
	public final void testGetClusterQueDestinationList() throws Exception 
	{
		TLQOptClusterQue opt1=tlqFac.getTLQOptClusterQue(qcuName);
		setResourceType(opt1);
		Map list1=opt1.getClusterQueList();
		// The first key of the cluster queue map becomes the queue used from here on; map
		// iteration order decides which, and an empty map throws here before any assertion.
		clusterQueName = ((String)list1.keySet().toArray()[0]);
		
		TLQOptClusterQueDestination opt=tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		setResourceType(opt);		
		Map list =opt.getClusterQueDestinationList();
		assertTrue("Error",list.size()>0);       
		objName =((String)list.keySet().toArray()[0]);

    }
	public final void testLoadAndUnloadClusterQueDestinationQue() throws Exception 
	{
		//加载
		TLQOptClusterQueDestination opt=tlqFac.getTLQOptClusterQueDestination("qcu1","cluster");
		// Uses the fixed names qcu1 and cluster rather than the fields, and adds under resource
		// type 'C' before switching with setResourceType for the listing.
		opt.setResourceType('C');
		
		ClusterQueDestination obj=new ClusterQueDestination();
		obj.setClusterDestination("lq1");
		opt.addClusterQueDestination(obj);
		
		setResourceType(opt);
		Map map1 = opt.getClusterQueDestinationList();
		// Right after the add, lq1 must be listed as OnlyFile; loading must turn it to Working and
		// unloading back to OnlyFile.
		String status = GetMapValue(map1,"lq1");
		assertTrue("Error","OnlyFile".equals(status));
		//加载成功
		opt.loadClusterQueDestination("lq1");		
		map1 = opt.getClusterQueDestinationList();
		status = GetMapValue(map1,"lq1");
		assertTrue("Error","Working".equals(status));
		//卸载
		opt.unLoadClusterQueDestination("lq1");
		map1 = opt.getClusterQueDestinationList();
		status = GetMapValue(map1,"lq1");
		assertTrue("Error","OnlyFile".equals(status));
		
		// Goes back to type 'C' for the delete, the same type used for the add.
		opt.setResourceType('C');
		opt.deleteClusterQueDestination("lq1");

    }
	public final void testGetClusterQueDestination() throws Exception 
	{
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		setResourceType(opt);
		ClusterQueDestination obj = opt.getClusterQueDestination(objName);
		// The name comes back wrapped and is read through getValue before comparing with the
		// listed key.
		String name = obj.getClusterDestination().getValue();
		assertTrue("Error",name.equals(objName));

    }
	public final void testSetClusterQueDestination() throws Exception 
	{
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		setResourceType(opt);		
		ClusterQueDestination obj = opt.getClusterQueDestination(objName);
		//为了保存在配置文件中的原始值
		ClusterQueDestination tmp1 = opt.getClusterQueDestination(objName);
		// Weight is set as the int 10 but read back as the string "10", after switching to type
		// 'C' for the re-read.
		obj.setWeight(10);
		opt.setClusterQueDestination(obj);
		opt.setResourceType('C');
		obj = opt.getClusterQueDestination(objName);
		assertTrue("Error",obj.getWeight().getValue().equals("10"));
		//还原
		setResourceType(opt);
		opt.setClusterQueDestination(tmp1);

    }
	public final void testAddClusterQueDestination() throws Exception 
	{
		TLQOptClusterQueDestination opt=tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		setResourceType(opt);		
		ClusterQueDestination obj=new ClusterQueDestination();
		// testDeleteClusterQueDestination removes this same lqTestName, so it expects this test to
		// have added it first.
		obj.setClusterDestination(lqTestName);
		opt.addClusterQueDestination(obj);

    }
	public final void testDeleteClusterQueDestination() throws Exception 
	{
		TLQOptClusterQueDestination opt=tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		setResourceType(opt);
		opt.deleteClusterQueDestination(lqTestName);

    }
	public final void testClusterQueDestinationList2() throws Exception 
	{
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		setResourceType(opt);
		// An empty TlqPage is passed to assertMapMutiObjs together with the map from
		// getClusterQueDestinationList2.
		TlqPage tlqPage = new TlqPage(); 
		Map map =opt.getClusterQueDestinationList2();
		assertMapMutiObjs(map,tlqPage);
    }
	public final void testAllConfigClusterQueDestinationList() throws Exception 
	{
		TLQOptClusterQueDestination opt = tlqFac.getTLQOptClusterQueDestination(qcuName,clusterQueName);
		setResourceType(opt);
		Map map =opt.getAllConfigClusterQueDestinationList();
		assertTrue("Error",map.size()>0);
    }
    public static Test suite() {
        return new TestSuite(TLQOptClusterQueDestinationTest.class);
    } 
}
