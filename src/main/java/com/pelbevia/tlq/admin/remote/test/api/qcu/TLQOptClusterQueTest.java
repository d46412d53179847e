/*
 * Exercises the remote admin API for the cluster queues of one queue control unit through JUnit 3
 * test methods. testGetClusterQueList stores the first listed queue name in the static objName,
 * which testGetClusterQue and testSetClusterQue read. testDeleteClusterQue removes the clusterAdd
 * queue that testAddClusterQue creates, so both pairs depend on run order. The load/unload test
 * adds its own queue under resource type 'C' and checks its listed status before deleting it.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClusterQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClusterQue;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptClusterQueTest extends TLQApiTestCase {
	static String objName;
	public final void testGetClusterQueList() throws Exception 
	{
		TLQOptClusterQue opt=tlqFac.getTLQOptClusterQue(qcuName);
		setResourceType(opt);
		Map list =opt.getClusterQueList();
		assertTrue("Error",list.size()>0);       
		// An empty map fails the assertion above before toArray()[0] could throw.
		objName =((String)list.keySet().toArray()[0]);
    }
	public final void testLoadAndUnloadClusterQue() throws Exception 
	{
		//加载
		TLQOptClusterQue opt=tlqFac.getTLQOptClusterQue(qcuName);
		opt.setResourceType('C');
		
		ClusterQue obj=new ClusterQue();
		// UnloadClusterQue is used only here; a failed assertion below ends the method before the
		// delete at its end runs.
		obj.setClusterQueName("UnloadClusterQue");
		opt.addClusterQue(obj);
		
		setResourceType(opt);
		Map map1 = opt.getClusterQueList();
		String status = GetMapValue(map1,"UnloadClusterQue");
		// Right after the add the queue must list as OnlyFile; load must make it Working and
		// unload must return it to OnlyFile.
		assertTrue("Error","OnlyFile".equals(status));
		//加载成功
		opt.loadClusterQue("UnloadClusterQue");		
		map1 = opt.getClusterQueList();
		status = GetMapValue(map1,"UnloadClusterQue");
		assertTrue("Error","Working".equals(status));
		//卸载
		opt.unLoadClusterQue("UnloadClusterQue");
		map1 = opt.getClusterQueList();
		status = GetMapValue(map1,"UnloadClusterQue");
		assertTrue("Error","OnlyFile".equals(status));
		
		opt.setResourceType('C');
		opt.deleteClusterQue("UnloadClusterQue");

    }
	public final void testGetClusterQue() throws Exception 
	{
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		setResourceType(opt);
		ClusterQue obj = opt.getClusterQue(objName);
		String name = obj.getClusterQueName().getValue();
		assertTrue("Error",name.equals(objName));

    }
	public final void testSetClusterQue() throws Exception 
	{
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		setResourceType(opt);		
		ClusterQue obj = opt.getClusterQue(objName);
		//为了保存在配置文件中的原始值
		ClusterQue tmp1 = opt.getClusterQue(objName);
		// The flag is set as the int 1 and compared as the string "1"; unlike the destination
		// test, the re-read keeps the setResourceType type.
		obj.setFunctionFlag(1);
		opt.setClusterQue(obj);
		obj = opt.getClusterQue(objName);
		assertTrue("Error",obj.getFunctionFlag().getValue().equals("1"));
		//还原
		opt.setClusterQue(tmp1);

    }
	public final void testAddClusterQue() throws Exception 
	{
		TLQOptClusterQue opt=tlqFac.getTLQOptClusterQue(qcuName);
		setResourceType(opt);		
		ClusterQue obj=new ClusterQue();
		obj.setClusterQueName("clusterAdd");
		opt.addClusterQue(obj);
		// isExistQue confirms the add; testDeleteClusterQue later removes this same name.
		assertEquals(true,opt.isExistQue("clusterAdd"));

    }
	public final void testDeleteClusterQue() throws Exception 
	{
		TLQOptClusterQue opt=tlqFac.getTLQOptClusterQue(qcuName);
		setResourceType(opt);
		// Expects clusterAdd from testAddClusterQue; the assertion checks that it is gone
		// afterwards.
		opt.deleteClusterQue("clusterAdd");
		assertEquals(false,opt.isExistQue("clusterAdd"));

    }
	public final void testClusterQueList2() throws Exception 
	{
		TLQOptClusterQue opt = tlqFac.getTLQOptClusterQue(qcuName);
		setResourceType(opt);
		TlqPage tlqPage = new TlqPage(); 
		Map map =opt.getClusterQueList2();
		assertMapMutiObjs(map,tlqPage);
    }
    public static Test suite() {
        return new TestSuite(TLQOptClusterQueTest.class);
    } 
}
