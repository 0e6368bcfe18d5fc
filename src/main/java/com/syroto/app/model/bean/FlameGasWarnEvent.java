package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * A gas detector event; /gas/error sends the same fields as the smoke events.
 */
public class FlameGasWarnEvent extends SmokeWarnEvent implements Serializable {
}
