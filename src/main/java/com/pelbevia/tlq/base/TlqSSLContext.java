/*
 * Plain holder for SSL/TLS settings, defaulting to flag 0, protocol SSL_V3 (0) and all strings
 * null.
 */
package com.pelbevia.tlq.base;

public class TlqSSLContext {
	
	public static final int SSL_V3    =0x0000;
	public static final int TLS_V1    =0x0001;
	
	public int         SSLFlag;
	public int         SSLProtocolVersion;
	public String      SSLCipher;
	public String      SSLCertFileName;
	public String      SSLCAFileName;
	public String      SSLCertPwd;
	public String      Reserve;
	
	public TlqSSLContext() {
		super();
		SSLFlag = 0;
		SSLProtocolVersion = 0x0000;
		SSLCipher = null;
		SSLCertFileName = null;
		SSLCAFileName = null;
		SSLCertPwd = null;		
		Reserve = null;
	}
}
