package com.pelbevia.tlq.base;

/**
 * The operation to get, browse and remove messages in the TlqQCU.
 * <p>This class under The TlqQCU associated, is the message put, get, removal and browsing options, through it can specify information, such as what message to deal with, the transfer of this message to what kind of operation, as well as the processing of messages and other attributes.
 * <br> Note: utf-8 encoding, so the maximum occupation Java Strings of the storage space is three times the real space required, set the time note the problem. For example, if the maximum storage space is set to 1K, the default TLQ/Subscriber is received in utf-8 to Function collation. example: if the maximum storage area for the set of 1K, the mobile operations, if you will receive the UTF-8 coding, it will receive only 1K/3 characters. </p>
 *
 */
public class TlqMsgOpt
{
    /**
     * TLQACK_AUTO and TLQACK_USER share values with TLQACK_COMMIT and TLQACK_ROLLBACK (1 and 0),
     * so an int alone does not tell which set it belongs to.
     */
    public static final int TLQACK_AUTO = 1;
    public static final int TLQACK_USER = 0;

    public static final int TLQACK_COMMIT = 1;
    public static final int TLQACK_ROLLBACK = 0;

    public static final int REMOVEFILE = 1;
    public static final int NOTREMOVEFILE = 0;

    /**
     * Status(TLQMSO_State)
     */
    public static final int TLQSTATE_ALL = 0x0007;
    /**
     * TLQSTATE_ALL is READY|SENDING|RECEIVING, that is 1|2|4 = 0x7.
     */
    public static final int TLQSTATE_READY = 0x0001;
    public static final int TLQSTATE_SENDING = 0x0002;
    public static final int TLQSTATE_RECEIVING = 0x0004;

    /**
     * Operation type. Input parameters, non-JNI equipment, the value range of this field refers to the MCU PUT / messages in  Message/GET/Del Interface.
     */
    public static final int TLQOT_GET = 0x0000;
    /**
     * Operation types are plain values, not bits. TLQOT_DELIEVER (7) is not BROWSE|PUT|PUB, so do
     * not combine them.
     */
    public static final int TLQOT_BROWSE = 0x0001;
    public static final int TLQOT_DELIEVER = 0x0007;
    public static final int TLQOT_PUT = 0x0002;
    public static final int TLQOT_PUB = 0x0003;
    public static final int TLQOT_DELPUB = 0x0004;
    public static final int TLQOT_SUB = 0x0005;
    public static final int TLQOT_DELSUB = 0x0006;

    /**
     * Match options(Note: These Com match options, non-JTONG CKM match options)
     * These match options can be combined into "or" way, not combined in a "and" way.
     */
    public static final int TLQMATCH_NONE = 0x00000000;

    /**
     * Not provided match options, including the message ID, message ID Pian Yi flag, message descriptor, the default is the first.
     * MatchInfo according to the correct information settings
     */
    public static final int TLQMATCH_MSGID = 0x00000001;

    /**
     * Match options are single bits combined with |. Example: TLQMATCH_MSGID|TLQMATCH_CORRMSGID =
     * 0x3.
     */
    public static final int TLQMATCH_CORRMSGID = 0x00000002;
    public static final int TLQMATCH_MSGTYPE = 0x00000004;
    public static final int TLQMATCH_GROUPID = 0x00000008;
    public static final int TLQMATCH_PRIORITY = 0x00000010;
    /** The source node. */
    public static final int TLQMATCH_SRCNODE = 0x00000040;
    public static final int TLQMATCH_PERSISTENCE = 0x00000080;
    public static final int TLQMATCH_EVSTYLE = 0x00000100;
    public static final int TLQMATCH_EVTIME = 0x00000200;
    public static final int TLQMATCH_USRCONTEXT = 0x00000400;
    public static final int TLQMATCH_FIRSTMSG = 0X00000800;

    /**
     * Browse the method of determining the start, the current value will be ignored unless the value of MatchOption contains
     * its marks when this value in the T T Bmr_ Qcu_INFO.LstOpt.BrowseOpt in the borrowing.
     */
    public static final int TLQBMR_DESC = 0x00000001;
    /**
     * The TLQBMR_, TLQBP_ and TLQBL_ values use separate bits, so one BrowseOption can carry a
     * method, a start position and a lock mode. Example: TLQBMR_ALL|TLQBP_START|TLQBL_LOCK = 0x16.
     */
    public static final int TLQBMR_ALL = 0x00000002;

    /**
     *  Browse the message on the start position: browse the message from the first message, or the next message from position.
     * The current value will be ignored unless the value of MatchOption contains its marks.
     * When this value in the T T Bmr_ Qcu_INFO.LstOpt.BrowseOpt in the borrowing.
     */
    public static final int TLQBP_START = 0x00000004;
    public static final int TLQBP_CURRENT = 0x00000008;

    /**
     * Message of browse mode. This message is added to the processing to lock the mode when you brower + Mo+ message is the incident under a server queue cluster (the same group broker)
     * Different locking is very useful, you can use this model to browse group news + report application of the operation together.(TLQBMO_LOCK_INFO)
     */
    public static final int TLQBL_LOCK = 0x00000010;
    public static final int TLQBL_UNLOCK = 0x00000020;
    public static final int TLQBL_SHARE = 0x00000040;

    /**
     * Subscription messages to reach the scope: local subscriptions - only subscribers to servers on this client, from this server to get a news; TLQPSS_GLOBAL - global server subscription queue group,
     * you can get the entire cluster server group messages.
     */
    public static final int TLQPSS_LOCAL = 0x0001;
    public static final int TLQPSS_GLOBAL = 0x0002;

    /**
     * Version number(TLQMSO version)
     */
    public static final int TLQVER_0 = 0;
    public static final int TLQVER_7 = 7;

    public static final int TLQMIF_NEW = 0;
    public static final int TLQMIF_USER = 1;
    
    /**
     * Version number.
     */
    public char VerNo = TLQVER_7;

    /**
     * Mandatory: when the AckMode for TLQACK_AUTO, which type is invalid.
     */
    public String Topic = null;

    /**
     * If QMgrName is null, it means the local queue manager.
     * Connection to a queue manager, does not support the operation of other queues.
     * Mandatory: when the AckMode for TLQACK_AUTO, which type is invalid.
     */
    public String QueName = null;

    /**
     * 是否删除文件　－－　ＴＬＱ自用场景
     */
    public char RemoveFileFlag = NOTREMOVEFILE;

    /**
     * Matching options.
     */
    public int MatchOption = TLQMATCH_NONE;

    /**
     * Marked message ID. Does not appear in the matched options, to match the message when pan identify value ignored
     * This option will map the lower 8 bytes, the bat 8 bytes of the message ID.
     */
    public char MsgIdFlag = 0;

    /**
     * Operation type, including: get, browse, send.
     */
    public int OperateType = TLQOT_GET;

    /**
     * 消息选择器
     */
    public String Selector = null;
    
    /**
     * Protected and not settable from outside the package. It starts at 0 whatever Selector holds.
     */
    protected int SelectorLen = 0;
    
    /**Report type: different types can be combined.*/
    public int ReportType = 0;

    /**
     * Report of the reply queue name.
     */
    public String ReportQName = null;

    /**
     * TLQACK_USER      0  // on the client side, after a client action, services to the server to confirm a successful deal.
     * TLQACK_AUTO      1  // auto dealt with, the server is assumed that the client has successfully received the message out of operating transactions.
     */
    public char AckMode = TLQACK_AUTO;

    /**
     * Waiting for the interval (ms), -1 represents waiting to read the message until the message is read, the 0 read message immediately return, positive numbers wait for the specified number of ms.
     */
    public int WaitInterval = -1;

    /**
     * Message delete state.
     */
    public char DelState = TLQSTATE_READY;

    /**
     * Two deletion method: delete, based deletion.
     */
    public int DelType = 0;

    /**
     * Browse mode.
     */
    public int BrowseOption = 0;

    /**
     * Information sent to the client, queue group means, the publishing client to get a message from the entire cluster.
     */
    public char PubSubScope = '\0';

    /**
     * The start position of the offset received.
     */
    public short offSet = -1;
    /**
     * All other defaults come from the field initializers: GET, no match options, wait without
     * limit, automatic ack, READY delete state and offSet -1.
     */
    public TlqMsgOpt()
    {
        MsgIdFlag = 0;
    }

}
