/*
 * Registers PersistenceProvider's single UserManager binding with Dagger's runtime. getBindings
 * stores a ProvideUserManagerProvidesAdapter under the key com.syroto.app.repository.UserManager.
 * That adapter calls the module's provideUserManager when Dagger needs an instance.
 */
package com.syroto.app.module.library;

import com.syroto.app.repository.UserManager;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class PersistenceProvider$$ModuleAdapter extends ModuleAdapter<PersistenceProvider> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { ContextProvider.class, UtilProvider.class };

  public PersistenceProvider$$ModuleAdapter() {
    // The flags mark the module as not overriding, complete, and a library, matching library =
    // true on PersistenceProvider.
    super(com.syroto.app.module.library.PersistenceProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public PersistenceProvider newModule() {
    return new PersistenceProvider();
  }

  @Override
  public void getBindings(BindingsGroup map, PersistenceProvider module) {
    map.contributeProvidesBinding("com.syroto.app.repository.UserManager", new ProvideUserManagerProvidesAdapter(module));
  }

  public static final class ProvideUserManagerProvidesAdapter extends ProvidesBinding<com.syroto.app.repository.UserManager>
      implements Provider<com.syroto.app.repository.UserManager> {
    private final PersistenceProvider module;

    public ProvideUserManagerProvidesAdapter(PersistenceProvider module) {
      // The true flag marks the binding singleton, so Dagger keeps the first UserManager instead
      // of calling get() again; the last two strings name the module and method that supply it.
      super("com.syroto.app.repository.UserManager", true, "com.syroto.app.module.library.PersistenceProvider", "provideUserManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public com.syroto.app.repository.UserManager get() {
      return module.provideUserManager();
    }
  }
}
