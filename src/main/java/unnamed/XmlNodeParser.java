/*
 * Parses an XML string and turns each NODE element's ID, TYPE and VALUE attributes into a
 * ServerEntry item. The constructor prepares a DocumentBuilder with external entities turned off
 * where the factory allows it. parseTree fills m_tree, which getData returns. On any failure,
 * parseTree clears m_tree and returns false.
 */
package unnamed;

import java.io.StringReader;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Parses an XML payload into a list of {@link ServerEntry} entries taken from its NODE elements.
 */
public class XmlNodeParser implements ThreatReader {
  public DocumentBuilder m_parser;
  public ServerEntry m_tree;

  public XmlNodeParser() {
    DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();

    try {
      // If the factory rejects these features, the exception is ignored and the parser is built
      // with its default settings.
      docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (ParserConfigurationException e) {
      // the parser does not support these features
    }

    try {
      // If creation fails, m_parser stays null. parseTree then throws inside its try block and
      // returns false.
      m_parser = docBuilderFactory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      Logger2.logDebug(XmlNodeParser.class, "${84}");
    }
  }

  @Override
  public ResultStore getSource() {
    return ResultStore.APPLICATION;
  }

  @Override
  public ServerEntry getData() {
    return m_tree;
  }

  public boolean parseTree(String payload) {
    boolean response = true;

    try {
      LinkedList<ServerEntry.Item> items = new LinkedList<>();
      Document document = m_parser.parse(new InputSource(new StringReader(payload)));
      NodeList list = document.getElementsByTagName("NODE");

      for (int i = 0; i < list.getLength(); i++) {
        Element item = (Element) list.item(i);
        String id = item.getAttribute("ID");
        String typeStr = item.getAttribute("TYPE");
        // true only when TYPE is non-empty and parses to XmlSerializer.TRUE_VALUE. A non-numeric
        // TYPE throws here, outside the inner try, so it fails the whole payload.
        boolean isEncrypted = !StringUtils.isEmptyChars(typeStr) && Integer.parseInt(typeStr) == XmlSerializer.TRUE_VALUE.intValue();
        String value = item.getAttribute("VALUE");

        // Element.getAttribute returns an empty string rather than null for a missing attribute,
        // so NODE elements without an ID are added as well.
        if (id != null) {
          try {
            items.add(new ServerEntry.Item(id, isEncrypted, value));
          } catch (NumberFormatException e) {
            Logger2.logError(XmlNodeParser.class, "${85}", e);
          }
        }
      }
      // m_tree is replaced only after every element is read. A payload without NODE elements
      // yields an empty ServerEntry and true.
      m_tree = new ServerEntry(items);
    } catch (Exception ex) {
      m_tree = null;
      response = false;
      Logger2.logError(XmlNodeParser.class, "${86}", ex);
    }

    return response;
  }
}
