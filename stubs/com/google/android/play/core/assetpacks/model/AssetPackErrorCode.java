// Stand-in for Play Asset Delivery's AssetPackErrorCode annotation (asset-delivery is not served).
package com.google.android.play.core.assetpacks.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface AssetPackErrorCode {
}
