/*
 * A Dagger module that binds SessionManagerImpl as the SessionManager handed to injection sites.
 */
package com.ralvivel.shared.session.impl.di

import com.ralvivel.shared.session.api.SessionManager
import com.ralvivel.shared.session.impl.SessionManagerImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class SessionModule {
    @Binds
    abstract fun bindSessionManager(impl: SessionManagerImpl): SessionManager
}
