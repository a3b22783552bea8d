// Stand-in for the IDE, written for this project.
package oracle.jdeveloper.faces.model.managedBean;

import java.util.List;

public interface ManagedBean
{
  String getManagedBeanName();

  List<ManagedProperty> getManagedProperties();

  /** A detached managed property of that name. */
  ManagedProperty createManagedProperty(String name);
}
