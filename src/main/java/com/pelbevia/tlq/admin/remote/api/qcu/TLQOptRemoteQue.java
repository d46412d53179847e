/*
 * Remote administration of the remote queues ("TROQ") under one QCU, using the same pattern of
 * building a descriptor, calling TlqDynamic and wrapping the exception. Along with get, modify,
 * add, delete, load, unload and an existence check, it offers list variants that put listType "2"
 * into the descriptor's objProps and build their Maps with getList2Map.
 * getRemoteQueListOfOftenConn lists both remote queues and send queues ("TSDQ"). It removes from
 * the remote-queue rows those whose CorSendQue names a send queue that passes a link filter, and
 * returns the reduced remote-queue Map.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.conf.RemoteQue;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>Title: 针对远程队列的远程API</p>
 *
 * <p>Description: 这个类包含针对远程队列的远程API</p>
 *
 */
public class TLQOptRemoteQue extends TLQOptBaseObj{


   /**
    * <p>Description: 构造方法</p>
    * @param conn 为远程连接(TLQConnect)的实例
    * @param td   为远程访问的API实例(TlqDynamic)
    */
   public TLQOptRemoteQue(TLQConnect conn,TlqDynamic td){
     // objType, objLevel and objName are inherited fields. isExistQue repeats "TROQ" and level 2
     // explicitly in its own descriptor.
     super(conn,td);
     this.objType="TROQ";
     this.objLevel=2;
     this.objName="";
   }

    /**
     * <p>Description: 返回远程队列列表</p>
     *<table border="1">
     *  <tr>
     *    <td><p>参数名</p></td>
     *    <td><p>相关说明</p></td>
     *  </tr>
     *  <tr>
     *    <td><p>HeadSize</p></td>
     *    <td><p>返回HeadNameList链表的大小</p></td>
     *  </tr>
     *  <tr>
     *    <td><p>HeadNameList</p></td>
     *    <td><p>远程队列对象各字段的名称链表，每个字段名称用','隔开</p></td>
     *  </tr>
     *  <tr>
     *    <td><p>ValueSize</p></td>
     *    <td><p>返回FieldValueList的大小，即对象的个数</p></td>
     *  </tr>
     *  <tr>
     *    <td><p>FieldValueList</p></td>
     *    <td><p>远程队列对象各字段的属性链表(List),每个字段的属性用','隔开</p></td>
     *  </tr>
     *</table>
     * @return  远程队列的列表信息
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public Map getRemoteQueList()throws TLQRemoteException{
       TlqObjDesc objDescIn = new TlqObjDesc();
       setTlqObjDesc(objDescIn);
       objDescIn.objName="";//列举所有的远程队列，所以对象名字为空
       ArrayList retValue = null;
       Map mapReturn = null;
       try {
           retValue = tlqDynamic.listTlqObj(objDescIn);
           // The general getListMap is used here, while the listType "2" variants below use
           // getList2Map.
           mapReturn = getListMap(retValue);
       } catch (TlqConfException ex) {
          throw new TLQRemoteException(ex);
       }
       return mapReturn;
    }


    /**
     * <p>Description: 获得指定远程队列的详细属性信息</p>
     *
     * @param remoteQueName - 远程队列名
     * @return remoteQue实例
     * @throws TLQParameterException 当有任何不满足约束条件的情形发生时，会自动抛出此异常
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public RemoteQue getRemoteQue(String remoteQueName)throws
                                                     TLQParameterException,
                                                     TLQRemoteException {
        // A null or empty name is rejected before any remote call. loadRemoteQue and
        // unLoadRemoteQue check only for null.
        if (remoteQueName == null || "".equals(remoteQueName))
            throw new TLQParameterException(" remoteQueName :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName=remoteQueName;
        RemoteQue retValue = null;
        try {
            // The cast expects the dynamic layer to return a RemoteQue for a TROQ descriptor. A
            // ClassCastException would not be wrapped.
            retValue = (RemoteQue)tlqDynamic.getTlqObj(objDescIn);
        } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
        }
        return retValue;
    }


   /**
    *
    * <p>Description: 设置指定的远程队列</p>
    * @param   remoteQue - RemoteQue实例封装远程队列的相关属性
    * @throws TLQParameterException 当有任何不满足约束条件的情形发生时，会自动抛出此异常
    * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
    */
   public void setRemoteQue(RemoteQue remoteQue)throws
                                              TLQParameterException,
                                              TLQRemoteException {
       if(remoteQue ==null)
           throw new TLQParameterException(" remoteQue :argument is empty! ");

       TlqObjDesc objDescIn = new TlqObjDesc();
       setTlqObjDesc(objDescIn);
       // The queue to modify is named by the RemoteQue's own name field, so the name and the new
       // attributes travel in one object.
       objDescIn.objName=remoteQue.getRemoteQueName().getValue();
       try {
            tlqDynamic.modifyTlqObj(objDescIn,remoteQue);
       } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
       }
       return ;
     }


   /**
    *
    * <p>Description: 添加指定的远程队列</p>
    * @param   remoteQue - RemoteQue 封装远程队列的相关属性
    * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
    * @throws TLQParameterException 当有任何不满足约束条件的情形发生时，会自动抛出此异常
    */
   public void addRemoteQue(RemoteQue remoteQue)throws
                                        TLQParameterException,
                                        TLQRemoteException {
       if(remoteQue ==null)
           throw new TLQParameterException(" remoteQue :argument is empty! ");
       TlqObjDesc objDescIn = new TlqObjDesc();
       setTlqObjDesc(objDescIn);
       // This mirrors setRemoteQue, but addTlqObj creates the queue from the same descriptor and
       // object.
       objDescIn.objName=remoteQue.getRemoteQueName().getValue();
       try {
            tlqDynamic.addTlqObj(objDescIn,remoteQue);
       } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
       }
       return ;
     }

   /**
    * <p>Description: 删除指定的远程队列</p>
    *
    * @param remoteQueName 远程队列名
    * @throws TLQParameterException 当有任何不满足约束条件的情形发生时，会自动抛出此异常
    * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
    */
   public void deleteRemoteQue(String remoteQueName)throws
                                             TLQParameterException,
                                             TLQRemoteException{
       if(remoteQueName ==null|| "".equals(remoteQueName))
           throw new TLQParameterException(" remoteQueName :argument is empty! ");
       TlqObjDesc objDescIn = new TlqObjDesc();
       setTlqObjDesc(objDescIn);
       objDescIn.objName=remoteQueName;
       // Deletion has a single mode here, 'D' through controlTlqObj, with no operResMode set.
       objDescIn.objOpt='D';
       try {
             tlqDynamic.controlTlqObj(objDescIn);
       } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
       }
       return ;
   }



    /**
     * <p>Description: 加载远程队列到运行时目录</p>
     * @param remoteQueName 远程队列名
     * @throws TLQParameterException 当有任何不满足约束条件的情形发生时，会自动抛出此异常
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public void loadRemoteQue(String remoteQueName)throws
                                                  TLQParameterException,TLQRemoteException{
        // An empty string passes this check, and 'a' below selects loading into the runtime
        // directory.
        if (remoteQueName == null)
            throw new TLQParameterException(" remoteQueName :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName = remoteQueName;
        objDescIn.objOpt = 'a'; //从配置目录加载到运行目录
        try {
            tlqDynamic.loadOrUnloadTlqObj(objDescIn);
         } catch (TlqConfException ex) {
           throw new TLQRemoteException(ex);
        }
     }

     /**
      * <p>Description: 卸载远程队列</p>
      * @param remoteQueName 远程队列名
      * @throws TLQParameterException 当有任何不满足约束条件的情形发生时，会自动抛出此异常
      * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
      */
     public void unLoadRemoteQue(String remoteQueName)throws
                                                  TLQParameterException,TLQRemoteException{
         // Only null is rejected, and 'd' selects unloading through the same loadOrUnloadTlqObj
         // call used for loading.
         if (remoteQueName == null)
             throw new TLQParameterException(" remoteQueName :argument is empty! ");

         TlqObjDesc objDescIn = new TlqObjDesc();
         setTlqObjDesc(objDescIn);
         objDescIn.objName = remoteQueName;
         objDescIn.objOpt = 'd'; //从运行目录卸载
         try {
             tlqDynamic.loadOrUnloadTlqObj(objDescIn);
          } catch (TlqConfException ex) {
            throw new TLQRemoteException(ex);
         }
      }



    /**
     * <p>Description: 根据远程队列名，判断远程队列是否存在</p>
     * @param remoteQueName 远程队列名
     * @return 存在true 不存在 false
     * @throws TLQParameterException 当有任何不满足约束条件的情形发生时，会自动抛出此异常
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public boolean isExistQue(String remoteQueName)throws TLQParameterException,TLQRemoteException{
    if (remoteQueName == null || "".equals(remoteQueName))
        throw new TLQParameterException(" remoteQueName :argument is empty! ");

    // The descriptor is built by hand: empty name to list every TROQ, parent from the inherited
    // obj1Name with type "TQCU", and operResMode 'C'.
    TlqObjDesc objDescIn = new TlqObjDesc();
    objDescIn.objLevel=2;
    objDescIn.objName="";
    objDescIn.objType="TROQ";
    objDescIn.obj1Name=this.obj1Name;
    objDescIn.obj1Type="TQCU";
    objDescIn.operResMode='C';
    int i;
    DataSet ds =null;
    try {
      // Each element is cast to DataSet and its value compared with equals, so the match is exact.
      // The first match returns true and an empty list returns false.
      ArrayList rmtQList = tlqDynamic.listTlqObj(objDescIn);
      for( i=0;i<rmtQList.size();i++){
        ds =(DataSet)rmtQList.get(i);
        if(ds.getValue().equals(remoteQueName)) return true;
      }
      return false;
    } catch (TlqConfException ex) {
      throw new TLQRemoteException(ex);
    }
  }


   /**
    * Lists all remote queues with listType "2". The extra 0 goes to getList2Map unchanged, and the
    * result is returned without filtering.
    */
   public Map getRemoteQueList2()throws TLQRemoteException{
      TlqObjDesc objDescIn = new TlqObjDesc();
      setTlqObjDesc(objDescIn);
      objDescIn.objName="";//列举所有的远程队列，所以对象名字为空
      objDescIn.objProps.put("listType","2");
      ArrayList retValue = null;
      Map mapReturn = null;
      try {
          retValue = tlqDynamic.listTlqObj(objDescIn);
          mapReturn = getList2Map(retValue, 0);
      } catch (TlqConfException ex) {
         throw new TLQRemoteException(ex);
      }
      return mapReturn;
   }


   /**
    * Returns the remote-queue list Map after dropping remote queues tied to qualifying send
    * queues. Both listings use listType "2" and getList2Map with 0.
    */
   public Map getRemoteQueListOfOftenConn()throws TLQRemoteException{
     TlqObjDesc objDescIn = new TlqObjDesc();
     setTlqObjDesc(objDescIn);
     objDescIn.objName="";//列举所有的远程队列，所以对象名字为空
     objDescIn.objProps.put("listType","2");
     ArrayList retValue = null;
     ArrayList retValueSendQue = null;
     Map mapReturnRemoteQue = null;
     Map mapReturnSendQue = null;
     // These placeholders are replaced by the column positions looked up below before they are
     // used.
     Integer CorSendQueIndex = new Integer(0);
     Integer SendQueIndex = new Integer(0);
     Integer LinkTypeIndex = new Integer(0);
     Integer ExistSendConnIndex = new Integer(0);
     try {
       retValue = tlqDynamic.listTlqObj(objDescIn);
       mapReturnRemoteQue = getList2Map(retValue, 0);
       // The same descriptor, still carrying listType "2" and the empty name, is reused; only its
       // type changes so that send queues are listed.
       objDescIn.objType ="TSDQ";//指发送队列
       retValueSendQue = tlqDynamic.listTlqObj(objDescIn);
       mapReturnSendQue = getList2Map(retValueSendQue, 0);
       // getFieldNameIndex maps column names to Integer positions. The rows of FieldValueList are
       // lists of strings read by these positions.
       CorSendQueIndex = (Integer)((Map)getFieldNameIndex(mapReturnRemoteQue)).get("CorSendQue");
       SendQueIndex = (Integer)((Map)getFieldNameIndex(mapReturnSendQue)).get("Name");
       LinkTypeIndex = (Integer)((Map)getFieldNameIndex(mapReturnSendQue)).get("LinkType");
       ExistSendConnIndex = (Integer)((Map)getFieldNameIndex(mapReturnSendQue)).get("ExistSendConn");
       // These are the Lists stored inside the returned Maps. Removing from mapRemoteQueList
       // therefore changes the Map this method returns.
       ArrayList mapRemoteQueList = (ArrayList)mapReturnRemoteQue.get ("FieldValueList");
      ArrayList mapSendQueList = (ArrayList)mapReturnSendQue.get ("FieldValueList");
      ArrayList aList = null;
      ArrayList bList = null;
      String linkType,ExistSendConn,SendQueName,CorSendQue;
      for(int i=0;i<mapSendQueList.size();i++){
          aList = (ArrayList)mapSendQueList.get(i);
          linkType = (String)aList.get(LinkTypeIndex.intValue());
          ExistSendConn = (String)aList.get(ExistSendConnIndex.intValue());
          // A send queue is processed when ExistSendConn is "0", or when both ExistSendConn and
          // LinkType are "1". For example, ExistSendConn "1" with LinkType "0" is skipped, so its
          // remote queues stay in the result.
          if (!(("1".equals(ExistSendConn)&&"1".equals(linkType))||"0".equals(ExistSendConn)))
              continue;
          SendQueName = (String)aList.get(SendQueIndex.intValue());//依次取出发送队列名
          for(int j=0;j<mapRemoteQueList.size();j++){
              bList = (ArrayList)mapRemoteQueList.get(j);
              CorSendQue = (String)bList.get(CorSendQueIndex.intValue());//依次取出远程队列对应的发送队列名
              // Every remote-queue row whose CorSendQue equals the send-queue name is removed. The
              // j-- makes the loop revisit the index the next row just shifted into.
              if(SendQueName.equals(CorSendQue)){
                mapRemoteQueList.remove(j);
                j--;
             }
         }
         // A processed send queue is removed from the send list, and i-- keeps the loop from
         // skipping the row that moves into its slot. The send-queue Map itself is never returned.
         mapSendQueList.remove(i);
         i--;
       }
     } catch (TlqConfException ex) {
       throw new TLQRemoteException(ex);
     }
     // Only the remote-queue Map is returned; its FieldValueList now holds just the rows that were
     // not removed.
     return mapReturnRemoteQue;
  }




   /**
    * Returns the raw list from getTlqObjDetail without building a Map. The name is not checked, so
    * null or empty is passed straight to the descriptor.
    */
   public ArrayList getRemoteQueDetail(String remoteQueName)throws TLQRemoteException{
      TlqObjDesc objDescIn = new TlqObjDesc();
      setTlqObjDesc(objDescIn);
      objDescIn.objName=remoteQueName;
      ArrayList retValue = null;
      try {
          // Only TlqConfException is converted; the rows are returned exactly as the dynamic layer
          // supplies them.
          retValue = tlqDynamic.getTlqObjDetail(objDescIn);
      } catch (TlqConfException ex) {
         throw new TLQRemoteException(ex);
      }
      return retValue;
   }

}
