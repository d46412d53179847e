/*
 * Reports a failure in remote administration and can carry two numeric error codes. Only the
 * constructor taking a TlqConfException fills those codes; every other constructor leaves both at
 * 0.
 */
package com.pelbevia.tlq.admin.remote.api;

import com.pelbevia.tlq.admin.conf.TlqConfException;

/** 远程连接异常类 */
public class TLQRemoteException extends Exception {

	private int tlq_errno;
	private int sys_errno;

	/** 无参构造方法 */
    public TLQRemoteException() {
    }

    /**
     * 构造方法
     * @param msg 异常描述信息
     * @param cause 异常源
     */
    public TLQRemoteException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public TLQRemoteException(String msg) {
        super(msg);
    }

    public TLQRemoteException(Throwable cause) {
        super(cause);
    }

    /**
     * Copies the wrapped exception's message and both error numbers but passes no cause, so
     * getCause() returns null for exceptions built here.
     */
    public TLQRemoteException(TlqConfException tlqConfExp) {
        super(tlqConfExp.getMessage());
        this.tlq_errno = tlqConfExp.tlq_errno;
        this.sys_errno = tlqConfExp.sys_errno;
    }

    /**
     * 获取TLQ内部错误号
     * @return TLQ内部错误号
     */
    public int getTlqErrNo() {
        return tlq_errno;
    }

    /**
     * 获取系统错误号
     * @return 系统错误号
     */
    public int getSysErrNo() {
        return sys_errno;
    }

}
