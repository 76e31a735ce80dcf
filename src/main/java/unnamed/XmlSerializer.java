/*
 * Converts objects to and from XML fragments through XmlNodeParser and XmlNodeWriter, wrapping
 * each fragment in an <r> root before parsing. Errors are logged and give null or a skipped entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class XmlSerializer {
    public static final Integer TRUE_VALUE = 1;
    public static final Integer FALSE_VALUE = 0;

    public static <T extends CallbackRegistry2> T parseObject(Class<T> cls, String xmlTree) {
        T obj = null;
        if (!StringUtils.isBlank(xmlTree)) {
            XmlNodeParser parser = new XmlNodeParser();
            try {
                // The <r> wrapper lets a fragment with several top-level elements parse as one
                // tree. Blank input, a failed parse or any exception leaves the result null.
                if (parser.parseTree("<r>" + xmlTree + "</r>")) {
                    // newInstance needs an accessible no-argument constructor.
                    obj = cls.newInstance();
                    obj.removeCallback(parser);
                }
            } catch (Exception e) {
                Logger2.logError(XmlSerializer.class, "${81}", e);
            }
        }
        return obj;
    }

    public static <T extends ReadyState> LinkedList<T> parseObjectList(Class<T> cls, List<String> serializedObjects) {
        T obj;
        LinkedList<T> result = new LinkedList<>();
        if (serializedObjects != null) {
            XmlNodeParser parser = new XmlNodeParser();
            // i counts every input, empty ones included, so each object's state is its original
            // position. For ["a", "", "b"], the two objects get states 0 and 2.
            int i = 0;
            Iterator<String> it = serializedObjects.iterator();
            while (it.hasNext()) {
                String data = it.next();
                if (!data.equals("")) {
                    try {
                        // One parser is reused across all entries, and a failed parse or exception
                        // skips only that entry.
                        if (parser.parseTree("<r>" + data + "</r>") && (obj = cls.newInstance()) != null) {
                            obj.removeCallback(parser);
                            obj.setState(i);
                            result.add(obj);
                        }
                    } catch (Exception e) {
                        Logger2.logError(XmlSerializer.class, "${79}", e);
                    }
                }
                i++;
            }
        }
        return result;
    }

    public static LinkedList<ServerEntry> parseRecordList(List<String> serializedObjects) {
        LinkedList<ServerEntry> result = new LinkedList<>();
        if (serializedObjects != null) {
            XmlNodeParser parser = new XmlNodeParser();
            Iterator<String> it = serializedObjects.iterator();
            while (it.hasNext()) {
                String data = it.next();
                if (!data.equals("")) {
                    try {
                        parser.parseTree("<r>" + data + "</r>");
                        // Each entry is added with whatever getData returns; only an exception
                        // skips it.
                        result.add(parser.getData());
                    } catch (Exception e) {
                        Logger2.logError(XmlSerializer.class, "${80}", e);
                    }
                }
            }
        }
        return result;
    }

    public static <T extends CallbackRegistry2> String serializeObject(T value) {
        // Null input or an exception from the writer makes the method return null.
        if (value != null) {
            try {
                XmlNodeWriter serializer = new XmlNodeWriter();
                value.addCallback(serializer);
                return serializer.drainOutput();
            } catch (Exception e) {
                Logger2.logErrorValues(XmlSerializer.class, e);
            }
        }
        return null;
    }
}
