/*
 * Carries three independent int counters, all 0 until set. Nothing here makes errorTotal equal
 * noDisposeCount plus disposeCount, so a caller storing 5 and 2 must set errorTotal to 7 itself.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class ThermalWarnCount implements Serializable{

    private int errorTotal;
    private int noDisposeCount;
    private int disposeCount;

    public int getErrorTotal() {
        return errorTotal;
    }

    public void setErrorTotal(int errorTotal) {
        this.errorTotal = errorTotal;
    }

    public int getNoDisposeCount() {
        return noDisposeCount;
    }

    public void setNoDisposeCount(int noDisposeCount) {
        this.noDisposeCount = noDisposeCount;
    }

    public int getDisposeCount() {
        return disposeCount;
    }

    public void setDisposeCount(int disposeCount) {
        this.disposeCount = disposeCount;
    }
}
