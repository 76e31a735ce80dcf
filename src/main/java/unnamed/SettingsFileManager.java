/*
 * Converts settings to JSON and back, and copies a user-chosen file into the app's cache folder.
 * buildSettingsJson writes a fixed configuration header followed by one object per category, and
 * mergeSettingsMap passes incoming JSON and the scanned settings to SettingsJsonParser.
 * copyToSettingsFile opens content or file URIs through openContentStream or openFileStream. It
 * takes the name from getDisplayName, the file path or defaultFileName, and returns the copied
 * path or null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.core.settings.SettingsCategories;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONStringer;

public class SettingsFileManager implements HiltScreenComponent {

    /**
     * Provides the cache folder that copies are written into.
     */
    @NonNull
    public final StoragePaths storage;
    /**
     * Source of the time used in default file names.
     */
    @NonNull
    public final TimeProvider clock;
    @NonNull
    public final Context context;

    @Inject
    public SettingsFileManager(@NonNull @ApplicationContext Context context, @NonNull StoragePaths storage,
                               @NonNull TimeProvider clock) {
        this.context = context;
        this.storage = storage;
        this.clock = clock;
    }

    /**
     * Returns the map that SettingsJsonParser.parsePolicy builds from json and the settings
     * scanned per category.
     */
    public static Map<ConfigSetting<?>, Object> mergeSettingsMap(Map<SettingsCategories, Map<String, ConfigSetting<?>>> scannedSettings, String json) {
        SettingsJsonParser parser = new SettingsJsonParser();
        return parser.parsePolicy(json, scannedSettings);
    }

    /**
     * Output shape is {"configuration":{fixed format, path and version fields,"data":{"<category
     * name>":{"settings":{"<key>":<value>}}}}}. Any exception while writing is caught, and the
     * method still returns js.toString().
     */
    public static String buildSettingsJson(List<CategoryGroup> settings) {
        JSONStringer js = new JSONStringer();
        try {
            js.object();
            js.key("configuration");
            js.object();
            js.key("format");
            js.value("1");
            js.key("path");
            js.value("eesa");
            js.key("version_major");
            js.value("1");
            js.key("version_minor");
            js.value("1");
            js.key("version_build");
            js.value("1");

            js.key("data");
            js.object();

            // Each category adds a key with its name and a nested "settings" object, and the two
            // endObject calls below close them in reverse order.
            for (CategoryGroup groupItem : settings) {
                js.key(groupItem.getCategories().getName());
                js.object();

                js.key("settings");
                js.object();

                for (SettingsCategoryItem setting : groupItem.getItems()) {
                    // Model lists are written as lists and CallbackRegistry2 values as nested
                    // models; a null CollectionSetting is omitted entirely.
                    if (ReadyState.class.isAssignableFrom(setting.getValueType())) {
                        List<ReadyState> valueList = (List<ReadyState>) setting.getValue();
                        JsonModelUtils.writeModelList(setting.getKey(), js, valueList);
                    } else if (CallbackRegistry2.class.isAssignableFrom(setting.getValueType())) {
                        js.key(setting.getKey());
                        JsonModelUtils.writeModel(js, (CallbackRegistry2) setting.getValue(), (Class<CallbackRegistry2>) setting.getValueType());
                    } else if (CollectionSetting.class.isAssignableFrom(setting.getValueType())) {
                        CollectionSetting value = (CollectionSetting) setting.getValue();
                        if (value != null) {
                            js.key(setting.getKey());
                            value.write(js);
                        }
                    } else {
                        if (ReadyState.class.isAssignableFrom(setting.getValueType()) || CallbackRegistry2.class.isAssignableFrom(setting.getValueType())) {
                            continue;
                        }
                        String stringValue;
                        // Booleans become "1" or "0", so true is written as "1". Every other plain
                        // value is written with toString, so all of them end up as JSON strings.
                        if (setting.getValue() instanceof Boolean) {
                            stringValue = ((Boolean) setting.getValue() ? "1" : "0");
                        } else {
                            stringValue = setting.getValue().toString();
                        }
                        js.key(setting.getKey()).value(stringValue);
                    }
                }


                js.endObject();
                js.endObject();
            }
            // Closes data, configuration and the root object, in that order.
            js.endObject();
            js.endObject();
            js.endObject();
        } catch (Exception e) {
        }
        return js.toString();
    }

    /**
     * Queries only the DISPLAY_NAME column. Returns an empty string when the cursor is null, the
     * column is missing or an exception is thrown.
     */
    public final String getDisplayName(Uri uri) {
        String fileName = "";

        try {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor returnCursor = contentResolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (returnCursor != null) {
                returnCursor.moveToFirst();
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                fileName = (nameIndex >= 0 ? returnCursor.getString(nameIndex) : "");
                returnCursor.close();
            }
        } catch (Exception e) {
        }

        return fileName;
    }

    public String copyToSettingsFile(Uri uri, PackageInfoHelper packageInfoHelper) {
        String file = null;

        InputStream inputStream = null;
        FileOutputStream fileOutput = null;

        String fileName = "";
        // A null URI, or a scheme other than content or file (including none), leaves inputStream
        // null, so nothing is copied and null is returned.
        if (uri != null) {
            String scheme = uri.getScheme();

            if (scheme == null)
                scheme = "";

            if (scheme.equals("content")) {
                inputStream = openContentStream(uri);
                fileName = getDisplayName(uri);
            } else if (scheme.equals("file")) {
                inputStream = openFileStream(uri);
                File myFile = new File(uri.getPath());
                fileName = myFile.getName();
            }
        }

        if (inputStream != null) {

            if (StringUtils.isBlank(fileName)) {
                fileName = defaultFileName();
            }
            // Keep only the last path segment so the copy stays in the cache folder
            fileName = new File(fileName).getName();

            try {
                // FileOutputStream creates or truncates the target, so an existing cached file
                // with the same name is replaced.
                String target = storage.getCachePath() + File.separator + fileName;
                fileOutput = new FileOutputStream(target);

                // The target path is returned only when copyStream reports success; otherwise the
                // result stays null.
                if (FileUtils2.copyStream(inputStream, fileOutput)) {
                    file = target;
                }

            } catch (FileNotFoundException e) {
            } finally {
                // Both streams are closed whatever happened, even when the output file could not
                // be created, and close errors are ignored.
                try {
                    inputStream.close();
                } catch (IOException e) {
                }

                if (fileOutput != null)
                    try {
                        fileOutput.close();
                    } catch (IOException e) {
                    }
            }
        }
        return file;
    }

    /**
     * The quotes make settings_ a literal. The time is formatted to the minute in the default time
     * zone, so two default-named copies made in the same minute share a name and the later one
     * replaces the earlier.
     */
    public String defaultFileName() {
        return new SimpleDateFormat("'settings_'yyyy-MM-dd-HH-mm").format(new Date(clock.getOffsetMillis()));
    }

    /**
     * Returns null if the content resolver cannot open the URI, and copyToSettingsFile then copies
     * nothing.
     */
    public final InputStream openContentStream(Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
        }
        return inputStream;
    }

    /**
     * Returns null when the path cannot be opened as a file.
     */
    public final InputStream openFileStream(Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(uri.getPath());
        } catch (FileNotFoundException e) {
        }
        return inputStream;
    }
}
