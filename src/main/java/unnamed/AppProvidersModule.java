/*
 * Supplies app-wide Hilt bindings: a key string decrypted from an embedded blob and handed out as
 * bytes, a per-app reports directory, a SHA1 digest and an HTTP client. provideKeyBytes depends on
 * readEncryptionKey, which Base64-decodes the embedded text, decrypts it through a CryptoUtils
 * stream opened with a literal key and reads the whole stream into a String.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.quanorix.charon_v2.hilt.qualifier.CharonReportsDirectory;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import javax.inject.Singleton;

@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class AppProvidersModule {
    public static String readEncryptionKey() {
        return FileUtils3.readStream(CryptoUtils.createDecryptStream("ENCRYPTION_KEY_PLACEHOLDER", new ByteArrayInputStream(Base64.decode("Inzlm77oV00MuhJD4kaWf8q0C6zj8vZ7NErLWtlp8tF3FL+aLcLRXlgE2mUwBq64kxD/z94Rf4m017QC8D/v0XZVLkA6DwARWxT+XE6CKLQ6mMF5homsVPPcdjW1TcKxEhPuoMEXqydQmClqomf182RBYA4Z2VJnisho8JQmqeBiSb1B32YmnIDYdpZbu0oH4USmsuCc4BHOo6bCTD4vXaBaDQHD6/HSRvlZIbMb4izDwIlf0j/g7dkoyL2vhtmUNtp5/v7Hw5Zs7uiUdMy+VQ==", 0))));
    }

    @Provides
    @Singleton
    public static byte[] provideKeyBytes() {
        // getBytes() with no argument uses the platform default charset, so the returned bytes
        // follow that charset.
        return readEncryptionKey().getBytes();
    }

    @CharonReportsDirectory
    @Provides
    public static File provideReportsDirectory(@ApplicationContext Context context) {
        File appDir = context.getFilesDir();
        File charonDir = new File(appDir, "charon");
        // mkdir creates only this one level, and its parent from getFilesDir already exists. If
        // the directory can't be created, the files directory itself is returned instead.
        if (charonDir.exists() || charonDir.mkdir()) {
            return charonDir;
        }
        return appDir;
    }

    @Provides
    @Singleton
    public static MessageDigest provideMessageDigest() {
        try {
            return MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    @Provides
    @Singleton
    public static OkHttpClient provideRetryPolicy() {
        // Reads time out after one minute.
        return new OkHttpClient.Builder().readTimeout(1L, TimeUnit.MINUTES).build();
    }
}
