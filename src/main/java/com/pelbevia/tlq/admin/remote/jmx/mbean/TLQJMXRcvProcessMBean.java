package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.RcvProcess;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * Management interface for receive processes. Every operation names its process by connector, then
 * QCU name, then process name, always in that order. getRcvProcessList returns a map keyed by
 * process name and declares only TLQRemoteException; every other method may also throw
 * TLQParameterException. Normal and abort removal or stopping are separate operations rather than
 * a flag. Per their documentation, load and unload take effect only after a restart.
 * getRcvProcessSpvInfo accepts a null page, and then returns all supervision entries unpaged and
 * unsorted. queryRcvProcessState returns only ACTIVE, INACTIVE or UNKNOWN. It has no RECOVERY or
 * SWITCH states like the QCU state query, so callers must not share one state mapping between the
 * two.
 */
public interface TLQJMXRcvProcessMBean
{
	
	/**
	 * 获得中间件当前系统配置的接收进程列表
	 * 
	 * @param qcuName
	 * @return Map<String,RcvProcess> 包括接收进程列表信息的Map<rcvProcessName,RcvProcess>
	 */
	public Map getRcvProcessList(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException;
	
	/**
	 * 获取指定名称的中间件当前系统配置的接收进程列表的详细信息
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 * @return RcvProcess 一个包含指定名称的RcvProcess对象
	 */
	public RcvProcess getRcvProcess(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 更新中间件当前系统配置的接收进程列表的配置信息
	 * 
	 * @param qcuName
	 * @param rcvProcessInfo
	 *            将要更新的接收进程列表
	 * @throws TLQRemoteException
	 */
	public void setRcvProcess(TLQConnector tlqConnector,String qcuName, RcvProcess rcvProcessInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 增加中间件当前系统配置的接收进程列表的配置信息
	 * 
	 * @param qcuName
	 * @param rcvProcessInfo
	 *            新增的接收进程的配置信息
	 * @throws TLQRemoteException
	 */
	public void addRcvProcess(TLQConnector tlqConnector,String qcuName, RcvProcess rcvProcessInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 正常删除中间件当前系统配置的接收进程列表的配置信息
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @throws TLQRemoteException
	 */
	public void deleteRcvProcessByNormal(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 强制删除中间件当前系统配置的接收进程列表的配置信息
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @throws TLQRemoteException
	 */
	public void deleteRcvProcessByAbort(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 启动接收进程
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @throws TLQRemoteException
	 */
	public void startRcvProcess(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;;
	
	/**
	 * 正常停止接收进程
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @throws TLQRemoteException
	 */
	public void stopRcvProcessByNormal(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 强制停止接收进程
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @throws TLQRemoteException
	 */
	public void stopRcvProcessByAbort(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取接收进程监管附加信息
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @param page
	 *            分页excutor，如果为null，则不分页排序，直接返回所有接收进程监管附加信息
	 * @return Map<属性, 值>
	 */
	public Map getRcvProcessSpvInfo(TLQConnector tlqConnector,
									String qcuName,
									String rcvProcessName,
									TlqPage page)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 加载接收进程,需要重启
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @throws TLQRemoteException
	 */
	public void loadRcvProcess(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 卸载接收进程,需要重启
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @throws TLQRemoteException
	 */
	public void unLoadRcvProcess(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 判断指定QCU上是否存在该接收进程
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @throws TLQRemoteException
	 */
	public boolean isExistRcvProcess(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取接收进程的状态
	 * 
	 * @param qcuName
	 * @param rcvProcessName
	 *            接收进程名称
	 * @return ACTIVE: 启动 INACTIVE: 停止 UNKNOWN:未知
	 * @throws TLQRemoteException
	 */
	public String queryRcvProcessState(TLQConnector tlqConnector,String qcuName, String rcvProcessName)
		throws TLQParameterException, TLQRemoteException;
	
}
