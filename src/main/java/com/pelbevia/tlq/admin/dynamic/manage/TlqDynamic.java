package com.pelbevia.tlq.admin.dynamic.manage;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.ParaValue;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.Attribute;
import com.pelbevia.tlq.admin.conf.ChildBroker;
import com.pelbevia.tlq.admin.conf.ClientBroker;
import com.pelbevia.tlq.admin.conf.ClientIp;
import com.pelbevia.tlq.admin.conf.ClusterQue;
import com.pelbevia.tlq.admin.conf.ClusterQueDestination;
import com.pelbevia.tlq.admin.conf.ConnId;
import com.pelbevia.tlq.admin.conf.JmsBroker;
import com.pelbevia.tlq.admin.conf.JndiBroker;
import com.pelbevia.tlq.admin.conf.LocalQue;
import com.pelbevia.tlq.admin.conf.NodeSystemInfo;
import com.pelbevia.tlq.admin.conf.ParentBroker;
import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.conf.PubSubBroker;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.conf.QueModel;
import com.pelbevia.tlq.admin.conf.RcvProcess;
import com.pelbevia.tlq.admin.conf.RemoteQue;
import com.pelbevia.tlq.admin.conf.SendConn;
import com.pelbevia.tlq.admin.conf.SendProcess;
import com.pelbevia.tlq.admin.conf.SendQue;
import com.pelbevia.tlq.admin.conf.SuperviseBroker;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.conf.Topic;
import com.pelbevia.tlq.admin.conf.VirtualQue;
import com.pelbevia.tlq.admin.conf.jndi.ClusterFactory;
import com.pelbevia.tlq.admin.conf.jndi.ClusterQueue;
import com.pelbevia.tlq.admin.conf.jndi.Factory;
import com.pelbevia.tlq.admin.conf.jndi.JndiQueue;
import com.pelbevia.tlq.admin.conf.jndi.JndiSystem;
import com.pelbevia.tlq.admin.conf.jndi.JndiTopic;
import com.pelbevia.tlq.admin.dynamic.comunit.Client;
import com.pelbevia.tlq.admin.remote.api.qcu.ParaNameValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Stateless apart from the Client, so one instance can serve any number of requests as long as
 * they all go through the same lock on that Client.
 */
public class TlqDynamic {

	/**
	 * Both the transport for every request and the monitor each request locks, which keeps a send
	 * and its receive paired when the Client is shared.
	 */
	private Client client;
	
	/**
	 * Leaves client null; every request method passes client to PackParseData and synchronizes on
	 * it, so an instance built here cannot send a request.
	 */
	public TlqDynamic() {
		
	}
	
	/**
	 * A null Client is rejected at construction, so the request methods can use it without their
	 * own null check.
	 */
	public TlqDynamic(Client cli) throws TlqConfException {
		if(cli == null) {
			throw new TlqConfException("Parameters cli is empty!");
		}					
		this.client = cli;
	}
	
	/**
	 * Expects the parsed error reply layout: index 1 holds a message string and index 2 a list
	 * whose first two DataSets carry the queue-system and OS error numbers as decimal text. It
	 * always throws, so code after a call to it runs only for non-negative return codes; a
	 * non-numeric error value makes Integer.parseInt throw NumberFormatException instead.
	 */
	private void parseServerError(ArrayList list) throws TlqConfException{
		String retStr = (String)list.get(1);		
		ArrayList error = (ArrayList)list.get(2);
		DataSet dTlqerror = (DataSet)error.get(0);
		DataSet dSyserror = (DataSet)error.get(1);
		String sTlqerror = dTlqerror.getValue();
		String sSyserror = dSyserror.getValue();
		int tlqerror = Integer.parseInt(sTlqerror);
		int syserror = Integer.parseInt(sSyserror);
		throw new TlqConfException(retStr, tlqerror, syserror);
	}
	
	/**
	 * Builds the path one type>name< pair per level, outermost ancestor first. Example: objLevel
	 * 2, obj1Type "TQCU", obj1Name "q1", objType "TLCQ", objName "lq" gives "TQCU>q1<TLCQ>lq<".
	 * Ancestor names must be non-empty, while objName only has to be non-null, so an empty objName
	 * yields a trailing "TLCQ><" pair that addresses the whole type under its parent.
	 */
	private String packObjType(TlqObjDesc objDesc) throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}
		String sTypeField;
		if(objDesc.objLevel == 1) {
			if(objDesc.objName == null) {
				throw new TlqConfException(" objName :argument is empty! ");
			}
			sTypeField = objDesc.objType + '>' + objDesc.objName + '<';
		}
		else if(objDesc.objLevel == 2) {
			if(objDesc.obj1Name == null || "".equals(objDesc.obj1Name)) {
				throw new TlqConfException(" obj1Name :argument is empty! ");
			}
			if(objDesc.objName == null) {
				throw new TlqConfException(" objName :argument is empty! ");
			}
			sTypeField = objDesc.obj1Type + '>' + objDesc.obj1Name + '<'
			+ objDesc.objType + '>' + objDesc.objName + '<';
		}
		else if(objDesc.objLevel == 3) {
			if(objDesc.obj1Name == null || "".equals(objDesc.obj1Name)) {
				throw new TlqConfException(" obj1Name :argument is empty! ");
			}
			if(objDesc.obj2Name == null || "".equals(objDesc.obj2Name)) {
				throw new TlqConfException(" obj2Name :argument is empty! ");
			}
			if(objDesc.objName == null) {
				throw new TlqConfException(" objName :argument is empty! ");
			}
			sTypeField = objDesc.obj1Type + '>' + objDesc.obj1Name + '<'
			+ objDesc.obj2Type + '>' + objDesc.obj2Name + '<'
			+ objDesc.objType + '>' + objDesc.objName + '<';
		}
		else if(objDesc.objLevel == 4) {
			if(objDesc.obj1Name == null || "".equals(objDesc.obj1Name)) {
				throw new TlqConfException(" obj1Name :argument is empty! ");
			}
			if(objDesc.obj2Name == null || "".equals(objDesc.obj2Name)) {
				throw new TlqConfException(" obj2Name :argument is empty! ");
			}
			if(objDesc.obj3Name == null || "".equals(objDesc.obj3Name)) {
				throw new TlqConfException(" obj3Name :argument is empty! ");
			}
			if(objDesc.objName == null) {
				throw new TlqConfException(" objName :argument is empty! ");
			}
			sTypeField = objDesc.obj1Type + '>' + objDesc.obj1Name + '<'
			+ objDesc.obj2Type + '>' + objDesc.obj2Name + '<'
			+ objDesc.obj3Type + '>' + objDesc.obj3Name + '<'
			+ objDesc.objType + '>' + objDesc.objName + '<';
		}
		else {
			// Only levels 1 to 4 have a path layout; anything else fails before a request is
			// built.
			throw new TlqConfException("ObjLevel is not legal!");
		}
		return sTypeField;
	}
	
	/**
	 * Sends the fixed type field with the caller-chosen operation code until the reply carries a
	 * non-blank status, then returns those four status characters. The objDesc argument does not
	 * affect the request. There is no attempt limit or pause, so each pass is a full round trip
	 * and the loop ends only on a non-blank status or an exception.
	 */
	public String RemoteQueryState(TlqObjDesc objDesc) throws TlqConfException
	{
		byte[] bRecv;
		PackParseData packParse = new PackParseData(client);
		//得到发送字段的所有参数
		String sTypeField = "8888";
		byte[] bTypeField = sTypeField.getBytes();
		//构造消息头
		String remoteOpType = "6801";
		//发送消息包，直到返回非空状态
		
		do
		{
			//得到消息头
			
			byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 'G', '0', 'E', 2, 0);
			//发送给aj，接受aj的返回值
			synchronized(client) {			
			      
			      // Send and receive stay inside one lock so another thread's reply cannot be read
			      // as this one's.
			      client.send(bHead, bTypeField);
			      bRecv = client.receive();
			}
			// The status is read straight from the raw reply instead of through parse: bytes 32 to
			// 35, so the reply must be at least 36 bytes long or System.arraycopy throws
			// IndexOutOfBoundsException.
			byte[] bRet = new byte[4];
			System.arraycopy(bRecv, 32, bRet, 0, 4);
			String sRet = new String(bRet);
			// Inside do-while, continue jumps to the while(true) test, which re-sends the request;
			// a status of four spaces therefore counts as no answer yet.
			if (sRet.trim().equals(""))
				continue;
			else
			return sRet;

		}
		while (true);
	}
	
	/**
	 * Single-shot form of RemoteQueryState: the caller supplies the operation code and gets back
	 * the same four bytes from offset 32, untrimmed, so a blank status comes back as spaces rather
	 * than being retried.
	 */
	public String RemoteControl(String remoteOpType) throws TlqConfException
	{

		PackParseData packParse = new PackParseData(client);
		//得到发送字段的所有参数
		String sTypeField = "8888";
		byte[] bTypeField = sTypeField.getBytes();
		//得到消息头
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 'G', '0', 'E', 2, 0);
		//发送给aj，接受aj的返回值
		byte[] bRecv = null;
		synchronized(client) {
		      
		      client.send(bHead, bTypeField);
		      bRecv = client.receive();
		}
		byte[] bRet = new byte[4];
		System.arraycopy(bRecv, 32, bRet, 0, 4);
		// Decoded with the platform default charset, as is every other byte-to-string step in this
		// class.
		String sRet = new String(bRet);
		return sRet;
		

	
	}

	/**
	 * Fetches the publish/subscribe broker of a QCU. objDesc must be non-null, and its path fields
	 * are overwritten to level 2 TQCU/TPSB as a side effect. The request itself uses a fixed
	 * object name instead of objDesc.objName. Return codes 1 and 2 yield null with the code left
	 * in objDesc.retCode; other non-negative codes are decoded by PackParseQCU.parsePSBroker
	 * together with memPSBrokerStatus.
	 */
	public PubSubBroker getPubSubBroker(String qcuName, Attribute memPSBrokerStatus, 
				TlqObjDesc objDesc) throws TlqConfException {
		if(qcuName == null || "".equals(qcuName)) {
			throw new TlqConfException(" qcuName :argument is empty! ");
		}
	
		objDesc.obj1Name = qcuName;
		objDesc.obj1Type = "TQCU";
		objDesc.objType = "TPSB";
		objDesc.objLevel = 2;
		
		PackParseData packParse = new PackParseData(client);
		// Built by hand rather than through packObjType, so the name sent is the literal
		// PSBrokerName whatever objDesc.objName holds.
		String sTypeField = "TQCU>" + qcuName + '<' + "TPSB" + '>'
						+ "PSBrokerName" + '<';
		byte[] bTypeField = sTypeField.getBytes();
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				'G', objDesc.operResMode, 'E', 2, 0);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		// The first element of every parsed reply is the Integer return code that all later checks
		// in this method rely on.
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		// retCode is written only on this path, so after a non-null result objDesc.retCode still
		// holds whatever a previous call left there.
		if((ret.intValue() == 2) || (ret.intValue() == 1)) {
			objDesc.retCode = ret;
			return null;			
		}
		
		PackParseQCU packParseQCU = new PackParseQCU(client);
		PubSubBroker psBrk = packParseQCU.parsePSBroker(list, 
				memPSBrokerStatus);

		return psBrk;
	}
	
	/**
	 * Lists objects of the given type under the given path. The operation becomes 'L' when an
	 * OPER_lIST property is present and 'G' otherwise, and every property, OPER_lIST included, is
	 * also sent in the body and counted in the header. Return code 1 gives null with retCode set;
	 * code 2 is not singled out here and goes on to the result extraction.
	 */
	public ArrayList listTlqObj(TlqObjDesc objDesc) 
		throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}
		if(objDesc.getPropValue("OPER_lIST") != null) {
			objDesc.objOpt = 'L';
		}
		else {
			objDesc.objOpt = 'G';
		}
	
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
		
		Set keys = objDesc.objProps.keySet();
		// propNum must equal the number of pairs appended below, because the header tells the
		// server how many property pairs follow the path.
		int propNum = keys.size();
		sTypeField = packObjType(objDesc);
				
		byte[] bTypeField = sTypeField.getBytes();
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				objDesc.objOpt, objDesc.operResMode, 'E', objDesc.objLevel, propNum);
		
		// Properties keySet order follows hashing, so pairs may be sent in any order. Example:
		// props {OPER_lIST=1, listType=2} under TQCU q1 with an empty TLCQ name give propNum 2 and
		// a body such as "TQCU>q1<TLCQ><OPER_lIST>1<listType>2<" with the two pairs possibly
		// swapped.
		StringBuffer sPropBody = new StringBuffer();

		Iterator it = keys.iterator();
		while (it.hasNext()) {
			String key = it.next().toString();
			String value = objDesc.objProps.getProperty(key);
			sPropBody.append(key + '>' + value + '<');
		}
		// The path has to precede the properties in the body, so it is inserted at the front once
		// all pairs are written.
		sPropBody.insert(0, sTypeField);
		byte[] bPropBody = sPropBody.toString().getBytes();

		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		if(ret.intValue() == 1) {
			objDesc.retCode = ret;
			return null;			
		}
		
		// Two removals at index 0 drop the return code and then the element originally at index 1,
		// leaving the payload at the front.
		list.remove(0);
		list.remove(0);
		
		// With listType 2 the caller gets the whole remaining payload; otherwise only its first
		// element, which is expected to be an ArrayList, or a ClassCastException follows.
		if("2".equals(objDesc.objProps.getProperty("listType"))) {
			return list;	
		}
		
		ArrayList retList = (ArrayList)list.get(0);
		
		return retList;
	}
	
	/**
	 * Requests the detail view ('I') of one object, using the descriptor's language type in the
	 * header and no property pairs.
	 */
	public ArrayList getTlqObjDetail(TlqObjDesc objDesc) 
		throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}
		
		objDesc.objOpt = 'I';
	
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = packObjType(objDesc);
				
		byte[] bTypeField = sTypeField.getBytes();
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				objDesc.objOpt, objDesc.operResMode, objDesc.getLanguageType(), 
				objDesc.objLevel, 0);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		// retCode is stored before the error check, so even when parseServerError throws, the
		// descriptor keeps the negative code.
		objDesc.retCode = ret;
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		// Codes 1 and 2 both give null; callers tell them apart only through objDesc.retCode.
		if((ret.intValue() == 2) || (ret.intValue() == 1)) 
			return null;
		
		// Index 2 of the parsed reply holds the detail rows; index 1 is not returned.
		return (ArrayList)list.get(2);	
	}
	
	/**
	 * Fetches one object and decodes it into its typed config class; the parser is chosen by
	 * objType. Return codes 1 and 2 give null, and type TQUE also gives null even on success, so
	 * objDesc.retCode is the way to tell a missing object from a TQUE query.
	 */
	public Object getTlqObj(TlqObjDesc objDesc) 
		throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}
		
		objDesc.objOpt = 'G';
	
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = packObjType(objDesc);
				
		byte[] bTypeField = sTypeField.getBytes();
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				'G', objDesc.operResMode, 'E', objDesc.objLevel, 0);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		objDesc.retCode = ret;
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		if((ret.intValue() == 2) || (ret.intValue() == 1)) 
			return null;
		
		Object tlqObj = null;
		
		// All three parsers are created up front although at most one is used for a given type.
		PackParseSys packParseSys = new PackParseSys(client);
		PackParseQCU packParseQCU = new PackParseQCU(client);
		PackParseJNDI packParseJNDI = new PackParseJNDI(client);
		
		// These branches compare with ==, not equals. objType is interned first, so an equal
		// string built at run time is the same instance as these literals and matches its branch.
		if(objDesc.objType != null) objDesc.objType = objDesc.objType.intern();
		if(objDesc.objType == "TSYS") {
			tlqObj = packParseSys.parseSystem(list);
		}
		else if(objDesc.objType == "TSPV") {
			tlqObj = packParseSys.parseSpvBroker(list);
		}
		else if(objDesc.objType == "TQCU") {
			tlqObj = packParseSys.parseQcu(list);
		}
		else if(objDesc.objType == "TMOD") {
			tlqObj = packParseSys.parseQueModel(list);
		}
		else if(objDesc.objType == "TPGM") {
			tlqObj = packParseSys.parseProgram(list);
		}
		else if(objDesc.objType == "TJBK") {
			tlqObj = packParseSys.parseJndiBroker(list);
		}
		else if(objDesc.objType == "TJMS") {
			tlqObj = packParseQCU.parseJmsBroker(list);
		}
		else if(objDesc.objType == "TSDQ") {
			tlqObj = packParseQCU.parseSendQue(list);
		}
		else if(objDesc.objType == "TLCQ") {
			tlqObj = packParseQCU.parseLocalQue(list);
		}
		else if(objDesc.objType == "TVTQ") {
			tlqObj = packParseQCU.parseVirtualQue(list);
		}
		else if(objDesc.objType == "TIPM") {
			tlqObj = packParseQCU.parseClientIp(list);
		}
		else if(objDesc.objType == "TROQ") {
			tlqObj = packParseQCU.parseRemoteQue(list);
		}
		else if(objDesc.objType == "TCLQ") {
			tlqObj = packParseQCU.parseClusterQue(list);
		}
		else if(objDesc.objType == "TCLD") {
			tlqObj = packParseQCU.parseClusterQueDestination(list);
		}
		else if(objDesc.objType == "TPAR") {
			tlqObj = packParseQCU.parseParentBroker(list);
		}
		else if(objDesc.objType == "TRVP") {
			tlqObj = packParseQCU.parseRcvProcess(list);
		}
		else if(objDesc.objType == "TSDP") {
			tlqObj = packParseQCU.parseSendProcess(list);
		}
		else if(objDesc.objType == "TSDC") {
			tlqObj = packParseQCU.parseSendConn(list);
		}
		else if(objDesc.objType == "TCTB") {
			tlqObj = packParseQCU.parseClientBroker(list);
		}
		else if(objDesc.objType == "TCTC") {
			tlqObj = packParseQCU.parseConnId(list);
		}
		else if(objDesc.objType == "TTOP") {
			tlqObj = packParseQCU.parseTopic(list);
		}
		else if(objDesc.objType == "TCHL") {
			tlqObj = packParseQCU.parseChildBroker(list);
		}
		else if(objDesc.objType == "TJMS") {
			tlqObj = packParseQCU.parseJmsBroker(list);
		}
		else if(objDesc.objType == "TJNI") {
			tlqObj = packParseJNDI.parseJndiSystem(list);
		}
		else if(objDesc.objType == "TJJQ") {
			tlqObj = packParseJNDI.parseJndiQueue(list);
		}
		else if(objDesc.objType == "TJJT") {
			tlqObj = packParseJNDI.parseJndiTopic(list);
		}
		else if(objDesc.objType == "TJFA") {
			tlqObj = packParseJNDI.parseFactory(list);
		}
		else if(objDesc.objType == "TJCF") {
			tlqObj = packParseJNDI.parseClusterFactory(list);
		}
		else if(objDesc.objType == "TJCQ") {
			tlqObj = packParseJNDI.parseJndiClusterQueue(list);
		}
		else if(objDesc.objType == "TQUE") {
		}
		else {
			// Types with no branch here, such as TPSB, are rejected only after the request has
			// already been sent and answered.
			throw new TlqConfException(objDesc.objType + " has no adding operator!");
		}
		
		return tlqObj;
	}
	
	/**
	 * Creates an object on the server from a typed config object. obj must be the class that
	 * matches objType, or the cast in the chosen branch throws ClassCastException. Path errors
	 * from packObjType are raised before the type dispatch. Accepted types are those of
	 * modifyTlqObj minus TSYS, TSPV and TJNI; any non-negative return code, 1 and 2 included,
	 * counts as success since nothing is returned.
	 */
	public void addTlqObj(TlqObjDesc objDesc, Object obj) 
	throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}
		
		if(obj == null) {
			throw new TlqConfException(" obj :argument is empty! ");
		}

		objDesc.objOpt = 'A';
	
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = packObjType(objDesc);
		PackParseQCU packParseQCU = new PackParseQCU(client);
		PackParseSys packParseSys = new PackParseSys(client);
		PackParseJNDI packParseJNDI = new PackParseJNDI(client);
		
		// Filled in by the pack method with the number of key>value< pairs it wrote, which becomes
		// the header's property count.
		ParaValue propNum = new ParaValue();
		byte[] bPropBody = null;
		
		StringBuffer sb = null;
		
		if(objDesc.objType != null) objDesc.objType = objDesc.objType.intern();
		if(objDesc.objType == "TQCU") {
			sb = packParseSys.packQcu((QCU)obj, propNum);
		}
		else if(objDesc.objType == "TMOD") {
			sb = packParseSys.packQueModel((QueModel)obj, propNum);
		}
		else if(objDesc.objType == "TPGM") {
			sb = packParseSys.packProgram((Program)obj, propNum);
		}
		else if(objDesc.objType == "TSDQ") {
			sb = packParseQCU.packSendQue((SendQue)obj, propNum);
		}
		else if(objDesc.objType == "TLCQ") {
			sb = packParseQCU.packLocalQue((LocalQue)obj, propNum);
		}
		else if(objDesc.objType == "TVTQ") {
			sb = packParseQCU.packVirtualQue((VirtualQue)obj, propNum);
		}
		else if(objDesc.objType == "TIPM") {
			sb = packParseQCU.packClientIp((ClientIp)obj, propNum);
		}
		else if(objDesc.objType == "TROQ") {
			sb = packParseQCU.packRemoteQue((RemoteQue)obj, propNum);
		}
		else if(objDesc.objType == "TCLQ") {
			sb = packParseQCU.packClusterQue((ClusterQue)obj, propNum);
		}
		else if(objDesc.objType == "TCLD") {
			sb = packParseQCU.packClusQDest((ClusterQueDestination)obj, propNum);
		}
		else if(objDesc.objType == "TPSB") {
			sb = packParseQCU.packPSBroker((PubSubBroker)obj, propNum);
		}
		else if(objDesc.objType == "TPAR") {
			sb = packParseQCU.packParentBroker((ParentBroker)obj, propNum);
		}
		else if(objDesc.objType == "TRVP") {
			sb = packParseQCU.packRcvProcess((RcvProcess)obj, propNum);
		}
		else if(objDesc.objType == "TSDP") {
			sb = packParseQCU.packSendProcess((SendProcess)obj, propNum);
		}
		else if(objDesc.objType == "TSDC") {
			sb = packParseQCU.packSendConn((SendConn)obj, propNum);
		}
		else if(objDesc.objType == "TCTB") {
			sb = packParseQCU.packClientBroker((ClientBroker)obj, propNum);
		}
		else if(objDesc.objType == "TCTC") {
			sb = packParseQCU.packConnId((ConnId)obj, propNum);
		}
		else if(objDesc.objType == "TTOP") {
			sb = packParseQCU.packTopic((Topic)obj, propNum);
		}
		else if(objDesc.objType == "TCHL") {
			sb = packParseQCU.packChildBroker((ChildBroker)obj, propNum);
		}
		else if(objDesc.objType == "TJMS") {
			sb = packParseQCU.packJmsBroker((JmsBroker)obj, propNum);
		}
		else if(objDesc.objType == "TJJQ") {
			sb = packParseJNDI.packJndiQueue((JndiQueue)obj, propNum);
		}
		else if(objDesc.objType == "TJJT") {
			sb = packParseJNDI.packJndiTopic((JndiTopic)obj, propNum);
		}
		else if(objDesc.objType == "TJFA") {
			sb = packParseJNDI.packFactory((Factory)obj, propNum);
		}
		else if(objDesc.objType == "TJCF") {
			sb = packParseJNDI.packClusterFactory((ClusterFactory)obj, propNum);
		}
		else if(objDesc.objType == "TJCQ") {
			sb = packParseJNDI.packJndiClusterQueue((ClusterQueue)obj, propNum);
		}
		else if(objDesc.objType == "TJBK") {
			sb = packParseSys.packJndiBroker((JndiBroker)obj, propNum);
		}
		else {
			throw new TlqConfException(objDesc.objType + " has no adding operator!");
		}
				
		// The pack methods write only property pairs; the path is prepended so the body reads path
		// first, properties after.
		sb.insert(0, sTypeField);
		bPropBody = sb.toString().getBytes();
		
		String remoteOpType = "0000";
		// The literal 'A' equals objDesc.objOpt as set above, so both agree.
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				'A', objDesc.operResMode, 'E', objDesc.objLevel, propNum.intValue);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		return;
	}
	
	/**
	 * Sends a bodyless request whose operation is whatever objDesc.objOpt already holds, so the
	 * caller chooses the load or unload code. operResMode is forced to 'M' and stays set on the
	 * caller's descriptor after the call.
	 */
	public void loadOrUnloadTlqObj(TlqObjDesc objDesc) throws TlqConfException {
		
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}

		objDesc.operResMode = 'M';
		
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = packObjType(objDesc);
				
		byte[] bTypeField = sTypeField.getBytes();
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				objDesc.objOpt, objDesc.operResMode, 'E', objDesc.objLevel, 0);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
				
		return;		
	}
			
	/**
	 * Same flow as addTlqObj with operation 'M'; besides every type addTlqObj accepts, it also
	 * takes TSYS, TSPV and TJNI, each needing obj of the matching class. The object is identified
	 * by the path from packObjType, and the pack method supplies the new property values and their
	 * count.
	 */
	public void modifyTlqObj(TlqObjDesc objDesc, Object obj) 
		throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}
		
		if(obj == null) {
			throw new TlqConfException(" obj :argument is empty! ");
		}

		objDesc.objOpt = 'M';
	
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = packObjType(objDesc);
		PackParseQCU packParseQCU = new PackParseQCU(client);
		PackParseSys packParseSys = new PackParseSys(client);
		PackParseJNDI packParseJNDI = new PackParseJNDI(client);
		
		ParaValue propNum = new ParaValue();
		byte[] bPropBody = null;
		
		StringBuffer sb = null;
		
		if(objDesc.objType != null) objDesc.objType = objDesc.objType.intern();
		if(objDesc.objType == "TSYS") {
			sb = packParseSys.packSystem((NodeSystemInfo)obj, propNum);
		}
		else if(objDesc.objType == "TSPV") {
			sb = packParseSys.packSpvBroker((SuperviseBroker)obj, propNum);
		}
		else if(objDesc.objType == "TJBK") {
			sb = packParseSys.packJndiBroker((JndiBroker)obj, propNum);
		}
		else if(objDesc.objType == "TQCU") {
			sb = packParseSys.packQcu((QCU)obj, propNum);
		}
		else if(objDesc.objType == "TMOD") {
			sb = packParseSys.packQueModel((QueModel)obj, propNum);
		}
		else if(objDesc.objType == "TPGM") {
			sb = packParseSys.packProgram((Program)obj, propNum);
		}
		else if(objDesc.objType == "TSDQ") {
			sb = packParseQCU.packSendQue((SendQue)obj, propNum);
		}
		else if(objDesc.objType == "TJMS") {
			sb = packParseQCU.packJmsBroker((JmsBroker)obj, propNum);
		}
		else if(objDesc.objType == "TLCQ") {
			sb = packParseQCU.packLocalQue((LocalQue)obj, propNum);
		}
		else if(objDesc.objType == "TVTQ") {
			sb = packParseQCU.packVirtualQue((VirtualQue)obj, propNum);
		}
		else if(objDesc.objType == "TIPM") {
			sb = packParseQCU.packClientIp((ClientIp)obj, propNum);
		}
		else if(objDesc.objType == "TROQ") {
			sb = packParseQCU.packRemoteQue((RemoteQue)obj, propNum);
		}
		else if(objDesc.objType == "TCLQ") {
			sb = packParseQCU.packClusterQue((ClusterQue)obj, propNum);
		}
		else if(objDesc.objType == "TCLD") {
			sb = packParseQCU.packClusQDest((ClusterQueDestination)obj, propNum);
		}
		else if(objDesc.objType == "TPSB") {
			sb = packParseQCU.packPSBroker((PubSubBroker)obj, propNum);
		}
		else if(objDesc.objType == "TPAR") {
			sb = packParseQCU.packParentBroker((ParentBroker)obj, propNum);
		}
		else if(objDesc.objType == "TRVP") {
			sb = packParseQCU.packRcvProcess((RcvProcess)obj, propNum);
		}
		else if(objDesc.objType == "TSDP") {
			sb = packParseQCU.packSendProcess((SendProcess)obj, propNum);
		}
		else if(objDesc.objType == "TSDC") {
			sb = packParseQCU.packSendConn((SendConn)obj, propNum);
		}
		else if(objDesc.objType == "TCTB") {
			sb = packParseQCU.packClientBroker((ClientBroker)obj, propNum);
		}
		else if(objDesc.objType == "TCTC") {
			sb = packParseQCU.packConnId((ConnId)obj, propNum);
		}
		else if(objDesc.objType == "TTOP") {
			sb = packParseQCU.packTopic((Topic)obj, propNum);
		}
		else if(objDesc.objType == "TCHL") {
			sb = packParseQCU.packChildBroker((ChildBroker)obj, propNum);
		}
		else if(objDesc.objType == "TJNI") {
			sb = packParseJNDI.packJndiSystem((JndiSystem)obj, propNum);
		}
		else if(objDesc.objType == "TJJQ") {
			sb = packParseJNDI.packJndiQueue((JndiQueue)obj, propNum);
		}
		else if(objDesc.objType == "TJJT") {
			sb = packParseJNDI.packJndiTopic((JndiTopic)obj, propNum);
		}
		else if(objDesc.objType == "TJFA") {
			sb = packParseJNDI.packFactory((Factory)obj, propNum);
		}
		else if(objDesc.objType == "TJCF") {
			sb = packParseJNDI.packClusterFactory((ClusterFactory)obj, propNum);
		}
		else if(objDesc.objType == "TJCQ") {
			sb = packParseJNDI.packJndiClusterQueue((ClusterQueue)obj, propNum);
		}
		else {
			throw new TlqConfException(objDesc.objType + " has no adding operator!");
		}
				
		sb.insert(0, sTypeField);
		bPropBody = sb.toString().getBytes();
		
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				'M', objDesc.operResMode, 'E', objDesc.objLevel, propNum.intValue);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
	
		return;				
	}
		
	/**
	 * Deletes messages by id from the queue named by a level-2 path built directly from the
	 * descriptor, without packObjType's checks. objDesc.objOpt is sent as the msgCategory value
	 * rather than as the operation, which is fixed to 'K'.
	 */
	public void delQueMessages(TlqObjDesc objDesc, ArrayList msgIdList) 
		throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}

		if(msgIdList == null) {
			throw new TlqConfException(" msgIdList :argument is empty! ");
		}

		String sTypeField = objDesc.obj1Type + '>' + objDesc.obj1Name + '<'
						+ objDesc.objType + '>' + objDesc.objName + '<';

		StringBuffer sPropBody = new StringBuffer();
		
		sPropBody.append("msgCategory>" + objDesc.objOpt + '<');
		
		int msgIdNum = 0;
		Iterator it = msgIdList.iterator();
		String sMsgId = null;
		// Ids are checked while the body is built, so one empty or null id aborts the whole
		// request before anything is sent; the error gives its 1-based position.
		while(it.hasNext()) {
			sMsgId = (String)it.next();
			
			msgIdNum ++;
			if(sMsgId == null || "".equals(sMsgId)) {
				throw new TlqConfException(msgIdNum + " of MsgId is empty!");
			}
			
			sPropBody.append("Id>" + sMsgId + '<');
		}
		
		sPropBody.insert(0, sTypeField);
		byte[] bPropBody = sPropBody.toString().getBytes();

		String remoteOpType = "0000";
		PackParseData packParse = new PackParseData(client);
		// The count covers the msgCategory pair plus one pair per id. Example: 3 ids give 4; an
		// empty list gives 1 and sends only the category.
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				'K', objDesc.operResMode, 'E', 2, msgIdNum + 1);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
					
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		return;
	}
		
	/**
	 * Moves messages by id: the descriptor's properties are sent first, then one Id pair per id,
	 * under operation 'H' with a level-2 path built directly from the descriptor. The full parsed
	 * reply is returned, return code included at index 0.
	 */
	public ArrayList moveQueMessages(TlqObjDesc objDesc, ArrayList msgIdList) 
		throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}

		if(msgIdList == null) {
			throw new TlqConfException(" msgIdList :argument is empty! ");
		}

		String sTypeField = objDesc.obj1Type + '>' + objDesc.obj1Name + '<'
						+ objDesc.objType + '>' + objDesc.objName + '<';

		StringBuffer sPropBody = new StringBuffer();
		
		Set keys = objDesc.objProps.keySet();
		int propNum = keys.size();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			String key = it.next().toString();
			String value = objDesc.objProps.getProperty(key);
			sPropBody.append(key + '>' + value + '<');
		}
		
		int msgIdNum = 0;
		Iterator it1 = msgIdList.iterator();
		String sMsgId = null;

		while(it1.hasNext()) {
			sMsgId = (String)it1.next();
			
			msgIdNum++;
			// Each id must be 1 to 32 characters; the error text embeds the id itself, so a null
			// id is reported as null.
			if(sMsgId == null || "".equals(sMsgId) 
					|| sMsgId.length() > 32) {
				throw new TlqConfException(sMsgId + " of MsgId is illegal!");
			}
			
			sPropBody.append("Id>" + sMsgId + '<');
		}
		
		sPropBody.insert(0, sTypeField);
		byte[] bPropBody = sPropBody.toString().getBytes();

		String remoteOpType = "0000";
		PackParseData packParse = new PackParseData(client);
		// Example: 2 properties and 3 ids give a property count of 5.
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				'H', objDesc.operResMode, 'E', 2, msgIdNum + propNum);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
	
		return list;		
	}
	
	/**
	 * Sends objDesc.objOpt as transFlag and objIds as one Id pair under operation 'T'; the header
	 * count is always 2 to match those two pairs. objIds must be non-empty only when objType is
	 * TLCQ.
	 */
	public void transTlqObjs(TlqObjDesc objDesc, String objIds) 
	throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}

		if(("TLCQ".equals(objDesc.objType) || "TLCQ".equals(objDesc.objType))
				&& (objIds == null || "".equals(objIds))) {
			throw new TlqConfException(" objIds :argument is empty! ");
		}
		
		String sTypeField = objDesc.obj1Type + '>' + objDesc.obj1Name + '<'
						+ objDesc.objType + '>' + objDesc.objName + '<';

		StringBuffer sPropBody = new StringBuffer();
		
		sPropBody.append("transFlag>" + objDesc.objOpt + '<');
		sPropBody.append("Id>" + objIds + '<');
		
		
		sPropBody.insert(0, sTypeField);
		byte[] bPropBody = sPropBody.toString().getBytes();

		String remoteOpType = "0000";
		PackParseData packParse = new PackParseData(client);
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				'T', objDesc.operResMode, 'E', 2, 2);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
					
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}		
		return;
}
	
	
	/**
	 * Sends a control request with the caller's objOpt and operResMode unchanged and every
	 * descriptor property appended after the path; unlike the fetch methods it overwrites nothing
	 * in the descriptor.
	 */
	public void controlTlqObj(TlqObjDesc objDesc) throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}
	
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = packObjType(objDesc);
		Set keys = objDesc.objProps.keySet();
		int propNum = keys.size();
		
		StringBuffer sPropBody = new StringBuffer();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			String key = it.next().toString();
			String value = objDesc.objProps.getProperty(key);
			sPropBody.append(key + '>' + value + '<');
		}
		sPropBody.insert(0, sTypeField);
		byte[] bTypeField = sPropBody.toString().getBytes();
		
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				objDesc.objOpt, objDesc.operResMode, 'E', objDesc.objLevel, propNum);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		return;		
	}
	
	/**
	 * Queries an object under operation 'C', or 'B' when the caller already set it, so any other
	 * preset operation is replaced. The whole parsed list is returned with the code at index 0,
	 * and retCode is stored before the error check as in getTlqObjDetail.
	 */
	public ArrayList superTlqObj(TlqObjDesc objDesc) 
		throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}

		if(objDesc.objOpt != 'B') {
			objDesc.objOpt = 'C';
		}
	
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = packObjType(objDesc);
				
		byte[] bTypeField = sTypeField.getBytes();
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
				objDesc.objOpt, objDesc.operResMode, objDesc.getLanguageType(), 
				objDesc.objLevel, 0);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		objDesc.retCode = ret;
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		return list;
	}
	
	/**
	 * Counts objects under the path with operation 'N' and no properties; the caller reads the
	 * count from the returned list, whose index 0 is the return code.
	 */
	public ArrayList countTlqObj(TlqObjDesc objDesc) 
		throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}

		objDesc.objOpt = 'N';
	
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = packObjType(objDesc);
				
		byte[] bTypeField = sTypeField.getBytes();
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(),
				'N', objDesc.operResMode, objDesc.getLanguageType(),
				objDesc.objLevel, 0);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		return list;
	}
	
	/**
	 * Paged query of objects under the path. readNum must parse as an int, or Integer.parseInt
	 * throws NumberFormatException before any request; a value of zero or less is replaced by 10
	 * in the caller's TlqPage itself.
	 */
	public ArrayList superTlqObjs(TlqObjDesc objDesc, TlqPage tlqPage)
		throws TlqConfException {
		if(objDesc == null) {
			throw new TlqConfException(" objDesc :argument is empty! ");
		}
		
		if(tlqPage == null) {
			throw new TlqConfException(" tlqPage :argument is empty! ");			
		}		

		if(Integer.parseInt(tlqPage.readNum) <= 0) 
			tlqPage.readNum = "10";
				
		objDesc.objOpt = 'C';
		PackParseData packParse = new PackParseData(client);
		String sTypeField = packObjType(objDesc);
			
		String remoteOpType = "0000";
		
		// ReadLoc and ReadNum come first, then the descriptor's properties, hence 2 + propNum in
		// the header. Example: readNum "0" with one property becomes "10" and a count of 3.
		StringBuffer sPropBody = new StringBuffer();
		sPropBody.append("ReadLoc>" + tlqPage.readLoc + '<');
		sPropBody.append("ReadNum>" + tlqPage.readNum + '<');
		
		Set keys = objDesc.objProps.keySet();
		int propNum = keys.size();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			String key = it.next().toString();
			String value = objDesc.objProps.getProperty(key);
			sPropBody.append(key + '>' + value + '<');
		}
		
		sPropBody.insert(0, sTypeField);
		
		// The result mode is fixed to 'M' here whatever objDesc.operResMode holds.
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
				'C', 'M', objDesc.getLanguageType(), objDesc.objLevel, 
				2 + propNum);
		
		byte[] bPropBody = sPropBody.toString().getBytes();
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
	
		return list;		
	}
	
	/**
	 * Paged message query on queue queName of QCU qcuName, where objType is the queue type code
	 * sent as given. Four fixed pairs are always sent; unlike superTlqObjs the page's readNum is
	 * sent unchecked.
	 */
	public ArrayList superMsg(char languageType, String qcuName, 
					String queName, String msgStatus, String msgCategory, 
					String groupId, String objType, 
					Properties matchOption, TlqPage tlqPage ) 
	throws TlqConfException {
		if(qcuName == null || "".equals(qcuName)) {
			throw new TlqConfException(" qcuName :argument is empty! ");
		}
		
		if(queName == null || "".equals(queName)) {
			throw new TlqConfException(" queName :argument is empty! ");
		}

		if(msgStatus == null || "".equals(msgStatus)) {
			throw new TlqConfException(" msgStatus :argument is empty! ");
		}

		if(msgCategory == null || "".equals(msgCategory)) {
			throw new TlqConfException(" msgCategory :argument is empty! ");
		}
	
		if(tlqPage == null) {
			throw new TlqConfException(" tlqPage :argument is empty! ");			
		}

		PackParseData packParse = new PackParseData(client);
		String sTypeField = "TQCU" 
				+ '>' + qcuName + '<' 
				+ objType + '>' + queName + '<';

		int propNum = 4;
		
		StringBuffer sPropBody = new StringBuffer();
		sPropBody.append("ReadLoc>" + tlqPage.readLoc + '<');
		sPropBody.append("ReadNum>" + tlqPage.readNum + '<');
		sPropBody.append("MsgStatus>" + msgStatus + '<');
		sPropBody.append("MsgCategory>" + msgCategory + '<');
		
		// Category D also needs a group id, raising the count to 5.
		if(msgCategory.equals("D")) {
			if(groupId == null || "".equals(groupId)) {
				throw new TlqConfException(" groupId :argument is empty! ");
			}
			sPropBody.append("GroupId>" + groupId + '<');
			propNum = 5;
		}
		
		// Each match option adds one pair and one to the count. Example: category D with 2 options
		// gives 7.
		if(matchOption != null) {
			Iterator it = matchOption.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next().toString();
				String value = matchOption.getProperty(key);
				sPropBody.append(key);
				sPropBody.append('>');
				sPropBody.append(value);
				sPropBody.append('<');
			}
			propNum += matchOption.size();
		}
		
		sPropBody.insert(0, sTypeField);
		byte[] bPropBody = sPropBody.toString().getBytes();
		
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
				'C', 'M', languageType, 2, propNum);
		
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
	
		return list;		
	}
	
	/**
	 * Paged query of a publish/subscribe object named pubSubName under a QCU; an empty name is
	 * allowed, only null is rejected. Without a page, ReadLoc and ReadNum are both sent as 0, and
	 * the header count is always 3 for ReadLoc, ReadNum and Type.
	 */
	public ArrayList superPubSub(char languageType, String qcuName, String pubSubName,  
			char pubSubType, TlqPage tlqPage) 
		throws TlqConfException {
		if(qcuName == null || "".equals(qcuName)) {
			throw new TlqConfException(" qcuName :argument is empty! ");
		}
		
		if(pubSubName == null) {
			throw new TlqConfException(" pubSubName :argument is empty! ");
		}
								
		PackParseData packParse = new PackParseData(client);
		String sTypeField = "TQCU" + '>' 
							+ qcuName + '<'
							+ "TPSV" + '>' 
							+ pubSubName + '<';		

		StringBuffer sPropBody = new StringBuffer();
		
		if(tlqPage == null) {
			sPropBody.append("ReadLoc>" + 0 + '<');
			sPropBody.append("ReadNum>" + 0 + '<');//读取个数
		}
		else {
			sPropBody.append("ReadLoc>" + tlqPage.readLoc + '<');
			sPropBody.append("ReadNum>" + tlqPage.readNum + '<');//读取个数
		}
		sPropBody.append("Type>" + pubSubType + '<');

		
		sPropBody.insert(0, sTypeField);
		byte[] bPropBody = sPropBody.toString().getBytes();
		
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
				'C', 'M', languageType, 2, 3);
		
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
		
		ArrayList list = null;
		
		// Type 's' replies are decoded with the two-argument parse(bRecv, 2); all other types use
		// the plain parse.
		if(pubSubType == 's') {
			list = packParse.parse(bRecv, 2);	
		}
		else {	
			list = packParse.parse(bRecv);
		}
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
	
		return list;		
	}
	
	/**
	 * Monitors a JMS broker with operation 'C'. The path is a single objType>objName< pair, while
	 * the header level is taken from objDesc.objLevel as given, so the caller must keep the two
	 * consistent.
	 */
	public ArrayList jmsBrokerMoni(TlqObjDesc objDesc) 
		throws TlqConfException {
		if(objDesc.objName == null || "".equals(objDesc.objName)) {		
			throw new TlqConfException(" qcuName :argument is empty! ");
		}
	
		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = objDesc.objType + '>' + objDesc.objName + '<';
		
		byte[] bTypeField = sTypeField.getBytes();
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
				'C', objDesc.operResMode, objDesc.getLanguageType(),
				objDesc.objLevel, 0);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
	
		return list;		
	}

	/**
	 * Monitors connections under a three-level path built directly from the descriptor. The last
	 * pair always carries an empty name, so objName only has to be non-empty for the call to
	 * proceed and is not sent.
	 */
	public ArrayList connectionMoni(TlqObjDesc objDesc) 
	throws TlqConfException {
		if(objDesc.objName == null || "".equals(objDesc.objName)) {
			throw new TlqConfException(" qcuName :argument is empty! ");
		}

		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = objDesc.obj1Type + '>' + objDesc.obj1Name + '<'
						+ objDesc.obj2Type + '>' + objDesc.obj2Name + '<'
						+ objDesc.objType + '>' + "" + '<';
		
		byte[] bTypeField = sTypeField.getBytes();
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
				'G', objDesc.operResMode, objDesc.getLanguageType(),
				objDesc.objLevel, 0);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
	
		return list;		
	}

	/**
	 * Monitors a session through a four-level path built without packObjType, so only objName is
	 * checked and the three ancestor names are sent as they are.
	 */
	public ArrayList sessionMoni(TlqObjDesc objDesc) 
	throws TlqConfException {
		if(objDesc.objName == null || "".equals(objDesc.objName)) {
			throw new TlqConfException(" qcuName :argument is empty! ");
		}

		PackParseData packParse = new PackParseData(client);
		String sTypeField = null;
			
		sTypeField = objDesc.obj1Type + '>' + objDesc.obj1Name + '<'
						+ objDesc.obj2Type + '>' + objDesc.obj2Name + '<'
						+ objDesc.obj3Type + '>' + objDesc.obj3Name + '<'
						+ objDesc.objType + '>' + objDesc.objName + '<';
		
		String remoteOpType = "0000";
		// Calling toString on a String returns the same string, so this equals
		// sTypeField.getBytes().
		byte[] bTypeField = sTypeField.toString().getBytes();
		
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
				'G', objDesc.operResMode, objDesc.getLanguageType(),
				objDesc.objLevel, 0);
		
		byte[] bRecv = null;

		synchronized(client) {
			client.send(bHead, bTypeField);
			bRecv = client.receive();
		}
		
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
	
		return list;		
	}
	
	/**
	 * Counts or operates on queue messages under operation 'N'; opt and optnum are sent as decimal
	 * text along with queType, always three pairs. Only qcuName and queType are checked here.
	 */
	public ArrayList superMsgnum(char languageType, String qcuName, 
            String queName, int opt, int optnum, String queType, 
            String objType) 
	throws TlqConfException {
		if(qcuName == null || "".equals(qcuName)) {
			throw new TlqConfException(" qcuName :argument is empty! ");
		}
	
		if(queType == null || "".equals(queType)) {
			throw new TlqConfException(" queType :argument is empty! ");
		}
		PackParseData packParse = new PackParseData(client);
		String sTypeField = "TQCU" 
			                      + '>' + qcuName + '<' 
			                      + objType + '>' + queName + '<';
		
		int propNum = 3;
		
		StringBuffer sPropBody = new StringBuffer();
		sPropBody.append("opt>" + opt + '<');
		sPropBody.append("optnum>" + optnum + '<');
		sPropBody.append("queType>" + queType + '<');
		
		sPropBody.insert(0, sTypeField);
		byte[] bPropBody = sPropBody.toString().getBytes();
		
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
				'N', 'M', languageType, 2, propNum);
		
		byte[] bRecv = null;
		
		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		return list;		
	}
	
	/**
	 * mapkey and mapvalue are parallel lists read by index, so mapvalue needs at least as many
	 * entries as mapkey or List.get throws. Only the listed TLQMATCH keys are sent and counted;
	 * other keys are skipped, and a repeated key is sent and counted again.
	 */
	public ArrayList superspecialQueMsgnum(char languageType, String qcuName, 
            String queName, List mapkey, List mapvalue, 
            String  objType) 
	throws TlqConfException {
		if(qcuName == null || "".equals(qcuName)) {
			throw new TlqConfException(" qcuName :argument is empty! ");
		}
	
		if(queName == null || "".equals(queName)) {
			throw new TlqConfException(" queName :argument is empty! ");
		}

		PackParseData packParse = new PackParseData(client);
		String sTypeField = "TQCU" 
			                      + '>' + qcuName + '<' 
			                      + objType + '>' + queName + '<';
		
		int propNum = 0;
		
		StringBuffer sPropBody = new StringBuffer();
		int checkparam=0;
		// An empty mapkey sends no properties and skips the status check; a non-empty one must
		// include TLQMATCH_STATUS. Example: keys [TLQMATCH_MSGID, X, TLQMATCH_STATUS] give propNum
		// 2 and pairs TLQMATCH_MSGID and status.
		if(!mapkey.isEmpty()){
		for(int i=0;i< mapkey.size();i++){
			String key = (String)mapkey.get(i);
			String value = (String)mapvalue.get(i);
			if(key.equals("TLQMATCH_MSGID")){
				sPropBody.append("TLQMATCH_MSGID>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_CORRMSGID")){
				sPropBody.append("TLQMATCH_CORRMSGID>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_MSGTYPE")){
				sPropBody.append("TLQMATCH_MSGTYPE>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_GROUPID")){
				sPropBody.append("TLQMATCH_GROUPID>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_PRIORITY")){
				sPropBody.append("TLQMATCH_PRIORITY>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_SRCNODE")){
				sPropBody.append("TLQMATCH_SRCNODE>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_PERSISTENCE")){
				sPropBody.append("TLQMATCH_PERSISTENCE>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_EVSTYLE")){
				sPropBody.append("TLQMATCH_EVSTYLE>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_EVTIME")){
				sPropBody.append("TLQMATCH_EVTIME>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_USRCONTEXT")){
				sPropBody.append("TLQMATCH_USRCONTEXT>" + value + '<');
				propNum++;
			}
			else if(key.equals("TLQMATCH_STATUS")){
				// The status key goes out under the name status, not under its TLQMATCH name like
				// the other keys.
				sPropBody.append("status>" + value + '<');
				propNum++;
				checkparam = 1;
			}		
		}	/**end for**/
		if(checkparam != 1)	{		
			throw new TlqConfException(" status :argument is empty! ");
		}		
		
		}
		sPropBody.insert(0, sTypeField);
		byte[] bPropBody = sPropBody.toString().getBytes();
		
		String remoteOpType = "0000";
		byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
				'G', 'M', languageType, 2, propNum);
		
		byte[] bRecv = null;
		
		synchronized(client) {
			client.send(bHead, bPropBody);
			bRecv = client.receive();
		}
		ArrayList list = packParse.parse(bRecv);
		
		Integer ret = (Integer)list.get(0);
		if(ret.intValue() < 0) {
			parseServerError(list);				
		}
		
		return list;		
	}
	
	/**
	 * Runs a named check: the path is a single TCHK pair and each name/value pair follows in array
	 * order, so the header count equals nameValues.length. The request uses operation 'G' with
	 * result mode 'C', and the whole parsed list is returned.
	 */
	public ArrayList remoteCheck(String checkName, ParaNameValue[] nameValues)
	throws TlqConfException {
//	得到发送字段的所有参数
	PackParseData packParse = new PackParseData(client);
	String sTypeField = null;
	byte[] bPropBody = null;
	sTypeField = "TCHK>" + checkName + '<';
	
	StringBuffer sb = new StringBuffer();

	for(int i = 0; i < nameValues.length; i++)
	{
		sb.append(nameValues[i].getName());
		sb.append('>');
		sb.append(nameValues[i].getValue());
		sb.append('<');
	}
	sb.insert(0, sTypeField);
	bPropBody = sb.toString().getBytes();
	
	String remoteOpType = "0000";
	byte[] bHead = packParse.packHead(remoteOpType.getBytes(), 
			'G', 'C', 'E', 1, nameValues.length);
	
	byte[] bRecv = null;
	
	synchronized(client) {
		client.send(bHead, bPropBody);
		bRecv = client.receive();
	}
	ArrayList list = packParse.parse(bRecv);
	
	Integer ret = (Integer)list.get(0);
	if(ret.intValue() < 0) {
		parseServerError(list);				
		}
	
		return list;
	}
}
