package com.pelbevia.tlq.admin.conf;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Holds a QCU configuration as one ordered map per section and writes it back to CFGFILENAME. It
 * also parses section and record header lines, keeping the current section in is and the nesting
 * depth in level.
 */
public class TLQ_QcuConf {
	
	//每个类的临时对象，用于下载类到文件
	private QCU Basic=new QCU();
	/**
	 * Record being built by the parser. setSubSec replaces it with a new instance each time its
	 * record header matches.
	 */
	private RemoteQue tempRemoteQue=new RemoteQue();
	private SendQue tempSendQue=new SendQue();
	private LocalQue tempLocalQue=new LocalQue();
	private ClusterQue tempClusterQue=new ClusterQue();
	private ClusterQueDestination tempClusterQueDestination=new ClusterQueDestination();
	private ChildBroker tempChildBroker=new ChildBroker();
	private Topic tempTopic=new Topic();
	private SendProcess tempSendProcess=new SendProcess();
	private SendConn tempSendConn=new SendConn();
	private RcvProcess tempRcvProcess=new RcvProcess();
	private ClientBroker tempClientBroker=new ClientBroker();
	private ConnId tempConnId=new ConnId();

    //每个类的数目列表，用于保存每个类的数目(Treemap)，有序，通过key得到对应的对象
    public TreeMap basicTreeMap=new TreeMap();
    /**
     * One keyed map per section, and its iteration order decides the output order in writeToFile.
     * Cluster destinations, send connections and connection ids have no map of their own and are
     * reached through their parent objects.
     */
    public TreeMap remoteQueTreeMap=new TreeMap();
    public TreeMap sendQueTreeMap=new TreeMap();
    public TreeMap localQueTreeMap=new TreeMap();
    public TreeMap clusterQueTreeMap=new TreeMap();
    //ClusterQueDestination没有用，因为他的记录唯一的，而且不一定连续，因此只有该对象的开始一行保存在嵌套类中
    public TreeMap pubSubBrokerTreeMap=new TreeMap();
    public TreeMap parentBrokerTreeMap=new TreeMap();
    public TreeMap childBrokerTreeMap=new TreeMap();
    public TreeMap topicTreeMap=new TreeMap();
    public TreeMap sendProcessTreeMap=new TreeMap();
    public TreeMap rcvProcessTreeMap=new TreeMap();
    public TreeMap clientBrokerTreeMap=new TreeMap();
    //SendConn,ConnId也没有用
    
    private int editObjectNum=0;
    
    protected String CFGFILENAME = "";

    
    //负责子节点匹配情况,部分初始化防止误匹配
    private int is=-1;
    
    //负责同步跟踪，
    private int level=-1;
    
    /**
     * Source of the exception message texts. A missing key puts null into the message.
     */
    public Properties pros = new Properties();
    
  /**
   * Rewrites CFGFILENAME from the maps. The current file is first copied to CFGFILENAME + ".temp".
   * If anything fails while writing, that copy is put back over the file and writefile_error is
   * thrown, or copytofile_error if putting it back fails. The .temp file is not deleted here.
   */
  public void writeToFile() throws TlqConfException{
		// 定义输出数据流
		FileOutputStream outputfile = null;
		BufferedWriter outputdata = null;

		// 第一步：备份文件，保证在配置文件失败时能够根据备份文件回到前一状态
		File qcuConf = new File(CFGFILENAME);
		// 如果文件不存在，创建tlq文件
		if (!qcuConf.exists()) {
			try {
				qcuConf.createNewFile();
			} catch (IOException ex) {
				ex.getStackTrace();
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.createfile_error")
						);
			}
		}

		// 临时备份文件
		File tempQcuConf = new File(CFGFILENAME + ".temp");
		try {
			tempQcuConf.createNewFile();
		} catch (IOException ex) {
			ex.getStackTrace();
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.createtempfile_error")
					);
		}

		// 如果文件存在，备份当前的tlq文件
		if (qcuConf.exists()) {
			// After the step above the file always exists here, so a file that was just created is
			// backed up as empty.
			try {
				copyFile(CFGFILENAME, CFGFILENAME + ".temp");
			} catch (IOException ex) {
				ex.getStackTrace();
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.copytotempfile_error")
						);
			}
		}

		// 第三步：开始写文件
		try {
			// Opening this stream truncates the file, which is why the copy to .temp has to happen
			// first.
			outputfile = new FileOutputStream(CFGFILENAME);
		} catch (IOException ex) {
			ex.getStackTrace();
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.createfileos_error")
					);
		}

		outputdata = new BufferedWriter(new OutputStreamWriter(outputfile));

		try {
			qcuConf.createNewFile();
		} catch (IOException ex) {
			ex.getStackTrace();
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.createfile_error")
					);
		}

		// 写注释到文件
		try {
			// Six leading comment lines, indexes 0 to 5, come before the root section header and
			// comment 6.
			for (int nCmnt = 0; nCmnt <= 5; nCmnt++) {
				outputdata.write(Property.strQcuCmntMsg[nCmnt]);
				outputdata.newLine();
			}

			// 写配置文件结构
			outputdata.write(Property.strQcuSecMsg[0][0] + "\t\t" + Property.strQcuSecMsg[0][1]);
			outputdata.newLine();
			outputdata.write(Property.strQcuCmntMsg[6]);
			outputdata.newLine();

			// 先写QCU
			int nCount = basicTreeMap.size();

			// The root section header above is always written. This section and every later one,
			// together with its comment and header, are skipped when its map is empty.
			if (nCount > 0) {
				// TreeMap values come in ascending key order, so records are written sorted by
				// key, not in the order they were added.
				Iterator all = basicTreeMap.values().iterator();
				while (all.hasNext()) {
					QCU Basic = (QCU) all.next();
					printBasic(Basic, outputdata);
				}
			}

			// 再写RemoteQue
			nCount = remoteQueTreeMap.size();

			// Sections are written in order of their strQcuSecMsg index, 1 to 11, which is the
			// index setSec finds when the file is read back.
			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[7]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[1][0] + "\t\t" + Property.strQcuSecMsg[1][1]);
				outputdata.newLine();

				Iterator all = remoteQueTreeMap.values().iterator();
				while (all.hasNext()) {
					RemoteQue remoteQue = (RemoteQue) all.next();
					printRemoteQue(remoteQue, outputdata);
				}
			}

			// 再写SendQue
			nCount = sendQueTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[9]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[2][0] + "\t\t" + Property.strQcuSecMsg[2][1]);
				outputdata.newLine();

				Iterator all = sendQueTreeMap.values().iterator();
				while (all.hasNext()) {
					SendQue sendQue = (SendQue) all.next();
					printSendQue(sendQue, outputdata);
				}
			}

			// 再写LocalQue
			nCount = localQueTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[11]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[3][0] + "\t\t" + Property.strQcuSecMsg[3][1]);
				outputdata.newLine();

				Iterator all = localQueTreeMap.values().iterator();
				while (all.hasNext()) {
					LocalQue localQue = (LocalQue) all.next();
					printLocalQue(localQue, outputdata);
				}
			}

			// 再写ClusterQue
			nCount = clusterQueTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[13]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[4][0] + "\t\t" + Property.strQcuSecMsg[4][1]);
				outputdata.newLine();

				Iterator all = clusterQueTreeMap.values().iterator();
				while (all.hasNext()) {
					ClusterQue clusterQue = (ClusterQue) all.next();
					printClusterQue(clusterQue, outputdata);
					// 依次写属下的ClusterQueDestination

					Iterator allLeaf = clusterQue.destinations.values().iterator();
					// Each cluster queue is followed straight away by its own destinations. This
					// parent-then-children order matches the level 2 and level 3 tracking in
					// setSubSec.
					while (allLeaf.hasNext()) {
						ClusterQueDestination clusterQueDestination = (ClusterQueDestination) allLeaf.next();
						printClusterQueDestination(clusterQueDestination, outputdata);
					}
				}
			}

			// 再写PubSubBroker
			nCount = pubSubBrokerTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[16]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[5][0] + "\t\t" + Property.strQcuSecMsg[5][1]);
				outputdata.newLine();

				Iterator all = pubSubBrokerTreeMap.values().iterator();
				while (all.hasNext()) {
					PubSubBroker pubSubBroker = (PubSubBroker) all.next();
					printPubSubBroker(pubSubBroker, outputdata);
				}
			}

			// 再写ParentBroker
			nCount = parentBrokerTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[18]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[6][0] + "\t\t" + Property.strQcuSecMsg[6][1]);
				outputdata.newLine();

				Iterator all = parentBrokerTreeMap.values().iterator();
				while (all.hasNext()) {
					ParentBroker parentBroker = (ParentBroker) all.next();
					printParentBroker(parentBroker, outputdata);
				}
			}

			// 再写ChildBroker
			nCount = childBrokerTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[20]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[7][0] + "\t\t" + Property.strQcuSecMsg[7][1]);
				outputdata.newLine();

				Iterator all = childBrokerTreeMap.values().iterator();
				while (all.hasNext()) {
					ChildBroker childBroker = (ChildBroker) all.next();
					printChildBroker(childBroker, outputdata);
				}
			}

			// 再写Topic
			nCount = topicTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[22]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[8][0] + "\t\t" + Property.strQcuSecMsg[8][1]);
				outputdata.newLine();

				Iterator all = topicTreeMap.values().iterator();
				while (all.hasNext()) {
					Topic topic = (Topic) all.next();
					printTopic(topic, outputdata);
				}
			}

			// 写Sendprocess
			nCount = sendProcessTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[24]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[9][0] + "\t\t" + Property.strQcuSecMsg[9][1]);
				outputdata.newLine();

				Iterator all = sendProcessTreeMap.values().iterator();
				while (all.hasNext()) {
					SendProcess sendProcess = (SendProcess) all.next();
					printSendProcess(sendProcess, outputdata);
					// 依次写属下的sendConns
					Iterator allLeaf = sendProcess.sendConns.values()
							.iterator();
					// Send connections follow their own send process, in the same
					// parent-then-children order.
					while (allLeaf.hasNext()) {
						SendConn sendConn = (SendConn) allLeaf.next();
						printSendConn(sendConn, outputdata);
					}
				}
			}

			// 再写RcvProcess
			nCount = rcvProcessTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[27]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[10][0] + "\t\t"
						+ Property.strQcuSecMsg[10][1]);
				outputdata.newLine();

				Iterator all = rcvProcessTreeMap.values().iterator();
				while (all.hasNext()) {
					RcvProcess rcvProcess = (RcvProcess) all.next();
					printRcvProcess(rcvProcess, outputdata);
				}
			}

			// 再写ClientBroker
			nCount = clientBrokerTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[29]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[11][0] + "\t\t"
						+ Property.strQcuSecMsg[11][1]);
				outputdata.newLine();

				Iterator all = clientBrokerTreeMap.values().iterator();
				while (all.hasNext()) {
					ClientBroker clientBroker = (ClientBroker) all.next();
					printClientBroker(clientBroker, outputdata);
					// 依次写属下的ConnId

					Iterator allLeaf = clientBroker.connIds.values().iterator();
					// Connection ids follow their own client broker in the same way.
					while (allLeaf.hasNext()) {
						ConnId connId = (ConnId) allLeaf.next();
						printConnId(connId, outputdata);
					}
				}
			}

			// 最后写结尾
			outputdata.write(Property.strQcuCmntMsg[33]);
			outputdata.newLine();

			// 成功完成后，关闭文件流
			outputdata.close();
			outputfile.close();

		} // try1
		catch (Exception ex1) {
			// 失败出现异常,则返回前一版本
			ex1.getStackTrace();
			try {
				copyFile(CFGFILENAME + ".temp", CFGFILENAME);
			} catch (IOException ex) {
				ex.getStackTrace();
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.copytofile_error")
						);
			}// catch
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.writefile_error"));
		}// catch
	}
	
    
   /**
    * Treats a line as a section header when it begins with strQcuSecMsg[i][0]. The first matching
    * index wins, so a tag that is a prefix of a later tag hides it. Returns false when no tag
    * matches.
    */
   private boolean setSec(String text){
         
		   String buf=text;
		   
		   int secLen=Property.strQcuSecMsg.length;
		   
		   for(int i=0;i<secLen;i++){
		      if (buf.regionMatches(0,Property.strQcuSecMsg[i][0],0,Property.strQcuSecMsg[i][0].length())){
		        
		        // This is set before the switch, so it keeps the matched index even when the
		        // default case returns false.
		        editObjectNum=i;
		        
		        // Maps the section index to the child code kept in is: sections 1 to 4 become 0 to
		        // 3, and 7 to 11 become 4 to 8. Sections 0, 5 and 6 set -1, so setSubSec rejects
		        // any record line inside them.
		        switch(i){
		        	case 0: is=-1; return true;
		    	    case 1: is=0; return true;
		    	    case 2: is=1; return true;
		    	    case 3: is=2; return true;
		    	    case 4: is=3; return true;
		    	    case 5: is=-1; return true;
		    	    case 6: is=-1; return true;
		    	    case 7: is=4; return true;
		    	    case 8: is=5; return true;
		    	    case 9: is=6; return true;
		    	    case 10: is=7; return true;
		    	    case 11: is=8; return true;
		    	    default: return false;
		        }
		      }
		   }
		   
		   return false;
   }
  
  //设置子结构的部分包括任务跟踪
  private boolean setSubSec(String text) throws TlqConfException{
	  // Checks a record header against the current section. It never returns false: the line is
	  // either accepted, or rejected because its tag does not belong to this section, or rejected
	  // as unmatched.
	  String buf=text;
	  
	  int rcdLen=Property.strQcuRcdMsg.length;
	  
	  for(int j=0;j<rcdLen;j++){
	     if ( buf.regionMatches( 0,Property.strQcuRcdMsg[j][0],0,Property.strQcuRcdMsg[j][0].length() ) ) {
	    	 switch(j){
	    	     case 0: 
	    	    	 // Each accepted record starts a fresh temp object and drops whatever the
	    	    	 // previous one held.
	    	    	 if (is==0){   
		    	          tempRemoteQue=new RemoteQue();
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_rq"));
	    	     case 1:  
	    	    	 if (is==1){   
		    	          tempSendQue=new SendQue();
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+ pros.getProperty("exception.tlq.conf.qcu.child_of_sq"));
	    	     case 2: 
	    	    	 if (is==2){   
		    	          tempLocalQue=new LocalQue(); 
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_lq"));
	    	     case 3: 
	    	    	 if (is==3){   
		    	          tempClusterQue=new ClusterQue();    
		    	          //并给出任务跟踪标记
                                  level=2;
                                  return true;  
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_cq"));
	    	     // Records 3 and 4 both need is==3, because a cluster queue (level 2) and its
	    	     // destinations (level 3) share one section. Records 7/8 under is==6 and 10/11
	    	     // under is==8 pair up the same way.
	    	     case 4: 
	    	    	 if (is==3){   
		    	          tempClusterQueDestination=new ClusterQueDestination();     
		    	          //并给出任务跟踪标记
                                  level=3;
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_cqdest"));
	    	     case 5: 
	    	    	 if (is==4){   
		    	          tempChildBroker=new ChildBroker();
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+ pros.getProperty("exception.tlq.conf.qcu.child_of_cbr"));
	    	     case 6: if (is==5){   
		    	          tempTopic=new Topic();
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_topic"));
	    	     case 7: 
	    	    	 if (is==6){   
		    	          tempSendProcess=new SendProcess();
		    	          //并给出任务跟踪标记
                          level=2;
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_sp"));
	    	     case 8: 
	    	    	 if (is==6){    
		    	          tempSendConn=new SendConn();
		    	          //并给出任务跟踪标记
                          level=3;
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_sc"));
	    	     case 9: 
	    	    	 if (is==7) {
		    	          
		    	          tempRcvProcess=new RcvProcess();
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_rcvp"));
	    	     case 10: 
	    	    	 if (is==8) {
		    	          
		    	          tempClientBroker=new ClientBroker();
		    	          
                          //并给出任务跟踪标记
                          level=2;
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_clientbr"));
	    	     case 11: 
	    	    	 if (is==8) {
		    	          
		    	          tempConnId=new ConnId();
		    	          
                          //并给出任务跟踪标记
                          level=3;
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_connid"));
	    	     // Reached when a tag matches at an index above 11.
	    	     default: throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.ilegal_childnode"));
	    	 }
	    }
	  }
	  // Thrown when no record tag matches the start of the line.
	  throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.unmatched")+"**"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_node"));
  }

}
