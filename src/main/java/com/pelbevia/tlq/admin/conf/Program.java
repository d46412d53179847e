/*
 * Holds one program entry of the service configuration as nine Attribute objects, each built from
 * a consecutive row of Property.strSysFldMsg. The typed setters each check one field and store it
 * as a string. check() applies the rules that depend on the program type, so it is meant to run
 * once all fields are set. The type is kept as a one-letter code, and setReadPrgType and
 * getWritePrgType translate between that code and the long names used in the configuration file.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;

/**
* 程序服务配置
*/


public class Program implements Serializable	
{
   /**
   * 程序ID，取值范围100..9999
   */
   
   private Attribute prgID;
   
   /**
   * 程序名
   */
   
   private Attribute prgName;
   
   /**
   * 程序描述，长度不超过32
   */
   
   private Attribute prgDesc;
   
   /**
   * 程序类型:N/P/T/S，配置文件中对应Normal/Period/Time/Start
   */
   
   private Attribute prgType;
   
   /**
   * 程序启动方式，只能为0或1
   */
   
   private Attribute startType;
   
   /**
   * 程序参数，长度不超过256
   * 类型为P时须为非负整数，类型为T时须为合法的时间串
   */
   
   private Attribute prgPara;

   /**
   * 程序运行参数，长度不超过256
   */

   private Attribute prgRunPara;
   
   /**
   * 初始进程数
   */
   
   private Attribute initNum;
   
   /**
   * 最大进程数
   */
   
   private Attribute maxNum;
   
   
   /**
   * Checkpublic检查工具类
   */
   
   private CheckPublic checkPublic;
   
   /**
   * 构造函数，初始化Program对象的各属性
   *
   */
   
   public Program () {
		  checkPublic = new CheckPublic();
		  // The assignments below follow the table's row order: prgID takes row 42, prgName row
		  // 43, and so on up to maxNum at row 50.
		  int i=42;
		  
		  /**
		   * 程序的属性定义从strSysFldMsg第42行开始
		   */
		   
		  prgID = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		  // Arguments are evaluated left to right, so columns 0 to 3 and [i++][4] all read the
		  // same row, and i moves to the next row only after column 4 is read.
		  prgName =  new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
	      prgDesc = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		  prgType = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		  startType = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		  prgPara = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
		  prgRunPara = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
	      initNum =	 new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i++][4]);
	      maxNum = new Attribute(Property.strSysFldMsg[i][0],Property.strSysFldMsg[i][1],Property.strSysFldMsg[i][2],Property.strSysFldMsg[i][3],Property.strSysFldMsg[i][4]);

   }
   
   /**
   * 带prgID的构造方法
   */
   
   public Program(int prgIDInt) {
	   this();
	   // Stores the ID directly through setValue, so the 100..9999 range of setPrgID is not
	   // applied; new Program(5) keeps "5".
	   prgID.setValue(String.valueOf(prgIDInt));
   }
   
   
   @Override
   public String toString(){
	   // Returns the same fixed label for every instance, whatever the field values.
	   return "Program";
   }
   
   /**
    * 设置prgID
    * 若prgID不在(100..9999)内，抛出异常
    * @param prgIDInt  prgID
    * @throws TlqConfException 异常
    */
   
   public void setPrgID(int prgIDInt) throws TlqConfException {
	    // Both bounds are inclusive: 100 and 9999 pass, while 99 and 10000 throw and leave the
	    // stored ID unchanged.
	    if(prgIDInt<100||prgIDInt>9999){
	    	throw new TlqConfException("prgID: "+prgIDInt+" is not in(100..9999)!");
	    }
	    prgID.setValue(String.valueOf(prgIDInt));
	  }
   
   /**
    * 设置prgName
    * @param prgNameStr
    * @throws TlqConfException 异常
    */
     
   public void setPrgName(String prgNameStr) throws TlqConfException{
	   // No check happens here; the name is checked later in check(), and only for types other
	   // than N.
	   this.prgName.setValue(prgNameStr);
   }
   
   /**
    * 设置prgDesc
    * 若长度>32, 抛出异常
    * @param prgDescStr
    * @throws TlqConfException 异常
    */
   
   public void setPrgDesc(String prgDescStr) throws TlqConfException{
	   // 32 characters pass and 33 throw; a null argument fails on length() with a
	   // NullPointerException.
	   if(prgDescStr.length()>32){
		   throw new TlqConfException("prgDesc: "+prgDescStr+" length must be <=  32 !");
	   }
	   prgDesc.setValue(prgDescStr);
   }
   
   /**
    * 设置prgType
	* 判断Type是否合理
    * @param prgTypeStr
    * @throws TlqConfException 异常
    */
   
   public void setPrgType(String prgTypeStr) throws TlqConfException{
	   // Only the exact upper-case codes pass, so "n" or "Normal" throw here. A null argument
	   // fails all four equals calls and reaches the throw.
	   if(!"N".equals(prgTypeStr)&&
		   !"P".equals(prgTypeStr)&&
		   !"T".equals(prgTypeStr)&&
		    !"S".equals(prgTypeStr)){
		throw new TlqConfException("prgTypeStr:"+prgTypeStr+" is not legal!");  
	  }
	   prgType.setValue(prgTypeStr);
   }
   
   /**
    * 设置startType
    * 检查startType（只能为0或者1）
    * @param  startTypeInt
    * @throws TlqConfException 异常
    */
  
   
   public void setStartType(int  startTypeInt) throws TlqConfException{
	   // Any value other than 0 or 1, such as 2 or -1, throws and leaves the old value in place.
	   if(startTypeInt == 0){
		   startType.setValue(String.valueOf(startTypeInt));
		   return ;
	   } else if(startTypeInt ==1){
		   startType.setValue(String.valueOf(startTypeInt));
		   return ;
	   } else {
		   throw new TlqConfException("startType: "+startTypeInt+" is not in(0/1)!");
	   }
   }
   
   /**
    * 设置prgPara
    * 若prgPara长度<=256, 则可修改，否则抛出异常
    * @param  prgParaStr
    * @throws TlqConfException 异常
    */
   

   
   public void setPrgPara(String prgParaStr) throws TlqConfException{
	   // Only the length is limited here. The integer rule for type P and the time rule for type T
	   // are left to check(), since the type may be set after the parameter.
	   if(prgParaStr.length()>256){
		   throw new TlqConfException("prgPara: "+prgParaStr+" length must be <= 256 !");
	   }
	   prgPara.setValue(prgParaStr);
   }
   
   /**
    * 设置initNum
    * 检查initNum（不能为负数）
    * @param  initNumInt
    * @throws TlqConfException 异常
    */
   
   public void setInitNum(int initNumInt) throws TlqConfException{
	   // CheckPublic.NumberCheck alone decides acceptance; on rejection nothing is stored.
	   if(!checkPublic.NumberCheck(initNumInt)){
		   throw new TlqConfException("initNum: "+initNumInt+" can't be negative!");
	   }
	   initNum.setValue(String.valueOf(initNumInt));
   }

   /**
    * 获取prgID属性
    * @return prgID属性
    */
   public Attribute getPrgID(){
	   // Returns the stored Attribute itself, so setValue on it changes this Program without any
	   // setter check.
	   return prgID;
   }
   
   /**
    * 获取prgName属性
    * @return prgName属性
    */
  
   
   public Attribute getPrgName(){
	   return prgName;
   }
   
   /**
    * 获取prgDesc属性
    * @return prgDesc属性
    */
      
   public Attribute getPrgDesc(){
	   return prgDesc;
   }
   
   /**
    * 获取prgType属性
    * @return prgType属性
    */
   
   public Attribute getPrgType(){
	   return prgType;
   }
   
   /**
    * 获取startType属性
    * @return startType属性
    */
   
   public Attribute getStartType(){
	   return startType;
   }
   
   /**
    * 获取prgPara属性
    * @return prgPara属性
    */
   
   public Attribute getPrgPara(){
	   return prgPara;
   }
   
   /**
    * 获取initNum属性
    * @return  initNum属性
    */
   
   public Attribute getInitNum(){
	   return initNum;
   }
   
   
   /**
    * 读取配置文件时，设置prgType
    * 判断Type是否合理
    * @param prgType
    * @throws TlqConfException 异常
    */
   
   protected void  setReadPrgType(String prgType) throws TlqConfException {
       	// The parameter shadows the field, hence this.prgType. Normal maps to N, Period to P, Time
       	// to T and Start to S. Matching is case-sensitive, and a null argument throws a
       	// NullPointerException on the first equals.
       	if(prgType.equals("Normal")) {
       		this.prgType.setValue("N");
		} else if(prgType.equals("Period")) {
			this.prgType.setValue("P");
		} else if(prgType.equals("Time")) {
			this.prgType.setValue("T");
		} else if (prgType.equals("Start")){
			this.prgType.setValue("S");
		} else {
			 throw new TlqConfException("PrgType: "+prgType+" is not legal!");
		}
   }
   
   /**
    * 写文件时，用于获取prgType属性
    * @return prgType属性
    */
   
   protected Attribute getWritePrgType() {
	   	// Works on a clone so the stored one-letter code is untouched; only the returned copy
	   	// carries the long name.
	   	Attribute tempPrgType = (Attribute)prgType.clone();
	   	// A stored "P" comes back as "Period"; a value outside N/P/T/S falls through every branch
	   	// unchanged.
	   	if(prgType.getValue().equals("N")) {
	   		tempPrgType.setValue("Normal");
		} else if (prgType.getValue().equals("P")) {
			tempPrgType.setValue("Period");
		} else if (prgType.getValue().equals("T")) {
			tempPrgType.setValue("Time");
		} else if (prgType.getValue().equals("S")){
			tempPrgType.setValue("Start");
		}
	   	return tempPrgType;
   }
   
   
   /**
    * 检查属性合法性
    * @throws TlqConfException 异常
    */
   
   public void check() throws TlqConfException{
	   // For type N the name check is skipped; every other type must pass
	   // CheckPublic.programNameCheck.
	   if(!getPrgType().getValue().equals("N")&&!checkPublic.programNameCheck(prgName.getValue())) {			   
	     throw new TlqConfException("prgName: "+prgName.getValue()+" is not legal!");
	   }
	   if(getPrgType().getValue().equals("P")) {
		   	try{
		   	 // "30" passes, "-5" reaches the negative branch, and "abc" or "" raise
		   	 // NumberFormatException.
		   	 int intPrgPara = Integer.parseInt(getPrgPara().getValue());
		   	 if(intPrgPara<0) {
		   		 throw new TlqConfException("PrgPara: "+getPrgPara().getValue()+" is not legal!"+"when PrgType is "+getPrgType().getValue()+"PrgId="+getPrgID().getValue());
		   	 }
		   	} catch(NumberFormatException ne) {
		   	 // The parse failure becomes the same TlqConfException as the negative case. The one
		   	 // thrown inside the try is not a NumberFormatException, so it passes this catch.
		   	 throw new TlqConfException("PrgPara: "+getPrgPara().getValue()+" is not legal!"+"when PrgType is "+getPrgType().getValue()+"PrgId="+getPrgID().getValue());	
			}
	   } else if(getPrgType().getValue().equals("T")) {
		   	// The time rule for type T is delegated to CheckPublic.WildCharTimeCheck; type S has
		   	// no parameter rule here.
		   	checkPublic.WildCharTimeCheck(getPrgPara().getValue());
	   }
   }
   
   /**
    * 获取Program对象的maxNum属性
    * @return Program对象的maxNum属性
    */
   
   public Attribute getMaxNum() {
	   return this.maxNum;
   }
   
   /**
    * 设置maxNum
	* 检查maxNum（不能为负数）
	* @param maxNumInt
	* @throws TlqConfException 异常
    */
   
   public void setMaxNum(int maxNumInt) throws TlqConfException {
	   if(!checkPublic.NumberCheck(maxNumInt)){
		   throw new TlqConfException("maxNum: "+maxNumInt+" can't be negative!");
	   }
	   this.maxNum.setValue(String.valueOf(maxNumInt));
   }

	public Attribute getPrgRunPara() {
		return prgRunPara;
	}

	public void setPrgRunPara(String prgRunParaStr) throws TlqConfException
	{
		 // Same 256 limit as setPrgPara, but check() applies no type-dependent rule to the run
		 // parameter.
		 if(prgRunParaStr.length()>256){
			 throw new TlqConfException("prgRunPara: "+prgRunParaStr+" length must be <= 256 !");
		   }
		prgRunPara.setValue(prgRunParaStr);
	}
   
}
