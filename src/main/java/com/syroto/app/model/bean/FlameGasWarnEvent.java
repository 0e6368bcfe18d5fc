package com.syroto.app.model.bean;

import java.io.Serializable;

/**
 * Has no fields, so every instance carries no state and serializes empty.
 */
public class FlameGasWarnEvent implements Serializable {
}
