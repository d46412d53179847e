/*
 * Opens and closes server connections for the JMX layer and hands each caller a TLQConnector that
 * identifies its connection. connect builds a TLQConnect from the connector's settings, connects
 * it, registers it through the inherited addConn and stores the returned key on the connector with
 * setHash. close looks the connection up again from that connector through getConn, closes it and
 * drops it with removeConn. Each connector passed to connect also receives this instance's table
 * of MBean names.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnectMBean;

import java.util.HashMap;

public class TLQJMXConnect extends TLQJMXBaseObj implements TLQJMXConnectMBean {

    /**
     * Maps each MBean simple name to an object name string of the form bean:name=<simple name>;
     * filled once by the constructor and set on every connector passed to connect.
     */
    private HashMap mbeans = new HashMap();
    private void initMean(){
        mbeans.put("TLQJMXNodeSystem","bean:name=TLQJMXNodeSystem");
        mbeans.put("TLQJMXLicense","bean:name=TLQJMXLicense");
        mbeans.put("TLQJMXCheck","bean:name=TLQJMXCheck");
        mbeans.put("TLQJMXChildBroker","bean:name=TLQJMXChildBroker");
        mbeans.put("TLQJMXClientBroker","bean:name=TLQJMXClientBroker");
        mbeans.put("TLQJMXClientIp","bean:name=TLQJMXClientIp");
        mbeans.put("TLQJMXClusterQue","bean:name=TLQJMXClusterQue");
        mbeans.put("TLQJMXClusterQueDestination","bean:name=TLQJMXClusterQueDestination");
        mbeans.put("TLQJMXConnId","bean:name=TLQJMXConnId");
        mbeans.put("TLQJMXLocalQue","bean:name=TLQJMXLocalQue");
        mbeans.put("TLQJMXVirtualQue","bean:name=TLQJMXVirtualQue");
        mbeans.put("TLQJMXParentBroker","bean:name=TLQJMXParentBroker");
        mbeans.put("TLQJMXPubSubBroker","bean:name=TLQJMXPubSubBroker");
        mbeans.put("TLQJMXQCU","bean:name=TLQJMXQCU");
        mbeans.put("TLQJMXRcvProcess","bean:name=TLQJMXRcvProcess");
        mbeans.put("TLQJMXRemoteQue","bean:name=TLQJMXRemoteQue");
        mbeans.put("TLQJMXSendConn","bean:name=TLQJMXSendConn");
        mbeans.put("TLQJMXSendProcess","bean:name=TLQJMXSendProcess");
        mbeans.put("TLQJMXSendQue","bean:name=TLQJMXSendQue");
        mbeans.put("TLQJMXTopic","bean:name=TLQJMXTopic");
        mbeans.put("TLQJMXJndiBroker","bean:name=TLQJMXJndiBroker");
        mbeans.put("TLQJMXNodeLog","bean:name=TLQJMXNodeLog");
        mbeans.put("TLQJMXProgram","bean:name=TLQJMXProgram");
        mbeans.put("TLQJMXQueModel","bean:name=TLQJMXQueModel");
        mbeans.put("TLQJMXSuperviseBroker","bean:name=TLQJMXSuperviseBroker");
        mbeans.put("TLQJMXClusterFactory","bean:name=TLQJMXClusterFactory");
        mbeans.put("TLQJMXClusterQueue","bean:name=TLQJMXClusterQueue");
        mbeans.put("TLQJMXFactory","bean:name=TLQJMXFactory");
        mbeans.put("TLQJMXJndiQueue","bean:name=TLQJMXJndiQueue");
        mbeans.put("TLQJMXJndiSystem","bean:name=TLQJMXJndiSystem");
        mbeans.put("TLQJMXJndiTopic","bean:name=TLQJMXJndiTopic");
        mbeans.put("TLQJMXJmsBroker","bean:name=TLQJMXJmsBroker");
        mbeans.put("TLQJMXJmsConnection","bean:name=TLQJMXJmsConnection");
        mbeans.put("TLQJMXJmsSession","bean:name=TLQJMXJmsSession");
    }
    public TLQJMXConnect(){
        initMean();
    }
    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnectMBean#close(com.pelbevia.tlq.admin.remote.jmx.TLQConnector)
     */
    public void close(TLQConnector serverConnect) throws TLQRemoteException, TLQParameterException {
        // When getConn returns null, nothing is closed and only removeConn runs.
        TLQConnect tlqConnect = (TLQConnect)getConn(serverConnect);
        if (tlqConnect != null){
            // Any exception from closing is printed and swallowed, so a failing close does not
            // stop the removal below.
            try {
                tlqConnect.close();
                if (tlqConnect.getIsDebug()==1){
                     System.out.println("关闭连接 IP="+serverConnect.getIp()+",PORT="+serverConnect.getPort()+",str="+serverConnect.getHash());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not a connection was found and whether or not it closed cleanly.
        removeConn(serverConnect);
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXConnectMBean#connect(com.pelbevia.tlq.admin.remote.jmx.TLQConnector)
     */
    public TLQConnector connect(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
		TLQConnect tlqConnect=null;
		// The MBean table is set before connecting, so the connector carries it even if the
		// connect attempt below throws.
		conn.setMbeans(mbeans);
		try {
			// Each setting is copied from the connector onto the new TLQConnect before connect is
			// called, so they apply to the connection attempt itself.
			tlqConnect = new TLQConnect(conn.getIp(),conn.getPort());
			tlqConnect.setIsDebug(conn.getIsDebug());
			tlqConnect.setLocale(conn.getLocale());
			tlqConnect.setConnTmOut(conn.getConnTmOut());
            tlqConnect.setRecvDataTmOut(conn.getRecvDataTmOut());
			// Reconnect behaviour takes three values from the connector: whether reconnecting is
			// permitted, how many times, and the interval.
			tlqConnect.setReConn(conn.isPermit(),conn.getConnTimes(),conn.getInterval());
			tlqConnect.connect();
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}
		// Only a connection that connected without error is registered; the key returned by
		// addConn becomes the connector's hash, which the debug lines print.
		conn.setHash(addConn(tlqConnect));
		if (conn.getIsDebug()==1){
            System.out.println("建立连接 IP="+conn.getIp()+",PORT="+conn.getPort()+",str="+conn.getHash());
       }		
		// The caller's own connector is returned, now holding the MBean table and the hash.
		return conn;
	}
}
