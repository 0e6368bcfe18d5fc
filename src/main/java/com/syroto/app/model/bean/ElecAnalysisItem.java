/*
 * Pairs an int drawId with a description string. It has only constructors and accessors.
 */
package com.syroto.app.model.bean;

public class ElecAnalysisItem {

    /**
     * Defaults to 0 when the no-argument constructor is used. The two-argument constructor sets
     * both fields at once.
     */
    private int drawId;
    private String desp;

    public ElecAnalysisItem() {
    }

    public ElecAnalysisItem(int drawId, String desp) {
        this.drawId = drawId;
        this.desp = desp;
    }

    public int getDrawId() {
        return drawId;
    }

    public void setDrawId(int drawId) {
        this.drawId = drawId;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }
}
