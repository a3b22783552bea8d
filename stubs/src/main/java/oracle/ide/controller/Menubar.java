// Stand-in for the IDE, written for this project: makes menu items bound to actions.
package oracle.ide.controller;

import javax.swing.JMenuItem;

public class Menubar
{
  public JMenuItem createMenuItem(IdeAction action)
  {
    return new JMenuItem(action);
  }
}
