/*
 * Reads the license properties from a remote admin object and checks that the "Version" entry
 * contains the character "8" anywhere, skipping the check under resource type 'C'.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.node;

import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptLicense;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptLicenseTest extends TLQApiTestCase {

	

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptLicense#getLicense()}.
	 */
	public void testGetLicense() throws Exception {
		TLQOptLicense opt = tlqFac.getTLQOptLicense();
		setResourceType(opt);
		if(opt.getResourceType() == 'C')
			return;
		//return version of TongLINK/Q
		Properties  name = opt.getLicense();
		
        // If "Version" is absent, getProperty returns null and indexOf throws a
        // NullPointerException, which fails the test.
        assertTrue("Error", name.getProperty("Version").indexOf("8")>=0);
	}
	
    public static Test suite() {
        return new TestSuite(TLQOptLicenseTest.class);
    }
}
