package com.pelbevia.tlq.admin.remote.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.ClusterQueue;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.Map;

/**
 * Wrapper for the TLQJMXClusterQueue bean declared by TLQJMXClusterQueueMBean. The connector is
 * fetched on every call rather than held, so each request uses whatever getTlqConnector returns at
 * that moment.
 */
public class TLQOptJndiClusterQueue extends TLQOptBaseObj {
	public TLQOptJndiClusterQueue(TLQOptObjFactory fac)
			throws TLQParameterException {
		super (fac, "TLQJMXClusterQueue");
	}
	
	/**
	 * 获取全部JNDI Cluster队列名称
	 * @return JNDI Cluster队列名称列表。
	 * @throws TLQRemoteException 
	 */	 
	public Map<String, String> getClusterQueueList() 
	throws TLQRemoteException {
		// Unchecked cast of the remote raw Map; a wrong entry type only shows up when the entry is
		// read.
		return (Map<String, String>) invoke("getClusterQueueList", getTlqConnector());
	}
	/**
	 * [根据]JNDI Cluster队列名称, 获取JNDI Cluster队列对象 
	 * @param jndiClusterQueueName:JNDI Cluster队列名称
	 * @return clusterQueue:JNDI Cluster队列对象。
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public ClusterQueue getClusterQueue (String jndiClusterQueueName) 
		throws TLQParameterException, TLQRemoteException{
		return (ClusterQueue) invoke("getClusterQueue", getTlqConnector(), jndiClusterQueueName);
	}
	/**
	 * 修改JNDI Cluster队列对象属性 
	 * @param jndiClusterQueue. not null, JNDI Cluster队列对象
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void setClusterQueue(ClusterQueue jndiClusterQueue) 
	throws TLQParameterException, TLQRemoteException{
		invoke("setClusterQueue", getTlqConnector(), jndiClusterQueue);
	}

	/**
	 * 添加JNDI Cluster队列对象。 
	 * @param jndiClusterQueue: JNDI Cluster队列对象 。
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void addClusterQueue(ClusterQueue jndiClusterQueue) 
	throws TLQParameterException, TLQRemoteException{
		invoke("addClusterQueue", getTlqConnector(), jndiClusterQueue);
	}
	/**
	 * 删除JNDI Cluster队列对象 
	 * @param jndiClusterQueueName: JNDI Cluster队列名称 。
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void deleteClusterQueue(String jndiClusterQueueName) 
	throws TLQParameterException, TLQRemoteException{
		invoke("deleteClusterQueue", getTlqConnector(), jndiClusterQueueName);
	}
	/**
	 * is Exist ClusterQueue.   
	 * @param clusterQueueName: JNDI Cluster队列名称 。
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 * @return is exist ClusterQueue   
	 */	 
	public boolean isExistClusterQueue(String clusterQueueName) 
	throws TLQParameterException, TLQRemoteException{
		// The result is unboxed, so a null result from invoke throws NullPointerException instead
		// of reading as false.
		return (Boolean) invoke("isExistClusterQueue", getTlqConnector(), clusterQueueName);
	}

}
