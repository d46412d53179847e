/*
 * Tests the built-in program operator: listing, loading and unloading, reading, updating, adding
 * and deleting programs. The static objName is set from the first key of the program list in
 * testGetProgramList and is then read by testGetProgram and testSetProgram, so those depend on the
 * list test running first. Program ID 101 is used as a temporary entry, added under type 'C' or
 * the base type and removed again at the end of the load and delete tests.
 */
package com.pelbevia.tlq.admin.remote.test.api.node;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptProgram;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Date;
import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 内置程序测试用例
 */
public class TLQOptProgramTest extends TLQApiTestCase
{

  /**
   * Name of an existing program, taken from the list by testGetProgramList; it is null until that
   * test runs.
   */
  static String objName;
  /**
   * Test for Map getProgramList()
   * Map getProgramList(String mode)
   * @throws Exception
   */
  public final void testGetProgramList() throws Exception
  {
    TLQOptProgram opt=this.tlqFac.getTLQOptProgram();
    this.setResourceType(opt);
    Map list = opt.getProgramList();
    assertTrue("Error",list.size()>0);
    // Takes whichever key the map's iteration yields first, so the chosen program depends on the
    // Map implementation returned.
    objName = (String)list.keySet().toArray()[0];
    list = opt.getProgramList("N");
    assertTrue("Error", list.size() > 0);
  }

  /**
   * Test for void loadProgram(String name) and unLoadProgram(String name)
   * @throws Exception
   */
  public final void testLoadAndUnloadProgram() throws Exception
  {
    TLQOptProgram opt=this.tlqFac.getTLQOptProgram();
    // The entry is added under type 'C', then the base type is applied for the list, load and
    // unload checks.
    opt.setResourceType('C');
    Program obj=new Program();
    obj.setPrgID(101);
    opt.addProgram(obj);
    
    // The status of ID 101 is expected to move from "OnlyFile" to "Working" after loadProgram, and
    // back to "OnlyFile" after unLoadProgram.
    this.setResourceType(opt);
    Map map = opt.getProgramList();
    String status = GetMapValue(map, "101");
    assertTrue("Error","OnlyFile".equals(status));

    opt.loadProgram("101");
    map = opt.getProgramList();
    status = GetMapValue(map, "101");
    assertTrue("Error", "Working".equals(status));
    
    opt.unLoadProgram("101");
    map = opt.getProgramList();
    status = GetMapValue(map, "101");
    assertTrue("Error","OnlyFile".equals(status));
    // Switches back to 'C' so the delete targets the same resource type the entry was added under.
    opt.setResourceType('C');
    opt.deleteProgram("101");
  }
  
  /**
   * Test for Program getProgram(String name)
   * @throws Exception
   */
  public final void testGetProgram() throws Exception
  {
    TLQOptProgram opt=this.tlqFac.getTLQOptProgram();
    this.setResourceType(opt);
    Program obj = opt.getProgram(objName);
    assertTrue("Error",(obj.getPrgID().getValue().equals(objName)));
  }
  
  /**
   * Test for void setProgram(Program pojoObj)
   * @throws Exception
   */
  public final void testSetProgram() throws Exception
  {
    TLQOptProgram opt=this.tlqFac.getTLQOptProgram();
    this.setResourceType(opt);
    Program obj = opt.getProgram(objName);
    // Second copy fetched before any change, written back at the end to restore the original name.
    Program obj1 = opt.getProgram(objName);
    Date date = new Date();
    long time = date.getTime();
    // A clock reading of 12345 gives "prg12345", so each run writes a name unlikely to match the
    // previous one.
    String prgName = "prg" + String.valueOf(time);
    obj.setPrgName(prgName);
    opt.setProgram(obj);
    // The read-back is done under type 'C' whatever type performed the write.
    opt.setResourceType('C');
    obj = opt.getProgram(objName);
    assertTrue("Error", obj.getPrgName().getValue().equals(prgName));
    opt.setProgram(obj1);
  }
  
  /**
   * Test for void addProgram(Program pojoObj)
   * @throws Exception
   */
  public final void testAddProgram() throws Exception
  {
    TLQOptProgram opt=this.tlqFac.getTLQOptProgram();
    this.setResourceType(opt);
    Program obj=new Program();
    // Adds ID 101 for testDeleteProgram to remove; the pair leaves no entry behind when both run.
    obj.setPrgID(101);
    opt.addProgram(obj);
    assertEquals(true , opt.isExistProgram("101"));
    
  }
 
  /**
   * Test for void deleteProgram(String name)
   * @throws Exception
   */
  public final void testDeleteProgram() throws Exception
  {
    TLQOptProgram opt=this.tlqFac.getTLQOptProgram();
    this.setResourceType(opt);
    opt.deleteProgram("101");
    assertEquals(false ,opt.isExistProgram("101"));
  }
  
  /**
   * Test for Map getProgramList2()
   * @throws Exception
   */
  public final void testProgramList2()throws Exception
  {
    TLQOptProgram opt= this.tlqFac.getTLQOptProgram();
    this.setResourceType(opt);
    
    // The page is not passed to getProgramList2; only the map assertion helper receives it.
    TlqPage tlqPage = new TlqPage();
    Map map = opt.getProgramList2();
    assertMapMutiObjs(map, tlqPage);
   
  }
  
  public static Test suite(){
    return new TestSuite(TLQOptProgramTest.class);
  }
}
