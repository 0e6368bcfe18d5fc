/*
 * Generic subclass of PageBean that adds no fields or methods.
 */
package com.syroto.app.model.bean;

public class ListBean<T> extends PageBean<T> {
}
