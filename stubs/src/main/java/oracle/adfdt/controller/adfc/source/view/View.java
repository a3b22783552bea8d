// Stand-in for the IDE, written for this project: a view activity.
package oracle.adfdt.controller.adfc.source.view;

import oracle.adfdt.controller.adfc.source.model.Entity;

import org.w3c.dom.Element;

public class View extends Entity
{
  public View(Element element)
  {
    super(element);
  }

  public String getId()
  {
    return getElement().getAttribute("id");
  }
}
