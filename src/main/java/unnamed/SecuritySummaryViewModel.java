/*
 * Turns statistic entries into the protection-status page list. updateStatusLists groups the
 * entries by category and merges them into three fixed tiles. It then builds one page with a
 * factory chosen by premium status. It posts a list holding that page only if the page has
 * features, and observers read the list through getProtectionStatusData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SecuritySummaryViewModel extends ProtectionStatusViewModel {
    public final MutableLiveValue<List<PageConfig>> resultLiveData = new MutableLiveValue<>();

    @Override
    public LiveData<List<PageConfig>> getProtectionStatusData() {
        return this.resultLiveData;
    }

    @Override
    public void updateStatusLists(List<StatisticEntry> list) {
        List<StatisticEntry> mergeWithDefaults = mergeWithDefaults(groupByCategory(list));
        ArrayList arrayList = new ArrayList();
        PageConfig page;
        // With premium active, BenefitMessageFactory gets the DetectionFeature flag; otherwise
        // ProtectionBenefitsProvider is built with null.
        if (isProtectionEnabled()) {
            page = new BenefitMessageFactory(isScanSupported()).createRequest(mergeWithDefaults);
        } else {
            page = new ProtectionBenefitsProvider(null).createRequest(mergeWithDefaults);
        }
        // A page with no features yields an empty list being posted, not null.
        if (page.getFeaturesList().size() > 0) {
            arrayList.add(page);
        }
        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        this.resultLiveData.postValue(arrayList);
    }

    public final boolean isScanSupported() {
        return ((DetectionFeature) getComponent(DetectionFeature.class)).isProtectionEnabled();
    }

    public List<StatisticEntry> mergeWithDefaults(Map<ProductModule, List<StatisticEntry>> map) {
        // Slots 0, 1 and 2 start as zero-count entries for files scanned, new apps scanned and
        // websites visited. A matching entry replaces its slot, so exactly three entries are
        // always returned, and a later duplicate overwrites an earlier one.
        ArrayList arrayList = new ArrayList(Arrays.asList(new StatisticEntry(ProductModule.ANTIVIRUS, SecurityEvent.FILES_SCANNED.getCode(), 0), new StatisticEntry(ProductModule.ANTIVIRUS, SecurityEvent.NEW_APP_SCANNED.getCode(), 0), new StatisticEntry(ProductModule.ANTIPHISHING, PhishingEventType.NEW_WEBSITE_VISITED.getCode(), 0)));
        for (Map.Entry<ProductModule, List<StatisticEntry>> entry : map.entrySet()) {
            for (StatisticEntry tileEvent : entry.getValue()) {
                // Entries from any other module or with any other event id are ignored.
                if (tileEvent.getStatisticGroup().getCode() == ProductModule.ANTIVIRUS.getCode() && tileEvent.getStatisticGroup().getCode() != ProductModule.COMMON.getCode()) {
                    if (tileEvent.getEventId() == SecurityEvent.FILES_SCANNED.getCode()) {
                        arrayList.set(0, tileEvent);
                    } else if (tileEvent.getEventId() == SecurityEvent.NEW_APP_SCANNED.getCode()) {
                        arrayList.set(1, tileEvent);
                    }
                } else if (tileEvent.getStatisticGroup().getCode() == ProductModule.ANTIPHISHING.getCode() && tileEvent.getEventId() == PhishingEventType.NEW_WEBSITE_VISITED.getCode()) {
                    arrayList.set(2, tileEvent);
                }
            }
        }
        return arrayList;
    }

    public final boolean isProtectionEnabled() {
        return getComponent(LicenseInfo4.class).isPremiumActive();
    }
}
