// Stand-in for the IDE, written for this project: a managed-property element of a faces-config.
package oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean;

import oracle.adfdt.controller.adfc.source.model.Entity;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ManagedPropertyImpl extends Entity implements ManagedProperty
{
  public ManagedPropertyImpl(Element element)
  {
    super(element);
  }

  public Node getNode()
  {
    return getElement();
  }

  public String getPropertyName()
  {
    return childValue("property-name");
  }

  public String getValue()
  {
    return childValue("value");
  }

  public void setValue(String value)
  {
    setChildValue("value", value);
  }

  public void setPropertyClass(String propertyClass)
  {
    setChildValue("property-class", propertyClass);
  }

  protected void setChildValue(String name, String value)
  {
    super.setChildValue(name, value);
  }
}
