// Stand-in for the IDE, written for this project.
package oracle.adfdt.controller.adfc.source.controlflow;

import oracle.adfdt.controller.adfc.source.model.ValueEntity;

import org.w3c.dom.Element;

public class XxxActivityId extends ValueEntity
{
  public XxxActivityId(Element element)
  {
    super(element);
  }
}
