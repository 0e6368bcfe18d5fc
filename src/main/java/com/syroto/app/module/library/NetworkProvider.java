package com.syroto.app.module.library;

import dagger.Module;

/**
 * 网络层：各Presenter自己创建RestApiClient，这里暂无绑定。
 */
@Module(library = true)
public class NetworkProvider {
}
