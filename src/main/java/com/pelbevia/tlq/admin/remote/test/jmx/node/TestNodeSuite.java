/*
 * Builds one suite from the seven node test classes, run in the order they are added: node system
 * first and JNDI broker last.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.node;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestNodeSuite {
	public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(TLQOptNodeSystemTest.suite());
        suite.addTest(TLQOptLicenseTest.suite());
        suite.addTest(TLQOptNodeLogTest.suite());
        suite.addTest(TLQOptSuperviseBrokerTest.suite());
		suite.addTest(TLQOptProgramTest.suite());
		suite.addTest(TLQOptQueModelTest.suite());		
		suite.addTest(TLQOptJndiBrokerTest.suite());

        return suite;
    }

}
