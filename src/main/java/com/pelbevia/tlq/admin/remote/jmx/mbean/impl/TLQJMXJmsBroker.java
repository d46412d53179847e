/*
 * Exposes JMS broker administration for one QCU as MBean operations. Each method gets a
 * TLQOptJmsBroker from the inherited getTlqObj, keyed by the connector, the TLQOptJmsBroker class
 * and an argument array that holds only the QCU name. The broker id or JmsBroker value is then
 * passed straight to the matching TLQOptJmsBroker method, and its result is returned unchanged.
 * Failures of the remote.api exception types are rebuilt as the remote.jmx TLQParameterException
 * and TLQRemoteException of the same simple name, so the checked exceptions callers see are the
 * jmx types. The class declares no fields, and each method calls getTlqObj itself instead of
 * sharing an operation object between calls.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.JmsBroker;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXJmsBrokerMBean;

import java.util.Map;
import java.util.Properties;

public class TLQJMXJmsBroker extends TLQJMXBaseObj implements TLQJMXJmsBrokerMBean{
	/**
	 * 获取JMS Broker列表
	 * @param serverConnect  服务器连接实例
	 * @param qcuName QCU名
	 * @return JMS Broker列表 
	 * @throws TLQRemoteException
	 */
	@SuppressWarnings({ "rawtypes"})
	public Map getJmsBrokerList(TLQConnector serverConnect,String qcuName)
			throws TLQRemoteException {
		// Declared outside the try so that the lookup and the remote call can be guarded
		// separately; either failure reaches the caller as TLQRemoteException.
		TLQOptJmsBroker tlq;
		try {
			// Only the QCU name goes into the argument array, and the list call takes no broker
			// id, unlike the other operations in this class.
			tlq = (TLQOptJmsBroker) getTlqObj(serverConnect,TLQOptJmsBroker.class,new Object[]{qcuName});			
		} catch (TLQParameterException e1) {
			// This method declares only TLQRemoteException, so a jmx TLQParameterException from
			// getTlqObj is rewrapped as a remote error here instead of propagating as it does in
			// the other methods.
			throw new TLQRemoteException(e1);
		}
		try {
			// The raw Map from TLQOptJmsBroker is returned as is, without inspecting its entries;
			// the raw type is why the rawtypes warning is suppressed.
			return tlq.getJmsBrokerList();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
   
	/**
	 * 增加JMS Broker     
	 * @param conn 服务器连接实例
	 * @param qcuName QCU名    
	 * @param JmsBroker JMS Broker属性   
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addJmsBroker(TLQConnector conn, String qcuName,
			JmsBroker JmsBroker) throws TLQParameterException, TLQRemoteException {
		// No catch surrounds the lookup, so a TLQParameterException from getTlqObj reaches the
		// caller unchanged, since it is already the jmx type this method declares.
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// The JmsBroker argument is handed over as received; this layer does no null or field
			// checks.
			tlqJmsBObj.addJmsBroker(JmsBroker);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// The catch types are written fully qualified to tell the remote.api exceptions from
			// the imported jmx classes with the same names. The stack trace goes to standard error
			// before the jmx exception is built from the caught one, so each failure is both
			// printed locally and returned to the MBean client.
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 删除JMS Broker   
	 * @param conn 服务器连接实例 
	 * @param qcuName QCU名 
	 * @param jmsBrokerId JMS Broker ID   
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteJmsBrokerByAbort(TLQConnector conn, String qcuName,
			String jmsBrokerId) throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// Abort variant of deletion. deleteJmsBrokerByNormal below differs only in the
			// operation it invokes, and neither falls back to the other on failure.
			tlqJmsBObj.deleteJmsBrokerByAbort(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}		
	}
	/**
	 * Same lookup and exception mapping as deleteJmsBrokerByAbort, but calls the normal deletion
	 * operation for the given broker id.
	 */
	public void deleteJmsBrokerByNormal(TLQConnector conn, String qcuName,
			String jmsBrokerId) throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			tlqJmsBObj.deleteJmsBrokerByNormal(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}	
	}
	
	/**
	 * 获取JMS Broker信息      
	 * @param conn 服务器连接实例  
	 * @param qcuName QCU名   
	 * @param jmsBrokerId JMS Broker ID   
	 * @return JMS Broker属性
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public JmsBroker getJmsBroker(TLQConnector conn, String qcuName,
			String jmsBrokerId) throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// The JmsBroker produced by the operation object is returned directly.
			return tlqJmsBObj.getJmsBroker(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}		
	}

	/**
	 * 获取JMS Broker运行信息
	 */
	public Properties getJmsBrokerSpvInfo(TLQConnector conn, String qcuName,
			String jmsBrokerId) throws TLQRemoteException,
			TLQParameterException {
		// Only the remote.api TLQRemoteException is translated in this method; a
		// TLQParameterException from getTlqObj passes through as declared.
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// The runtime information comes back as the Properties returned by
			// getJmsBrokerSpvInfo.
			return tlqJmsBObj.getJmsBrokerSpvInfo(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		} 		
	}
	/**
	 * 加载JMS Broker    
	 * @param conn 服务器连接实例  
	 * @param qcuName QCU名
	 * @param jmsBrokerId JMS Broker ID
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void loadJms(TLQConnector conn, String qcuName, String jmsBrokerId)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// Loading is keyed only by the broker id within the QCU given to getTlqObj.
			tlqJmsBObj.loadJms(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * 获取JMS Broker状态               
	 * @param conn 服务器连接实例        
	 * @param qcuName QCU名              
	 * @param jmsBrokerId JMS Broker ID  
	 * @throws TLQParameterException     
	 * @throws TLQRemoteException        
	 */
	public String queryJmsBrokerState(TLQConnector conn, String qcuName, String jmsBrokerId)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// The state String is defined by TLQOptJmsBroker; this class neither parses nor maps
			// it.
			return tlqJmsBObj.queryJmsBrokerState(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}		
	}
	/**
	 * 设置JMS Broker     
	 * @param conn 服务器连接实例
	 * @param qcuName QCU名
	 * @param JmsBroker JMS Broker属性
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setJmsBroker(TLQConnector conn, String qcuName,
			JmsBroker JmsBroker) throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// Like addJmsBroker, this takes no separate broker id; the whole JmsBroker value is
			// passed to setJmsBroker.
			tlqJmsBObj.setJmsBroker(JmsBroker);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}		
	}
	
	/**
	 * 启动JMS Broker                     
	 * @param conn 服务器连接实例          
	 * @param qcuName QCU名                
	 * @param jmsBrokerId JMS Broker ID         
	 * @throws TLQParameterException       
	 * @throws TLQRemoteException          
	 */
	public void startJmsBroker(TLQConnector conn, String qcuName,
			String jmsBrokerId) throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// Starting is delegated with the broker id alone; the class imposes no required order,
			// such as loading first.
			tlqJmsBObj.startJmsBroker(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}			
	}
	
	/**
	 * 停止JMS Broker                     
	 * @param conn 服务器连接实例          
	 * @param qcuName QCU名                
	 * @param jmsBrokerId JMS Broker ID         
	 * @throws TLQParameterException       
	 * @throws TLQRemoteException          
	 */
	public void stopJmsBrokerByAbort(TLQConnector conn, String qcuName,
			String jmsBrokerId) throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// Abort variant of stopping; stopJmsBrokerByNormal below has the same shape but calls
			// the normal stop operation.
			tlqJmsBObj.stopJmsBrokerByAbort(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}			
	}
	/**
	 * Same lookup and exception mapping as stopJmsBrokerByAbort, but delegates to
	 * stopJmsBrokerByNormal.
	 */
	public void stopJmsBrokerByNormal(TLQConnector conn, String qcuName,
			String jmsBrokerId) throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			tlqJmsBObj.stopJmsBrokerByNormal(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}			
	}
	
	/**               
	 * 卸载JMS Broker 
	 * @param conn 服务器连接实例  
	 * @param qcuName QCU名        
	 * @param jmsBrokerId JMS Broker ID         
	 * @throws TLQParameterException
	 * @throws TLQRemoteException     
	 */
	public void unLoadJms(TLQConnector conn, String qcuName, String jmsBrokerId)
			throws TLQParameterException, TLQRemoteException {
		TLQOptJmsBroker tlqJmsBObj = (TLQOptJmsBroker) getTlqObj(conn, TLQOptJmsBroker.class, new Object[]{qcuName});
		try {
			// Unloading is delegated with the broker id; any failure is printed and rethrown as a
			// jmx exception.
			tlqJmsBObj.unLoadJms(jmsBrokerId);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}		
	}
}
