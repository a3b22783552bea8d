// Stand-in for the IDE, written for this project: a directory field and a file name field.
package oracle.ide.component;

import java.awt.GridLayout;
import java.io.File;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;

public class NewFilePanel extends JPanel
{
  public NewFilePanel()
  {
    super(new GridLayout(2, 2, 4, 4));
    _fileField.setName("fileName");
    _directoryField.setName("directory");
    add(new JLabel("File Name:"));
    add(_fileField);
    add(new JLabel("Directory:"));
    add(_directoryField);
  }

  public JTextField getFileField()
  {
    return _fileField;
  }

  public void setDirectoryURL(URL directory)
  {
    _directoryField.setText(URLFileSystem.toFile(directory).getPath());
  }

  public void setFileName(String fileName)
  {
    _fileField.setText(fileName);
  }

  /** Takes "xml" or ".xml". */
  public void setFileExtension(String extension)
  {
    _extension = extension.startsWith(".") ? extension : "." + extension;
  }

  // The display options below change nothing in the stand-in's plain panel.

  public void setFileType(String fileType)
  {
  }

  public void setEnforceFileExtension(boolean enforce)
  {
  }

  public void setInteractiveMode(boolean interactive)
  {
  }

  public void setShowExtension(boolean show)
  {
  }

  public void setSupportsAutoFill(boolean autoFill)
  {
  }

  public void setCanOverwriteOpenNodes(boolean canOverwrite)
  {
  }

  public void setNewFileURLValidator(NewFileURLValidator validator)
  {
    _validator = validator;
  }

  /** The URL of the entered file, the extension added when missing, as the validator passes it. */
  public URL getFileURL() throws TraversalException
  {
    String name = _fileField.getText().trim();
    if (name.isEmpty())
      throw new TraversalException("Enter a file name.");
    if (_extension != null && !name.endsWith(_extension))
      name = name + _extension;
    URL url = URLFactory.newFileURL(new File(_directoryField.getText().trim(), name));
    return (_validator == null) ? url : _validator.validateNewFileURL(url);
  }

  private final JTextField _fileField = new JTextField(24);
  private final JTextField _directoryField = new JTextField(40);
  private String _extension;
  private NewFileURLValidator _validator;
}
