// Stand-in for the IDE, written for this project: answers from its metadata files, else asks the
// base provider.
package oracle.bali.xml.metadata.standalone;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;

public class StandaloneMetadataProvider implements MetadataProvider
{
  public StandaloneMetadataProvider(MetadataProvider base, StandaloneMetadataFileRegistry files)
  {
    _base = base;
    _files = files;
  }

  public String getPropertyEditorClassName(XmlKey key)
  {
    String name = _find(key, "property-editor");
    return (name != null || _base == null) ? name : _base.getPropertyEditorClassName(key);
  }

  public String getTranslationInfoProviderClassName(XmlKey key)
  {
    String name = _find(key, "translation-provider");
    return (name != null || _base == null) ? name :
      _base.getTranslationInfoProviderClassName(key);
  }

  private String _find(XmlKey key, String property)
  {
    if (_files == null)
      return null;
    for (StandaloneMetadataFile file : _files.getStandaloneMetadataFiles())
    {
      String value = file.get(key, property);
      if (value != null)
        return value;
    }
    return null;
  }

  public String toString()
  {
    List<String> urls = new ArrayList<String>();
    if (_files != null)
    {
      for (StandaloneMetadataFile file : _files.getStandaloneMetadataFiles())
        urls.add(file.getURL().getPath().replaceAll(".*/", ""));
    }
    return "standalone metadata " + urls;
  }

  private final MetadataProvider _base;
  private final StandaloneMetadataFileRegistry _files;
}
