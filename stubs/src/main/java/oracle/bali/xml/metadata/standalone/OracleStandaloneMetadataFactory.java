// Stand-in for the IDE, written for this project: reads a metadata file.
package oracle.bali.xml.metadata.standalone;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class OracleStandaloneMetadataFactory
{
  private OracleStandaloneMetadataFactory() {}

  public static StandaloneMetadataFile createStandaloneMetadataFile(URL url)
    throws StandaloneMetadataFileException
  {
    if (url == null)
      throw new StandaloneMetadataFileException("no metadata file", null);
    StandaloneMetadataFile file = new StandaloneMetadataFile(url);
    try (InputStream in = url.openStream())
    {
      NodeList attributes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
        .getElementsByTagName("attribute");
      for (int i = 0; i < attributes.getLength(); i++)
      {
        Element attribute = (Element)attributes.item(i);
        for (String property : new String[] { "property-editor", "translation-provider" })
        {
          if (attribute.hasAttribute(property))
            file.put(attribute.getAttribute("namespace"), attribute.getAttribute("element"),
                     attribute.getAttribute("name"), property, attribute.getAttribute(property));
        }
      }
    }
    catch (Exception e)
    {
      throw new StandaloneMetadataFileException("cannot read " + url + ": " + e.getMessage(), e);
    }
    return file;
  }
}
