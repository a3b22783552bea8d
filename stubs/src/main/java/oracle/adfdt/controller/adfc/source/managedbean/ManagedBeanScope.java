// Stand-in for the IDE, written for this project.
package oracle.adfdt.controller.adfc.source.managedbean;

import oracle.adfdt.controller.adfc.source.model.ValueEntity;

import org.w3c.dom.Element;

public class ManagedBeanScope extends ValueEntity
{
  public ManagedBeanScope(Element element)
  {
    super(element);
  }
}
