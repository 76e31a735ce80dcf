/*
 * Builds the "update-seat-data" request, version 2.0. buildBaseData assembles provider,
 * device-descriptor and install-source nodes. getBaseData caches a copy of that result, and
 * getSeatData caches the base data merged with the given root data. writeBody copies the seat
 * data's attributes into the outgoing node, and readResponse returns the cached base data as the
 * result. The install source is read once, in the constructor, from the event bus.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.common.entities.InstallSource;

/*
 * A request which contains base info about installation and seat variables.
 */
public class SeatDataUpdate extends BaseApiRequest<XmlNode> {
    public final AppComponents dataSource;
    public final InstallSource settings;

    public XmlNode rootData;
    public XmlNode baseDataCache;
    public XmlNode seatDataCache;

    public SeatDataUpdate(@NonNull XmlNode rootData, AppComponents dataSource) {
        this.dataSource = dataSource;
        this.rootData = rootData;
        this.settings = EventBus.query(EventType.installSourceQuery);
    }

    public final XmlNode buildBaseData() {
        final XmlNode data = NodeFactory.createRequestNode(getRequestName(), getVersion());
        final BillingProfile billingProfile = dataSource.getProvider();

        // The provider node and its source child are added only when a billing profile exists. The
        // descriptor node below follows the same rule.
        if (billingProfile != null) {
            data.addChild(RequestNodes.createProviderNode(billingProfile)
                    .addChild(RequestNodes.createSourceNode(dataSource.getSource(), false)));
        }

        final DeviceDescriptor descriptor = dataSource.getDescriptor();
        if (descriptor != null) {
            data.addChild(RequestNodes.createDescriptorNode(descriptor, false));
        }

        // settings is dereferenced here without a null check, so the install-source query in the
        // constructor must return a value. A blank source leaves out the install-source node.
        if (!StringUtils.isBlank(settings.getSource())) {
            data.addChild(RequestNodes.createInstallSourceNode(settings));
        }

        return data;
    }

    public final XmlNode getSeatData() {
        // Built once. Later changes to rootData do not affect a cached result.
        if (seatDataCache == null) {
            // Compared by identity with XmlNode2.EMPTY. Only that exact node skips the merge and
            // uses a copy of the base data.
            if (rootData != XmlNode2.EMPTY) {
                seatDataCache = RequestNodes.mergeNodes(rootData, getBaseData());
            } else {
                seatDataCache = getBaseData().copyVersion();
            }
        }

        return seatDataCache;
    }

    public final XmlNode getBaseData() {
        if (baseDataCache == null) {
            baseDataCache = buildBaseData().copyVersion();
        }

        return baseDataCache;
    }

    /**
     * True when the seat data has at least one attribute, which is what writeBody would copy.
     */
    public boolean hasItems() {
        return !getSeatData().getAttributes().isEmpty();
    }

    /**
     * Writes actual variables.
     */
    @Override
    public void writeBody(XmlNode data) {
        final XmlNode requestData = getSeatData();

        for (XmlNode attribute : requestData.getAttributes()) {
            data.addChild(attribute);
        }
    }

    @Override
    public BaseApiRequest.RetryPolicy getRetryPolicy() {
        return BaseApiRequest.RetryPolicy.RETRY_LAST_ONLY;
    }

    @Override
    public void readResponse(VersionedItem response, NodeRepository results) {
        // Returns baseDataCache. writeBody fills it through getSeatData, which calls getBaseData
        // in both branches.
        setResult(new CommandResult<>(baseDataCache));
    }

    @Override
    public String getRequestName() {
        return "update-seat-data";
    }

    @Override
    public String getVersion() {
        return "2.0";
    }
}
