/*
 * Groups the broker, connection and session test suites into one suite that runs them in that
 * order.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu.jms;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestJmsSuite {
	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(TLQOptJmsBrokerTest.suite());
		suite.addTest(TLQOptJmsConnectionTest.suite());
		suite.addTest(TLQOptJmsSessionTest.suite());
		return suite;
	}
}
