// Stand-in for the IDE, written for this project.
package oracle.jdeveloper.faces.model.navigation;

import java.util.List;

public interface NavigationRule
{
  /** Null when the rule has no from-view-id. */
  String getFromViewId();

  List<NavigationCase> getNavigationCases();

  /** A detached navigation case to that view. */
  NavigationCase createNavigationCase(String toViewId);
}
