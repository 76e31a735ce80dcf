/*
 * Immutable key and value pair, stamped at construction with getStoredTimestamp from the
 * FileUtils2 instance that the service locator returns.
 */
package unnamed;

public class TimestampedEntry {
   public final long timestamp;
   public final String value;
   public final String key;

   public TimestampedEntry(String key, String value) {
      this.key = key;
      this.timestamp = ServiceLocator2.get(FileUtils2.class).getStoredTimestamp();
      this.value = value;
   }

   public String getKey() {
      return this.key;
   }

   public String getValue() {
      return this.value;
   }

   public long getTimestamp() {
      return this.timestamp;
   }
}
