/*
 * Reads the gmbroker config file line by line into one GmSystem, a list of GmBroker and a list of
 * GmChannel. It then cross-checks them and returns the brokers with the shared system and their
 * cluster channels attached. A section header switches the current section through three static
 * flags, and each later key=value line goes to the object created by the latest header of that
 * section. After reading, it requires every section, validates brokers and channels, rejects
 * duplicate names, resolves cluster channel names and rejects a channel that loops back to its own
 * broker. Any failure surfaces as GmConfigException.
 */
package com.pelbevia.tlq.admin.gmbroker.conf;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GmConfig {
	public static final String CONF_GMSYSTEM = "[GmSystem]";
	public static final String CONF_GMBROKER = "[GmBroker]";
	public static final String CONF_GMCHANNEL = "[GmChannel]";

	/**
	 * These flags are static; getConfig resets them at the start of each call and is
	 * synchronized, so calls do not see each other's section state.
	 */
	private static boolean systemStart = false;
	private static boolean brokerStart = false;
	private static boolean channelStart = false;

	/**
	 * Counts are checked after the new record is added, so the 11th [GmBroker] header or the 101st
	 * [GmChannel] header fails.
	 */
	private static int maxBrokerNum = 10;
	private static int maxChannelNum = 100;

	/**
	 * Exactly one flag is true at a time after a header, and the parse loop uses it to choose
	 * which object a record line belongs to.
	 */
	private static void startSystemMark() {
		systemStart = true;
		brokerStart = false;
		channelStart = false;
	}

	private static void startBrokerMark() {
		systemStart = false;
		brokerStart = true;
		channelStart = false;
	}

	private static void startChannelMark() {
		systemStart = false;
		brokerStart = false;
		channelStart = true;
	}

	/**
	 * 获取配置文件
	 * @param fileName
	 * @return
	 * @throws GmConfigException
	 */
	public static synchronized ArrayList<GmBroker> getConfig(String fileName) throws GmConfigException {
		systemStart = false;
		brokerStart = false;
		channelStart = false;
		ArrayList<GmBroker> gmBrokers = new ArrayList<GmBroker>();
		ArrayList<GmChannel> gmChannels = new ArrayList<GmChannel>();
		BufferedReader br = null;
		GmSystem system = null;
		GmBroker broker = null;
		GmChannel channel = null;
		int lineno = 0;
		try {
			// Record names allowed in each section, such as Name or RmtIP for channels, taken from
			// the CONF_ constant values.
			ArrayList<String> systemRecord = GmCommon.getGmSystemValue();
			ArrayList<String> brokerRecord = GmCommon.getGmBrokerValue();
			ArrayList<String> channelRecord = GmCommon.getGmChannelValue();
			br = new BufferedReader(new FileReader(fileName));
			String s = null;
			while ((s = br.readLine()) != null) {
				lineno++;
				String s1 = s.trim();
				// Comparisons happen after trimming, so indented lines work, but header text must
				// match exactly, case included.
				if (s1.equals("") || s1.startsWith("#")) {
					continue;
				}
				if (s1.equals(CONF_GMSYSTEM)) {
					startSystemMark();
					if (system != null) {
						throw new GmConfigException("Multiple " + CONF_GMSYSTEM);
					}
					system = new GmSystem();
					continue;
				} else if (s1.equals(CONF_GMBROKER)) {
					startBrokerMark();
					// The broker is listed as soon as its header is seen, so an empty [GmBroker]
					// section still counts toward the limit and is still passed to checkValid.
					broker = new GmBroker();
					gmBrokers.add(broker);
					if (gmBrokers.size() > maxBrokerNum) {
						throw new GmConfigException("Number of " + CONF_GMBROKER + " > " + maxBrokerNum);
					}
					continue;
				} else if (s1.equals(CONF_GMCHANNEL)) {
					startChannelMark();
					channel = new GmChannel();
					gmChannels.add(channel);
					if (gmChannels.size() > maxChannelNum) {
						throw new GmConfigException("Number of " + CONF_GMCHANNEL + " > " + maxChannelNum);
					}
					continue;
				}
				String[] ss;
				String name;
				String value;
				// A record line that comes before any header matches no flag and is skipped
				// without error.
				if (systemStart) {
					// Only the first two pieces are used, so Name=a=b gives value a; Name= or a
					// line with no '=' has fewer than two pieces and is a parse error.
					ss = s1.split("=");
					if (ss.length < 2) {
						throw new GmConfigException("lineno " + lineno + " : parse err");
					}
					name = ss[0].trim();
					value = ss[1].trim();
					// Strips an inline comment, so 9000  # port becomes 9000, while Name = # note
					// leaves an empty value for setRecordValue to handle.
					value = value.split("#")[0].trim();
					if (!systemRecord.contains(name)) {
						throw new GmConfigException("lineno " + lineno + " : invalid record name " + name + " in " + CONF_GMSYSTEM);
					}
					system.setLineno(lineno);
					system.setRecordValue(name, value);
				} else if (brokerStart) {
					ss = s1.split("=");
					if (ss.length < 2) {
						throw new GmConfigException("lineno " + lineno + " : parse err");
					}
					name = ss[0].trim();
					value = ss[1].trim();
					value = value.split("#")[0].trim();
					if (!brokerRecord.contains(name)) {
						throw new GmConfigException("lineno " + lineno + " : invalid record name " + name + " in " + CONF_GMBROKER);
					}
					broker.setLineno(lineno);
					broker.setRecordValue(name, value);
				} else if (channelStart) {
					ss = s1.split("=");
					if (ss.length < 2) {
						throw new GmConfigException("lineno " + lineno + " : parse err");
					}
					name = ss[0].trim();
					value = ss[1].trim();
					value = value.split("#")[0].trim();
					if (!channelRecord.contains(name)) {
						throw new GmConfigException("lineno " + lineno + " : invalid record name " + name + " in " + CONF_GMCHANNEL);
					}
					channel.setLineno(lineno);
					channel.setRecordValue(name, value);
				}
			}
			if (system == null) {
				throw new GmConfigException(CONF_GMSYSTEM + " not found");
			}
			if (gmBrokers.size() == 0) {
				throw new GmConfigException(CONF_GMBROKER + " not found");
			}
			if (gmChannels.size() == 0) {
				throw new GmConfigException(CONF_GMCHANNEL + " not found");
			}

			// Validation waits until the whole file is read, so settings may appear in any order
			// within a section.
			for (int i = 0; i < gmBrokers.size(); i++) {
				gmBrokers.get(i).checkValid();
			}

			for (int i = 0; i < gmChannels.size(); i++) {
				gmChannels.get(i).checkValid();
			}

			// check duplicated name & wrong name
			ArrayList<String> brokerNames = new ArrayList<String>();
			for (int i = 0; i < gmBrokers.size(); i++) {
				String brokerName = gmBrokers.get(i).getBrokerName();
				if (brokerNames.contains(brokerName)) {
					throw new GmConfigException("duplicated broker name " + brokerName);
				} else {
					brokerNames.add(brokerName);
				}
			}
			ArrayList<String> chlNames = new ArrayList<String>();
			Map<String, GmChannel> gcMap = new HashMap<String, GmChannel>();
			for (int i = 0; i < gmChannels.size(); i++) {
				String chlName = gmChannels.get(i).getName();
				if (chlNames.contains(chlName)) {
					throw new GmConfigException("duplicated channel " + chlName);
				} else {
					chlNames.add(chlName);
					gcMap.put(chlName, gmChannels.get(i));
				}
			}
			// Every cluster name of a broker must be a defined channel; with channels A and B, a
			// broker naming A and C fails and the message lists C.
			for (int i = 0; i < gmBrokers.size(); i++) {
				if (!chlNames.containsAll(gmBrokers.get(i).getClusterNames())) {
					ArrayList<String> clusterNames = gmBrokers.get(i).getClusterNames();
					clusterNames.removeAll(chlNames);
					StringBuffer sb = new StringBuffer();
					for (int k = 0; k < clusterNames.size(); k++) {
						sb.append(clusterNames.get(k));
						sb.append(" ");
					}
					throw new GmConfigException("[GmBroker] contains unknown cluster channel name " + sb.toString());
				} else {
					// 对集群连接通道对象赋值
					ArrayList<String> temps = gmBrokers.get(i).getClusterNames();
					for (int j = 0; j < temps.size(); j++) {
						// gcMap holds one channel per unique name, so brokers naming the same
						// channel share one GmChannel object.
						gmBrokers.get(i).addClusterGmChannel(temps.get(j), gcMap.get(temps.get(j)));
					}
					// 对gmbroker赋值
					gmBrokers.get(i).setGmSystem(system);
				}
			}

			// 检查[GmBroker]的集群通道配置，禁止集群通道指向本地
			for (int i = 0; i < gmBrokers.size(); i++) {
				ArrayList<String> temps = gmBrokers.get(i).getClusterNames();
				for (int j = 0; j < temps.size(); j++) {
					GmChannel chl = (GmChannel) gmBrokers.get(i).getClusterGmChannels().get(temps.get(j));
					if (chl.getRemoteIP().equals("127.0.0.1")) {
						if (chl.getClibrokerPort() == gmBrokers.get(i).getClibrokerPort()) {
							throw new GmConfigException(
									"cluster channel [" + chl.getName() + "] point to the same local broker [" + gmBrokers.get(i).getBrokerName() + "]");
						}
					}
				}
			}
		} catch (Exception e) {
			// IO errors and parseInt's NumberFormatException are rewrapped with only their
			// message, so no line number is reported for them.
			if (e instanceof GmConfigException) {
				throw (GmConfigException) e;
			} else {
				throw new GmConfigException(e.getMessage());
			}
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
				}
			}
		}
		// Callers reach the system settings through any returned broker's getGmSystem.
		return gmBrokers;
	}

	/**
	 * Loads a sample file and prints the system settings, then each broker and its cluster
	 * channels; get(0) cannot hit an empty list because getConfig throws when no broker is found.
	 */
	public static void main(String[] args) {
		try {
			String fname = "C:\\weibao\\tlq集群消息流转\\gm.conf";
			ArrayList<GmBroker> brokers = GmConfig.getConfig(fname);
			String str = brokers.get(0).getGmSystem().toString();
			System.out.println(str);

			for (int i = 0; i < brokers.size(); i++) {
				str = brokers.get(i).toString();
				System.out.println(str);

				ArrayList<String> chlNames = brokers.get(i).getClusterNames();
				for (int j = 0; j < chlNames.size(); j++) {
					GmChannel chl = (GmChannel) brokers.get(i).getClusterGmChannels().get(chlNames.get(j));
					str = chl.toString();
					System.out.println(str);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
