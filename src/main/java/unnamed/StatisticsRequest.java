/*
 * Serialises statistics into a JSON string. toJson writes the device id, a fixed type, the stored
 * metadata and a data object, and it builds that data object through buildStatisticsData from a
 * map of analytic names to lists of named key/value entries.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class StatisticsRequest implements AnalyticsKeys {

	public JsonParams metadata;
	public String deviceId;


	public StatisticsRequest(JsonParams metadata, String deviceId) {
		this.metadata = metadata;
		this.deviceId = deviceId;
	}

	/**
	 * The metadata parameter shadows the JsonParams field of the same name; only this map is read
	 * here.
	 */
	public final JSONObject buildStatisticsData(Map<String, List<NamedValue>> metadata) {
		JSONObject statisticsData = new JSONObject();
		try {
			statisticsData.put("dataType", "STATISTICS");
			// Example: an analytic k with one entry holding key a and value v adds "k":{"a":v}
			// next to "dataType".
			for (String analytic : metadata.keySet()) {
				try {
					JSONObject fieldObject = new JSONObject();
					List<NamedValue> namedValueList = metadata.get(analytic);
					// An analytic mapped to null is left out of the result entirely.
					if (namedValueList != null) {
						for (NamedValue namedValue : namedValueList) {
							if (!namedValue.getValues().isEmpty()) {
								for (KeyValue kv : namedValue.getValues()) {
									// Within one analytic, a key repeated by a later entry
									// overwrites the earlier value.
									fieldObject.put(kv.getKey(), kv.getValue());
								}
							}
						}
						statisticsData.put(analytic, fieldObject);
					}
				} catch (JSONException e) {
					Logger2.logError(StatisticsRequest.class, "${1392}", e);
				}
			}
		} catch (JSONException e) {
			Logger2.logError(StatisticsRequest.class, "${1393}", e);
		}
		return statisticsData;
	}

	public String toJson(Map<String, List<NamedValue>> metadata) {
		// Stays null when serialisation fails, so callers can receive null.
		String json = null;
		try {
			json = new JSONStringer()
					.object()
					.key("deviceId").value(deviceId)
					.key("type").value("STATISTICS")
					.key("metadata").value(this.metadata.toJson())
					.key("data").value(buildStatisticsData(metadata))
					.endObject()
					.toString();
		} catch (JSONException e) {
			Logger2.logError(StatisticsRequest.class, "${1391}", e);
		}
		return json;
	}
}
