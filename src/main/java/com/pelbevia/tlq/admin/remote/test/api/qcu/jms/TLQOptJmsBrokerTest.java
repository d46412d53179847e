/*
 * Runs a JUnit 3 test case against the JMS brokers of the queue control unit named by qcuName. The
 * tests list and read a broker, stop and unload it, change its settings, load and start it, stop
 * it by abort, then add and delete two brokers with IDs 441 and 442. State passes between tests
 * through static fields: objName comes from testGetJmsBrokerList and gObj from testSetJmsBroker,
 * so later tests need those to have run first. Several tests return early when the resource type
 * is 'C'. The add and delete tests wait for state changes only when it is 'M'.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu.jms;

import com.pelbevia.tlq.admin.conf.JmsBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsBroker;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJmsBrokerTest extends TLQApiTestCase {
	/**
	 * Broker configuration read in testSetJmsBroker before it is changed; testStopJmsBrokerByAbort
	 * writes it back so the broker returns to its earlier settings.
	 */
	static JmsBroker gObj = null;
	/**
	 * First key returned by getJmsBrokerList; every test on an existing broker addresses that
	 * broker by it, so it stays null until testGetJmsBrokerList has run.
	 */
	static String objName;
	/**
	 * IDs of the two brokers created by testAddJmsBroker and removed by testDeleteJmsBroker; the
	 * API receives them as strings via String.valueOf.
	 */
	static int jmsId1 = 441;
	static int jmsId2 = 442;

	/**
	 * 等待工作
	 * 
	 * @throws Exception
	 */
	private void waitWork(String lQcuName, String lBrkId) throws Exception {
		// Polls queryJmsBrokerState once a second until it returns exactly "Working"; there is no
		// timeout, so the caller blocks while the broker stays in any other state, and an
		// exception from the query ends the wait.
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(lQcuName);
		while (true) {
			// 判断服务状态
			String state = opt.queryJmsBrokerState(lBrkId);
			if (state.equals("Working")) {
				break;
			}
			// 没工作，过1秒后再判断
			Thread.sleep(1000);
		}
	}

	/**
	 * 等待停止
	 * 
	 * @throws Exception
	 */
	private void waitStop(String lQcuName, String lBrkId) throws Exception {
		// Same one-second polling as waitWork, but it waits for the broker state "Stopped".
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(lQcuName);
		while (true) {
			// 判断服务状态
			String state = opt.queryJmsBrokerState(lBrkId);
			if (state.equals("Stopped")) {
				break;
			}
			// 未停止，过1秒后再判断
			Thread.sleep(1000);
		}
	}

	/**
	 * 等待节点停止
	 * 
	 * @throws Exception
	 */
	private void waitQcuStop(String lQcuName) throws Exception {
		// Polls the state of the whole node through TLQOptQCU once a second until it reads
		// "Stopped".
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		while (true) {
			// 判断服务状态
			String state = opt.queryQCUState(lQcuName);
			if (state.equals("Stopped")) {
				break;
			}
			// 未停止，过1秒后再判断
			Thread.sleep(1000);
		}
	}

	@SuppressWarnings("unchecked")
	public final void testGetJmsBrokerList() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		Map map = opt.getJmsBrokerList();
		// At least one broker must exist before the first key is taken, since toArray()[0] on an
		// empty key set would throw; which key comes first depends on the map's iteration order.
		super.assertTrue("Error", map.size() > 0);
		objName = map.keySet().toArray()[0].toString();
	}

	public final void testGetJmsBroker() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		JmsBroker obj = opt.getJmsBroker(objName);
		// A positive listen port is taken as proof that the configuration of objName was read.
		int port = obj.getListenPort().valueToInt();
		super.assertTrue("Error", port > 0);
	}

	public final void testGetJmsBrokerSupervisor() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		// Supervision info is checked only when the resource type is not 'C'; for 'C' the test
		// passes without calling the server.
		if (opt.getResourceType() == 'C') {
			return;
		}

		Properties prop = opt.getJmsBrokerSpvInfo(objName);
		super.assertTrue("Error", prop.size() > 0);
	}

	public final void testStopAndUnloadJmsBrokerByNormal() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}

		// The broker must reach "Stopped" before unLoadJms; after unloading, its state is expected
		// to read "OnlyFile".
		opt.stopJmsBrokerByNormal(objName);
		this.waitStop(qcuName, objName);
		opt.unLoadJms(objName);

		String status = opt.queryJmsBrokerState(objName);
		super.assertTrue(
				"Error",
				"OnlyFile".equals(
						(String) status));
	}

	public final void testSetJmsBroker() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		opt.setResourceType('C'); // 测试用途，手动切换资源类型
		// Two reads are made: obj is changed and written back, while gObj keeps the unchanged
		// configuration for testStopJmsBrokerByAbort to restore.
		JmsBroker obj = opt.getJmsBroker(objName);
		gObj = opt.getJmsBroker(objName);
		// The port is built by appending "25" to the text of portPre, e.g. a portPre of "100"
		// gives 10025; the assertion rereads the broker and compares it with the same number.
		obj.setListenPort(Integer.valueOf(new String(portPre + "25")));
		obj.setJmsBrokerStatus(0);
		obj.setBeatInterval(60);
		obj.setConnAssignPolicy(1);
		obj.setBindIP("0.0.0.0");
		opt.setJmsBroker(obj);
		obj = opt.getJmsBroker(objName);
		super.assertTrue(
				"Error",
				obj.getListenPort().valueToInt() == Integer.valueOf(
						new String(portPre + "25")).intValue());
	}

	public final void testLoadAndStartJmsBroker() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);

		// After loading, the broker is expected to be "Stopped"; it is started and awaited only
		// when the resource type is not 'C'.
		opt.loadJms(objName);
		String status = opt.queryJmsBrokerState(objName);
		super.assertTrue(
				"Error",
				"Stopped".equals(
						(String) status));

		if (opt.getResourceType() == 'C') {
			return;
		}
		opt.startJmsBroker(objName);
		this.waitWork(qcuName, objName);
	}
	
	public final void testStopJmsBrokerByAbort() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}

		opt.stopJmsBrokerByAbort(objName);
		this.waitStop(qcuName, objName);

		// Writing back the saved gObj is expected to bring the aborted broker to "Working" again,
		// which waitWork waits for.
		opt.setJmsBroker(gObj);
		this.waitWork(qcuName, objName);
	}

	public final void testAddJmsBroker() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		JmsBroker ps = new JmsBroker();
		// One JmsBroker object is added twice: after the first add, its ID and port are changed
		// for the second broker, giving ports portPre+"70" and portPre+"71".
		ps.setJmsBrokerID(jmsId1);
		ps.setJmsBrokerStatus(1);
		ps.setListenPort(Integer.valueOf(new String(portPre + "70")));
		ps.setBeatInterval(60);
		ps.setConnAssignPolicy(1);
		ps.setBindIP("0.0.0.0");
		opt.addJmsBroker(ps);

		if (opt.getResourceType() == 'M') {
			this.waitWork(qcuName, String.valueOf(jmsId1));
		}

		ps.setJmsBrokerID(jmsId2);
		ps.setListenPort(Integer.valueOf(new String(portPre + "71")));
		opt.addJmsBroker(ps);
		if (opt.getResourceType() == 'M') {
			this.waitWork(qcuName, String.valueOf(jmsId2));
		}
	}

	public final void testDeleteJmsBroker() throws Exception {
		// Broker 441 is deleted with deleteJmsBrokerByNormal and broker 442 with
		// deleteJmsBrokerByAbort, so both delete modes run; each is stopped first, and the wait
		// for "Stopped" happens only under resource type 'M'.
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);

		// 1 停止该实例
		opt.stopJmsBrokerByNormal(String.valueOf(jmsId1));
		// 2 通过服务判断，直到服务停止
		if (opt.getResourceType() == 'M') {
			this.waitStop(qcuName, String.valueOf(jmsId1));
		}

		// 3 删除该实例
		opt.deleteJmsBrokerByNormal(String.valueOf(jmsId1));

		// 1 停止该实例
		opt.stopJmsBrokerByNormal(String.valueOf(jmsId2));
		// 2 通过服务判断，直到服务停止
		if (opt.getResourceType() == 'M') {
			this.waitStop(qcuName, String.valueOf(jmsId2));
		}

		// 3 删除该实例
		opt.deleteJmsBrokerByAbort(String.valueOf(jmsId2));
	}

	/**
	 * Builds a suite from the test methods of this class; TestJmsSuite adds it first.
	 */
	public static Test suite() {
		return new TestSuite(TLQOptJmsBrokerTest.class);
	}
}
