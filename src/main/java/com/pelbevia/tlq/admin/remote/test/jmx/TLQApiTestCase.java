/*
 * Base class for the remote JMX tests. setUp copies the runner's static connection and factory, so
 * TLQApiTestRunner.connect must have run before any subclass test runs. setUp also replaces the
 * static qcuName with a name read from the live server. The helpers read result maps that hold a
 * FieldNameList of column names, a FieldValueList of rows and StatInfoProperties. The static names
 * and counts are fixtures shared by every subclass.
 */
package com.pelbevia.tlq.admin.remote.test.jmx;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnect;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptQCU;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import junit.framework.TestCase;

public class TLQApiTestCase extends TestCase {

	/**
	 * Default only: setUp replaces it with a key from the live QCU list, and because the field is
	 * static every subclass sees the new value.
	 */
	protected static String qcuName = "qcu1";

	protected static String topicTestName = "topic";

	protected static String lq0TestName = "lq0";

	protected static String lqTestName = "TestLq100";

	protected static String lqDeadName = "deadQue";

	protected static String vqTestName = "TestVq100";

	protected static String rmqTestName = "TestRq100";

	protected static String sq1TestName = "TestSq100";

	protected static String sq2TestName = "TestSq101";

	protected static String jmsBrkId = "1";

	/**
	 * Prefix of the server port; the runner appends "50" to it, giving 12450.
	 */
	protected static String portPre = "124";

	protected static int msgNum = 10;

	protected static int subMsgNum = 2;

	/**
	 * Receive timeout that TLQApiTestRunner.connect passes to the connector.
	 */
	protected static int recvDataTmOut = 100;

	protected static int NODE_SLEEP_TIME = 1000;

	protected static int QCU_SLEEP_TIME = 1000;

	protected static char operResourceType = 'M';

	protected TLQConnect tlqConnect = null;

	protected TLQOptObjFactory tlqFac = null;

	public final static int SLEEP_TIME = 1000;

	/**
	 * Checks the shape of a multi-row result: statistics and field names must be non-empty, and
	 * the total must be non-negative when the page reports one. If any rows came back, the first
	 * row must be non-empty; an empty value list passes.
	 */
	protected void assertMapMutiObjs(Map map, TlqPage tlqPage) {
		Properties statInfo = (Properties) map.get("StatInfoProperties");
		assertTrue("Error", statInfo.size() > 0);
		if (tlqPage.getTotalNum() != null)
			assertTrue("Error", Integer.valueOf(tlqPage.getTotalNum())
					.intValue() >= 0);
		assertTrue("Error", map.size() > 0);
		ArrayList listFieldName = (ArrayList) map.get("FieldNameList");
		assertTrue("Error", listFieldName.size() > 0);
		ArrayList listFieldValue = (ArrayList) map.get("FieldValueList");
		assertTrue("Error", listFieldValue.size() >= 0);
		if (listFieldValue.size() > 0) {
			ArrayList list = (ArrayList) listFieldValue.get(0);
			assertTrue("Error", list.size() > 0);
		}
	}

	/**
	 * Reuses the connection opened once by TLQApiTestRunner.connect instead of opening a new one;
	 * if connect has not run, tlqFac is null and the next line throws NullPointerException.
	 */
	protected void setUp() throws Exception {
		this.tlqConnect = TLQApiTestRunner.tlqConnect;
		this.tlqFac = TLQApiTestRunner.tlqFac;

		TLQOptQCU opt = tlqFac.getTLQOptQCU();
		opt.setResourceType('C');
		Map map = opt.getQCUList();

		// Switched to 'M' only after the list is fetched, so the query above ran with 'C' and
		// later calls on opt use 'M'.
		setResourceType(opt);

		assertTrue("Error", map.size() > 0);
		// Takes whichever key the map's keySet returns first, so the chosen QCU follows the map's
		// own iteration order.
		qcuName = map.keySet().toArray()[0].toString();
	}

	protected void tearDown() throws Exception {
	}

	public void setResourceType(TLQOptBaseObj baseObj) {
		baseObj.setResourceType('M');
	}

	/**
	 * Scans the keys one by one with equals and returns the matching value's toString, or null
	 * when no key matches; keys must be Strings or the cast throws ClassCastException.
	 */
	public String GetMapValue(Map map, String name) {
		int i;
		Object[] Objectname = map.keySet().toArray();
		for (i = 0; i < map.size(); i++) {
			String Stringname = (String) Objectname[i];
			if (name.equals(Stringname)) {
				return (map.get(Objectname[i]).toString());
			}
		}
		return null;
	}

	/**
	 * Finds the column index of name in FieldNameList and returns that column from the first row
	 * only. For example, names [A,B,C] with first row [x,y,z] give "y" for "B"; the result is null
	 * when the name is absent. Assumes at least one row exists.
	 */
	public String getValueByFiledName(Map map, String name) {
		ArrayList listFieldName1 = (ArrayList) map.get("FieldNameList");
		int i = 0;
		ArrayList listFieldValue1;
		ArrayList list1;
		String value = null;
		for (i = 0; i < listFieldName1.size(); i++) {
			String fName = (String) listFieldName1.get(i);
			if (fName.equals(name)) {
				break;
			}
		}
		
		// When the loop ends without a match, i equals the list size, and this check treats that
		// as not found.
		if (i < listFieldName1.size()) {
			listFieldValue1 = (ArrayList) map.get("FieldValueList");
			list1 = (ArrayList) listFieldValue1.get(0);
			value = (String) list1.get(i);
		}

		return value;
	}
}
