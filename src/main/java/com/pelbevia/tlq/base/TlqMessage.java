package com.pelbevia.tlq.base;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * <p>
 * A java instance of the message to be operated.
 * </p>
 * <p>
 * Class TlqMessage is used to put, get and eliminate messages as well as to expose nearly all of the attributes of messages, including the message type and message descriptor. The message data that the application puts and gets is stored in a data buffer (byte []).
 * > Note: Messages and the number of calls can not exceed the queue manager maximum number of messages, can not be less than zero.
 * </p>
 *
 */
public class TlqMessage
{
    public static final int TLQPER_Y = 1;
    public static final int TLQPER_N = 0;
    public static final int TLQPER_AS_QUEDEF = -1;
    /**
     * TLQPRI_NORMAL and TLQPRI_MID are both 4.
     */
    public static final int TLQPRI_NORMAL = 4;
    public static final int TLQPRI_LOW = 0;
    public static final int TLQPRI_MID = 4;
    public static final int TLQPRI_HIGH = 9;
    public static final int TLQORIGIN_AP     = 0;
    public static final int TLQORIGIN_JMS    = 1;
    public static final int TLQORIGIN_THINCLI = 2;

    /**********Message operation flag*********/
    /**The flag of message needed to compress*/
    public static final int TLQOPER_COMPRESS = 1;
    /**The flag of exit operation requires the message offset term*/
    public static final int TLQOPER_EXIT = 2;
    /******************************************/

    public static final int BUF_MSG = 0;
    public static final int FILE_MSG = 1;
    public static final int EVENT_MSG = 2;
    public static final int TRIGGER_MSG = 3;

    // group message
    private static final int TLQGROUP_NOTIN = 0;
    private static final int TLQGROUP_IN = 1;
    private static final int TLQGROUP_LAST = 2;

    public static final int TLQVER_0 = 0;
    public static final int TLQVER_7 = 7;

    /**
     * The key if have encrypted the message.
     */
    public static final String JMS_TLQ_Encrypted = "JMS_TLQ_Encrypted";

    /**
     * The key if have compressed the message.
     */
    public static final String JMS_TLQ_Compressed = "JMS_TLQ_Compressed";

    /**
     * Version no of message.
     */
    public char VerNo = TLQVER_7;

    /**
     * Type of the communication message.
     */
    public char MsgType = BUF_MSG;

    /**
     * Context type for users to define.
     */
    private byte[] UsrContext = new byte[65];

    /**
     * Operation
     * To be carried on the message. When operating, allow more than one TRUE, shippable.
     */
    public char MsgOperateType;

    /**
     * File size, file type.
     */
    public String FileSize = "0";

    /**
     * Reserved.
     */
    public String Reserve = "";

    /**
     * The start position of member, ready to send.
     */
    public short OffSet = 0;

    /**
     * MsgId.
     */
    public byte[] MsgId = null;

    /**
     * CorrMsgId.
     */
    public byte[] CorrMsgId = null;

    /**
     * Length of message data.
     */
    public int MsgSize = 0;

    /**
     * Characteristic message type: 0 is to not resume, 1 to restore.
     */
    public char Persistence = TLQPER_Y;

    /**
     * Valid time (unit second); if the Expiry = -1, which means it to match the default queue message effectiveness attribute queue.
     */
    public int Expiry = -1;

    /**
     * Message level: 0-9, more big more high, general default is 4.
     */
    public char Priority = TLQPRI_NORMAL;

    /**
     * Information of exception processing.
     */
    public byte[] MsgOperateInfo;

    /**
     * Rollback times.
     */
    public int RollbackCount = 0;

    /**
     * Source node.
     */
    public String SrcNode = "";

    /**
     * GMT date and time is put in queue (in seconds).
     * This parameter is to return parameters when getting the message to the client, regardless
     * of the client is set.
     */
    public int PutDateTime = 0;

    /**
     * Destinaion QName.
     */
    public String DestQName;

    /**
     * Group id.
     */
    private String GroupID = "";

    private int GroupSeq = 0;

    private char GroupStatus = TLQGROUP_NOTIN;

    /**
     * Marked as the current message is from the JTL application interface, otherwise, from other interfaces.
     */
    public char MsgOrigin = TLQORIGIN_AP;

    /**
     * Original message length.
     */
    public int OrgMsgLen = 0;

    /**
     * Event generation time.
     */
    public int EvTime = 0;

    /**
     * Event type.
     */
    public int EvStyle = 0;

    /**
     * Custom property length.
     */
    protected int UserPropertyLen = 0;

    /**
     * Number of custom properties.
     */
    protected int UserPropertyNum = 0;

    /**
    * The custom attribute storage.
    */
    private Properties properties;

    /**
     * Serialized form of properties. It is rebuilt by parsePropertiesByte() and becomes null when
     * there are no properties.
     */
    private byte[] propStr;

    /**
     * Complete message body. Without TlqQCU.get() method, the message body data is not set.
     */
    private byte[] data;

    /**
     * After the publishing topic, the message delivery flag.
     * Queue for the subscription topic after the message: N, normal; Y, to eliminate after delivery.
     */
    public char SubFlag = TLQPER_N;

    // / mark for queue, default is "\0",choice is 'Y'
    public char RenamedFlag = '\0';

    // / encrypt and compress mark for message data.
    public byte[] CryptCompFlag = new byte[2];

    /**Transaction cancel flag.*/
    public char TransCancleflag = '\0';

    // /add for encrypt and compress data,
    // /fisrt char of CryptCompFlag is used
    // /0-can't be encrypted and compressed,
    // /1-ecnrypt,
    // /2-compress,
    // /3-ecnrypt and compress,
    // /4-compress and ecnrypt
    public static int TLQDECRYPTDECOMP = 0;
    public static int TLQENCRYPT = 1;
    public static int TLQCOMP = 2;
    public static int TLQENCRYPTCOMP = 3;
    public static int TLQCOMPENCRYPT = 4;

    // //////////////////////////////////////////////////////////////////////////

    /**
     * Default constructor. Initializes an empty message.
     */
    public TlqMessage()
    {
        properties = new Properties();
    }

    /**
     * Sets user context
     *
     * @param b The user context to be set.
     * @throws IllegalArgumentException
     */
    public void setUsrContext(byte[] b) throws IllegalArgumentException
    {
        // UsrContext holds 65 bytes: up to 64 data bytes plus the zero terminator written at index
        // b.length. A null b throws NullPointerException.
        if (b.length > 64)
        {
            throw new IllegalArgumentException("size of UsrContext <=64 ");
        }
        // Bytes past the new terminator, left over from a longer earlier value, stay in the array,
        // but getUsrContext() stops at the first zero.
        System.arraycopy(b, 0, UsrContext, 0, b.length);
        UsrContext[b.length] = 0;
    }

    /**
     * Returns user context
     */
    public byte[] getUsrContext()
    {
        int i = 0;
        // Returns the bytes before the first zero, so a context containing a zero is cut there.
        // Example: setting {1,0,2} reads back as {1}.
        for (i = 0; i < UsrContext.length && UsrContext[i] != 0; i++)
            ;
        byte[] b = new byte[i];
        System.arraycopy(UsrContext, 0, b, 0, i);
        return b;
    }

    /**
     * Sets a user-defined Int property.
     * @param propName Attribute name.
     * @param value Property value.
     */
    public void setIntProperty(String propName, int value)
    {
        // The typed setters store boxed values in the Properties map. A later set under the same
        // key replaces the value whatever its type.
        properties.put(propName, new Integer(value));
    }

    /**
     * Sets a user-defined boolean property.
     * @param propName Attribute name.
     * @param value Property value.
     */
    public void setBooleanProperty(String propName, boolean value)
    {
        properties.put(propName, new Boolean(value));
    }

    /**
     * Sets a user-defined String property.
     * @param propName Attribute name.
     * @param value Property value.
     */
    public void setStringProperty(String propName, String value)
    {
        properties.put(propName, value);
    }

    /**
     * Sets a user-defined byte property.
     * @param propName Attribute name.
     * @param value Property value.
     */
    public void setByteProperty(String propName, byte value)
    {
        properties.put(propName, new Byte(value));
    }

    /**
     * Sets a user-defined double property.
     * @param propName Attribute name.
     * @param value Property value.
     */
    public void setDoubleProperty(String propName, double value)
    {
        properties.put(propName, new Double(value));
    }

    /**
     * Sets a user-defined float property.
     * @param propName Attribute name.
     * @param value Property value.
     */
    public void setFloatProperty(String propName, float value)
    {
        properties.put(propName, new Float(value));
    }

    /**
     * Sets a user-defined short property.
     * @param propName Attribute name.
     * @param value Property value.
     */
    public void setShortProperty(String propName, short value)
    {
        properties.put(propName, new Short(value));
    }

    /**
     * Sets a user-defined long property.
     * @param propName Attribute name.
     * @param value Property value.
     */
    public void setLongProperty(String propName, long value)
    {
        properties.put(propName, new Long(value));
    }

    /**
     * Gets a user-defined Integer property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public int getIntProperty(String propName)
    {
        // A missing key throws NullPointerException on unboxing. A value stored as another type
        // throws ClassCastException. Example: setStringProperty("n","5") then getIntProperty("n")
        // throws.
        return ((int) ((Integer) properties.get(propName)).intValue());
    }
    
    /**
     * Gets a user-defined Integer property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public Integer getIntegerObjectProperty(String propName)
    {
        // The object getters return null for a missing key but still throw ClassCastException for
        // a value of another type.
        return ((Integer) properties.get(propName));
    }

    /**
     * Gets a user-defined String property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public String getStringProperty(String propName)
    {
        return ((String) properties.get(propName));
    }

    /**
     * Gets a user-defined Byte property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public byte getByteProperty(String propName)
    {
        return ((byte) ((Byte) properties.get(propName)).byteValue());
    }
    
    /**
     * Gets a user-defined Byte property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public Byte getByteObjectProperty(String propName)
    {
        return ((Byte) properties.get(propName));
    }

    /**
     * Gets a user-defined Boolean property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public boolean getBooleanProperty(String propName)
    {
    	// Lenient read: a missing key or a value of any other type gives false. A String is parsed
    	// with Boolean.valueOf, so only "true" in any case gives true.
    	Object o = properties.get(propName);
    	if(null == o){
    		return false;
    	}
    	else if(o instanceof Boolean){
    		return ((boolean) ((Boolean) properties.get(propName)).booleanValue());
    	}else if(o instanceof String){
    		return Boolean.valueOf((String)properties.get(propName));
    	} else{
    		return false;
    	}
    }
    /**
     * Gets a user-defined Boolean property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public Boolean getBooleanObjectProperty(String propName)
    {
        Object o = properties.get(propName);
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if (null == o) {
            return null;
        }
        return new Boolean(properties.getProperty(propName));
    }

    /**
     * Gets a user-defined Double property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public double getDoubleProperty(String propName)
    {
        return ((double) ((Double) properties.get(propName)).doubleValue());
    }
    
    /**
     * Gets a user-defined Double property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public Double getDoubleObjectProperty(String propName)
    {
        return ((Double) properties.get(propName));
    }

    /**
     * Gets a user-defined Float property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public float getFloatProperty(String propName)
    {
        return ((float) ((Float) properties.get(propName)).floatValue());
    }
    
    /**
     * Gets a user-defined Float property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public Float getFloatObjectProperty(String propName)
    {
        return ((Float) properties.get(propName));
    }

    /**
     * Gets a user-defined Short property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public short getShortProperty(String propName)
    {
        return ((short) ((Short) properties.get(propName)).shortValue());
    }
    
    /**
     * Gets a user-defined Short property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public Short getShortObjectProperty(String propName)
    {
        return ((Short) properties.get(propName));
    }

    /**
     * Gets a user-defined Long property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public long getLongProperty(String propName)
    {
        return ((long) ((Long) properties.get(propName)).longValue());
    }
    
    /**
     * Gets a user-defined Long property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public Long getLongObjectProperty(String propName)
    {
        return ((Long) properties.get(propName));
    }

    /**
     * Gets a user-defined Object property.
     * @param propName Property name.
     * @return The value of the property.
     */
    public Object getObjectProperty(String propName)
    {
        return properties.get(propName);
    }

    /**
     * Get the number of members message properties.
     *
     * @return Number of custom properties.
     */
    public int getPropertyNum()
    {
        // The count is refreshed only by parsePropertiesByte(), so setters called after it are not
        // counted until the next rebuild.
        return UserPropertyNum;
    }

    /**
     * Sets the data, allowing NULL.
     * @param value Data buffer
     */
    public void setMsgData(byte[] value) 
    {
    	// Stores the reference without copying. Null is allowed.
    	data = value;
    }
    
    /**
     * 加压缩、加密算法。
     */
    private jcrycomp cc = null;

    /** The property prefix string. */
    public static final String PROPERTIES_PREFIX = "\0TLQ";

    /**
     * Compresses and then encrypts the message data according to the properties JMS_TLQ_Compressed and JMS_TLQ_Encrypted.
     */
    public synchronized void pack() throws TlqException
    {
        // Both flags come from the properties map, and an absent flag reads as false.
        boolean Encrypted = this.getBooleanProperty(TlqMessage.JMS_TLQ_Encrypted);
        boolean Compressed = this.getBooleanProperty(TlqMessage.JMS_TLQ_Compressed);
        int len = -1;
        // Empty data is returned untouched. Null data is not stopped here.
        if (null != data && 0 == data.length)
            return;
        //压缩
        if(Compressed)
        {
        	// The codec is created lazily and reused by later pack() and unpack() calls.
        	if (null == cc) {
				cc = new jcrycomp();
			}
        	// Compression runs first and encryption runs on its output. unpack() reverses this
        	// order.
        	len = cc.TCompData(this);
        	if(len<=0)
        	{
        		//压缩的结果大于或等于原文，则设置不进行压缩标记，打包时，将正确处理
        		if(-10 ==len)
        		{
        			len = data.length;
        			// The flag is cleared and propStr rebuilt at once so the sent properties mark
        			// the data as uncompressed, and the receiver's unpack() skips decompression.
        			this.setBooleanProperty(JMS_TLQ_Compressed,false);
        			this.parsePropertiesByte();
        		}
        		else
        		{
        			// Any non-positive result other than -10 is treated as a failure.
        			throw new TlqException("Pack data fail");
        		}
        	}
        }
        //加密，加密失败，返回异常
        if(Encrypted)
        {
        	if (null == cc) {
				cc = new jcrycomp();
			}
        	// Any non-positive length from encryption fails the pack.
        	len = cc.TEncryptData(this);
        	if(len<=0)
        	{
        		throw new TlqException("Pack data fail");
        	}
        }
    }
  
    /**
     * Decrypts and then decompresses the message data according to the properties JMS_TLQ_Encrypted and JMS_TLQ_Compressed.
     * @throws TlqException
     */
    public synchronized void unpack() throws TlqException {
        boolean Encrypted = this
                .getBooleanProperty(TlqMessage.JMS_TLQ_Encrypted);
        boolean Compressed = this
                .getBooleanProperty(TlqMessage.JMS_TLQ_Compressed);
        
        int len = -1;
        if (null != data && 0 == data.length)
            return;
        // Decryption comes first because pack() encrypted last. The flags must match what the
        // sender's properties carried.
        if (Encrypted) {
            if (null == cc) {
                cc = new jcrycomp();
            }
            len = cc.TDecryptData(this);
            if (len <= 0) {
                throw new TlqException("Unpack data fail");
            }
        }
        if (Compressed) {
            if (null == cc) {
                cc = new jcrycomp();
            }
            // Runs only if the Compressed flag survived pack(). A -10 result there cleared it.
            len = cc.TDeCompData(this);
            if (len <= 0) {
                throw new TlqException("Unpack data fail");
            }
        }
    }
    
    /**
     * @return the data
     */
    public byte[] getMsgData() {
        return data;
    }

    /**
     * @param value the propStr to set
     */
    public void setPropertiesByte(byte[] value) {
    	propStr = value;
    }

    /**
     * @return the propStr
     */
    public byte[] getPropertiesByte() {
    	//prepare to return
    	parsePropertiesByte();
        // propStr was just rebuilt from the current properties, so a value given to
        // setPropertiesByte() is not what gets returned. The result is null when there are no
        // properties.
        return propStr;
    }

    // properties operator begin

    /**
     * Returns the length of characters in byte array when '\0' occurs the first time.
     * @param b byte array
     * @return length of characters
     */
    public static int getCLength(byte[] b) {
        // Returns the full length when the array has no zero. Example: {65,66,0,67} gives 2.
        int i = 0;
        for (i = 0; i < b.length && b[i] != 0; i++)
            ;
        return i;
    }

    /** The flag of packaging property. */
    public static final byte[] PROPERTIES_PREFIX_BYTES = "\0TLQ".getBytes();

    /** The length of message head verification and property head. */
    public static final int PROPERTIES_PREFIX_HEAD_LENGTH = 16;

    /** The integer value of the property prefix flag. */
    public static final int PROPERTIES_PREFIX_INT = KnlMessageProperties.parseInteger(PROPERTIES_PREFIX_BYTES);

    /**
     * Prepares the attribute byte. ! ! ! This method will re-generate Properties (not just add it)
     */
    public void parsePropertiesByte()
    {
        // Upper-bound size estimate: 32 bytes of fixed space plus, per entry, key bytes, value
        // text bytes and 10 bytes for markers and lengths. Example: key "a", value "1" gives
        // 32+1+1+10 = 44.
        int totalSize = 32;
        Set keys = properties.keySet();
        String key;
        byte[] keyByte;
        Object value;
        byte[] valueByte;
        for(Iterator it = keys.iterator(); it.hasNext();){
        	key = (String)it.next();
        	keyByte = key.getBytes();
        	value = properties.get(key);
        	// Values are sized by their text form. Properties rejects null values, so
        	// setStringProperty(name, null) already throws at put.
        	valueByte = value.toString().getBytes();
        	totalSize += keyByte.length;
        	totalSize += valueByte.length;
        	//1位标识0，最少整数2字节长度标识，字符串最少2字节长度标识
        	totalSize += 10;
        }
        
        //数组的最后一个用来记录结束的00
        propStr = new byte[totalSize];
        // len is used as the total bytes written, including the 16-byte head. Example: len 40
        // gives UserPropertyLen 24.
        int len = KnlMessageProperties.getByte(properties, propStr);
        
       //对应生成UserPropertyLen长度
        UserPropertyLen = len - PROPERTIES_PREFIX_HEAD_LENGTH;
        //记录UserPropertyNum
        UserPropertyNum = getProperties().size();
        // With no properties, propStr becomes null rather than an empty array.
        if(UserPropertyNum == 0){
        	propStr = null;
        }
    }

    /**
     * Parse the property byte, and get the properties.
     */
    public void parseProperties() {
    	// Replaces the whole map from propStr. UserPropertyLen must describe the same propStr, as
    	// set by the last parsePropertiesByte() or by the caller.
    	properties = KnlMessageProperties.getProperties(propStr,UserPropertyLen);
    }

    /**
     * return properties map
     */
    public Properties getProperties(){
    	// Returns the live map, so direct changes show up in the next parsePropertiesByte().
    	return properties;
    }
}
