package com.syroto.app.module.library;

import dagger.Module;

/**
 * Network layer: each Presenter makes its own RestApiClient; no bindings here yet.
 */
@Module(library = true)
public class NetworkProvider {
}
