// Stand-in for the IDE, written for this project.
package oracle.bali.xml.metadata;

import java.util.Objects;

public final class ImmutableXmlKey implements XmlKey
{
  private ImmutableXmlKey(String namespace, String element, String attribute)
  {
    _namespace = namespace;
    _element = element;
    _attribute = attribute;
  }

  public static ImmutableXmlKey createElementKey(String namespace, String element)
  {
    return new ImmutableXmlKey(namespace, element, null);
  }

  public static ImmutableXmlKey createAttributeKey(String namespace, String element,
                                                   String attribute)
  {
    return new ImmutableXmlKey(namespace, element, attribute);
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getElementName()
  {
    return _element;
  }

  public String getAttributeName()
  {
    return _attribute;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof XmlKey))
      return false;
    XmlKey key = (XmlKey)o;
    return Objects.equals(_namespace, key.getNamespace()) &&
      Objects.equals(_element, key.getElementName()) &&
      Objects.equals(_attribute, key.getAttributeName());
  }

  public int hashCode()
  {
    return Objects.hash(_namespace, _element, _attribute);
  }

  private final String _namespace;
  private final String _element;
  private final String _attribute;
}
