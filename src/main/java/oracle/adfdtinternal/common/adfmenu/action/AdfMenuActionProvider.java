package oracle.adfdtinternal.common.adfmenu.action;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlGlobalContextualActionProvider;

import org.w3c.dom.Node;

/**
 * Contextual actions for the attributes of ADF menu files.
 */
public class AdfMenuActionProvider implements XmlGlobalContextualActionProvider
{
  public List<Action> getContextualActions(XmlContext context, Node node)
  {
    return new ArrayList<Action>();
  }
}
