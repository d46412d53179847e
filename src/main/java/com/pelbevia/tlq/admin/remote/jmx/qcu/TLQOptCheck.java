/*
 * Wraps remote checks behind typed Java methods: listen ports, IP addresses, library files and
 * their functions, plain files, queue existence, spare queue lookups and JNDI name uniqueness.
 * Each method sends the inherited connector plus its own arguments, under a fixed operation name,
 * through the inherited invoke. It then casts the reply to Boolean or String[]. The class adds no
 * fields of its own, so calls can be made in any order once the object is built from a factory.
 * Every method rethrows the API-layer TLQRemoteException as this package's TLQRemoteException, so
 * callers handle a single checked type.
 */
package com.pelbevia.tlq.admin.remote.jmx.qcu;

import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

public class TLQOptCheck extends TLQOptBaseObj {
	/**
	 * 公共资源检查
	 */
	public static final String TYPE_COMMON = "TCHK" ;
	
	public static final String RMT_LISTEN_PORT = "T_PORT" ;//远程QCU监听端口
	public static final String RMT_IP = "T_IP" ;//远程QCU IP
	public static final String RMT_SO_FILE = "T_SO" ; //本地库文件是否存在
	public static final String RMT_SO_FUNC = "T_SO_FUNC" ; //库文件的函数是否存在
	public static final String RMT_FILE = "T_FILE" ; //本地库文件是否存在
	public static final String RMT_PSRMTQ = "T_PSRMTQ" ;//获取发布订阅一个空闲的远程队列，主要用于UI界面远程队列的判断

	public static final String RMT_SNCONNQ = "T_SNDCONQ" ;//获取发送连接消息一个空闲的远程队列，主要用于UI界面远程队列的判断
	public static final String RMT_CLSTERQ = "T_CLSTERQ" ;//获取集群消息一个空闲的远程队列，主要用于UI界面远程队列的判断

	public static final String PREFIX = "Server-spv_common_check:" ; // 前缀
	public static final String RMT_QUE = "T_QUE";
	public static final String RMT_JNDI_NAME = "T_JNDI_NAME";//系统全部JNDI唯一
	
	/**
	 * 创建该configObj对应的操作Obj
	 * @param fac 需传入OptObjFactory实例对象
	 */
	public TLQOptCheck( TLQOptObjFactory fac ) throws TLQParameterException {
		// Hands the factory and the fixed name TLQJMXCheck to the base class. Every method below
		// then relies on the inherited invoke and getTlqConnector.
		super( fac, "TLQJMXCheck" ) ;
	}

	/**
	 * 检查监听端口 远程
	 * @throws TLQRemoteException
	 */
	public boolean checkListenPort( int listenPort ) throws TLQRemoteException {
		try {
			// The port is boxed with Integer.valueOf because invoke takes objects. The reply has
			// to be a non-null Boolean; otherwise the cast or the unboxing throws a runtime
			// exception, which this catch does not wrap.
			return ((Boolean)this.invoke("checkListenPort", getTlqConnector(), Integer.valueOf(listenPort) ) ).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	/**
	 * 检查监听端口 数据监控
	 * @throws TLQRemoteException
	 */
	public boolean checkSpvListenPort( int listenPort ) throws TLQRemoteException {
		try {
			// Same pattern as checkListenPort, but it calls the separate checkSpvListenPort
			// operation. The two kinds of port are therefore checked by different remote
			// operations.
			return ((Boolean)this.invoke("checkSpvListenPort", getTlqConnector(), Integer.valueOf(listenPort) ) ).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	/**
	 * 检查共享库是否存在
	 * @param soFile
	 * @throws TLQRemoteException
	 */
	public boolean checkSoFile( String soFile ) throws TLQRemoteException {
		try {
			// The library file name is forwarded exactly as given, with no local check for null or
			// empty text. The true or false answer comes entirely from the remote reply.
			return ((Boolean)this.invoke("checkSoFile", getTlqConnector(), soFile )).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	/**
	 * 检查库文件的函数是否存在
	 * @param fileName
	 * @param functionName
	 * @param qcuName
	 * @throws TLQRemoteException
	 */
	public boolean checkSoFunction( String fileName , String functionName , String qcuName ) throws TLQRemoteException {
		try {
			// The objects and signatures arrays are parallel: entry i of signatures is the class
			// name of entry i of objects (connector, then fileName, functionName and qcuName).
			// Adding or reordering a parameter means changing both arrays together in the same
			// order.
			Object[] objects = new Object[]{ getTlqConnector() , fileName , functionName , qcuName };
			String[] signatures = new String[]{
					TLQConnector.class.getName(),
					String.class.getName(),
					 String.class.getName(),
					  String.class.getName() };
			return ((Boolean)this.invoke("checkSoFunction", objects , signatures )) .booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	/**
	 * 检查IP地址合法性
	 * @param ip
	 * @throws TLQRemoteException
	 */
	public boolean checkIP( String ip ) throws TLQRemoteException {
		try {
			// The address is not parsed on this side. Whether it counts as valid is decided solely
			// by the Boolean the remote operation returns.
			return ((Boolean)this.invoke("checkIP", getTlqConnector(), ip )).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	/**
	 * 校验共享库文件是否存在
	 * @param fileName
	 * @throws TLQRemoteException
	 */
	public boolean checkFile( String fileName ) throws TLQRemoteException {
		try {
			// This calls the checkFile operation, which is distinct from checkSoFile above, even
			// though both take a single file name.
			return ((Boolean)this.invoke("checkFile", getTlqConnector(), fileName )).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}

	/**
	 * 检查本地队列是否存在
	 * @param qcuName
	 * @param queName
	 * @throws TLQRemoteException
	 */
	public boolean isExistQue( String qcuName , String queName ) throws TLQRemoteException {
		try {
			// Uses the explicit signature form, as checkSoFunction does. The three entries, in
			// order, are the connector, qcuName and queName, and must line up with the three class
			// names below.
			Object[] objects = new Object[]{ getTlqConnector() , qcuName , queName };
			String[] signatures = new String[]{
					TLQConnector.class.getName(),
					String.class.getName(),
					 String.class.getName()};
			
			return ((Boolean)invoke("isExistQue", objects, signatures)).booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
	}
	
	/**
	 * 获取发布订阅一个空闲的远程队列，主要用于UI界面远程队列的判断
	 * @param objectName
	 * @throws TLQRemoteException
	 */
	public String[] getPubSubFreeRmtQ( String objectName ) throws TLQParameterException,TLQRemoteException {
		String[] rmtQue = null ;
		try {
			// rmtQue is only ever assigned from this reply. The method therefore returns whatever
			// array the remote side sent, without checking its length or contents.
			rmtQue = (String[])this.invoke("getPubSubFreeRmtQ", getTlqConnector(), objectName );
		} catch( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
		return rmtQue ;
	}
	
	/**
	 * 获取发送连接消息一个空闲的远程队列，主要用于UI界面远程队列的判断
	 * @param objectName
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public String[] getSndConnFreeSndQ( String objectName ) throws TLQParameterException,TLQRemoteException {
		String[] sndQue = null ;
		try {
			// Same shape as getPubSubFreeRmtQ, but it calls the getSndConnFreeSndQ operation. The
			// String[] reply is returned unchanged.
			sndQue = (String[])this.invoke("getSndConnFreeSndQ", getTlqConnector(), objectName );
		} catch( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
		return sndQue ;
	}
	
	public String[] getClusterDestFreeQ( String QCUName, String clusterDest) throws TLQParameterException, TLQRemoteException  {
		String[] sndQue = null ;
		try {
			// Sends QCUName and clusterDest after the connector, with a matching three-entry
			// signature array. The String[] reply is passed back as received.
			Object[] objects = new Object[]{ getTlqConnector() , QCUName , clusterDest };
			String[] signatures = new String[]{
					TLQConnector.class.getName(),
					String.class.getName(),
					 String.class.getName()};
			sndQue = (String[])this.invoke("getClusterDestFreeQ", objects, signatures);
		} catch( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}
		return sndQue ;
	}

    /**
     * JNDI名称查重校验
     */
	public boolean jndiNameCheck(String Name)throws TLQRemoteException {
		try {
			// The name is sent as given. The caller reads the unboxed Boolean, so the remote reply
			// must be a non-null Boolean.
			return ((Boolean)this.invoke("jndiNameCheck", getTlqConnector(), Name )) .booleanValue();
		} catch ( com.pelbevia.tlq.admin.remote.api.TLQRemoteException e ) {
			throw new TLQRemoteException( e ) ;
		}

	}
}
