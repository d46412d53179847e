package com.pelbevia.tlq.admin.remote.jmx.node;

import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.Map;

/**
 * 应用程序相关的管理类。
 */
public class TLQOptProgram extends TLQOptBaseObj {

    public TLQOptProgram(TLQOptObjFactory fac)
        throws TLQParameterException {
        super(fac, "TLQJMXProgram"); //$NON-NLS-1$
    }

    /**
     * 获取所有的应用程序。
     *
     * @return 所有应用程序的集合。 k：程序id  v：类型
     * @throws TLQRemoteException .
     */
    public Map<String, String> getProgramList() throws TLQRemoteException {

        // This cast is unchecked. Keys and values are not verified as Strings here, so a
        // non-String entry throws ClassCastException only when it is read.
        Object obj = invoke("getProgramList", getTlqConnector()); //$NON-NLS-1$
        return (Map<String, String>) obj;
    }

    /**
     * 获取指定类型的应用程序。
     *
     * @param prgType 类型
     * @return 应用程序的集合。 k：程序id  v：类型
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public Map<String, String> getProgramList(String prgType)
        throws TLQParameterException, TLQRemoteException {

        // This uses the same operation name as the no-argument overload. The extra prgType
        // argument is the only difference between the two requests.
        Object obj = invoke("getProgramList", getTlqConnector(), prgType);//$NON-NLS-1$
        return (Map<String, String>) obj;
    }

    /**
     * 获取指定的应用程序。
     *
     * @param programId 程序id
     * @return 指定的应用程序
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public Program getProgram(String programId) throws TLQParameterException, TLQRemoteException {

        Object obj = invoke("getProgram", getTlqConnector(), programId); //$NON-NLS-1$
        return (Program) obj;
    }

    /**
     * 修改应用程序的详细信息。
     *
     * @param program 已更新过的应用程序对象
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void setProgram(Program program) throws TLQParameterException, TLQRemoteException {

        // setProgram and addProgram send the same argument shape. Only the operation name decides
        // between updating and adding.
        invoke("setProgram", getTlqConnector(), program); //$NON-NLS-1$

    }

    /**
     * 新增一个应用程序。
     *
     * @param program 要添加的应用程序对象
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void addProgram(Program program) throws TLQParameterException, TLQRemoteException {

        invoke("addProgram", getTlqConnector(), program); //$NON-NLS-1$
    }

    /**
     * 删除指定的应用程序。
     *
     * @param programId 程序ID
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void deleteProgram(String programId)
        throws TLQParameterException, TLQRemoteException {

        invoke("deleteProgram", getTlqConnector(), programId); //$NON-NLS-1$
    }

    /**
     * 使应用程序立即生效。
     *
     * @param programId 程序ID
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void loadProgram(String programId)
        throws TLQParameterException, TLQRemoteException {

        // Both loadProgram and unLoadProgram identify the program by id alone, not by a Program
        // object.
        invoke("loadProgram", getTlqConnector(), programId);  //$NON-NLS-1$
    }

    /**
     * 从配置文件中，移除指定的应用程序。
     *
     * @param programId 程序ID
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void unLoadProgram(String programId)
        throws TLQParameterException, TLQRemoteException {

        invoke("unLoadProgram", getTlqConnector(), programId); //$NON-NLS-1$
    }

    /**
     * 应用程序是否存在。
     *
     * @param programId 程序ID
     * @return true：存在<br/>
     * false：不存在。
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public boolean isExistProgram(String programId)
        throws TLQParameterException, TLQRemoteException {

        Object obj = invoke("isExistProgram", getTlqConnector(), programId); //$NON-NLS-1$
        // Unboxing a null result throws NullPointerException, so a missing answer never reads as
        // false.
        return ((Boolean) obj).booleanValue();
    }

    /**
     * 获取应用程序列表。
     *
     * @return 应用程序列表.
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public Map getProgramList2() throws TLQParameterException, TLQRemoteException {

        // Unlike getProgramList, this returns a raw Map with no declared key or value types.
        Object obj = invoke("getProgramList2", getTlqConnector());  //$NON-NLS-1$

        return (Map) obj;
    }

}
