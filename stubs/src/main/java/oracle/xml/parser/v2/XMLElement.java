// Stand-in for the IDE, written for this project: the element class of XMLDocument.
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;

public class XMLElement extends ElementNSImpl
{
  XMLElement(CoreDocumentImpl document, String namespaceURI, String qualifiedName)
  {
    super(document, namespaceURI, qualifiedName);
  }

  XMLElement(CoreDocumentImpl document, String namespaceURI, String qualifiedName,
             String localName)
  {
    super(document, namespaceURI, qualifiedName, localName);
  }
}
