/*
 * Converts between a byte-level reply format and lists of values, and builds request headers.
 * parse reads counts from a fixed 128-byte header, then walks the payload after byte 128 in order:
 * a return-info block closed by 0x3C, an optional field-name section, optional records, and a
 * property section of DataSet entries, checking each count against the header. getAttrib and
 * putAttrib move single Attribute values between those DataSet lists and outgoing key/value text,
 * while packHead lays out the 128-byte request header. When the return-info block is malformed,
 * the shared Client is closed and reconnected before the exception is thrown.
 */
package com.pelbevia.tlq.admin.dynamic.manage;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.ParaValue;
import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.ConstDefine;
import com.pelbevia.tlq.admin.dynamic.JavaCTransInType;
import com.pelbevia.tlq.admin.dynamic.comunit.Client;

import java.util.ArrayList;

public class PackParseData
{
    /**
     * Converts header fields between 4-byte arrays and ints, in both directions.
     */
    JavaCTransInType trans = null;

    /**
     * Connection that parse resets when the return-info block is not closed by 0x3C.
     */
    Client client;

    public PackParseData(Client client)
    {
        trans = new JavaCTransInType();
        this.client = client;

    }

    /**
     * Decodes the return-info block as a String (dataType 1).
     */
    public ArrayList parse(byte[] bData) throws TlqConfException
    {
        return parse(bData, 1);
    }

    /***
     * Parse data from C function
     * 
     * @param bData
     *            data from C function
     * @param dataType
     *            data type 1:String 2:Byte
     * @return list information
     * @throws TlqConfException
     */
    public ArrayList parse(byte[] bData, int dataType) throws TlqConfException
    {

        // Every header field is a 4-byte int at a fixed offset; payload text starts at byte 128.
        byte[] bDataLen = new byte[4];
        byte[] bPropNum = new byte[4];
        byte[] bFieldNum = new byte[4];
        byte[] bRecordNum = new byte[4];
        byte[] bRetLen = new byte[4];
        byte[] bRet = new byte[4];

        // Offset 12 holds the payload length; it must fit in the bytes after the 128-byte header,
        // so every later loop bounded by iDataLen + 128 stays inside bData.
        System.arraycopy(bData, 12, bDataLen, 0, 4);
        int iDataLen = trans.byteToInt(bDataLen);
        if (iDataLen < 0 || iDataLen > bData.length - 128)
        {
            throw new TlqConfException("Client-Parse DataLen:" + iDataLen + " is illegal!");
        }
        // Debug output prints the whole payload as text, decoded with the platform charset.
        if (ConstDefine.logDebug == 1)
        {
            String testData = new String(bData, 128, iDataLen);
            System.out.println("TreadNo[" + Thread.currentThread().getName() + "]Receive Data=" + testData);
        }

        // Offsets 16 to 32 hold the property, field and record counts, the return-info length and
        // the return code.
        System.arraycopy(bData, 16, bPropNum, 0, 4);
        System.arraycopy(bData, 20, bFieldNum, 0, 4);
        System.arraycopy(bData, 24, bRecordNum, 0, 4);
        System.arraycopy(bData, 28, bRetLen, 0, 4);
        System.arraycopy(bData, 32, bRet, 0, 4);

        int iPropNum = trans.byteToInt(bPropNum);
        int iFieldNum = trans.byteToInt(bFieldNum);
        int iRecordNum = trans.byteToInt(bRecordNum);
        int iRetLen = trans.byteToInt(bRetLen);
        int iRet = trans.byteToInt(bRet);

        // The bound is strict so that index 128 + iRetLen, the byte that must close the
        // return-info block, exists in bData.
        if (iRetLen < 0 || iRetLen >= bData.length - 128)
        {
            throw new TlqConfException("Client-Parse RetLen:" + iRetLen + " is illegal!");
        }

        // Index 0 is the return code and index 1 the return info; later sections are appended from
        // index 2 on, tracked by totalCount.
        ArrayList list = new ArrayList();
        list.add(0, new Integer(iRet)); // 0 return information;
        // Raw bytes are returned only when dataType is 2 and the return code is not negative;
        // otherwise the info is decoded as text.
        if (dataType == 2 && iRet >= 0)
        {
            byte[] lByteAry = new byte[iRetLen];
            System.arraycopy(bData, 128, lByteAry, 0, iRetLen);
            list.add(1, lByteAry); // 1 Return String
        }
        else
        {
            list.add(1, new String(bData, 128, iRetLen)); // 1 Return String
        }

        // The return-info block must end with 0x3C; if not, the connection is reset before
        // failing, and the error text includes that closing byte.
        if (bData[128 + iRetLen] != 0x3C)
        {
            client.close();
            client.connect(); // reconnect;

            throw new TlqConfException("Client-Parse C function returnInfo:"
                    + new String(bData, 128, iRetLen + 1) + " is illegal");
        }

        // p marks the start of the current token, q the start of the current record or property
        // value, and totalCount the last list index used (starting at 1, so the first section
        // lands at 2).
        int i = 0;
        int p = 0;
        int q = 0;// parsebyte position
        int len = 0; // fragment length
        int propCount = 0; // Current Property
        int totalCount = 1; // total cycle count
        boolean end = true;
        boolean mid = false;
        DataSet set = null;
        ArrayList objList = null;
        boolean start = true;
        int fdCount = 0;
        int rdCount = 0;
        String val = null;
        // Section parsing starts right after the 0x3C that closes the return info.
        i = 128 + iRetLen + 1;// Record Field:

        // Field section: tokens each ending in 0x3E, the section closed by a 0x3C right after a
        // 0x3E; e.g. bytes a>b>< give the list [a, b] and leave i past the 0x3C.
        if (iFieldNum > 0)
        {
            objList = new ArrayList();
            for (; i < iDataLen + 128; i++)
            {
                if (start == true)
                {
                    p = i;
                    start = false;
                }
                if (bData[i] == 0x3E)
                {
                    // An empty field token, meaning 0x3E directly after the previous one, is
                    // rejected.
                    len = i - p;
                    if (len <= 0)
                    {
                        throw new TlqConfException("Client-Parse Field:" + new String(bData, p - 1, i - p + 2)
                                + " is illegal!");
                    }
                    val = new String(bData, p, len);

                    objList.add(fdCount, val);
                    fdCount++;
                    start = true;

                }
                else
                    if (bData[i] == 0x3C)
                    {
                        // A 0x3C not preceded by 0x3E means the last field name was left
                        // unterminated.
                        if (bData[i - 1] != 0x3E)
                        {
                            throw new TlqConfException("Client-Parse Field:" + new String(bData, p - 1, i - p + 2)
                                    + " is illegal!");
                        }
                        i++;
                        break;
                    }
            }

            // The number of names scanned must equal the header's field count.
            if (fdCount != iFieldNum)
            {
                throw new TlqConfException("Client-Parse FieldNum:" + fdCount + " DataHeadFieldNum:" + iFieldNum
                        + " is not equal!");
            }
            totalCount++;
            list.add(totalCount, objList); // 2: Field Value
        }

        // Parse Record Info
        end = true;
        // Record section: each record is iFieldNum tokens ending in 0x3E, closed by 0x3C; unlike
        // field names, empty tokens are accepted here. Each record becomes its own list at the
        // next index.
        if (iRecordNum > 0)
        {

            for (; i < iDataLen + 128; i++)
            {

                // When end is set, the previous record was closed, so a new record list and
                // counters begin at this byte.
                if (end == true)
                {
                    q = i;

                    start = true;
                    end = false;
                    fdCount = 0;

                    objList = new ArrayList();
                }

                if (start == true)
                {
                    p = i;
                    start = false;
                }

                if (bData[i] == 0x3E)
                {

                    len = i - p;
                    val = new String(bData, p, len);
                    objList.add(fdCount, val);
                    fdCount++;

                    start = true;

                }
                else
                    if (bData[i] == 0x3C)
                    {

                        // A record must close right after a 0x3E and hold exactly iFieldNum
                        // values; the error text quotes the whole record starting at q.
                        if (bData[i - 1] != 0x3E)
                        {
                            throw new TlqConfException("Client-Parse Record:" + new String(bData, p - 1, i - p + 2)
                                    + " is illegal!");
                        }
                        else
                            if (fdCount != iFieldNum)
                            {
                                throw new TlqConfException("Client-Parse Record:" + new String(bData, q - 1, i - q + 2)
                                        + " ParseValueCount:" + fdCount + " not equal than DataHeadFiedNum:" + iFieldNum);
                            }
                        totalCount++;
                        list.add(totalCount, objList); // Record Value

                        rdCount++;
                        // Stops after the header's record count, leaving i on the first byte of
                        // the property section.
                        if (rdCount == iRecordNum)
                        {
                            i++;
                            break;
                        }
                        else
                        {
                            end = true;
                        }
                    }
            }

            // Fewer closed records than the header declares means the payload ran out first.
            if (rdCount != iRecordNum)
            {
                throw new TlqConfException("Client-Parse RecordCount:" + rdCount + " DataHeadRecordNum:" + iRecordNum
                        + " is not equal!");
            }
        }

        // The property list is created even when the header count is zero, so the result always
        // ends with a property list, possibly empty.
        objList = new ArrayList();
        end = true;
        // Property format is name, one flag byte, 0x3E, value, 0x3C; e.g. bytes qmaxN>100< give
        // name qmax, flag N and value 100.
        if (iPropNum > 0)
        {

            for (; i < iDataLen + 128; i++)
            {

                if (end == true)
                {
                    p = i;
                    q = i;
                    end = false;
                    mid = false;
                    set = new DataSet();
                }

                if (bData[i] == 0x3E)
                {

                    // The extra minus one keeps the flag byte, just before 0x3E, out of the name.
                    len = i - p - 1;

                    // A zero-length name, or a second 0x3E in the same property, is rejected.
                    if (len > 0 && mid == false)
                    {
                        set.name = new String(bData, p, len);
                        set.flag = (char) bData[i - 1];
                        mid = true;
                        q = i + 1;
                    }
                    else
                    {
                        throw new TlqConfException("Client-Parse Property:" + new String(bData, p - 1, i - p + 2)
                                + " is illegal!");
                    }
                }
                else
                    if (bData[i] == 0x3C)
                    {

                        // The value runs from just after 0x3E up to this 0x3C; if no 0x3E came
                        // first, q still equals the property start, so the whole text becomes the
                        // value and no name is set.
                        set.value = new String(bData, q, i - q);

                        end = true;
                        objList.add(propCount, set);
                        propCount++;

                        // Unlike the record loop, i is not advanced here because nothing is parsed
                        // after the properties.
                        if (propCount == iPropNum)
                        {
                            break;
                        }

                    }
            }

        }

        // A negative header count also fails here, since propCount starts at 0.
        if (propCount != iPropNum)
        {
            throw new TlqConfException("Client-Parse PropertyCount:" + propCount + " DataHeadPropertyNum:" + iPropNum
                    + " is not equal!");
        }
        // Properties take the index after the last record, or index 2 when no fields or records
        // were sent.
        totalCount++;
        list.add(totalCount, objList);// Property

        return list;
    }

    /**
     * Builds a 128-byte request header: fixed text at bytes 0-3 and 4-7, the first 4 bytes of
     * bRemoteOperType at 8-11, the low byte of each operation char at 16-18, level at 19-22 and
     * propNum at 23-26; all other bytes stay zero. bRemoteOperType needs at least 4 bytes.
     */
    public byte[] packHead(byte[] bRemoteOperType, char operType, char operResourceType, char languageType, int level,
            int propNum)
    {
        byte[] head = new byte[128];

        byte[] bProtoType = ((String) "TTLQ").getBytes();
        byte[] bVersionNo = ((String) "7000").getBytes();

        System.arraycopy(bProtoType, 0, head, 0, 4);
        System.arraycopy(bVersionNo, 0, head, 4, 4);
        System.arraycopy(bRemoteOperType, 0, head, 8, 4);
        head[16] = (byte) operType;
        head[17] = (byte) operResourceType;
        head[18] = (byte) languageType;

        byte[] bLevel = trans.intToByte(level);
        byte[] bPropNum = trans.intToByte(propNum);
        System.arraycopy(bLevel, 0, head, 19, 4);

        System.arraycopy(bPropNum, 0, head, 23, 4);
        return head;
    }

    /***
     * 
     * @param attr
     * @param list
     *            from Server
     */
    public void getAttrib(Attribute attr, ArrayList list)
    {
        DataSet set = null;
        // Linear search on keyName: only the first match is copied (its value and flag), then
        // removed from list, so repeated lookups shrink the list and a duplicate name is served by
        // the next call. With no match, attr is left unchanged.
        for (int i = 0; i < list.size(); i++)
        {
            set = (DataSet) list.get(i);
            if (attr.keyName.equals(set.name))
            {
                attr.setValue(set.value);
                attr.dyModify = set.flag;
                // The loop breaks right after the removal, so the shifted indices are never read.
                list.remove(i);
                break;
            }
            
        }
    }

    /***
     * @param attr
     *            to Server
     * @param num
     */
    public String putAttrib(Attribute attr, ParaValue num)
    {
        // Counts each packed attribute in the caller's num; the text is keyName, 0x3E, value,
        // 0x3C, with no flag byte, unlike parsed properties.
        num.intValue++;
        return attr.keyName + (char) 0x3E + attr.getValue() + (char) 0x3C;
    }

    /**
     * Counts bytes from offset length up to the first 0x3E or 0x3C, stopping once iDataLen bytes
     * are counted; e.g. bytes abc> from offset 0 give 3.
     */
    public int getLength(byte[] bData, int iDataLen, int length)
    {

        int q = length;
        int len = 0;
        for (; bData[q] != 0x3E && bData[q] != 0x3C && len < iDataLen; q++)
        {
            len++;
        }

        return len;
    }

}
