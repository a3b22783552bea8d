// Stand-in for the IDE, written for this project: a live wrapper of one element of an ADFc
// config's DOM. Nothing is cached.
package oracle.adfdt.controller.adfc.source.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Entity
{
  public Entity(Element element)
  {
    _element = element;
  }

  public Element getElement()
  {
    return _element;
  }

  /** The child elements of that name; none when this entity has no element. */
  protected List<Element> children(String name)
  {
    List<Element> children = new ArrayList<Element>();
    if (_element == null)
      return children;
    for (Node child = _element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child instanceof Element && name.equals(child.getLocalName()))
        children.add((Element)child);
    }
    return children;
  }

  protected Element child(String name)
  {
    List<Element> children = children(name);
    return children.isEmpty() ? null : children.get(0);
  }

  /** A detached element of that name in the document's namespace. */
  protected Element create(String name)
  {
    return _element.getOwnerDocument().createElementNS(_element.getNamespaceURI(), name);
  }

  /** Attaches the entity's element, in place of a child of the same name if there is one. */
  protected void set(Entity entity)
  {
    Element old = child(entity.getElement().getLocalName());
    if (old != null)
      _element.replaceChild(entity.getElement(), old);
    else
      _element.appendChild(entity.getElement());
  }

  protected void add(Entity entity)
  {
    _element.appendChild(entity.getElement());
  }

  protected void remove(Entity entity)
  {
    _element.removeChild(entity.getElement());
  }

  /** The text of the named child, or null. */
  protected String childValue(String name)
  {
    Element child = child(name);
    return (child == null) ? null : new ValueEntity(child).getValue();
  }

  /** Sets the text of the named child, which is appended when missing. */
  protected void setChildValue(String name, String value)
  {
    Element child = child(name);
    if (child == null)
    {
      child = create(name);
      _element.appendChild(child);
    }
    new ValueEntity(child).setValue(value);
  }

  private final Element _element;
}
