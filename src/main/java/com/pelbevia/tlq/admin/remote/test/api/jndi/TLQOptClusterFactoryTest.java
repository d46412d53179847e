package com.pelbevia.tlq.admin.remote.test.api.jndi;

import com.pelbevia.tlq.admin.conf.jndi.ClusterFactory;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiClusterFactory;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 集群连接工厂的配置
 */
public class TLQOptClusterFactoryTest extends TLQApiTestCase {
	//集群连接工厂名
	static String objName = "clusterFactoryName";
	
	/**
	 * Function: 获取所有集群连接工厂
	 */
	public final void testGetClusterFactoryList() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		Map list = opt.getClusterFactoryList();
		assertTrue("Error", list.size() > 0);
		
		// Keeps the first key so later tests in this class work on a factory that exists. The
		// field is static because JUnit builds a new instance for each test method. The size check
		// above guarantees that index 0 exists.
		objName = (String)list.keySet().toArray()[0];
	}
	
	/**
	 * Function: 获取指定名称的集群连接工厂
	 */
	public final void testGetClusterFactory() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		ClusterFactory obj = opt.getClusterFactory(objName);
		assertTrue("Error", obj.getClusterFactoryName().getValue().equals(objName));
	}
	
	/**
	 * Function: 修改指定名称的集群连接工厂
	 */
	public final void testSetClusterFactory() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		ClusterFactory obj1 = opt.getClusterFactory(objName);
		// This second copy stays untouched and is written back at the end to restore the original
		// settings.
		ClusterFactory obj2 = opt.getClusterFactory(objName);		
		
		obj1.setReference("settest");
		opt.setClusterFactory(obj1);
		obj1 = opt.getClusterFactory(objName);		
		assertTrue("Error", obj1.getClusterFactoryName().getValue().equals(objName));
		
		opt.setClusterFactory(obj2);
	}
	
	/**
	 * Function: 添加集群连接工厂
	 */
	public final void testAddClusterFactory() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		ClusterFactory obj = new ClusterFactory();
		
		obj.setClusterFactoryName("clusterFactoryName1");
		obj.setReference("addtest");
		opt.addClusterFactory(obj);	
		
		assertEquals(true, opt.isExistClusterFactory("clusterFactoryName1"));			
	}
	
	/**
	 * Function: 删除指定的集群连接工厂
	 */
	public final void testDeleteClusterFactory() throws Exception {
		TLQOptJndiClusterFactory opt = tlqFac.getTLQOptJndiClusterFactory();
		this.setResourceType(opt);
		
		// Removes the factory created by the add test, so the add test has to run first.
		opt.deleteClusterFactory("clusterFactoryName1");
		assertEquals(false, opt.isExistClusterFactory("clusterFactoryName1"));
	}
	
	public static Test suite() {
		return new TestSuite(TLQOptClusterFactoryTest.class);
	}

}
