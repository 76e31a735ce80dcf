/*
 * Declares a service contract over License2 items: adding one under a string id, checking
 * membership, reading the current item, count and timestamps, querying a set of state flags,
 * observing items through an RxJava Observable, and setting a callback, filter, listener and
 * timeout.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public interface ScanServiceApi extends KeepAwakeTarget {
    boolean addItemWithId(String str, License2 license2);

    void clearCache();

    boolean containsItem(License2 license2);

    License2 getCurrentItem();

    long getCount();

    long getLastUpdate();

    Observable<License2> getObservedItems();

    LicensePlan getSettings();

    LicenseInfo5 getStatus();

    long getTimeout();

    boolean isBusy();

    boolean isConnected();

    boolean isEnabled();

    boolean isPaused();

    boolean isRunning();

    boolean isSynced();

    void refresh();

    void setActive(boolean z);

    void setCallback(ResultCallback5 resultCallback5);

    void setFilter(ItemFilter itemFilter);

    void setListener(DataReadyListener dataReadyListener);

    void setTimeout(long j);
}
