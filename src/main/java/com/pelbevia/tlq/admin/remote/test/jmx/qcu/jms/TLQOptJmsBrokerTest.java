/*
 * Exercises the JMS broker admin operations of one QCU through the TLQOptJmsBroker handle that
 * tlqFac returns: listing, reading, changing, unloading, loading, starting, stopping, adding and
 * deleting brokers. The tests share static state and depend on the order fixed in suite(). The
 * list test picks objName and later tests act on that broker, while testSetJmsBroker saves a copy
 * in gObj that testStopJmsBrokerByAbort writes back. The wait helpers poll the state once a second
 * until the wanted value appears. Several tests return early when the resource type is 'C'.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu.jms;

import com.pelbevia.tlq.admin.conf.JmsBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.jmx.qcu.jms.TLQOptJmsBroker;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJmsBrokerTest extends TLQApiTestCase {

	/**
	 * Broker settings read in testSetJmsBroker before its changes; testStopJmsBrokerByAbort passes
	 * them back to setJmsBroker.
	 */
	static JmsBroker gObj = null;
	/**
	 * Key of the first entry in the broker list map, set by testGetJmsBrokerList and used by the
	 * tests after it; it stays null if that test has not run first.
	 */
	static String objName;

	/**
	 * Broker IDs created by testAddJmsBroker and removed again by testDeleteJmsBroker.
	 */
	static int jmsId1 = 441;
	static int jmsId2 = 442;

	/**
	 * Returns only once the broker reports "Working", querying once a second; the loop ends
	 * otherwise only through an exception from the query.
	 */
	private void waitWork(String lQcuName, String lBrkId) throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(lQcuName);
		String state;
		while (true) {
			state = opt.queryJmsBrokerState(lBrkId);
			if (state.equals("Working"))
				break;
			Thread.sleep(1000);
		}
	}

	/**
	 * Same polling as waitWork, but it waits for the broker state "Stopped".
	 */
	private void waitStop(String lQcuName, String lBrkId) throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(lQcuName);
		String state;
		while (true) {
			state = opt.queryJmsBrokerState(lBrkId);
			if (state.equals("Stopped"))
				break;
			Thread.sleep(1000);
		}
	}

	/**
	 * Polls the QCU state, rather than a broker state, once a second until it reads "Stopped".
	 */
	private void waitQcuStop(String lQcuName) throws Exception {
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		String state;
		while (true) {
			state = opt.queryQCUState(lQcuName);
			if (state.equals("Stopped"))
				break;
			Thread.sleep(1000);
		}
	}

	public final void testGetJmsBrokerList() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		Map map = opt.getJmsBrokerList();
		assertTrue("Error", map.size() > 0);
		// Map iteration order decides which broker is picked, and the later tests all act on that
		// key.
		objName = map.keySet().toArray()[0].toString();
	}

	public final void testGetJmsBroker() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		JmsBroker obj = opt.getJmsBroker(objName);
		int port = obj.getListenPort().valueToInt();
		assertTrue("Error", port > 0);
	}

	public final void testGetJmsBrokerSupervisor() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		// Supervisor info is queried only when the resource type is not 'C'.
		if (opt.getResourceType() == 'C') {
			return;
		}
		Properties prop = opt.getJmsBrokerSpvInfo(objName);
		assertTrue("Error", prop.size() > 0);
	}

	public final void testStopAndUnloadJmsBrokerByNormal() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		// The stop must finish before the unload, so the state is polled until Stopped; after the
		// unload the broker should report "OnlyFile".
		opt.stopJmsBrokerByNormal(objName);
		waitStop(qcuName, objName);
		opt.unLoadJms(objName);
		String status = opt.queryJmsBrokerState(objName);
		assertTrue("Error", "OnlyFile".equals(status));
	}

	public final void testSetJmsBroker() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		// Forces resource type 'C' on this handle whatever setResourceType chose, so the change
		// below goes through the 'C' path.
		opt.setResourceType('C');
		JmsBroker obj = opt.getJmsBroker(objName);
		// A second fetch that is never modified, so gObj keeps the settings as they were before
		// this test.
		gObj = opt.getJmsBroker(objName);
		// The port is built by string concatenation and then parsed: for example, portPre "100"
		// gives "10025", which becomes 10025.
		obj.setListenPort(Integer.valueOf(new String(portPre + "25")));
		obj.setJmsBrokerStatus(0);
		obj.setBeatInterval(60);
		obj.setConnAssignPolicy(1);
		obj.setBindIP("0.0.0.0");
		opt.setJmsBroker(obj);
		obj = opt.getJmsBroker(objName);
		assertTrue("Error", obj.getListenPort().valueToInt() == Integer.valueOf(new String(portPre + "25")).intValue());
	}

	public final void testLoadAndStartJmsBroker() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		// A broker unloaded earlier should come back as Stopped; it is started and awaited until
		// Working only when the type is not 'C'.
		opt.loadJms(objName);
		String status = opt.queryJmsBrokerState(objName);
		assertTrue("Error", "Stopped".equals(status));
		if (opt.getResourceType() == 'C') {
			return;
		}
		opt.startJmsBroker(objName);
		waitWork(qcuName, objName);
	}

	public final void testStopJmsBrokerByAbort() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		opt.stopJmsBrokerByAbort(objName);
		waitStop(qcuName, objName);
		// Writing back the saved settings is followed by a wait for Working, so this call is
		// expected to bring the broker up again.
		opt.setJmsBroker(gObj);
		waitWork(qcuName, objName);
	}

	public final void testAddJmsBroker() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		// One object is reused for both brokers: the second add changes only the ID and port, and
		// keeps the status, interval, policy and bind IP.
		JmsBroker ps = new JmsBroker();

		ps.setJmsBrokerID(jmsId1);
		ps.setJmsBrokerStatus(1);
		ps.setListenPort(Integer.valueOf(new String(portPre + "70")));
		ps.setBeatInterval(60);
		ps.setConnAssignPolicy(1);
		ps.setBindIP("0.0.0.0");
		opt.addJmsBroker(ps);
		// The test waits for the new broker to be Working only for resource type 'M'.
		if (opt.getResourceType() == 'M') {
			waitWork(qcuName, String.valueOf(jmsId1));
		}

		ps.setJmsBrokerID(jmsId2);
		ps.setListenPort(Integer.valueOf(new String(portPre + "71")));
		opt.addJmsBroker(ps);
		if (opt.getResourceType() == 'M') {
			waitWork(qcuName, String.valueOf(jmsId2));
		}
	}

	public final void testDeleteJmsBroker() throws Exception {
		TLQOptJmsBroker opt = tlqFac.getTLQOptJmsBroker(qcuName);
		setResourceType(opt);
		// Each broker is stopped before it is deleted; the first is deleted normally and the
		// second by abort.
		opt.stopJmsBrokerByNormal(String.valueOf(jmsId1));
		if (opt.getResourceType() == 'M') {
			waitStop(qcuName, String.valueOf(jmsId1));
		}
		opt.deleteJmsBrokerByNormal(String.valueOf(jmsId1));

		opt.stopJmsBrokerByNormal(String.valueOf(jmsId2));
		if (opt.getResourceType() == 'M') {
			waitStop(qcuName, String.valueOf(jmsId2));
		}
		opt.deleteJmsBrokerByAbort(String.valueOf(jmsId2));
	}

	public static Test suite() {
		// Listing the names explicitly fixes the run order that the shared static fields depend
		// on.
		String[] names = { "testGetJmsBrokerList", "testGetJmsBroker", "testGetJmsBrokerSupervisor",
				"testStopAndUnloadJmsBrokerByNormal", "testSetJmsBroker", "testLoadAndStartJmsBroker",
				"testStopJmsBrokerByAbort", "testAddJmsBroker", "testDeleteJmsBroker" };
		TestSuite suite = new TestSuite();
		for (int i = 0; i < names.length; i++) {
			suite.addTest(TestSuite.createTest(TLQOptJmsBrokerTest.class, names[i]));
		}
		return suite;
	}
}
