/*
 * Holds one named row with two totals as text and an int state. It is built either empty and
 * filled by the setters, or all at once through the four-argument constructor.
 */
package com.syroto.app.model.bean;

public class ItemAnalyDetail {

    private String proName;
    /**
     * The totals are Strings, so no numeric format is enforced and callers must parse them before
     * computing with them.
     */
    private String powerTotal;
    private String reactivePowerTotal;
    private int state;

    /**
     * Leaves all three strings null and state at 0.
     */
    public ItemAnalyDetail() {
    }

    public ItemAnalyDetail(String proName, String powerTotal, String reactivePowerTotal, int state) {
        this.proName = proName;
        this.powerTotal = powerTotal;
        this.reactivePowerTotal = reactivePowerTotal;
        this.state = state;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getPowerTotal() {
        return powerTotal;
    }

    public void setPowerTotal(String powerTotal) {
        this.powerTotal = powerTotal;
    }

    public String getReactivePowerTotal() {
        return reactivePowerTotal;
    }

    public void setReactivePowerTotal(String reactivePowerTotal) {
        this.reactivePowerTotal = reactivePowerTotal;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
