// Stand-in for the IDE, written for this project: a project file NAME.jpr, one library name a line.
package oracle.ide.model;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Project extends Node
{
  public File getFile()
  {
    try
    {
      return new File(getURL().toURI());
    }
    catch (URISyntaxException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The folder that holds the project file. */
  public File getBaseDirectory()
  {
    return getFile().getParentFile();
  }

  public List<String> getLibraries() throws IOException
  {
    File file = getFile();
    List<String> libraries = new ArrayList<String>();
    if (file.exists())
    {
      // Reads the project file as plain text lines, unlike the IDE, whose .jpr project file is
      // XML.
      for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
      {
        if (!line.trim().isEmpty())
          libraries.add(line.trim());
      }
    }
    return libraries;
  }

  public void addLibrary(String name) throws IOException
  {
    if (!getLibraries().contains(name))
    {
      Files.write(getFile().toPath(), (name + "\n").getBytes(StandardCharsets.UTF_8),
                  java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
    }
  }
}
