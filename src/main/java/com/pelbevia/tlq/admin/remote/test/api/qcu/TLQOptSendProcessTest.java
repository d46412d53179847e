/*
 * JUnit 3 tests that drive the send-process operations of a TLQOptSendProcess fetched from tlqFac
 * for the inherited qcuName. The tests share static state: testGetSendProcessList stores objName
 * for later tests, and testAddSendProcess creates sndId1 and sndId2, which the two delete tests
 * then remove. Each test calls setResourceType from the base class first. When the type is 'C',
 * the tests that check runtime state return early. When it is 'M', each change is followed by
 * polling until the process reaches the expected state.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendProcess;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendProcess;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptSendProcessTest extends TLQApiTestCase {

	/**
	 * Static because JUnit 3 creates a new instance for each test method. It stays null until
	 * testGetSendProcessList has run in the same JVM.
	 */
	static String objName;
	/**
	 * IDs created by testAddSendProcess and deleted by testDeleteSendProcessByNormal and
	 * testDeleteSendProcessByAbort, so those tests depend on it having run.
	 */
	static int sndId1 = 331;
	static int sndId2 = 332;
	
	/**
	 * Polls once a second until the send process reports "Working".
	 * @param lQcuName
	 * @param lObjName
	 * @throws Exception 
	 */
	private void waitWork(String lQcuName, String lObjName) throws Exception {
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		// Queries once, then sleeps a second between queries. The loop exits only when the exact
		// string "Working" comes back.
		for (;;) {
			String state = opt.querySendProcessState(lObjName);
			if (state.equals("Working")) {
				break;
			}
			Thread.sleep(1000);
		}
	}

	/**
	 * Polls once a second until the send process reports "Stopped".
	 * @param lQcuName
	 * @param lObjName
	 * @throws Exception 
	 */
	private void waitStop(String lQcuName, String lObjName) throws Exception {
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		for (;;) {
			String state = opt.querySendProcessState(lObjName);
			if (state.equals("Stopped")) {
				break;
			}
			Thread.sleep(1000);
		}
	}
	
	public final void testGetSendProcessList() throws Exception {
		
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		Map map = opt.getSendProcessList();
		assertTrue("Error", map.size() > 0);
		// Takes whichever key the map yields first, so the chosen process depends on the map's
		// iteration order.
		objName = map.keySet().toArray()[0].toString();
	}

	public final void testLoadAndUnloadSendProcess() throws Exception{
		
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);		
		// The add runs with type 'C'. The listing then runs with the base class's type, and the
		// delete at the end switches back to 'C'.
		opt.setResourceType('C');
		SendProcess obj = new SendProcess();
		obj.setSendProcID(123);
		obj.setSendProcStatus(0);
		opt.addSendProcess(obj);
		setResourceType(opt);			
		Map map = opt.getSendProcessList();
		String status = GetMapValue(map, "123");
		// The expected status trace is: after the add, "OnlyFile"; after loadSendProcess,
		// "Stopped"; after unLoadSendProcess, "OnlyFile" again.
		assertTrue("Error", "OnlyFile".equals(status));
		opt.loadSendProcess("123");
		waitStop(this.qcuName, "123");
		map = opt.getSendProcessList();
		status = GetMapValue(map, "123");
		assertTrue("Error", "Stopped".equals(status));
		opt.unLoadSendProcess("123");
		map = opt.getSendProcessList();
		status = GetMapValue(map, "123");
		assertTrue("Error", "OnlyFile".equals(status));
		opt.setResourceType('C');
		opt.deleteSendProcessByNormal("123");
   }
	
	public final void testGetSendProcess() throws Exception{
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		SendProcess obj = opt.getSendProcess(objName);
		String name = obj.getSendProcID().getValue();
		assertTrue("Error", objName.equals(name));
	}
	
	public final void testSetSendProcess() throws Exception{
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		SendProcess obj = opt.getSendProcess(objName);
		// A second, untouched copy, kept so the original settings can be written back later.
		SendProcess obj1 = opt.getSendProcess(objName);

		obj.setSendProcStatus(0);
		opt.setSendProcess(obj);
		// Under 'M' the new status takes effect asynchronously, so the test waits for "Stopped"
		// before re-reading.
		if (opt.getResourceType() == 'M') {
			waitStop(this.qcuName, objName);
		}
		obj = opt.getSendProcess(objName);
		String status = obj.getSendProcStatus().getValue();
		assertTrue("Error", "0".equals(status));
		opt.setSendProcess(obj1);
		if (opt.getResourceType() == 'M') {
			waitWork(this.qcuName, objName);
		}
		obj = opt.getSendProcess(objName);
		status = obj.getSendProcStatus().getValue();
		// Restoring obj1 must give status "1", so the test expects objName to start with status 1.
		assertTrue("Error", "1".equals(status));
	}
	
	public final void testAddSendProcess() throws Exception{
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		SendProcess obj = new SendProcess();
		obj.setSendProcID(sndId1);
		obj.setSendProcStatus(0);
		opt.addSendProcess(obj);
		// Reuses the same object with only the ID changed, so both processes get status 0.
		obj.setSendProcID(sndId2);
		opt.addSendProcess(obj);
		if (opt.getResourceType() == 'M') {
			// IDs are turned into strings because lookups, waits and deletes take names.
			waitStop(this.qcuName, "" + sndId1);
			waitStop(this.qcuName, "" + sndId2);
		}
		assertEquals(true, opt.isExistSendProcess("" + sndId1));
		assertEquals(true, opt.isExistSendProcess("" + sndId2));
	}
	
	public final void testDeleteSendProcessByNormal() throws Exception{
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		opt.deleteSendProcessByNormal("" + sndId1);
		assertEquals(false, opt.isExistSendProcess("" + sndId1));
	}

	public final void testDeleteSendProcessByAbort() throws Exception{
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		opt.deleteSendProcessByAbort("" + sndId2);
		assertEquals(false, opt.isExistSendProcess("" + sndId2));
	}

	public final void testStopSendProcessByNormal() throws Exception{
		
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		// The check needs live process state, so it is skipped under 'C'.
		if (opt.getResourceType() == 'C') {
			return;
		}				
		String state = opt.querySendProcessState(objName);
		// Requires objName to be running on entry, for example after testSetSendProcess has
		// restored status 1.
		assertTrue("Error", "Working".equals(state));
		opt.stopSendProcessByNormal(objName);
		waitStop(this.qcuName, objName);
		state = opt.querySendProcessState(objName);
		assertTrue("Error", "Stopped".equals(state));
	}
	
	public final void testStartSendProcess() throws Exception{
			
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		opt.startSendProcess(objName);
		waitWork(this.qcuName, objName);
		String state = opt.querySendProcessState(objName);			
		assertTrue("Error", "Working".equals(state));
	}

	public final void testStopSendProcessByAbort() throws Exception{
		
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}				
		opt.stopSendProcessByAbort(objName);
		waitStop(this.qcuName, objName);
		// Restarts the process so that later tests still find it "Working".
		opt.startSendProcess(objName);
		waitWork(this.qcuName, objName);
	}

	public final void testGetSendProcessSpvInfo() throws Exception{
		
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}				
		Properties prop = opt.getSendProcessSpvInfo(objName);
		assertTrue("Error", prop.size() > 0);
	}
	
	public final void testGetSendConnSpvInfo() throws Exception{		
		
		TLQOptSendProcess opt = tlqFac.getTLQOptSendProcess(this.qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}				
		// The same TlqPage is passed to the query and to the base class's assertMapMutiObjs.
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getSendProcessSpvInfo(objName, tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}
	
	/**
	 * Builds the suite by reflection from every public test method of this class.
	 */
	public static Test suite() {
		return new TestSuite(TLQOptSendProcessTest.class);
	}	
}
