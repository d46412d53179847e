package com.pelbevia.tlq.admin.remote.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.Factory;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * Client-side wrapper for the remote bean named TLQJMXFactory. Each method passes an operation
 * name, the current connector and its own arguments to invoke. The operation string, not the Java
 * method name, picks what runs remotely.
 */
public class TLQOptFactory extends TLQOptBaseObj {
	public TLQOptFactory(TLQOptObjFactory fac)
			throws TLQParameterException {
		super (fac, "TLQJMXFactory");
	}
	/**
	 * 获取全部工厂名称
	 * @return 工厂名称列表。
	 * @throws TLQRemoteException 
	 */	 
	public Map<String, String> getFactoryList() 
	throws TLQRemoteException {
		// Unchecked cast: the entries are not checked here, so a non-String key or value fails
		// only where it is read.
		return (Map<String, String>) invoke("getFactoryList", getTlqConnector());
	}
	/**
	 * 根据工厂名称，获取工厂对象 
	 * @return 工厂对象。not null  
	 */	 
	public Factory getFactory (String factoryName) 
		throws TLQParameterException, TLQRemoteException{
		return (Factory) invoke("getFactory", getTlqConnector(), factoryName);
	}
	/**
	 * 修改工厂对象
	 * @param factory。not null 
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 

	public void setFactory(Factory factory) 
	throws TLQParameterException, TLQRemoteException{
		invoke("setFactory", getTlqConnector(), factory);
	}
	/**
	 * 添加工厂对象
	 * @param factory。not null 
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void addFactory(Factory factory) 
	throws TLQParameterException, TLQRemoteException{
		invoke("addFactory", getTlqConnector(), factory);
	}
	/**
	 * 删除工厂对象
	 * @param factoryName。factory名称
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void deleteFactory(String factoryName) 
	throws TLQParameterException, TLQRemoteException{
		invoke("deleteFactory", getTlqConnector(), factoryName);
	}


	/**
	 * 验证工厂对象是否存在 
	 * @param factoryName。 factory名称
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 * @return 工厂对象是否存在 
	 */	 
	public boolean isExistFactory(String factoryName) 
	throws TLQParameterException, TLQRemoteException{
		// The Boolean is unboxed on return, so a null result from invoke throws
		// NullPointerException.
		return (Boolean) invoke("isExistFactory", getTlqConnector(), factoryName);
	}
}
