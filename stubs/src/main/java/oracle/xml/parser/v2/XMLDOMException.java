// Stand-in for the IDE, written for this project.
package oracle.xml.parser.v2;

import org.w3c.dom.DOMException;

public class XMLDOMException extends DOMException
{
  public XMLDOMException(short code, String message)
  {
    super(code, message);
  }
}
