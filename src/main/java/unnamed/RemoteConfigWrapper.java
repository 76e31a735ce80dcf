/*
 * Reads Firebase Remote Config values, adding a DEBUG_ prefix to every key in debug mode. It falls
 * back to false, 0 or null when no config instance is held.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Map;

public class RemoteConfigWrapper {

  public FirebaseRemoteConfig remoteConfig;
  public boolean debugMode;

  public RemoteConfigWrapper(FirebaseRemoteConfig remoteConfig, boolean debugMode) {
    this.remoteConfig = remoteConfig;
    this.debugMode = debugMode;
  }

  public boolean getBoolean(String key) {
    if(remoteConfig != null) {
      return remoteConfig.getBoolean(applyDebugPrefix(key));
    }
    return false;
  }

  /**
   * In debug mode the key ads_enabled becomes DEBUG_ads_enabled, so debug mode reads a separate
   * set of entries.
   */
  public final String applyDebugPrefix(String key) {
    if (debugMode) {
      key = "DEBUG_" + key;
    }
    return key;
  }

  public long getLong(String key) {
    if(remoteConfig != null) {
      return remoteConfig.getLong(applyDebugPrefix(key));
    }
    return 0;
  }

  @Nullable
  public String getString(String key) {
    if(remoteConfig != null) {
      return remoteConfig.getString(applyDebugPrefix(key));
    }
    return null;
  }

  @Override
  public String toString() {
    // Writes the entry count and then one key=value line per entry, or <null> when there is no
    // config.
    StringBuilder data = new StringBuilder();

    if(remoteConfig != null) {
      Map<String, FirebaseRemoteConfigValue> map = remoteConfig.getAll();
      data.append("data size=" + map.size() + "\n");
      for(Map.Entry<String, FirebaseRemoteConfigValue> entry : map.entrySet()) {
        data.append(entry.getKey() + "=" + entry.getValue().asString());
        data.append("\n");
      }
    } else {
      data.append("<null>");
    }

    return data.toString();
  }

}
