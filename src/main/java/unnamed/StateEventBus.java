package unnamed;

import io.reactivex.rxjava3.core.Observable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.quanorix.commoncore.common.entities.AppInfo;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Singleton hub of streams for app info lists, installed apps, a selected app and messages.
 */
@Singleton
public class StateEventBus implements HiltScreenComponent {
    public final BehaviorSubject<List<AppInfo>> appInfosBehavior;
    public final SubjectRelay<List<AppInfo>> appInfosRelay;
    public final SubjectRelay<InstalledApp> installedAppRelay;
    public final SubjectRelay<List<InstalledApp>> installedAppsRelay;
    public final SubjectRelay<String> messageRelay;
    public final SubjectRelay<InstalledApp> selectedAppRelay;

    @Inject
    public StateEventBus() {
        appInfosRelay = SubjectRelay.create();
        // The behavior subject keeps the latest list so findAppInfo can read it without
        // subscribing.
        appInfosBehavior = BehaviorSubject.create();
        installedAppsRelay = SubjectRelay.create();
        installedAppRelay = SubjectRelay.create();
        messageRelay = SubjectRelay.create();
        selectedAppRelay = SubjectRelay.create();
    }

    /**
     * Feeds the current list read by findAppInfo and observeCurrentAppInfos, separate from
     * publishAppInfos.
     */
    public void updateCurrentAppInfos(List<AppInfo> list) {
        appInfosBehavior.onNext(list);
    }

    /**
     * Emits lists from publishAppInfos only; these never change the current list.
     */
    public Observable<List<AppInfo>> observeAppInfos() {
        return appInfosRelay;
    }

    public Observable<String> observeStringEvents() {
        return messageRelay;
    }

    public void selectApp(InstalledApp installedApp) {
        selectedAppRelay.onNext(installedApp);
    }

    public Observable<List<AppInfo>> observeCurrentAppInfos() {
        return appInfosBehavior;
    }

    public Observable<InstalledApp> observePackageRemoved() {
        return selectedAppRelay;
    }

    public Observable<List<InstalledApp>> observeInstalledApps() {
        return installedAppsRelay;
    }

    public void publishInstalledApps(List<InstalledApp> list) {
        installedAppsRelay.onNext(list);
    }

    /**
     * Case-insensitive name match using the root locale, so results do not vary with device
     * language; returns the first match, or null when no list has been set or nothing matches.
     */
    public AppInfo findAppInfo(String str) {
        List<AppInfo> value = appInfosBehavior.getValue();
        if (value != null) {
            Iterator<AppInfo> it = value.iterator();
            while (it.hasNext()) {
                AppInfo next = it.next();
                // Throws if str or an entry name is null.
                if (next.getName().toLowerCase(Locale.ROOT).equals(str.toLowerCase(Locale.ROOT))) {
                    return next;
                }
            }
            return null;
        }
        return null;
    }

    public void publishInstalledApp(InstalledApp installedApp) {
        installedAppRelay.onNext(installedApp);
    }

    public Observable<InstalledApp> observePackageAdded() {
        return installedAppRelay;
    }

    public void publishAppInfos(List<AppInfo> list) {
        appInfosRelay.onNext(list);
    }

    public void publishMessage(String str) {
        messageRelay.onNext(str);
    }
}
