/*
 * Represents an AssetPackStates value as a byte total plus a map of per-pack states, with equality
 * and hashing built from just those two values so that it agrees with other AssetPackStates
 * implementations.
 */
package unnamed;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;

import java.util.Map;

/**
 * Value holding total byte count and per-pack states, compared against any
 * AssetPackStates.
 */
public final class AssetPackStatesValue extends AssetPackStates {
    public final long totalBytes;
    public final Map<String, AssetPackState> packStates;

    public AssetPackStatesValue(long totalBytes, Map<String, AssetPackState> packStates) {
        this.totalBytes = totalBytes;
        // The map is stored by reference, so later changes to it show through packStates, equals
        // and hashCode.
        this.packStates = packStates;
    }

    @Override
    public final Map<String, AssetPackState> packStates() {
        return this.packStates;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof AssetPackStates) {
                AssetPackStates states = (AssetPackStates) other;
                // Reads the other side through its accessors, so any AssetPackStates with the same
                // total and an equal map counts as equal.
                if (this.totalBytes == states.totalBytes() && this.packStates.equals(states.packStates())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final long totalBytes() {
        return this.totalBytes;
    }

    @Override
    public final int hashCode() {
        long bytes = this.totalBytes;
        // XOR folds the long's high 32 bits into its low bits before mixing with the 1000003
        // multiplier; for totalBytes 1 the left part is 1000002 * 1000003.
        return ((int) (bytes ^ bytes >>> 32) ^ 1000003) * 1000003 ^ this.packStates.hashCode();
    }

    @Override
    public final String toString() {
        long bytes = this.totalBytes;
        String states = String.valueOf(this.packStates);
        // The capacity of 61 is the 41 fixed characters plus 20, the longest a long can print.
        StringBuilder builder = new StringBuilder(states.length() + 61);
        builder.append("AssetPackStates{totalBytes=").append(bytes);
        return builder.append(", packStates=").append(states).append("}").toString();
    }
}
