// Stand-in for the IDE, written for this project: a managed-bean element of a faces-config.
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.adfc.source.model.Entity;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ManagedBeanImpl extends Entity implements ManagedBean
{
  public ManagedBeanImpl(Element element)
  {
    super(element);
  }

  public Node getNode()
  {
    return getElement();
  }

  public String getManagedBeanName()
  {
    return childValue("managed-bean-name");
  }

  public List<ManagedProperty> getManagedProperties()
  {
    List<ManagedProperty> properties = new ArrayList<ManagedProperty>();
    for (Element element : children("managed-property"))
      properties.add(new ManagedPropertyImpl(element));
    return properties;
  }

  public ManagedProperty createManagedProperty(String name)
  {
    ManagedPropertyImpl property = new ManagedPropertyImpl(create("managed-property"));
    property.setChildValue("property-name", name);
    return property;
  }

  public void setChildValue(String name, String value)
  {
    super.setChildValue(name, value);
  }
}
