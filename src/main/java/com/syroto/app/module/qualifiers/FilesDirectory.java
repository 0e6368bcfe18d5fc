package com.syroto.app.module.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 表示用于存储应用数据的目录
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FilesDirectory {
}
