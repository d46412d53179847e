/*
 * Holds one broker's configuration, filled record by record through setRecordValue, which matches
 * a key against the CONF_ constants, validates the value and stores it, tagging any error with the
 * current lineno. Once all records are set, checkValid confirms the required fields other than the
 * broker name were given, and toString renders them back as key=value lines. The receive and send
 * classes build their temporary file directory from getGmSystem().getTmpFileDir(), the broker name
 * and a channel name, and open connections with the QCU and queue names.
 */
package com.pelbevia.tlq.admin.gmbroker.conf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GmBroker {
	/**
	 * Keys are compared with case-sensitive equals in setRecordValue, so "name" would not match
	 * "Name".
	 */
	public final static String CONF_BROKERNAME    = "Name";
	public final static String CONF_QCUNAME       = "QcuName";
	public final static String CONF_QUENAME       = "QueName";
	/**
	 * The key text differs from the field: MsgNumBigThan is stored in msgReadyNum.
	 */
	public final static String CONF_MSGREADYNUM   = "MsgNumBigThan";
	public final static String CONF_POLLINTERVAL  = "PollInterval";
	public final static String CONF_CLIBROKERPORT = "CliBrokerPort";
	public final static String CONF_RMTPORT       = "RmtPort";
	public final static String CONF_CLUSTERCHANNELS = "ClusterChannels";
	
	private GmSystem gmSystem;
	private String brokerName;              //broker名称
	private String qcuName;
	private String queName;
	/**
	 * -1 marks "not configured"; checkValid rejects negatives, and setRecordValue never stores a
	 * value below 1.
	 */
	private int    msgReadyNum   = -1;
	private int    pollInterval  = -1;
	/**
	 * 0 marks "not configured" for both ports; checkValid rejects values <= 0.
	 */
	private int    clibrokerPort = 0;
	private int    remotePort    = 0;
	/**
	 * Ordered list of names from ClusterChannels, with duplicates kept; the map below is filled
	 * separately through addClusterGmChannel.
	 */
	private ArrayList<String>    clusterNames       = new ArrayList<String>();
	private Map<String, GmChannel> clusterGmChannels = new HashMap<String, GmChannel>();
	
	/**
	 * Source line number used only in error messages, so it should be set before each
	 * setRecordValue call.
	 */
	private int lineno;
	
	public String getBrokerName() {
		return brokerName;
	}
	public void setBrokerName(String brokerName) {
		this.brokerName = brokerName;
	}
	public String getQcuName() {
		return qcuName;
	}
	public void setQcuName(String qcuName) {
		this.qcuName = qcuName;
	}
	public String getQueName() {
		return queName;
	}
	public void setQueName(String queName) {
		this.queName = queName;
	}
	public int getMsgReadyNum() {
		return msgReadyNum;
	}
	public void setMsgReadyNum(int msgReadyNum) {
		this.msgReadyNum = msgReadyNum;
	}
	public int getPollInterval() {
		return pollInterval;
	}
	public void setPollInterval(int pollInterval) {
		this.pollInterval = pollInterval;
	}
	public int getClibrokerPort() {
		return clibrokerPort;
	}
	public void setClibrokerPort(int clibrokerPort) {
		this.clibrokerPort = clibrokerPort;
	}
	public int getRemotePort() {
		return remotePort;
	}
	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}
	/**
	 * Returns the field itself, so changes made by the caller act on this broker's map.
	 */
	public Map<String, GmChannel> getClusterGmChannels() {
		return clusterGmChannels;
	}
	/**
	 * A second channel under the same cluster name replaces the first.
	 */
	public void addClusterGmChannel(String clusterName, GmChannel gmChannel) {
		this.clusterGmChannels.put(clusterName, gmChannel);
	}
	public void setClusterGmChannels(Map<String, GmChannel> clusterGmChannels) {
		this.clusterGmChannels = clusterGmChannels;
	}
	public ArrayList<String> getClusterNames() {
		return clusterNames;
	}
	public void addClusterName(String clusterName) {
		this.clusterNames.add(clusterName);
	}
	public int getLineno() {
		return lineno;
	}
	public void setLineno(int lineno) {
		this.lineno = lineno;
	}
	public GmSystem getGmSystem() {
		return gmSystem;
	}
	public void setGmSystem(GmSystem gmSystem) {
		this.gmSystem = gmSystem;
	}
    /**
     * Unknown names fall through every branch and are silently ignored; a null name throws
     * NullPointerException from equals.
     */
    public void setRecordValue(String name, String value) throws GmConfigException {
    	if (name.equals(CONF_BROKERNAME)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_BROKERNAME + " is null");
			}
    		setBrokerName(value);
    	} else if (name.equals(CONF_QCUNAME)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_QCUNAME + " is null");
			}
    		setQcuName(value);
    	} else if (name.equals(CONF_QUENAME)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_QUENAME + " is null");
			}
    		setQueName(value);
    	} else if (name.equals(CONF_CLIBROKERPORT)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_CLIBROKERPORT + " is null");
			}
    		// Non-numeric text such as "80a" makes parseInt throw NumberFormatException instead of
    		// GmConfigException; numbers must lie in 1..65535, so "0" fails "<= 0" and "70000"
    		// fails "> 65535".
    		int intValue = Integer.parseInt(value);
    		if (intValue <= 0) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_CLIBROKERPORT + " <= 0");
    		} else if (intValue > 65535) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_CLIBROKERPORT + " > 65535");
    		}
    		setClibrokerPort(intValue);
    	} else if (name.equals(CONF_RMTPORT)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_RMTPORT + " is null");
			}
    		int intValue = Integer.parseInt(value);
    		if (intValue <= 0) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_RMTPORT + " <= 0");
    		} else if (intValue > 65535) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_RMTPORT + " > 65535");
    		}
    		setRemotePort(intValue);
    	} else if (name.equals(CONF_MSGREADYNUM)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_MSGREADYNUM + " is null");
			}
    		// Only a lower bound is enforced here, unlike the ports.
    		int intValue = Integer.parseInt(value);
    		if (intValue <= 0) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_MSGREADYNUM + " <= 0");
    		}
    		setMsgReadyNum(intValue);
    	} else if (name.equals(CONF_POLLINTERVAL)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_POLLINTERVAL + " is null");
			}
    		int intValue = Integer.parseInt(value);
    		if (intValue <= 0) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_POLLINTERVAL + " <= 0");
    		}
    		setPollInterval(intValue);
    	} else if (name.equals(CONF_CLUSTERCHANNELS)) {
			if (value == null || value.equals("")) {
				throw new GmConfigException("lineno " + lineno + " : " + CONF_CLUSTERCHANNELS + " is null");
			}
    		// split drops trailing empty pieces, so "a,b," yields two names, while ",a" or "a, ,b"
    		// hits an empty piece after trim and throws; names appended before the failing piece
    		// stay in the list.
    		String[] chNames = value.split(",");
    		for (int i = 0; i < chNames.length; i++) {
    			String chName = chNames[i].trim();
    			if (chName == null || chName.equals("")) {
					throw new GmConfigException("lineno " + lineno + " : " + CONF_CLUSTERCHANNELS + " contains null channel name");
    			}
    			addClusterName(chName);
    		}
    	}
	}
	/**
	 * Numeric checks rely on the defaults: an unset pollInterval or msgReadyNum is still -1 and
	 * fails "< 0", and an unset port is 0 and fails "<= 0".
	 */
	public void checkValid() throws GmConfigException {
		if (qcuName == null || qcuName.equals("")) {
			throw new GmConfigException(CONF_QCUNAME     + " should not be null");
		}
		if (queName == null || queName.equals("")) {
			throw new GmConfigException(CONF_QUENAME     + " should not be null");
		}
		if (clibrokerPort <= 0) {
			throw new GmConfigException(CONF_CLIBROKERPORT  + " should not be null");
		}
		if (remotePort <= 0) {
			throw new GmConfigException(CONF_RMTPORT      + " should not be null");
		}
		if (pollInterval < 0) {
			throw new GmConfigException(CONF_POLLINTERVAL + " should not be null");
		}
		if (msgReadyNum < 0) {
			throw new GmConfigException(CONF_MSGREADYNUM + " should not be null");
		}
		// At least one cluster channel name must have been parsed.
		if (clusterNames.size() <= 0) {
			throw new GmConfigException(CONF_CLUSTERCHANNELS + " should not be null");
		}
	}
	/**
	 * Broker name is not included; each field ends with a newline, and cluster names are separated
	 * by spaces with a trailing space, e.g. ["a","b"] gives "ClusterChannels=a b ".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(CONF_QCUNAME );
		sb.append("=").append(getQcuName()).append("\n");
		sb.append(CONF_QUENAME );
		sb.append("=").append(getQueName()).append("\n");
		sb.append(CONF_CLIBROKERPORT );
		sb.append("=").append(getClibrokerPort()).append("\n");
		sb.append(CONF_RMTPORT );
		sb.append("=").append(getRemotePort()).append("\n");
		sb.append(CONF_POLLINTERVAL);
		sb.append("=").append(getPollInterval()).append("\n");
		sb.append(CONF_MSGREADYNUM);
		sb.append("=").append(getMsgReadyNum()).append("\n");
		sb.append(CONF_CLUSTERCHANNELS);
		sb.append("=");
		for (int i = 0; i < clusterNames.size(); i++) {
			sb.append(clusterNames.get(i));
			sb.append(" ");
		}
		return sb.toString();
	}
}
