/*
 * Runs operations on one remote MBean through a TLQOptObjFactory's JMX connection. An object
 * resolves its MBean name through the connector's name map, and invoke runs the operation. The
 * MBeanServerConnection is not held here. It is read from the factory on each call, so a reconnect
 * or close on the factory affects every object created from it. Every invoke overload sends
 * failures through processException. That method turns them into TLQRemoteException with a numeric
 * code and, on connection-level errors, closes the factory's connection.
 */
package com.pelbevia.tlq.admin.remote.jmx;

import com.pelbevia.tlq.admin.common.TlqPage;

import java.io.IOException;
import java.rmi.ConnectException;
import java.util.Map;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;

public class TLQOptBaseObj extends com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj 
{
	/**
	 * Holds the value that the connector's mbeans map gives for the key passed to the constructor.
	 * It stays null after the one-argument constructor until setObjStrName runs, and it is null
	 * when the key is absent.
	 */
	private String objStrName;//mbean对象名
	private TLQConnector baseTlqConnector = null;


	/**
	 * Reads and writes the resource type on this object's own connector, which was set from
	 * clone() at construction, not through the factory's reference.
	 */
	@Override
	public char getResourceType() {
		return baseTlqConnector.getResourceType();
	}

	@Override
	public void setResourceType(char resourceType) {
		baseTlqConnector.setResourceType(resourceType);
	}
	protected TLQOptObjFactory fac = null;
    public TLQOptBaseObj( TLQOptObjFactory fac) throws TLQParameterException
    {
        this.fac = fac ;
        // The factory must already hold a connector, from its connecting constructor or
        // setConnectPara, because clone() is called on it.
        this.baseTlqConnector = fac.getTlqConnector().clone();
        checkTLQOptObjFactory();
    }
    
    
    public TLQOptBaseObj(  TLQOptObjFactory fac, String objStrName) throws TLQParameterException
    {
        this.fac = fac ;
        this.baseTlqConnector = fac.getTlqConnector().clone();
        checkTLQOptObjFactory();
        // The given name is only a key. For example, a key missing from the map stores null, so
        // the first invoke fails in new ObjectName(null) with a NullPointerException and is
        // reported as code 4505.
        setObjStrName(getObjectName(getTlqConnector(), objStrName));
    }
    
    protected void setTLQConnectorFactory( TLQOptObjFactory fac)
    {
        this.fac = fac ;
    }
    
    protected void checkTLQOptObjFactory() throws TLQParameterException
    {
    	if(null == fac)
            throw new TLQParameterException("TLQConnectorFactory not initialized");
    }
    
    protected JMXConnector getJMXConnector()
    {
    	return fac.getJMXConnector();
    }
    
    protected void closeJMXConnector() throws IOException
    {
    	fac.closeJMXConnector();
    }
    
    protected MBeanServerConnection getMBeanServerConnection()
    {
    	return fac.getMBeanServerConnection();
    }
    public TLQConnector getTlqConnector(){
    	return baseTlqConnector;
    }
    
    protected TLQConnector getTLQConnectAttribute(){
    	return fac.getTlqConnector();
    }
    
    /**
     * Points both the factory and this object at the same connector. Objects created from the
     * factory later clone this one, while objects created earlier keep their own.
     */
    protected void setTlqConnector(TLQConnector tlqConnector){
    	fac.setTlqConnector(tlqConnector);
    	baseTlqConnector = tlqConnector;
    }
    protected String getObjStrName() {
		return objStrName;
	}

	protected void setObjStrName(String objStrName) {
		this.objStrName = objStrName;
	}

	/**
	 * Each code created here has system number 0 and the caught exception's message. Because fac
	 * is shared by every object from the same factory, the fac.close() calls below cut the
	 * connection for all of them.
	 */
	private TLQRemoteException processException(Exception e)
	{
		// java.rmi.ConnectException is an IOException, so it must be tested before the IOException
		// branch. Otherwise it would map to 4500 and the connection would stay open.
		if(e instanceof ConnectException)
		{
			fac.close(); //连接出错，关闭连接
			return new TLQRemoteException(e.getMessage(), 4507, 0);
		}
		else if(e instanceof MBeanException)
		{
			MBeanException mbE = (MBeanException)e;
			// An exception thrown by the operation arrives wrapped, and its target decides the
			// result. A TLQRemoteException is passed back as the same instance, keeping its own
			// numbers.
			Object eObj = mbE.getTargetException(); 
			if(eObj instanceof TLQRemoteException)
			{
				TLQRemoteException tlqRE = (TLQRemoteException )eObj;
				if (tlqRE.getTlqErrNo() == 4506
						|| tlqRE.getTlqErrNo() == 4600) {
					fac.close(); //出错，关闭连接
				}
				return tlqRE;
			}
			else if(eObj instanceof TLQParameterException )
			{
				TLQParameterException tlqRE = (TLQParameterException )eObj;
				return new TLQRemoteException(tlqRE.getMessage(), 4000, 0);
			}
			else
				return new TLQRemoteException(e.getMessage(), 4503, 0);
		}
		else if(e instanceof IOException)
		{
			return new TLQRemoteException(e.getMessage(), 4500, 0);
		}
		else if(e instanceof InstanceNotFoundException)
		{
			return new TLQRemoteException(e.getMessage(), 4501, 0);
		}
		else if(e instanceof ReflectionException)
		{
			return new TLQRemoteException(e.getMessage(), 4502, 0);
		}
		else if(e instanceof MalformedObjectNameException)
		{
			return new TLQRemoteException(e.getMessage(), 4504, 0);
		}
		else if(e instanceof NullPointerException)
		{
			return new TLQRemoteException(e.getMessage(), 4505, 0);
		}
		else
			return new TLQRemoteException(e.getMessage(), 4000, 0);
	}
	
	/**
	 * The ObjectName is rebuilt from objStrName on every call, so a malformed name fails with code
	 * 4504. The server matches the operation by runtime class names; for example, an Integer
	 * argument sends java.lang.Integer and will not match an operation declared with int.
	 */
	protected Object invoke(String methodName, Object param) throws TLQRemoteException
	{
		try
		{
			ObjectName objName = new ObjectName(objStrName); 
			Object[] params = {param};
			// A null param throws NullPointerException here, inside the try, and is reported as
			// code 4505.
			String[] signature = {param.getClass().getName()};
			return getMBeanServerConnection().invoke(objName, methodName, params, signature);
		}
		catch(Exception e)
		{
			throw processException(e);
		}
	}
	
	protected Object invoke(String methodName, Object param1, Object param2) throws TLQRemoteException
	{
		try
		{
			ObjectName objName = new ObjectName(objStrName);
			Object[] params = {param1, param2};
			String[] signature = {param1.getClass().getName(), param2.getClass().getName()};
			return getMBeanServerConnection().invoke(objName, methodName, params, signature);
		}
		catch(Exception e)
		{
			throw processException(e);
		}
	}
	
	protected Object invoke(String methodName, Object param1, Object param2, Object param3) throws TLQRemoteException
	{
		try
		{
			ObjectName objName = new ObjectName(objStrName);
			Object[] params = {param1, param2, param3};
			String[] signature = {param1.getClass().getName(), param2.getClass().getName(), param3.getClass().getName()};
			return getMBeanServerConnection().invoke(objName, methodName, params, signature);
		}
		catch(Exception e)
		{
			throw processException(e);
		}
	}
	
	protected Object invoke(String methodName, Object param1, Object param2, Object param3, Object param4) throws TLQRemoteException
	{
		try
		{
			ObjectName objName = new ObjectName(objStrName);
			Object[] params = {param1, param2, param3, param4};
			String[] signature = {param1.getClass().getName(), param2.getClass().getName(), param3.getClass().getName(), param4.getClass().getName()};
			return getMBeanServerConnection().invoke(objName, methodName, params, signature);
		}
		catch(Exception e)
		{
			throw processException(e);
		}
	}
	
	protected Object invoke(String methodName, Object param1, Object param2, Object param3, Object param4, Object param5) throws TLQRemoteException
	{
		try
		{
			ObjectName objName = new ObjectName(objStrName);
			Object[] params = {param1, param2, param3, param4, param5};
			String[] signature = {param1.getClass().getName(), param2.getClass().getName(), param3.getClass().getName(), param4.getClass().getName(), param5.getClass().getName()};
			return getMBeanServerConnection().invoke(objName, methodName, params, signature);
		}
		catch(Exception e)
		{
			throw processException(e);
		}
	}
	
	protected Object invoke(String methodName, Object param1, Object param2, Object param3, Object param4, Object param5, Object param6) throws TLQRemoteException
	{
		try
		{
			ObjectName objName = new ObjectName(objStrName);
			Object[] params = {param1, param2, param3, param4, param5, param6};
			String[] signature = {param1.getClass().getName(), param2.getClass().getName(), param3.getClass().getName(), param4.getClass().getName(), param5.getClass().getName(), param6.getClass().getName()};
			return getMBeanServerConnection().invoke(objName, methodName, params, signature);
		}
		catch(Exception e)
		{
			throw processException(e);
		}
	}
	/**
	 * Takes the signature from the caller. Use it when declared parameter types differ from the
	 * arguments' runtime classes or when an argument may be null.
	 */
	protected Object invoke(String methodName, Object[] params, String[] signature) throws TLQRemoteException
	{
		try
		{
			ObjectName objName = new ObjectName(objStrName);
			return getMBeanServerConnection().invoke(objName, methodName, params, signature);
		}catch(Exception e)
		{
			throw processException(e);
		}
	}
	
	private  String getObjectName(TLQConnector conn, String mbeanName)
    {
    	return fac.getObjectName(conn, mbeanName);
    }
	
	/**
	 * Removes the tlqPage entry from the given map in place and copies its three paging fields
	 * into the caller's tlqPage. Without that entry, tlqPage is left unchanged. tlqPage must be
	 * non-null whenever the map carries one.
	 */
	protected Map processMap(Map map, TlqPage tlqPage)
	{
		//把返回的TlqPage赋值给入参
		TlqPage page = (TlqPage) map.remove("tlqPage");
		if(null != page)
		{
			tlqPage.readLoc = page.readLoc;
			tlqPage.readNum = page.readNum;
			tlqPage.totalNum = page.totalNum;
		}
		return map;
	}
    
}
