package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.RemoteQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * Management interface for remote queues within a QCU. getRemoteQueList maps queue names to
 * RemoteQue objects. getRemoteQueList2 and getRemoteQueListOfOftenConn map names to themselves and
 * are empty, not absent, when nothing matches. getRemoteQueDetail returns a positional ArrayList
 * rather than named properties: index 0 is the queue name, 1 the source queue, 2 and 3 the minimum
 * and maximum messages per bundle, 4 the remote QCU, and 5 its status. Callers read it by index,
 * so that order must be kept. Removal has a single operation with no normal or abort split. The
 * four list and detail methods declare only TLQRemoteException.
 */
public interface TLQJMXRemoteQueMBean
{
	
	/**
	 * 获得中间件当前系统配置的远程队列列表
	 * 
	 * @return Map<String,RemoteQue> 包括远程队列列表信息的Map<remoteQueName,RemoteQue>
	 */
	public Map getRemoteQueList(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException;
	
	/**
	 * 获取指定名称的中间件当前系统配置的远程队列列表的详细信息
	 * 
	 * @param remoteQueName
	 * @return RemoteQue 一个包含指定名称的RemoteQue对象
	 */
	public RemoteQue getRemoteQue(TLQConnector tlqConnector,String qcuName, String remoteQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 更新中间件当前系统配置的远程队列列表的配置信息
	 * 
	 * @param qcuName
	 * @param remoteQueInfo
	 *            将要更新的远程队列列表
	 * @throws TLQRemoteException
	 */
	public void setRemoteQue(TLQConnector tlqConnector,String qcuName, RemoteQue remoteQueInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 增加中间件当前系统配置的远程队列列表的配置信息
	 * 
	 * @param qcuName
	 * @param remoteQueInfo
	 *            新增的远程队列的配置信息
	 * @throws TLQRemoteException
	 */
	public void addRemoteQue(TLQConnector tlqConnector,String qcuName, RemoteQue remoteQueInfo)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 删除中间件当前系统配置的远程队列列表的配置信息
	 * 
	 * @param qcuName
	 * @param remoteQueName
	 *            远程队列名称
	 * @throws TLQRemoteException
	 */
	public void deleteRemoteQue(TLQConnector tlqConnector,String qcuName, String remoteQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 加载远程队列
	 * 
	 * @param qcuName
	 * @param remoteQueName
	 *            远程队列名称
	 * @throws TLQRemoteException
	 */
	public void loadRemoteQue(TLQConnector tlqConnector,String qcuName, String remoteQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 卸载远程队列
	 * 
	 * @param qcuName
	 * @param remoteQueName
	 *            远程队列名称
	 * @throws TLQRemoteException
	 */
	public void unLoadRemoteQue(TLQConnector tlqConnector,String qcuName, String remoteQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 判断指定QCU上是否存在该远程队列
	 * 
	 * @param qcuName
	 * @param remoteQueName
	 *            远程队列名称
	 * @throws TLQRemoteException
	 */
	public boolean isExistQue(TLQConnector tlqConnector,String qcuName, String remoteQueName)
		throws TLQParameterException, TLQRemoteException;
	
	/**
	 * 获取QCU下发送模板用的远程打捆队列名称列表
	 * 
	 * @param qcuName
	 *            Qcu名称
	 * @return Map<remoteQueName, remoteQueName>, 无则len=0
	 */
	public Map getRemoteQueList2(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException;
	
	/**
	 * 获取指定远程打捆队列详细信息
	 * 
	 * @param qcuName
	 * @param remoteQueName
	 * @return 远程打捆队列配置信息的数组:<br>
	 *         0. String REMOTE_QUE_NAME：远程打捆队列名称；
	 *         <br>
	 *         1. String QUEUE_NAME_T：源队列名称；
	 *         <br>
	 *         2. Integer MIN_MSGNUM：单笔最小打捆消息个数；
	 *         <br>
	 *         3. Integer MAX_MSGNUM: 单笔最大打捆消息个数；
	 *         <br>
	 *         4. String REMOTE_QCU: 远程QCU
	 *         <br>
	 *         5. Integer REMOTE_QCU_STATUS： 远程QCU状态
	 */
	public ArrayList getRemoteQueDetail(TLQConnector tlqConnector,String qcuName, String remoteQueName)
		throws TLQRemoteException;
	
	/**
	 * 获取常用RQNM配置信息。
	 * 
	 * @param qcuName
	 *            QCU名称
	 * @return Map<remoteQueManName, remoteQueManName> 无则len = 0
	 * @throws TLQRemoteException
	 */
	public Map getRemoteQueListOfOftenConn(TLQConnector tlqConnector,String qcuName)
		throws TLQRemoteException;
	
}
