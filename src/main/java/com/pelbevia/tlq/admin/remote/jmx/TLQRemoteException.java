/*
 * Carries a message with a TLQ error number and a system error number, each 0 unless a constructor
 * sets them; failures in this package are reported this way, such as 4601 for a failed reconnect.
 */
package com.pelbevia.tlq.admin.remote.jmx;

import com.pelbevia.tlq.admin.conf.TlqConfException;

public class TLQRemoteException extends com.pelbevia.tlq.admin.remote.api.TLQRemoteException
{
	private Integer jtlq_errno = 0 ; //默认，0

	private Integer jsys_errno = 0 ; //默认，0

	/**
	 * construction function
	 *
	 * @param message 错误信息
	 * @param tlqErrNo TLQ错误码
	 * @param sysErrNo 系统错误码
	 */
	public TLQRemoteException(String message, Integer tlqErrNo, Integer sysErrNo) {
		super(message);
		this.jtlq_errno = tlqErrNo;
		this.jsys_errno = sysErrNo;
	}

	public TLQRemoteException(com.pelbevia.tlq.admin.remote.api.TLQRemoteException tlqRemoteExp) {
		super(tlqRemoteExp.getMessage(), tlqRemoteExp);
		this.jtlq_errno = tlqRemoteExp.getTlqErrNo();
		this.jsys_errno = tlqRemoteExp.getSysErrNo();
	}

	public TLQRemoteException(TLQRemoteException tlqRemoteExp) {
		super(tlqRemoteExp.getMessage(), tlqRemoteExp);
		this.jtlq_errno = tlqRemoteExp.getTlqErrNo();
		this.jsys_errno = tlqRemoteExp.getSysErrNo();
	}

	public TLQRemoteException(Throwable cause) {
		super(cause);
	}

	public TLQRemoteException(TlqConfException tlqConfExp) {
		super(tlqConfExp);
	}

	/**
	 * With int literals, as in new TLQRemoteException(msg, 4507, 0), Java picks this overload over
	 * the Integer one because it needs no boxing.
	 */
	public TLQRemoteException(String errMessage, int tlq_errno, int sys_errno) {
		super(errMessage);
		this.jtlq_errno = tlq_errno;
		this.jsys_errno = sys_errno;

	}

	/**
	 * Unboxes the stored Integer, so a null tlqErrNo passed to the Integer constructor makes this
	 * throw NullPointerException.
	 */
	public int getTlqErrNo() {
		return this.jtlq_errno;
	}
	
	public int getSysErrNo() {
		return this.jsys_errno;
	}

}
