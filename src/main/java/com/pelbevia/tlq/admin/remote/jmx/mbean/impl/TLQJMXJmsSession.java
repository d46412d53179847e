/*
 * Returns paged runtime information for all JMS sessions of one connection. It gets a
 * TLQOptJmsSession from getTlqObj, keyed by the QCU name, broker id and connection id, and asks it
 * for the information for the given TlqPage. The raw result and that same page are passed to
 * addPage.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsSession;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXJmsSessionMBean;

import java.util.Map;

public class TLQJMXJmsSession  extends TLQJMXBaseObj implements TLQJMXJmsSessionMBean{
	
	/**                  
	 * 获取所有JMS会话运行信息    
	 * @param conn 服务器连接实例
	 * @param qcuName QCU名 
	 * @param jmsBrokerId JMS Broker ID
	 * @param jmsConnId JMS连接ID
	 * @param tlqPage 页面类
	 * @return 带分页信息的JMS会话运行信息
	 * @throws TLQParameterException             
	 * @throws TLQRemoteException                
	 */
	public Map getAllSessionSpvInfo(TLQConnector conn, String qcuName,
			String jmsBrokerId, String jmsConnId,TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		try {

			// The three ids are positional in the array, so reordering them changes what getTlqObj
			// receives.
			TLQOptJmsSession tlqJmsSObj = (TLQOptJmsSession) getTlqObj(conn,
					TLQOptJmsSession.class, new Object[] {qcuName,jmsBrokerId,jmsConnId });
			return addPage(
					tlqJmsSObj.getAllSessionSpvInfo(tlqPage), tlqPage);
		} catch (TLQParameterException tlqpe) {
			// A lookup failure surfaces as TLQRemoteException, while a remote.api parameter error
			// from the call surfaces as TLQParameterException.
			throw new TLQRemoteException(tlqpe);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e1) {
			throw new TLQRemoteException(e1);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e1) {
			throw new TLQParameterException(e1);
		}
	}


	
}
