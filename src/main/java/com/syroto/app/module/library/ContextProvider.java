package com.syroto.app.module.library;

import dagger.Module;

/**
 * Context：各处通过AppContext.getContext()取得，这里暂无绑定。
 */
@Module(library = true)
public class ContextProvider {
}
