/*
 * Configures a notification keyed DANGEROUS_APP_DETECTED that the user can close, that is
 * suppressed on click and that is not persisted.
 */
package unnamed;

import android.os.Bundle;

public class DangerousAppNotification extends NotificationBuilder{

    public DangerousAppNotification(){
        super("DANGEROUS_APP_DETECTED");
        setSuppressOnClick(true);
        setClosableByUser(true);
        setPersistable(false);
    }

    /**
     * Packs the entry, its display name and whether ThreatHelper counts it as a threat into one
     * Bundle, which is attached as extras.
     */
    public void showNotification(ListEntry entry){
        Bundle bundle=new Bundle();
        bundle.putBoolean("CONTAINS_DETECTIONS", ThreatHelper.isThreatItem(entry));
        BundleHelper.writeToBundle(bundle, "CURRENT_OBJECT", entry);
        bundle.putString("DISPLAY_NAME", entry.getDisplayName());
        addExtras(bundle);
    }
}
