package unnamed;

import androidx.annotation.Nullable;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads an XML document into a tree of XmlNode2: each element becomes a node, its attributes are
 * added with addAttribute and its child elements with addChildNode. Text is stored the way the
 * XmlNode2 constructors store it (escaped); text that came from a CDATA section marks the node as
 * cdata. Text made only of whitespace gives an empty value.
 */
public class XmlTreeParser extends DefaultHandler2 {
    public final Deque<XmlNode2> open = new ArrayDeque<>();
    public final Deque<StringBuilder> texts = new ArrayDeque<>();
    public XmlNode2 root;

    /**
     * Returns the root element, or null when the stream cannot be read or parsed.
     */
    @Nullable
    public static XmlNode2 parse4(InputStream in) {
        XmlTreeParser handler = new XmlTreeParser();
        try {
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            try {
                parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
            } catch (Exception ignored) {
                // Without lexical events CDATA text is read as plain text.
            }
            parser.parse(in, handler);
        } catch (Exception e) {
            Logger2.logError(XmlTreeParser.class, "XML parse failed", e);
            return null;
        }
        return handler.root;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = (localName == null || localName.isEmpty()) ? qName : localName;
        XmlNode2 node = new XmlNode2(name);
        for (int i = 0; i < attributes.getLength(); i++) {
            String attributeName = attributes.getLocalName(i);
            if (attributeName == null || attributeName.isEmpty()) {
                attributeName = attributes.getQName(i);
            }
            node.addAttribute(attributeName, attributes.getValue(i));
        }
        XmlNode2 parent = open.peek();
        if (parent != null) {
            node.setParent(parent);
            parent.addChildNode(node);
        } else {
            root = node;
        }
        open.push(node);
        texts.push(new StringBuilder());
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        XmlNode2 node = open.pop();
        String text = texts.pop().toString();
        node.setTextValue(StringUtils.escapeHtml(text));
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        StringBuilder text = texts.peek();
        if (text != null) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void startCDATA() {
        XmlNode2 node = open.peek();
        if (node != null) {
            node.setCdata(true);
        }
    }
}
