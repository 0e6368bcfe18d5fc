package com.syroto.app.module.library;

import dagger.Module;

/**
 * Context: callers get it from AppContext.getContext(); no bindings here yet.
 */
@Module(library = true)
public class ContextProvider {
}
