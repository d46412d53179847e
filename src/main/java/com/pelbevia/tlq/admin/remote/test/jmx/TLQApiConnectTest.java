/*
 * JUnit test that opens the connection shared through TLQApiTestRunner statics; the runner's suite
 * adds it first, so later tests find the connection open.
 */
package com.pelbevia.tlq.admin.remote.test.jmx;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TLQApiConnectTest extends TestCase {

	public TLQApiConnectTest() {
		super();
	}

	public void testConnect() throws Exception {
		TLQApiTestRunner.connect();
	}
	
	public static Test suite() {
		return new TestSuite(TLQApiConnectTest.class);
	}

}
