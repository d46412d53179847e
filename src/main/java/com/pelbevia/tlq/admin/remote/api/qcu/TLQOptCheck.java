/*
 * Runs named validity and lookup checks against a remote TLQ node through the inherited
 * tlqDynamic.remoteCheck, each keyed by one of the check-type codes below. Every method packs its
 * arguments into a ParaNameValue array and makes a single remote call. Plain checks return true
 * whenever that call completes, and any TlqConfException is rewrapped as TLQRemoteException. The
 * existence checks invert this: a clean call means the name is not taken, and a failure whose
 * message carries a specific marker means it is. The list lookups decode the third element of the
 * result into a pipe-split array.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.comunit.Client;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;

/**
 * Each method is independent and keeps no state between calls.
 */
public class TLQOptCheck extends TLQOptBaseObj{
	private Client client;
	
	public static final String TYPE_COMMON = "TCHK";
	
	
	/**
	 * Check-type codes passed as the first argument to remoteCheck; each one goes with its own
	 * fixed parameter names, such as port, ip, filename, qcu, que, cluster or checkName.
	 */
	public static final String RMT_LISTEN_PORT = "T_PORT";
	public static final String RMT_IP = "T_IP";
	public static final String RMT_SO_FILE = "T_SO";
	public static final String RMT_SO_FUNC = "T_SO_FUNC";
	public static final String RMT_FILE = "T_FILE";
	public static final String RMT_PSRMTQ = "T_PSRMTQ";
	public static final String RMT_SNCONNQ = "T_SNDCONQ";
	public static final String RMT_CLSTERQ = "T_CLSTERQ";
	public static final String PREFIX = "Server-spv_common_check:";
	
	public static final String RMT_QUE="T_QUE";
	
	public static final String RMT_JNDI_NAME="T_JNDI_NAME";
	
	public TLQOptCheck(TLQConnect tlqConnect,TlqDynamic tlqDynamic){
		super(tlqConnect,tlqDynamic);
	}
	/**
	 * validity of listenPort  
	 * @param  port 
	 */
	public boolean checkListenPort(int port) throws TLQRemoteException{
		// The port is sent as decimal text, e.g. 9000 becomes "9000"; true only means that
		// remoteCheck returned without throwing.
		ParaNameValue[] namevalues = { new ParaNameValue("port",""+port) };
        try{
        tlqDynamic.remoteCheck(RMT_LISTEN_PORT,namevalues);
        }
        catch(TlqConfException e){
        	throw new TLQRemoteException(e);
        }
        return true;
	}
	
	public boolean checkSpvListenPort(int port) throws TLQRemoteException{
        // Uses the same RMT_LISTEN_PORT code as checkListenPort and differs only by the extra
        // procname=spv pair.
        ParaNameValue[] namevalues = { new ParaNameValue("port",""+port),
        							new ParaNameValue("procname","spv")};
        try{
        tlqDynamic.remoteCheck(RMT_LISTEN_PORT,namevalues);
        }
        catch(TlqConfException e){
        	throw new TLQRemoteException(e);
        }
        return true;
	}
	
	/**
	 * validity of soFile 
	 * @param  fileName
	 */
	public boolean checkSoFile(String fileName) throws TLQRemoteException{
		ParaNameValue[] namevalues = { new ParaNameValue("filename",fileName) };
        try{
	        tlqDynamic.remoteCheck(RMT_SO_FILE,namevalues);
        }
        catch(TlqConfException e){
        	throw new TLQRemoteException(e);
        }
        return true;
	}
	
	/**
	 * validity of spu function in a soFile
	 * @param fileName 库spu所在文件名称
	 * @param  funcName 函数称
	 * @param  qcuName qcu名称
	 */
	public boolean checkSoFunction(String fileName, String funcName, String qcuName) throws TLQRemoteException{
        
        // A null fileName or qcuName is sent as an empty string and non-null ones are trimmed,
        // while funcName is passed as given, null included.
        ParaNameValue[] namevalues = {
        		new ParaNameValue("filename",(fileName == null ? "" : fileName.trim())),
        		new ParaNameValue("funcname",funcName),
        		new ParaNameValue("qcuname",(qcuName == null ? "" : qcuName.trim()))
        };
        try{
        tlqDynamic.remoteCheck(RMT_SO_FUNC,namevalues);
        }
        catch(TlqConfException e){
        	throw new TLQRemoteException(e);
        }
        return true;
	}
	/**
	 * validity of IP address .
	 * @param  ip address
	 */
	public boolean checkIP(String ip) throws TLQRemoteException{
		ParaNameValue[] namevalues = { new ParaNameValue("ip",ip) };
        try{
        tlqDynamic.remoteCheck(RMT_IP,namevalues);
        }
        catch(TlqConfException e){
        	throw new TLQRemoteException(e);
        }
        return true;
	}

	/**
	 * validity of file .
	 * @param  fileName file name
	 */
	public boolean checkFile(String fileName) throws TLQRemoteException{
		ParaNameValue[] namevalues = { new ParaNameValue("filename",fileName) };
        try{
        tlqDynamic.remoteCheck(RMT_FILE,namevalues);
        }
        catch(TlqConfException e){
        	throw new TLQRemoteException(e);
        }
        return true;
	}
	
	/**
	 * check if queue exists
	 * @param qcuName
	 * @param que
	 * @return whether queue exists 
	 * @throws TLQRemoteException
	 */
	public boolean isExistQue(String qcuName, String que) throws TLQRemoteException{
		 ParaNameValue[] namevalues = {
	        		new ParaNameValue("qcu",qcuName),
	        		new ParaNameValue("que",que)
	        };
		String errStr;
		try{
			try{
		        // The sense is inverted here: a check that completes without error reports false,
		        // and only a failure whose message contains error.queue.exists reports true.
		        tlqDynamic.remoteCheck(RMT_QUE,namevalues);
		        return false;
		    } catch(TlqConfException e){ 
				errStr = e.getMessage();
				if (errStr.indexOf("error.queue.exists") != -1)
					return true;
				else
					throw e;
		    }
        }
        catch(TlqConfException e){
        	// Any other TlqConfException rethrown by the inner catch is wrapped here, so callers
        	// see TLQRemoteException for real failures and never for an existing queue.
        	throw new TLQRemoteException(e);
        }
	}
	
	/**
	 * 获取发布订阅方式广播远程队列时,远程可用队列列表信息
	 * @param qcuName qcu名称
	 * @return 可用队列列表
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public String[] getPubSubFreeRmtQ(String qcuName) throws TLQParameterException, TLQRemoteException{
		// Only null is rejected; an empty name is still sent.
		if (qcuName == null) {
			throw new TLQParameterException("qcuName should not be null");
		}
		ParaNameValue[] nameValues = new ParaNameValue[]{new ParaNameValue("qcu", qcuName)};
		try {
			ArrayList list = tlqDynamic.remoteCheck(RMT_PSRMTQ,nameValues);
			// Element 2 of the result is read as a list of DataSet, and only its first entry's
			// value is used.
			ArrayList props = (ArrayList) list.get(2);
			String[] strs;
			if (props.size() > 0) {
				DataSet dat = (DataSet)props.get(0);
				String sInfo = dat.getValue();
				// The value is pipe-delimited, e.g. "Q1|Q2|Q3" yields {"Q1","Q2","Q3"}; the escape
				// is needed because split takes a regex, in which a bare | matches the empty
				// string.
				strs = sInfo.split("\\|");
				return strs;
			}
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		// Reached when the props list is empty, which gives an empty array rather than null.
		return new String[]{};
	}

	/**
	 * 获取远程连接方式广播远程队列时,远程可用队列列表信息
	 * @param qcuName qcu名称
	 * @return 可用队列列表
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public String[] getSndConnFreeSndQ(String qcuName) throws TLQParameterException, TLQRemoteException{
		if (qcuName == null) {
			throw new TLQParameterException("qcuName should not be null");
		}
		ParaNameValue[] nameValues = new ParaNameValue[]{new ParaNameValue("qcu", qcuName)};
		try {
			// Decoded the same way as getPubSubFreeRmtQ, but under the RMT_SNCONNQ code.
			ArrayList list = tlqDynamic.remoteCheck(RMT_SNCONNQ,nameValues);
			ArrayList props = (ArrayList) list.get(2);
			String[] strs;
			if (props.size() > 0) {
				DataSet dat = (DataSet)props.get(0);
				String sInfo = dat.getValue();
				strs = sInfo.split("\\|");
				return strs;
			}
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return new String[]{};
	}
	
	/**
	 * 获取群集方式广播远程队列时,远程可用队列列表信息
	 * @param qcuName qcu名称
	 * @param clusterName 群集名称
	 * @return 可用队列列表
	 * @throws TLQParameterException
	 * @throws TLQRemoteException
	 */
	public String[] getClusterDestFreeQ(String qcuName, String clusterName) throws TLQParameterException, TLQRemoteException{
		// Unlike the two lookups above, names made only of spaces are also rejected, although the
		// untrimmed values are what get sent.
		if (qcuName == null || qcuName.trim().equals("")) {
			throw new TLQParameterException("qcuName should not be null");
		}
		if (clusterName == null || clusterName.trim().equals("")) {
			throw new TLQParameterException("clusterName should not be null");
		}
		ParaNameValue[] nameValues = new ParaNameValue[]{new ParaNameValue("qcu", qcuName),
														new ParaNameValue("cluster", clusterName)};
		try {
			// Same element-2, first-entry, pipe-split decoding as the other lookups, under
			// RMT_CLSTERQ.
			ArrayList list = tlqDynamic.remoteCheck(RMT_CLSTERQ,nameValues);
			ArrayList props = (ArrayList) list.get(2);
			String[] strs;
			if (props.size() > 0) {
				DataSet dat = (DataSet)props.get(0);
				String sInfo = dat.getValue();
				strs = sInfo.split("\\|");
				return strs;
			}
		} catch (TlqConfException e) {
			throw new TLQRemoteException(e);
		}
		return new String[]{};
	}
	
	public boolean jndiNameCheck(String Name) throws TLQRemoteException {
		 ParaNameValue[] namevalues = {
	        		new ParaNameValue("checkName",Name)
	        };
		String errStr;
		try{
			try{
		        // Mirrors isExistQue: a clean call means the name is free (false), and
		        // error.jndiname.exists in the message means it is taken (true).
		        tlqDynamic.remoteCheck(RMT_JNDI_NAME,namevalues);
		        return false;
		    } catch(TlqConfException e){ 
				errStr = e.getMessage();
				if (errStr.indexOf("error.jndiname.exists") != -1)
					return true;
				else
					throw e;
		    }
        }
        catch(TlqConfException e){
        	throw new TLQRemoteException(e);
        }
	}
	
}
