// Stand-in for the IDE, written for this project: element helpers over a model's DOM.
package oracle.adfdt.controller.common.util;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XmlUtils
{
  private XmlUtils() {}

  /** A detached element of the model's document. */
  public static Element createElement(AbstractModel model, String name, String namespace)
  {
    return model.getDocument().createElementNS(namespace, name);
  }

  /** Appends the child; a null parent means the document itself. */
  public static void addChildElement(AbstractModel model, Element parent, Element child)
  {
    if (parent == null)
      model.getDocument().appendChild(child);
    else
      parent.appendChild(child);
  }

  /** The parent's child elements of that local name. */
  public static List<Element> getChildElements(AbstractModel model, Element parent, String name)
  {
    List<Element> children = new ArrayList<Element>();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child instanceof Element && name.equals(child.getLocalName()))
        children.add((Element)child);
    }
    return children;
  }
}
