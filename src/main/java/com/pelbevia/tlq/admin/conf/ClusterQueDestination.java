/*
 * Describes one destination of a cluster queue through four settings built from rows 2 to 5 of
 * Property.strClusterQueMsg, the rows after those ClusterQue uses. The name, weight and status
 * setters check their input and throw TlqConfException before storing, so a rejected value leaves
 * the old one and the modified flag unchanged. The route name is stored unchecked, and all values
 * end up as strings via Attribute.setValue.
 */
package com.pelbevia.tlq.admin.conf;

import java.io.Serializable;


public class ClusterQueDestination implements Serializable
{
    private Attribute clusterDestination;

    private Attribute status;

    private Attribute weight;

    private Attribute routeName;

    private CheckPublic checkPublic = new CheckPublic();

    public ClusterQueDestination() {
        clusterDestination = new Attribute(Property.strClusterQueMsg[2][0],
                Property.strClusterQueMsg[2][1],
                Property.strClusterQueMsg[2][2],
                Property.strClusterQueMsg[2][3],
                Property.strClusterQueMsg[2][4]);

        status = new Attribute(Property.strClusterQueMsg[3][0],
                Property.strClusterQueMsg[3][1],
                Property.strClusterQueMsg[3][2],
                Property.strClusterQueMsg[3][3],
                Property.strClusterQueMsg[3][4]);

        weight = new Attribute(Property.strClusterQueMsg[4][0],
                Property.strClusterQueMsg[4][1],
                Property.strClusterQueMsg[4][2],
                Property.strClusterQueMsg[4][3],
                Property.strClusterQueMsg[4][4]);

        routeName = new Attribute(Property.strClusterQueMsg[5][0],
                Property.strClusterQueMsg[5][1],
                Property.strClusterQueMsg[5][2],
                Property.strClusterQueMsg[5][3],
                Property.strClusterQueMsg[5][4]);
    }

    /**
     * Stores the given name without nameCheck, so any string, including null, goes in as is.
     */
    public ClusterQueDestination(String custerQueDestiantionStr) {
        this();
        clusterDestination.setValue(custerQueDestiantionStr);
    }

    public void setClusterDestination(String clusterDestination) throws TlqConfException {
        if(!checkPublic.nameCheck(clusterDestination)){
            throw new TlqConfException("ClusterDestination: " + clusterDestination + " is not legal!");
        }
        this.clusterDestination.setValue(clusterDestination);
    }

    /**
     * Weight must be at least 1: 1 is stored as "1", while 0 and negative values throw.
     */
    public void setWeight(int Weight) throws TlqConfException {
        if ( Weight < 1) {
            throw new TlqConfException("Weight: " + Weight + " can't be negative!");
        }
        this.weight.setValue(String.valueOf(Weight));
    }

    /**
     * Getters return the live Attribute objects, so edits through them bypass these checks.
     */
    public Attribute getClusterDestination() {
        return clusterDestination;
    }

    public Attribute getWeight() {
        return weight;
    }

    public Attribute getRouteName() {
        return routeName;
    }

    /**
     * No validation; null or an empty string is stored as given.
     */
    public void setRouteName(String routeName) {
        this.routeName.setValue(routeName);
    }

    public Attribute getStatus() {
        return status;
    }

    /**
     * Only 0 and 1 are accepted, stored as "0" or "1"; e.g. 3 throws.
     */
    public void setStatus(int status) throws TlqConfException{
        if(status == 0) {
            this.status.setValue(String.valueOf(status));
        }
        else if(status == 1) {
            this.status.setValue(String.valueOf(status));
        }
        else {
            throw new TlqConfException("status: "  + " is not in(0/1)!");
        }
    }
}
