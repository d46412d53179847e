package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.SendConn;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

/**
 * Management interface for send sockets. A socket is addressed by three names, QCU, then send
 * process, then socket, and every operation needs all three. testLine returns an int status code
 * from 0 to 11. Only 9 means the connection is normal; every other code is a distinct failure, so
 * callers should test for 9 rather than for zero. waitSeconds bounds the test in seconds. Code 11
 * reports a call that ran out its wait. getSendConnSpvInfo returns twelve keys whose values are
 * all Strings, counters such as OUTNUM, RETNUM and FLOW_VALUE included, so they must be parsed
 * before any arithmetic. That method and getSendConnList declare only TLQRemoteException, while
 * the rest may also throw TLQParameterException. Removal and stopping each come in normal and
 * abort forms. Per their documentation, load and unload need a restart before they take effect.
 * querySendConnState returns ACTIVE, INACTIVE or UNKNOWN, and isExistSendConn is true only when
 * the socket exists under the given send process.
 */
public interface TLQJMXSendConnMBean
{
	
	/**
	 * 获得中间件当前系统配置的发送Socket列表
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @return Map<String,SendConn> 包括发送Socket列表信息的Map<socketName,SendConn>
	 */
	public Map getSendConnList(TLQConnector tlqConnector,String qcuName, String sendProcessName)
		throws TLQRemoteException;
	
	/**
	 * 获取指定名称的中间件当前系统配置的发送Socket列表的详细信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @return SendConn 一个包含指定名称的SendConn对象。
	 */
	public SendConn getSendConn(TLQConnector tlqConnector,
								String qcuName,
								String sendProcessName,
								String socketName) throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 更新中间件当前系统配置的发送Socket列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param sendConnInfo
	 *            将要更新的发送Socket列表
	 * @throws TLQRemoteException
	 */
	public void setSendConn(TLQConnector tlqConnector,
							String qcuName,
							String sendProcessName,
							SendConn sendConnInfo) throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 增加中间件当前系统配置的发送Socket列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param sendConnInfo
	 *            新增的发送Socket配置信息
	 * @throws TLQRemoteException
	 */
	public void addSendConn(TLQConnector tlqConnector,
							String qcuName,
							String sendProcessName,
							SendConn sendConnInfo) throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 正常删除中间件当前系统配置的发送Socket列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @throws TLQRemoteException
	 */
	public void deleteSendConnByNormal(TLQConnector tlqConnector,
									   String qcuName,
									   String sendProcessName,
									   String socketName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 强制删除中间件当前系统配置的发送Socket列表的配置信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @throws TLQRemoteException
	 */
	public void deleteSendConnByAbort(TLQConnector tlqConnector,
									  String qcuName,
									  String sendProcessName,
									  String socketName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 启动发送Socket
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @throws TLQRemoteException
	 */
	public void startSendConn(TLQConnector tlqConnector,
							  String qcuName,
							  String sendProcessName,
							  String socketName)
	throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 测试发送Socket
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @param waitSeconds
	 *            测试最大等待秒数
	 * @return 状态码<br>
	 *         <li>0:TLQ密码验证失败</li><br>
	 *         <li>1:TLQ用户验证失败</li><br>
	 *         <li>2:TLQ服务器语言字符集与应用服务器不一致</li><br>
	 *         <li>3:TLQQCU不存在</li><br>
	 *         <li>4:TLQQCU无效</li><br>
	 *         <li>5:TLQ服务器网络连接错误</li><br>
	 *         <li>6:TLQ连接超时</li><br>
	 *         <li>7:TLQ地址错误</li><br>
	 *         <li>8:TLQ端口错误</li><br>
	 *         <li>9:TLQ连接正常</li><br>
	 *         <li>10:QCU端口为空，无法进行通信测试</li><br>
	 *         <li>11:调用超时等待，连接超时</li><br>
	 */
	public int testLine(TLQConnector tlqConnector,
						String qcuName,
						String sendProcessName,
						String socketName,
						Integer waitSeconds) throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 正常停止发送Socket
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @throws TLQRemoteException
	 */
	public void stopSendConnByNormal(TLQConnector tlqConnector,
									 String qcuName,
									 String sendProcessName,
									 String socketName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 强制停止发送Socket
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @throws TLQRemoteException
	 */
	public void stopSendConnByAbort(TLQConnector tlqConnector,
									String qcuName,
									String sendProcessName,
									String socketName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取指定发送Socket监管信息
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @return 获取的发送socket监管信息，Properties中的属性如下：<br>
	 *         1、STATUS 类型：String 值：状态监管信息.<br>
	 *         2、SOCKET_DETAIL 类型：String 值：Socket详细情况.<br>
	 *         3、OUTNUM 类型：String 值：累计发送数量.<br>
	 *         4、TIMEOUTNUM 类型：String 值：累计阻塞数量.<br>
	 *         5、RETNUM 类型：String 值：累计重发数量.<br>
	 *         6、TIMEOUTM 类型：String 值：最大阻塞超时次数累计.<br>
	 *         7、RETM 类型：String 值：最大重发次数累计.<br>
	 *         8、PERIOD 类型：String 值：累计重发周期.<br>
	 *         9、FLOW_VALUE 类型：String 值：累计流量.<br>
	 *         10、CHECK_STRING 类型：String 值：同步机制参数使用方式.<br>
	 *         11、LINE_STATE 类型：String 值：远程连接状态.<br>
	 *         12、REM_TASK 类型：String 值：剩余重发任务数量.<br>
	 */
	public Properties getSendConnSpvInfo(TLQConnector tlqConnector,
										 String qcuName,
										 String sendProcessName,
										 String socketName) throws TLQRemoteException;
	
	/**
	 * 加载发送Socket,需要重启
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @throws TLQRemoteException
	 */
	public void loadSendConn(TLQConnector tlqConnector,
							 String qcuName,
							 String sendProcessName,
							 String socketName)
	throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 卸载发送Socket,需要重启
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @throws TLQRemoteException
	 */
	public void unLoadSendConn(TLQConnector tlqConnector,
							   String qcuName,
							   String sendProcessName,
							   String socketName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 判断指定发送进程下是否存在该发送Socket
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @return 若存在返回true
	 * @throws TLQRemoteException
	 */
	public boolean isExistSendConn(TLQConnector tlqConnector,
								   String qcuName,
								   String sendProcessName,
								   String socketName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取发送Socket的状态
	 * 
	 * @param qcuName
	 * @param sendProcessName
	 *            发送进程名称
	 * @param socketName
	 *            发送Socket名称
	 * @return ACTIVE: 启动<br>
	 *         INACTIVE: 停止<br>
	 *         UNKNOWN:未知
	 * @throws TLQRemoteException
	 */
	public String querySendConnState(TLQConnector tlqConnector,
									 String qcuName,
									 String sendProcessName,
									 String socketName)
		throws TLQParameterException, TLQRemoteException;
	
}
