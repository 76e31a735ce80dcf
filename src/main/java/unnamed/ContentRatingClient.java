/*
 * Fetches content and age ratings for installed apps from a rating service over HTTP.
 * fetchRatingsChunked sends apps to fetchBatch in batches of up to 100. Each batch is serialized
 * to a JSON array, posted through fetchRatings and readResponse, parsed by parseResponse and
 * parseEntry, and merged back onto the apps by id. Every request carries a signature built from
 * appSecret, appId and keyVersion; it is rebuilt whenever the credentials or keyVersion change,
 * and built on demand while still blank.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quanorix.commoncore.androidapi.HttpDownloader;
import com.quanorix.commoncore.common.entities.AppInfo;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public class ContentRatingClient {

    /**
     * One parsed response object; the "ac" value fills majorVersion and minorVersion, and fields
     * absent from the object stay 0 or null.
     */
    public static class RatingEntry {
        public int majorVersion;
        public int minorVersion;
        public int contentRating;
        public int ageRating;
        public String id;
        public int salt;
        public int ratingStatus;
    }

    public String appId;
    public int keyVersion = 1234;
    public String appSecret;
    public String cachedSignature;
    public String fallbackUrl;

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void setCredentials(String ckB64, String appId) {
        this.appSecret = ckB64;
        this.appId = appId;
        computeSignature();
    }

    /**
     * The argument replaces keyVersion and the signature is rebuilt at once; fetchBatch passes the
     * salt from a rate-limited reply.
     */
    public void setSalt(int keyVersion) {
        this.keyVersion = keyVersion;
        computeSignature();
    }

    /**
     * Every request built here carries the current signature as its authorization, computing it
     * first if it is still blank.
     */
    public final HttpDownloader createRequest(String url) {
        return new HttpDownloader.HttpConnectionBuilder()
                .setUrl(url)
                .setFlags(6)
                .setAuthorization(getSignature())
                .build();
    }

    public final String getSignature() {
        if (StringUtils.isBlank(cachedSignature)) {
            computeSignature();
        }
        return cachedSignature;
    }

    /**
     * For example, 250 apps go out as batches of 100, 100 and 50. Any exception stops the loop and
     * is logged; apps from batches already fetched are still returned and later batches are not
     * fetched.
     */
    public List<AppInfo> fetchRatingsChunked(List<InstalledApp> apps, String countryCode) {
        List<AppInfo> result = new LinkedList<>();
        try {
            for (Iterator iterator = ListUtils.partition(apps, 100).iterator(); iterator.hasNext();) {
                List<InstalledApp> chunk = (List<InstalledApp>) iterator.next();
                List<AppInfo> chunkResult = fetchBatch(chunk, countryCode);
                result.addAll(chunkResult);
            }
        } catch (Exception e) {
            Logger2.logErrorValues(ContentRatingClient.class, "${1334}", e);
        }
        return result;
    }

    public List<AppInfo> fetchBatch(List<InstalledApp> apps, String countryCode) {
        List<AppInfo> result = new LinkedList<>();
        JSONStringer builder = new JSONStringer();
        try {
            builder.array();
            for (InstalledApp app : apps) {
                builder.object()
                        .key("id").value(app.getId())
                        .key("vS").value(app.getVersion())
                        .key("countryCode").value(countryCode)
                        .endObject();
            }
            builder.endArray();
        } catch (JSONException e) {
            // A JSON error is logged and the request still goes out with whatever the builder
            // holds so far.
            Logger2.logErrorValues(ContentRatingClient.class, "${1335}", e);
        }

        // Each attempt posts the same JSON, and a rate-limited reply updates keyVersion from its
        // salt and repeats the request once. The loop repeats only while the reply list is empty,
        // with a one-second pause, and runs at most three times: retries goes 3, 2, 1, 0 and stops
        // after the third empty reply.
        int retries = 3;
        boolean retry = false;
        do {
            if (retry) {
                try {
                    Thread.sleep(1000L);
                } catch (Throwable e) {
                    Logger2.logErrorValues(ContentRatingClient.class, "${1336}", e);
                }
            }
            List<RatingEntry> ratings = fetchRatings(builder.toString());
            if (isRateLimited(ratings)) {
                setSalt(ratings.get(0).salt);
                ratings = fetchRatings(builder.toString());
            }
            // result is replaced only by a reply that is not a rate-limit marker, so a
            // rate-limited final attempt leaves the earlier result or the empty list.
            if (!isRateLimited(ratings)) {
                result = mergeRatings(apps, ratings);
            }
            retry = ratings.isEmpty();
        } while (retry && --retries > 0);

        return result;
    }

    /**
     * Throttling is recognised only as a single entry whose resp field is 4; a longer list
     * containing such an entry counts as normal data.
     */
    public final boolean isRateLimited(List<RatingEntry> ratings) {
        int TOO_MANY_REQUESTS = 4;
        return ratings.size() == 1 && ratings.get(0).ratingStatus == TOO_MANY_REQUESTS;
    }

    /**
     * Apps are keyed by id, so a later app with the same id replaces the earlier one. Ratings with
     * blank or unknown ids are dropped, and a repeated id adds the same AppInfo object again,
     * carrying the later values. Only rated apps appear in the result.
     */
    public final List<AppInfo> mergeRatings(List<InstalledApp> apps, List<RatingEntry> ratings) {
        List<AppInfo> result = new LinkedList<>();
        Map<String, AppInfo> appMap = new HashMap<>();
        for (InstalledApp app : apps) {
            appMap.put(app.getId(), new AppInfo(app));
        }

        for (RatingEntry rating : ratings) {
            if (!StringUtils.isBlank(rating.id)) {
                if (appMap.containsKey(rating.id)) {
                    AppInfo app = appMap.get(rating.id);
                    AppInfo.Type type = AppInfo.Type.fromValue(rating.majorVersion);
                    AppInfo.Category2 category = AppInfo.Category2.fromValue(rating.minorVersion);
                    AppInfo.Rating rate = AppInfo.Rating.fromValue(rating.contentRating);
                    int rank = rating.ageRating;
                    app.setType(type);
                    app.setCategory(category);
                    app.setRating(rate);
                    app.setRank(rank);
                    result.add(app);
                }
            }
        }
        return result;
    }

    /**
     * After the first request, a response code of -10 with a non-blank fallbackUrl repeats the
     * same body against that URL, and its result replaces the first. On any throwable a still-open
     * connection is disconnected before rethrowing.
     */
    public final List<RatingEntry> fetchRatings(String json) {
        List<RatingEntry> ratings = new LinkedList<>();
        HttpDownloader connection = null;
        String url = "https://content.example/contentRating/2";
        logRequest(json);

        try {
            connection = createRequest(url);
            ratings = readResponse(connection, json);
            int responseCode = connection.getResponseCode2();
            connection.disconnect();
            // Clearing the reference after disconnect keeps the catch block from disconnecting it
            // a second time.
            connection = null;
            if (responseCode == -10 && !StringUtils.isBlank(fallbackUrl)) {
                // try fallback
                connection = createRequest(fallbackUrl);
                ratings = readResponse(connection, json);
                connection.disconnect();
            }
        } catch (Throwable e) {
            // only release a connection that was not disconnected yet
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
        return ratings;
    }

    /**
     * A failed upload or a blank body yields an empty list, which fetchBatch treats as a reason to
     * retry.
     */
    public final List<RatingEntry> readResponse(HttpDownloader connection, String json) {
        List<RatingEntry> ratings = Collections.emptyList();
        if (connection.uploadString(json)) {
            StringBuilder data = new StringBuilder();
            connection.downloadToString(data);
            logResponse(data);
            if (!StringUtils.isBlank(data.toString())) {
                ratings = parseResponse(data.toString());
            }
        }
        return ratings;
    }

    /**
     * Accepts either a single top-level object or an array of objects; other tokens are skipped,
     * and an IOException ends parsing with the entries read so far.
     */
    public final List<RatingEntry> parseResponse(String json) {
        List<RatingEntry> result = new LinkedList<>();
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            while (reader.hasNext() && reader.peek() != JsonToken.END_DOCUMENT) {
                switch (reader.peek()) {
                    case BEGIN_OBJECT:
                        result.add(parseEntry(reader));
                        break;
                    case BEGIN_ARRAY:
                        reader.beginArray();
                        result.add(parseEntry(reader));
                        break;
                    case END_ARRAY:
                        reader.endArray();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.close();
        } catch (IOException e) {
            // ignore
        }
        return result;
    }

    /**
     * Reads keys until the object ends; unknown keys are skipped, so extra fields in the reply do
     * not stop parsing.
     */
    public final RatingEntry parseEntry(JsonReader reader) throws IOException {
        RatingEntry rating = new RatingEntry();
        reader.beginObject();
        while (true) {
            if (reader.hasNext()) {
                if (reader.peek() == JsonToken.END_OBJECT || reader.peek() == JsonToken.END_DOCUMENT) {
                    break;
                }
                String name = StringUtils.toLower(reader.nextName());
                switch (name) {
                    case "id":
                        rating.id = reader.nextString();
                        break;
                    case "cr":
                        rating.contentRating = reader.nextInt();
                        break;
                    case "ar":
                        rating.ageRating = reader.nextInt();
                        break;
                    case "vS":
                        reader.nextInt();
                        break;
                    case "ac":
                        // The "ac" string must split into exactly two dot-separated parts: "3.1"
                        // gives major 3 and minor 1. A non-numeric part is logged and parsing
                        // stops there, so "3.x" keeps major 3 and minor 0; any other part count
                        // leaves both at 0.
                        String version = reader.nextString();
                        String[] parts = version.split("\\.");
                        if (parts.length == 2) {
                            try {
                                rating.majorVersion = Integer.parseInt(parts[0]);
                                rating.minorVersion = Integer.parseInt(parts[1]);
                            } catch (NumberFormatException e) {
                                Logger2.logErrorValues(ContentRatingClient.class, "${1337}", e);
                            }
                        } else {
                            Logger2.logDebug(ContentRatingClient.class, "${1338}");
                        }
                        break;
                    case "resp":
                        rating.ratingStatus = reader.nextInt();
                        break;
                    case "salt":
                        rating.salt = reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                }
            } else {
                break;
            }
        }
        reader.endObject();
        return rating;
    }

    public final void logResponse(StringBuilder data) {
        DebugLog.write(AppResolverModule.class, ">>>Response:\n", data.toString(), "\n");
    }

    public final void logRequest(String json) {
        DebugLog.write(AppResolverModule.class, ">>>Request:\n", json, "\n");
    }

    /**
     * Both the secret and the id must be non-blank; otherwise the previous cachedSignature is
     * kept, which may still be null.
     */
    public final void computeSignature() {
        if (!StringUtils.isBlank(appSecret) && !StringUtils.isBlank(appId)) {
            this.cachedSignature = SignatureUtils.createSignature(appSecret, appId, keyVersion);
        }
    }

}
