/*
 * Exercises send-connection operations through TLQOptSendConn; each connection is scoped by a
 * queue control unit and a send process id. testGetSendConnList picks the first send process into
 * sendId and that process's first connection into objName. Every other test reads those statics,
 * except testLoadAndUnloadSendConn, which picks sendId itself. testAddSendConn creates "connAdd1"
 * and "connAdd2", which testDeleteSendConnByNormal and testDeleteSendConnByAbort remove. The start
 * and stop tests return early under type 'C', while under 'M' the tests poll connection state
 * through waitWork and waitStop, both built on queryState.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.conf.SendConn;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptSendConn;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptSendProcess;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptSendQue;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptSendConnTest extends TLQApiTestCase {
	static String sendId;	//send process id the connections belong to
	static String objName;	//send connection name
	
	/**
	 * Builds a fresh TLQOptSendConn for the given unit and send process and applies
	 * setResourceType on each call, then returns querySendConnState for the named connection.
	 */
	private String queryState(String lQcuName, String lSendProcId, String lObjName) throws Exception
	{
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(lQcuName, lSendProcId);
		setResourceType(opt);
		
		String state = opt.querySendConnState(lObjName);

		return state;		
	}
	
	/**
	 * Calls queryState once a second and returns only when it reports exactly "Working"; an
	 * exception from the query ends the loop.
	 */
	private void waitWork(String lQcuName, String lSendProcId, String lObjName) throws Exception
	{
		String state;
		while( true )
		{
			state = queryState(lQcuName, lSendProcId, lObjName);
			if (state.equals("Working") ) 
			{
				break;
			}
			Thread.sleep(1000);
		}			
	}
	
	/**
	 * Same polling as waitWork, returning only on "Stopped".
	 */
	private void waitStop(String lQcuName, String lSendProcId, String lObjName) throws Exception
	{
		String state;
		while( true )
		{
			state =queryState(lQcuName, lSendProcId, lObjName);
			if (state.equals("Stopped") ) 
			{
				break;
			}
			Thread.sleep(1000);
		}				
	}
	
	public final void testGetSendConnList() throws Exception {
		TLQOptSendProcess opt1 = tlqFac.getTLQOptSendProcess(qcuName);
		setResourceType(opt1);
		Map map1 = opt1.getSendProcessList();
		assertTrue("Error", map1.size() > 0);
		//get the first send process id (must be string)
		sendId = map1.keySet().toArray()[0].toString();
		
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
		
		Map map = opt.getSendConnList();
		assertTrue("Error", map.size() > 0);
		
		//get the first send connection name (must be string)
		objName = map.keySet().toArray()[0].toString();
	}
	
	public final void testLoadAndUnloadSendConn() throws Exception {
		TLQOptSendProcess opt1 = tlqFac.getTLQOptSendProcess(qcuName);
		setResourceType(opt1);
		// The send process list is read here rather than taken from sendId, so this test does not
		// depend on testGetSendConnList.
		Map map1 = opt1.getSendProcessList();
		assertTrue("Error", map1.size() > 0);
		//get the first send process id (must be string)
		sendId = map1.keySet().toArray()[0].toString();
		
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);		
		// Added under type 'C', then setResourceType restores the configured type, so the first
		// listing should show "OnlyFile" until loadSendConn is called.
		opt.setResourceType('C');
		
		SendConn obj = new SendConn();
		obj.setConnName("connAdd1");
		obj.setConnStatus(0);
		obj.setSendQueName(sq1TestName);
		// testAddSendConn creates the same name "connAdd1" again; this test deletes it at the end.
		obj.setHostName("203.0.113.56");
		// The port is portPre followed by "05", parsed to an Integer, the same port
		// testAddSendConn gives "connAdd1".
		obj.setConnPort(new Integer(new String(portPre+"05")));			
		opt.addSendConn(obj);
		
		setResourceType(opt);
		
		Map map = opt.getSendConnList();
		String status = GetMapValue(map, "connAdd1");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadSendConn("connAdd1");
		// After loading, the test waits until the connection reports "Stopped" before checking the
		// list.
		waitStop(qcuName, sendId, "connAdd1");
		
		map = opt.getSendConnList();
		status = GetMapValue(map, "connAdd1");
		assertTrue("Error", "Stopped".equals(status));
		
		//卸载
		opt.unLoadSendConn("connAdd1");
		
		map = opt.getSendConnList();
		status = GetMapValue(map, "connAdd1");
		assertTrue("Error", "OnlyFile".equals(status));
		
		//清理,物理文件的
		opt.setResourceType('C');
		opt.deleteSendConnByNormal("connAdd1");
	}

	public final void testGetSendConn() throws Exception {
		TLQOptSendQue opt2 = tlqFac.getTLQOptSendQue(qcuName);
		setResourceType(opt2);
		Map map2 = opt2.getSendQueList();
		// Only checks that a send queue exists; the map is not used afterwards.
		assertTrue("Error", map2.size() > 0);
				
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
		SendConn obj = opt.getSendConn(objName);
		String name = obj.getConnName().getValue();
		assertTrue("Error", objName.equals(name));
		String lsqName = obj.getSendQueName().getValue();
		assertTrue("Error", lsqName != null);
	}
	
	public final void testStopSendConnByNormal() throws Exception {
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
		
		if ( opt.getResourceType() == 'C' ) return;
		
		opt.stopSendConnByNormal(objName);
		waitStop(qcuName, sendId, objName);
	}
	
	public final void testSetSendConn() throws Exception {
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);

		// obj is modified and written back, while obj1 from the second read holds the values to
		// restore at the end.
		SendConn obj = opt.getSendConn(objName);
		//备份一下
		SendConn obj1 = opt.getSendConn(objName);
		
		//change value
		obj.setConnTime(50);
		obj.setConnStatus(1);
		opt.setSendConn(obj);
		// Under 'M' the write with status 1 is followed by waiting for "Working".
		if ( opt.getResourceType() == 'M' ) waitWork(qcuName, sendId, objName);
		obj = opt.getSendConn(objName);
		//consider to test for the value
		String name = obj.getConnTime().getValue();
		assertTrue("Error", "50".equals(name));		
		
		//复原
		opt.setSendConn(obj1);
		// Waiting for "Stopped" after the restore means objName's original settings must leave it
		// stopped for this wait to return.
		if ( opt.getResourceType() == 'M' ) waitStop(qcuName, sendId, objName);		
	}
	
	public final void testAddSendConn() throws Exception {
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
		
		SendConn obj = new SendConn();
		obj.setConnName("connAdd1");
		obj.setConnStatus(0);
		obj.setSendQueName(sq1TestName);
		obj.setHostName("203.0.113.56");
		obj.setConnPort(new Integer(new String(portPre+"05")));			
		opt.addSendConn(obj);
		
		// The same SendConn is reused: name, send queue and port ("06") change before the second
		// add, and the status 0 set above carries over.
		obj.setConnName("connAdd2");
		obj.setSendQueName(sq2TestName);
		obj.setHostName("203.0.113.56");
		obj.setConnPort(new Integer(new String(portPre+"06")));			
		opt.addSendConn(obj);
				
		// Under 'M' both new connections are awaited in "Stopped" before their existence is
		// asserted.
		if ( opt.getResourceType() == 'M' )
		{
			waitStop(qcuName, sendId, "connAdd1");
			waitStop(qcuName, sendId, "connAdd2");
		}				
		
		assertEquals(true,opt.isExistSendConn("connAdd1"));	
		assertEquals(true,opt.isExistSendConn("connAdd2"));
	}		
	
	public final void testDeleteSendConnByNormal() throws Exception {
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
		
		opt.deleteSendConnByNormal("connAdd1");
		
		assertEquals(false,opt.isExistSendConn("connAdd1"));		
	}
	
	public final void testDeleteSendConnByAbort() throws Exception {
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
						
		opt.deleteSendConnByAbort("connAdd2");
		
		assertEquals(false,opt.isExistSendConn("connAdd2"));			
	}
	
	public final void testStartSendConn() throws Exception {
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
		
		if ( opt.getResourceType() == 'C' ) return;
		opt.startSendConn(objName);
		waitWork(qcuName, sendId, objName);
	}	
	
	public final void testStopSendConnByAbort() throws Exception {
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
		
		if ( opt.getResourceType() == 'C' ) return;		
		
		// Stops abruptly, then restarts and waits for "Working", so objName is left in "Working"
		// for tests that run afterwards.
		opt.stopSendConnByAbort(objName);
		waitStop(qcuName, sendId, objName);
		opt.startSendConn(objName);
		waitWork(qcuName, sendId, objName);		
	}	
	
	public final void testSendConnSpvInfo() throws Exception {
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
		
		if ( opt.getResourceType() == 'C' ) return;
		
		Properties prop = opt.getSendConnSpvInfo(objName);
		assertTrue("Error", prop.size() > 0);		
	}	
	
	public final void testTestLine() throws Exception {
		TLQOptSendConn opt = tlqFac.getTLQOptSendConn(qcuName, sendId);
		setResourceType(opt);
		
		if ( opt.getResourceType() == 'C' ) return;
		
		int aa = opt.testLine(objName, 10);
		assertEquals(0, aa);
	}
	
	public static Test suite() {
		return new TestSuite(TLQOptSendConnTest.class);
	}
}
