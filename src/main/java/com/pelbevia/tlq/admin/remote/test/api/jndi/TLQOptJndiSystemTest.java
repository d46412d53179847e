package com.pelbevia.tlq.admin.remote.test.api.jndi;

import com.pelbevia.tlq.admin.conf.jndi.JndiSystem;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiSystem;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 该类是对JNDI其他配置操作的测试类
 */
public class TLQOptJndiSystemTest extends TLQApiTestCase {
	
	/**
	 * Function: 测试获取其他配置
	 */
	public final void testGetJndiSystem() throws Exception {	
		TLQOptJndiSystem opt = tlqFac.getTLQOptJndiSystem();
		this.setResourceType(opt);
		JndiSystem obj = opt.getJndiSystem();

		String name = obj.getFactoryMaxNum().getValue();

		// Expects the configured factory limit to be 10. The value is compared as a string.
		assertTrue("Error", ("10").equals(name));
	}
	
	/**
	 * Function: 测试对JNDI其他配置的修改
	 */
	public final void testSetJndiSystem() throws Exception {
		TLQOptJndiSystem opt = tlqFac.getTLQOptJndiSystem();
		this.setResourceType(opt);
		JndiSystem obj = opt.getJndiSystem();
		// Unchanged copy written back at the end so the limit returns to its original value.
		JndiSystem obj1 = opt.getJndiSystem();
		obj.setFactoryMaxNum(20);		
		opt.setJndiSystem(obj);	
		obj = opt.getJndiSystem();
		
		String name = obj.getFactoryMaxNum().getValue();
		//根据不同地配置类型，用不同的语句获取不同的测试值
		if('M' == opt.getResourceType()){		
			// With resource type 'M', the change is expected to have no effect, so the limit still
			// reads 10.
			assertTrue("Error", ("10").equals(name));
		}else{
			assertTrue("Error", ("20").equals(name));
		}
		
		opt.setJndiSystem(obj1);		
	}
	
	public static Test suite() {
		return new TestSuite(TLQOptJndiSystemTest.class);
	}

}
