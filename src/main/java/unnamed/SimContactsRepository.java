package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;

public class SimContactsRepository extends BaseService implements DeprecatedCallbacks {
    public static final Uri SIM_CONTACTS_URI = Uri.parse("content://icc/adn");

    @WorkerThread
    public List<SimContact> getSimContacts() {
        boolean hasAccessToContacts = getComponent(PermissionChecker.class).isPermissionGranted("android.permission.READ_CONTACTS");
        if (hasAccessToContacts) {
            // try-with-resources closes the cursor on every path; a null cursor falls through to
            // return null, unlike an empty list, which means the provider returned no rows.
            try (Cursor simContacts = getResolver().query(SIM_CONTACTS_URI, null, null, null, null)) {
                if (simContacts != null) {
                    List<SimContact> result = new ArrayList<>();
                    if (simContacts.moveToFirst()) {
                        do {
                            // Columns are looked up by name on each row, and rows map one to one
                            // onto SimContact in cursor order.
                            String strName = simContacts.getString(simContacts.getColumnIndex("name"));
                            String strNumber = simContacts.getString(simContacts.getColumnIndex("number"));
                            result.add(new SimContact(strName, strNumber));
                        } while (simContacts.moveToNext());
                    }

                    return result;
                }
            }
        } else {
            Logger2.logErrorValues(SimContactsRepository.class, "${384}", "${385}");
        }
        return null;
    }

    @WorkerThread
    public Uri addSimContact(SimContact simContact) {
        boolean hasAccessToContacts = getComponent(PermissionChecker.class).isPermissionGranted("android.permission.WRITE_CONTACTS");
        if (hasAccessToContacts) {
            ContentValues values = new ContentValues();
            // The name is written to the tag column, whereas getSimContacts reads it from the name
            // column.
            values.put("tag", simContact.getName());
            values.put("number", simContact.getNumber());
            // Returns the URI the provider reports for the new row, which can be null.
            return getResolver().insert(SIM_CONTACTS_URI, values);
        }
        Logger2.logErrorValues(SimContactsRepository.class, "${386}", "${387}");
        return null;
    }

    @WorkerThread
    public int deleteSimContact(SimContact simContact) {
        boolean hasAccessToContacts = getComponent(PermissionChecker.class).isPermissionGranted("android.permission.WRITE_CONTACTS");
        if (hasAccessToContacts) {
            StringBuilder deleteQuery = new StringBuilder();
            // Matches rows whose tag and number both equal the contact's values, passed as
            // selection arguments; the result is the number of rows removed, 0 when none match.
            deleteQuery
                .append("tag=?")
                .append(" AND ")
                .append("number=?");
            String[] deleteArgs = new String[] {simContact.getName(), simContact.getNumber()};
            return getResolver().delete(SIM_CONTACTS_URI, deleteQuery.toString(), deleteArgs);
        }
        Logger2.logErrorValues(SimContactsRepository.class, "${388}", "${389}");
        return 0;
    }

    public final ContentResolver getResolver() {
        return getApplicationContext().getContentResolver();
    }
}
