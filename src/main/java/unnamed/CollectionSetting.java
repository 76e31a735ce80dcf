package unnamed;

import org.json.JSONException;
import org.json.JSONStringer;

import java.util.List;

/**
 * Setting value made of several entries: it is read back from the entries of a settings file
 * and written to one as JSON.
 */
public interface CollectionSetting {

    void setValues(List<Object> values);

    void write(JSONStringer stringer) throws JSONException;
}
