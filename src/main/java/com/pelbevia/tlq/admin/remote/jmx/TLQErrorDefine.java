package com.pelbevia.tlq.admin.remote.jmx;

/**
 * 
 * @desc 管理扩充的错误码
 */
public class TLQErrorDefine extends com.pelbevia.tlq.admin.remote.api.TLQErrorDefine{

	/**JMX服务接口IO异常功能码，jmx错误码之一*/
	public static final int TL_REMOTEAPI_JMX_IO_ERR = 4500;
	
	/**JMX服务实例未找到异常功能码，jmx错误码之一*/
	public static final int TL_REMOTEAPI_JMX_INSTANCE_NOTFOUND = 4501;
	
	/**JMX服务接口反射异常功能码，jmx错误码之一*/
	public static final int TL_REMOTEAPI_JMX_REFLECT_ERR = 4502;
	
	/**JMX服务接口未知异常功能码，jmx错误码之一*/
	public static final int TL_REMOTEAPI_JMX_UNKOWN_ERR = 4503;
	
	/**JMX服务非法格式异常功能码，jmx错误码之一*/
	public static final int TL_REMOTEAPI_JMX_MALFORM_ERR = 4504;
	
	/**JMX服务空指针异常功能码，jmx错误码之一*/
	public static final int TL_REMOTEAPI_JMX_NULLPOINT_ERR = 4505;
	
	/**TLQConnector连接对象不存在异常功能码，jmx错误码之一*/
	public static final int TL_REMOTEAPI_TLQCONN_NOTEXIST_ERR = 4506;
	
	/**JMXConnect连接对象不存在异常功能码，jmx错误码之一*/
	public static final int TL_REMOTEAPI_JMXCONN_NOTEXIST_ERR = 4507;
}
