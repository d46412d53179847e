/*
 * Remote administration of the receive processes under one QCU, all sent through the inherited
 * TlqDynamic instance. Each public method checks its argument and builds a new TlqObjDesc for the
 * call. It passes the descriptor to one TlqDynamic call, and any TlqConfException comes back out
 * as TLQRemoteException. Start, stop and delete requests differ only in the objOpt code given to
 * controlTlqObj. Load and unload use loadOrUnloadTlqObj. List results are turned into Maps by
 * helpers inherited from TLQOptBaseObj. No call order is enforced, but getRcvProcess and the
 * control methods expect an ID of the kind getRcvProcessList reports.
 */
package com.pelbevia.tlq.admin.remote.api.qcu;

import com.pelbevia.tlq.admin.common.DataSet;
import com.pelbevia.tlq.admin.common.TlqObjDesc;
import com.pelbevia.tlq.admin.common.TlqPage;
import com.pelbevia.tlq.admin.conf.RcvProcess;
import com.pelbevia.tlq.admin.conf.TlqConfException;
import com.pelbevia.tlq.admin.dynamic.manage.TlqDynamic;
import com.pelbevia.tlq.admin.remote.api.TLQConnect;
import com.pelbevia.tlq.admin.remote.api.TLQOptBaseObj;
import com.pelbevia.tlq.admin.remote.api.TLQParameterException;
import com.pelbevia.tlq.admin.remote.api.TLQRemoteException;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>Title: 针对接收进程的远程API</p>
 *
 * <p>Description: 这个类包含针对接收进程的远程API</p>
 *
 */
public class TLQOptRcvProcess extends TLQOptBaseObj {

    /**
     * <p>Description: 构造方法</p>
     *
     * @param conn 远程连接（TLQConnect）的实例 <br>
     *       td 远程访问的API实例（TlqDynamic）<br>
     */
    public TLQOptRcvProcess(TLQConnect conn, TlqDynamic td) {
        // The type code, level and empty name set here are inherited fields. isExistRcvProcess
        // writes the same "TRVP" and level 2 into its own descriptor by hand.
        super(conn, td);
        this.objType = "TRVP";
        this.objLevel = 2;
        this.objName = "";
    }

    /**
     * <p>Description: 返回一个给定本地队列下的所有接收进程信息。</p>
     *
     * @return Map 该Map封装了一个给定本地队列下所有接收进程对象的一系列相关信息。<br>
     *   <p> Map：</p>
     *   <table border="1">
     *   <tr>
     *   <td><p>参数名</p></td>
     *   <td><p>相关说明</p></td>
     *   </tr>
     *   <tr>
     *   <td><p>HeadSize</p></td>
     *   <td><p>返回HeadNameList链表的大小</p></td>
     *   </tr>
     *   <tr>
     *   <td><p>HeadNameList</p></td>
     *   <td><p>接收进程对象各字段的名称链表，每个字段名称用','隔开</p></td>
     *   </tr>
     *   <tr>
     *   <td><p>ValueSize</p></td>
     *   <td><p>返回FieldValueList的大小，即对象的个数</p></td>
     *   </tr>
     *   <tr>
     *   <td><p>FieldValueList</p></td>
     *   <td><p>接收进程对象各字段的属性链表(List),每个字段的属性用','隔开</p></td>
     *   </tr>
     *   </table>
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public Map getRcvProcessList() throws TLQRemoteException {
        // Every call builds its own descriptor, so requests share only the inherited fields of
        // this object and the TlqDynamic instance.
        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName="";//列举所有的接收进程，所以对象名字为空
        // These nulls are never returned: the try block either assigns mapReturn or throws.
        ArrayList retValue = null;
        Map mapReturn = null;
        try {
            retValue = tlqDynamic.listTlqObj(objDescIn);
            // The process-specific helper getListMapForProcess builds the map here. The
            // remote-queue listing in TLQOptRemoteQue uses getListMap instead.
            mapReturn = getListMapForProcess(retValue);
        } catch (TlqConfException ex) {
           throw new TLQRemoteException(ex);
        }
        return mapReturn;
    }

    /**
     * <p>Description:返回给定接收进程的详细信息。参数rcvProcessId表示对应接收进程在QCU中的唯一标识符， <br>
     *   该Id值可以通过调用上面的getRcvProcessList函数获得。
     *@param rcvProcessId  接收进程的唯一标识符
     *@return  该接收进程的详细信息，该函数返回后，其Map各属性值将由RcvProcess类各相关属性封装。
     *         <p>RcvProcess：</p>
     *<table border="1">
     *  <tr>
     *    <td><p>RcvProcID </p></td>
     *    <td><p>接收进程ID</p></td>
     *  </tr>
     *  <tr>
     *    <td><p>AutoStart </p></td>
     *    <td><p>接收进程是否自动启动</p></td>
     *  </tr>
     *  <tr>
     *    <td><p> MinInstanceNum</p></td>
     *    <td><p> 最小启动进程个数</p></td>
     *  </tr>
     *  <tr>
     *    <td><p> MaxInstanceNum</p></td>
     *    <td><p>最大启动进程个数 </p></td>
     *  </tr>
     *  <tr>
     *    <td><p>MsgInLoop </p></td>
     *    <td><p>一次性最多读取消息个数</p></td>
     *  </tr>
     *  <tr>
     *    <td><p>StopMsg </p></td>
     *    <td><p>停止接收消息</p></td>
     *  </tr>
     *  <tr>
     *    <td><p>Enabled </p></td>
     *    <td><p>是否激活</p></td>
     *  </tr>
     *  <tr>
     *    <td><p>TransAffair </p></td>
     *    <td><p>是否支持事务</p></td>
     *  </tr>
     *  <tr>
     *    <td><p>Description </p></td>
     *    <td><p>描述信息</p></td>
     *  </tr>
     *</table>
     * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     *@throws TLQRemoteException  远程调用的过程中，若抛出异常将由该异常类封装
     */
    public RcvProcess getRcvProcess(String rcvProcessId)throws TLQParameterException,
                                                         TLQRemoteException {
        // A null or empty ID is rejected before any remote call is made. The load and unload
        // methods reject only null, so an empty ID can reach the remote side there.
        if (rcvProcessId == null || "".equals(rcvProcessId))
            throw new TLQParameterException(" rcvProcessId :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        // The name is set after setTlqObjDesc, so the requested ID replaces the empty name the
        // constructor stored.
        objDescIn.objName=rcvProcessId;
        RcvProcess retValue = null;
        try {
            // The cast relies on the dynamic layer returning an RcvProcess for a TRVP descriptor.
            // A ClassCastException is unchecked and is not wrapped by this catch.
            retValue = (RcvProcess)tlqDynamic.getTlqObj(objDescIn);
        } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
        }
        return retValue;
    }

    /**
     *<p>Description: 修改指定的接收进程。参数rcvProcess表示该接收进程的一系列相关属性，该属性通过对应的RcvProcess封装得到。  <br>
     * 注：（1）将创建了RcvProcess类的实例的相应属性值添加相应的值。 <br>
     *                     （2）把创建好的实例传递到setRcvProcess的入参中。 <br>
     *      其中有重要属性不能为空：<br>
     *        RcvProcID ：接收进程名           LocalQueue：本地队列名<br>
     *        MinInstanceNum：最小启动进程个数  MaxInstanceNum：最大启动进程个数<br>
     *        UmsgBuffer：用户消息缓存的类型   AutoStart：是否自动启动         <br>
     *        MsgInLoop：一次性读消息的条数    详细属性意义需要说明书查询
     *</p>
     *@param rcvProcess 接受详细信息
     *@throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     *@throws TLQRemoteException  远程调用的过程中，若抛出异常将由该异常类封装
     */
    public void setRcvProcess(RcvProcess rcvProcess)throws TLQParameterException,
                                                       TLQRemoteException {
        // Only the object itself is checked here. Which process gets modified is decided by the ID
        // stored inside the RcvProcess, not by a separate argument.
        if(rcvProcess ==null)
            throw new TLQParameterException(" rcvProcess :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName=rcvProcess.getRcvProcID().getValue();
        try {
            // The descriptor names the target and the full RcvProcess carries the new attribute
            // values; both go to modifyTlqObj together.
            tlqDynamic.modifyTlqObj(objDescIn, rcvProcess);
        } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
        }
    }

    /**
     *<p>Description: 添加一个新的接收进程到QCU中。参数rcvProcess的含义与setRcvProcess中的参数含义一致。</P>
     *@param rcvProcess 需要添加的接收进程信息
     *@throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     *@throws TLQRemoteException  远程调用的过程中，若抛出异常将由该异常类封装
     */
    public void addRcvProcess(RcvProcess rcvProcess)throws TLQParameterException,
                                                          TLQRemoteException {
        // This mirrors setRcvProcess, but the same descriptor and object go to addTlqObj, so the
        // process name again comes from the object's own ID field.
        if(rcvProcess ==null)
            throw new TLQParameterException(" rcvProcess :argument is empty! ");
        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName=rcvProcess.getRcvProcID().getValue();
        try {
            tlqDynamic.addTlqObj(objDescIn, rcvProcess);
        } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
        }
    }

    /**
     * <p>Description: 以正常的方式删除本地队列中的接收进程</p>
     *
     * @param rcvProcessId 需要删除接收进程的唯一标识符
     * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public void deleteRcvProcessByNormal(String rcvProcessId)throws
                                                       TLQParameterException,
                                                       TLQRemoteException {
        if (rcvProcessId == null || "".equals(rcvProcessId))
            throw new TLQParameterException(" rcvProcessId :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName=rcvProcessId;
        objDescIn.objOpt='D';//正常方式删除接收进程
        try {
            // Both delete variants use controlTlqObj and differ only in 'D' versus 'F'. Unlike
            // start and stop, they set no operResMode, so the mode is whatever setTlqObjDesc left
            // in the descriptor.
            tlqDynamic.controlTlqObj(objDescIn);
        } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
        }
    }

    /**
     * <p>Description: 以异常的方式删除本地队列中的接收进程</p>
     *
     * @param rcvProcessId 需要删除接收进程的唯一标识符
     * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public void deleteRcvProcessByAbort(String rcvProcessId)throws
                                                       TLQParameterException,
                                                       TLQRemoteException {
        if (rcvProcessId == null || "".equals(rcvProcessId))
            throw new TLQParameterException(" rcvProcessId :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName=rcvProcessId;
        objDescIn.objOpt='F';//异常方式删除接收进程
        try {
            tlqDynamic.controlTlqObj(objDescIn);
        } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
        }
    }

    /**
     * <p>Description：启动指定的接收进程</P>
     * @param rcvProcessId 需要操作接收进程的唯一标识符
     * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public void startRcvProcess(String rcvProcessId)throws
                                                       TLQParameterException,
                                                       TLQRemoteException {
        if (rcvProcessId == null || "".equals(rcvProcessId))
            throw new TLQParameterException(" rcvProcessId :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName=rcvProcessId;
        objDescIn.objOpt='S';//启动接收进程
        // Start, both stop variants, the SPV query and the state query all set operResMode 'M'
        // before calling the remote side.
        objDescIn.setOperResMode('M');
        try {
            tlqDynamic.controlTlqObj(objDescIn);
        } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
        }
    }

    /**
     * <p>Description: 以正常的方式停止指定的接收进程</p>
     * @param rcvProcessId 需要操作接收进程的唯一标识符
     * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public void stopRcvProcessByNormal(String rcvProcessId)throws
                                                              TLQParameterException,
                                                              TLQRemoteException {
        // This is identical to stopRcvProcessByAbort except for the objOpt code, 'P' here and 'Q'
        // there.
        if (rcvProcessId == null || "".equals(rcvProcessId))
            throw new TLQParameterException(" rcvProcessId :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName = rcvProcessId;
        objDescIn.objOpt = 'P'; //正常方式停接收进程
        objDescIn.setOperResMode('M');
        try {
            tlqDynamic.controlTlqObj(objDescIn);
        } catch (TlqConfException ex) {
            throw new TLQRemoteException(ex);
        }
    }

    /**
     * <p>Description: 以异常的方式停止指定的接收进程</p>
     * @param rcvProcessId 需要操作接收进程的唯一标识符
     * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public void stopRcvProcessByAbort(String rcvProcessId)throws
                                                     TLQParameterException,
                                                     TLQRemoteException {
        if (rcvProcessId == null || "".equals(rcvProcessId))
            throw new TLQParameterException(" rcvProcessId :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName=rcvProcessId;
        objDescIn.objOpt='Q';//异常方式停接收进程
        objDescIn.setOperResMode('M');
        try {
            tlqDynamic.controlTlqObj(objDescIn);
        } catch (TlqConfException ex) {
             throw new TLQRemoteException(ex);
        }
    }

    /**
     * <p>Description：列举指定接收进程的SPV信息</p>
     * @param rcvProcessId 需要列举接收进程SPV信息的唯一标识符
     * @param tlqPage 接收进程SPV列表分页属性
     * @return Map 接收进程SPV信息列表 {@see TLQOptQCU} 顶部关于 DateSet Map 结构的描述部分
     * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public Map getRcvProcessSpvInfo(String rcvProcessId,TlqPage tlqPage)throws
                                                     TLQParameterException,
                                                     TLQRemoteException {
        if (rcvProcessId == null || "".equals(rcvProcessId))
            throw new TLQParameterException(" rcvProcessId :argument is empty! ");
        // The page is required because it is used twice: superTlqObjs uses it to choose the rows,
        // and getDateSetMap uses it to shape the result.
        if(tlqPage ==null)
            throw new TLQParameterException(" tlqPage :argument is empty! ");

        ArrayList retValue = null;
        Map mapReturn = null;
        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.setOperResMode('M');
        objDescIn.objName=rcvProcessId;
        try {
            // The paged superTlqObjs call returns the SPV rows. getDateSetMap gets null as its
            // second argument and the same page as its third.
            retValue = tlqDynamic.superTlqObjs(objDescIn, tlqPage);
            mapReturn = getDateSetMap(retValue,null,tlqPage);
        } catch (TlqConfException ex) {
            throw new TLQRemoteException(ex);
        }
        return mapReturn;
    }

    /**
     * <p>Description: 加载接收进程到运行时目录</p>
     * @param rcvProcessId 接收进程ID
     * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
     * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
     */
    public void loadRcvProcess(String rcvProcessId)throws
                                                  TLQParameterException,TLQRemoteException{
        // Only null is rejected, so an empty string is still sent to loadOrUnloadTlqObj.
        if (rcvProcessId == null)
            throw new TLQParameterException(" rcvProcessId :argument is empty! ");

        TlqObjDesc objDescIn = new TlqObjDesc();
        setTlqObjDesc(objDescIn);
        objDescIn.objName = rcvProcessId;
        objDescIn.objOpt = 'a'; //从配置目录加载到运行目录
        try {
            // Load and unload share one remote call. The lowercase 'a' or 'd' picks the direction,
            // which is a different code from the uppercase 'D' used for deletion.
            tlqDynamic.loadOrUnloadTlqObj(objDescIn);
         } catch (TlqConfException ex) {
           throw new TLQRemoteException(ex);
        }
     }

     /**
      * <p>Description: 卸载接收进程</p>
      * @param rcvProcessId 接收进程ID
      * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
      * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
      */
     public void unLoadRcvProcess(String rcvProcessId)throws
                                                  TLQParameterException,TLQRemoteException{
         // As in loadRcvProcess, only null is checked, and 'd' below selects the unload direction.
         if (rcvProcessId == null)
             throw new TLQParameterException(" rcvProcessId :argument is empty! ");

         TlqObjDesc objDescIn = new TlqObjDesc();
         setTlqObjDesc(objDescIn);
         objDescIn.objName = rcvProcessId;
         objDescIn.objOpt = 'd'; //从运行目录卸载
         try {
             tlqDynamic.loadOrUnloadTlqObj(objDescIn);
          } catch (TlqConfException ex) {
            throw new TLQRemoteException(ex);
         }
      }


/**
 * <p>Description: 根据接收进程名，判断接收进程是否存在</p>
 * @param rcvProcessId 接收进程名
 * @return 存在true 不存在 false
 * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
 * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
 */
public boolean isExistRcvProcess(String rcvProcessId)throws TLQParameterException,TLQRemoteException{
  if (rcvProcessId == null || "".equals(rcvProcessId))
      throw new TLQParameterException(" rcvProcessId :argument is empty! ");

  TlqObjDesc objDescIn = new TlqObjDesc();
  // The descriptor is filled by hand instead of through setTlqObjDesc. It sets the TRVP type at
  // level 2 and an empty name so that all processes are listed. The parent is the inherited
  // obj1Name with type "TQCU", and operResMode is 'C'.
  objDescIn.objLevel=2;
  objDescIn.objName="";
  objDescIn.objType="TRVP";
  objDescIn.obj1Name=this.obj1Name;
  objDescIn.obj1Type="TQCU";
  objDescIn.operResMode='C';
  int i;
  DataSet ds =null;
  try {
      // The list is scanned in order, and each element's DataSet value is compared with equals, so
      // the match is exact and case-sensitive. The first match returns true; an empty list returns
      // false.
      ArrayList rcvProcList = tlqDynamic.listTlqObj(objDescIn);
    for( i=0;i<rcvProcList.size();i++){
      ds =(DataSet)rcvProcList.get(i);
      if(ds.getValue().equals(rcvProcessId)) return true;
    }
    return false;
  } catch (TlqConfException ex) {
    throw new TLQRemoteException(ex);
  }
}


/**
 * <p>Description: 查询接收进程的状态,格式参看TLQOptLocalQue类说明部分（详细说明部分请查看TLQ的说明书）</p>
 * @param rcvProcessId 接收进程ID
 * @return 接收进程的状态，具体如下<br>
 * Running:接收进程已经启动<br>
 * Stopped:接收进程已经停止<br>
 * MinI.isRun:整个接收进程组尚未激活<br>
 * @throws TLQParameterException 远程调用的过程中，若抛出异常将由该异常类封装
 * @throws TLQRemoteException 远程调用的过程中，若抛出异常将由该异常类封装
 */
public String queryRcvProcessState(String rcvProcessId)throws TLQParameterException,TLQRemoteException{
 if (rcvProcessId == null || "".equals(rcvProcessId))
     throw new TLQParameterException(" rcvProcessId :argument is empty! ");

      TlqObjDesc objDescIn = new TlqObjDesc();
      setTlqObjDesc(objDescIn);

      // The objOpt code is combined with the ID below so that only this process's runtime state is
      // requested.
      objDescIn.objOpt = 'B'; //列出指定类型对象的运行状态
      objDescIn.objName = rcvProcessId;
      objDescIn.setOperResMode('M');

      // This default is replaced on every normal return by getProcessState's result, and a failure
      // throws instead, so "Stopped" is never returned from here as is.
      String rcvState = "Stopped";

      try {
          // This uses the single-result superTlqObj without a page, unlike the paged superTlqObjs
          // used for the SPV listing. getProcessState then turns the rows into one state string.
          ArrayList retValue = tlqDynamic.superTlqObj(objDescIn);
          rcvState = getProcessState(retValue);
       } catch (TlqConfException ex) {
           throw new TLQRemoteException(ex);
       }
       return rcvState;

  }

}
