/*
 * Provides the shared base for TLQ object operations. It holds the identity of one managed object
 * (level, type, name and up to three enclosing type/name pairs) plus a resource mode, and copies
 * them into a TlqObjDesc for the lower-level interface. The remaining methods turn server replies
 * into maps, Properties and readable status names; replies arrive as ArrayLists of DataSet entries
 * or of row lists. The list converters expect a header of field names, then data rows, then a
 * statistics list of DataSet name/value pairs in the last slot; getList2Map reads the header at
 * index 0 and getDateSetMap reads it at index 2. Single-character status codes are decoded by
 * getProcessState, getQueState, getObjState, getSendConnState and getLinkState, and getList2Map
 * picks among them column by column.
 */
package com.pelbevia.tlq.admin.remote.api;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.dynamic.ConstDefine;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * <p>
 * Class <code>TLQOptBaseObj</code>是对象操作的基类
 * </p>
 * 
 */
public class TLQOptBaseObj
{

    /**
     * TLQ字段动态标志位：1
     */
    public static final char DYNAMIC_FLAG_YES = '1';

    /**
     * TLQ字段动态标志位：0
     */
    public static final char DYNAMIC_FLAG_NO = '0';

    /**
     * 查询队列个数 ：全部
     */
    public static final int GETLIST_QUE_CONDITION_ALL = 0;

    /**
     * 查询队列个数:只查询用户队列
     */
    public static final int GETLIST_QUE_CONDITION_ONLYUSER = 1;

    /**
     * 操作资源中状态方式：在内存数据库中
     */
    public static final char OPER_RESOURCE_MEMROY = 'M';

    /**
     * Lower-case 'm' is a separate resource mode from OPER_RESOURCE_MEMROY's 'M'; the state
     * converters below treat only upper-case 'M' as a status code.
     */
    public static final char OPER_RESOURCE_ONLYMEMROY = 'm';

    /**
     * 操作资源中状态方式：在配置文件中
     */
    public static final char OPER_RESOURCE_FILE = 'C';

    /**
     * 返回数据中，数据字段名称中的查询ID
     */
    public static final String GET_FIELDNAME_LIST = "FieldNameList";

    /**
     * 返回数据中，数据的值的查询ID
     */
    public static final String GET_FIELDVALUE_LIST = "FieldValueList";

    /**
     * 返回数据中，数据的属性值的查询ID
     */
    public static final String GET_STATINFO_PROPERTIES = "StatInfoProperties";

    /**
     * 消息状态：就绪
     */
    public static final String MSG_STATUS_READY = "2";

    /**
     * 消息状态：发送
     */
    public static final String MSG_STATUS_SENDING = "3";

    /**
     * 消息状态：接收
     */
    public static final String MSG_STATUS_RCVING = "4";

    /**
     * 消息状态：等待应答
     */
    public static final String MSG_STATUS_WAIT_ACK = "8";

    /**
     * 消息状态：阻止
     */
    public static final String MSG_STATUS_SUSPEND = "5";

    /**
     * 消息状态：等待资源
     */
    public static final String MSG_STATUS_WAIT_RES = "6";

    /**
     * 对象状态：正在运行，代表QCU,NODE，TLQ状态
     */
    public static final String OBJ_STATE_RUNNING = "Working";

    /**
     * 对象状态：已终止，代表QCU,NODE，TLQ状态
     */
    public static final String OBJ_STATE_STOPPED = "Stopped";

    /**
     * 对象状态：正在启动，代表QCU,NODE，TLQ状态
     */
    public static final String OBJ_STATE_STARTING = "Starting";

    /**
     * 对象状态：正在停止，代表QCU,NODE，TLQ,队列状态
     */
    public static final String OBJ_STATE_STOPPING = "Stopping";

    /**
     * 对象状态：正在删除，代表QCU,NODE,队列状态
     */
    public static final String OBJ_STATE_DELETING = "Deleting";

    /**
     * 对象状态：结束了，代表QCU,NODE状态
     */
    public static final String OBJ_STATE_DEAD = "Dead";

    /**
     * 对象状态：NODE已终止，代表QCU状态
     */
    public static final String OBJ_STATE_NODESTOPPED = "NodeStopped";

    /**
     * 对象状态：NODE正在停止，代表QCU状态
     */
    public static final String OBJ_STATE_NODESTOPPING = "NodeStopping";

    /**
     * 对象状态：NODE正在启动，代表QCU状态
     */
    public static final String OBJ_STATE_NODESTARTING = "NodeStarting";

    /**
     * 对象状态：QCU已终止，代表QCU状态
     */
    public static final String OBJ_STATE_QCUSTOPPED = "QCUStopped";

    /**
     * 对象状态：QCU正在停止，代表QCU状态
     */
    public static final String OBJ_STATE_QCUSTOPPING = "QCUStopping";

    /**
     * 对象状态：QCU正在启动，代表QCU状态
     */
    public static final String OBJ_STATE_QCUSTARTING = "QCUStarting";

    /**
     * 对象状态：只有文件,代表队列，CLINET
     */
    public static final String OBJ_STATE_ONLYFILE = "OnlyFile";

    /**
     * 对象状态：不存在,代表队列，CLINET
     */
    public static final String OBJ_STATE_NOTEXIST = "NotExist";

    /**
     * 对象状态：正在改变,代表队列
     */
    public static final String OBJ_STATUS_CHANGING = "Changing";

    /**
     * 对象状态：正在重载,代表队列
     */
    public static final String OBJ_STATUS_RELOADING = "Reloading";

    /**
     * 对象状态：正在PS重载,代表队列
     */
    public static final String OBJ_STATUS_PSRELOADING = "PSReloading";

    /**
     * 对象状态：正在移出,代表队列
     */
    public static final String OBJ_STATUS_MOVINGOUT = "MovingOut";

    /**
     * 对象状态：正在移入,代表队列
     */
    public static final String OBJ_STATUS_MOVINGIN = "MovingIn";

    /**
     * 对象状态：正在测试
     */
    public static final String OBJ_STATE_TESTING = "Testing";

    /**
     * 字段是否可修改标识位：允许
     */
    public static final char MODIFY_FIELD_ALLOW = '1';

    /**
     * 字段是否可修改标识位：不允许
     */
    public static final char MODIFY_FIELD_FORBID = '0';

    /**
     * 连接类型：经常,代表SENDCONNECT
     */
    public static final String LINKTYPE_OFTEN = "0";

    /**
     * 连接类型：需要,代表SENDCONNECT
     */
    public static final String LINKTYPE_NEED = "1";

    /**
     * 连接状态：已连接,代表CLIENT
     */
    public static final String LINK_STATE_CONNECTED = "Connected";

    /**
     * 连接状态：连接中,代表CLIENT，SENDCONNECT
     */
    public static final String LINK_STATE_CONNECTING = "Connecting";

    /**
     * 连接状态：正在断开,代表CLIENT，SENDCONNECT
     */
    public static final String LINK_STATE_CLOSING = "Closing";

    /**
     * 连接状态：断开,代表CLIENT
     */
    public static final String LINK_STATE_CLOSED = "Closed";

    /**
     * 连接状态：中断,代表CLIENT
     */
    public static final String LINK_STATE_SUSPEND = "Suspend";

    /**
     * 连接状态：监听,代表CLIENT
     */
    public static final String LINK_STATE_LISTENING = "Listening";

    /**
     * 群集队列功能信息的代码：备份
     */
    public static final String CLUSTERQUE_FUN_BAK = "0";

    /**
     * 群集队列功能信息的代码：负载均衡
     */
    public static final String CLUSTERQUE_FUN_LOADAVG = "1";

    /**
     * 群集队列功能信息的代码： 上层数据
     */
    public static final String CLUSTERQUE_FUN_DATA = "2";

    /**
     * 群集队列功能信息的代码： 路由
     */
    public static final String CLUSTERQUE_FUN_ROUTE = "3";

    /**
     * 本地QCU用途类型：一般队列
     */
    public static final String LQCALQUE_USETYPE_NORMAL = "0";

    /**
     * 本地QCU用途类型：发布订阅
     */
    public static final String LQCALQUE_USETYPE_PUBSUB = "1";

    /**
     * 本地QCU用途类型：发布订阅死信队列
     */
    public static final String LQCALQUE_DEADTYPE_PUBSUB = "2";

    /**
     * 进程是否处于活动状态标识位：不活动
     */
    public static final String OBJ_ISACTIVE_NO = "0";

    /**
     * 进程是否处于活动状态标识位：活动
     */
    public static final String OBJ_ISACTIVE_YES = "1";

    /**
     * 进程类型：TLQ实例
     */
    public static final String PROCTYPE_TLQ = "0";

    /**
     * 进程类型：TLMONI进程
     */
    public static final String PROCTYPE_TLMONI = "1";

    /**
     * 进程类型：TLQCUMONI进程
     */
    public static final String PROCTYPE_TLQCUMONI = "2";

    /**
     * 进程类型：TLQCUMNG进程
     */
    public static final String PROCTYPE_TLQCUMNG = "3";

    /**
     * 进程类型：TLSND进程
     */
    public static final String PROCTYPE_TLSND = "4";

    /**
     * 进程类型：TLRCV进程
     */
    public static final String PROCTYPE_TLRCV = "5";

    /**
     * 进程类型：TLSTAT进程
     */
    public static final String PROCTYPE_TLSTAT = "6";

    /**
     * 进程类型：TL_PS_BROKER进程
     */
    public static final String PROCTYPE_TLPSBROKER = "7";

    /**
     * 进程类型：TL_CLI_BROKER进程
     */
    public static final String PROCTYPE_TLCLIBROKER = "8";

    /**
     * 进程类型：TLREMOTE进程
     */
    public static final String PROCTYPE_TLRMT = "9";

    /**
     * 进程类型：JMS_BROKER进程
     */
    public static final String PROCTYPE_TLJMSBROKER = "10";

    /**
     * 进程类型：JNDI_BROKER进程
     */
    public static final String PROCTYPE_TLJNDIBROKER = "11";

    /**
     * 客户端库内部接口，通过它完成与TLQ的通讯
     */
    protected TLQConnect tlqConnect;

    /**
     * Stored by the two-argument constructor only; none of this class's own methods read it.
     */
    protected TlqDynamic tlqDynamic;

    /**
     * 保存资源模式属性值在内存数据库中或者在配置文件中
     */
    private char resourceType;

    /**
     * 对象级别
     */
    protected int objLevel;

    /**
     * 对象类型
     */
    protected String objType;

    /**
     * 对象名称
     */
    protected String objName;

    /**
     * 预留业务域类型
     */
    protected String obj1Type;

    /**
     * 预留业务域名称
     */
    protected String obj1Name;

    /**
     * 预留业务系统类型
     */
    protected String obj2Type;

    /**
     * 预留业务系统名称
     */
    protected String obj2Name;

    /**
     * Third optional type/name level; setTlqObjDesc and getTlqObjDesc copy it alongside the other
     * levels, and nothing in this class assigns it.
     */
    protected String obj3Type;

    protected String obj3Name;

    /**
     * 控制信息匹配：匹配控制信息数据。*号匹配，匹配任何项。
     */
    public static final int MATCH_NO = 0;

    /**
     * 控制信息匹配：匹配控制信息索引值更大的控制信息数据
     */
    public static final int MATCH_BIG = 1;

    /**
     * 控制信息匹配：匹配控制信息索引值大于等于增参数所带入的控制信息数据
     */
    public static final int MATCH_BIG_EQUAL = 2;

    /**
     * 控制信息匹配：匹配控制信息索引值更小的控制信息数据
     */
    public static final int MATCH_SMALL = 3;

    /**
     * 控制信息匹配：匹配控制信息索引值小于等于增参数所带入的控制信息数据
     */
    public static final int MATCH_SAMLL_EQUAL = 4;

    /**
     * 控制信息匹配：匹配控制信息与参数带入的控制信息完全相同的数据
     */
    public static final int MATCH_EQUAL = 5;

    /**
     * 消息状态：删除所有状态的消息
     */
    public static final String DELMSG_ALL = "7";

    /**
     * 消息状态：删除消息状态为就绪
     */
    public static final String DELMSG_READY = "1";

    /**
     * 消息状态：删除消息状态为发送
     */
    public static final String DELMSG_SENDING = "2";

    /**
     * 消息状态：删除消息状态为接收
     */
    public static final String DELMSG_RECEIVING = "4";

    /**
     * 删除队列消息匹配条件：消息源QCU
     */
    public static final String MATCH_MSG_SRCNODE = "SrcNode";

    /**
     * 删除队列消息匹配条件：消息ID
     */
    public static final String MATCH_MSG_MSGID = "MsgId";

    /**
     * 删除队列消息匹配条件：关联消息ID
     */
    public static final String MATCH_MSG_CORRMSGID = "CorrMsgId";

    /**
     * 删除队列消息匹配条件：用户所设消息上下文
     */
    public static final String MATCH_MSG_USRCONTEXT = "UsrContext";

    /**
     * 空的构造方法，初始化一些变量
     */
    public TLQOptBaseObj()
    {
        // Without a connection the mode falls back to in-memory 'M' and tlqConnect stays null, so
        // setTlqObjDesc and getTlqObjDesc, which read the connection's language, need tlqConnect
        // assigned first.
        resourceType = OPER_RESOURCE_MEMROY;
    }

    protected TLQOptBaseObj(TLQConnect tlqConnect, TlqDynamic tlqDynamic)
    {
        this.tlqConnect = tlqConnect;
        this.tlqDynamic = tlqDynamic;
        // The object starts with the connection's resource mode; because the char is copied into
        // the field, setResourceType can later change it for this object alone.
        resourceType = tlqConnect.getResourceType();
    }

    public char getResourceType()
    {
        return resourceType;
    }

    /**
     * 设置资源模式
     * 
     * @param resourceType - 资源模式
     */
    public void setResourceType(char resourceType)
    {
        this.resourceType = resourceType;
    }

    /**
     * 将内部属性值存入到TlqObjDesc中，传递给底层接口处理
     * 
     * @param objDesc - 传入的TlqObjDesc
     */
    protected void setTlqObjDesc(TlqObjDesc objDesc)
    {
        // Fills a descriptor the caller already owns, unlike getTlqObjDesc which creates one; both
        // copy the same fields, so a new field must be added to both.
        objDesc.objLevel = this.objLevel;
        objDesc.objName = this.objName;
        objDesc.objType = this.objType;
        objDesc.obj1Name = this.obj1Name;
        objDesc.obj1Type = this.obj1Type;
        objDesc.obj2Name = this.obj2Name;
        objDesc.obj2Type = this.obj2Type;
        objDesc.obj3Name = this.obj3Name;
        objDesc.obj3Type = this.obj3Type;
        // operResMode carries the current resource mode, so any setResourceType call must come
        // before this copy to decide whether the operation targets the memory database ('M') or
        // the configuration file ('C').
        objDesc.operResMode = this.resourceType;
        objDesc.setLanguageType(tlqConnect.getLanguage());
    }

    /**
     * 获取TlqObjDesc对象，传递给底层接口处理
     * 
     * @return objDesc - 返回获得的TlqObjDesc对象
     */
    public TlqObjDesc getTlqObjDesc()
    {
        // A fresh descriptor is built on every call, so repeated calls never hand out the same
        // instance.
        TlqObjDesc objDesc = new TlqObjDesc();
        objDesc.objLevel = this.objLevel;
        objDesc.objName = this.objName;
        objDesc.objType = this.objType;
        objDesc.obj1Name = this.obj1Name;
        objDesc.obj1Type = this.obj1Type;
        objDesc.obj2Name = this.obj2Name;
        objDesc.obj2Type = this.obj2Type;
        objDesc.obj3Name = this.obj3Name;
        objDesc.obj3Type = this.obj3Type;
        objDesc.operResMode = this.resourceType;
        objDesc.setLanguageType(tlqConnect.getLanguage());
        return objDesc;
    }

    /**
     * 将进程信息列表转换为进程名称、进程状态的map
     * 
     * @param list - 进程信息列表
     * @return 返回进程名称、进程状态的map
     */
    protected Map getListMapForProcess(ArrayList list)
    {
        // Each DataSet's value becomes the key and its flag character is decoded by
        // getProcessState; a repeated value overwrites the earlier entry, so the map can hold
        // fewer entries than the list.
        int size = list.size();
        Map map = new HashMap();
        DataSet set = null;
        for (int i = 0; i < size; i++) {
            set = (DataSet)list.get(i);
            String state = getProcessState(set.flag);
            map.put(set.value, state);
        }
        return map;
    }

    protected Map getListMap(ArrayList list)
    {
        // Same as getListMapForProcess but decodes the flag with getObjState, so for example flag
        // '1' gives Deleting here but Stopped in getListMapForProcess.
        int size = list.size();
        Map map = new HashMap();
        DataSet set = null;
        for (int i = 0; i < size; i++) {
            set = (DataSet)list.get(i);
            String state = getObjState(set.flag);
            map.put(set.value, state);
        }
        return map;
    }

    protected Map getSendConnListMap(ArrayList list)
    {
        // Send-connection variant: the flag is decoded by getSendConnState, so '1' becomes
        // Working, whereas getObjState would give Deleting.
        int size = list.size();
        Map map = new HashMap();
        DataSet set = null;
        for (int i = 0; i < size; i++) {
            set = (DataSet)list.get(i);
            
            String state = getSendConnState(set.flag);            
            map.put(set.value, state);
        }
        return map;              
    }
 
    protected ArrayList getArrayList(ArrayList list)
    {
        // Keeps only each DataSet's value, in list order and with duplicates kept, dropping name
        // and flag.
        int size = list.size();
        ArrayList Llist = new ArrayList();
        DataSet set = null;
        for (int i = 0; i < size; i++) {
            set = (DataSet)list.get(i);
            Llist.add(set.value);        
        }
        return Llist;              
    }
    
    protected Properties getProperties(ArrayList statList)
    {
        // Maps each statistics entry's name to its value; a repeated name keeps the last value.
        LinkedProperties prop = new LinkedProperties();
        int size = statList.size();
        DataSet set = null;
        for (int i = 0; i < size; i++) {
            set = (DataSet)statList.get(i);
            prop.put(set.name, set.value);            
        }
        return prop;    
        
    }
    
    protected Map getMap(ArrayList statList)
    {
        // Same name-to-value mapping as getProperties(ArrayList), but into a plain HashMap.
        Map map = new HashMap();        
        int size = statList.size();
        DataSet set = null;
        for (int i = 0; i < size; i++) {
            set = (DataSet)statList.get(i);
            map.put(set.name, set.value);            
        }
        return map;    
    }
    
    protected Properties getProperties(ArrayList listFieldame, ArrayList listFieldValue, 
            ArrayList listTotal)
    {
        // The loop count comes from the name list, so the value list must have at least as many
        // entries; names and values are paired by position.
        int size = listFieldame.size();
        LinkedProperties prop = new LinkedProperties();

        for (int i = 0; i < size; i++) {
            prop.put(listFieldame.get(i), listFieldValue.get(i));
        }
        DataSet set = null;
        // Statistics are added after the fields, so a statistic whose name equals a field name
        // replaces that field's value.
        size = listTotal.size();
        for (int i = 0; i < size; i++) {
            set = (DataSet)listTotal.get(i);
            prop.put(set.name, set.value);
        }
        return prop;    
        
    }

    protected void getTotalNum(ArrayList list, TlqPage tlqPage)
    {
        // Scans for the first entry named by either of the two NAME_TOTALNUM names and stores its
        // value as the page total; if none matches, tlqPage.totalNum keeps its previous value.
        Iterator ite = list.iterator();
        while (ite.hasNext()) {
           DataSet set = (DataSet)ite.next();
           if (set.name.equals(ConstDefine.NAME_TOTALNUM[0]) || set.name.equals(ConstDefine.NAME_TOTALNUM[1])) {
               tlqPage.totalNum = set.value;
               break;
           }
        }
    }
    
    /**
     * 将动态的接口返回值转换为map方式,主要服务于console，它在循环调用接口后在处理这个map中的数据
     * @param list - 接口返回的列表
     * @param getListCondition - 查询条件
     * @return 包含字段名称、字段值和统计信息的map
     */
    protected Map getList2Map(ArrayList list, int getListCondition)
    {
        Map map = new HashMap();
        // A null reply gives an empty map with none of the three keys, so callers have to allow
        // for missing keys.
        if (list == null) {
            return map;
        }
        ArrayList fieldNameList = (ArrayList)list.get(0);
        int nameLoc = -1;
        int statusLoc = -1;
        int sendProcStatusLoc = -1;
        int connStatusLoc = -1;
        int linkStatusLoc = -1;
        int procTypeLoc = -1;

        // Column positions are looked up by name from the header entry; each stays -1 when the
        // reply has no such column, which switches off the matching conversion below.
        Map fieldIndexMap = getFieldNameIndex((ArrayList)list.get(0));
        nameLoc = getIndexByFieldName(fieldIndexMap, "Name");
        statusLoc = getIndexByFieldName(fieldIndexMap, "Status");
        sendProcStatusLoc = getIndexByFieldName(fieldIndexMap, "SendProcStatus");
        connStatusLoc = getIndexByFieldName(fieldIndexMap, "ConnStatus");
        linkStatusLoc = getIndexByFieldName(fieldIndexMap, "LinkStatus");
        procTypeLoc = getIndexByFieldName(fieldIndexMap, "ProcType");

        // The header list object itself is stored, not a copy.
        map.put(GET_FIELDNAME_LIST, list.get(0));

        ArrayList fileValueList = new ArrayList();

        String name;
        // Rows lie between the header at index 0 and the statistics list in the last slot; with a
        // five-element reply, rows are indices 1 to 3. The bound is re-read each pass, so after
        // removals the statistics list is still excluded.
        for (int i = 1; i < list.size() - 1; i++) {
            ArrayList tempList = (ArrayList)list.get(i);

            // 如果需要的是用户队列，那么就要把以TLQ.SYS开头的队列remove。
            if ((nameLoc >= 0) && (getListCondition == GETLIST_QUE_CONDITION_ONLYUSER)) {
                name = tempList.get(nameLoc).toString();
                if (name.length() > 7 && name.subSequence(0, 7).equals("TLQ.SYS")) {
                    // Removal changes the caller's list. The prefix test needs a name longer than
                    // seven characters: TLQ.SYS.DEAD is dropped, while a queue named exactly
                    // TLQ.SYS is kept.
                    list.remove(i);
                    i--; // 删除后下一项移到当前位置
                    continue;
                }
            }

            // Without a ProcType column the Status column is an object state: for the six queue
            // type codes it is decoded with getQueState, otherwise with getObjState. Example:
            // status '5' becomes MovingOut for objType TLCQ but Stopped for other types.
            if (statusLoc >= 0 && procTypeLoc < 0) {

                if ("TLCQ".equals(objType) || "TSDQ".equals(objType) || "TROQ".equals(objType)
                        || "TVTQ".equals(objType) || "TCLQ".equals(objType) || "TCLD".equals(objType)) {
                    // Only the first character of the cell is decoded, and the code is replaced in
                    // place by its name, so the caller's row lists end up holding names rather
                    // than codes.
                    tempList.set(statusLoc, getQueState(tempList.get(statusLoc).toString().charAt(0)));
                }
                else {
                    tempList.set(statusLoc, getObjState(tempList.get(statusLoc).toString().charAt(0)));
                }
            }
            // A ProcType column marks the rows as processes, so Status goes through the process
            // table instead.
            if (statusLoc >= 0 && procTypeLoc >= 0) {
                tempList.set(statusLoc, getProcessState(tempList.get(statusLoc).toString().charAt(0)));
            }
            if (sendProcStatusLoc >= 0) {
                tempList.set(sendProcStatusLoc,
                        getProcessState(tempList.get(sendProcStatusLoc).toString().charAt(0)));
            }
            if (connStatusLoc >= 0) {
                tempList.set(connStatusLoc, getSendConnState(tempList.get(connStatusLoc).toString().charAt(0)));
            }
            if (linkStatusLoc >= 0) {
                tempList.set(linkStatusLoc, getLinkState(tempList.get(linkStatusLoc).toString().charAt(0)));
            }

            fileValueList.add(tempList);
        }
        map.put(GET_FIELDVALUE_LIST, fileValueList);

        // The last element is read as statistics and flattened to Properties by entry name.
        ArrayList statList = (ArrayList)list.get(list.size() - 1);
        map.put(GET_STATINFO_PROPERTIES, getProperties(statList));
        return map;
    }

    public Map getFieldNameIndex(Map resultMap)
    {
        // Builds a field name to column position index from the header stored under
        // GET_FIELDNAME_LIST, as in a map returned by getList2Map or getDateSetMap; a duplicate
        // name keeps its last position.
        Map map = new HashMap();
        ArrayList fieldNameList = (ArrayList)resultMap.get(GET_FIELDNAME_LIST);
        for (int i = 0; i < fieldNameList.size(); i++) {
            map.put(fieldNameList.get(i), new Integer(i));
        }
        return map;
    }

    public Map getFieldNameIndex(ArrayList fieldNameList)
    {
        // Same index as the Map overload, taken straight from a header list; for header [Name,
        // Status] it gives Name to 0 and Status to 1.
        Map map = new HashMap();
        for (int i = 0; i < fieldNameList.size(); i++) {
            map.put(fieldNameList.get(i), new Integer(i));
        }
        return map;
    }

    /**
     * 根据字段名称NAME去获取这个字段在FieldValueList第一个元素数据列表的索引
     * 返回-1，代表没有获到
     * @param fieldMap - 字段名称到索引的map
     * @param filedName - 字段名称
     * @return - 返回-1时，代表没有获到
     */
    public int getIndexByFieldName(Map fieldMap, String filedName)
    {
        // Names missing from the map give -1; a found Integer is auto-unboxed to int.
        Integer Index = (Integer)fieldMap.get(filedName);
        if (null == Index) {
            return -1;
        }
        return Index;
    }
    
    /**
     * 将列表类型的数据转换为map，最后的状态信息是 ArrayList
     * @param list - 接口返回的列表
     * @param msgStatus - 消息状态，为null时取总数
     * @param tlqPage - 用于保存记录总数
     * @return 包含字段名称、字段值和统计信息的map
     */

    protected Map getDateSetMap(ArrayList list, String msgStatus, TlqPage tlqPage)
    {
        // This layout differs from getList2Map: header at index 2, rows from index 3 up to the
        // next-to-last element, statistics last; indices 0 and 1 are not read. Rows are added as
        // they are, without any state decoding.
        Map map = new HashMap();
        // 设置列名称
        map.put(GET_FIELDNAME_LIST, list.get(2));
        ArrayList fileValueList = new ArrayList();
        for (int i = 3; i < (list.size() - 1); i++) {
            fileValueList.add(list.get(i));
        }
        map.put(GET_FIELDVALUE_LIST, fileValueList);

        ArrayList statList = (ArrayList)list.get(list.size() - 1);
        Iterator ite = statList.iterator();
        String[] totalName = null;
        // The status picks which pair of statistic names holds the count, e.g. MSG_STATUS_READY
        // ('2') reads NAME_READYNUM; the lookup below expects msgStatus to be null or one of the
        // six status constants.
        if (msgStatus != null) {
            if (MSG_STATUS_READY.equals(msgStatus)) {
                totalName = ConstDefine.NAME_READYNUM;
            }
            else if (MSG_STATUS_SENDING.equals(msgStatus)) {
                totalName = ConstDefine.NAME_SENDINGNUM;
            }
            else if (MSG_STATUS_RCVING.equals(msgStatus)) {
                totalName = ConstDefine.NAME_RECEIVINGNUM;
            }
            else if (MSG_STATUS_WAIT_ACK.equals(msgStatus)) {
                totalName = ConstDefine.NAME_WAITACKNUM;
            }
            else if (MSG_STATUS_SUSPEND.equals(msgStatus)) {
                totalName = ConstDefine.NAME_SUSPENDNUM;
            }
            else if (MSG_STATUS_WAIT_RES.equals(msgStatus)) {
                totalName = ConstDefine.NAME_WAITRESNUM;
            }
        }
        else {
            totalName = ConstDefine.NAME_TOTALNUM;
        }
        // The first match wins; with no match tlqPage.totalNum is left unchanged.
        while (ite.hasNext()) {
            DataSet set = (DataSet)ite.next();
            if (set.name.equals(totalName[0]) || set.name.equals(totalName[1])) {
                tlqPage.totalNum = set.value;
                break;
            }
        }
        // All statistics, including the one used for the total, also go into the map.
        map.put(GET_STATINFO_PROPERTIES, getProperties(statList));
        return map;
    }

    /**
     * 进程状态转换
     * @param cState - 服务端返回的状态字符
     * @return 状态名称
     */
    public String getProcessState(char cState)
    {
        // Every branch assigns, so the empty initial value is never returned; unknown codes become
        // Stopped.
        String state = "";
        // Codes pair up: '0' and '1' are Stopped, '2' and '3' Starting, '4' Working, '5' and '6'
        // Stopping, '7' and '8' Deleting; letters report node or QCU transitions and the file-only
        // and not-exist states.
        if ('0' == cState) {
            state = OBJ_STATE_STOPPED;
        }
        else if ('1' == cState) {
            state = OBJ_STATE_STOPPED;
        }
        else if ('2' == cState) {
            state = OBJ_STATE_STARTING;
        }
        else if ('3' == cState) {
            state = OBJ_STATE_STARTING;
        }
        else if ('4' == cState) {
            state = OBJ_STATE_RUNNING;
        }
        else if ('5' == cState) {
            state = OBJ_STATE_STOPPING;
        }
        else if ('6' == cState) {
            state = OBJ_STATE_STOPPING;
        }
        else if ('7' == cState) {
            state = OBJ_STATE_DELETING;
        }
        else if ('8' == cState) {
            state = OBJ_STATE_DELETING;
        }
        else if ('P' == cState) {
            state = OBJ_STATE_NODESTOPPED;
        }
        else if ('p' == cState) {
            state = OBJ_STATE_NODESTOPPING;
        }
        else if ('s' == cState) {
            state = OBJ_STATE_NODESTARTING;
        }
        else if ('F' == cState) {
            state = OBJ_STATE_QCUSTOPPED;
        }
        else if ('f' == cState) {
            state = OBJ_STATE_QCUSTOPPING;
        }
        else if ('t' == cState) {
            state = OBJ_STATE_QCUSTARTING;
        }
        else if ('O' == cState) {
            state = OBJ_STATE_ONLYFILE;
        }
        else if ('N' == cState) {
            state = OBJ_STATE_NOTEXIST;
        }
        else {
            state = OBJ_STATE_STOPPED;
        }
        return state;
    }

    /**
     * 转换队列状态
     * @param cState - 服务端返回的状态字符
     * @return 状态名称
     */
    public String getQueState(char cState)
    {
        // Queue codes '1' to '6' map to Deleting, Changing, PSReloading, Reloading, MovingOut and
        // MovingIn; 'N' is not handled, so unlike getProcessState it yields Stopped.
        String state = "";
        // The character of OPER_RESOURCE_MEMROY, 'M', is matched here as a status code. 'M' and
        // '0' give Working.
        if (cState == OPER_RESOURCE_MEMROY || cState == '0') {
            state = OBJ_STATE_RUNNING;
        }
        else if (cState == '1') {
            state = OBJ_STATE_DELETING;
        }
        else if (cState == '2') {
            state = OBJ_STATUS_CHANGING;
        }
        else if (cState == '3') {
            state = OBJ_STATUS_PSRELOADING;
        }
        else if (cState == '4') {
            state = OBJ_STATUS_RELOADING;
        }
        else if (cState == '5') {
            state = OBJ_STATUS_MOVINGOUT;
        }
        else if (cState == '6') {
            state = OBJ_STATUS_MOVINGIN;
        }
        else if ('P' == cState) {
            state = OBJ_STATE_NODESTOPPED;
        }
        else if ('p' == cState) {
            state = OBJ_STATE_NODESTOPPING;
        }
        else if ('s' == cState) {
            state = OBJ_STATE_NODESTARTING;
        }
        else if ('F' == cState) {
            state = OBJ_STATE_QCUSTOPPED;
        }
        else if ('f' == cState) {
            state = OBJ_STATE_QCUSTOPPING;
        }
        else if ('t' == cState) {
            state = OBJ_STATE_QCUSTARTING;
        }
        else if (cState == 'O') {
            state = OBJ_STATE_ONLYFILE;
        }
        else {
            state = OBJ_STATE_STOPPED;
        }
        return state;
    }

    /**
     * 转换QCU,NODE状态
     * @param cState - 服务端返回的状态字符
     * @return 状态名称
     */
    public String getObjState(char cState)
    {
        String state = "";
        // Unlike getQueState, '4' means Working here and '3' means Reloading, with no PSReloading,
        // MovingOut or MovingIn; 'N' falls through to Stopped, while getProcessState returns
        // NotExist for it.
        if (cState == OPER_RESOURCE_MEMROY || cState == '0' || cState == '4') {
            state = OBJ_STATE_RUNNING;
        }
        else if (cState == '1') {
            state = OBJ_STATE_DELETING;
        }
        else if (cState == '2') {
            state = OBJ_STATUS_CHANGING;
        }
        else if (cState == '3') {
            state = OBJ_STATUS_RELOADING;
        }
        else if ('P' == cState) {
            state = OBJ_STATE_NODESTOPPED;
        }
        else if ('p' == cState) {
            state = OBJ_STATE_NODESTOPPING;
        }
        else if ('s' == cState) {
            state = OBJ_STATE_NODESTARTING;
        }
        else if ('F' == cState) {
            state = OBJ_STATE_QCUSTOPPED;
        }
        else if ('f' == cState) {
            state = OBJ_STATE_QCUSTOPPING;
        }
        else if ('t' == cState) {
            state = OBJ_STATE_QCUSTARTING;
        }
        else if (cState == 'O') {
            state = OBJ_STATE_ONLYFILE;
        }
        else {
            state = OBJ_STATE_STOPPED;
        }
        return state;
    }

    /**
     * 转换发送连接状态
     * @param cState - 服务端返回的状态字符
     * @return 状态名称
     */
    public String getSendConnState(char cState)
    {
        // Both '1' and '4' mean Working, and '0', '9' and unknown codes mean Stopped; '2' is
        // grouped with 'A' as Stopping, although the process table reads '2' as Starting; 'B'
        // alone gives Testing.
        String state = "";
        if (cState == '0') {
            state = OBJ_STATE_STOPPED;
        }
        else if (cState == '1') {
            state = OBJ_STATE_RUNNING;
        }
        else if (cState == '3') {
            state = OBJ_STATE_STARTING;
        }
        else if (cState == '4') {
            state = OBJ_STATE_RUNNING;
        }
        else if (cState == '5') {
            state = OBJ_STATE_STOPPING;
        }
        else if (cState == '6') {
            state = OBJ_STATE_STOPPING;
        }
        else if (cState == '7') {
            state = OBJ_STATE_DELETING;
        }
        else if (cState == '8') {
            state = OBJ_STATE_DELETING;
        }
        else if (cState == '9') {
            state = OBJ_STATE_STOPPED;
        }
        else if (cState == 'A' || cState == '2') {
            state = OBJ_STATE_STOPPING;
        }
        else if ('P' == cState) {
            state = OBJ_STATE_NODESTOPPED;
        }
        else if ('p' == cState) {
            state = OBJ_STATE_NODESTOPPING;
        }
        else if ('s' == cState) {
            state = OBJ_STATE_NODESTARTING;
        }
        else if ('F' == cState) {
            state = OBJ_STATE_QCUSTOPPED;
        }
        else if ('f' == cState) {
            state = OBJ_STATE_QCUSTOPPING;
        }
        else if ('t' == cState) {
            state = OBJ_STATE_QCUSTARTING;
        }
        else if (cState == 'O') {
            state = OBJ_STATE_ONLYFILE;
        }
        else if (cState == 'B') {
            state = OBJ_STATE_TESTING;
        }
        else {
            state = OBJ_STATE_STOPPED;
        }
        return state;
    }

    /**
     * 转换连接状态
     * @param cState - 服务端返回的状态字符
     * @return 状态名称
     */
    public String getLinkState(char cState)
    {
        // '7' is the only Connected value, '2' to '6' are all Connecting, '9' and 'A' Closing, '8'
        // Suspend and 'C' Listening; '0', '1', 'B' and any other code report Closed.
        String state = "";
        if (cState == '0' || cState == '1') {
            state = LINK_STATE_CLOSED;
        }
        else if (cState == '7') {
            state = LINK_STATE_CONNECTED;
        }
        else if (cState == '2' || cState == '3' || cState == '4' || cState == '5' || cState == '6') {
            state = LINK_STATE_CONNECTING;
        }
        else if (cState == '8') {
            state = LINK_STATE_SUSPEND;
        }
        else if (cState == '9' || cState == 'A') {
            state = LINK_STATE_CLOSING;
        }
        else if (cState == 'B') {
            state = LINK_STATE_CLOSED;
        }
        else if (cState == 'C') {
            state = LINK_STATE_LISTENING;
        }
        else {
            state = LINK_STATE_CLOSED;
        }
        return state;
    }

    protected String getObjState(ArrayList list)
    {
        // Single-object replies keep their properties in the list at index 2; only the first
        // DataSet's value is read, and only its first character is decoded.
        ArrayList listPro = (ArrayList)list.get(2);
        DataSet dataSet = (DataSet)listPro.get(0);
        String stateFromSerer = dataSet.getValue();
        String state = getObjState(stateFromSerer.toCharArray()[0]);
        return state;
    }

    protected String getProcessState(ArrayList list)
    {
        // Same extraction as getObjState(ArrayList), decoded with the process table instead.
        ArrayList listPro = (ArrayList)list.get(2);
        DataSet dataSet = (DataSet)listPro.get(0);
        String stateFromSerer = dataSet.getValue();
        String state = getProcessState(stateFromSerer.toCharArray()[0]);
        return state;
    }
    
    /**
     * 把队列列表返回的非标状态信息转换动态返回Properties
     * @param list - 接口返回的列表
     * @return 第11项之后的统计信息
     */
    protected Properties getQueSpareProperties(ArrayList list)
    {
        LinkedProperties prop = new LinkedProperties();
        int totalNum = list.size();
        // Reads the statistics list in the last slot of the reply.
        ArrayList listTotal = (ArrayList)list.get(totalNum -1);
        if (listTotal.size() > 11) {
            DataSet lDataSet = null;
            // The first eleven statistics are skipped; with 14 entries, indices 11, 12 and 13 are
            // copied, and with eleven or fewer the result is empty.
            int totalTileNum = listTotal.size() - 11;
            for (int i = 0; i < totalTileNum; i++) {
                lDataSet = (DataSet)listTotal.get(11 + i);
                prop.put(lDataSet.name, lDataSet.value);
            }
        }
        return prop;
    }
}
