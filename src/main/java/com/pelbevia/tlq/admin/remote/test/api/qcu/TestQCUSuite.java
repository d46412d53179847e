/*
 * Gathers the QCU admin test classes, plus the nested JMS suite, into a single JUnit 3 suite so a
 * runner can call suite() once. TestSuite runs tests in the order they are added, so server state
 * left by earlier classes is what later ones start from.
 */
package com.pelbevia.tlq.admin.remote.test.api.qcu;

import com.pelbevia.tlq.admin.remote.test.api.qcu.jms.TestJmsSuite;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestQCUSuite {

    public static Test suite() {

        TestSuite suite = new TestSuite();

        suite.addTest(TLQOptQCUTest.suite());
        suite.addTest(TLQOptRemoteQueTest.suite());
        suite.addTest(TLQOptLocalQueTest.suite());
        suite.addTest(TLQOptSendQueTest.suite());
        suite.addTest(TLQOptClusterQueTest.suite());
        suite.addTest(TLQOptClusterQueDestinationTest.suite());
        suite.addTest(TLQOptVirtualQueTest.suite());
        suite.addTest(TLQOptRcvProcessTest.suite());
        suite.addTest(TLQOptSendProcessTest.suite());
        suite.addTest(TLQOptSendConnTest.suite());
        suite.addTest(TLQOptClientBrokerTest.suite());
        suite.addTest(TLQOptConnIdTest.suite());
        suite.addTest(TLQOptParentBrokerTest.suite());
        suite.addTest(TLQOptChildBrokerTest.suite());
        suite.addTest(TLQOptTopicTest.suite());
        suite.addTest(TLQOptPubSubBrokerTest.suite());
        suite.addTest(TestJmsSuite.suite());
        suite.addTest(TLQOptCheckTest.suite());
        suite.addTest(TLQOptClientIpTest.suite());
        return suite;
    }

}
