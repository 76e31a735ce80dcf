// Stand-in for CameraX's Config (camera-core is not served): the option key and the one lookup callers use.
package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Config {

    /** Returns the value stored for the option, or valueIfMissing when the option is not set. */
    @Nullable
    <ValueT> ValueT retrieveOption(@NonNull Option<ValueT> id, @Nullable ValueT valueIfMissing);

    /** How strongly an option's value holds when configurations are merged. */
    enum OptionPriority {
        ALWAYS_OVERRIDE,
        REQUIRED
    }

    /** Key of one option: its id and the class of its value. Keys with the same id and class are equal. */
    final class Option<T> {
        private final String mId;
        private final Class<T> mValueClass;

        private Option(String id, Class<T> valueClass) {
            mId = id;
            mValueClass = valueClass;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public static <T> Option<T> create(@NonNull String id, @NonNull Class<?> valueClass) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            if (valueClass == null) {
                throw new NullPointerException("Null valueClass");
            }
            return new Option<>(id, (Class<T>) valueClass);
        }

        @NonNull
        public String getId() {
            return mId;
        }

        @NonNull
        public Class<T> getValueClass() {
            return mValueClass;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Option)) {
                return false;
            }
            Option<?> other = (Option<?>) o;
            return mId.equals(other.mId) && mValueClass.equals(other.mValueClass);
        }

        @Override
        public int hashCode() {
            return mId.hashCode() * 1000003 ^ mValueClass.hashCode();
        }

        @Override
        public String toString() {
            return "Option{id=" + mId + ", valueClass=" + mValueClass + "}";
        }
    }
}
