package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.remote.api.TLQParameterException;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds message match criteria as a map from "TLQMATCH_*" keys to string values. Each setter
 * replaces the earlier value for its key. Every setter rejects a null or "" argument with
 * TLQParameterException.
 */
public class TLQMatchOption {
	//status status of matched messages
	public static final String TLQSTATE_ALL = "TLQSTATE_ALL";
	public static final String TLQSTATE_READY = "TLQSTATE_READY";
	public static final String TLQSTATE_SENDING = "TLQSTATE_SENDING";
	public static final String TLQSTATE_RECEIVING= "TLQSTATE_RECEIVING";
	public static final String TLQSTATE_WAITACK = "TLQSTATE_WAITACK";
	//persistence persistence mode of matched messages
	public static final String TLQPER_Y = "TLQPER_Y";
	public static final String TLQPER_N = "TLQPER_N";
	public static final String TLQPER_AS_QUEDEF = "TLQPER_AS_QUEDEF";
	//msgType type of matched messages
	public static final String BUF_MSG = "BUF_MSG";
	public static final String FILE_MSG = "FILE_MSG";
	
	private Map map=null;
	

	public TLQMatchOption() {
		super();
		map = new HashMap();
		// Status starts as TLQSTATE_READY, so a new option matches only ready messages until
		// setMapMatchSTATUS changes it.
		map.put("TLQMATCH_STATUS", TLQSTATE_READY);
	}
	/**
	 * Returns the field itself, not a copy, so caller changes to the map change this option.
	 */
	public Map getMapMatchOption(){
		return map;
	}
	/**
	 * 
	 * @param msgId message Id (HEXI string)
	 */
	public void setMapMatchMSGID(String msgId) throws TLQParameterException{
		if(msgId == null || "".equals(msgId))
			throw new TLQParameterException(" msgId :argument is empty! ");
		map.put("TLQMATCH_MSGID", msgId);
	}
	public void setMapMatchCORRMSGID(String corrmsgId) throws TLQParameterException{
		if(corrmsgId == null || "".equals(corrmsgId))
			throw new TLQParameterException(" corrmsgId :argument is empty! ");
		map.put("TLQMATCH_CORRMSGID", corrmsgId);
	}
	
	/**
	 * Only null and "" are rejected. Any other string is stored, not just BUF_MSG or FILE_MSG.
	 */
	public void setMapMatchMSGTYPE(String msgType) throws TLQParameterException{
		if(msgType == null || "".equals(msgType))
			throw new TLQParameterException(" msgType :argument is empty! ");
		map.put("TLQMATCH_MSGTYPE", msgType);
	}
	public void setMapMatchGROUPID(String groupId ) throws TLQParameterException{
		if(groupId == null || "".equals(groupId))
			throw new TLQParameterException(" groupId :argument is empty! ");
		map.put("TLQMATCH_GROUPID", groupId);
	}

/**
 * 
 * @param priority 0-9
 */
	public void setMapMatchPRIORITY(String priority ) throws TLQParameterException{
		if(priority == null || "".equals(priority))
			throw new TLQParameterException(" priority :argument is empty! ");
		map.put("TLQMATCH_PRIORITY", priority);
	}
	public void setMapMatchSRCNODE(String srcNode) throws TLQParameterException{
		if(srcNode == null || "".equals(srcNode))
			throw new TLQParameterException(" srcNode :argument is empty! ");
		map.put("TLQMATCH_SRCNODE", srcNode);
	}
	
	/**
	 * 
	 * @param persistence TLQMatchOption.TLQPER_Y: persistent message
	 * TLQPER_N no persistent message
	 * TLQPER_AS_QUEDEF determined by the queue definition
	 *         
	 */
	public void setMapMatchPERSISTENCE(String persistence) throws TLQParameterException{
		if(persistence == null || "".equals(persistence))
			throw new TLQParameterException(" persistence :argument is empty! ");
		map.put("TLQMATCH_PERSISTENCE", persistence);
	}
	public void setMapMatchEVSTYLE(String evStyle) throws TLQParameterException{
		if(evStyle == null || "".equals(evStyle))
			throw new TLQParameterException(" evStyle :argument is empty! ");
		map.put("TLQMATCH_EVSTYLE", evStyle);
	}
	
	/**
	 * 查询方式时间起始段格式为：yyyy/MM/dd HH:mm:ss-yyyy/MM/dd HH:mm:ss
	 * @param evTime time qryTime Starting time
	 *        qryTimeEnd End time
	 *        
	 */
	public void setMapMatchEVTIME(String evTime ) throws TLQParameterException{
		if(evTime == null || "".equals(evTime))
			throw new TLQParameterException(" evTime :argument is empty! ");
		map.put("TLQMATCH_EVTIME", evTime);
	}
	public void setMapMatchUSRCONTEXT(String userContext) throws TLQParameterException{
		if(userContext == null || "".equals(userContext))
			throw new TLQParameterException(" userContext :argument is empty! ");
		
		map.put("TLQMATCH_USRCONTEXT", userContext);
	}
	
	
	/**
	 * 
	 * @param status TLQMatchOption.TLQSTATE_ALL: all messages
	 * TLQSTATE_READY  messages which are ready to be sent
	   TLQSTATE_SENDING messages which are being sent
	   TLQSTATE_RECEIVING messages which are being received
	   TLQSTATE_WAITACK non-reply message has been sent, but not receiving the reply 
	                         (not for browse operation)
	         
	 */
	public void setMapMatchSTATUS(String status) throws TLQParameterException{
		if(status == null || "".equals(status))
			throw new TLQParameterException(" status :argument is empty! ");
		map.put("TLQMATCH_STATUS", status);
	}
}
