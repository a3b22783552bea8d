// Stand-in for the IDE, written for this project: the IDE's modal dialog with OK and Cancel, and
// its message box. Each prints what it shows, for a person at the console.
package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.function.BooleanSupplier;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class OkCancelDialog
{
  private OkCancelDialog() {}

  /**
   * Shows the content in a modal dialog. OK closes it only when onOk returns true (onOk may be
   * null). Returns true when it was closed by OK.
   */
  public static boolean show(Component parent, String title, String header, JComponent content,
                             BooleanSupplier onOk)
  {
    System.out.println("[dialog] " + title);
    final boolean[] ok = new boolean[1];
    _onEdt(() -> {
      JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(parent), title,
                                   JDialog.ModalityType.APPLICATION_MODAL);
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      JButton okButton = new JButton("OK");
      JButton cancelButton = new JButton("Cancel");
      okButton.addActionListener(e -> {
        if (onOk == null || onOk.getAsBoolean())
        {
          ok[0] = true;
          dialog.dispose();
        }
      });
      cancelButton.addActionListener(e -> dialog.dispose());
      buttons.add(okButton);
      buttons.add(cancelButton);
      JPanel body = new JPanel(new BorderLayout(0, 8));
      body.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
      if (header != null)
        body.add(new JLabel(header), BorderLayout.NORTH);
      body.add(content, BorderLayout.CENTER);
      dialog.getContentPane().add(body, BorderLayout.CENTER);
      dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
      dialog.getRootPane().setDefaultButton(okButton);
      dialog.pack();
      dialog.setLocationRelativeTo(parent);
      dialog.setVisible(true);
    });
    System.out.println("[dialog] " + title + ": " + (ok[0] ? "OK" : "Cancel"));
    return ok[0];
  }

  /** A modal message box with an OK button. */
  public static void showMessage(Component parent, String title, String message, int type)
  {
    System.out.println("[message] " + title + ": " + message);
    _onEdt(() -> JOptionPane.showMessageDialog(parent, message, title, type));
  }

  private static void _onEdt(Runnable runnable)
  {
    if (SwingUtilities.isEventDispatchThread())
    {
      runnable.run();
      return;
    }
    try
    {
      SwingUtilities.invokeAndWait(runnable);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
