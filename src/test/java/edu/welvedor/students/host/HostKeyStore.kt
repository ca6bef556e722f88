/*
 * Lets lookups of the KeyStore and AES KeyGenerator under the AndroidKeyStore name succeed on a
 * plain JVM. install registers KeyStoreProvider once. The provider maps both services to Store and
 * AesKeyGenerator by class name, and both read and write one shared keys map. A key that
 * AesKeyGenerator makes under an alias is therefore found by Store under that alias, and the map
 * outlives each test.
 */
package edu.welvedor.students.host

import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Host stand-in for the device's key store: a JCA provider named "AndroidKeyStore" whose AES keys
 * live in memory for the life of the JVM. EncryptedSharedPreferences (the sign-in's stored
 * credentials) asks for it through MasterKeys and Tink, and Robolectric has none.
 */
object HostKeyStore {
    /**
     * Shared by every Store and AesKeyGenerator instance the provider creates.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // Checks by name first, so repeated calls (one per test) add the provider only once.
        if (Security.getProvider(NAME) == null) Security.addProvider(KeyStoreProvider())
    }

    private const val NAME = "AndroidKeyStore"

    /**
     * The JCA instantiates Store and AesKeyGenerator from these class names, so both stay public
     * classes with no-argument constructors.
     */
    class KeyStoreProvider : Provider(NAME, "1.0", "host AndroidKeyStore") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * For a known alias, the date is the time of the call, not when the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only Key objects can be stored; raw-byte and certificate entries throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Copies the alias set first, so the enumeration is a snapshot.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written or read: keys exist only in the map.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    /** Takes the alias and size from the KeyGenParameterSpec it is given, and keeps the key under that alias. */
    class AesKeyGenerator : KeyGeneratorSpi() {
        /**
         * Set only by a parameter spec; a key generated without one is returned but not stored.
         */
        private var alias: String? = null
        /**
         * Stays 256 unless an explicit keysize or a spec's positive size replaces it.
         */
        private var size = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            random?.let { this.random = it }
        }

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The spec is read by reflection, so any spec with getKeystoreAlias and getKeySize
            // works and one without them throws.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val requested = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            if (requested > 0) size = requested
            random?.let { this.random = it }
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
            random?.let { this.random = it }
        }

        override fun engineGenerateKey(): SecretKey {
            // size / 8 bytes: 256 gives a 32-byte key, while 132 truncates to 16 bytes.
            val bytes = ByteArray(size / 8).also { random.nextBytes(it) }
            val key = SecretKeySpec(bytes, "AES")
            // A later key under the same alias replaces the earlier one.
            alias?.let { keys[it] = key }
            return key
        }
    }
}
