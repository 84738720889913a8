/*
 * Pairs made by the generator and pairs set through the store share one static map keyed by alias,
 * which every store instance reads; certificates are built from the stored public key on each
 * request rather than kept.
 */
package standin.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the device's "AndroidKeyStore" (Robolectric has none): a KeyStore kept in memory for the
 * process, and an RSA KeyPairGenerator that takes a KeyGenParameterSpec and keeps the pair under its alias,
 * as the device does. Keys are plain JDK RSA keys, so the default Cipher provider works with them.
 * Call {@link #install()} once before the app's first keystore use.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** alias -> key pair, shared by every KeyStore instance, as the device store is. */
    static final Map<String, KeyPair> ENTRIES = Collections.synchronizedMap(new LinkedHashMap<>());

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android keystore");
        put("KeyStore.AndroidKeyStore", StoreSpi.class.getName());
        put("KeyPairGenerator.RSA", RsaGeneratorSpi.class.getName());
    }

    /** Registers the provider once (later calls do nothing). */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    public static final class RsaGeneratorSpi extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize = 2048;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            this.keySize = keysize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            this.alias = spec.getKeystoreAlias();
            // Only the alias and key size are taken from the spec; its purposes, paddings and
            // digests are not enforced on later use of the keys, as a device keystore enforces
            // them.
            if (spec.getKeySize() > 0) this.keySize = spec.getKeySize();
        }

        @Override
        public KeyPair generateKeyPair() {
            if (alias == null) throw new IllegalStateException("Not initialized with a KeyGenParameterSpec");
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(keySize);
                // A plain JDK pair: the private key returns its encoding from getEncoded, where a
                // device keystore key returns null.
                KeyPair pair = generator.generateKeyPair();
                ENTRIES.put(alias, pair);
                return pair;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class StoreSpi extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = ENTRIES.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public java.security.KeyStore.Entry engineGetEntry(String alias, java.security.KeyStore.ProtectionParameter protParam) {
            KeyPair pair = ENTRIES.get(alias);
            return pair == null ? null
                    : new java.security.KeyStore.PrivateKeyEntry(pair.getPrivate(), engineGetCertificateChain(alias));
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = ENTRIES.get(alias);
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // A new date on each call, unlike the device, which gives the time the entry was
            // created.
            return ENTRIES.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            if (!(key instanceof PrivateKey) || chain == null || chain.length == 0) {
                throw new UnsupportedOperationException("Only private keys with a certificate are kept");
            }
            ENTRIES.put(alias, new KeyPair(chain[0].getPublicKey(), (PrivateKey) key));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (ENTRIES) {
                return Collections.enumeration(new java.util.ArrayList<>(ENTRIES.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            synchronized (ENTRIES) {
                for (Map.Entry<String, KeyPair> entry : ENTRIES.entrySet()) {
                    if (entry.getValue().getPublic().equals(cert.getPublicKey())) return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** The self-signed certificate the device keeps with a generated pair, reduced to its public key. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey publicKey;

        KeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            return publicKey.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "KeyCertificate[" + publicKey.getAlgorithm() + "]";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }
}
