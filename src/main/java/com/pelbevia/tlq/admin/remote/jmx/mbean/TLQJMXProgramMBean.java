package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;

/**
 * user管理操作
 * 
 *
 */
public interface TLQJMXProgramMBean {
	/**
	 * 获取所有user管理员列表
	 * 
	 * @param connector 连接信息
	 * @return
	 * @throws TLQRemoteException, TLQParameterException
	 */
	public Map getProgramList(TLQConnector connector)
			throws TLQRemoteException, TLQParameterException;
	
	/**
	 * This takes the same argument as getProgramList(TLQConnector) but has a different name, so it
	 * is not an overload of it. Callers pick one by name, not by argument type. Both return a raw
	 * Map, and nothing here says how the two maps differ. Treat them as separate calls and do not
	 * swap one for the other. The node-scoped listing is the getProgramList overload that also
	 * takes nodeIp.
	 */
	public Map getProgramList2(TLQConnector connector) throws TLQParameterException, TLQRemoteException;
	/**
	 * 获取所属节点中的管理员列表
	 * @param connector 连接信息
	 * @param nodeIp
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Map getProgramList(TLQConnector connector, String nodeIp)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 获取指定名称的管理员
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public Program getProgram(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 更新管理员信息
	 * 
	 * @param connector 连接信息
	 * @param user
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void setProgram(TLQConnector connector, Program user)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 新增管理员
	 * 
	 * @param connector 连接信息
	 * @param user
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void addProgram(TLQConnector connector, Program user)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 删除管理员
	 * 
	 * @param connector 连接信息
	 * @param name 名称
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void deleteProgram(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 加载program
	 * 
	 * @param connector 连接信息
	 * @param name
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void loadProgram(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 卸载program
	 * 
	 * @param connector 连接信息
	 * @param name
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public void unLoadProgram(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
	/**
	 * 判断指定名称的管理员是否存在
	 * 
	 * @param connector 连接信息
	 * @param name  名称
	 * @return
	 * @throws TLQParameterException, TLQRemoteException
	 */
	public boolean isExistProgram(TLQConnector connector, String name)
			throws TLQParameterException, TLQRemoteException;
}
