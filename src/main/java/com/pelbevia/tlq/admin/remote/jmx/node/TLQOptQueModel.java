package com.pelbevia.tlq.admin.remote.jmx.node;

import com.pelbevia.tlq.admin.conf.QueModel;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.jmx.TLQOptObjFactory;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;

import java.util.Map;

/**
 * 数据池的管理.
 */
public class TLQOptQueModel extends TLQOptBaseObj {

    public TLQOptQueModel(TLQOptObjFactory fac)
        throws TLQParameterException {
        super(fac, "TLQJMXQueModel"); //$NON-NLS-1$
    }

    /**
     * 获取所有的数据池。
     *
     * @return 所有的数据池。k：数据池名字。
     * @throws TLQRemoteException .
     */
    public Map getQueModelList() throws TLQRemoteException {

        // Keys are pool names. Values are not type-checked here, so a wrong type surfaces only
        // where an entry is read.
        Object obj = invoke("getQueModelList", getTlqConnector()); //$NON-NLS-1$

        return (Map) obj;
    }

    /**
     * 获取一个指定的数据池。
     *
     * @param queModelName 数据池名称.
     * @return 指定的数据池
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public QueModel getQueModel(String queModelName)
        throws TLQParameterException, TLQRemoteException {

        // A null result is returned as null. Any non-QueModel result throws ClassCastException
        // here.
        Object obj = invoke("getQueModel", getTlqConnector(), queModelName); //$NON-NLS-1$

        return (QueModel) obj;
    }

    /**
     * 更新一个数据池的配置。
     *
     * @param queModel 已更新过的数据池
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void setQueModel(QueModel queModel)
        throws TLQParameterException, TLQRemoteException {

        // setQueModel and addQueModel send the same argument shape. Only the operation name
        // decides between updating and adding.
        invoke("setQueModel", getTlqConnector(), queModel);  //$NON-NLS-1$
    }

    /**
     * 新添加一个数据池。
     *
     * @param queModel 数据池对象
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void addQueModel(QueModel queModel)
        throws TLQParameterException, TLQRemoteException {

        invoke("addQueModel", getTlqConnector(), queModel); //$NON-NLS-1$
    }

    /**
     * 删除数据池。
     *
     * @param queModelName 数据池名称
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void deleteQueModel(String queModelName)
        throws TLQParameterException, TLQRemoteException {

        invoke("deleteQueModel", getTlqConnector(), queModelName); //$NON-NLS-1$
    }

    /**
     * 使数据池的配置立即生效。
     *
     * @param queModelName 数据池名字
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void loadQueModel(String queModelName)
        throws TLQParameterException, TLQRemoteException {

        // loadQueModel and unLoadQueModel take the pool name, not a QueModel object.
        invoke("loadQueModel", getTlqConnector(), queModelName);  //$NON-NLS-1$
    }

    /**
     * 从配置文件中移除数据池。
     *
     * @param queModelName 数据池名字
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public void unLoadQueModel(String queModelName)
        throws TLQParameterException, TLQRemoteException {

        invoke("unLoadQueModel", getTlqConnector(), queModelName);  //$NON-NLS-1$
    }

    /**
     * 数据池是否存在。
     *
     * @param queModelName 数据池名字
     * @return 是否存在
     * @throws TLQParameterException .
     * @throws TLQRemoteException    .
     */
    public boolean isExistQueModel(String queModelName)
        throws TLQParameterException, TLQRemoteException {

        Object obj = invoke("isExistQueModel", getTlqConnector(), queModelName); //$NON-NLS-1$

        // Unboxing a null result throws NullPointerException instead of returning false.
        return ((Boolean) obj).booleanValue();
    }


}
