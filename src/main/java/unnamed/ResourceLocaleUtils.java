/*
 * Helpers for raw resources, assets and locales. The resource readers log failures and turn them
 * into false, null or an empty array. The locale helpers derive a Locale from a name such as
 * pt_BR, falling back to the device language and the stored country code, and apply it to a
 * Context or Resources.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class ResourceLocaleUtils {
    public static boolean copyRawResourceToFile(String str, int i, boolean overwrite, @NonNull Resources resources) {
        // Without overwrite, an existing file counts as success and is left untouched.
        if (!overwrite && new File(str).exists()) {
            return true;
        }
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str));
            byte[] buffer = new byte[256];
            InputStream openRawResourceStream = openRawResourceStream(i, resources);
            while (true) {
                int read = openRawResourceStream.read(buffer);
                // A read of 0 also ends the copy, not only end of stream (-1).
                if (read <= 0) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        } catch (Throwable th) {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
        try {
            bufferedOutputStream.close();
        } catch (IOException ignored) {
        }
        return true;
    }

    public static boolean getBooleanResource(int i) {
        // Returns false when the resource lookup throws, so a missing id reads as false.
        boolean value = false;
        try {
            value = ServiceLocator.getAppContext().getResources().getBoolean(i);
            return value;
        } catch (Exception e) {
            Logger2.logDebug(ResourceLocaleUtils.class, "${1235}", e);
            return value;
        }
    }

    public static String getCurrentLanguage() {
        Locale currentLocale = getCurrentLocale();
        if (currentLocale != null) {
            String language = currentLocale.getLanguage();
            // Both language and country must be non-blank and the language must be supported. For
            // example, a device locale of just en with no country yields null.
            if (!StringUtils.isBlank(language) && !StringUtils.isBlank(currentLocale.getCountry())) {
                if (LanguageCatalog.isSupported(language)) {
                    return LanguageCatalog.getPlatformName(language);
                }
            }
        }
        return null;
    }

    @Deprecated
    public static Locale getCurrentLocale() {
        // Reads the system configuration, so this is the device locale and not an app override. On
        // API 24 and later it is the first entry of the locale list, or null if that list is
        // empty.
        if (Build.VERSION.SDK_INT >= 24) {
            return getCurrentLocaleApi24();
        }
        return Resources.getSystem().getConfiguration().locale;
    }

    @TargetApi(24)
    public static Locale getCurrentLocaleApi24() {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        if (locales.isEmpty()) {
            return null;
        }
        return locales.get(0);
    }

    public static int getFirstDayOfWeek2() {
        return Calendar.getInstance().getFirstDayOfWeek();
    }

    @Deprecated
    public static Locale parseLocale(String str) {
        if (StringUtils.isBlank(str)) {
            str = getDefaultLocaleName();
        }
        // Two parts give language and country, e.g. pt_BR, and three add a variant. Any other
        // count uses the whole string as the language with the stored country code, so de becomes
        // de plus that code.
        String[] split = str.split("_");
        int length = split.length;
        if (length == 2) {
            return new Locale(split[0], split[1]);
        }
        return length != 3 ? new Locale(str, ProviderHolder.getProvider().getProvidedViewModel(CountryCodeProvider.class).getCountryCode()) : new Locale(split[0], split[1], split[2]);
    }

    @Deprecated
    public static String getDefaultLocaleName() {
        String currentLanguage = getCurrentLanguage();
        // EN_US parses to language en and country US, since the Locale constructor normalises
        // case.
        return currentLanguage == null ? "EN_US" : currentLanguage;
    }

    @Deprecated
    public static byte[] readRawResourceBytes(int i) {
        return readRawResourceBytes(i, ServiceLocator.getAppContext().getResources());
    }

    /**
     * Reads the whole resource in 4096-byte chunks. Any exception yields an empty array, which
     * looks the same as an empty resource.
     */
    public static byte[] readRawResourceBytes(int i, @NonNull Resources resources) {
        try {
            InputStream openRawResource = resources.openRawResource(i);
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            for (int read = openRawResource.read(buffer); read != -1; read = openRawResource.read(buffer)) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.close();
            openRawResource.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Logger2.logDebug(ResourceLocaleUtils.class, "${1231}", e);
            return new byte[0];
        }
    }

    public static byte[] readRawResourceBytesByName(String str) {
        try {
            // Builds a package:raw/name identifier. An unknown name resolves to id 0, which the
            // reader then turns into an empty array.
            return readRawResourceBytes(ServiceLocator.getAppContext().getResources().getIdentifier(StringUtils.formatWithLocale(false, "%s:raw/%s", ServiceLocator.getComponent(DeviceInfo2.class).getPackageName(), str), null, null));
        } catch (Exception e) {
            Logger2.logDebug(ResourceLocaleUtils.class, "${1232}", e);
            return new byte[0];
        }
    }

    public static InputStream openAsset(@NonNull AssetManager assetManager, String str) {
        InputStream inputStream = null;
        try {
            // Returns null after logging when the asset cannot be opened; a returned stream is the
            // caller's to close.
            inputStream = assetManager.open(str);
            return inputStream;
        } catch (IOException e) {
            Logger2.logDebug(ResourceLocaleUtils.class, "${1238}", e);
            return inputStream;
        }
    }

    @Deprecated
    public static InputStream openRawResourceStream(int i) {
        return openRawResourceStream(i, ServiceLocator.getAppContext().getResources());
    }

    /**
     * Returns null after logging when the id is not found.
     */
    public static InputStream openRawResourceStream(int i, Resources resources) {
        try {
            return resources.openRawResource(i);
        } catch (Resources.NotFoundException e) {
            Logger2.logDebug(ResourceLocaleUtils.class, "${1234}", e);
            return null;
        }
    }

    @Deprecated
    public static Context createLocalizedContext(Context context, String str) {
        // A null context is returned unchanged.
        if (context != null) {
            Locale parseLocale = parseLocale(str);
            Configuration configuration = context.getResources().getConfiguration();
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(parseLocale);
                LocaleList localeList = new LocaleList(parseLocale);
                // On API 24 and later this also replaces the process-wide default locale list, not
                // just this context's.
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
                configuration.setLayoutDirection(parseLocale);
                // The locale takes effect only through the returned wrapper, so callers must use
                // it in place of the original context.
                context = new ContextWrapper(context.createConfigurationContext(configuration));
            } else {
                configuration.setLocale(parseLocale);
                configuration.setLayoutDirection(parseLocale);
                context = new ContextWrapper(context.createConfigurationContext(configuration));
            }
        }
        return context;
    }

    @Deprecated
    public static void applyLocaleToResources(@NonNull Resources resources, String str) {
        Locale parseLocale = parseLocale(str);
        Configuration configuration = resources.getConfiguration();
        configuration.setLayoutDirection(parseLocale);
        configuration.locale = parseLocale;
        // Updates the given Resources in place, so everything using this instance sees the new
        // locale and layout direction.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
