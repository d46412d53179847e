/*
 * Converts message properties between a java.util.Properties table and a flat binary block.
 * getByte writes a 16-byte header followed by one record per property. The header holds a 4-byte
 * prefix marker, the buffer's length, the body length and the entry count. getProperties checks
 * the same prefix, skips the header and reads records until the given length is used up. Each
 * record is a 4-byte big-endian name length, the name bytes, a one-byte type tag, a 4-byte value
 * length and the value. The value is stored as its text, except byte values, which are stored as a
 * single raw byte. parseInt and parseInteger are the big-endian int codec both directions share.
 */
package com.pelbevia.tlq.base;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

class KnlMessageProperties
{
	//字符型长度
	private static final int CHARLENGTH = 1;

	/**
	   * 功能：从消息的二进制数据中反解析出消息属性
	   * 参数：propertiesData - 消息属性的二进制数据
	   * 参数：len - 消息属性数据的二进制长度
	   */
	public static Properties getProperties(byte[] propertiesData,int len)
	{
		// Every exit returns this table, never null, so an absent, too short or unmarked block
		// yields an empty result.
		Properties properties = new Properties();
		byte[] prefix = new byte[4];
		int pos = 0;

		//不存在消息属性，直接返回
		if(null == propertiesData || propertiesData.length < 27)
		{
			return properties;
		}
		
		// Only the four marker bytes of the header are checked; the length and count fields at
		// offsets 4 to 15 are not read, and decoding is bounded by len and the array size alone.
		System.arraycopy(propertiesData, 0, prefix, 0, 4);
		
		if (parseInteger(prefix) != TlqMessage.PROPERTIES_PREFIX_INT)
		{
			return properties;
		}
		else
			//跳过16字节的属性头部
			pos = 16;
		
		
		do
		{
			try
			{
				// Each pass decodes one record; a header field that would run past the array ends
				// decoding and keeps the properties read so far.
				if (pos < 0 || pos > propertiesData.length - 4)
				{
					break;
				}
				byte[] lengthByte = new byte[4];
				System.arraycopy(propertiesData, pos, lengthByte, 0, 4);
				int length = parseInteger(lengthByte);
				pos += 4;
				
				//属性名、类型及属性值长度须在数据范围内
				if (length < 0 || length > propertiesData.length - pos - 5)
				{
					break;
				}
				// The name must leave room for the one-byte tag and the four-byte value length:
				// with a 40-byte array and pos 20, a name of up to 15 bytes passes, since 15 + 1 +
				// 4 = 20.
				byte[] nameByte = new byte[length];
				System.arraycopy(propertiesData, pos, nameByte, 0, length);
				String name = new String(nameByte);
				pos += length;
				
				byte type = propertiesData[pos++];
				byte[] valueByteLength = new byte[4];
				
				System.arraycopy(propertiesData, pos, valueByteLength, 0, 4);
				int valueLength = parseInteger(valueByteLength);
				pos += 4;

				// For 'C' the stored length is ignored and exactly one byte is taken, which
				// matches getByte writing the text length but only one raw byte.
				int dataLength = (type != 'C') ? valueLength : 1;
				if (valueLength < 0 || dataLength > propertiesData.length - pos)
				{
					break;
				}
				byte[] valueByte = new byte[dataLength];
				/* 字节类型的属性值只占一个字节 */
				if (type !='C')
				{
					System.arraycopy(propertiesData, pos, valueByte, 0, valueLength);
					pos += valueLength;
				}
				else
				{
					System.arraycopy(propertiesData, pos, valueByte, 0, 1);
					pos += 1;
				}
				
				// Numeric tags are parsed from the value's text in the default charset. A
				// malformed number throws inside the try after the record's bytes are already
				// consumed, so the loop continues with the next record. 'L' and 'l' both give a
				// Long, and unknown tags are skipped.
				String value = new String(valueByte);
				switch (type)
				{
					case('S')  :properties.put(name, new String(value)); break;
					case('I')  :properties.put(name, new Integer(value)); break;
					case('D')  :properties.put(name, new Double(value)); break;
					case('F')  :properties.put(name, new Float(value)); break;
					case('C')  :properties.put(name, new Byte(valueByte[0])); break;
					case('s')  :properties.put(name, new Short(value)); break;
					case('L')  :properties.put(name, new Long(value)); break;
					case('l')  :properties.put(name, new Long(value)); break;
					default    :break;
				}
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}while(pos + 1 < len);


		return properties;
	}

	/**
	    * 功能：将Java客户端的消息属性置入消息的二进制数据中
	    * 参数：props - Java类型的消息属性对象
	    * 参数：knlByte - 消息属性的二进制数据
	    */
	public static int getByte(Properties props,byte[] knlByte)
	{
		// knlByte must hold the header, all records and the trailing zero. Nothing checks its
		// size, so a short buffer ends in ArrayIndexOutOfBoundsException partway through.
		int pos = 0;
		
		System.arraycopy(TlqMessage.PROPERTIES_PREFIX_BYTES, 0, knlByte, 0, 4); 
		// Offset 4 receives the whole buffer's length; offsets 8 and 12 are filled at the end,
		// once the body length and count are known.
		System.arraycopy(parseInt(knlByte.length), 0, knlByte, 4, 4); 

		pos += 4 * 4;

		// Keys are cast to String, so a non-String key throws ClassCastException; names and value
		// text use the platform default charset, as getProperties does.
		Set  keys = props.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext())
		{
			String key = (String)it.next();
			byte[] keyByte = key.getBytes();
			int keyLen = keyByte.length;

			Object value = props.get(key);
			byte[] valueByte = value.toString().getBytes();
			int valueLen = valueByte.length;

			// Each branch writes one record whose tag decides how getProperties rebuilds the
			// value; a value of any other type matches no branch and writes nothing.
			if(value instanceof String)
			{
				System.arraycopy(parseInt(keyLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(keyByte, 0, knlByte, pos, keyLen); 
				pos += keyLen;
				knlByte[pos] = 'S';
				pos += 1;
				System.arraycopy(parseInt(valueLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(valueByte, 0, knlByte, pos, valueLen); 
				pos += valueLen;
			}
			else if(value instanceof Integer)
			{
				System.arraycopy(parseInt(keyLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(keyByte, 0, knlByte, pos, keyLen); 
				pos += keyLen;
				knlByte[pos] = 'I';
				pos += 1;
				System.arraycopy(parseInt(valueLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(valueByte, 0, knlByte, pos, valueLen); 
				pos += valueLen;
			}
			else if(value instanceof Boolean)
			{
				// Booleans carry the string tag, so they are read back as the String "true" or
				// "false".
				System.arraycopy(parseInt(keyLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(keyByte, 0, knlByte, pos, keyLen); 
				pos += keyLen;
				knlByte[pos] = 'S';
				pos += 1;
				System.arraycopy(parseInt(valueLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(valueByte, 0, knlByte, pos, valueLen); 
				pos += valueLen;
			}
			else if(value instanceof Byte)
			{
				System.arraycopy(parseInt(keyLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(keyByte, 0, knlByte, pos, keyLen); 
				pos += keyLen;
				knlByte[pos] = 'C';
				pos += 1;
				// The length field holds the byte's text length (3 for 127) while only the raw
				// byte follows it.
				System.arraycopy(parseInt(valueLen), 0, knlByte, pos, 4); 
				pos += 4;
				byte valueByte1 = ((Byte)value).byteValue();
				byte[] value1 = new byte[1];
				value1[0]=valueByte1;
				valueLen = value1.length;;
				System.arraycopy(value1, 0, knlByte, pos, valueLen);
				pos += valueLen;
			}
			else if(value instanceof Short)
			{
				System.arraycopy(parseInt(keyLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(keyByte, 0, knlByte, pos, keyLen); 
				pos += keyLen;
				knlByte[pos] = 's';
				pos += 1;
				System.arraycopy(parseInt(valueLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(valueByte, 0, knlByte, pos, valueLen); 
				pos += valueLen;
			}
			else if(value instanceof Long)
			{
				System.arraycopy(parseInt(keyLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(keyByte, 0, knlByte, pos, keyLen); 
				pos += keyLen;
				knlByte[pos] = 'L';
				pos += 1;
				System.arraycopy(parseInt(valueLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(valueByte, 0, knlByte, pos, valueLen); 
				pos += valueLen;
			}
			else if(value instanceof Float)
			{
				System.arraycopy(parseInt(keyLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(keyByte, 0, knlByte, pos, keyLen); 
				pos += keyLen;
				knlByte[pos] = 'F';
				pos += 1;
				System.arraycopy(parseInt(valueLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(valueByte, 0, knlByte, pos, valueLen); 
				pos += valueLen;
			}
			else if(value instanceof Double)
			{
				System.arraycopy(parseInt(keyLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(keyByte, 0, knlByte, pos, keyLen); 
				pos += keyLen;
				knlByte[pos] = 'D';
				pos += 1;
				System.arraycopy(parseInt(valueLen), 0, knlByte, pos, 4); 
				pos += 4;
				System.arraycopy(valueByte, 0, knlByte, pos, valueLen); 
				pos += valueLen;
			}

		}
		// The zero byte closes the body but is counted neither in the body length nor in the
		// returned pos.
		knlByte[pos] = 0;
		//总长度
		System.arraycopy(parseInt(pos-16), 0, knlByte, 8, 4);
		//属性个数
		
		System.arraycopy(parseInt(props.size()), 0, knlByte, 12, 4);

		// Returns the bytes used, header included and terminator excluded: one String property
		// "ab"="x" gives 16 + 4 + 2 + 1 + 4 + 1 = 28.
		return pos;
	}
	
	/**
	 * Big-endian, high byte first: 300 becomes {0, 0, 1, 44}, and negative values keep their
	 * two's-complement bits.
	 */
	public static byte[] parseInt(int i) {
		byte[] b = new byte[4];
		b[0] = (byte) (i >> 24 & 0xff);

		b[1] = (byte) (i >> 16 & 0xff);
 
		b[2] = (byte) (i >> 8 & 0xff);
 
		b[3] = (byte) (i & 0xff);
 
		return b;
    }
	
	/**
	 * byte数组转成int
	 * @param b
	 * @return int
	 */
	public static int parseInteger(byte[] b)
	{
	     // Only exactly four bytes are accepted; any other length throws IllegalArgumentException.
	     if (b.length != 4)
	     {
	    	 throw new IllegalArgumentException();
	     }
	     // Each byte is masked with 0xff before shifting, so 0xFF adds 255 instead of
	     // sign-extending to -1; {0, 0, 1, 44} gives back 300.
	     return (b[0] & 0xff)<<24 | (b[1] & 0xff) <<16 | (b[2] & 0xff)<<8 | (b[3] & 0xff);
	}
	
}
