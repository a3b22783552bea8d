// Stand-in for the IDE, written for this project: names an element, or an attribute of one.
package oracle.bali.xml.metadata;

public interface XmlKey
{
  String getNamespace();

  String getElementName();

  /** Null for an element's key. */
  String getAttributeName();
}
