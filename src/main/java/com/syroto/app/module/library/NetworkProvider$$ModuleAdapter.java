/*
 * Gives Dagger the metadata for the NetworkProvider module. newModule creates a new
 * NetworkProvider on each call, so the adapter shares no instance.
 */
package com.syroto.app.module.library;

import dagger.internal.ModuleAdapter;

/**
 * Runtime mirror of NetworkProvider (library = true, no includes, no bindings).
 */
public final class NetworkProvider$$ModuleAdapter extends ModuleAdapter<NetworkProvider> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { };

  public NetworkProvider$$ModuleAdapter() {
    // The booleans follow ModuleAdapter's order: overrides false, complete true, library true.
    super(com.syroto.app.module.library.NetworkProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public NetworkProvider newModule() {
    return new NetworkProvider();
  }
}
