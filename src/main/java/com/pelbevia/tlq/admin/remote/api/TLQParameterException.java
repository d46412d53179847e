package com.pelbevia.tlq.admin.remote.api;

/** 参数异常类 */
public class TLQParameterException extends Exception {

	/**
	 * Both numbers are 0 unless set by the three-argument constructor or the setters. Wrapping a
	 * cause leaves them at 0.
	 */
	private int tlqError =0;
	private int sysError =0;
    /**
     * Creates a new TLQParameterException with null as its error detail message.
     */
    public TLQParameterException() {
    	// Each constructor sets both numbers explicitly, the same as the field initialisers.
    	tlqError =0;
    	sysError =0;
    }

    /**
     * Constructs an TLQException with the specified detail message and cause.
     * @param message	the detail message
     * @param cause		the cause
     */
    public TLQParameterException(String message, Throwable cause) {
        super(message, cause);
        tlqError =0;
        sysError =0;
    }


    /**
     * Constructs an TLQException with the specified detail message.
     * @param message	the detail message
     */
    public TLQParameterException(String message) {
        super(message);
        tlqError =0;
    	sysError =0;
    }
    /**
     * 
     * Constructs an TLQException with the specified detail message
     * @param message 异常描述信息
     * @param tlqErrNo TLQ内部错误
     * @param sysErrNo 异常模块内部错误
     */
    public TLQParameterException(String message,int tlqErrNo,int sysErrNo) {
        // The only constructor that carries error numbers; it sets no cause.
        super(message);
        tlqError =tlqErrNo;
    	sysError =sysErrNo;
    }

    /**
     * Constructs an TLQException with the cause.
     * @param cause		the cause
     */
    public TLQParameterException(Throwable cause) {
        super(cause);
        tlqError =0;
        sysError =0;
    }
    /**
     * 获取TLQ内部错误号
     * @return TLQ内部错误号
     */
    public int gettlqError(){
    	return tlqError;
    }
    /**
     * 获取异常模块内部错误
     * @return 异常模块内部错误
     */
    public int getsysError(){
    	return sysError;
    }
    /**
     * 设置TLQ内部错误号
     * @param tlqError TLQ内部错误号
     */
    public void settlqError(int tlqError){
    	this.tlqError=tlqError;
    }
    /**
     * 设置异常模块内部错误号
     * @param sysError 异常模块内部错误号
     */
    
    public void setsysError(int sysError){
    	this.sysError=sysError;
    }
}
