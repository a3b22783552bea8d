// Stand-in for the IDE, written for this project.
package oracle.bali.xml.dom.util;

import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class DomUtils
{
  private DomUtils() {}

  /** A detached element of the key's namespace and element name. */
  public static Node createNodeFromKey(Document document, XmlKey key)
  {
    return document.createElementNS(key.getNamespace(), key.getElementName());
  }
}
