package com.pelbevia.tlq.admin.remote.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.ClusterFactory;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.Map;

/**
 * Forwards to the bean named TLQJMXClusterFactory, whose operations are declared in
 * TLQJMXClusterFactoryMBean. Every operation string must match a method there, and the connector
 * always comes first in the arguments.
 */
public class TLQOptJndiClusterFactory extends TLQOptBaseObj {
	public TLQOptJndiClusterFactory(TLQOptObjFactory fac)
			throws TLQParameterException {
		super (fac, "TLQJMXClusterFactory");
	}
	
	/**
	 * 获取全部工厂对象名称
	 * @return 工厂对象名称列表。
	 * @throws TLQRemoteException 
	 */	 
	public Map<String, String> getClusterFactoryList() 
	throws TLQRemoteException {
		// The remote interface returns a raw Map, and this cast does not check its entries.
		return (Map<String, String>) invoke("getClusterFactoryList", getTlqConnector());
	}
	/**
	 * 获取工厂对象
	 * @param clusterfactoryName:工厂对象名称 
	 * @return clusterFactory:工厂对象。not null  
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public ClusterFactory getClusterFactory (String clusterfactoryName) 
		throws TLQParameterException, TLQRemoteException{
		return (ClusterFactory) invoke("getClusterFactory", getTlqConnector(), clusterfactoryName);
	}
	/**
	 * 修改工厂对象属性 
	 * @param clusterFactory: 工厂对象[名称]。 not null
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void setClusterFactory(ClusterFactory clusterFactory) 
	throws TLQParameterException, TLQRemoteException{
		invoke("setClusterFactory", getTlqConnector(), clusterFactory);
	}
	/**
	 * 添加工厂对象 
	 * @param clusterFactory: 工厂对象。  not null
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void addClusterFactory(ClusterFactory clusterFactory) 
	throws TLQParameterException, TLQRemoteException{
		invoke("addClusterFactory", getTlqConnector(), clusterFactory);
	}
	/**
	 * 删除工厂对象 
	 * @param clusterFactoryName: 工厂对象名称。
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void deleteClusterFactory(String clusterFactoryName) 
	throws TLQParameterException, TLQRemoteException{
		invoke("deleteClusterFactory", getTlqConnector(), clusterFactoryName);
	}

	/**
	 * 验证工厂对象是否存在 
	 * @param clusterFactoryName: 工厂对象名称。
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 * @return 工厂对象是否存在 
	 */	 
	public boolean isExistClusterFactory(String clusterFactoryName) 
	throws TLQParameterException, TLQRemoteException{
		// Unboxing the result means a null from invoke becomes a NullPointerException here.
		return (Boolean) invoke("isExistClusterFactory", getTlqConnector(), clusterFactoryName);
	}
}
