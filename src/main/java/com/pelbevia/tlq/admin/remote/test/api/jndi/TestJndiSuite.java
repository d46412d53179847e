package com.pelbevia.tlq.admin.remote.test.api.jndi;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * TestJndiSuite为Jndi配置的测试入口类
 */
public class TestJndiSuite {
	
	public static Test suite() {
		TestSuite suite = new TestSuite();
		// Each class's suite runs in the order it is added here.
		suite.addTest(TLQOptFactoryTest.suite());	
		suite.addTest(TLQOptJndiQueueTest.suite());	
		suite.addTest(TLQOptJndiTopicTest.suite());	
		suite.addTest(TLQOptClusterFactoryTest.suite());
		suite.addTest(TLQOptClusterQueueTest.suite());

		return suite;
	}

}
