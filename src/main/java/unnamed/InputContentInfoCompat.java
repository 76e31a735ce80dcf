/*
 * Picks one implementation when constructed: from API 25 it builds a framework InputContentInfo,
 * and below that it stores the three values in BaseImpl. Every public getter forwards to mImpl.
 * wrap converts an existing framework object but returns null below API 25. getInfoObject returns
 * the framework object only from Api25Impl and returns null from BaseImpl, and BaseImpl's
 * requestPermission does nothing.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Wrapper around {@link android.view.inputmethod.InputContentInfo} that keeps plain fields
 * below API level 25.
 */
public final class InputContentInfoCompat {
    public final Impl mImpl;

    public InputContentInfoCompat(@NonNull Uri contentUri,
            @NonNull ClipDescription description, @Nullable Uri linkUri) {
        // From API 25 the values go into a framework object, which getInfoObject can then return.
        if (Build.VERSION.SDK_INT >= 25) {
            mImpl = new Api25Impl(contentUri, description, linkUri);
        } else {
            mImpl = new BaseImpl(contentUri, description, linkUri);
        }
    }

    /**
     * Lets callers supply any Impl; wrap uses it with an Api25Impl.
     */
    public InputContentInfoCompat(@NonNull Impl impl) {
        mImpl = impl;
    }

    /**
     * Wraps a framework {@link android.view.inputmethod.InputContentInfo}; returns null for null
     * input or below API level 25.
     */
    @Nullable
    public static InputContentInfoCompat wrap(@Nullable Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }
        // InputContentInfo exists in the framework only from API level 25, so nothing can be
        // wrapped earlier.
        if (Build.VERSION.SDK_INT < 25) {
            return null;
        }
        // The Api25Impl constructor casts its argument, so a non-InputContentInfo object throws
        // ClassCastException.
        return new InputContentInfoCompat(new Api25Impl(inputContentInfo));
    }

    @NonNull
    public Uri getContentUri() {
        return mImpl.getContentUri();
    }

    @NonNull
    public ClipDescription getDescription() {
        return mImpl.getDescription();
    }

    @Nullable
    public Uri getLinkUri() {
        return mImpl.getLinkUri();
    }

    public void requestPermission() {
        mImpl.requestPermission();
    }

    @Nullable
    public Object getInfoObject() {
        return mImpl.getInfoObject();
    }

    /**
     * The contract both variants meet; only the getters marked nullable may return null.
     */
    public interface Impl {
        @NonNull
        Uri getContentUri();

        @NonNull
        ClipDescription getDescription();

        void requestPermission();

        @Nullable
        Uri getLinkUri();

        @Nullable
        Object getInfoObject();
    }

    public static final class BaseImpl implements Impl {
        public final @NonNull Uri mContentUri;
        public final @NonNull ClipDescription mDescription;
        public final @Nullable Uri mLinkUri;

        public BaseImpl(@NonNull Uri contentUri, @NonNull ClipDescription description,
                @Nullable Uri linkUri) {
            mContentUri = contentUri;
            mDescription = description;
            mLinkUri = linkUri;
        }

        @NonNull
        @Override
        public Uri getContentUri() {
            return mContentUri;
        }

        @NonNull
        @Override
        public ClipDescription getDescription() {
            return mDescription;
        }

        /**
         * Does nothing; only Api25Impl forwards the request to the framework.
         */
        @Override
        public void requestPermission() {}

        @Nullable
        @Override
        public Uri getLinkUri() {
            return mLinkUri;
        }

        @Nullable
        @Override
        public Object getInfoObject() {
            // Always null, since BaseImpl holds no framework object.
            return null;
        }
    }

    @RequiresApi(25)
    public static final class Api25Impl implements Impl {
        public final @NonNull InputContentInfo mObject;

        public Api25Impl(@NonNull Uri contentUri, @NonNull ClipDescription description,
                @Nullable Uri linkUri) {
            // No separate copies are kept; every getter reads back from this framework object.
            mObject = new InputContentInfo(contentUri, description, linkUri);
        }

        public Api25Impl(@NonNull Object inputContentInfo) {
            // Unchecked cast that throws ClassCastException for any other type.
            mObject = (InputContentInfo) inputContentInfo;
        }

        @NonNull
        @Override
        public Uri getContentUri() {
            return mObject.getContentUri();
        }

        @NonNull
        @Override
        public ClipDescription getDescription() {
            return mObject.getDescription();
        }

        @Override
        public void requestPermission() {
            mObject.requestPermission();
        }

        @Nullable
        @Override
        public Uri getLinkUri() {
            return mObject.getLinkUri();
        }

        @Nullable
        @Override
        public Object getInfoObject() {
            return mObject;
        }
    }
}
