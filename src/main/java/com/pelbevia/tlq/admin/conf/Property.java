/*
 * Defines, as static string tables, the section headers, record headers, per-key field rows and
 * "#" banner lines for two bracket-section configuration layouts, one titled for the system and
 * one for the QCU, along with linear lookups from a key name to its row index. Each field row
 * holds five strings: the key, a "0"/"1" column, a "Y"/"N" column, a description and a default
 * value. Every lookup reads only the first column. The lookups come in pairs per table: a
 * first-match form and a form that picks the n-th row sharing a key, which matters because some
 * tables repeat a key. The class only reads its tables once they are initialized.
 */
package com.pelbevia.tlq.admin.conf;

/**
 * Has no instance fields, and every member is static, so callers reach the tables and lookups as
 * Property.member.
 */
public class Property {

	/**
	 * Each pair is a bracketed section header followed by the "#" comment line that goes with it.
	 * Rows are addressed by position, so reordering them changes what an index-based caller gets;
	 * index 0 is "[System]".
	 */
	public final static String[][] strSysSecMsg = { { "[System]", "# 系统小节" },
			{ "[SuperviseBroker]", "# 监控代理小节" },
			{ "[QCU]", "# 队列控制单元小节,受license限制" },
			{ "[QueModel]", "# 队列模板小节" }, { "[Program]", "# 程序小节" },
			{ "[JndiBroker]", "# JNDI代理小节" } };
	/**
	 * Record header pairs in the same header-plus-comment shape as strSysSecMsg. They name the
	 * system layout's record kinds rather than its sections.
	 */
	public final static String[][] strSysRcdMsg = {
			{ "[QCURecord]", "# 队列控制记录描述" },
			{ "[QueModelRecord]", "# 队列模板小节记录描述" },
			{ "[ProgramRecord]", "# 程序小节记录描述" } };

	/**
	 * Field rows for every system key, flattened into one array, so a key can recur. "ListenPort"
	 * sits at index 27 after "ReLoadThreadNum" and again at 52 before "IP". The array has 54 rows,
	 * and 54 is also the not-found result of getSysKeyIdx and getSysKeyIdxEx. The fifth column is
	 * the default text and may be empty, as it is for "SecExitLibName".
	 */
	public final static String[][] strSysFldMsg = {	 
			{ "NodeName", "1", "Y", "#本地节点名称,网络中的节点名不能重复，由用户保证其唯一性", "ServerNode" },
			{ "ProgramMaxNum", "0", "Y", "#对[ProgramRecord] 的个数受此限制", "50" },
			{ "InstanceMaxNum", "0", "Y", "#系统中同时存在的应用实例个数限制", "20" },
			{ "QueModelMaxNum", "0", "Y", "#队列模板的最大数", "10" },
			{ "ClusterDestMaxNum", "0", "Y", "#单个集群最大分支数", "10" },
			{ "SendProcMaxNum", "0", "Y", "#发送进程最大个数", "10" },
			{ "RecvProcMaxNum", "0", "Y", "#接收进程最大个数", "5" },
			{ "CliBrkMaxNum", "0", "Y", "#客户端代理的最大个数", "1" },
			{ "JmsBrkMaxNum", "0", "N", "#JMS客户端代理的最大个数", "1" },
			{ "NetGroupMaxNum", "0", "Y", "#同时处于网络接收状态的组消息的最大数，包括来自server和来自client", "100" },
			{ "NetTransMaxNum", "0", "Y", "#同时处于网络接收状态的组消息的最大数，包括来自server和来自client", "100" },
			{ "BlockSize", "0", "N", "#核心处理数据的基本长度单位", "1" },
			{ "LogSize", "0", "Y", "#单个日志文件的最大占用空间，单位为Kbyte，超过限制做备份，-1为没有限制", "10240" },
			{ "LogFileNum", "0", "Y", "#日志循环备份个数，如果>=2为备份个数，否则按日前备份", "5" },
			{ "SecExitLibName", "0", "N", "#不包含路径。此动态库必须在动态库路径范围内能够找到", "" },
			{ "SecExitNetName", "0", "N", "#网络层安全出口函数名", "" },
			{ "SecExitTransportName", "0", "N", "#传输层安全出口函数名", "" },
			{ "SecExitMessageName", "0", "N", "#消息层安全出口函数名", "" },
			{ "SSLCertFileName", "0", "N", "#节点个人证书全路径", "" },
			{ "SSLCAFileName", "0", "N", "#ca证书全路径", "" },
			{ "SSLCertPwd", "0", "N", "#p12的密码(转码保存)", "" },
			{ "NetFluxMaxSize", "0", "N", "#网络流量的最大限制，单位为Kbyte，缺省为-1，即无限制。此项为非必输项", "-1" },
			{ "DebugMode", "0", "N", "#调试日志模式", "0" },
			{ "DebugLevel", "0", "N", "#调试级别，级别为：0-5", "0" },
			{ "Retrycount", "0", "N", "#消息回滚或者发送消息重试的次数，缺省为-1", "-1" },
			{ "Retrytime", "0", "N", "#发送消息重试的时间间隔，缺省为30", "30" },
			{ "ReLoadThreadNum", "0", "N", "#节点启动创建和恢复队列的线程数，缺省为1，最大100", "1" },		
			{ "ListenPort", "1", "Y", "#监控代理监听端口号, 大于1024,不能跟本节点的任何接收、客户代理进程的监听端口重复","10250" },
			{ "Status", "0", "Y", "#监控代理的启动状态,0(Inactive),1(Active)", "1" },
			{ "LocalAddr", "0", "Y", "#本地通信地址,如果有此项，则监控代理进程绑定","" },
			{ "Protocol", "0", "N", "#Ip协议类型 0(默认值):Ipv4; 1:Ipv4和Ipv6","0" },
			{ "QCUName", "1", "Y", "#队列控制单元名称", "" },
			{ "QCUStatus", "1", "Y", "#队列控制单元状态，0禁用，1正常", "1" },
			{ "QueModelName", "1", "Y", "# 队列模板名", "" },
			{ "IsDef", "0", "N", "# 是否是缺省，0：不是缺省  1：缺省", "0" },
			{ "MsgNum", "0", "Y", "# 队列中允许存放的最大消息数", "10" },
			{ "MsgSize", "0", "Y", "# 队列中允许存放的最大消息长度（Bytes）", "1000" },
			{ "QueDataBuff", "0", "Y", "# 存储非持久消息的内存大小", "1000" },
			{ "QueSpaceSize", "0", "N", "# 队列中消息占用空间大小，单位为 K bytes", "0" },
			{ "MsgArrangeMode", "0", "N", "# 本地队列中消息的组织顺序，0：FIFO ，1：优先级(0..9)", "0" },
			{ "DefPriority", "0", "N", "# 缺省优先级(0..9)", "4" },
			{ "DefPersistence", "0", "N", "# 缺省消息属性，缺省消息属性，0为非持久，1为持久", "0" },
			{ "PrgID", "1", "Y", "#程序编号", "100" },
			{ "PrgName", "0", "Y", "#可执行程序名称", "" },
			{ "PrgDesc", "0", "Y", "#程序注释", "" },
			{ "PrgType", "1", "Y", "#程序类型：Normal=N普通类型、Time=T定时类型、Period=P周期类型,Start=S随系统启动而启动","Normal" },
			{ "StartType", "0", "Y", "#程序启动方式,0为前台启动，1为后台启动", "0" },
			{ "PrgPara", "0", "Y", "#启动控制参数", "" },
			{ "PrgRunPara", "0", "Y", "#程序运行控制参数", "" },
			{ "InitNum", "0", "Y", "#启动初始数，类型为start有效", "0" },
			{ "MaxNum", "0", "Y", "#只有程序类型为Normal", "0" },
			{ "JndiBrokerStatus", "0", "Y", "# 状态", "1" },
			{ "ListenPort", "1", "Y", "# 代理监听的端口号", "10025" },
			{ "IP", "0", "Y", "# 绑定IP", "0.0.0.0" }
	};
	/**
	 * Fixed banner lines, each starting with "#", with the title on the second line. They carry no
	 * keys, so no lookup searches them.
	 */
	public final static String[] strSysCmntMsg = {
			"############################################################",
			"#               TongLink/SYSTEM configure file             #",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"#",
			"############################################################",
			"#",
			"#",
			"############################################################",
			"#",
			"#",
			"############################################################",
			"#",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"############################################################" };

	/**
	 * Section header and comment pairs for the QCU layout, in the same two-column form as
	 * strSysSecMsg. "[Basic]" is at index 0 and "[ClientIp]" is last.
	 */
	public final static String[][] strQcuSecMsg = { { "[Basic]", "# 队列控制单元小节" },
			{ "[RemoteQue]", "# 远程队列单元小节" },
			{ "[SendQue]", "# 发送队列单元小节" },
			{ "[LocalQue]", "# 本地队列单元小节" },
			{ "[ClusterQue]", "# 集群队列单元小节" },
			{ "[PubSubBroker]", "# 发布订阅代理小节" },
			{ "[ParentBroker]", "# 上级代理小节" },
			{ "[ChildBroker]", "# 下级代理小节" },
			{ "[Topic]", "# 主题小节" },
			{ "[SendProcess]", "# 发送进程小节" },
			{ "[RcvProcess]", "# 接收进程小节" },
			{ "[ClientBroker]", "# 瘦客户代理小节" },
			{ "[JmsBroker]", "# JMS代理小节" },
		    { "[ClientIp]",  "# 客户端IP管理"} };
	/**
	 * Record header pairs for the QCU layout: twelve entries in the same shape as strSysRcdMsg.
	 */
	public final static String[][] strQcuRcdMsg = {
			{ "[RemoteQueRecord]", "# 远程队列记录描述" },
			{ "[SendQueRecord]", "# 发送队列记录描述" },
			{ "[LocalQueRecord]", "# 本地队列记录描述" },
			{ "[ClusterQueRecord]", "# 集群队列记录描述" },
			{ "[ClusterQueDestination]", "# 集群目的队列记录描述" },
			{ "[ChildBrokerRecord]", "# 下级broker，可以有多个" },
			{ "[TopicRecord]", "# 主题记录描述" },
			{ "[SendProcessRecord]", "# 发送进程记录描述" },
			{ "[SendConnRecord]", "# 发送连接记录描述" },
			{ "[RcvProcessRecord]", "# 接受进程记录描述" },
			{ "[ClientBrokerRecord]", "# 瘦客户代理记录描述" },
			{ "[ConnIdRecord]", "# 瘦客户出口记录描述" }};

	/**
	 * Field rows for the QCU basic keys, searched by getBasicKeyIdx and getBasicKeyIdxEx. All 32
	 * keys are distinct, so getBasicKeyIdxEx with count 1 matches getBasicKeyIdx, and with any
	 * higher count it returns 32.
	 */
	public final static String[][] strBasicMsg = {
			{ "MsgDir", "0", "Y", "#本QCU的消息存放路径", "" },
			{ "LogDir", "0", "Y", "#本QCU的调试日志存放路径", "" },
			{ "SendFilesDir", "0", "Y", "#本QCU的发送文件存放路径，和RecvFilesDir不能相同", "" },
			{ "RecvFilesDir", "0", "Y", "#本QCU的接收文件存放路径，和SendFilesDir不能相同", "" },
			{ "SemPoolMaxNum", "0", "N", "#信号灯池的最大数", "50" },
			{ "QueSendBuff", "0", "Y", "#BQS发送交换区大小，单位kbyte", "100" },
			{ "QueRecvBuff", "0", "Y", "#BQS接收交换区大小，单位kbyte", "100" },
			{ "LocalQueMaxNum", "0", "Y", "#本地队列最大个数", "20" },
			{ "DyLocalQueSpaceSize", "0", "N", "#用于动态创建本地队列中消息可用空间限制，单位为Kbytes", "0" },
			{ "DyLocalQueMsgNum", "0", "Y", "#本地队列动态允许增加消息最大数", "100" },
			{ "DyLocalQueDataBuff", "0", "Y", "#本地队列数据存储区动态修改预留空间，单位kbyte", "1000" },
			{ "SendQueMaxNum", "0", "Y", "#发送队列最大个数", "20" },
			{ "DySendQueMsgNum", "0", "Y", "#发送队列动态允许增加消息最大数", "100" },
			{ "DySendQueSpaceSize", "0", "N", "#用于动态创建发送队列中消息可用空间限制，单位为 Kbytes", "0" },
			{ "DySendQueDataBuff", "0", "Y", "#发送队列数据存储区动态修改预留空间，单位kbyte", "1000" },
			{ "RemoteQueMaxNum", "0", "Y", "#远程队列最大个数", "20" },
			{ "ClusterQueMaxNum", "0", "Y", "#集群队列最大个数", "20" },
			{ "VirtualQueMaxNum", "0", "N", "#虚拟队列最大个数", "20" },
			{ "NetSendQueMaxNum", "0", "Y", "#网络上与该QCU相关的发送队列的最大数", "100" },
			{ "RecvHistoryMsgNum", "0", "Y", "#Max(上述发送队列的最大消息数)", "100" },
			{ "ConnIdMaxNum", "0", "Y", "#CliExitRecord小节的最大有效个数", "100" },
			{ "EventDef", "0", "Y", "#定义事件，可以多个用’|‘格开","" },
			{ "EventMsgFlag", "0", "Y", "#消息生命周期超时后，消息内容是否保留（包括被发送的文件）0：不保留，1：保留", "0" },
			{ "DeadFlag", "0", "N", "#死信产生开关 (0：不产生，默认 1：产生)","0" },
			{ "DeadExpire", "0", "N", "#死信消息生命周期，单位秒","86400" },
			{ "DupFileRenameFlag", "0", "N", "#消息收过程中文件重名的处理策略，0: ,1:如果文件重名，对文件进行改名", "0" },
			{ "SecExitLibName", "0", "Y", "#出口动态库名字缺省出口动态库名字。带后缀（.dll或.so等）","" },
			{ "SecExitNetName", "0", "Y", "#网络层安全出口的函数名", "" },
			{ "SecExitTransportName", "0", "Y", "#传输层出口的函数名", "" },
			{ "SecExitMessageName", "0", "Y", "#消息层安全出口函数名", "" },
			{ "UserSecurityFlag", "0", "Y", "#是否使用用户安全模式,1：是0：否（def）", "0" },
			{ "ClientConnControlFlag", "0", "N", "#客户端连接控制标识( 0-不控制 1-控制 )", "0" }};

	/**
	 * Remote-queue record rows with five distinct keys. getRemoteQueKeyIdx("DestQueName") yields
	 * 2, and an unknown key yields 5.
	 */
	public final static String[][] strRemoteQueMsg = {
			{ "RemoteQueName", "1", "Y", "# 远程队列名", "" },
			{ "SendQueName", "1", "Y", "# 对应发送队列名", "" },
			{ "DestQueName", "1", "Y", "# 目的队列名", "" },
			{ "DefPriority", "0", "Y", "# 缺省优先级，缺省优先级（0..9）", "4" },
			{ "DefPersistence", "0", "Y", "# 缺省消息属性，缺省消息属性，0为非持久，1为持久", "0" } };

	/**
	 * Send-queue record rows, 12 in all. "DeadFlag" is at 10 here but at 23 in strBasicMsg and 13
	 * in strLocalQueMsg, so an index means something only for the table it came from.
	 */
	public final static String[][] strSendQueMsg = {
			{ "SendQueName", "1", "Y", "# 发送队列名称", "" },
			{ "MsgNum", "0", "Y", "# 队列存放最大消息数，动态修改时受队列控制单元DySendQMsgNum的限制", "100" },
			{ "MsgSize", "0", "Y", "# 单个消息最大长度，单位byte", "1000" },
			{ "QueSpaceSize", "0", "N", "# 队列中消息可用空间限制，单位为 Kbytes", "0" },
			{ "SendQDataBuff", "0", "Y", "# 发送队列数据存储区记录数，动态修改时受队列控制单元DySendQDataBuff的限制", "100" },
			{ "DefPriority", "0", "Y", "# 缺省优先级（0－9）", "4" },
			{ "DefPersistence", "0", "Y", "# 缺省消息属性，0为非持久，1为持久", "0" },
			{ "DestQCUName", "1", "Y", "# 目的队列控制单元名", "" },
			{ "DefDestQueName", "0", "Y", "# 缺省目的队列名，用户可以直接将消息发送至发送队列", "" },
			{ "SendConcurrentNum", "0", "Y", "# 消息并发传输线程数", "1" } ,
			{ "DeadFlag", "0", "N", "#死信产生开关 (0：不产生，默认 1：产生)","0" } ,
			{ "DeadQueName", "0", "N", "#对应死信队列名","" } };

	/**
	 * Local-queue record rows, 15 in all. Defaults such as "N" for TrigType and "-1" for
	 * TrigProgId are stored as text like every other default, so numeric use needs parsing.
	 */
	public final static String[][] strLocalQueMsg = {
			{ "LocalQueName", "1", "Y", "# 本地队列名", "" },
			{ "MsgNum", "0", "Y", "# 队列存放最大消息数", "100" },
			{ "MsgSize", "0", "Y", "# 单个消息最大长度，单位byte", "1000" },
			{ "QueSpaceSize", "0", "N", "# 队列中消息可用空间限制，单位为 Kbytes", "0" },
			{ "LocalQueDataBuff", "0", "Y", "# 本地队列数据存储区记录数", "100" },
			{ "MsgArrangeMode", "0", "Y", "# 消息组织模式，0为先进先出，1为优先级", "0" },
			{ "UsageType", "0", "Y", "# 队列的使用类型，0：普通本地队列，1：发布订阅队列", "0" },
			{ "DefPriority", "0", "Y", "# 缺省优先级（0..9）", "4" },
			{ "DefPersistence", "0", "Y", "# 缺省消息属性，缺省消息属性，0为非持久，1为持久", "0" },
			{ "TrigType", "0", "Y",	"# 消息触发类型（OnFirst=F初始消息触发，OnEvery=E每个消息触发，OnAmount=A按固定个数触发，None=N不触发，OnDirect=D）", "N" },
			{ "TrigProgId", "0", "Y", "# 触发程序编号，启动的应用程序编号，必须是tlsys配置中的[program]小节定义的trig程序", "-1" },
			{ "TrigAmount", "0", "Y", "# 触发消息的个数(只适用于OnAmount)", "5" },
			{ "TrigPara", "0", "Y", "# 触发程序参数", "" },
			{ "DeadFlag", "0", "N", "#死信产生开关 (0：不产生，默认 1：产生)","0" } ,
			{ "DeadQueName", "0", "N", "#对应死信队列名","" } };

	/**
	 * Cluster-queue record rows, 6 in all. getClusterQueKeyIdx("Weight") returns 4.
	 */
	public final static String[][] strClusterQueMsg = {
			{ "ClusterQueName", "1", "Y", "# 集群队列名", "" },
			{ "FunctionFlag", "1", "Y", "# 0表示备份，必须为远程队列；1表示均衡负载，必须为远程队列或本地队列,2表示按数据量动态均衡，3表示按路由", "0" },
			{ "ClusterDestination", "1", "Y", "# 对应目的队列，只能是远程队列或本地队列","" },
			{ "Status", "0", "Y", "# 集群目的队列状态,0(Inactive),1(Active)", "1" },
			{ "Weight", "0", "Y", "# 负载因子，在FunctionFlag=0时，此项无意义", "1" },
			{ "RouteName", "0", "Y", "#路由标识","" }};

	/**
	 * Publish-subscribe broker rows, 4 in all, read through getPubSubKeyIdx and getPubSubIdxEx.
	 */
	public final static String[][] strPubSubMsg = {
			{ "BrokerName", "1", "Y", "# 本Broker的名字，为了标识网络中不同的Broker", "" },
			{ "PSBrokerStatus", "0", "Y", "# 是否要启动，0：不启动1：启动", "1" },
			{ "ChildBrokerMaxNum", "0", "Y", "# 下级Broker的最大数目", "10" },
			{ "TopicMaxNum", "0", "Y", "# Topic配置小节中的最大记录数", "10" } };

	/**
	 * Two rows with the same keys, in the same order, as strChildBrokerMsg; only the description
	 * text differs. So "BrokerName" is 0 and "RemoteQueName" is 1 in both tables.
	 */
	public final static String[][] strParentBrokerMsg = {
			{ "BrokerName", "1", "Y", "# 上级Broker的名字，为了标识网络中不同的Broker", "" },
			{ "RemoteQueName", "1", "Y", "# 跟上级Broker进行通讯的远程队列", "" } };

	/**
	 * Child broker rows, read through getChildBrokerKeyIdx and getChildBrokerIdxEx, which return 2
	 * for a missing key.
	 */
	public final static String[][] strChildBrokerMsg = {
			{ "BrokerName", "1", "Y", "# 下级Broker的名字，为了标识网络中不同的Broker", "" },
			{ "RemoteQueName", "1", "Y", "# 跟下级Broker进行通讯的远程队列", "" } };

	/**
	 * Topic record rows, 3 in all, so the not-found result of getTopicKeyIdx is 3.
	 */
	public final static String[][] strTopicMsg = {
			{ "TopicName", "1", "Y", "# 具体的主题名", "" },
			{ "TopicType", "0", "Y", "# 主题类型，0：Event类型 1：State类型", "0" },
			{ "TopicStyle", "0", "Y", "# 主题的使用模式，0：用于发布 1：用于订阅请求的广播限制 2：既用于发布，又用于订阅请求的广播限制", "0" } };

	/**
	 * Send-process rows, 24 in all, running from "SendProcID" at 0 through the connection keys
	 * ("ConnName" at 2) to "SSLCipher" at 23. The keys are distinct, so getSendProcessIdxEx with
	 * count 2 always returns 24.
	 */
	public final static String[][] strSendProcessMsg = {
			{ "SendProcID", "1", "Y", "# 发送进程唯一标识", "1" },
			{ "SendProcStatus", "0", "Y", "# 发送进程状态，0禁用，1正常", "1" },
			{ "ConnName", "1", "Y", "# 连接名称", "" },
			{ "SendQueName", "1", "Y", "# 连接对应的发送队列名称", "" },
			{ "ConnStatus", "0", "Y", "# 发送连接状态，0禁用，1正常", "1" },
			{ "HostName", "1", "Y", "# 被连接节点的/IP地址", "" },
			{ "ConnPort", "1", "Y", "# 被连接节点的端口号", "10000" },
			{ "ConnType", "0", "Y", "# 连接类型，0为常连接，1为按需连接", "1" },
			{ "LineType", "0", "Y", "# 线路类型ASYN=0，LINE10M=1，LINE100M=2，LINE1000M=3,CUSTOM=4", "LINE10M" },
			{ "DiscInterval", "0", "Y", "# 线路维持时间，－1表示无限长", "60" },
			{ "BeatInterval", "0", "Y", "# 线路检测时间(只适用于常连接)", "20" },
			{ "ConnTime", "0", "Y", "# 建连接的等待时间", "30" },
			{ "RetryWaitTime", "0", "Y", "# 重建连接的等待时间(只适用于常连接)", "30" },
			{ "NeedBlockReply", "0", "Y", "# 每发送一个Block是否需要应答，0不需要，1需要", "0" },
			{ "ReplyTmout", "0", "Y", "# 网络数据包应答超时时间，单位秒", "20" },
			{ "SendBlockSize", "0", "Y", "# 单个数据块大小，单位kbytes", "4" },
			{ "SendBuff", "0", "Y", "# 连接发送缓冲区大小，单位byte，具体值参加操作系统", "32768" },
			{ "SecExitFlag", "0", "Y", "# 出口标志PreConn，Transport，Net，ByRecv", "" },
			{ "SecExitNetData", "0", "Y", "# 网络层出口用户数据，最大长度为48bytes", "" },
			{ "SecExitTransportData", "0", "Y", "# 传输层出口用户数据，最大长度为48bytes", "" },
			{ "SSLFlag", "0", "Y", "# 是否使用SSL安全传输", "0" },
			{ "SSLProtocolVersion", "0", "Y", "# SSL协议版本 0 ：SSL v3；  1：TLS v1", "0" },
			{ "SSLSessionTimeout", "0", "Y", " #超时时间，单位分钟", "-1" },
			{ "SSLCipher", "0", "Y", "# 协商算法（加密算法和mac算法具体的算法列表可以参见openssl的文档说明)", "NULL-MD5" } };

	/**
	 * Receive-process rows, 13 in all. "ListenPort" is at 2 here, at 2 in strClientBrokerMsg and
	 * strJmsBrokerMsg, and at 27 in strSysFldMsg.
	 */
	public final static String[][] strRcvProcessMsg = {
			{ "RcvProcID", "1", "Y", "# 接收进程编号", "1" },
			{ "RcvProcStatus", "0", "Y", "# 接收进程状态，0禁用，1正常", "1" },
			{ "ListenPort", "1", "Y", "# 监听端口", "10000" },
			{ "LocalAddr", "0", "Y", "# 本地通信地址（IP或NodeName），如果有此项，则接收进程绑定", "" },
			{ "SecExitFlag", "0", "Y", "# 出口标志Transport，Net，ByRecv", "" },
			{ "SecExitNetData", "0", "Y", "# 网络层出口用户数据", "" },
			{ "SecExitTransportData", "0", "Y", "# 传输层出口用户数据", "" },
			{ "SSLFlag", "0", "Y", "# 是否使用SSL安全传输", "0" },
			{ "SSLProtocolVersion", "0", "Y", "# SSL协议版本 0 ：SSL v3；  1：TLS v1", "0" },
			{ "SSLNegoFlag", "0", "Y", "# 单双向认证标志 0：单向，1：双向", "0" },
			{ "SSLSessionTimeout", "0", "Y", " #超时时间，单位分钟", "-1" },
			{ "SSLCipher", "0", "Y", "# 协商算法（加密算法和mac算法具体的算法列表可以参见openssl的文档说明)", "NULL-MD5" },
			{ "Protocol", "0", "N", "#Ip协议类型 0(默认值):Ipv4; 1:Ipv4和Ipv6","0" } };

	/**
	 * Client-broker rows, 11 in all. "ConnId" at 6 begins the keys that follow the listener keys
	 * ("ListenPort", "LocalAddr", "Protocol").
	 */
	public final static String[][] strClientBrokerMsg = {
			{ "CliBrokerID", "1", "Y", "# 代理进程编号", "1" },
			{ "CliBrokerStatus", "1", "Y", "# 启动节点时代理的启动状态,0:不启动,1:启动", "1" },
			{ "ListenPort", "0", "Y", "# 代理监听的端口号", "10240" },
			{ "HisRecMaxNum", "0", "Y", "# 历史文件中历史记录的最大数（支持断点续传）", "100" },
			{ "LocalAddr", "0","Y","#本地通信地址,如果有此项，则瘦客户代理进程绑定", "" },		
			{ "Protocol", "0", "N", "#Ip协议类型 0(默认值):Ipv4; 1:Ipv4和Ipv6","0" },
			{ "ConnId", "1", "Y", "# 瘦客户连接标识", "" },
			{ "SecExitFlag", "0", "Y", "# 安全出口标志Transport，Net，ByBroker", "" },
			{ "SecExitNetData", "0", "Y", "# 网络层发送出口用户数据", "" },
			{ "SecExitSendData", "0", "Y", "# 传输层出口用户数据", "" },
			{ "SecExitRecvData", "0", "Y", "# 传输层出口用户数据", "" } };

	/**
	 * JMS broker rows, 9 in all. The numeric-looking defaults, such as "1" for ConnAssignPolicy
	 * and "20" for MaxThreads, are text like every default.
	 */
	public final static String[][] strJmsBrokerMsg = {
			{ "JmsBrokerID", "1", "Y", "# 代理进程编号", "1" },
			{ "JmsBrokerStatus", "0", "Y", "# 状态", "1" },
			{ "ListenPort", "1", "Y", "# 代理监听的端口号", "10024" },
			{ "IP", "0", "Y", "# 绑定的IP", "0.0.0.0" },
			{ "ConnAssignPolicy", "0", "Y", "# 连接分派策略，1-负载优先，找到最空闲的线程处理该连接 2-顺序优先，发派到第一个可以处理该连接的线程 101-测试用，前100个使用1，再来100个使用2，再使用1，以此类推", "1" },
			{ "BeatInterval", "0", "Y", "# 心跳间隔", "60" },
			{ "Protocol", "0", "Y", "# 协议 1-私有协议 2-http", "1" },
			{ "MaxThreads", "0", "Y", "# 最大线程数", "20" },
			{ "MaxConnsPerThread", "0", "Y", "# 每线程处理的最大连接数", "50" } };

	/**
	 * Client IP rows, 5 in all, read through getClientIpManagementKeyIdx and
	 * getClientIpManagementIdxEx. The "-1" defaults are kept as text.
	 */
	public final static String[][] strClientIpMsg = {
			{ "ClientIP", "1", "Y", "#受控的客户端IP(固定IP, 或带通配符的IP)",""},
			{ "ClientDesc", "0", "Y", "#受控的客户端IP描述",""},
			{ "ClientConnMaxNum", "1", "Y", "#普通客户端最大连接数( -1: 不限制 )","-1"},
			{ "JmsClientConnMaxNum", "1", "Y", "#远端JMS客户端最大连接数( -1: 不限制 )","-1"},
			{ "ClientConnRecordStatus", "1", "Y", "#本记录启动标识, 0:不启动,1:启动","0"}
		};
	
	/**
	 * Banner lines for the QCU layout in the same form as strSysCmntMsg, with the QCU title on the
	 * second line.
	 */
	public final static String[] strQcuCmntMsg = {
			"############################################################",
			"#               TongLink/QCU configure file                #",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#",
			"############################################################",
			"#", "#",
			"#",
			"############################################################" };
	
	// The lookups below return the table length when the key is not found.
	public static int getSysKeyIdx(String key){
		// Declared outside the loop so that, when no row matches, the value left after the loop,
		// the table length (54 here), can be returned.
		int i=0;
		for(i=0;i<Property.strSysFldMsg.length;i++){
			// equals is called on the stored key, so a null key gives false for every row rather
			// than an exception, and the length comes back. The match is exact and case-sensitive:
			// "listenport" does not find "ListenPort".
			if (Property.strSysFldMsg[i][0].equals(key))
				return i;
		}
		// Callers must check the result against strSysFldMsg.length before indexing, since
		// indexing with 54 throws ArrayIndexOutOfBoundsException.
		return i;
	}
	// Index of the count-th (1-based) entry with the given key.
	public static int getSysKeyIdxEx(String key,int count){
		// Counts the matches seen so far. It is incremented before the comparison, so count must
		// be 1 or more; a count of 0 or below never matches and falls through to the length.
		int num=0;
		int i=0;
		// For "ListenPort" with count 2, row 27 makes num 1, then row 52 makes num 2 and returns
		// 52. With count 3 the loop runs out and returns 54.
		for(i=0;i<Property.strSysFldMsg.length;i++){
			if (Property.strSysFldMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			}	
		}
		// Same not-found value as getSysKeyIdx, whether the key is absent or present fewer than
		// count times.
		return i;
	}
	/**
	 * First-match scan over strBasicMsg: getBasicKeyIdx("MsgDir") returns 0, and an unknown key
	 * returns 32.
	 */
	public static int getBasicKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strBasicMsg.length;i++){
			if (Property.strBasicMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * Count-based scan over strBasicMsg, with the same counting rule and not-found result as
	 * getSysKeyIdxEx.
	 */
	public static int getBasicKeyIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strBasicMsg.length;i++){
			if (Property.strBasicMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			}
		}
		return i;
	}
	/**
	 * First-match scan of strRemoteQueMsg, returning 0 to 4 on a hit and 5 on a miss.
	 */
	public static int getRemoteQueKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strRemoteQueMsg.length;i++){
			if (Property.strRemoteQueMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strRemoteQueMsg. No key repeats there, so only count 1 can hit.
	 */
	public static int getRemoteQueIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strRemoteQueMsg.length;i++){
			if (Property.strRemoteQueMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strSendQueMsg: "SendQueName" gives 0, and a missing key gives 12.
	 */
	public static int getSendQueKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strSendQueMsg.length;i++){
			if (Property.strSendQueMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strSendQueMsg, counting the same way as getSysKeyIdxEx.
	 */
	public static int getSendQueIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strSendQueMsg.length;i++){
			if (Property.strSendQueMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strLocalQueMsg: "TrigType" gives 9, and a missing key gives 15.
	 */
	public static int getLocalQueKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strLocalQueMsg.length;i++){
			if (Property.strLocalQueMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strLocalQueMsg. Returns 15 when fewer than count rows carry the key.
	 */
	public static int getLocalQueIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strLocalQueMsg.length;i++){
			if (Property.strLocalQueMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strClusterQueMsg, returning 0 to 5 on a hit and 6 on a miss.
	 */
	public static int getClusterQueKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strClusterQueMsg.length;i++){
			if (Property.strClusterQueMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strClusterQueMsg, using the same one-based count.
	 */
	public static int getClusterQueIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strClusterQueMsg.length;i++){
			if (Property.strClusterQueMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strPubSubMsg: "TopicMaxNum" gives 3, and a missing key gives 4.
	 */
	public static int getPubSubKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strPubSubMsg.length;i++){
			if (Property.strPubSubMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strPubSubMsg. With distinct keys, any count above 1 returns 4.
	 */
	public static int getPubSubIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strPubSubMsg.length;i++){
			if (Property.strPubSubMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strParentBrokerMsg. Only 0, 1 or the not-found 2 can come back.
	 */
	public static int getParentBrokerKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strParentBrokerMsg.length;i++){
			if (Property.strParentBrokerMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strParentBrokerMsg, returning 2 when the count is not reached.
	 */
	public static int getParentBrokerIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strParentBrokerMsg.length;i++){
			if (Property.strParentBrokerMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strChildBrokerMsg, with the same 0, 1 or 2 results as the parent table.
	 */
	public static int getChildBrokerKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strChildBrokerMsg.length;i++){
			if (Property.strChildBrokerMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strChildBrokerMsg, returning 2 when the count is not reached.
	 */
	public static int getChildBrokerIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strChildBrokerMsg.length;i++){
			if (Property.strChildBrokerMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strTopicMsg: "TopicStyle" gives 2, and a miss gives 3.
	 */
	public static int getTopicKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strTopicMsg.length;i++){
			if (Property.strTopicMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strTopicMsg, returning 3 when the count is not reached.
	 */
	public static int getTopicIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strTopicMsg.length;i++){
			if (Property.strTopicMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strSendProcessMsg: "HostName" gives 5, and a missing key gives 24.
	 */
	public static int getSendProcessKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strSendProcessMsg.length;i++){
			if (Property.strSendProcessMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strSendProcessMsg, returning 24 when the count is not reached.
	 */
	public static int getSendProcessIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strSendProcessMsg.length;i++){
			if (Property.strSendProcessMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strRcvProcessMsg: "ListenPort" gives 2, and a missing key gives 13.
	 */
	public static int getRcvProcessKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strRcvProcessMsg.length;i++){
			if (Property.strRcvProcessMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strRcvProcessMsg, returning 13 when the count is not reached.
	 */
	public static int getRcvProcessIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strRcvProcessMsg.length;i++){
			if (Property.strRcvProcessMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strClientBrokerMsg: "ConnId" gives 6, and a missing key gives 11.
	 */
	public static int getClientBrokerKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strClientBrokerMsg.length;i++){
			if (Property.strClientBrokerMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strClientBrokerMsg, returning 11 when the count is not reached.
	 */
	public static int getClientBrokerIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strClientBrokerMsg.length;i++){
			if (Property.strClientBrokerMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strJmsBrokerMsg: "MaxThreads" gives 7, and a missing key gives 9.
	 */
	public static int getJmsBrokerKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strJmsBrokerMsg.length;i++){
			if (Property.strJmsBrokerMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strJmsBrokerMsg, returning 9 when the count is not reached.
	 */
	public static int getJmsBrokerIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strJmsBrokerMsg.length;i++){
			if (Property.strJmsBrokerMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}
	/**
	 * First-match scan of strClientIpMsg: "ClientConnRecordStatus" gives 4, and a missing key
	 * gives 5.
	 */
	public static int getClientIpManagementKeyIdx(String key){
		int i=0;
		for(i=0;i<Property.strClientIpMsg.length;i++){
			if (Property.strClientIpMsg[i][0].equals(key))
				return i;
		}
		return i;
	}
	/**
	 * n-th match in strClientIpMsg, returning 5 when the count is not reached.
	 */
	public static int getClientIpManagementIdxEx(String key,int count){
		int num=0;
		int i=0;
		for(i=0;i<Property.strClientIpMsg.length;i++){
			if (Property.strClientIpMsg[i][0].equals(key)){
				num++;
				if (num==count)
					return i;
			} 	
		}
		return i;
	}

	/**
	 * Virtual-queue record rows in the same five-column form. "MsgNum" at 1 and "LocalQueName" at
	 * 2 share names with keys in strLocalQueMsg but have their own positions here.
	 */
	public final static String[][] strVirtualQueMsg = {
		{ "VirtualQueName", "1", "Y", "#虚拟队列名", "" },
		{ "MsgNum", "0", "Y", "#队列存放最大消息数", "100" },
		{ "LocalQueName", "1", "Y", "#对应本地队列名", "" },
		{ "DefPriority", "0", "N", "#缺省优先级", "4" },
		{ "DefPersistence", "0", "N", "#缺省消息属性，0为非持久，1为持久", "0" } };
}
