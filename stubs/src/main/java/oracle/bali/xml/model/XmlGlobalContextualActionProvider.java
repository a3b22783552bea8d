// Stand-in for the IDE, written for this project: offers the actions that fit a node of a document.
package oracle.bali.xml.model;

import java.util.List;

import javax.swing.Action;

import org.w3c.dom.Node;

public interface XmlGlobalContextualActionProvider
{
  List<Action> getContextualActions(XmlContext context, Node node);
}
