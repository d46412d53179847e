/*
 * Holds the single JMX connector and MBean server connection, plus the TLQConnector, that the
 * operation objects created by its getters work through. Each getter returns a new object bound to
 * this factory, and nothing is cached. TLQOptBaseObj reads the connection back from the factory on
 * every call. To reconnect, setConnectPara stores the URL, environment and connector; connect()
 * then opens a fresh JMX connection, installs it and runs TLQConnect.connect() over it, and
 * close() undoes that. The isConnected flag records whether connect() completed, and close() uses
 * it to decide whether TLQConnect.close() runs.
 */
package com.pelbevia.tlq.admin.remote.jmx;

import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptFactory;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiClusterFactory;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiClusterQueue;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiQueue;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiSystem;
import com.pelbevia.tlq.admin.remote.jmx.jndi.TLQOptJndiTopic;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptJndiBroker;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptLicense;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeLog;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptNodeSystem;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptProgram;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptQueModel;
import com.pelbevia.tlq.admin.remote.jmx.node.TLQOptSuperviseBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptCheck;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptChildBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClientBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClientIp;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClusterQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptClusterQueDestination;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptConnId;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptLocalQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptParentBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptPubSubBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptQCU;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptRcvProcess;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptRemoteQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptSendConn;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptSendProcess;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptSendQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptTopic;
import com.pelbevia.tlq.admin.remote.jmx.qcu.TLQOptVirtualQue;
import com.pelbevia.tlq.admin.remote.jmx.qcu.jms.TLQOptJmsBroker;
import com.pelbevia.tlq.admin.remote.jmx.qcu.jms.TLQOptJmsConnection;
import com.pelbevia.tlq.admin.remote.jmx.qcu.jms.TLQOptJmsSession;

import java.io.IOException;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

public class TLQOptObjFactory
{
	/**
	 * Replaced whenever connect() opens a new JMX connection; operation objects read it through
	 * getMBeanServerConnection().
	 */
	private MBeanServerConnection mbsc = null;
	private JMXConnector jmxc = null;
	private TLQConnector tlqConnector = null;
	/**
	 * True only between a connect() that completed both the JMX step and the TLQConnect step and
	 * the next close(); the connecting constructor leaves it false.
	 */
	private Boolean isConnected  = false;
	//重新建连时使用的连接参数
	private JMXServiceURL jmxURL = null; 
	/**
	 * May be null, since setConnectPara checks only url and the connector; it is passed as is to
	 * JMXConnectorFactory.connect.
	 */
	private Map environment = null;
	
	/**
	 * Connects at once but does not keep url or environment, so connect() needs setConnectPara
	 * first. isConnected stays false, so close() only closes the JMX connector until connect() succeeds.
	 */
	public TLQOptObjFactory( JMXServiceURL url, Map environment, TLQConnector tlqConnAttr) throws IOException
	{
		JMXConnector jmxc = JMXConnectorFactory.connect(url, environment);
		this.jmxc = jmxc;
		this.mbsc = jmxc.getMBeanServerConnection(); 
		this.tlqConnector = tlqConnAttr;
	}

	public TLQOptObjFactory()
	{
	}


	/**
	 * 因接口调用后操作异常需要再建连接，
	 * 需要存建连参数，以便异常时使用，避免异常时需要由调用层再次传输建连参数
	 */
	public void setConnectPara( JMXServiceURL url, Map environment, TLQConnector tlqConnAttr) throws TLQParameterException
	{
		if(url == null || tlqConnAttr == null)
			throw new TLQParameterException("JMX TLQOptObjFactory  url["+url+"] or tlqConnAttr["+tlqConnAttr+"] is null");
		this.jmxURL = url;
		this.environment = environment;
		this.tlqConnector = tlqConnAttr;
	}
	
	/**
	 * 连接后因操作异常需要再建连建连
	 */
	public void connect() throws TLQParameterException, TLQRemoteException
	{
		MBeanServerConnection lMbsc = null;
		JMXConnector lJmxc = null;
		try
		{
			// Uses the stored parameters, so setConnectPara must run first. A failure throws code
			// 4601 before any field changes, leaving the previous connector and connection in
			// place.
			lJmxc = JMXConnectorFactory.connect(jmxURL, environment);
			lMbsc = lJmxc.getMBeanServerConnection();
		}
		catch(IOException e)
		{
			throw new TLQRemoteException(e.getMessage(), 4601, 0);
		}
		
		//建连 正常后保存句柄参数;否则关除不用连接
		if(!isConnected && this.jmxc != null)
		{
			try
			{
				this.closeJMXConnector();
			}
			catch(IOException e1)
			{
				e1.printStackTrace();
			}
		}
		// Stored before TLQConnect is built from this factory. TLQOptBaseObj objects read the
		// connection from the factory on each call, so from here on every existing object uses the
		// new connection.
		this.jmxc = lJmxc;
		this.mbsc = lMbsc;
		try{
			this.getTLQConnect().connect();
		}catch(TLQRemoteException e)
		{//连接后，不用时，需要关闭
			try
			{
				// Closes the new connector, which the fields still refer to, and rethrows;
				// isConnected stays false.
				lJmxc.close();
			}
			catch(IOException e1)
			{
				e1.printStackTrace();
			}
			throw e;
		}
		// Set only after both the JMX connection and TLQConnect.connect() have succeeded.
		isConnected  = true;
		this.tlqConnector = tlqConnector;

	}
	
	/**
	 * Called by TLQOptBaseObj on connection errors. Unless connect() succeeded, it only closes the JMX connector.
	 * Errors from each step are printed and swallowed, so the JMX connector is still closed and
	 * isConnected always ends false.
	 */
	public void close()
	{
		if(!isConnected)
		{
			if(jmxc != null)
			{
				try
				{
					this.closeJMXConnector();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			return;
		}
		try
		{
			// Runs first, while the JMX connector is still open.
			this.getTLQConnect().close();
		} catch (TLQRemoteException e)
		{
			e.printStackTrace();
		} catch (TLQParameterException e)
		{
			e.printStackTrace();
		}
		try
		{
			this.closeJMXConnector();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		isConnected  = false;
	}

    /**
     * From here on, each getter creates a new object on every call and passes this factory, with
     * any extra strings going to that object's constructor. For objects built on TLQOptBaseObj,
     * getTlqConnector() must be non-null, because that constructor clones it.
     */
    public TLQConnect  getTLQConnect( ) throws TLQParameterException
    {
        return new TLQConnect(this);
    }
    
	public TLQOptLicense  getTLQOptLicense( ) throws TLQParameterException
	{
		return new TLQOptLicense(this);
	}


    public TLQOptNodeSystem  getTLQOptNodeSystem( ) throws TLQParameterException
    {
        return new TLQOptNodeSystem(this);
    }
    
    public TLQOptChildBroker getTLQOptChildBroker(String qcuName)throws TLQParameterException
	{
		return new TLQOptChildBroker(this, qcuName);
	}
    
    public TLQOptCheck getTLQOptCheck() throws TLQParameterException
	{
		return new TLQOptCheck(this);
	}

    public TLQOptClientBroker getTLQOptClientBroker(String qcuName)throws TLQParameterException
	{
		return new TLQOptClientBroker(this, qcuName);
	}

    public TLQOptClientIp getTLQOptClientIp(String qcuName)throws TLQParameterException
	{
		return new TLQOptClientIp(this, qcuName);
	}

    public TLQOptJndiBroker getTLQOptJndiBroker()throws TLQParameterException
	{
		return new TLQOptJndiBroker(this);
	}
    
    public TLQOptNodeLog getTLQOptNodeLog()throws TLQParameterException
	{
		return new TLQOptNodeLog(this);
	}

    public TLQOptProgram getTLQOptProgram()throws TLQParameterException
	{
		return new TLQOptProgram(this);
	}
    
    public TLQOptQueModel getTLQOptQueModel()throws TLQParameterException
   	{
   		return new TLQOptQueModel(this);
   	}

    public TLQOptSuperviseBroker getTLQOptSuperviseBroker()throws TLQParameterException
	{
		return new TLQOptSuperviseBroker(this);
	}

    public TLQOptJndiClusterFactory getTLQOptJndiClusterFactory()throws TLQParameterException
    {
    	return new TLQOptJndiClusterFactory(this);
    }

    public TLQOptJndiClusterQueue getTLQOptJndiClusterQueue()throws TLQParameterException
    {
    	return new TLQOptJndiClusterQueue(this);
    }

    public TLQOptFactory getTLQOptFactory()throws TLQParameterException
    {
    	return new TLQOptFactory(this);
    }
    
    public TLQOptJndiQueue getTLQOptJndiQueue()throws TLQParameterException
    {
    	return new TLQOptJndiQueue(this);
    }

    public TLQOptJndiSystem getTLQOptJndiSystem()throws TLQParameterException
    {
    	return new TLQOptJndiSystem(this);
    }

    public TLQOptJndiTopic getTLQOptJndiTopic()throws TLQParameterException
    {
    	return new TLQOptJndiTopic(this);
    }
    
    public TLQOptJmsBroker getTLQOptJmsBroker(String qcuName)throws TLQParameterException
    {
    	return new TLQOptJmsBroker(this, qcuName) ;
    }

    public TLQOptJmsConnection getTLQOptJmsConnection(String qcuName, String jmsBrokerId)throws TLQParameterException
    {
    	return new TLQOptJmsConnection(this, qcuName, jmsBrokerId) ;
    }

    public TLQOptJmsSession getTLQOptJmsSession(String qcuName, String jmsBrokerId, String jmsConnId)throws TLQParameterException
    {
    	return new TLQOptJmsSession(this, qcuName, jmsBrokerId, jmsConnId) ;
    }
    
    
    public TLQOptClusterQue getTLQOptClusterQue(String qcuName)throws TLQParameterException
    {
    	return new TLQOptClusterQue(this, qcuName);
    }
    
    public TLQOptConnId getTLQOptConnId(String qcuName, String clientId)throws TLQParameterException
    {
    	return new TLQOptConnId(this, qcuName, clientId);
    }
    
    public TLQOptLocalQue getTLQOptLocalQue(String qcuName)throws TLQParameterException
    {
    	return new TLQOptLocalQue(this, qcuName);
    }
    
    public TLQOptVirtualQue getTLQOptVirtualQue(String qcuName)throws TLQParameterException
    {
    	return new TLQOptVirtualQue(this, qcuName);
    }

    public TLQOptParentBroker getTLQOptParentBroker(String qcuName)throws TLQParameterException
    {
    	return new TLQOptParentBroker(this, qcuName);
    }

    public TLQOptPubSubBroker getTLQOptPubSubBroker(String qcuName)throws TLQParameterException
    {
    	return new TLQOptPubSubBroker(this, qcuName);
    }
    
    public TLQOptQCU getTLQOptQCU()throws TLQParameterException
    {
    	return new TLQOptQCU(this);
    }

    public TLQOptRcvProcess getTLQOptRcvProcess(String qcuName)throws TLQParameterException
    {
    	return new TLQOptRcvProcess(this, qcuName);
    }

    public TLQOptRemoteQue getTLQOptRemoteQue(String qcuName)throws TLQParameterException
    {
    	return new TLQOptRemoteQue(this, qcuName);
    }

    public TLQOptSendConn getTLQOptSendConn(String qcuName, String sendProcessId)throws TLQParameterException
    {
    	return new TLQOptSendConn(this, qcuName, sendProcessId);
    }

    public TLQOptSendProcess getTLQOptSendProcess(String qcuName)throws TLQParameterException
    {
    	return new TLQOptSendProcess(this, qcuName);
    }

    public TLQOptSendQue getTLQOptSendQue(String qcuName)throws TLQParameterException
    {
    	return new TLQOptSendQue(this, qcuName);
    }

    public TLQOptTopic getTLQOptTopic(String qcuName)throws TLQParameterException
    {
    	return new TLQOptTopic(this, qcuName);
    }
    
    public TLQOptClusterQueDestination getTLQOptClusterQueDestination(String qcuName, String clusterQueueName)throws TLQParameterException
    {
    	return new TLQOptClusterQueDestination(this, qcuName, clusterQueueName);
    }

	protected JMXConnector getJMXConnector()
    {
    	return jmxc;
    }
    
    /**
     * jmxc is null after the no-argument constructor until connect() opens one, so this needs a
     * prior connection.
     */
    protected void closeJMXConnector() throws IOException
    {
    	jmxc.close();
    }
    
    protected MBeanServerConnection getMBeanServerConnection()
    {
    	// Also null until a connection has been opened. Before that, a TLQOptBaseObj invoke fails
    	// with NullPointerException and is reported as code 4505.
    	return mbsc;
    }
    public TLQConnector getTlqConnector()
    {
		return tlqConnector;
	}

	/**
	 * Only the factory's reference changes; objects already created keep their own clone.
	 */
	protected void setTlqConnector(TLQConnector tlqConnector)
	{
		this.tlqConnector = tlqConnector;
	}

	/**
	 * Returns the string that the connector's mbeans map holds for mbeanName, or null when the
	 * name is not a key; the map must be non-null.
	 */
	protected  String getObjectName(TLQConnector conn, String mbeanName)
    {  
		Map mbeans = conn.getMbeans();
		String remoteURI = (String)mbeans.get(mbeanName);
		return remoteURI;  
    }

	public Boolean getIsConnected()
	{
		return isConnected;
	}
    
}
