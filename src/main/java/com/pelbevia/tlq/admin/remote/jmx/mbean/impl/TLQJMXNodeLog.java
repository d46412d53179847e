/*
 * Node log access is exposed here as MBean operations. Each operation gets a TLQOptNodeLog through
 * getTlqObj with a null argument array and forwards the call. It prints the stack trace of any
 * api-package exception it catches, then rethrows it wrapped in this package's type.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptNodeLog;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXNodeLogMBean;

import java.util.ArrayList;

public class TLQJMXNodeLog extends TLQJMXBaseObj implements TLQJMXNodeLogMBean{
	
	public String getContentByLogFile(TLQConnector conn,String logfile,TlqPage ps) throws TLQParameterException, TLQRemoteException {
		// getTlqObj runs outside the try block, so its exceptions reach the caller directly and
		// are not printed.
		TLQOptNodeLog nodelog = getTlqObj(conn, TLQOptNodeLog.class, null);
		String info = "";
		try {
			info = nodelog.getContentByLogFile(logfile, ps);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		return info;
	}
	
	public ArrayList getLogFileList(TLQConnector conn) throws TLQRemoteException, TLQParameterException{
		TLQOptNodeLog nodelog = getTlqObj(conn, TLQOptNodeLog.class, null);
		// Only the api TLQRemoteException is caught here, so this operation has no parameter-error
		// mapping.
		try {
			return nodelog.getLogFileList();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}
}
