/*
 * Opens the app's encrypted database, choosing its passphrase from a stored flag and the key
 * aliases in the keystore. get() reads the IS_USING_CONTEXT_STRING flag, inspects the keystore,
 * records follow-up flags through putPreference, then passes context, passphrase and default
 * preferences to NorriRixDatabase.Companion.getInstance. Anything thrown is rethrown unchanged
 * through sneakyThrow.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.preference.PreferenceManager;

import app.cms.events.KeyStoreManager;

import com.dalvevan.mobile.norririx.data.NorriRixDatabase;

import java.security.KeyStore;
import java.security.PrivateKey;

public final class DatabaseProvider implements javax.inject.Provider {
  public final ViewModelDefaults module;

  public final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the keystore, the context for the flag preferences, and the key lookup, key creation
   * and string encryption used by get().
   */
  public final javax.inject.Provider<KeyStoreManager> encryptionUtilProvider;

  public DatabaseProvider(ViewModelDefaults module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<KeyStoreManager> encryptionUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptionUtilProvider = encryptionUtilProvider;
  }

  @Override
  public Object get() {
    try {
      Context context = contextProvider.get();
      KeyStoreManager encryptionUtil = encryptionUtilProvider.get();
      NorriRixDatabase.Companion companion = NorriRixDatabase.Companion;
      SharedPreferences localPreferences =
          PreferenceManager.getDefaultSharedPreferences(encryptionUtil.getAppContext());
      KeyStore keyStore = encryptionUtil.getKeyStore();
      // A missing flag reads as false, so a first run goes straight to the keystore alias checks.
      boolean usingContextString = localPreferences.getBoolean("IS_USING_CONTEXT_STRING", false);
      // This constant stays the passphrase when the flag branch runs or when the old key yields no
      // usable string.
      String passphrase = "DB_PASSPHRASE_PLACEHOLDER";
      if (usingContextString) {
        // The constant key is in use, so the password is marked for a reset
        putPreference(localPreferences, "isChangePasswordDone", Boolean.FALSE);
      } else if (keyStore.containsAlias("NorriRixKey") && !keyStore.containsAlias("MyBoostV2Key")) {
        // Database is still encrypted with the old key
        Object key = encryptionUtil.getKey();
        // A null key skips the early return and falls through to set the clean-up flag and open
        // with the constant passphrase.
        if (key != null) {
          putPreference(localPreferences, "SHOULD_CLEAN_UP_DB", Boolean.TRUE);
          String keyString;
          // From API 28 getKey() is treated as a PrivateKey, below it as a PrivateKeyEntry; a
          // result of the other type throws ClassCastException, which the catch rethrows.
          if (Build.VERSION.SDK_INT >= 28) {
            keyString = ((PrivateKey) key).toString();
          } else {
            keyString = ((KeyStore.PrivateKeyEntry) key).toString();
          }
          if (keyString != null) {
            passphrase = keyString;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Returns early with the passphrase taken from the old key, so the shared open call
            // below is skipped.
            return companion.getInstance(context, passphrase, preferences);
          }
        }
        // Reached only when the key or its string is null; the clean-up flag is set before the
        // constant passphrase is used.
        putPreference(localPreferences, "SHOULD_CLEAN_UP_DB", Boolean.TRUE);
      } else {
        // Fresh install, or already migrated to the new key
        passphrase = encryptionUtil.encryptString("DB_PASSPHRASE_PLACEHOLDER", "MyBoostV2Key",
            encryptionUtil.createKey("MyBoostV2Key"));
      }
      // Every path except the old-key early return ends here, with preferences from the injected
      // context rather than encryptionUtil's app context.
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      return companion.getInstance(context, passphrase, preferences);
    } catch (Throwable throwable) {
      // Catching Throwable lets checked keystore exceptions and errors leave get() with their
      // original type.
      throw sneakyThrow(throwable);
    }
  }

  // Stores the value with the editor method that matches its type
  private static void putPreference(SharedPreferences preferences, String key, Boolean value) {
    SharedPreferences.Editor editor = preferences.edit();
    // The value parameter is declared Boolean, so this is always Boolean's Kotlin class and the
    // branches below compare only that.
    kotlin.reflect.KClass<?> type = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Boolean.class);
    if (kotlin.jvm.internal.Intrinsics.areEqual(type, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(boolean.class))) {
      editor.putBoolean(key, value);
    } else if (kotlin.jvm.internal.Intrinsics.areEqual(type, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(float.class))) {
      editor.putFloat(key, (Float) (Object) value);
    } else if (kotlin.jvm.internal.Intrinsics.areEqual(type, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(int.class))) {
      editor.putInt(key, (Integer) (Object) value);
    } else if (kotlin.jvm.internal.Intrinsics.areEqual(type, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(long.class))) {
      editor.putLong(key, (Long) (Object) value);
    } else {
      if (!kotlin.jvm.internal.Intrinsics.areEqual(type, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class))) {
        // Types other than boolean, float, int, long and String are rejected before anything is
        // written.
        throw new IllegalArgumentException("This type can't be stored in shared preferences");
      }
      editor.putString(key, (String) (Object) value);
    }
    // apply() updates the in-memory values at once and writes to disk in the background, so a
    // later read already sees the new flag.
    editor.apply();
  }

  // Rethrows checked keystore exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
