/*
 * Shared constants for the admin web layer: header keys for message-monitor columns, object status
 * and state strings, separators, action names, page modes, column indices and numeric audit codes
 * for objects and operations. The only behavior is the static initializer, which fills nameByLang
 * once at class load by mapping each LANG_* header key to a display name from ConstDefine.
 */
package com.pelbevia.tlq.admin.common;

import com.pelbevia.tlq.admin.dynamic.ConstDefine;

import java.util.HashMap;
import java.util.Map;

public class WebConst
{
    //语言标记
    public static final String LANG_COMPLETE ="complete";
    public static final String LANG_TRANS_ID ="transId";
    public static final String LANG_CORR_MSG_ID ="corrMsgId";
    public static final String LANG_MSG_ID ="msgId";
    public static final String LANG_GROUP_TRANS_INDEX ="groupTransIndex";
    public static final String LANG_GROUP_TRANS ="groupTrans";
    public static final String LANG_GROUP_ID ="groupId";
    public static final String LANG_WAIT_RCV_NUM ="waitRcvNum";
    public static final String LANG_SUSPEND_NUM ="suspendNum";
    public static final String LANG_WAITACK_NUM ="waitackNum";
    public static final String LANG_RECEIVING_NUM ="receivingNum";
    public static final String LANG_SENDING_NUM ="sendingNum";
    public static final String LANG_TOTAL_NUM ="totalNum";
    public static final String LANG_READY_NUM ="readyNum";
    
    /**
     * These long-form status words are separate from the one-letter OBJ_STATUS_* codes that
     * follow, and a check against one set does not match the other.
     */
    public static final String STATUS_INFO_NORMAL = "Normal";
    public static final String STATUS_INFO_ONLYFILE = "OnlyFile";
    public static final String OBJ_STATUS_MEMORY = "M";
    public static final String OBJ_STATUS_CONF = "C";
    public static final String OBJ_STATUS_ONLYFILE = "O";
    //BC节点分隔符
    public static final String OBJ_SPLIT = "<";
    //checkbox分隔符
    public static final String OBJ_CHECKBOX_SPLIT = "|";
    //Broker分隔符
    public  static final String OBJ_BROKER_SPLIT = "&";
    //Action标识
    public  static final String ACT_ADD = "Add";
    /**
     * Action values are mixed-case literals such as "UnLoad" and "EditView", and an equals
     * comparison only matches that exact case.
     */
    public  static final String ACT_COPY = "Copy";
    public  static final String ACT_EDIT = "Edit";
    /*查看模式，消息监控功能*/
    public  static final String ACT_EDITVIEW = "EditView";
    public  static final String ACT_DEL = "Delete";
    /*清理*/
    public  static final String ACT_CLEAR = "Clear";
    /**
     * Start, Stop, Load and UnLoad line up with AUDIT_START, the AUDIT_STOP codes, AUDIT_LOAD and
     * AUDIT_UNLOAD by name only, and nothing here links the strings to the numbers.
     */
    public  static final String ACT_START = "Start";
    public  static final String ACT_STOP = "Stop";
    public  static final String ACT_MONI = "Moni";
    public  static final String ACT_LOAD = "Load";
    public  static final String ACT_UNLOAD = "UnLoad";
    /*返回导航菜单*/
    public static final String ACT_RETURN = "Return";
    public static final String ACT_LISTVIEW = "ListView";
    /*group 的管理*/
    public static final String ACT_GRPADD = "GrpAdd";
    /*group 的管理*/
    public static final String ACT_GRPDEL = "GrpDel";
    /*change group config of queue */
    public static final String ACT_GRPEDIT ="GrpEdit";
    //Action分隔符
    public  static final String ACT_SPLIT = "|";

    /*列表模式,不显示菜单*/
    public static final String RETURNJSP_LISTRECORD ="ListRecord";
    /*树模式,显示菜单*/
    public static final String RETURNJSP_EDITDATA = "EditData";

    /*监控与配置页面目录命名*/
    public static final String MENUACT_MONICONF="MoniAndConf";
    
    //标记对象是否有对应的xml配置
    public static final String OBJ_CONFIG_YES = "1";
    /**
     * Config flags are the strings "1" and "0", not ints or booleans, so they must be compared
     * with equals.
     */
    public static final String OBJ_CONFIG_NO = "0";
    
	/*特殊标记为all的，表示指明所有*/
	public static final String SELECT_TAG_ALL = "all";

	/* 发送连接的停止时间 */
	public static final int STOPTIME_SENDCONN = 60;

	/* 代表：发送进程列的索引 */
	public static final int SENDPROC_INDEX = 4;

	/* 代表：发送连接列的索引 */
    public static final int SENDCONN_INDEX = 5;
	
    /* 代表：发送连接已经存在的索引*/
	public static final int SENDCONN_EXIST_INDEX = 6;
	
	/* 消息监控表头转义参考表*/
	public static final Map nameByLang = new HashMap();
	
	/*消息监控表格总行数*/
	public static final int MSGTOTAL_ROW_COLUMNS = 18;

    //对象运行状态的标记---------------------------
    public static final String OBJ_STATE_RUNNING ="Working";
    /**
     * The running state's text is "Working", not the constant's name, so stored or displayed state
     * strings must match this literal.
     */
    public static final String OBJ_STATE_STOPPED ="Stopped";
    public static final String OBJ_STATE_STARTING = "Starting";
    public static final String OBJ_STATE_STOPPING = "Stopping";
    public static final String OBJ_STATE_DELETING = "Deleting";
    /*QCU 独有的状态*/
    public static final String OBJ_STATE_NODESTOPPED = "NodeStopped";
    /**
     * NodeStopped and QCUStopped are additional states. OnlyFile here has the same value as
     * STATUS_INFO_ONLYFILE, and OBJ_STATE_NORMAL has the same value as STATUS_INFO_NORMAL.
     */
    public static final String OBJ_STATE_QCUSTOPPED = "QCUStopped";
    public static final String OBJ_STATE_ONLYFILE = "OnlyFile";
    public static final String OBJ_STATE_NOTEXIST = "NotExist";
    public static final String OBJ_STATE_NORMAL = "Normal";
    public static final String OBJ_STATE_CHANNGING = "Changing";
    /*PS重新加载状态*/
    public static final String OBJ_STATE_RELOADING = "PSReloading";

	/* 客户端IP监控的语言标记 */
	public static final String CLIENTIP_MONI_TOTAL_E = "en";
	/**
	 * These values match the ISO 639 language codes that Locale.getLanguage returns for English
	 * and Chinese.
	 */
	public static final String CLIENTIP_MONI_TOTAL_C = "zh";

	
    //权限审计分类-对象
    public static final int AUDIT_NODE = 0;
    /**
     * Object categories run from 0 through 39 with no gaps, then jump to 100 for the QCU process.
     * The operation codes below also start at 0, so a number alone does not show which category it
     * belongs to.
     */
    public static final int AUDIT_NODE_QCU = 1;
    public static final int AUDIT_NODE_QUEMODEL = 2;
    public static final int AUDIT_NODE_PROGRAM = 3;
    public static final int AUDIT_NODE_JNDIFACTORY = 4;
    public static final int AUDIT_NODE_JNDIQUEUE = 5;
    public static final int AUDIT_NODE_JNDITOPIC = 6;
    public static final int AUDIT_NODE_JNDICLUSTERFACTORY = 7;
    public static final int AUDIT_NODE_JNDICLUSTERQUEUE = 8;
    public static final int AUDIT_NODE_QCU_LOCALQUEUE = 9;
    public static final int AUDIT_NODE_QCU_SENDQUEUE = 10;
    public static final int AUDIT_NODE_QCU_REMOTEQUEUE = 11;
    public static final int AUDIT_NODE_QCU_CLUSTERQUEUE = 12;
    public static final int AUDIT_NODE_QCU_LOCALBROKER = 13;
    public static final int AUDIT_NODE_QCU_PARENTBROKER = 14;
    public static final int AUDIT_NODE_QCU_CHILDBROKER = 15;
    public static final int AUDIT_NODE_QCU_SENDPROCESS = 16;
    public static final int AUDIT_NODE_QCU_RECEIVEPROCESS = 17;
    public static final int AUDIT_NODE_QCU_CLIENTBROKER = 18;
    public static final int AUDIT_NODE_QCU_JMSBROKER = 19;
    public static final int AUDIT_NODE_QCU_CLIENTIPMANAGEMENT = 20;
    public static final int AUDIT_NODE_QCU_TOPIC =21;
    public static final int AUDIT_NODE_QCU_SENDPROCESS_SENDCONN =22;
    public static final int AUDIT_NODE_JNDI =23;
    public static final int AUDIT_NODE_JNDIOBJECT =24;
    public static final int AUDIT_NODE_JNDIBROKER =25;
    public static final int AUDIT_NODEGROUP =26;
    public static final int AUDIT_NODE_QCU_CLUSTERQUEUE_CLUSTERDEST =27;
    public static final int AUDIT_NODE_QCU_JMSBROKER_CONNECTION =28;
    public static final int AUDIT_NODE_QCU_JMSBROKER_CONNECTION_SESSION =29;
    public static final int AUDIT_NODE_QCU_TOPICMONI =30;
    public static final int AUDIT_NODE_SPV =31;
    public static final int AUDIT_USER =32;
    public static final int AUDIT_AUDITITEM =33;
    public static final int AUDIT_AUDITSET =34;
    public static final int AUDIT_AUDITLOG =35;
    public static final int AUDIT_NODE_QCU_CLIENTBROKER_CONN =36;
    public static final int AUDIT_NODE_CONSOLE =37;
    public static final int AUDIT_NODE_QCU_VIRTUALQUEUE =38;
    public static final int AUDIT_CUSTOM =39;
    public static final int AUDIT_HELP =39;
    public static final int AUDIT_NODE_QCU_PROCESS =100;
    
   
    
    /**
     * "*" and the "|" used by AUDIT_FILED_SPLIT, ACT_SPLIT and OBJ_CHECKBOX_SPLIT are regex
     * metacharacters. Passing them to String.split needs Pattern.quote or escaping, while
     * indexOf-based splitting can use them as they are.
     */
    public static final String AUDIT_SPLIT = "*";
    /**
     * ":" has no special meaning in a regex and can go straight to String.split.
     */
    public static final String AUDIT_NAMEVALUE_SPLIT = ":";
    public static final String AUDIT_FILED_SPLIT = "|";
    
    //权限审计分类-操作
    public static final int AUDIT_ADD = 0;
    /**
     * Operation codes run from 0 to 12 in order, and message monitoring sits apart at 3000.
     */
    public static final int AUDIT_MODIFY = 1;
    public static final int AUDIT_START = 2;
    public static final int AUDIT_STOPNOMAL = 3;
    public static final int AUDIT_STOPFORCE = 4;
    public static final int AUDIT_VIEW = 5;
    public static final int AUDIT_DELETE = 6;
    /*加载操作*/
    public static final int AUDIT_LOAD = 7;
    public static final int AUDIT_UNLOAD = 8;
    public static final int AUDIT_RESTORE = 9;
    public static final int AUDIT_LOGIN = 10;
    public static final int AUDIT_LOGOUT = 11;
    public static final int AUDIT_DOWNLOAD = 12;
    /* 消息监控*/
    public static final int AUDIT_EDITVIEW = 3000;
    
    /*帮助文档的名称*/
    public static final String SELECT_HELP_DOC_NAME = "tlq8_doc.zip";

    /**
     * Static initializers run in textual order, so nameByLang, declared above, is already an empty
     * HashMap when this block fills it. Loading WebConst also initializes ConstDefine to supply
     * the names. final fixes the map reference, not its contents, and the raw HashMap is
     * unsynchronized.
     */
    static
    {
    	/*消息监控表头标记与对应显示名称*/
    	WebConst.nameByLang.put(WebConst.LANG_READY_NUM, ConstDefine.NAME_READYNUM);
    	// All 14 LANG_* keys are distinct and each is put once, so the map ends with 14 entries. A
    	// repeated key would silently replace the earlier display name.
    	WebConst.nameByLang.put(WebConst.LANG_TOTAL_NUM, ConstDefine.NAME_TOTALNUM);
    	WebConst.nameByLang.put(WebConst.LANG_SENDING_NUM, ConstDefine.NAME_SENDINGNUM);
    	WebConst.nameByLang.put(WebConst.LANG_RECEIVING_NUM, ConstDefine.NAME_RECEIVINGNUM);
    	
    	WebConst.nameByLang.put(WebConst.LANG_WAITACK_NUM, ConstDefine.NAME_WAITACKNUM);
    	WebConst.nameByLang.put(WebConst.LANG_SUSPEND_NUM, ConstDefine.NAME_SUSPENDNUM);
    	WebConst.nameByLang.put(WebConst.LANG_WAIT_RCV_NUM, ConstDefine.NAME_WAITRESNUM);
    	
    	WebConst.nameByLang.put(WebConst.LANG_GROUP_ID, ConstDefine.NAME_GROUPID);
    	WebConst.nameByLang.put(WebConst.LANG_GROUP_TRANS, ConstDefine.NAME_GROUPID_TRANS);
    	WebConst.nameByLang.put(WebConst.LANG_GROUP_TRANS_INDEX, ConstDefine.NAME_GROUPINDEX_TRANS);
    	
    	WebConst.nameByLang.put(WebConst.LANG_MSG_ID, ConstDefine.NAME_MSGID);
    	WebConst.nameByLang.put(WebConst.LANG_CORR_MSG_ID, ConstDefine.NAME_CORRMSGID);
    	WebConst.nameByLang.put(WebConst.LANG_TRANS_ID, ConstDefine.NAME_TRANSID);
    	WebConst.nameByLang.put(WebConst.LANG_COMPLETE, ConstDefine.NAME_COMPLETE);
    }
}
