/*
 * Checks reading and writing the supervise broker's listen port, which is built from the inherited
 * prefix with "50" as the expected value and "51" as the temporary one. The set test writes 51,
 * checks the read-back according to the resource type, and then restores 50 and verifies it.
 */
package com.pelbevia.tlq.admin.remote.test.api.node;

import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptSuperviseBroker;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Supervise Broker 测试用例
 *
 */
public class TLQOptSuperviseBrokerTest extends TLQApiTestCase
{
  
  /**
   * Test for SuperviseBroker getSuperviseBroker()
   * @throws Exception
   */
  public final void testGetSuperviseBroker() throws Exception
  {
    TLQOptSuperviseBroker opt= this.tlqFac.getTLQOptSuperviseBroker();
    this.setResourceType(opt);
    SuperviseBroker obj = opt.getSuperviseBroker();
    // With a prefix of 100 the expected port string is "10050"; it is compared as text from
    // getValue.
    assertTrue("Error", obj.getListenPort().getValue().equals(new String(portPre+"50")));
  }

  /**
   * Test for void setSuperviseBroker(SuperviseBroker pojoObj)
   * @throws Exception
   */
  public final void testSetSuperviseBroker() throws Exception
  {
    TLQOptSuperviseBroker opt= this.tlqFac.getTLQOptSuperviseBroker();
    this.setResourceType(opt);
    SuperviseBroker obj = opt.getSuperviseBroker();

    obj.setListenPort(Integer.valueOf(new String(portPre+"51")));
    opt.setSuperviseBroker(obj);
    obj = opt.getSuperviseBroker();
    // With type 'M' the write is expected not to change the port read back, which stays at the
    // "50" value. Any other type must show the new "51" value.
    if ('M'==opt.getResourceType())
      assertTrue("Error", obj.getListenPort().getValue().equals(new String(portPre+"50")));
    else
      assertTrue("Error", obj.getListenPort().getValue().equals(new String(portPre+"51")));
    
    // Restores the "50" port so testGetSuperviseBroker keeps passing on later runs.
    obj.setListenPort(Integer.valueOf(new String(portPre+"50")));
    opt.setSuperviseBroker(obj);
    obj = opt.getSuperviseBroker();
    assertTrue("Error",obj.getListenPort().getValue().equals(new String(portPre+"50")));
  }
  
  public static Test suite(){
    return new TestSuite(TLQOptSuperviseBrokerTest.class);
  }
}
