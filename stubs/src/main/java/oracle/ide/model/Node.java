// Stand-in for the IDE, written for this project: a document of the IDE, known by its URL.
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

public class Node implements Element
{
  public Node()
  {
  }

  public URL getURL()
  {
    return _url;
  }

  public void setURL(URL url)
  {
    _url = url;
  }

  public Attributes getAttributes()
  {
    return _attributes;
  }

  public Icon getIcon()
  {
    return null;
  }

  /** Writes the node's document to its file; a plain node has none. */
  public void save() throws IOException
  {
  }

  private URL _url;
  private final Attributes _attributes = new Attributes();
}
