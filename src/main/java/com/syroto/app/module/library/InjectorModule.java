package com.syroto.app.module.library;

import dagger.Module;

/**
 * The injection entry points are all listed in ApplicationModule's injects; no bindings here yet.
 */
@Module(library = true)
public class InjectorModule {
}
