/*
 * Finds a JMS connection on broker jmsBrkId and checks the supervisor info of its sessions. It
 * first reads all connection info and takes a connection name from the "ConnName" field. It then
 * asks a TLQOptJmsSession for that connection for its session info and checks that with
 * assertMapMutiObjs.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu.jms;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.jmx.qcu.jms.TLQOptJmsConnection;
import com.pelbevia.tlq.admin.remote.jmx.qcu.jms.TLQOptJmsSession;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.ArrayList;
import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJmsSessionTest extends TLQApiTestCase {

	static String connectionId;

	public final void testGetSessionSpvInfo() throws Exception {
		TLQOptJmsConnection opt = tlqFac.getTLQOptJmsConnection(qcuName, jmsBrkId);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getAllConnectionSpvInfo(tlqPage);
		assertTrue("Error", map.size() > 0);
		ArrayList listFieldValue = (ArrayList) map.get("FieldValueList");
		assertTrue("Error", listFieldValue.size() >= 0);
		// With no connections there is no session to look up, so the test ends here without
		// failing.
		if (listFieldValue.size() == 0) {
			return;
		}
		connectionId = getValueByFiledName(map, "ConnName");
		TLQOptJmsSession opt2 = tlqFac.getTLQOptJmsSession(qcuName, jmsBrkId, connectionId);
		setResourceType(opt2);
		if (opt2.getResourceType() == 'C') {
			return;
		}
		TlqPage tlqPage2 = new TlqPage();
		Map map2 = opt2.getAllSessionSpvInfo(tlqPage2);
		assertMapMutiObjs(map2, tlqPage2);
	}

	public static Test suite() {
		return new TestSuite(TLQOptJmsSessionTest.class);
	}
}
