/*
 * Carries HTTP work for native code: handleNativeCommand takes a command id and a TLV parameter
 * blob, dispatches to an open, write, read, release, query or DNS step, and returns a TLV result
 * blob with status under key 6. Opening a request registers an HttpDownloader in connectionPool
 * and returns its id under key 50; every later command passes that id back so the same connection
 * is found again. Each handled command adds its elapsed time to static counters and, when its host
 * is known, to a per-host HostStats entry that dumpHostStats formats and resetStats clears.
 * registerNativeHandler hands the slash-separated class name to native command 1500.
 */
package com.quanorix.nativeapi.common;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.HttpDownloader;
import com.quanorix.framework.proguard.KeepName;
import com.quanorix.framework.proguard.NotShrinkable;
import com.quanorix.nativeapi.framework.NativeCommandHandler;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.StringPair2;
import unnamed.ConnectionRegistry;
import unnamed.Logger2;
import unnamed.NativeResponse;
import unnamed.PingTool;
import unnamed.StringUtils;
import unnamed.TlvWriter;

@KeepName
@NotShrinkable
public class NetworkApi {

	/**
	 * Sum of the elapsed time of every handled command, unknown ids included, because
	 * recordRequest runs after every dispatch whether it failed or not.
	 */
	static public AtomicLong totalTimeMillis = new AtomicLong();
	/**
	 * Counts only open requests (command 100), not reads, writes or other commands.
	 */
	static public AtomicInteger requestCount = new AtomicInteger();
	/**
	 * Per-host accumulators keyed by host name; entries are created on first use by getHostStats
	 * and dropped by removeHostStats or resetStats.
	 */
	static public ConcurrentHashMap<String, HostStats> hostStats = new ConcurrentHashMap<>();


	/**
	 * Maps the ids handed to native code to live HttpDownloader objects; entries are removed only
	 * by releaseConnection.
	 */
	static public ConnectionRegistry connectionPool = new ConnectionRegistry();


	@KeepName
	@NotShrinkable
	static public byte[] handleNativeCommand(int commandId, byte[] data) {

		// Elapsed time is measured with uptimeMillis, so wall-clock changes during a request do
		// not distort the totals.
		final long operationStartedAt = SystemClock.uptimeMillis();
		final NativeResponse response = new NativeResponse(data);
		final TlvWriter result = new TlvWriter();
		// Attributes this command to the host of the connection named under key 50; an
		// unregistered id yields "N/A" and no HostStats, leaving only the global total to grow.
		final String connectionHost = getHostForConnection(response.getLong(50, 0));
		NetworkApi.HostStats stats = null;
		if (!"N/A".equals(connectionHost)) {
			stats = getHostStats(connectionHost);
		}
		String errorName = "";

		// result params: 6 status (0 = ok), 7 error text, 54 HTTP result, 90 native error code
		try {
			// Command ids 100 to 107 select the operation; any other id gets status -11.
			if (100 == commandId) {
				requestCount.addAndGet(1);
				String host = response.getString(21, "");
				int method = response.getInt(10, 0);
				stats = getHostStats(host);
				// For an open request, stats are chosen by the requested host name, because no
				// connection id exists yet, and that HostStats object is passed to the new
				// downloader as its listener.
				openRequest(response, result, method).setListener(stats);
			} else if (101 == commandId) {
				writeData(response, result);
			} else if (102 == commandId) {
				readData(response, result);
			} else if (103 == commandId) {
				releaseConnection(response, result);
			} else if (104 == commandId) {
				getContentLength2(response, result);
			} else if (105 == commandId) {
				getContentType2(response, result);
			} else if (106 == commandId) {
				resolveHost(response, result);
			} else if (107 == commandId) {
				compareHash(response, result);
			} else {
				result.putInt(6, -11);
				Logger2.logDebug(NetworkApi.class, "${958}", commandId);
			}
		} catch (SocketTimeoutException e) {
			result.putInt(6, 1);
			result.putInt(54, 408);
			errorName = e.getClass().getName();
		} catch (UnknownHostException e) {
			result.putInt(6, 1);
			result.putInt(90, 20002);
		} catch (ConnectException e) {
			result.putInt(6, 1);
			result.putInt(90, 20003);
		} catch (Throwable e) {
			result.putInt(6, 1);
			result.putString(7, e.toString());
			errorName = e.getClass().getName();
		}
		// Runs on success too, so time is accumulated for every command, not just failed ones.
		recordRequest(stats, SystemClock.uptimeMillis() - operationStartedAt, errorName);
		return result.toByteArray();
	}


	/**
	 * Key 73 tells whether a java.net connection object was available. When one was, the host is
	 * resolved through DNS and its address, port and address family are returned. Status is 0
	 * either way.
	 */
	static public void resolveHost(NativeResponse request, TlvWriter result) throws UnknownHostException, SocketTimeoutException {
		HttpURLConnection connection = getConnection(request);
		boolean success = null != connection;
		result.putBoolean(73, success);
		if (success) {
			URL url = connection.getURL();
			String host = url.getHost();
			// DNS lookup; a failure throws UnknownHostException, which handleNativeCommand turns
			// into native code 20002.
			InetAddress address = InetAddress.getByName(host);
			result.putString(70, address.getHostAddress());
			result.putInt(71, url.getPort());
			boolean ipv4 = address instanceof Inet4Address;
			// address type: 1 = IPv4, 2 = IPv6
			result.putInt(72, ipv4 ? 1 : 2);
		}
		result.putInt(6, 0);
	}

	/**
	 * Returns the response Content-Type under key 62; asking for a response header makes
	 * HttpURLConnection connect first if it has not yet done so.
	 */
	static public void getContentType2(NativeResponse request, TlvWriter result) throws SocketTimeoutException {
		HttpURLConnection connection = getConnection(request);
		String valueForField = connection.getContentType();
		result.putString(62, valueForField);
		result.putInt(6, 0);
	}

	/**
	 * Returns the response length under key 61; HttpURLConnection gives -1 when the length is
	 * unknown.
	 */
	static public void getContentLength2(NativeResponse request, TlvWriter result) throws SocketTimeoutException {
		HttpURLConnection connection = getConnection(request);
		int length = connection.getContentLength();
		result.putInt(61, length);
		result.putInt(6, 0);
	}

	static public HttpDownloader openRequest(NativeResponse request, TlvWriter result, int method) throws IOException {
		// 1. Read timeout and request flags
		long timeoutSeconds = request.getUnsignedInt(52, 30);
		// Method 0 gets flag value 2; every other method gets 6, that is 2|4.
		int requestFlags = (0 == method) ? 2 : (2 | 4);
		// A timeout of 30 seconds, the default when key 52 is absent, becomes 30000 ms.
		final int timeoutMillis = (int) timeoutSeconds * 1000;

		// 2. Prepare connection
		String addr = buildUrl(request, method);
		final HttpDownloader.HttpConnectionBuilder builder = new HttpDownloader.HttpConnectionBuilder().setUrl(addr).setFlags(requestFlags).setTimeout(timeoutMillis);
		final HttpDownloader connection = builder.build();
		// The id goes into the result before any connecting, so native code gets an id it can
		// release even when authorization fails below.
		long connectionId = connectionPool.register(connection);
		result.putLong(50, connectionId);

		// 3. Connect
		HttpDownloader.AuthState authorized = HttpDownloader.AuthState.DEFAULT;
		final StringPair2 credentials = readCredentials(request);
		// Credentials are compared by identity with the EMPTY sentinel that readCredentials
		// returns when either part is blank.
		if (credentials != StringPair2.EMPTY) {
			applyRequestHeaders(request, method, builder);
			authorized = connection.authenticate(credentials);
		}
		// A failed authorization is reported as HTTP 401 with status 1, and the connection is
		// still returned and left registered.
		if (HttpDownloader.AuthState.ERROR == authorized) {
			result.putInt(6, 1);
			result.putInt(54, 401);
			result.putString(7, "Authorization issue");
			connection.logMessage("HTTPOpenRequest: Authorization issue");
		} else {
			// With no credentials the state stays DEFAULT, so headers are applied, any body is
			// uploaded and connect is called. When authenticate reports that no authorization was
			// required, these steps are skipped. When credentials were given, headers are applied
			// a second time here.
			if (HttpDownloader.AuthState.NO_AUTHORIZATION_WAS_REQUIRED != authorized) {
				applyRequestHeaders(request, method, builder);
				byte[] data = request.getByteArray(40);
				// The body under key 40 is uploaded only when it is non-empty, which in practice
				// means POST requests.
				if (data.length > 0) {
					connection.uploadBytes(data);
				}
				connection.connect();
			}
			// Key 56 asks for the response code and the ETag and Last-Modified headers, used for
			// conditional requests.
			boolean addCacheHeaders = request.getBoolean(56, false);
			if (addCacheHeaders) {
				int responseCode = connection.getResponseCode2();
				result.putInt(54, responseCode);
				addCacheHeaders(connection.getHttpConnection(), result);
			}

			result.putInt(6, 0);
		}
		// Returned even on error so handleNativeCommand can attach the host's stats as listener.
		return connection;
	}

	static public String buildUrl(@NonNull NativeResponse request, int method) {
		String hostName = request.getString(21, "");
		Long port = request.getUnsignedInt(22, 0);
		String url = request.getString(23, "");
		boolean isSsl = request.getBoolean(26, false);
		String query = "";
		// A query string under key 41 is used only for method 0 (GET), with "?" prefixed; other
		// methods carry their data as a body.
		if (0 == method) {
			String argument = request.getString(41, "");
			if (!StringUtils.isBlank(argument)) {
				query = "?" + argument;
			}
		}
		return composeUrl(hostName, port, url, isSsl, query);
	}

	static public String composeUrl(String hostName, Long port, String url, boolean isSsl, String args) {
		String proto = isSsl ? "https://" : "http://";
		String res = proto + hostName;
		if (port != 0) {
			res += ":" + port;
		}
		if (!StringUtils.isBlank(url) || !StringUtils.isBlank(args)) {
			if (!url.startsWith("/")) {
				res += "/";
			}
			res += url;
			res += args;
		}
		return res;
	}

	static public void applyRequestHeaders(NativeResponse params, int method, HttpDownloader.HttpConnectionBuilder builder) {

		// Method 1 maps to POST; any other value, including unknown ones, maps to GET.
		String httpMethod = (1 == method) ? "POST" : "GET";
		builder.setMethod(httpMethod);

		String contentType = params.getString(42, "");
		if(!StringUtils.isBlank(contentType)) {
			builder.setHeader("Content-Type", contentType);
		}

		String headers = params.getString(51, "");
		if (!StringUtils.isBlank(headers)) {
			String splitter = "\\r\\n"; // regex matching CRLF line breaks
			// Each line is split at its first colon. Lines with no colon, or with a colon at
			// position 0, are skipped. The value keeps everything after the colon, including a
			// leading space: "Accept: x" gives key "Accept" and value " x". The key match for
			// If-None-Match is case-sensitive.
			String[] split = headers.split(splitter);
			for (String header : split) {
				int index = header.indexOf(":");
				if (index > 0) {
					String key = header.substring(0, index);
					String val = header.substring(index + 1);
					if ("If-None-Match".equals(key)) {
						val = quoteEtag(val);
					}
					builder.setHeader(key, val);
				}
			}
		}
	}

	/**
	 * Copies the validators needed for a later conditional request into keys 57 and 58;
	 * HttpURLConnection returns null for a header that is absent.
	 */
	public static void addCacheHeaders(HttpURLConnection connection, TlvWriter result) {
		String etag = connection.getHeaderField("ETag");
		String lastModified = connection.getHeaderField("Last-Modified");
		result.putString(57, etag);
		result.putString(58, lastModified);
	}

	public static String getHostForConnection(long connectionId) {
		if (connectionPool.contains(connectionId)) {
			HttpDownloader conn = connectionPool.get(connectionId);
			HttpURLConnection url = conn.getHttpConnection();
			return url.getURL().getHost();
		}
		return "N/A";
	}


	/**
	 * checkTimeout may throw SocketTimeoutException before the underlying connection is handed
	 * out. Unregistered ids resolve to the shared HttpDownloader.INSTANCE.
	 */
	static public HttpURLConnection getConnection(NativeResponse request) throws SocketTimeoutException {
		HttpDownloader connection = findConnection(request);
		connection.checkTimeout();
		return connection.getHttpConnection();
	}

	@NonNull
	static public HttpDownloader findConnection(NativeResponse request) {
		long connectionId = request.getLong(50, 0);
		HttpDownloader connection = HttpDownloader.INSTANCE;
		if(connectionPool.contains(connectionId)) {
			connection = connectionPool.get(connectionId);
		}
		return connection;
	}

	/**
	 * Synchronized so that the get-then-put is atomic; otherwise two threads could each create a
	 * HostStats for the same host and one entry's data would be lost.
	 */
	static public synchronized HostStats getHostStats(String host) {
		HostStats s = hostStats.get(host);
		if (s == null)
		{
			s = new HostStats();
			hostStats.put(host, s);
		}
		return s;
	}

	/**
	 * Synchronized because HostStats holds a plain StringBuilder and long that are not safe to
	 * update from several threads at once.
	 */
	public static synchronized void recordRequest(HostStats stats, long elapsed, String errorName) {
		totalTimeMillis.addAndGet(elapsed);
		if(stats != null) {
			stats.addElapsedTime(elapsed);
			if (!StringUtils.isBlank(errorName)) {
				stats.appendError(errorName);
			}
		}
	}

	public static String dumpHostStats() {
		StringBuilder sb = new StringBuilder();
		for ( Map.Entry<String, HostStats> e : hostStats.entrySet() ) {
			// The 1000-character cap is checked before each entry is appended; once exceeded, the
			// text is cut to 1000 and the remaining hosts are skipped. Entries follow one another
			// without a separator, in the map's unspecified order.
			if (sb.length() > 1000) {
				sb.setLength(1000);
				break;
			}
			// Time is printed in seconds to one decimal, e.g. 2500 ms gives "H:a.com T:2.5".
			sb.append(StringUtils.formatWithLocale(false, "H:%s T:%.1f", e.getKey(), e.getValue().getElapsedTime() / 1000.0 ));
			if(!e.getValue().getErrorLog().equals("")) {
				sb.append(" E:");
				sb.append(e.getValue().getErrorLog());
			}
			if(e.getValue().getNetworkIssues().size() > 0) {
				StringBuilder sbb = new StringBuilder();
				for(String issue : e.getValue().getNetworkIssues()) {
					sbb.append(issue);
					sbb.append(",");
				}
				sb.append(" NI:");
				sb.append(sbb.toString());
			}
		}
		return sb.toString();
	}

	public static long getTotalTimeMillis() {
		return totalTimeMillis.get();
	}

	public static int getRequestCount() {
		return requestCount.get();
	}


	/**
	 * Adds surrounding double quotes unless already present and trims the inner text. Because the
	 * quote checks use the untrimmed value, " abc", as produced by applyRequestHeaders, gives
	 * "\"abc\"". A null or empty etag gives "".
	 */
	static public String quoteEtag(String etag) {
		StringBuilder sb = new StringBuilder();
		if(etag != null && etag.length() > 0) {
			if(etag.charAt(0) != '\"') {
				sb.append("\"");
			}
			sb.append(etag.trim());
			if(etag.charAt(etag.length() - 1) != '\"') {
				sb.append("\"");
			}
		}
		return sb.toString();
	}

	public static void registerNativeHandler() {
		TlvWriter request = new TlvWriter();
		// Converts the dotted class name to slash form, e.g.
		// com/quanorix/nativeapi/common/NetworkApi.
		final String className = NetworkApi.class.getName().replace('.', '/');
		request.putString(5, className);
		NativeResponse response = new NativeResponse();
		// Any nonzero result from command 1500 is only logged; registration failure is not
		// propagated.
		int result = NativeCommandHandler.executeLegacy(1500, request, response);
		if (result != 0) {
			Logger2.logDebug(NetworkApi.class, "${957}", result);
		}
	}

	static public StringPair2 readCredentials(@NonNull NativeResponse response) {
		final String username = response.getString(30, null);
		final String password = response.getString(31, null);
		StringPair2 crd = StringPair2.EMPTY;
		// Credentials count only when both username and password are non-blank; otherwise the
		// EMPTY sentinel is returned.
		if (!StringUtils.isBlank(username) && !StringUtils.isBlank(password)) {
			crd = new StringPair2(username, password);
		}
		return crd;
	}

	public static void releaseConnection(NativeResponse request, TlvWriter result) {
		long connectionId = request.getLong(50, 0);
		// Disconnects before removing, so the id cannot be looked up again once released; unknown
		// ids are ignored and still get status 0.
		if (connectionPool.contains(connectionId)) {
			connectionPool.get(connectionId).disconnect();
			connectionPool.remove(connectionId);
		}
		result.putInt(6, 0);
	}

	public static void readData(NativeResponse request, TlvWriter result) throws IOException {
		HttpURLConnection connection = getConnection(request);
		HttpDownloader conn = findConnection(request);
		// Key 61 gives the buffer size, defaulting to 1 byte.
		final int bufferSize = request.getInt(61, 1);
		byte[] buffer = new byte[bufferSize];

		int success = 1;
		int httpResultCode = 0;

		int readBytes = 0;
		int leftBytes = bufferSize;

		try {
			// Keeps reading until the buffer is full or the stream returns 0 or -1 at its end. For
			// example, with a 4096-byte buffer and a stream that yields 1000 bytes and then -1,
			// readBytes is 1000.
			while (leftBytes > 0) {
				int read = connection.getInputStream().read(buffer, readBytes, leftBytes);
				if (read > 0) {
					readBytes += read;
				} else {
					break;
				}
				leftBytes = bufferSize - readBytes;
			}
			// The whole buffer is sent regardless of how much was filled; the receiver must use
			// the count under key 61.
			result.putByteArray(60, buffer);
			result.putInt(61, readBytes);
			httpResultCode = connection.getResponseCode();
			success = 0;
		} catch ( SocketTimeoutException e ) {
			httpResultCode = 408;
		} catch (IOException e) {
			int responseCode = connection.getResponseCode();
			if (200 != responseCode) {
				httpResultCode = responseCode;
				success = 0;
				if (conn != HttpDownloader.INSTANCE) {
					conn.logMessage("HTTPReadData[" + responseCode + "]: " + e.getMessage());
				}
			} else {
				result.putString(7, "Read data error: " + e.getMessage());
				if (conn != HttpDownloader.INSTANCE) {
					conn.logMessage("HTTPReadData: " + e.getMessage());
				}
			}
		}
		result.putInt(54, httpResultCode);
		result.putInt(6, success);
	}

	public static void writeData(NativeResponse request, TlvWriter result) throws IOException {
		HttpURLConnection connection = getConnection(request);
		byte[] adBytes = request.getByteArray(40);
		// Writes the bytes under key 40 to the connection's output stream and reports status 0
		// once the write returns.
		connection.getOutputStream().write(adBytes);
		result.putInt(6, 0);
	}

	public static void compareHash(NativeResponse params, TlvWriter result) {
		String deterministicString = params.readString(80);
		int port = params.getInt(81, 1);
		int timeoutSeconds = params.getInt(82, 1);
		int searchLimit = params.getInt(83, 1);
		// Key 84 is true only when PingTool.ping returns 0; port, timeout and limit each default
		// to 1.
		int ping = PingTool.ping(deterministicString, port, searchLimit, timeoutSeconds);
		result.putBoolean(84, ping == 0);
		result.putInt(6, 0);
	}



	/**
	 * Per-host accumulator of elapsed milliseconds, comma-terminated error class names and a list
	 * of network issues; its fields are not synchronized, and updates made through recordRequest
	 * happen under the class lock.
	 */
	static public class HostStats {
		public StringBuilder errorLog = new StringBuilder();
		public List<String> networkIssues = new ArrayList<>();
		public long elapsedTime;

		public HostStats() {
		}

		public void appendError(String e) {
			errorLog.append(e);
			errorLog.append(",");
		}

		public void addNetworkIssue(String issue) {
			networkIssues.add(issue);
		}

		public String getErrorLog() {
			return errorLog.toString();
		}

		public List<String> getNetworkIssues() {
			return networkIssues;
		}

		public long getElapsedTime() {
			return elapsedTime;
		}

		public void addElapsedTime(long elapsed) {
			elapsedTime += elapsed;
		}

		@Override
		public String toString() {
			// Error names followed by the list's own text form, e.g.
			// "java.net.SocketTimeoutException,[a, b]".
			String log = getErrorLog();
			if(!networkIssues.isEmpty()) {
				log += networkIssues;
			}
			return log;
		}
	}

	public static void removeHostStats(String host) {
		if(hostStats != null) {
			hostStats.remove(host);
		}
	}

	/**
	 * Called by UpdateManager.performUpdate before each update, so the counters and host entries
	 * cover a single update run.
	 */
	public static void resetStats() {
		totalTimeMillis.set(0);
		requestCount.set(0);
		hostStats.clear();
	}
}
