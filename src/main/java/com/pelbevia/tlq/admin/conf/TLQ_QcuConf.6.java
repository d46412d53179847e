package com.pelbevia.tlq.admin.conf;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Keeps one sorted map per object kind plus the basic settings, which modifyBasic stores under the
 * single key "basic". The limit checks there read the sizes of these maps, so the maps must hold
 * current contents before basic settings are changed.
 */
public class TLQ_QcuConf
{
	/**
	 * Each map is sorted by key, so iterating over it yields entries in key order rather than
	 * insertion order.
	 */
	public TreeMap basicTreeMap = new TreeMap();

	public TreeMap remoteQueTreeMap = new TreeMap();

	public TreeMap sendQueTreeMap = new TreeMap();

	public TreeMap localQueTreeMap = new TreeMap();

	public TreeMap clusterQueTreeMap = new TreeMap();

	public TreeMap clientBrokerTreeMap = new TreeMap();
	
	/**
	 * Supplies the exception message texts that modifyBasic looks up by key.
	 */
	public Properties pros = new Properties();
	/**
	 * Writes one send connection section: a comment line, a record header line, then one "name =
	 * value<tab><tab>comment" line per attribute. Column 0 of the message row is the key name and
	 * column 3 is the trailing comment. The attributes are always written in the order below.
	 */
	private void printSendConn(SendConn sendConn,BufferedWriter outputdata) throws IOException{
		outputdata.write(Property.strQcuCmntMsg[26]);
		outputdata.newLine();
		outputdata.write(Property.strQcuRcdMsg[8][0]+"\t\t"+Property.strQcuRcdMsg[8][1]);
		outputdata.newLine();
		// An attribute is written when it is flagged for output or has been modified. Untouched
		// attributes that are not flagged produce no line, so the section may contain only its two
		// header lines.
		if (sendConn.getConnName().isPutOut()||sendConn.getConnName().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnName");
		   Attribute attr=sendConn.getConnName();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSendQueName().isPutOut()||sendConn.getSendQueName().modified()){
			int nFld=Property.getSendProcessKeyIdx("SendQueName");
		   Attribute attr=sendConn.getSendQueName();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getConnStatus().isPutOut()||sendConn.getConnStatus().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnStatus");
		   Attribute attr=sendConn.getConnStatus();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getHostName().isPutOut()||sendConn.getHostName().modified()){
			int nFld=Property.getSendProcessKeyIdx("HostName");
		   Attribute attr=sendConn.getHostName();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getConnPort().isPutOut()||sendConn.getConnPort().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnPort");
		   Attribute attr=sendConn.getConnPort();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getConnType().isPutOut()||sendConn.getConnType().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnType");
		   Attribute attr=sendConn.getConnType();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		// Whether the line type is printed depends on the flags of getLineType(). The flags of the
		// write-side attribute are not consulted.
		if (sendConn.getLineType().isPutOut()||sendConn.getLineType().modified()){
			   int nFld=Property.getSendProcessKeyIdx("LineType");
		     // the written value comes from the write-side line type attribute
		     Attribute attr=sendConn.getWriteLineType();
			    	 outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    	 outputdata.newLine();
		}
		if (sendConn.getDiscInterval().isPutOut()||sendConn.getDiscInterval().modified()){
			int nFld=Property.getSendProcessKeyIdx("DiscInterval");
		   Attribute attr=sendConn.getDiscInterval();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getBeatInterval().isPutOut()||sendConn.getBeatInterval().modified()){
			int nFld=Property.getSendProcessKeyIdx("BeatInterval");
		   Attribute attr=sendConn.getBeatInterval();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getConnTime().isPutOut()||sendConn.getConnTime().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnTime");
		   Attribute attr=sendConn.getConnTime();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getRetryWaitTime().isPutOut()||sendConn.getRetryWaitTime().modified()){
			int nFld=Property.getSendProcessKeyIdx("RetryWaitTime");
		   Attribute attr=sendConn.getRetryWaitTime();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getNeedBlockReply().isPutOut()||sendConn.getNeedBlockReply().modified()){
			int nFld=Property.getSendProcessKeyIdx("NeedBlockReply");
		   Attribute attr=sendConn.getNeedBlockReply();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getReplyTmout().isPutOut()||sendConn.getReplyTmout().modified()){
			int nFld=Property.getSendProcessKeyIdx("ReplyTmout");
		   Attribute attr=sendConn.getReplyTmout();
			   
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSendBlockSize().isPutOut()||sendConn.getSendBlockSize().modified()){
			int nFld=Property.getSendProcessKeyIdx("SendBlockSize");
		   Attribute attr=sendConn.getSendBlockSize();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSendBuff().isPutOut()||sendConn.getSendBuff().modified()){
			int nFld=Property.getSendProcessKeyIdx("SendBuff");
		   Attribute attr=sendConn.getSendBuff();
			   
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSecExitFlag().isPutOut()||sendConn.getSecExitFlag().modified()){
			int nFld=Property.getSendProcessKeyIdx("SecExitFlag");
		   Attribute attr=sendConn.getSecExitFlag();
		  
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSecExitNetData().isPutOut()||sendConn.getSecExitNetData().modified()){
			int nFld=Property.getSendProcessKeyIdx("SecExitNetData");
		   Attribute attr=sendConn.getSecExitNetData();
			   
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSecExitTransportData().isPutOut()||sendConn.getSecExitTransportData().modified()){
			int nFld=Property.getSendProcessKeyIdx("SecExitTransportData");
		   Attribute attr=sendConn.getSecExitTransportData();
			  
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
	}
	/**
	 * Writes a receive process section in the same layout as the send connection section, using
	 * the receive process key table and message rows.
	 */
	private void printRcvProcess(RcvProcess rcvProcess,BufferedWriter outputdata) throws IOException{
		outputdata.write(Property.strQcuCmntMsg[28]);
		outputdata.newLine();
		outputdata.write(Property.strQcuRcdMsg[9][0]+"\t\t"+Property.strQcuRcdMsg[9][1]);
		outputdata.newLine();
		if (rcvProcess.getRcvProcID().isPutOut()||rcvProcess.getRcvProcID().modified()){
			int nFld=Property.getRcvProcessKeyIdx("RcvProcID");
		   Attribute attr=rcvProcess.getRcvProcID();
			    
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getRcvProcStatus().isPutOut()||rcvProcess.getRcvProcStatus().modified()){
			int nFld=Property.getRcvProcessKeyIdx("RcvProcStatus");
		   Attribute attr=rcvProcess.getRcvProcStatus();
			 
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getListenPort().isPutOut()||rcvProcess.getListenPort().modified()){
			int nFld=Property.getRcvProcessKeyIdx("ListenPort");
		   Attribute attr=rcvProcess.getListenPort();
			    
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getSecExitFlag().isPutOut()||rcvProcess.getSecExitFlag().modified()){
			int nFld=Property.getRcvProcessKeyIdx("SecExitFlag");
		   Attribute attr=rcvProcess.getSecExitFlag();
			   
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getSecExitNetData().isPutOut()||rcvProcess.getSecExitNetData().modified()){
			int nFld=Property.getRcvProcessKeyIdx("SecExitNetData");
		   Attribute attr=rcvProcess.getSecExitNetData();
			   
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getSecExitTransportData().isPutOut()||rcvProcess.getSecExitTransportData().modified()){
			int nFld=Property.getRcvProcessKeyIdx("SecExitTransportData");
		   Attribute attr=rcvProcess.getSecExitTransportData();
			   
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
	}
	/**
	 * Writes a client broker section in the same layout. Only the broker's own four attributes are
	 * written here, not its connection ids.
	 */
	private void printClientBroker(ClientBroker clientBroker,BufferedWriter outputdata) throws IOException{
		outputdata.write(Property.strQcuCmntMsg[31]);
		outputdata.newLine();
		outputdata.write(Property.strQcuRcdMsg[10][0]+"\t\t"+Property.strQcuRcdMsg[10][1]);
		outputdata.newLine();
		if (clientBroker.getCliBrokerID().isPutOut()||clientBroker.getCliBrokerID().modified()){
			int nFld=Property.getClientBrokerKeyIdx("CliBrokerID");
		   Attribute attr=clientBroker.getCliBrokerID();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (clientBroker.getCliBrokerStatus().isPutOut()||clientBroker.getCliBrokerStatus().modified()){
			int nFld=Property.getClientBrokerKeyIdx("CliBrokerStatus");
		   Attribute attr=clientBroker.getCliBrokerStatus();
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (clientBroker.getListenPort().isPutOut()||clientBroker.getListenPort().modified()){
			int nFld=Property.getClientBrokerKeyIdx("ListenPort");
		   Attribute attr=clientBroker.getListenPort();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (clientBroker.getHisRecMaxNum().isPutOut()||clientBroker.getHisRecMaxNum().modified()){
			int nFld=Property.getClientBrokerKeyIdx("HisRecMaxNum");
		   Attribute attr=clientBroker.getHisRecMaxNum();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		
	}
	/**
	 * Writes one connection id section with the same header-then-attributes layout. It has its own
	 * comment and record header rows, but its field rows come from the client broker table.
	 */
	private void printConnId(ConnId connId,BufferedWriter outputdata) throws IOException{
		outputdata.write(Property.strQcuCmntMsg[32]);
		outputdata.newLine();
		outputdata.write(Property.strQcuRcdMsg[11][0]+"\t\t"+Property.strQcuRcdMsg[11][1]);
		outputdata.newLine();
		// ConnId fields are looked up in the client broker key table and text table. Every name
		// used below must therefore exist in that table, or nFld will not point at the matching
		// row.
		if (connId.getConnId().isPutOut()||connId.getConnId().modified()){
			int nFld=Property.getClientBrokerKeyIdx("ConnId");
		   Attribute attr=connId.getConnId();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (connId.getSecExitFlag().isPutOut()||connId.getSecExitFlag().modified()){
			int nFld=Property.getClientBrokerKeyIdx("SecExitFlag");
		   Attribute attr=connId.getSecExitFlag();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (connId.getSecExitNetData().isPutOut()||connId.getSecExitNetData().modified()){
			int nFld=Property.getClientBrokerKeyIdx("SecExitNetData");
		   Attribute attr=connId.getSecExitNetData();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (connId.getSecExitSendData().isPutOut()||connId.getSecExitSendData().modified()){
			int nFld=Property.getClientBrokerKeyIdx("SecExitSendData");
		   Attribute attr=connId.getSecExitSendData();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
      if (connId.getSecExitRecvData().isPutOut()||connId.getSecExitRecvData().modified()){
    	  int nFld=Property.getClientBrokerKeyIdx("SecExitRecvData");
		   Attribute attr=connId.getSecExitRecvData();			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
	
	}
	/**
	* Checks the basic settings against the current queue and connection id counts
	* and stores them.
	* @param qcu the basic settings
	* @return boolean true :if the method executed successfully
	* @exception TlqConfException if the argument is null, a maximum is not a number
	* or a maximum is below the current count
	*/
	public boolean modifyBasic(QCU qcu) throws TlqConfException {
		if (qcu==null){
			throw new TlqConfException(" Basic :argument is empty! ");
		}
			Iterator itr;
			try {
				// All five maxima are parsed before any count is compared. A value that is not an
				// integer, including a null string, raises NumberFormatException here and is
				// reported as the generic illegal-basic error, never as a limit error.
				int maxLocalQueNum=Integer.parseInt(qcu.getLocalQueMaxNum().getValue());
				int maxSendQueNum=Integer.parseInt(qcu.getSendQueMaxNum().getValue());
				int maxRemoteQueNum=Integer.parseInt(qcu.getRemoteQueMaxNum().getValue());
				int maxClusterQueNum=Integer.parseInt(qcu.getClusterQueMaxNum().getValue());
				int maxConnIdNum=Integer.parseInt(qcu.getConnIdMaxNum().getValue());
				// The connection id count is the total across all client brokers, not a per-broker
				// figure. For example, two brokers holding 2 and 3 connIds give 5, which is
				// checked against the single ConnId maximum.
				itr=clientBrokerTreeMap.values().iterator();
				ClientBroker cBroker=null;
				int connIdNum=0;
				while (itr.hasNext()){
					cBroker=(ClientBroker)itr.next();
					connIdNum+=cBroker.connIds.size();
				}
				// The checks run in a fixed order and only the first violated limit is reported. A
				// maximum equal to the current count passes, so with 3 local queues a maximum of 3
				// is accepted and a maximum of 2 throws.
				if(maxLocalQueNum<localQueTreeMap.size()){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxlq_num_left")+maxLocalQueNum+pros.getProperty("exception.tlq.conf.qcu.maxlq_num_mid")+localQueTreeMap.size()+"] ");
				}
				else if (maxSendQueNum<sendQueTreeMap.size()){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxsq_num_left")+maxSendQueNum+pros.getProperty("exception.tlq.conf.qcu.maxsq_num_mid")+sendQueTreeMap.size()+"] ");
				}
				else if (maxRemoteQueNum<remoteQueTreeMap.size()){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxrq_num_left")+maxRemoteQueNum+pros.getProperty("exception.tlq.conf.qcu.maxrq_num_mid")+remoteQueTreeMap.size()+"] ");
				}
				else if ( maxClusterQueNum < clusterQueTreeMap.size()){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxcq_num_left")+maxClusterQueNum+pros.getProperty("exception.tlq.conf.qcu.maxcq_num_mid")+clusterQueTreeMap.size()+"] ");
				}
				
				else if (maxConnIdNum<connIdNum){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxconnid_left")+maxConnIdNum+pros.getProperty("exception.tlq.conf.qcu.maxconnid_mid")+connIdNum+"] ");
				}
			} catch (NumberFormatException ne) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.basic_illegal"));
			}

			// This is reached only when every maximum parsed and no limit was exceeded. A rejected
			// call leaves the previous "basic" entry unchanged, and a successful one replaces it.
			basicTreeMap.put("basic", qcu);
			return true;
		}
	
}
