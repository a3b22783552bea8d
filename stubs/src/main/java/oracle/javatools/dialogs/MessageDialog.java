// Stand-in for the IDE, written for this project: the IDE's message box.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class MessageDialog
{
  private MessageDialog() {}

  public static void warn(Component parent, String message, String title)
  {
    OkCancelDialog.showMessage(parent, title, message, JOptionPane.WARNING_MESSAGE);
  }
}
