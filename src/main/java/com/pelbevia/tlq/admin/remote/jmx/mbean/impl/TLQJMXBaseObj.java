/*
 * Keeps a process-wide table of open server connections under random string keys, and turns a
 * client's TLQConnector into a ready operation object for the MBean subclasses. addConn stores a
 * connection and returns its key. The connector must later report that key from getHash so that
 * getConn and removeConn can find the connection. Each request runs getTlqObj, then getFactory,
 * then getConn. The stored connection takes the connector's locale, a new factory is built on it,
 * and the factory method picked by the class's simple name yields the object, tagged with the
 * connector's resource type.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class TLQJMXBaseObj {

    private static final SecureRandom random = new SecureRandom();

    /**
     * Map key under which addPage stores the paging object.
     */
    public static final String TLQPAGE = "tlqPage";

    /**
     * Shared by every instance and subclass. Keys are the decimal strings made by addConn and
     * values are TLQConnect objects. Only the synchronized static methods below touch it, so they
     * all lock on the same class object.
     */
    protected static Map sessions = new HashMap();

    /**
     * Looks up the connection registered under the connector's hash and never returns null. A null
     * connector raises TLQParameterException, and so does an unknown or already removed key, that
     * one with code 4506.
     */
    protected synchronized static TLQConnect getConn(TLQConnector conn) throws TLQParameterException {
        if (conn == null)
            throw new TLQParameterException("TLQConnector is null");

        TLQConnect tlqConnect = (TLQConnect) sessions.get(conn.getHash());
        if (tlqConnect == null)
            throw new TLQParameterException("Can not find connect", 4506, 0);
        return tlqConnect;
    }

    /**
     * Registers a connection under a fresh key and returns that key for the caller to hand out.
     */
    protected synchronized static String addConn(TLQConnect tlqConnect) {
        String milsec;
        do {
            // Masking with Long.MAX_VALUE clears the sign bit, so the key is a non-negative
            // decimal with no minus sign; a random value of -5, for example, becomes
            // 9223372036854775803. The loop draws again while the key is taken, so an existing
            // session is never overwritten.
            milsec = Long.toString(random.nextLong() & Long.MAX_VALUE);
        } while (sessions.containsKey(milsec));

        sessions.put(milsec, tlqConnect);
        return  milsec;
    }

    /**
     * Drops the session for the connector's hash and returns the connection that was stored, or
     * null when there was none. Removing twice is therefore not an error here, unlike a lookup in
     * getConn.
     */
    protected synchronized static TLQConnect removeConn(TLQConnector conn) throws TLQParameterException {
        if (conn == null)
            throw new TLQParameterException("TLQConnector is null");

        TLQConnect tlqConnect = (TLQConnect) sessions.get(conn.getHash());
        sessions.remove(conn.getHash());
        return tlqConnect;
    }

    /**
     * Builds a new factory around the stored connection on every call, so no factory is cached.
     */
    protected TLQOptObjFactory getFactory(TLQConnector serverConnect) throws TLQRemoteException, TLQParameterException {
        TLQConnect tlqConnect = this.getConn(serverConnect);
        if (tlqConnect == null)
            throw new TLQParameterException("TLQConnector is null");

        TLQOptObjFactory fac = null;
        try {
            // Every caller holding the same key shares the connection, so its locale is reset to
            // this connector's locale before each use. The API's parameter exception from this
            // block is rewrapped into this package's type.
            tlqConnect.setLocale(serverConnect.getLocale());
            fac = new TLQOptObjFactory(tlqConnect);

        } catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
        return fac;
    }

    /**
     * Returns the operation object for clazz, matched only by its simple name, so clazz must be
     * the exact type that the chosen factory method returns or the cast fails at the caller.
     * params supplies the names that the type needs, read by position. Types such as TLQOptCheck
     * need none, most types need one, types such as TLQOptSendConn need two, and TLQOptJmsSession
     * needs three. Passing fewer raises an index error that is not wrapped.
     */
    protected <T> T getTlqObj(TLQConnector serverConnect, Class<T> clazz, Object... params) throws TLQRemoteException, TLQParameterException {
        try{
            TLQOptBaseObj tlqOptBaseObj =  null;

            TLQOptObjFactory tlqFactory = this.getFactory(serverConnect);
            if (clazz.getSimpleName().equals("TLQOptCheck")) {
                tlqOptBaseObj = tlqFactory.getTLQOptCheck();
            }
            else if (clazz.getSimpleName().equals("TLQOptChildBroker")) {
                tlqOptBaseObj = tlqFactory.getTLQOptChildBroker(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptClientBroker")) {
                tlqOptBaseObj = tlqFactory.getTLQOptClientBroker(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptClientIp")) {
                tlqOptBaseObj = tlqFactory.getTLQOptClientIp(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptClusterQue")) {
                tlqOptBaseObj = tlqFactory.getTLQOptClusterQue(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptClusterQueDestination")){
                tlqOptBaseObj = tlqFactory.getTLQOptClusterQueDestination(params[0].toString(),params[1].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptConnId")){
                tlqOptBaseObj = tlqFactory.getTLQOptConnId(params[0].toString(),params[1].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptLicense")) {
                tlqOptBaseObj = tlqFactory.getTLQOptLicense();
            }
            else if (clazz.getSimpleName().equals("TLQOptLocalQue")) {
                tlqOptBaseObj = tlqFactory.getTLQOptLocalQue(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptVirtualQue")) {
                tlqOptBaseObj = tlqFactory.getTLQOptVirtualQue(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptNodeSystem")) {
                tlqOptBaseObj = tlqFactory.getTLQOptNodeSystem();
            }
            else if (clazz.getSimpleName().equals("TLQOptParentBroker")) {
                tlqOptBaseObj = tlqFactory.getTLQOptParentBroker(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptPubSubBroker")) {
                tlqOptBaseObj = tlqFactory.getTLQOptPubSubBroker(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptQCU")) {
                tlqOptBaseObj = tlqFactory.getTLQOptQCU();
            }
            else if (clazz.getSimpleName().equals("TLQOptRcvProcess")) {
                tlqOptBaseObj = tlqFactory.getTLQOptRcvProcess(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptRemoteQue")) {
                tlqOptBaseObj = tlqFactory.getTLQOptRemoteQue(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptSendConn")) {
                tlqOptBaseObj = tlqFactory.getTLQOptSendConn(params[0].toString(),params[1].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptSendProcess")) {
                tlqOptBaseObj = tlqFactory.getTLQOptSendProcess(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptSendQue")) {
                tlqOptBaseObj = tlqFactory.getTLQOptSendQue(params[0].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptTopic")) {
                tlqOptBaseObj = tlqFactory.getTLQOptTopic(params[0].toString());
            }


            else if (clazz.getSimpleName().equals("TLQOptJndiClusterFactory")){
                tlqOptBaseObj = tlqFactory.getTLQOptJndiClusterFactory();
            }
            else if (clazz.getSimpleName().equals("TLQOptJndiClusterQueue")){
                tlqOptBaseObj = tlqFactory.getTLQOptJndiClusterQueue();
            }
            else if (clazz.getSimpleName().equals("TLQOptFactory")) {
                tlqOptBaseObj = tlqFactory.getTLQOptFactory();
            }
            else if (clazz.getSimpleName().equals("TLQOptJndiQueue")) {
                tlqOptBaseObj = tlqFactory.getTLQOptJndiQueue();
            }
            else if (clazz.getSimpleName().equals("TLQOptJndiSystem")) {
                tlqOptBaseObj = tlqFactory.getTLQOptJndiSystem();
            }
            else if (clazz.getSimpleName().equals("TLQOptJndiTopic")) {
                tlqOptBaseObj = tlqFactory.getTLQOptJndiTopic();
            }
            else if (clazz.getSimpleName().equals("TLQOptJndiBroker")) {
                tlqOptBaseObj = tlqFactory.getTLQOptJndiBroker();
            }
            else if (clazz.getSimpleName().equals("TLQOptLicense")) {
                tlqOptBaseObj = tlqFactory.getTLQOptLicense();
            }
            else if (clazz.getSimpleName().equals("TLQOptNodeLog")) {
                tlqOptBaseObj = tlqFactory.getTLQOptNodeLog();
            }
            else if (clazz.getSimpleName().equals("TLQOptNodeSystem")) {
                tlqOptBaseObj = tlqFactory.getTLQOptNodeSystem();
            }
            else if (clazz.getSimpleName().equals("TLQOptProgram")) {
                tlqOptBaseObj = tlqFactory.getTLQOptProgram();
            } else if (clazz.getSimpleName().equals("TLQOptQueModel")) {
                tlqOptBaseObj = tlqFactory.getTLQOptQueModel();
            } else if (clazz.getSimpleName().equals("TLQOptSuperviseBroker")) {
                tlqOptBaseObj = tlqFactory.getTLQOptSuperviseBroker();
            }else if (clazz.getSimpleName().equals("TLQOptJmsBroker")) {
                tlqOptBaseObj = tlqFactory.getTLQOptJmsBroker(params[0].toString());
            }else if (clazz.getSimpleName().equals("TLQOptJmsConnection")) {
                tlqOptBaseObj = tlqFactory.getTLQOptJmsConnection(params[0].toString(),params[1].toString());
            }
            else if (clazz.getSimpleName().equals("TLQOptJmsSession")) {
                tlqOptBaseObj = tlqFactory.getTLQOptJmsSession(params[0].toString(),params[1].toString(),params[2].toString());
            }
            // A simple name with no matching branch leaves the object null. The exception thrown
            // here is caught below and reaches the caller as TLQRemoteException.
            if (tlqOptBaseObj == null)
                throw new TLQParameterException("clazz not found");
            // Copies the connector's resource type onto the new object before it is returned.
            tlqOptBaseObj.setResourceType(serverConnect.getResourceType());

            return (T)tlqOptBaseObj;

        }catch (TLQParameterException e) {
            throw new TLQRemoteException(e);
        } catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
            throw new TLQRemoteException(e);
        }catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
            throw new TLQParameterException(e);
        }
    }

    /**
     * Stores the page under TLQPAGE in the given map, replacing any earlier page, and returns the
     * same map object rather than a copy.
     */
    protected Map addPage(Map map, TlqPage tlqPage) {
        map.put(TLQPAGE, tlqPage);
        return map;
    }
}
