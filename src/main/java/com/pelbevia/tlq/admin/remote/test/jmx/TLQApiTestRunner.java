/*
 * Drives the whole remote test run. suite orders connect, then the node, JNDI and QCU suites, then
 * close. connect and close manage a single connection kept in public statics, which
 * TLQApiTestCase.setUp copies. main passes the run to TestRunnerAndExit for execution and
 * reporting, and getCurTime formats the timestamps used in logs.
 */
package com.pelbevia.tlq.admin.remote.test.jmx;

import com.pelbevia.tlq.admin.remote.jmx.TLQConnect;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.test.jmx.jndi.TestJndiSuite;
import com.pelbevia.tlq.admin.remote.test.jmx.node.TestNodeSuite;
import com.pelbevia.tlq.admin.remote.test.jmx.qcu.TestQCUSuite;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.management.remote.JMXServiceURL;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TLQApiTestRunner extends TestCase {
	public static TLQConnect tlqConnect = null;
	public static TLQOptObjFactory tlqFac = null;
	
	protected static void connect() throws Exception {
		JMXServiceURL url = new JMXServiceURL("service:jmx:rmi://localhost/jndi/rmi://localhost:12099/myconnector");
		// The port is string concatenation, "124" + "50" = "12450", which Integer.valueOf then
		// parses.
		TLQConnector tlqConnectAttr = new TLQConnector("127.0.0.1", Integer
				.valueOf(new String(TLQApiTestCase.portPre+"50")));
		
		tlqConnectAttr.setIsDebug(1);		
		tlqConnectAttr.setRecvDataTmOut(TLQApiTestCase.recvDataTmOut);
		tlqFac = new TLQOptObjFactory(url, null, tlqConnectAttr);		
		// Both statics are assigned before the open, so a failed connect leaves them non-null but
		// unopened.
		tlqConnect = tlqFac.getTLQConnect();
		tlqConnect.connect();	
		
		System.out.println("TLQApiTestRunner:connect");
	}
	
	protected static void close() throws Exception {
		if (null != tlqConnect)
			tlqConnect.close();
		// Cleared even when it was already null, so a second close does nothing.
		tlqConnect = null;
		
		System.out.println("TLQApiTestRunner:close");
	}
	
	/**
	 * Order matters: the middle suites rely on the connection that the first test opens and the
	 * last test closes.
	 */
	public static Test suite() {

		TestSuite suite = new TestSuite();
		suite.addTest(TLQApiConnectTest.suite());
		suite.addTest(TestNodeSuite.suite());
		suite.addTest(TestJndiSuite.suite());
		suite.addTest(TestQCUSuite.suite());
		suite.addTest(TLQApiCloseTest.suite());
		return suite;
	}

	public static String getCurTime(long curtime){
		// HH is the 24-hour clock, so 01:00 and 13:00 print differently.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(curtime);
		return(formatter.format(curDate));
	}

	public static void main(String[] args) throws Exception {
		TestRunnerAndExit ctrlc = new TestRunnerAndExit();
		ctrlc.run();
	}
}
