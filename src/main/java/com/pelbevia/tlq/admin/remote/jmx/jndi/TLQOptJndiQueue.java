package com.pelbevia.tlq.admin.remote.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.JndiQueue;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.Map;

/**
 * Wrapper for the TLQJMXJndiQueue bean. Argument order must match the remote method: connector
 * first, then the queue name or queue object.
 */
public class TLQOptJndiQueue extends TLQOptBaseObj {
	public TLQOptJndiQueue(TLQOptObjFactory fac)
			throws TLQParameterException {
		super (fac, "TLQJMXJndiQueue");
	}
	
	/**
	 * 获取全部JNDI队列名称
	 * @return JNDI队列名称列表。
	 * @throws TLQRemoteException 
	 */	 
	public Map<String, String> getJndiQueueList() 
	throws TLQRemoteException {
		// Unchecked cast; the types of keys and values are not verified at this point.
		return (Map<String, String>) invoke("getJndiQueueList", getTlqConnector());
	}
	/**
	 * 根据JNDI队列名称，获取JNDI队列对象 
	 * @param jndiQueueName: JNDI队列名称。
	 * @return jndiQueue对象。 
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public JndiQueue getJndiQueue (String jndiQueueName) 
		throws TLQParameterException, TLQRemoteException{
		return (JndiQueue) invoke("getJndiQueue", getTlqConnector(), jndiQueueName);
	}
	/**
	 * 修改JNDI队列对象属性 
	 * @param jndiQueue: JNDI队列对象 
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void setJndiQueue(JndiQueue jndiQueue) 
	throws TLQParameterException, TLQRemoteException{
		invoke("setJndiQueue", getTlqConnector(), jndiQueue);
	}

	/**
	 * 添加JNDI队列对象。 
	 * @param jndiQueue: JNDI队列对象 。
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void addJndiQueue(JndiQueue jndiQueue) 
	throws TLQParameterException, TLQRemoteException{
		invoke("addJndiQueue", getTlqConnector(), jndiQueue);
	}

	/**
	 * 删除JNDI队列对象。 
	 * @param jndiQueueName: JNDI队列名称 
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void deleteJndiQueue(String jndiQueueName) 
	throws TLQParameterException, TLQRemoteException{
		invoke("deleteJndiQueue", getTlqConnector(), jndiQueueName);
	}

	/**
	 * 验证JNDI队列对象是否存在 
	 * @param jndiQueueName: JNDI队列名称 
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 * @return JNDI队列对象是否存在 
	 */	 
	public boolean isExistJndiQueue(String jndiQueueName) 
	throws TLQParameterException, TLQRemoteException{
		// The Boolean is unboxed, so a null result from invoke throws NullPointerException.
		return (Boolean) invoke("isExistJndiQueue", getTlqConnector(), jndiQueueName);
	}

}
