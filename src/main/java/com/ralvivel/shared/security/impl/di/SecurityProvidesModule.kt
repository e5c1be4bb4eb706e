/*
 * Provides three singleton EncryptionManager bindings, each a KeyStoreEncryptionManager: an
 * unqualified one from its default constructor, and two built on separate key aliases and picked
 * with @AuthEncryption or @RalvivelPlusEncryption.
 */
package com.ralvivel.shared.security.impl.di

import com.ralvivel.shared.security.EncryptionManager
import com.ralvivel.shared.security.impl.KeyStoreEncryptionManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SecurityProvidesModule {

    /**
     * Injection points without a qualifier receive this instance.
     */
    @Singleton
    @Provides
    fun provideEncryptionManager(): EncryptionManager = KeyStoreEncryptionManager()

    @AuthEncryption
    @Singleton
    @Provides
    fun provideAuthEncryptionManager(): EncryptionManager =
        KeyStoreEncryptionManager("com.ralvivel.security.auth.key")

    @RalvivelPlusEncryption
    @Singleton
    @Provides
    fun provideRalvivelPlusEncryptionManager(): EncryptionManager =
        KeyStoreEncryptionManager("com.ralvivel.satispayplus.key")
}
