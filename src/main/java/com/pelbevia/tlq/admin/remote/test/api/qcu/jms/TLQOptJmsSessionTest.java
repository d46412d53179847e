/*
 * Reads the supervision info of the connections on broker jmsBrkId and takes the ConnName field
 * from that result. It then checks that the session supervision info under that connection can be
 * read page by page. The test returns early when either object's resource type is 'C' or when the
 * broker has no connections, so the session call is made only when a connection exists.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu.jms;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsConnection;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsSession;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.ArrayList;
import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJmsSessionTest extends TLQApiTestCase {
	
	/**
	 * Set from the ConnName field of the connection listing before the session object is
	 * requested.
	 */
	static String connectionId;
	//测试用例
	@SuppressWarnings("unchecked")
	public final void testGetSessionSpvInfo() throws Exception {
		
		TLQOptJmsConnection opt1 = tlqFac.getTLQOptJmsConnection(qcuName, jmsBrkId);
		setResourceType(opt1);
		if (opt1.getResourceType() == 'C') {
			return;
		}
		
		TlqPage tlqPage1 = new TlqPage();
		//获取所有连接的监控信息
		Map map1 = opt1.getAllConnectionSpvInfo(tlqPage1);
		super.assertTrue("Error", map1.size() > 0);
		
		// FieldValueList holds one entry per connection; with none there is no connection name to
		// use, so the test returns.
		ArrayList listFieldValue1 = (ArrayList)map1.get("FieldValueList");
		super.assertTrue("Error", listFieldValue1.size() >= 0);
		if (listFieldValue1.size() == 0) {
			return;
		}
		
		// getValueByFiledName is asked for the ConnName field of the connection map.
		connectionId = super.getValueByFiledName(map1, "ConnName");
		
		
		TLQOptJmsSession opt = tlqFac.getTLQOptJmsSession(qcuName, jmsBrkId, connectionId);

		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		
		TlqPage tlqPage = new TlqPage();
		//获取该连接下所有会话的监控信息
		Map map = opt.getAllSessionSpvInfo(tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}
	
	public static Test suite() {
		return new TestSuite(TLQOptJmsSessionTest.class);
	}
}
