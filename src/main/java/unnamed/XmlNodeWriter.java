/*
 * Collects result entries as serialized XML NODE elements in a text buffer. The constructor
 * creates one empty DOM Document and a Transformer that omits the XML declaration. onResult turns
 * each item of a ServerEntry into a NODE with ID, VALUE and TYPE attributes, serializes it and
 * appends the text. drainOutput returns everything gathered and empties the buffer. If setup
 * throws, the error is logged and any field not yet assigned stays null.
 */
package unnamed;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlNodeWriter implements ResultCallback11 {
    public Document document;
    public Transformer transformer;
    public StringBuilder buffer = new StringBuilder();

    public XmlNodeWriter() {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            document = documentBuilder.newDocument();
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        } catch (Exception e) {
            Logger2.logErrorWithTrace(XmlNodeWriter.class, "${82}");
        }
    }

    @Override
    public ResultStore getSource() {
        return ResultStore.APPLICATION;
    }

    @Override
    public void onResult(ServerEntry bufferStream) {
        for (ServerEntry.Item entry : bufferStream.getItems()) {
            // The item's value must be non-null, since toString is called on it before appending.
            XmlNodeWriter.this.appendNode(entry.getKey(),entry.isList(), entry.getValue().toString());
        }
    }

    public String drainOutput() {
        String result = buffer.toString();
        // Clearing after reading means each call returns only the text appended since the previous
        // drain.
        buffer.replace(0, buffer.length(), "");
        return result;
    }

    public final void appendNode(String id, boolean type, String value) {
        Element node = document.createElement("NODE");
        node.setAttribute("ID", id);
        node.setAttribute("VALUE", value);
        // TYPE holds the string form of whichever XmlSerializer constant matches the flag.
        node.setAttribute("TYPE", String.valueOf(type ? XmlSerializer.TRUE_VALUE : XmlSerializer.FALSE_VALUE));

        StringWriter stringWriter = new StringWriter();
        try {
            transformer.transform(new DOMSource(node), new StreamResult(stringWriter));
        } catch (TransformerException e) {
            Logger2.logError(XmlNodeWriter.class, "${83}", e);
        }
        // If transform fails, the error is logged and whatever the writer holds, possibly nothing,
        // is still appended.
        buffer.append(stringWriter.toString());
    }
}
