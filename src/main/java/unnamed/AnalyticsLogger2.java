/*
 * Sends analytics through an AnalyticsManager looked up on every call with getService. It turns
 * event objects, titled items and annotated classes into NamedValue records or screen names.
 * Screen names come from a class's AnalyticsName annotation, and the value "DONT_TRACK" means
 * skip. The remaining accessors forward to LegacyExtensionsKt lookups with this object as the
 * holder, and nothing they resolve is cached in the class.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

import java.lang.annotation.Annotation;
import java.util.List;

@Deprecated
public class AnalyticsLogger2 implements LegacyContract2, ComponentHolder2 {
    public boolean enabled = false;

    /**
     * Takes the value of the first AnalyticsName annotation found and falls back to "DONT_TRACK".
     * For example, IntroductionStepFragment yields "Step 1 - Introduction page", while an
     * unannotated class yields the skip value.
     */
    public static String getAnalyticsName(Class<?> clazz) {
        String analyticsName = "DONT_TRACK";

        for (Annotation annotation : clazz.getAnnotations()) {
            if (annotation instanceof AnalyticsName) {
                analyticsName = ((AnalyticsName) annotation).value();
                break;
            }
        }

        return analyticsName;
    }

    /**
     * sendEvent and the HasTitle methods go to the primary tracker. track and the AnalyticsEvent
     * methods go to the secondary one. Every send is dropped silently when no AnalyticsManager
     * resolves.
     */
    public void sendEvent(NamedValue analyticsEvent) {
        AnalyticsManager manager = getService(AnalyticsManager.class);
        if (manager != null) {
            manager.trackEventForPrimary(analyticsEvent);
        }
    }

    /**
     * Reports a screen name. It does nothing when no manager resolves, when
     * StringUtils.isEmptyChars flags the name, or when the name is "DONT_TRACK".
     */
    public void trackEvent(String eventName) {
        AnalyticsManager manager = getService(AnalyticsManager.class);
        if (manager != null && !StringUtils.isEmptyChars(eventName) && !eventName.equals("DONT_TRACK")) {
            manager.trackScreen(eventName);
        }
    }

    public void track(NamedValue analyticsEvent) {
        AnalyticsManager manager = getService(AnalyticsManager.class);
        if (manager != null) {
            manager.trackEventForSecondary(analyticsEvent);
        }
    }

    /**
     * Resolves the class's annotated name and passes it to trackEvent, so unannotated classes are
     * never reported.
     */
    public void trackClass(Class<?> clazz) {
        String name = getAnalyticsName(clazz);
        if (!name.equals("DONT_TRACK")) {
            trackEvent(name);
        }
    }

    /**
     * Sends the event name with an empty string parameter to the secondary tracker.
     */
    public void logEvent(AnalyticsEvent event) {
        track(new NamedValue(event.getName(), ""));
    }

    public void trackItemWithParam(AnalyticsEvent event, String param) {
        track(new NamedValue(event.getName(), param));
    }

    public void logEvent(AnalyticsEvent event, String param) {
        trackItemWithParam(event, param);
    }

    /**
     * Attaches a list of key-value results instead of a single parameter.
     */
    public void log(AnalyticsEvent event, List<KeyValue> results) {
        track(new NamedValue(event.getName(), results));
    }


    /**
     * Uses the title-only NamedValue constructor, unlike logEvent(AnalyticsEvent), which passes an
     * empty string.
     */
    public void logEvent(HasTitle title) {
        sendEvent(new NamedValue(title.getTitle()));
    }

    public void trackWithParam(HasTitle title, String param) {
        sendEvent(new NamedValue(title.getTitle(), param));
    }

    public void logEvent(HasTitle title, String param) {
        trackWithParam(title, param);
    }

    public void trackWithResults(HasTitle title, List<KeyValue> results) {
        sendEvent(new NamedValue(title.getTitle(), results));
    }

    /**
     * These accessors call LegacyExtensionsKt with this object. getService is the lookup every
     * send depends on, so when it returns null all tracking goes silent.
     */
    public ComponentHolder getTrackerSettings() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getFeature(Class<T> clazz) {
        return LegacyExtensionsKt.getSettingsComponent(this, clazz);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getService(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    public <T extends ObjectResolver> T getOptionalFeature(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    public <T extends ObjectResolver> T getOptionalService(Class<T> clazz) {
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }
}
