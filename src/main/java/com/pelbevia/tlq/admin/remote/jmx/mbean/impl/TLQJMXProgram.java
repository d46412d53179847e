/*
 * Manages program definitions on a node through the MBean interface: adding, changing, deleting,
 * looking up, listing, checking existence, and loading into or unloading from the running system.
 * Each method first fetches a TLQOptProgram delegate from the inherited getTlqObj, using the
 * connector and a null argument array, then makes one call on it inside a try block. Every caught
 * remote API exception has its stack trace printed before it is rethrown as the matching jmx
 * package type, so each failure is both logged on this side and reported to the caller.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.Program;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptProgram;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXProgramMBean;

import java.util.Map;

public class TLQJMXProgram extends TLQJMXBaseObj implements TLQJMXProgramMBean
{


    @Override
    public void addProgram(TLQConnector conn, Program program) throws TLQParameterException, TLQRemoteException
    {
        // getTlqObj is called before the try block, so any exception it throws propagates directly
        // instead of passing through the printing and rewrapping below.
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try
        {
            optProgram.addProgram(program);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            // printStackTrace writes to standard error only; the rethrow on the next line is what
            // the caller actually sees.
            e.printStackTrace();
            throw new TLQParameterException(e);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }
    }

    @Override
    public void deleteProgram(TLQConnector conn, String programId) throws TLQParameterException, TLQRemoteException {
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try
        {
            // The program is deleted by its identifier, and whether an unknown id is rejected or
            // ignored depends on the delegate.
            optProgram.deleteProgram(programId);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            e.printStackTrace();
            throw new TLQParameterException(e);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }


    }

    @Override
    public Program getProgram(TLQConnector conn, String programId) throws TLQParameterException, TLQRemoteException {
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try
        {
            // The delegate's Program is returned through a local variable with no null check, so a
            // missing program reaches the caller in whatever form the delegate produces.
            Program p= optProgram.getProgram(programId);
            return p;
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            e.printStackTrace();
            throw new TLQParameterException(e);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }
    }

    @Override
    public Map getProgramList(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try
        {
            // Only the API remote exception is handled in this no-argument listing, while the
            // typed overload below also translates parameter failures.
            Map map=optProgram.getProgramList();
            return map;
        }

        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }
    }

    @Override
    public Map getProgramList(TLQConnector conn, String prgType) throws TLQParameterException, TLQRemoteException {
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try
        {
            // prgType is forwarded as given to filter the listing, and the raw Map comes straight
            // from the delegate.
            Map map=optProgram.getProgramList(prgType);
            return map;
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            e.printStackTrace();
            throw new TLQParameterException(e);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }
    }

    @Override
    public boolean isExistProgram(TLQConnector conn, String programId) throws TLQParameterException, TLQRemoteException {
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try
        {
            // The existence flag is returned unchanged.
            boolean f=optProgram.isExistProgram(programId);
            return f;
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            e.printStackTrace();
            throw new TLQParameterException(e);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }
    }

    @Override
    public void loadProgram(TLQConnector conn, String programId) throws TLQParameterException, TLQRemoteException {
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try
        {
            // Loading and unloading act on the program identified by programId, so it should
            // already be defined through addProgram.
            optProgram.loadProgram(programId);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            e.printStackTrace();
            throw new TLQParameterException(e);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }
    }

    @Override
    public void setProgram(TLQConnector conn, Program program) throws TLQParameterException, TLQRemoteException {
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try
        {
            // setProgram takes the whole Program object rather than an id, so the delegate
            // identifies the target entry from the object's contents.
            optProgram.setProgram(program);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            e.printStackTrace();
            throw new TLQParameterException(e);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }
    }

    @Override
    public void unLoadProgram(TLQConnector conn, String programId) throws TLQParameterException, TLQRemoteException {
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try
        {
            // Unloading by id is the counterpart of loadProgram and takes the same identifier.
            optProgram.unLoadProgram(programId);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e)
        {
            e.printStackTrace();
            throw new TLQParameterException(e);
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }
    }
    /**
     * 获得节点上的程序装载信息
     * @param conn
     * @return
     * @throws TLQParameterException
     * @throws TLQRemoteException
     */
    @Override
    public Map getProgramList2(TLQConnector conn) throws TLQParameterException, TLQRemoteException{
        TLQOptProgram optProgram = getTlqObj(conn,TLQOptProgram.class,null);
        try{
            // This is a separate delegate call from getProgramList, and per its description it
            // returns program loading information rather than the definitions; only remote
            // failures are translated.
            Map map=optProgram.getProgramList2();
            return map;
        }
        catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e)
        {
            e.printStackTrace();
            throw new TLQRemoteException(e);
        }

    }
}
