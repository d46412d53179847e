/*
 * Exercises the receive-process operations of a queue control unit through TLQOptRcvProcess,
 * obtained from the inherited tlqFac for qcuName. testGetRcvProcessList stores the first listed
 * process id in the static objName, which the get, set, start, stop and spv tests then read.
 * testAddRcvProcess creates recvId1 and recvId2, which the two delete tests remove, so those tests
 * need their producers to have run earlier in the same JVM. The start and stop tests return at
 * once when the resource type is 'C', while under 'M' the tests poll process state through
 * waitWork and waitStop before asserting.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.RcvProcess;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptRcvProcess;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptRcvProcessTest extends TLQApiTestCase {
	/**
	 * Stays null until testGetRcvProcessList runs, so getRcvProcess(objName) in the other tests
	 * depends on that test.
	 */
	static String objName; //use to get rcvProcess Obj name
	
	/**
	 * Created by testAddRcvProcess and removed one by each delete test; turned into strings with
	 * String.valueOf for the lookup calls.
	 */
	static int recvId1 = 221;
	static int recvId2 = 222;

	private String queryState(String lQcuName, String lObjName) throws Exception
	{
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(lQcuName);
		setResourceType(opt);
		
		Map map = opt.getRcvProcessList();

		String state = (String)map.get(lObjName);
		return state;		
	}
	
	/**
	 * Polls queryRcvProcessState once a second and returns only when it reports exactly "Working";
	 * any other state keeps it looping, and an exception from the query ends it.
	 */
	private void waitWork(String lQcuName, String lObjName) throws Exception
	{
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(lQcuName);
		
		String state;
		while( true )
		{
			state = opt.queryRcvProcessState(lObjName);
			if (state.equals("Working") ) 
			{
				break;
			}
			Thread.sleep(1000);
		}			
	}
	
	/**
	 * Same polling as waitWork, but returns only on "Stopped".
	 */
	private void waitStop(String lQcuName, String lObjName) throws Exception
	{
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(lQcuName);
		
		String state;
		while( true )
		{
			state =opt.queryRcvProcessState(lObjName);
			if (state.equals("Stopped") ) 
			{
				break;
			}
			Thread.sleep(1000);
		}			
	}

	public final void testGetRcvProcessList() throws Exception {
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);
		
		Map map = opt.getRcvProcessList();
		// The non-empty check guarantees that index 0 exists when the first key is taken below.
		assertTrue("Error", map.size() > 0);
		
		//get the first receive process id (must be string)
		objName = map.keySet().toArray()[0].toString();
	}
	
	public final void testLoadAndUnloadRcvProcess() throws Exception
	{
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		// The process is added while the type is forced to 'C', then setResourceType restores the
		// configured type, so the first listing is expected to show "OnlyFile" until
		// loadRcvProcess is called.
		opt.setResourceType('C');
		
		RcvProcess obj = new RcvProcess();
		obj.setRcvProcID(220);
		obj.setRcvProcStatus(0);
		// The port is portPre followed by "05", parsed as an integer; with a portPre of "100" it
		// would be 10005.
		obj.setListenPort(new Integer(new String(portPre+"05")));
		opt.addRcvProcess(obj);
		
		setResourceType(opt);
		
		Map map = opt.getRcvProcessList();
		String status = GetMapValue(map, "220");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadRcvProcess("220");
		// After loading, the test waits for "Stopped" before re-reading the list.
		waitStop(qcuName, "220");
		map = opt.getRcvProcessList();
		status = GetMapValue(map, "220");
		assertTrue("Error", "Stopped".equals(status));
		
		//卸载
		opt.unLoadRcvProcess("220");
		
		map = opt.getRcvProcessList();
		status = GetMapValue(map, "220");
		assertTrue("Error", "OnlyFile".equals(status));
		
		//清理,物理文件的
		opt.setResourceType('C');
		// Cleanup deletes under type 'C' again, the type the process was added with.
		opt.deleteRcvProcessByNormal("220");		
	}

	public final void testGetRcvProcess() throws Exception {
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);
		RcvProcess obj = opt.getRcvProcess(objName);
		String name = obj.getRcvProcID().getValue();
		assertTrue("Error", objName.equals(name));
	}

	public final void testSetRcvProcess() throws Exception {
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);

		// Two separate reads: obj is changed and written back, while obj1 keeps the first-read
		// values and is written back at the end to restore them.
		RcvProcess obj = opt.getRcvProcess(objName);
		//备份一下
		RcvProcess obj1 = opt.getRcvProcess(objName);
		
		//change value
		obj.setRcvProcStatus(0);
		
		opt.setRcvProcess(obj);
		
		if ( opt.getResourceType() == 'M' ) waitStop(qcuName, objName);
		
		obj = opt.getRcvProcess(objName);
		//consider to test for the value
		String name = obj.getRcvProcStatus().getValue();
		assertTrue("Error", "0".equals(name));
		
		//复原
		opt.setRcvProcess(obj1);
		
		if ( opt.getResourceType() == 'M' ) waitWork(qcuName, objName);
		obj = opt.getRcvProcess(objName);
		//consider to test for the value
		name = obj.getRcvProcStatus().getValue();
		// Expecting "1" after restoring obj1 means the process picked as objName must originally
		// have status 1.
		assertTrue("Error", "1".equals(name));		
	}

	public final void testAddRcvProcess() throws Exception{
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);
		
		RcvProcess obj = new RcvProcess();
		obj.setRcvProcID(recvId1);
		obj.setRcvProcStatus(0);
		obj.setListenPort(new Integer(new String(portPre+"05")));			
		opt.addRcvProcess(obj);
		
		// The same RcvProcess is reused: only the id and the port ("06" instead of "05") change
		// before the second add.
		obj.setRcvProcID(recvId2);
		obj.setListenPort(new Integer(new String(portPre+"06")));			
		opt.addRcvProcess(obj);
		
		if ( opt.getResourceType() == 'M' ) {
			waitStop(qcuName, String.valueOf(recvId1));
			waitStop(qcuName, String.valueOf(recvId2));
		}
		
		assertEquals(true,opt.isExistRcvProcess(String.valueOf(recvId1)));
		assertEquals(true,opt.isExistRcvProcess(String.valueOf(recvId2)));
	}

	public final void testDeleteRcvProcessByNormal() throws Exception{
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);
						
		opt.deleteRcvProcessByNormal(String.valueOf(recvId1));
		
		assertEquals(false,opt.isExistRcvProcess(String.valueOf(recvId1)));
	}
	
	public final void testDeleteRcvProcessByAbort() throws Exception{
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);
						
		opt.deleteRcvProcessByAbort(String.valueOf(recvId2));
		
		assertEquals(false,opt.isExistRcvProcess(String.valueOf(recvId2)));		
	}
	
	public final void testStopRcvProcessByNormal() throws Exception {
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);
		
		if ( opt.getResourceType() == 'C' ) return;
		// Only reached when the type is not 'C'; the stop is issued and then awaited.
		opt.stopRcvProcessByNormal(objName);
		waitStop(qcuName, objName);
	}
	
	public final void testStartRcvProcess() throws Exception {
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);
		
		if ( opt.getResourceType() == 'C' ) return;
		opt.startRcvProcess(objName);
		waitWork(qcuName, objName);
	}	
	
	public final void testStopRcvProcessByAbort() throws Exception {
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);
		
		if ( opt.getResourceType() == 'C' ) return;		
		
		// Stops abruptly, then starts again and waits for "Working", leaving objName in "Working"
		// for tests that run afterwards.
		opt.stopRcvProcessByAbort(objName);
		waitStop(qcuName, objName);
		opt.startRcvProcess(objName);
		waitWork(qcuName, objName);
	}

	public final void testGetRcvProcessSpvInfo() throws Exception {
		TLQOptRcvProcess opt = tlqFac.getTLQOptRcvProcess(qcuName);
		setResourceType(opt);
		if ( opt.getResourceType() == 'C' ) return;		
		
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getRcvProcessSpvInfo(objName, tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}
	
	public static Test suite() {
		return new TestSuite(TLQOptRcvProcessTest.class);
	}

}
