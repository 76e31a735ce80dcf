/*
 * Extends InstalledApp with two permission-category bit masks and content fields (type, category,
 * rating, rank and an added flag), each readable both as a public field and through a getter and
 * setter. The unresolved mask only loses bits through resolvePermissionCategory and
 * setPermissionsResolved; only its setter can add them. The three nested enums each pair a
 * constant with an integer, and their fromValue methods turn a stored integer back into a
 * constant, falling back to UNKNOWN.
 */
package com.quanorix.commoncore.common.entities;

import unnamed.InstalledApp;

/**
 * An installed application with its permission categories and its content rating (type,
 * category, rating and rank), as kept in the installed_applications table.
 */
public class AppInfo extends InstalledApp {
    public int permissionCategory;
    /**
     * Bit mask; resolvePermissionCategory and setPermissionsResolved only clear bits here, so only
     * setUnresolvedPermissionCategory can add them.
     */
    public int unresolvedPermissionCategory;
    public Type type = Type.UNKNOWN;
    public Category2 category = Category2.UNKNOWN;
    public Rating rating = Rating.UNKNOWN;
    /**
     * Stays -1 until setRank is called, just as the three enum fields stay at their UNKNOWN
     * constants until set.
     */
    public int rank = -1;
    public boolean added;

    public AppInfo(String name, String fileName, String packageName, String versionName, int versionCode) {
        super(name, fileName, packageName, versionName, versionCode);
    }

    public AppInfo(String name, String fileName, String packageName, String versionName, int versionCode, int flags) {
        super(name, fileName, packageName, versionName, versionCode, flags);
    }

    public AppInfo(InstalledApp app) {
        super(app);
    }

    public String packageName() {
        return getPackageName();
    }

    public String label() {
        return getLabel();
    }

    public int getPermissionCategory() {
        return permissionCategory;
    }

    public void setPermissionCategory(int permissionCategory) {
        this.permissionCategory = permissionCategory;
    }

    public int getUnresolvedPermissionCategory() {
        return unresolvedPermissionCategory;
    }

    public void setUnresolvedPermissionCategory(int unresolvedPermissionCategory) {
        this.unresolvedPermissionCategory = unresolvedPermissionCategory;
    }

    /** The given permission category bits count as resolved from now on. */
    public void resolvePermissionCategory(int category) {
        // Clears just the given bits and keeps the rest: unresolved 0b0110 with category 0b0010
        // leaves 0b0100, and bits already clear stay clear.
        unresolvedPermissionCategory &= ~category;
    }

    public void setPermissionsResolved(boolean resolved) {
        // Passing false leaves the mask as it is; it does not bring back bits cleared earlier.
        if (resolved) {
            unresolvedPermissionCategory = 0;
        }
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Category2 getCategory() {
        return category;
    }

    public void setCategory(Category2 category) {
        this.category = category;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public enum Type {
        UNKNOWN(0), APPLICATION(1), GAME(2);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Searches the constants in order; a stored value that matches none, such as 5, gives
         * UNKNOWN rather than throwing.
         */
        public static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public enum Category2 {
        /**
         * Values 0 to 2 and their names are the same as in Type, so Type.GAME.value and
         * Category2.GAME.value are both 2; FINANCE(3) exists only here.
         */
        UNKNOWN(0), APPLICATION(1), GAME(2), FINANCE(3);

        public final int value;

        Category2(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Category2 fromValue(int value) {
            for (Category2 category : values()) {
                if (category.value == value) {
                    return category;
                }
            }
            return UNKNOWN;
        }
    }

    public enum Rating {
        UNKNOWN(0), EVERYONE(1), LOW(2), MEDIUM(3), HIGH(4);

        public final int value;

        Rating(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Works like Type.fromValue: both Rating.fromValue(9) and Rating.fromValue(0) give
         * UNKNOWN.
         */
        public static Rating fromValue(int value) {
            for (Rating rating : values()) {
                if (rating.value == value) {
                    return rating;
                }
            }
            return UNKNOWN;
        }
    }
}
