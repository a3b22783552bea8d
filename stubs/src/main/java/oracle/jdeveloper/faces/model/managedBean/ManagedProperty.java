// Stand-in for the IDE, written for this project.
package oracle.jdeveloper.faces.model.managedBean;

public interface ManagedProperty
{
  String getPropertyName();

  String getValue();

  void setValue(String value);

  void setPropertyClass(String propertyClass);
}
