/*
 * Exercises the embedded JNDI broker operations obtained from the inherited factory. Each test
 * first applies the base class resource type with setResourceType, and the runtime steps are
 * skipped when that type is 'C'. The two polling helpers query the broker state once a second
 * until it reads "Working" or "Stopped", so start and stop calls are each followed by a wait
 * before the next step. Tests share the static gObj: testSetJndiBroker fills it and
 * testAddAndDeleteJndiBroker re-adds it, so the latter depends on the former having run earlier in
 * the same JVM.
 */
package com.pelbevia.tlq.admin.remote.test.api.node;

import com.pelbevia.tlq.admin.conf.JndiBroker;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptJndiBroker;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 内嵌jndi 配置测试用例
 */
public class TLQOptJndiBrokerTest extends TLQApiTestCase
{
  /**
   * Broker configuration captured by testSetJndiBroker. It stays null until that test runs, and
   * testAddAndDeleteJndiBroker passes it to addJndiBroker.
   */
  static JndiBroker gObj=null;
  
  private void waitWork() throws Exception
  {
    TLQOptJndiBroker opt=this.tlqFac.getTLQOptJndiBroker();
    // There is no attempt limit, so the loop returns only when the state string equals "Working"
    // or the query throws.
    while(true){
      String state = opt.queryJndiBrokerState();
      if (state.equals("Working"))
        break;
      Thread.sleep(1000);
    }
  }
  
  private void waitStop() throws Exception
  {
    TLQOptJndiBroker opt=this.tlqFac.getTLQOptJndiBroker();
    // Same polling as waitWork, but it ends on "Stopped" instead.
    while(true){
      String state = opt.queryJndiBrokerState();
      if (state.equals("Stopped"))
        break;
      Thread.sleep(1000);
    }
  } 
  
  /**
   * Test for JndiBroker getJndiBroker()
   * @throws Exception
   */
  public final void testGetJndiBroker() throws Exception
  {
    TLQOptJndiBroker opt=this.tlqFac.getTLQOptJndiBroker();
    this.setResourceType(opt);
    
    JndiBroker obj = opt.getJndiBroker();
    int port = obj.getListenPort().valueToInt();
    assertTrue("Error", port > 0);
  }

  
  /**
   * Test for void stopJndiBrokerByNormal()
   * test for void unLoadJndiBroker()
   * @throws Exception
   */
  public final void testStopAndUnloadJndiBrokerByNormal() throws Exception
  {
    TLQOptJndiBroker opt=this.tlqFac.getTLQOptJndiBroker();
    this.setResourceType(opt);
    if(opt.getResourceType()=='C')
      return;   
    // The test waits for a running broker first, so the normal stop is issued from the Working
    // state. After waitStop, the unload is expected to leave the broker reported as "OnlyFile".
    this.waitWork();
    opt.stopJndiBrokerByNormal();
    this.waitStop();
    opt.unLoadJndiBroker();
    String status = opt.queryJndiBrokerState();
    assertTrue("Error", "OnlyFile".equals(status));
  }
  
  /**
   * test for void setJndiBroker(JndiBroker pojoObj) 
   * @throws Exception
   */
  public final void testSetJndiBroker()throws Exception
  {
    TLQOptJndiBroker opt=this.tlqFac.getTLQOptJndiBroker();
    this.setResourceType(opt);
    // Overrides the type just set, so the read, the write and the read-back below all go through
    // type 'C'.
    opt.setResourceType('C');
    JndiBroker obj = opt.getJndiBroker();
    // Taken by a second get call before obj's status and port are changed, so the add test can
    // re-add it later.
    gObj=opt.getJndiBroker();
    obj.setJndiBrokerStatus(0);
    // The port is built by appending "16" to the inherited prefix, so a prefix of 100 gives 10016.
    // The assertion rebuilds the same number to compare against.
    obj.setListenPort(Integer.valueOf(new String(portPre+"16")));
    opt.setJndiBroker(obj);
    
    obj = opt.getJndiBroker();
    assertTrue("Error", (obj.getListenPort().valueToInt() == Integer.valueOf(new String(portPre+"16"))));
  }

  
  /**
   * Test for void: 
   * loadJndiBroker()
   * @throws Exception
   */
  public final void testLoadAndStartJndiBroker() throws Exception
  {
    TLQOptJndiBroker opt=this.tlqFac.getTLQOptJndiBroker();
    this.setResourceType(opt);
    opt.loadJndiBroker();
    String status = opt.queryJndiBrokerState();
    // After loading, the broker must report "Stopped". Only types other than 'C' go on to start it
    // and wait for "Working".
    assertTrue("Error", "Stopped".equals(status));
    if(opt.getResourceType()=='C')
      return;
    opt.startJndiBroker();
    this.waitWork();
    
  }
  
  /**
   * Test for void stopJndiBrokerByAbort()
   * @throws Exception
   */
  public final void testStopJndiBrokerByAbort() throws Exception
  {
    TLQOptJndiBroker opt=this.tlqFac.getTLQOptJndiBroker();
    this.setResourceType(opt);
    if(opt.getResourceType()=='C')
      return;
    // Aborts and then restarts the broker, leaving it Working for the tests that run afterwards.
    opt.stopJndiBrokerByAbort();
    this.waitStop();
    opt.startJndiBroker();
    this.waitWork();
  }
  
  /**
   * Test for:
   * addJndiBroker(JndiBroker pojoObj)
   * deleteJndiBrokerByNormal()
   * deleteJndiBrokerByAbort()
   * @throws Exception
   */
  public final void testAddAndDeleteJndiBroker() throws Exception
  {
    TLQOptJndiBroker opt=this.tlqFac.getTLQOptJndiBroker();
    this.setResourceType(opt);
    opt.setResourceType('C');
    // Deletes twice, once normally and once by abort, and re-adds gObj after each, so the broker
    // configuration exists again when the test ends.
    opt.deleteJndiBrokerByNormal();
    opt.addJndiBroker(gObj);
    opt.deleteJndiBrokerByAbort();
    opt.addJndiBroker(gObj);
    
  }
  
  public static Test suite(){
    return new TestSuite(TLQOptJndiBrokerTest.class);
  }
}
