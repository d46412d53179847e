/*
 * Exercises the remote admin API for connection IDs under a client broker of a queue control unit
 * through JUnit 3 test methods. testGetConnIdList saves the first client broker key in cientId and
 * the first connection ID in objName. Every other test reads cientId, and the get and set tests
 * also read objName, so they depend on that test running first. The load/unload test and the
 * add/delete pair all use the name connAdd.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.conf.ConnId;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptClientBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptConnId;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptConnIdTest extends TLQApiTestCase {
	static String cientId;
	static String objName;
	public final void testGetConnIdList() throws Exception 
	{
		TLQOptClientBroker opt1=tlqFac.getTLQOptClientBroker(qcuName);
		setResourceType(opt1);
		Map map =opt1.getClientBrokerList();
		assertTrue("Error",map.size()>0);       
		// The broker key is turned into text with toString, whereas the connection ID key below is
		// cast to String.
		cientId =map.keySet().toArray()[0].toString();
		
		TLQOptConnId opt=tlqFac.getTLQOptConnId(qcuName,cientId);
		setResourceType(opt);		
		Map list =opt.getConnIdList();
		assertTrue("Error",list.size()>0);       
		objName =((String)list.keySet().toArray()[0]);

    }
	public final void testLoadAndUnloadConnId() throws Exception 
	{
		//加载
		TLQOptConnId opt=tlqFac.getTLQOptConnId(qcuName,cientId);
		// connAdd is added under type 'C' and then listed under the setResourceType type; it must
		// show OnlyFile, then Working after load, then OnlyFile after unload.
		opt.setResourceType('C');
		
		ConnId obj=new ConnId();
		obj.setConnId("connAdd");
		opt.addConnId(obj);
		
		setResourceType(opt);
		Map map1 = opt.getConnIdList();
		String status = GetMapValue(map1,"connAdd");
		assertTrue("Error","OnlyFile".equals(status));
		//加载成功
		opt.loadConnId("connAdd");		
		map1 = opt.getConnIdList();
		status = GetMapValue(map1,"connAdd");
		assertTrue("Error","Working".equals(status));
		//卸载
		opt.unLoadConnId("connAdd");
		map1 = opt.getConnIdList();
		status = GetMapValue(map1,"connAdd");
		assertTrue("Error","OnlyFile".equals(status));
		
		opt.setResourceType('C');
		// Deleting here frees the name connAdd, which testAddConnId adds again.
		opt.deleteConnId("connAdd");
    }
	public final void testGetConnId() throws Exception 
	{
		TLQOptConnId opt = tlqFac.getTLQOptConnId(qcuName,cientId);
		setResourceType(opt);
		ConnId obj = opt.getConnId(objName);
		String name = obj.getConnId().getValue();
		assertTrue("Error",name.equals(objName));
    }
	public final void testSetConnId() throws Exception 
	{
		TLQOptConnId opt = tlqFac.getTLQOptConnId(qcuName,cientId);
		setResourceType(opt);		
		ConnId obj = opt.getConnId(objName);
		//为了保存在配置文件中的原始值
		ConnId tmp1 = opt.getConnId(objName);
		obj.setSecExitNetData("testNetData");
		opt.setConnId(obj);
		obj = opt.getConnId(objName);
		// Under resource type 'M' the changed SecExitNetData must not show in the re-read, so it
		// is compared with the value saved in tmp1; any other type must return testNetData.
		if('M'==opt.getResourceType())
		{
			assertTrue("Error",obj.getSecExitNetData().getValue().equals(tmp1.getSecExitNetData().getValue()));
		}
		else
		{
			assertTrue("Error",obj.getSecExitNetData().getValue().equals("testNetData"));			
		}
		//还原
		opt.setConnId(tmp1);

    }
	public final void testAddConnId() throws Exception 
	{
		TLQOptConnId opt=tlqFac.getTLQOptConnId(qcuName,cientId);
		setResourceType(opt);		
		ConnId obj=new ConnId();
		obj.setConnId("connAdd");
		opt.addConnId(obj);
		// isExistConnId confirms the add; testDeleteConnId relies on this entry existing.
		assertEquals(true,opt.isExistConnId("connAdd"));

    }
	public final void testDeleteConnId() throws Exception 
	{
		TLQOptConnId opt=tlqFac.getTLQOptConnId(qcuName,cientId);
		setResourceType(opt);
		opt.deleteConnId("connAdd");
		// After the delete, isExistConnId must report false for connAdd.
		assertEquals(false,opt.isExistConnId("connAdd"));

    }
    public static Test suite() {
        return new TestSuite(TLQOptConnIdTest.class);
    } 
}
