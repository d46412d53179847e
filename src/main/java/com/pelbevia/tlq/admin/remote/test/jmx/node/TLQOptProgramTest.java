/*
 * Tests remote program configuration: listing programs, reading and changing one, adding and
 * deleting program 101, and loading and unloading it with state checks against "OnlyFile" and
 * "Working". The static objName is set by testGetProgramList from the first key of the list and
 * read by testGetProgram and testSetProgram. testAddProgram and testDeleteProgram form a pair, one
 * creating program 101 and the other removing it, while the load test adds and deletes 101 on its
 * own.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.node;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Date;
import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptProgramTest extends TLQApiTestCase { 
  
	
	/**
	 * First program ID from getProgramList; it stays null until testGetProgramList runs.
	 */
	static String objName;
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram#getProgramList()}.
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram#getProgramList(java.lang.String)}.
	 */
	public final void testGetProgramList() throws Exception {
		TLQOptProgram opt = tlqFac.getTLQOptProgram();
		setResourceType(opt);
		Map list=opt.getProgramList();
		
		assertTrue("Error", list.size()>0);
		// The size check above ensures that index 0 exists; which key is picked depends on the
		// map's iteration order.
		objName=(String)list.keySet().toArray()[0];
		
		// The "N" filter must also return at least one program.
		list=opt.getProgramList("N");
		assertTrue("Error", list.size()>0);
	}

	
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram#loadProgram(java.lang.String)}.
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram#unLoadProgram(java.lang.String)}.
	 */
	public final void testLoadAndUnloadProgram()throws Exception {
		TLQOptProgram opt = tlqFac.getTLQOptProgram();
		// The add is made under 'C'; setResourceType below switches back to the test type before
		// the state checks.
		opt.setResourceType('C');
		Program obj = new Program();
		obj.setPrgID(101);
		opt.addProgram(obj);
		
		setResourceType(opt);
		Map map=opt.getProgramList();
		// A freshly added program must read "OnlyFile", become "Working" after loadProgram and
		// return to "OnlyFile" after unLoadProgram.
		String status=GetMapValue(map,"101");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadProgram("101");
		map=opt.getProgramList();
		status=GetMapValue(map,"101");
		assertTrue("Error", "Working".equals(status));
		
		opt.unLoadProgram("101");
		map=opt.getProgramList();
		status=GetMapValue(map,"101");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.setResourceType('C');
		// Deleted under 'C' so that program 101 is gone again.
		opt.deleteProgram("101");
		
		
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram#getProgram(java.lang.String)}.
	 */
	public final void testGetProgram() throws Exception {
		TLQOptProgram opt = tlqFac.getTLQOptProgram();
			
		setResourceType(opt);
		Program obj=opt.getProgram(objName);
			
        assertTrue("Error",obj.getPrgID().getValue().equals(objName));
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram#setProgram(com.pelbevia.tlq.admin.conf.Program)}.
	 */
	public final void testSetProgram() throws Exception {
		TLQOptProgram opt = tlqFac.getTLQOptProgram();
		setResourceType(opt);
									
		Program obj=opt.getProgram(objName);
		// obj1 is a second read kept unchanged and written back at the end to restore the old
		// settings.
		Program obj1=opt.getProgram(objName);
		Date date=new Date();
		long time=date.getTime();
		// Appends the current time in milliseconds, so a time of 12345 gives "prg12345" and each
		// run writes a new name.
		String prgName="prg"+String.valueOf(time);
		obj.setPrgName(prgName);
		opt.setProgram(obj);
		// The read-back is made under 'C'.
		opt.setResourceType('C');
		obj=opt.getProgram(objName);
		assertTrue("Error",obj.getPrgName().getValue().equals(prgName));
		opt.setProgram(obj1);
		
	}



	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram#addProgram(com.pelbevia.tlq.admin.conf.Program)}.
	 */
	public final void testAddProgram() throws Exception {
		TLQOptProgram opt = tlqFac.getTLQOptProgram();
		setResourceType(opt);
		Program obj = new Program();
		obj.setPrgID(101);
		opt.addProgram(obj);
		// Leaves program 101 in place for testDeleteProgram.
		assertEquals(true,opt.isExistProgram("101"));
	}
		


	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram#deleteProgram(java.lang.String)}.
	 */
	public final void testDeleteProgram() throws Exception {
		TLQOptProgram opt = tlqFac.getTLQOptProgram();
		setResourceType(opt);
		opt.deleteProgram("101");
		assertEquals(false,opt.isExistProgram("101"));
				
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram#getProgramList2()}.
	 */
	public final void testProgramList2() throws Exception {
		TLQOptProgram opt = tlqFac.getTLQOptProgram();
		setResourceType(opt);
		TlqPage tlqPage = new TlqPage();
		// The TlqPage is not passed to getProgramList2, only to assertMapMutiObjs.
		Map map = opt.getProgramList2();
		assertMapMutiObjs(map, tlqPage);
	}
	
    public static Test suite() {
        return new TestSuite(TLQOptProgramTest.class);
    }

	
}
