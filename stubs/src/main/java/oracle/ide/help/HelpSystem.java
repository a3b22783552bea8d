// Stand-in for the IDE, written for this project: keeps a help topic on a component.
package oracle.ide.help;

import javax.swing.JComponent;

public class HelpSystem
{
  public static HelpSystem getHelpSystem()
  {
    return _INSTANCE;
  }

  public void registerTopic(JComponent component, String helpId)
  {
    component.putClientProperty(HELP_ID, helpId);
  }

  public static final String HELP_ID = "helpId";
  private static final HelpSystem _INSTANCE = new HelpSystem();
}
