/*
 * Builds one suite from the suite() methods of five JNDI test classes, adding them in the listed
 * order; the system-settings test is not part of it.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.jndi;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestJndiSuite {

	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest(TLQOptFactoryTest.suite());
		suite.addTest(TLQOptJndiQueueTest.suite());
		suite.addTest(TLQOptJndiTopicTest.suite());
		suite.addTest(TLQOptClusterFactoryTest.suite());
		suite.addTest(TLQOptClusterQueueTest.suite());
		
		return suite;
	}

}
