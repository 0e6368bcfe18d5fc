/*
 * Gives Dagger the metadata for the UtilProvider module. newModule creates a new UtilProvider on
 * each call, so the adapter shares no instance.
 */
package com.syroto.app.module.library;

import dagger.internal.ModuleAdapter;

/**
 * Runtime mirror of UtilProvider (library = true, no includes, no bindings).
 */
public final class UtilProvider$$ModuleAdapter extends ModuleAdapter<UtilProvider> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { };

  public UtilProvider$$ModuleAdapter() {
    // The booleans follow ModuleAdapter's order: overrides false, complete true, library true.
    super(com.syroto.app.module.library.UtilProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public UtilProvider newModule() {
    return new UtilProvider();
  }
}
