/*
 * JUnit 3 tests for the remote admin API that manages a QCU's publish/subscribe broker. They read
 * and change its configuration, query supervisor and topic/subscriber listings, stop and start it,
 * and create and delete a broker on a scratch QCU named testQcu. Each test gets a
 * TLQOptPubSubBroker from the inherited tlqFac for the inherited qcuName and calls setResourceType
 * first. When that yields type 'C', tests that need a running broker return early.
 * testDeletePubSubBroker removes what testAddPubSubBroker created, so it expects that test to have
 * run first.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.PubSubBroker;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptPubSubBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.test.Common;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;
import com.pelbevia.tlq.base.TlqConnection;
import com.pelbevia.tlq.base.TlqException;
import com.pelbevia.tlq.base.TlqMessage;
import com.pelbevia.tlq.base.TlqMsgOpt;
import com.pelbevia.tlq.base.TlqQCU;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptPubSubBrokerTest extends TLQApiTestCase {

	/**
	 * Replaced by testGetPubSubBroker with the broker name read from the server, then passed to
	 * the wait helpers.
	 */
	static String objName = "psbrk";
	/**
	 * Holds the broker configuration as it was before testSetPubSubBroker changes it, so the
	 * original can be written back afterwards.
	 */
	static PubSubBroker gObj = null;
	
	public TLQOptPubSubBrokerTest() {
	}
	
	/**
	 * Polls the broker state of lQcuName once a second and returns only when it equals "Working".
	 * There is no timeout, and a null state throws NullPointerException.
	 */
	private void waitWork(String lQcuName,String lObjName) throws Exception {
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(lQcuName);
		while(true) {
			String state = opt.queryPubSubBrokerState();
			if (state.equals("Working")) {
				return;
			} else {
				Thread.sleep(1000);
			}
		}
	}
	
	/**
	 * Same polling as waitWork, but returns once the broker reports "Stopped".
	 */
	private void waitStop(String lQcuName,String lObjName) throws Exception {
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(lQcuName);
		while(true) {
			String state = opt.queryPubSubBrokerState();
			if (state.equals("Stopped")) {
				return;
			} else {
				Thread.sleep(1000);
			}
		}
	}
	
	/**
	 * Polls the QCU itself through TLQOptQCU at the inherited QCU_SLEEP_TIME interval until
	 * queryQCUState reports "Stopped".
	 */
	private void waitQcuStop(String lQcuName) throws Exception {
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
	
	public final void testGetPubSubBroker() throws Exception {
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		PubSubBroker obj = (PubSubBroker)opt.getPubSubBroker();
		String name = obj.getBrokerName().getValue();
		assertTrue("Error", name != null);
		
		// Stores the server's broker name so later tests use the real name instead of the initial
		// "psbrk".
		objName = name;
		assertTrue("Error", name.equals(objName));
	}

	public final void testSetPubSubBroker() throws Exception {
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		// Forces type 'C' for this get/set round trip whatever setResourceType chose; the call at
		// the end resets it.
		opt.setResourceType('C');
		PubSubBroker obj = (PubSubBroker)opt.getPubSubBroker();
		// A second fetch keeps an unmodified copy in gObj, because obj itself is mutated and
		// written below.
		gObj =  opt.getPubSubBroker();
		obj.setTopicMaxNum(11);
		opt.setPubSubBroker(obj);
		obj = (PubSubBroker)opt.getPubSubBroker();
		assertTrue("Error", obj.getTopicMaxNum().valueToInt() == 11);
		// Writes the original configuration back so the topic maximum of 11 does not remain for
		// later tests.
		opt.setPubSubBroker(gObj);
		setResourceType(opt);
	}

	public final void testGetPubSubSupervisor() throws Exception {
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		Properties prop = opt.getPubSubSupervisor();
		assertTrue("Error", prop.size() > 0);
	}

	public final void testGetAllTopicAndSubscriber() throws Exception {
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		TlqPage tlqPage=new TlqPage();
		Map map = opt.getAllTopicAndSubscriber(tlqPage);
		assertMapMutiObjs(map,tlqPage);
	}

	public final void testGetSubscriberByTopic() throws Exception {
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		TlqPage tlqPage=new TlqPage();
		try {
			Map map = opt.getSubscriberByTopic(topicTestName,tlqPage);
			assertMapMutiObjs(map,tlqPage);
		}catch(TLQRemoteException e) {
			int errno = e.getTlqErrNo();
			assertTrue("Error", errno == 4011);
		}
	}

	public final void testGetTopicBySubscriber() throws Exception {
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		TlqPage tlqPage=new TlqPage();
		try {
			// Opens the QCU through the base client API and puts one message tagged with
			// topicTestName. The finally block closes the QCU and connection whether or not the
			// put throws.
			TlqConnection tlqConnection=new TlqConnection();
		    TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		    try{
		    	try {
		    		TlqMessage msgInfo = new TlqMessage();
		    		TlqMsgOpt msgOpt = new TlqMsgOpt();
		    		
		    		msgInfo.MsgSize = 10;
		    		msgInfo.Persistence= 1;
		    		msgInfo.Priority = 4;
		    		msgInfo.Expiry=-1;
		    		msgOpt.OperateType = 5;
		    		msgOpt.PubSubScope = 3;
		    		msgOpt.Topic = topicTestName;
		    		
		    		tlqQcu.putMessage(msgInfo, msgOpt);
		    	
		    		System.out.println("-----------submsg over!!-----------");
		    	}catch(TlqException tlqEx) {
		    		tlqEx.printStackTrace();
		    		throw tlqEx;
		    	}
			}finally {
		    	Common.closeQCU(tlqQcu, tlqConnection);
		    }
			// Takes field 0 of the first row in "FieldValueList" as a subscriber id, then looks up
			// that subscriber's topics. It expects the first topic name to contain topicTestName.
			// An empty list makes get(0) throw IndexOutOfBoundsException.
			Map map = opt.getSubscriberByTopic(topicTestName,tlqPage);
			ArrayList listValue = (ArrayList)map.get("FieldValueList");
			ArrayList oneValue = (ArrayList)listValue.get(0);
			String id =(String) oneValue.get(0);
			Map map1 = opt.getTopicBySubscriber(id,tlqPage);
			listValue = (ArrayList)map1.get("FieldValueList");
			oneValue = (ArrayList)listValue.get(0);
			String topicName = (String)oneValue.get(0);
			assertTrue("Error", topicName.indexOf(topicTestName)>=0);
			byte[] lbyte = opt.getSubscriberString(id);
			assertTrue("Error", lbyte.length >= 0);
		}catch(TLQRemoteException e) {
			int errno = e.getTlqErrNo();
			assertTrue("Error", errno == 4011);
		}
	}

	public final void testStopPubSubBrokerByNormal() throws Exception
	{
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		opt.stopPubSubBrokerByNormal();
		// Blocks until the broker reports Stopped. testStartPubSubBroker then brings it back to
		// Working.
		waitStop(qcuName,objName);
	}

	public final void testStartPubSubBroker() throws Exception
	{
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		opt.startPubSubBroker();
		waitWork(qcuName,objName);
	}

	public final void testStopPubSubBrokerByAbort() throws Exception
	{
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		opt.stopPubSubBrokerByAbort();
		waitStop(qcuName,objName);
		// Restarts the broker after the abort and waits for Working, so later tests find it
		// running.
		opt.startPubSubBroker();
		waitWork(qcuName,objName);
	}

	/**
	 * Adds QCU "testQcu" with status 0, then adds broker "testPsBrk" to it and checks that it
	 * exists. Outside type 'C' the QCU is started, but only in type 'M' does the test wait for the
	 * broker to reach Working.
	 */
	public final void testAddPubSubBroker() throws Exception {
		TLQOptQCU optQcu = tlqFac.getTLQOptQCU();
		setResourceType(optQcu);
		QCU qcuObj = new QCU();
		qcuObj.setQcuName("testQcu");
		qcuObj.setQcuStatus(0);
		optQcu.addQCU(qcuObj);
		
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker("testQcu");
		setResourceType(opt);
		PubSubBroker ps = new PubSubBroker();
		ps.setBrokerName("testPsBrk");
		opt.addPubSubBroker(ps);
		
		assertEquals(true, opt.isExistBroker());
		if (opt.getResourceType() == 'C') {
			return;
		}
		optQcu.startQCU("testQcu");
		if (opt.getResourceType() == 'M') {
			waitWork("testQcu","testPsBrk");
		}
	}

	public final void testDeletePubSubBroker() throws Exception
	{
		TLQOptQCU optQcu = tlqFac.getTLQOptQCU();
		setResourceType(optQcu);
		// Only in type 'M' is the QCU stopped, and the test waits for Stopped before the broker is
		// removed.
		if (optQcu.getResourceType() == 'M') {
			optQcu.stopQCUByNormal("testQcu");
			waitQcuStop("testQcu");
		}
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker("testQcu");
		setResourceType(opt);
		// Broker deletion is always done with type 'C'.
		opt.setResourceType('C');
		opt.deletePubSubBroker();
		assertEquals(false, opt.isExistBroker());
		// Resets the QCU operator's resource type before deleting testQcu itself.
		setResourceType(optQcu);
		optQcu.deleteQCUByNormal("testQcu");
	}
	
    /**
     * Builds the suite by reflection from the public test methods.
     */
    public static Test suite() {
        return new TestSuite(TLQOptPubSubBrokerTest.class);
    }

};
