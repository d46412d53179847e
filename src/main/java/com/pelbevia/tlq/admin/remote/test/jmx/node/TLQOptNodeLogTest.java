/*
 * Checks a node's log access remotely: the log file list must contain "TongLink.sys", and reading
 * that file with a fresh TlqPage must yield non-empty text.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.node;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeLog;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.ArrayList;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptNodeLogTest extends TLQApiTestCase {

	

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeLog#getLogFileList()}.
	 */
	public final void testGetLogFileList() throws Exception {
		TLQOptNodeLog opt = tlqFac.getTLQOptNodeLog();
		setResourceType(opt);
		
		ArrayList list=opt.getLogFileList();
		String name;
		int i=0;
		// Scans for an exact match; i equals list.size() only when nothing matched, so an empty
		// list (size 0, i 0) also fails.
		for (i=0;i<list.size();i++){
			 name=(String) list.get(i);
			 if(name.equals("TongLink.sys"))
				  break;
	     } 
        if(i==list.size())  
        	assertTrue("Error", false);
		
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeLog#getContentByLogFile(java.lang.String, com.pelbevia.tlq.admin.common.TlqPage)}.
	 */
	public final void testGetContentByLogFile() throws Exception {
		TLQOptNodeLog opt = tlqFac.getTLQOptNodeLog();
		setResourceType(opt);
		
		TlqPage tlqPage = new TlqPage();
		// A default TlqPage is passed; a null or empty result fails the assertion.
		String info =opt.getContentByLogFile("TongLink.sys",tlqPage);
        
		
		assertTrue("Error", (info!=null&&!"".equals(info)));
		
	}
	
    public static Test suite() {
        return new TestSuite(TLQOptNodeLogTest.class);
    }
}
