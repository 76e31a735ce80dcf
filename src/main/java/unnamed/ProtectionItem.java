/*
 * Value object for an entry named within a package, with an optional display name and a changeable
 * protection level. The shorter constructors set the display name to null, and the two-argument
 * one also sets the level to NON_CATEGORIZED. getDisplayName falls back to the name when no
 * display name is set. Equality depends only on the name, compared without regard to case.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProtectionItem {
    @NonNull
    public final String name;
    @Nullable
    public final String displayName;
    @NonNull
    public final String packageName;
    /**
     * The only mutable field; setCategory changes it without touching equality or the hash code.
     */
    @NonNull
    public ProtectionLevel category;

    public enum ProtectionLevel {
        NON_CATEGORIZED,
        PROTECTED,
        SILENTLY_PROTECTED,
        UNPROTECTED
    }

    public ProtectionItem(@NonNull String name, @NonNull String packageName) {
        this(name, null, packageName, ProtectionLevel.NON_CATEGORIZED);
    }

    public ProtectionItem(@NonNull String name, @NonNull String packageName, @NonNull ProtectionLevel protectionLevel) {
        this(name, null, packageName, protectionLevel);
    }

    public ProtectionItem(@NonNull String name, @Nullable String displayName, @NonNull String packageName, @NonNull ProtectionLevel protectionLevel) {
        this.name = name;
        this.displayName = displayName;
        this.packageName = packageName;
        this.category = protectionLevel;
    }

    @NonNull
    public String getPackageName() {
        return this.packageName;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    @NonNull
    public String getDisplayName() {
        String str = this.displayName;
        return str != null ? str : this.name;
    }

    @NonNull
    public ProtectionLevel getCategory() {
        return this.category;
    }

    public boolean isNonCategorized() {
        return ProtectionLevel.NON_CATEGORIZED == this.category;
    }

    public boolean isProtected() {
        return ProtectionLevel.PROTECTED == this.category;
    }

    public boolean isSilentlyProtected() {
        return ProtectionLevel.SILENTLY_PROTECTED == this.category;
    }

    public void setCategory(@NonNull ProtectionLevel protectionLevel) {
        this.category = protectionLevel;
    }

    @Override
    public boolean equals(Object obj) {
        // Package, display name and category play no part; for example, items named "Mail" and
        // "mail" in different packages are equal.
        return this == obj || ((obj instanceof ProtectionItem) && StringUtils.equalsIgnoreCase(this.name, ((ProtectionItem) obj).name));
    }

    @Override
    public int hashCode() {
        // The hash is taken from the name alone, as given.
        return this.name.hashCode();
    }
}
