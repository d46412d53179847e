package com.pelbevia.tlq.admin.remote.api;

/** TLQAdmin错误码定义类
 *  
 * TLQAdmin错误码的常量定义。
 */

public class TLQErrorDefine {

	/** 参数错误(4000) */
	public static final int TL_REMOTEAPI_INVALID_PARA = 4000;
	
	/** 接收数据超时，请重新连接(4001) */
	public static final int TL_REMOTEAPI_SOCKET_READTIMEOUT = 4001;
	
	/** 打开系统资源错误(4002) */
	public static final int TL_REMOTEAPI_OPEN_SYS_ERROR = 4002;
	
	/** 端口冲突(4003) */
	public static final int TL_REMOTEAPI_PORT_DUP = 4003;
	
	/** 端口被占用(4004) */
	public static final int TL_REMOTEAPI_PORT_OCCUPY = 4004;
	
	/** 不合法的IP(4005) */
	public static final int TL_REMOTEAPI_INVALID_IP = 4005;
	
	/** 找不到SO文件(4006) */
	public static final int TL_REMOTEAPI_SO_FILE_NOTFOUND = 4006;
	
	/** 找不到SO文件中的函数(4007) */
	public static final int TL_REMOTEAPI_SO_FUNCTION_NOTFOUND = 4007;
	
	/** 文件读写被拒绝(4008) */
	public static final int TL_REMOTEAPI_FILE_READWRITE_DENY = 4008;
	
	/** 对应的文件不存在(4009) */
	public static final int TL_REMOTEAPI_FILE_NOTFOUND = 4009;
	
	/** 申请内存空间错误(4010) */
	public static final int TL_REMOTEAPI_MALLOC_ERR = 4010;
	
	/** 不存在此对象(4011) */
	public static final int TL_REMOTEAPI_OBJ_NOEXIST = 4011;
	
	/** 名字已存在(4012) */
	public static final int TL_REMOTEAPI_NAME_EXIST = 4012;
	
	/** 解析错误(4013) */
	public static final int TL_REMOTEAPI_PARSE = 4013;
	
	/** 无此操作接口(4014) */
	public static final int TL_REMOTEAPI_NO_INTERFACE = 4014;
	
	/** 中间件已停止运行,禁止操作(4015) */
	public static final int TL_REMOTEAPI_STOPPED_FORBIDOPT = 4015;
	
	/** 中间件正在停止运行,禁止操作(4016) */
	public static final int TL_REMOTEAPI_STOPPING_FORBIDOPT = 4016;
	
	/** 中间件正在启动运行,禁止操作(4015) */
	public static final int TL_REMOTEAPI_STARTING_FORBIDOPT = 4015;	
	
	
	//客户端返回错误	
	
	/** 远程交换异常，连接已关闭(4600) */
	public static final int TL_JAVAAPI_SOCK_LINKCLOSE = 4600;
	

           /** TlqJmx客户端连接已断开(4601) */
        public static final int TL_JMXAPI_SOCK_LINKCLOSE = 4601;

}
