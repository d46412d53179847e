/*
 * Opens and closes a TLQ server session through a JMX bean named in the constructor. connect must
 * run first: it keeps the connector returned by the bean's connect operation, and close later
 * passes that connector to the bean's close operation.
 */
package com.pelbevia.tlq.admin.remote.jmx;

public class TLQConnect extends TLQOptBaseObj {

	/**
	 * 获取一个服务连接器类实例对象
	 * @param connFac
	 * @throws TLQParameterException
	 */
	public TLQConnect(TLQOptObjFactory connFac)throws TLQParameterException {
		super(connFac);
		this.setObjStrName("bean:name=TLQJMXConnect");
	}


	/**
	 * 连接TLS
	 * @return void
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public void connect() throws TLQRemoteException, TLQParameterException {
		try {
			checkTLQOptObjFactory();
			TLQConnector tlqConnector = getTLQConnectAttribute();
			tlqConnector = (TLQConnector) invoke("connect", tlqConnector);
			this.setTlqConnector(tlqConnector);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**
	 * 断开TLS连接
	 * @return void
	 * @throws TLQParameterException 
	 * @throws TLQRemoteException 
	 */
	public void close() throws TLQRemoteException, TLQParameterException {
		try {
			try {
				invoke("close", this.getTlqConnector());
			} finally {
				// closeJMXConnector runs even when the remote close fails; an exception from
				// either step is wrapped in TLQRemoteException.
				closeJMXConnector();
			}
		} catch (Exception e) {
			throw new TLQRemoteException(e);
		}
	}
}
