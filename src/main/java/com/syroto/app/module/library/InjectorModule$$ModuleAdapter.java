/*
 * Gives Dagger the metadata for the InjectorModule module. newModule creates a new InjectorModule
 * on each call, so the adapter shares no instance.
 */
package com.syroto.app.module.library;

import dagger.internal.ModuleAdapter;

/**
 * Runtime mirror of InjectorModule (library = true, no includes, no bindings).
 */
public final class InjectorModule$$ModuleAdapter extends ModuleAdapter<InjectorModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { };

  public InjectorModule$$ModuleAdapter() {
    // The booleans follow ModuleAdapter's order: overrides false, complete true, library true.
    super(com.syroto.app.module.library.InjectorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public InjectorModule newModule() {
    return new InjectorModule();
  }
}
