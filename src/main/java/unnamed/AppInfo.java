/*
 * Holds an app's package name, version name and code, minimum and target SDK, and permission set.
 * The constructor is private, so instances come only from the nested builder. Each builder setter
 * writes straight into the one instance the builder created, and build hands back that same
 * object. equals compares all six fields.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class AppInfo {
   @NonNull
   private String packageName = "";
   @NonNull
   private String versionName = "";
   private int versionCode;
   private int minSdk;
   private int targetSdk;
   @NonNull
   private Set<String> permissions = new HashSet();

   static {
      new AppInfo();
   }

   private AppInfo() {
   }

   @NonNull
   public String getPackageName() {
      return this.packageName;
   }

   @NonNull
   public String getVersionName() {
      return this.versionName;
   }

   public int getVersionCode() {
      return this.versionCode;
   }

   public int getTargetSdk() {
      return this.targetSdk;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (other != null && AppInfo.class == other.getClass()) {
         AppInfo that = (AppInfo)other;
         // Any one differing field makes the objects unequal; minSdk counts here even though no
         // getter exposes it.
         if (this.versionCode != that.versionCode || this.minSdk != that.minSdk || !this.packageName.equals(that.packageName) || !this.versionName.equals(that.versionName) || !this.permissions.equals(that.permissions) || this.targetSdk != that.targetSdk) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   public static class AppInfoBuilder {
      /**
       * Created with the builder. Repeated build calls return this same object, so setters called
       * after build still change it.
       */
      public AppInfo info = new AppInfo();

      public AppInfoBuilder addPermission(@NonNull String permission) {
         info.permissions.add(permission);
         return this;
      }

      public AppInfo build() {
         return info;
      }

      public AppInfoBuilder setPackageName(@NonNull String packageName) {
         info.packageName = packageName;
         return this;
      }

      public AppInfoBuilder setTargetSdk(int targetSdk) {
         info.targetSdk = targetSdk;
         return this;
      }

      public AppInfoBuilder setVersionName(@NonNull String versionName) {
         info.versionName = versionName;
         return this;
      }

      public AppInfoBuilder setVersionCode(int versionCode) {
         info.versionCode = versionCode;
         return this;
      }

      public AppInfoBuilder setMinSdk(int minSdk) {
         info.minSdk = minSdk;
         return this;
      }
   }
}
