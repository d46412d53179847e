/*
 * Resolves JNDI-style names through a naming service reached over a kernel connection. The
 * constructor parses the URL with TlqUrl and takes the kernel from it. It then resolves the host
 * to an IP address and connects a TlqId carrying that address and port; close disconnects the same
 * TlqId. lookup asks the kernel whether the name is a connection factory, a TLQ queue or a TLQ
 * topic, and it describes the match as a Properties table keyed by the constants declared here.
 * NAMING_TYPE_KEY tells the three kinds apart, and lookup and close both rely on the kernel and
 * TlqId set up during construction.
 */
package com.pelbevia.tlq.base;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Properties;

import javax.naming.NamingException;

public class TLQNamingServer
{
	public static final String DEFAULT_PUB_QUEUE = "TLQ.SYS.BROKER.SYN";
	public static final String DEFAULT_SUB_QUEUE = "TLQ.SYS.BROKER.SUB";
	
	/**
	 * The type codes are stored as text under NAMING_TYPE_KEY to record which of lookup's three
	 * queries matched.
	 */
	public static final String NAMING_TYPE_KEY = "NAMING_TYPE";
	public static final int CONNECTIONFACTORY_TYPE = 1;
	public static final int QUEUE_TYPE = 2;
	public static final int TOPIC_TYPE = 3;
	public static final String JMS_SERVER_IP_KEY = "JMS_SERVER_IP";
	public static final String JMS_SERVER_PORT_KEY = "JMS_SERVER_PORT";
	public static final String QCUNAME_KEY = "QCUNAME_KEY";
	public static final String JNDI_NAMING_KEY = "JNDI_NAMING_KEY";
	public static final String XA_KEY = "XA_KEY";


	public static final String TLQ_ConnTime_NAME_KEY = "TLQ_ConnTime_NAME_KEY";
	public static final String TLQ_BlockSize_NAME_KEY = "TLQ_BlockSize_NAME_KEY";
	public static final String TLQ_NeedBlockReply_NAME_KEY = "TLQ_NeedBlockReply_NAME_KEY";
	public static final String TLQ_ReplyTmout_NAME_KEY = "TLQ_ReplyTmout_NAME_KEY";
	public static final String TLQ_QUEUE_NAME_KEY = "TLQ_QUEUE_NAME_KEY";
	public static final String TLQ_TOPIC_NAME_KEY = "TLQ_TOPIC_NAME_KEY";
	public static final String TLQ_PUB_QUEUE_NAME_KEY = "TLQ_PUB_QUEUE_NAME_KEY";
	public static final String TLQ_SUB_QUEUE_NAME_KEY = "TLQ_SUB_QUEUE_NAME_KEY";

	public static final String TLQ_ROUTE_NAME_KEY = "TLQ_ROUTE_NAME_KEY";
	
	/**
	 * These buffer sizes are passed to the kernel for the server IP, port, factory type and name
	 * fields; name buffers get one extra byte, NAMELEN + 1.
	 */
	private static final int TLQIPLEN = 15;
	private static final int TLQPORTLEN = 5;
	private static final int TLQFACTYPELEN = 1;
	private static final int NAMELEN = 48;
	
	private String url = null;
	private TlqId tlqId = new TlqId();
	/**
	 * Both are set in the constructor; kernel comes from the parsed URL rather than being created
	 * here.
	 */
	KernelFacade kernel = null;
	TlqUrl tlqUrl = null;


	public TLQNamingServer(String aurl) throws NamingException {

		url = aurl;
		String host ;
		String ip;
		int port=0;
		try {
			tlqUrl = new TlqUrl(url);
			host = tlqUrl.getHost();
			port = tlqUrl.getPort();
			kernel = tlqUrl.getKernel();
		} catch (MalformedURLException e) {
			throw new NamingException( "url string Malformed: "
					+ url.toString());
		}

		try {
			// The host is resolved to its numeric address here, so the connection context receives
			// an IP string, not a host name.
			InetAddress addre = InetAddress.getByName(host);
			ip = addre.getHostAddress();


		} catch (UnknownHostException e) {
			throw new NamingException("ip string Malformed ");
		}

		TlqConnContext connContext = new TlqConnContext(ip, port);

	    try {
			tlqId.tlqSetConnContext(connContext);
			// A connect failure is wrapped with the TlqException as root cause; since the
			// constructor throws, no instance is returned.
			kernel.tlqConn(tlqId);
		} catch (TlqException e) {
			
			NamingException exception=new NamingException(
			"connect naming server fail");
				exception.setRootCause(e);
				throw exception;
		}

	}

	public void close() throws NamingException {
		try {
			kernel.tlqDisConn(tlqId);
		} catch (TlqException e) {
			throw new NamingException(e.toString());
		}
	}

	/**
	 * Runs three kernel queries in a fixed order, and each success replaces ref. When a name
	 * matches several kinds, the topic result wins over the queue, and the queue wins over the
	 * connection factory. Null is returned if no query answers 0.
	 */
	public Object lookup( String naming ) throws Exception {
		
		int i = 0;
		int ret = 0;
		byte[] bJmsSvrIp = new byte[TLQIPLEN];
		byte[] bJmsSvrPort = new byte[TLQPORTLEN];
		byte[] bFacType = new byte[TLQFACTYPELEN];
		byte[] ConnTime = new byte[8];
		byte[] BlockSize = new byte[8];
		byte[] NeedBlockReply = new byte[8];
		byte[] ReplyTmout = new byte[8];
		byte[] bQcuName = new byte[NAMELEN + 1];
		String sJmsSvrIp = null;
		String sJmsSvrPort = null;
		Properties ref = null;

		// New Java arrays start zeroed, so clearing matters once buffers are reused; bQcuName is
		// shared by all three queries and is cleared again before each later one.
		for (i = 0;i < bJmsSvrIp.length;i++)
			bJmsSvrIp[i] = 0;
		for (i = 0;i < bJmsSvrPort.length;i++)
			bJmsSvrPort[i] = 0;        
		for (i = 0;i < bQcuName.length;i++)
			bQcuName[i] = 0;
		for (i = 0;i < bFacType.length;i++)
			bFacType[i] = 0; 
	
			
		ret = kernel.tlqGetJmsServer(tlqId, naming, bJmsSvrIp, bJmsSvrPort,bFacType,ConnTime,BlockSize,NeedBlockReply,ReplyTmout,bQcuName);	

		if( 0 == ret ){
			sJmsSvrIp = TransType.byteToString( bJmsSvrIp );
			sJmsSvrPort = TransType.byteToString( bJmsSvrPort );
			String sFacType;
			sFacType = TransType.byteToString( bFacType );
			String qcu;
			qcu = TransType.byteToString( bQcuName );
			// The four tuning values come back as text, and Integer.parseInt throws
			// NumberFormatException if any is not a decimal integer; that exception escapes
			// lookup, which declares Exception.
			int iConnTime = Integer.parseInt(TransType.byteToString( ConnTime ));
			int iBlockSize = Integer.parseInt(TransType.byteToString( BlockSize )); 
			int iNeedBlockReply = Integer.parseInt(TransType.byteToString( NeedBlockReply )); 
			int iReplyTmout = Integer.parseInt(TransType.byteToString( ReplyTmout ));
			ref = new Properties();			
			ref.put( NAMING_TYPE_KEY, String.valueOf(CONNECTIONFACTORY_TYPE) );
			ref.put( JMS_SERVER_IP_KEY, sJmsSvrIp );
			ref.put( JMS_SERVER_PORT_KEY, sJmsSvrPort );
			ref.put( JNDI_NAMING_KEY, naming );
			ref.put( XA_KEY, sFacType);
			ref.put( TLQ_ConnTime_NAME_KEY, new Integer(iConnTime));
			ref.put( TLQ_BlockSize_NAME_KEY, new Integer(iBlockSize));
			ref.put( TLQ_NeedBlockReply_NAME_KEY, new Integer(iNeedBlockReply));
			ref.put( TLQ_ReplyTmout_NAME_KEY, new Integer(iReplyTmout));
			ref.put( QCUNAME_KEY, qcu);
			// The route setting comes from the URL given to the constructor, not from the naming
			// service.
			ref.put(TLQ_ROUTE_NAME_KEY,String.valueOf(tlqUrl.routeway()));
		}
		byte[] bTlqQName = new byte[NAMELEN + 1];
		String sQcuName = null;
		String sTlqQName = null;
		
		for( i = 0; i < bQcuName.length; i++ )
			bQcuName[ i ] = 0;
		for( i = 0; i < bTlqQName.length; i++ )
			bTlqQName[ i ] = 0;
		
		ret = kernel.tlqGetTlqQueue( tlqId, naming, bQcuName, bTlqQName );
		if( 0 == ret )
		{
			sQcuName = TransType.byteToString( bQcuName );
			sTlqQName = TransType.byteToString( bTlqQName);	
			
			// A queue match discards all factory entries; the QCU name read above is not stored,
			// and only the type, the name and the TLQ queue name are kept.
			ref = new Properties();			
			ref.put( NAMING_TYPE_KEY, String.valueOf(QUEUE_TYPE) );	
			ref.put( JNDI_NAMING_KEY, naming);	
			ref.put(TLQ_QUEUE_NAME_KEY, sTlqQName );
			
		}
		// Topic buffers are NAMELEN bytes, one shorter than the factory and queue name buffers,
		// while bQcuName keeps its NAMELEN + 1 size.
		byte[] bTlqTName = new byte[NAMELEN];
		byte[] bPubQ = new byte[NAMELEN];
		byte[] bSubQ = new byte[NAMELEN];	 
		String sTlqTName = null;
		String sPubQ = null;
		String sSubQ = null;
			
		for( i = 0; i < bQcuName.length; i++ )
			bQcuName[ i ] = 0;
		for( i = 0; i < bPubQ.length; i++ )
			bPubQ[ i ] = 0;
		for( i = 0; i < bSubQ.length; i++ )
			bSubQ[ i ] = 0;
		for( i = 0; i < bTlqTName.length; i++ )
			bTlqTName[ i ] = 0;

		ret = kernel.tlqGetTlqTopic( tlqId, naming , bQcuName, bTlqTName, bPubQ, bSubQ);	

		if( 0 == ret )
		{
			sQcuName = TransType.byteToString( bQcuName );
			sTlqTName = TransType.byteToString( bTlqTName );
			sPubQ = TransType.byteToString( bPubQ );
			sSubQ = TransType.byteToString( bSubQ );
			
			ref = new Properties();			
			ref.put( NAMING_TYPE_KEY, String.valueOf( TOPIC_TYPE ) );
			ref.put( JNDI_NAMING_KEY, naming );
			
			// Publish and subscribe queue names are stored only when their conversion gives a
			// non-null string; the topic name is put unconditionally.
			if( null != sPubQ )
				ref.put( TLQ_PUB_QUEUE_NAME_KEY, sPubQ );
			if( null != sSubQ )	
				ref.put( TLQ_SUB_QUEUE_NAME_KEY, sSubQ );
			ref.put( TLQ_TOPIC_NAME_KEY, sTlqTName );
			
		}
		
		return ref;
	}
	
}
