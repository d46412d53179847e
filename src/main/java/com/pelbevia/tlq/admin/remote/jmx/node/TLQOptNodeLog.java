/*
 * Lists a node's log files and reads one file's content through invoke, returning the untyped
 * reply cast to ArrayList or String.
 */
package com.pelbevia.tlq.admin.remote.jmx.node;

import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.ArrayList;

/**
 * 节点日志文件的管理类。
 */
public class TLQOptNodeLog extends TLQOptBaseObj {

    public TLQOptNodeLog(TLQOptObjFactory fac)
        throws TLQParameterException {
        super(fac, "TLQJMXNodeLog"); //$NON-NLS-1$
    }

    /**
     * 获取节点日志文件列表。
     *
     * @return 节点日志文件列表
     * @throws TLQRemoteException .
     */
    public ArrayList getLogFileList() throws TLQRemoteException {

        Object obj = invoke("getLogFileList", getTlqConnector()); //$NON-NLS-1$

        // The raw ArrayList carries no element type, so callers must cast each entry themselves; a
        // null reply is returned as null.
        return (ArrayList) obj;

    }

    /**
     * 获取某个节点日志文件内容。
     *
     * @param fileName 节点日志文件的文件名
     * @param tlqPage  分页对象。
     * @return 日志文件内容
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public String getContentByLogFile(String fileName, TlqPage tlqPage)
        throws TLQParameterException, TLQRemoteException {

        // The file name and page object follow the connector in that order; neither is checked
        // here, so a null or unknown name is handled by invoke.
        Object obj = invoke("getContentByLogFile", getTlqConnector(), //$NON-NLS-1$
            fileName, tlqPage);

        return (String) obj;
    }
}
