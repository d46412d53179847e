package com.pelbevia.tlq.admin.remote.jmx.jndi;

import com.pelbevia.tlq.admin.conf.jndi.JndiTopic;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.Map;

/**
 * Wrapper for the TLQJMXJndiTopic bean. Each method sends the connector first, then the topic name
 * or topic object.
 */
public class TLQOptJndiTopic extends TLQOptBaseObj {
	public TLQOptJndiTopic(TLQOptObjFactory fac)
			throws TLQParameterException {
		super (fac, "TLQJMXJndiTopic");
	}
	/**
	 * 获取全部JNDI主题名称
	 * @return JNDI主题名称列表。
	 * @throws TLQRemoteException 
	 */	 
	public Map<String, String> getJndiTopicList() 
	throws TLQRemoteException {
		// Unchecked cast of a raw remote Map; entries are checked only when used.
		return (Map<String, String>) invoke("getJndiTopicList", getTlqConnector());
	}
	/**
	 * 根据主题名称, 获取JNDI的主题对象 
	 * @param jndiTopicName
	 * @return topic主题。not null 
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public JndiTopic getJndiTopic (String jndiTopicName) 
		throws TLQParameterException, TLQRemoteException{
		return (JndiTopic) invoke("getJndiTopic", getTlqConnector(), jndiTopicName);
	}
	/**
	 * 修改JNDI主题。 
	 * @param jndiTopic
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void setJndiTopic(JndiTopic jndiTopic) 
	throws TLQParameterException, TLQRemoteException{
		invoke("setJndiTopic", getTlqConnector(), jndiTopic);
	}

	/**
	 * 添加JNDI主题。 
	 * @param jndiTopic
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void addJndiTopic(JndiTopic jndiTopic) 
	throws TLQParameterException, TLQRemoteException{
		invoke("addJndiTopic", getTlqConnector(), jndiTopic);
	}
	
	/**
	 * 删除JNDI主题。 
	 * @param jndiTopicName
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */	 
	public void deleteJndiTopic(String jndiTopicName) 
	throws TLQParameterException, TLQRemoteException{
		invoke("deleteJndiTopic", getTlqConnector(), jndiTopicName);
	}
	/**
	 * 验证JNDI主题是否存在 
	 * @param jndiTopicName
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 * @return JNDI主题是否存在 
	 */	 
	public boolean isExistJndiQueue(String jndiTopicName) 
	throws TLQParameterException, TLQRemoteException{
		return (Boolean) invoke("isExistJndiQueue", getTlqConnector(), jndiTopicName);
	}
}
