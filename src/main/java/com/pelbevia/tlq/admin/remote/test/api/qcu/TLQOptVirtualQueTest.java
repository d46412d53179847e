/*
 * Exercises the virtual-queue admin calls of TLQOptVirtualQue against a live QCU named by qcuName,
 * using tlqFac, lqTestName, vqTestName, msgNum and the helpers inherited from TLQApiTestCase.
 * Tests share state on the server and through the static objName, so some rely on others having
 * run first. testGetVirtualQueList fills objName for testGetVirtualQue and testSetVirtualQue, and
 * testAddVirtualQue creates the two queues that the delete tests remove. The message tests clear
 * vqTestName first, then put msgNum messages through a direct TlqConnection, then list, delete or
 * count them through the admin API. Most of them return early when the resource type chosen by
 * setResourceType is 'C'.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.VirtualQue;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptVirtualQue;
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

public class TLQOptVirtualQueTest extends TLQApiTestCase {

	/**
	 * Static, so it carries the first queue name seen by testGetVirtualQueList over to later tests
	 * in the same JVM; it stays null until that test has run.
	 */
	static String objName;

	/**
	 * Returns size copies of 'a' encoded with the platform charset, so createBytes(10) gives a
	 * 10-byte payload that matches the MsgSize set by the caller.
	 */
	public static byte[] createBytes(int size) {
		StringBuffer sb = new StringBuffer(size);
		for (int i = 0; i < size; i++) {
			sb.append('a');
		}
		return sb.toString().getBytes();
	}

	/**
	 * Puts one persistent message of the given size onto vqTestName through an already opened QCU;
	 * the caller opens and closes the QCU and handles any TlqException.
	 */
	void sendBuffMsg(TlqQCU tlqQcu, int size) throws TlqException {
		TlqMessage msgInfo = new TlqMessage();
		TlqMsgOpt msgOpt = new TlqMsgOpt();
		msgInfo.MsgType = 0;
		msgInfo.MsgSize = size;
		byte[] msgContent = TLQOptVirtualQueTest.createBytes(msgInfo.MsgSize);
		msgInfo.setMsgData(msgContent);
		msgInfo.Persistence = 1;
		msgInfo.Priority = 4;
		msgInfo.Expiry = 1000;
		msgOpt.QueName = vqTestName;
		tlqQcu.putMessage(msgInfo, msgOpt);
	}

    /**
     * 测试添加并删除虚拟队列
     * @throws Exception
     */
    public final void testCreateVirtualQueAndVirtualQue() throws Exception {
        TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
        this.setResourceType(opt);
        // When "testVq" already exists the body is skipped and the test passes without adding or
        // deleting anything.
        if(!opt.isExistQue("testVq")) {
            VirtualQue obj = new VirtualQue();
            obj.setVirtualQueName("testVq");
            obj.setLocalQueName(lqTestName);
            obj.setMsgNum(100);
            opt.addVirtualQue(obj);
            // Removing the queue straight away leaves no "testVq" behind, so the next run takes
            // the add path again.
            opt.deleteVirtualQueByAbort("testVq");
        }
    }

	/**
	 * 测试获取虚拟队列列表
	 *
	 * @throws Exception
	 */
	public final void testGetVirtualQueList() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		Map map;
		map = opt.getVirtualQueList();
		assertTrue("Error", map.size() > 0);
		objName = map.keySet().toArray()[0].toString();
	}

	/**
	 * 测试加载和卸载虚拟队列
	 *
	 * @throws Exception
	 */
	public final void testLoadAndUnloadVirtualQue() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		// The queue is added under resource type 'C' and the type is then switched back before
		// listing. The expected flow is "OnlyFile" after the add, "Working" after loadVirtualQue,
		// and "OnlyFile" again after unLoadVirtualQue.
		opt.setResourceType('C');
		VirtualQue obj = new VirtualQue();
		obj.setVirtualQueName("UnloadVirtualQue");
		obj.setMsgNum(10);
		obj.setLocalQueName(lqTestName);
		opt.addVirtualQue(obj);
		this.setResourceType(opt);
		Map map = opt.getVirtualQueList();
		String status = GetMapValue(map, "UnloadVirtualQue");
		assertTrue("Error", "OnlyFile".equals(status));
		opt.loadVirtualQue("UnloadVirtualQue");
		map = opt.getVirtualQueList();
		status = GetMapValue(map, "UnloadVirtualQue");
		assertTrue("Error", "Working".equals(status));
		opt.unLoadVirtualQue("UnloadVirtualQue");
		map = opt.getVirtualQueList();
		status = GetMapValue(map, "UnloadVirtualQue");
		assertTrue("Error", "OnlyFile".equals(status));
		// The delete runs under 'C' again, the same type used for the add; if an assertion fails
		// earlier, "UnloadVirtualQue" stays on the server.
		opt.setResourceType('C');
		opt.deleteVirtualQueByNormal("UnloadVirtualQue");
	}

	/**
	 * 测试获取虚拟队列
	 *
	 * @throws Exception
	 */
	public final void testGetVirtualQue() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		setResourceType(opt);
		VirtualQue obj = opt.getVirtualQue(objName);
		String name = obj.getVirtualQueName().getValue();
		assertTrue("Error", objName.equals(name));
	}

	/**
	 * 测试设置虚拟队列配置
	 *
	 * @throws Exception
	 */
	public final void testSetVirtualQue() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		VirtualQue obj = opt.getVirtualQue(objName);
		// A second fetch that is never modified, kept so the original settings can be written back
		// at the end.
		VirtualQue obj1 = opt.getVirtualQue(objName);
		obj.setMsgNum(10);
		opt.setVirtualQue(obj);
		obj = opt.getVirtualQue(objName);
		// MsgNum comes back as a string wrapper, so the check compares against "10" and not the
		// int.
		String name = obj.getMsgNum().getValue();
		assertTrue("Error", "10".equals(name));
		// Restores the saved configuration; this only happens when the assertion above passes.
		opt.setVirtualQue(obj1);
	}

	/**
	 * 测试添加虚拟队列
	 *
	 * @throws Exception
	 */
	public final void testAddVirtualQue() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		VirtualQue obj = new VirtualQue();
		obj.setVirtualQueName("testVirtualLq");
		obj.setMsgNum(10);
		obj.setLocalQueName(lqTestName);
		opt.addVirtualQue(obj);
		// The same object is reused under a second name, so both queues get MsgNum 10 and
		// lqTestName. testDeleteVirtualQueByNormal and testDeleteVirtualQueByAbort each delete one
		// of them.
		obj.setVirtualQueName("testVirtualLq1");
		opt.addVirtualQue(obj);
	}

	/**
	 * 测试按正常方式删除虚拟队列
	 *
	 * @throws Exception
	 */
	public final void testDeleteVirtualQueByNormal() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		opt.deleteVirtualQueByNormal("testVirtualLq");
	}

	/**
	 * 测试按异常方式删除虚拟队列
	 *
	 * @throws Exception
	 */
	public final void testDeleteVirtualQueByAbort() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		opt.deleteVirtualQueByAbort("testVirtualLq1");
	}


	/**
	 * 测试获取单虚拟队列消息列表
	 *
	 * @throws Exception
	 */
	public final void testGetSingleMessages() throws Exception {
		TLQOptVirtualQue opt1 = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt1);
		if (opt1.getResourceType() == 'C') {
			return;
		}

		//先清空虚拟队列消息
		opt1.clearMessageByAbort(vqTestName);

		//发消息
		TlqConnection tlqConnection = new TlqConnection();
		// Clearing first means the queue holds exactly msgNum messages after the loop, which the
		// count check below depends on.
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		try {
			for (int i = 0; i < msgNum; i++) {
				sendBuffMsg(tlqQcu, 10);
			}
			System.out.println("--------------" + "共发送消息" + msgNum + "条!"
					+ "-----------");
			System.out.println("-----------sendmsg over!!-----------");
		} catch (TlqException tlqEx) {
			tlqEx.printStackTrace();
			throw tlqEx;
		} finally {
			// The QCU and connection are closed even when a put fails; the failure is printed and
			// rethrown so the test still errors.
			Common.closeQCU(tlqQcu, tlqConnection);
		}

		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}

		//获取消息列表
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getSingleMessages(vqTestName, "2", tlqPage);
		assertMapMutiObjs(map, tlqPage);

		tlqPage = new TlqPage();
		Map map2 = opt.getSingleMessages(vqTestName, "2", tlqPage);
		ArrayList listFieldValue2 = (ArrayList) map2.get("FieldValueList");
		// The listing must hold exactly the messages just sent: with msgNum of 5, five rows; a
		// message left over from before the clear, or a put that failed, breaks it.
		assertTrue("Error", listFieldValue2.size() == msgNum);
	}

	/**
	 * 测试删除虚拟队列消息中其中一条
	 *
	 * @throws Exception
	 */
	public final void testDeleteSingleMsgByMsgId() throws Exception {
		TLQOptVirtualQue opt1 = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt1);
		if (opt1.getResourceType() == 'C') {
			return;
		}

		//先清空虚拟队列消息
		opt1.clearMessageByAbort(vqTestName);

		//发消息
		TlqConnection tlqConnection = new TlqConnection();
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		try {
			for (int i = 0; i < msgNum; i++) {
				sendBuffMsg(tlqQcu, 10);
			}
			System.out.println("--------------" + "共发送消息" + msgNum + "条!"
					+ "-----------");
			System.out.println("-----------sendmsg over!!-----------");
		} catch (TlqException tlqEx) {
			tlqEx.printStackTrace();
			throw tlqEx;
		} finally {
			Common.closeQCU(tlqQcu, tlqConnection);
		}

		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}

		TlqPage tlqPage = new TlqPage();
		Map map = opt.getSingleMessages(vqTestName, "2", tlqPage);
		ArrayList listFieldName = (ArrayList) map.get("FieldNameList");
		int i;
		String name =null;
		// Finds the column index of "MsgId" in FieldNameList. Each row in FieldValueList is a list
		// in the same column order, so index i then picks that row's message id. If no column
		// matches, i ends equal to the size and the assertion below fails.
		for (i = 0; i < listFieldName.size(); i++) {
			name = (String)listFieldName.get(i);
			if (name.equals("MsgId")) {
				break;
			}
		}
		assertTrue("Error", i < listFieldName.size());
		ArrayList listFieldValue = (ArrayList) map.get("FieldValueList");
		assertTrue("Error", listFieldValue.size() > 0);
		ArrayList oneValue = (ArrayList) listFieldValue.get(0);
		ArrayList oneMsg = new ArrayList();
		// deleteSingleMsgByMsgId takes a list of ids; here it holds one, the MsgId of the first
		// listed row.
		oneMsg.add(oneValue.get(i));
		opt.deleteSingleMsgByMsgId(vqTestName, oneMsg);

		TlqPage tlqPage2 = new TlqPage();
		Map map2 = opt.getSingleMessages(vqTestName, "2", tlqPage2);
		ArrayList listFieldValue2 = (ArrayList) map2.get("FieldValueList");
		// Exactly one of the msgNum messages should be gone after the delete.
		assertTrue("Error", listFieldValue2.size() == msgNum - 1);

		// Passes whether or not the call throws; only when TLQRemoteException is raised must its
		// error number be 4011.
		try {
			opt.deleteVirtualQueFirstMsg(vqTestName, "1");
		} catch (TLQRemoteException e) {
			int errno = e.getTlqErrNo();
			assertTrue("Error", errno == 4011);
		}
	}

	/**
	 * 测试按正常方式清空虚拟队列消息
	 *
	 * @throws Exception
	 */
	public final void testClearMessageByNormal() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}

		// Works whether or not the queue already holds messages; the check is only that the
		// listing is empty afterwards.
		opt.clearMessageByNormal(vqTestName);

		TlqPage tlqPage2 = new TlqPage();
		Map map2 = opt.getSingleMessages(vqTestName, "2", tlqPage2);
		ArrayList listFieldValue2 = (ArrayList) map2.get("FieldValueList");
		assertTrue("Error", listFieldValue2.size() == 0);
	}

	/**
	 * 测试按异常方式清空虚拟队列消息
	 *
	 * @throws Exception
	 */
	public final void testClearMessageByAbort() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}

		opt.clearMessageByAbort(vqTestName);

		TlqPage tlqPage2 = new TlqPage();
		Map map2 = opt.getSingleMessages(vqTestName, "2", tlqPage2);
		ArrayList listFieldValue2 = (ArrayList) map2.get("FieldValueList");
		assertTrue("Error", listFieldValue2.size() == 0);
	}

	/**
	 * 测试获取虚拟队列组链接关系
	 *
	 * @throws Exception
	 */
	public final void testGetGroupLinkTable() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}

		TlqPage tlqPage = new TlqPage();
		Map map = opt.getGroupLinkTable(vqTestName, tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}

	/**
	 * 测试获取某虚拟队列的消息数
	 *
	 * @throws Exception
	 */
	public final void testGetVirtualQueMsgNum() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);

		if (opt.getResourceType() == 'C') {
			return;
		}

		int opter = 0;
		int optnum = 0;
		Map map1 = opt.getVirtualQueMsgNum(vqTestName, opter, optnum);
		Set set1 = map1.keySet();
		Object[] keys = set1.toArray();
		String name = null;
		String value = null;
		int num = 0;
		// Every value in the returned map must be a numeric string of at least zero. A non-numeric
		// value makes parseInt throw NumberFormatException, which fails the test as an error.
		for (int i = 0; i < keys.length; i++) {
			name = (String) keys[i];
			value = (String) map1.get(name);
			num = Integer.parseInt(value);
			assertTrue("Error", num >= 0);
		}
	}

	/**
	 * 测试获取虚拟队列辅助信息
	 *
	 * @throws Exception
	 */
	public final void testVirtualQueSpareInfo() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		// setResourceType is not called here, so the query runs with whatever resource type the
		// factory's object starts with.
		Properties prop = opt.getVirtualQueSpareInfo(vqTestName);
		assertTrue("Error", prop.size() > 0);
	}

	/**
	 * 测试获取虚拟队列信息列表2
	 *
	 * @throws Exception
	 */
	public final void testVirtualQueList2() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		this.setResourceType(opt);
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getVirtualQueList2();
		// The TlqPage is new and never passed to getVirtualQueList2; it only feeds the inherited
		// assertMapMutiObjs check.
		assertMapMutiObjs(map, tlqPage);
	}

	/**
	 * Builds a JUnit 3 suite from every public test method of this class.
	 */
	public static Test suite() {
		return new TestSuite(TLQOptVirtualQueTest.class);
	}
}
