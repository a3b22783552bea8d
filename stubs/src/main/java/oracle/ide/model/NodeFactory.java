// Stand-in for the IDE, written for this project: one node per URL, its class chosen from the
// file's root element.
package oracle.ide.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public final class NodeFactory
{
  private NodeFactory() {}

  public static Node findOrCreate(URL url)
    throws IllegalAccessException, InstantiationException
  {
    return findOrCreate(null, url);
  }

  /** A null class means the class that the file's root element names. */
  public static Node findOrCreate(Class type, URL url)
    throws IllegalAccessException, InstantiationException
  {
    String key = url.toString();
    Node node = _NODES.get(key);
    if (node != null && (type == null || type.isInstance(node)))
      return node;
    Class nodeType = (type != null) ? type : _typeOf(url);
    try
    {
      node = (Node)nodeType.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new InstantiationException(nodeType.getName() + ": " + e);
    }
    node.setURL(url);
    _NODES.put(key, node);
    return node;
  }

  /** Registers the node class for a root element, given as {namespace}name. */
  public static void registerRootElement(String qualifiedName, Class type)
  {
    _ROOTS.put(qualifiedName, type);
  }

  private static Class _typeOf(URL url)
  {
    String[] root = _rootElement(url);
    if (root == null)
      return url.getPath().endsWith(".xml") ? XMLSourceNode.class : Node.class;
    Class registered = _ROOTS.get("{" + root[0] + "}" + root[1]);
    if (registered != null)
      return registered;
    if ("adfc-config".equals(root[1]) && _ADFC_NAMESPACE.equals(root[0]))
      return AdfcConfigNode.class;
    if ("faces-config".equals(root[1]))
      return FacesConfigNode.class;
    return XMLSourceNode.class;
  }

  /** The namespace ("" for none) and local name of the file's root element, or null. */
  private static String[] _rootElement(URL url)
  {
    try
    {
      File file = new File(url.toURI());
      if (!file.isFile() || file.length() == 0)
        return null;
      try (InputStream in = new FileInputStream(file))
      {
        XMLStreamReader reader = XMLInputFactory.newFactory().createXMLStreamReader(in);
        while (reader.hasNext())
        {
          if (reader.next() == XMLStreamConstants.START_ELEMENT)
          {
            String ns = reader.getNamespaceURI();
            return new String[] { ns == null ? "" : ns, reader.getLocalName() };
          }
        }
      }
    }
    catch (Exception e)
    {
      // not XML: a plain node
    }
    return null;
  }

  private static final String _ADFC_NAMESPACE = "http://xmlns.oracle.com/adf/controller";
  private static final Map<String, Node> _NODES = new HashMap<String, Node>();
  private static final Map<String, Class> _ROOTS = new HashMap<String, Class>();
}
