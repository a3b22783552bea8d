// Stand-in for the IDE, written for this project: shows an exception's message.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class ExceptionDialog
{
  private ExceptionDialog() {}

  public static void showExceptionDialog(Component parent, Throwable t)
  {
    OkCancelDialog.showMessage(parent, "Error", String.valueOf(t.getMessage()),
                               JOptionPane.ERROR_MESSAGE);
  }
}
