/*
 * Wraps an Android InputConfiguration behind an Api interface, so callers can handle it as a plain
 * Object. On API 23 and above, equality, hashing and text all delegate to the wrapped
 * configuration.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class InputConfigurationCompat {
    public final Api mApi;

    public InputConfigurationCompat(@NonNull Api api) {
        mApi = api;
    }

    @Nullable
    public static InputConfigurationCompat wrap(@Nullable Object inputConfiguration) {
        // A null input, or any device below API 23, gives null instead of a wrapper.
        if (inputConfiguration == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 23)
        {
            return null;
        }
        // The argument is cast inside Api23Impl, so an object that is not an InputConfiguration
        // throws ClassCastException here.
        return new InputConfigurationCompat(new Api23Impl(inputConfiguration));
    }

    @Nullable
    public Object getConfiguration() {
        return mApi.getConfiguration();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InputConfigurationCompat)) {
            return false;
        }
        InputConfigurationCompat other = (InputConfigurationCompat) o;
        // Two wrappers are equal when their Api implementations are equal, which in turn compares
        // the configurations.
        return mApi.equals(other.mApi);
    }

    @Override
    public int hashCode() {
        return mApi.hashCode();
    }

    @Override
    public String toString() {
        return mApi.toString();
    }

    public interface Api {
        @Nullable
        Object getConfiguration();
    }

    @RequiresApi(23)
    public static final class Api23Impl implements Api {
        public final InputConfiguration mInputConfiguration;

        public Api23Impl(@NonNull Object inputConfiguration) {
            mInputConfiguration = (InputConfiguration) inputConfiguration;
        }

        @Override
        @Nullable
        public Object getConfiguration() {
            return mInputConfiguration;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Api)) {
                return false;
            }
            Api other = (Api) o;
            // It compares against any Api through getConfiguration(), and Objects.equals handles a
            // null on the other side.
            return Objects.equals(mInputConfiguration, other.getConfiguration());
        }

        @Override
        public int hashCode() {
            // Hashes the wrapped configuration so the result matches equals.
            return mInputConfiguration.hashCode();
        }

        @Override
        public String toString() {
            return mInputConfiguration.toString();
        }
    }
}
