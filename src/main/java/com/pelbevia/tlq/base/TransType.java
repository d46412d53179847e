/*
 * Decodes bytes with the platform charset and trims, which strips trailing zero bytes.
 */
package com.pelbevia.tlq.base;

public class TransType
{
	public synchronized static String byteToString(byte[] bArr){
		String str = new String( bArr );
		return str.trim();
	}
}
