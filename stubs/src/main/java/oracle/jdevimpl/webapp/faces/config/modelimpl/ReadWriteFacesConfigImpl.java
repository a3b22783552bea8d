// Stand-in for the IDE, written for this project: a live wrapper of a faces-config's DOM.
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.adfc.source.model.Entity;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.NavigationRuleImpl;

import org.w3c.dom.Element;

public class ReadWriteFacesConfigImpl extends Entity implements FacesConfig
{
  public ReadWriteFacesConfigImpl(XmlModel model)
  {
    super(model.getDocument().getDocumentElement());
  }

  public List<ManagedBean> getManagedBeans()
  {
    List<ManagedBean> beans = new ArrayList<ManagedBean>();
    for (Element element : children("managed-bean"))
      beans.add(new ManagedBeanImpl(element));
    return beans;
  }

  public List<NavigationRule> getNavigationRules()
  {
    List<NavigationRule> rules = new ArrayList<NavigationRule>();
    for (Element element : children("navigation-rule"))
      rules.add(new NavigationRuleImpl(element));
    return rules;
  }

  /** A detached managed bean with its name, class and scope. */
  public ManagedBean createManagedBean(String name, String beanClass, String scope)
  {
    ManagedBeanImpl bean = new ManagedBeanImpl(create("managed-bean"));
    bean.setChildValue("managed-bean-name", name);
    bean.setChildValue("managed-bean-class", beanClass);
    bean.setChildValue("managed-bean-scope", scope);
    return bean;
  }

  public NavigationRule createNavigationRule()
  {
    return new NavigationRuleImpl(create("navigation-rule"));
  }
}
