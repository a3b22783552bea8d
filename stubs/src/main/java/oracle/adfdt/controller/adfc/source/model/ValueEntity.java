// Stand-in for the IDE, written for this project: an element that holds a text value.
package oracle.adfdt.controller.adfc.source.model;

import org.w3c.dom.Element;

public class ValueEntity extends Entity
{
  public ValueEntity(Element element)
  {
    super(element);
  }

  public String getValue()
  {
    return getElement().getTextContent().trim();
  }

  public void setValue(String value)
  {
    getElement().setTextContent(value);
  }
}
