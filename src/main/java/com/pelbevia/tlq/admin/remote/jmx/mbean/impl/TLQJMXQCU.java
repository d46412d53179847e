/*
 * Exposes QCU cluster operations behind the TLQJMXQCUMBean interface by forwarding each call to
 * the TLQOptQCU that the inherited getTlqObj returns for the given connector. Each method does
 * that lookup itself, so the class keeps no state between calls and needs no call order. Results
 * come back unchanged, except that the three paged list methods run the raw map and the same
 * TlqPage through the inherited addPage first. Exceptions are changed from the api package to the
 * jmx package: parameter errors stay parameter errors and remote errors stay remote errors. A
 * jmx-package parameter error raised inside the try becomes a remote error. getQCUList, getDeadQue
 * and useCurrentDeadQueList each handle errors in their own way.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXQCUMBean;

import java.util.Map;
import java.util.Properties;

/**
 * 描述: 集群队列实例操作的远程实现
 */
public class TLQJMXQCU extends TLQJMXBaseObj implements TLQJMXQCUMBean {
	/**
	 * 在当前集群控制器中添加一个队列集群
	 * 
	 * @param qcu
	 *            要创建的集群队列的配置对象
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void addQCU(TLQConnector conn, QCU qcu)
			throws TLQParameterException, TLQRemoteException {
		// The lookup sits inside the try so that a failure to obtain the operator is converted the
		// same way as a failure of the operation itself.
		try {
			// The third argument is null in every lookup in this class, so no method passes extra
			// lookup data to getTlqObj.
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			qcuOpt.addQCU(qcu);
		} catch (TLQParameterException e) {
			// A jmx-package parameter exception raised inside the try, for example during the
			// lookup, is reported to the caller as a remote failure, not as bad input from the
			// caller.
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// An api-layer rejection of the arguments is wrapped as the jmx-package parameter
			// exception, so callers see only types from the jmx package.
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			// Api-layer communication failures are wrapped one-to-one as the jmx-package remote
			// exception.
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 在当前集群控制器中删除指定的一个队列集群
	 * 
	 * @param qcuName
	 *            要删除的集群名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteQCUByAbort(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// The abort and normal variants differ only in which TLQOptQCU method they call; this
			// class passes the name through without checking it.
			qcuOpt.deleteQCUByAbort(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 在当前集群控制器中删除指定的一个队列集群
	 * 
	 * @param qcuName
	 *            要删除的集群名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void deleteQCUByNormal(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// Same call path and exception mapping as deleteQCUByAbort, but it calls the
			// normal-delete operation on the remote side.
			qcuOpt.deleteQCUByNormal(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获得集群中的应用信息列表
	 * 
	 * @param qcuName
	 *            要查询的集群名称
	 * @param nowPage
	 *            分页
	 * @return 返回集群中应用信息列表
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getAppInstanceInQCU(TLQConnector conn, String qcuName,
			TlqPage nowPage) throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// The same nowPage object goes both to the remote query and to addPage, so the page
			// the caller asked for also shapes the map that is returned.
			Map map = qcuOpt.getAppInstanceInQCU(qcuName, nowPage);
			// The caller receives the map produced by addPage, not the map returned by the remote
			// side.
			Map pagedMap = addPage(map, nowPage);

			return pagedMap;
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 查询集群配置信息
	 * 
	 * @param qcuName
	 *            要查询的集群名称
	 * @return 返回集群配置对象
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public QCU getQCU(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// The QCU configuration object from the operator is returned as is; a missing cluster
			// shows up as whatever the operator returns or throws.
			return qcuOpt.getQCU(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获得集群列表
	 * 
	 * @return 返回结果集群列表
	 * @throws TLQRemoteException
	 */
	public Map getQCUList(TLQConnector conn) throws TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// The method declares only TLQRemoteException, so all three caught types below are
			// folded into it.
			return qcuOpt.getQCUList();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// Unlike the other methods, an api-layer parameter error here surfaces as a remote
			// error, because the list call takes no caller arguments that could be at fault.
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获得集群负载信息
	 * 
	 * @param qcuName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Properties getQCUSpvInfo(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// The load figures come back as the operator's Properties object; no keys are read or
			// checked here.
			return qcuOpt.getQCUSpvInfo(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获得队列消息数量
	 * 
	 * @param qcuName
	 *            集群名称
	 * @param queName
	 *            队列名称
	 * @param userInfo
	 *            附加信息
	 * 
	 * @return 队列消息数量
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public int getQueMsgNum(TLQConnector conn, String qcuName, String queName,
			Map userInfo) throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// userInfo is passed through untouched and may carry whatever extra fields the remote
			// side expects; the int count is returned as is.
			return qcuOpt.getQueMsgNum(qcuName, queName, userInfo);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获得集群中的TLQ应用进程的详细列表<br>
	 * 
	 * @param qcuName
	 *            要查询的集群名称
	 * @param nowPage
	 *            分页
	 * @return 返回结果列表
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getTLQProcessInQCU(TLQConnector conn, String qcuName,
			TlqPage nowPage) throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			Map map = qcuOpt.getTLQProcessInQCU(qcuName, nowPage);
			// Like getAppInstanceInQCU, the process list is post-processed by addPage with the
			// caller's page before it is returned.
			return addPage(map, nowPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获得集群中的TLQ应用进程的详细列表<br>
	 * 
	 * @param qcuName
	 *            要查询的集群名称
	 * @return 返回结果列表
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getTLQProcessList2InQCU(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// This variant takes no page and skips addPage, so the map is returned exactly as the
			// operator built it.
			return qcuOpt.getTLQProcessList2InQCU(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获得集群中的事务列表
	 * 
	 * @param qcuName
	 *            要查询的集群名称
	 * @param nowPage
	 *            分页
	 * @return 返回结果列表
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getTransactionInQCU(TLQConnector conn, String qcuName,
			TlqPage nowPage) throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			Map map = qcuOpt.getTransactionInQCU(qcuName, nowPage);
			// Transactions follow the same paged path: remote query with nowPage, then addPage
			// with the same nowPage.
			return addPage(map, nowPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 查询指定集群是否存在
	 * 
	 * @param qcuName
	 *            要查询的集群名称
	 * @return 存在返回true，否则返回false
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistQcu(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// The existence flag comes only from the remote operator; errors during the check are
			// thrown, not reported as false.
			return qcuOpt.isExistQcu(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 查询队列名称是否存在<br>
	 * 
	 * @param qcuName
	 *            要查询的集群名称
	 * @param queName
	 *            要查询的队列名称
	 * @return 存在则返回true，否则返回false
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public boolean isExistQue(TLQConnector conn, String qcuName, String queName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// Both the cluster name and the queue name are forwarded unchanged; the result depends
			// on the remote lookup of that pair.
			return qcuOpt.isExistQue(qcuName, queName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 加载集群<br>
	 * 
	 * @param qcuName
	 *            要加载的集群名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void loadQCU(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// Load, unload, start and stop share one shape: a void forward of the cluster name, so
			// they report success only by returning without an exception.
			qcuOpt.loadQCU(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 查询集群状态
	 * 
	 * @param qcuName
	 *            要查询的集群名称
	 * @return 返回查询结果
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public String queryQCUState(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// The state is returned as the operator's raw string; no values are mapped or checked
			// here.
			return qcuOpt.queryQCUState(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 恢复集群配置文件
	 * 
	 * @param qcuName
	 *            指定的集群名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void restoreQCUConfFile(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// Restoring the configuration file is a void forward; the outcome is known only from
			// the exceptions.
			qcuOpt.restoreQCUConfFile(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 修改集群的配置信息
	 * 
	 * @param qcu
	 *            QCU对象，包括集群名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void setQCU(TLQConnector conn, QCU qcu) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// The cluster to change is identified by the name held inside the QCU object, since no
			// separate name argument is passed.
			qcuOpt.setQCU(qcu);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 启动集群<br>
	 * 
	 * @param qcuName
	 *            要启动的集群名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void startQCU(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			qcuOpt.startQCU(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 统计该集群的历史消息数量
	 * 
	 * @param qcuName
	 *            要查询的集群名称
	 * @return 返回结果列表
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Properties statQCUHistoryMsgNum(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);

			// History message counts come back as a Properties object built by the operator and
			// are returned without change.
			return qcuOpt.statQCUHistoryMsgNum(qcuName);

		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}

	}

	/**
	 * 停止集群<br>
	 * 
	 * @param qcuName
	 *            要停止的集群名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void stopQCUByAbort(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// Stop by abort and stop by normal call different TLQOptQCU methods but share the same
			// lookup and exception mapping.
			qcuOpt.stopQCUByAbort(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 停止集群<br>
	 * 
	 * @param qcuName
	 *            要停止的集群名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void stopQCUByNormal(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			qcuOpt.stopQCUByNormal(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 卸载集群<br>
	 * 
	 * @param qcuName
	 *            要卸载的集群名称
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public void unLoadQCU(TLQConnector conn, String qcuName)
			throws TLQParameterException, TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			qcuOpt.unLoadQCU(qcuName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * listCondition is an Integer, not an int, so null is forwarded to the operator without
	 * unboxing.
	 */
	public Map getTopicBrokerList(TLQConnector conn,
			String qcuName, Integer listCondition) throws TLQParameterException,
			TLQRemoteException {
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			return qcuOpt.getTopicBrokerList(qcuName, listCondition);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 获得指定集群的死队列列表
	 * 
	 * @param conn
	 * @param qcuName
	 * @return
	 */
	public Map getDeadQue(TLQConnector conn, String qcuName)
			throws TLQRemoteException,
			com.pelbevia.tlq.admin.remote.api.TLQParameterException {
		// Starts as null and is set only on success; on any exception the method throws instead of
		// returning.
		Map map = null;
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			// Only the api remote exception is caught below; the api-package parameter exception
			// is declared by this method and reaches the caller unwrapped.
			map = qcuOpt.getDeadQue(qcuName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			// Remote failures are wrapped in the jmx-package type, as in the other methods.
			throw new TLQRemoteException(e);
		}
		return map;
	}

	/**
	 * 使用当前死队列列表，出错时返回null
	 * 
	 * @param conn
	 * @param qcuName
	 * @param data
	 * @return
	 */
	public Map useCurrentDeadQueList(TLQConnector conn, String qcuName,
			String data) throws TLQParameterException {
		// Stays null when any of the caught exceptions occurs, which is how callers detect failure
		// here.
		Map map = null;
		try {
			TLQOptQCU qcuOpt = getTlqObj(conn, TLQOptQCU.class, null);
			map = qcuOpt.useCurrentDeadQueList(qcuName, data);
		} catch (TLQParameterException e) {
			// All three caught exception types are only printed, not rethrown, so even a parameter
			// error is reported to the caller only as a null result.
			e.printStackTrace();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
		}
		// Returns the operator's map on success, or null after a caught exception.
		return map;
	}

}
