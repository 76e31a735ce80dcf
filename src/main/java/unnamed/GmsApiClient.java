package unnamed;

/**
 * Adds no behavior; always uses the superclass no-argument constructor.
 */
public class GmsApiClient extends com.google.android.gms.common.api.d {
    public GmsApiClient(String source) {
        super();
    }
}
