/*
 * Dagger library module supplying one UserManager per object graph, built with its no-argument
 * constructor; @Singleton makes later requests get that same instance.
 */
package com.syroto.app.module.library;

import com.syroto.app.repository.UserManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = {
                ContextProvider.class,
                UtilProvider.class
        },
        library = true
)
public class PersistenceProvider {

    @Provides
    @Singleton
    public UserManager provideUserManager() {
        UserManager manager = new UserManager();

        return manager;
    }
}
