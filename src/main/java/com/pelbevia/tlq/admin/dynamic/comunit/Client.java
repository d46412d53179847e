/*
 * Keeps one TCP link to a server and exchanges framed messages over it: each frame is a 128-byte
 * header whose bytes 12 to 15 carry the body length, followed by that many body bytes. connect()
 * opens the socket and its streams, send() stamps the body length into the header and writes
 * header and body, and receive() reads one header and then its body. When auto reconnect is turned
 * on through setReConn, a failed send or receive closes the link, reconnects, reads and drops one
 * greeting frame, and for receive writes the saved last request again. The connOk flag, the
 * streams and the saved request are shared by all these methods.
 */
package com.pelbevia.tlq.admin.dynamic.comunit;

import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.ConstDefine;
import com.pelbevia.tlq.admin.dynamic.JavaCTransInType;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * Socket客户端类，负责发送和接收报文
 */
public class Client {
    /**
     * socket 发送缓冲区SEND_BUF 32K+128
     */
    public static final int SENDBUF_SIZE = 32 * 1024 + 128;
    /**
     * socket 接收缓冲区RECV_BUF 32K+128
     */
    public static final int RECVBUF_SIZE = 32 * 1024 + 128;

    /**
     * 发送数据包的最大试探次数
     */
    private static final int ATTEMP_TIMES = 3;

    /**
     * Default in milliseconds for both the read timeout and the connect timeout below, as
     * Socket.setSoTimeout and Socket.connect take milliseconds.
     */
    public static final int RECVF_TIME = 10000;

    //读超时
    public int SoTimeout = RECVF_TIME;
    //连接超时
    public int ConnTimeout = RECVF_TIME;
    //循环接收次数
    public int RCVRETRY_TIMES = 10;

    /**
     * Set only by connect and cleared by close; dps wraps dos, so both refer to the same socket
     * output.
     */
    InputStream dis = null;
    OutputStream dos = null;
    PrintStream dps = null;
    // 实现与服务器TCP/IP网络连接的功能.
    Socket socket = null;
    //语言环境
    public Locale loc = null;
    //服务器的主机地址
    private String ip = null;
    //服务器端口号
    private int port = 0;
    //标识socket是否连接ok
    private boolean connOk = false;
    /*自动重发的备份信息*/
    //---------------------------------------------------------

    private byte[] bakHead = null;//备份客户端要发送的数据包头
    /**
     * Holds the same array references the caller passed to send, not copies, so changing those
     * arrays after send changes what a later resend writes.
     */
    private byte[] bakSendData = null;//备份客户端要发送的数据包体

    //---------------------------------------------------------
    /**
     * 构造方法
     *
     * @param ip      远程Ip地址
     * @param port    远程端口号
     */
    public Client(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * The host name is resolved inside connect, so a new value takes effect only on the next
     * connect.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * True only after connect has set every socket option and stream; close sets it false.
     */
    public boolean isConnected() {
        return connOk;
    }

    /**
     * While the flag is true, connect returns at once; setting it false makes the next send
     * reconnect when auto reconnect is on, or throw when it is off.
     */
    public void setConnected(boolean flag) {
        this.connOk = flag;
    }

    //是否允许掉线后，自动connect and resend
    private boolean allowAutoReConn = false;
    /**
     * this.connOk = false时，自动重新建立的尝试次数 连续次数[-1,正整数]
     */
    private int connTimes = 10;
    /**
     * this.connOk = false时，自动重新建立的尝试间隔时间。单位，毫秒,>=10
     */
    private long interval = 1000;

    /**
     * 设置，是否可以自动重连的参数
     *
     * @param allowAutoReConn  是否允许自动重连
     * @param connTimes        重连尝试次数
     * @param interval         重连间隔时间，单位毫秒
     * @throws TlqConfException
     */
    public void setReConn(boolean allowAutoReConn, int connTimes, long interval)
            throws TlqConfException {
        // Values are checked only when auto reconnect is enabled; with it disabled any connTimes
        // and interval are stored, since connect never reads them then.
        if (allowAutoReConn) {
            if ((connTimes < -1) || (interval < 10)) {
                throw new TlqConfException("connTimes["
                        + connTimes + "] or interval["
                        + interval + "] is invalid!",
                        4000, 0);
            }
        }

        // Example: (true, 3, 1000) lets connect try three times, sleeping one second after each
        // failure, and throw after the third.
        this.allowAutoReConn = allowAutoReConn;
        this.connTimes = connTimes;
        this.interval = interval;
    }

    /**
     * 设置socket参数与服务器建立TCP/IP网络连接。
     *
     * @throws TlqConfException
     */
    public synchronized void connect() throws TlqConfException {
        // Returns at once when already connected, so callers can call connect before each use
        // without opening a second socket.
        if (this.connOk) {
            return;
        }
        //关闭以前的连接，抛弃异常
        this.closeNoException();

        // 连接状态置为false，重新连接
        this.connOk = false;

        InetSocketAddress inetSocketAddress = null;
        InetAddress inetaddress = null;
        int lTimes = 0;
        long beginTime = 0;
        long endTime = 0;
        try {
            // The host is resolved once, before the retry loop, so an unknown host fails at once
            // and is never retried.
            inetaddress = InetAddress.getByName(this.ip);
            lTimes = 0;
            beginTime = 0;
            endTime = beginTime;
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
            throw new TlqConfException(
                    "Connect Ip=" + this.ip
                            + " Port=" + this.port
                            + " failed,UnknownHostException!["
                            + e1.getMessage()
                            + "]",
                    e1);
        }
        // Leaves only through the break after a successful connect or by throwing; a failure
        // either throws right away or sleeps interval and tries again.
        do {
            try {
                inetSocketAddress = new InetSocketAddress(inetaddress, port);
                // A new Socket object is made for every attempt instead of reusing the one from a
                // failed attempt.
                this.socket = new Socket();
                beginTime = System.currentTimeMillis();
                if (ConstDefine.logDebug == 1) {
                    System.out.println("Connect Ip=" + this.ip + " Port=" + this.port
                            + " ConnTimeout=" + this.ConnTimeout
                            + " StartTime=" + beginTime);
                }
                this.socket.connect(inetSocketAddress, this.ConnTimeout);
                if (ConstDefine.logDebug == 1) {
                    endTime = System.currentTimeMillis();
                    System.out.println("Connect Ip=" + this.ip + " Port=" + this.port
                            + " ConnTimeout=" + this.ConnTimeout
                            + " StartOKTime=" + endTime + " UseTime=" + (endTime - beginTime));
                }
                break;
            } catch (IOException ue) {
                endTime = System.currentTimeMillis();
                // Without auto reconnect the first connect failure is thrown with code 4600.
                if (!allowAutoReConn) {
                    this.connOk = false;
                    throw new TlqConfException("Connect Ip=" + this.ip
                            + " Port=" + this.port
                            + " ConnTimeout=" + this.ConnTimeout
                            + " StartOKTime=" + endTime
                            + " UseTime=" + (endTime - beginTime)
                            + " failed!IOException["
                            + ue.getMessage()
                            + "]",
                            ue, 4600, 0);
                }
                try {
                    if (ConstDefine.logDebug == 1) {
                        System.out.println("TreadNo["
                                + Thread.currentThread().getName()
                                + "]Conn Times=" + lTimes
                                + ",Link IP[" + this.ip
                                + "] Port[" + this.port + "]"
                                + " SoTimeout=" + SoTimeout
                                + " StartOKTime=" + endTime
                                + " UseTime=" + (endTime - beginTime));
                    }

                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Sets the interrupt flag again after catching InterruptedException, so
                    // callers can still see the interrupt.
                    Thread.currentThread().interrupt();
                    throw new TlqConfException("ReConnect Ip=" + this.ip
                            + " Port=" + this.port
                            + " interrupted!",
                            e, 4600, 0);
                }
                // Trace for connTimes 3: failures leave lTimes at 1, 2 and 3, and the third
                // failure throws, after three attempts and three sleeps.
                lTimes++;
                if (connTimes != -1 && lTimes >= connTimes) {
                    throw new TlqConfException("ReConnect Ip=" + this.ip
                            + " Port=" + this.port
                            + " overtimes!IOException["
                            + ue.getMessage()
                            + "]permit[" + allowAutoReConn
                            + " connTimes[" + connTimes
                            + "]interval" + interval
                            + "]",
                            ue, 4600, 0);
                }
            }
        } while (true);

        // Options and streams are set only after the connect loop, and connOk becomes true only
        // when all of them succeed.
        try {
            // tcpNoDelay=true
            this.socket.setTcpNoDelay(true);
            // 收发缓冲区大小
            this.socket.setSendBufferSize(SENDBUF_SIZE);
            this.socket.setReceiveBufferSize(RECVBUF_SIZE);
            // timeout=SoTimeout
            this.socket.setSoTimeout(SoTimeout);
            this.dos = this.socket.getOutputStream();
            this.dis = new java.io.DataInputStream(this.socket.getInputStream());
            this.dps = new PrintStream(this.dos);

            this.connOk = true;
        } catch (IOException ex) {
            // On a failure here the new socket is closed, but the stream fields may already point
            // at it while connOk stays false.
            this.connOk = false;
            try {
                this.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // English text is used for Locale.ENGLISH and Locale.US; any other locale gets the
            // Chinese message.
            if (this.loc.equals(Locale.ENGLISH) || this.loc.equals(Locale.US)) {
                throw new TlqConfException("Set socket parameters faild!"
                        + "Link IP[" + this.ip + "] Port[" + this.port
                        + "]", ex, 4600, 0);
            } else {
                throw new TlqConfException("设置Socket连接参数失败"
                        + "Link IP[" + this.ip + "] Port[" + this.port
                        + "]", ex, 4600, 0);
            }
        }
    }

    /**
     * 读出socket读缓冲中遗留的数据并丢弃
     */
    private void recvdata() throws IOException {
        int times = 0;
        int rcvLen = 0;
        int totalLen = 0;

        // Only bytes already buffered when available() is called are drained; bytes that arrive
        // later are left for receive.
        int inSize = this.dis.available();
        try {
            // With nothing buffered, no read is made, so this never blocks on an idle link.
            if (inSize > 0) {

                byte[] buf = new byte[inSize];
                do {
                    times++;
                    if (times > RCVRETRY_TIMES) {
                        return;
                    }
                    // A read of 0 or -1 counts as an empty pass and sleeps one second; after
                    // RCVRETRY_TIMES passes whatever is left is abandoned.
                    rcvLen = this.dis.read(buf, totalLen, inSize - totalLen);
                    if (rcvLen > 0) {
                        totalLen += rcvLen;
                    } else {
                        Thread.sleep(1000);
                    }

                } while (totalLen < inSize);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送命令
     */
    public void send(byte[] head, byte[] sendData) throws TlqConfException {
        // A closed link is reopened only when auto reconnect is on; otherwise the send fails with
        // code 4600.
        if (!this.connOk) {
            if (!this.allowAutoReConn) {
                if (this.loc.equals(Locale.ENGLISH)) {
                    throw new TlqConfException("Client connection not exist!"
                            + "Link IP[" + this.ip + "] Port[" + this.port
                            + "]", 4600, 0);
                }

                throw new TlqConfException("连接未建立！"
                        + "Link IP[" + this.ip + "] Port[" + this.port
                        + "]", 4600, 0);
            }
            this.closeNoException();
            this.connect();
            // The frame returned here is dropped, so the reply read after this send belongs to
            // this request and not to the new link's first frame.
            this.receive(); // the greeting of the new link
            if (ConstDefine.logDebug == 1) {
                System.out.println("TreadNo["
                        + Thread.currentThread().getName()
                        + "]Send. Connect have been closed,will reconnect!"
                        + "Link IP[" + this.ip + "] Port[" + this.port
                        + "]");
            }
        }

        // A null body is sent as a header only, with length 0 written into it.
        int len = 0;
        if (sendData != null) {
            len = sendData.length;
        }
        if (ConstDefine.logDebug == 1) {
            String testData = sendData == null ? "" : new String(sendData, 0, len);

            System.out.println("TreadNo["
                    + Thread.currentThread().getName()
                    + "]Send Data=" + testData
                    + "Link IP[" + this.ip + "] Port[" + this.port
                    + "]");
        }
        JavaCTransInType trans = new JavaCTransInType();
        // The four length bytes go into head at offsets 12 to 15, so head must be at least 16
        // bytes long and the caller's array is changed in place.
        byte[] bLen = trans.intToByte(len);
        // 包体长度写入包头第12~15字节
        System.arraycopy(bLen, 0, head, 12, 4);

        //备份要发送的请求报文
        if (this.allowAutoReConn) {
            // Saved only with auto reconnect on, because only that mode resends them from receive.
            this.bakHead = head;
            this.bakSendData = sendData;
        }
        // 在发送请求前读取一次socket中的数据，清除读缓冲中的脏数据
        for (int i = 0; i < ATTEMP_TIMES; i++) {
            try {

                // Stale bytes are drained first so that a late reply to an earlier request is not
                // read as the reply to this one.
                this.recvdata();

                this.dos.write(head);
                //发送数据
                if (sendData != null) {
                    this.dos.write(sendData);
                }
                this.dps.checkError();
                this.dos.flush();
            } catch (IOException ex) {
                // A read timeout while draining is thrown as error 4001 at once, with no
                // reconnect.
                if (ex instanceof SocketTimeoutException) {
                    TlqConfException tlqException = null;
                    if (this.loc.equals(Locale.ENGLISH)) {
                        tlqException = new TlqConfException(
                                "Client-SendData, recvdata read time out!["
                                        + ex.getMessage() + "]"
                                        + "Link IP[" + this.ip
                                        + "] Port[" + this.port + "]");
                    } else {
                        tlqException = new TlqConfException(
                                "发送数据前,接收数据包头超时!["
                                        + ex.getMessage() + "]"
                                        + "Link IP[" + this.ip
                                        + "] Port[" + this.port + "]");
                    }
                    tlqException.tlq_errno = 4001;
                    throw tlqException;
                }

                // With ATTEMP_TIMES 3, failures on passes 0 and 1 can reconnect and try again; a
                // failure on pass 2, or any failure without auto reconnect, closes the link and
                // throws 4600.
                if (( i < ATTEMP_TIMES - 1) && this.allowAutoReConn) {
                    this.closeNoException();
                    // connect, or reading the greeting, can throw here, which ends send with that
                    // exception.
                    this.connect();
                    this.receive(); // the greeting of the new link
                    if (ConstDefine.logDebug == 1) {
                        System.out.println("TreadNo["
                                + Thread.currentThread().getName()
                                + "]Send data failed,will reconnect!"
                                + "Link IP[" + this.ip + "] Port[" + this.port
                                + "]");
                    }
                    continue;
                }

                this.closeNoException();
                if (ConstDefine.logDebug == 1) {
                    System.out.println("TreadNo["
                            + Thread.currentThread().getName()
                            + "Send Data Error,Link IP[" + this.ip + "] Port["
                            + this.port + "] close");
                }
                if (this.loc.equals(Locale.ENGLISH)) {
                    throw new TlqConfException("Client-SendData unsuccessfully!["
                            + ex.getMessage() + "]"
                            + "Link IP[" + this.ip
                            + "] Port[" + this.port + "]",
                            4600, 0);
                } else {
                    System.out.println(ex.getMessage());

                    throw new TlqConfException("发送数据失败！"
                            + "Link IP[" + this.ip + "] Port[" + this.port + "]",
                            4600, 0);
                }
            } // catch
            break;
        } // for

    }

    /**
     * 从网络接收命令(命令的包长至少包括包头长度)
     *
     * @return byte[]
     * @throws TlqConfException
     */
    public byte[] receive() throws TlqConfException {
        // Every frame header is exactly 128 bytes; body length is taken from bytes 12 to 15.
        byte bufHead[] = new byte[128];
        byte intB[] = new byte[4];
        JavaCTransInType trans = new JavaCTransInType();
        int rcvLen = 0;
        int totalLen = 0;
        int dataLen = 0;
        int times = 0;
        // STEP 0. 按照超时重发机制接收定长的包头
        byte buf[] = null;
        // Each pass reads a whole frame; a pass repeats only after a reconnect and resend in auto
        // reconnect mode.
        for (int i = 0; i < ATTEMP_TIMES; i++) {
            //对于不完整报文需要循环接收后return
            totalLen = 0;
            times = 0;
            try {
                do {
                    times++;
                    if (times > RCVRETRY_TIMES) {
                        break;
                    }
                    rcvLen = this.dis.read(bufHead, totalLen,
                            128
                                    - totalLen);
                    // End of stream on the very first read means the peer closed the link; it is
                    // thrown as a plain Exception so the catch below can reconnect.
                    if ((times == 1) && (rcvLen < 0)) {
                        throw new Exception(
                                "Client-Receive package head data,connect have been closed");
                    }
                    // Later reads of 0 or -1 only sleep, so a header that stops arriving fails
                    // through the retry limit instead.
                    if (rcvLen > 0) {
                        totalLen += rcvLen;
                    } else {
                        Thread.sleep(1000);
                    }
                } while (totalLen < 128);
            } catch (Exception ex) {
                if (ex instanceof SocketTimeoutException) {
                    TlqConfException tlqException = null;
                    if (this.loc.equals(Locale.ENGLISH)) {
                        tlqException = new TlqConfException(
                                "Client-Receive package head data,read time out!["
                                        + ex.getMessage() + "]"
                                        + "Link IP[" + this.ip
                                        + "] Port[" + this.port + "]");
                    } else {
                        tlqException = new TlqConfException(
                                "接收数据包头超时!["
                                        + ex.getMessage() + "]"
                                        + "Link IP[" + this.ip
                                        + "] Port[" + this.port + "]");
                    }
                    tlqException.tlq_errno = 4001;
                    throw tlqException;
                }

                // The retry reconnects, reads and drops the greeting, then resends the saved
                // request so that a fresh reply can be read; nested receive and send calls may
                // throw and end this call.
                if (( i <  ATTEMP_TIMES - 1) && this.allowAutoReConn) {
                    this.closeNoException();
                    this.connect();
                    this.receive(); // the greeting of the new link
                    this.send(this.bakHead, this.bakSendData);
                    if (ConstDefine.logDebug == 1) {
                        System.out.println("TreadNo["
                                + Thread.currentThread().getName()
                                + "]Recv head failed,will reconnect!"
                                + "Link IP[" + this.ip + "] Port[" + this.port
                                + "]");
                    }
                    continue;
                }

                this.closeNoException();
                if (ConstDefine.logDebug == 1) {
                    System.out.println("TreadNo["
                            + Thread.currentThread().getName()
                            + "Recv Head Error,Link IP[" + this.ip + "] Port["
                            + this.port + "] close");
                }

                if (this.loc.equals(Locale.ENGLISH)) {
                    throw new TlqConfException("Client-Receive package head data unsuccessfully!["
                            + ex.getMessage() + "]",
                            4600, 0);
                } else {
                    System.out.print(ex.getMessage());
                    throw new TlqConfException("接收数据包头失败！",
                            4600, 0);
                }
            }
            // Going past the retry limit is thrown here, outside the catch, so it is neither
            // retried nor closes the link.
            if (times > RCVRETRY_TIMES) {
                if (this.loc.equals(Locale.ENGLISH)) {
                    throw new TlqConfException("Client-Receive package head data unsuccessfully, retrying times has exceeded the scope!"
                            + "Link IP[" + this.ip + "] Port[" + this.port
                            + "]");
                } else {
                    throw new TlqConfException("接收数据包头失败，重试超过最大次数！"
                            + "Link IP[" + this.ip + "] Port[" + this.port
                            + "]");
                }
            }

            // Only times is reset; totalLen stays at 128, so the body reads below start right
            // after the copied header.
            times = 0;

            // 包头第12~15字节为包体长度
            for (int i1 = 0, j = 0; i1 < 4; i1++, j++) {
                intB[j] = bufHead[i1 + 12];
            }

            // The byte order is the one JavaCTransInType uses, which must match intToByte in send
            // and the peer.
            dataLen = trans.byteToInt(intB);

            // A zero-length body returns the 128-byte header array itself as the whole frame.
            if ( 0 == dataLen) {
                return bufHead;
            }

            // The upper bound keeps 128 + dataLen from overflowing; dataLen equal to
            // Integer.MAX_VALUE would make the size negative.
            if (dataLen < 0 || dataLen > Integer.MAX_VALUE - 128) {
                this.closeNoException();
                if (this.loc.equals(Locale.ENGLISH)) {
                    throw new TlqConfException("Client-Receive package head data, invalid data length[" + dataLen + "]!"
                            + "Link IP[" + this.ip + "] Port[" + this.port
                            + "]", 4600, 0);
                } else {
                    throw new TlqConfException("接收数据包头失败，包体长度[" + dataLen + "]无效！"
                            + "Link IP[" + this.ip + "] Port[" + this.port
                            + "]", 4600, 0);
                }
            }

            // Example: dataLen 300 gives a 428-byte frame, with the header in bytes 0 to 127 and
            // the body in 128 to 427.
            buf = new byte[128
                    + dataLen];

            //拷贝包头
            System.arraycopy(bufHead, 0, buf, 0, 128);

            // STEP 1. 按照超时重发机制接收真正的数据
            try {
                do {
                    times++;
                    if (times > RCVRETRY_TIMES) {
                        break;
                    }
                    // The first body read starts at offset 128, because totalLen still counts the
                    // header.
                    rcvLen = this.dis.read(buf, totalLen, dataLen + 128 - totalLen);

                    // Here too, only end of stream on the first body read is treated as a closed
                    // link.
                    if ((times == 1) && (rcvLen < 0)) {
                        throw new Exception(
                                "Client-Receive package data,connect have been closed");
                    }
                    if (rcvLen > 0) {
                        totalLen += rcvLen;
                    } else {
                        Thread.sleep(1000);
                    }
                } while (totalLen < 128 + dataLen);
            } catch (Exception ex) {
                if (ex instanceof SocketTimeoutException) {
                    TlqConfException tlqException = null;
                    if (this.loc.equals(Locale.ENGLISH)) {
                        tlqException = new TlqConfException(
                                "Client-Receive package data,read time out!["
                                        + ex.getMessage() + "]"
                                        + "Link IP[" + this.ip
                                        + "] Port[" + this.port + "]");
                    } else {
                        tlqException = new TlqConfException(
                                "接收数据包超时!["
                                        + ex.getMessage() + "]"
                                        + "Link IP[" + this.ip
                                        + "] Port[" + this.port + "]");
                    }
                    tlqException.tlq_errno = 4001;
                    throw tlqException;
                }

                // Same reconnect and resend as for the header; the continue starts the next pass
                // again from a fresh header.
                if (( i < ATTEMP_TIMES - 1) && this.allowAutoReConn) {
                    this.closeNoException();
                    this.connect();
                    this.receive(); // the greeting of the new link
                    this.send(this.bakHead, this.bakSendData);
                    if (ConstDefine.logDebug == 1) {
                        System.out.println("TreadNo["
                                + Thread.currentThread().getName()
                                + "]Recv data failed,will reconnect."
                                + "Link IP[" + this.ip + "] Port[" + this.port
                                + "]");
                    }
                    continue;
                }

                this.closeNoException();
                if (ConstDefine.logDebug == 1) {
                    System.out.println("TreadNo["
                            + Thread.currentThread().getName()
                            + "Recv Data Error,Link IP[" + this.ip + "] Port["
                            + this.port + "] ");
                }
                if (this.loc.equals(Locale.ENGLISH)) {
                    throw new TlqConfException("Client-Receive package data unsuccessfully!["
                            + ex.getMessage() + "]Link IP[" + this.ip
                            + "] Port[" + this.port + "]",
                            4600, 0);
                } else {
                    System.out.print(ex.getMessage());
                    throw new TlqConfException("接收数据包失败！"
                            + "Link IP[" + this.ip + "] Port[" + this.port
                            + "]", 4600, 0);
                }
            } // catch

            // A body that does not arrive within RCVRETRY_TIMES passes fails here without closing
            // the link.
            if (times > RCVRETRY_TIMES) {
                if (this.loc.equals(Locale.ENGLISH)) {
                    throw new TlqConfException("Client-Receive package data unsuccessfully, retrying times has exceeded the scope!"
                            + "Link IP[" + this.ip + "] Port[" + this.port
                            + "]");
                } else {
                    throw new TlqConfException("接收数据包失败，重试超过最大次数！"
                            + "Link IP[" + this.ip + "] Port[" + this.port
                            + "]");
                }

            }

            // A complete frame stops the retry loop; every other path of a pass throws, returns or
            // continues.
            break;
        }

        // Reached only through the break above, so buf holds the whole header and body.
        return buf;
    }

    /**
     * 关闭所有流
     *
     * @throws TlqConfException
     */
    public synchronized void close() throws TlqConfException {
        // Cleared first so the link counts as down even if closing a stream throws.
        this.connOk = false;
        try {
            // Each field is set to null right after it is closed; an IOException leaves the later
            // fields set and not closed.
            if (this.dis != null) {
                this.dis.close();
            }
            this.dis = null;
            if (this.dos != null) {
                this.dos.close();
            }
            this.dos = null;
            if (this.dps != null) {
                this.dps.close();
            }
            this.dps = null;
            if (this.socket != null) {
                this.socket.close();
            }
            this.socket = null;
            this.connOk = false;

            if (ConstDefine.logDebug == 1) {
                System.out.println("TreadNo["
                        + Thread.currentThread().getName()
                        + "]Link IP[" + this.ip + "] Port[" + this.port
                        + "] close");
            }
        } catch (IOException ex) {
            if (this.loc.equals(Locale.ENGLISH)) {
                throw new TlqConfException("Client-Close Socket unsuccessfully!["
                        + ex.getMessage() + "]"
                        + "Link IP[" + this.ip + "] Port[" + this.port
                        + "]", ex, 4600, 0);
            } else {
                System.out.print(ex.getMessage());
                throw new TlqConfException("关闭socket失败！"
                        + "Link IP[" + this.ip + "] Port[" + this.port
                        + "]", ex, 4600, 0);
            }
        }

    }

    /**
     * Used before each reconnect, where a failure to close the old link must not stop the new one
     * from opening.
     */
    private synchronized void closeNoException() {
        try {
            this.close();
        } catch (TlqConfException e) {
        }
    }

    public static void main(String[] args) {
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
