// Stand-in for the IDE, written for this project: a faces-config's managed beans and navigation.
package oracle.jdeveloper.faces.model;

import java.util.List;

import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;

public interface FacesConfig
{
  List<ManagedBean> getManagedBeans();

  List<NavigationRule> getNavigationRules();
}
