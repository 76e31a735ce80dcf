/*
 * Callback that receives a string together with an XmlNode.
 */
package unnamed;

public interface ValueCallback2 {
    void onValue(String str, XmlNode xmlNode);
}
