/*
 * Checks that the supervision info of all connections on broker jmsBrkId of qcuName can be read
 * page by page, using the base class's assertMapMutiObjs.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu.jms;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsConnection;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptJmsConnectionTest extends  TLQApiTestCase {
	//测试用例
		public static Test suite() {
			return new TestSuite(TLQOptJmsConnectionTest.class);
		}

		@SuppressWarnings("unchecked")
		public final void testGetConnectionSpvInfo() throws Exception{
			TLQOptJmsConnection opt = tlqFac.getTLQOptJmsConnection(qcuName, jmsBrkId);
			setResourceType(opt);
			// For resource type 'C' the test ends without reading supervision data.
			if (opt.getResourceType() == 'C') {
				return;
			}
			
			// A fresh TlqPage goes into the request and is then handed to assertMapMutiObjs
			// together with the result.
			TlqPage tlqPage = new TlqPage();
			//获取所有连接的监控信息
			Map map = opt.getAllConnectionSpvInfo(tlqPage);
			assertMapMutiObjs(map, tlqPage);
			
		}
    
	
}
