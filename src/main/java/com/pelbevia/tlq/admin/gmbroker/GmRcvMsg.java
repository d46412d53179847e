package com.pelbevia.tlq.admin.gmbroker;

import com.pelbevia.tlq.admin.gmbroker.conf.GmBroker;
import com.pelbevia.tlq.admin.gmbroker.conf.GmChannel;
import com.pelbevia.tlq.base.TlqConnContext;
import com.pelbevia.tlq.base.TlqConnection;
import com.pelbevia.tlq.base.TlqMessage;
import com.pelbevia.tlq.base.TlqMsgOpt;
import com.pelbevia.tlq.base.TlqQCU;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;

public class GmRcvMsg {
	private Logger log = Logger.getLogger("GmBrokerFileLogger");
	private GmBroker broker;
	private GmChannel channel;
	private TlqConnContext conncontext;
	private TlqConnection tlqConnection;
	private TlqQCU tlqQcu;
	private TlqMessage msgInfo;
	private TlqMsgOpt msgOpt;

	private static int GMRCVMSG_CONNTIME   = 100;   //与tlq进行通信的超时时间
	private static int GMRCVMSG_REPLYTMOUT = 3000;  //与tlq进行通信的接受消息超时时间
	
	public GmRcvMsg(GmBroker broker, GmChannel channel) throws Exception {
		this.broker  = broker;
		this.channel = channel;
		
		this.conncontext = new TlqConnContext();
		this.conncontext.BrokerId   = -1;
		this.conncontext.HostName   = "127.0.0.1";
		this.conncontext.ListenPort = broker.getClibrokerPort();
		this.conncontext.FilesDir   = this.broker.getGmSystem().getTmpFileDir() + File.separator + 
				                      this.broker.getBrokerName() + File.separator + this.channel.getName();
		if (!(new File(this.conncontext.FilesDir)).exists()) {
			(new File(this.conncontext.FilesDir)).mkdirs();
		}
		if ((new File(this.conncontext.FilesDir)).exists()) {
			File fs[] = (new File(this.conncontext.FilesDir)).listFiles();
			if (fs != null && fs.length > 0) {
				for (int i = 0; i < fs.length; i++) {
					if (fs[i].isFile()) {
						fs[i].delete();
					}
				}
			}
		}

		this.conncontext.ConnTime     = GMRCVMSG_CONNTIME;
		this.conncontext.ReplyTmout   = GMRCVMSG_REPLYTMOUT;
		if (log.isDebugEnabled()) {
			log.debug(String.format("GmRcvMsg HostName = "+"["+"%s"+"],ClibrokerPort = "+"%d", 
					conncontext.HostName,
					conncontext.ListenPort));
		}
		
	}
	public TlqMessage getMsgInfo() {
		return msgInfo;
	}
	public TlqMsgOpt getMsgOpt() {
		return msgOpt;
	}
	private boolean isInFilesDir(File file) throws IOException {
		String base = new File(conncontext.FilesDir).getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}
	public int rcvMsg() {
		int res = -1;
		try {
			msgInfo = new TlqMessage();
			msgOpt  = new TlqMsgOpt();
			
			msgOpt.QueName       = broker.getQueName();
			msgOpt.WaitInterval  = 0;
			msgOpt.OperateType   = 0;
			
			tlqQcu.getMessage(msgInfo, msgOpt);
			
			res = 0;
			if (log.isDebugEnabled()) {
				log.debug(String.format("GmRcvMsg "+"rcvMsg msgid["+"%s"+"] ok", new String(msgInfo.MsgId)));
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			if (tlqQcu != null) {
				try {
					tlqQcu.close();
				} catch (Exception e1) {}
				tlqQcu = null;
			}
			if (tlqConnection != null) {
				try {
					tlqConnection = null;
				} catch (Exception e1) {}
				tlqConnection = null;
			}
		}
		return res;
	}
	public int txBegin() {
		int res = -1;
		try {
			tlqConnection = new TlqConnection(conncontext);
			tlqQcu = tlqConnection.openQCU(broker.getQcuName());
			tlqQcu.txBegin();
			
			res = 0;
			if (log.isDebugEnabled()) {
				log.debug("GmRcvMsg "+"txBegin ok!");
			}
		} catch (Exception e) {
			log.error(String.format("broker "+"["+"%s"+"]"+" txBegin error "+"["+"%s"+"]", broker.getBrokerName(), e.getMessage()));
			if (tlqQcu != null) {
				try {
					tlqQcu.close();
				} catch (Exception e1) {}
				tlqQcu = null;
			}
			if (tlqConnection != null) {
				try {
					tlqConnection = null;
				} catch (Exception e1) {}
				tlqConnection = null;
			}
		}
		return res;
	}
	public int txRollBack() {
		int res = -1;
		try {
			if (tlqConnection == null || tlqQcu == null) {
				return res;
			}
			tlqQcu.txRollback();
			
			res = 0;
			if (log.isDebugEnabled()) {
				log.debug("GmRcvMsg "+"txRollBack ok!");
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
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
		if (msgInfo.MsgType == '\u0001') {
			String fname = new File(conncontext.FilesDir + File.separator + new String(msgInfo.getMsgData())).getAbsolutePath();
			try {
				File tmpFile = new File(fname);
				if (isInFilesDir(tmpFile) && tmpFile.exists() && tmpFile.isFile()) {
					tmpFile.delete();
				}
			} catch (Exception e) {
				log.error(e.getMessage());
			}
			log.debug("delete temporary file " + fname);
		}
		return res;
	}
	public int txCommit() {
		int res = -1;
		try {
			if (tlqConnection == null || tlqQcu == null) {
				return res;
			}
			tlqQcu.txCommit();
			
			res = 0;
			if (log.isDebugEnabled()) {
				log.debug("GmRcvMsg "+"txCommit ok!");
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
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
		if (msgInfo.MsgType == '\u0001') {
			String fname = new File(conncontext.FilesDir + File.separator + new String(msgInfo.getMsgData())).getAbsolutePath();
			try {
				File tmpFile = new File(fname);
				if (isInFilesDir(tmpFile) && tmpFile.exists() && tmpFile.isFile()) {
					tmpFile.delete();
				}
			} catch (Exception e) {
			}
			log.debug("delete temporary file " + fname);
		}
		return res;
	}
}
