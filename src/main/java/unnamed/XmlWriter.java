/*
 * Builds an XML document in memory as a string, starting with a UTF-8 declaration. The open-tag
 * methods write a tag and push its name on a stack, and closeTag pops the latest name to write the
 * matching closing tag. Tags therefore close in reverse order of opening, and closeAll closes
 * whatever is still open. Between tags, NODE and LINE entries are self-closing elements with NAME,
 * VALUE and TYPE or TEXT attributes.
 */
package unnamed;

import android.util.Pair;

import java.util.LinkedList;
import java.util.Stack;

public class XmlWriter {
    public StringBuilder xmlBuilder;
    /**
     * Holds the names of currently open tags, with the innermost on top.
     */
    public Stack<String> tagStack = new Stack<>();

    public XmlWriter(){
        // 4096 is only the starting capacity; the builder grows as needed.
        xmlBuilder = new StringBuilder(4096);
        xmlBuilder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    }

    public void addLine(String name, String value,String text){
       appendLineElement(name,value,text);
    }

    public XmlWriter addDword(String paramName,long paramValue){
        // Example: 255 is written as VALUE="255" here and as "ff" by addHexDword, both with TYPE
        // "DWORD".
        appendNodeElement(paramName,Long.toString(paramValue),"DWORD");
        return this;
    }

    public XmlWriter addHexDword(String paramName, long paramValue) {
        appendNodeElement(paramName,Long.toHexString(paramValue),"DWORD");
        return this;
    }

    public XmlWriter addPassword(String paramName, String paramValue) {
        appendNodeElement(paramName, paramValue, "PASS");
        return this;
    }

    public XmlWriter addString(String paramName, String paramValue) {
        appendNodeElement(paramName, paramValue, "STRING");
        return this;
    }

    public void closeAll() {
        while (closeTag());
    }

    public boolean closeTag() {
        return closeTagWithNewline(true);
    }

    /**
     * With addNewLine false, the closing tag follows the previous content on the same line, as in
     * <A></A>. With no open tag, nothing is written and false is returned.
     */
    public boolean closeTagWithNewline(boolean addNewLine){
        boolean isClosedTag=!tagStack.isEmpty();
        if(isClosedTag){
            if(addNewLine){
                xmlBuilder.append("\n");
            }
            xmlBuilder.append("</").append(tagStack.pop()).append(">");
        }
        return isClosedTag;
    }

    public final void appendLineElement(String name,String value,String text){
        // Only VALUE and TEXT are escaped; NAME goes in as given, so it must already be valid
        // attribute text.
        xmlBuilder.append("\n<")
                .append("LINE").append(" NAME=\"")
                .append(name).append("\"").append(" VALUE=\"")
                .append(StringUtils.escapeHtml(value)).append("\"").append(" TEXT=\"")
                .append(StringUtils.escapeHtml(text)).append("\"").append("/>");
    }

    public final void appendNodeElement(String name,String value,String type){
        // NAME and TYPE are inserted unescaped; only VALUE passes through escapeHtml.
        xmlBuilder.append("\n<")
                .append("NODE").append(" NAME=\"")
                .append(name).append("\"").append(" VALUE=\"")
                .append(StringUtils.escapeHtml(value)).append("\"").append(" TYPE=\"")
                .append(type).append("\"").append("/>");
    }

    public void openTag(String tagName) {
        tagStack.push(tagName);
        // Every writer prepends a line break, so each element starts on its own line.
        xmlBuilder.append("\n<").append(tagName).append(">");
    }

    public void openTagWithAttribute(String tagName,String attributeName,String attributeValue){
        tagStack.push(tagName);
        xmlBuilder.append("\n<").append(tagName).append(" ").append(attributeName).append("=\"")
                .append(StringUtils.escapeHtml(attributeValue)).append("\"").append(">");
    }

    public void openTagWithAttributes(String tagName, LinkedList<Pair<String, String>> list) {
        tagStack.push(tagName);
        xmlBuilder.append("\n<").append(tagName);
        // Attributes are written in list order; names are unescaped and only values are escaped.
        for (Pair<String, String> pair : list) {
            xmlBuilder.append(" ").append(pair.first).append("=\"").append(StringUtils.escapeHtml(pair.second)).append("\"");
        }
        xmlBuilder.append(">");
    }

    @Override
    public String toString() {
        return xmlBuilder.toString();
    }
}
