package unnamed;

import com.quanorix.externalmedia.entity.ExternalMedia;
import com.quanorix.externalmedia.entity.ExternalMediaResult;

/**
 * Events about external media: the result of a media access request, the storage access
 * activity result, and media that were mounted or removed.
 */
public class ExternalMediaKeys extends DataRequestFactory {
    public static final ServiceHandler<ExternalMediaResult> entityTypeKey = createDataRequest("${1581}",
            ExternalMediaResult.class);

    public static final ServiceHandler<ActivityResult2> storageKey = createDataRequest("${1582}",
            ActivityResult2.class);

    /**
     * Posted for media that appeared.
     */
    public static final ServiceHandler<ExternalMedia> ejectedEntityKey = createDataRequest("${1584}",
            ExternalMedia.class);

    /**
     * Posted for media that went away.
     */
    public static final ServiceHandler<ExternalMedia> unmountedEntityKey = createDataRequest("${1585}",
            ExternalMedia.class);
}
