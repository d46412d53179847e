/*
 * Describes a cluster queue by its name and a function flag, built from rows 0 and 1 of
 * Property.strClusterQueMsg, plus a public, initially empty TreeMap of destinations. Rows 2 to 5
 * of the same table belong to ClusterQueDestination, so both classes depend on that table's
 * layout. Setters validate before calling setValue and throw TlqConfException on rejection.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;
import java.util.TreeMap;


public class ClusterQue implements Serializable
{
    private Attribute clusterQueName;

    private Attribute functionFlag;

    /**
     * Raw map exposed directly; this class only creates it.
     */
    public TreeMap destinations;

    private CheckPublic checkPublic = new CheckPublic();

    public ClusterQue() {
	clusterQueName = new Attribute(Property.strClusterQueMsg[0][0],
			Property.strClusterQueMsg[0][1],
			Property.strClusterQueMsg[0][2],
			Property.strClusterQueMsg[0][3],
			Property.strClusterQueMsg[0][4]);

	functionFlag = new Attribute(Property.strClusterQueMsg[1][0],
			Property.strClusterQueMsg[1][1],
			Property.strClusterQueMsg[1][2],
			Property.strClusterQueMsg[1][3],
			Property.strClusterQueMsg[1][4]);
	destinations = new TreeMap();
    }

    /**
     * Sets the name without nameCheck, unlike setClusterQueName.
     */
    public ClusterQue(String clusterQueNameStr) {
	this();
	clusterQueName.setValue(clusterQueNameStr);
    }

    public void setClusterQueName(String clusterQueName) throws TlqConfException {
	if(!checkPublic.nameCheck(clusterQueName)){
    	throw new TlqConfException("clusterQueName: " + clusterQueName + " is not legal!");
	}
	    this.clusterQueName.setValue(clusterQueName);
    }

    /**
     * Accepts 0, 1, 2 or 3, storing e.g. 2 as "2"; 4 or -1 throw.
     */
    public void setFunctionFlag(int functionFlag) throws TlqConfException {
	if(functionFlag == 0) {
			this.functionFlag.setValue(String.valueOf(functionFlag));
	}
	else if(functionFlag == 1) {
			this.functionFlag.setValue(String.valueOf(functionFlag));
	}
	else if(functionFlag == 2) {
			this.functionFlag.setValue(String.valueOf(functionFlag));
	}
    else if(functionFlag == 3) {
        	this.functionFlag.setValue(String.valueOf(functionFlag));
    }
	else {
    	    throw new TlqConfException("functionFlag: " + functionFlag + " is not in(0/1)!");
	}
    }

    public Attribute getClusterQueName() {
	return clusterQueName;
    }

    public Attribute getFunctionFlag() {
	return functionFlag;
    }

}
