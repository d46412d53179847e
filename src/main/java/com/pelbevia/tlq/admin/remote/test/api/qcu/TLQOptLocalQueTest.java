package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptLocalQue;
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
import java.util.Set;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptLocalQueTest extends TLQApiTestCase{
	static String objName;
	public static byte[] createBytes(int size) {
		StringBuffer sb = new StringBuffer(size);
		for(int i = 0; i < size; i++) {
			sb.append('a');
		}
		return sb.toString().getBytes();
	}
	
	void sendBuffMsg(TlqQCU tlqQcu, int size)
			throws TlqException {
		TlqMessage msgInfo = new TlqMessage();
		TlqMsgOpt msgOpt = new TlqMsgOpt();

		{
			msgInfo.MsgType = '\0';
			msgInfo.MsgSize = size;
			byte[] msgContent = createBytes(msgInfo.MsgSize);
			msgInfo.setMsgData(msgContent);
			msgInfo.Persistence = '\u0001';
			msgInfo.Priority = '\u0004';
			msgInfo.Expiry = 1000;
			msgOpt.QueName = lqTestName;
			tlqQcu.putMessage(msgInfo, msgOpt);
		}

	}
	
	void sendSingleMsg() throws Exception{
		TlqConnection tlqConnection = new TlqConnection();
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		try {
			for (int i = 0; i < msgNum; i++) {
				sendBuffMsg(tlqQcu, 10);
			}

			System.out.println("--------------共发送消息" + msgNum + "条!-----------");
			System.out.println("-----------sendmsg over!!-----------");

		} catch (TlqException tlqEx) {
			tlqEx.printStackTrace();
			throw new Exception(tlqEx);
		} finally {
			Common.closeQCU(tlqQcu, tlqConnection);

		}
	}
	

	public final void testGetLocalQueList() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		Map map = opt.getLocalQueList();
		assertTrue("Error", map.size() > 0);
		objName = map.keySet().toArray()[0].toString();
		
	}

	
	public final void testLoadAndUnloadLocalQue() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		opt.setResourceType('C');
		LocalQue obj = new LocalQue();
		obj.setLocalQueName("UnloadLocalQue");
		opt.addLocalQue(obj);
		this.setResourceType(opt);
		Map map = opt.getLocalQueList();
		String status = GetMapValue(map,"UnloadLocalQue");
		assertTrue("Error","OnlyFile".equals(status));
		
		opt.loadLocalQue("UnloadLocalQue");
		map = opt.getLocalQueList();
		status = GetMapValue(map,"UnloadLocalQue");
		assertTrue("Error","Working".equals(status));
		
		opt.unLoadLocalQue("UnloadLocalQue");
		map  = opt.getLocalQueList();
		status = GetMapValue(map,"UnloadLocalQue");
		assertTrue("Error","OnlyFile".equals(status));
		opt.setResourceType('C');
		opt.deleteLocalQueByNormal("UnloadLocalQue");
	}

	
	public final void testGetLocalQue() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		LocalQue obj = opt.getLocalQue(objName);
		String name = obj.getLocalQueName().getValue();
		assertTrue("Error", objName.equals(name));
	}

	
	public final void testSetLocalQue() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		LocalQue obj = opt.getLocalQue(objName);
		LocalQue obj1 = opt.getLocalQue(objName);
		obj.setMsgNum(101);
		opt.setLocalQue(obj);
		obj= opt.getLocalQue(objName);
		String name = obj.getMsgNum().getValue();
		assertTrue("Error", "101".equals(name));
		opt.setLocalQue(obj1);
	}

	
	public final void testAddLocalQue() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		LocalQue obj = new LocalQue();
		obj.setLocalQueName("testLq");
		obj.setMsgNum(10);
		obj.setMsgSize(100);
		opt.addLocalQue(obj);
		assertEquals(true, opt.isExistQue("testLq"));
		obj.setLocalQueName("testLq1");
		opt.addLocalQue(obj);
		assertEquals(true, opt.isExistQue("testLq1"));
	}

	
	public final void testDeleteLocalQueByNormal() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		opt.deleteLocalQueByNormal("testLq");
		assertEquals(false, opt.isExistQue("testLq"));
	}


	public final void testDeleteLocalQueByAbort() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		opt.deleteLocalQueByAbort("testLq1");
		assertEquals(false, opt.isExistQue("testLq1"));
	}


	public final void testGetSingleMessages() throws Exception{
		TLQOptLocalQue opt1 = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt1);
		if(opt1.getResourceType() == 'C'){
			return;
		}
		opt1.clearMessageByAbort(lqTestName);
		TlqConnection tlqConnection = new TlqConnection();
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		try {
			for (int i = 0; i < msgNum; i++) {
				sendBuffMsg(tlqQcu, 10);
			}

			System.out.println("--------------共发送消息" + msgNum + "条!-----------");
			System.out.println("-----------sendmsg over!!-----------");

		} catch (TlqException tlqEx) {
			tlqEx.printStackTrace();
			throw new Exception(tlqEx);
		} finally {
			Common.closeQCU(tlqQcu, tlqConnection);

		}
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		if(opt.getResourceType() == 'C'){
			return;
		}
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getSingleMessages(lqTestName, "2", tlqPage);
		this.assertMapMutiObjs(map, tlqPage);
		Properties matchOptions = new Properties();
		matchOptions.put("CorrMsgId","ffffffffff");
		map = opt.getSingleMessages(lqTestName, "2", matchOptions, tlqPage);
		this.assertMapMutiObjs(map, tlqPage);
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lqTestName, "2", tlqPage1);
        ArrayList listFieldValue2 = (ArrayList)map2.get("FieldValueList");
        assertTrue("Error",listFieldValue2.size() == msgNum);
		
	}

	
	public final void testDeleteSingleMsgByMsgId() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		if(opt.getResourceType() == 'C'){
			return;
		}
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getSingleMessages(lqTestName, "2", tlqPage);
		ArrayList listFieldName = (ArrayList)map.get("FieldNameList");
		int i = 0;
		String name = null;
		for(i = 0;i < listFieldName.size();i++){
			name = (String)listFieldName.get(i);
			if(name.equals("MsgId"))
				break;
		}
		assertTrue("Error",i < listFieldName.size());
		ArrayList listFieldValue = (ArrayList)map.get("FieldValueList");
		assertTrue("Error",listFieldValue.size()>0);
		ArrayList oneValue = (ArrayList)listFieldValue.get(0);
		ArrayList oneMsg = new ArrayList();
		oneMsg.add(oneValue.get(i));
		opt.deleteSingleMsgByMsgId(lqTestName, oneMsg);
		
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lqTestName, "2", tlqPage1);
        ArrayList listFieldValue2 = (ArrayList)map2.get("FieldValueList");
        assertTrue("Error",listFieldValue2.size() == msgNum-1);
	}

	
	public final void testDeleteLocalQueFirstMsg() throws Exception{
		try {
			TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
			opt.deleteLocalQueFirstMsg(lqTestName, "1");
		} catch (TLQRemoteException e) {
			int errno = e.getTlqErrNo();
			assertTrue("Error",errno == 4011);
		}
	}


	public final void testDeleteGroupMsgByMsgId() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		if(opt.getResourceType() == 'C'){
			return;
		}
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getGroupMessages(lqTestName, "2", tlqPage);
		ArrayList listFieldName = (ArrayList)map.get("FieldNameList");
		int i = 0;
		String name = null;
		for(i = 0;i < listFieldName.size();i++){
			name = (String)listFieldName.get(i);
			if(name.equals("GroupID"))
				break;
		}
		assertTrue("Error",i < listFieldName.size());
		ArrayList listFieldValue = (ArrayList)map.get("FieldValueList");
		assertTrue("Error",listFieldValue.size()>0);
		ArrayList oneValue = (ArrayList)listFieldValue.get(0);
		ArrayList oneMsg = new ArrayList();
		oneMsg.add(oneValue.get(i));
		opt.deleteGroupMsgByMsgId(lqTestName, oneMsg);
		
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getGroupMessages(lqTestName, "2", tlqPage1);
        ArrayList listFieldValue2 = (ArrayList)map2.get("FieldValueList");
        assertTrue("Error",listFieldValue2.size() == msgNum-1);
		
	}

	
	public final void testClearMessageByNormal() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		if(opt.getResourceType() == 'C'){
			return;
		}
		opt.clearMessageByNormal(lqTestName);
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lqTestName, "2", tlqPage1);
        ArrayList listFieldValue2 = (ArrayList)map2.get("FieldValueList");
        assertTrue("Error",listFieldValue2.size() == 0);
	}

	
	public final void testClearMessageByAbort() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		if(opt.getResourceType() == 'C'){
			return;
		}
		opt.clearMessageByAbort(lqTestName);
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lqTestName, "2", tlqPage1);
        ArrayList listFieldValue2 = (ArrayList)map2.get("FieldValueList");
        assertTrue("Error",listFieldValue2.size() == 0);
	}

	
	public final void testGetGroupLinkTable() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		if(opt.getResourceType() == 'C'){
			return;
		}
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getGroupLinkTable(objName, tlqPage);
		this.assertMapMutiObjs(map, tlqPage);
		
	}


	public final void testGetLocalQueMsgNum() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		if(opt.getResourceType() == 'C'){
			return;
		}
		int opter = 0;
		int optnum = 0;
		Map map = opt.getLocalQueMsgNum(lqTestName, opter, optnum);
		Set set = map.keySet();
		Object str[] = set.toArray();
		int num=0;
		for(int i =0;i < str.length;i++){
			String name = (String)str[i];
			String value = (String)map.get(name);
			num = Integer.parseInt(value);
			assertTrue("Error",num>=0);
		}
	}


	public final void testLocalQueSpareInfo() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		Properties prop = opt.getLocalQueSpareInfo(lqTestName);
		assertTrue("Error",prop.size() > 0);
	}
    public final void moveMsgInQueByMsgId() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		if(opt.getResourceType() == 'C'){
			return;
		}
		
		sendSingleMsg();
		//获取消息的msgId,然后转移该消息
        TlqPage tlqPage = new TlqPage();
        Map map = opt.getSingleMessages(lqTestName,"2",tlqPage);
        ArrayList listFieldName = (ArrayList)map.get("FieldNameList");
        Map fileNameIndex = opt.getFieldNameIndex(listFieldName);
        int msgIdIndex = (Integer)fileNameIndex.get("MsgId");
        int PriorityIndex = (Integer)fileNameIndex.get("Priority");
        assertTrue("Error",msgIdIndex<listFieldName.size());
        ArrayList listFieldValue = (ArrayList)map.get("FieldValueList");
        assertTrue("Error",listFieldValue.size()>0);
        ArrayList oneValue = (ArrayList)listFieldValue.get(0);
        ArrayList oneMsg = new ArrayList();
        String msgId = (String)oneValue.get(msgIdIndex);
        oneMsg.add(msgId);
        opt.moveMsgInQueByMsgId(lqTestName, oneMsg, 9);
        
        TlqPage tlqPage1 = new TlqPage();
        Properties matchOption = new Properties();
        matchOption.put("MsgId", msgId);
        Map map2 = opt.getSingleMessages(lqTestName, "2",matchOption,tlqPage1);
        ArrayList listFieldValue2 = (ArrayList)map2.get("FieldValueList");
        assertTrue("Error",listFieldValue2.size()>0);
        ArrayList oneValue2 = (ArrayList)listFieldValue2.get(0);
        String msgId2 = (String)oneValue2.get(msgIdIndex);
        String msg2Priority = (String)oneValue2.get(PriorityIndex);
        assertTrue("Error",msgId.equals(msgId2));
        assertTrue("Error","9".equals(msg2Priority));
        
		
	}
    public final void moveMsgBetweenQue() throws Exception{
		TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		if(opt.getResourceType() == 'C'){
			return;
		}
		opt.moveMsgBetweenQue(lqTestName,lq0TestName);
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lq0TestName, "2", tlqPage1);
        ArrayList listFieldValue2 = (ArrayList)map2.get("FieldValueList");
        assertTrue("Error",listFieldValue2.size() > 0);
        opt.clearMessageByAbort(lq0TestName);
		
		
	}

    public final void testLocalQueList2()  throws Exception{
    	TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getLocalQueList2(0);
		this.assertMapMutiObjs(map, tlqPage);
    }
	
    
    public final void testLocalQueListOfNormalType()  throws Exception{
    	TLQOptLocalQue opt = this.tlqFac.getTLQOptLocalQue(qcuName);
		this.setResourceType(opt);
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getLocalQueListOfNormalType(0);
		this.assertMapMutiObjs(map, tlqPage);
    }
    
	public static Test suite() {
        return new TestSuite(TLQOptLocalQueTest.class);
    }
}
