/*
 * Gives Dagger the metadata for the ContextProvider module. newModule creates a new
 * ContextProvider on each call, so the adapter shares no instance.
 */
package com.syroto.app.module.library;

import dagger.internal.ModuleAdapter;

/**
 * Runtime mirror of ContextProvider (library = true, no includes, no bindings).
 */
public final class ContextProvider$$ModuleAdapter extends ModuleAdapter<ContextProvider> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { };

  public ContextProvider$$ModuleAdapter() {
    // The booleans follow ModuleAdapter's order: overrides false, complete true, library true.
    super(com.syroto.app.module.library.ContextProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public ContextProvider newModule() {
    return new ContextProvider();
  }
}
