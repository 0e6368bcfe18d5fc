/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.syroto.app.model.bean;

import java.io.Serializable;

public class UploadPhoto implements Serializable {
}
