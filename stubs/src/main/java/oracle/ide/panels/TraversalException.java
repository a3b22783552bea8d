// Stand-in for the IDE, written for this project: a panel's refusal, shown to the person.
package oracle.ide.panels;

import java.awt.Component;

import javax.swing.JOptionPane;

import oracle.javatools.dialogs.OkCancelDialog;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }

  public void showMessageDialog(Component parent)
  {
    OkCancelDialog.showMessage(parent, "Error", getMessage(), JOptionPane.ERROR_MESSAGE);
  }
}
