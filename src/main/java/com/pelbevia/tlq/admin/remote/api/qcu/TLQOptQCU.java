package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Remote admin operations on QCU objects. Each method fills a new TlqObjDesc, calls tlqDynamic and
 * rethrows any TlqConfException as TLQRemoteException. Empty names are rejected before any remote
 * call, except where a method checks null only.
 */
public class TLQOptQCU extends TLQOptBaseObj{

	public TLQOptQCU(TLQConnect tlqConnect,TlqDynamic tlqDynamic){
		// objType TQCU at level 1 describes a top-level QCU. Methods that address a queue, channel
		// or process inside a QCU set level 2, their own objType and the QCU as obj1Name/obj1Type.
		super(tlqConnect,tlqDynamic);
		this.objType = "TQCU";
		this.objLevel = 1;
		this.objName = "";
	}
	  /**
     * Acquisition list QCU
     * @return QCU list of objects
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     */
	public Map getQCUList() throws TLQRemoteException{
		TlqObjDesc objDesc = new TlqObjDesc();
		// setTlqObjDesc runs before the field assignments below, so those assignments take
		// precedence over anything it sets.
		this.setTlqObjDesc(objDesc);
		// An empty objName lists every QCU rather than one by name.
		objDesc.objName = "";
		
		Map map = null;
		try{
			ArrayList list = tlqDynamic.listTlqObj(objDesc);
			map = this.getListMapForProcess(list);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return map;
	}
	
	  /**
     * Get a QCU Configuration
     * @param qcuName QCU name
     * @return QCU Object
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public QCU getQCU(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = qcuName;
		QCU qcu = null;
		try{
			qcu = (QCU)tlqDynamic.getTlqObj(objDesc);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return qcu;
	}
	
	
	 /**
     * Modify a QCU Configuration
     * @param qcu QCU Object
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	 
	public void setQCU(QCU qcu) throws TLQParameterException,TLQRemoteException{
		if(qcu == null){
			throw new TLQParameterException(" qcu :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		// The target is named by the QCU object itself. getQcuName() and its value must be
		// non-null.
		objDesc.objName = qcu.getQcuName().getValue();
		try{
			tlqDynamic.modifyTlqObj(objDesc, qcu);

		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}		
	}
	
	 /**
     * Adding a QCU Configuration
     * @param qcu QCU Object
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public void addQCU(QCU qcu) throws TLQParameterException,TLQRemoteException{
		if(qcu == null){
			throw new TLQParameterException(" qcu :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = qcu.getQcuName().getValue();
		try{
			tlqDynamic.addTlqObj(objDesc, qcu);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
	}
	
	 /**
     * load a QCU Configuration
     * @param qcuName QCU name
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public void loadQCU(String qcuName) throws TLQParameterException,TLQRemoteException{
		// Only null is rejected here. An empty name still reaches loadOrUnloadTlqObj.
		if(qcuName == null ){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
			
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = qcuName;
		// 'a' selects loading; unLoadQCU uses 'd' with the same call.
		objDesc.objOpt = 'a';
		try{
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
	}
	
	 /**
     * Unload a QCU Configuration
     * @param qcuName QCU name
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public void unLoadQCU(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null ){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = qcuName;
		objDesc.objOpt = 'd';
		try{
			tlqDynamic.loadOrUnloadTlqObj(objDesc);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
	}
	
	 /**
     * Normal mode deletion QCU
     * @param qcuName QCU name
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public void deleteQCUByNormal(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = qcuName;
		// 'D' is the normal deletion; deleteQCUByAbort sends 'F' through the same controlTlqObj
		// call.
		objDesc.objOpt = 'D';
		try{
			tlqDynamic.controlTlqObj(objDesc);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
	}
	
	 /**
     * Suspend mode to delete QCU
     * @param qcuName QCU name
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public void deleteQCUByAbort(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = qcuName;
		objDesc.objOpt = 'F';
		try{
			tlqDynamic.controlTlqObj(objDesc);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
	}
	
	 /**
     * Start QCU
     * @param qcuName QCU name
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public void startQCU(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = qcuName;
		// 'S' starts the QCU. The stop methods use 'P' (normal) and 'Q' (abort), all with resource
		// mode 'M'.
		objDesc.objOpt = 'S';
		objDesc.setOperResMode('M');
		
		try{
			tlqDynamic.controlTlqObj(objDesc);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
	}
	
	 /**
     * Normal mode stops the QCU
     * @param qcuName QCU name
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public void stopQCUByNormal(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = qcuName;
		objDesc.objOpt = 'P';
		objDesc.setOperResMode('M');
		
		try{
			tlqDynamic.controlTlqObj(objDesc);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
	}
	
	 /**
     * Suspend mode stops the QCU
     * @param qcuName QCU name
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public void stopQCUByAbort(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = qcuName;
		objDesc.objOpt = 'Q';
		objDesc.setOperResMode('M');
		
		try{
			tlqDynamic.controlTlqObj(objDesc);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
	}
	
	 /**
     * Query the number of messages historically processed
     * @param qcuName QCU name
     * @return statistics Properties
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public Properties statQCUHistoryMsgNum(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.operResMode = 'M';
		objDesc.objName = qcuName;
		
		Properties prop = null;
		try{
			ArrayList list = tlqDynamic.countTlqObj(objDesc);
			// Only the last element of the reply holds the statistics. The reply must not be
			// empty, or the index is -1.
			prop = this.getProperties((ArrayList)list.get(list.size()-1));
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return prop;
	}
	
	/**
     * Access to QCU application instance list
     * @param qcuName QCU name
     * @param tlqPage Paging parameters
     * @return QCU application Instance List
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     */
	public Map getAppInstanceInQCU(String qcuName,TlqPage tlqPage) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		if(tlqPage == null){
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}
		Map map = null;
		try{
			// setTlqObjDesc is not used here, so language, parent, type and level all come from
			// the lines below. objName repeats the QCU name, and tlqPage drives paging in both the
			// query and getDateSetMap.
			TlqObjDesc objDesc = new TlqObjDesc();
			objDesc.setLanguageType(tlqConnect.getLanguage());
			objDesc.setObj1Name(qcuName);
			objDesc.setObj1Type("TQCU");
			
			objDesc.setObjName(qcuName);
			objDesc.setObjType("TAPI");
			objDesc.setObjLevel(2);
			objDesc.setOperResMode('M');
			
			ArrayList list = tlqDynamic.superTlqObjs(objDesc,tlqPage);
			map = this.getDateSetMap(list, null, tlqPage);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
		return map;
	}
	
	/**
     * Access to  QCU process list
     * @param qcuName QCU name
     * @param tlqPage Paging parameters
     * @return QCU process list
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public Map getTLQProcessInQCU(String qcuName,TlqPage tlqPage)  throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		if(tlqPage == null){
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}
		
		Map map = null;
		try{
			TlqObjDesc objDesc = new TlqObjDesc();
			objDesc.setLanguageType(tlqConnect.getLanguage());
			objDesc.setObj1Name(qcuName);
			objDesc.setObj1Type("TQCU");
			
			objDesc.setObjName(qcuName);
			// Same query shape as getAppInstanceInQCU, with TPRC in place of TAPI.
			objDesc.setObjType("TPRC");
			objDesc.setObjLevel(2);
			objDesc.setOperResMode('M');
			
			ArrayList list = tlqDynamic.superTlqObjs(objDesc,tlqPage);
			map = this.getDateSetMap(list, null, tlqPage);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
		return map;
	}
	
	 /**
     * Access to a transaction in the QCU list
     * @param qcuName QCU name
     * @param tlqPage Paging parameters
     * @return transaction list
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public Map getTransactionInQCU(String qcuName,TlqPage tlqPage) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		if(tlqPage == null){
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}
		
		Map map = null;
		try{
			TlqObjDesc objDesc = new TlqObjDesc();
			objDesc.setLanguageType(tlqConnect.getLanguage());
			objDesc.setObj1Name(qcuName);
			objDesc.setObj1Type("TQCU");
			
			objDesc.setObjName(qcuName);
			// Same query shape again, with TTAN for transactions.
			objDesc.setObjType("TTAN");
			objDesc.setObjLevel(2);
			objDesc.setOperResMode('M');
			
			ArrayList list = tlqDynamic.superTlqObjs(objDesc,tlqPage);
			map = this.getDateSetMap(list, null ,tlqPage);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return map;
	}
	
	 /**
     * Access supervision information QCU
     * @param qcuName QCU Name
     * @return supervisory information
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public Properties getQCUSpvInfo(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.operResMode = 'M';
		objDesc.objName = qcuName;
		Properties prop = null;
		try{
			ArrayList list = tlqDynamic.superTlqObj(objDesc);
			// Reply elements 2, 3 and 4 form the supervision properties, so the reply needs at
			// least five elements.
			prop = this.getProperties((ArrayList)list.get(2),(ArrayList)list.get(3),(ArrayList)list.get(4));
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return prop;
	}
	
	 /**
     * Restore a QCU Configuration file
     * @param qcuName QCU name
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     */
	public void restoreQCUConfFile(String qcuName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		// 'R' restores the configuration file. This is the only control call here that uses
		// resource mode 'C'.
		objDesc.objOpt = 'R';
		
		objDesc.objName = qcuName;
		objDesc.setOperResMode('C');
		
		try{
			tlqDynamic.controlTlqObj(objDesc);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
	}
	
	 /**
	  * Whether a queue exists in the QCU
	  * @param qcuName
	  * @param queName
	  * @return whether a queue
	  * @throws TLQParameterException
	  * @throws TLQRemoteException
	  */
	public boolean isExistQue(String qcuName,String queName)throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		if(queName == null || "".equals(queName)){
			throw new TLQParameterException(" queName :argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objLevel = 2;
		objDesc.objName = queName;
		objDesc.objType = "TQUE";
		objDesc.obj1Name = qcuName;
		objDesc.obj1Type = "TQCU";
		boolean result=false;
		try{
			ArrayList list = tlqDynamic.superTlqObj(objDesc);
			// Only a three-element reply is read. Element 2 is a list whose first DataSet value is
			// "1" when the queue exists; any other size or value gives false.
			if(list.size() == 3){
				ArrayList dataList = (ArrayList)list.get(2);
				DataSet data = (DataSet)dataList.get(0);
				if("1".equals(data.getValue())){
					result= true;
				}
			}
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return result;
	}
	
	public boolean isExistQcu(String qcuName)throws TLQParameterException,TLQRemoteException {
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		// setTlqObjDesc is not called, so this descriptor carries only the fields set here.
		// Without the call, no language type is set on it.
		TlqObjDesc objDesc = new TlqObjDesc();
		objDesc.objLevel = 1;
		objDesc.objName = "";
		objDesc.objType = "TQCU";
		objDesc.operResMode = 'C';
		try{
			ArrayList qcuList = tlqDynamic.listTlqObj(objDesc);
			DataSet set = null;
			for(int i=0;i<qcuList.size();i++){
				set = (DataSet)qcuList.get(i);
				// Names are compared exactly with equals, so the match is case-sensitive. Every
				// non-matching QCU is scanned before false is returned.
				if(set.getValue().equals(qcuName)){
					return true;
				}
			}
			return false;
		}catch(Exception e){
			throw new TLQRemoteException(e);
		}
	}
	/**
     * Query the number of messages in a queue of the QCU
     **/
	public int getQueMsgNum(String qcuName, String queName, Map map) 
		throws TLQParameterException, TLQRemoteException
	{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		if(queName == null || "".equals(queName)){
			throw new TLQParameterException(" queName :argument is empty! ");
		}

		// map must not be null. Keys and values are copied from the same map, so index i of both
		// lists describes the same entry and both are sent as parallel lists.
		List mapkey = new ArrayList(map.keySet());
		List mapvalue = new ArrayList(map.values());
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objLevel = 2;
		objDesc.objName = queName;
		objDesc.objType = "TQUE";
		objDesc.obj1Name = qcuName;
		objDesc.obj1Type = "TQCU";
		objDesc.operResMode = this.getResourceType();
		int result = 0;
		try{
			ArrayList list = tlqDynamic.superspecialQueMsgnum(tlqConnect.getLanguage(), qcuName, queName, mapkey, mapvalue, objDesc.objType);
			ArrayList dataList =(ArrayList)list.get(2);
			DataSet data = (DataSet)dataList.get(0);
			String set = data.getValue();
			// The count is the first DataSet of reply element 2. A non-numeric value throws
			// NumberFormatException, which is not wrapped as TLQRemoteException.
			result = Integer.parseInt(set);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		return result;
	}
	
	/**
     * Query the process state of a QCU
     * @param qcuName QCU name
     * @return state of process
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     **/
	public String queryQCUState(String qcuName) throws TLQParameterException,TLQRemoteException{

		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		// 'B' selects the state query; superTlqObj returns the process data.
		objDesc.objOpt = 'B';
		
		objDesc.objName = qcuName;
		objDesc.setOperResMode('M');
		String state = "Stopped";//stop
		try{
			ArrayList list = tlqDynamic.superTlqObj(objDesc);
			// getProcessState turns the reply into the state string returned to the caller.
			state = this.getProcessState(list);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
		return state;
	}
	
	/**
     * Access to a QCU process list (list type 2)
     * @param qcuName QCU name
     * @return QCU process list
     * @throws TLQParameterException parameter exception
     * @throws TLQRemoteException Exceptions which may be issued to the remote requested
     */
	public Map getTLQProcessList2InQCU(String qcuName) throws TLQParameterException,TLQRemoteException{		
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.obj1Name = qcuName;
		objDesc.obj1Type = "TQCU";
		objDesc.objType = "TPRC";
		objDesc.objLevel = 2;
		objDesc.objName = "";
		// listType "2" requests the list form that getList2Map parses; 0 is passed as its second
		// argument.
		objDesc.objProps.put("listType","2");
		Map map = null;
		try{
			ArrayList list = tlqDynamic.listTlqObj(objDesc);
			map = this.getList2Map(list,0);
			
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
		return map;
	
	}
	
	/**
	 * Get the channel list of the QCU
	 * @param qcuName
	 * @param listCondition
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map getTopicBrokerList(String qcuName,int listCondition) throws TLQParameterException,TLQRemoteException{
		
		// Only null is rejected, so an empty QCU name is sent on.
		if(qcuName == null){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		objDesc.objType = "TCHL"; //Object type
		objDesc.objLevel = 2; //Object level
		objDesc.obj1Name = qcuName; //The parent name
		objDesc.obj1Type = "TQCU"; //The parent object type
		objDesc.operResMode = this.getResourceType();
		objDesc.setLanguageType(tlqConnect.getLanguage());
		objDesc.objName = "";
		
		Map map = null;
		
		try{
			// listCondition is handed unchanged to getList2Map.
			objDesc.objProps.put("listType","2");
			ArrayList Llist = tlqDynamic.listTlqObj(objDesc);
			map = this.getList2Map(Llist,listCondition);
		}catch (TlqConfException e) {
			// The trace is printed before wrapping, so this failure is logged to stderr as well as
			// thrown.
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		
		return map;
		
	}
	
	
	//Local queue and virtual queue on a QCU ,get all dead queue
	public Map getDeadQue(String qcuName)throws TLQParameterException,TLQRemoteException{
		if(qcuName == null){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		Map deadMap = new HashMap();
		// The empty key maps to TLQ.SYS.DEAD so the system dead queue is always in the result. The
		// virtual-queue pass below matches targets with containsValue, so virtual queues mapped to
		// it are picked up too.
		deadMap.put("", "TLQ.SYS.DEAD");
		// List the local queues; usage type 2 marks a dead queue
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = "";
		objDesc.objType = "TLCQ";
		
		objDesc.objLevel = 2;
		objDesc.obj1Name = qcuName; //The parent name
		objDesc.obj1Type = "TQCU"; //The parent object type
		
		objDesc.objProps.put("listType","2");
		Map localQueMap = null;
		try{
			ArrayList list = tlqDynamic.listTlqObj(objDesc);
			// The local-queue list is parsed with 1 as the second getList2Map argument, the
			// virtual-queue list with 0.
			localQueMap = this.getList2Map(list,1);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
		//Get the value of Data
		ArrayList localQueListFieldValue = (ArrayList)localQueMap.get("FieldValueList");
		for(int i=0;i<localQueListFieldValue.size();i++){
			ArrayList perlist = (ArrayList)localQueListFieldValue.get(i);
			// Rows of the type-2 local queue list hold the name in column 0 and the usage type in
			// column 8. Usage type "2" marks a dead queue.
			String usageType = (String)perlist.get(8);
			String localQueName = (String)perlist.get(0);
			if(usageType.equals("2")){
				deadMap.put(localQueName, localQueName);
			}
		}
		//Search for the virtual queues mapped to a dead queue
		
		setTlqObjDesc(objDesc);
		objDesc.objName = "";
		objDesc.objType = "TVTQ";
		
		objDesc.objLevel = 2;
		objDesc.obj1Name = qcuName; //The parent name
		objDesc.obj1Type = "TQCU"; //The parent object type
		
		objDesc.objProps.put("listType","2");
		Map virtualQueMap = null;
		try{
			ArrayList list = tlqDynamic.listTlqObj(objDesc);
			virtualQueMap = this.getList2Map(list,0);
		}catch(TlqConfException e){
			throw new TLQRemoteException(e);
		}
		
		//Get the value of Data
		ArrayList virtualQueListFieldValue = (ArrayList)virtualQueMap.get("FieldValueList");
		for(int i=0;i<virtualQueListFieldValue.size();i++){
			ArrayList perlist = (ArrayList)virtualQueListFieldValue.get(i);
			
			String virtualQueName = (String)perlist.get(0);
			// Column 5 of a virtual queue row is the local queue it maps to. Each dead queue is
			// stored with its own name as both key and value, e.g. "Q1" -> "Q1".
			String localQueName = (String)perlist.get(5);
			
			if(deadMap.containsValue(localQueName)){
				deadMap.put(virtualQueName, virtualQueName);
			}
		}
		return deadMap;
	}
	
	
	/**
	 * List the given dead queue of the QCU
	 * @param qcuName
	 * @param deadQueName
	 * @return
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public Map useCurrentDeadQueList(String qcuName,String deadQueName) throws TLQParameterException,TLQRemoteException{
		if(qcuName == null || "".equals(qcuName)){
			throw new TLQParameterException(" qcuName :argument is empty! ");
		}
		if(deadQueName == null || "".equals(deadQueName)){
			throw new TLQParameterException(" deadQueName :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objLevel = 2;
		objDesc.objName = deadQueName;
		objDesc.objType = "TQUE";
		objDesc.obj1Name = qcuName;
		objDesc.obj1Type = "TQCU";
		// The OPER_lIST property set to "L" goes with listType "2" to list the messages of the
		// named dead queue.
		objDesc.addProp("OPER_lIST", "L");
	
		Map map = null;
	
	try{
			objDesc.objProps.put("listType","2");
			ArrayList Llist = tlqDynamic.listTlqObj(objDesc);
			map = this.getList2Map(Llist,0);
		}catch (TlqConfException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
		
		return map;
	}
	
}
