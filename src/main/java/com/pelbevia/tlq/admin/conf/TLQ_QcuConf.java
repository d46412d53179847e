/*
 * Loads a file named from tlqcu_, the unit name and .Conf into typed objects held in public
 * TreeMaps, checks that those objects refer to each other consistently and stay within their
 * configured limits, lets callers add, delete and modify them, and writes the model back to the
 * same file. The constructors load localised messages into pros, build CFGFILENAME and call
 * readConf, which passes each meaningful line through GetValuesFromLinkCfg to setSec, setSubSec or
 * setField, and then runs check once on the finished model. Those three parser methods share
 * cursor state: editObjectNum and is come from the last section header, and level and the temp
 * objects come from the last record header. The add, delete and modify methods keep the name, port
 * and reference sets in step with the maps. writeToFile backs up the old file, then emits the
 * sections in a fixed order through the print helpers.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeMap;

public class TLQ_QcuConf {
    public static final int[][] defValueByLine = {{30, 30, 20, 4, 32768}, {30, 30, 20, 4, 32768},
            {30, 30, 20, 4, 32768}, {30, 30, 20, 4, 32768}};
    /**
     * The one QCU object that setField fills while section 0 is active. check, addRemoteQue,
     * addSendQue, addLocalQue, addVirtualQue, addClusterQue and addConnId read their count limits
     * from this field. It enters basicTreeMap, under the key basic, only when a MsgDir line is
     * parsed.
     */
    private QCU Basic = new QCU();
    /**
     * Cursor objects for the record being parsed. setSubSec replaces one with a fresh instance at
     * each matching record header and setField copies values into it. The name or ID line puts the
     * same reference into its map, so lines read after that line still change the stored entry.
     */
    private RemoteQue tempRemoteQue = new RemoteQue();
    private SendQue tempSendQue = new SendQue();
    private LocalQue tempLocalQue = new LocalQue();
    private ClusterQue tempClusterQue = new ClusterQue();
    private ClusterQueDestination tempClusterQueDestination = new ClusterQueDestination();
    /**
     * setSubSec never replaces this object, so it is the broker whose fields setField sets in
     * section 5. check, addChildBroker and addTopic read the child broker and topic limits from
     * it.
     */
    private PubSubBroker tempPubSubBroker = new PubSubBroker();
    /**
     * Also never replaced by setSubSec. Section 6 key lines are written straight into it, and the
     * BrokerName line stores it under the fixed key paBroker.
     */
    private ParentBroker tempParentBroker = new ParentBroker();
    private ChildBroker tempChildBroker = new ChildBroker();
    private Topic tempTopic = new Topic();
    private SendProcess tempSendProcess = new SendProcess();
    private SendConn tempSendConn = new SendConn();
    private RcvProcess tempRcvProcess = new RcvProcess();
    private ClientBroker tempClientBroker = new ClientBroker();
    private ConnId tempConnId = new ConnId();
    /**
     * Model maps, keyed by each entity's name or ID as text; basic, psBroker and paBroker are
     * fixed keys. Because they are TreeMaps they iterate in key order, so writeToFile emits
     * entries sorted by name rather than in the order they were read or added.
     */
    public TreeMap basicTreeMap = new TreeMap();
    public TreeMap remoteQueTreeMap = new TreeMap();
    public TreeMap sendQueTreeMap = new TreeMap();
    public TreeMap localQueTreeMap = new TreeMap();

    public TreeMap clusterQueTreeMap = new TreeMap();
    /**
     * Changed only by addVirtualQue, deleteVirtualQue and modifyVirtualQue, because the parser has
     * no section for it. deleteLocalQue passes it to fcq before a local queue may be removed.
     */
    public TreeMap virtualQueTreeMap = new TreeMap();
    public TreeMap pubSubBrokerTreeMap = new TreeMap();
    public TreeMap parentBrokerTreeMap = new TreeMap();
    public TreeMap childBrokerTreeMap = new TreeMap();
    public TreeMap topicTreeMap = new TreeMap();
    public TreeMap sendProcessTreeMap = new TreeMap();
    public TreeMap rcvProcessTreeMap = new TreeMap();
    public TreeMap clientBrokerTreeMap = new TreeMap();
    /**
     * Changed only by addClientIp, deleteClientIp and modifyClientIp, and keyed by the client IP
     * text.
     */
    public TreeMap clientIpTreeMap = new TreeMap();

    /**
     * One namespace for remote, send, local, cluster and virtual queue names. A name used by one
     * kind is refused for every other kind, and both the parser and the add and delete methods
     * keep the set current.
     */
    private HashSet queNameHashSet = new HashSet();

    /**
     * Names of the pub/sub broker, the parent broker and the child brokers. The three kinds share
     * this one namespace.
     */
    private HashSet brokerNameHashSet = new HashSet();

    /**
     * Send connection names across all send processes, so two processes cannot both own a
     * connection with the same name.
     */
    private HashSet connNameHashSet = new HashSet();

    /**
     * Listen ports of receive processes and client brokers, kept as their raw text and shared by
     * both kinds. The comparison is on the text, so 9000 and 09000 count as two different ports.
     */
    private HashSet portHashSet = new HashSet();
    /**
     * Remote queue names claimed by the parent broker or a child broker. Each remote queue may be
     * claimed by one broker only, and check requires every claimed name to exist in
     * remoteQueTreeMap.
     */
    private HashSet bRemoteQueNameHashSet = new HashSet();

    /**
     * Send connections keyed by the send queue they serve, which limits each send queue to one
     * connection. The cluster queue checks follow a destination's remote queue to its send queue
     * and then to this map, to find the connection and its ConnType.
     */
    private TreeMap sendConnTreeMap = new TreeMap();
    /**
     * Placed at the front of the cross-reference error messages raised by check and by the cluster
     * queue and broker methods.
     */
    private String qcuName;
    /**
     * Index of the last section header that setSec matched. setField branches on it to decide
     * which object a key=value line belongs to. It starts at 0, so key lines before any header go
     * to the basic settings.
     */
    private int editObjectNum = 0;
    /**
     * Full path of the file that readConf parses and writeToFile rewrites; the .temp backup is
     * written beside it under the same name plus .temp.
     */
    protected String CFGFILENAME = "";

    /**
     * 配置文件的默认前缀，用于和设置的QCUName拼接成QCU配置文件名
     */
    protected static final String QCUFILE_PRE = "tlqcu_";
    /**
     * 配置文件的默认后缀
     */
    protected static final String QCUFILE_SUF = ".Conf";

    /**
     * The record kind allowed in the current section, set by setSec and tested by setSubSec. The
     * value -1 means the section takes no record headers at all.
     */
    private int is = -1;
    /**
     * Depth of the last record header in the nested sections. It is 2 after a cluster queue, send
     * process or client broker header and 3 after one of their children. setField reads it to
     * decide whether a line sets the parent or the child; only setSubSec changes it.
     */
    private int level = -1;
    /**
     * Reference checks for the add and delete methods. sendQueName_FldCheck returns a boolean that
     * the callers treat as whether the send queue exists, and the is calls return an error text
     * that is thrown, or null when the name is not in use.
     */
    private FieldCheck_Qcu fcq = new FieldCheck_Qcu();

    /**
     * Its checkSendConn is called by addSendConn and modifySendConn before any map is changed, so
     * a rejected connection leaves the model as it was.
     */
    private CheckPublic checkPublic = new CheckPublic();

    /**
     * Description
     * 按语言区域加载的提示信息（来自对应的properties文件）。
     */
    public Properties pros = new Properties();
    public Properties pros_2 = new Properties();
    /**
     * Holds the stream of the chosen properties file only while a constructor loads it; the stream
     * is closed right after loading.
     */
    public InputStream in;

    /**
     * 构造方法一：配置文件存储在默认路径内，使用默认文件名。
     * @param qcuName 配置文件名后半段(不包含tlqcu_,.Conf)
     * @param loc 语言区域，用于选择提示信息的properties文件
     * @throws TlqConfException 解析Conf文件发生错误
     */
    public TLQ_QcuConf(String qcuName,Locale loc) throws TlqConfException {
        /*********************加载properties文件，获得配置文件字段**********************/
        try {
            // Only English, US, Chinese and simplified Chinese pick a file. For any other locale
            // in stays null and pros.load throws. The catch then prints one line and pros stays
            // empty, so every later getProperty call gives null inside the error texts.
            if(loc.equals(Locale.ENGLISH) || loc.equals(Locale.US)){
                in = this.getClass().getResourceAsStream("Tlq_TransConfig.properties");
            }
            if(loc.equals(Locale.CHINESE) || loc.equals(Locale.SIMPLIFIED_CHINESE)){
                in = this.getClass().getResourceAsStream("Tlq_TransConfig_zh.properties");
            }
            pros.load(in); //加载属性列表
            in.close();
        }catch(Exception e){
            // A failure to load messages only prints a line. Construction goes on and reads the
            // configuration file with whatever messages were loaded.
            System.out.println("Open Properties file error!");
        }
        /*********************加载properties文件，获得配置文件字段**********************/
        this.qcuName = qcuName;
        // TONGCONFDIR, when set and not empty, is used exactly as given, so it must end with a
        // separator: /etc/tlq/ and q1 give /etc/tlq/tlqcu_q1.Conf. Otherwise the directory of the
        // class path root is used.
        String qcuFilePath = System.getProperty("TONGCONFDIR");
        if(qcuFilePath == null || qcuFilePath.length()==0)qcuFilePath = this.getClass().getResource("/").getPath();
        CFGFILENAME = qcuFilePath + QCUFILE_PRE+qcuName+QCUFILE_SUF;
        // The file is read and checked before the constructor returns, so a missing, malformed or
        // inconsistent file means the constructor throws and no object is created.
        readConf(); //调用读取文件方法
    }
    /**
     * 构造方法二：将配置文件存储在指定路径内，获取默认文件名。
     * @param qcuFilePath 配置文件路径
     * @param qcuName 配置文件名后半段(不包含tlqcu_,.Conf)
     * @param loc 语言区域，用于选择提示信息的properties文件
     * @throws TlqConfException 解析Conf文件发生错误
     */
    public TLQ_QcuConf(String qcuFilePath,String qcuName,Locale loc) throws TlqConfException {
        /*********************加载properties文件，获得配置文件字段**********************/
        try {
            if(loc.equals(Locale.ENGLISH) || loc.equals(Locale.US)){
                in = this.getClass().getResourceAsStream("Tlq_TransConfig.properties");
            }
            if(loc.equals(Locale.CHINESE) || loc.equals(Locale.SIMPLIFIED_CHINESE)){
                in = this.getClass().getResourceAsStream("Tlq_TransConfig_zh.properties");
            }
            pros.load(in); //加载属性列表
            in.close();
        }catch(Exception e){
            System.out.println("Open Properties file error!");
        }
        /*********************加载properties文件，获得配置文件字段**********************/
        if((qcuFilePath == null) || (qcuFilePath.length()==0)) {
            // The messages were loaded first so that these argument errors come out localised. An
            // empty path or name is refused rather than replaced by a default.
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.qcupath_empty"));
        }else if((qcuName == null) || (qcuName.length()==0)) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.qcuname_empty"));
        }
        if(qcuFilePath.endsWith("\\") || qcuFilePath.endsWith("/")){
            //不处理
        }else{
            // A path without a trailing separator gets the platform separator. For example, on
            // Unix "conf" and "q1" give "conf/tlqcu_q1.Conf".
            qcuFilePath += File.separator;
        }
        this.qcuName = qcuName;
        // The same naming rule as the first constructor, now with a separator sure to end the
        // path.
        CFGFILENAME = qcuFilePath + QCUFILE_PRE+qcuName+QCUFILE_SUF;

        readConf(); //调用读取文件方法

    }
    /**
     * 构造方法三：空参构造
     */
    protected TLQ_QcuConf()  {
        // Reads no file: the maps stay empty, pros holds no messages and CFGFILENAME is empty, so
        // writeToFile needs CFGFILENAME set before it can work. jbInit does nothing.
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Description
     * QCU内部数据一致性检查。
     */
    private void check() throws TlqConfException {
        // 上游所指向的下游必须存在
        // 检查远程队列对输出队列的指向
        Iterator itr = remoteQueTreeMap.values().iterator();
        // Runs once after the whole file is parsed, because a record may name an object defined
        // further down the file. It throws on the first broken rule it finds: references first,
        // then the count limits, so one read reports one problem.
        RemoteQue remoteQue = null;
        String sendQueName = null;
        while(itr.hasNext()) {
            remoteQue = (RemoteQue)itr.next();
            sendQueName = remoteQue.getSendQueName().getValue();
            // Each remote queue's SendQueName must be a send queue defined in the same file.
            if (!sendQueTreeMap.containsKey(sendQueName))
                throw new TlqConfException(qcuName
                    +pros.getProperty("exception.tlq.conf.qcu.rqtosq")+sendQueName+pros.getProperty("exception.tlq.conf.qcu.notinsq"));
        }

        // 检查发送连接对输出队列的指向
        SendConn sendConn = null;
        // Each send connection, held under the send queue it serves, must also name a send queue
        // that exists.
        itr = sendConnTreeMap.values().iterator();
        while(itr.hasNext()) {
            sendConn = (SendConn)itr.next();
            sendQueName = sendConn.getSendQueName().getValue();
            if (!sendQueTreeMap.containsKey(sendQueName))
                throw new TlqConfException(qcuName
                    +pros.getProperty("exception.tlq.conf.qcu.sctosq")+sendQueName+pros.getProperty("exception.tlq.conf.qcu.notinsq"));
        }
        // 检查记录下的远程队列名是否都已定义
        String remoteQueName = null;
        // Every remote queue claimed by the parent broker or a child broker must exist as a remote
        // queue.
        itr = bRemoteQueNameHashSet.iterator();
        while(itr.hasNext()) {
            remoteQueName = (String)itr.next();
            if (!remoteQueTreeMap.containsKey(remoteQueName))
                throw new TlqConfException(qcuName
                    +pros.getProperty("exception.tlq.conf.qcu.brtorq")+remoteQueName+pros.getProperty("exception.tlq.conf.qcu.notinrq"));
        }
        // 检查ClusterQueue对指向队列的指向
        ClusterQue clusterQue = null;
        String funFlag = null;
        Iterator itrDest = null;
        ClusterQueDestination tempDest = null;
        // Cluster destinations are checked against the owning cluster queue's FunctionFlag,
        // compared as text. With 0 the destination must be a remote queue whose send queue is
        // served by a send connection with ConnType 0. With 1 it may be a remote or a local queue,
        // and any other flag is an error.
        itr = clusterQueTreeMap.values().iterator();
        while(itr.hasNext()) {
            clusterQue = (ClusterQue)itr.next();
            funFlag	= clusterQue.getFunctionFlag().getValue();
            itrDest = clusterQue.destinations.values().iterator();
            while(itrDest.hasNext()) {
                tempDest = (ClusterQueDestination)itrDest.next();
                if("0".equals(funFlag)) {//远程队列
                    remoteQueName = tempDest.getClusterDestination().getValue();
                    if (!remoteQueTreeMap.containsKey(remoteQueName))
                        throw new TlqConfException(qcuName
                            +pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")+remoteQueName+pros.getProperty("exception.tlq.conf.qcu.notinrq"));
                     //集群队列指向的远程队列对应的输出队列
                    remoteQue = (RemoteQue)remoteQueTreeMap.get(remoteQueName);
                    sendQueName = remoteQue.getSendQueName().getValue();
                    // Tested in sendConnTreeMap, not sendQueTreeMap: the send queue must have a
                    // connection serving it, not just exist.
                    if (!sendConnTreeMap.containsKey(sendQueName))
                        throw new TlqConfException(qcuName
                            +pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")+remoteQueName+pros.getProperty("exception.tlq.conf.qcu.sqname")+sendQueName+pros.getProperty("exception.tlq.conf.qcu.notinsc"));
                    //检查输出队列对应的发送连接类型是否为"0"
                    sendConn = (SendConn)sendConnTreeMap.get(sendQueName);
                    // ConnType is compared as text, so the stored value must read exactly 0.
                    if(!"0".equals(sendConn.getConnType().getValue())){
                        throw new TlqConfException(qcuName
                            +pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")+remoteQueName+pros.getProperty("exception.tlq.conf.qcu.sqname")+sendQueName+pros.getProperty("exception.tlq.conf.qcu.notnconn"));
                    }
                }else {
                    if("1".equals(funFlag)) {//远程队列或本地队列
                        remoteQueName = tempDest.getClusterDestination().getValue();
                        if (!remoteQueTreeMap.containsKey(remoteQueName) && !localQueTreeMap.containsKey(remoteQueName))
                            throw new TlqConfException(qcuName
                                +pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")+remoteQueName+pros.getProperty("exception.tlq.conf.qcu.notinrqlq"));
                    }
                    else throw new TlqConfException(qcuName
                        +pros.getProperty("exception.tlq.conf.qcu.cqdesttofucf")+funFlag+pros.getProperty("exception.tlq.conf.qcu.unlegal"));
                }
            }
        }

        //检查数量约束
        //本地队列
        try{
            // Limits are parsed from the stored text of the QCU object. A limit below the current
            // count fails and an equal one passes: LocalQueMaxNum 3 with three local queues is
            // accepted, with four it is not. A value that Integer.parseInt rejects gets its own
            // message.
            int maxLocalQueNum = Integer.parseInt(Basic.getLocalQueMaxNum().getValue());
            if(maxLocalQueNum < localQueTreeMap.size()){
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.lqrn_left")+localQueTreeMap.size()+pros.getProperty("exception.tlq.conf.qcu.lqrn_mid")+maxLocalQueNum+"]");
            }
        } catch(NumberFormatException ne) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.localquemaxnum_error"));
        }
        //发送队列
        try{
            // Send, remote and cluster queue limits follow the same rule, each with its own
            // message keys, so the error names the limit that failed.
            int maxSendQueNum = Integer.parseInt(Basic.getSendQueMaxNum().getValue());
            if(maxSendQueNum < sendQueTreeMap.size()){
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.sqrn_left")+sendQueTreeMap.size()+pros.getProperty("exception.tlq.conf.qcu.sqrn_mid")+maxSendQueNum+"]");
            }
        } catch(NumberFormatException ne) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.sendquemaxnum_error"));
        }
        //远程队列
        try{
            int maxRemoteQueNum = Integer.parseInt(Basic.getRemoteQueMaxNum().getValue());
            if(maxRemoteQueNum < remoteQueTreeMap.size()){
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.rqrn_left")+remoteQueTreeMap.size()+pros.getProperty("exception.tlq.conf.qcu.rqrn_mid")+maxRemoteQueNum+"]");
            }
        } catch(NumberFormatException ne) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.remotequemaxnum_error"));
        }
        //集群队列
        try{
            int maxClusterQueNum = Integer.parseInt(Basic.getClusterQueMaxNum().getValue());
            if(maxClusterQueNum < clusterQueTreeMap.size()){
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.cqrn_left")+clusterQueTreeMap.size()+pros.getProperty("exception.tlq.conf.qcu.cqrn_mid")+maxClusterQueNum+"]");
            }
        } catch(NumberFormatException ne) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.clusterquemaxnum_error"));
        }

        //子代理
        try{
            // The child broker and topic limits come from the section 5 broker object, not from
            // the QCU object.
            int maxChildBrokerNum = Integer.parseInt(tempPubSubBroker.getChildBrokerMaxNum().getValue());
            if(maxChildBrokerNum < childBrokerTreeMap.size()){
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.cbrrn_left")+childBrokerTreeMap.size()+pros.getProperty("exception.tlq.conf.qcu.cbrrn_mid")+maxChildBrokerNum+"]");
            }
        } catch(NumberFormatException ne) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.childbrokermaxnum_error"));
        }
        //主题
        try{
            int maxTopicNum = Integer.parseInt(tempPubSubBroker.getTopicMaxNum().getValue());
            if(maxTopicNum < topicTreeMap.size()){
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.topicrn_left")+topicTreeMap.size()+pros.getProperty("exception.tlq.conf.qcu.topicrn_mid")+maxTopicNum+"]");
            }
        } catch(NumberFormatException ne) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.topicmaxnum_error"));
        }

        //连接标识
        try{
            // Connection IDs are limited in total, summed over all client brokers: two brokers
            // with 3 and 4 IDs count as 7 against ConnIdMaxNum.
            int maxConnIdNum = Integer.parseInt(Basic.getConnIdMaxNum().getValue());
            ClientBroker cBroker = null;
            int connIdNum = 0;
            itr = clientBrokerTreeMap.values().iterator();
            while(itr.hasNext()) {
                cBroker = (ClientBroker)itr.next();
                connIdNum += cBroker.connIds.size();
            }
            if(maxConnIdNum < connIdNum){
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.connid_left")+connIdNum+pros.getProperty("exception.tlq.conf.qcu.connid_mid")+maxConnIdNum+"]");
            }
        } catch(NumberFormatException ne) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.connidmaxnum_error"));
        }
    }
    /**
     * Description
     * 读取配置文件，并将所有配置值赋给实体类中的属性。
     */
    private void readConf() throws TlqConfException {
        // Opens CFGFILENAME, hands every non-blank, non-comment line to GetValuesFromLinkCfg in
        // file order, and then runs check. Every failure is rethrown with the file name placed in
        // front of its message.
        FileInputStream inputfile = null;
        File f = null;
        try {
            // new File(null) throws NullPointerException, which is why the construction is wrapped
            // and reported with the file name.
            f = new File(CFGFILENAME);
        } catch (NullPointerException ne) {// CFGFILENAME is null
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+" "+ne.getMessage());
        }
        // Tested before opening so that a missing file gets its own message instead of the open
        // error.
        if (!f.exists())
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+pros.getProperty("exception.tlq.conf.qcu.notexist"));
        try {
            inputfile = new FileInputStream(f);
        } catch (FileNotFoundException ex) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+ex.getMessage());
        }

        // InputStreamReader without a charset decodes with the platform default, the same one that
        // writeToFile and copyFile use when writing.
        BufferedReader inputdata = new BufferedReader(new InputStreamReader(inputfile));
        String buf = "";
        // Uniqueness sets that live only for this read. The cluster destination and connection ID
        // sets are cleared at each new cluster queue or client broker, so those names need only be
        // unique within their parent; the other four hold names unique across the file.
        HashSet clusterDestinationHashSet = new HashSet();
        HashSet topicNameHashSet = new HashSet();
        HashSet sendProcIDHashSet = new HashSet();
        HashSet rcvProcIDHashSet = new HashSet();
        HashSet cliBrokerIDHashSet = new HashSet();
        HashSet connIdHashSet = new HashSet();

        try {
            while ((buf = inputdata.readLine()) != null) {
                //去掉空格,制表等等
                buf = buf.trim();
                // The line is trimmed first, so an indented # line is still a comment and a line
                // of only spaces or tabs counts as blank.
                if (buf.length() == 0) {
                    continue; //空行
                }
                //过滤注释
                if (buf.charAt(0) == '#')
                    continue; // 注释跳过
                //解析每一行
                GetValuesFromLinkCfg(buf,clusterDestinationHashSet,topicNameHashSet,sendProcIDHashSet,
                    rcvProcIDHashSet,cliBrokerIDHashSet,connIdHashSet);
            }
            // On success the raw stream and the reader are closed here. The finally block closes
            // the reader again in every case, including after an exception.
            inputfile.close();
            inputdata.close();
        } catch (TlqConfException ex) {
            // A parse error keeps its own message; the file name is only added in front of it.
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+" "+ex.getMessage());
        } catch(IOException ioe){
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+" "+ioe.getMessage());
        } finally {
            // Closing a BufferedReader that is already closed has no effect, so this block is
            // harmless after the success path.
            try {
                inputdata.close();
            } catch (IOException ce) {
            }
        }

        // 数据一致性检查
        check();
    }


    /**
     * Description
     * 解析配置文件中的一行。
     */
    private boolean GetValuesFromLinkCfg(String buf,HashSet clusterDestinationHashSet,HashSet topicNameHashSet,HashSet sendProcIDHashSet,HashSet rcvProcIDHashSet, HashSet cliBrokerIDHashSet,HashSet connIdHashSet) throws TlqConfException {
        // Routes one line. A line starting with [ is a header and anything else a key=value entry;
        // the result is false for an entry that no branch of setField recognises.
        try {
            if('[' == buf.charAt(0)) {
                //以'['开头的行是节或子节标题
                if(setSec(buf)) return true;
                // Section headers are tried before record headers, so a line that matches both
                // prefixes is taken as a section. setSubSec either returns true or throws, so a
                // header that matches nothing ends the read.
                if(setSubSec(buf)) return true;
                return false;
            }
            //其余的行是配置项
            if (!setField(buf,clusterDestinationHashSet,topicNameHashSet,sendProcIDHashSet,
                rcvProcIDHashSet,cliBrokerIDHashSet,connIdHashSet))
                return false;
            return true;
        } catch(NumberFormatException ne) {
            // A NumberFormatException that setField did not wrap itself becomes the checked
            // TlqConfException that readConf expects.
            throw new TlqConfException(ne.getMessage());
        }
    }
    
  /**
   * Rewrites CFGFILENAME from the maps. It makes sure the file exists, copies it to
   * CFGFILENAME.temp, truncates and rewrites it, and on any failure while writing copies the .temp
   * back before throwing. The .temp file is left in place after a successful write.
   */
  public void writeToFile() throws TlqConfException{
		// 定义输出数据流
		FileOutputStream outputfile = null;
		BufferedWriter outputdata = null;

		// 第一步：备份文件，保证在配置文件失败时能够根据备份文件回到前一状态
		File qcuConf = new File(CFGFILENAME);
		// 如果文件不存在，创建tlq文件
		if (!qcuConf.exists()) {
			try {
				// Creating an empty file first lets the copy to .temp below run even for a file
				// that did not exist yet.
				qcuConf.createNewFile();
			} catch (IOException ex) {
				ex.getStackTrace();
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.createfile_error")
						);
			}
		}

		// 临时备份文件
		File tempQcuConf = new File(CFGFILENAME + ".temp");
		try {
			// createNewFile returns false when an older .temp is already there; that old copy is
			// then overwritten by copyFile.
			tempQcuConf.createNewFile();
		} catch (IOException ex) {
			ex.getStackTrace();
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.createtempfile_error")
					);
		}

		// 如果文件存在，备份当前的tlq文件
		if (qcuConf.exists()) {
			try {
				// From here on the old contents survive in .temp, which the catch at the end
				// copies back if the write fails.
				copyFile(CFGFILENAME, CFGFILENAME + ".temp");
			} catch (IOException ex) {
				ex.getStackTrace();
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.copytotempfile_error")
						);
			}
		}

		// 第三步：开始写文件
		try {
			// Opening a FileOutputStream on the name truncates the file, so any failure after this
			// point leaves it partial until it is restored from .temp.
			outputfile = new FileOutputStream(CFGFILENAME);
		} catch (IOException ex) {
			ex.getStackTrace();
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.createfileos_error")
					);
		}

		// The writer encodes with the platform default charset, matching the reader in readConf.
		outputdata = new BufferedWriter(new OutputStreamWriter(outputfile));

		try {
			qcuConf.createNewFile();
		} catch (IOException ex) {
			ex.getStackTrace();
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.createfile_error")
					);
		}

		// 写注释到文件
		try {
			for (int nCmnt = 0; nCmnt <= 5; nCmnt++) {
				outputdata.write(Property.strQcuCmntMsg[nCmnt]);
				outputdata.newLine();
			}

			// 写配置文件结构
			outputdata.write(Property.strQcuSecMsg[0][0] + "\t\t" + Property.strQcuSecMsg[0][1]);
			outputdata.newLine();
			outputdata.write(Property.strQcuCmntMsg[6]);
			outputdata.newLine();

			// 先写QCU
			int nCount = basicTreeMap.size();

			// The basic settings are written under the first section header without a record
			// header, matching the parser, which takes key lines in section 0 directly.
			// basicTreeMap is empty unless a MsgDir line was read or modifyBasic was called, and
			// then no basic keys are written at all.
			if (nCount > 0) {
				Iterator all = basicTreeMap.values().iterator();
				while (all.hasNext()) {
					QCU Basic = (QCU) all.next();
					printBasic(Basic, outputdata);
				}
			}

			// 再写RemoteQue
			nCount = remoteQueTreeMap.size();

			// Each later section has the same shape: skipped entirely when its map is empty,
			// otherwise a comment line, the section header from strQcuSecMsg and one record per
			// entry. The section indices 1 to 11 are the editObjectNum values that setSec assigns,
			// so the file reads back into the same maps.
			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[7]);
				outputdata.newLine();

				// Example: with remote queues RQ2 and RQ1 stored, this header is written once,
				// followed by the RQ1 record and then the RQ2 record, because the map is sorted by
				// name.
				outputdata.write(Property.strQcuSecMsg[1][0] + "\t\t" + Property.strQcuSecMsg[1][1]);
				outputdata.newLine();

				Iterator all = remoteQueTreeMap.values().iterator();
				while (all.hasNext()) {
					RemoteQue remoteQue = (RemoteQue) all.next();
					printRemoteQue(remoteQue, outputdata);
				}
			}

			// 再写SendQue
			nCount = sendQueTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[9]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[2][0] + "\t\t" + Property.strQcuSecMsg[2][1]);
				outputdata.newLine();

				Iterator all = sendQueTreeMap.values().iterator();
				while (all.hasNext()) {
					SendQue sendQue = (SendQue) all.next();
					printSendQue(sendQue, outputdata);
				}
			}

			// 再写LocalQue
			nCount = localQueTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[11]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[3][0] + "\t\t" + Property.strQcuSecMsg[3][1]);
				outputdata.newLine();

				Iterator all = localQueTreeMap.values().iterator();
				while (all.hasNext()) {
					LocalQue localQue = (LocalQue) all.next();
					printLocalQue(localQue, outputdata);
				}
			}

			// 再写ClusterQue
			nCount = clusterQueTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[13]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[4][0] + "\t\t" + Property.strQcuSecMsg[4][1]);
				outputdata.newLine();

				Iterator all = clusterQueTreeMap.values().iterator();
				while (all.hasNext()) {
					ClusterQue clusterQue = (ClusterQue) all.next();
					printClusterQue(clusterQue, outputdata);
					// 依次写属下的ClusterQueDestination

					Iterator allLeaf = clusterQue.destinations.values().iterator();
					// Destinations are written right after their cluster queue, so on reading the
					// level 3 records attach to the cluster queue opened just before them.
					while (allLeaf.hasNext()) {
						ClusterQueDestination clusterQueDestination = (ClusterQueDestination) allLeaf.next();
						printClusterQueDestination(clusterQueDestination, outputdata);
					}
				}
			}

			// 再写PubSubBroker
			nCount = pubSubBrokerTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[16]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[5][0] + "\t\t" + Property.strQcuSecMsg[5][1]);
				outputdata.newLine();

				// The pub/sub broker and parent broker sections get no record header; setSec gives
				// those sections is -1, and the parser sets their fields directly.
				Iterator all = pubSubBrokerTreeMap.values().iterator();
				while (all.hasNext()) {
					PubSubBroker pubSubBroker = (PubSubBroker) all.next();
					printPubSubBroker(pubSubBroker, outputdata);
				}
			}

			// 再写ParentBroker
			nCount = parentBrokerTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[18]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[6][0] + "\t\t" + Property.strQcuSecMsg[6][1]);
				outputdata.newLine();

				Iterator all = parentBrokerTreeMap.values().iterator();
				while (all.hasNext()) {
					ParentBroker parentBroker = (ParentBroker) all.next();
					printParentBroker(parentBroker, outputdata);
				}
			}

			// 再写ChildBroker
			nCount = childBrokerTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[20]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[7][0] + "\t\t" + Property.strQcuSecMsg[7][1]);
				outputdata.newLine();

				Iterator all = childBrokerTreeMap.values().iterator();
				while (all.hasNext()) {
					ChildBroker childBroker = (ChildBroker) all.next();
					printChildBroker(childBroker, outputdata);
				}
			}

			// 再写Topic
			nCount = topicTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[22]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[8][0] + "\t\t" + Property.strQcuSecMsg[8][1]);
				outputdata.newLine();

				Iterator all = topicTreeMap.values().iterator();
				while (all.hasNext()) {
					Topic topic = (Topic) all.next();
					printTopic(topic, outputdata);
				}
			}

			// 写Sendprocess
			nCount = sendProcessTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[24]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[9][0] + "\t\t" + Property.strQcuSecMsg[9][1]);
				outputdata.newLine();

				Iterator all = sendProcessTreeMap.values().iterator();
				while (all.hasNext()) {
					SendProcess sendProcess = (SendProcess) all.next();
					printSendProcess(sendProcess, outputdata);
					// 依次写属下的sendConns
					Iterator allLeaf = sendProcess.sendConns.values()
							.iterator();
					// Send connections follow their send process for the same reason as cluster
					// destinations: on reading, each one attaches to the last send process opened.
					while (allLeaf.hasNext()) {
						SendConn sendConn = (SendConn) allLeaf.next();
						printSendConn(sendConn, outputdata);
					}
				}
			}

			// 再写RcvProcess
			nCount = rcvProcessTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[27]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[10][0] + "\t\t"
						+ Property.strQcuSecMsg[10][1]);
				outputdata.newLine();

				Iterator all = rcvProcessTreeMap.values().iterator();
				while (all.hasNext()) {
					RcvProcess rcvProcess = (RcvProcess) all.next();
					printRcvProcess(rcvProcess, outputdata);
				}
			}

			// 再写ClientBroker
			nCount = clientBrokerTreeMap.size();

			if (nCount > 0) {
				outputdata.write(Property.strQcuCmntMsg[29]);
				outputdata.newLine();

				outputdata.write(Property.strQcuSecMsg[11][0] + "\t\t"
						+ Property.strQcuSecMsg[11][1]);
				outputdata.newLine();

				Iterator all = clientBrokerTreeMap.values().iterator();
				while (all.hasNext()) {
					ClientBroker clientBroker = (ClientBroker) all.next();
					printClientBroker(clientBroker, outputdata);
					// 依次写属下的ConnId

					Iterator allLeaf = clientBroker.connIds.values().iterator();
					// Connection IDs follow their client broker. On reading, each CliBrokerID line
					// clears the per-broker ID set, so IDs need only be unique within one broker.
					while (allLeaf.hasNext()) {
						ConnId connId = (ConnId) allLeaf.next();
						printConnId(connId, outputdata);
					}
				}
			}

			// 最后写结尾
			outputdata.write(Property.strQcuCmntMsg[33]);
			outputdata.newLine();

			// 成功完成后，关闭文件流
			outputdata.close();
			outputfile.close();

		} // try1
		catch (Exception ex1) {
			// 失败出现异常,则返回前一版本
			ex1.getStackTrace();
			// Both streams are closed before the restore so the copy does not write into a file
			// still open here.
			try {
				outputdata.close();
			} catch (IOException ce) {
			}
			try {
				outputfile.close();
			} catch (IOException ce) {
			}
			try {
				// Restores the contents saved before the write from .temp; if that copy also
				// fails, a different message says so.
				copyFile(CFGFILENAME + ".temp", CFGFILENAME);
			} catch (IOException ex) {
				ex.getStackTrace();
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.copytofile_error")
						);
			}// catch
			// Even after a successful restore the caller gets an exception, so a failed write is
			// never mistaken for success.
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.writefile_error"));
		}// catch
	}
	
    
   /**
    * Matches a header line against the section keys in strQcuSecMsg by prefix, takes the first
    * match and records its index in editObjectNum. It also sets is, the record kind allowed next:
    * sections 1 to 4 map to 0 to 3, sections 7 to 11 to 4 to 8, and sections 0, 5 and 6 to -1. It
    * returns false when no key matches.
    */
   private boolean setSec(String text){
         
		   String buf=text;
		   
		   int secLen=Property.strQcuSecMsg.length;
		   
		   for(int i=0;i<secLen;i++){
		      // regionMatches at offset 0 over the key's length is a prefix test, so whatever
		      // follows the key on the header line is ignored.
		      if (buf.regionMatches(0,Property.strQcuSecMsg[i][0],0,Property.strQcuSecMsg[i][0].length())){
		        
		        editObjectNum=i;
		        
		        switch(i){
		        	// Section 0 and the two single-broker sections take key lines directly, so is
		        	// -1 makes any record header inside them an error in setSubSec.
		        	case 0: is=-1; return true;
		    	    case 1: is=0; return true;
		    	    case 2: is=1; return true;
		    	    case 3: is=2; return true;
		    	    case 4: is=3; return true;
		    	    case 5: is=-1; return true;
		    	    case 6: is=-1; return true;
		    	    // Example: a header matching section 9 sets editObjectNum to 9 and is to 6, so
		    	    // setSubSec then accepts only send process and send connection record headers.
		    	    case 7: is=4; return true;
		    	    case 8: is=5; return true;
		    	    case 9: is=6; return true;
		    	    case 10: is=7; return true;
		    	    case 11: is=8; return true;
		    	    default: return false;
		        }
		      }
		   }
		   
		   return false;
   }
  
  //设置子结构的部分包括任务跟踪
  private boolean setSubSec(String text) throws TlqConfException{
	  // Matches a record header against strQcuRcdMsg by prefix. Each record kind is legal only
	  // under the is value of its section; a legal one gets a fresh cursor object, while an
	  // illegal one or a line matching no key throws. Kinds 3, 7 and 10 open a parent and set
	  // level 2, and kinds 4, 8 and 11 open a child and set level 3.
	  String buf=text;
	  
	  int rcdLen=Property.strQcuRcdMsg.length;
	  
	  for(int j=0;j<rcdLen;j++){
	     if ( buf.regionMatches( 0,Property.strQcuRcdMsg[j][0],0,Property.strQcuRcdMsg[j][0].length() ) ) {
	    	 switch(j){
	    	     case 0: 
	    	    	 if (is==0){   
		    	          // The previous remote queue is already in its map if its RemoteQueName
		    	          // line was read; a record with no name line is dropped when this
		    	          // reference is replaced.
		    	          tempRemoteQue=new RemoteQue();
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_rq"));
	    	     case 1:  
	    	    	 // The same pattern for send queues, allowed only where is equals 1, that is
	    	    	 // in section 2.
	    	    	 if (is==1){   
		    	          tempSendQue=new SendQue();
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+ pros.getProperty("exception.tlq.conf.qcu.child_of_sq"));
	    	     case 2: 
	    	    	 if (is==2){   
		    	          tempLocalQue=new LocalQue(); 
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_lq"));
	    	     case 3: 
	    	    	 // Opening a cluster queue sets level 2 so the following key lines go to the
	    	    	 // queue and not to a destination.
	    	    	 if (is==3){   
		    	          tempClusterQue=new ClusterQue();    
		    	          //并给出任务跟踪标记
                                  level=2;
                                  return true;  
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_cq"));
	    	     case 4: 
	    	    	 if (is==3){   
		    	          // The new destination belongs to whichever cluster queue was opened
		    	          // last; setField adds it to that queue when the ClusterDestination line
		    	          // is read.
		    	          tempClusterQueDestination=new ClusterQueDestination();     
		    	          //并给出任务跟踪标记
                                  level=3;
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_cqdest"));
	    	     case 5: 
	    	    	 if (is==4){   
		    	          tempChildBroker=new ChildBroker();
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+ pros.getProperty("exception.tlq.conf.qcu.child_of_cbr"));
	    	     case 6: if (is==5){   
		    	          tempTopic=new Topic();
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_topic"));
	    	     case 7: 
	    	    	 if (is==6){   
		    	          tempSendProcess=new SendProcess();
		    	          //并给出任务跟踪标记
                          level=2;
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_sp"));
	    	     case 8: 
	    	    	 if (is==6){    
		    	          // Attached to the last send process opened once its ConnName line is
		    	          // read.
		    	          tempSendConn=new SendConn();
		    	          //并给出任务跟踪标记
                          level=3;
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_sc"));
	    	     case 9: 
	    	    	 if (is==7) {
		    	          
		    	          tempRcvProcess=new RcvProcess();
                                  return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_rcvp"));
	    	     case 10: 
	    	    	 if (is==8) {
		    	          
		    	          tempClientBroker=new ClientBroker();
		    	          
                          //并给出任务跟踪标记
                          level=2;
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_clientbr"));
	    	     case 11: 
	    	    	 if (is==8) {
		    	          
		    	          // Attached to the last client broker opened once its ConnId line is
		    	          // read.
		    	          tempConnId=new ConnId();
		    	          
                          //并给出任务跟踪标记
                          level=3;
                          return true;
		    	     }
		    	     else  throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_of_connid"));
	    	     default: throw new TlqConfException(" **"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.ilegal_childnode"));
	    	 }
	    }
	  }
	  // Reached only when the header matches no record key either, since setSec was tried first
	  // and matched no section key.
	  throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.unmatched")+"**"+text+"**"+"\t"+pros.getProperty("exception.tlq.conf.qcu.child_node"));
  }
	
	/**
	 * 从配置文件的一行中解析出属性名和属性值，并设置到当前正在编辑的对象中
	 * @param str 配置文件中的一行
	 * @return 属性被识别并设置时返回true，否则返回false
	 * @throws NumberFormatException
	 * @throws TlqConfException
	 */
	private boolean setField(String str,HashSet clusterDestinationHashSet,HashSet topicNameHashSet,HashSet sendProcIDHashSet, HashSet rcvProcIDHashSet, HashSet cliBrokerIDHashSet, HashSet connIdHashSet)
       throws NumberFormatException, TlqConfException{

		//获取属性值
		int begin = str.indexOf('=');
		if (begin == -1)
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.unmatched")+"**"+str+"**");
		// The value runs from just after the first '=' up to the first '#', or to the end of the
		// line. For example, "MsgDir = /tlq/msg  # data" gives the name "MsgDir" and the value
		// "/tlq/msg". A line without '=' is rejected above, and any '#' must come after the '=';
		// otherwise substring throws StringIndexOutOfBoundsException.
		int end = str.indexOf('#');
		if(end == -1)
			end = str.length(); 
		String value = str.substring(begin+1,end).trim();//属性值
		//获取属性名
		String buf = str.substring(0,str.indexOf("=")).trim();//属性名
        
		// editObjectNum picks the target object. Within a branch, an unknown key returns false
		// directly or falls through the later branches to a final return false, while a known
		// numeric key with a bad value throws.
		if(editObjectNum == 0){//编辑的是总对象的属性
			//设置总对象的各个属性
	        if(buf.equals("MsgDir")){
				// Only the MsgDir line puts Basic into basicTreeMap, under the key basic. The
				// other basic keys change the same object whether they come before or after
				// MsgDir.
				this.Basic.setMsgDir(value);
				this.basicTreeMap.put("basic",Basic);
				return true;
			}
			if(buf.equals("LogDir")){
				this.Basic.setLogDir(value);
				return true;
			}	
			if(buf.equals("SendFilesDir")){
				this.Basic.setSendFilesDir(value);
				return true;
			}
			if(buf.equals("RecvFilesDir")){
				this.Basic.setRecvFilesDir(value);
				return true;
			}
			if(buf.equals("SemPoolMaxNum")){
				try{
					// Numeric keys are parsed here, so a value of 64 is stored while 64k or an
					// empty value throws, with the key name or a localised message.
					this.Basic.setSemPoolMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
					throw new TlqConfException("SemPoolMaxNum:"+pros.getProperty("exception.tlq.conf.system.numberformatexception"));				
				}
			}
			if(buf.equals("QueSendBuff")){
				try{
					this.Basic.setQueSendBuff(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
		            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.quesendbuff"));
				}
			}
			if(buf.equals("QueRecvBuff")){
				try{
					this.Basic.setQueRecvBuff(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
		            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.querevbuff"));
				}
			}
			if(buf.equals("LocalQueMaxNum")){
				try{
					this.Basic.setLocalQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.localquemaxnum"));
				}
			}
			if(buf.equals("DyLocalQueMsgNum")){
				try{
					this.Basic.setDyLocalQueMsgNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
            		throw new TlqConfException("DyLocalQueMsgNum:"+ ne.getMessage());	
				}
			}
			if(buf.equals("DyLocalQueDataBuff")){
				try{
					this.Basic.setDyLocalQueDataBuff(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DyLocalQueDataBuff:"+ ne.getMessage());
				}
			}
			if(buf.equals("SendQueMaxNum")){
				try{
					this.Basic.setSendQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("SendQueMaxNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("DySendQueMsgNum")){
				try{
					this.Basic.setDySendQueMsgNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DySendQueMsgNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("DySendQueDataBuff")){
				try{
					this.Basic.setDySendQueDataBuff(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DySendQueDataBuff:"+ ne.getMessage());
				}
			}
			if(buf.equals("RemoteQueMaxNum")){
				try{
					this.Basic.setRemoteQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("RemoteQueMaxNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("ClusterQueMaxNum")){
				try{
					this.Basic.setClusterQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("ClusterQueMaxNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("NetSendQueMaxNum")){
				try{
					this.Basic.setNetSendQueMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("NetSendQueMaxNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("RecvHistoryMsgNum")){
				try{
					this.Basic.setRecvHistoryMsgNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("RecvHistoryMsgNum:"+ ne.getMessage());
				}
			}
			if(buf.equals("ConnIdMaxNum")){
				try{
					this.Basic.setConnIdMaxNum(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("ConnIdMaxNum:"+ ne.getMessage());
				}
			}
			// EventDef, like the directory and SecExit names, is stored as text with no check on
			// its content.
			if(buf.equals("EventDef")){
				this.Basic.setEventDef(value);
				return true;
			}
			if(buf.equals("EventMsgFlag")){
				try{
					this.Basic.setEventMsgFlag(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("EventMsgFlag:"+ ne.getMessage());
				}
			}
			if(buf.equals("DeadFlag")){
				try{
			        this.Basic.setDeadFlag(Integer.parseInt(value));

					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DeadFlag:"+ ne.getMessage());
				}
			}
			if(buf.equals("DeadExpire")){
				try{
					this.Basic.setDeadExpire(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("DeadExpire:"+ ne.getMessage());
				}
			}
			if(buf.equals("SecExitLibName")){
				this.Basic.setSecExitLibName(value);
				return true;
			}
			if(buf.equals("SecExitNetName")){
				this.Basic.setSecExitNetName(value);
				return true;
			}
			if(buf.equals("SecExitTransportName")){
				this.Basic.setSecExitTransportName(value);
				return true;
			}
			if(buf.equals("SecExitMessageName")){
				this.Basic.setSecExitMessageName(value);
				return true;
			}
			if(buf.equals("UserSecurityFlag")){
				try{
					this.Basic.setUserSecurityFlag(Integer.parseInt(value));
					return true;
				}
				catch(NumberFormatException ne){
	   	            throw new TlqConfException("UserSecurityFlag:"+ ne.getMessage());
				}
			}
			else return false;
			
		}

		// Remote queue record. The RemoteQueName line stores the cursor object under that name;
		// SendQueName, DestQueName and the defaults may come before or after it because they
		// change the same object. Whether SendQueName exists is checked later, by check.
		if(editObjectNum == 1 && remoteQueTreeMap != null){//编辑远程队列Map
			if(tempRemoteQue == null)
				return false;
			else{
				//以下为设置临时远程队列的各个属性
				if(buf.equals("RemoteQueName")){
					// Example: with a local queue Q1 already read, RemoteQueName = Q1 throws here,
					// because all queue kinds share queNameHashSet.
					if(queNameHashSet.contains(value)){//检查本地队列、发送队列、远程队列、集群队列的名称的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						this.tempRemoteQue.setRemoteQueName(value);	
						this.remoteQueTreeMap.put(value,tempRemoteQue);//editObjectNum为1时，把它放进这个Map里
			            queNameHashSet.add(value);//把该远程队列名称放入HashSet
						return true;
					}
				}
				// Not checked against sendQueTreeMap here, since the send queue may be defined
				// later in the file.
				if(buf.equals("SendQueName")){
					this.tempRemoteQue.setSendQueName(value);
					return true;
				}
				if(buf.equals("DestQueName")){
					this.tempRemoteQue.setDestQueName(value);
					return true;
				}
				if(buf.equals("DefPriority")){
					try{
						this.tempRemoteQue.setDefPriority(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPriority:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPersistence")){
					try{
						this.tempRemoteQue.setDefPersistence(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPersistence:"+ ne.getMessage());
				    }
				}
			}
		}//end of if(editObjectNum == 1 && remoteQueTreeMap != null)
		//编辑发送队列Map
		if(editObjectNum == 2 && sendQueTreeMap != null){
			// Send queue record, stored under its SendQueName with the same rules and the same
			// shared namespace as the remote queue.
			if(tempSendQue == null)
			    return false;
			else{
				//以下为设置临时发送队列的各个属性
				if(buf.equals("SendQueName")){
					if(queNameHashSet.contains(value)){//检查本地队列、发送队列、远程队列、集群队列的名称的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}	
					else{
						this.tempSendQue.setSendQueName(value);		
						this.sendQueTreeMap.put(value,tempSendQue);//editObjectNum为2时，把它放进这个Map里
			            queNameHashSet.add(value);//把该发送队列名称放入HashSet
						return true;
					}
			    }
				if(buf.equals("MsgNum")){
					try{
						this.tempSendQue.setMsgNum(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgNum:"+ ne.getMessage());
				    }
				}
				if(buf.equals("MsgSize")){
					try{
						this.tempSendQue.setMsgSize(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgSize:"+ ne.getMessage());
				    }
				}
				if(buf.equals("SendQDataBuff")){
					try{
						this.tempSendQue.setSendQDataBuff(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("SendQDataBuff:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPriority")){
					try{
						this.tempSendQue.setDefPriority(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPriority:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPersistence")){
					try{
						this.tempSendQue.setDefPersistence(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPersistence:"+ ne.getMessage());
				    }
				}
				// DestQCUName and DefDestQueName are kept as text; nothing in this class checks
				// them against other objects.
				if(buf.equals("DestQCUName")){
					this.tempSendQue.setDestQCUName(value);
					return true;
				}
				if(buf.equals("DefDestQueName")){
					this.tempSendQue.setDefDestQueName(value);
					return true;
				}
				if(buf.equals("SendConcurrentNum")){
					try{
						this.tempSendQue.setSendConcurrentNum(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("SendConcurrentNum:"+ ne.getMessage());
				    }
				}
				
			}
		}//end of if(editObjectNum == 2 && sendQueTreeMap != null)
		
		//编辑本地队列Map
		if(editObjectNum == 3 && localQueTreeMap != null){
			// Local queue record, stored under its LocalQueName; the numeric keys go through
			// Integer.parseInt as above.
			if(tempLocalQue == null)
				return false;
			else{
				//以下为设置临时本地队列的各个属性
				if(buf.equals("LocalQueName")){
					if(queNameHashSet.contains(value)){//检查本地队列、发送队列、远程队列、集群队列的名称的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						this.tempLocalQue.setLocalQueName(value);	
						this.localQueTreeMap.put(value,tempLocalQue);//editObjectNum为3时，把它放进这个Map里
			            queNameHashSet.add(value);//把该本地队列名称放入HashSet
						return true;
					}
				}
				if(buf.equals("MsgNum")){
					try{
						this.tempLocalQue.setMsgNum(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgNum:"+ ne.getMessage());
				    }
				}
				if(buf.equals("MsgSize")){
					try{
						this.tempLocalQue.setMsgSize(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgSize:"+ ne.getMessage());
				    }
				}
				if(buf.equals("LocalQueDataBuff")){
					try{
						this.tempLocalQue.setLocalQueDataBuff(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("LocalQueDataBuff:"+ ne.getMessage());
				    }
				}
				if(buf.equals("MsgArrangeMode")){
					try{
						this.tempLocalQue.setMsgArrangeMode(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("MsgArrangeMode:"+ ne.getMessage());
				    }
				}
				if(buf.equals("UsageType")){
					try{
						this.tempLocalQue.setUsageType(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("UsageType:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPriority")){
					try{
						this.tempLocalQue.setDefPriority(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPriority:"+ ne.getMessage());
				    }
				}
				if(buf.equals("DefPersistence")){
					try{
						this.tempLocalQue.setDefPersistence(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("DefPersistence:"+ ne.getMessage());
				    }
				}
				if(buf.equals("TrigType")){
					// TrigType is stored through setReadTrigType, and printLocalQue writes it back
					// through getWriteTrigType.
					this.tempLocalQue.setReadTrigType(value);
					return true;
				}
				if(buf.equals("TrigProgId")){
					try{
						this.tempLocalQue.setTrigProgId(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("TrigProgId:"+ ne.getMessage());
				    }
				}
				if(buf.equals("TrigAmount")){
					try{
						this.tempLocalQue.setTrigAmount(Integer.parseInt(value));
						return true;
					}
					catch(NumberFormatException ne){
	   	                throw new TlqConfException("TrigAmount:"+ ne.getMessage());
				    }
				}
				if(buf.equals("TrigPara")){
					this.tempLocalQue.setTrigPara(value);
					return true;
				}
			}
		}//end of if(editObjectNum == 3 && localQueTreeMap != null)
		
		// Cluster queue section. At level 2 a line belongs to the cluster queue, and at level 3 to
		// the destination opened last.
		if(editObjectNum == 4){//编辑集群队列对象
			if(clusterQueTreeMap != null){
				if(tempClusterQue != null && level == 2){
					if(buf.equals("ClusterQueName")){
						//判断集群队列的名字是否唯一
						if(queNameHashSet.contains(value)){//检查本地队列、发送队列、远程队列、集群队列的名称的唯一性
							throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
						}
						else{
							// Storing the cluster queue also starts a new destination scope by
							// clearing the per-queue destination set.
							this.tempClusterQue.setClusterQueName(value);		
				            this.clusterQueTreeMap.put(value,tempClusterQue);
			                queNameHashSet.add(value); //把该集群队列名称放入HashSet
			        	    clusterDestinationHashSet.clear();//每次增加一个集群队列的时候，判断其下所属的集群目的是否唯一的HashSet都要清空一下

				            return true;
					    }
				    }
					else if(buf.equals("FunctionFlag")){
				    	// FunctionFlag is stored as an int; check later reads it back as text and
				    	// accepts only 0 or 1.
				    	try{
				    		this.tempClusterQue.setFunctionFlag(Integer.parseInt(value));
				    		return true;
				    	}
				        catch(NumberFormatException ne){
		   	                throw new TlqConfException("FunctionFlag:"+ ne.getMessage());
					    }
				    }
				    else return false;
				}//end of if(tempClusterQue != null)
				else if(tempClusterQueDestination != null && level == 3){
					if(buf.equals("ClusterDestination")){
						//判断其下所属的集群目的是否重名
						if(clusterDestinationHashSet.contains(value)){//检查集群队列下面的destination名称的唯一性
							// Example: CQ1 may list LQ1 and CQ2 may list LQ1 again, but a second
							// LQ1 under CQ2 fails, because the set was cleared when the CQ2 name
							// was read.
							throw new TlqConfException("ClusterDestination:"+ value + pros.getProperty("exception.tlq.conf.system.existed"));
						}
						else{
							this.tempClusterQueDestination.setClusterDestination(value);
							// The destination goes into the destinations map of the cluster queue
							// opened last, keyed by its name.
							this.tempClusterQue.destinations.put(value,tempClusterQueDestination);
						    clusterDestinationHashSet.add(value);
							return true;
						}	
                    }
					// Status and Weight may appear before ClusterDestination; they change the same
					// object that the name line stores.
					if(buf.equals("Status")){
				    	try{
				    		this.tempClusterQueDestination.setStatus(Integer.parseInt(value));
				    		return true;
				    	}
				        catch(NumberFormatException ne){
		   	                throw new TlqConfException("Status:"+ ne.getMessage());
					    }
			        }
			        if(buf.equals("Weight")){
						try{
				    		this.tempClusterQueDestination.setWeight(Integer.parseInt(value));
				    		return true;
				    	}
				        catch(NumberFormatException ne){
		   	                throw new TlqConfException("Weight:"+ ne.getMessage());
					    }
			        }
				}//end of if(tempClusterQueDestination != null)
			}//end of if(clusterQueTreeMap != null)
			else
				return false;
		}//end of if(editObjectNum == 4)
		
		//编辑PBroker对象
		if(editObjectNum == 5 && pubSubBrokerTreeMap != null){
			// Section 5 sets the single pub/sub broker. The name is checked against all broker
			// names first, then a second BrokerName fails once the map already holds a broker, so
			// only one is allowed.
			if(buf.equals("BrokerName")){
				if(brokerNameHashSet.contains(value)){//检查所有broker名称的唯一性
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
				}
				else if(pubSubBrokerTreeMap.size() == 1){
		   	        throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.pbbr_num"));							
				}
				else{
					this.tempPubSubBroker.setBrokerName(value);		
			        this.pubSubBrokerTreeMap.put("psBroker",tempPubSubBroker);
		            brokerNameHashSet.add(value);//与所有broker的名称进行比较
			        return true;
				}
            }
		    else if(buf.equals("PSBrokerStatus")){//设置PubSubBroker的状态属性
		   	    // Status and the two limits may come before BrokerName; they go straight into the
		   	    // same object.
		   	    try{
		    		this.tempPubSubBroker.setPsBrokerStatus(Integer.parseInt(value));
		    		return true;
		   	    }
		        catch(NumberFormatException ne){
   	                throw new TlqConfException("PSBrokerStatus:"+ ne.getMessage());
			    }			
	    	}
		    else if(buf.equals("ChildBrokerMaxNum")){//设置PubSubBroker的子Broker最大数量属性
		   	    try{
		    		this.tempPubSubBroker.setChildBrokerMaxNum(Integer.parseInt(value));
		    		return true;
		   	    }
		        catch(NumberFormatException ne){
   	                throw new TlqConfException("ChildBrokerMaxNum:"+ ne.getMessage());
			    }			
	    	}
		    else if(buf.equals("TopicMaxNum")){//设置PubSubBroker的Topic的最大数量属性
		   	    try{
		    		this.tempPubSubBroker.setTopicMaxNum(Integer.parseInt(value));
		    		return true;
		   	    }
		        catch(NumberFormatException ne){
   	                throw new TlqConfException("TopicMaxNum:"+ ne.getMessage());
			    }			
	    	}
		    else return false;
		}
		
		//编辑ParentBroker对象
		if(editObjectNum == 6){
			// Section 6 works like section 5 for the single parent broker, stored under paBroker.
			// Its RemoteQueName is claimed in bRemoteQueNameHashSet at once, and check later
			// confirms that the queue exists.
			if(parentBrokerTreeMap != null){
			    if(buf.equals("BrokerName")){
				    if(brokerNameHashSet.contains(value)){//检查所有broker名称的唯一性
					    throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
				    }
				    else if(parentBrokerTreeMap.size() == 1){
			   	        throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.parentbr_num"));							
				    }
					else{
					    this.tempParentBroker.setBrokerName(value);		
			            this.parentBrokerTreeMap.put("paBroker",tempParentBroker);
		                brokerNameHashSet.add(value);//与所有broker的名称进行比较
			            return true;
				    }
                }
		        else if(buf.equals("RemoteQueName")){
				    // A claim made here blocks any child broker from naming the same remote queue
				    // later in the file.
				    if(bRemoteQueNameHashSet.contains(value)){//检查父和子Broker的接收远程队列名称的唯一性
					    throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brhconfrq")+ value);
				    }
				    else{
					    this.tempParentBroker.setRemoteQueName(value);				
			            bRemoteQueNameHashSet.add(value);//与父和子兄弟队列名称进行比较
			            return true;
				    }
                }
			}
		    else return false;
		}
		
		//编辑ChildBroker对象
		if(editObjectNum == 7 && childBrokerTreeMap != null){
			// Child brokers are stored under their BrokerName. Their RemoteQueName must not be
			// claimed by the parent or another child: with the parent on RQ1, a child on RQ1 fails
			// at its own line.
			if(tempChildBroker == null)
				return false;
			else{
			    if(buf.equals("BrokerName")){
				    if(brokerNameHashSet.contains(value)){//检查所有broker名称的唯一性
					    throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
				    }
				    else{
					    this.tempChildBroker.setBrokerName(value);
			            this.childBrokerTreeMap.put(value,tempChildBroker);
		                brokerNameHashSet.add(value);//与所有broker的名称进行比较
			            return true;
				    }
                }
			    if(buf.equals("RemoteQueName")){
				    if(bRemoteQueNameHashSet.contains(value)){//检查父和子Broker的接收远程队列名称的唯一性
					    throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brhconfrq")+ value);
				    }
				    else{
					    this.tempChildBroker.setRemoteQueName(value);
			            bRemoteQueNameHashSet.add(value);//与父和子兄弟队列名进行比较
			            return true;
				    }
                }
			}
			
		}
		
		//编辑Topic对象
		if(editObjectNum == 8 && topicTreeMap != null){
			// Topics are stored under TopicName, which must be unique within this file.
			if(tempTopic == null)
				return false;
			else{
				if(buf.equals("TopicName")){
					//判断Topic的名字是否唯一
					if(topicNameHashSet.contains(value)){//检查topic名称的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.TopicName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						this.tempTopic.setTopicName(value);		
			            this.topicTreeMap.put(value,tempTopic);
			            topicNameHashSet.add(value);//记录已使用的topic名称
			            return true;
				    }
			    }
				if(buf.equals("TopicType")){
				    try{
					    this.tempTopic.setTopicType(Integer.parseInt(value));
					    return true;
				    }
				    catch(NumberFormatException ne){
   	                    throw new TlqConfException("TopicType:"+ ne.getMessage());
			        }
			    }
				if(buf.equals("TopicStyle")){
				    try{
					    this.tempTopic.setTopicStyle(Integer.parseInt(value));
			    		return true;
					}
				    catch(NumberFormatException ne){
   	                    throw new TlqConfException("TopicStyle:"+ ne.getMessage());
			        }
			    }
		   	}
		}		
		
		//编辑SendProcess对象
		if(editObjectNum == 9){
			// Send process section: level 2 lines belong to the send process and level 3 lines to
			// its current connection.
			if(sendProcessTreeMap != null){
				if(tempSendProcess != null && level == 2){
					if(buf.equals("SendProcID")){//发送进程参数对象
						//判断发送进程的ID是否唯一
						if(sendProcIDHashSet.contains(value)){//检查发送进程ID的唯一性
							throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendProcID")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
						}
						else{
							// The ID must parse as an int, but the map key and the uniqueness test
							// use the raw text, so 01 and 1 are accepted as two processes.
							try{
				    	    	this.tempSendProcess.setSendProcID(Integer.parseInt(value));		
				    		}
				            catch(NumberFormatException ne){
		   	                    throw new TlqConfException("SendProcID:"+ ne.getMessage());
					        }
							// Stored only once the ID parses; the SendProcStatus line may come
							// before or after it.
							this.sendProcessTreeMap.put(value,tempSendProcess);
			                sendProcIDHashSet.add(value);//记录已使用的发送进程ID
				            return true;
						}
                    }
		            else if(buf.equals("SendProcStatus")){
		    	    	try{
		    	    		this.tempSendProcess.setSendProcStatus(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("SendProcStatus:"+ ne.getMessage());
		                }
		            }
				    else return false;
				}//end of if(tempSendProcess != null)
				else if(tempSendConn != null && level == 3){
					// Connection names are unique across all send processes, not only within one.
					if(buf.equals("ConnName")){
						if(connNameHashSet.contains(value)){//检查sendConn名字的唯一性
							throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ConnName")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
						}
						else{
							this.tempSendConn.setConnName(value);
							// The connection goes into the current process's own map keyed by
							// ConnName; the SendQueName line also files it in sendConnTreeMap, so
							// the same object is reachable both ways.
							this.tempSendProcess.sendConns.put(value,tempSendConn);
			                connNameHashSet.add(value);//记录已使用的发送连接名
							return true;
						}
					}
					if(buf.equals("SendQueName")){
						this.tempSendConn.setSendQueName(value);
															
				        // A second connection for the same send queue fails here, whichever send
				        // process it belongs to.
				        if(sendConnTreeMap.containsKey(value)){//判断发送连接Map中是否已经有了这条对应关系					
                            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.sc_to_sqn") + value + pros.getProperty("exception.tlq.conf.system.existed"));					                		
				        }
						else{						
                            this.sendConnTreeMap.put(value,tempSendConn);//向发送连接的Map中插入相关发送队列的名字
						    return true;
						}
						
                    }
		            if(buf.equals("ConnStatus")){
		    	    	try{
		    	    		this.tempSendConn.setConnStatus(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("ConnStatus:"+ ne.getMessage());
		                }
		            }
		            if(buf.equals("HostName")){
		    	    	this.tempSendConn.setHostName(value);
		    		    return true;
		            }
		            // ConnPort and HostName are stored as given; no uniqueness rule applies to
		            // them, unlike listen ports.
		            if(buf.equals("ConnPort")){
		    	    	try{
		    	    		this.tempSendConn.setConnPort(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("ConnPort:"+ ne.getMessage());
		                }
		            }
		            if(buf.equals("ConnType")){
		    	    	try{
		    	    		this.tempSendConn.setConnType(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("ConnType:"+ ne.getMessage());
		                }
		            }
		            if(buf.equals("LineType")){
		    	    	// LineType is stored through setReadLineType, and printSendConn writes it
		    	    	// back through getWriteLineType.
		    	    	this.tempSendConn.setReadLineType(value);
		    		    return true;
		            }
		            if(buf.equals("DiscInterval")){
		    	    	try{
		    	    		this.tempSendConn.setDiscInterval(Integer.parseInt(value));
		    	    		return true;
		    	    	}
		    	        catch(NumberFormatException ne){
		                    throw new TlqConfException("DiscInterval:"+ ne.getMessage());
		                }
		            }
					
					if(buf.equals("BeatInterval")){
			    		try{
			    			this.tempSendConn.setBeatInterval(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("BeatInterval:"+ ne.getMessage());
				        }
			        }
					
					if(buf.equals("ConnTime")){
			    		try{
			    			this.tempSendConn.setConnTime(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("ConnTime:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("RetryWaitTime")){
			    		try{
			    			this.tempSendConn.setRetryWaitTime(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("RetryWaitTime:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("NeedBlockReply")){
			    		try{
			    			this.tempSendConn.setNeedBlockReply(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("NeedBlockReply:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("ReplyTmout")){
			    		try{
			    			this.tempSendConn.setReplyTmout(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("ReplyTmout:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("SendBlockSize")){
			    		try{
			    			this.tempSendConn.setSendBlockSize(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("SendBlockSize:"+ ne.getMessage());
				        }
			        }
					if(buf.equals("SendBuff")){
			    		try{
			    			this.tempSendConn.setSendBuff(Integer.parseInt(value));
			    			return true;
			    		}
			            catch(NumberFormatException ne){
   	                        throw new TlqConfException("SendBuff:"+ ne.getMessage());
				        }
			        }
					
		            // The SecExit values are kept as text with no check on their content.
		            if(buf.equals("SecExitFlag")){
		    	    	this.tempSendConn.setSecExitFlag(value);
		    		    return true;
		            }
		            if(buf.equals("SecExitNetData")){
		    	    	this.tempSendConn.setSecExitNetData(value);
		    		    return true;
		            }
		            if(buf.equals("SecExitTransportData")){
		    	    	this.tempSendConn.setSecExitTransportData(value);
		    		    return true;
		            }

				}
				
			}//end of if(sendProcessTreeMap != null)
			else
				return false;
			
		}

		//编辑RcvProcess对象
		if(editObjectNum == 10 && rcvProcessTreeMap != null){
			// Receive process section, stored under the raw RcvProcID text, the same way as send
			// processes.
			if(tempRcvProcess == null)
				return false;
			else{
				if(buf.equals("RcvProcID")){//接收进程ID属性
					//判断接收进程ID是否已在rcvProcIDHashSet中
					if(rcvProcIDHashSet.contains(value)){//检查ID的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.RcvProcID")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						try{
				    	    this.tempRcvProcess.setRcvProcID(Integer.parseInt(value));		
				    	}
				        catch(NumberFormatException ne){
		                    throw new TlqConfException("RcvProcID:"+ ne.getMessage());
					    }
							
						this.rcvProcessTreeMap.put(value,tempRcvProcess);
		                rcvProcIDHashSet.add(value);//记录已使用的接收进程ID
				        return true;
					}
				}
		        else if(buf.equals("RcvProcStatus")){
		    	    try{
		    		this.tempRcvProcess.setRcvProcStatus(Integer.parseInt(value));
		    		return true;
		    	    }
		    	    catch(NumberFormatException ne){
		                throw new TlqConfException("RcvProcStatus:"+ ne.getMessage());
		            }
		        }
		        else if(buf.equals("ListenPort")){
		    	    // Listen ports share one set with client brokers: a receive process on 9000
		    	    // and a client broker on 9000 fail at the second. The port is recorded before
		    	    // it is parsed, but a parse failure ends the read anyway.
		    	    if(portHashSet.contains(value)){//判断接收进程的ListenPort是否唯一
                        throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ListenPort")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
		    	    }
		    	    else{
		    		    portHashSet.add(value);				
				        try{
				    	    this.tempRcvProcess.setListenPort(Integer.parseInt(value));
				    	    return true;
				        }
			            catch(NumberFormatException ne){
	                        throw new TlqConfException("ListenPort:"+ ne.getMessage());
			            }
		    	    }
		        }
		        else if(buf.equals("SecExitFlag")){
		    	    this.tempRcvProcess.setSecExitFlag(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitNetData")){
		    	    this.tempRcvProcess.setSecExitNetData(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitTransportData")){
		    	    this.tempRcvProcess.setSecExitTransportData(value);
		    		return true;
		        }
				else return false;
			}
		}
		
		//编辑ClientBroker对象
		if(editObjectNum == 11 && clientBrokerTreeMap != null){
			// Client broker section: level 2 lines belong to the broker and level 3 lines to its
			// current connection ID.
			if(tempClientBroker != null && level == 2){
				if(buf.equals("CliBrokerID")){
					//判断clientBroker的ID是否唯一
					if(cliBrokerIDHashSet.contains(value)){//判断ID的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.CliBrokerID")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						try{
				    	    this.tempClientBroker.setCliBrokerID(Integer.parseInt(value));		
				    	}
			            catch(NumberFormatException ne){
	                        throw new TlqConfException("CliBrokerID:"+ ne.getMessage());
			            }
							
					// Stored under the raw ID text once it parses as an int.
					this.clientBrokerTreeMap.put(value,tempClientBroker);
		            cliBrokerIDHashSet.add(value);//记录已使用的clientBroker ID
					connIdHashSet.clear();//如果将value放进了cliBrokerIDHashSet，那么在其下面就要clear一下connIdHashSet,这一层处理完了，要到下一层进行重复判断，否则无法判断下一个同名的值	
					return true;
					}
                }
				
		        else if(buf.equals("CliBrokerStatus")){
		    	    try{
		    		this.tempClientBroker.setCliBrokerStatus(Integer.parseInt(value));
		    		return true;
		    	    }
		    	    catch(NumberFormatException ne){
		                throw new TlqConfException("CliBrokerStatus:"+ ne.getMessage());
		            }
		        }
		        else if(buf.equals("ListenPort")){
		    	    // The same shared port set as receive processes, so the first one to claim a
		    	    // port in file order wins.
		    	    if(portHashSet.contains(value)){//判断ClientBroker的ListenPort是否唯一
                        throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ListenPort")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
		    	    }
		    	    else{
		    		    portHashSet.add(value);
				    
				        try{
				    	    this.tempClientBroker.setListenPort(Integer.parseInt(value));
				    	    return true;
                       		}
		                catch(NumberFormatException ne){
		                    throw new TlqConfException("ListenPort:"+ ne.getMessage());
		                }
		            }
		        }
		        else if(buf.equals("HisRecMaxNum")){
			    	try{
			    		this.tempClientBroker.setHisRecMaxNum(Integer.parseInt(value));
			    		return true;
			    	}
			        catch(NumberFormatException ne){
					    throw new TlqConfException("HisRecMaxNum:"+ ne.getMessage());
				    }		 
		        }
		        else return false;
			}//end of if(tempClientBroker != null)
			
			else if(tempConnId != null && level == 3){
				// Connection IDs are stored in the connIds map of the last client broker and
				// checked only against that broker's set.
				if(buf.equals("ConnId")){
					//判断clientBroker的ConnId是否唯一
					if(connIdHashSet.contains(value)){//判断connId的唯一性
						throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.ConnId")+ value + pros.getProperty("exception.tlq.conf.system.existed"));
					}
					else{
						this.tempConnId.setConnId(value);		
						// The key is the ConnId text, so the same ID may appear under two
						// different brokers.
						this.tempClientBroker.connIds.put(value,tempConnId);//放入当前clientBroker的连接ID Map
			            connIdHashSet.add(value);//记录当前clientBroker下已使用的连接ID
						return true;
					}
                }
				
		        else if(buf.equals("SecExitFlag")){
		    	    this.tempConnId.setSecExitFlag(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitNetData")){
		    	    this.tempConnId.setSecExitNetData(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitSendData")){
		    	    this.tempConnId.setSecExitSendData(value);
		    		return true;
		        }
		        else if(buf.equals("SecExitRecvData")){
		    	    this.tempConnId.setSecExitRecvData(value);
		    		return true;
		        }
		        else return false;
			}
			else return false;
		}
		else return false;
	}
	// Writes the remote queue record; only entries that are put out or modified are emitted
	private void printRemoteQue(RemoteQue remoteQue, BufferedWriter outputdata) throws IOException
	{
		// Each record starts with a comment line and the record header that setSubSec matches on
		// reading.
		outputdata.write(Property.strQcuCmntMsg[8]);
		outputdata.newLine();
		
		outputdata.write(Property.strQcuRcdMsg[0][0] + "\t\t" + Property.strQcuRcdMsg[0][1]);
		outputdata.newLine();
		
		// Each field is written as key = value, two tabs and the column 3 text of the table row
		// found by key name. On reading, setField keeps only the text between the = and the first
		// #.
		if(remoteQue.getRemoteQueName().isPutOut() || remoteQue.getRemoteQueName().modified() )//远程队列逻辑名 RemoteQueName
		{
			int nFld = Property.getRemoteQueKeyIdx("RemoteQueName");  //远程队列逻辑名
			Attribute a = remoteQue.getRemoteQueName();
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(remoteQue.getSendQueName().isPutOut() || remoteQue.getSendQueName().modified() )//发送队列名	SendQueName
		{
			int nFld = Property.getRemoteQueKeyIdx("SendQueName");  //发送队列名
			Attribute a = remoteQue.getSendQueName();
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(remoteQue.getDestQueName().isPutOut() || remoteQue.getDestQueName().modified() )//目的队列名	DestQueName
		{
			int nFld = Property.getRemoteQueKeyIdx("DestQueName");  //目的队列名
			Attribute a = remoteQue.getDestQueName();
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(remoteQue.getDefPriority().isPutOut() || remoteQue.getDefPriority().modified() )//缺省优先级	DefPriority
		{
			int nFld = Property.getRemoteQueKeyIdx("DefPriority");  //缺省优先级
			Attribute a = remoteQue.getDefPriority();
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(remoteQue.getDefPersistence().isPutOut() || remoteQue.getDefPersistence().modified() )//缺省持久性 DefPersistence
		{
			int nFld = Property.getRemoteQueKeyIdx("DefPersistence");  //缺省持久性
			Attribute a = remoteQue.getDefPersistence();
			outputdata.write(Property.strRemoteQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strRemoteQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
	}
	
	// Writes the send queue record; only entries that are put out or modified are emitted
	private void printSendQue(SendQue sendQue, BufferedWriter outputdata) throws IOException
	{
		// Same pattern as printRemoteQue, using the send queue table and record header index 1.
		outputdata.write(Property.strQcuCmntMsg[10]);
		outputdata.newLine();
		
		outputdata.write(Property.strQcuRcdMsg[1][0] + "\t\t" + Property.strQcuRcdMsg[1][1]);
		outputdata.newLine();
		
		if(sendQue.getSendQueName().isPutOut() || sendQue.getSendQueName().modified() )//发送队列名	SendQueName
		{
			int nFld = Property.getSendQueKeyIdx("SendQueName");  //发送队列名
			Attribute a = sendQue.getSendQueName();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}

		if(sendQue.getMsgNum().isPutOut() || sendQue.getMsgNum().modified() )//消息个数	MsgNum
		{
			int nFld = Property.getSendQueKeyIdx("MsgNum");  //消息个数
			Attribute a = sendQue.getMsgNum();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getMsgSize().isPutOut() || sendQue.getMsgSize().modified() )//消息最大长度	MsgSize
		{
			int nFld = Property.getSendQueKeyIdx("MsgSize");  //消息最大长度
			Attribute a = sendQue.getMsgSize();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getSendQDataBuff().isPutOut() || sendQue.getSendQDataBuff().modified() )//消息数据缓冲区大小	SendQDataBuff
		{
			int nFld = Property.getSendQueKeyIdx("SendQDataBuff");  //消息数据缓冲区大小
			Attribute a = sendQue.getSendQDataBuff();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getDefPriority().isPutOut() || sendQue.getDefPriority().modified() )//缺省优先级	DefPriority
		{
			int nFld = Property.getSendQueKeyIdx("DefPriority");  //缺省优先级
			Attribute a = sendQue.getDefPriority();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getDefPersistence().isPutOut() || sendQue.getDefPersistence().modified() )//缺省持久性	DefPersistence
		{
			int nFld = Property.getSendQueKeyIdx("DefPersistence");  //缺省持久性
			Attribute a = sendQue.getDefPersistence();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		// Text fields are written back exactly as stored, with no quoting, so a value holding a #
		// would be cut short on the next read.
		if(sendQue.getDestQCUName().isPutOut() || sendQue.getDestQCUName().modified() )//远程QCU逻辑名	DestQCUName
		{
			int nFld = Property.getSendQueKeyIdx("DestQCUName");  //远程QCU逻辑名
			Attribute a = sendQue.getDestQCUName();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getDefDestQueName().isPutOut() || sendQue.getDefDestQueName().modified() )//缺省远地队列名	DefDestQueName
		{
			int nFld = Property.getSendQueKeyIdx("DefDestQueName");  //缺省远地队列名
			Attribute a = sendQue.getDefDestQueName();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(sendQue.getSendConcurrentNum().isPutOut() || sendQue.getSendConcurrentNum().modified() )//发送线程的并发数	SendConcurrentNum
		{
			int nFld = Property.getSendQueKeyIdx("SendConcurrentNum");  //发送线程的并发数
			Attribute a = sendQue.getSendConcurrentNum();
			outputdata.write(Property.strSendQueMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strSendQueMsg[nFld][3]);
			outputdata.newLine();
		}
		
	}
	
	// Writes the basic QCU settings; only entries that are put out or modified are emitted
	private void printBasic(QCU Basic, BufferedWriter outputdata) throws IOException
	{
		// No comment line or record header: the basic keys sit directly under the first section
		// header, where setField takes them while editObjectNum is 0.
		if(Basic.getMsgDir().isPutOut() || Basic.getMsgDir().modified() )//消息文件目录	MsgDir
		{
			int nFld = Property.getBasicKeyIdx("MsgDir");  //消息文件目录
			Attribute a = Basic.getMsgDir();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getLogDir().isPutOut() || Basic.getLogDir().modified() )//日志文件目录	LogDir
		{
			int nFld = Property.getBasicKeyIdx("LogDir");  //日志文件目录
			Attribute a = Basic.getLogDir();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSendFilesDir().isPutOut() || Basic.getSendFilesDir().modified() )//发送文件目录	SendFilesDir
		{
			int nFld = Property.getBasicKeyIdx("SendFilesDir");  //发送文件目录
			Attribute a = Basic.getSendFilesDir();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getRecvFilesDir().isPutOut() || Basic.getRecvFilesDir().modified() )//接收文件目录	RecvFilesDir
		{
			int nFld = Property.getBasicKeyIdx("RecvFilesDir");  //接收文件目录
			Attribute a = Basic.getRecvFilesDir();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSemPoolMaxNum().isPutOut() || Basic.getSemPoolMaxNum().modified() )//系统最大信号量个数	SemPoolMaxNum
		{
			int nFld = Property.getBasicKeyIdx("SemPoolMaxNum");  //系统最大信号量个数
			Attribute a = Basic.getSemPoolMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getQueSendBuff().isPutOut() || Basic.getQueSendBuff().modified() )//QCU缓冲区大小	QueSendBuff
		{
			int nFld = Property.getBasicKeyIdx("QueSendBuff");  //QCU缓冲区大小
			Attribute a = Basic.getQueSendBuff();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getQueRecvBuff().isPutOut() || Basic.getQueRecvBuff().modified() )//服务程序PutMsg缓冲区大小	QueRecvBuff
		{
			int nFld = Property.getBasicKeyIdx("QueRecvBuff");  //服务程序PutMsg缓冲区大小
			Attribute a = Basic.getQueRecvBuff();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getLocalQueMaxNum().isPutOut() || Basic.getLocalQueMaxNum().modified() )//本地队列最大数 LocalQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("LocalQueMaxNum");  //本地队列最大数
			Attribute a = Basic.getLocalQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getDyLocalQueMsgNum().isPutOut() || Basic.getDyLocalQueMsgNum().modified() )//动态本地队列消息个数	DyLocalQueMsgNum
		{
			int nFld = Property.getBasicKeyIdx("DyLocalQueMsgNum");  //动态本地队列消息个数
			Attribute a = Basic.getDyLocalQueMsgNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getDyLocalQueDataBuff().isPutOut() || Basic.getDyLocalQueDataBuff().modified() )//动态本地队列数据缓冲大小	DyLocalQueDataBuff
		{
			int nFld = Property.getBasicKeyIdx("DyLocalQueDataBuff");  //动态本地队列数据缓冲大小
			Attribute a = Basic.getDyLocalQueDataBuff();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSendQueMaxNum().isPutOut() || Basic.getSendQueMaxNum().modified() )//发送队列最大数	SendQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("SendQueMaxNum");  //发送队列最大数
			Attribute a = Basic.getSendQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getDySendQueMsgNum().isPutOut() || Basic.getDySendQueMsgNum().modified() )//动态发送队列消息数	DySendQueMsgNum
		{
			int nFld = Property.getBasicKeyIdx("DySendQueMsgNum");  //动态发送队列消息数
			Attribute a = Basic.getDySendQueMsgNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getDySendQueDataBuff().isPutOut() || Basic.getDySendQueDataBuff().modified() )//动态发送队列数据缓冲大小	DySendQueDataBuff
		{
			int nFld = Property.getBasicKeyIdx("DySendQueDataBuff");  //动态发送队列数据缓冲大小
			Attribute a = Basic.getDySendQueDataBuff();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getRemoteQueMaxNum().isPutOut() || Basic.getRemoteQueMaxNum().modified() )//远程队列最大数	RemoteQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("RemoteQueMaxNum");  //远程队列最大数
			Attribute a = Basic.getRemoteQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getClusterQueMaxNum().isPutOut() || Basic.getClusterQueMaxNum().modified() )//集群队列最大数	ClusterQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("ClusterQueMaxNum");  //集群队列最大数
			Attribute a = Basic.getClusterQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getNetSendQueMaxNum().isPutOut() || Basic.getNetSendQueMaxNum().modified() )//网络发送队列最大数	NetSendQueMaxNum
		{
			int nFld = Property.getBasicKeyIdx("NetSendQueMaxNum");  //网络发送队列最大数
			Attribute a = Basic.getNetSendQueMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getRecvHistoryMsgNum().isPutOut() || Basic.getRecvHistoryMsgNum().modified() )//接收历史消息个数	RecvHistoryMsgNum
		{
			int nFld = Property.getBasicKeyIdx("RecvHistoryMsgNum");  //接收历史消息个数
			Attribute a = Basic.getRecvHistoryMsgNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getConnIdMaxNum().isPutOut() || Basic.getConnIdMaxNum().modified() )//ConnId最大数 ConnIdMaxNum
		{
			int nFld = Property.getBasicKeyIdx("ConnIdMaxNum");  //ConnId最大数
			Attribute a = Basic.getConnIdMaxNum();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getEventDef().isPutOut() || Basic.getEventDef().modified() )//远程事件参数	EventDef
		{
			int nFld = Property.getBasicKeyIdx("EventDef");  //远程事件参数
			Attribute a = Basic.getEventDef();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getEventMsgFlag().isPutOut() || Basic.getEventMsgFlag().modified() )//本地事件通知标志	EventMsgFlag
		{
			int nFld = Property.getBasicKeyIdx("EventMsgFlag");  //本地事件通知标志
			Attribute a = Basic.getEventMsgFlag();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSecExitLibName().isPutOut() || Basic.getSecExitLibName().modified() )//本地用户安全出口	SecExitLibName
		{
			int nFld = Property.getBasicKeyIdx("SecExitLibName");  //本地用户安全出口
			Attribute a = Basic.getSecExitLibName();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSecExitNetName().isPutOut() || Basic.getSecExitNetName().modified() )//网络连接用户安全出口	SecExitNetName
		{
			int nFld = Property.getBasicKeyIdx("SecExitNetName");  //网络连接用户安全出口
			Attribute a = Basic.getSecExitNetName();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSecExitTransportName().isPutOut() || Basic.getSecExitTransportName().modified() )//报文传输用户安全出口	SecExitTransportName
		{
			int nFld = Property.getBasicKeyIdx("SecExitTransportName");  //报文传输用户安全出口
			Attribute a = Basic.getSecExitTransportName();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getSecExitMessageName().isPutOut() || Basic.getSecExitMessageName().modified() )//消息数据用户安全出口	SecExitMessageName
		{
			int nFld = Property.getBasicKeyIdx("SecExitMessageName");  //消息数据用户安全出口
			Attribute a = Basic.getSecExitMessageName();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
		
		if(Basic.getUserSecurityFlag().isPutOut() || Basic.getUserSecurityFlag().modified() )//认证标志	UserSecurityFlag
		{
			int nFld = Property.getBasicKeyIdx("UserSecurityFlag");  //认证标志
			Attribute a = Basic.getUserSecurityFlag();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}

		// DeadFlag and DeadExpire come last here though they are parsed earlier; setField matches
		// keys by name, so their order inside the block does not matter.
		if(Basic.getDeadFlag().isPutOut() || Basic.getDeadFlag().modified() )//死信产生开关	DeadFlag
		{
			int nFld = Property.getBasicKeyIdx("DeadFlag");
			Attribute a = Basic.getDeadFlag();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}

		if(Basic.getDeadExpire().isPutOut() || Basic.getDeadExpire().modified() )//死信消息生命周期	DeadExpire
		{
			int nFld = Property.getBasicKeyIdx("DeadExpire");
			Attribute a = Basic.getDeadExpire();
			outputdata.write(Property.strBasicMsg[nFld][0] + " = " + a.getValue() + "\t\t" + Property.strBasicMsg[nFld][3]);
			outputdata.newLine();
		}
	}

    /**
     * Writes one local queue record, header index 2, in the same key = value form.
     */
    private void printLocalQue(LocalQue localQue, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Local Queue Configuration
		outputdata.write(Property.strQcuCmntMsg[12]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[2][0] + "\t\t" + Property.strQcuRcdMsg[2][1]);
		outputdata.newLine();
		//LocalQueName
		if (localQue.getLocalQueName().isPutOut() || localQue.getLocalQueName().modified()) {
	    	nFld = Property.getLocalQueKeyIdx("LocalQueName");
	    	attribute = localQue.getLocalQueName();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0] + " = " + attribute.getValue() + "\t\t" + Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//MsgNum
		if (localQue.getMsgNum().isPutOut() || localQue.getMsgNum().modified()) {
	    	nFld = Property.getLocalQueKeyIdx("MsgNum");
	    	attribute = localQue.getMsgNum();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0] + " = " + attribute.getValue() + "\t\t" + Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//MsgSize
		if (localQue.getMsgSize().isPutOut() || localQue.getMsgSize().modified()) {
	    	nFld = Property.getLocalQueKeyIdx("MsgSize");
	    	attribute = localQue.getMsgSize();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0] + " = " + attribute.getValue() + "\t\t" + Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//localQueueDataBuff
		if (localQue.getLocalQueDataBuff().isPutOut() || localQue.getLocalQueDataBuff().modified()) {
	    	nFld = Property.getLocalQueKeyIdx("LocalQueDataBuff");
	    	attribute = localQue.getLocalQueDataBuff();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0] + " = " + attribute.getValue() + "\t\t" + Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//MsgArrangeMode
		if (localQue.getMsgArrangeMode().isPutOut() || localQue.getMsgArrangeMode().modified()){
	        nFld = Property.getLocalQueKeyIdx("MsgArrangeMode");
	    	attribute = localQue.getMsgArrangeMode();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}	
		//UsageType
		if (localQue.getUsageType().isPutOut() || localQue.getUsageType().modified()){
	        nFld = Property.getLocalQueKeyIdx("UsageType");
	    	attribute = localQue.getUsageType();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//DefPriority
		if (localQue.getDefPriority().isPutOut() || localQue.getDefPriority().modified()){
	        nFld = Property.getLocalQueKeyIdx("DefPriority");
	    	attribute = localQue.getDefPriority();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//DefPersistence
		if (localQue.getDefPersistence().isPutOut() || localQue.getDefPersistence().modified()){
	        nFld = Property.getLocalQueKeyIdx("DefPersistence");
	    	attribute = localQue.getDefPersistence();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TrigType
		if (localQue.getTrigType().isPutOut() || localQue.getTrigType().modified()){
	        // Presence is tested on getTrigType, but the value written comes from
	        // getWriteTrigType, the counterpart of the setReadTrigType call in setField.
	        nFld = Property.getLocalQueKeyIdx("TrigType");
	    	attribute = localQue.getWriteTrigType();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TrigProgID
		if (localQue.getTrigProgId().isPutOut() || localQue.getTrigProgId().modified()){
	        nFld = Property.getLocalQueKeyIdx("TrigProgId");
	    	attribute = localQue.getTrigProgId();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TrigAmount
		if (localQue.getTrigAmount().isPutOut() || localQue.getTrigAmount().modified()){
	        nFld = Property.getLocalQueKeyIdx("TrigAmount");
	    	attribute = localQue.getTrigAmount();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TrigPara
		if (localQue.getTrigPara().isPutOut() || localQue.getTrigPara().modified()){
	        nFld = Property.getLocalQueKeyIdx("TrigPara");
	    	attribute = localQue.getTrigPara();
	    	outputdata.write(Property.strLocalQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strLocalQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Writes the cluster queue record with header index 3; writeToFile follows it with that
     * queue's destinations.
     */
    private void printClusterQue(ClusterQue clusterQue, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Cluster Queue Configuration
		outputdata.write(Property.strQcuCmntMsg[14]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[3][0] + "\t\t" + Property.strQcuRcdMsg[3][1]);
		outputdata.newLine();
		//ClusterQueName
		if (clusterQue.getClusterQueName().isPutOut() || clusterQue.getClusterQueName().modified()){
	        nFld = Property.getClusterQueKeyIdx("ClusterQueName");
	    	attribute = clusterQue.getClusterQueName();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//FunctionFlag
		if (clusterQue.getFunctionFlag().isPutOut() || clusterQue.getFunctionFlag().modified()) {
	        nFld = Property.getClusterQueKeyIdx("FunctionFlag");
	    	attribute = clusterQue.getFunctionFlag();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Destination records use header index 4, and their keys are looked up in the cluster queue
     * table too, so that table holds the keys of both record kinds.
     */
    private void printClusterQueDestination(ClusterQueDestination clusterQueDestination, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Cluster Queue Destination Configuration
		outputdata.write(Property.strQcuCmntMsg[15]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[4][0] + "\t\t" + Property.strQcuRcdMsg[4][1]);
		outputdata.newLine();
		//ClusterDestination
		if (clusterQueDestination.getClusterDestination().isPutOut() || clusterQueDestination.getClusterDestination().modified()){
	        nFld = Property.getClusterQueKeyIdx("ClusterDestination");
	    	attribute = clusterQueDestination.getClusterDestination();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//Status
		if (clusterQueDestination.getStatus().isPutOut() || clusterQueDestination.getStatus().modified()){
	        nFld = Property.getClusterQueKeyIdx("Status");
	    	attribute = clusterQueDestination.getStatus();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//Weight
		if (clusterQueDestination.getWeight().isPutOut() || clusterQueDestination.getWeight().modified()){
	        nFld = Property.getClusterQueKeyIdx("Weight");
	    	attribute = clusterQueDestination.getWeight();
	    	outputdata.write(Property.strClusterQueMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strClusterQueMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * No record header is written, because the parser takes this section's keys without one.
     */
    private void printPubSubBroker(PubSubBroker pubSubBroker, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Pub/Sub Broker Configuration
		outputdata.write(Property.strQcuCmntMsg[17]);
		outputdata.newLine();
		//BrokerName
		if (pubSubBroker.getBrokerName().isPutOut() || pubSubBroker.getBrokerName().modified()) {
	        nFld = Property.getPubSubKeyIdx("BrokerName");
	    	attribute = pubSubBroker.getBrokerName();
	    	outputdata.write(Property.strPubSubMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strPubSubMsg[nFld][3]);
	    	outputdata.newLine();
		}
		
		//PSBrokerStatus
		if (pubSubBroker.getPsBrokerStatus().isPutOut() || pubSubBroker.getPsBrokerStatus().modified()) {
	        nFld = Property.getPubSubKeyIdx("PSBrokerStatus");
	    	attribute = pubSubBroker.getPsBrokerStatus();
	    	outputdata.write(Property.strPubSubMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strPubSubMsg[nFld][3]);
	    	outputdata.newLine();
		}
		
		//ChildBrokerMaxNum
		if (pubSubBroker.getChildBrokerMaxNum().isPutOut() || pubSubBroker.getChildBrokerMaxNum().modified()) {
	        nFld = Property.getPubSubKeyIdx("ChildBrokerMaxNum");
	    	attribute = pubSubBroker.getChildBrokerMaxNum();
	    	outputdata.write(Property.strPubSubMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strPubSubMsg[nFld][3]);
	    	outputdata.newLine();
		}
		
		//TopicMaxNum
		if (pubSubBroker.getTopicMaxNum().isPutOut() || pubSubBroker.getTopicMaxNum().modified()) {
	        nFld = Property.getPubSubKeyIdx("TopicMaxNum");
	    	attribute = pubSubBroker.getTopicMaxNum();
	    	outputdata.write(Property.strPubSubMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strPubSubMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Also written without a record header, for the same reason as the pub/sub broker.
     */
    private void printParentBroker(ParentBroker parentBroker, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Parent Broker Configuration
		outputdata.write(Property.strQcuCmntMsg[19]);
		outputdata.newLine();
		//BrokerName
		if (parentBroker.getBrokerName().isPutOut() || parentBroker.getBrokerName().modified()) {
		        nFld = Property.getParentBrokerKeyIdx("BrokerName");
		    	attribute = parentBroker.getBrokerName();
		    	outputdata.write(Property.strParentBrokerMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strParentBrokerMsg[nFld][3]);
		    	outputdata.newLine();
		}
		//RemoteQueName
		if (parentBroker.getRemoteQueName().isPutOut() || parentBroker.getRemoteQueName().modified()) {
		        nFld = Property.getParentBrokerKeyIdx("RemoteQueName");
		    	attribute = parentBroker.getRemoteQueName();
		    	outputdata.write(Property.strParentBrokerMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strParentBrokerMsg[nFld][3]);
		    	outputdata.newLine();
		}
    }
    
    /**
     * Child brokers do get a record header, index 5, because setSubSec creates a new child object
     * for each header.
     */
    private void printChildBroker(ChildBroker childBroker, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Child Broker Configuration
		outputdata.write(Property.strQcuCmntMsg[21]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[5][0] + "\t\t" + Property.strQcuRcdMsg[5][1]);
		outputdata.newLine();
		//BrokerName
		if (childBroker.getBrokerName().isPutOut() || childBroker.getBrokerName().modified()) {
	        nFld = Property.getChildBrokerKeyIdx("BrokerName");
	    	attribute = childBroker.getBrokerName();
	    	outputdata.write(Property.strChildBrokerMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strChildBrokerMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//RemoteQueName
		if (childBroker.getRemoteQueName().isPutOut() || childBroker.getRemoteQueName().modified()) {
	        nFld = Property.getChildBrokerKeyIdx("RemoteQueName");
	    	attribute = childBroker.getRemoteQueName();
	    	outputdata.write(Property.strChildBrokerMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strChildBrokerMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Record header index 6, one per topic.
     */
    private void printTopic(Topic topic, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Topic Configuration
		outputdata.write(Property.strQcuCmntMsg[23]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[6][0] + "\t\t" + Property.strQcuRcdMsg[6][1]);
		outputdata.newLine();
		//TopicName
		if (topic.getTopicName().isPutOut() || topic.getTopicName().modified()) {
	        nFld = Property.getTopicKeyIdx("TopicName");
	    	attribute = topic.getTopicName();
	    	outputdata.write(Property.strTopicMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strTopicMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TopicType
		if (topic.getTopicType().isPutOut() || topic.getTopicType().modified()) {
	        nFld = Property.getTopicKeyIdx("TopicType");
	    	attribute = topic.getTopicType();
	    	outputdata.write(Property.strTopicMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strTopicMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//TopicStyle
		if (topic.getTopicStyle().isPutOut() || topic.getTopicStyle().modified()) {
	        nFld = Property.getTopicKeyIdx("TopicStyle");
	    	attribute = topic.getTopicStyle();
	    	outputdata.write(Property.strTopicMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strTopicMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
    
    /**
     * Record header index 7 opens a send process; printSendConn then writes its connections as
     * index 8 records.
     */
    private void printSendProcess(SendProcess sendProcess, BufferedWriter outputdata) throws IOException {
		int nFld;
		Attribute attribute;
		//Send Process Configuration
		outputdata.write(Property.strQcuCmntMsg[25]);
		outputdata.newLine();
		//RecordType
		outputdata.write(Property.strQcuRcdMsg[7][0] + "\t\t" + Property.strQcuRcdMsg[7][1]);
		outputdata.newLine();
		//SendProcID
		if (sendProcess.getSendProcID().isPutOut() || sendProcess.getSendProcID().modified()) {
	        nFld = Property.getSendProcessKeyIdx("SendProcID");
	    	attribute = sendProcess.getSendProcID();
	    	outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
	    	outputdata.newLine();
		}
		//SendProcStatus
		if (sendProcess.getSendProcStatus().isPutOut() || sendProcess.getSendProcStatus().modified()) {
	        nFld = Property.getSendProcessKeyIdx("SendProcStatus");
	    	attribute = sendProcess.getSendProcStatus();
	    	outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attribute.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
	    	outputdata.newLine();
		}
    }
	/**
	 * Connection keys are looked up in the send process table, like the send process's own keys.
	 */
	private void printSendConn(SendConn sendConn,BufferedWriter outputdata) throws IOException{
		outputdata.write(Property.strQcuCmntMsg[26]);
		outputdata.newLine();
		outputdata.write(Property.strQcuRcdMsg[8][0]+"\t\t"+Property.strQcuRcdMsg[8][1]);
		outputdata.newLine();
		if (sendConn.getConnName().isPutOut()||sendConn.getConnName().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnName");
		   Attribute attr=sendConn.getConnName();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSendQueName().isPutOut()||sendConn.getSendQueName().modified()){
			int nFld=Property.getSendProcessKeyIdx("SendQueName");
		   Attribute attr=sendConn.getSendQueName();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getConnStatus().isPutOut()||sendConn.getConnStatus().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnStatus");
		   Attribute attr=sendConn.getConnStatus();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getHostName().isPutOut()||sendConn.getHostName().modified()){
			int nFld=Property.getSendProcessKeyIdx("HostName");
		   Attribute attr=sendConn.getHostName();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getConnPort().isPutOut()||sendConn.getConnPort().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnPort");
		   Attribute attr=sendConn.getConnPort();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getConnType().isPutOut()||sendConn.getConnType().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnType");
		   Attribute attr=sendConn.getConnType();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getLineType().isPutOut()||sendConn.getLineType().modified()){
			   int nFld=Property.getSendProcessKeyIdx("LineType");
		     // the written value comes from the write-side line type attribute
		     Attribute attr=sendConn.getWriteLineType();
			    	 outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    	 outputdata.newLine();
		}
		if (sendConn.getDiscInterval().isPutOut()||sendConn.getDiscInterval().modified()){
			int nFld=Property.getSendProcessKeyIdx("DiscInterval");
		   Attribute attr=sendConn.getDiscInterval();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getBeatInterval().isPutOut()||sendConn.getBeatInterval().modified()){
			int nFld=Property.getSendProcessKeyIdx("BeatInterval");
		   Attribute attr=sendConn.getBeatInterval();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getConnTime().isPutOut()||sendConn.getConnTime().modified()){
			int nFld=Property.getSendProcessKeyIdx("ConnTime");
		   Attribute attr=sendConn.getConnTime();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getRetryWaitTime().isPutOut()||sendConn.getRetryWaitTime().modified()){
			int nFld=Property.getSendProcessKeyIdx("RetryWaitTime");
		   Attribute attr=sendConn.getRetryWaitTime();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getNeedBlockReply().isPutOut()||sendConn.getNeedBlockReply().modified()){
			int nFld=Property.getSendProcessKeyIdx("NeedBlockReply");
		   Attribute attr=sendConn.getNeedBlockReply();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getReplyTmout().isPutOut()||sendConn.getReplyTmout().modified()){
			int nFld=Property.getSendProcessKeyIdx("ReplyTmout");
		   Attribute attr=sendConn.getReplyTmout();
			   
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSendBlockSize().isPutOut()||sendConn.getSendBlockSize().modified()){
			int nFld=Property.getSendProcessKeyIdx("SendBlockSize");
		   Attribute attr=sendConn.getSendBlockSize();
			    
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSendBuff().isPutOut()||sendConn.getSendBuff().modified()){
			int nFld=Property.getSendProcessKeyIdx("SendBuff");
		   Attribute attr=sendConn.getSendBuff();
			   
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSecExitFlag().isPutOut()||sendConn.getSecExitFlag().modified()){
			int nFld=Property.getSendProcessKeyIdx("SecExitFlag");
		   Attribute attr=sendConn.getSecExitFlag();
		  
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSecExitNetData().isPutOut()||sendConn.getSecExitNetData().modified()){
			int nFld=Property.getSendProcessKeyIdx("SecExitNetData");
		   Attribute attr=sendConn.getSecExitNetData();
			   
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (sendConn.getSecExitTransportData().isPutOut()||sendConn.getSecExitTransportData().modified()){
			int nFld=Property.getSendProcessKeyIdx("SecExitTransportData");
		   Attribute attr=sendConn.getSecExitTransportData();
			  
			    outputdata.write(Property.strSendProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strSendProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
	}
	/**
	 * Receive process record with header index 9; its keys come from the receive process table.
	 */
	private void printRcvProcess(RcvProcess rcvProcess,BufferedWriter outputdata) throws IOException{
		outputdata.write(Property.strQcuCmntMsg[28]);
		outputdata.newLine();
		outputdata.write(Property.strQcuRcdMsg[9][0]+"\t\t"+Property.strQcuRcdMsg[9][1]);
		outputdata.newLine();
		if (rcvProcess.getRcvProcID().isPutOut()||rcvProcess.getRcvProcID().modified()){
			int nFld=Property.getRcvProcessKeyIdx("RcvProcID");
		   Attribute attr=rcvProcess.getRcvProcID();
			    
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getRcvProcStatus().isPutOut()||rcvProcess.getRcvProcStatus().modified()){
			int nFld=Property.getRcvProcessKeyIdx("RcvProcStatus");
		   Attribute attr=rcvProcess.getRcvProcStatus();
			 
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getListenPort().isPutOut()||rcvProcess.getListenPort().modified()){
			int nFld=Property.getRcvProcessKeyIdx("ListenPort");
		   Attribute attr=rcvProcess.getListenPort();
			    
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getSecExitFlag().isPutOut()||rcvProcess.getSecExitFlag().modified()){
			int nFld=Property.getRcvProcessKeyIdx("SecExitFlag");
		   Attribute attr=rcvProcess.getSecExitFlag();
			   
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getSecExitNetData().isPutOut()||rcvProcess.getSecExitNetData().modified()){
			int nFld=Property.getRcvProcessKeyIdx("SecExitNetData");
		   Attribute attr=rcvProcess.getSecExitNetData();
			   
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (rcvProcess.getSecExitTransportData().isPutOut()||rcvProcess.getSecExitTransportData().modified()){
			int nFld=Property.getRcvProcessKeyIdx("SecExitTransportData");
		   Attribute attr=rcvProcess.getSecExitTransportData();
			   
			    outputdata.write(Property.strRcvProcessMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strRcvProcessMsg[nFld][3]);
			    outputdata.newLine();
		}
	}
	/**
	 * Client broker record with header index 10; printConnId follows it for each of the broker's
	 * connection IDs.
	 */
	private void printClientBroker(ClientBroker clientBroker,BufferedWriter outputdata) throws IOException{
		outputdata.write(Property.strQcuCmntMsg[31]);
		outputdata.newLine();
		outputdata.write(Property.strQcuRcdMsg[10][0]+"\t\t"+Property.strQcuRcdMsg[10][1]);
		outputdata.newLine();
		if (clientBroker.getCliBrokerID().isPutOut()||clientBroker.getCliBrokerID().modified()){
			int nFld=Property.getClientBrokerKeyIdx("CliBrokerID");
		   Attribute attr=clientBroker.getCliBrokerID();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (clientBroker.getCliBrokerStatus().isPutOut()||clientBroker.getCliBrokerStatus().modified()){
			int nFld=Property.getClientBrokerKeyIdx("CliBrokerStatus");
		   Attribute attr=clientBroker.getCliBrokerStatus();
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (clientBroker.getListenPort().isPutOut()||clientBroker.getListenPort().modified()){
			int nFld=Property.getClientBrokerKeyIdx("ListenPort");
		   Attribute attr=clientBroker.getListenPort();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (clientBroker.getHisRecMaxNum().isPutOut()||clientBroker.getHisRecMaxNum().modified()){
			int nFld=Property.getClientBrokerKeyIdx("HisRecMaxNum");
		   Attribute attr=clientBroker.getHisRecMaxNum();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		
	}
	/**
	 * ConnId record with header index 11, whose keys are looked up in the client broker table.
	 */
	private void printConnId(ConnId connId,BufferedWriter outputdata) throws IOException{
		outputdata.write(Property.strQcuCmntMsg[32]);
		outputdata.newLine();
		outputdata.write(Property.strQcuRcdMsg[11][0]+"\t\t"+Property.strQcuRcdMsg[11][1]);
		outputdata.newLine();
		if (connId.getConnId().isPutOut()||connId.getConnId().modified()){
			int nFld=Property.getClientBrokerKeyIdx("ConnId");
		   Attribute attr=connId.getConnId();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (connId.getSecExitFlag().isPutOut()||connId.getSecExitFlag().modified()){
			int nFld=Property.getClientBrokerKeyIdx("SecExitFlag");
		   Attribute attr=connId.getSecExitFlag();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (connId.getSecExitNetData().isPutOut()||connId.getSecExitNetData().modified()){
			int nFld=Property.getClientBrokerKeyIdx("SecExitNetData");
		   Attribute attr=connId.getSecExitNetData();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
		if (connId.getSecExitSendData().isPutOut()||connId.getSecExitSendData().modified()){
			int nFld=Property.getClientBrokerKeyIdx("SecExitSendData");
		   Attribute attr=connId.getSecExitSendData();
			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
      if (connId.getSecExitRecvData().isPutOut()||connId.getSecExitRecvData().modified()){
    	  int nFld=Property.getClientBrokerKeyIdx("SecExitRecvData");
		   Attribute attr=connId.getSecExitRecvData();			    
			    outputdata.write(Property.strClientBrokerMsg[nFld][0]+" = "+attr.getValue()+"\t\t"+Property.strClientBrokerMsg[nFld][3]);
			    outputdata.newLine();
		}
	
	}
	/**
	* Checks the basic settings against the current queue and connection id counts
	* and stores them.
	* @param qcu the basic settings
	* @return boolean true :if the method executed successfully
	* @exception TlqConfException if the argument is null, a maximum is not a number
	* or a maximum is below the current count
	*/
	public boolean modifyBasic(QCU qcu) throws TlqConfException {
		// All five limits are parsed before any comparison, so one non-numeric limit fails the
		// whole call. A limit equal to the current count passes: five local queues with
		// LocalQueMaxNum 5 are fine, while 4 is refused. Only the first exceeded limit is
		// reported, in the order local, send, remote, cluster, connection ID.
		if (qcu==null){
			throw new TlqConfException(" Basic :argument is empty! ");
		}
			Iterator itr;
			try {
				int maxLocalQueNum=Integer.parseInt(qcu.getLocalQueMaxNum().getValue());
				int maxSendQueNum=Integer.parseInt(qcu.getSendQueMaxNum().getValue());
				int maxRemoteQueNum=Integer.parseInt(qcu.getRemoteQueMaxNum().getValue());
				int maxClusterQueNum=Integer.parseInt(qcu.getClusterQueMaxNum().getValue());
				int maxConnIdNum=Integer.parseInt(qcu.getConnIdMaxNum().getValue());
				itr=clientBrokerTreeMap.values().iterator();
				ClientBroker cBroker=null;
				int connIdNum=0;
				while (itr.hasNext()){
					cBroker=(ClientBroker)itr.next();
					connIdNum+=cBroker.connIds.size();
				}
				if(maxLocalQueNum<localQueTreeMap.size()){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxlq_num_left")+maxLocalQueNum+pros.getProperty("exception.tlq.conf.qcu.maxlq_num_mid")+localQueTreeMap.size()+"] ");
				}
				else if (maxSendQueNum<sendQueTreeMap.size()){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxsq_num_left")+maxSendQueNum+pros.getProperty("exception.tlq.conf.qcu.maxsq_num_mid")+sendQueTreeMap.size()+"] ");
				}
				else if (maxRemoteQueNum<remoteQueTreeMap.size()){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxrq_num_left")+maxRemoteQueNum+pros.getProperty("exception.tlq.conf.qcu.maxrq_num_mid")+remoteQueTreeMap.size()+"] ");
				}
				else if ( maxClusterQueNum < clusterQueTreeMap.size()){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxcq_num_left")+maxClusterQueNum+pros.getProperty("exception.tlq.conf.qcu.maxcq_num_mid")+clusterQueTreeMap.size()+"] ");
				}
				
				else if (maxConnIdNum<connIdNum){
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxconnid_left")+maxConnIdNum+pros.getProperty("exception.tlq.conf.qcu.maxconnid_mid")+connIdNum+"] ");
				}
			} catch (NumberFormatException ne) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.basic_illegal"));
			}

			// The new object replaces the basic entry that writeToFile prints.
			basicTreeMap.put("basic", qcu);
			return true;
		}
	
	/**
	 * <br> 向QCU中增加远程队列对象（RemoteQue）
	 * *@param RemoteQue:远程队列
	 * @return boolean：是否成功
	 */
	public boolean addRemoteQue(RemoteQue remoteQue) throws FileNotFoundException, IOException, TlqConfException, Exception {
		// Checks run before anything changes: the count limit, then the name across all queue
		// kinds, then the existence of the send queue. A failure leaves the maps and sets
		// untouched.
		if (remoteQue == null) {
			throw new TlqConfException(" remoteQue :argument is empty! ");
		}

		try {
			// The test is <= here, unlike in check: with RemoteQueMaxNum 10 and ten remote queues
			// the add fails, because an eleventh would pass the limit. A limit of 0 refuses every
			// add.
			int maxRemoteQueNum = Integer.parseInt(Basic.getRemoteQueMaxNum().getValue()); // 根据配置在获得最大远程队列个数
			if (maxRemoteQueNum <= remoteQueTreeMap.size()) { // 配置最大远程队列个数为0或队列已满
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.rqrn_left")
						+ remoteQueTreeMap.size()
						+ pros.getProperty("exception.tlq.conf.qcu.rqrn_mid")
						+ maxRemoteQueNum + "]");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.qcu.remotequemaxnum_error"));
		}

		if (queNameHashSet.contains(remoteQue.getRemoteQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.QueName")
					+ remoteQue.getRemoteQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}

		if (!fcq.sendQueName_FldCheck(sendQueTreeMap, remoteQue.getSendQueName().getValue())) { //检查给定的发送队列对象是否存在
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendQueName")
					+ remoteQue.getSendQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}

		// Map and name set are updated together so that later name checks see the new queue.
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

			// Deletion is refused while a cluster queue, the parent broker or a child broker still
			// names this queue; each helper returns the text to throw, or null when the name is
			// free.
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

			// Removing the name from queNameHashSet lets any queue kind reuse it afterwards.
			remoteQueTreeMap.remove(remoteQueName);
			queNameHashSet.remove(remoteQueName);

			return true;

		} else {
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
		// The replacement is looked up by its own name, so the name cannot change here and
		// queNameHashSet stays as it is. Its send queue must exist.
		if (remoteQue == null) {
			throw new TlqConfException(" remoteQue :argument is empty! ");
		}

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
		// The same order as addRemoteQue: the count limit with <=, then the shared name set. A
		// send queue names no other object, so no reference check follows.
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

			// Refused while a remote queue names this send queue.
			String info = fcq.isSendQInRemoteQ(sendQueName, remoteQueTreeMap); //判断该发送队列有无被远程队列所引用
			if (info != null) {
				throw new TlqConfException(info);
			}

			// Also refused while a connection in any send process serves the queue.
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
		// Replaces the stored object under the same name; only the name's presence is checked.
		if (sendQue == null) {
			throw new TlqConfException(" sendQue :argument is empty! ");
		}

		if (!sendQueTreeMap.containsKey(sendQue.getSendQueName().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendQueName")
					+ sendQue.getSendQueName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ " exist!");
		}

		sendQueTreeMap.put(sendQue.getSendQueName().getValue(),sendQue);

		return true;
	}

	/**
	 * <br> 向QCU中增加本地队列对象（LocalQue）
	 * *@param LocalQue:本地队列
	 * @return boolean：是否成功
	 */
	public boolean addLocalQue(LocalQue localQue) throws TlqConfException {
		// The count limit with <=, then the shared queue namespace.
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

			// The same helper as for remote queues reports cluster destinations that name this
			// queue.
			String info = fcq.isRLQInClusterQ(localQueName, clusterQueTreeMap);
			if (info != null) {
				throw new TlqConfException(info);
			}
			// The second check passes virtualQueTreeMap to fcq; a non-null text blocks the
			// deletion.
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
		// Replaces the stored local queue under the same name after confirming that it exists.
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
			// The limit comes from getVirtualQueMaxNum, while the error texts use the local queue
			// message keys.
			int maxVirtualQueNum = Integer.parseInt(Basic.getVirtualQueMaxNum().getValue()); // 根据配置在获得最大虚拟队列个数
			if (maxVirtualQueNum <= virtualQueTreeMap.size()) { // 配置最大虚拟队列个数为0或队列已满
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.lqrn_left")
						+ virtualQueTreeMap.size()
						+ pros.getProperty("exception.tlq.conf.qcu.lqrn_mid")
						+ maxVirtualQueNum + "]");
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.localquemaxnum_error"));
		}

		// Virtual queues share the one queue namespace with every other queue kind.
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
		// Removes the map entry and frees the name; no reference checks are made.
		if (virtualQueTreeMap.containsKey(virtualQueName)) {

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
		// Replaces the stored virtual queue under the same name after confirming that it exists.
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
		// Checks the count limit with <= and the shared name; the destinations map comes in with
		// the object.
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
		// Removing the cluster queue also drops its destinations, since they live inside the
		// object.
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
		// The stored destinations are kept and checked against the new FunctionFlag: with 0 each
		// one must be a remote queue whose send queue has a connection of ConnType 0. Example:
		// switching from 1 to 0 fails if any destination is a local queue.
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
		
		String funFlag = clusterQue.getFunctionFlag().getValue();
		//新的功能标志等于0，说明目标是远程队列，需要对原有的每个目标再作一次判断。
		
		//依次取出原来的集群队列对象里面的各个ClusterQueDestination对象，然后进行判断
		Iterator itrDest = locClusterQue.destinations.values().iterator();
		while(itrDest.hasNext()){
			ClusterQueDestination tempDest=(ClusterQueDestination)itrDest.next();
			//取出目标队列名称，并且在对应的sendConn的接口中进行判断在添加这个目标
			//的时候是否可以被正常调用
			if ("0".equals(funFlag)) {
				//远程队列
				String remoteQueName = tempDest.getClusterDestination().getValue();
				
				//判断该队列是否存在
				if (!remoteQueTreeMap.containsKey(remoteQueName)) {
					throw new TlqConfException(qcuName
							+ pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")
							+ remoteQueName
							+ pros.getProperty("exception.tlq.conf.qcu.notinrq"));
				}
				
				//sendConn按发送队列名查找，所以先取出这个队列对应的sendQueue
				RemoteQue remoteQue = (RemoteQue)remoteQueTreeMap.get(remoteQueName);
				// The connection is found through the send queue name because sendConnTreeMap is
				// keyed that way.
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

		// The new object has just taken over the old destinations map itself, not a copy, before
		// it replaces the old entry.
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
		// The cluster queue name is trimmed before lookup, and the destination name must be new
		// within that queue.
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
			// Example: destination RQ1 whose SendQueName is SQ1 needs a connection for SQ1 whose
			// ConnType is 0; a connection of another type is refused.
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
			
				// Flag 1 accepts the name if either the remote or the local queue map holds it.
				throw new TlqConfException(qcuName
						+ pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")
						+ remoteQueName
						+ pros.getProperty("exception.tlq.conf.qcu.notinrqlq"));
			}
		
		//功能标志非0/1，错误
		} else {
			// Any flag other than 0 or 1 refuses the destination, as check does.
			throw new TlqConfException(qcuName
					+ pros.getProperty("exception.tlq.conf.qcu.cqdesttofucf")
					+ funFlag
					+ pros.getProperty("exception.tlq.conf.qcu.unlegal"));
		}
		
		// The destination is added only after every check has passed.
		clusterQue.destinations.put(clusterQueDestination.getClusterDestination().getValue(),clusterQueDestination);

		return true;
	}
	
	/**
     * 集群队列成员删除remote目的地
     *
     * @param clusterQueName 集群队列名
     * @param clusterQueDestination 集群目的地名
     * @return deleteClusterQueDestination 集群队列remote列的删除结果     
     * 
     */
    public boolean deleteClusterQueDestination(String clusterQueName, String clusterQueDestination)
    		throws TlqConfException {
		if (clusterQueName == null || clusterQueName.length() == 0) {
			throw new TlqConfException(" clusterQueName :argument is empty! ");
		}
		if (clusterQueDestination == null) {
			throw new TlqConfException(" clusterQueDestination :argument is empty! ");
		}
		//去空格
        clusterQueName = clusterQueName.trim();
        // Both names are trimmed before lookup.
        clusterQueDestination = clusterQueDestination.trim();
        
        ClusterQue clusterQue = (ClusterQue)clusterQueTreeMap.get(clusterQueName);
        if(clusterQue == null){
        	throw new TlqConfException(" ClusterQue can't find!");
        }
        if(!clusterQue.destinations.containsKey(clusterQueDestination)){
        	throw new TlqConfException(clusterQueDestination +" can't find!"+"(ClusterQueDestination)");
        }
        // Only the destination entry is removed; the queue it named is left as it is.
        clusterQue.destinations.remove(clusterQueDestination);
        return true;
	}

    /**
     * 集群队列成员修改remote目的地
     *
     * @param clusterQueName 集群队列名
     * @param clusterQueDestination 集群目的地
     * @return modifyClusterQueDestination 集群队列remote列的修改结果     
     *
     */
    public boolean modifyClusterQueDestination(String clusterQueName, ClusterQueDestination clusterQueDestination) throws TlqConfException {
		// Replaces an existing destination under the trimmed cluster queue name; only its presence
		// is checked.
		if (clusterQueName == null || "".equals(clusterQueName.trim())) {
			throw new TlqConfException(" clusterQueName :argument is empty! ");
		}
		if (clusterQueDestination == null) {
			throw new TlqConfException(" clusterQueDestination :argument is empty! ");
		}

		// 去空格
		clusterQueName = clusterQueName.trim();

		ClusterQue clusterQue = (ClusterQue) clusterQueTreeMap.get(clusterQueName);
		if (clusterQue == null) {
			throw new TlqConfException(" ClusterQue can't find!");
		}
		if (!clusterQue.destinations.containsKey(clusterQueDestination.getClusterDestination().getValue())) {
			throw new TlqConfException(clusterQueDestination.getClusterDestination().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_RECORD_NOTFIND")
					+ "(ClusterQueDestination)");
		}
		clusterQue.destinations.put(clusterQueDestination.getClusterDestination().getValue(), clusterQueDestination);
		return true;
	}

    /**
     * 删除PubSubBroker
     *   
     * 
     */
    public boolean deletePubSubBroker() throws TlqConfException {
    	
    	// Only an existing broker with no parent broker, no child brokers and no topics can be
    	// removed.
    	if (pubSubBrokerTreeMap != null && pubSubBrokerTreeMap.size() == 1) {
			// 检测此PubSubBroker下是否已有子节点
			if (parentBrokerTreeMap.size() == 0 && childBrokerTreeMap.size() == 0 && topicTreeMap.size() == 0) {
				// The name is freed so a later add may reuse it for any broker kind.
				PubSubBroker pubSubBroker = (PubSubBroker) pubSubBrokerTreeMap.get("psBroker");
				brokerNameHashSet.remove(pubSubBroker.getBrokerName().getValue());
				pubSubBrokerTreeMap.clear();
				return true;
			} else {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.ifconfirm"));
			}
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.pbnotexist"));
		}
	}
    
    /**
     *  向Qcu中添加PubSubBroker
     *  
     *  @param pubSubBroker 
     *  
     */
    public boolean addPubSubBroker(PubSubBroker pubSubBroker) throws TlqConfException {
    	// The name is checked first, then the single-broker rule: with a broker already stored,
    	// any second one is refused.
    	if (pubSubBroker == null) {
			throw new TlqConfException(" pubSubBroker :argument is empty! ");
		}
		String brokerName = pubSubBroker.getBrokerName().getValue();
		if (brokerNameHashSet.contains(brokerName)) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}
		if (pubSubBrokerTreeMap.size() == 0) {
			pubSubBrokerTreeMap.put("psBroker", pubSubBroker);
			brokerNameHashSet.add(brokerName);
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.pbexist"));
		}
		return true;
	}
    
 
    /**
     *  修改PubSubBroker
     *  
     *  @param pubSubBroker  
     *  
     */
    public boolean modifyPubSubBroker(PubSubBroker pubSubBroker) throws TlqConfException {
    	if (pubSubBroker == null) {
			throw new TlqConfException(" pubSubBroker :argument is empty! ");
		}
		try {
			// Both new limits must parse and must not be below the current counts; an equal count
			// passes.
			int maxChildBrokerNum = Integer.parseInt(pubSubBroker.getChildBrokerMaxNum().getValue());
			int maxTopicNum = Integer.parseInt(pubSubBroker.getTopicMaxNum().getValue());
			// 当前的子broker数目大于配置的最大值
			if (maxChildBrokerNum < childBrokerTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxchildbrokernum_left")
						+ maxChildBrokerNum + pros.getProperty("exception.tlq.conf.qcu.maxchildbrokernum_mid")
						+ childBrokerTreeMap.size() + "] ");
			}
			// 当前Topic总数大于配置值
			if (maxTopicNum < topicTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.maxtopicnum_left") + maxTopicNum
						+ pros.getProperty("exception.tlq.conf.qcu.maxtopicnum_mid") + topicTreeMap.size() + "] ");
			}

		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.systemsec_illegal"));
		}
		// Replaces the entry under the fixed key psBroker.
		pubSubBrokerTreeMap.put("psBroker", pubSubBroker);
		return true;
	}
    
    /**
     *  添加ParentBroker
     *  
     *  @param parentBroker  
     *  
     */
    public boolean addParentBroker(ParentBroker parentBroker) throws TlqConfException {
    	// Needs a pub/sub broker first, allows only one parent, and claims its remote queue, which
    	// must exist and be unclaimed.
    	if (parentBroker == null) {
			throw new TlqConfException(" parentBroker :argument is empty! ");
		}
		if (pubSubBrokerTreeMap.size() == 0) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.configpsbroker"));
		}
		String brokerName = parentBroker.getBrokerName().getValue();
		if (brokerNameHashSet.contains(brokerName)) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}
		if (parentBrokerTreeMap.size() == 0) {		
			String remoteQueName = parentBroker.getRemoteQueName().getValue();
			if (remoteQueTreeMap.containsKey(remoteQueName)) {
				if (bRemoteQueNameHashSet.contains(remoteQueName)) {
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brconfedrq") + remoteQueName);
				}else {
					bRemoteQueNameHashSet.add(remoteQueName);
					brokerNameHashSet.add(brokerName);
					// The claim, the name and the map entry are added only after every check has
					// passed.
					parentBrokerTreeMap.put("paBroker", parentBroker);

				}
			} else {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.RemoteQue") + remoteQueName
						+ pros.getProperty("exception.tlq.conf.qcu.notexist"));
			}			
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.parentbroker_exist"));
		}
		return true;
	}
    
    /**
     *  删除ParentBroker
     *   
     * 
     */
    public boolean deleteParentBroker() throws TlqConfException {
    	
    	// Frees both the broker name and the remote queue claim so a later add can reuse them.
    	if (parentBrokerTreeMap != null && parentBrokerTreeMap.size() == 1) {
			ParentBroker parentBroker = (ParentBroker) parentBrokerTreeMap.get("paBroker");
			brokerNameHashSet.remove(parentBroker.getBrokerName().getValue());
			bRemoteQueNameHashSet.remove(parentBroker.getRemoteQueName().getValue());

			parentBrokerTreeMap.clear();
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.pbrnotexist"));
		}
	}
    
    /**
     *  修改ParentBroker
     *  
     *  @param parentBroker
     *  
     */
    public boolean modifyParentBroker(ParentBroker parentBroker) throws TlqConfException {
    
    	// The old claim is released before the new queue is tested so that keeping the same queue
    	// passes: old RQ1 and new RQ1 remove RQ1, find it free and add it back. If the new queue
    	// is claimed elsewhere, the old claim is restored before throwing.
    	if (parentBroker == null) {
			throw new TlqConfException(" parentBroker :argument is empty! ");
		}
		ParentBroker old = (ParentBroker) parentBrokerTreeMap.get("paBroker");
		if (old == null) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.pbrnotexist"));
		}
		String oldRomoteQueName = old.getRemoteQueName().getValue();
		String newRomoteQueName = parentBroker.getRemoteQueName().getValue();
		
		// A new queue that is not a remote queue fails before any claim is touched.
		if (remoteQueTreeMap.containsKey(newRomoteQueName)) {
			bRemoteQueNameHashSet.remove(oldRomoteQueName);
			if (bRemoteQueNameHashSet.contains(newRomoteQueName)) {
				// 修改失败时保留原RemoteQue的占用
				bRemoteQueNameHashSet.add(oldRomoteQueName);
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brhconfrq") + newRomoteQueName);
			}else {
				bRemoteQueNameHashSet.add(newRomoteQueName);
			}
			
		} else {
			throw new TlqConfException(
					qcuName + pros.getProperty("exception.tlq.conf.qcu.pbr_to_rqn") + newRomoteQueName + pros.getProperty("exception.tlq.conf.qcu.notinrq"));
		}
		parentBrokerTreeMap.put("paBroker", parentBroker);
		return true;
	}
    
    /**
     *  添加ChildBroker
     *  
     *  @param childBroker
     *  
     */
    public boolean addChildBroker(ChildBroker childBroker) throws TlqConfException {
    
    	// Needs a pub/sub broker. The child limit is read from tempPubSubBroker with <=, so with
    	// ChildBrokerMaxNum 2 and two children a third is refused.
    	if (childBroker == null) {
			throw new TlqConfException(" ChildBroker :argument is empty! ");
		}
		if (pubSubBrokerTreeMap.size() == 0) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.configpsbroker"));
		}
		String brokerName = null;

		try {
			int maxChildBrokerNum = Integer.parseInt(tempPubSubBroker.getChildBrokerMaxNum().getValue());
			if (maxChildBrokerNum <= childBrokerTreeMap.size()) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.cbrrn_left") + childBrokerTreeMap.size()
						+ pros.getProperty("exception.tlq.conf.qcu.cbrrn_mid") + maxChildBrokerNum + "]");
			}
			brokerName = childBroker.getBrokerName().getValue();
			if (brokerNameHashSet.contains(brokerName)) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName
						+ pros.getProperty("exception.tlq.conf.system.existed"));
			}
			// The remote queue must exist and be unclaimed by the parent or another child; only
			// then are the claim, the name and the entry added together.
			String remoteQueName = childBroker.getRemoteQueName().getValue();
			if (remoteQueTreeMap.containsKey(remoteQueName)) {
				if (bRemoteQueNameHashSet.contains(remoteQueName)) {
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brconfedrq") + remoteQueName);
				}else {
					bRemoteQueNameHashSet.add(remoteQueName);
					brokerNameHashSet.add(brokerName);
					childBrokerTreeMap.put(brokerName, childBroker);					
				}
			} else {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.RemoteQue") + remoteQueName
						+ pros.getProperty("exception.tlq.conf.qcu.notexist"));
			}
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.childbrokermaxnum_error"));
		}
		return true;
	}

    /**
     *  删除ChildBroker
     *  
     *  @param brokerName 
     *  
     */
    public boolean deleteChildBroker(String brokerName) throws TlqConfException {
    	
    	// Frees the remote queue claim and the broker name along with the map entry.
    	if (childBrokerTreeMap.containsKey(brokerName)) {
			ChildBroker childBroker = (ChildBroker) childBrokerTreeMap.get(brokerName);
			bRemoteQueNameHashSet.remove(childBroker.getRemoteQueName().getValue());
			childBrokerTreeMap.remove(brokerName);
			brokerNameHashSet.remove(brokerName);
			return true;
		} else {
			throw new TlqConfException(
					pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}
	}
    
    /**
     *  修改ChildBroker
     *  
     *  @param childBroker
     *  
     */
    public boolean modifyChildBroker(ChildBroker childBroker) throws TlqConfException {

    	// Looked up by the new object's BrokerName, so a child cannot be renamed here. The queue
    	// claim is swapped the same way as in modifyParentBroker.
    	if (childBroker == null) {
			throw new TlqConfException(" ChildBroker :argument is empty! ");
		}
		String brokerName = childBroker.getBrokerName().getValue();
		if (childBrokerTreeMap.containsKey(brokerName)) {
			ChildBroker old = (ChildBroker) childBrokerTreeMap.get(brokerName);
			String oldRomoteQueName = old.getRemoteQueName().getValue();
			String newRomoteQueName = childBroker.getRemoteQueName().getValue();
			
			if (remoteQueTreeMap.containsKey(newRomoteQueName)) {
				bRemoteQueNameHashSet.remove(oldRomoteQueName);
				if (bRemoteQueNameHashSet.contains(newRomoteQueName)) {
					// 修改失败时保留原RemoteQue的占用
					bRemoteQueNameHashSet.add(oldRomoteQueName);
					throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.brconfedrq") + newRomoteQueName);
				}else {
					bRemoteQueNameHashSet.add(newRomoteQueName);					
				}
				
			} else {
				throw new TlqConfException(
						qcuName + pros.getProperty("exception.tlq.conf.qcu.cbr_to_rqn") + newRomoteQueName + pros.getProperty("exception.tlq.conf.qcu.notinrq"));
			}
			childBrokerTreeMap.put(brokerName, childBroker);
		} else {
			throw new TlqConfException(
					pros.getProperty("exception.tlq.conf.system.BrokerName") + brokerName + pros.getProperty("exception.tlq.conf.system.doesnot") + " exist!");
		}
		return true;
	}
    
    /**
     *  添加Topic
     *  
     *  @param topic
     *  
     */
    public boolean addTopic(Topic topic) throws TlqConfException {
    	// Needs a pub/sub broker. The topic limit from tempPubSubBroker is applied with <=, and
    	// then the name must be new.
    	if (topic == null) {
			throw new TlqConfException(" topic :argument is empty! ");
		}

		if (pubSubBrokerTreeMap.size() == 0) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.configpsbroker"));
		}
		try {
			int maxTopicNum = Integer.parseInt(tempPubSubBroker.getTopicMaxNum().getValue());
			if (maxTopicNum <= topicTreeMap.size()) {
				throw new TlqConfException(
						pros.getProperty("exception.tlq.conf.qcu.topicrn_left") + topicTreeMap.size() + pros.getProperty("exception.tlq.conf.qcu.topicrn_mid") + maxTopicNum + "]");
			}
			if (topicTreeMap.containsKey(topic.getTopicName().getValue())) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.TopicName") + topic.getTopicName().getValue()
						+ pros.getProperty("exception.tlq.conf.system.existed"));
			}
			topicTreeMap.put(topic.getTopicName().getValue(), topic);
		} catch (NumberFormatException ne) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.topicmaxnum_error"));
		}
		return true;
	}
   
    /**
     *  删除Topic
     *   
     *  @param topicName
     *
     */
    public boolean deleteTopic(String topicName) throws TlqConfException {
    	
    	// Removes the topic entry by name.
    	if (topicTreeMap.containsKey(topicName)) {
			topicTreeMap.remove(topicName);
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.TopicName") + topicName + pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
	}
    
    /**
     *  修改Topic
     *  
     *  @param topic
     *  
     */
    public boolean modifyTopic(Topic topic) throws TlqConfException {
    
    	// Replaces an existing topic under the same name.
    	if (topic == null) {
			throw new TlqConfException(" topic :argument is empty! ");
		}
		if (topicTreeMap.containsKey(topic.getTopicName().getValue())) {
			topicTreeMap.put(topic.getTopicName().getValue(), topic);
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.TopicName") + topic.getTopicName().getValue()
					+ pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
		return true;
	}
    	          
    /**
     *  添加SendProcess
     *  
     *  @param sendProcess
     *  
     */
    public boolean addSendProcess(SendProcess sendProcess) throws TlqConfException {
    
    	// Keyed by the raw ID text, so 01 and 1 are different processes here, as in the parser.
    	if (sendProcess == null) {
			throw new TlqConfException(" sendProcess :argument is empty! ");
		}
		if (sendProcessTreeMap.containsKey(sendProcess.getSendProcID().getValue())) {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendProcID") + sendProcess.getSendProcID().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));
		}
		sendProcessTreeMap.put(sendProcess.getSendProcID().getValue(), sendProcess);
		return true;
	}
    
    /**
     *  删除SendProcess
     *  
     *  @param sendProcID
     *  
     */
    public boolean deleteSendProcess(String sendProcID) throws TlqConfException {

    	if (sendProcessTreeMap.containsKey(sendProcID)) {
			sendProcessTreeMap.remove(sendProcID);
			return true;
		} else {
			throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendProcID") + sendProcID + pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
	}
    
    /**
     *  修改SendProcess,只修改状态值
     *  
     *  @param sendProcess
     *  
     */
    public boolean modifySendProcess(SendProcess sendProcess) throws TlqConfException {
    	
    	// Copies only the status into the stored process, so its connections and ID stay as they
    	// are.
    	if (sendProcess == null) {
			throw new TlqConfException(" sendProcess :argument is empty! ");
		}
		String procId = sendProcess.getSendProcID().getValue();
		if (sendProcessTreeMap.containsKey(procId)) {
			SendProcess oldSendProcess = (SendProcess) sendProcessTreeMap.get(procId);
			// A status that is not a number ends in NumberFormatException rather than
			// TlqConfException.
			oldSendProcess.setSendProcStatus(Integer.parseInt(sendProcess.getSendProcStatus().getValue()));
		} else {
			throw new TlqConfException(
					pros.getProperty("exception.tlq.conf.system.SendProcID") + procId + pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));

		}
		return true;
	}
    			
    /**
     *  添加SendConn
     *  
     *  @param sendProcessId
     *  @param sendConn
     *  
     */
    public boolean addSendConn(String sendProcessId, SendConn sendConn) throws TlqConfException, Exception {
    	// All checks come before any change: the process must exist, the connection name must be
    	// unused in every process, the send queue must exist and have no connection yet, and
    	// checkPublic must accept the connection.
    	if (sendProcessId == null || sendProcessId.length() == 0) {
			throw new TlqConfException(" sendProcessId :argument is empty! ");
		}

		if (sendConn == null) {
			throw new TlqConfException(" sendConn :argument is empty! ");
		}
		// 去空格
		sendProcessId = sendProcessId.trim();
		SendProcess sendProcess = (SendProcess) sendProcessTreeMap.get(sendProcessId);
		if (sendProcess == null) {
			throw new TlqConfException(" sendProcess can't find!");
		}

		String connName = sendConn.getConnName().getValue();
		if (connNameHashSet.contains(connName)) {
			throw new TlqConfException(connName + " exist!" + "(SendConn)");
		}

		String sendQueName = sendConn.getSendQueName().getValue();

		if (fcq.sendQueName_FldCheck(sendQueTreeMap, sendQueName)) {
			if (sendConnTreeMap.containsKey(sendQueName)) {
				throw new TlqConfException(pros.getProperty("exception.tlq.conf.system.SendQueName") + sendQueName + pros.getProperty("exception.tlq.conf.qcu.createinsp"));
			} else {
				checkPublic.checkSendConn(sendConn);//sendconn参数合法性检查

				// The process map, sendConnTreeMap and the name set are updated together so that
				// the three views stay consistent.
				sendProcess.sendConns.put(connName, sendConn);
				sendConnTreeMap.put(sendQueName, sendConn);
				connNameHashSet.add(connName);
			}
		} else {
			throw new TlqConfException(
					pros.getProperty("exception.tlq.conf.system.SendQueName") + sendQueName + pros.getProperty("exception.tlq.conf.system.doesnot") + pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
		return true;
    	
    }
	
	public boolean deleteSendConn(String sendProcessId, String connName)
			throws TlqConfException {
		// Both arguments are trimmed. The connection's queue mapping and its name are released
		// along with its entry in the process.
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

		if (!sendProcess.sendConns.containsKey(connName))
			throw new TlqConfException(connName + " can't find!" + "(SendConn)");

		SendConn sendConn = (SendConn) sendProcess.sendConns.get(connName);

		sendConnTreeMap.remove(sendConn.getSendQueName().getValue());

		connNameHashSet.remove(connName);

		sendProcess.sendConns.remove(connName);

		return true;
	}

	public boolean modifySendConn(String sendProcessId, SendConn sendConn)
			throws TlqConfException, Exception {
		// Looks up the connection by name in the given process; the send queue it names must
		// exist.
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

		if (!fcq.sendQueName_FldCheck(this.sendQueTreeMap, sendQueName)) {
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.SendQueName")
					+ sendQueName
					+ pros.getProperty("exception.tlq.conf.system.doesnot")
					+ pros.getProperty("exception.tlq.conf.system.PUBLIC_NAME_EXIST"));
		}
		SendConn oldSendConn = (SendConn) sendProcess.sendConns.get(connName);
		String oldSendQueName = oldSendConn.getSendQueName().getValue();
		// When the send queue changes, the new queue must not already be served by another
		// connection.
		if (!oldSendQueName.equals(sendQueName)) {
			if (sendConnTreeMap.containsKey(sendQueName)) {
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.SendQueName")
						+ sendQueName
						+ pros.getProperty("exception.tlq.conf.qcu.createinsp"));
			}
		}

		// Validation comes before the old mapping is removed, so a rejected change leaves every
		// map unchanged. Example: moving C1 from SQ1 to SQ2 needs SQ2 unused, then drops SQ1 and
		// maps SQ2 to C1.
		checkPublic.checkSendConn(sendConn);

		if (!oldSendQueName.equals(sendQueName)) {
			sendConnTreeMap.remove(oldSendQueName);
		}

		sendProcess.sendConns.put(sendConn.getConnName().getValue(), sendConn);

		// Put even when the queue is unchanged, so the mapping points at the new object.
		sendConnTreeMap.put(sendQueName, sendConn);

		return true;

	}

	public boolean addRcvProcess(RcvProcess rcvProcess) throws TlqConfException {
		// The ID must be unused as text and the port unused by any receive process or client
		// broker; the port is recorded before the process is stored.
		if (rcvProcess == null)
			throw new TlqConfException(" rcvProcess :argument is empty! ");


		if (rcvProcessTreeMap.containsKey(rcvProcess.getRcvProcID().getValue()))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.RcvProcID")
					+ rcvProcess.getRcvProcID().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));

		String port = rcvProcess.getListenPort().getValue();

		if (portHashSet.contains(port))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.ListenPort")
					+ port + pros.getProperty("exception.tlq.conf.system.existed"));

		portHashSet.add(port);

		rcvProcessTreeMap.put(rcvProcess.getRcvProcID().getValue(), rcvProcess);

		return true;
	}

	public boolean deleteRcvProcess(String rcvProcID) throws TlqConfException {
		// Frees the listen port so another receive process or client broker can use it.
		if (rcvProcessTreeMap.containsKey(rcvProcID)) {
			RcvProcess rcvProcess = (RcvProcess) rcvProcessTreeMap
					.get(rcvProcID);

			String port = rcvProcess.getListenPort().getValue();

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
		// Port bookkeeping runs only when the port changes: the new port must be free, then old
		// and new swap in portHashSet. The whole object is then replaced.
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

		if (!oldPort.equals(newPort)) {
			if (portHashSet.contains(newPort))
				throw new TlqConfException(pros
						.getProperty("exception.tlq.conf.system.ListenPort")
						+ newPort
						+ pros.getProperty("exception.tlq.conf.system.existed"));

			portHashSet.remove(oldPort);
			portHashSet.add(newPort);
		}

		rcvProcessTreeMap.put(rcvProcess.getRcvProcID().getValue(), rcvProcess);

		return true;
	}

	public boolean addClientBroker(ClientBroker ClientBroker)
			throws TlqConfException {
		// The same ID and port rules as addRcvProcess, using the shared port set.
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
		// The int ID is turned into its decimal text, so an entry stored under 007 is not found by
		// 7.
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
		// The stored broker is kept and only status, port and history limit are copied into it, so
		// its connection IDs survive. A non-numeric field ends in NumberFormatException.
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

		// The port swap above has already run, so the text in portHashSet and the parsed port set
		// here describe the same value.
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
		// The limit counts IDs across all client brokers and uses <=: with ConnIdMaxNum 5 and five
		// IDs spread over any brokers, a sixth is refused. It is tested before the target broker
		// is looked up.
		if (clientBrokerId == null || clientBrokerId.length() == 0)
			throw new TlqConfException(
					" clientBrokerId :argument is empty! ");

		if (connId == null)
			throw new TlqConfException(" connId :argument is empty! ");
		
		// The total number of connection ids over all brokers is limited by the configured maximum
		try{
			int maxConnIdNum = Integer.parseInt(this.Basic.getConnIdMaxNum().getValue());
			
			int connIdNum = 0;
			
			Iterator itr = this.clientBrokerTreeMap.values().iterator();
			
			ClientBroker cBroker = null;
			
			while(itr.hasNext()){
				cBroker = (ClientBroker)itr.next();
				connIdNum += cBroker.connIds.size();
			}
			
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


		clientBrokerId = clientBrokerId.trim();

		ClientBroker clientBroker = (ClientBroker) clientBrokerTreeMap
				.get(clientBrokerId);

		if (clientBroker == null)
			throw new TlqConfException(" ClientBroker can't find!");

		// IDs need only be unique within this broker.
		if (clientBroker.connIds.containsKey(connId.getConnId().getValue()))
			throw new TlqConfException(connId.getConnId().getValue()
					+ " exist!" + "(ConnId)");

		clientBroker.connIds.put(connId.getConnId().getValue(), connId);

		return true;
	}

	public boolean deleteConnId(String clientBrokerId, String connId)
			throws TlqConfException {
		// Both arguments are trimmed before lookup.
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
		// Replaces an existing ID under the trimmed broker ID.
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

		ClientBroker.connIds.put(connId.getConnId().getValue(), connId);

		return true;
	}


	/**
	 * Copies text line by line with the platform default charset, ending every line, the last one
	 * included, with the platform line separator. The target is truncated first.
	 */
	private void copyFile(String oldFile, String newFile)
			throws FileNotFoundException, IOException {
		FileInputStream inputfile = null;
		inputfile = new FileInputStream(oldFile);
		BufferedReader inputdata = new BufferedReader(new InputStreamReader(
				inputfile));
		String buf = "";
		FileOutputStream outputfile1 = null;
		try {
		outputfile1 = new FileOutputStream(newFile);

		BufferedWriter outputdata1 = new BufferedWriter(
				new OutputStreamWriter(outputfile1));
		while ((buf = inputdata.readLine()) != null) {

			outputdata1.write(buf);
			outputdata1.newLine();
		}
		// Closing the writer flushes it; the finally blocks then close the reader and the raw
		// output stream even when the copy fails.
		outputdata1.close();
		} finally {
			try {
				inputdata.close();
			} finally {
				if (outputfile1 != null)
					outputfile1.close();
			}
		}
	}


	/**
	 * Empty; only the no-argument constructor calls it.
	 */
	private void jbInit() throws Exception {
	}
	public boolean addClientIp(ClientIp clientIpObject) throws TlqConfException {
		// Keyed by the IP text; a second entry for the same IP is refused.
		if (clientIpObject == null)
			throw new TlqConfException(" ClientIp :argument is empty! ");

		if (clientIpTreeMap.containsKey(clientIpObject.getClientIP().getValue()))
			throw new TlqConfException(pros
					.getProperty("exception.tlq.conf.system.clientIp")
					+ clientIpObject.getClientIP().getValue()
					+ pros.getProperty("exception.tlq.conf.system.existed"));

		clientIpTreeMap.put(clientIpObject.getClientIP().getValue(), clientIpObject);

		return true;
	}
	public boolean deleteClientIp(String clientIp) throws TlqConfException {
		// Removes the entry by its IP text.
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
		// Copies the two connection limits, the record status and the description into the stored
		// entry.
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


		// A non-numeric limit or status ends in NumberFormatException rather than
		// TlqConfException.
		oldClientIp.setClientConnMaxNum(Integer.parseInt(clientIpObject.getClientConnMaxNum().getValue()));

		oldClientIp.setClientConnRecordStatus(Integer.parseInt(clientIpObject.getClientConnRecordStatus().getValue()));

		oldClientIp.setClientDesc(clientIpObject.getClientDesc().getValue());

		oldClientIp.setJmsClientConnMaxNum(Integer.parseInt(clientIpObject.getJmsClientConnMaxNum().getValue()));

		return true;
	}

}
