/*
 * JUnit 3 tests that drive the send-process admin interface of one QCU through the object returned
 * by tlqFac, checking list, load, unload, configure, add, delete, start, stop and supervision
 * queries. The tests share state across methods: testGetSendProcessList stores a process name in
 * objName that later tests read, and testAddSendProcess creates sndId1 and sndId2, which the two
 * delete tests then remove. State-dependent tests return early under resource type 'C'. Under 'M'
 * they block on the polling helpers until the process reaches the expected state.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendProcess;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptSendProcess;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * <p>Title: TLQOptSendProcessTest.java</p>
 * <p>Description: TLQ App管理接口SendProcess部分相关测试类 </p>
 * 每个测试用例只对接口验证基本功能，不保证所有参数
 *
 */

public class TLQOptSendProcessTest extends TLQApiTestCase {
	/**
	 * 记录查询到的一个sendprocess name
	 */
	static String objName;

	/**
	 * Process IDs created together by testAddSendProcess; sndId1 is removed by the normal delete
	 * test and sndId2 by the abort delete test, so each delete test expects the add test to have
	 * run first.
	 */
	static int sndId1 = 331;
	static int sndId2 = 332;

	/**
	 * Polls querySendProcessState once per second until it returns "Working". There is no timeout,
	 * so a process that never starts keeps the test blocked, and a null state makes equals throw.
	 */
	private void waitWork(String qcuName, String name) throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);
		while (true) {
			String state = lOpt.querySendProcessState(name);
			if (state.equals("Working"))
				break;
			Thread.sleep(1000);
		}
	}

	/**
	 * Same loop as waitWork but waits for "Stopped"; it also has no timeout.
	 */
	private void waitStop(String qcuName, String name) throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);
		while (true) {
			String state = lOpt.querySendProcessState(name);
			if (state.equals("Stopped"))
				break;
			Thread.sleep(1000);
		}
	}

	/**
	 *  SendProcess: 获取SendProcess列表
	 */
	public final void testGetSendProcessList() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);
		Map map = lOpt.getSendProcessList();
		// The list must be non-empty, otherwise there is no name for objName and the later tests
		// that read it have nothing to query.
		assertTrue("Error", map.size() > 0);

		// 记录一个sendprocess name后面的相关的测试使用
		objName = map.keySet().toArray()[0].toString();
	}

	/**
	 *  SendProcess: 加载卸载SendProcess
	 */
	public final void testLoadAndUnloadSendProcess() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);
		// Adds process 123 under type 'C' and only then applies the configured type, so the list
		// reports it as "OnlyFile" before it is loaded.
		lOpt.setResourceType('C');
		SendProcess sndProc = new SendProcess();
		sndProc.setSendProcID(123);
		sndProc.setSendProcStatus(0);
		lOpt.addSendProcess(sndProc);

		setResourceType(lOpt);
		Map map = lOpt.getSendProcessList();
		String status = GetMapValue(map, "123");
		assertTrue("Error", "OnlyFile".equals(status));

		// The process was added with status 0, so after loading it is expected to settle in
		// "Stopped", which waitStop waits for before the list is checked.
		lOpt.loadSendProcess("123");
		waitStop(qcuName, "123");
		map = lOpt.getSendProcessList();
		status = GetMapValue(map, "123");
		assertTrue("Error", "Stopped".equals(status));

		lOpt.unLoadSendProcess("123");
		map = lOpt.getSendProcessList();
		status = GetMapValue(map, "123");
		assertTrue("Error", "OnlyFile".equals(status));

		// Switches back to 'C', the type the process was added under, before deleting it, so the
		// test leaves no process 123 behind.
		lOpt.setResourceType('C');
		lOpt.deleteSendProcessByNormal("123");
	}

	/**
	 *  SendProcess: 获取单个SendProcess
	 */
	public final void testGetSendProcess() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);
		SendProcess obj = lOpt.getSendProcess(objName);
		// The ID comes back as a wrapper whose getValue string must equal the stored name.
		String name = obj.getSendProcID().getValue();
		assertTrue("Error", objName.equals(name));
	}

	/**
	 *  SendProcess: 设置SendProcess相关设置
	 */
	public final void testSetSendProcess() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);
		SendProcess obj = lOpt.getSendProcess(objName);

		// 备份
		SendProcess old = lOpt.getSendProcess(objName);

		// 修改状态为0
		obj.setSendProcStatus(0);
		// Writing status 0 under 'M' takes effect asynchronously, so the wait below must finish
		// before the re-read, or the state may still be changing.
		lOpt.setSendProcess(obj);

		// 提交修改，M模式等待sendproc停止
		if (lOpt.getResourceType()=='M')
			waitStop(qcuName, objName);

		obj = lOpt.getSendProcess(objName);
		String status = obj.getSendProcStatus().getValue();
		assertTrue("Error", "0".equals(status));

		// 恢复
		lOpt.setSendProcess(old);
		// 提交恢复，M模式等待其启动
		if (lOpt.getResourceType()=='M')
			waitWork(qcuName,objName);

		obj = lOpt.getSendProcess(objName);
		status = obj.getSendProcStatus().getValue();
		// The check expects the restored status to be "1", so objName must start with status 1 or
		// this assertion fails.
		assertTrue("Error", "1".equals(status));
	}

	/**
	 *  SendProcess: 增加Send进程
	 */
	public final void testAddSendProcess() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);
		SendProcess obj = new SendProcess();

		// 赋初值
		obj.setSendProcID(sndId1);
		// The same object is reused for sndId2 with only the ID changed, so both processes are
		// added with status 0.
		obj.setSendProcStatus(0);

		// 增加新进程
		lOpt.addSendProcess(obj);

		// 赋初值
		obj.setSendProcID(sndId2);

		// 增加新进程
		lOpt.addSendProcess(obj);

		// 增加新进程，M模式等待新进程处于停止状态
		if (lOpt.getResourceType()=='M') {
			// Under 'M' both new processes are awaited in "Stopped" before their existence is
			// checked.
			waitStop(qcuName,String.valueOf(sndId1));
			waitStop(qcuName,String.valueOf(sndId2));
		}

		assertEquals(true, lOpt.isExistSendProcess(String.valueOf(sndId1)));
		assertEquals(true, lOpt.isExistSendProcess(String.valueOf(sndId2)));

	}

	/**
	 * SendProcess: 通过正常方式删除SendProcess
	 */
	public final void testDeleteSendProcessByNormal() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);

		// 正常方式删除sendprocess
		lOpt.deleteSendProcessByNormal(String.valueOf(sndId1));

		assertEquals(false, lOpt.isExistSendProcess(String.valueOf(sndId1)));
	}

	/**
	 * SendProcess: 通过强制方式删除SendProcess
	 */
	public final void testDeleteSendProcessByAbort() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);

		// 强制方式删除sendprocess
		lOpt.deleteSendProcessByAbort(String.valueOf(sndId2));

		assertEquals(false, lOpt.isExistSendProcess(String.valueOf(sndId2)));
	}

	/**
	 * SendProcess: 通过正常方式停止Send进程
	 *
	 */
	public final void testStopSendProcessByNormal() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);

		// Requires objName to be "Working" at entry; testStartSendProcess and
		// testStopSendProcessByAbort both leave it working again.
		if(lOpt.getResourceType()=='C') return;

		String state = lOpt.querySendProcessState(objName);
		assertTrue("Error", "Working".equals(state) );

		// 正常方式停止sendprocess
		lOpt.stopSendProcessByNormal(objName);

		// M模式等待其停止
		waitStop(qcuName, objName);

		state = lOpt.querySendProcessState(objName);
		assertTrue("Error", "Stopped".equals(state) );
	}

	/**
	 * 启动send进程
	 */
	public final void testStartSendProcess() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		// 启动sendprocess，M模式等待其启动
		lOpt.startSendProcess(objName);
		// Blocks until the started process reports "Working", so the assertion below sees the
		// settled state.
		waitWork(qcuName,objName);

		String state = lOpt.querySendProcessState(objName);
		assertTrue("Error", "Working".equals(state) );
	}

	/**
	 *  SendProcess: 通过强制方式停止sendprocess
	 */
	public final void testStopSendProcessByAbort() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		// 强制方式停止sendprocess
		lOpt.stopSendProcessByAbort(objName);

		// M模式等待其停止
		waitStop(qcuName, objName);

		// 停止后再启动之
		lOpt.startSendProcess(objName);
		// Restarts the aborted process and waits, leaving objName running for later tests that
		// assume it works.
		waitWork(qcuName, objName);
	}

	/**
	 * SendProcess: 查询SendProcessSpvInfo信息
	 */
	public final void testGetSendProcessSpvInfo() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		Properties prop = lOpt.getSendProcessSpvInfo(objName);
		assertTrue("Error", prop.size() > 0 );
	}

	/**
	 * SendProcess: 查询带分页SendProcess连接信息
	 */
	public final void testGetSendConnSpvInfo() throws Exception {
		final TLQOptSendProcess lOpt = tlqFac.getTLQOptSendProcess(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		// A new default page object is passed to the paged query, and assertMapMutiObjs checks the
		// returned map against it.
		TlqPage tlqPage = new TlqPage();
		Map map = lOpt.getSendProcessSpvInfo(objName, tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}

	/**
	 * Builds the suite from every public test method by reflection; the run order is not fixed by
	 * this call.
	 */
	public static Test suite() {
		return new TestSuite(TLQOptSendProcessTest.class);
	}
}
