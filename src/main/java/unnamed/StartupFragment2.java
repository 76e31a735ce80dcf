/*
 * Connects analytics, consent and reporting to the application lifecycle. onInitialize first
 * applies the stored reporting config and consent flags, then observes LicenseStateSource's
 * loading state and subscribes to remote config updates. onStart sends a statistics report when
 * one is due and stamps the time. It also closes, initializes or flushes whichever optional
 * components are found. The @Handler methods react to event keys declared in EventType,
 * BaseSettings and DeepLinkEventSource: they save flags in CacheStore and pass them to
 * ConsentTracker or AnalyticsManager when those exist. A remote config value is saved under
 * CHARON_REPORTING_CONFIG, so the next refreshReporting starts from it.
 */
package unnamed;

import android.os.Build;

import com.quanorix.framework.commands.Handler;

import java.io.File;

/**
 * Feature responsible for new installation or update actions
 */
public class StartupFragment2 extends BaseComponent2
{
    @Override
    public void onInitialize()
    {
        // The stored config is applied before the remote-config subscription below, which can
        // later replace it through applyReporting.
        refreshReporting();

        // observeForever has no lifecycle owner, so this observer stays registered until it is
        // removed explicitly; nothing here removes it.
        getCoreComponent(LicenseStateSource.class).getLoadingState().observeForever(this::onAdsToggled);

        getCoreComponent(EventSource.class).getRemoteConfigUpdates().subscribe(this::applyReporting);
    }

	@Override
	public void onStart()
	{
		if(isReportDue())
		{
			clearReporting();
			// The time is stamped right after the report, so isReportDue returns false until the
			// window measured from this timestamp has passed.
			getSettings().setItem(PreferenceKeys.LAST_REPORT_TIME,
					getClock().getTimestamp());
		}

        ComponentBase comp = findComponent(ComponentBase.class);
        if(comp != null)
        {
            comp.close();
        }

        CloudComponent cloudComp = findComponent(CloudComponent.class);
        // The cloud component is initialized only on API level 24 or higher; on older devices it
        // is left untouched.
        if(cloudComp != null && Build.VERSION.SDK_INT >= 24)
        {
            cloudComp.initialize();
        }

        AnalyticsManager tracker = findComponent(AnalyticsManager.class);
        if (tracker != null)
        {
            tracker.flushTrackers();
        }
    }

    @Handler(
            declaredIn = EventType.class,
            key = "APPLICATION_ALREADY_INSTALLED"
    )
    private void onAlreadyInstalled()
    {
        getSettings().setItem(PreferenceKeys.ALREADY_INSTALLED,
                true);
    }


    @Handler(
            declaredIn = EventType.class,
            key = "APPLICATION_ALREADY_UPDATED"
    )
    private void onAlreadyUpdated()
    {
        StoragePaths paths = findComponent(StoragePaths.class);
        String filesPath = paths.getFilesPath();
        NativeCrashLogs dumpLogs = new NativeCrashLogs(
                new File(filesPath, "nativecrash").getAbsolutePath() + "/");
        dumpLogs.sendPendingLogs();
    }

    private void onAdsToggled(Boolean loaded)
    {
        // Only true pauses the scan manager; false leaves the paused state as it is.
        if(loaded)
        {
            ScanTaskManager manager = findComponent(ScanTaskManager.class);
            manager.setPaused(true);
        }
    }

    @Handler(
            declaredIn = EventType.class,
            key = "${1462}"
    )
    public void onReset()
    {
        AnalyticsManager tracker = findComponent(AnalyticsManager.class);
        if (tracker != null)
        {
            tracker.resetTrackers();
        }
    }

    @Handler(
        declaredIn = EventType.class,
        key = "SET_ANALYTICS_REPORTING_ENABLED"
    )
    public void setAnalyticsEnabled(boolean enabled)
    {
        CacheStore settings = getSettings();
        // The flag is saved even when no ConsentTracker is found, so refreshReporting can apply it
        // on a later initialization.
        settings.setItem(ConsentKeys.ANALYTICS_REPORTING_ENABLED, enabled);

        ConsentTracker tracker = findComponent(ConsentTracker.class);
        if(tracker != null)
        {
            if(enabled)
            {
                tracker.enableAnalytics();
            }
            else
            {
                tracker.disableAnalytics();
            }
        }
    }

    @Handler(
            declaredIn = BaseSettings.class,
            key = "${814}"
    )
    public boolean isAnalyticsOn()
    {
        CacheStore settings = getSettings();

        boolean analyticsOn = settings.getItem(ConsentKeys.ANALYTICS_ALLOWED);

        boolean result = false;
        if(analyticsOn)
        {
            // A key that has never been set counts as enabled. So ALLOWED true with the key absent
            // gives true, ALLOWED true with the key false gives false, and ALLOWED false always
            // gives false.
            if(settings.getItem(ConsentKeys.ANALYTICS_REPORTING_ENABLED) || !settings.containsKey(ConsentKeys.ANALYTICS_REPORTING_ENABLED))
            {
                result = true;
            }
        }
        return result;
    }

    @Handler(
            declaredIn = BaseSettings.class,
            key = "${815}"
    )
    public void setMarketingEnabled(boolean enabled)
    {
        CacheStore settings = getSettings();
        settings.setItem(ConsentKeys.MARKETING_ENABLED, enabled);

        ConsentTracker tracker = findComponent(ConsentTracker.class);
        if(tracker != null)
        {
            if(enabled)
            {
                tracker.enableMarketing();
            }
            else
            {
                tracker.disableMarketing();
            }
        }
    }

    @Handler(
           declaredIn = BaseSettings.class,
            key = "${816}"
    )
    public boolean isMarketingOn()
    {
        return getSettings().getItem(ConsentKeys.MARKETING_ENABLED);
    }

    public final void refreshReporting()
    {
        AnalyticsManager tracker = findComponent(AnalyticsManager.class);
		if (tracker != null)
		{
            // This is the value applyReporting saved from the last remote config, which lets the
            // tracking mode be restored before any new remote update arrives.
            String analyticsReportingConfigV2 = getSettings().getItem(PreferenceKeys.CHARON_REPORTING_CONFIG);

            RemoteVersionConfig currentVersion = RemoteVersionConfig.parse3(analyticsReportingConfigV2);

			tracker.setTrackingMode(currentVersion);

			ConsentTracker metaTracker = findComponent(ConsentTracker.class);
            CacheStore settings = getSettings();
            boolean enteredApp = settings.getItem(ConsentKeys.MARKETING_ENABLED);
			if (enteredApp)
			{
				metaTracker.enableMarketing();
			}
			else
			{
				metaTracker.disableMarketing();
			}

            // Only the reporting flag is consulted here; ANALYTICS_ALLOWED, which isAnalyticsOn
            // also requires, plays no part.
            boolean analytics = settings.getItem(ConsentKeys.ANALYTICS_REPORTING_ENABLED);
			if (analytics)
			{
				metaTracker.enableAnalytics();
			}
			else
			{
				metaTracker.disableAnalytics();
			}

			String deeplink = settings.getItem(ConsentKeys.DEEP_LINK);
			tracker.trackDeepLink(deeplink);
		}
    }

    @Handler(
            declaredIn = DeepLinkEventSource.class,
            key = "${995}"
    )
	public void onCountryChanged(DeepLinkEvent deeplink)
    {
        String link = deeplink.getLink();

        AnalyticsManager tracker = findComponent(AnalyticsManager.class);
		if (tracker != null)
		{
			// The link from the event is passed straight to the tracker; unlike refreshReporting,
			// nothing is read from or written to settings.
			tracker.trackDeepLink(link);
		}
	}

	public final void applyReporting(final RemoteConfigWrapper wrapper)
	{
		AnalyticsManager tracker = findComponent(AnalyticsManager.class);
		if (tracker != null)
		{
			String analyticsReportingConfigV2 = wrapper.getString("Charon_reporting_configuration_v2");

			RemoteVersionConfig version = RemoteVersionConfig.parse3(analyticsReportingConfigV2);

			// Live updates go through updateTrackingMode, while startup uses setTrackingMode with
			// the stored copy.
			tracker.updateTrackingMode(version);

			// The raw string is saved, not the parsed object, and only when a tracker exists,
			// because this step sits inside the null check.
			getSettings().setItem(PreferenceKeys.CHARON_REPORTING_CONFIG, analyticsReportingConfigV2);
		}
	}

	public final void clearReporting()
	{
		AnalyticsManager tracker = findComponent(AnalyticsManager.class);
		if (tracker != null)
		{
			tracker.trackStatistics();
		}
	}

    public final LegacyTimestampProvider getClock()
    {
        return getComponent(LegacyTimestampProvider.class);
    }

	// Due when no report time is stored or the last one is more than 30 days old
	public final boolean isReportDue()
	{
        CacheStore settings = getSettings();
		// With a stored time T, a report is due only when T + 2592000000 is strictly less than
		// now, so exactly reaching that point is not yet due.
		return !settings.containsKey(PreferenceKeys.LAST_REPORT_TIME)
				|| getSettings().getItem(PreferenceKeys.LAST_REPORT_TIME)
				+ 2592000000L < getClock().getTimestamp();
	}

    public final CacheStore getSettings()
    {
        // The settings store is looked up again on every call rather than cached in a field.
        return getComponent(CacheStore.class);
    }
}
