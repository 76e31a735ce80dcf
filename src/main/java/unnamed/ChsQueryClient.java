/*
 * Sends string parameters and an input stream as one multipart POST to a fixed query endpoint and
 * turns the reply text into a QueryResult. uploadQuery builds the form and the request as soon as
 * it is called. The blocking network call waits until the returned Single is subscribed. The
 * response then passes through extractBody, readBodyString and toQueryResult in that order.
 */
package unnamed;

import android.util.Pair;

import java.io.InputStream;
import java.util.Map;

import javax.inject.Inject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import io.reactivex.rxjava3.core.Single;

public class ChsQueryClient {
    public static final Pair<String, String> FILE_PART_HEADER = new Pair<>("file", "file");
    public static final Pair<String, String> CONTENT_TRANSFER_ENCODING_HEADER = new Pair<>("Content-Transfer-Encoding", "8bit");
    public static final Pair<String, String> CONNECTION_HEADER = new Pair<>("Connection", "Keep-Alive");
    public static final Pair<String, String> ACCEPT_ENCODING_HEADER = new Pair<>("Accept-Encoding", "gzip");
    public final OkHttpClient client;

    @Inject
    public ChsQueryClient(OkHttpClient client) {
        this.client = client;
    }

    public Single<QueryResult> uploadQuery(final Map<String, String> params, final InputStream assetStream) {
        // The fixed boundary separates the parts, and the form type is MIXED rather than
        // form-data.
        MultipartForm.Builder mimeBuilder = new MultipartForm.Builder("--------------------------3kMBisMe5123389")
                .setType(MultipartForm.MIXED);

        for (Map.Entry<String, String> param : params.entrySet()) {
            addFormField(param.getKey(), param.getValue(), mimeBuilder);
        }
        // The asset stream becomes the last part, after every parameter field.
        mimeBuilder.addPart(MultipartForm.Part.createFormData(FILE_PART_HEADER.first, FILE_PART_HEADER.second, new StreamRequestBody(assetStream)));

        final Request cachedRequest = new Request.Builder()
                .addHeader(CONNECTION_HEADER.first, CONNECTION_HEADER.second)
                .addHeader(ACCEPT_ENCODING_HEADER.first, ACCEPT_ENCODING_HEADER.second)
                .url("https://chs-query.example/query/chsquery.php")
                .post(mimeBuilder.build())
                .build();

        // fromCallable runs the blocking execute on the subscribing thread, so the caller chooses
        // the scheduler.
        return Single.fromCallable(() -> execute(cachedRequest))
                .map(ChsQueryClient::extractBody)
                .map(ChsQueryClient::readBodyString)
                .map(ChsQueryClient::toQueryResult);
    }

    private Response execute(Request request) throws Exception {
        return client.newCall(request).execute();
    }

    /**
     * Each field copies the headers of a plain form-data part, adds Content-Transfer-Encoding
     * 8bit, and wraps the part body in a ForwardingRequestBody.
     */
    public final void addFormField(final String name, final String value, MultipartForm.Builder mimeBuilder) {
        MultipartForm.Part formData = MultipartForm.Part.createFormData(name, value);
        mimeBuilder.addPart(
                new PartRequest.Builder().headers(formData.headers())
                        .addHeader(CONTENT_TRANSFER_ENCODING_HEADER.first, CONTENT_TRANSFER_ENCODING_HEADER.second)
                        .build(),
                new ForwardingRequestBody(formData.body()));
    }

    public static BodySource extractBody(Response response) throws Throwable {
        return new BodySource(response.body().source());
    }

    public static String readBodyString(BodySource source) throws Throwable {
        return BodyReader.create(source).readString();
    }

    public static QueryResult toQueryResult(String s) throws Throwable {
        // The whole body text goes to QueryResult.split with a CRLF pair as the separator.
        return QueryResult.split(s, "\r\n");
    }
}
