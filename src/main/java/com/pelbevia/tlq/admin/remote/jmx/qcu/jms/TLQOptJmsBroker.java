package com.pelbevia.tlq.admin.remote.jmx.qcu.jms;

import com.pelbevia.tlq.admin.conf.JmsBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

/**
 * Wraps the remote JMX operations on the JMS brokers of one qcu. Every call sends the connector
 * and qcuName first, then the call's own arguments.
 */
public class TLQOptJmsBroker extends TLQOptBaseObj {

	/**
	 * Set once in the constructor. Every operation on this object targets this qcu.
	 */
	private String qcuName = null;

	/**
	 * 构造函数
	 * @param fac 工厂类
	 * @param qcuName qcu名
	 * @throws TLQParameterException 参数异常错误
	 * */
	public TLQOptJmsBroker(TLQOptObjFactory fac, String qcuName) throws TLQParameterException {
		// Remote object name that all invoke calls on this instance go to.
		super(fac, "TLQJMXJmsBroker");
		this.qcuName = qcuName;
	}

	/**
	 * 得到jmsBroker列表
	 * @return Map 
	 * @throws TLQRemoteException 远程错误
	 * */
	public Map getJmsBrokerList() throws TLQRemoteException
	{
		try {
			// The remote result must be a Map, or the cast throws ClassCastException.
			return (Map) invoke("getJmsBrokerList", getTlqConnector(),qcuName);
		}  catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			// Only this method converts the api-package TLQRemoteException into this package's
			// TLQRemoteException. The other methods let whatever invoke throws pass through
			// unchanged.
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 得到JmsBroker对象
	 * @param jmsBrokerId jmsBroker编号
	 * @return JmsBroker 
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * 
	 * */
	public JmsBroker getJmsBroker(String jmsBrokerId) throws TLQParameterException,TLQRemoteException
	{
		return (JmsBroker) invoke("getJmsBroker", getTlqConnector(),qcuName,jmsBrokerId);
	}

	/**
	 * 设置JmsBroker对象
	 * @param JmsBroker 对象
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public void setJmsBroker(JmsBroker JmsBroker)  throws TLQParameterException,TLQRemoteException
	{
		invoke("setJmsBroker", getTlqConnector(), qcuName,JmsBroker);
	}

	/**
	 * 启动JmsBroker
	 * @param jmsBrokerId jmsBroker编号
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public void startJmsBroker(String jmsBrokerId)  throws TLQParameterException,TLQRemoteException
	{
		invoke("startJmsBroker", getTlqConnector(), qcuName,jmsBrokerId);
	}

	/**
	 * 正常停止JmsBroker
	 * @param jmsBrokerId jmsBroker编号
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public void stopJmsBrokerByNormal(String jmsBrokerId)  throws TLQParameterException,TLQRemoteException
	{
		// Normal stop, as opposed to the forced stop in stopJmsBrokerByAbort. Both take the same
		// arguments and differ only in the remote operation name.
		invoke("stopJmsBrokerByNormal", getTlqConnector(), qcuName,jmsBrokerId);
	}

	/**
	 * 强制停止JmsBroker
	 * @param jmsBrokerId jmsBroker编号
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public void stopJmsBrokerByAbort(String jmsBrokerId)  throws TLQParameterException,TLQRemoteException
	{
		invoke("stopJmsBrokerByAbort", getTlqConnector(), qcuName,jmsBrokerId);
	}
	
	/**
	 * 新建JmsBroker
	 * @param JmsBroker 对象
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public void addJmsBroker(JmsBroker JmsBroker)  throws TLQParameterException,TLQRemoteException
	{
		invoke("addJmsBroker", getTlqConnector(),qcuName, JmsBroker);
	}

	
	/**
	 * 正常删除JmsBroker
	 * @param jmsBrokerId jmsBroker编号
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public void deleteJmsBrokerByNormal(String jmsBrokerId)  throws TLQParameterException,TLQRemoteException
	{
		// Normal delete. deleteJmsBrokerByAbort is the forced variant, with the same arguments.
		invoke("deleteJmsBrokerByNormal", getTlqConnector(), qcuName,jmsBrokerId);
	}

	/**
	 * 强制删除JmsBroker
	 * @param jmsBrokerId jmsBroker编号
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public void deleteJmsBrokerByAbort(String jmsBrokerId)  throws TLQParameterException,TLQRemoteException
	{
		invoke("deleteJmsBrokerByAbort", getTlqConnector(), qcuName,jmsBrokerId);
	}

	/**
	 * 得到jmsBroker监视信息
	 * @param jmsBrokerId jmsBroker编号
	 * @return Properties 属性信息
	 * @throws TLQRemoteException 远程错误
	 * */
	public Properties getJmsBrokerSpvInfo(String jmsBrokerId) throws TLQRemoteException
	{
		// The remote result must be a Properties instance, or the cast fails.
		return (Properties) invoke("getJmsBrokerSpvInfo", getTlqConnector(),qcuName,jmsBrokerId);
	}
	
	/**
	 * 获得JmsBroker状态
	 * @param jmsBrokerId jmsBroker编号
	 * @return String 状态
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public String queryJmsBrokerState(String jmsBrokerId) throws TLQParameterException,TLQRemoteException
	{
		// The state comes back as a String. Callers compare the text as returned.
		return (String)invoke("queryJmsBrokerState",getTlqConnector(), qcuName,jmsBrokerId);
	}
	
	/**
	 * jms 装载
	 * @param jmsBrokerId jmsBroker编号
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public void loadJms(String jmsBrokerId) throws TLQParameterException,TLQRemoteException
	{
		invoke("loadJms", getTlqConnector(),qcuName,jmsBrokerId);
	}
	
	/**
	 * jms 卸载
	 * @param jmsBrokerId jmsBroker编号
	 * @throws TLQParameterException 参数异常错误
	 * @throws TLQRemoteException 远程错误
	 * */
	public void unLoadJms(String jmsBrokerId) throws TLQParameterException,TLQRemoteException
	{
		invoke("unLoadJms", getTlqConnector(),qcuName,jmsBrokerId);
	}


}
