package com.pelbevia.tlq.admin.conf;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Holds one queue control unit configuration in memory. The sets and maps below act as indexes,
 * and each add, delete and modify method keeps them in step with the objects they index.
 */
public class TLQ_QcuConf {
	private QCU Basic = new QCU();

	public TreeMap sendQueTreeMap = new TreeMap();

	public TreeMap sendProcessTreeMap = new TreeMap();

	public TreeMap rcvProcessTreeMap = new TreeMap();

	public TreeMap clientBrokerTreeMap = new TreeMap();
	
	public TreeMap clientIpTreeMap = new TreeMap();
	
	private HashSet connNameHashSet = new HashSet();

	/**
	 * Listen ports of receive processes and client brokers share this one set, so a port can be
	 * taken by only one of them at a time.
	 */
	private HashSet portHashSet = new HashSet();

	/**
	 * Keyed by send queue name. Each send queue serves at most one send connection across all send
	 * processes.
	 */
	private TreeMap sendConnTreeMap = new TreeMap();


	private FieldCheck_Qcu fcq = new FieldCheck_Qcu();

	private CheckPublic checkPublic = new CheckPublic();

	public Properties pros = new Properties();
	
	public boolean deleteSendConn(String sendProcessId, String connName)
			throws TlqConfException {
		if (sendProcessId == null || sendProcessId.length() == 0)
			throw new TlqConfException(" sendProcessId :argument is empty! ");

		if (connName == null)
			throw new TlqConfException(" connName :argument is empty! ");

		sendProcessId = sendProcessId.trim();

		connName = connName.trim();

		SendProcess sendProcess = (SendProcess) sendProcessTreeMap
				.get(sendProcessId);

		if (sendProcess == null)
			throw new TlqConfException(" sendProcess can't find!");

		// The name is trimmed first, so padded input still finds the stored connection.
		if (!sendProcess.sendConns.containsKey(connName))
			throw new TlqConfException(connName + " can't find!" + "(SendConn)");

		SendConn sendConn = (SendConn) sendProcess.sendConns.get(connName);

		// The queue-name index and the name set are cleared before the connection itself, so no
		// index entry outlives it.
		sendConnTreeMap.remove(sendConn.getSendQueName().getValue());

		connNameHashSet.remove(connName);

		sendProcess.sendConns.remove(connName);

		return true;
	}

	public boolean modifySendConn(String sendProcessId, SendConn sendConn)
			throws TlqConfException, Exception {
		if (sendProcessId == null || sendProcessId.length() == 0)
			throw new TlqConfException(" sendProcessId :argument is empty! ");

		if (sendConn == null)
			throw new TlqConfException(" sendConn :argument is empty! ");

		sendProcessId = sendProcessId.trim();

		SendProcess sendProcess = (SendProcess) sendProcessTreeMap
				.get(sendProcessId);

		if (sendProcess == null)
			throw new TlqConfException(" sendProcess can't find!");

		String connName = sendConn.getConnName().getValue();

		if (!sendProcess.sendConns.containsKey(connName))
			throw new TlqConfException(connName + " can't find!" + "(SendConn)");

		String sendQueName = sendConn.getSendQueName().getValue();

		// The new queue name must already exist as a send queue before it can be bound to a
		// connection.
		if (!fcq.sendQueName_FldCheck(this.sendQueTreeMap, sendQueName)) {
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.SendQueName")
					+ sendQueName
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
		SendConn oldSendConn = (SendConn) sendProcess.sendConns.get(connName);
		String oldSendQueName = oldSendConn.getSendQueName().getValue();
		// The in-use check only runs when the queue name changes. Otherwise the connection would
		// collide with its own entry.
		if (!oldSendQueName.equals(sendQueName)) {
			if (sendConnTreeMap.containsKey(sendQueName)) {
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.SendQueName")
						+ sendQueName
						+ pros.getProperty("exception.tlq.conf.qcu.createinsp"));
			}
			// The old key is dropped so the former queue name becomes free for other connections.
			sendConnTreeMap.remove(oldSendQueName);
		}

		checkPublic.checkSendConn(sendConn);

		// The stored connection is replaced whole, not updated field by field.
		sendProcess.sendConns.put(sendConn.getConnName().getValue(), sendConn);

		sendConnTreeMap.put(sendQueName, sendConn);

		return true;

	}

	public boolean addRcvProcess(RcvProcess rcvProcess) throws TlqConfException {
		if (rcvProcess == null)
			throw new TlqConfException(" rcvProcess :argument is empty! ");


		if (rcvProcessTreeMap.containsKey(rcvProcess.getRcvProcID().getValue()))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.RcvProcID")
					+ rcvProcess.getRcvProcID().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));

		// Ports are compared as strings, so a port is a duplicate only if its text is identical.
		String port = rcvProcess.getListenPort().getValue();

		if (portHashSet.contains(port))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.ListenPort")
					+ port + pros.getProperty("exception.tlq.conf.system.existed"));

		// The port is registered before the process is stored. Both happen only after every check
		// has passed.
		portHashSet.add(port);

		rcvProcessTreeMap.put(rcvProcess.getRcvProcID().getValue(), rcvProcess);

		return true;
	}

	public boolean deleteRcvProcess(String rcvProcID) throws TlqConfException {
		if (rcvProcessTreeMap.containsKey(rcvProcID)) {
			RcvProcess rcvProcess = (RcvProcess) rcvProcessTreeMap
					.get(rcvProcID);

			String port = rcvProcess.getListenPort().getValue();

			// The port is released here so a later receive process or client broker can reuse it.
			portHashSet.remove(port);

			rcvProcessTreeMap.remove(rcvProcID);

			return true;
		} else {
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.RcvProcID") 
					+ rcvProcID
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
	}

	public boolean modifyRcvProcess(RcvProcess rcvProcess)
			throws TlqConfException {
		if (rcvProcess == null)
			throw new TlqConfException(" rcvProcess :argument is empty! ");


		String procId = rcvProcess.getRcvProcID().getValue();

		String newPort = rcvProcess.getListenPort().getValue();

		if (!rcvProcessTreeMap.containsKey(procId))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.RcvProcID")
					+ procId
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));

		RcvProcess oldRcvProcess = (RcvProcess) rcvProcessTreeMap.get(procId);

		String oldPort = oldRcvProcess.getListenPort().getValue();

		// A changed port must be free. The old port is released only once the new one is known to
		// be unused.
		if (!oldPort.equals(newPort)) {
			if (portHashSet.contains(newPort))
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.ListenPort")
						+ newPort
						+ pros.getProperty("exception.tlq.conf.system.existed"));

			portHashSet.remove(oldPort);
			portHashSet.add(newPort);
		}

		// The receive process is replaced whole, keyed by its unchanged ID.
		rcvProcessTreeMap.put(rcvProcess.getRcvProcID().getValue(), rcvProcess);

		return true;
	}

	public boolean addClientBroker(ClientBroker ClientBroker)
			throws TlqConfException {
		if (ClientBroker == null)
			throw new TlqConfException(" ClientBroker :argument is empty! ");


		if (clientBrokerTreeMap.containsKey(ClientBroker.getCliBrokerID()
				.getValue()))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.CliBrokerID")
					+ ClientBroker.getCliBrokerID().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));

		String port = ClientBroker.getListenPort().getValue();

		if (portHashSet.contains(port))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.ListenPort")
					+ port
					+ pros.getProperty("exception.tlq.conf.system.existed"));

		portHashSet.add(port);

		clientBrokerTreeMap.put(ClientBroker.getCliBrokerID().getValue(),
				ClientBroker);

		return true;
	}

	public boolean deleteClientBroker(int cliBrokerID) throws TlqConfException {
		// Keys are held as strings, so the numeric ID is converted before lookup, e.g. 3 becomes
		// "3".
		if (clientBrokerTreeMap.containsKey(String.valueOf(cliBrokerID))) {
			ClientBroker ClientBroker = (ClientBroker) clientBrokerTreeMap
					.get(Integer.toString(cliBrokerID));

			String port = ClientBroker.getListenPort().getValue();

			portHashSet.remove(port);

			clientBrokerTreeMap.remove(Integer.toString(cliBrokerID));

			return true;
		} else {
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.CliBrokerID")
					+ cliBrokerID
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}

	}

	public boolean modifyClientBroker(ClientBroker ClientBroker)
			throws TlqConfException {
		if (ClientBroker == null)
			throw new TlqConfException(" ClientBroker :argument is empty! ");


		String brokerId = ClientBroker.getCliBrokerID().getValue();

		String newPort = ClientBroker.getListenPort().getValue();

		if (!clientBrokerTreeMap.containsKey(brokerId))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.CliBrokerID")
					+ brokerId
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));

		ClientBroker oldClientBroker = (ClientBroker) clientBrokerTreeMap
				.get(brokerId);

		String oldPort = oldClientBroker.getListenPort().getValue();

		if (!oldPort.equals(newPort)) {
			if (portHashSet.contains(newPort))
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.ListenPort")
						+ newPort
						+ pros.getProperty("exception.tlq.conf.system.existed"));

			portHashSet.remove(oldPort);
			portHashSet.add(newPort);
		}

		// The stored broker is updated in place rather than replaced, so its existing connIds
		// stay. Only status, listen port and history record limit are copied. Each must be a
		// decimal integer, or Integer.parseInt throws NumberFormatException.
		oldClientBroker.setCliBrokerStatus(Integer.parseInt(ClientBroker
				.getCliBrokerStatus().getValue()));

		oldClientBroker.setListenPort(Integer.parseInt(ClientBroker
				.getListenPort().getValue()));


		oldClientBroker.setHisRecMaxNum(Integer.parseInt(ClientBroker
				.getHisRecMaxNum().getValue()));



		return true;
	}

	public boolean addConnId(String clientBrokerId, ConnId connId)
			throws TlqConfException {
		if (clientBrokerId == null || clientBrokerId.length() == 0)
			throw new TlqConfException(
					" clientBrokerId :argument is empty! ");

		if (connId == null)
			throw new TlqConfException(" connId :argument is empty! ");
		
		// The total number of connection ids over all brokers is limited by the configured maximum
		try{
			// A maximum that is not a decimal integer is reported through the catch below as a
			// configuration error.
			int maxConnIdNum = Integer.parseInt(this.Basic.getConnIdMaxNum().getValue());
			
			int connIdNum = 0;
			
			Iterator itr = this.clientBrokerTreeMap.values().iterator();
			
			ClientBroker cBroker = null;
			
			while(itr.hasNext()){
				cBroker = (ClientBroker)itr.next();
				connIdNum += cBroker.connIds.size();
			}
			
			// The check is "<=", so the total can reach the maximum but never exceed it.
			if(maxConnIdNum <= connIdNum)
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.qcu.connid_left")
						+ connIdNum
						+ pros.getProperty("exception.tlq.conf.qcu.connid_mid")
						+ maxConnIdNum + "]");
		}catch(NumberFormatException ne){
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.qcu.connidmaxnum_error"));
		}


		// The limit check runs before the broker lookup. A full configuration is reported even
		// when the broker ID does not exist.
		clientBrokerId = clientBrokerId.trim();

		ClientBroker clientBroker = (ClientBroker) clientBrokerTreeMap
				.get(clientBrokerId);

		if (clientBroker == null)
			throw new TlqConfException(" ClientBroker can't find!");

		if (clientBroker.connIds.containsKey(connId.getConnId().getValue()))
			throw new TlqConfException(connId.getConnId().getValue()
					+ " exist!" + "(ConnId)");

		clientBroker.connIds.put(connId.getConnId().getValue(), connId);

		return true;
	}

	public boolean deleteConnId(String clientBrokerId, String connId)
			throws TlqConfException {
		if (clientBrokerId == null || clientBrokerId.length() == 0)
			throw new TlqConfException(
					" clientBrokerId :argument is empty! ");

		if (connId == null)
			throw new TlqConfException(" connId :argument is empty! ");

		clientBrokerId = clientBrokerId.trim();

		connId = connId.trim();

		ClientBroker ClientBroker = (ClientBroker) clientBrokerTreeMap
				.get(clientBrokerId);

		if (ClientBroker == null)
			throw new TlqConfException(" ClientBroker can't find!");

		if (!ClientBroker.connIds.containsKey(connId))
			throw new TlqConfException(connId + " can't find!" + "(ConnId)");

		ClientBroker.connIds.remove(connId);

		return true;
	}

	public boolean modifyConnId(String clientBrokerId, ConnId connId)
			throws TlqConfException {
		if (clientBrokerId == null || clientBrokerId.length() == 0)
			throw new TlqConfException(
					" clientBrokerId :argument is empty! ");

		if (connId == null)
			throw new TlqConfException(" connId :argument is empty! ");


		clientBrokerId = clientBrokerId.trim();

		ClientBroker ClientBroker = (ClientBroker) clientBrokerTreeMap
				.get(clientBrokerId);

		if (ClientBroker == null)
			throw new TlqConfException(" ClientBroker can't find!");

		if (!ClientBroker.connIds.containsKey(connId.getConnId().getValue()))
			throw new TlqConfException(connId.getConnId().getValue()
					+ " can't find!" + "(ConnId)");

		// Only existing IDs can be replaced here. New IDs go through addConnId and its limit
		// check.
		ClientBroker.connIds.put(connId.getConnId().getValue(), connId);

		return true;
	}


	/**
	 * Copies text line by line with the platform default charset. Every line, including the last,
	 * is written with the platform line separator.
	 */
	private void copyFile(String oldFile, String newFile)
			throws FileNotFoundException, IOException {
		FileInputStream inputfile = null;
		inputfile = new FileInputStream(oldFile);
		BufferedReader inputdata = new BufferedReader(new InputStreamReader(
				inputfile));
		String buf = "";
		FileOutputStream outputfile1 = null;
		outputfile1 = new FileOutputStream(newFile);

		BufferedWriter outputdata1 = new BufferedWriter(
				new OutputStreamWriter(outputfile1));
		// readLine strips the line terminator, so newLine restores one after each line.
		while ((buf = inputdata.readLine()) != null) {

			outputdata1.write(buf);
			outputdata1.newLine();
		}
		inputfile.close();
		inputdata.close();
		outputdata1.close();
		outputfile1.close();
	}


	private void jbInit() throws Exception {
	}
	public boolean addClientIp(ClientIp clientIpObject) throws TlqConfException {
		if (clientIpObject == null)
			throw new TlqConfException(" ClientIp :argument is empty! ");

		// Client IP text is the key, so an address can be registered only once.
		if (clientIpTreeMap.containsKey(clientIpObject.getClientIP().getValue()))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.clientIp")
					+ clientIpObject.getClientIP().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));

		clientIpTreeMap.put(clientIpObject.getClientIP().getValue(), clientIpObject);

		return true;
	}
	public boolean deleteClientIp(String clientIp) throws TlqConfException {
		if (clientIpTreeMap.containsKey(clientIp)) {
			ClientIp clientIpObject = (ClientIp) clientIpTreeMap
					.get(clientIp);
			
			clientIpTreeMap.remove(clientIp);

			return true;
		} else {
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.clientIp")
					+ clientIp
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}

	}
	public boolean modifyClientIp(ClientIp clientIpObject) throws TlqConfException {
		if (clientIpObject == null)
			throw new TlqConfException(" ClientIp :argument is empty! ");

		String clientIp = clientIpObject.getClientIP().getValue();

		if (!clientIpTreeMap.containsKey(clientIp))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.clientIp")
					+ clientIp
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));

		ClientIp oldClientIp = (ClientIp) clientIpTreeMap
				.get(clientIp);


		// The stored entry is updated in place, keyed by the unchanged IP. The three count and
		// status fields must be decimal integers.
		oldClientIp.setClientConnMaxNum(Integer.parseInt(clientIpObject.getClientConnMaxNum().getValue()));

		oldClientIp.setClientConnRecordStatus(Integer.parseInt(clientIpObject.getClientConnRecordStatus().getValue()));

		oldClientIp.setClientDesc(clientIpObject.getClientDesc().getValue());

		oldClientIp.setJmsClientConnMaxNum(Integer.parseInt(clientIpObject.getJmsClientConnMaxNum().getValue()));

		return true;
	}
}
