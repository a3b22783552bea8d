// Stand-in for the IDE, written for this project: a navigation-case element of a faces-config.
package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import oracle.adfdt.controller.adfc.source.model.Entity;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NavigationCaseImpl extends Entity implements NavigationCase
{
  public NavigationCaseImpl(Element element)
  {
    super(element);
  }

  public Node getNode()
  {
    return getElement();
  }

  public String getFromOutcome()
  {
    return childValue("from-outcome");
  }

  /** The from-outcome comes before the to-view-id. */
  public void setFromOutcome(String outcome)
  {
    Element child = child("from-outcome");
    if (child == null)
    {
      child = create("from-outcome");
      getElement().insertBefore(child, getElement().getFirstChild());
    }
    child.setTextContent(outcome);
  }

  public String getToViewId()
  {
    return childValue("to-view-id");
  }

  protected void setChildValue(String name, String value)
  {
    super.setChildValue(name, value);
  }
}
