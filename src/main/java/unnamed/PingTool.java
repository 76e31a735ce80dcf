/*
 * Runs the system ping command once and returns its exit code, or -1 when starting or waiting on
 * the process throws.
 */
package unnamed;

public class PingTool {
    public static int ping(String host, int count, int deadline, int ttl) {
        int exitValue;
        try {
            StringBuilder sb = new StringBuilder();
            // IPv6 hosts use ping6; all other hosts use ping.
            if (IpAddressUtils.isIpv6Address(host)) {
                sb.append("ping6");
            } else {
                sb.append("ping");
            }
            // Arguments are passed one by one so the host cannot add options of its own
            String[] command = {sb.toString(), "-c", String.valueOf(count), "-t", String.valueOf(ttl), "-w",
                    String.valueOf(deadline), host};
            Process process = Runtime.getRuntime().exec(command);
            // Blocks the calling thread until the process ends; the -w deadline limits how long
            // ping runs.
            process.waitFor();
            exitValue = process.exitValue();
        } catch (Throwable t) {
            Logger2.logErrorValues(PingTool.class, t);
            // Any Throwable, including an interrupted wait, is logged and reported as -1.
            exitValue = -1;
        }
        return exitValue;
    }
}
