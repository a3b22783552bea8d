// Stand-in for the IDE, written for this project: what the inspector gives a property editor.
package oracle.bali.xml.model.metadata;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class PropertyEditorContext
{
  public PropertyEditorContext(XmlContext xmlContext, Node node, Node ownerNode)
  {
    _xmlContext = xmlContext;
    _node = node;
    _ownerNode = ownerNode;
  }

  public XmlContext getXmlContext()
  {
    return _xmlContext;
  }

  public Node getNode()
  {
    return _node;
  }

  public Node getOwnerNode()
  {
    return _ownerNode;
  }

  private final XmlContext _xmlContext;
  private final Node _node;
  private final Node _ownerNode;
}
