/*
 * Creates BooleanHolder instances through two factories: of passes the given flag and empty passes
 * false to the constructor, which keeps no field.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public final class BooleanHolder {
    public BooleanHolder(boolean b) {
    }

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static BooleanHolder of(boolean b) {
        return new BooleanHolder(b);
    }


    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static BooleanHolder empty() {
        return new BooleanHolder(false);
    }
}
