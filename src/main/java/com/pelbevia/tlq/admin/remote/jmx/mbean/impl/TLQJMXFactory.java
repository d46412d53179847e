/*
 * Exposes JNDI connection-factory administration over JMX by forwarding each call to a
 * TLQOptFactory operator. Each method obtains the operator from the inherited getTlqObj, passing
 * the connector, the operator class and null arguments, and makes one call on it. Any API
 * exception caught has its stack trace printed and is rethrown wrapped in this package's exception
 * of the same kind. The lookup sits outside each try block, so exceptions from getTlqObj are
 * neither caught nor printed here.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.jndi.Factory;
import com.pelbevia.tlq.admin.remote.api.jndi.TLQOptFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXFactoryMBean;

import java.util.Map;

/**
 * JMX中操作Factory的接口实现类
 */
public class TLQJMXFactory extends TLQJMXBaseObj implements TLQJMXFactoryMBean {

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXFactoryMBean#addFactory(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, com.pelbevia.tlq.admin.conf.jndi.Factory)
     */
    public void addFactory(TLQConnector conn, Factory factory) throws TLQParameterException, TLQRemoteException{
    	// The lookup depends only on the connector and the operator class, since null is passed
    	// for the arguments.
    	TLQOptFactory optFactory = (TLQOptFactory)getTlqObj(conn,TLQOptFactory.class, null);
    	try{
    		// The Factory object is handed to the operator without any check here.
    		optFactory.addFactory(factory);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
    		e.printStackTrace();
    		// The cause is printed to standard error before wrapping, so each failure is logged
    		// here and may be logged again by the caller.
    		throw new TLQParameterException(e);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
    		e.printStackTrace();
    		throw new TLQRemoteException(e);
    	}
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXFactoryMBean#deleteFactory(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String)
     */
    public void deleteFactory(TLQConnector conn, String factoryName) throws TLQParameterException, TLQRemoteException{
    	TLQOptFactory optFactory = (TLQOptFactory)getTlqObj(conn,TLQOptFactory.class, null);
    	try{
    		// Deletion is by factory name alone.
    		optFactory.deleteFactory(factoryName);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
    		e.printStackTrace();
    		throw new TLQParameterException(e);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
    		e.printStackTrace();
    		throw new TLQRemoteException(e);
    	}
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXFactoryMBean#getFactory(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String)
     */
    public Factory getFactory(TLQConnector conn, String factoryName) throws TLQParameterException, TLQRemoteException{
    	TLQOptFactory optFactory = (TLQOptFactory)getTlqObj(conn,TLQOptFactory.class, null);
    	try{
    		// The operator's Factory is returned as is.
    		return optFactory.getFactory(factoryName);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
    		e.printStackTrace();
    		throw new TLQParameterException(e);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
    		e.printStackTrace();
    		throw new TLQRemoteException(e);
    	}
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXFactoryMBean#getFactoryList(com.pelbevia.tlq.admin.remote.jmx.TLQConnector)
     */
    public Map getFactoryList(TLQConnector conn) throws TLQRemoteException, TLQParameterException{
    	TLQOptFactory optFactory = (TLQOptFactory)getTlqObj(conn,TLQOptFactory.class, null);
    	try{
    		// Only the API's remote failure is caught in this method, so it is the only one
    		// printed and wrapped here.
    		return optFactory.getFactoryList();
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
    		e.printStackTrace();
    		throw new TLQRemoteException(e);
    	}
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXFactoryMBean#isExistFactory(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, java.lang.String)
     */
    public boolean isExistFactory(TLQConnector conn, String factoryName) throws TLQParameterException, TLQRemoteException
    {
    	TLQOptFactory optFactory = (TLQOptFactory)getTlqObj(conn,TLQOptFactory.class, null);
    	try{
    		// The existence flag is returned directly; a failed check throws instead of yielding
    		// false.
    		return optFactory.isExistFactory(factoryName);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
    		e.printStackTrace();
    		throw new TLQParameterException(e);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
    		e.printStackTrace();
    		throw new TLQRemoteException(e);
    	}
    }

    /* (non-Javadoc)
     * @see com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXFactoryMBean#setFactory(com.pelbevia.tlq.admin.remote.jmx.TLQConnector, com.pelbevia.tlq.admin.conf.jndi.Factory)
     */
    public void setFactory(TLQConnector conn, Factory factory) throws TLQParameterException, TLQRemoteException{
    	TLQOptFactory optFactory = (TLQOptFactory)getTlqObj(conn,TLQOptFactory.class, null);
    	try{
    		// Updates go through the same lookup and the same print-then-wrap handling as
    		// addFactory.
    		optFactory.setFactory(factory);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e){
    		e.printStackTrace();
    		throw new TLQParameterException(e);
    	}catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e){
    		e.printStackTrace();
    		throw new TLQRemoteException(e);
    	}
    }

}
