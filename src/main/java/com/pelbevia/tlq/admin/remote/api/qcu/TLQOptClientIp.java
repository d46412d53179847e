package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.ClientIp;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/** ClientIp 管理类，查询全部 ClientIp、获取一个 ClientIp、增加一个 ClientIp、设置对象属性、删除一个对象、验证静态对象、查询当前状态
 */
public class TLQOptClientIp extends TLQOptBaseObj {
	 
	public TLQOptClientIp(TLQConnect tlqConnect,TlqDynamic tlqDynamic){
		super(tlqConnect,tlqDynamic);
		// The type and level are copied into the hand-built descriptor in isExistClientIp, so they
		// are the single place to change them for that check.
		this.objType = "TIPM";
		this.objLevel = 2;
		this.objName = "";
	}

	/**
	 * 获取全部 ClientIp 列表信息，获得的是一个 Map 对象
	 * @return 返回 ClientIp 列表 ，map 对象
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public Map getClientIpList() throws  TLQRemoteException{
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = "";
		Map map=null;
		try {
			ArrayList Llist = this.tlqDynamic.listTlqObj(objDesc);
			map = this.getListMap(Llist);
		} catch (TlqConfException e) {
			throw new  TLQRemoteException(e);
		}
		return map;
	}
	
	/**
	 * 获取指定 ClientIp 信息
	 * @return 返回一个 ClientIp  对象
	 * @param clientIP  输入 ClientIp 的编号
	 * @throws  TLQParameterException 参数异常时抛出该异常
	 * @throws  TLQRemoteException 抛出远程异常
	 */
	public ClientIp getClientIp(String clientIP) throws  TLQParameterException, TLQRemoteException{
		
		if(clientIP == null || "".equals(clientIP)){
			throw new TLQParameterException(" clientIP :argument is empty! ");
		}
		
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientIP;
		ClientIp clientIp;
		try {
			clientIp = (ClientIp) this.tlqDynamic.getTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new  TLQRemoteException(e);
		}
		
		return clientIp;
		
	}
	/** 设定 ClientIp 信息
	 * @param clientIp 输入设修改后的 ClientIp 对象
	 * @throws TLQParameterException 参数异常时抛出该异常
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void setClientIp(ClientIp clientIp) throws  TLQParameterException, TLQRemoteException{
		
		if(clientIp == null ){
			throw new TLQParameterException(" clientIp :argument is empty! ");
		}
		
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		// The name sent is the IP held in the object, so changing that field changes which entry
		// is modified.
		objDesc.objName = clientIp.getClientIP().getValue();
		try {
			this.tlqDynamic.modifyTlqObj(objDesc, clientIp);
		} catch (TlqConfException e) {
			throw new  TLQRemoteException(e);
		}
		
	}

	/**增加 ClientIp 对象 
	 * @param clientIp 输入要增加的 ClientIp 对象
	 * @throws TLQParameterException 参数异常时抛出该异常
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void addClientIp(ClientIp clientIp) throws TLQParameterException, TLQRemoteException{
		
		if(clientIp == null ){
			throw new TLQParameterException(" clientIp :argument is empty! ");
		}
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName =clientIp.getClientIP().getValue();
		try {
			this.tlqDynamic.addTlqObj(objDesc, clientIp);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		
	}
	
	/**删除 ClientIp 对象
	 * @param clientIP 输入要删除的 ClientIp 对象的编号
	 * @throws TLQParameterException 参数异常时抛出该异常
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void deleteClientIp(String clientIP) throws TLQParameterException, TLQRemoteException{
		
		if(clientIP == null || "".equals(clientIP)){
			throw new TLQParameterException(" clientIP :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientIP;
		objDesc.objOpt = 'D';
		try {
			this.tlqDynamic.controlTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
			
	}

	/**加载 ClientIp 对象 
	 * @param clientIP 输入要加载的 ClientIp 对象的编号
	 * @throws TLQParameterException 参数异常时抛出该异常
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void loadClientIp(String clientIP) throws  TLQParameterException, TLQRemoteException{
		
		// Only null is rejected for load and unload. An empty string still reaches
		// loadOrUnloadTlqObj, unlike in get, delete and the state query.
		if(clientIP == null ){
			throw new TLQParameterException(" clientIP :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientIP;
		objDesc.objOpt = 'a';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new  TLQRemoteException(e);
		}
		
	}
	
	/**卸载 ClientIp 对象 
	 * @param clientIP 输入要卸载的 ClientIp 对象的编号
	 * @throws TLQParameterException 参数异常时抛出该异常
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public void unLoadClientIp(String clientIP) throws TLQParameterException, TLQRemoteException{
		
		if(clientIP == null ){
			throw new TLQParameterException(" clientIP :argument is empty! ");
		}
		TlqObjDesc objDesc = new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		objDesc.objName = clientIP;
		objDesc.objOpt = 'd';
		try {
			this.tlqDynamic.loadOrUnloadTlqObj(objDesc);
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		
	}
	
	/**查询 ClientIp 的状态
	 * @param clientIP 输入要查询的  ClientIp 对象的编号
	 * @return 返回该 ClientIp 的状态信息
	 * @throws TLQParameterException 参数异常时抛出该异常
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public String queryClientIpState(String clientIP) throws TLQParameterException, TLQRemoteException{
		if (clientIP == null || "".equals(clientIP)) {
			throw new TLQParameterException(" clientIP :argument is empty! ");
		}
		// The state is taken from the full list map rather than from a per-IP call. Keys are IP
		// strings and values are their state text.
		Map map = this.getClientIpList();
		for (int i = 0; i < map.size(); i++) {
			Object[] keys = map.keySet().toArray();
			String ip = keys[i].toString();
			if (ip.equals(clientIP)) {
				// A missing value or a blank one such as "  " is reported as "NotExist", the same
				// result as an IP absent from the map.
				if (map.get(ip)==null || map.get(ip).toString().trim().equals("")) {
					return "NotExist";
					} else  {
						// Any non-blank value is returned untrimmed, exactly as stored in the map.
						return map.get(ip).toString();
					}
			} 
		}
		return "NotExist";
}
	
	/**查询所有 ClientIp 监管信息
	 * @return 返回 ClientIp 监管信息
	 * @param tlqPage  输入查询 ClientIp 监管信息时的限制范围
	 * @throws TLQParameterException 参数异常时抛出该异常
	 * @throws TLQRemoteException 抛出远程异常
	 */
	public Map getAllClientIpSpvInfo(TlqPage  tlqPage) throws TLQParameterException, TLQRemoteException{
		
		if(tlqPage == null){
			throw new TLQParameterException(" tlqPage :argument is empty! ");
		}
		
		Map map;
		TlqObjDesc objDesc=new TlqObjDesc();
		this.setTlqObjDesc(objDesc);
		// A fixed name is sent instead of an IP. That is why this method takes no id and returns
		// supervision data for all ClientIps, paged by tlqPage.
		objDesc.objName = "RmtApiClientIP";

		try {
			ArrayList JClientIp =  this.tlqDynamic.superTlqObjs(objDesc,tlqPage );
			map = this.getDateSetMap(JClientIp, null, tlqPage );
		} catch (TlqConfException e) {
			throw new  TLQRemoteException(e);
		}
		
		return map;
		
	}
	
	/**判断 ClientIp 是否存在
	 * @return 返回 ClientIp 是否存在
	 * @param clientIP  输入查询 ClientIp 的编号
	 * @throws TLQRemoteException 抛出远程异常
	 * @throws TLQParameterException 参数异常抛出该异常
	 */
	public boolean isExistClientIp(String clientIP) throws TLQParameterException, TLQRemoteException{
		if(clientIP == null || "".equals(clientIP)){
			throw new TLQParameterException(" clientIP :argument is empty! ");
		}
		// This descriptor copies the instance fields directly instead of calling setTlqObjDesc,
		// and sets result mode 'C' as the ClientBroker check does. The empty objName lists all
		// ClientIps.
		TlqObjDesc objDesc = new TlqObjDesc();

		objDesc.obj1Name = this.obj1Name;
		objDesc.obj1Type = this.obj1Type;
		objDesc.objLevel = this.objLevel;
		objDesc.objName = "";
		objDesc.objType = this.objType;
		objDesc.operResMode = 'C';
		DataSet  dataSet=null;
		try {
			ArrayList jClientIPList = this.tlqDynamic.listTlqObj(objDesc);
			for(int i = 0; i < jClientIPList.size(); i++){
				dataSet = (DataSet) (jClientIPList.get(i)) ;
				// The comparison is exact and case-sensitive, so an IP written with different
				// spacing or case is reported as absent.
				if((dataSet.getValue()).equals(clientIP)){
					return true;
				} 
			}	
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return false;
	}
}
