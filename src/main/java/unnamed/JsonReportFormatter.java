/*
 * Builds JSON strings for exception and error reports. The three public builders share one
 * envelope (deviceId, type "EXCEPTIONS", metadata from MetadataProvider) and differ only in the
 * "data" object. That object is an ECP dump from buildDumpJson, an ERROR_EVENT from a NamedValue,
 * or an EXCEPTION with formatted text and a stack trace. Each method catches JSONException, logs
 * it through Logger2 and then returns null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonReportFormatter implements AnalyticsKeys {
  public MetadataProvider metadataProvider;
  public String deviceId;

  public JsonReportFormatter(MetadataProvider metadataProvider, String deviceId) {
    this.metadataProvider = metadataProvider;
    this.deviceId = deviceId;
  }

  /**
   * The JSON is written with JSONStringer and parsed back into a JSONObject, which
   * buildExceptionsJson then embeds as its data value. It returns null when a JSONException
   * occurs.
   */
  public final JSONObject buildDumpJson(EcpDumpInfo exceptionInfo) {
    JSONObject result = null;

    try {
      JSONStringer builder = new JSONStringer().object()
                                             .key("dataType")
                                             .value("ECP_DUMP")
                                             .key("commandId")
                                             .value(exceptionInfo.getCommandId())
                                             .key("error")
                                             .value(exceptionInfo.getError())
                                             .key("isSetupCompleted")
                                             .value(exceptionInfo.isSetupCompleted())
                                             .key("duration")
                                             .value(exceptionInfo.getDuration())
                                             .key("request")
                                             .value(exceptionInfo.getRequest())
                                             .key("response")
                                             .value(exceptionInfo.getResponse())
                                             .key("stackTrace")
                                             .value(formatStackTrace(exceptionInfo.getStackTrace()));

      // additionalData is written only when present; the other keys are always written.
      if (exceptionInfo.getAdditionalData() != null) {
        builder.key("additionalData").value(exceptionInfo.getAdditionalData());
      }

      builder.endObject();
      result = new JSONObject(builder.toString());
    } catch (JSONException e) {
      Logger2.logErrorValues(JsonReportFormatter.class, "${1408}", e);
    }

    return result;
  }

  /**
   * Creates JSON about the exception.
   *
   * @param exceptionInfo exception which occurred and is created this event
   * @return JSON or null
   */
  public String buildExceptionsJson(EcpDumpInfo exceptionInfo) {
    JSONStringer json = null;
    String result = null;

    try {
      json = new JSONStringer().object()
                              .key("deviceId")
                              .value(deviceId)
                              .key("type")
                              .value("EXCEPTIONS")
                              .key("metadata")
                              .value(metadataProvider.getMetadata())
                              .key("data")
                              .value(buildDumpJson(exceptionInfo));

      // Closes the envelope object; toString is taken only after this.
      json.endObject();
      result = json.toString();
    } catch (JSONException e) {
      Logger2.logErrorValues(JsonReportFormatter.class, "${1407}", e);
    }

    return result;

  }

  /**
   * Creates a JSON structure based on a {@code NamedValue} element. The structure is comprised of a JSON root object with (key, value) elements:
   * deviceId = '<ecp device id>',
   * type = 'EXCEPTIONS',
   * metadata is provided by MetadataProvider,
   * data = another JSON object depending on the {@code getValues()} content of the {@code error} element.
   *
   * @param error a structure of type {@code NamedValue} representing the error to be reported
   * @return JSON object or null
   */
  public String buildErrorEventJson(NamedValue error) {
    JSONStringer json = null;
    String result = null;

    try {
      json = new JSONStringer().object()
              .key("deviceId").value(deviceId)
              .key("type").value("EXCEPTIONS")
              .key("metadata").value(metadataProvider.getMetadata())
              .key("data");
              JSONObject data = new JSONObject()
                .put("dataType", "ERROR_EVENT")
                .put("errorName", error.getName());
              List<KeyValue> values = error.getValues();
              // With no values, data holds only dataType and errorName. A single value becomes
              // errorDetail whatever its key. With several values, the keys errorDetail and
              // errorData go straight into data and all others go into errorProperties. For
              // example, [(errorDetail,"x"),(code,5)] gives errorDetail "x" and errorProperties
              // {code:5}. Repeated keys overwrite, so the last one wins.
              if (!values.isEmpty()) {
                if (values.size() == 1) {
                  data.put("errorDetail", values.get(0).getValue());
                } else {
                  JSONObject errorProperties = new JSONObject();
                  for (KeyValue kv: values) {
                    String key =  kv.getKey();
                    if ("errorDetail".equals(key) || "errorData".equals(key)) {
                      data.put(key, kv.getValue());  // errorDetail and errorData go directly into the data payload
                    } else {
                      errorProperties.put(kv.getKey(), kv.getValue());
                    }
                  }
                  // errorProperties is left out when every key was errorDetail or errorData.
                  if (errorProperties.length() > 0) {
                    data.put("errorProperties", errorProperties);
                  }
                }
              }
      json.value(data)
         .endObject();
      result = json.toString();
    } catch (JSONException e) {
      Logger2.logErrorValues(JsonReportFormatter.class, "${1406}", e);
    }

    return result;
  }

  public String buildExceptionJson(String message, String stackTrace, boolean unhandled, Map<String, Object> params) {
    // Formatting runs before the try block, so anything thrown here is not caught by the
    // JSONException handler.
    String eventData = EventTextFormatter.format(message, params);
    String result = null;
    try {
      JSONObject data = new JSONObject()
              .put("dataType", "EXCEPTION")
              .put("eventData", eventData)
              .put("unhandledError", unhandled)
              .put("stackTrace", stackTrace);
      JSONStringer commonPart = new JSONStringer().object()
              .key("deviceId")
              .value(deviceId)
              .key("type")
              .value("EXCEPTIONS")
              .key("metadata")
              .value(metadataProvider.getMetadata())
              .key("data")
              .value(data);
      commonPart.endObject();
      result = commonPart.toString();
    } catch (JSONException e) {
      Logger2.logErrorValues(JsonReportFormatter.class, "${1405}", e);
    }
    return result;
  }

  /**
   * Returns an empty string for a null array. Otherwise it returns two newlines followed by each
   * frame on its own line. Two frames A and B give "\n\nA\nB\n".
   */
  public final String formatStackTrace(StackTraceElement[] stackTrace) {
    StringBuilder stackTraceBuilder = new StringBuilder();

    if (stackTrace != null) {
      stackTraceBuilder.append("\n");
      stackTraceBuilder.append("\n");

      for (StackTraceElement elem : stackTrace) {
        stackTraceBuilder.append(elem.toString());
        stackTraceBuilder.append("\n");
      }
    }
    return stackTraceBuilder.toString();
  }
}
