// Stand-in for the IDE, written for this project: a managed-property element.
package oracle.adfdt.controller.adfc.source.managedbean;

import oracle.adfdt.controller.adfc.source.model.Entity;
import oracle.adfdt.controller.adfc.source.model.ValueEntity;

import org.w3c.dom.Element;

public class ManagedProperty extends Entity
{
  public ManagedProperty(Element element)
  {
    super(element);
  }

  public ManagedPropertyName getName()
  {
    Element name = child("property-name");
    return (name == null) ? null : new ManagedPropertyName(name);
  }

  public ManagedPropertyName createName()
  {
    return new ManagedPropertyName(create("property-name"));
  }

  public void setName(ManagedPropertyName name)
  {
    set(name);
  }

  public ValueEntity createPropertyClass()
  {
    return new ValueEntity(create("property-class"));
  }

  public void setPropertyClass(ValueEntity propertyClass)
  {
    set(propertyClass);
  }

  public ValueEntity getValue()
  {
    Element value = child("value");
    return (value == null) ? null : new ValueEntity(value);
  }

  public ValueEntity createValue()
  {
    return new ValueEntity(create("value"));
  }

  public void setValue(ValueEntity value)
  {
    set(value);
  }
}
