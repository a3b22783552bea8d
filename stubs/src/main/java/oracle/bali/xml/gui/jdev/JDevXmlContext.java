// Stand-in for the IDE, written for this project: the XML context of one IDE document.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class JDevXmlContext extends XmlContext
{
  public JDevXmlContext(XMLSourceNode node, Project project, Workspace workspace)
  {
    _node = node;
    _project = project;
    _workspace = workspace;
    setModel(new XmlModel(this));
  }

  /** The context node's one XML context, or null when the node is no XMLSourceNode. */
  public static JDevXmlContext getXmlContext(Context context)
  {
    return XMLSourceNode.getXmlContext(context);
  }

  public XMLSourceNode getIdeDocument()
  {
    return _node;
  }

  public Project getProject()
  {
    return _project;
  }

  public Workspace getWorkspace()
  {
    return _workspace;
  }

  private final XMLSourceNode _node;
  private final Project _project;
  private final Workspace _workspace;
}
