/*
 * Keeps the SDK's process-wide state in one ServerApiClient and takes a lock on that object for
 * each access to it. initialize parses the license bytes as JSON and has every configured verifier
 * check the signature. It then decodes a License and settles an activation state, which needs a
 * blocking network status check when the license's mobile feature is on. After that it initializes
 * each library with the licensed payload and records an SdkContext and the library list. A
 * non-null library list is what marks the SDK as initialized. deinitialize needs a prior
 * successful initialize: it shuts each library down, clears the list and cancels the session's
 * coroutine scope.
 */
package com.bribetra.dot.core

import android.content.Context
import com.bribetra.dot.core.license.License
import com.bribetra.dot.support.ActivationState
import com.bribetra.dot.support.CheckResult
import com.bribetra.dot.support.ComponentHolder
import com.bribetra.dot.support.CameraSessionConfig
import com.bribetra.dot.support.CoreConfig
import com.bribetra.dot.support.CoroutineConfig
import com.bribetra.dot.support.HasherList
import com.bribetra.dot.support.HttpClientHolder
import com.bribetra.dot.support.JsonSettings
import com.bribetra.dot.support.LicensedPayload
import com.bribetra.dot.support.SdkContext
import com.bribetra.dot.support.ServerApiClient
import com.bribetra.dot.support.ServiceFactory
import com.bribetra.dot.support.StatusCheckLambda
import com.bribetra.dot.support.isMobileFeatureEnabled
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient

/**
 * DotSdk is the entry point to the Digital Onboarding Toolkit (DOT).
 *
 * The DotSdk must be initialized with initialize function before other libraries can be used.
 */
object DotSdk {

    /**
     * Returns the version name of the DOT SDK.
     */
    @JvmStatic
    val versionName: String

    /**
     * The version is assigned once, when the object is first loaded, so it can be read before
     * initialize is called and needs no lock.
     */
    init {
        versionName = "8.17.0"
    }

    /**
     * Returns true if the [DotSdk] has already been initialized, false otherwise.
     */
    val isInitialized: Boolean
        get() = synchronized(instance) {
            // Initialization is judged only by the stored library list: it is set as the last step
            // of a successful initialize and cleared by deinitialize.
            instance.pendingRequests != null
        }

    // The same HTTP client is shared by the SDK context and the transaction counting service.
    private val instance: ServerApiClient = OkHttpClient.Builder().build().let { client ->
        ServerApiClient(
            json = Json(builderAction = JsonSettings),
            httpClient = client,
            requestFactory = HasherList(),
            settings = CoreConfig(),
            license = ComponentHolder(HttpClientHolder(client)),
        )
    }

    /**
     * Returns true only when the SDK is initialized and one of the libraries passed to initialize
     * has an id equal to libraryId; before initialization the null list gives false.
     */
    internal fun isLibraryActive(libraryId: CameraSessionConfig): Boolean = synchronized(instance) {
        instance.pendingRequests?.any {
            return@any it.id == libraryId
        } ?: false
    }

    /**
     * Initializes the [DotSdk] with the given configuration.
     *
     * @param configuration The configuration containing the necessary data for SDK initialization.
     *
     * @throws IllegalArgumentException If the provided verifier fails the verification.
     * @throws IllegalStateException If the [DotSdk] is already initialized, the application data directory check fails
     * or the transaction counting fails.
     */
    fun initialize(configuration: DotSdkConfiguration) {
        // The whole initialization, including the blocking network check below, runs under the
        // same lock that isInitialized, isLibraryActive and dotSdkContext take, so those callers
        // wait until it finishes or fails.
        synchronized(instance) {
            // A second initialize without a deinitialize in between throws IllegalStateException;
            // the message lambda runs only when the check fails.
            check(instance.pendingRequests == null) {
                val base = "2".toInt()
                byteArrayOf(
                    (base + 66).toByte(), (base + 77).toByte(), (base + 82).toByte(), (base + 30).toByte(),
                    (base + 81).toByte(), (base + 66).toByte(), (base + 73).toByte(), (base + 30).toByte(),
                    (base + 103).toByte(), (base + 113).toByte(), (base + 30).toByte(), (base + 95).toByte(),
                    (base + 106).toByte(), (base + 112).toByte(), (base + 99).toByte(), (base + 95).toByte(),
                    (base + 98).toByte(), (base + 119).toByte(), (base + 30).toByte(), (base + 103).toByte(),
                    (base + 108).toByte(), (base + 103).toByte(), (base + 114).toByte(), (base + 103).toByte(),
                    (base + 95).toByte(), (base + 106).toByte(), (base + 103).toByte(), (base + 120).toByte(),
                    (base + 99).toByte(), (base + 98).toByte(), (base + 44).toByte(),
                ).decodeToString()
            }

            // Verify the application data directory
            val preferences = instance.settings
            // The path is built from two levels above filesDir plus the package name and is passed
            // to the settings' directory validator; a false result throws IllegalStateException.
            // If either parent directory is null, the !! throws NullPointerException before
            // validation.
            check(
                preferences.directoryValidator.isValid(
                    File(
                        File(configuration.context.filesDir.parentFile!!.parentFile!!, configuration.context.packageName),
                        "",
                    ).absolutePath
                )
            ) {
                val base = "-30".toInt()
                byteArrayOf(
                    (base + 98).toByte(), (base + 109).toByte(), (base + 114).toByte(), (base + 62).toByte(),
                    (base + 113).toByte(), (base + 98).toByte(), (base + 105).toByte(), (base + 62).toByte(),
                    (base + 135).toByte(), (base + 145).toByte(), (base + 62).toByte(), (base + 140).toByte(),
                    (base + 141).toByte(), (base + 146).toByte(), (base + 62).toByte(), (base + 135).toByte(),
                    (base + 140).toByte(), (base + 135).toByte(), (base + 146).toByte(), (base + 135).toByte(),
                    (base + 127).toByte(), (base + 138).toByte(), (base + 135).toByte(), (base + 152).toByte(),
                    (base + 131).toByte(), (base + 130).toByte(), (base + 76).toByte(),
                ).decodeToString()
            }

            // The license bytes are decoded as UTF-8 text and parsed as JSON; malformed input
            // throws a serialization exception before any verifier runs.
            val sdkDataElement = instance.json.parseToJsonElement(configuration.licenseBytes.decodeToString())

            // jsonObject throws IllegalArgumentException when the license's top-level JSON value
            // is not an object.
            val licenseJson = sdkDataElement.jsonObject
            // Each verifier from the request factory must accept the license's signature. The
            // first one that fails throws IllegalArgumentException with that verifier's name as
            // its message, and the later ones are not run.
            instance.requestFactory.hashers.forEach { verifier ->
                require(verifier.verifySignature(configuration.context, licenseJson)) { verifier.name }
            }

            // The payload keeps the original bytes together with the decoded License, and this
            // same object is handed to every library.
            val licensed = LicensedPayload(
                configuration.licenseBytes,
                instance.json.decodeFromJsonElement<License>(sdkDataElement),
            )

            // The token is optional in the configuration and only matters when the license's
            // mobile feature is enabled.
            val newToken = configuration.transactionCountingToken

            // Three cases: feature on with no token gives TOKEN_MISSING; feature on with a token
            // gives VALID or TOKEN_REJECTED from the server check; feature off gives VALID
            // whatever the token is.
            val licenseStatus =
                if (licensed.licenseRef.isMobileFeatureEnabled && newToken == null) {
                    ActivationState.TOKEN_MISSING
                } else if (licensed.licenseRef.isMobileFeatureEnabled) {
                    // The counting service is created with the shared HTTP client from the license
                    // holder and the token. The !! cannot fail here, because the null-token case
                    // was taken by the branch above.
                    val counter = CoroutineConfig(
                        ServiceFactory.create(instance.license.component.httpClient, newToken!!),
                        Dispatchers.IO
                    )
                    // runBlocking holds the calling thread, and the lock, until the status check
                    // finishes on the IO dispatcher.
                    val isTokenNotNull = runBlocking(counter.dispatcher) {
                        StatusCheckLambda(counter).checkStatus()
                    } == CheckResult.SUCCESS

                    // Only CheckResult.SUCCESS counts as accepted; any other result is treated as
                    // a rejected token.
                    if (isTokenNotNull) ActivationState.VALID
                    else ActivationState.TOKEN_REJECTED
                } else {
                    ActivationState.VALID
                }

            // Both failure states throw IllegalStateException through error. No state is stored in
            // those cases, so the SDK stays uninitialized.
            when (licenseStatus) {
                ActivationState.TOKEN_REJECTED -> {
                    val base = "-74".toInt()
                    error(
                        byteArrayOf(
                            (base + 147).toByte(), (base + 184).toByte(), (base + 192).toByte(), (base + 171).toByte(),
                            (base + 182).toByte(), (base + 179).toByte(), (base + 174).toByte(), (base + 106).toByte(),
                            (base + 190).toByte(), (base + 188).toByte(), (base + 171).toByte(), (base + 184).toByte(),
                            (base + 189).toByte(), (base + 171).toByte(), (base + 173).toByte(), (base + 190).toByte(),
                            (base + 179).toByte(), (base + 185).toByte(), (base + 184).toByte(), (base + 106).toByte(),
                            (base + 173).toByte(), (base + 185).toByte(), (base + 191).toByte(), (base + 184).toByte(),
                            (base + 190).toByte(), (base + 179).toByte(), (base + 184).toByte(), (base + 177).toByte(),
                            (base + 106).toByte(), (base + 190).toByte(), (base + 185).toByte(), (base + 181).toByte(),
                            (base + 175).toByte(), (base + 184).toByte(), (base + 120).toByte(),
                        ).decodeToString()
                    )
                }

                ActivationState.TOKEN_MISSING -> {
                    val base = "83".toInt()
                    error(
                        byteArrayOf(
                            (base - 6).toByte(), (base + 22).toByte(), (base + 32).toByte(), (base + 32).toByte(),
                            (base + 22).toByte(), (base + 27).toByte(), (base + 20).toByte(), (base - 51).toByte(),
                            (base + 33).toByte(), (base + 31).toByte(), (base + 14).toByte(), (base + 27).toByte(),
                            (base + 32).toByte(), (base + 14).toByte(), (base + 16).toByte(), (base + 33).toByte(),
                            (base + 22).toByte(), (base + 28).toByte(), (base + 27).toByte(), (base - 51).toByte(),
                            (base + 16).toByte(), (base + 28).toByte(), (base + 34).toByte(), (base + 27).toByte(),
                            (base + 33).toByte(), (base + 22).toByte(), (base + 27).toByte(), (base + 20).toByte(),
                            (base - 51).toByte(), (base + 33).toByte(), (base + 28).toByte(), (base + 24).toByte(),
                            (base + 18).toByte(), (base + 27).toByte(), (base - 37).toByte(),
                        ).decodeToString()
                    )
                }

                else -> {
                    // Libraries are initialized in list order. If one throws, the session and the
                    // list are not stored, so isInitialized stays false.
                    configuration.libraries.forEach {
                        it.initialize(configuration.context, licensed)
                    }
                }
            }

            // This is the same value that getApplicationId returns for this context.
            val appId = configuration.context.packageName

            // The session is stored before the library list. Both are written under the lock, so a
            // reader never sees one set without the other.
            instance.session = SdkContext(newToken, instance.httpClient, licensed.licenseRef, appId)
            // Storing the list is what makes isInitialized true. deinitialize later uses this same
            // list.
            instance.pendingRequests = configuration.libraries
        }
    }

    /**
     * De-initializes the [DotSdk].
     *
     * This function should be called to release any resources held by the SDK when it is no longer needed.
     *
     * @throws IllegalStateException If the [DotSdk] is not initialized.
     */
    fun deinitialize() {
        synchronized(instance) {
            // Calling deinitialize when the SDK is not initialized throws IllegalStateException.
            val pending = checkNotNull(instance.pendingRequests) {
                val base = "-9".toInt()
                byteArrayOf(
                    (base + 77).toByte(), (base + 88).toByte(), (base + 93).toByte(), (base + 41).toByte(),
                    (base + 92).toByte(), (base + 77).toByte(), (base + 84).toByte(), (base + 41).toByte(),
                    (base + 114).toByte(), (base + 124).toByte(), (base + 41).toByte(), (base + 119).toByte(),
                    (base + 120).toByte(), (base + 125).toByte(), (base + 41).toByte(), (base + 114).toByte(),
                    (base + 119).toByte(), (base + 114).toByte(), (base + 125).toByte(), (base + 114).toByte(),
                    (base + 106).toByte(), (base + 117).toByte(), (base + 114).toByte(), (base + 131).toByte(),
                    (base + 110).toByte(), (base + 109).toByte(), (base + 55).toByte(),
                ).decodeToString()
            }

            // Libraries are shut down in the same order they were initialized.
            pending.forEach {
                it.deinitialize()
            }

            instance.pendingRequests = null

            // The !! relies on initialize always setting the session together with the library
            // list. Cancelling the scope stops coroutines launched in this session.
            instance.session!!.scope.cancel()
            instance.session = null
        }
    }

    /**
     * Retrieves the application ID from the given context.
     *
     * @param context The context used to access application information.
     * @return The application ID as a string.
     */
    fun getApplicationId(context: Context): String = context.packageName

    /**
     * Throws IllegalStateException when read before initialize or after deinitialize, because the
     * session is null then.
     */
    val dotSdkContext: SdkContext
        /**
         * Provides the session context for the SDK, ensuring it has been initialized and is ready for use.
         *
         * @throws IllegalStateException If the SDK has not been initialized.
         */
        get() = synchronized(instance) {
            checkNotNull(instance.session) {
                val base = "-96".toInt()
                byteArrayOf(
                    (base + 164).toByte(), (base + 175).toByte(), (base + 180).toByte(), (base + 128).toByte(),
                    (base + 179).toByte(), (base + 164).toByte(), (base + 171).toByte(), (base + 128).toByte(),
                    (base + 201).toByte(), (base + 211).toByte(), (base + 128).toByte(), (base + 206).toByte(),
                    (base + 207).toByte(), (base + 212).toByte(), (base + 128).toByte(), (base + 201).toByte(),
                    (base + 206).toByte(), (base + 201).toByte(), (base + 212).toByte(), (base + 201).toByte(),
                    (base + 193).toByte(), (base + 204).toByte(), (base + 201).toByte(), (base + 218).toByte(),
                    (base + 197).toByte(), (base + 196).toByte(), (base + 142).toByte(),
                ).decodeToString()
            }
        }
}
