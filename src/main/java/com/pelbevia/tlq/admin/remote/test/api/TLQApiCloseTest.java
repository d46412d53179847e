/*
 * A JUnit case that closes the shared connection opened by TLQApiConnectTest.
 */
package com.pelbevia.tlq.admin.remote.test.api;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TLQApiCloseTest extends TestCase {
	public void testClose() throws Exception
	{
		TLQApiTestRunner.close();
	}
	
	public static Test suite() {
		return new TestSuite(TLQApiCloseTest.class);
	}
}
