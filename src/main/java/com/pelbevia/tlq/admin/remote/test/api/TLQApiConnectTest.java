/*
 * A JUnit case that opens the shared connection and factory that later suites rely on.
 */
package com.pelbevia.tlq.admin.remote.test.api;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TLQApiConnectTest extends TestCase{
  
  public void testConnect() throws Exception
  {
    TLQApiTestRunner.connect();
  }
       
    
  public static Test suite() {
    return new TestSuite(TLQApiConnectTest.class);
}
}
