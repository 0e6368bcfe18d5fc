/*
 * Describes ApplicationModule to Dagger's runtime. It names AppContext as the one
 * members-injection entry point, lists no static injections and gives the four included modules.
 * It adds no bindings of its own, and newModule builds the module instance Dagger uses.
 */
package com.syroto.app.module;

import com.syroto.app.module.library.InjectorModule;
import com.syroto.app.module.library.NetworkProvider;
import com.syroto.app.module.library.PersistenceProvider;
import com.syroto.app.module.library.UtilProvider;

import dagger.internal.ModuleAdapter;

public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/com.syroto.app.context.AppContext" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { UtilProvider.class, NetworkProvider.class, PersistenceProvider.class, InjectorModule.class };

  public ApplicationModule$$ModuleAdapter() {
    // The flags, in order, say the module does not override, is complete, and is not a library.
    super(com.syroto.app.module.ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public com.syroto.app.module.ApplicationModule newModule() {
    return new com.syroto.app.module.ApplicationModule();
  }
}
