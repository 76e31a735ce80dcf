/*
 * Holds an ECP task's status together with a token, an account id and an error code. The parse
 * method builds it from a raw status name and two JSON strings. Only a finished status triggers
 * JSON parsing. In that case a non-blank "mec_token" makes the result valid, and otherwise an
 * "error_code" is read from the error JSON.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class EcpTaskStatusData {
    /**
     * Token, account id and error code may each be null; which ones are set depends on the path
     * through parse or ofErrorCode.
     */
    public final Status2 m_status;
    public final String m_mecToken;
    public final String m_accountId;
    public final String m_errorCode;

    public EcpTaskStatusData(Status2 status, @Nullable String mecToken, @Nullable String accountId, String errorCode) {
        m_status = status;
        m_mecToken = mecToken;
        m_accountId = accountId;
        m_errorCode = errorCode;
    }

    /**
     * The numeric code is stored as its decimal string, e.g. 42 becomes "42", with token and
     * account id left null.
     */
    public static EcpTaskStatusData ofErrorCode(long errCode) {
        return new EcpTaskStatusData(Status2.STATUS_ECP_ERROR, null, null, String.valueOf(errCode));
    }

    @NonNull
    public static EcpTaskStatusData parse(String status, String returnValue, String errorValue) {
        String errorCode = null;
        String mecToken = null;
        String accountId = null;
        // Matching is case-insensitive, and unknown names become STATUS_UNSPECIFIED; any status
        // other than FINISHED returns with all three strings null.
        Status2 statusEnum = Status2.fromName(status);
        if (statusEnum == Status2.STATUS_FINISHED) {
            boolean isValid = false;
            try {
                // getString throws when a key is missing, so a response carrying "mec_token" but
                // no "account_id" keeps the token yet lands in the catch with isValid still false.
                JSONObject responseJson = new JSONObject(returnValue);
                mecToken = responseJson.getString("mec_token");
                accountId = responseJson.getString("account_id");
                // A blank token counts as invalid just like a missing one.
                isValid = !StringUtils.isBlank(mecToken);
            } catch (JSONException jsonException) {
                // The response may carry the token, so it is not logged
                ComponentBuilders.newServiceBuilder(RequestLogger.class).log(
                        "EcpGetTaskStatus returnValue parse error!");
                // This fallback code survives only if the error JSON below also fails to parse.
                errorCode = "MEC_TOKEN_EMPTY";
            }

            // When the error JSON parses, its "error_code" overwrites any fallback code set above.
            if (!isValid) {
                ComponentBuilders.newServiceBuilder(RequestLogger.class).log(
                        "MEC_TOKEN_EMPTY");
                try {
                    JSONObject responseJson = new JSONObject(errorValue);
                    errorCode = responseJson.getString("error_code");
                } catch (JSONException jsonException) {
                    ComponentBuilders.newServiceBuilder(RequestLogger.class).log(
                            "EcpGetTaskStatus errorValue parse error!, original response: " + errorValue);
                }
            }
        }

        return new EcpTaskStatusData(statusEnum, mecToken, accountId, errorCode);
    }

    @Nullable
    public String getErrorCode() {
        return m_errorCode;
    }

    @Nullable
    public String getMecToken() {
        return m_mecToken;
    }

    public Status2 getStatus() {
        return m_status;
    }

    @Override
    public String toString() {
        return "EcpGetTaskStatusData{" +
                "m_status=" + m_status +
                ", m_errorCode='" + m_errorCode + '\'' +
                ", m_mecToken='" + m_mecToken + '\'' +
                ", m_accountId='" + m_accountId + '\'' +
                '}';
    }

    public enum Status2 {
        STATUS_ECP_ERROR, STATUS_UNSPECIFIED, STATUS_RUNNING, STATUS_FINISHED;

        /**
         * The status argument must not be null, since equalsIgnoreCase is called on it.
         */
        public static Status2 fromName(String status) {
            Status2 statusEnum = null;
            for (Status2 status2 : Status2.values()) {
                if (status.equalsIgnoreCase(status2.name())) {
                    statusEnum = status2;
                    break;
                }
            }
            return statusEnum == null ? STATUS_UNSPECIFIED : statusEnum;
        }
    }
}
