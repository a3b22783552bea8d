// Stand-in for the IDE, written for this project: the IDE's own provider, which offers nothing here.
package oracle.jdeveloper.el.inspector;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlGlobalContextualActionProvider;

import org.w3c.dom.Node;

public class BindToDataContextualActionProvider implements XmlGlobalContextualActionProvider
{
  public List<Action> getContextualActions(XmlContext context, Node node)
  {
    return new ArrayList<Action>();
  }
}
