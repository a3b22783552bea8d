// Stand-in for the IDE, written for this project: the directory and name of the file to build.
package oracle.jdeveloper.builder;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFileSystem;

public abstract class SourceModel
{
  /** The class of the node made for the new file. */
  public abstract Class getNodeType();

  /** The first number tried after the base name; below 0 the base name is tried alone first. */
  public int getDefaultNameStartIndex()
  {
    return 1;
  }

  protected abstract String getFileExtension();

  public URL getDirectory()
  {
    return _directory;
  }

  public void setDirectory(URL directory)
  {
    _directory = directory;
  }

  public String getFileName()
  {
    return _fileName;
  }

  public void setFileName(String fileName)
  {
    _fileName = fileName;
  }

  /** Picks the base name, numbered when a file in the directory already has it. */
  public void generateDefaultFileName(String base)
  {
    File dir = URLFileSystem.toFile(_directory);
    int index = getDefaultNameStartIndex();
    String name = (index < 0) ? base : base + index;
    while (new File(dir, name + getFileExtension()).exists())
    {
      index = (index < 1) ? 1 : index + 1;
      name = base + index;
    }
    _fileName = name;
  }

  private URL _directory;
  private String _fileName;
}
