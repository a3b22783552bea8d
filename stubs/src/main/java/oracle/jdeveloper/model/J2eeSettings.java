// Stand-in for the IDE, written for this project: a project's web settings; its HTML root is the
// project folder's public_html.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

public class J2eeSettings
{
  private J2eeSettings(Project project)
  {
    _project = project;
  }

  public static J2eeSettings getInstance(Project project)
  {
    return new J2eeSettings(project);
  }

  public URL getHtmlRootDirectory()
  {
    return URLFactory.newDirURL(new java.io.File(_project.getBaseDirectory(), "public_html"));
  }

  private final Project _project;
}
