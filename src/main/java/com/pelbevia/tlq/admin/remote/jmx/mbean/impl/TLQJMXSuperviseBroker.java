/*
 * Reads and writes the supervise-broker settings over JMX by forwarding to a TLQOptSuperviseBroker
 * handle obtained with a null argument array. In both methods the handle lookup sits outside the
 * try block, so its exceptions propagate unchanged, while each caught api failure is printed to
 * standard error and then rewrapped in the jmx exception of the same kind.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptSuperviseBroker;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXSuperviseBrokerMBean;

public class TLQJMXSuperviseBroker extends TLQJMXBaseObj 
	implements TLQJMXSuperviseBrokerMBean{
	
	@Override
	public SuperviseBroker getSuperviseBroker(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
		
		TLQOptSuperviseBroker tlqOptSuperviseBroker = getTlqObj( 
				conn, TLQOptSuperviseBroker.class, null);
		try {
			// Only the api TLQRemoteException is caught around this call, and the broker object is
			// returned as produced.
			SuperviseBroker superviseBroker = tlqOptSuperviseBroker.getSuperviseBroker();
			
			return superviseBroker;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		} 
		
	}

	@Override
	public void setSuperviseBroker(TLQConnector conn,
			SuperviseBroker superviseBroker) throws TLQParameterException,
			TLQRemoteException {

		TLQOptSuperviseBroker tlqOptSuperviseBroker = getTlqObj( 
				conn, TLQOptSuperviseBroker.class, null);
		try {
			// Both api parameter and api remote errors from the setter are caught, each printed
			// and then translated to its jmx counterpart.
			tlqOptSuperviseBroker.setSuperviseBroker(superviseBroker);
			
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		
	}

}
