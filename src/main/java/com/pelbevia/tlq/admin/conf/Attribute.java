/*
 * Holds one named configuration setting as strings: a key name, a default flag, an output flag, a
 * description and the current value, plus a modified flag. The setters for value, default flag and
 * description mark the setting modified, while both constructors leave it false, so callers can
 * tell edited settings from freshly built ones. The typed readers parse the stored string each
 * time they are called.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;


public class  Attribute implements Cloneable, Serializable
{
    private String defFlag;

    private String tempOutput;

    public String keyName;

    private String value;

    private boolean modified = false;

    private String desc = "";

    public char dyModify;

    public Attribute(String keyName, String defFlag, String tempOutput, String desc,String value) {
    	this.keyName = keyName;
    	this.defFlag = defFlag;
    	this.tempOutput = tempOutput;
    	this.desc = desc;
    	this.value = value;
    }
	
    public Attribute(String keyName, String defFlag, String tempOutput,String value) {
    	this.keyName = keyName;
    	this.defFlag = defFlag;
    	this.tempOutput = tempOutput;
    	this.value = value;
    }
   
    public String toString() {
        return this.keyName;
    }
    
    public boolean modified() {
        return modified;
    }
    
    public void setValue(String value) {
        this.value = value;
        modified = true;
    }

    public String getValue() {
		return this.value;
	}

    public void setDefFlag(String defFlag) {
        this.defFlag = defFlag;
        modified = true;
    }
    
    public String getDefFlag() {
        return defFlag;
    }
    public void setDesc(String desc) {
    	this.desc = desc;
    	modified = true;
    }
    public String getDesc() {
		return desc;
	}

	/**
	 * Only an exact, case-sensitive "Y" counts; tempOutput is dereferenced, so it must not be
	 * null.
	 */
	public boolean isPutOut() {
		if(this.tempOutput.equals("Y")) {
			return true;
		}
		else {
			return false;
		}
	}

    /**
     * Throws NumberFormatException when the value is null or not a decimal int, e.g. "12a".
     */
    public int valueToInt() {
	    return Integer.parseInt(this.value);
    }

    public boolean valueToBoolean() {
	    return Boolean.parseBoolean(value);
    }

    public String valueToString() {
	    return value;
    }

    public Object clone() {
    	Object o = null;

    	try {
    	    o = super.clone();
   	    } catch (CloneNotSupportedException ex) {
    	    ex.printStackTrace();
        }

    	return o;
    }

}
