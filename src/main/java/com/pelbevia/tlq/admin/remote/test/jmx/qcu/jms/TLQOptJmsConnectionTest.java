/*
 * Checks that supervisor info for all connections of broker jmsBrkId under qcuName can be read
 * into a fresh TlqPage and passes assertMapMutiObjs; when the resource type is 'C', the test
 * returns without querying.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu.jms;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.jmx.qcu.jms.TLQOptJmsConnection;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJmsConnectionTest extends TLQApiTestCase {
	public static Test suite() {
		return new TestSuite(TLQOptJmsConnectionTest.class);
	}

	public final void testGetConnectionSpvInfo() throws Exception {
		TLQOptJmsConnection opt = tlqFac.getTLQOptJmsConnection(qcuName, jmsBrkId);
		setResourceType(opt);
		if (opt.getResourceType() == 'C') {
			return;
		}
		TlqPage tlqPage = new TlqPage();
		Map map = opt.getAllConnectionSpvInfo(tlqPage);
		assertMapMutiObjs(map, tlqPage);
	}
}
