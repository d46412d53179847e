/*
 * Exposes JNDI broker administration as MBean operations. Each method gets a TLQOptJndiBroker from
 * the inherited getTlqObj, passing a null argument array. So, unlike the JMS broker wrappers, no
 * QCU name or broker id selects the target: apart from the connector, only a JndiBroker value for
 * add and set is passed on. Every method repeats the same steps: look up the operation object,
 * delegate the call, and turn remote.api exceptions into the jmx exceptions of the same simple
 * name after printing their stack trace. The class declares no fields and imposes no order among
 * load, start, stop and unload.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.JndiBroker;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptJndiBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXJndiBrokerMBean;

public class TLQJMXJndiBroker extends TLQJMXBaseObj implements
		TLQJMXJndiBrokerMBean {
 

	/**
	 * 增加JNDI Broker    
	 * @param conn 服务器连接实例
	 * @param JndiBroker JNDI Broker属性  
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 */
	public void addJndiBroker(TLQConnector conn,JndiBroker JndiBroker)
			throws TLQParameterException, TLQRemoteException {
		// The argument array is null rather than empty. Every method here passes the same null, so
		// what it means is decided by getTlqObj alone.
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			// The JndiBroker properties are passed on unchanged, with no null check in this layer.
			tlqOptJndiB.addJndiBroker(JndiBroker);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// Printed to standard error first, then rebuilt as the jmx type so that the MBean
			// interface exposes only the jmx exceptions.
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 删除JNDI Broker       
	 * @param conn 服务器连接实例    
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 */
	public void deleteJndiBrokerByAbort(TLQConnector conn)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			// Abort variant of deletion; deleteJndiBrokerByNormal below is identical except for
			// the operation it calls.
			tlqOptJndiB.deleteJndiBrokerByAbort();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}			
	}
	/**
	 * Same steps as deleteJndiBrokerByAbort, but uses the normal deletion operation.
	 */
	public void deleteJndiBrokerByNormal(TLQConnector conn)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			tlqOptJndiB.deleteJndiBrokerByNormal();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}			
	}
	
	
	/**
	 * 获取JNDI Broker信息
	 * @param conn 服务器连接实例               
	 * @return JNDI Broker信息                   
	 * @throws TLQParameterException            
	 * @throws TLQRemoteException               
	 */
	public JndiBroker  getJndiBroker(TLQConnector conn)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			// The JndiBroker from the operation object is returned directly.
			return tlqOptJndiB.getJndiBroker();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}			
	}
	/**  
	 * 加载JNDI Broker 
	 * @param conn 服务器连接实例
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void loadJndiBroker(TLQConnector conn)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			// Loading takes no arguments beyond the connector used for the lookup.
			tlqOptJndiB.loadJndiBroker();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}			
	}
	/**
	 * Returns the state String that TLQOptJndiBroker reports; it is not interpreted here.
	 */
	public String queryJndiBrokerState(TLQConnector conn)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			return tlqOptJndiB.queryJndiBrokerState();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}			
	}

	/**
	 * 设置JNDI Broker属性
	 * @param conn 服务器连接实例 
	 * @param JndiBroker JNDI Broker属性
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setJndiBroker(TLQConnector conn,JndiBroker JndiBroker)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			// Applies the given JndiBroker; as with add, the only input is this value and the
			// connector.
			tlqOptJndiB.setJndiBroker(JndiBroker);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}			
	}

	/**
	 * 启动JNDI Broker 
	 * @param conn 服务器连接实例
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void startJndiBroker(TLQConnector conn)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			// Starting is delegated without first checking the state from queryJndiBrokerState.
			tlqOptJndiB.startJndiBroker();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}	
	}

	/**
	 * 停止JNDI Broker 
	 * @param conn 服务器连接实例
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void stopJndiBrokerByAbort(TLQConnector conn)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			// Abort variant of stopping; stopJndiBrokerByNormal below differs only in the
			// operation invoked.
			tlqOptJndiB.stopJndiBrokerByAbort();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}	
			
	}
	/**
	 * Same lookup and exception mapping as stopJndiBrokerByAbort, but calls the normal stop.
	 */
	public void stopJndiBrokerByNormal(TLQConnector conn)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			tlqOptJndiB.stopJndiBrokerByNormal();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}				
	}

	/**
	 * 卸载JNDI Broker 
	 * @param conn 服务器连接实例
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void unLoadJndiBroker(TLQConnector conn)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJndiBroker tlqOptJndiB = (TLQOptJndiBroker) getTlqObj(conn,TLQOptJndiBroker.class,null);
		try {
			// Unloading is delegated directly; any failure is printed and rethrown as the matching
			// jmx exception.
			tlqOptJndiB.unLoadJndiBroker();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}	
	}
}
