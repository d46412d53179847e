package com.pelbevia.tlq.admin.conf;

import java.util.HashSet;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Builds the QCU configuration model line by line. editObjectNum and level select which object a
 * line belongs to. setField fills the matching temp object and records it in the TreeMap for that
 * kind, enforcing name, ID and port uniqueness as it goes.
 */
public class TLQ_QcuConf {
	
	//队列功能对象
	private QCU Basic = new QCU();
	/**
	 * Each branch of setField fills one of these. The TreeMaps below store these same instances by
	 * reference.
	 */
	private RemoteQue tempRemoteQue = new RemoteQue();
	private SendQue tempSendQue = new SendQue();
	private LocalQue tempLocalQue = new LocalQue();
	private ClusterQue tempClusterQue = new ClusterQue();
	private ClusterQueDestination tempClusterQueDestination = new ClusterQueDestination();
	//消息分发功能对象
	private PubSubBroker tempPubSubBroker = new PubSubBroker();
	private ParentBroker tempParentBroker = new ParentBroker();
	private ChildBroker tempChildBroker = new ChildBroker();
	private Topic tempTopic = new Topic();
	//通信功能对象
	private SendProcess tempSendProcess = new SendProcess();
    private SendConn tempSendConn = new SendConn();
    private RcvProcess tempRcvProcess = new RcvProcess();
	private ClientBroker tempClientBroker = new ClientBroker();
    private ConnId tempConnId = new ConnId();

	//队列功能Map
	public TreeMap basicTreeMap = new TreeMap();
    /**
     * Keyed by the object's name or ID text, so iteration follows string order.
     */
    public TreeMap remoteQueTreeMap = new TreeMap();
    public TreeMap sendQueTreeMap = new TreeMap();
    public TreeMap localQueTreeMap = new TreeMap();
	public TreeMap clusterQueTreeMap = new TreeMap();
	//消息分发功能Map
	public TreeMap pubSubBrokerTreeMap = new TreeMap();
	public TreeMap parentBrokerTreeMap = new TreeMap();
	public TreeMap childBrokerTreeMap = new TreeMap();
	public TreeMap topicTreeMap = new TreeMap();
	//通信功能Map
	public TreeMap sendProcessTreeMap = new TreeMap();
    public TreeMap rcvProcessTreeMap = new TreeMap();
    public TreeMap clientBrokerTreeMap = new TreeMap();

	//判断同类属性值的唯一性需要用到的HashSet
	private HashSet queNameHashSet = new HashSet();
    /**
     * These sets live as long as this object and are never cleared in this class, so their
     * uniqueness rules span every line parsed by it. The sets passed into setField belong to the
     * caller; only clusterDestinationHashSet and connIdHashSet are cleared here.
     */
    private HashSet brokerNameHashSet = new HashSet();
    private HashSet connNameHashSet = new HashSet();
    private HashSet portHashSet = new HashSet();
    private HashSet bRemoteQueNameHashSet = new HashSet();
	/**
	 * Maps a send queue name to the SendConn bound to it. It serves only the
	 * one-connection-per-send-queue check.
	 */
	private TreeMap sendConnTreeMap = new TreeMap();

	
	/**
	 * Values used by setField: 0 global QCU settings, 1 remote queue, 2 send queue, 3 local queue,
	 * 4 cluster queue, 5 PubSubBroker, 6 ParentBroker, 7 ChildBroker, 8 Topic, 9 SendProcess, 10
	 * RcvProcess, 11 ClientBroker. Any other value makes setField return false.
	 */
	private int editObjectNum = 0;//用来区分当前是要编辑的是那些类型的对象（如本地队列，远程队列等）
	/**
	 * Only editObjectNum 4, 9 and 11 read this. A value of 2 selects the object itself, and 3
	 * selects its sub-entry (destination, SendConn or ConnId). With the initial -1, those three
	 * kinds accept no lines.
	 */
	private int level = -1;//用来区分当前是要编辑的是总对象属性还是第二级属性（如SendProcess，还是SendConn）
	
	/**
	 * Supplies the text of TlqConfException messages. A missing key yields null, which string
	 * concatenation prints as "null".
	 */
	public Properties pros = new Properties();
	
	/**
	 * 从配置文件的一行中解析出属性名和属性值，并设置到当前正在编辑的对象中
	 * @param str 配置文件中的一行
	 * @return 属性被识别并设置时返回true，否则返回false
	 * @throws NumberFormatException
	 * @throws TlqConfException
	 */
	private boolean setField(String str,HashSet clusterDestinationHashSet,HashSet topicNameHashSet,HashSet sendProcIDHashSet, HashSet rcvProcIDHashSet, HashSet cliBrokerIDHashSet, HashSet connIdHashSet)
       throws NumberFormatException, TlqConfException{

		//获取属性值
		int begin = str.indexOf('=');
		// The value runs from just after the first '=' up to the first '#', or to the end of the
		// line. For example, "MsgDir = /tlq/msg  # data" gives the name "MsgDir" and the value
		// "/tlq/msg". The line must contain '=', and any '#' must come after it; otherwise
		// substring throws StringIndexOutOfBoundsException.
		int end = str.indexOf('#');
		if(end == -1)
			end = str.length(); 
		String value = str.substring(begin+1,end).trim();//属性值
		//获取属性名
		String buf = str.substring(0,str.indexOf("=")).trim();//属性名
        
		// In the global section, an unrecognised key returns false here instead of falling
		// through.
		if(editObjectNum == 0){//编辑的是总对象的属性
			//设置总对象的各个属性
	        if(buf.equals("MsgDir")){
				this.Basic.setMsgDir(value);
				// Basic is put into basicTreeMap only when MsgDir is read. The other global keys
				// change Basic but do not add the entry. Repeated puts reuse the key "basic".
				this.basicTreeMap.put("basic",Basic);
				return true;
			}
			if(buf.equals("LogDir")){
				this.Basic.setLogDir(value);
				return true;
			}	
			if(buf.equals("SendFilesDir")){
				this.Basic.setSendFilesDir(value);
				return true;
			}
			if(buf.equals("RecvFilesDir")){
				this.Basic.setRecvFilesDir(value);
				return true;
			}
			if(buf.equals("SemPoolMaxNum")){
				try{
					this.Basic.setSemPoolMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
					// Bad numbers are rethrown as TlqConfException, so callers see one exception
					// type for every value error. The message text is looked up in pros.
					throw new TlqConfException("SemPoolMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));				
				}
			}
			if(buf.equals("QueSendBuff")){
				try{
					this.Basic.setQueSendBuff(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
		            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.quesendbuff"));
				}
			}
			if(buf.equals("QueRecvBuff")){
				try{
					this.Basic.setQueRecvBuff(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
		            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.querevbuff"));
				}
			}
			if(buf.equals("LocalQueMaxNum")){
				try{
					this.Basic.setLocalQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.localquemaxnum"));
				}
			}
			if(buf.equals("DyLocalQueMsgNum")){
				try{
					this.Basic.setDyLocalQueMsgNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
            		throw new TlqConfException("DyLocalQueMsgNum:"+ ne.getMessage());	
				}
			}
			if(buf.equals("DyLocalQueDataBuff")){
				try{
					this.Basic.setDyLocalQueDataBuff(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DyLocalQueDataBuff:"+ ne.getMessage());
				}
			}
			if(buf.equals("SendQueMaxNum")){
				try{
					this.Basic.setSendQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("SendQueMaxNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("DySendQueMsgNum")){
				try{
					this.Basic.setDySendQueMsgNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DySendQueMsgNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("DySendQueDataBuff")){
				try{
					this.Basic.setDySendQueDataBuff(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DySendQueDataBuff:"+ ne.getMessage());
				}
			}
			if(buf.equals("RemoteQueMaxNum")){
				try{
					this.Basic.setRemoteQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("RemoteQueMaxNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("ClusterQueMaxNum")){
				try{
					this.Basic.setClusterQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("ClusterQueMaxNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("NetSendQueMaxNum")){
				try{
					this.Basic.setNetSendQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("NetSendQueMaxNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("RecvHistoryMsgNum")){
				try{
					this.Basic.setRecvHistoryMsgNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("RecvHistoryMsgNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("ConnIdMaxNum")){
				try{
					this.Basic.setConnIdMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("ConnIdMaxNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("EventDef")){
				this.Basic.setEventDef(value);
				return true;
			}
			if(buf.equals("EventMsgFlag")){
				try{
					this.Basic.setEventMsgFlag(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("EventMsgFlag:"+ ne.getMessage());
				}
			}
			if(buf.equals("DeadFlag")){
				try{
			        this.Basic.setDeadFlag(Integer.parseInt(value));

					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DeadFlag:"+ ne.getMessage());
				}
			}
			if(buf.equals("DeadExpire")){
				try{
					this.Basic.setDeadExpire(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DeadExpire:"+ ne.getMessage());
				}
			}
			if(buf.equals("SecExitLibName")){
				this.Basic.setSecExitLibName(value);
				return true;
			}
			if(buf.equals("SecExitNetName")){
				this.Basic.setSecExitNetName(value);
				return true;
			}
			if(buf.equals("SecExitTransportName")){
				this.Basic.setSecExitTransportName(value);
				return true;
			}
			if(buf.equals("SecExitMessageName")){
				this.Basic.setSecExitMessageName(value);
				return true;
			}
			if(buf.equals("UserSecurityFlag")){
				try{
					this.Basic.setUserSecurityFlag(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("UserSecurityFlag:"+ ne.getMessage());
				}
			}
			else return false;
			
		}

		// For this kind and those below, an unrecognised key falls through the remaining checks to
		// the final return false.
		if(editObjectNum == 1 && remoteQueTreeMap != null){//编辑远程队列Map
			if(tempRemoteQue == null)
				return false;
			else{
				//以下为设置临时远程队列的各个属性
				if(buf.equals("RemoteQueName")){
					// queNameHashSet is one set for remote, send, local and cluster queues, so a
					// name taken by one kind cannot be used by another. For example, a local queue
					// Q1 followed by a remote queue Q1 fails on the second.
					if(queNameHashSet.contains(value)){//检查本地队列、发送队列、远程队列、集群队列的名称的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						this.tempRemoteQue.setRemoteQueName(value);	
						// The map holds the same instance as tempRemoteQue, not a copy. Attribute
						// lines that follow still update the stored entry, and attributes set
						// before this line are kept too.
						this.remoteQueTreeMap.put(value,tempRemoteQue);//editObjectNum为1时，把它放进这个Map里
			            queNameHashSet.add(value);//把该远程队列名称放入HashSet
						return true;
					}
				}
				// Under a remote queue, SendQueName is a plain attribute. It is not checked
				// against queNameHashSet, unlike the same key under editObjectNum 2, where it
				// names the queue itself.
				if(buf.equals("SendQueName")){
					this.tempRemoteQue.setSendQueName(value);
					return true;
				}
				if(buf.equals("DestQueName")){
					this.tempRemoteQue.setDestQueName(value);
					return true;
				}
				if(buf.equals("DefPriority")){
					try{
						this.tempRemoteQue.setDefPriority(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPriority:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPersistence")){
					try{
						this.tempRemoteQue.setDefPersistence(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPersistence:"+ ne.getMessage());
				    }
				}
			}
		}//end of if(editObjectNum == 1 && remoteQueTreeMap != null)
		//编辑发送队列Map
		if(editObjectNum == 2 && sendQueTreeMap != null){
			if(tempSendQue == null)
			    return false;
			else{
				//以下为设置临时发送队列的各个属性
				if(buf.equals("SendQueName")){
					if(queNameHashSet.contains(value)){//检查本地队列、发送队列、远程队列、集群队列的名称的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}	
					else{
						this.tempSendQue.setSendQueName(value);		
						this.sendQueTreeMap.put(value,tempSendQue);//editObjectNum为2时，把它放进这个Map里
			            queNameHashSet.add(value);//把该发送队列名称放入HashSet
						return true;
					}
			    }
				if(buf.equals("MsgNum")){
					try{
						this.tempSendQue.setMsgNum(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgNum:"+ ne.getMessage());
				    }
				}
				if(buf.equals("MsgSize")){
					try{
						this.tempSendQue.setMsgSize(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgSize:"+ ne.getMessage());
				    }
				}
				if(buf.equals("SendQDataBuff")){
					try{
						this.tempSendQue.setSendQDataBuff(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("SendQDataBuff:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPriority")){
					try{
						this.tempSendQue.setDefPriority(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPriority:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPersistence")){
					try{
						this.tempSendQue.setDefPersistence(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPersistence:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DestQCUName")){
					this.tempSendQue.setDestQCUName(value);
					return true;
				}
				if(buf.equals("DefDestQueName")){
					this.tempSendQue.setDefDestQueName(value);
					return true;
				}
				if(buf.equals("SendConcurrentNum")){
					try{
						this.tempSendQue.setSendConcurrentNum(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("SendConcurrentNum:"+ ne.getMessage());
				    }
				}
				
			}
		}//end of if(editObjectNum == 2 && sendQueTreeMap != null)
		
		//编辑本地队列Map
		if(editObjectNum == 3 && localQueTreeMap != null){
			if(tempLocalQue == null)
				return false;
			else{
				//以下为设置临时本地队列的各个属性
				if(buf.equals("LocalQueName")){
					if(queNameHashSet.contains(value)){//检查本地队列、发送队列、远程队列、集群队列的名称的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						this.tempLocalQue.setLocalQueName(value);	
						this.localQueTreeMap.put(value,tempLocalQue);//editObjectNum为3时，把它放进这个Map里
			            queNameHashSet.add(value);//把该本地队列名称放入HashSet
						return true;
					}
				}
				if(buf.equals("MsgNum")){
					try{
						this.tempLocalQue.setMsgNum(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgNum:"+ ne.getMessage());
				    }
				}
				if(buf.equals("MsgSize")){
					try{
						this.tempLocalQue.setMsgSize(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgSize:"+ ne.getMessage());
				    }
				}
				if(buf.equals("LocalQueDataBuff")){
					try{
						this.tempLocalQue.setLocalQueDataBuff(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("LocalQueDataBuff:"+ ne.getMessage());
				    }
				}
				if(buf.equals("MsgArrangeMode")){
					try{
						this.tempLocalQue.setMsgArrangeMode(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgArrangeMode:"+ ne.getMessage());
				    }
				}
				if(buf.equals("UsageType")){
					try{
						this.tempLocalQue.setUsageType(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("UsageType:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPriority")){
					try{
						this.tempLocalQue.setDefPriority(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPriority:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPersistence")){
					try{
						this.tempLocalQue.setDefPersistence(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPersistence:"+ ne.getMessage());
				    }
				}
				// TrigType is kept as text and passed to setReadTrigType unparsed, while
				// TrigProgId and TrigAmount below must be integers.
				if(buf.equals("TrigType")){
					this.tempLocalQue.setReadTrigType(value);
					return true;
				}
				if(buf.equals("TrigProgId")){
					try{
						this.tempLocalQue.setTrigProgId(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("TrigProgId:"+ ne.getMessage());
				    }
				}
				if(buf.equals("TrigAmount")){
					try{
						this.tempLocalQue.setTrigAmount(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("TrigAmount:"+ ne.getMessage());
				    }
				}
				if(buf.equals("TrigPara")){
					this.tempLocalQue.setTrigPara(value);
					return true;
				}
			}
		}//end of if(editObjectNum == 3 && localQueTreeMap != null)
		
		if(editObjectNum == 4){//编辑集群队列对象
			if(clusterQueTreeMap != null){
				// Cluster queues use two levels: level 2 lines describe the queue itself, and
				// level 3 lines describe one of its destinations. At any other level the line
				// falls through to the final return false.
				if(tempClusterQue != null && level == 2){
					// The destination check below is reset here, so a ClusterQueName line must
					// come before the destination lines of that queue; otherwise those
					// destinations are checked against the previous queue's names.
					if(buf.equals("ClusterQueName")){
						//判断集群队列的名字是否唯一
						if(queNameHashSet.contains(value)){//检查本地队列、发送队列、远程队列、集群队列的名称的唯一性
							throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
						}
						else{
							this.tempClusterQue.setClusterQueName(value);		
				            this.clusterQueTreeMap.put(value,tempClusterQue);
			                queNameHashSet.add(value); //把该集群队列名称放入HashSet
			        	    clusterDestinationHashSet.clear();//每次增加一个集群队列的时候，判断其下所属的集群目的是否唯一的HashSet都要清空一下

				            return true;
					    }
				    }
					else if(buf.equals("FunctionFlag")){
				    	try{
				    		this.tempClusterQue.setFunctionFlag(Integer.parseInt(value));
				    		return true;
				    	}
				        catch(NumberFormatException ne){
		   	                throw new TlqConfException("FunctionFlag:"+ ne.getMessage());
					    }
				    }
				    else return false;
				}//end of if(tempClusterQue != null)
				else if(tempClusterQueDestination != null && level == 3){
					if(buf.equals("ClusterDestination")){
						//判断其下所属的集群目的是否重名
						if(clusterDestinationHashSet.contains(value)){//检查集群队列下面的destination名称的唯一性
							throw new TlqConfException("ClusterDestination:"+ value + pros.getProperty("exception.tlq.conf.system.existed"));
						}
						else{
							this.tempClusterQueDestination.setClusterDestination(value);
							// The destination is attached to the current tempClusterQue, keyed by
							// destination name.
							this.tempClusterQue.destinations.put(value,tempClusterQueDestination);
						    clusterDestinationHashSet.add(value);
							return true;
						}	
                    }
					if(buf.equals("Status")){
				    	try{
				    		this.tempClusterQueDestination.setStatus(Integer.parseInt(value));
				    		return true;
				    	}
				        catch(NumberFormatException ne){
		   	                throw new TlqConfException("Status:"+ ne.getMessage());
					    }
			        }
			        if(buf.equals("Weight")){
						try{
				    		this.tempClusterQueDestination.setWeight(Integer.parseInt(value));
				    		return true;
				    	}
				        catch(NumberFormatException ne){
		   	                throw new TlqConfException("Weight:"+ ne.getMessage());
					    }
			        }
				}//end of if(tempClusterQueDestination != null)
			}//end of if(clusterQueTreeMap != null)
			else
				return false;
		}//end of if(editObjectNum == 4)
		
		//编辑PBroker对象
		if(editObjectNum == 5 && pubSubBrokerTreeMap != null){
			if(buf.equals("BrokerName")){
				// brokerNameHashSet covers PubSubBroker, ParentBroker and ChildBroker names
				// together, so no two brokers of any kind may share a name.
				if(brokerNameHashSet.contains(value)){//检查所有broker名称的唯一性
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
				}
				else if(pubSubBrokerTreeMap.size() == 1){
		   	        throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.pbbr_num"));							
				}
				else{
					this.tempPubSubBroker.setBrokerName(value);		
			        this.pubSubBrokerTreeMap.put("psBroker",tempPubSubBroker);
		            brokerNameHashSet.add(value);//与所有broker的名称进行比较
			        return true;
				}
            }
		    else if(buf.equals("PSBrokerStatus")){//设置PubSubBroker的状态属性
		   	    try{
		    		this.tempPubSubBroker.setPsBrokerStatus(Integer.parseInt(value));
		    		return true;
		   	    }
		        catch(NumberFormatException ne){
   	                throw new TlqConfException("PSBrokerStatus:"+ ne.getMessage());
			    }			
	    	}
		    else if(buf.equals("ChildBrokerMaxNum")){//设置PubSubBroker的子Broker最大数量属性
		   	    try{
		    		this.tempPubSubBroker.setChildBrokerMaxNum(Integer.parseInt(value));
		    		return true;
		   	    }
		        catch(NumberFormatException ne){
   	                throw new TlqConfException("ChildBrokerMaxNum:"+ ne.getMessage());
			    }			
	    	}
		    else if(buf.equals("TopicMaxNum")){//设置PubSubBroker的Topic的最大数量属性
		   	    try{
		    		this.tempPubSubBroker.setTopicMaxNum(Integer.parseInt(value));
		    		return true;
		   	    }
		        catch(NumberFormatException ne){
   	                throw new TlqConfException("TopicMaxNum:"+ ne.getMessage());
			    }			
	    	}
		    else return false;
		}
		
		//编辑ParentBroker对象
		if(editObjectNum == 6){
			if(parentBrokerTreeMap != null){
			    if(buf.equals("BrokerName")){
				    if(brokerNameHashSet.contains(value)){//检查所有broker名称的唯一性
					    throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
				    }
				    else if(parentBrokerTreeMap.size() == 1){
			   	        throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.parentbr_num"));							
				    }
					else{
					    this.tempParentBroker.setBrokerName(value);		
			            this.parentBrokerTreeMap.put("paBroker",tempParentBroker);
		                brokerNameHashSet.add(value);//与所有broker的名称进行比较
			            return true;
				    }
                }
		        else if(buf.equals("RemoteQueName")){
				    // bRemoteQueNameHashSet is shared by the parent broker and all child brokers.
				    // It is separate from queNameHashSet, so a broker's RemoteQueName is not
				    // checked against the queue names above.
				    if(bRemoteQueNameHashSet.contains(value)){//检查父和子Broker的接收远程队列名称的唯一性
					    throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brhconfrq")+ value);
				    }
				    else{
					    this.tempParentBroker.setRemoteQueName(value);				
			            bRemoteQueNameHashSet.add(value);//与父和子兄弟队列名称进行比较
			            return true;
				    }
                }
			}
		    else return false;
		}
		
		//编辑ChildBroker对象
		if(editObjectNum == 7 && childBrokerTreeMap != null){
			if(tempChildBroker == null)
				return false;
			else{
			    if(buf.equals("BrokerName")){
				    if(brokerNameHashSet.contains(value)){//检查所有broker名称的唯一性
					    throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
				    }
				    else{
					    this.tempChildBroker.setBrokerName(value);
			            // Child brokers are keyed by name, so any number of them may be defined,
			            // unlike the single PubSubBroker and ParentBroker.
			            this.childBrokerTreeMap.put(value,tempChildBroker);
		                brokerNameHashSet.add(value);//与所有broker的名称进行比较
			            return true;
				    }
                }
			    if(buf.equals("RemoteQueName")){
				    if(bRemoteQueNameHashSet.contains(value)){//检查父和子Broker的接收远程队列名称的唯一性
					    throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brhconfrq")+ value);
				    }
				    else{
					    this.tempChildBroker.setRemoteQueName(value);
			            bRemoteQueNameHashSet.add(value);//与父和子兄弟队列名进行比较
			            return true;
				    }
                }
			}
			
		}
		
		//编辑Topic对象
		if(editObjectNum == 8 && topicTreeMap != null){
			if(tempTopic == null)
				return false;
			else{
				if(buf.equals("TopicName")){
					//判断Topic的名字是否唯一
					if(topicNameHashSet.contains(value)){//检查topic名称的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.TopicName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						this.tempTopic.setTopicName(value);		
			            this.topicTreeMap.put(value,tempTopic);
			            topicNameHashSet.add(value);//记录已使用的topic名称
			            return true;
				    }
			    }
				if(buf.equals("TopicType")){
				    try{
					    this.tempTopic.setTopicType(Integer.parseInt(value));
					    return true;
				    }
				    catch(NumberFormatException ne){
   	                    throw new TlqConfException("TopicType:"+ ne.getMessage());
			        }
			    }
				if(buf.equals("TopicStyle")){
				    try{
					    this.tempTopic.setTopicStyle(Integer.parseInt(value));
			    		return true;
					}
				    catch(NumberFormatException ne){
   	                    throw new TlqConfException("TopicStyle:"+ ne.getMessage());
			        }
			    }
		   	}
		}		
		
		//编辑SendProcess对象
		if(editObjectNum == 9){
			if(sendProcessTreeMap != null){
				if(tempSendProcess != null && level == 2){
					if(buf.equals("SendProcID")){//发送进程参数对象
						//判断发送进程的ID是否唯一
						if(sendProcIDHashSet.contains(value)){//检查发送进程ID的唯一性
							throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendProcID")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
						}
						else{
							try{
				    	    	this.tempSendProcess.setSendProcID(Integer.parseInt(value));		
				    		}
				            catch(NumberFormatException ne){
		   	                    throw new TlqConfException("SendProcID:"+ ne.getMessage());
					        }
							this.sendProcessTreeMap.put(value,tempSendProcess);
			                sendProcIDHashSet.add(value);//记录已使用的发送进程ID
				            return true;
						}
                    }
		            else if(buf.equals("SendProcStatus")){
		    	    	try{
		    	    		this.tempSendProcess.setSendProcStatus(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("SendProcStatus:"+ ne.getMessage());
		                }
		            }
				    else return false;
				}//end of if(tempSendProcess != null)
				else if(tempSendConn != null && level == 3){
					if(buf.equals("ConnName")){
						// connNameHashSet is never cleared in this class, so connection names must
						// be unique across all send processes, unlike ConnIds under client
						// brokers.
						if(connNameHashSet.contains(value)){//检查sendConn名字的唯一性
							throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ConnName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
						}
						else{
							this.tempSendConn.setConnName(value);
							// The connection goes into the current tempSendProcess's own sendConns
							// map, keyed by connection name.
							this.tempSendProcess.sendConns.put(value,tempSendConn);
			                connNameHashSet.add(value);//记录已使用的发送连接名
							return true;
						}
					}
					if(buf.equals("SendQueName")){
						this.tempSendConn.setSendQueName(value);
															
				        // A send queue may be bound to only one send connection. sendConnTreeMap
				        // is keyed by send queue name and is never cleared in this class, so the
				        // rule spans every send process, not only the current one.
				        if(sendConnTreeMap.containsKey(value)){//判断发送连接Map中是否已经有了这条对应关系					
                            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.sc_to_sqn") + value + pros.getProperty("exception.tlq.conf.system.existed"));					                		
				        }
						else{						
                            this.sendConnTreeMap.put(value,tempSendConn);//向发送连接的Map中插入相关发送队列的名字
						    return true;
						}
						
                    }
		            if(buf.equals("ConnStatus")){
		    	    	try{
		    	    		this.tempSendConn.setConnStatus(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("ConnStatus:"+ ne.getMessage());
		                }
		            }
		            if(buf.equals("HostName")){
		    	    	this.tempSendConn.setHostName(value);
		    		    return true;
		            }
		            if(buf.equals("ConnPort")){
		    	    	try{
		    	    		this.tempSendConn.setConnPort(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("ConnPort:"+ ne.getMessage());
		                }
		            }
		            if(buf.equals("ConnType")){
		    	    	try{
		    	    		this.tempSendConn.setConnType(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("ConnType:"+ ne.getMessage());
		                }
		            }
		            // LineType is kept as text and passed to setReadLineType unparsed.
		            if(buf.equals("LineType")){
		    	    	this.tempSendConn.setReadLineType(value);
		    		    return true;
		            }
		            if(buf.equals("DiscInterval")){
		    	    	try{
		    	    		this.tempSendConn.setDiscInterval(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("DiscInterval:"+ ne.getMessage());
		                }
		            }
					
					if(buf.equals("BeatInterval")){
			    		try{
			    			this.tempSendConn.setBeatInterval(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("BeatInterval:"+ ne.getMessage());
				        }
			        }
					
					if(buf.equals("ConnTime")){
			    		try{
			    			this.tempSendConn.setConnTime(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("ConnTime:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("RetryWaitTime")){
			    		try{
			    			this.tempSendConn.setRetryWaitTime(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("RetryWaitTime:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("NeedBlockReply")){
			    		try{
			    			this.tempSendConn.setNeedBlockReply(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("NeedBlockReply:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("ReplyTmout")){
			    		try{
			    			this.tempSendConn.setReplyTmout(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("ReplyTmout:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("SendBlockSize")){
			    		try{
			    			this.tempSendConn.setSendBlockSize(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("SendBlockSize:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("SendBuff")){
			    		try{
			    			this.tempSendConn.setSendBuff(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("SendBuff:"+ ne.getMessage());
				        }
			        }
					
		            if(buf.equals("SecExitFlag")){
		    	    	this.tempSendConn.setSecExitFlag(value);
		    		    return true;
		            }
		            if(buf.equals("SecExitNetData")){
		    	    	this.tempSendConn.setSecExitNetData(value);
		    		    return true;
		            }
		            if(buf.equals("SecExitTransportData")){
		    	    	this.tempSendConn.setSecExitTransportData(value);
		    		    return true;
		            }

				}
				
			}//end of if(sendProcessTreeMap != null)
			else
				return false;
			
		}

		//编辑RcvProcess对象
		if(editObjectNum == 10 && rcvProcessTreeMap != null){
			if(tempRcvProcess == null)
				return false;
			else{
				if(buf.equals("RcvProcID")){//接收进程ID属性
					//判断接收进程ID是否已在rcvProcIDHashSet中
					if(rcvProcIDHashSet.contains(value)){//检查ID的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.RcvProcID")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						try{
				    	    // As with SendProcID, a value that fails to parse leaves
				    	    // rcvProcessTreeMap and rcvProcIDHashSet unchanged.
				    	    this.tempRcvProcess.setRcvProcID(Integer.parseInt(value));		
				    	}
				        catch(NumberFormatException ne){
		                    throw new TlqConfException("RcvProcID:"+ ne.getMessage());
					    }
							
						this.rcvProcessTreeMap.put(value,tempRcvProcess);
		                rcvProcIDHashSet.add(value);//记录已使用的接收进程ID
				        return true;
					}
				}
		        else if(buf.equals("RcvProcStatus")){
		    	    try{
		    		this.tempRcvProcess.setRcvProcStatus(Integer.parseInt(value));
		    		return true;
		    	    }
		    	    catch(NumberFormatException ne){
		                throw new TlqConfException("RcvProcStatus:"+ ne.getMessage());
		            }
		        }
		        else if(buf.equals("ListenPort")){
		    	    // portHashSet is shared by receive processes and client brokers, so a
		    	    // ListenPort used by one cannot be reused by the other. The comparison is on
		    	    // the trimmed text.
		    	    if(portHashSet.contains(value)){//判断接收进程的ListenPort是否唯一
                        throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ListenPort")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
		    	    }
		    	    else{
		    		    portHashSet.add(value);				
				        try{
				    	    this.tempRcvProcess.setListenPort(Integer.parseInt(value));
				    	    return true;
				        }
			            catch(NumberFormatException ne){
	                        throw new TlqConfException("ListenPort:"+ ne.getMessage());
			            }
		    	    }
		        }
		        else if(buf.equals("SecExitFlag")){
		    	    this.tempRcvProcess.setSecExitFlag(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitNetData")){
		    	    this.tempRcvProcess.setSecExitNetData(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitTransportData")){
		    	    this.tempRcvProcess.setSecExitTransportData(value);
		    		return true;
		        }
				else return false;
			}
		}
		
		//编辑ClientBroker对象
		if(editObjectNum == 11 && clientBrokerTreeMap != null){
			if(tempClientBroker != null && level == 2){
				if(buf.equals("CliBrokerID")){
					//判断clientBroker的ID是否唯一
					if(cliBrokerIDHashSet.contains(value)){//判断ID的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.CliBrokerID")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						try{
				    	    // The ID is parsed after the duplicate check. A parse failure throws
				    	    // before the map, the ID set or connIdHashSet are touched.
				    	    this.tempClientBroker.setCliBrokerID(Integer.parseInt(value));		
				    	}
			            catch(NumberFormatException ne){
	                        throw new TlqConfException("CliBrokerID:"+ ne.getMessage());
			            }
							
					this.clientBrokerTreeMap.put(value,tempClientBroker);
		            cliBrokerIDHashSet.add(value);//记录已使用的clientBroker ID
					// As a result, ConnIds need only be unique within one client broker; the same
					// ConnId under two different CliBrokerIDs is accepted.
					connIdHashSet.clear();//如果将value放进了cliBrokerIDHashSet，那么在其下面就要clear一下connIdHashSet,这一层处理完了，要到下一层进行重复判断，否则无法判断下一个同名的值	
					return true;
					}
                }
				
		        else if(buf.equals("CliBrokerStatus")){
		    	    try{
		    		this.tempClientBroker.setCliBrokerStatus(Integer.parseInt(value));
		    		return true;
		    	    }
		    	    catch(NumberFormatException ne){
		                throw new TlqConfException("CliBrokerStatus:"+ ne.getMessage());
		            }
		        }
		        else if(buf.equals("ListenPort")){
		    	    if(portHashSet.contains(value)){//判断ClientBroker的ListenPort是否唯一
                        throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ListenPort")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
		    	    }
		    	    else{
		    		    portHashSet.add(value);
				    
				        try{
				    	    this.tempClientBroker.setListenPort(Integer.parseInt(value));
				    	    return true;
                       		}
		                catch(NumberFormatException ne){
		                    throw new TlqConfException("ListenPort:"+ ne.getMessage());
		                }
		            }
		        }
		        else if(buf.equals("HisRecMaxNum")){
			    	try{
			    		this.tempClientBroker.setHisRecMaxNum(Integer.parseInt(value));
			    		return true;
			    	}
			        catch(NumberFormatException ne){
					    throw new TlqConfException("HisRecMaxNum:"+ ne.getMessage());
				    }		 
		        }
		        else return false;
			}//end of if(tempClientBroker != null)
			
			else if(tempConnId != null && level == 3){
				if(buf.equals("ConnId")){
					//判断clientBroker的ConnId是否唯一
					if(connIdHashSet.contains(value)){//判断connId的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ConnId")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						this.tempConnId.setConnId(value);		
						// Level 3 lines attach to the current tempClientBroker. The ConnId stays
						// text and is not parsed, unlike CliBrokerID.
						this.tempClientBroker.connIds.put(value,tempConnId);//放入当前clientBroker的连接ID Map
			            connIdHashSet.add(value);//记录当前clientBroker下已使用的连接ID
						return true;
					}
                }
				
		        else if(buf.equals("SecExitFlag")){
		    	    this.tempConnId.setSecExitFlag(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitNetData")){
		    	    this.tempConnId.setSecExitNetData(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitSendData")){
		    	    this.tempConnId.setSecExitSendData(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitRecvData")){
		    	    this.tempConnId.setSecExitRecvData(value);
		    		return true;
		        }
		        else return false;
			}
			else return false;
		}
		else return false;
	}	
	
}
