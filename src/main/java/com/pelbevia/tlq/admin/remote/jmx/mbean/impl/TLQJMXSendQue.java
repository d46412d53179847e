/*
 * Exposes send-queue administration for one queue control unit over JMX by forwarding each call to
 * a TLQOptSendQue handle. Every method asks the inherited getTlqObj for that handle, passing the
 * connector, the TLQOptSendQue class and a one-element argument array holding qcuName, then calls
 * the operation of the same name on it. Checked exceptions from the api package are rethrown as
 * their jmx-package counterparts, while a jmx TLQParameterException raised inside the try block is
 * rewrapped as TLQRemoteException. Paged queries hand one TlqPage to the remote call and then to
 * addPage together with the returned map. The class declares no fields, so calls share no state
 * here.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendQue;
import com.pelbevia.tlq.admin.remote.api.qcu.TLQOptSendQue;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXSendQueMBean;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * Nearly every method repeats one lookup, forward and translate pattern; getSendQueList and
 * getSendQueList2 differ in how they translate errors, so keep the catch blocks in step when
 * editing any of the others.
 */
public class TLQJMXSendQue extends TLQJMXBaseObj implements TLQJMXSendQueMBean{


	public void addSendQue(TLQConnector serverConnect, String qcuName,
			SendQue sendQueue) throws TLQParameterException, TLQRemoteException {
		try {
			// The handle lookup sits inside the try, so a jmx TLQParameterException from getTlqObj
			// reaches the caller as TLQRemoteException, not as a parameter error.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).addSendQue(sendQueue);
		} catch (TLQParameterException e) {
			// The caught exception becomes the cause of the new one, so the original message and
			// stack stay reachable.
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// An api-level parameter error keeps its kind and is wrapped in the jmx
			// TLQParameterException that this method declares.
			throw new TLQParameterException(e);
		}		
	}

	public void clearMessageByAbort(TLQConnector serverConnect, String qcuName,
			String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Only the operation name differs from clearMessageByNormal; both send just the queue
			// name, and any difference in how messages are cleared lies in the remote handle.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).clearMessageByAbort(sendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}

	public void clearMessageByNormal(TLQConnector serverConnect, String qcuName,
			String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Same lookup and exception mapping as clearMessageByAbort, forwarding the queue name
			// to the normal variant.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).clearMessageByNormal(sendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}

	public void deleteGroupMsgByMsgId(TLQConnector serverConnect,
			String qcuName, String sendQueueName, ArrayList groupIdList)
			throws TLQParameterException, TLQRemoteException {
		try {
			// The raw ArrayList of group ids is passed on as given; its element types and
			// emptiness are not checked here.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).deleteGroupMsgByMsgId(sendQueueName, groupIdList);		
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}	
	}
	
	public void deleteSendQueByAbort(TLQConnector serverConnect, String qcuName,
			String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Forwards only the queue name; whether the queue must be empty or unloaded first is
			// left to the remote handle.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).deleteSendQueByAbort(sendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public void deleteSendQueByNormal(TLQConnector serverConnect,
			String qcuName, String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Forwards to the normal delete variant with the same single argument and mapping as
			// deleteSendQueByAbort.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).deleteSendQueByNormal(sendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public void deleteSingleMsgByMsgId(TLQConnector serverConnect,
			String qcuName, String sendQueueName, ArrayList msgIdList)
			throws TLQParameterException, TLQRemoteException {
		try {
			// As with group deletion, the message id list goes through unchecked, so a null or
			// empty list reaches the remote call as is.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).deleteSingleMsgByMsgId(sendQueueName, msgIdList);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public Map getGroupLinkTable(TLQConnector serverConnect, String qcuName,
			String sendQueueName,TlqPage tlqPage) throws TLQParameterException,
			TLQRemoteException {
		try {
			// The same TlqPage is sent to the remote query and then given to addPage with the
			// resulting map, so what the caller receives is the map addPage builds from both.
			return addPage(getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getGroupLinkTable(sendQueueName,tlqPage),tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public Map getGroupMessages(TLQConnector serverConnect, String qcuName,
			String sendQueueName, String msgStatus,TlqPage tlqPage) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Overload without match options; the status string and page are forwarded unchanged
			// before addPage wraps the result.
			return addPage(getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getGroupMessages(sendQueueName,msgStatus,tlqPage),tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public Map getGroupMessages(TLQConnector serverConnect, String qcuName,
			String sendQueueName, String msgStatus, Properties matchOptions,
			TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		try {
			// Same as the overload above but also forwards matchOptions, so filtering by those
			// properties happens remotely.
			return addPage(getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getGroupMessages(sendQueueName,msgStatus,matchOptions,tlqPage),tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public Map getGroupSubMessages(TLQConnector serverConnect,
			String qcuName, String sendQueueName, String msgStatus,
			String groupId,TlqPage tlqPage) throws TLQParameterException, TLQRemoteException {
		try {
			// groupId and msgStatus are forwarded unchanged; the page handling matches the other
			// group queries.
			return addPage(getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getGroupSubMessages(sendQueueName,msgStatus,groupId,tlqPage),tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public SendQue getSendQue(TLQConnector serverConnect, String qcuName,
			String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Returns the SendQue object exactly as the remote handle produced it, without paging.
			return getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getSendQue(sendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public Map getSendQueList(TLQConnector serverConnect, String qcuName)
			throws TLQRemoteException {
		try {
			// No TlqPage is involved, so the map is returned directly without addPage.
			return getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getSendQueList();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// This method declares only TLQRemoteException, so here an api parameter error is also
			// reported as TLQRemoteException.
			throw new TLQRemoteException(e);
		}	
	}

	public Map getSendQueList2(TLQConnector serverConnect, String qcuName)
			throws TLQRemoteException {
		try {
			// Unlike getSendQueList, there is no catch for the api parameter exception, so only
			// the two listed exception types are translated here.
			return getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getSendQueList2();
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		}	
	}
	
	public Properties getSendQueSpareInfo(TLQConnector serverConnect,
			String qcuName, String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// The Properties result is returned as produced by the remote call, without any local
			// merging.
			return getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getSendQueSpareInfo(sendQueueName);		
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public Map getSingleMessages(TLQConnector serverConnect, String qcuName,
			String sendQueueName, String msgStatus,TlqPage tlqPage) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Paged single-message query by status; the result passes through addPage with the
			// request page, like the group queries.
			return addPage(getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getSingleMessages(sendQueueName,msgStatus,tlqPage),tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}				
	}
		
	public Map getSingleMessages(TLQConnector serverConnect, String qcuName,
			String sendQueueName, String msgStatus, Properties matchOptions,TlqPage tlqPage)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Adds matchOptions to the single-message query; the filtering itself is done by the
			// remote handle.
			return addPage(getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).getSingleMessages(sendQueueName,msgStatus,matchOptions,tlqPage),tlqPage);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}				
	}
	
	public boolean isExistQue(TLQConnector serverConnect, String qcuName,
			String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// The existence check is answered by the remote handle on every call; nothing is
			// cached here.
			return getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).isExistQue(sendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}				
	}
	
	public void loadSendQue(TLQConnector serverConnect, String qcuName,
			String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Forwards the queue name to the remote load; loadSendQue and unLoadSendQue share the
			// same mapping.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).loadSendQue(sendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}			
	}
	
	public void setSendQue(TLQConnector serverConnect, String qcuName,
			SendQue sendQueue) throws TLQParameterException, TLQRemoteException {
		try {
			// No separate queue name is passed, so the target queue is whichever one the SendQue
			// object itself identifies.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).setSendQue(sendQueue);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public void unLoadSendQue(TLQConnector serverConnect, String qcuName,
			String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// Counterpart of loadSendQue with the same argument and exception handling.
			getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).unLoadSendQue(sendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}			
	}
	
	public Properties statHistoryMsgNum(TLQConnector serverConnect,
			String qcuName, String sendQueueName) throws TLQParameterException,
			TLQRemoteException {
		try {
			// History counts come back as Properties straight from the remote call.
			return getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).statHistoryMsgNum(sendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}				
	}
	
	public Properties moveMsgInQueByMsgId(TLQConnector serverConnect,
			String qcuName, String sendQueueName, ArrayList moveMsgIdList,
			int destPriority) throws TLQParameterException, TLQRemoteException {
		try {
			// destPriority is passed on unchanged; no range check is made here.
			return getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).moveMsgInQueByMsgId(sendQueueName,moveMsgIdList,destPriority);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
	public Properties moveMsgBetweenQue(TLQConnector serverConnect,
			String qcuName, String srcSendQueueName, String destSendQueueName)
			throws TLQParameterException, TLQRemoteException {
		try {
			// Source and destination are both resolved through the one handle built from qcuName,
			// so both queues belong to the same queue control unit.
			return getTlqObj(serverConnect, TLQOptSendQue.class, new Object[]{qcuName}).moveMsgBetweenQue(srcSendQueueName,destSendQueueName);
		} catch (TLQParameterException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			throw new TLQRemoteException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			throw new TLQParameterException(e);
		}		
	}
	
}
