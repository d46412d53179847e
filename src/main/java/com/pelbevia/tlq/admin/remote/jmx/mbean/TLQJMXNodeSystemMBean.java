package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

/**
 * 节点管理相关操作
 * 
 *
 */
public interface TLQJMXNodeSystemMBean {
	/**
	 * 获得当前配置中的节点信息
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQRemoteException
	 * @throws TLQParameterException 
	 */
	public NodeSystemInfo getNodeSystemInfo(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	/**
	 * 更新当前配置中的节点信息
	 * 
	 * @param connector 连接信息
	 * @param nodeSystemInfo
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setNodeSystemInfo(TLQConnector connector, NodeSystemInfo nodeSystemInfo) throws TLQParameterException, TLQRemoteException;
	/**
	 * 返回当前节点的状态
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public String getNodeState(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	/**
	 * 启动当前节点
	 * 
	 * @param connector 连接信息
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public void startNode(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	/**
	 * 正常停机
	 * 
	 * @param connector 连接信息
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public void stopNodeByNormal(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	/**
	 * 异常停机
	 * 
	 * @param connector 连接信息
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public void stopNodeByAbort(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	/**
	 * 返回指定节点的相关监控信息
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public Properties getNodeSpvInfo(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	
	/**
	 * 恢复节点配置
	 * 
	 * @param connector 连接信息
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public void restoreNodeConfFile(TLQConnector connector) throws TLQRemoteException, TLQParameterException;
	
	/**
	 * 获取系统中的TLQ进程信息
	 * 
	 * @param connector 连接信息
	 * @param page 分页信息
	 * @return 返回格式说明
	 * 列名         数据类型              说明
	 * NAME         String                总进程名称
	 * PROCESS      ArrayList             进程名称
	 * PID          ArrayList             进程ID
	 * RSS          ArrayList             进程占用内存(MB)
	 * TIME         ArrayList             进程CPU使用总时间(秒/s)
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public Map getTLQProcessInSys(TLQConnector connector, TlqPage page) throws TLQRemoteException, TLQParameterException;
}
