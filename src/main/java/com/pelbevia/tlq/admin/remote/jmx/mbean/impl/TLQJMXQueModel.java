/*
 * Exposes queue model operations behind TLQJMXQueModelMBean by forwarding each call to the
 * TLQOptQueModel that the inherited getTlqObj returns for the connector, passing null as the third
 * argument. The lookup happens outside each try, so anything it throws reaches the caller without
 * conversion. Each caught api-package exception has its stack trace printed and is then wrapped in
 * the jmx-package type of the same kind. No state is kept between calls.
 */
package com.pelbevia.tlq.admin.remote.jmx.mbean.impl;

import com.pelbevia.tlq.admin.conf.QueModel;
import com.pelbevia.tlq.admin.remote.api.node.TLQOptQueModel;
import com.pelbevia.tlq.admin.remote.jmx.TLQConnector;
import com.pelbevia.tlq.admin.remote.jmx.TLQParameterException;
import com.pelbevia.tlq.admin.remote.jmx.TLQRemoteException;
import com.pelbevia.tlq.admin.remote.jmx.mbean.TLQJMXQueModelMBean;

import java.util.Map;

public class TLQJMXQueModel extends TLQJMXBaseObj implements TLQJMXQueModelMBean {
	@Override
	public void addQueModel(TLQConnector conn, QueModel queModel) throws TLQParameterException, TLQRemoteException {
		// Lookup outside the try means a failure to get the operator is not printed or wrapped
		// here, unlike the operation's own failures.
		TLQOptQueModel modelOpt = getTlqObj(conn, TLQOptQueModel.class, null);
		try {
			modelOpt.addQueModel(queModel);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			// The trace is printed before wrapping, so each failure appears both in the output
			// stream and in the exception the caller receives.
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}

	}

	@Override
	public void deleteQueModel(TLQConnector conn, String queModelName) throws TLQParameterException, TLQRemoteException {
		TLQOptQueModel modelOpt = getTlqObj(conn, TLQOptQueModel.class, null);

		try {
			modelOpt.deleteQueModel(queModelName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}

	}

	@Override
	public QueModel getQueModel(TLQConnector conn, String queModelName) throws TLQParameterException, TLQRemoteException {
		// As in every method of this class, parameter errors map to TLQParameterException and
		// remote errors to TLQRemoteException, keeping the same kind.
		TLQOptQueModel modelOpt = getTlqObj(conn, TLQOptQueModel.class, null);
		try {
			QueModel model = modelOpt.getQueModel(queModelName);

			return model;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}

	}

	@Override
	public Map getQueModelList(TLQConnector conn) throws TLQRemoteException, TLQParameterException {
		// This method still declares TLQParameterException, but the try catches only the api
		// remote exception; a parameter error can reach the caller only from code outside the try.
		TLQOptQueModel modelOpt = getTlqObj(conn, TLQOptQueModel.class, null);
		try {
			Map modelList = modelOpt.getQueModelList();

			return modelList;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}

	}

	@Override
	public boolean isExistQueModel(TLQConnector conn, String queModelName) throws TLQParameterException, TLQRemoteException {
		TLQOptQueModel modelOpt = getTlqObj(conn, TLQOptQueModel.class, null);
		try {
			// The existence result is returned straight from the operator; any error is thrown
			// rather than turned into false.
			boolean exists = modelOpt.isExistQueModel(queModelName);

			return exists;
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}

	}

	@Override
	public void loadQueModel(TLQConnector conn, String queModelName) throws TLQParameterException, TLQRemoteException {
		TLQOptQueModel modelOpt = getTlqObj(conn, TLQOptQueModel.class, null);

		try {
			modelOpt.loadQueModel(queModelName);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}

	}

	@Override
	public void setQueModel(TLQConnector conn, QueModel queModel) throws TLQParameterException, TLQRemoteException {
		// The model to change is identified by the data inside the QueModel object, as no separate
		// name is passed.
		TLQOptQueModel modelOpt = getTlqObj(conn, TLQOptQueModel.class, null);

		try {
			modelOpt.setQueModel(queModel);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}

	}

	@Override
	public void unLoadQueModel(TLQConnector conn, String queModelName) throws TLQParameterException, TLQRemoteException {
		// Unloading mirrors loadQueModel: a void forward of the name, with success shown only by
		// returning normally.
		TLQOptQueModel modelOpt = getTlqObj(conn, TLQOptQueModel.class, null);
		try {
			modelOpt.unLoadQueModel(queModelName);

		} catch (com.pelbevia.tlq.admin.remote.api.TLQParameterException e) {
			e.printStackTrace();
			throw new TLQParameterException(e);
		} catch (com.pelbevia.tlq.admin.remote.api.TLQRemoteException e) {
			e.printStackTrace();
			throw new TLQRemoteException(e);
		}
	}

}
