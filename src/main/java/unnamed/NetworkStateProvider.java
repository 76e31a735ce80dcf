/*
 * Answers connectivity questions through the system ConnectivityManager and WifiManager, picking
 * API paths by SDK level. isNetworkConnected and getConnectionType use capability checks on API 23
 * and later, fall back to older queries below that, and isNetworkConnected also scans all networks
 * on API 21–22. isNetworkAvailable is stricter: it is true only for a connected Wi-Fi network, and
 * it logs the active network fields. Several queries catch errors, log them, and fall back to
 * false or UNKNOWN.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.common.entities.NetworkType;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class NetworkStateProvider implements HiltScreenComponent {
	@NonNull
	public final Context context;

	@Inject
	public NetworkStateProvider(@ApplicationContext Context context) {
		this.context = context;
	}

	@NonNull
	public final Context getContext() {
		return context;
	}

	public static ConnectivityManager getConnectivityManager(Context context) {
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static String formatIpAddress(int ipNumber) {
		return StringUtils.formatWithLocale(false, "%d.%d.%d.%d", ipNumber & 255, ipNumber >> 8 & 255, ipNumber >> 16 & 255,
				ipNumber >> 24 & 255);
	}

	public boolean isNetworkAvailable() {

		boolean isNetworkAvailable = false;
		try {
			ConnectivityManager managers = getConnectivityManager(getContext());
			NetworkInfo networkInfo = managers.getActiveNetworkInfo();
			if (networkInfo != null) {
				// Logs the availability, connection and type fields only when an active network
				// exists.
				ComponentBuilders.newServiceBuilder(WifiLogFeature.class)
						.addField("isAvailable", networkInfo.isAvailable())
						.addField("isConnected", networkInfo.isConnected())
						.addField("Network type", networkInfo.getType())
						.log("ANI: ");
			}
			// A connected mobile network still gives false here, because only TYPE_WIFI counts.
			isNetworkAvailable = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()
					&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
		} catch (Exception e) {
			ActivityLogger.error().forClass(NetworkStateProvider.class)
					.withThrowable(e)
					.log("${1321}");
		}
		return isNetworkAvailable;
	}

	public void setMobileDataEnabled(boolean enabled) {
		try {
			final Object conman = getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			// Calls the method by name through reflection on the connectivity service. Every
			// exception is swallowed, so the caller cannot tell whether the change took effect.
			ReflectionUtils2.invokeMethodOn(conman, "setMobileDataEnabled", enabled);
		} catch (Exception ignored) {
		}
	}

	public TimestampedEntry getNetworkInfo() {
		TimestampedEntry address = null;
		ConnectivityManager managers = getConnectivityManager(getContext());
		NetworkInfo networkInfo = managers.getActiveNetworkInfo();
		if (networkInfo != null) {
			// Only a Wi-Fi active network supplies an address. Any other case falls through to the
			// loopback placeholder with an empty MAC string.
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				WifiManager cm = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = cm.getConnectionInfo();
				address = new TimestampedEntry(formatIpAddress(info.getIpAddress()), info.getMacAddress());
			}
		}
		if (address == null) {
			address = new TimestampedEntry("127.0.0.1", "");
		}
		return address;
	}

	@TargetApi(Build.VERSION_CODES.N)
	public boolean isBackgroundDataAllowed() {
		// Below API N this always returns true. From N on, any restriction status other than
		// ENABLED counts as allowed.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.N
				|| getConnectivityManager(getContext()).getRestrictBackgroundStatus()
				!= ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
	}

	public NetworkType getConnectionType() {
		NetworkType currentNetworkType = NetworkType.UNKNOWN;
		try {
			ConnectivityManager conman = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conman != null) {
				// API 23 and later use network capabilities, while older levels map the legacy
				// NetworkInfo type.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					currentNetworkType = getConnectionTypeApi23(conman);
				} else {
					currentNetworkType = getConnectionTypeLegacy(conman);
				}
			}
		} catch (Throwable tr) {
			ActivityLogger.error().forClass(NetworkStateProvider.class)
					.withThrowable(tr)
					.log("${1320}");
		}
		return currentNetworkType;
	}

	@TargetApi(android.os.Build.VERSION_CODES.M)
	public final NetworkType getConnectionTypeApi23(ConnectivityManager connManager) {
		NetworkType currentNetworkType = NetworkType.UNKNOWN;
		NetworkCapabilities netCap = connManager.getNetworkCapabilities(connManager.getActiveNetwork());
		if (netCap != null) {
			// Wi-Fi is checked first, so a network carrying both transports reports WIFI. Other
			// transports stay UNKNOWN.
			if (netCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
				currentNetworkType = NetworkType.WIFI;
			} else if (netCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
				currentNetworkType = NetworkType.MOBILE;
			}
		}

		return currentNetworkType;
	}

	public boolean isNetworkConnected() {
		ConnectivityManager conman = getConnectivityManager(getContext());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return isNetworkAvailableApi23(conman);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return isNetworkAvailableApi21(conman);
		} else {
			return isNetworkAvailableLegacy(conman);
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static boolean isNetworkAvailableApi23(ConnectivityManager connManager) {
		boolean isNetworkAvailable = false;
		try {
			Network activeNetwork = connManager.getActiveNetwork();
			NetworkCapabilities netCap = connManager.getNetworkCapabilities(activeNetwork);
			// Only the active network is checked, and it counts when it has the INTERNET
			// capability.
			isNetworkAvailable = netCap != null && netCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		} catch (Exception e) {
			ActivityLogger.debug().forClass(NetworkStateProvider.class)
					.withThrowable(e)
					.log("isNetworkAvailableL23() exception");
		}
		return isNetworkAvailable;
	}

	@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
	public static boolean isNetworkAvailableApi21(ConnectivityManager connManager) {
		boolean isNetworkAvailable = false;
		try {
			// Every network is scanned, not only the active one, and the first one with the
			// INTERNET capability makes the result true.
			Network[] networks = connManager.getAllNetworks();
			if (networks != null) {
				for (Network network : networks) {
					NetworkCapabilities netCap = connManager.getNetworkCapabilities(network);
					if (netCap != null && netCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
						isNetworkAvailable = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			ActivityLogger.debug().forClass(NetworkStateProvider.class)
					.withThrowable(e)
					.log("isNetworkAvailableL21() exception");
		}

		return isNetworkAvailable;
	}

	public static boolean isNetworkAvailableLegacy(ConnectivityManager connManager) {
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		// Unlike the API 21 and 23 paths, this one catches no exceptions.
		return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
	}

	public final NetworkType getConnectionTypeLegacy(ConnectivityManager conman) {
		NetworkType currentNetworkType = NetworkType.UNKNOWN;
		if (conman != null) {
			NetworkInfo networkInfo = conman.getActiveNetworkInfo();
			if (networkInfo != null) {
				// The five mobile type constants map to MOBILE and TYPE_WIFI maps to WIFI. Every
				// other type keeps UNKNOWN.
				switch (networkInfo.getType()) {
					case ConnectivityManager.TYPE_WIFI:
						currentNetworkType = NetworkType.WIFI;
						break;
					case ConnectivityManager.TYPE_MOBILE:
					case ConnectivityManager.TYPE_MOBILE_DUN:
					case ConnectivityManager.TYPE_MOBILE_HIPRI:
					case ConnectivityManager.TYPE_MOBILE_MMS:
					case ConnectivityManager.TYPE_MOBILE_SUPL:
						currentNetworkType = NetworkType.MOBILE;
						break;
				}
			}
		}
		return currentNetworkType;
	}

}
