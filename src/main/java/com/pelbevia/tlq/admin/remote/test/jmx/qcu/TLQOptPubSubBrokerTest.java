package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.PubSubBroker;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptPubSubBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.test.Common;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;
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
	
	
	static String objName = "psbrk";
	static PubSubBroker gObj=null;
	
	
	private void waitWork(String lQcuName,String lObjName) throws Exception{
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(lQcuName);
		while(true){
			String state = opt.queryPubSubBrokerState();
			if(state.equals("Working"))
				break;
			Thread.sleep(1000);
		}
	}
	
	private void waitStop(String lQcuName,String lObjName) throws Exception{
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(lQcuName);
		while(true){
			String state = opt.queryPubSubBrokerState();
			if(state.equals("Stopped"))
				break;
			Thread.sleep(1000);
		}
	}
	
	private void waitQcuStop(String lQcuName) throws Exception{
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		while(true){
			String state = opt.queryQCUState(lQcuName);
			if(state.equals("Stopped"))
				break;
			Thread.sleep(QCU_SLEEP_TIME);
		}
	}
	
	public final void testGetPubSubBroker() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		PubSubBroker obj = opt.getPubSubBroker();
		String name = obj.getBrokerName().getValue();
		assertTrue("Error",name!=null);
		objName=name;
		assertTrue("Error",name.equals(objName));
	}

	public final void testSetPubSubBroker() throws Exception {
		//创建存储上下文对象实例
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		opt.setResourceType('C');
		PubSubBroker obj = opt.getPubSubBroker();
		gObj=opt.getPubSubBroker();
		obj.setTopicMaxNum(11);
		opt.setPubSubBroker(obj);
		obj = opt.getPubSubBroker();
		assertTrue("Error",obj.getTopicMaxNum().valueToInt()==11);
		//还原现场
		opt.setPubSubBroker(gObj);
		setResourceType(opt);
	}

	public final void testGetPubSubSupervisor() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		Properties prop = opt.getPubSubSupervisor();
		assertTrue("Error",prop.size()>0);
	}

	public final void testGetAllTopicAndSubscriber() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		//创建分页实例对象
		TlqPage tlqPage = new TlqPage();
		//调用批量操作返回记录的API方法
		Map map = opt.getAllTopicAndSubscriber(tlqPage);
		assertMapMutiObjs(map,tlqPage);
	}

	public final void testGetSubscriberByTopic() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		//创建分页实例对象
		TlqPage tlqPage = new TlqPage();
		//调用批量操作返回记录的API方法
		try {
			Map map = opt.getSubscriberByTopic(topicTestName,tlqPage);
			assertMapMutiObjs(map,tlqPage);
		} catch(TLQRemoteException e) {
			int errno=e.getTlqErrNo();
			assertTrue("Error", errno==4011);
		}
	}

	public final void testGetTopicBySubscriber() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		//创建分页实例对象
		TlqPage tlqPage = new TlqPage();
		try {
			//发送订阅消息，生成订阅者
			TlqConnection tlqConnection = new TlqConnection();
			TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
			try {
				TlqMessage msgInfo = new TlqMessage();
				TlqMsgOpt msgOpt = new TlqMsgOpt();
				msgInfo.MsgSize = 10;
				msgInfo.Persistence = '\u0001';
				msgInfo.Priority = '\u0004';
				msgInfo.Expiry = -1;
				msgOpt.OperateType = 5;
				msgOpt.PubSubScope = '\u0003';
				msgOpt.Topic = topicTestName;
				tlqQcu.putMessage(msgInfo, msgOpt);
				System.out.println("-----------submsg over!!-----------");
			} catch (TlqException tlqEx) {
				tlqEx.printStackTrace();
				throw tlqEx;
			} finally {
				Common.closeQCU(tlqQcu, tlqConnection);
			}
			Map map = opt.getSubscriberByTopic(topicTestName,tlqPage);
			//读取所有Map记录
			ArrayList listValue = (ArrayList)map.get("FieldValueList");
			ArrayList oneValue = (ArrayList)listValue.get(0);
			//订阅者标识
			String id = (String)oneValue.get(0);
			Map map1 = opt.getTopicBySubscriber(id,tlqPage);
			//读取所有Map记录
			listValue = (ArrayList)map1.get("FieldValueList");
			oneValue = (ArrayList)listValue.get(0);
			String topicName = (String)oneValue.get(0);
			assertTrue("Error", topicName.indexOf(topicTestName)>=0);
			//获取订阅者信息
			byte[] lbyte = opt.getSubscriberString(id);
			assertTrue("Error", lbyte.length>=0);
		} catch(TLQRemoteException e) {
			int errno=e.getTlqErrNo();
			assertTrue("Error", errno==4011);
		}
	}

	public final void testStopPubSubBrokerByNormal() throws Exception {
		
		//创建存储上下文对象实例
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		
		opt.stopPubSubBrokerByNormal();
		waitStop(qcuName,objName);
	}

	public final void testStartPubSubBroker() throws Exception {
				
		//创建存储上下文对象实例
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		
		opt.startPubSubBroker();
		waitWork(qcuName,objName);
	}

	public final void testStopPubSubBrokerByAbort() throws Exception {
		//创建存储上下文对象实例
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker(qcuName);
		setResourceType(opt);
		//C模式测试
		if (opt.getResourceType()=='C') return;
		
		opt.stopPubSubBrokerByAbort();
		waitStop(qcuName,objName);
		
		//还原现场
		opt.startPubSubBroker();
		waitWork(qcuName,objName);
	}

	public final void testAddPubSubBroker() throws Exception {
		
		TLQOptQCU optQcu = tlqFac.getTLQOptQCU();
		setResourceType(optQcu);
		QCU obj = new QCU();
		obj.setQcuName("testQcu");
		obj.setQcuStatus(0);
		optQcu.addQCU(obj);
		
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker("testQcu");
		setResourceType(opt);
		PubSubBroker ps = new PubSubBroker();
		ps.setBrokerName("testPsBrk");
		opt.addPubSubBroker(ps);
		assertEquals(true, opt.isExistBroker());
		
		//C模式测试
		if (opt.getResourceType()=='C') return;
		
		//启动qcu，等待配置生效后，检查PubSub是否对应生效
		optQcu.startQCU("testQcu");
		
		if(opt.getResourceType()=='M'){
			waitWork("testQcu","testPsBrk");			
		}
	}

	public final void testDeletePubSubBroker() throws Exception {
		
		TLQOptQCU optQcu = tlqFac.getTLQOptQCU();
		setResourceType(optQcu);
		if(optQcu.getResourceType()=='M'){
			optQcu.stopQCUByNormal("testQcu");
			waitQcuStop("testQcu");
		}
		
		TLQOptPubSubBroker opt = tlqFac.getTLQOptPubSubBroker("testQcu");
		setResourceType(opt);
		
		opt.setResourceType('C');
		
		opt.deletePubSubBroker();
		assertEquals(false, opt.isExistBroker());
		
		setResourceType(optQcu);
		
		optQcu.deleteQCUByNormal("testQcu");
		
	}
	public static Test suite()
	{
		return new TestSuite(TLQOptPubSubBrokerTest.class);
	}

}
