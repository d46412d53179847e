/*
 * Combines the suites of the seven node operation test classes into one suite. The classes are
 * added in a fixed order, running the node system tests first and the JNDI broker tests last.
 */
package com.pelbevia.tlq.admin.remote.test.api.node;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestNodeSuite
{
  
  /**
   * Each class's own suite() builds its test list. Tests inside a class run in the order TestSuite
   * collects them, while the classes run in the order added here.
   */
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
