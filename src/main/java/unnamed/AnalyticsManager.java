/*
 * Single shared front for two trackers, a crash reporter as the primary and an analytics tracker
 * as the secondary. Most tracking calls first run ensureInitialized, which creates and starts
 * whichever tracker is still null and gives it the current tracking mode. They then write a debug
 * log entry and forward the call to one tracker. Two preference values, a session count and the
 * time it was saved, let getSessionCounter report the count only within the same day bucket in
 * which it was stored.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsManager implements HiltScreenComponent
{
  /**
   * Both trackers stay null until ensureInitialized runs. Methods that skip that call, such as
   * resetTrackers, flushTrackers, setUserIdentifier, setUserProperty and trackApplicationDump,
   * need it to have run already.
   */
  public CrashReporter2 primaryTracker = null;

  public AnalyticsTracker secondaryTracker = null;

  /**
   * Kept so that a tracker created later by ensureInitialized starts with the mode that was last
   * set.
   */
  public RemoteVersionConfig trackingMode = RemoteVersionConfig.DEFAULT;

  @NonNull
  public final SettingsRepository settingsStore;

  @NonNull
  public final TimeProvider timeProvider;

  @Inject
  public AnalyticsManager(@NonNull SettingsRepository settings, @NonNull TimeProvider timeProvider)
  {
    this.settingsStore = settings;
    this.timeProvider = timeProvider;
}

  @NonNull
  public final SettingsRepository getSettings()
  {
    return this.settingsStore;
  }
  
  /**
   * Spracuje parametre referral kampane a odovzda utm parametre sekundarnemu trackeru.
   *
   * @param deepLinkParams
   *     URL-kodovana cast za otaznikom, napr. utm_campaign=abc&utm_medium=m&utm_source=s
   */
  public void trackDeepLink(String deepLinkParams)
  {
    // Blank input is ignored entirely, so no tracker is created and nothing is forwarded.
    if(!StringUtils.isBlank(deepLinkParams))
    {
      Uri uri = null;
      try
      {
        // parametre prichadzaju url-kodovane, dekodujeme ich a pripojime k pomocnej adrese, aby sa dali precitat cez Uri
        deepLinkParams = URLDecoder.decode(deepLinkParams, "utf-8");
        uri = Uri.parse("http://analytics.example" + '?' + deepLinkParams);
      }
      catch(UnsupportedEncodingException e)
      {
        ActivityLogger.get().forClass(AnalyticsManager.class).withThrowable(e).log("${1404}");
      }

      // uri stays null when decoding fails, so in that case no utm values are sent.
      if(uri != null && uri.isHierarchical())
      {
        ensureInitialized();

        // For decoded input utm_campaign=abc&utm_source=s, the campaign is abc, the source is s
        // and the medium is null, because absent keys read as null.
        String utmCampaignValue = uri.getQueryParameter("utm_campaign");
        String utmSourceValue = uri.getQueryParameter("utm_source");
        String utmMediumValue = uri.getQueryParameter("utm_medium");

        secondaryTracker.setUtmParams(utmCampaignValue, utmSourceValue, utmMediumValue);
      }
    }
  }

  public void trackEventForPrimary(NamedValue event)
  {
    ensureInitialized();

    ComponentBuilders.newServiceBuilder(AnalyticsLog.class).addField("Analytics event", event).logEmpty();

    primaryTracker.reportEvent(event);
  }

  public void trackEventForSecondary(NamedValue event)
  {
    ensureInitialized();

    ComponentBuilders.newServiceBuilder(AnalyticsLog.class).addField("Analytics event", event).logEmpty();

    secondaryTracker.trackEvent(event);
  }
  
  /**
   * Both timestamps are cut down to a whole multiple of 86400000 ms (one day), so only the day
   * index is compared. For example, 90000000 and 100000000 both become 86400000 and therefore
   * match.
   */
  public final boolean isInstallDay()
  {
    long eighthDayOfInstall = getSettings().getValue3(PreferenceKeys.sessionCounterTime).longValue();
    long todayZeroTime = timeProvider.getOffsetMillis();

    // porovnava sa len den, bez casu
    eighthDayOfInstall -= (eighthDayOfInstall % 86400000L);
    todayZeroTime -= (todayZeroTime % 86400000L);

    return (todayZeroTime == eighthDayOfInstall);
  }

  public void trackScreen(String name)
  {
    ensureInitialized();

    ComponentBuilders.newServiceBuilder(AnalyticsLog.class).addField("page", name).logEmpty();

    secondaryTracker.trackNamedEvent(name);
  }

  public void trackException(String exceptionName, Throwable exception, Map<String, Object> extras)
  {
    ensureInitialized();

    ComponentBuilders.newServiceBuilder(AnalyticsLog.class).addField(exceptionName, exception.getMessage()).logEmpty();

    primaryTracker.reportException(exceptionName, exception, extras);
  }

  public void trackApplicationDump(com.quanorix.ems2.nativeapi.common.NativeDump.DumpKind kind, File dumpFile)
  {
    ComponentBuilders.newServiceBuilder(AnalyticsLog.class).addField("applicationDump", kind).addField("File path", dumpFile.getAbsolutePath()).logEmpty();
    primaryTracker.sendDumpFile(kind, dumpFile);
  }

  public void trackCustomEvent(String category, String action)
  {
    ensureInitialized();

    ComponentBuilders.newServiceBuilder(AnalyticsLog.class).addField(category, action).logEmpty();

    secondaryTracker.trackUniqueEvent(category, action);
  }

  /**
   * Nastavi tracking mode vo vsetkych trackeroch.
   */
  public void setTrackingMode(RemoteVersionConfig newTrackingMode)
  {
    // The mode is stored before ensureInitialized, so a tracker created there already gets it. The
    // explicit calls afterwards also set it on trackers that existed before.
    trackingMode = newTrackingMode;

    ensureInitialized();

    primaryTracker.setTrackingMode(trackingMode);
    secondaryTracker.setTrackingMode(trackingMode);
  }

  public void resetTrackers()
  {
    secondaryTracker.reset();
    primaryTracker.reset();
  }

  /**
   * Registers valueSource under componentName with the secondary tracker only; no log entry is
   * written.
   */
  public void trackWithCallback(final String componentName, final ValueSource valueSource)
  {
    ensureInitialized();

    secondaryTracker.registerValueSource(componentName, valueSource);
  }

  public void trackStatistics()
  {
    ensureInitialized();

    ComponentBuilders.newServiceBuilder(AnalyticsLog.class).log("statistics");
    secondaryTracker.trackDailyStatistics();
  }

  /**
   * Vrati ulozeny pocet session, ale len v den, ked bol ulozeny; inak 0.
   */
  public int getSessionCounter()
  {
    int counter = 0;

    if(isInstallDay())
    {
      counter = getSettings().getValue3(PreferenceKeys.sessionCounter).intValue();
    }

    return counter;
  }

  public void setUserIdentifier(String clientIdentifier)
  {
    secondaryTracker.setUserId(clientIdentifier);
    primaryTracker.setUserId(clientIdentifier);
  }

  public void setUserProperty(String propertyName, Object value)
  {
    secondaryTracker.setProperty(propertyName, value);
    primaryTracker.setProperty(propertyName, value);
  }

  public void trackEventWithParams(ReportedError eventWrapper)
  {
    ensureInitialized();

    ComponentBuilders.newServiceBuilder(AnalyticsLog.class).addField(eventWrapper.getKey(), eventWrapper.getDetail()).logEmpty();

    primaryTracker.reportError(eventWrapper);
  }

  /**
   * Lenivo vytvori a spusti trackery, ktore este neexistuju, a nastavi im aktualny tracking mode.
   */
  public final void ensureInitialized()
  {
    // The outer check skips all work when both trackers exist. Each inner check creates only the
    // missing tracker, so an existing tracker keeps its state.
    if(primaryTracker == null || secondaryTracker == null)
    {
      if(primaryTracker == null)
      {
        primaryTracker = new CrashReporter2();

        primaryTracker.setTrackingMode(trackingMode);

        primaryTracker.onStart();
      }

      if(secondaryTracker == null)
      {
        secondaryTracker = new AnalyticsTracker();

        secondaryTracker.onStart();

        secondaryTracker.setTrackingMode(trackingMode);
      }
    }
  }

  public void flushTrackers()
  {
    secondaryTracker.resetSeen();
    primaryTracker.clearReports();
  }

  /**
   * Ulozi pocet session spolu s aktualnym casom.
   */
  public void updateInstallCounters(int daysToAnalyze)
  {
    // The count is saved together with the current time, so getSessionCounter returns it only
    // while isInstallDay sees the same day.
    SettingsRepository settings = getSettings();

    settings.setValue(PreferenceKeys.sessionCounter, daysToAnalyze);

    long nowFor10Ms = timeProvider.getOffsetMillis();
    settings.setValue(PreferenceKeys.sessionCounterTime, nowFor10Ms);
  }

  /**
   * Nastavenie stavu tracking modu - nastavi tracking mode vo vsetkych trackeroch.
   */
  public void updateTrackingMode(RemoteVersionConfig trackingMode)
  {
    // Same steps as setTrackingMode: store the mode, make sure both trackers exist, then push the
    // mode to each.
    this.trackingMode = trackingMode;

    ensureInitialized();

    primaryTracker.setTrackingMode(trackingMode);
    secondaryTracker.setTrackingMode(trackingMode);
  }
}
