/*
 * Holds the encIdent string read from a JSON object.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedIdentity implements JsonParsable {
    public String encIdent;

    @Override
    public void parse(JSONObject object) {
        try {
            encIdent = object.getString("encIdent");
        } catch (JSONException e) {
            Logger2.logErrorValues(EncryptedIdentity.class, "${442}", e);
        }
    }

    @Nullable
    public String getIdent() {
        return encIdent;
    }
}
