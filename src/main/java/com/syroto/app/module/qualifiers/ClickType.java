package com.syroto.app.module.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 点击类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ClickType {
}
