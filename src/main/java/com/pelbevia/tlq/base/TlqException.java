package com.pelbevia.tlq.base;

/**
 * 类TlqException 表示发生了异常情况，如从配置文件中读取配置项的值出错、连接创建不成功、连接句柄为空、队列创建不成功、队列句柄为空、发布消息不成功、获取消息不成功等。
 * 所有异常均要捕捉，并以合适的方式处理(例如，可以对异常情况进行记录，或者终止进程，或使用异常话语提示用户进行重试)。
 * <p>
 * TlqException内的方法getErrorCode()与getErrorCause()均返回构造该异常时使用的消息字符串。
 * getSysErrno()用于获取异常的系统错误号。getTlqErrno()用于获取异常的tlq自有异常号。
 */
public final class TlqException extends Exception{

    /**异常ErrNo */
	private int tlqExpno;
    
    /**异常SysErrNo */
	private int sysExpno;
    
    /**SErrNo Used to record other information, such as file name, the cause of error*/
	private String cause;
	
	/**
	 * Construct throws the cause of the exception
	 * @param msg
	 */
	public TlqException(String msg) {
		// The message is kept in cause, and getErrorCode() and getErrorCause() both return it.
		super(msg);
		cause = msg;
	}
	
	/**
	 * Gets the TLQ exception code
	 * @return Exception code
	 */
	public  int getTlqErrno(){
		// No constructor here sets tlqExpno or sysExpno, so both read 0.
		return tlqExpno;
	}

	/**
	 * Get system exception code
	 * @return Exception code
	 */
	public int getSysErrno() {
		return sysExpno;
	}

	/**
	 * Get the usual error string.
	 * @return Error message
	 */
	public String getErrorCause() {
		return cause;
	}

	/**
	 * @return usual error string.
	 */
	public String getErrorCode() {
		return cause;
	}
	
	/**
	 * Print cause.
	 */
	public String toString() {
		// Example with message "boom": "com.pelbevia.tlq.base.TlqException:
		// boom:syserr:0,tlqerrno:0:boom".
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());

		sb.append(":syserr:");
		sb.append(sysExpno);

		sb.append(",tlqerrno:");
		sb.append(tlqExpno);

		sb.append(":");
		sb.append(cause);

		return sb.toString();

	}
}
