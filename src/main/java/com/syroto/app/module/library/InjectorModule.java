package com.syroto.app.module.library;

import dagger.Module;

/**
 * 注入入口都登记在ApplicationModule的injects里，这里暂无绑定。
 */
@Module(library = true)
public class InjectorModule {
}
