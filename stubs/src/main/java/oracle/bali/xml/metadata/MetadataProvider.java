// Stand-in for the IDE, written for this project: what the IDE knows of an attribute.
package oracle.bali.xml.metadata;

public interface MetadataProvider
{
  /** The class name of the attribute's property editor, or null. */
  String getPropertyEditorClassName(XmlKey key);

  /** The class name of the attribute's translation info provider, or null. */
  String getTranslationInfoProviderClassName(XmlKey key);
}
