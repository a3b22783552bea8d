// Stand-in for the IDE, written for this project.
package oracle.adfdt.controller.adfc.source.taskflow;

import oracle.adfdt.controller.adfc.source.model.Entity;

import org.w3c.dom.Element;

public class TaskFlow extends Entity
{
  public TaskFlow(Element element)
  {
    super(element);
  }
}
