// Stand-in for Play Asset Delivery's AssetPackExtractionService (asset-delivery is not served); binds to nothing.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AssetPackExtractionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // No Play Store extraction service here: nothing to bind to.
        return null;
    }
}
