package com.syroto.app.module.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 表示通用用途的Qualifier
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface GeneralPurpose {
}
