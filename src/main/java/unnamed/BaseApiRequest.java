/*
 * Base for typed API requests that build a request document and parse the matching response into a
 * CommandResult. buildRequest writes identification (seat id or anonymous), optional resources,
 * then the subclass body under the service's request node. handleResponse finds the response entry
 * by service and request name, passes it to readResponse, and logs when the result code is still
 * -1. Subclasses supply the request name, retry policy, body and parsing, and may override
 * version, service name, resources and the hook methods.
 */
package unnamed;

import com.quanorix.framework.proguard.NotShrinkable;

import java.util.Collections;
import java.util.List;

public abstract class BaseApiRequest<T> {

    public interface ResponseCallback<T> {
        void onResult(CommandResult<T> result);
        void onDelay(long delayTime);
    }

    public enum RetryPolicy {
        DO_NOT_RETRY,
        RETRY_LAST_ONLY,
        RETRY_ONLY_UNIQUE,
        RETRY_ALL
    }

    public String mEndpoint;
    public String mUniqueId;
    /**
     * Code -1 marks a result not yet filled in; handleResponse checks for it after readResponse.
     */
    public CommandResult<T> mResult = new CommandResult<>(-1L);
    public ResponseCallback<T> mListener;
    public String mSeatId;
    /**
     * Set to true only by setResult on a valid result and never cleared here, so a later invalid
     * result replaces mResult but leaves this flag true.
     */
    public boolean mResultReady;

    public abstract void writeBody(XmlNode xmlNode);
    public abstract String getRequestName();
    public abstract RetryPolicy getRetryPolicy();
    public abstract void readResponse(VersionedItem response, NodeRepository resources);

    public boolean isPersistent() {
        return false;
    }
    public void onResponseHandled() {
        // no operation by default; callback for request classes
    }

    public void onRequestBuilt(RequestDocument request) {
        // no operation by default; callback for request classes
    }

    public boolean isOptional() {
        return false;
    }

    public String getVersion() {
        return "1.0";
    }

    public String getServiceName() {
        return "eset-account";
    }

    public boolean isRetryable() {
        return false;
    }

    public int getMaxAttempts() {
        return 5;
    }

    public void setEndpoint(String endpoint) {
        mEndpoint = endpoint;
    }

    public String getEndpoint() {
        return mEndpoint;
    }

    public void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public void setResult(CommandResult<T> result) {
        if (result.isValid()) {
            mResultReady = true;
        }
        mResult = result;
    }
    public void setListener(ResponseCallback<T> callback) {
        mListener = callback;
    }
    public void setSeatId(String seatId) {
        mSeatId = seatId;
    }

    /**
     * A blank seat id writes the text "anonymous"; otherwise only the seatid attribute is written,
     * so each request carries exactly one form.
     */
    public void writeIdentification(XmlNode identification) {
        if (StringUtils.isBlank(getSeatId())) {
            identification.setTextValue("anonymous");
        } else {
            identification.setAttributeValue("seatid", mSeatId);
        }
    }

    public void appendRequest(NodeRepository itemsRepo) {
        // The item is named by request name and version, e.g. upload-configuration-audit with the
        // default 1.0.
        VersionedItem request = MessageFactory2.createStringPair(getRequestName(), getVersion());
        writeBody(request);

        itemsRepo.removeItem(request);
    }

    public final RequestDocument buildRequest() {
        RequestDocument request = MessageFactory2.createEmpty();

        XmlNode identification = request.createItem("identification", "meta");
        writeIdentification(identification);

        // Resources go in before the request node, giving the order identification, resource,
        // request.
        appendResources(request);
        appendRequest(request.createItem("request", getServiceName()));
        return request;
    }

    public final void appendResources(RequestDocument request2) {
        List<Payload2> resources = getResources();
        // With the default empty list no resource node is created or set on the document.
        if (resources.size() > 0) {
            NodeRepository resourcesRepo = request2.createItem("resource", "meta");

            for (Payload2 resourcePayload : resources) {
                resourcesRepo.addItem(resourcePayload);
            }

            request2.setResource(resourcesRepo);
        }
    }

    public List<Payload2> getResources() {
        return Collections.emptyList();
    }

    /**
     * Generated on the first call and reused afterwards, so repeated calls return the same id
     * unless setUniqueId replaces it.
     */
    public String getUniqueId() {
        if (mUniqueId == null) {
            mUniqueId = UniqueIdGenerator.generate(this);
        }
        return mUniqueId;
    }

    public CommandResult<T> getResult() {
        return mResult;
    }

    public boolean isResultReady() {
        return mResultReady;
    }

    public ResponseCallback<T> getListener() {
        return mListener;
    }

    public String getSeatId() {
        return mSeatId;
    }

    public void handleResponse(RequestDocument response) {
        NodeRepository responsesRepo = response.findItem("response", getServiceName());

        // Matched by the same service and request names used in buildRequest, so overriding either
        // name affects both building and parsing.
        VersionedItem responseItem = responsesRepo.findItemByName(getRequestName());
        NodeRepository resourcesRepo = response.findItem("resource", "meta");

        readResponse(responseItem, resourcesRepo);
        // Still -1 from the field initializer means readResponse never set a result.
        if (mResult.getCode() == -1L) {
            Logger2.logWarningValues(getClass(), "${1370}");
        }
        onResponseHandled();
    }

    @Deprecated
    public BaseApiRequest(ResponseCallback<T> listener) {
        mListener = listener;
        mSeatId = ItemStoreUtils.get(SettingKeys2.ECP_SEAT_ID);
    }

    @NotShrinkable
    public BaseApiRequest(ResponseCallback<T> listener, String seatId) {
        mListener = listener;
        mSeatId = seatId;
    }
    @Deprecated
    public BaseApiRequest() {
        this(null, ItemStoreUtils.get(SettingKeys2.ECP_SEAT_ID));
    }
    @NotShrinkable
    public BaseApiRequest(String seatId) {
        mSeatId = seatId;
    }

    /**
     * Prefers a valid header from getCachedResponse; otherwise reads the settings of the named
     * response entry, and returns null when that is invalid too.
     */
    public ProductInfo fetchResponse(RequestDocument request) {
        ProductInfo responseItem = getCachedResponse(request);
        if (responseItem == null) {
            responseItem = request.findItem("response", getServiceName())
                    .findItemByName(getRequestName())
                    .getSettings();
            if (!responseItem.isValid()) {
                responseItem = null;
            }
        }

        return responseItem;
    }

    /**
     * A missing header and an invalid one both give null.
     */
    public final ProductInfo getCachedResponse(RequestDocument request) {
        ProductInfo responseItem = request.getHeader();

        if (responseItem == null || !responseItem.isValid()) {
            responseItem = null;
        }

        return responseItem;
    }
}
