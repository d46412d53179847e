/*
 * Drives the node system operator from the factory: it reads and changes node configuration,
 * queries state and supervisor info, stops and starts the node, restores the configuration file,
 * and lists processes. Two helpers poll getNodeState at NODE_SLEEP_TIME intervals until the node
 * reports "Working" or "Stopped". The stop and start tests run only for resource types other than
 * 'C' and leave the node in a state the next test relies on. Every configuration change is written
 * back to the name "TestNode" that the read tests expect.
 */
package com.pelbevia.tlq.admin.remote.test.api.node;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeSystem;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;
import java.util.Properties;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 系统管理测试用例
 */
public class TLQOptNodeSystemTest extends TLQApiTestCase
{

  private void waitWork() throws Exception
  {
    TLQOptNodeSystem opt=this.tlqFac.getTLQOptNodeSystem();
    // Sleeps NODE_SLEEP_TIME milliseconds between queries and has no attempt limit, so it returns
    // only on "Working" or on an exception.
    while(true){
      String state = opt.getNodeState();
      if (state.equals("Working"))
        break;
      Thread.sleep(NODE_SLEEP_TIME);
    }    
  }
  
  private void waitStop() throws Exception
  {
    TLQOptNodeSystem opt=this.tlqFac.getTLQOptNodeSystem();
    while(true){
      String state = opt.getNodeState();
      if (state.equals("Stopped"))
        break;
      Thread.sleep(NODE_SLEEP_TIME);
    }    
  }

  
  /**
   * Test for NodeSystemInfo getNodeSystemInfo()
   * @throws Exception
   */
  public final void testGetNodeSystemInfo() throws Exception
  {
    TLQOptNodeSystem opt=this.tlqFac.getTLQOptNodeSystem();
    this.setResourceType(opt);
    NodeSystemInfo obj = opt.getNodeSystemInfo();
    String name = obj.getNodeName().getValue();
    assertTrue("Error",("TestNode".equals(name)));
  }
  
  /**
   * Test for Properties getNodeSpvInfo()
   * @throws Exception
   */
  public final void testGetNodeSpvInfo() throws Exception
  {
    TLQOptNodeSystem opt=this.tlqFac.getTLQOptNodeSystem();
    this.setResourceType(opt);
    // Supervisor info is only read for types other than 'C'; it must contain the same "TestNode"
    // name.
    if(opt.getResourceType()=='C')
      return;           
    Properties pro = opt.getNodeSpvInfo();
    assertTrue("Error",("TestNode".equals(pro.get("NodeName"))));
  }

  /**
   * Test for void setNodeSystemInfo(NodeSystemInfo conf)
   * @throws Exception
   */
  public final void testSetNodeSystemInfo() throws Exception
  {
    TLQOptNodeSystem opt=this.tlqFac.getTLQOptNodeSystem();
    this.setResourceType(opt);
    NodeSystemInfo obj = opt.getNodeSystemInfo();
    obj.setNodeName("Test1");
    opt.setNodeSystemInfo(obj);
    obj = opt.getNodeSystemInfo();
    String name = obj.getNodeName().getValue();
    // With type 'M' the write is expected not to change the name read back, which stays
    // "TestNode". Any other type must return the new "Test1".
    if ('M'==opt.getResourceType())
      assertTrue("Error",("TestNode".equals(name)));
    else
      assertTrue("Error",("Test1".equals(name)));      
    // Restores the original name so that testGetNodeSystemInfo and testGetNodeSpvInfo still match
    // "TestNode".
    obj.setNodeName("TestNode");
    opt.setNodeSystemInfo(obj);
  }


    /**
     * Test for String getNodeState()
     * @throws Exception
     */
    public final void testGetNodeState() throws Exception
    {
      TLQOptNodeSystem opt=this.tlqFac.getTLQOptNodeSystem();
      this.setResourceType(opt);
      String name = opt.getNodeState();
      // Type 'C' accepts either state, since the node may have been left stopped; every other type
      // requires a running node.
      if(opt.getResourceType()=='C'){
        assertTrue("Error", ("Working".equals(name)) || ("Stopped".equals(name)));
      }
      else
        assertTrue("Error", ("Working".equals(name)));
    }

    /**
     * Test for void stopNodeByNormal()
     * @throws Exception
     */
    public final void testStopNodeByNormal()throws Exception
    {
      TLQOptNodeSystem opt=this.tlqFac.getTLQOptNodeSystem();
      this.setResourceType(opt);
      if(opt.getResourceType()=='C')
        return;
      // Leaves the node stopped; testStartNode brings it back to Working.
      opt.stopNodeByNormal();
      this.waitStop();
    }
    
    /**
     * Test for void startNode()
     * @throws Exception
     */
    public final void testStartNode() throws Exception
    {
      TLQOptNodeSystem opt=this.tlqFac.getTLQOptNodeSystem();
      this.setResourceType(opt);
      if(opt.getResourceType()=='C')
        return;
      opt.startNode();
      this.waitWork();
    }
    
    /**
     * Test for void stopNodeByAbort()
     * @throws Exception
     */
    public final void testStopNodeByAbort() throws Exception
    {
      TLQOptNodeSystem opt=this.tlqFac.getTLQOptNodeSystem();
      this.setResourceType(opt);
      if(opt.getResourceType()=='C')
        return;
      // Aborts and then restarts the node, so the node is Working again when this test finishes.
      opt.stopNodeByAbort();
      this.waitStop();
      opt.startNode();
      this.waitWork();
    }

    /**
     * Test for void restoreNodeConfFile()
     * @throws Exception
     */
    public final void testRestoreConfig() throws Exception
    {
      // Runs without calling setResourceType first, so it uses whatever type the operator already
      // carries.
      TLQOptNodeSystem opt= this.tlqFac.getTLQOptNodeSystem();
      opt.restoreNodeConfFile();
    }
    
    public final void testGetTLQProcessInSys()throws Exception
    {
      TLQOptNodeSystem opt = this.tlqFac.getTLQOptNodeSystem();
      this.setResourceType(opt);
      if(opt.getResourceType()=='C')
        return;
      
      // The same page object is passed to the query and then to the map assertion helper with its
      // result.
      TlqPage tlqPage = new TlqPage();
      Map map = opt.getTLQProcessInSys(tlqPage);
      this.assertMapMutiObjs(map, tlqPage);
     
    }
    
    public static Test suite(){
          return new TestSuite(TLQOptNodeSystemTest.class);
    }
}
