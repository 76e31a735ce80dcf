/*
 * After the superclass handles the received state bundles, collects pack names from them through
 * PackSyncer.collectPackNames and passes that list to a.e.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class PackSyncResultCallback extends com.google.android.play.core.assetpacks.a<List<String>>
{
	public final PackSyncer packSyncer;

	public PackSyncResultCallback(PackSyncer manager, ResultCallback13 callback)
	{
		super(manager, callback);
		packSyncer = manager;
	}

	@Override
	public final void c(List<Bundle> statesReceived)
	{
		super.c(statesReceived);

		List<String> installedPackIds = PackSyncer.collectPackNames(packSyncer, statesReceived);
		a.e(installedPackIds);
	}
}
