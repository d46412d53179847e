/*
 * Exercises remote-queue operations through TLQOptRemoteQue, using TLQOptLocalQue and
 * TLQOptSendQue only to pick existing queue names. Static fields carry names between tests:
 * testGetRemoteQueList fills lqName and objName, and testSetRemoteQue fills sqName.
 * testAddRemoteQue needs both, so it depends on those two having run first. The queue "rqAdd" made
 * by testAddRemoteQue is the one testDeleteRemoteQue removes.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.RemoteQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptRemoteQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptSendQue;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptRemoteQueTest extends TLQApiTestCase {

	static String objName;	//use to get remote queue Obj name
	static String lqName;
	static String sqName;
	public final void testGetRemoteQueList() throws Exception {
		TLQOptLocalQue opt1 = tlqFac.getTLQOptLocalQue(qcuName);
		setResourceType(opt1);
		Map map1 = opt1.getLocalQueList();
		assertTrue("Error", map1.size() > 0);
		// The first local queue is kept as the destination for the queue testAddRemoteQue creates.
		lqName = map1.keySet().toArray()[0].toString();
		
		TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
		setResourceType(opt);
		Map list = opt.getRemoteQueList();
		assertTrue("Error", list.size() > 0);
		//get the first remote queue name
		objName = (String)list.keySet().toArray()[0];
	}

	public final void testLoadAndUnloadRemoteQue() throws Exception
	{
		TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
		// Adding under type 'C' and then restoring the configured type makes the new queue list as
		// "OnlyFile" until loadRemoteQue is called.
		opt.setResourceType('C');
		
		RemoteQue obj = new RemoteQue();
		obj.setRemoteQueName("UnloadRemoteQue");
		obj.setSendQueName("sq");
		obj.setDestQueName("lq");
		opt.addRemoteQue(obj);
		
		setResourceType(opt);
		
		Map map = opt.getRemoteQueList();
		String status = GetMapValue(map, "UnloadRemoteQue");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadRemoteQue("UnloadRemoteQue");
		// Unlike the receive-process and send-connection tests, the status is read right after
		// loading with no polling, and "Working" is expected at once.
		map = opt.getRemoteQueList();
		status = GetMapValue(map, "UnloadRemoteQue");
		assertTrue("Error", "Working".equals(status));
		
		//卸载		
		opt.unLoadRemoteQue("UnloadRemoteQue");		
		
		map = opt.getRemoteQueList();
		status = GetMapValue(map, "UnloadRemoteQue");
		assertTrue("Error", "OnlyFile".equals(status));
		
		//清理,物理文件的
		opt.setResourceType('C');
		// Cleanup runs under 'C', the type the queue was added with.
		opt.deleteRemoteQue("UnloadRemoteQue");		
	}
	
	public final void testGetRemoteQue() throws Exception {
		TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
		setResourceType(opt);
		RemoteQue obj = opt.getRemoteQue(objName);
		String name = obj.getRemoteQueName().getValue();
		assertTrue("Error", name.equals(objName));
	}

	public final void testSetRemoteQue() throws Exception {
		TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
		setResourceType(opt);
		
		RemoteQue obj = opt.getRemoteQue(objName);
		//备份一下
		RemoteQue obj1 = opt.getRemoteQue(objName);
		
		TLQOptSendQue opt1 = tlqFac.getTLQOptSendQue(qcuName);
		setResourceType(opt1);
		// The send-queue name chosen here is stored in sqName, so testAddRemoteQue relies on this
		// test having run.
		sqName = opt1.getSendQueList().keySet().toArray()[0].toString();
		
		obj.setSendQueName(sqName);
		opt.setRemoteQue(obj);
		
		obj = opt.getRemoteQue(objName);

		//consider to test for the value
		assertTrue("Error", obj.getSendQueName().getValue().equals(sqName));

		//复原		
		opt.setRemoteQue(obj1);
	}

	public final void testAddRemoteQue() throws Exception {
		TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
		setResourceType(opt);
		
		RemoteQue obj = new RemoteQue();
		obj.setRemoteQueName("rqAdd");
		obj.setSendQueName(sqName);	//pre test
		obj.setDestQueName(lqName);
		opt.addRemoteQue(obj);
		
		assertEquals(true,opt.isExistQue("rqAdd"));		
	}

	public final void testDeleteRemoteQue() throws Exception {
		TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
		setResourceType(opt);
		opt.deleteRemoteQue("rqAdd");
		assertEquals(false,opt.isExistQue("rqAdd"));	
	}
	
	public final void testRemoteQueList2() throws Exception {
		TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
		setResourceType(opt);
		// The new page is not passed to getRemoteQueList2; it only goes to assertMapMutiObjs.
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getRemoteQueList2();
		assertMapMutiObjs(map, tlqPage);
	}
	
	public final void testRemoteQueListOfOftenConn() throws Exception {
		TLQOptRemoteQue opt = tlqFac.getTLQOptRemoteQue(qcuName);
		setResourceType(opt);
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getRemoteQueListOfOftenConn();
		assertMapMutiObjs(map, tlqPage);
	}

	public static Test suite() {
		return new TestSuite(TLQOptRemoteQueTest.class);
	}

}
