/*
 * Binder interface to a remote service: each call carries an API version and the caller's package
 * name, and all but one return their answer packed in a Bundle. The calls cover configuration,
 * item details, buy and purchase intents, consuming and listing purchases, billing results, and
 * account and user info. Every method can throw RemoteException when the cross-process call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IBundleService extends IInterface {
    Bundle getConfigBundle(int apiVersion, String packageName, String type, String extra)
            throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type,
                         Bundle skuBundle, Bundle extra)
            throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, List<String> skusList,
                        String deviceId, String developerPayload, String extra)
            throws RemoteException;

    Bundle getPurchaseIntent(int apiVersion, String packageName, String sku,
                             String developerPayload, String token)
            throws RemoteException;

    Bundle consumePurchase(int apiVersion, String packageName, String token,
                           String extra, Bundle extraParams)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, Bundle extra)
            throws RemoteException;

    Bundle getBillingResult(int apiVersion, String packageName, String sku,
                            String type, Bundle extra)
            throws RemoteException;

    Bundle getAccountBundle(int apiVersion, String packageName, String sku,
                            String type, String extraData, Bundle extra)
            throws RemoteException;

    Bundle getUserInfo(int apiVersion, String packageName, String type,
                       Bundle extra)
            throws RemoteException;


    /**
     * The only method that answers with a plain int instead of a Bundle.
     */
    int isBillingSupported(int apiVersion, String packageName, String type)
            throws RemoteException;

}
