/*
 * Exercises the remote QCU administration calls of TLQOptQCU, taken from the shared tlqFac
 * factory, against a running server. Most tests call setResourceType first and then return early
 * in 'C' mode, so runtime queries such as state, statistics, processes and transactions run only
 * in the other modes, while configuration changes run in every mode. The tests share state:
 * testGetQCUList stores the inherited qcuName that later tests use, testAddQCU creates testQcu and
 * testQcu1 for the two delete tests, and the stop, start and set tests expect the QCU to be left
 * Working by the test before them.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQMatchOption;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptQCUTest extends TLQApiTestCase {

	
	/**
	 * Polls the QCU state every QCU_SLEEP_TIME until it reads "Working". There is no timeout, so a
	 * QCU that never reaches that state keeps the test waiting indefinitely.
	 */
	private void waitWork(String lQcuName) throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		while(true){
			String state = opt.queryQCUState(lQcuName);
			if(state.equals("Working"))
				break;
			Thread.sleep(QCU_SLEEP_TIME);
		}
	}
	
	/**
	 * Same polling loop as waitWork, but ends on "Stopped"; it is used after stop requests and
	 * after setting status 0 in 'M' mode.
	 */
	private void waitStop(String lQcuName) throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		while(true){
			String state = opt.queryQCUState(lQcuName);
			if(state.equals("Stopped"))
				break;
			Thread.sleep(QCU_SLEEP_TIME);
		}
	}

	public final void testGetQCUList() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		Map map = opt.getQCUList();
		assertTrue("Error",map.size()>0);
		// The first key of the returned map becomes the shared qcuName that later tests use, so
		// the map's key order decides which QCU they work on.
		qcuName = map.keySet().toArray()[0].toString();
	}

	public final void testLoadAndUnloadQCU() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		
		//C模式测试
		opt.setResourceType('C');
		
		String lQcuName = "testLoadQcu";
		//增加qcu配置项，等待操作
		QCU obj = new QCU();
		obj.setQcuName(lQcuName);
		obj.setQcuStatus(0);
		opt.addQCU(obj);

		// Expected sequence: a QCU added with status 0 exists only as a file ("OnlyFile"), loadQCU
		// moves it to "Stopped", and unLoadQCU returns it to "OnlyFile"; each assert checks one
		// step.
		String status = opt.queryQCUState(lQcuName);
		assertTrue("Error","OnlyFile".equals(status));
		//将配置文件加载
		opt.loadQCU(lQcuName);
		
		status = opt.queryQCUState(lQcuName);
		assertTrue("Error","Stopped".equals(status));
		
		//将内存中配置项卸载，配置文件保留
		opt.unLoadQCU(lQcuName);
		
		status = opt.queryQCUState(lQcuName);
		assertTrue("Error","OnlyFile".equals(status));
		
		//删除配置文件
		opt.deleteQCUByAbort(lQcuName);
		
	}

	public final void testGetQCU() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		QCU obj = opt.getQCU(qcuName);
		String name = obj.getQcuName().getValue();
		assertTrue("Error",qcuName.equals(name));
	}

	public final void testStatQCUHistoryMsgNum() throws Exception {
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		// Because of the early return below, 'C' mode never reaches the statistics call; other
		// modes require a non-empty result.
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		Properties prop = opt.statQCUHistoryMsgNum(qcuName);
		assertTrue("Error",prop.size()>0);
	}

	public final void testGetAppInstanceInQCU() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		//创建分页实例对象
		TlqPage tlqPage = new TlqPage();
		//调用批量操作返回记录的API方法
		Map map = opt.getAppInstanceInQCU(qcuName, tlqPage);
		assertMapMutiObjs(map,tlqPage);
	}

	public final void testGetTLQProcessInQCU() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		//创建分页实例对象
		TlqPage tlqPage = new TlqPage();
		//调用批量操作返回记录的API方法
		Map map = opt.getTLQProcessInQCU(qcuName, tlqPage);
		assertMapMutiObjs(map,tlqPage);
	}

	public final void testGetTransactionInQCU() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		//创建分页实例对象
		TlqPage tlqPage = new TlqPage();
		//调用批量操作返回记录的API方法
		Map map = opt.getTransactionInQCU(qcuName, tlqPage);
		assertMapMutiObjs(map,tlqPage);
	}

	public final void testGetQCUSpvInfo() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		Properties prop = opt.getQCUSpvInfo(qcuName);
		assertTrue("Error",prop.size()>0);
	}	

	public final void testSetQCU() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		QCU obj = opt.getQCU(qcuName);
		// A second, unchanged copy is kept so the original settings can be written back once the
		// status check is done.
		QCU obj1 = opt.getQCU(qcuName);
		// Status 0 makes an 'M'-mode QCU go to "Stopped", which waitStop waits for; the stored
		// status is then read back and must be "0".
		obj.setQcuStatus(0);
		opt.setQCU(obj);
		
		if(opt.getResourceType()=='M'){
			waitStop(qcuName);			
		}
		
		obj=opt.getQCU(qcuName);
		String name = obj.getQcuStatus().getValue();
		assertTrue("Error","0".equals(name));
		//还原现场
		opt.setQCU(obj1);
		
		//C模式测试
		if(opt.getResourceType()=='C') return;
		
		// After obj1 is restored, the QCU has to be Working again before later tests that expect
		// it to be running.
		waitWork(qcuName);
	}

	public final void testAddQCU() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		QCU obj = new QCU();
		obj.setQcuName("testQcu");
		obj.setQcuStatus(0);
		opt.addQCU(obj);
		// The same QCU object is reused under a new name to add a second QCU; testQcu and testQcu1
		// are removed by testDeleteQCUByNormal and testDeleteQCUByAbort.
		obj.setQcuName("testQcu1");
		opt.addQCU(obj);
		
		if(opt.getResourceType()=='M'){
			waitStop("testQcu");			
			waitStop("testQcu1");
		}
		
		assertEquals(true, opt.isExistQcu("testQcu"));
		assertEquals(true, opt.isExistQcu("testQcu1"));
		
		
	}
	
	public final void testDeleteQCUByNormal() throws Exception {

		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		
		opt.deleteQCUByNormal("testQcu");
		assertEquals(false, opt.isExistQcu("testQcu"));
		
	}

	public final void testDeleteQCUByAbort() throws Exception {

		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		
		opt.deleteQCUByAbort("testQcu1");
		assertEquals(false, opt.isExistQcu("testQcu1"));
		
	}


	public final void testStopQCUByNormal() throws Exception {

		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		// Precondition: qcuName must already be Working, as left by earlier tests such as
		// testSetQCU.
		String state = opt.queryQCUState(qcuName);
		assertTrue("Error","Working".equals(state));
		opt.stopQCUByNormal(qcuName);
		waitStop(qcuName);
		
		state = opt.queryQCUState(qcuName);
		assertTrue("Error","Stopped".equals(state));
		
	}
	public final void testStartQCU() throws Exception {
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		opt.startQCU(qcuName);
		waitWork(qcuName);
		String state = opt.queryQCUState(qcuName);
		assertTrue("Error","Working".equals(state));
	}	
	public final void testStopQCUByAbort() throws Exception {
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		opt.stopQCUByAbort(qcuName);
		waitStop(qcuName);
		//恢复现场
		opt.startQCU(qcuName);
		// Waiting for "Working" leaves the QCU running, as tests after this one expect.
		waitWork(qcuName);
	}
	
	public final void testRestoreConfig() throws Exception {
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		// Runs without setResourceType and has no assertion; it passes if restoreQCUConfFile
		// throws nothing.
		opt.restoreQCUConfFile(qcuName);
		
	}
	
	public final void testIsExistQue() throws Exception{
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		boolean result = opt.isExistQue(qcuName,lqTestName);
		assertTrue("Error",result);
		result = opt.isExistQue(qcuName, "noexistquename");
		assertTrue("Error",!result);
		
		//删除并重建本地队列后再次检查
		TLQOptLocalQue optLoc = tlqFac.getTLQOptLocalQue(qcuName);		
		setResourceType(opt);
		setResourceType(optLoc);
		// The test queue is deleted and then re-added with message number and size 100, so
		// isExistQue is checked both before and after it is rebuilt.
		optLoc.deleteLocalQueByNormal(lqTestName);
		
		setResourceType(optLoc);
		LocalQue obj = new LocalQue();			
		obj.setLocalQueName(lqTestName);
		obj.setMsgNum(100);
		obj.setMsgSize(100);
		optLoc.addLocalQue(obj);
		
		result = opt.isExistQue(qcuName,lqTestName);
		assertTrue("Error",result);
		result = opt.isExistQue(qcuName, "noexistquename");
		assertTrue("Error",!result);
	
	}

	public final void testGetQueMsgNum() throws Exception{
		int num  = 0;
		// The match options come from a new TLQMatchOption left unchanged; the test only requires
		// a count of zero or more.
		TLQMatchOption matchopt = new TLQMatchOption();	
		Map map = matchopt.getMapMatchOption();
		TLQOptQCU opt = tlqFac.getTLQOptQCU();		
		num = opt.getQueMsgNum(qcuName,lqTestName,map);		
		assertTrue("Error",num>=0);		
	}

	public final void testGetTLQProcessList2InQCU() throws Exception{
		//创建存储上下文对象实例
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		
		//创建分页实例对象
		TlqPage tlqPage = new TlqPage();
				
		// The page object is not passed to getTLQProcessList2InQCU; it is given only to
		// assertMapMutiObjs to check the result.
		Map map = opt.getTLQProcessList2InQCU(qcuName);
		assertMapMutiObjs(map,tlqPage);	
	
	}	

	public final void testGetDeadQue() throws Exception{		
		LocalQue localQueue = new LocalQue();
		localQueue.setLocalQueName(lqDeadName);
		// Adds lqDeadName with usage type 2 before dead queues are requested; the result map must
		// then hold more than one entry.
		localQueue.setUsageType(2);
		TLQOptLocalQue locOpt = tlqFac.getTLQOptLocalQue(qcuName);
		setResourceType(locOpt);
		locOpt.addLocalQue(localQueue);
		
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		
		Map map = opt.getDeadQue(qcuName);
		assertEquals(true, map.size()>1);		
	}

	public final void testUseCurrentDeadQueList() throws Exception{
		TLQOptLocalQue locOpt = tlqFac.getTLQOptLocalQue(qcuName);
		LocalQue localQueue = locOpt.getLocalQue(lqTestName);
		setResourceType(locOpt);
		// The dead-queue settings are made only on the fetched local object; useCurrentDeadQueList
		// receives just qcuName and lqDeadName and must return at least one entry.
		localQueue.setDeadFlag(1);
		localQueue.setDeadQueName(lqDeadName);
		
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		Map map = opt.useCurrentDeadQueList(qcuName, lqDeadName);
		assertEquals(true, map.size()>0);
	}
	public static Test suite()
	{
		// TestSuite collects every public test method of the class by reflection.
		return new TestSuite(TLQOptQCUTest.class);
	}

}
