/*
 * Two fixed layout directions, vertical and horizontal.
 */
package com.syroto.app.model;

public enum Orientation {
    VERTICAL,HORIZONTAL
}
