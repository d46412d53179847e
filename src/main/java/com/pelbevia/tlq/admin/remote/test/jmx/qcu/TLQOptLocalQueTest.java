/*
 * JUnit tests that drive TLQOptLocalQue against a QCU obtained from tlqFac: listing, loading,
 * unloading, adding, editing and deleting local queues, and listing, deleting, clearing and moving
 * the messages they hold. Test messages are put straight onto lqTestName through a TlqQCU
 * connection by sendBuffMsg, which sendSingleMsg and testGetSingleMessages call in a loop. Tests
 * share state rather than setting it up themselves. The static objName is filled by
 * testGetLocalQueList, queues created by testAddLocalQue are removed by the delete tests, and the
 * message-count checks expect the msgNum messages that testGetSingleMessages leaves behind. Most
 * message tests return early, without asserting, when the resource type set on the operator is
 * 'C'.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptLocalQue;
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

public class TLQOptLocalQueTest extends TLQApiTestCase{
	/**
	 * Stays null until testGetLocalQueList stores the first listed queue name here;
	 * testGetLocalQue, testSetLocalQue and testGetGroupLinkTable depend on that test having run
	 * earlier.
	 */
	static String objName;
	/**
	 * return a byte[] contain size number of 'a';
	 * @param size
	 * @return
	 */
	public static byte[] createBytes(int size){
		// The buffer is sized up front and filled with size 'a' characters, which encode to size
		// bytes in ASCII-compatible default charsets: size 3 gives "aaa", three bytes. A negative
		// size makes the StringBuffer constructor throw NegativeArraySizeException.
		StringBuffer sb = new StringBuffer(size);
		for (int i = 0; i < size; i++) {
			sb.append('a');
		}
		return  sb.toString().getBytes();
	}
	
	/**
	 * send message to localQue of QCU
	 * @param tlqQcu
	 * @param size  message data size
	 * @throws TlqException
	 */
	void sendBuffMsg(TlqQCU tlqQcu,int size) throws TlqException {
		// MsgSize is set before createBytes so the declared size and the data length always match.
		// Priority 4 is the starting value that moveMsgInQueByMsgId later expects to see changed
		// to 9.
		TlqMessage msgInfo = new TlqMessage();
		TlqMsgOpt msgOpt = new TlqMsgOpt();
		msgInfo.MsgType = 0; // 普通消息
	    // 设置消息数据内容
	    msgInfo.MsgSize = size;
	    byte msgContent[] = createBytes(msgInfo.MsgSize);
	    msgInfo.setMsgData(msgContent);	    
	    msgInfo.Persistence = 1; 
	    msgInfo.Priority = 4;
	    msgInfo.Expiry = 1000; 
	    // 设置配置条件选项
		msgOpt.QueName = lqTestName;
		tlqQcu.putMessage(msgInfo,msgOpt);
	}	

	/**
	 * Puts msgNum 10-byte messages on lqTestName. Any TlqException is printed and rethrown wrapped
	 * in Exception, and the finally block closes the QCU and connection even when a put fails.
	 */
	void sendSingleMsg() throws Exception {
		TlqConnection tlqConnection = new TlqConnection();
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
	
		try {
			// 发送消息
			for(int i =0;i<msgNum;i++ )
			{
				sendBuffMsg(tlqQcu,10);	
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
	
	public final void testGetLocalQueList() throws Exception
	{
		// At least one queue must exist. The name taken depends on the key order of the returned
		// map.
		TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
		Map result = opt.getLocalQueList();
		assertTrue("Error",result.size()>0);
        objName=result.keySet().toArray()[ 0 ].toString();
	}
	public final void testLoadAndUnloadLocalQue() throws Exception
	{
		TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		// Type 'C' is set for the add only, then setResourceType switches to the suite's
		// configured type before listing. The expected status sequence is OnlyFile after the add,
		// Working after load, and OnlyFile again after unload.
		opt.setResourceType('C');
		LocalQue obj = new LocalQue();
		obj.setLocalQueName("UnloadLocalQue");
		opt.addLocalQue(obj);
		setResourceType(opt);
		Map map = opt.getLocalQueList();
		String status = GetMapValue(map,"UnloadLocalQue");
		assertTrue("Error","OnlyFile".equals(status));
		opt.loadLocalQue("UnloadLocalQue");
		map = opt.getLocalQueList();
		status = GetMapValue(map,"UnloadLocalQue");
		assertTrue("Error","Working".equals(status));
		opt.unLoadLocalQue("UnloadLocalQue");
		map = opt.getLocalQueList();
		status = GetMapValue(map,"UnloadLocalQue");
		assertTrue("Error","OnlyFile".equals(status));
		// The type is switched back to 'C' for the delete, matching the type used when the queue
		// was added.
		opt.setResourceType('C');
		opt.deleteLocalQueByNormal("UnloadLocalQue");		
	}
	public final void testGetLocalQue() throws Exception
	{
		TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
		LocalQue obj = opt.getLocalQue(objName);
		String name = obj.getLocalQueName().getValue();
	    assertTrue("Error",objName.equals(name));
	}
	
	public final void testSetLocalQue() throws Exception
	{
		TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
	    LocalQue obj = opt.getLocalQue(objName);
	    // A second, unmodified copy is fetched so the original settings can be written back at the
	    // end and later tests see the queue unchanged.
	    LocalQue obj1 = opt.getLocalQue(objName);
	    int num = 101;
	    obj.setMsgNum(num);
	    opt.setLocalQue( obj );
	    obj = opt.getLocalQue(objName);
	    // MsgNum comes back as a string value, so 101 set above is compared as "101".
	    String name = obj.getMsgNum().getValue();
	    assertTrue("Error","101".equals(name));
		opt.setLocalQue( obj1 );
	}
	
	public final void testAddLocalQue() throws Exception
	{
		TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
		LocalQue obj = new LocalQue();
		obj.setLocalQueName("testLq");
		obj.setMsgNum(10);
		obj.setMsgSize(100);
		opt.addLocalQue( obj );
		// The same object is reused with only its name changed, so testLq1 gets the same MsgNum 10
		// and MsgSize 100. Both names are consumed by the two delete tests that follow.
		obj.setLocalQueName("testLq1");
		opt.addLocalQue( obj );
		assertEquals(true,opt.isExistQue("testLq"));
		assertEquals(true,opt.isExistQue("testLq1"));
	}
	
	public final void testDeleteLocalQueByNormal() throws Exception
	{
		TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
		opt.deleteLocalQueByNormal( "testLq" );
		assertEquals(false,opt.isExistQue("testLq"));
	}
	
	public final void testDeleteLocalQueByAbort() throws Exception
	{
		TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
		opt.deleteLocalQueByAbort( "testLq1" );
		assertEquals(false,opt.isExistQue("testLq1"));
	}
	
	public final void testGetSingleMessages() throws Exception
	{
		// send messages and clear messages
		TLQOptLocalQue opt1 = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );	
		setResourceType(opt1);
		if ( opt1.getResourceType() == 'C' )
		{
			return;
		}
		// Clearing first makes the final count exactly msgNum, with no leftovers from earlier
		// runs.
		opt1.clearMessageByAbort(lqTestName);

		TlqConnection tlqConnection = new TlqConnection();
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		try {
			// 发送消息
			for(int i =0;i<msgNum;i++ )
			{
				sendBuffMsg(tlqQcu,10);	
			}
			System.out.println("--------------共发送消息" + msgNum + "条!-----------");
			System.out.println("-----------sendmsg over!!-----------");
		} catch (TlqException tlqEx) {
			tlqEx.printStackTrace();
			throw new Exception(tlqEx);
		} finally {	
			Common.closeQCU(tlqQcu, tlqConnection);
		}
		// test get messages
    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );	
		setResourceType(opt);
        if ( opt.getResourceType() == 'C' )
        {
        	return;
        }
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getSingleMessages(lqTestName,"2",tlqPage);
		assertMapMutiObjs(map, tlqPage);
		
		// test getmessage with condition
	    Properties matchOptions = new Properties();				
	    // This query only checks the map and page structure through assertMapMutiObjs; the number
	    // of matching messages is not asserted.
	    matchOptions.put("CorrMsgId", "ffffffffff");	
		map =  opt.getSingleMessages(lqTestName,"2",matchOptions,tlqPage);
		assertMapMutiObjs(map, tlqPage);
		
		// test get all single messages, should be msgNum messages;
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lqTestName,"2",tlqPage1);
		ArrayList listFieldValue2 = ( ArrayList ) map2.get( "FieldValueList" );
		assertTrue("Error",listFieldValue2.size()==msgNum);
	}
	
	public final void testDeleteSingleMsgByMsgId() throws Exception
	{

    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );	
		setResourceType(opt);
        if ( opt.getResourceType() == 'C' )
        {
        	return;
        }
		// test getmsgid
	    TlqPage tlqPage = new TlqPage();				
		Map map1 =  opt.getSingleMessages(lqTestName,"2",tlqPage);
		ArrayList listFieldName = ( ArrayList ) map1.get( "FieldNameList" );
		int i=0;
		String name=null;
		// Scans the column headers for "MsgId". With names [A, MsgId, B] the loop breaks at i=1.
		// With no match, i ends equal to the size and the next assertion fails.
		for( i=0;i<listFieldName.size();i++ )
		{
			name = (String)listFieldName.get(i);
			if ( name.equals( "MsgId" ) )
			{
				break;
			}
		}
		assertTrue("Error",i<listFieldName.size());
		ArrayList listFieldValue = ( ArrayList ) map1.get( "FieldValueList" );
		assertTrue("Error",listFieldValue.size()>0);
        // Takes the MsgId column of the first listed message as the single id to delete.
        ArrayList oneValue = ( ArrayList ) listFieldValue.get(0);
	    ArrayList oneMsg = new ArrayList();
        oneMsg.add( oneValue.get( i ) );
        
        // test deleteSingleMsgByMsgId
		opt.deleteSingleMsgByMsgId( lqTestName, oneMsg);
    	// test get one messages values ,should be msgNum-1 messages;
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lqTestName,"2",tlqPage1);
		ArrayList listFieldValue2 = ( ArrayList ) map2.get( "FieldValueList" );
		// Expects exactly one fewer than the msgNum messages left by testGetSingleMessages.
		assertTrue("Error",listFieldValue2.size()==msgNum-1);
	}
	
	public final void testDeleteLocalQueFirstMsg() throws Exception
	{
		// Passes either when no exception is thrown or when a TLQRemoteException carries errno
		// 4011. Any other exception type propagates and fails the test.
		try{
			TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );	
			opt.deleteLocalQueFirstMsg(lqTestName,"1");
		}
		catch(TLQRemoteException e)
		{
			int errno = e.getTlqErrNo();
			assertTrue("Error",errno==4011);
		}
	}
	
	public final void testDeleteGroupMsgByMsgId() throws Exception
	{

    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );	
		setResourceType(opt);
        if ( opt.getResourceType() == 'C' )
        {
        	return;
        }
		// test get GroupID
	    TlqPage tlqPage = new TlqPage();				
		Map map1 =  opt.getGroupMessages(lqTestName,"2",tlqPage);
		ArrayList listFieldName = ( ArrayList ) map1.get( "FieldNameList" );
		int i=0;
		String name=null;
		// Same header scan as in testDeleteSingleMsgByMsgId, this time for the "GroupID" column of
		// the group message listing.
		for( i=0;i<listFieldName.size();i++ )
		{
			name = (String)listFieldName.get(i);
			if ( name.equals( "GroupID" ) )
			{
				break;
			}
		}
		assertTrue("Error",i<listFieldName.size());
		ArrayList listFieldValue = ( ArrayList ) map1.get( "FieldValueList" );
		assertTrue("Error",listFieldValue.size()>0);
        ArrayList oneValue = ( ArrayList ) listFieldValue.get(0);
	    ArrayList oneMsg = new ArrayList();
        oneMsg.add( oneValue.get( i ) );
        
        // test deleteGroupMsgByMsgId
		opt.deleteGroupMsgByMsgId( lqTestName, oneMsg);
    	// test get group messages values ,should be msgNum-1 messages;
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getGroupMessages(lqTestName,"2",tlqPage1);
		ArrayList listFieldValue2 = ( ArrayList ) map2.get( "FieldValueList" );
		// The group listing must shrink by exactly one entry from msgNum after the delete.
		assertTrue("Error",listFieldValue2.size()==msgNum-1);
	}	
	
	public final void testClearMessageByNormal() throws Exception
	{
    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
        if ( opt.getResourceType() == 'C' )
        {
        	return;
        }		
	    // Whatever earlier tests left on lqTestName, the listing must be empty after the clear.
	    opt.clearMessageByNormal(lqTestName);
    	// test get single messages, should be 0 messages;
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lqTestName,"2",tlqPage1);
		ArrayList listFieldValue2 = ( ArrayList ) map2.get( "FieldValueList" );
		assertTrue("Error",listFieldValue2.size()==0);
	}
	
	public final void testClearMessageByAbort() throws Exception
	{
    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
        if ( opt.getResourceType() == 'C' )
        {
        	return;
        }
	    opt.clearMessageByAbort(lqTestName);
    	// test get single messages, should be 0 messages;
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lqTestName,"2",tlqPage1);
		ArrayList listFieldValue2 = ( ArrayList ) map2.get( "FieldValueList" );
		assertTrue("Error",listFieldValue2.size()==0);
	}
	
	public final void testGetGroupLinkTable() throws Exception
	{
    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
        if ( opt.getResourceType() == 'C' )
        {
        	return;
        }			    
        TlqPage tlqPage = new TlqPage();
    	Map map = opt.getGroupLinkTable(objName,tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}
	
	
	public final void testGetLocalQueMsgNum() throws Exception
	{
    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
        if ( opt.getResourceType() == 'C' )
        {
        	return;
        }	
        int opter = 0;
        int optnum = 0;
		// Both options are passed as 0. Every returned value must parse as a non-negative int; a
		// non-numeric value would throw NumberFormatException and fail the test.
		Map map1 = opt.getLocalQueMsgNum(lqTestName,opter,optnum);
		Set set1 = map1.keySet();
		Object[] str1= set1.toArray();
		int i=0,num=0;		
		for(i = 0;i<str1.length;i++)
		{
			 String name = (String)str1[i];
			 String value = (String)map1.get(name);   
			 num = Integer.parseInt(value);
			 assertTrue("Error",num>=0);
		}
	}
	
	public final void testLocalQueSpareInfo() throws Exception
	{
    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		// No setResourceType call here, so the operator keeps whatever type tlqFac gave it.
		Properties prop = opt.getLocalQueSpareInfo(lqTestName);
		assertTrue("Error",prop.size()>0);
	}
	
	public final void moveMsgInQueByMsgId() throws Exception
	{
    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
        if ( opt.getResourceType() == 'C' )
        {
        	return;
        }			
    	
        // Puts msgNum fresh messages so the listing below has at least one row to pick from.
        sendSingleMsg();
        
      
		// test getmsgid
	    TlqPage tlqPage = new TlqPage();				
		Map map1 =  opt.getSingleMessages(lqTestName,"2",tlqPage);
		ArrayList listFieldName = ( ArrayList ) map1.get( "FieldNameList" );
		// Maps column names to indexes. Unboxing a missing "MsgId" or "Priority" entry would throw
		// NullPointerException before the asserts.
		Map fileNameIndex = opt.getFieldNameIndex(listFieldName);
		int msgIdIndex =(Integer) fileNameIndex.get("MsgId" );
		int PriorityIndex = (Integer) fileNameIndex.get("Priority");
		assertTrue("Error",msgIdIndex<listFieldName.size());
		ArrayList listFieldValue = ( ArrayList ) map1.get( "FieldValueList" );
		assertTrue("Error",listFieldValue.size()>0);
        ArrayList oneValue = ( ArrayList ) listFieldValue.get(0);
	    ArrayList oneMsg = new ArrayList();
	    String msgId = (String) oneValue.get(msgIdIndex);
        oneMsg.add( msgId );
        opt.moveMsgInQueByMsgId(lqTestName,oneMsg,9);
    	// test get one messages 
		TlqPage tlqPage1 = new TlqPage();
		Properties matchOption = new Properties();
		matchOption.put("MsgId", msgId);
		// Looks the moved message up by its id to check it kept its id and that its priority went
		// from the 4 it was sent with to 9.
		Map map2 = opt.getSingleMessages(lqTestName,"2",matchOption,tlqPage1);
		ArrayList listFieldValue2 = ( ArrayList ) map2.get( "FieldValueList" );
		assertTrue("Error",listFieldValue2.size()>0);
		// verify the result
		
		ArrayList oneValue2 = ( ArrayList ) listFieldValue2.get(0);
		String msgId2 = (String) oneValue2.get(msgIdIndex);
		String msg2Priority = ( String ) oneValue2.get( PriorityIndex );
		assertTrue("Error",msgId.equals(msgId2));
		assertTrue("Error","9".equals(msg2Priority));
	}
	
	public final void moveMsgBetweenQue() throws Exception
	{
    	TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
        if ( opt.getResourceType() == 'C' )
        {
        	return;
        }			   
        
        // Moves messages from lqTestName to lq0TestName. The target is then cleared so it starts
        // empty for later runs.
        opt.moveMsgBetweenQue(lqTestName,lq0TestName);
       
    	// the target queue should now hold messages
		TlqPage tlqPage1 = new TlqPage();
		Map map2 = opt.getSingleMessages(lq0TestName,"2",tlqPage1);
		ArrayList listFieldValue2 = ( ArrayList ) map2.get( "FieldValueList" );
		assertTrue("Error",listFieldValue2.size()>0);
		opt.clearMessageByAbort(lq0TestName);
	}
	
	public final void testLocalQueList2() throws Exception
	{
		TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
        // The page is fresh and never passed to getLocalQueList2; it is only handed to
        // assertMapMutiObjs.
        TlqPage tlqPage = new TlqPage();
		Map map = opt.getLocalQueList2(0);
		assertMapMutiObjs(map, tlqPage);
	}
	public final void testLocalQueListOfNormalType() throws Exception
	{
		TLQOptLocalQue opt = ( TLQOptLocalQue ) tlqFac.getTLQOptLocalQue( qcuName );
		setResourceType(opt);
        TlqPage tlqPage = new TlqPage();
		Map map = opt.getLocalQueListOfNormalType(0);
		assertMapMutiObjs(map, tlqPage);
	}

	/**
	 * Builds the suite from every public void test method of this class via reflection.
	 */
	public static Test suite() {
		return new TestSuite( TLQOptLocalQueTest.class );
	}
}
