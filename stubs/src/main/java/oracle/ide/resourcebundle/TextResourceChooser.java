// Stand-in for the IDE, written for this project: the IDE's text resource chooser, a dialog that
// lists the keys of the project's bundles; OK gives the chosen bundle and key.
package oracle.ide.resourcebundle;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.model.Project;
import oracle.javatools.dialogs.OkCancelDialog;
import oracle.javatools.resourcebundle.ResourceBundleManager;
import oracle.javatools.resourcebundle.ResourceBundleWrapper;

public class TextResourceChooser
{
  private TextResourceChooser(ResourceBundleWrapper bundle, String key)
  {
    _bundle = bundle;
    _key = key;
  }

  /** Shows the project's bundle keys; null on Cancel or when nothing was chosen. */
  public static TextResourceChooser choose(Component parent, Project project)
  {
    ResourceBundleManagerDT manager =
      (ResourceBundleManagerDT)ResourceBundleManager.getResourceBundleManager();
    DefaultListModel<String> entries = new DefaultListModel<String>();
    for (String name : manager.getBundleNames(project))
    {
      for (String key : manager.getBundle(project, name, false).getKeys())
      {
        entries.addElement(name + ": " + key);
        System.out.println("  " + name + ": " + key);
      }
    }
    JList<String> list = new JList<String>(entries);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    if (!OkCancelDialog.show(parent, TITLE, null, new JScrollPane(list), null) ||
        list.getSelectedValue() == null)
      return null;
    String[] chosen = list.getSelectedValue().split(": ", 2);
    System.out.println("chosen: " + list.getSelectedValue());
    return new TextResourceChooser(manager.getBundle(project, chosen[0], false), chosen[1]);
  }

  public ResourceBundleWrapper getBundle()
  {
    return _bundle;
  }

  public String getKey()
  {
    return _key;
  }

  public static final String TITLE = "Select Text Resource";

  private final ResourceBundleWrapper _bundle;
  private final String _key;
}
