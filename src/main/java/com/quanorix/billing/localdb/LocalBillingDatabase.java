package com.quanorix.billing.localdb;

import androidx.room.RoomDatabase;
import androidx.room.Room;
import android.content.Context;

import androidx.room.Database;
import androidx.room.TypeConverters;

import unnamed.CachedPurchaseDao;
import unnamed.PurchaseConverters;
import unnamed.PurchaseEntity;
import unnamed.PurchaseHistoryDao;
import unnamed.PurchaseHistoryEntity;
import unnamed.SkuDetailsDao;
import unnamed.SkuDetailsEntity;

/**
 * Holds SkuDetails, purchases and purchase history
 */
@Database(entities = { SkuDetailsEntity.class, PurchaseEntity.class, PurchaseHistoryEntity.class }, version = 1, exportSchema = false)
@TypeConverters({ PurchaseConverters.class })
public abstract class LocalBillingDatabase extends RoomDatabase
{
    /**
     * Holds ready-to-use instance of the database.
     */
    public static LocalBillingDatabase instance = null;

    /**
     * Gets instance of created database.
     *
     * @param context context to create/get database instance
     * @return ready-to-use instance of database
     */
    public static LocalBillingDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            // The application context is used so the singleton never holds a shorter-lived
            // context.
            instance = Room.databaseBuilder(context.getApplicationContext(), LocalBillingDatabase.class, "LocalBillingDatabase").fallbackToDestructiveMigration().build();
        }

        // Later calls return this same instance, whatever context they pass.
        return instance;
    }

    /**
     * Method for getting the Dao object for the SKU details
     *
     * @return SKU details DAO object
     */
    abstract public SkuDetailsDao getSkuDetailsDao();

    /**
     * Method for getting the Dao object for the purchase history records
     *
     * @return purchase history DAO object
     */
    abstract public PurchaseHistoryDao getHistoryPurchaseDao();


    /**
     * Method for getting the Dao object for the current purchases
     *
     * @return current purchases DAO object
     */
    abstract public CachedPurchaseDao getPurchaseDao();

}
