/*
 * Static factories that return each concrete message type behind its broader type: EcpCommand as
 * VersionedItem, XmlMessage as RequestDocument, XmlNode2 as XmlNode, and BinaryPayload as
 * Payload2. Each call creates a new instance.
 */
package unnamed;

public class MessageFactory2 {

    public static VersionedItem createStringPair(String attribute, String value) {
        return new EcpCommand(attribute, value);
    }

    public static RequestDocument createEmpty() {
        return new XmlMessage();
    }

    public static XmlNode createSingle(String name) {
        return new XmlNode2(name);
    }

    public static XmlNode createPair(String name, String value) {
        return new XmlNode2(name, value);
    }

    public static Payload2 createEntry(Payload2.PayloadKind kind, int id, String text, byte[] binary) {
        return new BinaryPayload(kind, id, text, binary);
    }

}
