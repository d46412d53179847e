package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientBroker;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * ClientBroker 操作类
 */
public class TLQOptClientBroker extends TLQOptBaseObj {
	 
	/**
	 * The type and level must match the descriptor that isExistClientBroker builds by hand
	 * ("TCTB", level 2). That method does not call setTlqObjDesc, so it will not pick up a change
	 * made only here.
	 */
	public TLQOptClientBroker(TLQConnect tlqConnect,TlqDynamic tlqDynamic){
		super( tlqConnect,tlqDynamic);
		this.objType = "TCTB";
		this.objLevel = 2;
		this.objName = "";
	}

	/**
	 * 获取全部 ClientBroker 列表信息，获得的是一个 Map 对象
	 * @return 返回 ClientBroker 列表 ，map 对象
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public Map getClientBrokerList() throws TLQRemoteException{
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		// objName is assigned after setTlqObjDesc, so this per-call value replaces whatever that
		// call filled in. An empty name asks for the whole list.
		objDesc.objName = "";
		Map map = null;;
		try {
			ArrayList cBrkList = this.tlqDynamic.listTlqObj(objDesc);
			map = this.getListMapForProcess(cBrkList);
			
		} catch (TlqConfException e) {
			// Every TlqConfException from the dynamic layer is rethrown wrapped as
			// TLQRemoteException, so callers see only the two declared exception types.
			throw new TLQRemoteException(e);
		}
		return map;
	}
	
	/**根据ClientBroker 的id得到一个 ClientBroker 对象
	 * @param clientBrokerId 输入要获取的 ClientBroker 的 id
	 * @return 返回要获取的 ClientBroker 对象
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public ClientBroker getClientBroker(String clientBrokerId) throws  TLQParameterException, TLQRemoteException{
		// Null and "" are both rejected before any descriptor is built, so no remote call is made
		// for a blank id.
		if(clientBrokerId == null || "".equals(clientBrokerId)){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		// This is assigned after setTlqObjDesc for the same reason: the later assignment is what
		// reaches getTlqObj.
		objDesc.objName = clientBrokerId;
		ClientBroker clientBroker;
		try {
			clientBroker = (ClientBroker) this.tlqDynamic.getTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return clientBroker;		
	}

	/**修改一个 ClientBroker 对象 
	 * @param clientBroker 输入修改后的 ClientBroker 对象
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void setClientBroker(ClientBroker clientBroker) throws TLQParameterException, TLQRemoteException{
		if(clientBroker == null){
			throw new TLQParameterException(" clientBroker :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		// The name sent is read from the object's own id. The same ClientBroker therefore modifies
		// or adds the entry whose id it carries.
		objDesc.objName = clientBroker.getCliBrokerID().getValue();
		try {
			this.tlqDynamic.modifyTlqObj(objDesc, clientBroker);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/** 增加一个 ClientBroker 对象 
	 * @param clientBroker 输入要增加的 ClientBroker 对象
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void addClientBroker(ClientBroker clientBroker) throws TLQParameterException, TLQRemoteException{
		if(clientBroker == null){
			throw new TLQParameterException(" clientBroker :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientBroker.getCliBrokerID().getValue();
		try {
			this.tlqDynamic.addTlqObj(objDesc, clientBroker);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/** 正常删除 ClientBroker 对象 
	 * @param clientBrokerId 输入要删除的 ClientBroker 的 id
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void deleteClientBrokerByNormal(String clientBrokerId) throws TLQParameterException, TLQRemoteException{
		if(clientBrokerId == null || "".equals(clientBrokerId)){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientBrokerId;
		// Normal and abort delete differ only in this operation code ('D' here, 'F' there).
		// Neither delete sets a result mode, while start and stop do.
		objDesc.objOpt = 'D';
		try {
			this.tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/** 异常删除 ClientBroker 对象
	 * @param clientBrokerId 输入要删除的 ClientBroker 的 id
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void deleteClientBrokerByAbort(String clientBrokerId) throws TLQParameterException, TLQRemoteException{
		if(clientBrokerId == null || "".equals(clientBrokerId)){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientBrokerId;
		objDesc.objOpt = 'F';
		try {
			this.tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**
	 * 启动 ClientBroker 对象
	 * @param clientBrokerId 输入要启动的ClientBroker 的 id
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void startClientBroker(String clientBrokerId) throws TLQParameterException, TLQRemoteException{
		if(clientBrokerId == null || "".equals(clientBrokerId)){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientBrokerId;
		objDesc.objOpt = 'S';
		// Start, both stops, state query and supervision all set result mode 'M'. Load, unload,
		// delete and the plain get/list calls leave it unset.
		objDesc.setOperResMode('M');
		try {
			this.tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/** 正常停止 ClientBroker 对象
	 * @param clientBrokerId 输入要停止的ClientBroker 的 id
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void stopClientBrokerByNormal(String clientBrokerId) throws TLQParameterException, TLQRemoteException{
		if(clientBrokerId == null || "".equals(clientBrokerId)){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientBrokerId;
		objDesc.objOpt = 'P';
		objDesc.setOperResMode('M');
		try {
			this.tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/**异常停止 ClientBroker 对象
	 * @param clientBrokerId 输入要停止的ClientBroker 的 id
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void stopClientBrokerByAbort(String clientBrokerId) throws TLQParameterException, TLQRemoteException{
		if(clientBrokerId == null || "".equals(clientBrokerId)){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientBrokerId;
		objDesc.objOpt = 'Q';
		objDesc.setOperResMode('M');
		try {
			this.tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}
	
	/**获得 ClientBroker 对象的监管信息，获得的是一个 Map
	 * @param clientBrokerId 输入要获取监管信息的 ClientBroker 的 id
	 * @param tlqPage 对于大数据的情况下，进行分页处理
	 * @return 返回 ClientBroker 对象的监管信息
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public Map getClientBrokerSpvInfo(String clientBrokerId , TlqPage tlqPage ) throws TLQParameterException, TLQRemoteException{
		if(clientBrokerId == null || "".equals(clientBrokerId)){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		
		// The page object is required because it goes both to superTlqObjs and to getDateSetMap,
		// which builds the paged result map.
		if(tlqPage == null){
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}
		
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.setOperResMode('M');
		objDesc.objName = clientBrokerId;
		Map map;
		try {
			// superTlqObjs takes the page, while the state query uses superTlqObj without one.
			ArrayList cBrkList =  this.tlqDynamic.superTlqObjs(objDesc,tlqPage);
			map = this.getDateSetMap(cBrkList, null, tlqPage);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		 return map;
	}
	
	/** 查询 ClientBroker 的状态
	 * @param clientBrokerId 输入要查询状态的 ClientBroker 的 id
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public String queryClientBrokerState(String clientBrokerId) throws TLQParameterException, TLQRemoteException{
		if(clientBrokerId == null || "".equals(clientBrokerId)){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		// State is read through a supervision call with operation 'B' and result mode 'M'. The
		// returned records are then turned into a single state string.
		objDesc.objOpt = 'B';
		objDesc.objName = clientBrokerId;
		objDesc.setOperResMode('M');
		String state = "Stopped";
		try {
			ArrayList recsList = this.tlqDynamic.superTlqObj(objDesc);
			state = this.getProcessState(recsList);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return state;
	}

	/**加载 ClientBroker 对象 
	 * @param clientBrokerId 要加载的 ClientBroker 对象
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void loadClientBroker(String clientBrokerId) throws TLQParameterException, TLQRemoteException{
		
		// Only null is rejected here. An empty id, unlike in the start, stop and delete methods,
		// is passed on to loadOrUnloadTlqObj.
		if(clientBrokerId == null){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientBrokerId;
		// Load and unload share loadOrUnloadTlqObj and differ only in this code. The lower-case
		// 'd' used for unload is a different code from the upper-case 'D' used for a normal
		// delete.
		objDesc.objOpt = 'a';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/** 卸载 ClientBroker 对象
	 * @param clientBrokerId 输入要卸载的 ClientBroker 的  id 
	 * @throws TLQParameterException 输入的参数存在问题时抛出该异常 
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void unLoadClientBroker(String clientBrokerId) throws TLQParameterException, TLQRemoteException{
		if(clientBrokerId == null){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientBrokerId;
		objDesc.objOpt ='d';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
	}

	/** 判断一个 ClientBroker 是否存在
	 * @param clientBrokerId 输入要判断的 ClientBroker 的 id 
	 * @return 返回该 ClientBroker 的是否存在
	 */
	public boolean isExistClientBroker(String clientBrokerId) throws TLQParameterException, TLQRemoteException{
		if(clientBrokerId == null || "".equals(clientBrokerId)){
			throw new TLQParameterException(" clientBrokerId :argument is empty! ");
		}
		// The descriptor is filled field by field here, not through setTlqObjDesc. It names the
		// parent type "TQCU" and takes the parent name from this instance. objName stays empty so
		// the call lists every ClientBroker, and the match is then done locally.
		TlqObjDesc objDesc = new TlqObjDesc();
		objDesc.objLevel = 2;
		objDesc.objName = "";
		objDesc.objType = "TCTB";
		objDesc.obj1Name = this.obj1Name;
		objDesc.obj1Type = "TQCU";
		objDesc.operResMode = 'C';
		DataSet  dataSet=null;
		try {
			ArrayList cBrkList = this.tlqDynamic.listTlqObj(objDesc);
			for(int i = 0; i < cBrkList.size(); i++){
				dataSet = (DataSet) (cBrkList.get(i)) ;
				// The match is exact and case-sensitive. The first equal value returns true; an
				// empty list falls through to false.
				if((dataSet.getValue()).equals(clientBrokerId)){
					return true;
				} 
			}	
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return false;
	}


}
