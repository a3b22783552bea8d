// Stand-in for the IDE, written for this project: metadata providers kept by id.
package oracle.bali.xml.metadata;

import java.util.HashMap;
import java.util.Map;

public class MetadataRegistry
{
  public static MetadataRegistry getInstance()
  {
    return _INSTANCE;
  }

  /** The IDE's own metadata, which names nothing. */
  public MetadataProvider getBaseMetadataProvider()
  {
    return _BASE;
  }

  public MetadataProvider getMetadataProvider(String id)
  {
    return _providers.get(id);
  }

  public void registerMetadataProvider(String id, MetadataProvider provider)
  {
    _providers.put(id, provider);
  }

  private final Map<String, MetadataProvider> _providers = new HashMap<String, MetadataProvider>();
  private static final MetadataRegistry _INSTANCE = new MetadataRegistry();
  private static final MetadataProvider _BASE = new MetadataProvider()
  {
    public String getPropertyEditorClassName(XmlKey key)
    {
      return null;
    }

    public String getTranslationInfoProviderClassName(XmlKey key)
    {
      return null;
    }
  };
}
