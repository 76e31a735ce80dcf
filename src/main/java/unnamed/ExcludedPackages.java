/*
 * Answers whether an Android package name belongs to a fixed set of excluded packages. The set is
 * built on the first getExcludedPackages call and cached in a static field. After that,
 * isExcludedPackage is a single hash lookup. Matching is exact and case-sensitive, with no prefix
 * or subpackage matching.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class ExcludedPackages {
    public static Set<String> excludedPackages;

    public static @NonNull
    Set<String> getExcludedPackages() {
        // The field is public, so setting it to null elsewhere makes the next call rebuild the
        // default set.
        if (excludedPackages == null) {
            excludedPackages = createExcludedPackages();
        }
        return excludedPackages;
    }

    public static @NonNull
    Set<String> createExcludedPackages() {
        // An anonymous HashSet subclass filled in its instance initializer. The returned set is
        // mutable, so a caller that adds or removes names changes what isExcludedPackage reports
        // once the set is cached.
        return new HashSet<String>() {
            {
                add("com.android.settings");
                add("com.android.mms");
                add("com.google.android.apps.plus");
                add("com.google.android.keep");
                add("com.google.android.apps.docs");
                add("com.google.android.apps.docs.editors.docs");
                add("com.google.android.documentsui");
                add("com.google.android.apps.nbu.files");
                add("com.google.android.gm");
                add("com.google.android.talk");
                add("com.google.android.apps.photos");
                add("com.google.android.apps.messaging");
                add("com.sec.android.gallery3d");
                add("com.samsung.android.email.provider");
                add("com.samsung.android.messaging");
                add("com.sec.android.app.myfiles");
                add("com.oneplus.mms");
                add("com.oneplus.filemanager");
                add("com.mi.android.globalFileexplorer");
                add("com.facebook.katana");
                add("com.facebook.orca");
                add("com.facebook.mlite");
                add("com.facebook.lite");
                add("com.instagram.android");
                add("com.whatsapp");
                add("com.viber.voip");
                add("com.skype.raider");
                add("com.microsoft.office.lync15");
                add("com.snapchat.android");
                add("com.tumblr");
                add("com.pinterest");
                add("com.twitter.android");
                add("com.microsoft.skydrive");
                add("com.dropbox.android");
                add("com.microsoft.office.outlook");
            }
        };
    }

    /**
     * A null name returns false, since HashSet accepts null lookups and null was never added.
     */
    public static boolean isExcludedPackage(String packageName) {
        return getExcludedPackages().contains(packageName);
    }
}
