package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * String list that serializes itself: slot 0 holds the count and slots 1..n hold the strings.
 */
public class StringListCodec extends LinkedList<String> implements ResultListener6 {

    public StringListCodec() {
    }

    /**
     * Reuses an existing StringListCodec without copying, so changes show up in the caller's list.
     */
    public static StringListCodec fromList(List<String> list) {
        if (list instanceof StringListCodec) {
            return (StringListCodec) list;
        }
        StringListCodec codec = new StringListCodec();
        codec.addAll(list);
        return codec;
    }

    @Override
    public void onEventReceived(ValueWriter writer) {
        writer.writeInt(0, size());

        int index = 0;
        for (String s : this) {
            writer.writeString(++index, s);
        }
    }

    @Override
    public void onStatusChanged(ValueStore reader) {
        int count = reader.getInt(0);
        for (int i = 0; i < count; i++) {
            add(reader.getString(i + 1));
        }
    }
}
