/*
 * Collects the JUnit 3 suites for the queue control unit management tests, including the nested
 * JMS suite, into one suite. The suites run in the order they are added, so the QCU and queue
 * suites run before the process, broker, topic, JMS, check and client IP suites.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.qcu;

import com.pelbevia.tlq.admin.remote.test.jmx.qcu.jms.TestJmsSuite;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestQCUSuite 
{
	public static Test suite ()
	{
		TestSuite suite = new TestSuite();
	    //配置功能
	    suite.addTest(TLQOptQCUTest.suite());   //qcu
	    suite.addTest(TLQOptRemoteQueTest.suite());  //远程队列用接口
	    suite.addTest(TLQOptLocalQueTest.suite());   //本地队列用接口
	    suite.addTest(TLQOptSendQueTest.suite());   //发送队列用接口
	    suite.addTest(TLQOptClusterQueTest.suite());   //集群队列用接口
	    suite.addTest(TLQOptClusterQueDestinationTest.suite());   //集群队列目的地用接口
        // The virtual queue suite is added after the local queue suite.
        suite.addTest(TLQOptVirtualQueTest.suite());   //虚拟队列用接口
	    suite.addTest(TLQOptRcvProcessTest.suite());   //接收进程用接口
	    suite.addTest(TLQOptSendProcessTest.suite());    //发送进程用接口
	    suite.addTest(TLQOptSendConnTest.suite());   //连接用接口
	    suite.addTest(TLQOptClientBrokerTest.suite());  //客户端broker用接口
	    suite.addTest(TLQOptConnIdTest.suite());   //连接id用接口
	    suite.addTest(TLQOptParentBrokerTest.suite());   //上级broker用接口
	    suite.addTest(TLQOptChildBrokerTest.suite());  //下级broker用接口
	    suite.addTest(TLQOptTopicTest.suite());   //主题
	    suite.addTest(TLQOptPubSubBrokerTest.suite());   //发布订阅Broker用接口
	    // The JMS tests are added as a whole nested suite from their own package, not as single
	    // test classes.
	    suite.addTest(TestJmsSuite.suite());
	    suite.addTest(TLQOptCheckTest.suite());
	    suite.addTest(TLQOptClientIpTest.suite());//客户端连接控制
        
        return suite;
	}
}
