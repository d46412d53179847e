/*
 * Converts between a Java int and a four-byte array, most significant byte first, by shifting and
 * masking with 0xff. byteToInt reverses intToByte and rejects arrays whose length is not INT_SIZE.
 */
package com.pelbevia.tlq.admin.dynamic;

import com.pelbevia.tlq.admin.conf.TlqConfException;

public class JavaCTransInType {
	
	// 整数到字节到转化（高位在前）
	public byte[] intToByte(int num){
		byte[] b = new byte[ConstDefine.INT_SIZE];
		int p=0;
		p=num>>24;p=p&0xff;
		b[0]=new Integer(p).byteValue();
		p=num>>16;p=p&0xff;
		b[1]=new Integer(p).byteValue();
		p=num>>8;p=p&0xff;
		b[2]=new Integer(p).byteValue();
		p=num&0xff;
		b[3]=new Integer(p).byteValue();
		return b;
	}
	
	// 字节到整数到转化（高位在前）
	public int byteToInt(byte[] b) throws TlqConfException{
		int num = 0;
		int[] p = new int[ConstDefine.INT_SIZE];
		if(b.length!=ConstDefine.INT_SIZE)
			throw new TlqConfException("byte length!="+ConstDefine.INT_SIZE+" ");
		
		p[0] = new Byte(b[0]).intValue();
		// The masks strip the sign extension Byte.intValue adds, so {0x00,0x00,0x01,0xFF} gives
		// 256 + 255 = 511 rather than a negative value.
		p[0]=p[0]<<24;p[0]=p[0]&0xff000000;
		p[1] = new Byte(b[1]).intValue();
		p[1]=p[1]<<16;p[1]=p[1]&0x00ff0000;		
		p[2] = new Byte(b[2]).intValue();
		p[2]=p[2]<<8;p[2]=p[2]&0x0000ff00;			
		p[3] = new Byte(b[3]).intValue();
		p[3]=p[3]&0x000000ff;	
		num = p[0]|p[1]|p[2]|p[3];
		return num;
	}
	
}
