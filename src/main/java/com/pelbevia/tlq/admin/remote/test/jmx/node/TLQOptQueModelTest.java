/*
 * Tests remote queue-model configuration along the same path as the program tests: list, read,
 * change and restore, add and delete "queModel2", and load and unload it with state checks.
 * testGetQueModelList stores the first model name in the static objName, which testGetQueModel and
 * testSetQueModel then use. testAddQueModel leaves "queModel2" in place and testDeleteQueModel
 * removes it.
 */
package com.pelbevia.tlq.admin.remote.test.jmx.node;

import com.pelbevia.tlq.admin.conf.QueModel;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptQueModel;
import com.pelbevia.tlq.admin.remote.test.jmx.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TLQOptQueModelTest extends TLQApiTestCase {

	
	/**
	 * First model name from getQueModelList; it stays null until testGetQueModelList runs.
	 */
	static String objName;
	
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptQueModel#getQueModelList()}.
	 */
	public final void testGetQueModelList() throws Exception {
		TLQOptQueModel opt = tlqFac.getTLQOptQueModel();
		setResourceType(opt);
		
		Map list=opt.getQueModelList();
		assertTrue("Error", list.size()>0);
		// The size check above guarantees an element at index 0.
		objName=(String)list.keySet().toArray()[0];
	}
	
	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptQueModel#loadQueModel(java.lang.String)}.
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptQueModel#unLoadQueModel(java.lang.String)}.
	 */
	public final void testLoadAndUnloadQueModel() throws Exception {
		TLQOptQueModel opt = tlqFac.getTLQOptQueModel();
		// The add happens under 'C'; setResourceType below switches back before the state is read.
		opt.setResourceType('C');
		QueModel obj=new QueModel();
		obj.setQueModelName("queModel2");
		opt.addQueModel(obj);
		
		setResourceType(opt);
		Map map=opt.getQueModelList();
		// The new model must read "OnlyFile", then "Working" after loadQueModel, then "OnlyFile"
		// again after unLoadQueModel.
		String status=GetMapValue(map,"queModel2");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.loadQueModel("queModel2");

		map=opt.getQueModelList();
		status=GetMapValue(map,"queModel2");
		assertTrue("Error", "Working".equals(status));
		
		opt.unLoadQueModel("queModel2");

		map=opt.getQueModelList();
		status=GetMapValue(map,"queModel2");
		assertTrue("Error", "OnlyFile".equals(status));
		
		opt.setResourceType('C');
		// Removed under 'C' so that "queModel2" does not remain.
		opt.deleteQueModel("queModel2");
		
		
	}



	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptQueModel#getQueModel(java.lang.String)}.
	 */
	public final void testGetQueModel() throws Exception {
		TLQOptQueModel opt = tlqFac.getTLQOptQueModel();	
		setResourceType(opt);
									
		QueModel obj=opt.getQueModel(objName);
			
        assertTrue("Error",obj.getQueModelName().getValue().equals(objName));
	}

	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptQueModel#setQueModel(com.pelbevia.tlq.admin.conf.QueModel)}.
	 */
	public final void testSetQueModel() throws Exception {
		TLQOptQueModel opt = tlqFac.getTLQOptQueModel();
		setResourceType(opt);
		QueModel obj=opt.getQueModel(objName);
		// obj1 is an unchanged second read, written back afterwards to undo the change.
		QueModel obj1=opt.getQueModel(objName);
		obj.setMsgNum(15000);
		opt.setQueModel(obj);
		obj=opt.getQueModel(objName);
		// The message count is read back as text, so 15000 must come back as the string "15000".
		assertTrue("Error",obj.getMsgNum().getValue().equals("15000"));
		opt.setQueModel(obj1);
	}



	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptQueModel#addQueModel(com.pelbevia.tlq.admin.conf.QueModel)}.
	 */
	public final void testAddQueModel() throws Exception {
		TLQOptQueModel opt = tlqFac.getTLQOptQueModel();
		setResourceType(opt);
		QueModel obj = new QueModel();
		obj.setQueModelName("queModel2");
		
		opt.addQueModel(obj);
		
		// Unlike the load test, this one keeps "queModel2" for testDeleteQueModel.
		assertEquals(true,opt.isExistQueModel("queModel2"));
	}
		


	/**
	 * Test method for {@link
	 * com.pelbevia.tlq.admin.remote.jmx.node.TLQOptQueModel#deleteQueModel(java.lang.String)}.
	 */
	public final void testDeleteQueModel() throws Exception {
		TLQOptQueModel opt = tlqFac.getTLQOptQueModel();
		setResourceType(opt);
		opt.deleteQueModel("queModel2");
		assertEquals(false,opt.isExistQueModel("queModel2"));
	}

	
    public static Test suite() {
        return new TestSuite(TLQOptQueModelTest.class);
    }
}
