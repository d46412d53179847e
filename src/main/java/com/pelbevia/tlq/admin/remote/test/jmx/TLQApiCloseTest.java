/*
 * JUnit test that closes the connection shared through TLQApiTestRunner statics; the runner's
 * suite adds it last, after every test that uses it.
 */
package com.pelbevia.tlq.admin.remote.test.jmx;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TLQApiCloseTest extends TestCase {

	public TLQApiCloseTest() {
		super();
	}

	public void testClose() throws Exception {
		TLQApiTestRunner.close();
	}
	
	public static Test suite() {
		return new TestSuite(TLQApiCloseTest.class);
	}

}
