package com.syroto.app.module.library;

import dagger.Module;

/**
 * Utilities: all static methods; no bindings here yet.
 */
@Module(library = true)
public class UtilProvider {
}
