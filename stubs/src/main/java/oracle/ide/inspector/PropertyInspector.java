// Stand-in for the IDE, written for this project: the property inspector. It shows an attribute's
// value, its text when the metadata names a translation provider, and the custom editor of the
// property editor that the metadata names, in a dialog whose OK writes the chosen value.
package oracle.ide.inspector;

import java.awt.Component;
import java.awt.Container;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.MissingResourceException;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListModel;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.model.metadata.translation.TranslationInfoProvider;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.Ide;
import oracle.javatools.dialogs.OkCancelDialog;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public final class PropertyInspector
{
  private PropertyInspector() {}

  public static void inspect(JDevXmlContext xmlContext, final Element owner,
                             final String attribute) throws Exception
  {
    String value = owner.hasAttribute(attribute) ? owner.getAttribute(attribute) : null;
    // This stub prints the attribute's value to standard output instead of showing it in an
    // inspector window as the IDE does.
    System.out.println(attribute + " = " + value);
    MetadataProvider metadata = xmlContext.getMetadataProvider();
    XmlKey key = ImmutableXmlKey.createAttributeKey(owner.getNamespaceURI(), owner.getLocalName(),
                                                    attribute);
    Attr node = owner.getAttributeNode(attribute);
    String translation = metadata.getTranslationInfoProviderClassName(key);
    if (translation != null)
    {
      TranslationInfoProvider provider = (TranslationInfoProvider)_create(translation);
      try
      {
        System.out.println("text: " +
                           provider.getValueAsText(xmlContext.getModel(), node, key, value));
      }
      catch (MissingResourceException e)
      {
        System.out.println("text missing: " + e.getMessage());
      }
    }
    String editorName = metadata.getPropertyEditorClassName(key);
    if (editorName == null)
      return;
    PropertyEditor editor = (PropertyEditor)_create(editorName);
    if (editor instanceof ContextualPropertyEditor)
      ((ContextualPropertyEditor)editor).setContext(new PropertyEditorContext(xmlContext, node,
                                                                              owner));
    editor.setValue(value);
    Component custom = editor.supportsCustomEditor() ? editor.getCustomEditor() : null;
    if (custom == null)
    {
      System.out.println("no custom editor");
      return;
    }
    _printLists(custom);
    if (OkCancelDialog.show(Ide.getMainWindow(), _title(custom, attribute), null,
                            (JComponent)custom, null))
    {
      final Object chosen = editor.getValue();
      if (chosen != null)
      {
        new FixedNameTransactionTask("Set " + attribute)
        {
          protected void performTask(AbstractModel model)
          {
            owner.setAttributeNS(null, attribute, chosen.toString());
          }
        }.run(xmlContext.getModel());
        System.out.println(attribute + " := " + chosen);
      }
    }
    if (editor instanceof ContextualPropertyEditor)
      ((ContextualPropertyEditor)editor).clearContext();
  }

  /** The editor's bean property "title", else the attribute's name. */
  private static String _title(Component editor, String attribute) throws Exception
  {
    for (PropertyDescriptor property :
         Introspector.getBeanInfo(editor.getClass()).getPropertyDescriptors())
    {
      if ("title".equals(property.getName()) && property.getReadMethod() != null)
      {
        Object title = property.getReadMethod().invoke(editor);
        if (title != null)
          return title.toString();
      }
    }
    return attribute;
  }

  private static void _printLists(Component component)
  {
    if (component instanceof JList)
    {
      JList list = (JList)component;
      ListModel model = list.getModel();
      for (int i = 0; i < model.getSize(); i++)
        System.out.println("  " + (list.isSelectedIndex(i) ? "* " : "  ") + model.getElementAt(i));
    }
    else if (component instanceof Container)
    {
      for (Component child : ((Container)component).getComponents())
        _printLists(child);
    }
  }

  private static Object _create(String className) throws Exception
  {
    return Class.forName(className).getDeclaredConstructor().newInstance();
  }
}
