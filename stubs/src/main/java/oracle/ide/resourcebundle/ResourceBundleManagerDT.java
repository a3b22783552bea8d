// Stand-in for the IDE, written for this project: reads a project's bundles from its src folder,
// a.b.Bundle from src/a/b/Bundle.properties or src/a/b/Bundle.xlf (XLIFF trans-units: id to source).
package oracle.ide.resourcebundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.model.Project;
import oracle.javatools.resourcebundle.ResourceBundleManager;
import oracle.javatools.resourcebundle.ResourceBundleWrapper;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ResourceBundleManagerDT extends ResourceBundleManager
{
  /** The names of the project's bundles under src, sorted. */
  public List<String> getBundleNames(Project project)
  {
    List<String> names = new ArrayList<String>();
    _collect(new File(project.getBaseDirectory(), "src"), "", names);
    Collections.sort(names);
    return names;
  }

  private static void _collect(File dir, String prefix, List<String> names)
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    for (File file : files)
    {
      String name = file.getName();
      if (file.isDirectory())
        _collect(file, prefix + name + ".", names);
      else if (name.endsWith(".properties") || name.endsWith(".xlf"))
        names.add(prefix + name.substring(0, name.lastIndexOf('.')));
    }
  }

  /** The project's bundle of that name, or null when there is none. */
  public ResourceBundleWrapper getBundle(Project project, String name, boolean create)
  {
    // The create flag is ignored in this stub, so a missing bundle gives null and no file is made;
    // the IDE's manager can create the bundle when asked.
    File base = new File(new File(project.getBaseDirectory(), "src"), name.replace('.', '/'));
    File properties = new File(base.getPath() + ".properties");
    File xliff = new File(base.getPath() + ".xlf");
    Map<String, String> texts = new LinkedHashMap<String, String>();
    try
    {
      if (properties.isFile())
      {
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(properties))
        {
          values.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        for (String key : values.stringPropertyNames())
          texts.put(key, values.getProperty(key));
        return new ResourceBundleWrapper(name, false, texts);
      }
      if (xliff.isFile())
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        NodeList units = factory.newDocumentBuilder().parse(xliff)
          .getElementsByTagNameNS("*", "trans-unit");
        for (int i = 0; i < units.getLength(); i++)
        {
          Element unit = (Element)units.item(i);
          NodeList source = unit.getElementsByTagNameNS("*", "source");
          texts.put(unit.getAttribute("id"),
                    source.getLength() == 0 ? "" : source.item(0).getTextContent());
        }
        return new ResourceBundleWrapper(name, true, texts);
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot read bundle " + name + ": " + e.getMessage(), e);
    }
    return null;
  }
}
