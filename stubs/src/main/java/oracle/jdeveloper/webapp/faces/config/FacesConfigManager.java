// Stand-in for the IDE, written for this project: finds a project's WEB-INF/faces-config.xml.
package oracle.jdeveloper.webapp.faces.config;

import java.io.File;
import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

public final class FacesConfigManager
{
  private FacesConfigManager() {}

  /** The project's WEB-INF/faces-config.xml node, or null when there is no such file. */
  public static FacesConfigNode findConfigNode(Project project)
  {
    URL webInf = URLFactory.newDirURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                                      "WEB-INF");
    URL config = URLFactory.newFileURL(new File(URLFileSystem.toFile(webInf),
                                                "faces-config.xml"));
    if (!URLFileSystem.exists(config))
      return null;
    try
    {
      return (FacesConfigNode)NodeFactory.findOrCreate(FacesConfigNode.class, config);
    }
    catch (IllegalAccessException | InstantiationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The faces config of the context's node, else of its project; null when there is none. */
  public static FacesConfig findFacesConfig(Context context)
  {
    FacesConfigNode node = (context.getNode() instanceof FacesConfigNode) ?
      (FacesConfigNode)context.getNode() : findConfigNode(context.getProject());
    if (node == null)
      return null;
    Context configContext = new Context(null, context.getWorkspace(), context.getProject(), node);
    return new ReadWriteFacesConfigImpl(XMLSourceNode.getXmlContext(configContext).getModel());
  }
}
