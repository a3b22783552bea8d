// Stand-in for the IDE, written for this project: keeps a help id on a component.
package oracle.bali.ewt.help;

import javax.swing.JComponent;

import oracle.ide.help.HelpSystem;

public final class HelpUtils
{
  private HelpUtils() {}

  public static void setHelpID(JComponent component, String helpId)
  {
    HelpSystem.getHelpSystem().registerTopic(component, helpId);
  }
}
