package com.pelbevia.tlq.admin.remote.test.api.jndi;

import com.pelbevia.tlq.admin.conf.jndi.Factory;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptFactory;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * TLQ工厂的配置
 */
public class TLQOptFactoryTest extends TLQApiTestCase {
	//工厂名称，后面可能会被修改
	static String objName;
	
	/**
	 * Function: 获得所有工厂信息
	 */
	public final void testGetFactoryList() throws Exception {	
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		Map list = opt.getFactoryList();		
		assertTrue("Error", list.size() > 0);		
		// The field is static so the chosen name reaches the later tests, each of which runs on a
		// fresh instance. It stays null until this test has run.
		objName = (String)list.keySet().toArray()[0];
	}
	
	/**
	 * Function: 获得特定名称的工厂信息
	 */
	public final void testGetFactory() throws Exception {
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		Factory obj = opt.getFactory(objName);
		assertTrue("Error", obj.getFacName().getValue().equals(objName));
	}
	
	/**
	 * Function: 修改工厂
	 */
	public final void testSetFactory() throws Exception {
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		Factory obj = opt.getFactory(objName);
		// Unchanged copy used to put the original acknowledgement timeout back.
		Factory obj1 = opt.getFactory(objName);
		obj.setTmqiAckTimeout(1000);
		opt.setFactory(obj);	
		
		obj = opt.getFactory(objName);		
		assertTrue("Error", obj.getTmqiAckTimeout().valueToInt() == 1000);
		
		opt.setFactory(obj1);		
	}
	
	/**
	 * Function: 添加新的工厂
	 */
	public final void testAddFactory() throws Exception {
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		Factory obj = new Factory();
		
		obj.setFacName("TestFac2");
		opt.addFactory(obj);	
		
		assertEquals(true, opt.isExistFactory("TestFac2"));		
	}
	
	/**
	 * Function: 删除特定的工厂
	 */
	public final void testDeleteFactory() throws Exception {
		TLQOptFactory opt = tlqFac.getTLQOptFactory();
		this.setResourceType(opt);
		
		// Removes "TestFac2" added by testAddFactory, leaving the factory list as it was before
		// the add.
		opt.deleteFactory("TestFac2");
		assertEquals(false, opt.isExistFactory("TestFac2"));
	}

	
	public static Test suite() {
		return new TestSuite(TLQOptFactoryTest.class);
	}

}
