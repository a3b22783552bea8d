// Stand-in for the IDE, written for this project: adds libraries to the project file.
package oracle.jdeveloper.model;

import java.io.IOException;
import java.io.UncheckedIOException;

import oracle.ide.model.Project;

public final class JProjectUtil
{
  private JProjectUtil() {}

  /** Adds each library the project does not have yet. */
  public static void addLibraries(Project project, String[] libraries)
  {
    try
    {
      for (String library : libraries)
        project.addLibrary(library);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }
}
