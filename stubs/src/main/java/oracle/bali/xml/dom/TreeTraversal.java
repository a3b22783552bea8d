// Stand-in for the IDE, written for this project: walks a model's DOM tree.
package oracle.bali.xml.dom;

import org.w3c.dom.Node;

public class TreeTraversal
{
  public Node getFirstChild(Node node)
  {
    return node.getFirstChild();
  }

  public Node getNextSibling(Node node)
  {
    return node.getNextSibling();
  }
}
