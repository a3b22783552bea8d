// Stand-in for the IDE, written for this project: what a gesture acts on.
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class Context
{
  public Context(Node node)
  {
    this(null, null, null, node);
  }

  /** Without a project, it is the open project whose folder holds the node's file. */
  public Context(Object view, Workspace workspace, Project project, Node node)
  {
    _node = node;
    _workspace = (workspace != null) ? workspace : Ide.getActiveWorkspace();
    _project = (project != null) ? project : Ide.findProject(node);
  }

  public Node getNode()
  {
    return _node;
  }

  public Element getElement()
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

  private final Node _node;
  private final Project _project;
  private final Workspace _workspace;
}
