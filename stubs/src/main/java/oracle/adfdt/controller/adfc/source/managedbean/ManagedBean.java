// Stand-in for the IDE, written for this project: a managed-bean element of an ADFc config.
package oracle.adfdt.controller.adfc.source.managedbean;

import oracle.adfdt.controller.adfc.source.model.Entity;
import oracle.adfdt.controller.adfc.source.model.ValueEntity;

import org.w3c.dom.Element;

public class ManagedBean extends Entity
{
  public ManagedBean(Element element)
  {
    super(element);
  }

  public ManagedBeanName getName()
  {
    Element name = child("managed-bean-name");
    return (name == null) ? null : new ManagedBeanName(name);
  }

  public ManagedBeanName createName()
  {
    return new ManagedBeanName(create("managed-bean-name"));
  }

  public void setName(ManagedBeanName name)
  {
    set(name);
  }

  public ValueEntity createDescription()
  {
    return new ValueEntity(create("description"));
  }

  public void setDescription(ValueEntity description)
  {
    set(description);
  }

  public ValueEntity createManagedBeanClass()
  {
    return new ValueEntity(create("managed-bean-class"));
  }

  public void setManagedBeanClass(ValueEntity beanClass)
  {
    set(beanClass);
  }

  public ManagedBeanScope createManagedBeanScope()
  {
    return new ManagedBeanScope(create("managed-bean-scope"));
  }

  public void setManagedBeanScope(ManagedBeanScope scope)
  {
    set(scope);
  }

  public ManagedProperty createManagedProperty()
  {
    return new ManagedProperty(create("managed-property"));
  }

  public void addManagedProperty(ManagedProperty property)
  {
    add(property);
  }

  /** The managed property of that property-name, or null. */
  public ManagedProperty getManagedProperty(String name)
  {
    for (Element element : children("managed-property"))
    {
      ManagedProperty property = new ManagedProperty(element);
      if (property.getName() != null && name.equals(property.getName().getValue()))
        return property;
    }
    return null;
  }
}
