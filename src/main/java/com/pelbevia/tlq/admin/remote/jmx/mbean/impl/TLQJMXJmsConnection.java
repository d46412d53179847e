/*
 * Returns paged runtime information for all JMS connections of one broker in a QCU. It gets a
 * TLQOptJmsConnection from getTlqObj, using the QCU name and broker id, and asks it for the
 * information for the given TlqPage. That result and the same page are then passed to the
 * inherited addPage, whose return value becomes the result. The remote.api exceptions are mapped
 * to the jmx types of the same simple names.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.qcu.jms.TLQOptJmsConnection;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXJmsConnectionMBean;

import java.util.Map;

public class TLQJMXJmsConnection extends TLQJMXBaseObj implements TLQJMXJmsConnectionMBean{
	/**                           
	 * 获取所有JMS连接实例运行信息   
	 * @param conn 服务器连接实例    
	 * @param qcuName QCU名          
	 * @param jmsBrokerId JMS Broker ID        
	 * @param tlqPage 页面类         
	 * @return 带分页信息的JMS连接运行信息
	 * @throws TLQParameterException
	 * @throws TLQRemoteException    
	 */                         
	@SuppressWarnings("rawtypes")
	public Map getAllConnectionSpvInfo(TLQConnector conn,String qcuName,
			String jmsBrokerId,TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {
		try {

			// The array is positional: the QCU name first, then the broker id.
			TLQOptJmsConnection tlqJmsConObj = (TLQOptJmsConnection) getTlqObj(conn,
					TLQOptJmsConnection.class, new Object[] {qcuName,jmsBrokerId });
			return addPage(
					tlqJmsConObj.getAllConnectionSpvInfo(tlqPage), tlqPage);
		} catch (TLQParameterException tlqpe) {
			// A lookup failure from getTlqObj is reported as TLQRemoteException, whereas a
			// parameter error from the operation call becomes TLQParameterException in the last
			// catch.
			throw new TLQRemoteException(tlqpe);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e1) {
			throw new TLQRemoteException(e1);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e1) {
			throw new TLQParameterException(e1);
		}		
	}	
	
	
}
