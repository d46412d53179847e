/*
 * Checked exception carrying a message and optional cause, plus TLQ and system error numbers and
 * an operation category that only the TlqConfException constructor fills and the getters read
 * back.
 */
package com.pelbevia.tlq.admin.common;

import com.pelbevia.tlq.admin.conf.TlqConfException;

/**
 * 异常类，可携带TLQ配置异常的错误码
 */
public class TLQWebConstException extends Exception
{
    private int tlq_errno;
    private int sys_errno;
    private int opCat;

    public TLQWebConstException()
    {
    }

    public TLQWebConstException(String errMsg, Throwable cause)
    {
        super(errMsg, cause);
    }

    public TLQWebConstException(String errMsg)
    {
        super(errMsg);
    }

    public TLQWebConstException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Copies only the message and both error numbers, and does not set tlqConfExp as the cause. A
     * null tlqConfExp throws NullPointerException.
     */
    public TLQWebConstException(TlqConfException tlqConfExp ,int opCat)
    {
        super(tlqConfExp.getMessage());
        this.tlq_errno=tlqConfExp.tlq_errno;
        this.sys_errno=tlqConfExp.sys_errno;
        this.opCat=opCat;
    }


    public int getTlqErrNo()
    {
        return this.tlq_errno;
    }


    public int getSysErrNo()
    {
        return this.sys_errno;
    }

    public int getOpCat()
    {
        return opCat;
    }

}
