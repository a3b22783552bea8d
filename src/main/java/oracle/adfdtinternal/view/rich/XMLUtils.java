package oracle.adfdtinternal.view.rich;

import oracle.bali.xml.dom.TreeTraversal;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DOM helpers shared by the view layer.
 */
public final class XMLUtils
{
  private XMLUtils()
  {
  }

  /**
   * Returns the value of the element's first text child, or null when it has none.
   */
  public static String getFirstTextChildValue(TreeTraversal traversal, Element element)
  {
    for (Node child = traversal.getFirstChild(element); child != null;
         child = traversal.getNextSibling(child))
    {
      if (child.getNodeType() == Node.TEXT_NODE ||
          child.getNodeType() == Node.CDATA_SECTION_NODE)
      {
        return child.getNodeValue();
      }
    }
    return null;
  }
}
