package unnamed;

/**
 * Address helpers for host strings.
 */
public final class IpAddressUtils {
    /**
     * Host names and IPv4 literals never hold a colon, so a colon marks an IPv6 literal.
     */
    public static boolean isIpv6Address(String host) {
        return host != null && host.indexOf(':') >= 0;
    }
}
