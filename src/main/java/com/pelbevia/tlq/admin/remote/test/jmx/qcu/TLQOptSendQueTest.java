package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptSendQue;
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

/**
 * <p>Title: TLQOptSendQueTest.java</p>
 * <p>Description: TLQ App管理接口SendQue部分相关测试类 </p>
 * 每个测试用例只对接口验证基本功能，不保证所有参数
 *
 */

public class TLQOptSendQueTest extends TLQApiTestCase {
	/**
	 * 记录查询到的一个sendque name
	 */
	static String objName;

	public static byte[] createBytes(int isize) {
		StringBuffer sbuffer = new StringBuffer(isize);
		for (int i = 0; i < isize; i++)
			sbuffer.append('a');
		return sbuffer.toString().getBytes();
	}

	void sendBuffMsg(TlqQCU tlqQcu, int iCount)
	throws TlqException {
		// 将消息元素的内容填充，实际情况根据需要填值即可
		TlqMessage msgInfo = new TlqMessage();
		TlqMsgOpt msgOpt = new TlqMsgOpt();

		msgInfo.MsgType = '\0';
		msgInfo.MsgSize = iCount;
		byte[] msgContent = createBytes(msgInfo.MsgSize);
		msgInfo.setMsgData(msgContent);
		msgInfo.Persistence = '\u0001';
		msgInfo.Priority = '\u0004';
		msgInfo.Expiry = (int) (1000);
		msgOpt.QueName = sq1TestName;
		tlqQcu.putMessage(msgInfo, msgOpt);
	}

	void sendSingleMsg() throws Exception{
		// 构造中间件配置对象
		TlqConnection tlqConnection = new TlqConnection();

		// 开始操作时获取资源QCU对象
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);

		try {

			for (int i = 0; i < msgNum; ++i) {
				sendBuffMsg(tlqQcu, 10);
			}

			System.out.println("--------------共发送消息" + msgNum + "条!-----------");
			System.out.println("-----------sendmsg over!!-----------");

		} catch (TlqException tlqEx) {
			tlqEx.printStackTrace();
			throw new Exception(tlqEx);

		} finally {
			// 结束后关闭QCU对象
			Common.closeQCU(tlqQcu, tlqConnection);
		}
	}
	/**
	 *  SendQue: 获取SendQue列表
	 */
	public final void testGetSendQueList() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);
		Map map = lOpt.getSendQueList();
		assertTrue("Error", map.size() > 0);

		// 记录一个sendque name后面的相关的测试使用
		objName = map.keySet().toArray()[0].toString();
	}

	/**
	 *  SendQue: 加载卸载SendQue
	 */
	public final void testLoadAndUnloadSendQue() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);
		lOpt.setResourceType('C');
		SendQue sq = new SendQue();
		sq.setSendQueName("UnloadSendQue");
		lOpt.addSendQue(sq);

		setResourceType(lOpt);
		Map map = lOpt.getSendQueList();
		String status = GetMapValue(map, "UnloadSendQue");
		assertTrue("Error", "OnlyFile".equals(status));

		lOpt.loadSendQue("UnloadSendQue");
		map = lOpt.getSendQueList();
		status = GetMapValue(map, "UnloadSendQue");
		assertTrue("Error", "Working".equals(status));

		lOpt.unLoadSendQue("UnloadSendQue");
		map = lOpt.getSendQueList();
		status = GetMapValue(map, "UnloadSendQue");
		assertTrue("Error", "OnlyFile".equals(status));

		lOpt.setResourceType('C');
		lOpt.deleteSendQueByNormal("UnloadSendQue");
	}

	/**
	 *  SendQue: 获取单个SendQue
	 */
	public final void testGetSendQue() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);
		if (null == objName)
			testGetSendQueList();
		SendQue obj = lOpt.getSendQue(objName);
		String name = obj.getSendQueName().getValue();
		assertTrue("Error", objName.equals(name));
	}

	/**
	 *  SendQue: 设置send队列相关设置
	 */
	public final void testSetSendQue() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);
		SendQue obj = lOpt.getSendQue(objName);

		// 备份
		SendQue old = lOpt.getSendQue(objName);

		obj.setMsgNum(101);
		lOpt.setSendQue(obj);
		obj = lOpt.getSendQue(objName);
		String name = obj.getMsgNum().getValue();
		assertTrue("Error", "101".equals(name));

		// 恢复
		lOpt.setSendQue(old);
	}

	/**
	 * SendQue: 增加SendQue
	 */
	public final void testAddSendQue() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);
		SendQue obj = new SendQue();

		// 赋初值SendQue名="testSq" 消息个数为10 消息长度为100
		obj.setSendQueName("testSq");
		obj.setMsgNum(10);
		obj.setMsgSize(100);

		// 增加新send队列
		lOpt.addSendQue(obj);

		// SendQue名改为"testSq1"，其余设置不变
		obj.setSendQueName("testSq1");

		// 增加新send队列
		lOpt.addSendQue(obj);

		assertEquals(true, lOpt.isExistQue("testSq"));
		assertEquals(true, lOpt.isExistQue("testSq1"));
	}

	/**
	 * SendQue: 正常方式删除SendQue
	 */
	public final void testDeleteSendQueByNormal() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);

		// 正常方式删除SendQue
		lOpt.deleteSendQueByNormal("testSq");

		assertEquals(false, lOpt.isExistQue("testSq"));
	}

	/**
	 * SendQue: 强制方式删除SendQue
	 */
	public final void testDeleteSendQueByAbort() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);

		// 强制方式删除SendQue
		lOpt.deleteSendQueByAbort("testSq1");

		assertEquals(false, lOpt.isExistQue("testSq1"));
	}

	/**
	 *  SendQue: 获取Send队列单个消息列表
	 */
	public final void testGetSingleMessages() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		lOpt.clearMessageByNormal(sq1TestName);

		// 发送测试消息
		TlqConnection tlqConnection = new TlqConnection();
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);

		try {

			for (int i = 0; i < msgNum; ++i) {
				sendBuffMsg(tlqQcu, 10);
			}

			System.out.println("--------------共发送消息" + msgNum + "条!-----------");
			System.out.println("-----------sendmsg over!!-----------");

		} catch (TlqException tlqEx) {
			tlqEx.printStackTrace();
			throw tlqEx;
		} finally {
			// 结束后关闭QCU对象
			Common.closeQCU(tlqQcu, tlqConnection);
		}

		final TLQOptSendQue lOpt1 = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt1);

		if(lOpt1.getResourceType()=='C') return;

		TlqPage tlqPage = new TlqPage();
		if (null == objName)
			testGetSendQueList();

		Map map = lOpt1.getSingleMessages(sq1TestName, "2", tlqPage);
		// 验证是否获取到各个单元
		assertMapMutiObjs(map, tlqPage);
	
		
		Properties matchOptions = new Properties();
		matchOptions.put( "CorrMsgId","ffffffffff");
		
		map = lOpt1.getSingleMessages(sq1TestName, "2", matchOptions, tlqPage);
		ArrayList listFieldValue = (ArrayList)map.get("FieldValueList");
		assertTrue("Error", listFieldValue.size() == msgNum);		
	}

	/**
	 *  SendQue: 根据ID删除单条消息
	 */
	public final void testDeleteSingleMsgByMsgId() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		TlqPage tlqPage = new TlqPage();

		Map map = lOpt.getSingleMessages(sq1TestName, "2",tlqPage);
		ArrayList listFieldName = (ArrayList)map.get("FieldNameList");

		int i = 0;
		String name = null;
		for(i=0;i < listFieldName.size();i++){
			name = (String)listFieldName.get(i);
			if(name.equals("MsgId"))
				break;
		}
		
		assertTrue("Error", i < listFieldName.size());

		ArrayList listFieldValue = (ArrayList)map.get("FieldValueList");
		assertTrue("Error", listFieldValue.size() > 0);
		
		ArrayList oneValue = (ArrayList) listFieldValue.get(0);
		ArrayList oneMsg = new ArrayList();
		oneMsg.add(oneValue.get(i));

		lOpt.deleteSingleMsgByMsgId(sq1TestName, oneMsg);

		TlqPage tlqPage1 = new TlqPage();
		Map map1 = lOpt.getSingleMessages(sq1TestName, "2",tlqPage1);

		ArrayList listFieldValue1 = (ArrayList)map1.get("FieldValueList");
		assertTrue("Error", listFieldValue1.size() == msgNum-1);
	}

	/**
	 *  SendQue: 根据ID删除GROUP消息
	 */
	public final void testDeleteGroupMsgByMsgId() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		TlqPage tlqPage = new TlqPage();

		Map map = lOpt.getGroupMessages(sq1TestName, "2",tlqPage);
		ArrayList listFieldName = (ArrayList)map.get("FieldNameList");

		//查找GroupID posion
		int i = 0;
		String name = null;
		for(i=0;i < listFieldName.size();i++){
			name = (String)listFieldName.get(i);
			if(name.equals("GroupID"))
				break;
		}
		assertTrue("Error", i < listFieldName.size());

		//得到第一组第一条消息的grouid
		ArrayList listFieldValue = (ArrayList)map.get("FieldValueList");
		assertTrue("Error", listFieldValue.size() > 0);

		ArrayList oneValue = (ArrayList) listFieldValue.get(0);
		ArrayList oneMsg = new ArrayList();
		oneMsg.add(oneValue.get(i));

		lOpt.deleteGroupMsgByMsgId(sq1TestName, oneMsg);

		TlqPage tlqPage1 = new TlqPage();
		Map map1 = lOpt.getGroupMessages(sq1TestName, "2",tlqPage1);

		ArrayList listFieldValue1 = (ArrayList)map1.get("FieldValueList");
		assertTrue("Error", listFieldValue1.size() == msgNum-1);
	}

	/**
	 * SendQue: 通过正常方式清空SendQue
	 */
	public final void testClearMessageByNormal() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		// 正常方式清空SendQue
		lOpt.clearMessageByNormal(sq1TestName);

		TlqPage tlqPage1 = new TlqPage();
		Map map1 = lOpt.getSingleMessages(sq1TestName, "2",tlqPage1);

		ArrayList listFieldValue1 = (ArrayList)map1.get("FieldValueList");
		assertTrue("Error", listFieldValue1.size() == 0);
	}

	/**
	 * SendQue: 强制方式清空SendQue
	 */
	public final void testClearMessageByAbort() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		// 强制方式清空SendQue
		lOpt.clearMessageByAbort(sq1TestName);

		TlqPage tlqPage1 = new TlqPage();
		Map map1 = lOpt.getSingleMessages(sq1TestName, "2",tlqPage1);

		ArrayList listFieldValue1 = (ArrayList)map1.get("FieldValueList");
		assertTrue("Error", listFieldValue1.size() == 0);
	}

	/**
	 *  SendQue: 获取分组信息表
	 */
	public final void testGetGroupLinkTable() throws Exception{
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);

		if(lOpt.getResourceType()=='C') return;

		TlqPage tlqPage = new TlqPage();
		Map map = lOpt.getGroupLinkTable(sq1TestName,tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}

	/**
	 *  SendQue: 查询SendQue及恢复相关信息
	 */
	public final void testSendQueSpareInfo() throws Exception {
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		Properties prop = lOpt.getSendQueSpareInfo(sq1TestName);
		assertTrue("Error", prop.size() > 0 );
	}

	/**
	 *  SendQue: 同一队列下移动消息,根据消息ID改变优先级
	 */
	public final void moveMsgInQueByMsgId() throws Exception{
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		if(lOpt.getResourceType()=='C') return;

		sendSingleMsg();

		TlqPage tlqPage = new TlqPage();
		Map map = lOpt.getSingleMessages(sq1TestName, "2",tlqPage);
		ArrayList listFieldName = (ArrayList)map.get("FieldNameList");

		Map nameMap = lOpt.getFieldNameIndex(listFieldName);
		final String msgIdName = "MsgId";
		final String priorityName = "Priority";

		//查找MsgId posion
		int msgIdIndex = ((Integer)nameMap.get(msgIdName)).intValue();

		//查找Priority posion
		int PriorityIndex = ((Integer)nameMap.get(priorityName)).intValue();

		assertTrue("Error", msgIdIndex < listFieldName.size());

		//得到第一条消息的MsgId
		ArrayList listFieldValue = (ArrayList)map.get("FieldValueList");
		assertTrue("Error", listFieldValue.size() > 0);

		ArrayList oneValue = (ArrayList) listFieldValue.get(0);
		ArrayList oneMsg = new ArrayList();
		String msgId = ((String)oneValue.get(msgIdIndex));
		oneMsg.add(msgId);

		//向消息优先级为9的位置移动，原来消息优先级都为4
		lOpt.moveMsgInQueByMsgId(sq1TestName, oneMsg, 9);

		TlqPage tlqPage1 = new TlqPage();
		Properties matchOption = new Properties();
		matchOption.put(msgIdName, msgId);
		Map map1 = lOpt.getSingleMessages(sq1TestName, "2", matchOption, tlqPage1);
		ArrayList listFieldValue1 = (ArrayList)map1.get("FieldValueList");
		assertTrue("Error",listFieldValue1.size() > 0);

		ArrayList oneValue1 = (ArrayList) listFieldValue1.get(0);
		String msgId1 = (String)oneValue1.get(msgIdIndex);
		String msg1Priority = (String)oneValue1.get(PriorityIndex);
		assertTrue("Error",msgId.equals(msgId1));
		assertTrue("Error","9".equals(msg1Priority));
	}

	/**
	 * SendQue: 队列间消息移动
	 */
	public final void moveMsgBetweenQue() throws Exception{
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		if(lOpt.getResourceType()=='C') return;

		//假定目标队列名字为sq2TestName
		lOpt.moveMsgBetweenQue(sq1TestName, sq2TestName);
		TlqPage tlqPage1 = new TlqPage();

		Map map1 = lOpt.getSingleMessages(sq2TestName, "2",tlqPage1);
		ArrayList listFieldValue1 = (ArrayList)map1.get("FieldValueList");

		//目标队列的长度不为0
		assertTrue("Error", listFieldValue1.size() > 0);

		//强制方式清空目标队列
		lOpt.clearMessageByAbort(sq2TestName);
	}

	/**
	 * Send队列列表(新)
	 */
	public final void testSendQueList2() throws Exception{
		final TLQOptSendQue lOpt = tlqFac.getTLQOptSendQue(qcuName);

		setResourceType(lOpt);
		TlqPage tlqPage = new TlqPage();
		Map map = lOpt.getSendQueList2();
		assertMapMutiObjs(map, tlqPage);
	}

	public static Test suite() {
		return new TestSuite(TLQOptSendQueTest.class);
	}
}
