package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendQue;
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

/**
 * 队列API操作测试
 */
public class TLQOptSendQueTest extends TLQApiTestCase {

	static String objName=null;	
	
	public static byte[] createBytes(int size)
	{	 int i;
	 	 StringBuffer sb=new StringBuffer(size);
		 for ( i=0; i < size; i++)  
		 {  
		 	sb.append('a');
		 }  
		 return sb.toString().getBytes();  
	} 

	void sendBuffMsg(TlqQCU tlqQcu,int msgsize) throws TlqException
	{
		 TlqMessage msgInfo = new TlqMessage();
		 TlqMsgOpt msgOpt = new TlqMsgOpt();		 
		 msgInfo.MsgType = '\0';
		 msgInfo.MsgSize = msgsize; //消息大小（不超过最大值）
		 byte msgContent[] = createBytes(msgInfo.MsgSize);
		 msgInfo.setMsgData( msgContent );	   	 
		 
		 msgInfo.Persistence = '\u0001';
		 msgInfo.Priority = 4 ;
		 msgInfo.Expiry =1000;
		 
		 msgOpt.QueName = sq1TestName;
		 
		 tlqQcu.putMessage(msgInfo,msgOpt); //发送消息
	}
	

	void sendSingleMsg() throws Exception
	{
		int i;	
		
		TlqConnection tlqConnection = new TlqConnection(); //生成TlqConnection实例
		TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		try {

			 for ( i=0;i<msgNum;i++)
				 sendBuffMsg(tlqQcu,10);
			 
			 System.out.println("--------------共发送消息"+msgNum+"条!-----------");
			 System.out.println("-----------sendmsg over!!-----------");   
		} catch (TlqException tlqEx) {
			tlqEx.printStackTrace();
			throw new Exception(tlqEx);
		} finally {
			Common.closeQCU(tlqQcu, tlqConnection);
		}		
	}	
	
	public final void testGetSendQueList() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);
		 Map map=opt.getSendQueList();	
		 assertTrue("Error",map.size()>0);			
		 objName=map.keySet().toArray()[0].toString();
	}

	public final void testLoadAndUnloadSendQue() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);	
	     opt.setResourceType('C');
	     SendQue obj=new SendQue();
	     obj.setSendQueName("UnloadSendQue");	       
	     opt.addSendQue(obj); 
	     
	     setResourceType(opt);
		 Map map=opt.getSendQueList();
		 String status=GetMapValue(map,"UnloadSendQue");
		 assertTrue("Error","OnlyFile".equals(status)); 
			
		 opt.loadSendQue("UnloadSendQue"); 
		 map=opt.getSendQueList();
		 status=GetMapValue(map,"UnloadSendQue");
		 assertTrue("Error","Working".equals(status)); 	 
		  
		 opt.unLoadSendQue("UnloadSendQue"); 
		 map=opt.getSendQueList();
		 status=GetMapValue(map,"UnloadSendQue");
		 assertTrue("Error","OnlyFile".equals(status)); 
		 
		 opt.setResourceType('C');
		 opt.deleteSendQueByNormal("UnloadSendQue");
		
	}

	public final void testGetSendQue() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);
		 if(null==objName)
			 testGetSendQueList();
		 SendQue obj=opt.getSendQue(objName); 
		 String name=obj.getSendQueName().getValue();
		 assertTrue("Error",objName.equals(name)); 
	}

	public final void testSetSendQue() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);
		 SendQue obj=opt.getSendQue(objName); 
		 
		 SendQue obj1=opt.getSendQue(objName); 
		 
		 obj.setMsgNum(101);
		 opt.setSendQue(obj);
		 
		 obj=opt.getSendQue(objName);
		 String name=obj.getMsgNum().getValue();
		 assertTrue("Error","101".equals(name));
		 
		 //还原原配置
		 opt.setSendQue(obj1);
	}

	public final void testAddSendQue() throws Exception {
	     TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);
	     SendQue obj=new SendQue();
	     
	     obj.setSendQueName("testSq");
	     obj.setMsgNum(10);
	     obj.setMsgSize(100);	       
	     opt.addSendQue(obj); 
	     
	     obj.setSendQueName("testSq1");	       
	     opt.addSendQue(obj);
	     
	     assertEquals(true, opt.isExistQue("testSq"));
	     assertEquals(true, opt.isExistQue("testSq1"));
	}

	public final void testDeleteSendQueByNormal() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt); 
		 //正常删除队列
		 opt.deleteSendQueByNormal("testSq");
	     assertEquals(false, opt.isExistQue("testSq"));
	}

	public final void testDeleteSendQueByAbort() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt); 
		 //强制删除队列
		 opt.deleteSendQueByAbort("testSq1");
	     assertEquals(false, opt.isExistQue("testSq1"));
	}

	public final void testGetSingleMessages() throws Exception {
		
		 TLQOptSendQue opt1=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt1);
		 if(opt1.getResourceType()=='C')
			return ;
		 opt1.clearMessageByNormal(sq1TestName);
		 //发送消息
		 TlqConnection tlqConnection = new TlqConnection();
		 TlqQCU tlqQcu = Common.openQCU(tlqConnection, qcuName);
		 try {
			 for (int i=0;i<msgNum;i++)
				 sendBuffMsg(tlqQcu,10);
			 
			 System.out.println("--------------共发送消息"+msgNum+"条!-----------");
			 System.out.println("-----------sendmsg over!!-----------");
		 } catch (TlqException tlqEx) {
			 tlqEx.printStackTrace();
			 throw tlqEx;
		 } finally {
			 Common.closeQCU(tlqQcu, tlqConnection);
		 }
	
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);	
		 if(opt.getResourceType()=='C')
			return ;
		 TlqPage tlqPage=new TlqPage();
		 if(null==objName)
			 testGetSendQueList();
		 Map map=opt.getSingleMessages(sq1TestName,"2",tlqPage);	
		 assertMapMutiObjs(map,tlqPage);
		 
		 Properties matchOptions=new Properties();
		 matchOptions.put("CorrMsgId", "ffffffffff");
		 map=opt.getSingleMessages(sq1TestName,"2",matchOptions,tlqPage);
		 ArrayList listFieldValue=(ArrayList)map.get("FieldValueList");
		 assertTrue("Error",listFieldValue.size()==msgNum);
		 
	}

	public final void testGetGroupSubMessages() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);
		 if(opt.getResourceType()=='C')
			return ;
		 TlqPage tlqPage=new TlqPage();	
		 
		 Map map1=opt.getGroupMessages(sq1TestName,"2",tlqPage);
		 
		 ArrayList listFieldName1=(ArrayList)map1.get("FieldNameList");
		 int i=0;String name=null;
		 for( i=0;i<listFieldName1.size();i++){
			 name=(String)listFieldName1.get(i);
			 if(name.equals("GroupID"))
				 break;
		 }
		 assertTrue("Error",i<listFieldName1.size());
		 
		 ArrayList listFieldValue1=(ArrayList)map1.get("FieldValueList");
		 assertTrue("Error",listFieldValue1.size()>0);		 
		 
		 ArrayList oneValue=(ArrayList)listFieldValue1.get(0);
				 
		 Map map=opt.getGroupSubMessages(sq1TestName,"2",(String)oneValue.get(i),tlqPage);
	
		 assertMapMutiObjs(map,tlqPage);
		 
		 ArrayList listFieldValue=(ArrayList)map.get("FieldValueList");
		 assertTrue("Error",listFieldValue.size()==subMsgNum);		
		 
	}

	public final void testDeleteSingleMsgByMsgId() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);
		 if(opt.getResourceType()=='C')
			return ;
		 
	     TlqPage tlqPage=new TlqPage();	     
	     Map map1=opt.getSingleMessages(sq1TestName,"2",tlqPage);	
	     ArrayList listFieldName=(ArrayList)map1.get("FieldNameList");
		 int i=0;String name=null;
		 for( i=0;i<listFieldName.size();i++){
			 name=(String)listFieldName.get(i);
			 if(name.equals("MsgId"))
				 break;
		 }		 
	     assertTrue("Error",i<listFieldName.size());
	     
	     ArrayList listFieldValue=(ArrayList)map1.get("FieldValueList");
		 assertTrue("Error",listFieldValue.size()>0);
	     ArrayList oneValue=(ArrayList)listFieldValue.get(0);
	     
		 ArrayList oneMsg=new ArrayList();
		 oneMsg.add(oneValue.get(i));
		 opt.deleteSingleMsgByMsgId(sq1TestName,oneMsg);
		 
		 TlqPage tlqPage1=new TlqPage();
		 Map map2=opt.getSingleMessages(sq1TestName,"2",tlqPage1);
		 ArrayList listFieldValue2=(ArrayList)map2.get("FieldValueList");
		 assertTrue("Error",listFieldValue2.size()==msgNum-1);
	}

	public final void testDeleteGroupMsgByMsgId() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);
		 if(opt.getResourceType()=='C')
			return ;
		 
		 TlqPage tlqPage=new TlqPage();		  
		 Map map1=opt.getGroupMessages(sq1TestName,"2",tlqPage);	    
		 ArrayList listFieldName=(ArrayList)map1.get("FieldNameList"); //获取字段名列表
		 int i=0;String name=null;
		 for( i=0;i<listFieldName.size();i++){
			 name=(String)listFieldName.get(i);
			 if(name.equals("GroupID"))
				 break;
		 }		 
	     assertTrue("Error",i<listFieldName.size());
	     
	     ArrayList listFieldValue=(ArrayList)map1.get("FieldValueList");
		 assertTrue("Error",listFieldValue.size()>0); 
		 
	     ArrayList oneValue=(ArrayList)listFieldValue.get(0);
	     
		 ArrayList oneMsg=new ArrayList();
		 oneMsg.add(oneValue.get(i));		 
		 opt.deleteGroupMsgByMsgId(sq1TestName,oneMsg); //删除消息
		 
		 TlqPage tlqPage1=new TlqPage();
		 Map map2=opt.getGroupMessages(sq1TestName,"2",tlqPage1); //获取消息列表
		 ArrayList listFieldValue2=(ArrayList)map2.get("FieldValueList");
		 assertTrue("Error",listFieldValue2.size()==msgNum-1);
	}

	public final void testClearMessageByNormal() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);	
		 setResourceType(opt);
		 if(opt.getResourceType()=='C')
			return ;
		 opt.clearMessageByNormal(sq1TestName);
		 TlqPage tlqPage1=new TlqPage();		 
		 Map map2=opt.getSingleMessages(sq1TestName,"2",tlqPage1); //获取消息列表		 
		 ArrayList listFieldValue2=(ArrayList)map2.get("FieldValueList");
		 assertTrue("Error",listFieldValue2.size()==0);
	}

	public final void testClearMessageByAbort() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);	
		 setResourceType(opt);
		 if(opt.getResourceType()=='C')
			return;
		 opt.clearMessageByAbort(sq1TestName);
		 TlqPage tlqPage1=new TlqPage();
		 Map map2=opt.getSingleMessages(sq1TestName,"2",tlqPage1); //获取消息列表		 
		 ArrayList listFieldValue2=(ArrayList)map2.get("FieldValueList");
		 assertTrue("Error",listFieldValue2.size()==0);		 
		 
	}

	public final void testGetGroupLinkTable() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);
		 if(opt.getResourceType()=='C')
			return ;
		 TlqPage tlqPage=new TlqPage();	
		 Map map=opt.getGroupLinkTable(sq1TestName,tlqPage);		 
		 assertMapMutiObjs(map,tlqPage);		
	}	
	
	public final void testSendQueSpareInfo() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 Properties prop=opt.getSendQueSpareInfo(sq1TestName);
		 assertTrue("Error",prop.size()>0);			
	}		
	
	public final void moveMsgInQueByMsgId() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 if(opt.getResourceType()=='C')
			return ;

		 sendSingleMsg();//发送消息
		 
		 /*获取消息Id*/
	     TlqPage tlqPage=new TlqPage();	     
	     Map map1=opt.getSingleMessages(sq1TestName,"2",tlqPage);	
	     ArrayList listFieldName=(ArrayList)map1.get("FieldNameList");
	     Map fileNameIndex=opt.getFieldNameIndex(listFieldName);
	     int msgIdIndex=(Integer)fileNameIndex.get("MsgId");	
	     int PriorityIndex=(Integer)fileNameIndex.get("Priority");	
	     assertTrue("Error",msgIdIndex<listFieldName.size());
	     
	     ArrayList listFieldValue=(ArrayList)map1.get("FieldValueList");
		 assertTrue("Error",listFieldValue.size()>0);
	     ArrayList oneValue=(ArrayList)listFieldValue.get(0);	     
		 ArrayList oneMsg=new ArrayList();
		 String msgId=(String)oneValue.get(msgIdIndex);
		 oneMsg.add(msgId);
		 /*移动消息*/
		 opt.moveMsgInQueByMsgId(sq1TestName,oneMsg,9);
		 /*验证消息移动是否成功*/
		 TlqPage tlqPage1=new TlqPage();
		 Properties matchOption=new Properties();
		 matchOption.put("MsgId", msgId);
		 Map map2=opt.getSingleMessages(sq1TestName,"2",matchOption,tlqPage1); //获取消息列表
		 ArrayList listFieldValue2=(ArrayList)map2.get("FieldValueList");
		 assertTrue("Error",listFieldValue2.size()>0);
		 ArrayList oneValue2=(ArrayList)listFieldValue2.get(0);
		 String msgId2=(String)oneValue2.get(msgIdIndex);
		 String msg2Priority=(String)oneValue2.get(PriorityIndex);
		 assertTrue("Error",msgId.equals(msgId2));
		 assertTrue("Error","9".equals(msg2Priority));
	}	
	
	
	public final void moveMsgBetweenQue() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 if(opt.getResourceType()=='C')
			return ;
 
		 opt.moveMsgBetweenQue(sq1TestName,sq2TestName);
		 
		 TlqPage tlqPage1=new TlqPage();
		 Map map2=opt.getSingleMessages(sq2TestName,"2",tlqPage1); //获取消息列表
		 ArrayList listFieldValue2=(ArrayList)map2.get("FieldValueList");
		 assertTrue("Error",listFieldValue2.size()>0);
		 
		 opt.clearMessageByAbort(sq2TestName); //清除消息
	}	
	
	public final void testSendQueList2() throws Exception {
		 TLQOptSendQue opt=tlqFac.getTLQOptSendQue(qcuName);
		 setResourceType(opt);
		 TlqPage tlqPage=new TlqPage();	 
		 Map map=opt.getSendQueList2();	
		 assertMapMutiObjs(map,tlqPage);
	
	}	
	
	public static Test suite() {
		return new TestSuite(TLQOptSendQueTest.class);
	}
}
