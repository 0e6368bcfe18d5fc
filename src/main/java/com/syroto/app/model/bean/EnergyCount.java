/*
 * Declares no fields or methods; it only implements Serializable.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class EnergyCount implements Serializable {
}
