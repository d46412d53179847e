/*
 * Base class for the API tests, holding fixed test object names and timing constants along with
 * helpers that read the Map layout returned by list calls. That layout stores column names under
 * "FieldNameList" and rows under "FieldValueList", where each row is a list in the same column
 * order. Every subclass borrows the static connection and factory from TLQApiTestRunner in setUp.
 */
package com.pelbevia.tlq.admin.remote.test.api;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import junit.framework.TestCase;

public class TLQApiTestCase extends TestCase{

	/**
	 * This is only an initial value, because setUp replaces it with the first name in the server's
	 * list.
	 */
	protected static String qcuName = "qcu1";
	protected static String topicTestName="topic";
	protected static String lq0TestName = "lq0";
	protected static String lqTestName = "TestLq100";
	protected static String lqDeadName = "deadQue";
	protected static String vqTestName = "TestVq100";
	protected static String rmqTestName = "TestRq100";
	protected static String sq1TestName = "TestSq100";
	protected static String sq2TestName = "TestSq101";
	static protected String jmsBrkId = "1";
	//测试端口前缀
	protected static String portPre = "124";
	protected static int msgNum = 10;
	protected static int subMsgNum = 2;
	//接收数据超时
	protected static int recvDataTmOut = 100;
	//创建结点暂停时间
	protected static int NODE_SLEEP_TIME = 1000;
	//创建Qcu的暂停时间
	protected static int QCU_SLEEP_TIME = 1000;
	
	protected static char operResourceType = 'M';
	
	protected TLQConnect tlqConnect = null;
	//TLQ会话工厂
	protected TLQOptObjFactory tlqFac = null; 
	public static final int SLEEP_TIME = 1000;
		
	/**
	 * Checks that a paged result has non-empty statistics, a non-empty column list and, if any
	 * rows exist, a non-empty first row.
	 */
	protected void assertMapMutiObjs(Map map, TlqPage tlqPage){
		Properties statInfo = (Properties)map.get("StatInfoProperties");
		assertTrue("Error", statInfo.size() > 0);
		
		// A null total means the page carries no count, so the count check is skipped.
		if(tlqPage.getTotalNum() != null)
			assertTrue("Error", Integer.valueOf(tlqPage.getTotalNum()) >= 0);			
		assertTrue("Error", map.size() > 0);

		
		ArrayList listFieldName = (ArrayList)map.get("FieldNameList");
		assertTrue("Error", listFieldName.size() > 0);
		
		
		ArrayList listFieldValue = (ArrayList)map.get("FieldValueList");
		assertTrue("Error", listFieldValue.size() >= 0);
		if(listFieldValue.size() > 0)
		{
			ArrayList list = (ArrayList)listFieldValue.get(0);
			assertTrue("Error", list.size() > 0);
		}
		
	}
	
	/**
	 * Reads the statics that TLQApiTestRunner.connect sets, so that connect must run first or
	 * tlqFac is null here.
	 */
	protected void setUp() throws Exception
	{
		tlqConnect = TLQApiTestRunner.tlqConnect;
		tlqFac = TLQApiTestRunner.tlqFac;
		//查看qcu，如果有，取第一个qcu名作为常用qcuName 
		//后续的所有基于qcu名的测试请用qcuName这个变量 
		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		setResourceType(opt);
		// This call runs after setResourceType, so 'C' replaces the 'M' set on the line above for
		// the list query.
		opt.setResourceType('C');
		Map map = opt.getQCUList();
		assertTrue("Error", map.size() > 0);
		// Takes the first key in the map's own iteration order, which depends on the Map
		// implementation returned.
		qcuName = map.keySet().toArray()[0].toString();
	}
	
	protected void tearDown() throws Exception
	{
	}
	
	public void setResourceType(TLQOptBaseObj objTlq)
	{
			objTlq.setResourceType('M');//切换为主机模式
	}
	
	/**
	 * A linear scan over the keys that returns the matching value's toString, or null when no key
	 * is equal to fieldName.
	 */
	public String GetMapValue(Map tmpMap,String fieldName)
	 {
		 Object[] fieldList = tmpMap.keySet().toArray();
		 for(int k = 0; k < tmpMap.size(); k++)
		 {
			 String fName =  (String)fieldList[k];
			 if(fieldName.equals(fName))
				 return tmpMap.get(fieldList[k]).toString();
		 }
		 return null;
	 }
	
	/**
	 * Finds the position of fieldName in FieldNameList and returns the value at that position in
	 * the first row. For example, with names ["Id","State"] and rows [["1","Run"]], "State" gives
	 * i=1 and the result is "Run". When nothing matches, i ends up equal to the list size and null
	 * is returned.
	 */
	public String getValueByFiledName(Map map,String fieldName){
		/*the return value: String */
		String fName = null;
		String value = null;

		
		//通过上面测试后，map的结构是正确的
		ArrayList listFieldName = (ArrayList)map.get("FieldNameList");
		
		 int i = 0;
		for(i = 0; i < listFieldName.size(); i++)
		{
			 fName =  (String)listFieldName.get(i);
			 if(fName.equals(fieldName))
				 break;
		}
		
		if(i < listFieldName.size())
		{
			ArrayList listFieldValue = (ArrayList)map.get("FieldValueList");
			// Only the first row is read, and an empty row list makes this call throw
			// IndexOutOfBoundsException.
			ArrayList list = (ArrayList)listFieldValue.get(0);
			value =  (String)list.get(i);
			
			return value;
		}else
			return null; 
	}
}
