package com.pelbevia.tlq.admin.conf;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Holds one QCU's configuration: each kind of queue sits in a TreeMap keyed by its queue name, so
 * entries iterate in name order. Error texts are read from pros, so a key missing from pros shows
 * as "null" inside the exception message.
 */
public class TLQ_QcuConf {
	private QCU Basic = new QCU(); //QCU基本字段
	
	//存放远程队列信息
	public TreeMap remoteQueTreeMap = new TreeMap<>();
	//存放发送队列
	public TreeMap sendQueTreeMap = new TreeMap<>();
	//存放本地队列
	public TreeMap localQueTreeMap = new TreeMap<>();
	//存放集群队列
	public TreeMap clusterQueTreeMap = new TreeMap<>();
	//存放虚拟队列
	public TreeMap virtualQueTreeMap = new TreeMap<>();
	//存放上级Broker中信息
	public TreeMap parentBrokerTreeMap = new TreeMap<>();
	//存放下级网桥信息
	public TreeMap childBrokerTreeMap = new TreeMap<>();
	//存放SendProcess信息
	public TreeMap sendProcessTreeMap = new TreeMap<>();
	
	//为了保证几类队列的名字不冲突，在这里放一个HashSet用于检查QCU里面，
	//远程/发送/本地/虚拟/集群队列名字的唯一性。
	private HashSet queNameHashSet = new HashSet<>();
	
	
	//检查集群队列时使用，key是发送队列名，值是对应的SendConn。
	private TreeMap sendConnTreeMap = new TreeMap<>();
	
	//QCU名字
	private String qcuName;
	
	//检测配置字段的类,用于配置字段的检查
	private FieldCheck_Qcu fcq = new FieldCheck_Qcu();
	
	//语言资源配置
	public Properties pros = new Properties();
	
	/**
	 * <br> 向QCU中增加远程队列对象（RemoteQue）
	 * *@param RemoteQue:远程队列
	 * @return boolean：是否成功
	 */
	public boolean addRemoteQue(RemoteQue remoteQue) throws FileNotFoundException, IOException, TlqConfException, Exception {
		if (remoteQue == null) {
			throw new TlqConfException(" remoteQue :argument is empty! ");
		}

		try {
			// The limit is parsed again on every add. A limit of 0 rejects every add. With a limit
			// of 10 and 10 queues held, the 11th add is refused.
			int maxRemoteQueNum = Integer.parseInt(Basic.getRemoteQueMaxNum().getValue()); // 根据配置在获得最大远程队列个数
			if (maxRemoteQueNum <= remoteQueTreeMap.size()) { // 配置最大远程队列个数为0或队列已满
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.rqrn_left")
						+ remoteQueTreeMap.size()
						+ pros.getProperty("exception.tlq.conf.qcu.rqrn_mid")
						+ maxRemoteQueNum + "]");
			}
		} catch (NumberFormatException ne) {
			// Only a parse failure lands here. The capacity exception thrown inside the try is not
			// a NumberFormatException, so it passes through unchanged.
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.qcu.remotequemaxnum_error"));
		}

		// Names must be unique across remote, send, local, virtual and cluster queues together,
		// not just within this map. The capacity check runs first, so a full map reports capacity
		// even when the name is also a duplicate.
		if (queNameHashSet.contains(remoteQue.getRemoteQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")
					+ remoteQue.getRemoteQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}

		// The send queue must already exist. Add send queues before the remote queues that point
		// to them.
		if (!fcq.sendQueName_FldCheck(sendQueTreeMap, remoteQue.getSendQueName().getValue())) { //检查给定的发送队列对象是否存在
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendQueName")
					+ remoteQue.getSendQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}

		// The map and queNameHashSet must always change together. Every delete removes the name
		// from both.
		remoteQueTreeMap.put(remoteQue.getRemoteQueName().getValue(),remoteQue);
		queNameHashSet.add(remoteQue.getRemoteQueName().getValue());

		return true;
	}

	/**
	 * <br> 删除远程队列配置对象（RemoteQue）
	 * *@return boolean：是否成功
	 */
	public boolean deleteRemoteQue(String remoteQueName) throws TlqConfException {
		// 只有在节点队列中没有，上级中没有，下级Broker中没有的情况下才能删除远程队列
		if (remoteQueTreeMap.containsKey(remoteQueName)) {

			// Each reference check returns a message when the queue is in use and null when it is
			// free. The first check that finds a reference stops the delete before anything is
			// removed.
			String info = fcq.isRLQInClusterQ(remoteQueName, clusterQueTreeMap); //判断该远程队列有无被集群队列所引用
			if (info != null) {
				throw new TlqConfException(info);
			}
			info = fcq.isRemotQInParent(remoteQueName, parentBrokerTreeMap); //判断该远程队列有无被上级引用
			if (info != null) {
				throw new TlqConfException(info);
			}
			info = fcq.isRemotQInChild(remoteQueName, childBrokerTreeMap); //判断该远程队列有无被下级引用
			if (info != null) {
				throw new TlqConfException(info);
			}

			remoteQueTreeMap.remove(remoteQueName);
			queNameHashSet.remove(remoteQueName);

			return true;

		} else {
			// A null name does not reach here. TreeMap.containsKey(null) throws
			// NullPointerException under natural ordering.
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.RemoteQueName")
					+ remoteQueName
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}
	}

	/**
	 * <br> 修改远程队列配置信息（RemoteQue）
	 * *@param RemoteQue:远程队列
	 * @return boolean：是否成功
	 */
	public boolean modifyRemoteQue(RemoteQue remoteQue) throws TlqConfException, FileNotFoundException, IOException, Exception {
		if (remoteQue == null) {
			throw new TlqConfException(" remoteQue :argument is empty! ");
		}

		// Modify replaces an existing entry under the same name. It skips the capacity and
		// uniqueness checks but still requires the send queue to exist.
		if (!remoteQueTreeMap.containsKey(remoteQue.getRemoteQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.RemoteQueName")
					+ remoteQue.getRemoteQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}

		if (!fcq.sendQueName_FldCheck(sendQueTreeMap, remoteQue.getSendQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendQueName")
					+ remoteQue.getSendQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}

		remoteQueTreeMap.put(remoteQue.getRemoteQueName().getValue(),remoteQue);

		return true;
	}

	/**
	 * <br> 向QCU中增加发送队列对象（SendQue）
	 * *@param SendQue:发送队列
	 * @return boolean：是否成功
	 */
	public boolean addSendQue(SendQue sendQue) throws TlqConfException{
		if (sendQue == null) {
			throw new TlqConfException(" sendQue :argument is empty! ");
		}

		try {
			int maxSendQueNum = Integer.parseInt(Basic.getSendQueMaxNum().getValue()); //根据配置在获得最大发送队列个数
			if (maxSendQueNum <= sendQueTreeMap.size()) { // 配置最大发送队列个数为0或队列已满
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.sqrn_left")
						+ sendQueTreeMap.size()
						+ pros.getProperty("exception.tlq.conf.qcu.sqrn_mid")
						+ maxSendQueNum + "]");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.sendquemaxnum_error"));
		}

		if (queNameHashSet.contains(sendQue.getSendQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")
					+ sendQue.getSendQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}

		sendQueTreeMap.put(sendQue.getSendQueName().getValue(),sendQue);
		queNameHashSet.add(sendQue.getSendQueName().getValue());

		return true;
	}

	/**
	 * <br> 删除发送队列配置对象（SendQue）
	 * *@return boolean：是否成功
	 */
	public boolean deleteSendQue(String sendQueName) throws TlqConfException {
		//只有在远程队列中不存在（被引用），并且在SendConn中也不存在（被引用）的情况下才能删除。

		if (sendQueTreeMap.containsKey(sendQueName)) {

			// A send queue cannot be removed while a remote queue or a send process still refers
			// to it.
			String info = fcq.isSendQInRemoteQ(sendQueName, remoteQueTreeMap); //判断该发送队列有无被远程队列所引用
			if (info != null) {
				throw new TlqConfException(info);
			}

			info = fcq.isSendQInSendConn(sendQueName, sendProcessTreeMap);
			if (info != null) {
				throw new TlqConfException(info);
			}
			
			sendQueTreeMap.remove(sendQueName);
			queNameHashSet.remove(sendQueName);

			return true;

		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendQueName")
					+ sendQueName
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}

	}

	/**
	 * <br> 修改发送队列配置对象（SendQue）
	 * *@param SendQue:
	 * @return boolean：是否成功
	 */
	public boolean modifySendQue(SendQue sendQue) throws TlqConfException{
		if (sendQue == null) {
			throw new TlqConfException(" sendQue :argument is empty! ");
		}

		if (!sendQueTreeMap.containsKey(sendQue.getSendQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendQueName")
					+ sendQue.getSendQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}

		// This is a plain replacement. Nothing that refers to this send queue is checked again.
		sendQueTreeMap.put(sendQue.getSendQueName().getValue(),sendQue);

		return true;
	}

	/**
	 * <br> 向QCU中增加本地队列对象（LocalQue）
	 * *@param LocalQue:本地队列
	 * @return boolean：是否成功
	 */
	public boolean addLocalQue(LocalQue localQue) throws TlqConfException {
		if (localQue == null) {
			throw new TlqConfException(" localQue :argument is empty! ");
		}

		try {
			int maxLocalQueNum = Integer.parseInt(Basic.getLocalQueMaxNum().getValue()); //根据配置在获得最大本地队列个数
			if (maxLocalQueNum <= localQueTreeMap.size()) { // 配置最大本地队列个数为0或队列已满
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.lqrn_left")
						+ localQueTreeMap.size()
						+ pros.getProperty("exception.tlq.conf.qcu.lqrn_mid")
						+ maxLocalQueNum + "]");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.localquemaxnum_error"));
		}

		if (queNameHashSet.contains(localQue.getLocalQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")
					+ localQue.getLocalQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}

		localQueTreeMap.put(localQue.getLocalQueName().getValue(),localQue);
		queNameHashSet.add(localQue.getLocalQueName().getValue());

		return true;
	}

	/**
	 * <br> 删除本地队列配置对象（LocalQue）
	 * *@return boolean：是否成功
	 */
	public boolean deleteLocalQue(String localQueName) throws TlqConfException{
		if (localQueTreeMap.containsKey(localQueName)) {

			// A local queue stays in place while a cluster queue or a virtual queue refers to it.
			String info = fcq.isRLQInClusterQ(localQueName, clusterQueTreeMap);
			if (info != null) {
				throw new TlqConfException(info);
			}
			info = fcq.isVQInLocalQ(localQueName, virtualQueTreeMap);
			if (info != null) {
				throw new TlqConfException(info);
			}

			localQueTreeMap.remove(localQueName);
			queNameHashSet.remove(localQueName);

			return true;

		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.LocalQueName")
					+ localQueName
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}

	}

	/**
	 * <br> 修改本地队列配置对象（LocalQue）
	 * *@param LocalQue:
	 * @return boolean：是否成功
	 */
	public boolean modifyLocalQue(LocalQue localQue) throws TlqConfException {
		if (localQue == null) {
			throw new TlqConfException(" localQue :argument is empty! ");
		}

		if (!localQueTreeMap.containsKey(localQue.getLocalQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.LocalQueName")
					+ localQue.getLocalQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}

		localQueTreeMap.put(localQue.getLocalQueName().getValue(),localQue);

		return true;
	}

	/**
	 * <br> 向QCU中增加虚拟队列配置对象（VirtualQue）
	 * *@param VirtualQue:	
	 * @return boolean：是否成功
	 */
	public boolean addVirtualQue(VirtualQue virtualQue) throws TlqConfException {
		if (virtualQue == null) {
			throw new TlqConfException(" virtualQue :argument is empty! ");
		}

		try {
			int maxVirtualQueNum = Integer.parseInt(Basic.getVirtualQueMaxNum().getValue()); // 根据配置在获得最大虚拟队列个数
			if (maxVirtualQueNum <= virtualQueTreeMap.size()) { // 配置最大虚拟队列个数为0或队列已满
				// The limit comes from the virtual queue setting. The exception texts use the
				// local queue message keys.
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.lqrn_left")
						+ virtualQueTreeMap.size()
						+ pros.getProperty("exception.tlq.conf.qcu.lqrn_mid")
						+ maxVirtualQueNum + "]");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.localquemaxnum_error"));
		}

		if (queNameHashSet.contains(virtualQue.getVirtualQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")
					+ virtualQue.getVirtualQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}

		virtualQueTreeMap.put(virtualQue.getVirtualQueName().getValue(),virtualQue);
		queNameHashSet.add(virtualQue.getVirtualQueName().getValue());

		return true;
	}

	/**
	 * <br> 删除虚拟队列配置对象（VirtualQue）
	 * *@return boolean：是否成功
	 */
	public boolean deleteVirtualQue(String virtualQueName) throws TlqConfException{
		if (virtualQueTreeMap.containsKey(virtualQueName)) {

			// No reference check runs before a virtual queue is removed.
			virtualQueTreeMap.remove(virtualQueName);
			queNameHashSet.remove(virtualQueName);

			return true;

		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.VirtualQueName")
					+ virtualQueName
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}
	}

	/**
	 * <br> 修改虚拟队列配置对象（VirtualQue）
	 * *@param VirtualQue:
	 * @return boolean：是否成功
	 */
	public boolean modifyVirtualQue(VirtualQue virtualQue) throws TlqConfException{
		if (virtualQue == null) {
			throw new TlqConfException(" virtualQue :argument is empty! ");
		}

		if (!virtualQueTreeMap.containsKey(virtualQue.getVirtualQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.VirtualQueName")
					+ virtualQue.getVirtualQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}

		virtualQueTreeMap.put(virtualQue.getVirtualQueName().getValue(),virtualQue);

		return true;
	}

	/**
	 * <br> 向QCU中增加集群队列配置对象（ClusterQue）
	 * *@param ClusterQue:
	 * @return boolean：是否成功
	 */
	public boolean addClusterQue(ClusterQue clusterQue) throws TlqConfException {
		if (clusterQue == null) {
			throw new TlqConfException(" clusterQue :argument is empty! ");
		}

		try {
			int maxClusterQueNum = Integer.parseInt(Basic.getClusterQueMaxNum().getValue());//根据配置在获得最大集群队列个数
			if (maxClusterQueNum <= clusterQueTreeMap.size()) { // 配置最大集群队列个数为0或队列已满
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.cqrn_left")
						+ clusterQueTreeMap.size()
						+ pros.getProperty("exception.tlq.conf.qcu.cqrn_mid")
						+ maxClusterQueNum + "]");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.clusterquemaxnum_error"));
		}

		if (queNameHashSet.contains(clusterQue.getClusterQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")
					+ clusterQue.getClusterQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}

		clusterQueTreeMap.put(clusterQue.getClusterQueName().getValue(),clusterQue);
		queNameHashSet.add(clusterQue.getClusterQueName().getValue());

		return true;
	}

	/**
	 * <br> 删除集群队列配置对象（ClusterQue）
	 * *@return boolean：是否成功
	 */
	public boolean deleteClusterQue(String clusterQueName)
	 throws TlqConfException {
		// The cluster queue is removed together with all its destinations. No reference check runs
		// first.
		if (clusterQueTreeMap.containsKey(clusterQueName)) {
			clusterQueTreeMap.remove(clusterQueName);
			queNameHashSet.remove(clusterQueName);
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ClusterQueName")
					+ clusterQueName
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}
	}
	
	/**
	 * <br> 修改集群队列配置对象（ClusterQue）
	 * *@param ClusterQue:
	 * @return boolean：是否成功
	 */
	public boolean modifyClusterQue(ClusterQue clusterQue) throws TlqConfException {
		if (clusterQue == null) {
			throw new TlqConfException(" clusterQue :argument is empty! ");
		}

		if (!clusterQueTreeMap.containsKey(clusterQue.getClusterQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ClusterQueName")
					+ clusterQue.getClusterQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
		//新的集群队列对象沿用原来的Destinations，
		//但是其中引用的队列还需要按新的功能标志重新进行判断。
		
		//首先从hashmap中取出原来的集群队列配置信息
		ClusterQue locClusterQue = (ClusterQue)clusterQueTreeMap.get(clusterQue.getClusterQueName().getValue());
		
		// Only the new function flag is used here. The destinations being checked are the old
		// ones, because they carry over unchanged into the new object.
		String funFlag = clusterQue.getFunctionFlag().getValue();
		//新的功能标志等于0，说明目标是远程队列，需要对原有的每个目标再作一次判断。
		
		//依次取出原来的集群队列对象里面的各个ClusterQueDestination对象，然后进行判断
		Iterator itrDest = locClusterQue.destinations.values().iterator();
		// Every old destination must pass before anything is replaced, so a failure leaves the
		// stored cluster queue untouched. When the flag is "1" or any other value, nothing is
		// checked, not even the "1" rule that addClusterQueDestination enforces.
		while(itrDest.hasNext()){
			ClusterQueDestination tempDest=(ClusterQueDestination)itrDest.next();
			//取出目标队列名称，并且在对应的sendConn的接口中进行判断在添加这个目标
			//的时候是否可以被正常调用
			if ("0".equals(funFlag)) {
				//远程队列
				String remoteQueName = tempDest.getClusterDestination().getValue();
				
				//判断该队列是否存在
				if (!remoteQueTreeMap.containsKey(remoteQueName)) {
					// The message begins with qcuName, which stays null unless it has been set
					// elsewhere.
					throw new TlqConfException(qcuName
							+ pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")
							+ remoteQueName
							+ pros.getProperty("exception.tlq.conf.qcu.notinrq"));
				}
				
				//sendConn按发送队列名查找，所以先取出这个队列对应的sendQueue
				RemoteQue remoteQue = (RemoteQue)remoteQueTreeMap.get(remoteQueName);
				String sendQueName = remoteQue.getSendQueName().getValue();
				
				//再取出sendConn
				if (!sendConnTreeMap.containsKey(sendQueName)) {
					throw new TlqConfException(qcuName
							+ pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")
							+ remoteQueName
							+ pros.getProperty("exception.tlq.conf.qcu.sqname")
							+ sendQueName
							+ pros.getProperty("exception.tlq.conf.qcu.notinsc"));
				}
				
				SendConn sendConn = (SendConn)sendConnTreeMap.get(sendQueName);

				//然后判断该sendConn的类型，不是通道类型，就没有办法在后面的集群队列中去调用了。
				if (!"0".equals(sendConn.getConnType().getValue())) {
					throw new TlqConfException(qcuName
							+ pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")
							+ remoteQueName
							+ pros.getProperty("exception.tlq.conf.qcu.sqname")
							+ sendQueName
							+ pros.getProperty("exception.tlq.conf.qcu.notnconn"));
				}
			}
		}

		//新的集群队列对象沿用原来的Destinations
		clusterQue.destinations = locClusterQue.destinations;

		// This replaces the stored object under the same name. The name set is left alone because
		// the key does not change.
		clusterQueTreeMap.put(clusterQue.getClusterQueName().getValue(),clusterQue);

		return true;
	}

	/**
	 * <br> 在QCU中增加集群队列目标配置对象（ClusterQueDestination）
	 * *@param ClusterQueDestination:
	 * @return boolean：是否成功
	 */
	public boolean addClusterQueDestination(String clusterQueName,
			ClusterQueDestination clusterQueDestination) throws TlqConfException {
		// A name of only spaces passes this test. It becomes "" after trimming and then fails the
		// lookup below as "can't find".
		if (clusterQueName == null || clusterQueName.length() == 0) {
			throw new TlqConfException(" clusterQueName :argument is empty! ");
		}
		if (clusterQueDestination == null) {
			throw new TlqConfException(" clusterQueDestination :argument is empty! ");
		}
		clusterQueName = clusterQueName.trim();

		ClusterQue clusterQue = (ClusterQue) clusterQueTreeMap.get(clusterQueName);
		if (clusterQue == null) {
			throw new TlqConfException(" clusterQue can't find!");
		}

		// Destinations are keyed by destination queue name, so the same target cannot appear twice
		// in one cluster queue.
		if (clusterQue.destinations.containsKey(clusterQueDestination.getClusterDestination().getValue())) {
			// 队列目标已经存在
			throw new TlqConfException(clusterQueDestination.getClusterDestination().getValue()
					+ " exist!" + "( ClusterQueDestination)");
		}

		//根据目标的功能来判断是远程队列还是本地队列
		String funFlag = clusterQue.getFunctionFlag().getValue();
		//功能标志为0，说明是远程队列
		if ("0".equals(funFlag)) {
			//远程队列
			String remoteQueName = clusterQueDestination.getClusterDestination().getValue();

			//判断该队列是否存在
			if (!remoteQueTreeMap.containsKey(remoteQueName)) {
				throw new TlqConfException(qcuName
						+ pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")
						+ remoteQueName
						+ pros.getProperty("exception.tlq.conf.qcu.notinrq"));
			}
			
			//sendConn按发送队列名查找，所以先取出这个队列对应的sendQueue
			RemoteQue remoteQue = (RemoteQue)remoteQueTreeMap.get(remoteQueName);
			String sendQueName = remoteQue.getSendQueName().getValue();
			
			//再取出sendConn
			if (!sendConnTreeMap.containsKey(sendQueName)) {
				throw new TlqConfException(qcuName
						+ pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")
						+ remoteQueName
						+ pros.getProperty("exception.tlq.conf.qcu.sendque_name")
						+ sendQueName
						+ pros.getProperty("exception.tlq.conf.qcu.notinsc"));
			}
			
			// sendConnTreeMap is keyed by send queue name, not by connection name. A remote
			// destination is valid only if its send queue has an entry here and that entry's
			// connection type is "0".
			SendConn sendConn = (SendConn)sendConnTreeMap.get(sendQueName);

			//然后判断该sendConn的类型，不是通道类型，就没有办法在后面的集群队列中去调用了。
			if (!"0".equals(sendConn.getConnType().getValue())) {
				throw new TlqConfException(qcuName
						+ pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")
						+ remoteQueName
						+ pros.getProperty("exception.tlq.conf.qcu.sendque_name")
						+ sendQueName
						+ pros.getProperty("exception.tlq.conf.qcu.notnconn"));
			}
			
		//功能标志为1，说明是本地队列
		} else if ("1".equals(funFlag)) {
			//本地队列就很简单了，不用进一步进行判断，只是判断是否存在即可。
			
			String remoteQueName = clusterQueDestination.getClusterDestination().getValue();
			//判断该队列是否存在
			if (remoteQueTreeMap.containsKey(remoteQueName) == false
				&& localQueTreeMap.containsKey(remoteQueName) == false) {
			
				// With flag "1", the target may be either a remote queue or a local queue of this
				// QCU.
				throw new TlqConfException(qcuName
						+ pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")
						+ remoteQueName
						+ pros.getProperty("exception.tlq.conf.qcu.notinrqlq"));
			}
		
		//功能标志非0/1，错误
		} else {
			throw new TlqConfException(qcuName
					+ pros.getProperty("exception.tlq.conf.qcu.cqdesttofucf")
					+ funFlag
					+ pros.getProperty("exception.tlq.conf.qcu.unlegal"));
		}
		
		// This is reached only after every check has passed, so a rejected destination leaves the
		// map unchanged.
		clusterQue.destinations.put(clusterQueDestination.getClusterDestination().getValue(),clusterQueDestination);

		return true;
	}
}
