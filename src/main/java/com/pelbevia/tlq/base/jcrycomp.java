/*
 * Binds Java to native compression and encryption routines for in-memory data and for files, each
 * taking a TlqMessage and returning an int.
 */
package com.pelbevia.tlq.base;

public class jcrycomp {
	public native int TCompData(TlqMessage msgHdr);
	public native int TDeCompData(TlqMessage msgHdr);
	public native int TEncryptData(TlqMessage msgHdr);
	public native int TDecryptData(TlqMessage msgHdr);
	public native int TCompFile(TlqMessage msgHdr);
	public native int TDeCompFile(TlqMessage msgHdr);
	public native int TEncryptFile(TlqMessage msgHdr);
	public native int TDecryptFile(TlqMessage msgHdr);
	/**
	 * The native methods belong to instances, so this load runs before any of them can be called,
	 * and a missing tlqcrycomp library throws UnsatisfiedLinkError here.
	 */
	public jcrycomp()
	{		
		System.loadLibrary("tlqcrycomp");
	}
}
