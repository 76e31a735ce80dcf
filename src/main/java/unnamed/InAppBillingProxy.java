/*
 * Implements IBundleService as a client-side Binder proxy. Each call takes a request parcel from
 * RemoteServiceProxy, writes its arguments in a fixed order, and sends them with a per-method
 * transaction code through transactAndRead. It then decodes the reply. The superclass receives the
 * remote binder and the in-app billing interface descriptor. Bundle replies are read with
 * ParcelUtils.readParcelable and Bundle.CREATOR, while isBillingSupported reads a plain int. In
 * every method the reply is recycled only after the value has been taken out of it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class InAppBillingProxy extends RemoteServiceProxy implements IBundleService {

  public InAppBillingProxy(IBinder remote) {
    super(remote, "com.android.vending.billing.IInAppBillingService");
  }

  /**
   * Sends transaction 4 with a version field fixed at 3 whatever apiVersion holds, followed by
   * uri, projection and selection. The write order must match the order in which the remote side
   * reads.
   */
  @Override
  public final Bundle getConfigBundle(int apiVersion, String uri, String projection, String selection) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(3);
    data.writeString(uri);
    data.writeString(projection);
    data.writeString(selection);
    Parcel reply = transactAndRead(4, data);
      Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
    // Recycling returns the reply parcel to the pool, so the Bundle has to be read before this
    // call and the parcel must not be touched afterwards.
    reply.recycle();
    return result;
  }

  /**
   * Sends transaction 901 with version 10. Both Bundles go through ParcelUtils.writeBundle after
   * the package name and type strings.
   */
  @Override
  public final Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle, Bundle extras) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(10);
    data.writeString(packageName);
    data.writeString(type);
      ParcelUtils.writeBundle(data, skusBundle);
      ParcelUtils.writeBundle(data, extras);
    Parcel reply = transactAndRead(901, data);
      Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }

  /**
   * Sends transaction 7 with version 5. The SKU id list comes before type and selection, and the
   * final string slot is always written as null, so the extras argument is never sent.
   */
  @Override
  public final Bundle getBuyIntent(int apiVersion, String packageName, List<String> skuIds, String type, String selection, String extras) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(5);
    data.writeString(packageName);
    data.writeStringList(skuIds);
    data.writeString(type);
    data.writeString(selection);
    data.writeString(null);
    Parcel reply = transactAndRead(7, data);
      Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }

  /**
   * Sends transaction 3 with version 3. As in getBuyIntent, the last string is written as null and
   * the extras argument is not sent.
   */
  @Override
  public final Bundle getPurchaseIntent(int apiVersion, String packageName, String sku, String type, String extras) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(3);
    data.writeString(packageName);
    data.writeString(sku);
    data.writeString(type);
    data.writeString(null);
    Parcel reply = transactAndRead(3, data);
      Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }

  /**
   * Sends transaction 9 with version 6: the package, SKU and token strings, then the extras
   * Bundle.
   */
  @Override
  public final Bundle consumePurchase(int apiVersion, String packageName, String sku, String token, Bundle extras) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(6);
    data.writeString(packageName);
    data.writeString(sku);
    data.writeString(token);
      ParcelUtils.writeBundle(data, extras);
    Parcel reply = transactAndRead(9, data);
      Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }

  /**
   * Sends transaction 902 with version 9, carrying only the package name, the type and one Bundle.
   */
  @Override
  public final Bundle getPurchases(int apiVersion, String packageName, String type, Bundle bundle) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(9);
    data.writeString(packageName);
    data.writeString(type);
      ParcelUtils.writeBundle(data, bundle);
    Parcel reply = transactAndRead(902, data);
      Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }

  /**
   * Sends transaction 11, also with version 9; compared with getPurchases, it adds a uri string
   * between type and the Bundle.
   */
  @Override
  public final Bundle getBillingResult(int apiVersion, String packageName, String type, String uri, Bundle bundle) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(9);
    data.writeString(packageName);
    data.writeString(type);
    data.writeString(uri);
      ParcelUtils.writeBundle(data, bundle);
    Parcel reply = transactAndRead(11, data);
      Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }

  /**
   * One of the two calls that write the caller's apiVersion. Transaction 8 carries account,
   * package name, projection, selection and a Bundle, in that order.
   */
  @Override
  public final Bundle getAccountBundle(int apiVersion, String account, String packageName, String projection, String selection, Bundle bundle) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(apiVersion);
    data.writeString(account);
    data.writeString(packageName);
    data.writeString(projection);
    data.writeString(selection);
      ParcelUtils.writeBundle(data, bundle);
    Parcel reply = transactAndRead(8, data);
      Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }

  /**
   * Sends transaction 2 with version 3: package name, uri, then the extras Bundle.
   */
  @Override
  public final Bundle getUserInfo(int apiVersion, String packageName, String uri, Bundle extras) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(3);
    data.writeString(packageName);
    data.writeString(uri);
      ParcelUtils.writeBundle(data, extras);
    Parcel reply = transactAndRead(2, data);
      Bundle result = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }

  /**
   * Transaction 1 writes apiVersion, package name and type. Its reply holds a bare int, read with
   * readInt instead of a parcelable.
   */
  @Override
  public final int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
    Parcel data = obtainRequest();
    data.writeInt(apiVersion);
    data.writeString(packageName);
    data.writeString(type);
    Parcel reply = transactAndRead(1, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
}
