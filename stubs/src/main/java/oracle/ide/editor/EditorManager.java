// Stand-in for the IDE, written for this project: opening a file in the editor opens its XML model.
package oracle.ide.editor;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;

public class EditorManager
{
  public static EditorManager getEditorManager()
  {
    return _INSTANCE;
  }

  public void openDefaultEditorInFrame(URL url)
  {
    try
    {
      Node node = NodeFactory.findOrCreate(url);
      XMLSourceNode.getXmlContext(new Context(node));
    }
    catch (IllegalAccessException | InstantiationException e)
    {
      throw new IllegalStateException(e);
    }
    System.out.println("Opened in editor: " + URLFileSystem.toFile(url).getPath());
  }

  private static final EditorManager _INSTANCE = new EditorManager();
}
