/*
 * Reads the stored username and password back out of private SharedPreferences and decrypts each
 * one with AES/GCM. getData drives the work. loadSecretKey fetches the key's Base64 text, undoes a
 * character scramble with a Random seeded from a fixed constant, and builds an AES key. loadData
 * then fetches the encrypted value, and obtainIV reads its IV from a separate store under the
 * value's name plus IV_KEY. Each failure on this path is logged and turned into null rather than
 * thrown, and clearSSOAuthStorage wipes the preference file.
 */
package edu.welvedor.students.android.model.facade;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import edu.welvedor.students.android.application.WGUMobileApplication;
import edu.welvedor.students.android.utility.Globals;
import edu.welvedor.students.android.utility.SharedPreferenceUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

@Deprecated
public class SSOAuthManagerFacade {

    private static final String IV_KEY = "IV_KEY";
    private static final long SOME_RANDOM_SHUFFLE_KEY = 1365469425423L;
    private static final String CIPHER_MODE = "AES/GCM/NoPadding";
    private static final String KEY_PREFERENCE_NAME = "KEY_PREFERENCE_NAME";

    private static final String KEY_SECRET = "KEY_SECRET";

    public static final String KEY_USERNAME = "KEY_USERNAME";
    public static final String KEY_PASSWORD = "KEY_PASSWORD";

    private static final String TAG = "SSOAuthManagerFacade";

    private static SecretKey loadSecretKey() {
        try {
            final Context appContext = Globals.getContext();
            SharedPreferences preferences = appContext.getSharedPreferences(KEY_PREFERENCE_NAME, Context.MODE_PRIVATE);
            String secretValueEncoded = preferences.getString(KEY_SECRET, null);
            if (secretValueEncoded == null) {
                return null;
            }
            // The scramble is undone on the Base64 text before it is decoded. An empty string
            // makes getShuffleExchanges ask for an array of size -1, and that exception lands in
            // the catch below.
            char[] secretValueWithNoise = secretValueEncoded.toCharArray();
            deshuffle(secretValueWithNoise, SOME_RANDOM_SHUFFLE_KEY);
            return secretKeyFromString(new String(secretValueWithNoise));
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    private static SecretKey secretKeyFromString(String secretKey) {
        try {
            byte[] secretKeyEncoded = Base64.decode(secretKey, Base64.DEFAULT);
            return new SecretKeySpec(secretKeyEncoded, 0, secretKeyEncoded.length, "AES");
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Example: KEY_PASSWORD maps to the IV entry KEY_PASSWORDIV_KEY.
     */
    private static String getUniqueIV(String nameValueToEncrypt) {
        return nameValueToEncrypt + IV_KEY;
    }

    private static byte[] obtainIV(String nameValueToBeEncrypted) {
        final Context appContext = WGUMobileApplication.Companion.getAppContext();
        String encodedIV = SharedPreferenceUtils.Companion.getInstance(appContext).getString(getUniqueIV(nameValueToBeEncrypted));
        return Base64.decode(encodedIV, Base64.DEFAULT);
    }

    private static byte[] decrypt(SecretKey secretKey, byte[] dataToDecrypt, String valueToEncrypt) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_MODE);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(obtainIV(valueToEncrypt)));
        return cipher.doFinal(dataToDecrypt);
    }

    // Builds the seeded sequence of swap indices used to undo the shuffle
    private static int[] getShuffleExchanges(int size, long key) {
        // Builds size-1 indices, each drawn from nextInt with a shrinking bound. For size 3, entry
        // 0 is nextInt(3) and entry 1 is nextInt(2), and the same seed always yields the same
        // sequence.
        int[] exchanges = new int[size - 1];
        Random rand = new Random(key);
        for (int i = size; i > 1; i--)
            exchanges[size - i] = rand.nextInt(i);
        Log.d(TAG, "Shuffle Exchanges: " + Arrays.toString(exchanges));
        return exchanges;
    }

    // Reverses the seeded shuffle in place
    private static void deshuffle(char[] input, long key) {
        int size = input.length;
        int[] exchanges = getShuffleExchanges(size, key);

        // Walks the indices backwards, so position 1 uses the last draw (0 or 1) and position
        // size-1 uses the first. Each swap index is at most i, which keeps it in range. For size 3
        // it swaps [1] with [exchanges[1]], then [2] with [exchanges[0]].
        for (int i = 1; i < size; i++) {
            int exchangeIndex = exchanges[size - i - 1];
            char temp = input[i];
            input[i] = input[exchangeIndex];
            input[exchangeIndex] = temp;
        }
    }

    private static String getData(String name) {
        SecretKey secretKey = loadSecretKey();
        if (secretKey == null) {
            return null;
        }
        try {
            // Decrypts the stored bytes with the IV saved under the same name, then reads the
            // result as UTF-8 text.
            InputStream stream = new ByteArrayInputStream(decrypt(secretKey, loadData(name), name));
            return IOUtils.toString(stream, "UTF-8");
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * A missing entry reaches Base64.decode as null and throws, and getData catches that and
     * returns null.
     */
    private static byte[] loadData(String nameValueToEncrypt) {
        final Context appContext = Globals.getContext();
        return Base64.decode(appContext.getSharedPreferences(KEY_PREFERENCE_NAME, Context.MODE_PRIVATE).getString(nameValueToEncrypt, null), Base64.DEFAULT);
    }

    @Nullable
    public static String getUsername() {
        return getData(KEY_USERNAME);
    }

    @Nullable
    public static String getPassword() {
        return getData(KEY_PASSWORD);
    }

    /**
     * Clears every entry in the KEY_PREFERENCE_NAME file, including the key, so later getUsername
     * and getPassword calls return null.
     */
    public static void clearSSOAuthStorage() {
        Context applicationContext = Globals.getContext();
        applicationContext.getSharedPreferences(KEY_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
