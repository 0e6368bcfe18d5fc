/*
 * Adds getOnlineState beside the inherited isOnlineState; both return the same flag.
 */
package com.syroto.app.model.bean;

public class SmokeBean extends FlameGas {

    public boolean getOnlineState() {
        return isOnlineState();
    }
}
