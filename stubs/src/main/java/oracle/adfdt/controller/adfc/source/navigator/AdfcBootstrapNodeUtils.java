// Stand-in for the IDE, written for this project: a project's bootstrap ADFc config is its
// WEB-INF/adfc-config.xml, when that file exists.
package oracle.adfdt.controller.adfc.source.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public final class AdfcBootstrapNodeUtils
{
  private AdfcBootstrapNodeUtils() {}

  /** Never null. */
  public static List<AdfcConfigNode> getBootstrapNodes(Project project)
  {
    List<AdfcConfigNode> nodes = new ArrayList<AdfcConfigNode>();
    URL webInf = URLFactory.newDirURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                                      "WEB-INF");
    URL config = URLFactory.newFileURL(new java.io.File(URLFileSystem.toFile(webInf),
                                                        "adfc-config.xml"));
    if (URLFileSystem.exists(config))
    {
      try
      {
        nodes.add((AdfcConfigNode)NodeFactory.findOrCreate(AdfcConfigNode.class, config));
      }
      catch (IllegalAccessException | InstantiationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return nodes;
  }
}
