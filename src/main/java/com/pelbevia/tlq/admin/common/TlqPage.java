/*
 * Serializable paging request whose defaults read 50 records from the head. Position and counts
 * are kept as strings, and totalNum stays null until it is set.
 */
package com.pelbevia.tlq.admin.common;

import java.io.Serializable;

public class TlqPage implements Serializable{

    //读取记录的起始位置，"0"表示从头读，"-1"表示从尾读
    public String readLoc = "0";
    //读取记录数
    public String readNum = "50";
    //read totalNum of data
    public String totalNum;


    /**
     * Sets the "-1" tail marker, and setReadFromHead restores the default "0".
     */
    public void setReadFromTail()
    {
        this.readLoc = "-1";
    }

    public void setReadFromHead()
    {
        this.readLoc = "0";
    }

    public String getReadLoc() {
        return readLoc;
    }

    public void setReadLoc(String readLoc) {
        this.readLoc = readLoc;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
