/*
 * Registers a separately named FirebaseApp built from options decoded out of companion int arrays.
 * When the persisted emulator setting is on and the host passes its check, it points Firestore,
 * Functions, Storage and Auth of both the default and the named app at that host, then flags the
 * application as emulator-enabled. Any throw becomes a Left carrying an INITIALIZATION/STARTUP
 * error, which is handed with eventLogger to ErrorFactory.handle.
 */
package app.setup


import app.export2.EventListener
import android.content.Context
import app.di.AppContextHolder
import errors.ErrorFactory
import app.error.ErrorUtils
import errors.Result2
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import functional.Either
import functional.runCatching
import util.StringDecoder

/**
 * Initializer that points the Firebase services at emulators when enabled in the settings
 */
class FirebaseEmulatorInitializer(
    private val context: Context,
    private val eventLogger: EventListener
) : Initializer {
    
    /**
     * Built once per instance at construction; the arrays live in the companion object, which is
     * initialized when the class loads, so they are ready here.
     */
    private val options = FirebaseOptions.Builder()
        .setApiKey(decodeKey(apiKeyData))
        .setApplicationId(decodeKey(appIdData))
        .setGcmSenderId(decodeKey(senderIdData))
        .build()
    
    // Each char is XOR-ed with three times its index
    private fun decodeKey(data: IntArray): String {
        // Because infix xor binds looser than *, each element is XOR-ed with index*3; for example,
        // value 10 at index 2 gives 10 xor 6 = 12.
        return String(data.mapIndexed { index, value -> (index * 3 xor value).toChar() }.toCharArray())
    }
    
    override suspend fun syncPrices(): Either<Result2, Unit> {
        // FirebaseApp.initializeApp throws if an app with the same name already exists, so a
        // second call on this initializer ends up as a Left instead of propagating.
        return ErrorFactory.handle(
            when (val outcome = functional.runCatching {
                // Create a separately named Firebase app instance
                val firebaseApp = FirebaseApp.initializeApp(
                    context,
                    options,
                    StringDecoder.decode("", 6)
                )
                
                // With the setting off, only the named app is created and the result is
                // Right(Unit).
                if (PersistSettings.useFirebaseEmulator) {
                    val emulatorHost = PersistSettings.firebaseEmulatorAddress
                    if (emulatorHost.isNotBlank() && !emulatorHost.contains("")) {
                        // Configure default instances
                        val settings = FirebaseFirestoreSettings.Builder()
                            .setPersistenceEnabled(false)
                            .build()
                            
                        // Firestore's useEmulator must come before any other use of the instance,
                        // and with persistence off, documents are not cached on the device. The
                        // ports are the emulator suite defaults: 8080 Firestore, 5001 Functions,
                        // 9199 Storage and 9099 Auth.
                        FirebaseFirestore.getInstance().run {
                            useEmulator(emulatorHost, 8080)
                            setFirestoreSettings(settings)
                        }
                        
                        FirebaseFunctions.getInstance().apply {
                            useEmulator(emulatorHost, 5001)
                        }
                        
                        FirebaseStorage.getInstance().apply {
                            useEmulator(emulatorHost, 9199)
                        }
                        
                        FirebaseAuth.getInstance().run {
                            useEmulator(emulatorHost, 9099)
                        }
                        
                        // Configure the named app's instances
                        FirebaseFirestore.getInstance(firebaseApp).run {
                            // The named app has its own service instances, so each one needs the
                            // same redirect as its default counterpart.
                            useEmulator(emulatorHost, 8080)
                            setFirestoreSettings(settings)
                        }
                        
                        FirebaseFunctions.getInstance(firebaseApp).apply {
                            useEmulator(emulatorHost, 5001)
                        }
                        
                        FirebaseStorage.getInstance(firebaseApp).apply {
                            useEmulator(emulatorHost, 9199)
                        }
                        
                        FirebaseAuth.getInstance(firebaseApp).run {
                            useEmulator(emulatorHost, 9099)
                        }
                        
                        // Reached only after all eight redirects succeed; if any useEmulator call
                        // throws, the flag stays unset and the error becomes a Left.
                        AppContextHolder.getApplication().setEmulatorEnabled(true)
                    }
                }
            }) {
                is Either.Left -> Either.Left(
                    ErrorUtils.fromThrowable(
                        outcome.value,
                        Result2.Code.INITIALIZATION,
                        Result2.Category.STARTUP
                    )
                )
                is Either.Right -> outcome
            },
            eventLogger
        )
    }
    
    companion object {
        private val reservedData = intArrayOf()
        private val spareData = intArrayOf()
        private val extraData = intArrayOf()
        /**
         * Encoded values for the API key, application ID and GCM sender ID, turned into strings by
         * decodeKey when options is built.
         */
        private val apiKeyData = intArrayOf()
        private val appIdData = intArrayOf()
        private val senderIdData = intArrayOf()
    }
}
