/*
 * Wraps one int errorCount, which reads 0 when never set.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class TempHumWarnCount implements Serializable {

    private int errorCount;

    public int getErrorCount() {
        return errorCount;
    }
}
