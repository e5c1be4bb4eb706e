/*
 * Holds in-memory auth session values and wipes local user state on logout. logout tears down the
 * DhFlow and ProfileFlow singletons and clears both app databases on a background thread. It
 * clears the contacts database in a coroutine, removes dynamic shortcuts, deletes the saved
 * profile photo and empties the cache directory.
 */
package com.ralvivel.customer.auth

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.profile.ProfileFlow
import java.io.File
import kotlinx.coroutines.launch
import com.ralvivel.database.RalvivelDatabase as ModularizedRalvivelDatabase

class OldAuthLocalDataSource(private val context: Context) {
    var kAuth: ByteArray? = null
    var kSess: ByteArray? = null
    var serverNonce: String? = null
    var unlockType: String = "PIN"

    /**
     * Lazy, so a database is opened only when logout first reaches it, and it is built from the
     * application context.
     */
    private val mainDatabase: RalvivelDatabase by lazy {
        RalvivelDatabase.getInstance(context.applicationContext)
    }

    private val modularizedDatabase: ModularizedRalvivelDatabase by lazy {
        ModularizedRalvivelDatabase.getInstance(context.applicationContext)
    }

    fun logout() {
        DhFlow.destroyInstance()
        ProfileFlow.destroyInstance()
        // Tables are cleared off the calling thread, so logout can return before they are empty.
        Thread {
            mainDatabase.clearAllTables()
            modularizedDatabase.clearAllTables()
        }.start()
        // ShortcutManager exists only from API 25 (N_MR1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ContextCompat.getSystemService(context, ShortcutManager::class.java)?.removeAllDynamicShortcuts()
        }
        File(context.filesDir, "profile_photo.jpg").delete()

        App().dbScope.launch {
            ContactsDatabase.getInstance(context).clearAllTables()
        }

        context.cacheDir.deleteRecursively()
    }
}
