/*
 * GoogleApiClient subclass built through the superclass's no-argument constructor.
 */
package unnamed;

public class GmsApiClient extends com.google.android.gms.common.api.GoogleApiClient {
    public GmsApiClient(String source) {
        super();
    }
}
