package com.pelbevia.tlq.admin.gmbroker;

import com.pelbevia.tlq.admin.gmbroker.conf.GmBroker;
import com.pelbevia.tlq.admin.gmbroker.conf.GmChannel;
import com.pelbevia.tlq.base.TlqConnContext;
import com.pelbevia.tlq.base.TlqConnection;
import com.pelbevia.tlq.base.TlqMessage;
import com.pelbevia.tlq.base.TlqMsgOpt;
import com.pelbevia.tlq.base.TlqQCU;

import java.io.File;

import org.apache.log4j.Logger;

public class GmSndMsg extends Thread {
	private Logger       log;
	private GmBroker     broker;
	private GmChannel    channel;
	private TlqConnContext conncontext;
	private TlqMessage   msgInfo;
	private TlqMsgOpt    msgOpt;
	private String       queName;
	private boolean      sndOK = false;
    
	private static int GMSNDMSG_CONNTIME = 100;   //与tlq进行通信的超时时间
	private static int GMSNDMSG_REPLAYTMOUT = 3000;  //与tlq进行通信的接受消息超时时间
	
    public GmSndMsg(GmBroker broker, GmChannel channel) throws Exception {
    	log = Logger.getLogger("GmBrokerFileLogger");
    	this.broker = broker;
    	this.channel = channel;
    	//连接参数设置
    	this.conncontext = new TlqConnContext();
    	this.conncontext.BrokerId   = -1;
    	this.conncontext.HostName   = this.channel.getRemoteIP();
    	this.conncontext.ListenPort = this.channel.getClibrokerPort();
    	this.conncontext.FilesDir   = this.broker.getGmSystem().getTmpFileDir() + File.separator + 
    			                      this.broker.getBrokerName() + File.separator + this.channel.getName();
    	if (!(new File(this.conncontext.FilesDir)).exists()) {
    		(new File(this.conncontext.FilesDir)).mkdirs();
			if (log.isDebugEnabled()) {
				log.debug("TlqConnContext FilesDir = " + conncontext.FilesDir);
			}
    	}
    	this.conncontext.ConnTime     = GMSNDMSG_CONNTIME;
    	this.conncontext.ReplyTmout   = GMSNDMSG_REPLAYTMOUT;
		if (log.isDebugEnabled()) {
			log.debug(String.format("GmSndMsg HostName = "+"["+"%s"+"],ClibrokerPort = "+"%d", 
			                        conncontext.HostName,
			                        conncontext.ListenPort));
		}
    }
    public boolean getRes() {
    	return sndOK;
    }
	public void setQueName(String queName) {
		this.queName = queName;
	}
	public void setMsgInfo(TlqMessage msgInfo) {
		this.msgInfo = msgInfo;
	}
	public void setMsgOpt(TlqMsgOpt msgOpt) {
		TlqMsgOpt tlqMsgOpt = new TlqMsgOpt();
		tlqMsgOpt.QueName = queName;
		this.msgOpt = tlqMsgOpt;
	}
	public void run() {
		int res = sndMsg(msgInfo, msgOpt);
		if (res >= 0) {
			sndOK = true;
		}
	}
	public int sndMsg(TlqMessage msgInfo, TlqMsgOpt msgOpt) {
		int  res = -1;
		TlqConnection tlqConnection = null;
		TlqQCU        tlqQcu = null;
		try {
			tlqConnection = new TlqConnection(conncontext);
			tlqQcu = tlqConnection.openQCU(broker.getQcuName());
			msgOpt.MsgIdFlag       = '\u0001';
			msgOpt.RemoveFileFlag  = '\0';

			tlqQcu.putMessage(msgInfo, msgOpt);
			
			res = 0;
			if (log.isDebugEnabled()) {
				log.debug("GmSndMsg "+"sndMsg msgid[" + new String(msgInfo.MsgId) + "]" + " ok!");
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(String.format("channel "+"["+"%s"+"]"+" sndMsg error "+"["+"%s"+"]", channel.getName(), e.getMessage()));
		} finally {
			if (tlqQcu != null) {
				try {
					tlqQcu.close();
				} catch (Exception e) {}
				tlqQcu = null;
			}
			if (tlqConnection != null) {
				try {
					tlqConnection = null;
				} catch (Exception e) {}
				tlqConnection = null;
			}
		}
		return res;
	}
}
