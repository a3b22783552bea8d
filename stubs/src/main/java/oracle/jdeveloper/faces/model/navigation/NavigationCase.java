// Stand-in for the IDE, written for this project.
package oracle.jdeveloper.faces.model.navigation;

public interface NavigationCase
{
  String getFromOutcome();

  void setFromOutcome(String outcome);

  String getToViewId();
}
