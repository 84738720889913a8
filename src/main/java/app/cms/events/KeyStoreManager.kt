/*
 * Creates an RSA key pair held in the Android KeyStore, encrypts strings with it, and records the
 * outcome of each attempt as flags and a counter in the default shared preferences. createKey
 * generates the pair under an alias if it is absent and notes whether the key was made just now.
 * encryptString gets a cipher through getCipher and the public key from the keystore, and returns
 * its input unchanged on any failure. onKeySuccess and onKeyFailure then adjust a failure counter
 * that can set SHOULD_CLEAN_UP_DB. createKey, encryptString and getKey lock on the instance, so
 * their calls on one manager do not interleave.
 */
package app.cms.events

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.preference.PreferenceManager
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.GetKeyFromKeyStoreException
import com.dalvevan.mobile.norririx.data.RecoveredKeyException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.UnrecoverableEntryException
import java.security.UnrecoverableKeyException
import java.security.interfaces.RSAPublicKey
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

/**
 * Holds only the application context; every call reopens the keystore through getKeyStore, so no
 * key or cipher is kept between calls.
 */
open class KeyStoreManager(val appContext: Context) {

    /**
     * Create a key in keystore
     *
     * @return boolean indicating if the key creation is success or not
     */
    fun createKey(alias: String?): Boolean {
        // The lock is shared with encryptString and getKey, so the check and the generation below
        // run as one step for this instance; separate instances do not share the lock.
        synchronized(this) {
            val sharedPreferences = appContext.getPrefsForAnalytics()
            if (getKeyStore().containsAlias(alias)) {
                // An existing alias counts as success, and the flag is cleared so onKeyFailure
                // later counts read failures instead of treating them as a freshly made key.
                sharedPreferences.edit().putBoolean("IS_KEY_CREATED_JUST_IN_TIME", false).apply()
                return true
            } else {
                // Create new key if needed
                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder
                val end = Calendar.getInstance()
                // The key stays valid for 25 years from the moment it is created.
                end.add(Calendar.YEAR, 25)

                try {
                    // Because the generator comes from the AndroidKeyStore provider, the pair is
                    // stored in the keystore under the alias rather than handed to the app.
                    val generator: KeyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")

                    // The certificate subject is the certificate string resource formatted with
                    // the alias, and the serial number is fixed at one.
                    val builder = KeyGenParameterSpec.Builder(
                        alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN
                    ).setCertificateSerialNumber(BigInteger.ONE)
                        .setKeyValidityEnd(end.time).setCertificateSubject(
                            X500Principal(String.format(appContext.getString(R.string.certificate), alias))
                        ).setUserAuthenticationRequired(false)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                        .apply {
                            // Only this alias gets PKCS1 signature and encryption paddings; the
                            // spec for any other alias sets no padding.
                            if (alias == "NorriRixKey")
                            {
                                setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            }
                        }
                    val spec: KeyGenParameterSpec = builder.build()
                    // initialize must come before generateKeyPair; the returned pair is not kept,
                    // since the provider stores it under the alias.
                    generator.initialize(spec)

                    // Generate KeyPair
                    generator.generateKeyPair()
                    // Marking the key as just created makes onKeyFailure fall back without
                    // counting if the next read fails.
                    sharedPreferences.edit().putBoolean("IS_KEY_CREATED_JUST_IN_TIME", true).apply()
                    return true
                } catch (e: Exception) {
                    // Exception while generating Key
                    FirebaseCrashlytics.getInstance()
                        .log("Exception in creating keystore entry")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    sharedPreferences.edit().putBoolean("IS_KEY_CREATED_JUST_IN_TIME", false).apply()
                    // Any failure is logged and returns false; passing that false to encryptString
                    // as isKeyCreated makes it return its input unchanged.
                    return false
                }
            }
        }
    }

    /**
     * Encrypt a string with the public key of the given alias
     *
     * @param contextString string to encrypt
     * @param isKeyCreated boolean to check if key is created
     * @return Base64 encoded encrypted string, or contextString itself if encryption is not possible
     */
    fun encryptString(contextString: String, alias: String, isKeyCreated: Boolean): String {
        synchronized(this) {
            val sharedPreferences = appContext.getPrefsForAnalytics()
            // When key creation failed, the input is returned as is, and IS_USING_CONTEXT_STRING
            // records that the plain input is in use.
            if (!isKeyCreated) {
                val exception =
                    GetKeyFromKeyStoreException("Failed to create Key, bailing out with default")
                FirebaseCrashlytics.getInstance()
                    .log("encryptV2, could not create key, bailing out with default")
                FirebaseCrashlytics.getInstance().recordException(exception)
                sharedPreferences.edit().putBoolean("IS_USING_CONTEXT_STRING", true).apply()
                return contextString
            }
            // Asks for a no-padding transformation in place of getCipher's default.
            val cipher: Cipher? = getCipher("RSA/ECB/NoPadding")

            // A missing cipher is treated as temporary: the plain input is returned and the
            // failure counter is left untouched.
            if (cipher == null) {
                val exception = GetKeyFromKeyStoreException("Failed to get Cipher, temporary, do nothing")
                FirebaseCrashlytics.getInstance()
                    .log("encryptV2, could not get cipher, do nothing, wait for recovery")
                FirebaseCrashlytics.getInstance().recordException(exception)
                sharedPreferences.edit().putBoolean("IS_USING_CONTEXT_STRING", true).apply()
                return contextString
            } else {
                return try {
                    // From Android P the public key comes from the alias's certificate. Below P it
                    // comes from the PrivateKeyEntry, because getKey returns whole entries there.
                    // A missing alias or an unreadable key makes the lookup or cast throw, and the
                    // catch below handles that.
                    val publicKey: RSAPublicKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val certificate = getKeyStore().getCertificate(alias)
                        certificate.publicKey as RSAPublicKey
                    } else {
                        val privateKeyEntry = getKey(alias) as KeyStore.PrivateKeyEntry
                        privateKeyEntry.certificate?.publicKey as RSAPublicKey
                    }

                    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                    // The string is encoded as UTF-8 bytes, and the ciphertext is Base64 encoded
                    // without line breaks, so the result is a single line.
                    val vals = cipher.doFinal(contextString.toByteArray())
                    val base64EncodedString = Base64.encodeToString(vals, Base64.NO_WRAP)
                    onKeySuccess(sharedPreferences, base64EncodedString)
                    base64EncodedString
                } catch (e: Exception) {
                    // Any key lookup, cast or cipher error goes to onKeyFailure, which decides
                    // whether to count it; the caller still receives the plain input.
                    onKeyFailure(sharedPreferences)
                    FirebaseCrashlytics.getInstance()
                        .log("getKey or encrypt failed")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    contextString
                }
            }
        }
    }

    /**
     * method to get cipher
     */
    fun getCipher(cipherType: String? = "RSA/ECB/PKCS1Padding"): Cipher? {
        // Tries the default providers first and, if none supplies the transformation, retries with
        // the AndroidKeyStoreBCWorkaround provider by name; only when both throw is null returned.
        return try {
            Cipher.getInstance(cipherType)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            try {
                Cipher.getInstance(cipherType, "AndroidKeyStoreBCWorkaround")
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance()
                    .log("Could not get Cipher, returning null")
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }
    }

    /**
     * Method to get key; returns Unit if the alias exists but the key could not be read
     */
    @JvmOverloads
    open fun getKey(alias: String = "NorriRixKey"): Any? {
        synchronized(this) {
            val sharedPreferences = appContext.getPrefsForAnalytics()
            val keyStore = getKeyStore()
            // The result is null when the alias is absent and Unit when reading it throws.
            // Otherwise it is the key from Android P on, or the whole entry below P, so callers
            // must cast according to the version, as encryptString does.
            val value = if (keyStore.containsAlias(alias)) try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) keyStore.getKey(
                    alias,
                    null
                ) else keyStore.getEntry(alias, null)
            } catch (e: Exception) {
                // Only unrecoverable key or entry errors raise IS_KEY_UNRECOVERABLE; other
                // exceptions are logged and leave the flag as it was.
                if (e is UnrecoverableKeyException || e is UnrecoverableEntryException) {
                    sharedPreferences.edit().putBoolean("IS_KEY_UNRECOVERABLE", true).apply()
                }
                FirebaseCrashlytics.getInstance()
                    .log("getKey failed even after alias present, returning null key")
                FirebaseCrashlytics.getInstance().recordException(e)
                Unit
            } else {
                null
            }

            if (value != null) {
                // A successful read after an earlier unrecoverable one clears the flag and reports
                // the recovery once.
                if (sharedPreferences.getBoolean("IS_KEY_UNRECOVERABLE", false)) {
                    sharedPreferences.edit().putBoolean("IS_KEY_UNRECOVERABLE", false).apply()
                    val exception = RecoveredKeyException()
                    FirebaseCrashlytics.getInstance()
                        .log("Managed to Recover key from keystore.")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }

            return value
        }
    }

    /**
     * Method to get KeyStore instance
     */
    fun getKeyStore(): KeyStore {
        // A fresh instance is loaded with a null parameter on each call; AndroidKeyStore needs no
        // stream or password for this.
        val instance: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        instance.load(null)
        return instance
    }

    /**
     * Updates the preference flags after a successful encryption
     */
    private fun onKeySuccess(sharedPreferences: SharedPreferences, base64EncodedString: String?) {
        // A blank result changes nothing. Success clears IS_USING_CONTEXT_STRING, sets
        // SHOULD_CLEAN_UP_DB and, only in the foreground, lowers the failure counter by one
        // without going below zero, so 3 becomes 2 and 0 stays 0.
        if (!base64EncodedString.isNullOrBlank()) {
            sharedPreferences.edit().putBoolean("IS_USING_CONTEXT_STRING", false).apply()
            sharedPreferences.edit().putBoolean("SHOULD_CLEAN_UP_DB", true).apply()
            if (isAppInForeground()) {
                var failureCount = sharedPreferences.getInt("KEY_RETRIEVAL_FAILURE_COUNT", 0)
                if (failureCount > 0) {
                    --failureCount
                    sharedPreferences.edit().putInt("KEY_RETRIEVAL_FAILURE_COUNT", failureCount)
                        .apply()
                }
            }
        }
    }

    /**
     * Updates the preference flags and failure counter after a failed key retrieval or encryption
     */
    private fun onKeyFailure(sharedPreferences: SharedPreferences) {
        // Right after the key was created, a failure only switches to the plain input and is not
        // counted.
        if (sharedPreferences.getBoolean("IS_KEY_CREATED_JUST_IN_TIME", false)) {
            sharedPreferences.edit().putBoolean("IS_USING_CONTEXT_STRING", true).apply()

            val exception =
                GetKeyFromKeyStoreException("Failed to get key from Keystore, after key creation, using default")
            FirebaseCrashlytics.getInstance()
                .log("encryptV2, could not get key from keystore, do nothing, wait for recovery")
            FirebaseCrashlytics.getInstance().recordException(exception)
        } else {
            // In every other case SHOULD_CLEAN_UP_DB is cleared first, and failures are counted
            // only while the app is in the foreground.
            sharedPreferences.edit().putBoolean("SHOULD_CLEAN_UP_DB", false).apply()
            if (isAppInForeground()) {
                var failureCount = sharedPreferences.getInt("KEY_RETRIEVAL_FAILURE_COUNT", 0)
                ++failureCount
                sharedPreferences.edit().putInt("KEY_RETRIEVAL_FAILURE_COUNT", failureCount).apply()
                // For example, failures one to four raise the count from 1 to 4. The fifth reaches
                // 5, sets SHOULD_CLEAN_UP_DB unless the plain input is already in use, and resets
                // the count to 0.
                if (failureCount >= 5) {
                    if (!sharedPreferences.getBoolean("IS_USING_CONTEXT_STRING", false)) {
                        sharedPreferences.edit().putBoolean("SHOULD_CLEAN_UP_DB", true).apply()
                        val exception =
                            GetKeyFromKeyStoreException("getKey failed, more than threshold failures, set clean up DB")
                        FirebaseCrashlytics.getInstance()
                            .log("Threshold breach, cleaning up the DB and aliases")
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                    sharedPreferences.edit().putInt("KEY_RETRIEVAL_FAILURE_COUNT", 0).apply()
                }
            }
        }
    }

    /**
     * method to check if application is in foreground
     */
    private fun isAppInForeground(): Boolean {
        // Looks for a running process that has this package's name and foreground importance; a
        // null process list counts as not in the foreground.
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.runningAppProcesses?.forEach {
            if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == appContext.packageName) {
                return true
            }
        }
        return false
    }
}

/**
 * The key flags (IS_USING_CONTEXT_STRING, SHOULD_CLEAN_UP_DB, ...) live in the default preferences, where
 * DatabaseProvider and EncryptedDatabaseHook read them.
 */
private fun Context.getPrefsForAnalytics(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
