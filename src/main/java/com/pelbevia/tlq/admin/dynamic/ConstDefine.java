/*
 * Holds the constants the admin layer shares: single-character status and operation codes, String
 * node-type codes, English/Chinese label pairs, protocol header lengths and the separators used on
 * the Java/C link. Everything except logDebug is static final. The int, char and String values are
 * constant variables in the Java sense, copied into each using class when it is compiled, so a
 * changed value takes effect only once those classes are rebuilt. Character codes are reused
 * across families ('0' to '9', 'A', 'F' and others), so a code means something only together with
 * the field it was read from.
 */
package com.pelbevia.tlq.admin.dynamic;

/**
 * All constant.
 */
public class ConstDefine {

    // 通讯 数据类型
    public static final int DATA_TYPE_STRING = 1;
    public static final int DATA_TYPE_BYTEARY = 2;

    public static final int TLQ_MSGIDLEN = 32;


    //批量查询类型
    //按键值KEY查询
    public static final String GETLIST_TYPE_NAME = "listType";
    public static final String GETLIST_TYPE_VALUE_2 = "2";
    //查询详细属性
    public static final String GET_TYPE_DETAIL = "detail";
    //查询list
    public static final String GETLIST_CONDITION_NAME = "listConditions";

    /**
     * The String holds the spelling of the constant name, not the char 'L' kept in OPER_lIST. The
     * two have different types and never compare equal, so one cannot stand in for the other.
     */
    public static final String GET_OPER_lIST = "OPER_lIST";

    // 队列状态

    public static final char STAS_SYS_NO = '0';         // 系统不存在（在内存表中）
    public static final char STAS_QCU_NO = '1';         // QCU不存在（在内存表中）
    public static final char STAS_KPRG_OK = '2';          // 程序状态正常   ，可以关闭
    public static final char STAS_KPRG_START = '3';        // 程序启动
    /**
     * Queue states restart at '0' and share characters with the program states: QUE_RELOAD equals
     * STAS_KPRG_WORK ('4') and STAS_QUE_MOVINGOUT equals STAS_KPRG_STOP ('5'). A single switch
     * over both families would therefore have duplicate case labels and not compile.
     */
    public static final char QUE_NORMAL = '0';
    public static final char QUE_DELETE = '1';
    public static final char QUE_CHANGE = '2';//显示已修改
    public static final char QUE_PSRELOAD = '3';
    public static final char QUE_RELOAD = '4';
    public static final char STAS_QUE_MOVINGOUT = '5';  //队列停止移出(或删除)
    public static final char STAS_QUE_MOVINGIN = '6';   //队列停止移进(移进状态下配置不能修改,但可以装饰)
    /**
     * Program states resume here after the queue codes. Taken together they run from STAS_KPRG_OK
     * '2' through STAS_KPRG_DELABORT '8', plus the letters 'O' and 'N' below.
     */
    public static final char STAS_KPRG_WORK = '4';        //程序工作
    public static final char STAS_KPRG_STOP = '5';        // 程序终止         ，同时向程序发终止命令
    public static final char STAS_KPRG_ABORT = '6';       // 程序终止         ，同时向程序发不处理当前任务命令
    public static final char STAS_KPRG_DELNORMAL = '7'; //程序删除，
    public static final char STAS_KPRG_DELABORT = '8';  //程序删除，数据不处理，但仍然移出

    /**
     * Upper case marks the settled state and lower case the transition ('F' stopped, 'f' stopping;
     * 'P' and 'p' for the node), so comparisons must stay case-sensitive. 'F' is also
     * OPER_DELETE_FROCE and MSG_FIRST.
     */
    public static final char STAS_QCU_STOPPED = 'F';        // QCU停止          ，可以关闭
    public static final char STAS_QCU_STOPPING = 'f';        // QCU停止中        ，不能关闭
    public static final char STAS_QCU_STARTING = 't';       // QCU启动中        ，不能关闭
    public static final char STAS_NODE_STOPPED = 'P';        // 节点停止         ，可以关闭
    public static final char STAS_NODE_STOPPING = 'p';       // 节点停止中       ，不能关闭
    public static final char STAS_NODE_STARTING = 's';       // 节点启动中       ，不能关闭

    /**
     * 'O' here is the letter, not the digit '0' used by STAS_SYS_NO and the other zero codes.
     */
    public static final char STAS_KPRG_ONLYFILE = 'O';   //程序文件存在，程序不存在
    public static final char STAS_KPRG_NOTEXIST = 'N';        // 程序不存在

    /**
     * Send-connection states use the digits '0' to '9' and then continue with 'A' and 'B'. 'A' is
     * also LINK_ABORT, so the field it came from decides which meaning applies.
     */
    public static final char SNDCONN_NO = '0';      //清除己发消息,不OPEN系统队列，断开连接,待查找,还可以用于系统内部发消息,或接收消息
    public static final char SNDCONN_OK = '1';             //重新初始化连接,但仅将状态置为OK,等待信息完成后才能真正起动
    public static final char SNDCONN_SUSPEND = '2';        //挂起
    public static final char SNDCONN_START = '3';          //远程QMGR正在启动(TSMZ发出)
    public static final char SNDCONN_WORK = '4';           //远程QMGR工作,OPEN SYSTEM QUEUE,等待发消息
    public static final char SNDCONN_STOPNORMAL = '5';     //停止命令，清除己发消息后断开
    public static final char SNDCONN_STOPABORT = '6';      //停止命令,立即断开连接
    public static final char SNDCONN_DELNORMAL = '7';      //删除命令,可接受不能发
    public static final char SNDCONN_DELABORT = '8';       //删除命令,不接受,不能发,重新起动会不存在
    public static final char SNDCONN_STOP = '9';             //正在停止
    public static final char SNDCONN_SUSPENDOVER = 'A';    // 挂起结束，返回状态前的状态，如果状态是挂起（suspend）则返回发送状态
    public static final char SNDCONN_SNDCONN_TEST = 'B';      //正在测试连接


    // 协议相关
    public static final int INT_SIZE = 4;         // 一个INT型到字节数

    public static final int PACKAGEHEAD_LEN = 128; //消息包头长度
    public static final int PROTOHEAD_LEN = 12;    //协议头长度

    /**
     * The header length depends on direction, 11 for Java to C and 20 for C to Java, so pick the
     * constant that matches the direction of the bytes being handled.
     */
    public static final int PROT_HEAD_LEN_JTOC = 11;  // 协议头长度(前长度除外)（java -> C）
    public static final int PROT_HEAD_LEN_CTOJ = 20; // 协议头长度(前长度除外)（C -> java）
    public static final int PROT_BODY_START_CTOJ = 24; // 协议开始到消息体开始的长度不包括前面两个长度）

    // 树结构类型
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * TYPE_LEVEL_* and OBJ_LEVEL_* carry the same digits as int and as String. Bridging them needs
     * Integer.parseInt or String.valueOf, because the int 1 never equals the String "1".
     */
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;
    public static final int TYPE_LEVEL_4 = 4;

    // 层次号
    public static final String OBJ_LEVEL_1 = "1";
    public static final String OBJ_LEVEL_2 = "2";
    public static final String OBJ_LEVEL_3 = "3";
    public static final String OBJ_LEVEL_4 = "4";

    // 消息查询显示方式
    public static final String MSG_SINGLE = "S"; //SINGLE 表示每条消息都单独显示
    public static final String MSG_GROUP = "G";      // GROUP 表示分组显示，只显示第一条消息
    public static final String MSG_GROUP_DETAIL = "D";   // GROUP -- DETAIL  表示按组详细显示，按组统计数目，但是每个OO单独显示
    public static final String MSG_GROUP_VIEW = "V";   //VIEW  表示分组显示，只将信息包含组信息的赋予属性GroupId等等。
    public static final char MSG_FIRST = 'F';



    //QCU类型
    public static final String QCU_QCU = "qcuSpv";
    public static final String QCU_TRANS = "transaction";
    public static final String QCU_APP = "appInstance";
    public static final String QCU_MSGSTAT = "msgStat";

    // 系统类型
    public static final String SYS_LICENSE = "license";
    public static final String SYS_PROCESS = "process";
    public static final String SYS_LOGLIST = "loglist";
    public static final String SYS_NODESTATE = "nodestate";    //显示节点状态

    // 事务
    public static final char OPT_COMMIT = '1';
    public static final char OPT_ROLLBACK = '0';

    // op_flag
    // 开始事务时，处理配置是否允许修改
    public static final char DYMODIFY_ALLOW = '1';         // 允许修改
    public static final char DYMODIFY_FORBID = '0';        // 不允许修改

    // Language type define
    public static final char LANG_TYPE_CHINESE = 'Z';
    public static final char LANG_TYPE_ENGISH = 'E';

    //ADDOBJ_FLAG-操作说明
    public static final char OPTRES_CONF = 'C';
    public static final char OPTRES_MEM = 'm';
    public static final char OPTRES_CONF_MEM = 'M';


    // Field name/value define

    // GroupId
    public static final String[] NAME_GROUPID = {"GroupID", "组消息标识"};

    // 事务中的组标识、组索引
    public static final String[] NAME_GROUPID_TRANS = {"GroupID", "组标识"};
    /**
     * Each NAME_* array keeps the English field key at index 0 and the Chinese label at index 1.
     * NAME_GROUPID_TRANS reuses the key GroupID from NAME_GROUPID with a different label, so the
     * key alone does not determine the label.
     */
    public static final String[] NAME_GROUPINDEX_TRANS = {"GroupIndex", "组索引"};

    // Msg Id
    public static final String[] NAME_MSGID = {"MsgId", "消息标识"};

    // Corr Msg Id
    public static final String[] NAME_CORRMSGID = {"CorrMsgId", "消息的关联标识"};


    // Trans Id
    public static final String[] NAME_TRANSID = {"TransID", "事务标识"};


    // 消息监控总数
    public static final String[] NAME_CURRENTSIZE = {"CurrentSize", "当前监控总数"};
    public static final String[] NAME_COMPLETE = {"CompletePercent", "完成百分比"};
    public static final String[] NAME_TOTALNUM = {"TotalNum", "总数"};

    // 查询匹配消息总数
    public static final String[] NAME_READYNUM = {"ReadyNum", "就绪数目"};
    public static final String[] NAME_SENDINGNUM = {"SendingNum", "正在发送数目"};
    public static final String[] NAME_RECEIVINGNUM = {"ReceivingNum", "正在接收数目"};
    public static final String[] NAME_WAITACKNUM = {"WaitAckNum", "等待应答数目"};
    public static final String[] NAME_SUSPENDNUM = {"SuspendNum", "挂起数目"};
    public static final String[] NAME_WAITRESNUM = {"WaitResNum", "等待接收数目"};

    // 查询消息总数
    public static final String[] NAME_TOTALMSGNUM = {"TotalMsgNum", "总消息数目"};
    /**
     * Each Match* key is an unprefixed key above with Match in front, for example ReadyNum and
     * MatchReadyNum, or TotalMsgNum and MatchTotalMsgNum.
     */
    public static final String[] NAME_MATCHMSG_TOTALNUM = {"MatchTotalMsgNum", "匹配总消息数目"};
    public static final String[] NAME_MATCHMSG_READYNUM = {"MatchReadyNum", "匹配就绪数目"};
    public static final String[] NAME_MATCHMSG_SENDINGNUM = {"MatchSendingNum", "匹配正在发送数目"};
    public static final String[] NAME_MATCHMSG_RECEIVINGNUM = {"MatchReceivingNum", "匹配正在接收数目"};
    public static final String[] NAME_MATCHMSG_WAITACKNUM = {"MatchWaitAckNum", "匹配等待应答数目"};
    public static final String[] NAME_MATCHMSG_SUSPENDNUM = {"MatchSuspendNum", "匹配挂起数目"};
    public static final String[] NAME_MATCHMSG_WAITRESNUM = {"MatchWaitResNum", "匹配等待接收数目"};


    // Java Admin type define
    // Conf接口类型
    public static final String TYPE_LIC = "TLIC";        // license的节点类型定义
    /**
     * Most node type codes are four characters starting with T. TYPE_TONGJI and TYPE_CLIENT are
     * six characters, and the TYPE_WEB_* codes start with W and vary in length, so neither a
     * length test nor a prefix test covers every code.
     */
    public static final String TYPE_LOG = "TLOG";        // Loglist的节点类型定义
    public static final String TYPE_SYS = "TSYS";
    public static final String TYPE_SPV = "TSPV";

    //初始化不作定义
    public static final String TYPE_JNDI_BROKER = "TJBK";
    public static final String TYPE_QCU_JMSBRK = "TJMS";
    public static final String TYPE_QCU_JMS_CONN = "TCON";
    public static final String TYPE_QCU_JMS_SESSION = "TSES";

    /**
     * All node type Strings in this file are distinct, so any of them can serve as a map key or a
     * String switch label without clashing.
     */
    public static final String TYPE_CLIENTIP = "TIPM";
    public static final String TYPE_QCU = "TQCU";
    public static final String TYPE_JNDI = "TJNI";
    public static final String TYPE_QCU_API = "TAPI";
    public static final String TYPE_QCU_PROC = "TPRC";
    public static final String TYPE_QCU_TRANS = "TTAN";
    public static final String TYPE_QUEMODEL = "TMOD";
    public static final String TYPE_PROGRAM = "TPGM";
    public static final String TYPE_SEND_QUE = "TSDQ";
    public static final String TYPE_LOCAL_QUE = "TLCQ";
    public static final String TYPE_VIRTUAL_QUE = "TVTQ";
    public static final String TYPE_REMOTE_QUE = "TROQ";
    public static final String TYPE_CLUSTER_QUE = "TCLQ";
    public static final String TYPE_CLUSTER_DEST = "TCLD";
    public static final String TYPE_PSBROKER = "TPSB";
    public static final String TYPE_PUPSUB_VIEW = "TPSV";
    public static final String TYPE_PARENTBROKER = "TPAR";
    public static final String TYPE_RCVPROCESS = "TRVP";
    public static final String TYPE_SENDPROCESS = "TSDP";
    public static final String TYPE_SENDPROCESS_SENDCONN = "TSDC";
    public static final String TYPE_CLIENTBROKER = "TCTB";
    // 客户端broker连接
    public static final String TYPE_CLIENTBROKER_CLIENTCONN = "TCTC";
    public static final String TYPE_TOPIC = "TTOP";
    public static final String TYPE_CHILDREN = "TCHL";
    public static final String TYPE_JNDIQUEUE = "TJJQ";      //队列工厂
    public static final String TYPE_JNDITOPIC = "TJJT";      //主题工厂
    public static final String TYPE_FACTORY = "TJFA";        // Factory
    public static final String TYPE_CLUSTERFACTORY = "TJCF";        // Cluster Factory 集群连接工厂配置节点
    public static final String TYPE_JNDICLUSTERQUEUE = "TJCQ";      //集群队列
    public static final String TYPE_TONGJI = "TONGJI";
    public static final String TYPE_QUE = "TQUE";
    public static final String TYPE_CLIENT = "CLIENT";// 多于的类型


    //主题订阅
    public static final char TYPE_TPSV_PUBSUB = 'A';  //发布订阅同属一个主题
    /**
     * 'S' and 's' differ only in case. 'T' and 'S' are also the characters of OPER_TRANS and
     * OPER_START in the operation family.
     */
    public static final char TYPE_TPSV_TOPIC = 'T';   //主题
    public static final char TYPE_TPSV_SUB = 'S';     // 订阅
    public static final char TYPE_TPSV_SUBSTRING = 's';     //订阅字符串主题

    // Web 树中所需要的节点图片

    public static final String TYPE_WEB_FIRST = "WFIRST";         //树根节点
    public static final String TYPE_WEB_HIGH = "WHIGH";         //中间叶节点
    public static final String TYPE_WEB_SUPER = "WSUPER";         // 底叶节点
    public static final String TYPE_WEB_AUDIT = "WAUDIT";         // 底叶节点
    public static final String TYPE_WEB_USER = "WUSER";         // 底叶节点
    public static final String TYPE_WEB_NODE = "WNODE";         // 底叶节点
    public static final String TYPE_WEB_HELP = "WHELP";         // 底叶节点
    public static final String TYPE_WEB_AUDITCONFIG = "WAUDITCONFIG";         // 底叶节点
    public static final String TYPE_WEB_AUDITSELECT = "WAUDITSELECT";         // 底叶节点
    public static final String TYPE_WEB_AUDITCLEAR  = "WAUDITCLEAR";
    public static final String TYPE_WEB_CUST  = "WCUS";
    public static final String TYPE_WEB_MODPW  = "WMPW";
    public static final String TYPE_WEB_GROUP  = "WGRP";
    // Operation type define
    public static final char OPER_ADD = 'A';
    /**
     * Every OPER_* code is a distinct character, so one switch can dispatch them all. The
     * lower-case 'a' and 'd' pair with 'A' and 'D' and must not be case-folded.
     */
    public static final char OPER_ADD_MEM = 'a';     //仅添加到内存的操作
    public static final char OPER_GET = 'G';
    public static final char OPER_GET_DETAIL = 'I';
    public static final char OPER_lIST = 'L';
    public static final char OPER_MODIFY = 'M';
    public static final char OPER_DELETE_NORMAL = 'D';
    public static final char OPER_DELETE_NORMAL_MEM = 'd';
    //以下是仅内存删除,RESTORE后恢复重新加回到内存
    public static final char OPER_DELETE_FROCE = 'F';
    public static final char OPER_CONTROL = 'C';
    public static final char OPER_START = 'S';

    public static final char OPER_STOP_NORMAL = 'P';
    public static final char OPER_STOP_FORCE = 'Q';
    public static final char OPER_DELETE_OBJS = 'K';
    public static final char OPER_MOVE_OBJS = 'H';
    public static final char OPER_TRANS = 'T';
    public static final char OPER_RESTORE = 'R';
    public static final char OPER_MSGSTAT = 'N';
    public static final char OPER_QUERYSTAT = 'B';

    // Seperate name & value
    public static final char SEPA_NAME_VALUE = '>';

    // Seperate different field
    public static final char SEPA_FIELD = '<';

    // Seperate different sub fields
    public static final String SEPA_SUB_SUB = "|";

    // seperate public field : java<->C++
    public static final String SEPA_PUB_PUB = "|";

    /**
     * SEPA_SUB_SUB, SEPA_PUB_PUB and SEPA_GENERAL are all "|", so the nesting level cannot be told
     * from the character. When splitting with String.split, quote it with Pattern.quote, because a
     * bare | is a regex alternation of two empty patterns and splits between every character.
     * Fields are separated by '<' and name from value by '>', as in Name>Q1<Type>TLCQ.
     */
    public static final String SEPA_GENERAL = "|";

    // 通常每页显示记录数
    public static final String EVERY_PAGE_RCORDS = "10";

    // 通常每页读取行数
    public static final String READ_FILE_LINES = "50";

    // 通常每条记录由几列组成
    public static final int EVERY_ROW_COLUMNS = 2;

    // 记录值的左右分隔符
    public static final String EVERY_COLUMN_L = "[";
    /**
     * A record value sits between EVERY_COLUMN_L and EVERY_COLUMN_R, as in [Q1]. EVERY_PAGE_RCORDS
     * and READ_FILE_LINES above are Strings and need Integer.parseInt before any arithmetic.
     */
    public static final String EVERY_COLUMN_R = "]";

    // 消息总数
    public static final int MSGTOTAL_ROW_COLUMNS = 11;

    /**
     * The four RET_* values 1 to 4 are distinct, so an add-permission result and a conf/memory
     * result never collide when held in the same int.
     */
    public static final int RET_ADD_OBJ_FORBID = 1;
    public static final int RET_ADD_OBJ_ALLOW = 2;

    // 配置
    public static final int RET_RES_OPT_CONF_MEM = 3;
    //只改内存，如transaction
    public static final int RET_RES_OPT_CONF = 4;

    //远程配置相关

    //查询类型参数
    public static final String REMOTE_QUERY = "6801";
    /**
     * Remote command and state codes are four-digit Strings. Compare them with equals, since ==
     * tests only reference identity.
     */
    public static final String REMOTE_START = "6802";
    public static final String REMOTE_STOP = "6803";
    public static final String REMOTE_STOP_FORCE = "6804";

    //得到的状态 返回值
    public static final String REMOTE_STATE_OK = "0000";
    public static final String REMOTE_STATE_RUNNING = "6003";
    public static final String REMOTE_STATE_STOPPED = "6002";
    public static final String REMOTE_STATE_STARTING = "6005";
    public static final String REMOTE_STATE_STOPPING = "6004";
    public static final String REMOTE_STATE_ERR = "4444";


    /**
     * logDebug is the only non-final field here. It starts as LOG_DEBUG_NO, and an assignment
     * anywhere changes it for every reader in the JVM.
     */
    public static final int LOG_DEBUG_NO = 0;
    public static final int LOG_DEBUG_YES = 1;
    // 日志是否记录debug信息标志
    public static int logDebug = LOG_DEBUG_NO;

    /**
     * These are bit masks held as Strings: READY 1, SENDING 2 and RECEIVING 4, with ALL being
     * 1|2|4 = 7. Parse them before testing bits; for example, 7 & 2 = 2 shows that sending is
     * included.
     */
    public static final String DELFIRSTMSG_ALL = "7"; //111
    public static final String DELFIRSTMSG_READY = "1";
    public static final String DELFIRSTMSG_SENDING = "2"; //0010
    public static final String DELFIRSTMSG_RECEIVING = "4";


    //链路状态
    public static final char LINK_NO = '0';             //不存在,(REPOFF或RCCHNL没有)重起传递完成后才能改为OPEN
    /**
     * Link states use '0' to '9' and then 'A' to 'C'. LINK_ABORT 'A' shares its character with
     * SNDCONN_SUSPENDOVER, and LINK_NO '0' with SNDCONN_NO.
     */
    public static final char LINK_OK = '1';             //断开，并防止其再次连通侦听
    public static final char LINK_CONNECT = '2';        //正在连接
    public static final char LINK_REG = '3';            //CHANNEL正在注册
    public static final char LINK_REGWAIT = '4';        //CHANNEL注册完成,等待注册发送包
    public static final char LINK_SEC = '5';            //CHANNEL正在验证安全性
    public static final char LINK_SECWAIT = '6';        //CHANNEL等待安全包
    public static final char LINK_WORK = '7';           //CHANNEL工作,等待发消息
    public static final char LINK_SUSPEND = '8';        //挂起
    public static final char LINK_STOP = '9';           //正在停止
    public static final char LINK_ABORT = 'A';          //不能正常停止的情况(对方系统不匹配)
    public static final char LINK_CLOSE = 'B';          //连接关闭
    public static final char LINK_LISTEN = 'C';         //连接侦听

}
