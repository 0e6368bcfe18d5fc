package com.syroto.app.model.bean;

/**
 * 由 int 值取得对应的枚举实例。
 */
public interface IEnum {
    /**
     * The interface sets no rule for an int with no matching instance.
     */
    IEnum valueToEnum(int value);
}
