/*
 * Tests the queue model operator with the same pattern as the program tests: listing, loading and
 * unloading, reading, updating, adding and deleting. The static objName comes from the first list
 * key in testGetQueModelList and is used by the get and set tests. "queModel2" serves as the
 * temporary entry that the load and delete tests remove again.
 */
package com.pelbevia.tlq.admin.remote.test.api.node;

import com.pelbevia.tlq.admin.conf.QueModel;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptQueModel;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 队列模板测试用例
 *
 */
public class TLQOptQueModelTest extends TLQApiTestCase
{

  /**
   * Existing queue model name, null until testGetQueModelList has run.
   */
  static String objName;
  /**
   * Test for Map getQueModelList()
   * @throws Exception
   */
  public final void testGetQueModelList() throws Exception
  {
    TLQOptQueModel opt=this.tlqFac.getTLQOptQueModel();
    this.setResourceType(opt);
    Map list = opt.getQueModelList();
    assertTrue("Error",list.size()>0);
    // The first key in the map's iteration order is used as the model for later tests.
    objName = (String)list.keySet().toArray()[0];
  }

  /**
   * Test for void loadQueModel(String name) and unLoadQueModel(String name)
   * @throws Exception
   */
  public final void testLoadAndUnloadQueModel() throws Exception
  {
    TLQOptQueModel opt=this.tlqFac.getTLQOptQueModel();
    // The model is added under type 'C', and the status checks after it use the base type.
    opt.setResourceType('C');
    QueModel obj=new QueModel();
    obj.setQueModelName("queModel2");
    opt.addQueModel(obj);
    
    // Expected status sequence for "queModel2": "OnlyFile" after adding, "Working" after
    // loadQueModel, and "OnlyFile" after unLoadQueModel.
    this.setResourceType(opt);
    Map map = opt.getQueModelList();
    String status = GetMapValue(map, "queModel2");
    assertTrue("Error","OnlyFile".equals(status));

    opt.loadQueModel("queModel2");
    map = opt.getQueModelList();
    status = GetMapValue(map, "queModel2");
    assertTrue("Error", "Working".equals(status));
    
    opt.unLoadQueModel("queModel2");
    map = opt.getQueModelList();
    status = GetMapValue(map, "queModel2");
    assertTrue("Error","OnlyFile".equals(status));
    // Deletes under type 'C', the same type the model was added with.
    opt.setResourceType('C');
    opt.deleteQueModel("queModel2");
  }
  
  /**
   * Test for QueModel getQueModel(String name)
   * @throws Exception
   */
  public final void testGetQueModel() throws Exception
  {
    TLQOptQueModel opt=this.tlqFac.getTLQOptQueModel();
    this.setResourceType(opt);
    QueModel obj = opt.getQueModel(objName);
    assertTrue("Error",(obj.getQueModelName().getValue().equals(objName)));
  }
  
  /**
   * Test for void setQueModel(QueModel pojoObj)
   * @throws Exception
   */
  public final void testSetQueModel() throws Exception
  {
    TLQOptQueModel opt=this.tlqFac.getTLQOptQueModel();
    this.setResourceType(opt);
    QueModel obj = opt.getQueModel(objName);
    // Unchanged copy, written back after the assertion so the model keeps its original message
    // count.
    QueModel obj1 = opt.getQueModel(objName);
    obj.setMsgNum(15000);
    opt.setQueModel(obj);
    obj = opt.getQueModel(objName);
    // The message count is read back as a string, so the set value 15000 is compared as "15000".
    assertTrue("Error", obj.getMsgNum().getValue().equals("15000"));
    opt.setQueModel(obj1);
  }
  
  /**
   * Test for void addQueModel(QueModel pojoObj)
   * @throws Exception
   */
  public final void testAddQueModel() throws Exception
  {
    TLQOptQueModel opt=this.tlqFac.getTLQOptQueModel();
    this.setResourceType(opt);
    QueModel obj=new QueModel();
    obj.setQueModelName("queModel2");
    // Leaves "queModel2" in place for testDeleteQueModel, which expects it gone after deleting.
    opt.addQueModel(obj);
    assertEquals(true , opt.isExistQueModel("queModel2"));
    
  }
 
  /**
   * Test for void deleteQueModel(String name)
   * @throws Exception
   */
  public final void testDeleteQueModel() throws Exception
  {
    TLQOptQueModel opt=this.tlqFac.getTLQOptQueModel();
    this.setResourceType(opt);
    opt.deleteQueModel("queModel2");
    assertEquals(false ,opt.isExistQueModel("queModel2"));
  }
  
  public static Test suite(){
    return new TestSuite(TLQOptQueModelTest.class);
  }
}
