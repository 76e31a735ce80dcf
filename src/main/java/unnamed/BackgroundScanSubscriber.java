/*
 * Scans every installed user app and system app in batches of 20, each batch through its own
 * ScanSession. accept links cancellationFlag to the task observer's isDisposed before scanning
 * starts. The flag is checked before each batch and each item, so disposal stops the work
 * part-way. A completed pass reports onComplete, and any throwable is passed to onError instead of
 * being thrown. The component getters all delegate to LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import com.quanorix.antiviruscore.scanner.impl.ScanSession;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.List;

public class BackgroundScanSubscriber implements ThrowingConsumer2, ComponentHolder2 {
	public final ScanTarget scanSettings;
	/**
	 * Null until accept assigns it, so scanInBatches and scanBatch must not run before accept.
	 */
	public ValueProvider<Boolean> cancellationFlag;

	public BackgroundScanSubscriber(ScanTarget scanSettings) {
		this.scanSettings = scanSettings;
	}

	@Override
	public void accept(@NonNull TaskObserver taskObserver) throws Throwable {
		cancellationFlag = taskObserver::isDisposed;

		try {
			// User apps come first, then system apps, in one combined list.
			List<InstalledApp> apps = Lists.concat(getModule(AppInventory.class).getUserApps(),
					getModule(AppInventory.class).getSystemApps());
			scanInBatches(apps);
			taskObserver.onComplete();
		}  catch (Throwable t) {
			taskObserver.onError(t);
		}
	}

	public final void scanInBatches(List<InstalledApp> apps) {
		// Fixed batch size of 20, so 45 apps give batches of 20, 20 and 5.
		List<List<InstalledApp>> batches = Lists.partition(apps, 20);

		for (List<InstalledApp> batch : batches) {
			if (cancellationFlag.get()) {
				break;
			}

			scanBatch(batch);
		}
	}

	public final void scanBatch(List<InstalledApp> appBatch) {
		ScanSession session = new ScanSession(ScanMode.ScanType.ON_DEMAND.getValue());
		// scanSettings is applied to the session before any item is added.
		session.isAllowed(scanSettings);

		for (InstalledApp app : appBatch) {
			// A disposal in mid-batch stops adding items, but start() below still runs for the
			// items already added.
			if (cancellationFlag.get()) {
				break;
			}

			session.addItem(app.getPackageName(), app.getPath(),
					app.getVersion(), app.getHash());
		}

		session.start();
	}

	public ComponentHolder getRegistry() {
	    return LegacyExtensionsKt.getEnvironment(this);
	}

	@Override
	public <T extends ObjectResolver> T getComponent(Class<T> c) {
	    return LegacyExtensionsKt.getComponent(this, c);
	}

	@Override
	public Context getApplicationContext() {
	    return LegacyExtensionsKt.getContext(this);
	}

	/**
	 * getFeature, getService and getModule all resolve through the same getComponent call.
	 */
	public <T extends ObjectResolver> T getFeature(Class<T> c) {
	    return LegacyExtensionsKt.getComponent(this, c);
	}

	public <T extends ObjectResolver> T getService(Class<T> c) {
	    return LegacyExtensionsKt.getComponent(this, c);
	}

	public <T extends ObjectResolver> T getModule(Class<T> c) {
	    return LegacyExtensionsKt.getComponent(this, c);
	}
}
