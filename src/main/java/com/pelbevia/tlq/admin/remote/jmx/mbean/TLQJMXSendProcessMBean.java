package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendProcess;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

/**
 * Management interface for send processes. getSendProcessSpvInfo is overloaded by arity. The
 * three-argument form returns Properties with six documented keys and declares only
 * TLQRemoteException. The four-argument form takes a TlqPage, returns a Map from id to the number
 * of sockets under the process, and may also throw TLQParameterException. Because the forms differ
 * in argument count, a null page still binds to the Map form, which then returns every entry
 * unpaged and unsorted. The values of PEAK_NODE_TIME and DEADLINECOLLUMN are multi-record text in
 * the separator format given on that method. Callers must split it rather than treat it as one
 * value. Removal and stopping come in normal and abort forms. querySendProcessState returns
 * ACTIVE, INACTIVE or UNKNOWN. getSendProcessList is keyed by process name and declares only
 * TLQRemoteException.
 */
public interface TLQJMXSendProcessMBean
{
	
	/**
	 * 获得中间件当前系统配置的发送进程列表
	 * 
	 * @param qcuName
	 * @return Map<String,SendProcess> 包括发送进程列表信息的Map<sendProcessName,SendProcess>
	 */
	public Map getSendProcessList(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException;
	
	/**
	 * 获取指定名称的中间件当前系统配置的发送进程列表的详细信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @return SendProcess 包括配置信息
	 */
	public SendProcess getSendProcess(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 更新中间件当前系统配置的发送进程列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendProcessInfo
	 *            将要更新的发送进程列表
	 * @throws TLQRemoteException
	 */
	public void setSendProcess(TLQConnector tlqConnector,String qcuName, SendProcess sendProcessInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 增加中间件当前系统配置的发送进程列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendProcessInfo
	 *            新增的发送进程的配置信息
	 * @throws TLQRemoteException
	 */
	public void addSendProcess(TLQConnector tlqConnector,String qcuName, SendProcess sendProcessInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 正常删除中间件当前系统配置的发送进程列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @throws TLQRemoteException
	 */
	public void deleteSendProcessByNormal(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 强制删除中间件当前系统配置的发送进程列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @throws TLQRemoteException
	 */
	public void deleteSendProcessByAbort(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 启动发送进程
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @throws TLQRemoteException
	 */
	public void startSendProcess(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 正常停止发送进程
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @throws TLQRemoteException
	 */
	public void stopSendProcessByNormal(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 强制停止发送进程
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @throws TLQRemoteException
	 */
	public void stopSendProcessByAbort(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取发送进程监管信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @return 发送进程监管信息，Properties中的属性如下：<br>
	 *         1、SERNUM 类型：String 值：实际使用发送进程数.<br>
	 *         2、STOP_STR 类型：String 值：进程状态.<br>
	 *         3、PEAK_NODE_TIME 类型：String 值：发送进程繁忙时段&流量（格式:13:30:20\\tradein\\n）.<br>
	 *         4、CURRENTCOLLUMN 类型：String 值：发送进程当前级别.<br>
	 *         5、MAXCOLLUMN 类型：String 值：发送进程级数.<br>
	 *         6、DEADLINECOLLUMN 类型：String 值：进程死信队列对象及连接状态（格式：队列名\\t状态\\t标识\\n）<br>
	 */
	public Properties getSendProcessSpvInfo(TLQConnector tlqConnector,
											String qcuName,
											String sendProcessName) throws TLQRemoteException;
	
	/**
	 * 获取发送进程的状态
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @return ACTIVE: 启动 INACTIVE: 停止 UNKNOWN:未知
	 * @throws TLQRemoteException
	 */
	public String querySendProcessState(TLQConnector tlqConnector,
										String qcuName,
										String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 加载发送进程,需要重启
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @throws TLQRemoteException
	 */
	public void loadSendProcess(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 卸载发送进程
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @throws TLQRemoteException
	 */
	public void unLoadSendProcess(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 判断指定QCU上是否存在该发送进程
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @throws TLQRemoteException
	 */
	public boolean isExistSendProcess(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取当前指定发送进程状态
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param page
	 *            分页excutor，如果为null，则不分页排序，直接返回所有发送进程监管附加信息
	 * @return Map<Id, 该发送进程下指定的发送socket数量>
	 */
	public Map getSendProcessSpvInfo(TLQConnector tlqConnector,
									 String qcuName,
									 String sendProcessName,
									 TlqPage page)
		throws TLQParameterException, TLQRemoteException;
	
}
