// Stand-in for the IDE, written for this project: the elements one transaction added, changed and
// removed.
package oracle.bali.xml.dom;

import java.util.Collections;
import java.util.Set;

import org.w3c.dom.Node;

public class NodeChangeDetails
{
  public static final NodeChangeDetails NO_DETAILS_AVAILABLE =
    new NodeChangeDetails(Collections.<Node>emptySet(), Collections.<Node>emptySet(),
                          Collections.<Node>emptySet());

  public NodeChangeDetails(Set<Node> added, Set<Node> changed, Set<Node> removed)
  {
    _added = added;
    _changed = changed;
    _removed = removed;
  }

  public Set<Node> getAddedNodes()
  {
    return _added;
  }

  public Set<Node> getChangedNodes()
  {
    return _changed;
  }

  public Set<Node> getRemovedNodes()
  {
    return _removed;
  }

  public boolean isEmpty()
  {
    return _added.isEmpty() && _changed.isEmpty() && _removed.isEmpty();
  }

  private final Set<Node> _added;
  private final Set<Node> _changed;
  private final Set<Node> _removed;
}
