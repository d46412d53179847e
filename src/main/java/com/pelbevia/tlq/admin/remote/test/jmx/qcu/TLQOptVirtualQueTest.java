/*
 * JUnit 3 tests for the virtual queue management calls on queue control unit qcuName, each getting
 * a TLQOptVirtualQue from the shared factory tlqFac. Configuration tests create, read, change,
 * load, unload and delete virtual queues bound to the local queue lqTestName. Message tests follow
 * a fixed order. They first clear vqTestName, then put msgNum 10-byte messages through a direct
 * TlqQCU connection opened by Common, and then inspect or delete those messages through the
 * management interface. Each message test returns early when the resource type is 'C'.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.VirtualQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptVirtualQue;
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
import java.util.Set;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 测试br管理虚拟队列的类
 */

public class TLQOptVirtualQueTest extends TLQApiTestCase
{
	/**
	 * Set by testGetVirtualQueList to the first listed virtual queue name. testGetVirtualQue and
	 * testSetVirtualQue read it, so they need that test to have run first in the same JVM.
	 */
	static String objName; //虚拟队列名称1

	/**
     * 生成指定长度、内容全为'a'的字节数组
     */
	public static byte[] createBytes(int size){
    	// Builds a string of size 'a' characters and encodes it with the platform default charset,
    	// where 'a' takes one byte in ASCII-compatible charsets. For example, a size of 10 gives
    	// 10 bytes and a size of 0 gives an empty array. A negative size makes the StringBuffer
    	// constructor throw NegativeArraySizeException.
    	StringBuffer sb = new StringBuffer(size);
    	for(int i = 0; i < size; i++){
    		sb.append('a');
    	}
    	return sb.toString().getBytes();
    }
	
	/**
	 * Puts one message of size bytes onto vqTestName through an already opened QCU. It sets type
	 * 0, persistence 1, priority 4 and expiry 1000, and any TlqException from the put reaches the
	 * caller.
	 */
	void sendBuffMsg(TlqQCU tlqQcu,int size) throws TlqException
	{
		TlqMessage msgInfo = new TlqMessage();
		TlqMsgOpt msgOpt = new TlqMsgOpt();

		msgInfo.MsgType = 0;
		msgInfo.MsgSize = size; 		
		// The payload length comes from MsgSize, so the declared size and the data agree; for
		// example, a size of 10 gives 10 bytes of 'a'.
		byte[] msgContent = createBytes(msgInfo.MsgSize);
		msgInfo.setMsgData(msgContent);	
		msgInfo.Persistence = 1;
		msgInfo.Priority = 4;
		msgInfo.Expiry = 1000;
		
		// Messages go to the virtual queue under test, which is why the later getSingleMessages
		// calls on vqTestName can count them.
		msgOpt.QueName = vqTestName;
		
		tlqQcu.putMessage(msgInfo,msgOpt);
	}	
	
	 /**
     * 测试创建并删除虚拟队列方法
     * @throws Exception 
     */
    public final void testCreateVirtualQueAndVirtualQue() throws Exception {
        TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);

        setResourceType(opt);       
        // The queue is created and then removed with the abort delete only when "testVq" does not
        // already exist. Otherwise the test does nothing and passes.
        if(!opt.isExistQue("testVq"))
        {
            VirtualQue obj = new VirtualQue();
            obj.setVirtualQueName("testVq");
            // Each virtual queue here is bound to the local queue lqTestName, which the base test
            // case provides.
            obj.setLocalQueName(lqTestName);
            obj.setMsgNum(100);
            opt.addVirtualQue(obj);

            opt.deleteVirtualQueByAbort("testVq");
        }
    }
	 /**
     * 测试取得queuemgr上虚拟队列列表方法
     * @throws Exception 
     */
    public final void testGetVirtualQueList() throws Exception {
        TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);

        setResourceType(opt);       
        Map map = opt.getVirtualQueList();
        assertTrue("Error",map.size() > 0);
        // Keeps the first key in the map's iteration order, as a String, for later lookups by
        // name.
        objName = map.keySet().toArray()[0].toString();
    }
	
	
    /**
     * 测试加载和卸载虚拟队列方法
     * @throws Exception 
     */
    public final void testLoadAndUnloadVirtualQue() throws Exception {
        TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);

        opt.setResourceType('C');   
        VirtualQue obj = new VirtualQue();
        obj.setVirtualQueName("UnloadVirtualQue");
        obj.setMsgNum(10);
        obj.setLocalQueName(lqTestName);
        opt.addVirtualQue(obj);
        
        setResourceType(opt);
        //先判断该虚拟队列是否加载
        Map map = opt.getVirtualQueList();
        String status = GetMapValue(map,"UnloadVirtualQue");
        // A newly added virtual queue is expected to be "OnlyFile". Only loadVirtualQue moves it
        // to "Working", and unLoadVirtualQue returns it to "OnlyFile".
        assertTrue("Error","OnlyFile".equals(status));
        //加载该虚拟队列
        opt.loadVirtualQue("UnloadVirtualQue");
        //再次判断该虚拟队列是否加载
        map = opt.getVirtualQueList();
        status = GetMapValue(map,"UnloadVirtualQue");
        assertTrue("Error","Working".equals(status));
        //卸载该虚拟队列
        opt.unLoadVirtualQue("UnloadVirtualQue");
        //再次判断该虚拟队列是否加载
        map = opt.getVirtualQueList();
        status = GetMapValue(map,"UnloadVirtualQue");
        assertTrue("Error","OnlyFile".equals(status));
        opt.setResourceType('C');
        // This test removes the queue it added with the normal delete, so repeated runs do not
        // find "UnloadVirtualQue" left behind.
        opt.deleteVirtualQueByNormal("UnloadVirtualQue");
    }
	    
	/**
	 * 测试取得虚拟队列配置入口
	 * @throws Exception 
	 */
	public final void testGetVirtualQue() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		
		setResourceType(opt);
		VirtualQue obj = opt.getVirtualQue(objName);
		
		String name = obj.getVirtualQueName().getValue();

		assertTrue("Error",objName.equals(name));
	}	
	
	/**
	 * 测试修改虚拟队列配置入口
	 * @throws Exception 
	 */
	public final void testSetVirtualQue() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);

		setResourceType(opt);
		VirtualQue obj = opt.getVirtualQue(objName);
		VirtualQue obj1 = opt.getVirtualQue(objName);
		
		obj.setMsgNum(10);
		opt.setVirtualQue(obj);
		
		obj = opt.getVirtualQue(objName);
		String name = obj.getMsgNum().getValue();
		// MsgNum was set as the int 10 but is compared as the string "10" returned by getValue().
		assertTrue("Error",("10").equals(name));
		
		opt.setVirtualQue(obj1);
	}		
	
	/**
	 * 测试增加虚拟队列配置入口
	 * @throws Exception 
	 */	
	public final void testAddVirtualQue() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		
		setResourceType(opt);		
		VirtualQue obj = new VirtualQue();
		obj.setVirtualQueName("testVirtualLq");
		obj.setMsgNum(10);
		obj.setLocalQueName(lqTestName);
		opt.addVirtualQue(obj);
			
		// The same object is sent again under a new name, so "testVirtualLq1" gets the same MsgNum
		// of 10 and the same local queue as "testVirtualLq".
		obj.setVirtualQueName("testVirtualLq1");
		opt.addVirtualQue(obj);
	}
	
	/**
	 * 测试删除虚拟队列配置入口(NORMAL)
	 * @throws Exception 
	 */
	public final void testDeleteVirtualQueByNormal() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		
		setResourceType(opt);
		// Removes "testVirtualLq", which testAddVirtualQue created. The abort variant below
		// removes the second queue it added.
		opt.deleteVirtualQueByNormal("testVirtualLq");
	}
	
	/**
	 * 测试删除虚拟队列配置入口(ABORT)
	 * @throws Exception 
	 */	
	public final void testDeleteVirtualQueByAbort() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		
		setResourceType(opt);
		opt.deleteVirtualQueByAbort("testVirtualLq1");
	}
	
    /**
     * 测试取得虚拟队列消息(SINGLE_MSG_INFO)
     * @throws Exception 
     */   
	public final void testGetSingleMessages() throws Exception {
		TLQOptVirtualQue opt1 = tlqFac.getTLQOptVirtualQue(qcuName);
		setResourceType(opt1);
		//如果是客户端方式，函数无法执行
		if(opt1.getResourceType() == 'C')
			return;
		
		//先删除之前的消息
		opt1.clearMessageByAbort(vqTestName);
		//需要向队列发些消息
		TlqConnection tlqConnection = new TlqConnection();
		// Messages are put through a direct client connection, not the management interface. The
		// finally block closes it whether or not a put fails.
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		
		try{
			for(int i=0;i<msgNum;i++)
				sendBuffMsg(tlqQcu,10);
			System.out.println("--------------共发送消息"+msgNum+"条!-----------");	
			System.out.println("-----------sendmsg over!!-----------");	
		}
		catch(TlqException tlqEx)
		{
			// The exception is rethrown unchanged, so this catch only ensures the finally block
			// runs before the test fails.
			throw tlqEx;
		}	
		finally
		{
			Common.closeQCU(tlqQcu, tlqConnection);
		}
		
		// A new management object is taken after sending, and the 'C' check is repeated for it
		// before any message query.
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		setResourceType(opt);
		
		//如果是客户端方式，函数无法执行
		if(opt.getResourceType() == 'C')
			return;
		
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getSingleMessages(vqTestName,"2",tlqPage);
		 
		assertMapMutiObjs(map, tlqPage);
		assertMapMutiObjs(map, tlqPage);
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(vqTestName, "2", tlqPage1); 
		ArrayList listFieldValue2 = (ArrayList) map2.get("FieldValueList");
		// The row count must equal msgNum exactly. This holds only because the queue was cleared
		// before sending, and it assumes nothing else writes to vqTestName meanwhile.
		assertTrue("Error", listFieldValue2.size() == msgNum);		
	}
	
	/**
	 * 测试删除虚拟队列消息(BY_MESSAGE_ID)
	 * @throws Exception 
	 */   
	public final void testDeleteSingleMsgByMsgId() throws Exception {
		
		TLQOptVirtualQue opt1 = tlqFac.getTLQOptVirtualQue(qcuName);
		setResourceType(opt1);
		
		//如果是客户端方式，函数无法执行
		if(opt1.getResourceType() == 'C')
			return;
		
		//先删除之前的消息
		opt1.clearMessageByAbort(vqTestName);

		//需要向队列发些消息
		TlqConnection tlqConnection = new TlqConnection();
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		
		try{
			for(int i=0;i<msgNum;i++)
				sendBuffMsg(tlqQcu,10);
			System.out.println("--------------共发送消息"+msgNum+"条!-----------");	
			System.out.println("-----------sendmsg over!!-----------");	
		}
		catch(TlqException tlqEx)
		{
			throw tlqEx;
		}	
		finally
		{
			Common.closeQCU(tlqQcu, tlqConnection);
		}
		
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		setResourceType(opt);
		
		//如果是客户端方式，函数无法执行
		if(opt.getResourceType() == 'C')
			return;
		
		TlqPage tlqPage = new TlqPage();
		Map map1 = opt.getSingleMessages(vqTestName,"2",tlqPage);
		//扫描所有的参数名称列表
		ArrayList listFieldName = (ArrayList)map1.get("FieldNameList");
		String name = null;
		int i = 0;
		
		//从所有参数列表中找到msgid的位置
		for(i=0;i<listFieldName.size();i++)
		{
			name = (String)listFieldName.get(i); 
			if(name.equals("MsgId"))
				break;
		}
		assertTrue("Error",i < listFieldName.size());
		ArrayList listFieldValue = (ArrayList)map1.get("FieldValueList");
		assertTrue("Error",listFieldValue.size() > 0);
		
		//取第一条记录的参数List列表
		ArrayList oneValue = (ArrayList)listFieldValue.get(0);
		ArrayList oneMsg = new ArrayList();
		//取列表中MSGID的值 
		oneMsg.add(oneValue.get(i));
		//删除此条消息
		opt.deleteSingleMsgByMsgId(vqTestName, oneMsg);
    
        TlqPage tlqPage1 = new TlqPage();
        Map map2 = opt.getSingleMessages(vqTestName, "2", tlqPage1); 
        ArrayList listFieldValue2 = (ArrayList) map2.get("FieldValueList");
        // Exactly one message fewer than were sent must remain. For example, with a msgNum of 5, 4
        // rows must be left.
        assertTrue("Error", listFieldValue2.size() == msgNum -1);
        
        // If deleteVirtualQueFirstMsg throws TLQRemoteException, the test passes only when the
        // error number is 4011. Other exception types propagate, and no exception at all also
        // passes.
        try {
            opt.deleteVirtualQueFirstMsg(vqTestName, "1");
        } catch (TLQRemoteException e) {
            int errno = e.getTlqErrNo();            
            assertTrue("Error", errno == 4011);
        }		
	}
	
	/**
	 * 测试清除虚拟队列消息(NORMAL)
	 * @throws Exception 
	 */   	
	public final void testClearMessageByNormal() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		setResourceType(opt);
		//如果是客户端方式，函数无法执行
		if(opt.getResourceType() == 'C')
			return;
		opt.clearMessageByNormal(vqTestName);
		  
        TlqPage tlqPage1 = new TlqPage();
        // After the normal clear, a fresh page query on vqTestName must return no rows at all.
        Map map2 = opt.getSingleMessages(vqTestName, "2", tlqPage1); 
        ArrayList listFieldValue2 = (ArrayList) map2.get("FieldValueList");
        assertTrue("Error", listFieldValue2.size() == 0);
	}
	
	/**
	 * 测试清除虚拟队列消息(ABORT)
	 * @throws Exception 
	 */   	
	public final void testClearMessageByAbort() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		setResourceType(opt);
		
		//如果是客户端方式，函数无法执行
		if(opt.getResourceType() == 'C')
			return;
		
		opt.clearMessageByAbort(vqTestName);
		  
        TlqPage tlqPage1 = new TlqPage();
        // The abort clear is checked the same way: a fresh query must return zero rows.
        Map map2 = opt.getSingleMessages(vqTestName, "2", tlqPage1); 
        ArrayList listFieldValue2 = (ArrayList) map2.get("FieldValueList");
        assertTrue("Error", listFieldValue2.size() == 0);
	}
	
	/**
	 * 测试取得虚拟队列的组链接表
	 * @throws Exception 
	 */
	public final void testGetGroupLinkTable() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		setResourceType(opt);
		//如果是客户端方式，函数无法执行
		if(opt.getResourceType() == 'C')
			return;		
		TlqPage tlqPage = new TlqPage();
		// A new, unfilled TlqPage is passed in and then handed to assertMapMutiObjs together with
		// the returned map.
		Map map = opt.getGroupLinkTable(vqTestName,tlqPage);  

		assertMapMutiObjs(map, tlqPage);
	}
	
	/**
	 * 测试得到虚拟队列消息数目
	 * @throws Exception 
	 */   	
	public final void testGetVirtualQueMsgNum() throws Exception {
		TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
		setResourceType(opt);
		//如果是客户端方式，函数无法执行
		if(opt.getResourceType() == 'C')
			return;
		
		// Both arguments are passed as 0.
		int opter = 0;
		int optnum = 0;
		Map map1= opt.getVirtualQueMsgNum(vqTestName,opter,optnum);
		Set set1 = map1.keySet();
		Object[] str1 = set1.toArray();
		int num = 0;
		
		// Every value in the returned map must parse as an int that is zero or more. A non-numeric
		// value throws NumberFormatException and fails the test, and an empty map passes.
		for (int i =0;i<str1.length;i++){
			String name = (String) str1[i];
			String value = (String)map1.get(name);
			num = Integer.parseInt(value);
			assertTrue("Error", num>=0);			
		}	
	}
	
	   /**
     * 测试虚拟队列动态信息
     * @throws Exception 
     */
    public final void testVirtualQueSpareInfo() throws Exception {
        TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
        
        // setResourceType is not called here, so the query runs with the resource type the factory
        // returned. At least one property must come back.
        Properties prop = opt.getVirtualQueSpareInfo(vqTestName); 
        assertTrue("Error", prop.size() > 0);
    }
    
    /**
     * 测试取得虚拟队列基本信息列表
     * @throws Exception 
     */
    public final void testVirtualQueList2() throws Exception
    {
        TLQOptVirtualQue opt = tlqFac.getTLQOptVirtualQue(qcuName);
        setResourceType(opt);       
        TlqPage tlqPage = new TlqPage();
        // getVirtualQueList2 takes no page argument, so the TlqPage passed to assertMapMutiObjs is
        // the one freshly created above.
        Map map = opt.getVirtualQueList2();
        assertMapMutiObjs(map, tlqPage);
    }

    public static Test suite ()
	{
		// JUnit 3 builds this suite by reflection from every public void method whose name starts
		// with "test".
		return (new TestSuite(TLQOptVirtualQueTest.class));
	}			
}
