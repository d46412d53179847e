package com.pelbevia.tlq.admin.remote.test.api.jndi;

import com.pelbevia.tlq.admin.conf.jndi.ClusterQueue;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptJndiClusterQueue;
import com.pelbevia.tlq.admin.remote.test.api.TLQApiTestCase;

import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * 集群队列的配置
 */
public class TLQOptClusterQueueTest extends TLQApiTestCase {
	//集群队列名
	static String objName = "JndiClusterQueueName";
	
	/**
	 * Function: 获取所有集群队列
	 */
	public final void testGetClusterQueueList() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		Map list = opt.getClusterQueueList();		
		assertTrue("Error", list.size() > 0);		
		// The first key replaces the default name. The field is static so the value carries over
		// to the following test instances, and the size check above ensures there is a key.
		objName = (String)list.keySet().toArray()[0];
	}
	
	/**
	 * Function: 获取指定名称的集群队列
	 */
	public final void testGetClusterQueue() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		ClusterQueue obj = opt.getClusterQueue(objName);
		assertTrue("Error", obj.getJndiClusterQueueName().getValue().equals(objName));
	}
		
	/**
	 * Function: 修改指定名称的集群队列
	 */
	public final void testSetClusterQueue() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		ClusterQueue obj1 = opt.getClusterQueue(objName);
		// obj2 stays unmodified and is written back at the end to restore the queue.
		ClusterQueue obj2 = opt.getClusterQueue(objName);
		
		obj1.setClusterQueueName("settest");
		obj1.setReference("aa");
		opt.setClusterQueue(obj1);
		obj1 = opt.getClusterQueue(objName);
		
		// The check is on the JNDI name, not on the cluster queue name changed above.
		assertTrue("Error", obj1.getJndiClusterQueueName().getValue().equals(objName));
		
		opt.setClusterQueue(obj2);
	}
	
	/**
	 * Function: 添加集群队列
	 */
	public final void testAddClusterQueue() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		ClusterQueue obj = new ClusterQueue();
		
		obj.setJndiClusterQueueName("addJndiClusterQueueName");
		obj.setClusterQueueName("addtest");
		opt.addClusterQueue(obj);	
		
		assertEquals(true, opt.isExistClusterQueue("addJndiClusterQueueName"));		
	}
	
	/**
	 * Function: 删除指定的集群队列
	 */
	public final void testDeleteClusterQueue() throws Exception {
		TLQOptJndiClusterQueue opt = tlqFac.getTLQOptJndiClusterQueue();
		this.setResourceType(opt);
		
		// Deletes the queue created by the add test, so this test depends on running after it.
		opt.deleteClusterQueue("addJndiClusterQueueName");
		assertEquals(false, opt.isExistClusterQueue("addJndiClusterQueueName"));
	}
	
	public static Test suite() {
		return new TestSuite(TLQOptClusterQueueTest.class);
	}

}
