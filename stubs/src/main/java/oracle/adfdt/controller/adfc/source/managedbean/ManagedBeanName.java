// Stand-in for the IDE, written for this project.
package oracle.adfdt.controller.adfc.source.managedbean;

import oracle.adfdt.controller.adfc.source.model.ValueEntity;

import org.w3c.dom.Element;

public class ManagedBeanName extends ValueEntity
{
  public ManagedBeanName(Element element)
  {
    super(element);
  }
}
