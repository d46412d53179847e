package com.pelbevia.tlq.admin.conf;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Writes configuration sections to a BufferedWriter. Each section is a header taken from a fixed
 * row of Property.strQcuCmntMsg, usually a record type line from Property.strQcuRcdMsg, and the
 * attributes that are flagged for output or modified. The caller owns the writer; nothing here
 * flushes or closes it.
 */
public class TLQ_QcuConf{

    /**
     * Writes the local queue section: a comment header, then the record type line, then one "key =
     * value" line per attribute. An attribute is written only when it is marked for output or has
     * been modified; otherwise its line is left out entirely. The blocks run in a fixed order, so
     * the written lines always appear in that order. An IOException from any write propagates at
     * once, and the lines already written stay in the writer.
     */
    private void printLocalQue(LocalQue localQue, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Local Queue Configuration
		outputdata.write(Property.strQcuCmntMsg[12]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[2][0] + "\t\t" + Property.strQcuRcdMsg[2][1]);
		outputdata.newLine();
		//LocalQueName
		if (localQue.getLocalQueName().isPutOut() || localQue.getLocalQueName().modified()) {
	    	// nFld and attribute are reused by every block below. Each block sets both before
	    	// writing, so none depends on a value left by an earlier block.
	    	nFld = Property.getLocalQueKeyIdx("LocalQueName");
	    	attribute = localQue.getLocalQueName();
	    	// Line layout: column 0 of the key table, " = ", the attribute value, two tabs, then
	    	// column 3 as a trailing note. For example, if column 0 holds K, the value is 1000 and
	    	// column 3 holds C, the line is "K = 1000\t\tC".
	    	outputdata.write(Property.strLocalQueMsg[nFld][0] + " = " + attribute.getValue() + "\t\t" + Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//MsgNum
		if (localQue.getMsgNum().isPutOut() || localQue.getMsgNum().modified()) {
	    	nFld = Property.getLocalQueKeyIdx("MsgNum");
	    	attribute = localQue.getMsgNum();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0] + " = " + attribute.getValue() + "\t\t" + Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//MsgSize
		if (localQue.getMsgSize().isPutOut() || localQue.getMsgSize().modified()) {
	    	nFld = Property.getLocalQueKeyIdx("MsgSize");
	    	attribute = localQue.getMsgSize();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0] + " = " + attribute.getValue() + "\t\t" + Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//localQueueDataBuff
		if (localQue.getLocalQueDataBuff().isPutOut() || localQue.getLocalQueDataBuff().modified()) {
	    	nFld = Property.getLocalQueKeyIdx("LocalQueDataBuff");
	    	attribute = localQue.getLocalQueDataBuff();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0] + " = " + attribute.getValue() + "\t\t" + Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//MsgArrangeMode
		if (localQue.getMsgArrangeMode().isPutOut() || localQue.getMsgArrangeMode().modified()){
	        nFld = Property.getLocalQueKeyIdx("MsgArrangeMode");
	    	attribute = localQue.getMsgArrangeMode();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}	
		//UsageType
		if (localQue.getUsageType().isPutOut() || localQue.getUsageType().modified()){
	        nFld = Property.getLocalQueKeyIdx("UsageType");
	    	attribute = localQue.getUsageType();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//DefPriority
		if (localQue.getDefPriority().isPutOut() || localQue.getDefPriority().modified()){
	        nFld = Property.getLocalQueKeyIdx("DefPriority");
	    	attribute = localQue.getDefPriority();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//DefPersistence
		if (localQue.getDefPersistence().isPutOut() || localQue.getDefPersistence().modified()){
	        nFld = Property.getLocalQueKeyIdx("DefPersistence");
	    	attribute = localQue.getDefPersistence();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TrigType
		if (localQue.getTrigType().isPutOut() || localQue.getTrigType().modified()){
	        nFld = Property.getLocalQueKeyIdx("TrigType");
	    	attribute = localQue.getWriteTrigType();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TrigProgID
		if (localQue.getTrigProgId().isPutOut() || localQue.getTrigProgId().modified()){
	        // The lookup string must match the key spelling in Property exactly. Here it is
	        // TrigProgId, with a lowercase d, although the getter and the heading above differ in
	        // case.
	        nFld = Property.getLocalQueKeyIdx("TrigProgId");
	    	attribute = localQue.getTrigProgId();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TrigAmount
		if (localQue.getTrigAmount().isPutOut() || localQue.getTrigAmount().modified()){
	        nFld = Property.getLocalQueKeyIdx("TrigAmount");
	    	attribute = localQue.getTrigAmount();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TrigPara
		if (localQue.getTrigPara().isPutOut() || localQue.getTrigPara().modified()){
	        nFld = Property.getLocalQueKeyIdx("TrigPara");
	    	attribute = localQue.getTrigPara();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Writes the cluster queue section. It covers only the name and the function flag, each under
     * the same output-or-modified rule as the local queue.
     */
    private void printClusterQue(ClusterQue clusterQue, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Cluster Queue Configuration
		outputdata.write(Property.strQcuCmntMsg[14]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[3][0] + "\t\t" + Property.strQcuRcdMsg[3][1]);
		outputdata.newLine();
		//ClusterQueName
		if (clusterQue.getClusterQueName().isPutOut() || clusterQue.getClusterQueName().modified()){
	        nFld = Property.getClusterQueKeyIdx("ClusterQueName");
	    	attribute = clusterQue.getClusterQueName();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//FunctionFlag
		if (clusterQue.getFunctionFlag().isPutOut() || clusterQue.getFunctionFlag().modified()) {
	        nFld = Property.getClusterQueKeyIdx("FunctionFlag");
	    	attribute = clusterQue.getFunctionFlag();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Writes one cluster queue destination: its destination, status and weight. Row 4 of the
     * record table supplies the type line.
     */
    private void printClusterQueDestination(ClusterQueDestination clusterQueDestination, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Cluster Queue Destination Configuration
		outputdata.write(Property.strQcuCmntMsg[15]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[4][0] + "\t\t" + Property.strQcuRcdMsg[4][1]);
		outputdata.newLine();
		//ClusterDestination
		if (clusterQueDestination.getClusterDestination().isPutOut() || clusterQueDestination.getClusterDestination().modified()){
	        // Destination keys are looked up through the cluster queue index and table, the same
	        // ones printClusterQue uses. ClusterDestination, Status and Weight therefore need
	        // entries in that table.
	        nFld = Property.getClusterQueKeyIdx("ClusterDestination");
	    	attribute = clusterQueDestination.getClusterDestination();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//Status
		if (clusterQueDestination.getStatus().isPutOut() || clusterQueDestination.getStatus().modified()){
	        nFld = Property.getClusterQueKeyIdx("Status");
	    	attribute = clusterQueDestination.getStatus();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//Weight
		if (clusterQueDestination.getWeight().isPutOut() || clusterQueDestination.getWeight().modified()){
	        nFld = Property.getClusterQueKeyIdx("Weight");
	    	attribute = clusterQueDestination.getWeight();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Unlike the queue, child broker, topic and send process sections, this section writes no
     * RecordType line after its header.
     */
    private void printPubSubBroker(PubSubBroker pubSubBroker, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Pub/Sub Broker Configuration
		outputdata.write(Property.strQcuCmntMsg[17]);
		outputdata.newLine();
		//BrokerName
		if (pubSubBroker.getBrokerName().isPutOut() || pubSubBroker.getBrokerName().modified()) {
	        nFld = Property.getPubSubKeyIdx("BrokerName");
	    	attribute = pubSubBroker.getBrokerName();
	    	outputdata.write(Property.strPubSubMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strPubSubMsg[nFld][3]);
	    	outputdata.newLine();
		}
		
		//PSBrokerStatus
		if (pubSubBroker.getPsBrokerStatus().isPutOut() || pubSubBroker.getPsBrokerStatus().modified()) {
	        nFld = Property.getPubSubKeyIdx("PSBrokerStatus");
	    	attribute = pubSubBroker.getPsBrokerStatus();
	    	outputdata.write(Property.strPubSubMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strPubSubMsg[nFld][3]);
	    	outputdata.newLine();
		}
		
		//ChildBrokerMaxNum
		if (pubSubBroker.getChildBrokerMaxNum().isPutOut() || pubSubBroker.getChildBrokerMaxNum().modified()) {
	        nFld = Property.getPubSubKeyIdx("ChildBrokerMaxNum");
	    	attribute = pubSubBroker.getChildBrokerMaxNum();
	    	outputdata.write(Property.strPubSubMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strPubSubMsg[nFld][3]);
	    	outputdata.newLine();
		}
		
		//TopicMaxNum
		if (pubSubBroker.getTopicMaxNum().isPutOut() || pubSubBroker.getTopicMaxNum().modified()) {
	        nFld = Property.getPubSubKeyIdx("TopicMaxNum");
	    	attribute = pubSubBroker.getTopicMaxNum();
	    	outputdata.write(Property.strPubSubMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strPubSubMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * No RecordType line is written here either. The section is only its comment header and the
     * flagged attributes.
     */
    private void printParentBroker(ParentBroker parentBroker, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Parent Broker Configuration
		outputdata.write(Property.strQcuCmntMsg[19]);
		outputdata.newLine();
		//BrokerName
		if (parentBroker.getBrokerName().isPutOut() || parentBroker.getBrokerName().modified()) {
		        nFld = Property.getParentBrokerKeyIdx("BrokerName");
		    	attribute = parentBroker.getBrokerName();
		    	outputdata.write(Property.strParentBrokerMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strParentBrokerMsg[nFld][3]);
		    	outputdata.newLine();
		}
		//RemoteQueName
		if (parentBroker.getRemoteQueName().isPutOut() || parentBroker.getRemoteQueName().modified()) {
		        nFld = Property.getParentBrokerKeyIdx("RemoteQueName");
		    	attribute = parentBroker.getRemoteQueName();
		    	outputdata.write(Property.strParentBrokerMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strParentBrokerMsg[nFld][3]);
		    	outputdata.newLine();
		}
    }
    
    /**
     * Writes the child broker section. The parent broker section has the same two attributes, but
     * this one adds a RecordType line and uses the child broker key table.
     */
    private void printChildBroker(ChildBroker childBroker, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Child Broker Configuration
		outputdata.write(Property.strQcuCmntMsg[21]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[5][0] + "\t\t" + Property.strQcuRcdMsg[5][1]);
		outputdata.newLine();
		//BrokerName
		if (childBroker.getBrokerName().isPutOut() || childBroker.getBrokerName().modified()) {
	        nFld = Property.getChildBrokerKeyIdx("BrokerName");
	    	attribute = childBroker.getBrokerName();
	    	outputdata.write(Property.strChildBrokerMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strChildBrokerMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//RemoteQueName
		if (childBroker.getRemoteQueName().isPutOut() || childBroker.getRemoteQueName().modified()) {
	        nFld = Property.getChildBrokerKeyIdx("RemoteQueName");
	    	attribute = childBroker.getRemoteQueName();
	    	outputdata.write(Property.strChildBrokerMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strChildBrokerMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Writes the topic section: name, type and style. Row 6 of the record table supplies the type
     * line.
     */
    private void printTopic(Topic topic, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Topic Configuration
		outputdata.write(Property.strQcuCmntMsg[23]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[6][0] + "\t\t" + Property.strQcuRcdMsg[6][1]);
		outputdata.newLine();
		//TopicName
		if (topic.getTopicName().isPutOut() || topic.getTopicName().modified()) {
	        nFld = Property.getTopicKeyIdx("TopicName");
	    	attribute = topic.getTopicName();
	    	outputdata.write(Property.strTopicMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strTopicMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TopicType
		if (topic.getTopicType().isPutOut() || topic.getTopicType().modified()) {
	        nFld = Property.getTopicKeyIdx("TopicType");
	    	attribute = topic.getTopicType();
	    	outputdata.write(Property.strTopicMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strTopicMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TopicStyle
		if (topic.getTopicStyle().isPutOut() || topic.getTopicStyle().modified()) {
	        nFld = Property.getTopicKeyIdx("TopicStyle");
	    	attribute = topic.getTopicStyle();
	    	outputdata.write(Property.strTopicMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strTopicMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Writes the send process section: ID and status. Row 7 of the record table supplies the type
     * line.
     */
    private void printSendProcess(SendProcess sendProcess, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Send Process Configuration
		outputdata.write(Property.strQcuCmntMsg[25]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[7][0] + "\t\t" + Property.strQcuRcdMsg[7][1]);
		outputdata.newLine();
		//SendProcID
		if (sendProcess.getSendProcID().isPutOut() || sendProcess.getSendProcID().modified()) {
	        nFld = Property.getSendProcessKeyIdx("SendProcID");
	    	attribute = sendProcess.getSendProcID();
	    	outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//SendProcStatus
		if (sendProcess.getSendProcStatus().isPutOut() || sendProcess.getSendProcStatus().modified()) {
	        nFld = Property.getSendProcessKeyIdx("SendProcStatus");
	    	attribute = sendProcess.getSendProcStatus();
	    	outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
}
