/*
 * Checks that the license properties returned by the factory's license operator have a Version
 * entry containing the character 8. The check runs only for resource types other than 'C'.
 */
package com.pelbevia.tlq.admin.remote.test.api.node;

import com.pelbevia.tlq.admin.remote.api.node.TLQOptLicense;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 许可证管理测试用例
 */
public class TLQOptLicenseTest extends TLQApiTestCase
{
  /**
   * Test for Properties getLicense()
   * @throws Exception
   */
  public void testGetLicense()throws Exception
  {
    TLQOptLicense opt=this.tlqFac.getTLQOptLicense();
    this.setResourceType(opt);
    if(opt.getResourceType()=='C')
      return;
    Properties name = opt.getLicense();
    // A missing Version key makes getProperty return null, so the test would then end with a
    // NullPointerException rather than the assertion message.
    assertTrue("Error",name.getProperty("Version").indexOf("8")>=0);
  }
  
  public static Test suite(){
    return new TestSuite(TLQOptLicenseTest.class);
  }
}
