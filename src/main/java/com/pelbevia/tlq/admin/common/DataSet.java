package com.pelbevia.tlq.admin.common;

import java.io.Serializable;

/**
 * One property of a parsed reply: its name, the flag byte before 0x3E, and its value.
 */
public class DataSet implements Serializable {
    public String name;
    public char flag;
    public String value;

    public DataSet() {
    }

    public String getValue() {
        return value;
    }
}
