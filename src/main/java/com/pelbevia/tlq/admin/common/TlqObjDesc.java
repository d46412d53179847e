/*
 * Describes one TLQ object: its own type and name, up to three ancestor type and name pairs, its
 * logical level, an operation code, a language code, an authentication mode, a return code and a
 * Properties bag of attributes. Most fields are public and can be set directly or through setters,
 * but languageType is private and reachable only through its two setters and getter. The language
 * code is either stored as a raw char or derived from a Locale, and the Locale form rejects
 * everything but English and Chinese.
 */
package com.pelbevia.tlq.admin.common;

import com.pelbevia.tlq.admin.conf.TlqConfException;

import java.util.Locale;
import java.util.Properties;

/*
 * TLQ对象的描述：对象本身及其各级父对象的类型和名称、逻辑层次、操作、语言等
 */

public class TlqObjDesc
{
    /*当前对象的类型*/
    public String objType;
    /*当前对象的名称*/
    public String objName;
    /*父对象名称*/
    public String obj3Name;
    /*父对象类型*/
    public String obj3Type;
    /*更高阶父对象名称*/
    public String obj2Name;
    /*更高阶父对象类型*/
    public String obj2Type;

    /*最高阶对象类型*/
    public String obj1Type;
    /*最高阶对象名称*/
    public String obj1Name;
    /*当前对象所在的逻辑层*/
    public int objLevel;
    /*行为*/
    public char objOpt;
    /*语种类型*/
    private char languageType;
    /*认证方式*/
    public char operResMode;
    /*保存处理过程中出错时的反馈信息,例如出错码*/
    public int retCode;
    /*对象属性*/
    public Properties objProps=new Properties();

    /**
     * 添加对象属性
     */
    public void addProp(String strKey,String strVal){
        // Properties is Hashtable-based and rejects a null key or value with NullPointerException,
        // so strKey and strVal must both be non-null. A repeated key replaces the old value.
        objProps.put(strKey,strVal);
    }

    public String getPropValue(String strKey){
        // getProperty returns null when the key is absent and also when the stored value is not a
        // String, so the cast never fails here.
        return (String)objProps.getProperty(strKey);
    }

    /**
     * Returns the live Properties instance, so changes the caller makes alter this descriptor's
     * attributes directly.
     */
    public Properties getProp(){
        return this.objProps;
    }

    /**
     * Empties the attribute bag in place, so a reference obtained earlier from getProp sees it
     * cleared too.
     */
    public void clearProp(){
        objProps.clear();
    }
    /**
     * 设置对象类型值
     */
    public void setObjType(String objType)
    {
        this.objType = objType;
    }
    
    /** 
     * 设置对象名
     */
    public void setObjName(String objName)
    {
        this.objName = objName;
    }
    
    /** 
     * 设置二级对象
     */
    public void setObj2Name(String obj2Name)
    {
        this.obj2Name = obj2Name;
    }
    
    /** 
     * 设置二级对象类型
     */
    public void setObj2Type(String obj2Type)
    {
        this.obj2Type = obj2Type;
    }
    
    /** 
     * 设置一级对象
     */
    public void setObj1Type(String obj1Type)
    {
        this.obj1Type = obj1Type;
    }
    
    /** 
     * 设置一级对象名
     */
    public void setObj1Name(String obj1Name)
    {
        this.obj1Name = obj1Name;
    }
    
    /** 
     * 设置逻辑级
     */
    public void setObjLevel(int objLevel)
    {
        this.objLevel = objLevel;
    }
    /**
     * 设置操作
     */
    public void setObjOpt(char objOpt)
    {
        this.objOpt = objOpt;
    }
    /**
     * 设置语言
     */
    public void setLanguageType(char languageType)
    {
        // Stores the char as given without checking it, whereas the Locale overload only ever
        // assigns 'E' or 'Z'.
        this.languageType = languageType;
    }
    /**
     * 获取对象类型
     */
    public String getObjType()
    {
        return this.objType;
    }
    /**
     * 获取对象名
     */
    public String getObjName()
    {
        return this.objName;
    }
    /**
     * 获取父对象名
     */
    public String getObj2Name()
    {
        return this.obj2Name;
    }
    /**
     * 获取父对象类型
     */
    public String getObj2Type()
    {
        return this.obj2Type;
    }
    /**
     * 获取最高级对象
     */
    public String getObj1Type()
    {
        return this.obj1Type;
    }
    /**
     * 获取最高级对象名字
     */
    public String getObj1Name()
    {
        return this.obj1Name;
    }
    /**
     * 获取当前逻辑级
     */
    public int getObjLevel()
    {
        return this.objLevel;
    }
    /**
     * 获取操作
     */
    public char getObjOpt()
    {
        return this.objOpt;
    }
    /**
     * 获取语言
     */
    public char getLanguageType()
    {
        return this.languageType;
    }
    /**
     * 根据Locale设置语言：英文为'E'，中文为'Z'，其他Locale抛出异常
     */
    public void setLanguageType(Locale locale) throws TlqConfException {
    	// A null locale fails before any comparison and leaves languageType unchanged.
    	if (locale == null) {
    		throw new TlqConfException(" locale :argument is empty! ");
    	}
    	
    	// Locale.equals compares language, country and variant, so only en and en_US match here.
    	// en_GB, for example, falls through to the exception.
    	if (Locale.ENGLISH.equals(locale) || Locale.US.equals(locale) ) {
			this.languageType = 'E';
		}
    	else if (Locale.CHINESE.equals(locale) || Locale.SIMPLIFIED_CHINESE.equals(locale)) {
    		this.languageType = 'Z';
    	}
    	else {
    		throw new TlqConfException("TlqObjDesc->setLanguageType, locale is invalid!");
		}
    }
    /**
     * 获取认证类型
     */
    public char getOperResMode()
    {
        return this.operResMode;
    }
    /**
     * 设置认证类型
     */
    public void setOperResMode(char operResMode)
    {
        this.operResMode = operResMode;
    }
    public String getObj3Name() {
        return obj3Name;
    }
    
    public void setObj3Name(String obj3Name) {
        this.obj3Name = obj3Name;
    }
    
    public String getObj3Type() {
        return obj3Type;
    }

    public void setObj3Type(String obj3Type) {
        this.obj3Type = obj3Type;
    }
}
