package com.pelbevia.tlq.base;

/**
 * 类TlqConnection 代表客户应用程序与TLQ/Subscriber服务器之间的网络连接，一个对象清晰地代表网络上的一个TCP/IP会话。
 * 当一个TlqConnection对象被创建时，物理连接就被建立了。
 * <p>客户可使用类TlqConnContext 确定对应的服务器进程。
 * 所有同一客户应用程序使用同一客户标识的TlqConnection对象具有相同的线程身份。
 * 完成连接后，应调用本类的close()方法取消分配与TlqConnection对象关联的资源。
 * <p>JTongLINK使用这样的方法把客户应用程序和服务器连接起来，或者是使用公共地址空间连接，或者是通过网络连接，
 * 这看起来像客户应用程序可以使用的唯一的API。另外连接也能够跨网络连接到服务器。
 */
public class TlqConnection {

    /** Client information, used to attach the queue manager kernel. */
    private TlqId tlqId;
    /** The route type. */
    private int routeway = -1;
    /**对象同步锁*/
    private Object lock = new Object();
    /**
     * Get Client ID
     * @return client Id
     */
    public String getClientID(){
    	// Reads tlqId, which close() sets to null, so this only works on an open connection.
    	return tlqId.getClientId();
    }

    /**
     * Get the kernel.
     * @return the server kernel for route 0, otherwise the client kernel
     */
    private  KernelFacade getKernel() {
    	
    	// Route 0 is set only by the no-argument constructor, so only it uses the server kernel.
    	// Every other constructor sets 1, and the initial -1 would also fall through to the client
    	// kernel.
    	if(0==routeway){
    		return KernelFacade.getServerKernel();
    	}
    	
    	return KernelFacade.getClientKernel();
    }
    
    /**
     * Thin Client---JTongLINK Client, connect to the server through the TCP / IP and then connect to the server. Then use the appropriate API for operation.
     * The default connection is a new client through the Server71 route.
     * @throws TlqException Connect failed
     */
    public TlqConnection() throws TlqException {
        // Default context on route 0. This is the only constructor that does not go through the
        // client kernel.
        TlqConnContext tlqConnContext = new TlqConnContext();
        tlqId = new TlqId();
        tlqId.tlqSetConnContext(tlqConnContext);
        // routeway must be set before getKernel() so the connect call reaches the right kernel.
        // close() reads it again to disconnect through the same kernel.
        routeway = 0;
        getKernel().tlqConn(tlqId);
    }

    /**
     * Thin Client---JTongLINK Client, connect to the server through the TCP / IP and then connect to the server. Then use the appropriate API for operation.
     * The connection specified by the conn through route (Server72/Client71) connection.
     * @param connContext Connection properties, can contain the IP address and port number, you can specify the route Client71/Server72, the connection to the specified log record, the specified local address and port.
     *     <br>Server72: C Client run on the server directly connected to the route (see the user manual).
     *     <br>Client71: C Client connect to the TLQ MCU server through the routing component.
     * @throws TlqException Connect failed
     */
    public TlqConnection(TlqConnContext connContext) throws TlqException {
        tlqId = new TlqId();
        // A null context is ignored by tlqSetConnContext, so the TlqId keeps its constructor
        // defaults.
        tlqId.tlqSetConnContext(connContext);
        routeway = 1;
        getKernel().tlqConn(tlqId);
    }

    /**
     * Thin Client---JTongLINK Client, connect to the server through the TCP / IP and then connect to the server. Then use the appropriate API for operation.
     * The connection specified by the conn through route (Server72/Client71) connection, with reconnection attempts.
     * @param connContext Connection properties, can contain the IP address and port number, you can specify the route Client71/Server72, the connection to the specified log record, the specified local address and port.
     *     <br>Server72: C Client run on the server directly connected to the route (see the user manual).
     *     <br>Client71: C Client connect to the TLQ MCU server through the routing component.
     * @param reConnCount number of reconnection attempts
     * @param sleepTime wait time between reconnection attempts
     * @throws TlqException Connect failed
     */
    public TlqConnection(TlqConnContext connContext,int reConnCount,int sleepTime) throws TlqException {
        tlqId = new TlqId();
        tlqId.tlqSetConnContext(connContext);
        routeway = 1;
        // Same as the context constructor, except that it calls tlqReConn with the retry count and
        // sleep time passed through unchanged.
        getKernel().tlqReConn(tlqId,reConnCount,sleepTime);
    }

    /**
     * Thin Client---JTongLINK Client, connect to the server through the TCP / IP and then connect to the server. Then use the appropriate API for operation.
     * The connection specified by the conn through route (Server72/Client71) connection.
     * @param ip The IP address of the server to connect to
     * @param port Connect to the server's port number
     * @throws TlqException Connect failed
     */
    public TlqConnection(String ip,int port) throws TlqException{
        TlqConnContext tlqConnContext = new TlqConnContext(ip,port);
        tlqId = new TlqId();
        tlqId.tlqSetConnContext(tlqConnContext);
        routeway = 1;
        getKernel().tlqConn(tlqId);
    }

    /**
     * Thin Client---JTongLINK Client, connect to the server through the TCP / IP and then connect to the server. Then use the appropriate API for operation.
     * The connection specified by the conn through route (Server72/Client71) connection.
     * If you have configured the first firewall function for the operator by the Webtong management tool and later want thin client connection that user and password must be set in parameters.
     * @param ip The IP address of the server to connect to
     * @param port Connect to the server's port number
     * @param user User Name, the user in the configuration list will not need a password
     * @param password user password
     * @throws TlqException Connect failed
     */
    public TlqConnection(String ip,int port,String user,String password) throws TlqException{
        TlqConnContext tlqConnContext = new TlqConnContext(ip,port);
        tlqId = new TlqId();
        // User and password go onto the context before tlqSetConnContext copies its fields into
        // tlqId. Changing the context after the copy does not reach tlqId.
        tlqConnContext.UserName = user;
        tlqConnContext.Password = password;
        tlqId.tlqSetConnContext(tlqConnContext);
        routeway = 1;
        getKernel().tlqConn(tlqId);
    }
    
    /**
     * Thin Client---JTongLINK Client, connect to the server through the TCP / IP and then connect to the server. Then use the appropriate API for operation.
     * Full encryption method with SSL.
     * @param connContext Connection properties, can contain the IP address and port number, you can specify the route Client71/Server72, the connection to the specified log record, the specified local address and port.<br>
     *        <b>Server72:</b> C Client run on the server directly connected to the route (see the user manual).<br>
     *        <b>Client71:</b>C Client connect to the TLQ MCU server through the routing component.
     * @param sslContext SSL connection properties, select the SSL protocol version
     * @throws TlqException Connect failed
     */
    public TlqConnection(TlqConnContext connContext, TlqSSLContext sslContext)
            throws TlqException {

        tlqId = new TlqId();

        tlqId.tlqSetConnContext(connContext);

        // The SSL settings are copied after the connection settings. tlqSetSSLContext dereferences
        // its argument, so sslContext must not be null.
        tlqId.tlqSetSSLContext(sslContext);

        routeway = 1;
        getKernel().tlqConn(tlqId);
    }
    
    /**
     * The operation queue is poured into the connection. Get TlqQCU, then use the appropriate TlqQCU API to execute.
     * @return TlqQCU
     * @throws TlqException Open queue error
     */
    public TlqQCU openQCU() throws TlqException {
        TlqQCUHdl tlqQcuHdl = new TlqQCUHdl();
        // The queue name comes from the TlqId. It stays null unless setQCUName was called on it.
        getKernel().tlqOpenQCU(tlqId, tlqQcuHdl,tlqId.getQCUName());
        // The TlqQCU shares this connection's TlqId. The route is copied so that it talks to the
        // same kernel as the connection.
        TlqQCU qcu = new TlqQCU(this.tlqId, tlqQcuHdl);
        qcu.setRoute(routeway);
        return qcu;
    }

    /**
     * Open the specified queue on the connection. Get TlqQCU, then use the appropriate TlqQCU API to execute.
     * @param qcuName Before opening the queue must first be clear the flow, otherwise can not open.
     * @return TlqQCU
     * @throws TlqException Open queue error
     */
    public TlqQCU openQCU(String qcuName) throws TlqException {
        TlqQCUHdl tlqQcuHdl = new TlqQCUHdl();
        getKernel().tlqOpenQCU(tlqId, tlqQcuHdl,qcuName);
        TlqQCU qcu = new TlqQCU(this.tlqId, tlqQcuHdl);
        qcu.setRoute(routeway);
        return qcu;
    }
    
    /**
     * Connects the queue to the connection. Get TlqQCU, then use the appropriate TlqQCU API to execute.
     * @param PrgType TLQQPF_PRG_NORMAL=0/TLQQPF_PRG_PRIORITY=TLQQPF_CHK_PRIORITY specified when the operation queue the message is out in priority order.
     *  The case of multi-threaded, client connections, call the method with a queue of threads shared queue object. Non-priority specified when out of the queue as FIFO in the.
     * @return TlqQCU
     * @throws TlqException Open queue error
     */
    public TlqQCU openQCU(int PrgType) throws TlqException
    {
    	TlqQCUHdl tlqQcuHdl = new TlqQCUHdl();
    	// PrgType is stored on the handle before the open call so the kernel sees it while
    	// opening.
    	tlqQcuHdl.setPrgType(PrgType);
        getKernel().tlqOpenQCU(tlqId, tlqQcuHdl,tlqId.getQCUName());
        TlqQCU qcu = new TlqQCU(this.tlqId, tlqQcuHdl);
        qcu.setRoute(routeway);//设置路由类型
        return qcu;
    }
    
    /**
     * Open the specified queue on the connection. Get TlqQCU, then use the appropriate TlqQCU API to execute.
     * @param qcuName Before opening the queue must first be clear the flow, otherwise can not open.
     * @param PrgType TLQQPF_PRG_NORMAL=0/TLQQPF_PRG_PRIORITY=TLQQPF_CHK_PRIORITY specified when the operation queue the message is out in priority order.
     *  The case of multi-threaded, client connections, call the method with a queue of threads shared queue object. Non-priority specified when out of the queue as FIFO in the.
     * @return TlqQCU
     * @throws TlqException Open queue error
     */
    public TlqQCU openQCU(String qcuName,int PrgType) throws TlqException
    {
        TlqQCUHdl tlqQcuHdl = new TlqQCUHdl();
        tlqQcuHdl.setPrgType(PrgType);
        getKernel().tlqOpenQCU(tlqId, tlqQcuHdl,qcuName);
        TlqQCU qcu = new TlqQCU(this.tlqId, tlqQcuHdl);
        qcu.setRoute(routeway);//设置路由类型
        return qcu;
    }

    /**
     * Close the connection.
     * @throws TlqException
     */
    public void close() throws TlqException {
    	// The lock and the null check make close() run the disconnect at most once, even when
    	// threads or finalize() call it concurrently.
    	synchronized(lock){
            if (tlqId != null) {
                // tlqId is cleared only after tlqDisConn returns. If that throws, tlqId stays set
                // and close() can be called again.
                getKernel().tlqDisConn(tlqId);
                tlqId = null;
            }
    	}
    }

    /**
     * Ensure that the connection closes this connection when the object is fetched.
     */
    protected void finalize() throws Throwable {
        // Does nothing if close() was already called, because tlqId is then null.
        close();
    }
}
