/*
 * Java front end to a native web filter, driven by numbered commands. init runs a legacy command
 * once and keeps two native handles in static fields: one for the network monitor and one for the
 * content filter. Every instance method attaches one of these handles to its request, which it
 * builds from values tagged with the field ids below. The Async methods subscribe on the scheduler
 * from MainThreadScheduler.create and return without waiting. getNextUrl instead blocks for its
 * result and maps it to a ConfigEntry. The static VPN service lets protectSocket keep chosen
 * sockets out of the VPN tunnel.
 */
package com.quanorix.nativeapi;

import android.net.VpnService;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.quanorix.framework.proguard.NotObfuscable;
import com.quanorix.nativeapi.framework.NativeCommandHandler;
import com.quanorix.nativeapi.framework.NativeController;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActionResult;
import unnamed.ConfigEntry;
import unnamed.MainThreadScheduler;
import unnamed.MainThreadSchedulers;
import unnamed.NativeResponse;
import unnamed.ParseUtils;
import unnamed.TlvWriter;

@NotObfuscable
public class WebFilter {

    public static final int INVALID_CATEGORY = -1;
    public static final int ZVELO_NOT_RESOLVED = 1;
    public static final int MAX_URL_SIZE = 2048;

    /**
     * Static, so one service is shared by all instances. It stays null until setVpnService is
     * called, and protectSocket returns false while it is null.
     */
    private static VpnService m_vpnService = null;
    /**
     * Both handles stay 0 until init succeeds, and commands sent before then carry 0 as their
     * handle.
     */
    private static long m_networkMonitorHandle = 0;
    private static long m_contentFilterHandle = 0;
    private final NativeController m_nativeContext;

    /**
     * Each id tags one value in a native request or response. The native side reads values by
     * these ids, so changing an id changes which field that value lands in.
     */
    private static final int TUNNEL_IP_FIELD_ID = 6;
    private static final int TUNNEL_FD_FIELD_ID = 7;
    private static final int MONITORED_CATEGORIES_FIELD_ID = 8;
    private static final int EXCEPTIONS_BLACK_LIST_FIELD_ID = 10;
    private static final int EXCEPTIONS_WHITE_LIST_FIELD_ID = 9;
    private static final int PENDING_DOMAINS_FIELD_ID = 11;
    private static final int RESOLVING_ON_SERVER_ACTIVE_FIELD_ID = 12;
    private static final int VISITED_URL_FIELD_ID = 13;
    private static final int CATEGORIZED_URL_FIELD_ID = 14;
    private static final int ESET_CATEGORY_FIELD_ID = 15;
    private static final int RESTRICTED_FIELD_ID = 16;
    private static final int RESTRICTED_CATEGORIES_FIELD_ID = 17;
    private static final int NETWORK_MONITOR_HANDLE_FIELD_ID = 18;
    private static final int CONTENT_FILTER_HANDLE_FIELD_ID = 19;
    private static final int DNS_SERVERS_LIST_FIELD_ID = 20;
    private static final int IGNORED_DOMAINS_FIELD_ID = 21;
    private static final int BLOCKING_ACTIVE_FIELD_ID = 22;

    public WebFilter(@NonNull NativeController nativeContext) {
        m_nativeContext = nativeContext;
    }

    /**
     * A null collection gives a null array rather than an empty one, and an empty collection gives
     * an empty array.
     */
    private static String[] convertToArray(Collection<String> list) {
        if (list != null) {
            return list.toArray(new String[0]);
        }
        return null;
    }

    /**
     * Returns 0 without a native call once both handles are set, so repeated calls cost nothing.
     * Otherwise it returns the native status, and it stores the handles only when that status is
     * 0.
     */
    public static int init() {

        if (isHandleValid()) {
            return 0;
        }

        NativeResponse result = new NativeResponse();
        int status = NativeCommandHandler
                .executeLegacy(1101, new TlvWriter(), result);
        if (status == 0) {
            // A missing field reads as 0. That keeps isHandleValid false, so a later init runs the
            // command again.
            m_networkMonitorHandle = result.getLong(NETWORK_MONITOR_HANDLE_FIELD_ID, 0);
            m_contentFilterHandle = result.getLong(CONTENT_FILTER_HANDLE_FIELD_ID, 0);
        }
        return status;
    }

    private static boolean isHandleValid() {
        // Both handles must be non-zero. If only one is set, the handles count as invalid and init
        // repeats the command.
        return m_networkMonitorHandle != 0 && m_contentFilterHandle != 0;
    }

    /**
     * Missing strings become empty strings and a missing restricted flag becomes false. The
     * category ids are copied into a set, so duplicates collapse; for example, [3, 3, 7] becomes
     * {3, 7}.
     */
    private ConfigEntry mapCategorizedUrl(ActionResult url) {

        final ConfigEntry ret = new ConfigEntry(
                url.getResult().getString(VISITED_URL_FIELD_ID, ""),
                url.getResult().getString(CATEGORIZED_URL_FIELD_ID, ""),
                new HashSet<Integer>(ParseUtils.asList(url.getResult().getIntArray(ESET_CATEGORY_FIELD_ID))),
                url.getResult().getBoolean(RESTRICTED_FIELD_ID, false)
        );

        return ret;
    }

    public static boolean protectSocket(int socketFd) {
        if (m_vpnService == null) {
            return false;
        }
        // VpnService.protect returns false when the socket could not be protected.
        return m_vpnService.protect(socketFd);
    }

    public static void setVpnService(VpnService vpnService) {
        m_vpnService = vpnService;
    }

    @WorkerThread
    public ConfigEntry getNextUrl() {

        return m_nativeContext
                .newCommand()
                .withParams((request) -> request.putLong2(CONTENT_FILTER_HANDLE_FIELD_ID, m_contentFilterHandle))
                .call(1110)
                .map((it) -> mapCategorizedUrl(it))
                .blockingGet();
    }

    @UiThread
    public void onConnectivityChangedAsync(List<String> domainServers) {
        // The DNS server list is sent with the network monitor handle, and a null list goes out as
        // a null array.
        m_nativeContext
                .newCommand()
                .putStringArray(DNS_SERVERS_LIST_FIELD_ID, convertToArray(domainServers))
                .withParams((request) -> request.putLong2(NETWORK_MONITOR_HANDLE_FIELD_ID, m_networkMonitorHandle))
                .call(1104)
                .subscribeOn(MainThreadScheduler.create())
                .subscribe();
    }

    @UiThread
    public void setBlockingActiveAsync(boolean active) {
        m_nativeContext
                .newCommand()
                .putBoolean(BLOCKING_ACTIVE_FIELD_ID, active)
                .withParams((request) -> request.putLong2(CONTENT_FILTER_HANDLE_FIELD_ID, m_contentFilterHandle))
                .call(1112)
                .subscribeOn(MainThreadScheduler.create())
                .subscribe();
    }

    @UiThread
    public void setExceptionsAsync(Set<String> whiteList, Set<String> blackList) {

        // Both lists travel in one command with the content filter handle, and either one may be
        // null.
        m_nativeContext
                .newCommand()
                .putStringArray(EXCEPTIONS_WHITE_LIST_FIELD_ID, convertToArray(whiteList))
                .putStringArray(EXCEPTIONS_BLACK_LIST_FIELD_ID, convertToArray(blackList))
                .withParams((request) -> request.putLong2(CONTENT_FILTER_HANDLE_FIELD_ID, m_contentFilterHandle))
                .call(1106)
                .subscribeOn(MainThreadScheduler.create())
                .subscribe();
    }

    @UiThread
    public void setIgnoredDomainsAsync(String[] ignoreDomains) {
        m_nativeContext
                .newCommand()
                .putStringArray(IGNORED_DOMAINS_FIELD_ID, ignoreDomains)
                .withParams((request) -> request.putLong2(CONTENT_FILTER_HANDLE_FIELD_ID, m_contentFilterHandle))
                .call(1111)
                .subscribeOn(MainThreadScheduler.create())
                .subscribe();
    }

    @UiThread
    public void setMonitoredApplicationsAsync(int[] monitoredCategories) {

        // The int array is passed through as given, with no copy or check.
        m_nativeContext
                .newCommand()
                .putIntArray(MONITORED_CATEGORIES_FIELD_ID, monitoredCategories)
                .withParams((request) -> request.putLong2(CONTENT_FILTER_HANDLE_FIELD_ID, m_contentFilterHandle))
                .call(1105)
                .subscribeOn(MainThreadScheduler.create())
                .subscribe();
    }

    @UiThread
    public void setRequestPendingDomainsAsync(List<String> pendingDomains) {

        m_nativeContext
                .newCommand()
                .putStringArray(PENDING_DOMAINS_FIELD_ID, convertToArray(pendingDomains))
                .withParams((request) -> request.putLong2(CONTENT_FILTER_HANDLE_FIELD_ID, m_contentFilterHandle))
                .call(1106)
                .subscribeOn(MainThreadScheduler.create())
                .subscribe();
    }

    @UiThread
    public void setResolvingOnServerActiveAsync(boolean active) {

        // The request carries only the flag and the content filter handle.
        m_nativeContext
                .newCommand()
                .putBoolean(RESOLVING_ON_SERVER_ACTIVE_FIELD_ID, active)
                .withParams((request) -> request.putLong2(CONTENT_FILTER_HANDLE_FIELD_ID, m_contentFilterHandle))
                .call(1109)
                .subscribeOn(MainThreadScheduler.create())
                .subscribe();
    }

    @UiThread
    public void setRestrictedCategoriesAsync(int[] restrictedCategories) {

        m_nativeContext
                .newCommand()
                .putIntArray(RESTRICTED_CATEGORIES_FIELD_ID, restrictedCategories)
                .withParams((request) -> request.putLong2(CONTENT_FILTER_HANDLE_FIELD_ID, m_contentFilterHandle))
                .call(1108)
                .subscribeOn(MainThreadScheduler.create())
                .subscribe();
    }

    @WorkerThread
    public void startMonitoring(byte[] tunnelIp, int tunnelFd) {
        // Unlike the Async methods, no subscribeOn scheduler is chosen here. The tunnel address
        // bytes and descriptor go with the network monitor handle.
        m_nativeContext
                .newCommand()
                .putBytes(TUNNEL_IP_FIELD_ID, tunnelIp)
                .putInt(TUNNEL_FD_FIELD_ID, tunnelFd)
                .withParams((request) -> request.putLong2(NETWORK_MONITOR_HANDLE_FIELD_ID, m_networkMonitorHandle))
                .call(1102).subscribe();
    }

    @WorkerThread
    public void stopMonitoring() {
        // Sends the same command and handle as stopMonitoringAsync, but without choosing a
        // scheduler.
        m_nativeContext
                .newCommand()
                .withParams((request) -> request.putLong2(NETWORK_MONITOR_HANDLE_FIELD_ID, m_networkMonitorHandle))
                .call(1103)
                .subscribe();
    }

    @UiThread
    public void stopMonitoringAsync() {
        // This is the only method here that also sets observeOn, to the main scheduler. Its result
        // is still ignored.
        m_nativeContext
                .newCommand()
                .withParams((request) -> request.putLong2(NETWORK_MONITOR_HANDLE_FIELD_ID, m_networkMonitorHandle))
                .call(1103)
                .subscribeOn(MainThreadScheduler.create())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe();
    }
}
