package com.pelbevia.tlq.admin.conf;
import java.io.BufferedWriter;
import java.io.IOException;

public class TLQ_QcuConf
{
	// Writes the remote queue record; only entries that are put out or modified are emitted
	private void printRemoteQue(RemoteQue remoteQue, BufferedWriter outputdata) throws IOException
	{
		// The section comment line is written before the record tag. Index 8 of strQcuCmntMsg is
		// used for the remote queue record and index 10 for the send queue record, so swapping
		// them mislabels the section. If a write throws IOException, the lines already written
		// stay in the stream and nothing here rolls them back.
		outputdata.write(Property.strQcuCmntMsg[8]);
		outputdata.newLine();
		
		// The record tag line joins columns 0 and 1 of row 0 of strQcuRcdMsg with two tabs. It is
		// written unconditionally, so a remote queue whose attributes are all untouched still
		// yields these two header lines with no entries under them.
		outputdata.write(Property.strQcuRcdMsg[0][0] + "\t\t" + Property.strQcuRcdMsg[0][1]);
		outputdata.newLine();
		
		// Either flag alone is enough to emit the entry. An attribute that is neither put out nor
		// modified is skipped entirely rather than written with an empty value. The order of these
		// blocks fixes the key order inside the record.
		if(remoteQue.getRemoteQueName().isPutOut() || remoteQue.getRemoteQueName().modified() )//远程队列逻辑名 RemoteQueName
		{
			// The lookup name must match the key Property holds for this attribute. It selects the
			// row whose column 0 is written as the key and whose column 3 is written as the
			// trailing note.
			int nFld = Property.getRemoteQueKeyIdx("RemoteQueName");  //远程队列逻辑名
			Attribute a = remoteQue.getRemoteQueName();
			// Entry layout is the key, " = ", the value, two tabs, then the note. For a
			// DefPriority of 5, the line is column 0, then " = 5", two tabs and column 3. Columns
			// 1 and 2 of the row are never written. Because the value goes through string
			// concatenation, a null value would appear as the text null.
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			// newLine writes the platform line separator, so line endings depend on the host that
			// produces the file.
			outputdata.newLine();
		}
		
		if(remoteQue.getSendQueName().isPutOut() || remoteQue.getSendQueName().modified() )//发送队列名	SendQueName
		{
			int nFld = Property.getRemoteQueKeyIdx("SendQueName");  //发送队列名
			Attribute a = remoteQue.getSendQueName();
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(remoteQue.getDestQueName().isPutOut() || remoteQue.getDestQueName().modified() )//目的队列名	DestQueName
		{
			int nFld = Property.getRemoteQueKeyIdx("DestQueName");  //目的队列名
			Attribute a = remoteQue.getDestQueName();
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(remoteQue.getDefPriority().isPutOut() || remoteQue.getDefPriority().modified() )//缺省优先级	DefPriority
		{
			int nFld = Property.getRemoteQueKeyIdx("DefPriority");  //缺省优先级
			Attribute a = remoteQue.getDefPriority();
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(remoteQue.getDefPersistence().isPutOut() || remoteQue.getDefPersistence().modified() )//缺省持久性 DefPersistence
		{
			int nFld = Property.getRemoteQueKeyIdx("DefPersistence");  //缺省持久性
			Attribute a = remoteQue.getDefPersistence();
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
	}
	
	// Writes the send queue record; only entries that are put out or modified are emitted
	private void printSendQue(SendQue sendQue, BufferedWriter outputdata) throws IOException
	{
		// Comment index 10 and record tag row 1 mark the send queue record, where the remote queue
		// record uses index 8 and row 0.
		outputdata.write(Property.strQcuCmntMsg[10]);
		outputdata.newLine();
		
		// As with remote queues, the tag line is always written, even when no entry below
		// qualifies.
		outputdata.write(Property.strQcuRcdMsg[1][0] + "\t\t" + Property.strQcuRcdMsg[1][1]);
		outputdata.newLine();
		
		if(sendQue.getSendQueName().isPutOut() || sendQue.getSendQueName().modified() )//发送队列名	SendQueName
		{
			// Send queue keys are resolved with getSendQueKeyIdx and read from strSendQueMsg, not
			// from the remote queue table.
			int nFld = Property.getSendQueKeyIdx("SendQueName");  //发送队列名
			Attribute a = sendQue.getSendQueName();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}

		if(sendQue.getMsgNum().isPutOut() || sendQue.getMsgNum().modified() )//消息个数	MsgNum
		{
			int nFld = Property.getSendQueKeyIdx("MsgNum");  //消息个数
			Attribute a = sendQue.getMsgNum();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getMsgSize().isPutOut() || sendQue.getMsgSize().modified() )//消息最大长度	MsgSize
		{
			int nFld = Property.getSendQueKeyIdx("MsgSize");  //消息最大长度
			Attribute a = sendQue.getMsgSize();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getSendQDataBuff().isPutOut() || sendQue.getSendQDataBuff().modified() )//消息数据缓冲区大小	SendQDataBuff
		{
			int nFld = Property.getSendQueKeyIdx("SendQDataBuff");  //消息数据缓冲区大小
			Attribute a = sendQue.getSendQDataBuff();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getDefPriority().isPutOut() || sendQue.getDefPriority().modified() )//缺省优先级	DefPriority
		{
			// DefPriority, DefPersistence and SendQueName exist in both the send and remote queue
			// tables. Resolving them here through the remote queue lookup or table would take a
			// row from the wrong table.
			int nFld = Property.getSendQueKeyIdx("DefPriority");  //缺省优先级
			Attribute a = sendQue.getDefPriority();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getDefPersistence().isPutOut() || sendQue.getDefPersistence().modified() )//缺省持久性	DefPersistence
		{
			int nFld = Property.getSendQueKeyIdx("DefPersistence");  //缺省持久性
			Attribute a = sendQue.getDefPersistence();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getDestQCUName().isPutOut() || sendQue.getDestQCUName().modified() )//远程QCU逻辑名	DestQCUName
		{
			int nFld = Property.getSendQueKeyIdx("DestQCUName");  //远程QCU逻辑名
			Attribute a = sendQue.getDestQCUName();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getDefDestQueName().isPutOut() || sendQue.getDefDestQueName().modified() )//缺省远地队列名	DefDestQueName
		{
			int nFld = Property.getSendQueKeyIdx("DefDestQueName");  //缺省远地队列名
			Attribute a = sendQue.getDefDestQueName();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getSendConcurrentNum().isPutOut() || sendQue.getSendConcurrentNum().modified() )//发送线程的并发数	SendConcurrentNum
		{
			int nFld = Property.getSendQueKeyIdx("SendConcurrentNum");  //发送线程的并发数
			Attribute a = sendQue.getSendConcurrentNum();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
	}
	
	// Writes the basic QCU settings; only entries that are put out or modified are emitted
	private void printBasic(QCU Basic, BufferedWriter outputdata) throws IOException
	{
		// No section comment or record tag is written before the basic entries, so they follow
		// directly whatever was last written to the stream.
		if(Basic.getMsgDir().isPutOut() || Basic.getMsgDir().modified() )//消息文件目录	MsgDir
		{
			int nFld = Property.getBasicKeyIdx("MsgDir");  //消息文件目录
			Attribute a = Basic.getMsgDir();
			// This uses the same key, value, two tabs and note layout, with columns 0 and 3 of
			// strBasicMsg.
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getLogDir().isPutOut() || Basic.getLogDir().modified() )//日志文件目录	LogDir
		{
			int nFld = Property.getBasicKeyIdx("LogDir");  //日志文件目录
			Attribute a = Basic.getLogDir();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSendFilesDir().isPutOut() || Basic.getSendFilesDir().modified() )//发送文件目录	SendFilesDir
		{
			int nFld = Property.getBasicKeyIdx("SendFilesDir");  //发送文件目录
			Attribute a = Basic.getSendFilesDir();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getRecvFilesDir().isPutOut() || Basic.getRecvFilesDir().modified() )//接收文件目录	RecvFilesDir
		{
			int nFld = Property.getBasicKeyIdx("RecvFilesDir");  //接收文件目录
			Attribute a = Basic.getRecvFilesDir();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSemPoolMaxNum().isPutOut() || Basic.getSemPoolMaxNum().modified() )//系统最大信号量个数	SemPoolMaxNum
		{
			int nFld = Property.getBasicKeyIdx("SemPoolMaxNum");  //系统最大信号量个数
			Attribute a = Basic.getSemPoolMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getQueSendBuff().isPutOut() || Basic.getQueSendBuff().modified() )//QCU缓冲区大小	QueSendBuff
		{
			int nFld = Property.getBasicKeyIdx("QueSendBuff");  //QCU缓冲区大小
			Attribute a = Basic.getQueSendBuff();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getQueRecvBuff().isPutOut() || Basic.getQueRecvBuff().modified() )//服务程序PutMsg缓冲区大小	QueRecvBuff
		{
			int nFld = Property.getBasicKeyIdx("QueRecvBuff");  //服务程序PutMsg缓冲区大小
			Attribute a = Basic.getQueRecvBuff();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getLocalQueMaxNum().isPutOut() || Basic.getLocalQueMaxNum().modified() )//本地队列最大数 LocalQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("LocalQueMaxNum");  //本地队列最大数
			Attribute a = Basic.getLocalQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getDyLocalQueMsgNum().isPutOut() || Basic.getDyLocalQueMsgNum().modified() )//动态本地队列消息个数	DyLocalQueMsgNum
		{
			int nFld = Property.getBasicKeyIdx("DyLocalQueMsgNum");  //动态本地队列消息个数
			Attribute a = Basic.getDyLocalQueMsgNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getDyLocalQueDataBuff().isPutOut() || Basic.getDyLocalQueDataBuff().modified() )//动态本地队列数据缓冲大小	DyLocalQueDataBuff
		{
			int nFld = Property.getBasicKeyIdx("DyLocalQueDataBuff");  //动态本地队列数据缓冲大小
			Attribute a = Basic.getDyLocalQueDataBuff();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSendQueMaxNum().isPutOut() || Basic.getSendQueMaxNum().modified() )//发送队列最大数	SendQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("SendQueMaxNum");  //发送队列最大数
			Attribute a = Basic.getSendQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getDySendQueMsgNum().isPutOut() || Basic.getDySendQueMsgNum().modified() )//动态发送队列消息数	DySendQueMsgNum
		{
			int nFld = Property.getBasicKeyIdx("DySendQueMsgNum");  //动态发送队列消息数
			Attribute a = Basic.getDySendQueMsgNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getDySendQueDataBuff().isPutOut() || Basic.getDySendQueDataBuff().modified() )//动态发送队列数据缓冲大小	DySendQueDataBuff
		{
			int nFld = Property.getBasicKeyIdx("DySendQueDataBuff");  //动态发送队列数据缓冲大小
			Attribute a = Basic.getDySendQueDataBuff();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getRemoteQueMaxNum().isPutOut() || Basic.getRemoteQueMaxNum().modified() )//远程队列最大数	RemoteQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("RemoteQueMaxNum");  //远程队列最大数
			Attribute a = Basic.getRemoteQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getClusterQueMaxNum().isPutOut() || Basic.getClusterQueMaxNum().modified() )//集群队列最大数	ClusterQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("ClusterQueMaxNum");  //集群队列最大数
			Attribute a = Basic.getClusterQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getNetSendQueMaxNum().isPutOut() || Basic.getNetSendQueMaxNum().modified() )//网络发送队列最大数	NetSendQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("NetSendQueMaxNum");  //网络发送队列最大数
			Attribute a = Basic.getNetSendQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getRecvHistoryMsgNum().isPutOut() || Basic.getRecvHistoryMsgNum().modified() )//接收历史消息个数	RecvHistoryMsgNum
		{
			int nFld = Property.getBasicKeyIdx("RecvHistoryMsgNum");  //接收历史消息个数
			Attribute a = Basic.getRecvHistoryMsgNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getConnIdMaxNum().isPutOut() || Basic.getConnIdMaxNum().modified() )//ConnId最大数 ConnIdMaxNum
		{
			int nFld = Property.getBasicKeyIdx("ConnIdMaxNum");  //ConnId最大数
			Attribute a = Basic.getConnIdMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getEventDef().isPutOut() || Basic.getEventDef().modified() )//远程事件参数	EventDef
		{
			int nFld = Property.getBasicKeyIdx("EventDef");  //远程事件参数
			Attribute a = Basic.getEventDef();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getEventMsgFlag().isPutOut() || Basic.getEventMsgFlag().modified() )//本地事件通知标志	EventMsgFlag
		{
			int nFld = Property.getBasicKeyIdx("EventMsgFlag");  //本地事件通知标志
			Attribute a = Basic.getEventMsgFlag();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		// Each of the four security exit entries is emitted independently, so any subset of them
		// may appear in the output.
		if(Basic.getSecExitLibName().isPutOut() || Basic.getSecExitLibName().modified() )//本地用户安全出口	SecExitLibName
		{
			int nFld = Property.getBasicKeyIdx("SecExitLibName");  //本地用户安全出口
			Attribute a = Basic.getSecExitLibName();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSecExitNetName().isPutOut() || Basic.getSecExitNetName().modified() )//网络连接用户安全出口	SecExitNetName
		{
			int nFld = Property.getBasicKeyIdx("SecExitNetName");  //网络连接用户安全出口
			Attribute a = Basic.getSecExitNetName();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSecExitTransportName().isPutOut() || Basic.getSecExitTransportName().modified() )//报文传输用户安全出口	SecExitTransportName
		{
			int nFld = Property.getBasicKeyIdx("SecExitTransportName");  //报文传输用户安全出口
			Attribute a = Basic.getSecExitTransportName();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSecExitMessageName().isPutOut() || Basic.getSecExitMessageName().modified() )//消息数据用户安全出口	SecExitMessageName
		{
			int nFld = Property.getBasicKeyIdx("SecExitMessageName");  //消息数据用户安全出口
			Attribute a = Basic.getSecExitMessageName();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		// This is the last basic entry; the method ends without a trailing blank line or closing
		// marker.
		if(Basic.getUserSecurityFlag().isPutOut() || Basic.getUserSecurityFlag().modified() )//认证标志	UserSecurityFlag
		{
			int nFld = Property.getBasicKeyIdx("UserSecurityFlag");  //认证标志
			Attribute a = Basic.getUserSecurityFlag();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
	}
}
