/*
 * Checks the app's own system health counters against per-metric thresholds and sends an
 * APP_HEALTH analytics event for each one exceeded. reportHealthMetrics takes a HealthStats
 * snapshot for the app's uid and walks every HealthMetric, skipping ids the snapshot lacks.
 * Requires Android N or later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.health.HealthStats;
import android.os.health.SystemHealthManager;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.N)
public class SystemHealthReporter implements KeepAwakeTarget {
    public static long recordsLimitBytes = 50 * 1024 * 1024;// 50MB

    public static long getRecordsLimit() {
        return recordsLimitBytes;
    }

    public final HealthStats getSystemHealthStats() {
        HealthStats healthStats = null;
        SystemHealthManager systemHealthManager = (SystemHealthManager) getApplicationContext().getSystemService(Context.SYSTEM_HEALTH_SERVICE);

        if (systemHealthManager != null) {
            // Stays null when the system health service is unavailable; reportHealthMetrics then
            // sends nothing.
            healthStats = systemHealthManager.takeMyUidSnapshot();
        }

        return healthStats;
    }

    public void reportHealthMetrics() {
        HealthStats stats = getSystemHealthStats();

        if (stats == null) {
            return;
        }

        for (HealthMetric recordType : HealthMetric.values()) {

            if (stats.hasMeasurement(recordType.getId())) {

                long measurement = stats.getMeasurement(recordType.getId());

                // The comparison is strict. With a limit of 0, a single ANR or crash triggers an
                // event, while the data counters must exceed 52,428,800 bytes.
                if (measurement > recordType.getLimit()) {
                    Analytics.newActionEvent()
                            .put("EventType", "SystemHealthMeasurementEvent")
                            .put("EventId", recordType.getName())
                            .put("TotalRecordsLimit", String.valueOf(recordType.getLimit()))
                            .put("TotalCount", String.valueOf(measurement))
                            .send(AnalyticsEventType.APP_HEALTH);
                }
            }
        }
    }

    public enum HealthMetric {
        ANR_COUNT(30005, "ANR_COUNT", 0),
        CRASHES_COUNT(30004, "CRASHES_COUNT", 0),
        /**
         * getRecordsLimit is read when the enum class is initialized, so later changes to
         * recordsLimitBytes do not reach these limits.
         */
        MOBILE_DATA_RX_BYTES(10048, "MOBILE_DATA_RX_BYTES", getRecordsLimit()),
        MOBILE_DATA_TX_BYTES(10049, "MOBILE_DATA_TX_BYTES", getRecordsLimit()),
        WIFI_RX_BYTES(10050, "WIFI_RX_BYTES", getRecordsLimit()),
        WIFI_TX_BYTES(10051, "WIFI_TX_BYTES", getRecordsLimit());

        public int id;
        public String name;
        public long limit;

        HealthMetric(int id, String name, long limit) {
            this.id = id;
            this.name = name;
            this.limit = limit;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getLimit() {
            return limit;
        }
    }

}
