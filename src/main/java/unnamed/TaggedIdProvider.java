/*
 * Keeps one stored id record per install, recognised by a key ending in a suffix derived from a
 * hash of the install id. Registering deletes any matching records and inserts a new one keyed by
 * the prefix, holding the value from target.getImsi(); lookup returns the value of a matching
 * record, and removal deletes matching records.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import java.util.List;

public class TaggedIdProvider extends BaseIdProvider {
    @Override
    public String getPrefix() {
        return "ACME" + getIdSuffix();
    }

    public final String getIdSuffix() {
        String installId = getConfig().getValue(ConfigurationKey.INSTALL_ID);
        String md5Hex = CryptoUtils.md5Hex(installId);
        // Takes characters 3 to 8 of the MD5 hex string, six in all; for a hash starting
        // 0123456789 the suffix is 345678.
        return md5Hex.substring(0, 9).substring(3);
    }

    @WorkerThread
    @Override
    public SimInfo removeMatchingEntries(SimInfo target) {
        int removedCount = 0;
        String idSuffix = getIdSuffix();
        List<IdRecord> idRecords = getRepository(IdStorage.class).getAll();
        if (idRecords != null) {
            for (IdRecord record : idRecords) {
                String recordKey = record.getKey();
                if (recordKey != null) {
                    if (recordKey.endsWith(idSuffix)) {
                        removedCount += getRepository(IdStorage.class).delete(record);
                    }
                }
            }
        }

        // Returns target only when at least one record was deleted, otherwise null.
        return removedCount > 0 ? target : null;
    }

    @WorkerThread
    @Override
    public String getLatestValue() {
        String result = null;
        String idSuffix = getIdSuffix();
        List<IdRecord> idRecords = getRepository(IdStorage.class).getAll();
        if (idRecords != null) {
            // Null when the record list is null, empty when nothing matches, otherwise the value
            // of the last matching record in list order.
            result = "";
            for (IdRecord record : idRecords) {
                String recordKey = record.getKey();
                if (recordKey != null) {
                    if (recordKey.endsWith(idSuffix)) {
                        result = record.getValue();
                    }
                }
            }
        }

        return result;
    }

    @Override
    public String generateToken() {
        return RandomStrings.randomDigits(15);
    }

    @WorkerThread
    @Override
    public SimInfo registerEntry(SimInfo target) {
        String idSuffix = getIdSuffix();
        List<IdRecord> idRecords = getRepository(IdStorage.class).getAll();
        if (idRecords != null) {
            for (IdRecord record : idRecords) {
                String recordKey = record.getKey();
                if (recordKey != null) {
                    if (recordKey.endsWith(idSuffix)) {
                        getRepository(IdStorage.class).delete(record);
                    }
                }
            }
        }

        // Returns target when insert returns a non-null result, otherwise null.
        return getRepository(IdStorage.class).insert(new IdRecord(getPrefix(), target.getImsi())) != null ? target : null;
    }

    @WorkerThread
    @Override
    public SimInfo passThrough(SimInfo target) {
        return target;
    }

    @Override
    public int getVersion() {
        return 2;
    }
}
