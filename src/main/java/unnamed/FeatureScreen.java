/*
 * Builds a notification whose extras Bundle carries the given BackupRestorePermission under key
 * "FEATURE"; screen and id go to the superclass.
 */
package unnamed;

import android.os.Bundle;

public class FeatureScreen extends NotificationBuilder
{
	public FeatureScreen(String screen, BackupRestorePermission featureScreen, int notificationId)
	{
		super(screen, notificationId);
		Bundle screenNotificationData = new Bundle();
		BundleHelper.writeToBundle(screenNotificationData, "FEATURE", featureScreen);
		setExtras(screenNotificationData);
	}
}
