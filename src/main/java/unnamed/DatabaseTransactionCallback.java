/*
 * Captures a DatabaseHelper, a TransportContext and a RequestInfo so that
 * DatabaseHelper.applyTransaction can run later as a transaction callback; apply receives the
 * database, casts it to SQLiteDatabase and returns applyTransaction's result unchanged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTransactionCallback implements DatabaseHelper.TransactionCallback {
   public final DatabaseHelper helper;
   public final TransportContext store;
   public final RequestInfo config;

   public DatabaseTransactionCallback(DatabaseHelper helper, TransportContext store, RequestInfo config) {
      this.helper = helper;
      this.store = store;
      this.config = config;
   }

   public static DatabaseHelper.TransactionCallback create(DatabaseHelper helper, TransportContext store, RequestInfo config) {
      return new DatabaseTransactionCallback(helper, store, config);
   }

   @Override
   public Object apply(Object database) {
      // Anything other than an SQLiteDatabase makes the cast throw ClassCastException.
      return DatabaseHelper.applyTransaction(this.helper, this.store, this.config, (SQLiteDatabase) database);
   }
}
