package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.ArrayList;

/**
 * 日志相关操作
 * 
 *
 */
public interface TLQJMXNodeLogMBean {
	/**
	 * 获取日志列表
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public ArrayList getLogFileList(TLQConnector connector)
			throws TLQRemoteException, TLQParameterException;
	/**
	 * 获取某个日志文件内容
	 * 
	 * @param connector 连接信息
	 * @param logPath
	 * @param page
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public String getContentByLogFile(TLQConnector connector, String logPath,
			TlqPage page) throws TLQParameterException, TLQRemoteException;
}
