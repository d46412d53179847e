package com.pelbevia.tlq.admin.conf;

import java.util.HashSet;
import java.util.Properties;
import java.util.TreeMap;

/*
 * Management of cluster queue destinations, the pub/sub broker, parent and
 * child brokers, topics, and send processes and their connections.
 */
public class TLQ_QcuConf{
	private PubSubBroker tempPubSubBroker=new PubSubBroker();

	public TreeMap 			remoteQueTreeMap       			=new TreeMap();							//存RemoteQue信息
	public TreeMap 			sendQueTreeMap         			=new TreeMap();							//存储SendQue信息
	
	public TreeMap 			clusterQueTreeMap      			=new TreeMap();							//存储ClusterQue信息

	public TreeMap 			pubSubBrokerTreeMap    			=new TreeMap();							//存储PubSubBroker信息(这个就是k）
	public TreeMap 			parentBrokerTreeMap    			=new TreeMap();							//存储ParentBroker信息(这个就是k）
	public TreeMap 			childBrokerTreeMap    		   	=new TreeMap();							//存储ChildBroker信息(这个就是k）
                                           																
	public TreeMap 			topicTreeMap    		       	=new TreeMap();							//存储Topic信息(这个就是k）
																									
	public TreeMap 			sendProcessTreeMap      	   	=new TreeMap();							//存储SendProcess信息(这个就是k）
	
	/**
	 * Broker names are unique across the pub/sub, parent and child brokers together. Every add
	 * puts the name in here and every delete takes it out, so a child broker can't reuse the
	 * parent's name.
	 */
	private HashSet 		brokerNameHashSet           	=new HashSet();							//brokername唯一性约束用
	/**
	 * Connection names are unique across all send processes, not just within one.
	 */
	private HashSet 		connNameHashSet             	=new HashSet();							//connectname唯一性约束用
	
	/**
	 * Holds the remote queues bound to a parent or child broker. Each remote queue may serve only
	 * one of those brokers at a time.
	 */
	private HashSet 		bRemoteQueNameHashSet			=new HashSet();							//b类型的remoteque用来唯一性检查	
	
	/**
	 * Keyed by send queue name, so each send queue is used by at most one SendConn across all send
	 * processes.
	 */
	private TreeMap 		sendConnTreeMap             	=new TreeMap();							//以SendQue名为键存储SendConn
	
	private String          qcuName         				=null;
	
	private FieldCheck_Qcu	fcq                          	=new FieldCheck_Qcu();
	
	private CheckPublic 	checkPublic                     =new CheckPublic();
	
	/**
	 * Holds the message texts for exceptions. A missing key makes getProperty return null, and the
	 * message then reads "null".
	 */
	public Properties       pros							=new Properties();
	
	/**
     * 集群队列成员删除remote目的地
     *
     * @param clusterQueName 集群队列名
     * @param clusterQueDestination 集群目的地名
     * @return deleteClusterQueDestination 集群队列remote列的删除结果     
     * 
     */
    public boolean deleteClusterQueDestination(String clusterQueName, String clusterQueDestination)
    		throws TlqConfException {
		if (clusterQueName == null || clusterQueName.length() == 0) {
			throw new TlqConfException(" clusterQueName :argument is empty! ");
		}
		if (clusterQueDestination == null) {
			throw new TlqConfException(" clusterQueDestination :argument is empty! ");
		}
		//去空格
        clusterQueName = clusterQueName.trim();
        clusterQueDestination = clusterQueDestination.trim();
        
        ClusterQue clusterQue = (ClusterQue)clusterQueTreeMap.get(clusterQueName);
        if(clusterQue == null){
        	throw new TlqConfException(" ClusterQue can't find!");
        }
        // The destination name is trimmed but may still be empty. A missing key is reported rather
        // than ignored.
        if(!clusterQue.destinations.containsKey(clusterQueDestination)){
        	throw new TlqConfException(clusterQueDestination +" can't find!"+"(ClusterQueDestination)");
        }
        clusterQue.destinations.remove(clusterQueDestination);
        return true;
	}

    /**
     * 集群队列成员修改remote目的地
     *
     * @param clusterQueName 集群队列名
     * @param clusterQueDestination 集群目的地
     * @return modifyClusterQueDestination 集群队列remote列的修改结果     
     *
     */
    public boolean modifyClusterQueDestination(String clusterQueName, ClusterQueDestination clusterQueDestination) throws TlqConfException {
		if (clusterQueName == null || "".equals(clusterQueName.trim())) {
			throw new TlqConfException(" clusterQueName :argument is empty! ");
		}
		if (clusterQueDestination == null) {
			throw new TlqConfException(" clusterQueDestination :argument is empty! ");
		}

		// 去空格
		clusterQueName = clusterQueName.trim();

		ClusterQue clusterQue = (ClusterQue) clusterQueTreeMap.get(clusterQueName);
		if (clusterQue == null) {
			throw new TlqConfException(" ClusterQue can't find!");
		}
		// Destinations are keyed by the cluster destination value. The entry is replaced under
		// that key, so the key itself cannot be changed here.
		if (!clusterQue.destinations.containsKey(clusterQueDestination.getClusterDestination().getValue())) {
			throw new TlqConfException(clusterQueDestination.getClusterDestination().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_RECORD_NOTFIND")
					+ "(ClusterQueDestination)");
		}
		clusterQue.destinations.put(clusterQueDestination.getClusterDestination().getValue(), clusterQueDestination);
		return true;
	}

    /**
     * 删除PubSubBroker
     *   
     * 
     */
    public boolean deletePubSubBroker() throws TlqConfException {
    	
    	if (pubSubBrokerTreeMap != null && pubSubBrokerTreeMap.size() == 1) {
			// 检测此PubSubBroker下是否已有子节点
			if (parentBrokerTreeMap.size() == 0 && childBrokerTreeMap.size() == 0 && topicTreeMap.size() == 0) {
				PubSubBroker pubSubBroker = (PubSubBroker) pubSubBrokerTreeMap.get("psBroker");
				// Free the name so a later broker may take it.
				brokerNameHashSet.remove(pubSubBroker.getBrokerName().getValue());
				pubSubBrokerTreeMap.clear();
				return true;
			} else {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.ifconfirm"));
			}
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.pbnotexist"));
		}
	}
    
    /**
     *  向Qcu中添加PubSubBroker
     *  
     *  @param pubSubBroker 
     *  
     */
    public boolean addPubSubBroker(PubSubBroker pubSubBroker) throws TlqConfException {
    	if (pubSubBroker == null) {
			throw new TlqConfException(" pubSubBroker :argument is empty! ");
		}
		String brokerName = pubSubBroker.getBrokerName().getValue();
		if (brokerNameHashSet.contains(brokerName)) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}
		// At most one pub/sub broker, always stored under the key "psBroker".
		if (pubSubBrokerTreeMap.size() == 0) {
			pubSubBrokerTreeMap.put("psBroker", pubSubBroker);
			brokerNameHashSet.add(brokerName);
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.pbexist"));
		}
		return true;
	}
    
 
    /**
     *  修改PubSubBroker
     *  
     *  @param pubSubBroker  
     *  
     */
    public boolean modifyPubSubBroker(PubSubBroker pubSubBroker) throws TlqConfException {
    	if (pubSubBroker == null) {
			throw new TlqConfException(" pubSubBroker :argument is empty! ");
		}
		try {
			int maxChildBrokerNum = Integer.parseInt(pubSubBroker.getChildBrokerMaxNum().getValue());
			int maxTopicNum = Integer.parseInt(pubSubBroker.getTopicMaxNum().getValue());
			// 当前的子broker数目大于配置的最大值
			if (maxChildBrokerNum < childBrokerTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxchildbrokernum_left")
						+ maxChildBrokerNum + pros.getProperty("exception.tlq.conf.qcu.maxchildbrokernum_mid")
						+ childBrokerTreeMap.size() + "] ");
			}
			// 当前Topic总数大于配置值
			if (maxTopicNum < topicTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxtopicnum_left") + maxTopicNum
						+ pros.getProperty("exception.tlq.conf.qcu.maxtopicnum_mid") + topicTreeMap.size() + "] ");
			}

		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.systemsec_illegal"));
		}
		// The new broker replaces the stored one whole under the fixed key. brokerNameHashSet is
		// not touched here.
		pubSubBrokerTreeMap.put("psBroker", pubSubBroker);
		return true;
	}
    
    /**
     *  添加ParentBroker
     *  
     *  @param parentBroker  
     *  
     */
    public boolean addParentBroker(ParentBroker parentBroker) throws TlqConfException {
    	if (parentBroker == null) {
			throw new TlqConfException(" parentBroker :argument is empty! ");
		}
		// A parent broker needs a pub/sub broker configured first.
		if (pubSubBrokerTreeMap.size() == 0) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.configpsbroker"));
		}
		String brokerName = parentBroker.getBrokerName().getValue();
		if (brokerNameHashSet.contains(brokerName)) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}
		// At most one parent broker, always stored under the key "paBroker".
		if (parentBrokerTreeMap.size() == 0) {		
			String remoteQueName = parentBroker.getRemoteQueName().getValue();
			if (remoteQueTreeMap.containsKey(remoteQueName)) {
				if (bRemoteQueNameHashSet.contains(remoteQueName)) {
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brconfedrq") + remoteQueName);
				}else {
					bRemoteQueNameHashSet.add(remoteQueName);
					brokerNameHashSet.add(brokerName);
					parentBrokerTreeMap.put("paBroker", parentBroker);

				}
			} else {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.RemoteQue") + remoteQueName
						+ pros.getProperty("exception.tlq.conf.qcu.notexist"));
			}			
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.parentbroker_exist"));
		}
		return true;
	}
    
    /**
     *  删除ParentBroker
     *   
     * 
     */
    public boolean deleteParentBroker() throws TlqConfException {
    	
    	if (parentBrokerTreeMap != null && parentBrokerTreeMap.size() == 1) {
			ParentBroker parentBroker = (ParentBroker) parentBrokerTreeMap.get("paBroker");
			brokerNameHashSet.remove(parentBroker.getBrokerName().getValue());
			// Freeing the remote queue lets another parent or child broker bind to it.
			bRemoteQueNameHashSet.remove(parentBroker.getRemoteQueName().getValue());

			parentBrokerTreeMap.clear();
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.pbrnotexist"));
		}
	}
    
    /**
     *  修改ParentBroker
     *  
     *  @param parentBroker
     *  
     */
    public boolean modifyParentBroker(ParentBroker parentBroker) throws TlqConfException {
    
    	if (parentBroker == null) {
			throw new TlqConfException(" parentBroker :argument is empty! ");
		}
		ParentBroker old = (ParentBroker) parentBrokerTreeMap.get("paBroker");
		String oldRomoteQueName = old.getRemoteQueName().getValue();
		String newRomoteQueName = parentBroker.getRemoteQueName().getValue();
		
		if (remoteQueTreeMap.containsKey(newRomoteQueName)) {
			// Release the old remote queue before the clash test, so keeping the same queue
			// passes. For example, old RQ1 and new RQ1 is accepted, while new RQ2 already held by
			// a child broker is refused.
			bRemoteQueNameHashSet.remove(oldRomoteQueName);
			if (bRemoteQueNameHashSet.contains(newRomoteQueName)) {
				// 修改失败时保留原RemoteQue的占用
				bRemoteQueNameHashSet.add(oldRomoteQueName);
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brhconfrq") + newRomoteQueName);
			}else {
				bRemoteQueNameHashSet.add(newRomoteQueName);
			}
			
		} else {
			throw new TlqConfException(
					qcuName + pros.getProperty("exception.tlq.conf.qcu.pbr_to_rqn") + newRomoteQueName + pros.getProperty("exception.tlq.conf.qcu.notinrq"));
		}
		parentBrokerTreeMap.put("paBroker", parentBroker);
		return true;
	}
    
    /**
     *  添加ChildBroker
     *  
     *  @param childBroker
     *  
     */
    public boolean addChildBroker(ChildBroker childBroker) throws TlqConfException {
    
    	if (childBroker == null) {
			throw new TlqConfException(" ChildBroker :argument is empty! ");
		}
		if (pubSubBrokerTreeMap.size() == 0) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.configpsbroker"));
		}
		String brokerName = null;

		try {
			int maxChildBrokerNum = Integer.parseInt(tempPubSubBroker.getChildBrokerMaxNum().getValue());
			// Uses <= because one more broker is about to be added. With a limit of 3 and 3
			// present, the add is refused.
			if (maxChildBrokerNum <= childBrokerTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.cbrrn_left") + childBrokerTreeMap.size()
						+ pros.getProperty("exception.tlq.conf.qcu.cbrrn_mid") + maxChildBrokerNum + "]");
			}
			brokerName = childBroker.getBrokerName().getValue();
			if (brokerNameHashSet.contains(brokerName)) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName
						+ pros.getProperty("exception.tlq.conf.system.existed"));
			}
			String remoteQueName = childBroker.getRemoteQueName().getValue();
			if (remoteQueTreeMap.containsKey(remoteQueName)) {
				if (bRemoteQueNameHashSet.contains(remoteQueName)) {
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brconfedrq") + remoteQueName);
				}else {
					bRemoteQueNameHashSet.add(remoteQueName);
					brokerNameHashSet.add(brokerName);
					childBrokerTreeMap.put(brokerName, childBroker);					
				}
			} else {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.RemoteQue") + remoteQueName
						+ pros.getProperty("exception.tlq.conf.qcu.notexist"));
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.childbrokermaxnum_error"));
		}
		return true;
	}

    /**
     *  删除ChildBroker
     *  
     *  @param brokerName 
     *  
     */
    public boolean deleteChildBroker(String brokerName) throws TlqConfException {
    	
    	if (childBrokerTreeMap.containsKey(brokerName)) {
			ChildBroker childBroker = (ChildBroker) childBrokerTreeMap.get(brokerName);
			// Release the remote queue along with the name so both can be reused.
			bRemoteQueNameHashSet.remove(childBroker.getRemoteQueName().getValue());
			childBrokerTreeMap.remove(brokerName);
			brokerNameHashSet.remove(brokerName);
			return true;
		} else {
			throw new TlqConfException(
					pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}
	}
    
    /**
     *  修改ChildBroker
     *  
     *  @param childBroker
     *  
     */
    public boolean modifyChildBroker(ChildBroker childBroker) throws TlqConfException {

    	if (childBroker == null) {
			throw new TlqConfException(" ChildBroker :argument is empty! ");
		}
		// The broker name is the map key. A changed name is treated as an unknown broker, not as a
		// rename.
		String brokerName = childBroker.getBrokerName().getValue();
		if (childBrokerTreeMap.containsKey(brokerName)) {
			ChildBroker old = (ChildBroker) childBrokerTreeMap.get(brokerName);
			String oldRomoteQueName = old.getRemoteQueName().getValue();
			String newRomoteQueName = childBroker.getRemoteQueName().getValue();
			
			if (remoteQueTreeMap.containsKey(newRomoteQueName)) {
				// Same order as for the parent broker: free the old queue first so an unchanged
				// queue passes, and put it back if the new one is taken.
				bRemoteQueNameHashSet.remove(oldRomoteQueName);
				if (bRemoteQueNameHashSet.contains(newRomoteQueName)) {
					// 修改失败时保留原RemoteQue的占用
					bRemoteQueNameHashSet.add(oldRomoteQueName);
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brconfedrq") + newRomoteQueName);
				}else {
					bRemoteQueNameHashSet.add(newRomoteQueName);					
				}
				
			} else {
				throw new TlqConfException(
						qcuName + pros.getProperty("exception.tlq.conf.qcu.cbr_to_rqn") + newRomoteQueName + pros.getProperty("exception.tlq.conf.qcu.notinrq"));
			}
			childBrokerTreeMap.put(brokerName, childBroker);
		} else {
			throw new TlqConfException(
					pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}
		return true;
	}
    
    /**
     *  添加Topic
     *  
     *  @param topic
     *  
     */
    public boolean addTopic(Topic topic) throws TlqConfException {
    	if (topic == null) {
			throw new TlqConfException(" topic :argument is empty! ");
		}

		if (pubSubBrokerTreeMap.size() == 0) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.configpsbroker"));
		}
		try {
			int maxTopicNum = Integer.parseInt(tempPubSubBroker.getTopicMaxNum().getValue());
			// Same rule as for child brokers: with a limit of 5 and 5 topics present, the add is
			// refused.
			if (maxTopicNum <= topicTreeMap.size()) {
				throw new TlqConfException(
						pros.getProperty("exception.tlq.conf.qcu.topicrn_left") + topicTreeMap.size() + pros.getProperty("exception.tlq.conf.qcu.topicrn_mid") + maxTopicNum + "]");
			}
			if (topicTreeMap.containsKey(topic.getTopicName().getValue())) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.TopicName") + topic.getTopicName().getValue()
						+ pros.getProperty("exception.tlq.conf.system.existed"));
			}
			topicTreeMap.put(topic.getTopicName().getValue(), topic);
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.topicmaxnum_error"));
		}
		return true;
	}
   
    /**
     *  删除Topic
     *   
     *  @param topicName
     *
     */
    public boolean deleteTopic(String topicName) throws TlqConfException {
    	
    	// The topic is removed without any check on what refers to it.
    	if (topicTreeMap.containsKey(topicName)) {
			topicTreeMap.remove(topicName);
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.TopicName") + topicName + pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
	}
    
    /**
     *  修改Topic
     *  
     *  @param topic
     *  
     */
    public boolean modifyTopic(Topic topic) throws TlqConfException {
    
    	if (topic == null) {
			throw new TlqConfException(" topic :argument is empty! ");
		}
		if (topicTreeMap.containsKey(topic.getTopicName().getValue())) {
			topicTreeMap.put(topic.getTopicName().getValue(), topic);
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.TopicName") + topic.getTopicName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
		return true;
	}
    	          
    /**
     *  添加SendProcess
     *  
     *  @param sendProcess
     *  
     */
    public boolean addSendProcess(SendProcess sendProcess) throws TlqConfException {
    
    	if (sendProcess == null) {
			throw new TlqConfException(" sendProcess :argument is empty! ");
		}
		if (sendProcessTreeMap.containsKey(sendProcess.getSendProcID().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendProcID") + sendProcess.getSendProcID().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}
		sendProcessTreeMap.put(sendProcess.getSendProcID().getValue(), sendProcess);
		return true;
	}
    
    /**
     *  删除SendProcess
     *  
     *  @param sendProcID
     *  
     */
    public boolean deleteSendProcess(String sendProcID) throws TlqConfException {

    	// The process and its sendConns go together. sendConnTreeMap and connNameHashSet still
    	// hold their entries.
    	if (sendProcessTreeMap.containsKey(sendProcID)) {
			sendProcessTreeMap.remove(sendProcID);
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendProcID") + sendProcID + pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
	}
    
    /**
     *  修改SendProcess,只修改状态值
     *  
     *  @param sendProcess
     *  
     */
    public boolean modifySendProcess(SendProcess sendProcess) throws TlqConfException {
    	
    	if (sendProcess == null) {
			throw new TlqConfException(" sendProcess :argument is empty! ");
		}
		String procId = sendProcess.getSendProcID().getValue();
		if (sendProcessTreeMap.containsKey(procId)) {
			SendProcess oldSendProcess = (SendProcess) sendProcessTreeMap.get(procId);
			// Only the status is copied onto the stored process; the rest of the argument is
			// ignored. A non-numeric status throws NumberFormatException, not TlqConfException.
			oldSendProcess.setSendProcStatus(Integer.parseInt(sendProcess.getSendProcStatus().getValue()));
		} else {
			throw new TlqConfException(
					pros.getProperty("exception.tlq.conf.system.SendProcID") + procId + pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));

		}
		return true;
	}
    			
    /**
     *  添加SendConn
     *  
     *  @param sendProcessId
     *  @param sendConn
     *  
     */
    public boolean addSendConn(String sendProcessId, SendConn sendConn) throws TlqConfException, Exception {
    	if (sendProcessId == null || sendProcessId.length() == 0) {
			throw new TlqConfException(" sendProcessId :argument is empty! ");
		}

		if (sendConn == null) {
			throw new TlqConfException(" sendConn :argument is empty! ");
		}
		// 去空格
		sendProcessId = sendProcessId.trim();
		SendProcess sendProcess = (SendProcess) sendProcessTreeMap.get(sendProcessId);
		if (sendProcess == null) {
			throw new TlqConfException(" sendProcess can't find!");
		}

		String connName = sendConn.getConnName().getValue();
		if (connNameHashSet.contains(connName)) {
			throw new TlqConfException(connName + " exist!" + "(SendConn)");
		}

		String sendQueName = sendConn.getSendQueName().getValue();

		// Every check runs before any map is changed, so a rejected connection leaves the send
		// process, sendConnTreeMap and connNameHashSet untouched.
		if (fcq.sendQueName_FldCheck(sendQueTreeMap, sendQueName)) {
			if (sendConnTreeMap.containsKey(sendQueName)) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendQueName") + sendQueName + pros.getProperty("exception.tlq.conf.qcu.createinsp"));
			} else {
				// Parameter check runs before any insert, so a failure adds nothing.
				checkPublic.checkSendConn(sendConn);//sendconn参数合法性检查

				// These three updates must stay together. Deleting a connection without clearing
				// both the queue key and the name would block both from reuse.
				sendProcess.sendConns.put(connName, sendConn);
				sendConnTreeMap.put(sendQueName, sendConn);
				connNameHashSet.add(connName);
			}
		} else {
			throw new TlqConfException(
					pros.getProperty("exception.tlq.conf.system.SendQueName") + sendQueName + pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
		return true;
    	
    }

 
}
