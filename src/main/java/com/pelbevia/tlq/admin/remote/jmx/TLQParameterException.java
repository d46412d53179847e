package com.pelbevia.tlq.admin.remote.jmx;

/**
 * 
 * TLQParameterException is thrown when invalid argument values are provided, or 
 * when a required object is missing in an admin object.
 */
public class TLQParameterException extends com.pelbevia.tlq.admin.remote.api.TLQParameterException
{
	/**
	 * Both codes stay 0 unless the three-argument or copying constructor sets them.
	 */
	private Integer tlqError = 0; //默认，0

	private Integer sysError = 0; //默认，0

    /**
     * Creates a TlqParameterException instance.
     */
    public TLQParameterException() 
    {
    	super();
    }

    /**
     * Creates a TlqParameterException instance.
     *
     * @param message  error info
     * @param cause  exception
     */
	public TLQParameterException(String message, Throwable cause) {
		super(message, cause);
	}

    /**
     * Creates a TlqParameterException instance.
     *
     * @param message  error info
     */
	public TLQParameterException(String message) {
		super(message);
	}

    /**
     * Creates a TlqParameterException instance with an errMessage, tlqErrNo, sysErrNo.
     *
     * @param message 错误信息
     * @param tlqErrNo TLQ错误码
     * @param sysErrNo 系统错误码
     */
    public TLQParameterException(String message, Integer tlqErrNo, Integer sysErrNo)
    {
    	super(message, tlqErrNo, sysErrNo);
    	this.tlqError = tlqErrNo;
    	this.sysError = sysErrNo;
    	
    }
	
    /**
     * Creates a TlqParameterException instance.
     *
     * @param cause exception
     */
	public TLQParameterException(Throwable cause) {
		super(cause);
	}

	/**
	 * Keeps the original as the cause and copies its two codes.
	 */
	public TLQParameterException(com.pelbevia.tlq.admin.remote.api.TLQParameterException tlqParaExp) {
		super(tlqParaExp.getMessage(), tlqParaExp);
    	this.tlqError = tlqParaExp.gettlqError();
    	this.sysError = tlqParaExp.getsysError();
	}
	
    /**
     * Unboxes the field, so a null tlqErrNo given to the three-argument constructor makes this
     * throw NullPointerException.
     */
    public int gettlqError()
    {
        return tlqError;
    }
    public int getsysError()
    {
        return sysError;
    }

}
