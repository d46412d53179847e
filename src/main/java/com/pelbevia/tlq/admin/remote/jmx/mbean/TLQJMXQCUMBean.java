package com.pelbevia.tlq.admin.remote.jmx.mbean;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.QCU;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;

import java.util.Map;
import java.util.Properties;

/**
 * <p>Title: 中间件远程管理项目</p>
 * <p>Description: 本类给出中间件远程管理于QCU相关的操作接口。</p>
 */
public interface TLQJMXQCUMBean {

	/**
	 * 获得中间件当前系统配置的QCU列表
	 *
	 * @return Map<String,QCU> 包括QCU信息的Map<qcuName,QCU>
	 */
	public Map getQCUList(TLQConnector tlqConnector) throws TLQRemoteException;

	/**
	 * 获取指定名称的QCU的详细信息
	 *
	 * @param qcuName QCU名称。
	 * @return QCU 一个包含指定名称的QCU对象。
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public QCU getQCU(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 更新QCU的配置信息
	 *
	 * @param qcu QCU配置信息
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void setQCU(TLQConnector tlqConnector,QCU qcu) throws TLQParameterException,TLQRemoteException;

	/**
	 * 新增加一个QCU
	 *
	 * @param qcu 要新增加的QCU信息
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void addQCU(TLQConnector tlqConnector,QCU qcu) throws
		TLQParameterException,TLQRemoteException;

	/**
	 * 加载指定的QCU
	 *
	 * @param qcuName QCU名称
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void loadQCU(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 卸载指定的QCU
	 *
	 * @param qcuName QCU名称。
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void unLoadQCU(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 正常删除指定的QCU
	 *
	 * @param qcuName QCU名称。
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void deleteQCUByNormal(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 强制删除指定的QCU
	 *
	 * @param qcuName QCU名称。
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void deleteQCUByAbort(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 启动指定的QCU
	 *
	 * @param qcuName QCU名称。
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void startQCU(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 正常停止指定的QCU
	 *
	 * @param qcuName QCU名称。
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void stopQCUByNormal(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 强制停止指定的QCU
	 *
	 * @param qcuName QCU名称。
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void stopQCUByAbort(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 显示指定QCU的历史消息总量状态信息
	 *
	 * @param qcuName QCU名称
	 * @return 4个属性组成的Properties TOTAL_NUM:本机历史消息总量
	 *         MINUS_ONE_MONTH：M1历史消息量
	 *         MINUS_TWO_MONTH：M2历史消息量
	 *         MINUS_THREE_MONTH：M3历史消息量
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public Properties statQCUHistoryMsgNum(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 查询指定QCU上使用该QCU的应用进程列表
	 *
	 * @param qcuName QCU名称
	 * @return Map<AppProcess中的"COMPONENT_NAME",AppProcess>
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public Map getAppInstanceInQCU(TLQConnector tlqConnector,String qcuName,TlqPage page) throws
		TLQParameterException,TLQRemoteException;

	/**
	 * 查询指定QCU上关联着的TLQ进程列表
	 *
	 * @param qcuName QCU名称
	 * @return Map<TLQProcess中的"PROCESS_KEY",TLQProcess>
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public Map getTLQProcessInQCU(TLQConnector tlqConnector,String qcuName,TlqPage page) throws TLQParameterException,TLQRemoteException;

	/**
	 * 获取指定QCU上的分组事务对象
	 *
	 * @param qcuName QCU名称
	 * @return 事务对象组成的Map<"TRANSACTION_KEY",Transaction>
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public Map getTransactionInQCU(TLQConnector tlqConnector,String qcuName,TlqPage page) throws
		TLQParameterException,TLQRemoteException;

	/**
	 * 获取QCU的监管附加信息
	 *
	 * @param qcuName QCU名称
	 * @return 获取的qcu的监管附加信息，Properties中的属性如下：
	 *<br>	 1、STATUS 类型：String 值：QCU状态
	 *<br>	 2、INIT_SERVICE_POS 类型：String 值：中间件共享文件master子目录
	 *<br>	 3、CONF_SERVICE_POS 类型：String 值：中间件共享文件slave子目录
	 *<br>	 4、LOG_SERVER 类型：String 值：实际操作日志目录名称
	 *<br>	 5、REDO_SERVER 类型：String 值：控制文件目录名称
	 *<br>	 6、ERROR_LOG_SERVER 类型：String 值：错误日志目录名称
	 *<br>	 7、MSG_SERVER 类型：String 值：消息DB文件目录名称
	 *<br>	 8、TXRD_POS 类型：String 值：事务待办文件目录名称
	 *<br>	 9、DETAIL_REQ_FILE 类型：String 值：操作明细缓存文件名称
	 *<br>	 10、CED_QUEUE_NUM 类型：String 值：现有QUEUE的个数
	 *<br>	 11、CED_GROUP_NUM 类型：String 值：现有GROUP的个数
	 *<br>	 12、CED_APP_NUM 类型：String 值：现有APP的个数
	 *<br>	 13、MAX_QUEUE_NUM 类型：String 值：最大QUEUE数量
	 *<br>	 14、MAX_GROUP_NUM 类型：String 值：最大Group数量
	 *<br>	 15、MAX_APP_NUM 类型：String 值：最大APP数量
	 *<br>	 16、CURRENT_SEQ 类型：String 值：当前日志使用编号
	 *<br>	 17、ASK_MSG_NUM 类型：String 值：等待处理消息数
	 *<br>	 18、QCU_START_DATE 类型：String 值：QCU启动的系统日期
	 *<br>	 19、QCU_START_TIME 类型：String 值：QCU启动的系统时间
	 *<br>	 20、COUNTER 类型：String 值：QCU当前启动次数
	 *<br>	 21、VIR_MEM_SIZE 类型：LONG 值：QCU虚拟内存使用量
	 *<br>	 22、SIM_MEM_SIZE 类型：LONG 值：QCU物理内存使用量
	 *<br>	 23、LOG_PATH_SIZE 类型：LONG 值：当前LOG路径磁盘占用量
	 *<br>	 24、LOG_REDO_SIZE 类型：LONG 值：当前REDO路径磁盘占用量
	 *<br>	 25、LOG_MSG_SIZE 类型：LONG 值：当前MSG路径磁盘占用量
	 *<br>	 26、LOG_CATE_SIZE 类型：LONG 值：当前CATALOG路径磁盘占用量
	 *<br>	 27、LOG_ERROR_SIZE 类型：String 值：最大缓存日志数量(能否获取)
	 *<br>	 28、LOGFILE_MSGNUM 类型：String 值：单实际日志文件记录数量(能否获取)
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */

	public Properties getQCUSpvInfo(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 恢复QCU的配置文件
	 *
	 * @param qcuName QCU名称
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public void restoreQCUConfFile(TLQConnector tlqConnector,String qcuName) throws
		TLQParameterException,TLQRemoteException;

	/**
	 * 判断指定QCU上是否存在该队列
	 *
	 * @param qcuName QCU名称
	 * @param QueName 队列名称
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public boolean isExistQue(TLQConnector tlqConnector,String qcuName,String QueName) throws
		TLQParameterException,TLQRemoteException;

	/**
	 * 判断指定QCU是否存在
	 *
	 * @param qcuName QCU名称
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public boolean isExistQcu(TLQConnector tlqConnector,String qcuName) throws
		TLQParameterException,TLQRemoteException;

	/**
	 * 获取QCU上指定队列消息数
	 *
	 * @param qcuName QCU名称
	 * @param QueName 队列名称
	 * @param conditions
	 *            增加查询条件，各个键名对应如下，默认不写全年 Properties arg2 = new Properties();
	 *            arg2.put("YEAR",2008-2020); arg2.put("MONTH","0-11");
	 *            arg2.put("DAY","1-31"); arg2.put("HOUR","0-24");
	 *            arg2.put("MINUTE","0-60"); arg2.put("SECOND","0-60")
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public int getQueMsgNum(TLQConnector tlqConnector,String qcuName,String QueName,Map conditions) throws
		TLQParameterException,TLQRemoteException;

	/**
	 * 获取QCU状态
	 *
	 * @param qcuName QCU名称
	 * @return ACTIVE: 启动 RECOVERY: 恢复重启中 SWITCH: 切换运行中 INACTIVE: 停止
	 *         UNKNOWN:未知
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public String queryQCUState(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 获取指定QCU上关联着的TLQ进程列表（用在全局事务中）
	 *
	 * @param qcuName QCU名称
	 * @return Map<TLQProcess中的"PROCESS_NAME",TLQProcess>
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public Map getTLQProcessList2InQCU(TLQConnector tlqConnector,String qcuName) throws TLQParameterException,TLQRemoteException;

	/**
	 * 查询指定模板下可关联的topic，提供了topic发布选择分区号
	 *
	 * @param topicName 模版名称
	 * @param type
	 *            0：发布 1：订阅
	 * @return Map<Topic中的"TOPIC_NAME",Topic>【名字 参考 TOPIC】 没有则len= 0
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public Map getTopicBrokerList(TLQConnector tlqConnector,String topicName,Integer type) throws TLQParameterException,TLQRemoteException;

	/**
	 * 获取指定QCU下所有的DeadQue
	 *
	 * @param qcuName QCU名称.
	 * @return Map<deadQueName, deadQueName>。没有则len=0。。deadQueName由tab键分隔
	 */
	public Map getDeadQue(TLQConnector tlqConnector,String qcuName) throws TLQRemoteException,
		com.pelbevia.tlq.admin.remote.api.TLQParameterException;

	/**
	 * 使用当前存在的死信队列
	 *
	 * @param qcuName
	 *            QCU名称
	 * @param deadQueName
	 *            死信队列名称
	 * @throws TLQRemoteException 当执行该方法出错时抛出该异常。
	 */
	public Map useCurrentDeadQueList(TLQConnector tlqConnector,String qcuName,String deadQueName) throws
		TLQParameterException,TLQRemoteException;
}
