/*
 * JUnit 3 tests for the remote QCU admin API. They cover listing, reading, changing, adding,
 * loading, unloading, starting, stopping and deleting QCUs, plus queue existence, message counts,
 * dead queues and runtime listings. Most tests call setResourceType on the operator from tlqFac
 * and skip runtime queries under type 'C'; under type 'M' they wait for state changes.
 * testGetQCUList stores the first listed QCU in the inherited qcuName used by the other tests. The
 * tests share server state: testAddQCU creates testQcu and testQcu1, which the two delete tests
 * remove, and testStopQCUByNormal leaves qcuName stopped until testStartQCU restarts it.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQMatchOption;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptQCUTest extends TLQApiTestCase {
	
	public TLQOptQCUTest() {
	}
	
	/**
	 * Polls queryQCUState every QCU_SLEEP_TIME until it equals "Working". There is no timeout, and
	 * a null state throws NullPointerException.
	 */
	private void waitWork(String lQcuName) throws Exception {
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		while(true) {
			String state = opt.queryQCUState(lQcuName);
			if (state.equals("Working")) {
				return;
			} else {
				Thread.sleep(QCU_SLEEP_TIME);
			}
		}
	}
	
	/**
	 * Same polling as waitWork, but returns on "Stopped".
	 */
	private void waitStop(String lQcuName) throws Exception {
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		while(true) {
			String state = opt.queryQCUState(lQcuName);
			if (state.equals("Stopped")) {
				return;
			} else {
				Thread.sleep(QCU_SLEEP_TIME);
			}
		}
		
	}
	
	public final void testGetQCUList() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		Map map = opt.getQCUList();
		assertTrue("Error", map.size() > 0);
		// The first key of the returned map's key set becomes qcuName, so the map's iteration
		// order decides which QCU later tests use. The assertion above guarantees at least one
		// key.
		qcuName = (String)(map.keySet().toArray()[0]).toString();
	}

	public final void testLoadAndUnloadQCU() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		// Uses type 'C' directly without setResourceType. The expected state sequence is OnlyFile
		// after adding, Stopped after loadQCU and OnlyFile again after unLoadQCU. If any assertion
		// fails, the final deleteQCUByAbort is skipped and testLoadQcu remains.
		opt.setResourceType('C');
		
		String lQcuName = "testLoadQcu";
		QCU obj = new QCU();
		obj.setQcuName(lQcuName);
		obj.setQcuStatus(0);
		opt.addQCU(obj);
		
		String status = opt.queryQCUState(lQcuName);
		assertTrue("Error", "OnlyFile".equals(status));
				
		opt.loadQCU(lQcuName);
		status = opt.queryQCUState(lQcuName);
		assertTrue("Error", "Stopped".equals(status));

		opt.unLoadQCU(lQcuName);
		status = opt.queryQCUState(lQcuName);
		assertTrue("Error", "OnlyFile".equals(status));
		opt.deleteQCUByAbort(lQcuName);

	}
	
	public final void testGetQCU() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		QCU obj = (QCU)opt.getQCU(qcuName);
		String name = obj.getQcuName().getValue();
		assertTrue("Error", qcuName.equals(name));
	}

	public final void testStatQCUHistoryMsgNum() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();	
		setResourceType(opt);
		if (opt.getResourceType() == 'C') 
			return;
		
		Properties prop = opt.statQCUHistoryMsgNum(qcuName);
		assertTrue("Error",prop.size() > 0 );
		
	}
	
	public final void testGetAppInstanceInQCU() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		if (opt.getResourceType() == 'C') 
			return;
		
		TlqPage tlqPage=new TlqPage();
		Map map = opt.getAppInstanceInQCU(qcuName,tlqPage);
		assertMapMutiObjs(map,tlqPage);
	}
	
	public final void testGetTLQProcessInQCU() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		if (opt.getResourceType() == 'C') 
			return;
		TlqPage tlqPage=new TlqPage();
		Map map = opt.getTLQProcessInQCU(qcuName,tlqPage);
		assertMapMutiObjs(map,tlqPage);
	}

	public final void testGetTransactionInQCU() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		if (opt.getResourceType() == 'C') 
			return;
		
		TlqPage tlqPage=new TlqPage();
		Map map = opt.getTransactionInQCU(qcuName,tlqPage);
		assertMapMutiObjs(map,tlqPage);
	}
	
	public final void testGetQCUSpvInfo() throws Exception {
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		if (opt.getResourceType() == 'C') 
			return;
		Properties prop = opt.getQCUSpvInfo(qcuName);
		assertTrue("Error",prop.size() > 0 );
	}
	
	public final void testSetQCU() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		// Fetches the QCU twice. obj is modified, while obj1 keeps the original settings so they
		// can be restored below.
		QCU obj = (QCU)opt.getQCU(qcuName);
		QCU obj1 = (QCU)opt.getQCU(qcuName);
		obj.setQcuStatus(0);
		opt.setQCU(obj);

		// In type 'M', setting status 0 is expected to bring the QCU to Stopped, so the test waits
		// for it before re-reading.
		if (opt.getResourceType() == 'M') {
			waitStop(qcuName);
		}
		
		obj = (QCU)opt.getQCU(qcuName);
		String name = obj.getQcuStatus().getValue();
		// The status comes back as a string, so 0 is compared as "0".
		assertTrue("Error", "0".equals(name));
		
		opt.setQCU(obj1);
		// Under type 'C' the original settings are restored without waiting. Otherwise the test
		// waits until the QCU is Working again.
		if (opt.getResourceType() == 'C') 
			return;
		waitWork(qcuName);
	}

	public final void testAddQCU() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		QCU obj = new QCU();
		obj.setQcuName("testQcu");
		obj.setQcuStatus(0);
		opt.addQCU(obj);
		// Reuses the same QCU object under a second name, so both QCUs get status 0.
		obj.setQcuName("testQcu1");
		opt.addQCU(obj);

		if (opt.getResourceType() == 'M') {
			waitStop("testQcu");
			waitStop("testQcu1");
		}

		assertEquals(true, opt.isExistQcu("testQcu"));
		assertEquals(true, opt.isExistQcu("testQcu1"));
	}

	public final void testDeleteQCUByNormal() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		opt.deleteQCUByNormal("testQcu");
		assertEquals(false, opt.isExistQcu("testQcu"));
	}

	public final void testDeleteQCUByAbort() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		opt.deleteQCUByAbort("testQcu1");
		assertEquals(false, opt.isExistQcu("testQcu1"));
	}

	public final void testStopQCUByNormal() throws Exception
	{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		if (opt.getResourceType() == 'C') 
			return;
		
		// Requires qcuName to be Working when this test starts.
		String state = opt.queryQCUState(qcuName);
		assertTrue("Error","Working".equals(state));
		opt.stopQCUByNormal(qcuName);
		waitStop(qcuName);
		
		state = opt.queryQCUState(qcuName);
		assertTrue("Error","Stopped".equals(state));
	}

	public final void testStartQCU() throws Exception
	{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		if (opt.getResourceType() == 'C') 
			return;
		opt.startQCU(qcuName);
		waitWork(qcuName);
		String state = opt.queryQCUState(qcuName);
		assertTrue("Error","Working".equals(state));
	}
		
	public final void testStopQCUByAbort() throws Exception
	{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		if (opt.getResourceType() == 'C') 
			return;
		
		opt.stopQCUByAbort(qcuName);
		waitStop(qcuName);
		opt.startQCU(qcuName);
		waitWork(qcuName);
	}

	public final void testRestoreConfig() throws Exception
	{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		opt.restoreQCUConfFile(qcuName);
		
	}
	
	public final void testIsExistQue() throws Exception
	{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		
		// These first existence checks run before setResourceType, so they use the operator's
		// default type. The queue is then deleted and re-added with message number 100 and size
		// 100, and both checks are repeated.
		boolean  result = opt.isExistQue(qcuName,lqTestName);
		assertTrue("Error",result);
		result = opt.isExistQue(qcuName,"noexistquename");
		assertTrue("Error",!result);
		
		TLQOptLocalQue optLoc = tlqFac.getTLQOptLocalQue(qcuName);
		setResourceType(opt);
		setResourceType(optLoc);
		
		optLoc.deleteLocalQueByNormal(lqTestName);
		
		setResourceType(optLoc);
		LocalQue obj = new LocalQue();
		obj.setLocalQueName(lqTestName);
		obj.setMsgNum(100);
		obj.setMsgSize(100);
		optLoc.addLocalQue(obj);
		
		result = opt.isExistQue(qcuName,lqTestName);
		assertTrue("Error",result);
		result = opt.isExistQue(qcuName,"noexistquename");
		assertTrue("Error",!result);
		
	}
	
	public final void testGetQueMsgNum() throws Exception{
		// Counts messages in lqTestName using the default match options from a fresh
		// TLQMatchOption. Any count of zero or more passes.
		int	num = 0;
		TLQMatchOption  matchopt = new TLQMatchOption();
		Map map = matchopt.getMapMatchOption();
		
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		num = opt.getQueMsgNum(qcuName,lqTestName,map);
		assertTrue("Error",num >= 0);
	}
	
	public final void testGetTLQProcessList2InQCU() throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		// The page is new and unused by the list call, which takes only qcuName. It serves only
		// assertMapMutiObjs.
		TlqPage tlqPage=new TlqPage();
		Map map = opt.getTLQProcessList2InQCU(qcuName);
		assertMapMutiObjs(map,tlqPage);	
	}
	
	public final void testGetDeadQue() throws Exception{
		// Adds lqDeadName as a local queue with usage type 2, then expects getDeadQue to return
		// more than one entry.
		LocalQue  localQueue = new LocalQue();
		localQueue.setLocalQueName(lqDeadName);
		localQueue.setUsageType(2);
		TLQOptLocalQue locOpt = tlqFac.getTLQOptLocalQue(qcuName);
		setResourceType(locOpt);
		locOpt.addLocalQue(localQueue);
		
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		Map map = opt.getDeadQue(qcuName);
		assertEquals(true,map.size()>1);
	}
	
	public final void testUseCurrentDeadQueList() throws Exception{
		TLQOptLocalQue locOpt = tlqFac.getTLQOptLocalQue(qcuName);
		LocalQue localQueue = (LocalQue)locOpt.getLocalQue(lqTestName);
		setResourceType(locOpt);
		// The dead flag and dead queue name are set only on the fetched object.
		// useCurrentDeadQueList receives qcuName and lqDeadName directly and passes when its map
		// is non-empty.
		localQueue.setDeadFlag(1);
		localQueue.setDeadQueName(lqDeadName);
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		Map map = opt.useCurrentDeadQueList(qcuName,lqDeadName);
		assertEquals(true,map.size()>0);
	}

	/**
	 * Builds the suite by reflection from the public test methods.
	 */
	public static Test suite() {
        return new TestSuite(TLQOptQCUTest.class);
    }

};
