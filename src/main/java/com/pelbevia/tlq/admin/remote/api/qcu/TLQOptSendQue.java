/*
 * Administers send queues of object type TSDQ on a remote server through the shared TlqDynamic
 * instance: listing, reading, adding, changing, deleting, loading and unloading queues, and
 * querying, deleting, clearing and moving the messages they hold. Every public method follows the
 * same path: check the arguments and throw TLQParameterException on bad input, build a new
 * TlqObjDesc, fill it with setTlqObjDesc, override the name, operation code or result mode, make
 * one TlqDynamic call, and wrap any TlqConfException in TLQRemoteException. Raw result lists are
 * turned into Maps or Properties by inherited helpers. No method writes instance fields after
 * construction, so calls do not depend on each other's order.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.SendQue;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * 发送队列对象（TSDQ）维护
 *
 */
public class TLQOptSendQue extends TLQOptBaseObj
{
    /**
     * 构造函数（设置队列管理器或组）
     *
     * @param tlqConnect 远程连接类
     * @param tlqDynamic 远程动态类
     */
    public TLQOptSendQue(TLQConnect tlqConnect, TlqDynamic tlqDynamic)
    {
        // The base constructor runs first, so the three inherited fields set below override
        // whatever it left. Methods never change them later. Each call puts its target name on its
        // own TlqObjDesc, which is why objName stays empty on the instance.
        super(tlqConnect, tlqDynamic);

        // 设置默认属性
        this.objType = "TSDQ";
        this.objLevel = 2;
        this.objName = "";
    }

    /**
     * 获得发送队列列表
     *
     * @return 发送队列列表Map
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Map getSendQueList() throws TLQRemoteException
    {
        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = ""; // 用于表明对象名，如果是 TLQLOBJ，则空表示全部

        // 查询
        Map retMap = null;
        try
        {
            // listTlqObj returns a raw ArrayList. Building the returned Map from it is left to the
            // inherited getListMap.
            ArrayList retList = tlqDynamic.listTlqObj(obj);

            retMap = getListMap(retList);
        }
        catch (TlqConfException ex)
        {
            // The config-layer exception becomes the cause, so callers only need to handle
            // TLQRemoteException. Every method below wraps exceptions the same way.
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retMap;
    }

    /**
     * 获取单个发送队列数据对象
     *
     * @param sendQueueName 发送队列对象
     * @return 单个发送队列数据对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public SendQue getSendQue(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            // Both null and "" are rejected before any descriptor is built or any remote call is
            // made.
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = sendQueueName;

        // 查询
        SendQue retSendQue = null;
        try
        {
            // The Object returned by getTlqObj is cast to SendQue. A ClassCastException raised
            // here is not caught by the TlqConfException handler, so it reaches the caller
            // unwrapped.
            retSendQue = (SendQue)tlqDynamic.getTlqObj(obj);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retSendQue;
    }

    /**
     * 设置单个发送队列（原有配置修改）
     *
     * @param sendQue SendQue类
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void setSendQue(SendQue sendQue) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(null == sendQue){
            // Only a null SendQue is rejected. The queue name inside it is read on the next lines
            // without any check of its own.
            throw new TLQParameterException(" sendQueue :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = sendQue.getSendQueName().getValue(); // 用于表明对象名，如果是 TLQLOBJ，则空表示全部

        // 修改
        try
        {
            // modifyTlqObj gets two things: the descriptor, which names the object, and the
            // SendQue, which carries the settings. The name comes from the SendQue itself, so the
            // object passed in decides which queue is changed.
            tlqDynamic.modifyTlqObj(obj, sendQue);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }
    }

    /**
     * 添加单个发送队列对象
     *
     * @param sendQue SendQue类
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void addSendQue(SendQue sendQue) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(null == sendQue){
            throw new TLQParameterException(" sendQueue :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = sendQue.getSendQueName().getValue(); // 用于表明对象名，如果是 TLQLOBJ，则空表示全部

        // 添加
        try
        {
            // The descriptor is built exactly as in setSendQue. Only the TlqDynamic call differs:
            // addTlqObj here, modifyTlqObj there.
            tlqDynamic.addTlqObj(obj, sendQue);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }
    }

    /**
     * 删除指定发送队列对象（正常删除）
     *
     * @param sendQueueName 发送队列对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void deleteSendQueByNormal(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = sendQueueName; // 用于表明对象名，如果是 TLQLOBJ，则空表示全部
        // The code 'D' is all that separates this normal delete from deleteSendQueByAbort, which
        // builds the same descriptor with 'F'.
        obj.objOpt = 'D'; // 具体操作（不同的操作数据值不同）

        // 删除
        try
        {
            // Deletion goes through the generic controlTlqObj. The operation itself is carried
            // only by objOpt, so the wrong code would run a different control operation on the
            // same queue.
            tlqDynamic.controlTlqObj(obj);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }
    }

    /**
     * 强制删除指定发送队列对象
     *
     * @param sendQueueName 发送队列对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void deleteSendQueByAbort(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = sendQueueName; // 用于表明对象名，如果是 TLQLOBJ，则空表示全部
        // 'F' selects the forced delete. Everything else matches deleteSendQueByNormal.
        obj.objOpt = 'F'; // 具体操作（不同的操作数据值不同）

        // 删除
        try
        {
            tlqDynamic.controlTlqObj(obj);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

    }

    /**
     * 按照正常方式清除发送队列所有消息
     *
     * @param sendQueueName 发送队列对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void clearMessageByNormal(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = sendQueueName;
        // 'P' here and 'Q' in clearMessageByAbort are the only difference between the normal and
        // the forced clear.
        obj.objOpt = 'P'; // 具体操作（不同的操作数据值不同）
        // Unlike the delete methods, both clear operations set result mode 'M'. Every
        // message-level call in this class uses 'M'; only isExistQue sets a different mode, 'C'.
        obj.setOperResMode('M'); // 操作结果的返回方式

        // 删除
        try
        {
            tlqDynamic.controlTlqObj(obj);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }
    }

    /**
     * 强制清除发送队列所有消息
     *
     * @param sendQueueName 发送队列对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void clearMessageByAbort(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = sendQueueName; // 用于表明对象名，如果是 TLQLOBJ，则空表示全部
        // 'Q' selects the forced clear. The descriptor is otherwise identical to
        // clearMessageByNormal.
        obj.objOpt = 'Q'; // 具体操作（不同的操作数据值不同）
        obj.setOperResMode('M'); // 操作结果的返回方式

        // 删除
        try
        {
            tlqDynamic.controlTlqObj(obj);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }
    }

    /**
     * 按照消息ID删除发送队列中的单条消息
     *
     * @param sendQueueName 发送队列对象
     * @param msgIdList 消息ID,ArrayList<String>
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void deleteSingleMsgByMsgId(String sendQueueName, ArrayList msgIdList) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }
        // An empty list is rejected along with null, so delQueMessages always receives at least
        // one id.
        if(msgIdList == null || msgIdList.size() == 0){
            throw new TLQParameterException(" msgIdList :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        obj.objName = sendQueueName;
        // 'S' goes with a list of single-message ids. deleteGroupMsgByMsgId sends the same call
        // with 'G' and a list of group ids.
        obj.objOpt = "S".charAt(0); // 删除

        // 删除
        try
        {
            // The ids are handed to delQueMessages as given. Their element type is not checked
            // here; the Javadoc expects Strings.
            tlqDynamic.delQueMessages(obj,msgIdList);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

    }

    /**
     * 按照组ID删除发送队列中的组消息
     *
     * @param sendQueueName 发送队列对象
     * @param groupIdList 组消息ID数组,ArrayList<String>
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void deleteGroupMsgByMsgId(String sendQueueName, ArrayList groupIdList) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }
        // As with single ids, a null or empty group list stops the call before any descriptor is
        // built.
        if(groupIdList == null || groupIdList.size() == 0){
            throw new TLQParameterException(" groupIdList :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        obj.objName = sendQueueName;
        // Apart from what the list holds, 'G' is the only difference from deleteSingleMsgByMsgId.
        obj.objOpt = "G".charAt(0); // 删除

        // 删除
        try
        {
            tlqDynamic.delQueMessages(obj, groupIdList);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }
    }

    /**
     * 超找发送队列中单条消息的详细信息
     *
     * @param sendQueueName 发送队列对象
     * @param msgStatus 表示单条消息的状态
     * @param tlqPage TlqPage类
     * @return Map对象（keySet为管理数据中的字段，值为Map，其keySet包含为DATA_ROWNUM，DATA_ROWCOUNT，ArrayList<Properities>）
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Map getSingleMessages(String sendQueueName, String msgStatus, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }
        if(msgStatus == null || "".equals(msgStatus)){
            throw new TLQParameterException(" msgStatus :argument is empty! ");
        }
        // tlqPage must be non-null because it is passed straight to both superMsg and
        // getDateSetMap.
        if(tlqPage == null){
            throw new TLQParameterException(" tlqPage :argument is empty! ");        
        }        

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        obj.objName = sendQueueName;

        // 查询
        Map retMap = null;
        try
        {
             // superMsg gets its arguments by position: the connection's language, the
             // descriptor's obj1Name and objName, the status filter, the selector "S", "" in the
             // slot that getGroupSubMessages fills with a group id, objType, null for no match
             // options, and the page.
             ArrayList retList = tlqDynamic.superMsg(tlqConnect.getLanguage(),obj.obj1Name,obj.objName,msgStatus,"S","",obj.objType,null,tlqPage);
             // The raw rows become the returned Map through the inherited getDateSetMap, which
             // also receives the status and the page.
             retMap = getDateSetMap(retList,msgStatus,tlqPage);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retMap;

    }

    /**
     * 超找发送队列中单条消息的详细信息
     *
     * @param sendQueueName 发送队列对象
     * @param matchOptions 消息匹配项
     * @param msgStatus 表示单条消息的状态
     * @param tlqPage TlqPage类
     * @return Map对象（值为Map，其keySet包含为DATA_ROWNUM，DATA_ROWCOUNT，ArrayList<Properities>）
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Map getSingleMessages(String sendQueueName, String msgStatus, Properties matchOptions,TlqPage tlqPage) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }
        if(msgStatus == null || "".equals(msgStatus)){
            throw new TLQParameterException(" msgStatus :argument is empty! ");
        }
        if(tlqPage == null){
            throw new TLQParameterException(" tlqPage :argument is empty! ");        
        }        

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        obj.objName = sendQueueName;

        // 查询
        Map retMap = null;
        try
        {
            // An empty Properties is treated like null: both go to the else branch, which passes
            // null match options. So getSingleMessages(q, s, new Properties(), p) sends exactly
            // what the three-argument overload sends.
            if(matchOptions!=null&&matchOptions.size()>0){    
                 ArrayList retList = tlqDynamic.superMsg(tlqConnect.getLanguage(),obj.obj1Name,obj.objName,msgStatus,"S","",obj.objType,matchOptions,tlqPage);
                 retMap = getDateSetMap(retList,msgStatus,tlqPage);
            }
            else{    
                 ArrayList retList = tlqDynamic.superMsg(tlqConnect.getLanguage(),obj.obj1Name,obj.objName,msgStatus,"S","",obj.objType,null,tlqPage);
                 retMap = getDateSetMap(retList,msgStatus,tlqPage);            
            }
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retMap;
    }

    /**
     * 超找发送队列中组消息的详细信息
     *
     * @param sendQueueName 发送队列对象
     * @param msgStatus 表示单条消息的状态
     * @param tlqPage TlqPage类
     * @return Map对象（keySet为多个组Id集合的Map对象，值为Map，其keySet包含为DATA_ROWNUM，DATA_ROWCOUNT，ArrayList<Properities>）
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Map getGroupMessages(String sendQueueName, String msgStatus,TlqPage tlqPage) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }
        if(msgStatus == null || "".equals(msgStatus)){
            throw new TLQParameterException(" msgStatus :argument is empty! ");
        }
        if(tlqPage == null){
            throw new TLQParameterException(" tlqPage :argument is empty! ");        
        }        

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        obj.objName = sendQueueName;

        // 查询
        Map retMap = null;
        try
        {
             // This is identical to the three-argument getSingleMessages except that the selector
             // is "G" instead of "S".
             ArrayList retList = tlqDynamic.superMsg(tlqConnect.getLanguage(),obj.obj1Name,obj.objName,msgStatus,"G","",obj.objType,null,tlqPage);
             retMap = getDateSetMap(retList,msgStatus,tlqPage);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retMap;
    }

    /**
     * 超找发送队列中组消息的详细信息
     *
     * @param sendQueueName 发送队列对象
     * @param matchOptions 消息匹配项
     * @param msgStatus 表示单条消息的状态
     * @param tlqPage TlqPage类
     * @return Map对象（keySet为多个组Id集合的Map对象，值为Map，其keySet包含为DATA_ROWNUM，DATA_ROWCOUNT，ArrayList<Properities>）
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Map getGroupMessages(String sendQueueName, String msgStatus, Properties matchOptions,TlqPage tlqPage) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }
        if(msgStatus == null || "".equals(msgStatus)){
            throw new TLQParameterException(" msgStatus :argument is empty! ");
        }
        if(tlqPage == null){
            throw new TLQParameterException(" tlqPage :argument is empty! ");        
        }        

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        obj.objName = sendQueueName;

        // 查询
        Map retMap = null;
        try
        {
            // Same rule as the single-message overload: matchOptions is forwarded only when it
            // holds at least one entry. Otherwise null is sent, matching the three-argument
            // getGroupMessages.
            if(matchOptions!=null&&matchOptions.size()>0){
                 ArrayList retList = tlqDynamic.superMsg(tlqConnect.getLanguage(),obj.obj1Name,obj.objName,msgStatus,"G","",obj.objType,matchOptions,tlqPage);
                 retMap = getDateSetMap(retList,msgStatus,tlqPage);
             }
             else{            
                 ArrayList retList = tlqDynamic.superMsg(tlqConnect.getLanguage(),obj.obj1Name,obj.objName,msgStatus,"G","",obj.objType,null,tlqPage);
                 retMap = getDateSetMap(retList,msgStatus,tlqPage);
            } 
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retMap;
    }

    /**
     * 超找发送队列中组消息的详细信息
     *
     * @param sendQueueName 发送队列对象
     * @param msgStatus 表示单条消息的状态
     * @param groupId 组消息ID
     * @param tlqPage TlqPage类
     * @return Map对象（keySet为多个组Id集合的Map对象，值为Map，其keySet包含为DATA_ROWNUM，DATA_ROWCOUNT，ArrayList<Properities>）
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Map getGroupSubMessages(String sendQueueName, String msgStatus,String groupId,TlqPage tlqPage) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }
        if(msgStatus == null || "".equals(msgStatus)){
            throw new TLQParameterException(" msgStatus :argument is empty! ");
        }
        // groupId is required only here, because this is the one query that fills the group-id
        // slot of superMsg.
        if(groupId == null || "".equals(groupId)){
            throw new TLQParameterException(" groupId :argument is empty! ");        
        }
        if(tlqPage == null){
            throw new TLQParameterException(" tlqPage :argument is empty! ");        
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        obj.objName = sendQueueName;

        // 查询
        Map retMap = null;
        try
        {
            // The selector is "D" and the caller's groupId is passed. For example, groupId "g1"
            // goes where the other queries pass "".
            ArrayList retList = tlqDynamic.superMsg(tlqConnect.getLanguage(),obj.obj1Name,obj.objName,msgStatus,"D",groupId,obj.objType,null,tlqPage);
            retMap = getDateSetMap(retList,msgStatus,tlqPage);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retMap;
    }

    /**
     * 查找组链表
     *
     * @param sendQueueName 发送队列对象
     * @param tlqPage TlqPage类
     * @return Map对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Map getGroupLinkTable(String sendQueueName, TlqPage tlqPage) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }
        // No status parameter exists here, so only the queue name and the page are validated.
        if(tlqPage == null){
            throw new TLQParameterException(" tlqPage :argument is empty! ");        
        }        

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        obj.objName = sendQueueName;

        // 查询
        Map retMap = null;
        try
        {
            // The status slot gets the fixed value "2" instead of a caller value, and the selector
            // is "V".
            ArrayList retList = tlqDynamic.superMsg(tlqConnect.getLanguage(),obj.obj1Name,obj.objName,"2","V","",obj.objType,null,tlqPage);
            // getDateSetMap receives null as the status, because the caller supplied none.
            retMap = getDateSetMap(retList,null,tlqPage);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retMap;
    }

    /**
     * 加载发送队列
     *
     * @param sendQueueName 发送队列对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void loadSendQue(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null){
            // Only null is rejected, so an empty name is passed on to the remote call. Most other
            // methods here also reject "", and unLoadSendQue and getSendQueSpareInfo share this
            // looser check.
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = sendQueueName; // 用于表明对象名，如果是 TLQLOBJ，则空表示全部
        // loadOrUnloadTlqObj serves both directions: 'a' here, and 'd' in unLoadSendQue. That
        // lowercase 'd' is a different code from the uppercase 'D' that deleteSendQueByNormal
        // sends to controlTlqObj.
        obj.objOpt = 'a'; // 具体操作（不同的操作数据值不同）

        // 操作
        try
        {
            tlqDynamic.loadOrUnloadTlqObj(obj);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }
    }

    /**
     * 卸载发送队列对象
     *
     * @param sendQueueName 发送队列对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public void unLoadSendQue(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = sendQueueName; // 用于表明对象名，如果是 TLQLOBJ，则空表示全部
        // Lowercase 'd' sent to loadOrUnloadTlqObj is the only difference from loadSendQue.
        obj.objOpt = 'd'; // 具体操作（不同的操作数据值不同）

        // 操作
        try
        {
            tlqDynamic.loadOrUnloadTlqObj(obj);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }
    }

    /**
     * 获取发送队列结构信息
     *
     * @param sendQueueName 发送队列对象
     * @return Properties对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Properties getSendQueSpareInfo(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        obj.objName = sendQueueName;

        // This method builds its own page with read number "1" instead of taking one from the
        // caller. Its result goes to getQueSpareProperties rather than getDateSetMap.
        TlqPage page = new TlqPage();
        page.setReadNum("1");

        // 查询
        Properties retProperty = null;
        try
        {
            // The fixed status "2" is the same as in getGroupLinkTable, but the selector here is
            // "S".
            ArrayList retList = tlqDynamic.superMsg(tlqConnect.getLanguage(),obj.obj1Name,obj.objName,"2","S","",obj.objType,null,page);
            retProperty = getQueSpareProperties(retList);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retProperty;
    }

    /**
     * 判断指定的发送队列是否在队列管理器中已经存在。
     *
     * @param sendQueueName 发送队列对象
     * @return 如果存在则返回true
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public boolean isExistQue(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        obj.objLevel = 2;
        // The descriptor is filled by hand instead of through setTlqObjDesc. Level 2 and type TSDQ
        // repeat the constructor's values, the parent is this.obj1Name with type TQCU, and objName
        // stays "" as in getSendQueList.
        obj.objName = "";
        obj.objType = "TSDQ";

        obj.obj1Name = this.obj1Name;
        obj.obj1Type = "TQCU";

        // Mode 'C' is set only in this method. The list it produces is read below as DataSet
        // entries.
        obj.operResMode = 'C';

        boolean isExist = false;

        // 查询
        try
        {
            ArrayList sndQList = tlqDynamic.listTlqObj(obj);
            DataSet dataSet = null;
            // The search is a linear scan with the exact, case-sensitive String.equals, and it
            // stops at the first match. For example, with entries "Q1" and "Q2", the name "Q2"
            // returns true at i=1, while "q2" returns false. An empty list leaves isExist false.
            for (int i = 0; i < sndQList.size(); i++)
            {
                // Each element is cast to DataSet, and its getValue() is compared with the
                // requested name.
                dataSet = (DataSet) sndQList.get(i);
                if (dataSet.getValue().equals(sendQueueName))
                {
                    isExist = true;
                    break;
                }
            }
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        return isExist;
    }

    /**
     * 返回发送队列历史消息数信息
     *
     * @param sendQueueName 发送队列对象
     * @return Properties对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Properties statHistoryMsgNum(String sendQueueName) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.operResMode = 'M';
        // Unlike most methods, the result mode is assigned directly to the field here instead of
        // through setOperResMode.
        obj.objName = sendQueueName;

        // 查询
        Properties retProperty = null;
        try
        {
            // countTlqObj returns a list, and only its last element, itself an ArrayList, goes to
            // getProperties. With three entries the index is 3-1=2. With an empty list, get(-1)
            // throws IndexOutOfBoundsException, which the TlqConfException handler does not wrap.
            ArrayList retList = tlqDynamic.countTlqObj(obj);
            retProperty = getProperties((ArrayList)retList.get(retList.size() -1 ));
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retProperty;
    }

    /**
     * 获得Type 和 Value的发送队列列表（listType="2"）
     *
     * @return 发送队列列表Map
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Map getSendQueList2() throws TLQRemoteException
    {
        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.objName = ""; // 用于表明对象名，如果是 TLQLOBJ，则空表示全部
        // listType "2" in objProps is the only difference in the request from getSendQueList. The
        // reply is then shaped by getList2Map with argument 0 instead of by getListMap.
        obj.objProps.put("listType","2");

        // 查询
        Map retMap = null;
        try
        {
            ArrayList retList = tlqDynamic.listTlqObj(obj);

            retMap = getList2Map(retList, 0);
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retMap;
    }


    /**
     * 在指定发送队列中按照消息ID号移动指定消息到目的优先级
     *
     * @param sendQueueName 发送队列对象
     * @param moveMsgIdList 消息ID号
     * @param destPriority 目的优先级
     * @return Properties对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Properties moveMsgInQueByMsgId(String sendQueueName, ArrayList moveMsgIdList, int destPriority) throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(sendQueueName == null || "".equals(sendQueueName)){
            throw new TLQParameterException(" sendQueueName :argument is empty! ");
        }
        if(moveMsgIdList == null || moveMsgIdList.size() == 0){
            throw new TLQParameterException(" moveMsgIdList :argument is empty! ");        
        }
        // Accepted priorities run from 0 to 9 inclusive. For example, 9 passes, while -1 and 10
        // throw before any descriptor is built.
        if(destPriority < 0 || destPriority > 9){
            throw new TLQParameterException(" destPriority :argument is empty! ");                
        }        

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        // Properties.put replaces the value for an existing key, so this Integer is discarded when
        // the String is put two lines below. A destPriority of 5 ends up stored as "5".
        obj.objProps.put("DestPriority",new Integer(destPriority));
        // MoveMsgNum is the list size as text, so three ids give "3".
        obj.objProps.put("MoveMsgNum",String.valueOf(moveMsgIdList.size()));
        // DestPriority is put a second time as text: only String values are sent (getProperty).
        obj.objProps.put("DestPriority",String.valueOf(destPriority));        
        // Source and destination are the same queue name here. moveMsgBetweenQue instead sets two
        // different names.
        obj.objProps.put("DestQueName",sendQueueName);
        obj.objName = sendQueueName;

        // 查询
        Properties retProperty = null;
        try
        {
            ArrayList retList = tlqDynamic.moveQueMessages(obj,moveMsgIdList);
            // As in statHistoryMsgNum, only the last entry of the reply is turned into Properties,
            // with the same behavior when the list is empty.
            retProperty = getProperties((ArrayList)retList.get(retList.size() -1 ));
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retProperty;
    }

    /**
     * 在两个发送队列间移动消息
     *
     * @param srcSendQueueName 源发送队列对象
     * @param destSendQueueName 目的发送队列对象
     * @return Properties对象
     * @throws TLQParameterException 如果参数非法则抛出异常
     * @throws TLQRemoteException 如果通讯失败则抛出异常
     */
    public Properties moveMsgBetweenQue(String srcSendQueueName, String destSendQueueName)
                             throws TLQParameterException, TLQRemoteException
    {
        // 检查参数
        if(srcSendQueueName == null || "".equals(srcSendQueueName)){
            throw new TLQParameterException(" srcSendQueueName :argument is empty! ");
        }
        // The two names are each checked for null and "", but nothing compares them with each
        // other.
        if(destSendQueueName == null || "".equals(destSendQueueName)){
            throw new TLQParameterException(" destSendQueueName :argument is empty! ");        
        }

        // 获取操作数据结构
        TlqObjDesc obj = new TlqObjDesc();

        // 设置默认属性
        setTlqObjDesc(obj);

        // 覆盖默认属性
        obj.setOperResMode('M'); // 操作结果的返回方式
        // Only DestQueName is added to objProps. Unlike moveMsgInQueByMsgId, no DestPriority or
        // MoveMsgNum entries are set.
        obj.objProps.put("DestQueName",destSendQueueName);
        obj.objName = srcSendQueueName;

        // 查询
        Properties retProperty = null;
        try
        {
            // A new, empty id list is passed, so this method sends no message ids to
            // moveQueMessages. The request is described only by the source name in objName and the
            // destination in DestQueName.
            ArrayList moveMsgIdList = new ArrayList();
            ArrayList retList = tlqDynamic.moveQueMessages(obj,moveMsgIdList);
            // The reply is handled as in moveMsgInQueByMsgId: the last element is converted, and
            // an empty reply list raises IndexOutOfBoundsException unwrapped.
            retProperty = getProperties((ArrayList)retList.get(retList.size() -1 ));
        }
        catch (TlqConfException ex)
        {
            throw new TLQRemoteException(ex);
        }

        // 返回
        return retProperty;
    }
}
