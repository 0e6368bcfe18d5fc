package com.syroto.app.module.library;

import dagger.Module;

/**
 * 工具类：都是静态方法，这里暂无绑定。
 */
@Module(library = true)
public class UtilProvider {
}
