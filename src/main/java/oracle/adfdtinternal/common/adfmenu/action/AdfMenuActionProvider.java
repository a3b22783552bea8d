/*
 * Offers one contextual action, Select Text Resource, on an attribute whose metadata names a
 * translation info provider class; other nodes, and attributes without that metadata, get an empty
 * list. The metadata key is built from the owner element's namespace and local name plus the
 * attribute's local name. When run, the action lets the person pick a bundle key, turns away a
 * non-XLIFF bundle with a warning, and otherwise writes a resource binding expression into that
 * attribute in one model transaction named after the action's label.
 */
package oracle.adfdtinternal.common.adfmenu.action;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlGlobalContextualActionProvider;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.Ide;
import oracle.ide.resourcebundle.TextResourceChooser;
import oracle.javatools.dialogs.MessageDialog;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Contextual actions for the attributes of ADF menu files: "Select Text Resource..." for an
 * attribute that the metadata makes translatable.
 */
public class AdfMenuActionProvider implements XmlGlobalContextualActionProvider
{
  public List<Action> getContextualActions(XmlContext context, Node node)
  {
    List<Action> actions = new ArrayList<Action>();
    if (node instanceof Attr)
    {
      Element owner = ((Attr)node).getOwnerElement();
      XmlKey key = ImmutableXmlKey.createAttributeKey(owner.getNamespaceURI(),
                                                      owner.getLocalName(), node.getLocalName());
      if (context.getMetadataProvider().getTranslationInfoProviderClassName(key) != null)
      {
        // The cast requires the context to be a JDevXmlContext.
        actions.add(new SelectTextResourceAction((JDevXmlContext)context, owner,
                                                 node.getLocalName()));
      }
    }
    return actions;
  }

  /**
   * Asks for a bundle key and writes its resource binding expression into the attribute. Only
   * keys of XLIFF bundles are accepted.
   */
  private static class SelectTextResourceAction extends AbstractAction
  {
    SelectTextResourceAction(JDevXmlContext context, Element owner, String attribute)
    {
      // The & is removed from the name, and the mnemonic is set separately from the same message.
      super(_LABEL.replace("&", ""));
      putValue(MNEMONIC_KEY, (int)AdfMenuArb.getMnemonic(AdfMenuArb.TRANSLATION_ACTION_MESSAGE));
      _context = context;
      _owner = owner;
      _attribute = attribute;
    }

    public void actionPerformed(ActionEvent event)
    {
      TextResourceChooser choice =
        TextResourceChooser.choose(Ide.getMainWindow(), _context.getProject());
      // A null choice means the chooser was dismissed, so nothing is written.
      if (choice == null)
      {
        return;
      }
      if (!choice.getBundle().isXliff())
      {
        MessageDialog.warn(Ide.getMainWindow(),
                           AdfMenuArb.getString(AdfMenuArb.TRANSLATION_NOT_XLIFF_MESSAGE),
                           AdfMenuArb.getString(AdfMenuArb.TRANSLATION_NOT_XLIFF_TITLE));
        return;
      }
      // The form that AdfMenuTranslationInfoProvider reads back
      final String expression = "#{adfBundle['" + choice.getBundle().getBundleName() + "']." +
        choice.getKey() + "}";
      // For bundle "app.Msgs" and key "title" the expression is #{adfBundle['app.Msgs'].title};
      // setAttributeNS with a null namespace replaces any earlier value of the attribute.
      new FixedNameTransactionTask((String)getValue(NAME))
      {
        protected void performTask(AbstractModel model) throws XmlCommitException
        {
          _owner.setAttributeNS(null, _attribute, expression);
        }
      }.run(_context.getModel());
    }

    private final JDevXmlContext _context;
    private final Element _owner;
    private final String _attribute;
  }

  /**
   * Read once when the class loads, so every action built here shares one label.
   */
  private static final String _LABEL =
    AdfMenuArb.getString(AdfMenuArb.TRANSLATION_ACTION_MESSAGE);
}
