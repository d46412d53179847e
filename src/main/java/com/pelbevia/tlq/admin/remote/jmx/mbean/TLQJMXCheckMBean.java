/*
 * Declares validation and lookup operations that each take a TLQConnector first, then the values
 * to test; the boolean methods answer yes or no, while the String[] methods return lists of names.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

public interface TLQJMXCheckMBean {
    
    /**
     * listenPort is a boxed Integer, so a caller can pass null; the interface does not say how
     * null is treated.
     */
    public boolean checkListenPort(TLQConnector connector, java.lang.Integer listenPort) throws TLQRemoteException;
    public boolean checkSpvListenPort(TLQConnector connector, java.lang.Integer spvListenPort) throws TLQRemoteException;
    public boolean checkSoFile(TLQConnector connector, java.lang.String fileName) throws TLQRemoteException;
	public boolean checkSoFunction(TLQConnector connector, java.lang.String fileName, java.lang.String parameterDataType, java.lang.String function) throws TLQRemoteException;
	public boolean checkIP(TLQConnector connector, java.lang.String ipAddr) throws TLQRemoteException;
	public boolean checkFile(TLQConnector connector, java.lang.String fileName) throws TLQRemoteException;
	/**
	 * Queue existence here is scoped by brokerName, whereas the cluster queue interface's
	 * isExistQue scopes by cluster name.
	 */
	public boolean isExistQue(TLQConnector connector, java.lang.String brokerName, java.lang.String queName) throws TLQRemoteException;

	/**
	 * This method and the next two also declare TLQParameterException, so callers must handle it
	 * besides TLQRemoteException.
	 */
	public String[] getPubSubFreeRmtQ(TLQConnector connector, String brokerName) throws TLQParameterException,TLQRemoteException;

	public String[] getSndConnFreeSndQ(TLQConnector connector, String brokerName)throws TLQParameterException,TLQRemoteException;

	/**
	 * getClusterDestFreeQ 获取Cluster DESTINATION可用队列
	 * @param connector
	 * @param moduleName 接收该destination名称
	 * @param destName 向对端发送所使 用的目标DESTINATION
	 * @return queList 可用队列数组
	 * @throws TLQParameterException
	 */
	
	public String[] getClusterDestFreeQ(TLQConnector connector, String moduleName, String destName)throws TLQParameterException,TLQRemoteException;
	/**
	 * 检查jndi name 是否存在
	 */
	public boolean jndiNameCheck(TLQConnector connector, String jndiName)throws TLQRemoteException;
}
