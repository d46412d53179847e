package com.pelbevia.tlq.admin.conf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Loads one QCU configuration file named tlqcu_<name>.Conf into the public tree maps, then checks
 * cross references and count limits. Error texts come from the localized properties in pros.
 */
public class TLQ_QcuConf {
    public static final int[][] defValueByLine = {{30, 30, 20, 4, 32768}, {30, 30, 20, 4, 32768},
            {30, 30, 20, 4, 32768}, {30, 30, 20, 4, 32768}};
    private QCU Basic = new QCU();
    private RemoteQue tempRemoteQue = new RemoteQue();
    private SendQue tempSendQue = new SendQue();
    private LocalQue tempLocalQue = new LocalQue();
    private ClusterQue tempClusterQue = new ClusterQue();
    private ClusterQueDestination tempClusterQueDestination = new ClusterQueDestination();
    private PubSubBroker tempPubSubBroker = new PubSubBroker();
    private ParentBroker tempParentBroker = new ParentBroker();
    private ChildBroker tempChildBroker = new ChildBroker();
    private Topic tempTopic = new Topic();
    private SendProcess tempSendProcess = new SendProcess();
    private SendConn tempSendConn = new SendConn();
    private RcvProcess tempRcvProcess = new RcvProcess();
    private ClientBroker tempClientBroker = new ClientBroker();
    private ConnId tempConnId = new ConnId();
    public TreeMap basicTreeMap = new TreeMap();
    public TreeMap remoteQueTreeMap = new TreeMap();
    public TreeMap sendQueTreeMap = new TreeMap();
    public TreeMap localQueTreeMap = new TreeMap();

    public TreeMap clusterQueTreeMap = new TreeMap();
    public TreeMap virtualQueTreeMap = new TreeMap();
    public TreeMap pubSubBrokerTreeMap = new TreeMap();
    public TreeMap parentBrokerTreeMap = new TreeMap();
    public TreeMap childBrokerTreeMap = new TreeMap();
    public TreeMap topicTreeMap = new TreeMap();
    public TreeMap sendProcessTreeMap = new TreeMap();
    public TreeMap rcvProcessTreeMap = new TreeMap();
    public TreeMap clientBrokerTreeMap = new TreeMap();
    public TreeMap clientIpTreeMap = new TreeMap();

    private HashSet queNameHashSet = new HashSet();

    private HashSet brokerNameHashSet = new HashSet();

    private HashSet connNameHashSet = new HashSet();

    private HashSet portHashSet = new HashSet();
    private HashSet bRemoteQueNameHashSet = new HashSet();

    private TreeMap sendConnTreeMap = new TreeMap();
    private String qcuName;
    private int editObjectNum = 0;
    protected String CFGFILENAME = "";

    /**
     * 配置文件的默认前缀，用于和设置的QCUName拼接成QCU配置文件名
     */
    protected static final String QCUFILE_PRE = "tlqcu_";
    /**
     * 配置文件的默认后缀
     */
    protected static final String QCUFILE_SUF = ".Conf";

    private int is = -1;
    private int level = -1;
    private FieldCheck_Qcu fcq = new FieldCheck_Qcu();

    private CheckPublic checkPublic = new CheckPublic();

    /**
     * Description
     * 按语言区域加载的提示信息（来自对应的properties文件）。
     */
    public Properties pros = new Properties();
    public Properties pros_2 = new Properties();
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
            // Only these four locales select a message file, and the match is exact, so a locale
            // such as en_GB selects none. In that case in is never assigned, the load fails, the
            // error is only printed, and pros stays empty.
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
        this.qcuName = qcuName;
        String qcuFilePath = System.getProperty("TONGCONFDIR");
        // Without TONGCONFDIR, the classpath root directory is used.
        if(qcuFilePath == null || qcuFilePath.length()==0)qcuFilePath = this.getClass().getResource("/").getPath();
        // No separator is inserted here, so TONGCONFDIR must end with one. For example,
        // "/opt/conf/" and name "q1" give "/opt/conf/tlqcu_q1.Conf".
        CFGFILENAME = qcuFilePath + QCUFILE_PRE+qcuName+QCUFILE_SUF;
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
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.qcupath_empty"));
        }else if((qcuName == null) || (qcuName.length()==0)) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.qcuname_empty"));
        }
        if(qcuFilePath.endsWith("\\") || qcuFilePath.endsWith("/")){
            //不处理
        }else{
            // A path without a trailing separator gets a backslash. For example, "conf" and "q1"
            // give "conf\tlqcu_q1.Conf".
            qcuFilePath += "\\";
        }
        this.qcuName = qcuName;
        CFGFILENAME = qcuFilePath + QCUFILE_PRE+qcuName+QCUFILE_SUF;

        readConf(); //调用读取文件方法

    }
    /**
     * 构造方法三：空参构造
     */
    protected TLQ_QcuConf()  {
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
        RemoteQue remoteQue = null;
        String sendQueName = null;
        while(itr.hasNext()) {
            // Every remote queue must name a send queue defined in this file; the same rule
            // applies to send connections below.
            remoteQue = (RemoteQue)itr.next();
            sendQueName = remoteQue.getSendQueName().getValue();
            if (!sendQueTreeMap.containsKey(sendQueName))
                throw new TlqConfException(qcuName
                    +pros.getProperty("exception.tlq.conf.qcu.rqtosq")+sendQueName+pros.getProperty("exception.tlq.conf.qcu.notinsq"));
        }

        // 检查发送连接对输出队列的指向
        SendConn sendConn = null;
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
        // Remote queue names recorded while parsing must each be defined as a remote queue by the
        // end of the file.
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
        itr = clusterQueTreeMap.values().iterator();
        while(itr.hasNext()) {
            clusterQue = (ClusterQue)itr.next();
            funFlag	= clusterQue.getFunctionFlag().getValue();
            itrDest = clusterQue.destinations.values().iterator();
            while(itrDest.hasNext()) {
                tempDest = (ClusterQueDestination)itrDest.next();
                // A flag of "0" requires each destination to be a defined remote queue whose send
                // queue has a send connection of type "0". A flag of "1" accepts a defined remote
                // or local queue. Any other flag is rejected, but only when the cluster queue has
                // at least one destination.
                if("0".equals(funFlag)) {//远程队列
                    remoteQueName = tempDest.getClusterDestination().getValue();
                    if (!remoteQueTreeMap.containsKey(remoteQueName))
                        throw new TlqConfException(qcuName
                            +pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")+remoteQueName+pros.getProperty("exception.tlq.conf.qcu.notinrq"));
                     //集群队列指向的远程队列对应的输出队列
                    remoteQue = (RemoteQue)remoteQueTreeMap.get(remoteQueName);
                    sendQueName = remoteQue.getSendQueName().getValue();
                    // sendConnTreeMap is looked up by send queue name here, and its values are
                    // also checked against sendQueTreeMap, so both maps must agree on those names.
                    if (!sendConnTreeMap.containsKey(sendQueName))
                        throw new TlqConfException(qcuName
                            +pros.getProperty("exception.tlq.conf.qcu.cqdesttocdest")+remoteQueName+pros.getProperty("exception.tlq.conf.qcu.sqname")+sendQueName+pros.getProperty("exception.tlq.conf.qcu.notinsc"));
                    //检查输出队列对应的发送连接类型是否为"0"
                    sendConn = (SendConn)sendConnTreeMap.get(sendQueName);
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
            // A non-numeric maximum is reported as its own configuration error instead of a
            // NumberFormatException.
            int maxLocalQueNum = Integer.parseInt(Basic.getLocalQueMaxNum().getValue());
            // Only a count above the maximum fails; a count equal to it passes. A TlqConfException
            // thrown here is not caught by the NumberFormatException handler below.
            if(maxLocalQueNum < localQueTreeMap.size()){
                throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.lqrn_left")+localQueTreeMap.size()+pros.getProperty("exception.tlq.conf.qcu.lqrn_mid")+maxLocalQueNum+"]");
            }
        } catch(NumberFormatException ne) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.localquemaxnum_error"));
        }
        //发送队列
        try{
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
            // Child broker and topic limits come from the PubSubBroker section, not from the basic
            // section.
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
            // The connection id limit applies to the total over all client brokers. Two brokers
            // with 3 and 4 ids give 7, which fails against a maximum of 6.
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
        // The whole file is parsed before check() runs, so a section may refer to an object
        // defined further down the file.
        FileInputStream inputfile = null;
        File f = null;
        try {
            // File's constructor throws NullPointerException for a null path, and that case is
            // reported here as a configuration error.
            f = new File(CFGFILENAME);
        } catch (NullPointerException ne) {// CFGFILENAME is null
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+" "+ne.getMessage());
        }
        // Existence is checked first so a missing file gets its own message. Opening can still
        // fail, for example when the path names a directory.
        if (!f.exists())
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+pros.getProperty("exception.tlq.conf.qcu.notexist"));
        try {
            inputfile = new FileInputStream(f);
        } catch (FileNotFoundException ex) {
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+ex.getMessage());
        }

        BufferedReader inputdata = new BufferedReader(new InputStreamReader(inputfile));
        String buf = "";
        // These sets are created fresh for each read and shared by every line of the file, so
        // names collected on one line are visible while later lines are parsed.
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
            inputfile.close();
            inputdata.close();
        } catch (TlqConfException ex) {
            // Errors from parsing a line are rethrown with the file name in front of the original
            // message.
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+" "+ex.getMessage());
        } catch(IOException ioe){
            throw new TlqConfException(pros.getProperty("exception.tlq.conf.qcu.file")+CFGFILENAME+" "+ioe.getMessage());
        }

        // 数据一致性检查
        check();
    }


    /**
     * Description
     * 解析配置文件中的一行。
     */
    private boolean GetValuesFromLinkCfg(String buf,HashSet clusterDestinationHashSet,HashSet topicNameHashSet,HashSet sendProcIDHashSet,HashSet rcvProcIDHashSet, HashSet cliBrokerIDHashSet,HashSet connIdHashSet) throws TlqConfException {
        try {
            // The caller never passes an empty line, so charAt(0) always has a character to read.
            // A line starting with '[' is tried as a section header, then as a subsection header;
            // false means neither matched.
            if('[' == buf.charAt(0)) {
                //以'['开头的行是节或子节标题
                if(setSec(buf)) return true;
                if(setSubSec(buf)) return true;
                return false;
            }
            //其余的行是配置项
            if (!setField(buf,clusterDestinationHashSet,topicNameHashSet,sendProcIDHashSet,
                rcvProcIDHashSet,cliBrokerIDHashSet,connIdHashSet))
                return false;
            return true;
        } catch(NumberFormatException ne) {
            throw new TlqConfException(ne.getMessage());
        }
    }

}
