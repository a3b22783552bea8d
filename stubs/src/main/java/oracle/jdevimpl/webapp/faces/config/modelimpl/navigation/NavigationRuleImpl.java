// Stand-in for the IDE, written for this project: a navigation-rule element of a faces-config.
package oracle.jdevimpl.webapp.faces.config.modelimpl.navigation;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.adfc.source.model.Entity;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NavigationRuleImpl extends Entity implements NavigationRule
{
  public NavigationRuleImpl(Element element)
  {
    super(element);
  }

  public Node getNode()
  {
    return getElement();
  }

  public String getFromViewId()
  {
    return childValue("from-view-id");
  }

  public List<NavigationCase> getNavigationCases()
  {
    List<NavigationCase> cases = new ArrayList<NavigationCase>();
    for (Element element : children("navigation-case"))
      cases.add(new NavigationCaseImpl(element));
    return cases;
  }

  public NavigationCase createNavigationCase(String toViewId)
  {
    NavigationCaseImpl navigationCase = new NavigationCaseImpl(create("navigation-case"));
    navigationCase.setChildValue("to-view-id", toViewId);
    return navigationCase;
  }
}
