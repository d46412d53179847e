/*
 * Reads the node's log file list and the contents of one named log file through the factory's node
 * log operator. The tests fail if that file is absent from the list or if its content comes back
 * null or empty.
 */
package com.pelbevia.tlq.admin.remote.test.api.node;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeLog;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.ArrayList;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Node日志管理测试用例
 */
public class TLQOptNodeLogTest extends TLQApiTestCase
{

  /**
   * Test for ArraryList getLogFileList()
   * @throws Exception
   */
  public final void testGetLogFileList() throws Exception
  {
    TLQOptNodeLog opt=this.tlqFac.getTLQOptNodeLog();
    this.setResourceType(opt);
    ArrayList list = opt.getLogFileList();
    // i is declared outside the loop so its final value shows whether the name was found. A match
    // breaks early with i below the size; otherwise i ends equal to the size, which for an empty
    // list is 0 == 0 and fails.
    int i = 0;
    for(i = 0;i < list.size();i++){
      String name = (String)list.get(i);
      if (name.equals("TongLink.sys"))
        break;
    }
    if (i == list.size())
      assertTrue("Error",false);    
  }

  /**
   * Test for String getContentByLogFile(String logFileGroupName, TlqPage tpage)
   * @throws Exception
   */
  public final void testGetContentByLogFile() throws Exception
  {
    TLQOptNodeLog opt=this.tlqFac.getTLQOptNodeLog();
    this.setResourceType(opt);
    // A freshly constructed page with its default settings is passed along with the file name.
    TlqPage tlqPage = new TlqPage();
    String info = opt.getContentByLogFile("TongLink.sys", tlqPage);
    assertTrue("Error",info !=null && !"".equals(info));
  }

  
  public static Test suite(){
    return new TestSuite(TLQOptNodeLogTest.class);
  }
}
