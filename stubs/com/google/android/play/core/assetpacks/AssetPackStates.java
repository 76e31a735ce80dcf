// Stand-in for Play Asset Delivery's AssetPackStates (asset-delivery is not served); the accessors only.
package com.google.android.play.core.assetpacks;

import java.util.Map;

public abstract class AssetPackStates {
    public abstract long totalBytes();

    public abstract Map<String, AssetPackState> packStates();
}
