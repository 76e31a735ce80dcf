/*
 * Serializes UI analytics events to JSON strings that share one envelope: deviceId from
 * metaProductId, type UI_EVENT, metadata from metadataProvider, a per-event data object, and a
 * dynamic object only when dynamicProvider returns non-null. Each public builder logs a
 * JSONException and returns null instead of a string.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class UiEventJsonBuilder implements AnalyticsKeys {
    /**
     * The two providers are queried afresh on every build call, while metaProductId is written as
     * deviceId in every envelope.
     */
    public JsonPayloadBuilder dynamicProvider;
    public String metaProductId;
    public JsonParams metadataProvider;

    public UiEventJsonBuilder(JsonParams metadataProvider, JsonPayloadBuilder jsonPayloadBuilder, String str) {
        this.metaProductId = str;
        this.metadataProvider = metadataProvider;
        this.dynamicProvider = jsonPayloadBuilder;
    }

    public String buildUserActionEvent(String str, List<KeyValue> list) {
        String str2 = null;
        try {
            // buildDataObject catches its own JSONException, so a failure there gives a partial
            // data object rather than a null result.
            JSONStringer value = new JSONStringer().object().key("deviceId").value(this.metaProductId).key("type").value("UI_EVENT").key("metadata").value(this.metadataProvider.toJson()).key("data").value(buildDataObject(str, list));
            JSONObject json = this.dynamicProvider.toJson();
            if (json != null) {
                value.key("dynamic").value(json);
            }
            // endObject comes after the optional dynamic key so that the key lands inside the
            // envelope.
            value.endObject();
            str2 = value.toString();
        } catch (JSONException e) {
            ActivityLogger.getInstance().getLogger(UiEventJsonBuilder.class).withException(e).error("${1411}");
        }
        return str2;
    }

    /**
     * A single entry keyed by the event id is stored flat, so eventId tap with [(tap, ok)] gives
     * "tap":"ok". Any other non-empty list nests all of its pairs, so [(a,1),(b,2)] gives
     * "tap":{"a":1,"b":2}, and a repeated key keeps its last value. A null or empty list adds
     * nothing under the event id.
     */
    public final JSONObject buildDataObject(String str, List<KeyValue> list) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("dataType", "USER_ACTION_EVENT").put("eventId", str);
            if (list != null && list.size() > 0) {
                if (list.size() > 1 || !list.get(0).getKey().equals(str)) {
                    JSONObject jSONObject2 = new JSONObject();
                    for (KeyValue keyValue : list) {
                        jSONObject2.put(keyValue.getKey(), keyValue.getValue());
                    }
                    jSONObject.put(str, jSONObject2);
                } else {
                    jSONObject.put(str, list.get(0).getValue());
                }
            }
        } catch (JSONException e) {
            ActivityLogger.getInstance().getLogger(UiEventJsonBuilder.class).withException(e).error("${1412}");
        }
        return jSONObject;
    }

    public String buildPageEvent(String str) {
        String str2 = null;
        try {
            JSONStringer object = new JSONStringer().object();
            // A page event uses the same string as both eventId and page.
            object.key("deviceId").value(this.metaProductId).key("type").value("UI_EVENT").key("metadata").value(this.metadataProvider.toJson()).key("data").value(new JSONObject().put("dataType", "PAGE_EVENT").put("eventId", str).put("page", str));
            JSONObject json = this.dynamicProvider.toJson();
            if (json != null) {
                object.key("dynamic").value(json);
            }
            object.endObject();
            str2 = object.toString();
        } catch (JSONException e) {
            ActivityLogger.getInstance().getLogger(UiEventJsonBuilder.class).withException(e).error("${1409}");
        }
        return str2;
    }

    public String buildWizardEvent(String str, String str2) {
        String str3 = null;
        try {
            JSONStringer object = new JSONStringer().object();
            // The event id joins the wizard id and the page with an underscore, so setup and wifi
            // give setup_wifi.
            object.key("deviceId").value(this.metaProductId).key("type").value("UI_EVENT").key("metadata").value(this.metadataProvider.toJson()).key("data").value(new JSONObject().put("dataType", "WIZARD_EVENT").put("eventId", str + "_" + str2).put("wizardId", str).put("page", str2));
            JSONObject json = this.dynamicProvider.toJson();
            if (json != null) {
                object.key("dynamic").value(json);
            }
            object.endObject();
            str3 = object.toString();
        } catch (JSONException e) {
            ActivityLogger.getInstance().getLogger(UiEventJsonBuilder.class).withException(e).error("${1410}");
        }
        return str3;
    }
}
