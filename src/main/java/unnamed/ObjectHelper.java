/*
 * Provides null-safe equality, varargs hashing, and a builder for strings of the form
 * Name{key=value, ...}, for use inside equals, hashCode and toString implementations.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@KeepForSdk
public final class ObjectHelper {
    @KeepForSdk
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        // True when both are the same reference, which covers both being null. A null a with a
        // non-null b is false without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    @KeepForSdk
    public static int hash(@RecentlyNonNull Object... objects) {
        // Delegates to Arrays.hashCode over the varargs array, so argument order matters. For
        // example, hash("a") is 31 * 1 + 97 = 128, and hash() with no arguments is 1.
        return Arrays.hashCode(objects);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static ToStringHelper toStringHelper(@RecentlyNonNull Object self) {
        return new ToStringHelper(self);
    }

    @KeepForSdk
    public static final class ToStringHelper {
        public final List<String> fields;
        public final Object instance;

        public ToStringHelper(Object obj) {
            this.instance = Preconditions.checkNotNull(obj);
            this.fields = new ArrayList<>();
        }

        @RecentlyNonNull
        @KeepForSdk
        public final ToStringHelper add(@RecentlyNonNull String name, @Nullable Object value) {
            List<String> list = this.fields;
            // A null name throws through checkNotNull, while a null value is written as the text
            // null.
            String valueOf = String.valueOf(Preconditions.checkNotNull(name));
            String valueOf2 = String.valueOf(value);
            // Presized to the exact length of the name, the equals sign and the value.
            StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
            sb.append(valueOf);
            sb.append("=");
            sb.append(valueOf2);
            list.add(sb.toString());
            return this;
        }

        @Override
        @RecentlyNonNull
        @KeepForSdk
        public final String toString() {
            // The output is the wrapped object's simple class name, then the fields in insertion
            // order separated by a comma and space, for example Point{x=1, y=2}; with no fields it
            // is Point{}.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            int size = this.fields.size();
            for (int i = 0; i < size; i++) {
                sb.append(this.fields.get(i));
                // Skips the separator after the last entry.
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
