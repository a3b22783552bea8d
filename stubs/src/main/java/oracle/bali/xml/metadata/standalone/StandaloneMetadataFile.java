// Stand-in for the IDE, written for this project: a parsed metadata file, in our own plain format:
// <metadata><attribute namespace="" element="" name="" property-editor="" translation-provider=""/></metadata>
package oracle.bali.xml.metadata.standalone;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

public class StandaloneMetadataFile
{
  StandaloneMetadataFile(URL url)
  {
    _url = url;
  }

  public URL getURL()
  {
    return _url;
  }

  void put(String namespace, String element, String attribute, String property, String value)
  {
    _values.put(_name(ImmutableXmlKey.createAttributeKey(namespace, element, attribute), property),
                value);
  }

  /** The value the file gives the attribute's property, or null. */
  public String get(XmlKey key, String property)
  {
    return _values.get(_name(key, property));
  }

  private static String _name(XmlKey key, String property)
  {
    return "{" + key.getNamespace() + "}" + key.getElementName() + "@" +
      key.getAttributeName() + "#" + property;
  }

  private final URL _url;
  private final Map<String, String> _values = new HashMap<String, String>();
}
