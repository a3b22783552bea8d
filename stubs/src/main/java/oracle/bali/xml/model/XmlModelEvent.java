// Stand-in for the IDE, written for this project. The stand-in has no undo, so no event is in one.
package oracle.bali.xml.model;

import oracle.bali.xml.dom.NodeChangeDetails;

public class XmlModelEvent
{
  public XmlModelEvent(AbstractModel model, NodeChangeDetails details)
  {
    _model = model;
    _details = details;
  }

  public AbstractModel getModel()
  {
    return _model;
  }

  public NodeChangeDetails getNodeChangeDetails()
  {
    return _details;
  }

  public boolean isInUndoOrRedo()
  {
    return false;
  }

  private final AbstractModel _model;
  private final NodeChangeDetails _details;
}
