/*
 * Root Dagger module with no provider methods; it pulls in four library modules and names
 * AppContext as the class it injects.
 */
package com.syroto.app.module;

import com.syroto.app.context.AppContext;
import com.syroto.app.module.library.InjectorModule;
import com.syroto.app.module.library.NetworkProvider;
import com.syroto.app.module.library.PersistenceProvider;
import com.syroto.app.module.library.UtilProvider;

import dagger.Module;

@Module(
        includes = {
                UtilProvider.class,
                NetworkProvider.class,
                PersistenceProvider.class,
                InjectorModule.class
        },
        injects = { AppContext.class }
)
public class ApplicationModule {
}
