package com.syroto.app.module.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 表示此Context为Application级别的Context对象
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ApplicationContext {
}
