/*
 * Wraps a byte array that is read from or written to an Intent extra.
 */
package unnamed;

import android.content.Intent;

public final class IntentBytes<T extends ResultListener6> {
    public final byte[] data;

    public IntentBytes(byte[] data) {
        this.data = data;
    }


    public static IntentBytes<?> fromIntent(Intent intent, String name) {
        // Returns null both for a null intent and when the extra is missing.
        if (intent == null) return null;

        byte[] data = intent.getByteArrayExtra(name);

        return data == null ? null : new IntentBytes<>(data);
    }

    public byte[] getData() {
        return data;
    }

    public Intent putInto(Intent intent, String name) {
        if (intent == null) {
            // A null intent is replaced by a new one, so the result is never null.
            intent = new Intent();
        }

        intent.putExtra(name, data);

        return intent;
    }
}
