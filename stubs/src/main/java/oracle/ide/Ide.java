// Stand-in for the IDE, written for this project: starts the IDE, loads every plug-in manifest
// (META-INF/extension.xml) on the class path and keeps the open projects.
package oracle.ide;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Menubar;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.builder.file.FileBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public final class Ide
{
  private Ide() {}

  /** Reads every plug-in manifest once and registers what it names. */
  public static synchronized void startup()
  {
    if (_started)
      return;
    _started = true;
    try
    {
      Enumeration<URL> manifests =
        Ide.class.getClassLoader().getResources("META-INF/extension.xml");
      while (manifests.hasMoreElements())
        _load(manifests.nextElement());
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot load a plug-in manifest", e);
    }
  }

  private static void _load(URL manifest) throws Exception
  {
    Document doc;
    try (InputStream in = manifest.openStream())
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      doc = factory.newDocumentBuilder().parse(in);
    }
    NodeList entries = doc.getDocumentElement().getChildNodes();
    for (int i = 0; i < entries.getLength(); i++)
    {
      if (!(entries.item(i) instanceof org.w3c.dom.Element))
        continue;
      org.w3c.dom.Element entry = (org.w3c.dom.Element)entries.item(i);
      String kind = entry.getTagName();
      String className = entry.getAttribute("class");
      if ("xml-context-hook".equals(kind))
        XMLSourceNode.registerSetupHook((XmlContextSetupHook)_create(className));
      else if ("context-menu-listener".equals(kind))
        _contextMenuListeners.add((ContextMenuListener)_create(className));
      else if ("gallery-wizard".equals(kind))
        _galleryWizards.add((FileBuilder)_create(className));
      else if ("node".equals(kind))
        NodeFactory.registerRootElement(entry.getAttribute("root-element"),
                                        Class.forName(className));
      else if ("metadata-provider".equals(kind))
      {
        Method factory = Class.forName(className).getMethod(entry.getAttribute("method"));
        MetadataRegistry.getInstance().registerMetadataProvider(
          entry.getAttribute("id"), (MetadataProvider)factory.invoke(null));
      }
      else
        throw new IllegalArgumentException(manifest + ": unknown entry " + kind);
    }
  }

  private static Object _create(String className) throws Exception
  {
    return Class.forName(className).getDeclaredConstructor().newInstance();
  }

  public static Project openProject(File jpr) throws Exception
  {
    Project project = (Project)NodeFactory.findOrCreate(Project.class,
                                                        URLFactory.newFileURL(jpr));
    if (!_projects.contains(project))
      _projects.add(project);
    return project;
  }

  /** The open project whose folder holds the node's file, or null. */
  public static Project findProject(Node node)
  {
    if (node instanceof Project)
      return (Project)node;
    if (node == null || node.getURL() == null)
      return null;
    String url = node.getURL().toString();
    for (Project project : _projects)
    {
      if (url.startsWith(URLFactory.newDirURL(project.getBaseDirectory()).toString()))
        return project;
    }
    return null;
  }

  public static Workspace getActiveWorkspace()
  {
    return _workspace;
  }

  public static Menubar getMenubar()
  {
    return _menubar;
  }

  /** The IDE's main window, made on first use; null without a display. */
  public static synchronized JFrame getMainWindow()
  {
    if (_mainWindow == null && !GraphicsEnvironment.isHeadless())
      _mainWindow = new JFrame("IDE");
    return _mainWindow;
  }

  public static List<ContextMenuListener> getContextMenuListeners()
  {
    return _contextMenuListeners;
  }

  public static List<FileBuilder> getGalleryWizards()
  {
    return _galleryWizards;
  }

  private static boolean _started;
  private static JFrame _mainWindow;
  private static final Workspace _workspace = new Workspace();
  private static final Menubar _menubar = new Menubar();
  private static final List<Project> _projects = new ArrayList<Project>();
  private static final List<ContextMenuListener> _contextMenuListeners =
    new ArrayList<ContextMenuListener>();
  private static final List<FileBuilder> _galleryWizards = new ArrayList<FileBuilder>();
}
