package oracle.adfdtinternal.common.adfmenu.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

import oracle.adfdtinternal.common.adfmenu.images.AdfMenuImagesArb;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.jdeveloper.runner.Browseable;

/**
 * AdfMenuMetadataNode. Defines the ADF Menu Metadata Node.
 */

public class AdfMenuMetadataNode extends XMLSourceNode implements Browseable
{
  /**
   * Default AdfMenuMetadataNode constructor.
   */
  public AdfMenuMetadataNode()
  {
    Attributes attributes = getAttributes();

    // The flags are ORed into one mask, so this node can be built, closed, deleted, deployed,
    // printed, saved and renamed in the IDE.
    attributes.set(ElementAttributes.BUILDABLE |
                   ElementAttributes.CLOSEABLE |
                   ElementAttributes.DELETEABLE |
                   ElementAttributes.DEPLOYABLE |
                   ElementAttributes.PRINTABLE |
                   ElementAttributes.SAVEABLE |
                   ElementAttributes.RENAMEABLE);
  }

  /**
   * Specifies the XSD to use for ADF Menu Metadata files.
   * @param context an <code>JDevXmlContext</code> value
   * @return an <code>GrammarProvider</code> value
   */
  @Override
  public GrammarProvider createGrammarProvider(JDevXmlContext context)
  {
    GrammarProvider grammarProvider = super.createGrammarProvider(context);

    // The inherited provider is passed in, and the menu schema is added to this wrapper, which is
    // what the method returns.
    SchemaGrammarProvider schemaGrammarProvider =
      new SchemaGrammarProvider(grammarProvider);

    // The XSD is looked up through the current thread's context class loader, so it must be
    // visible to that loader.
    URL xsdFileUrl =
      Thread.currentThread().getContextClassLoader().getResource(ADFMENU_NAV_XSD_FILE);

    if (xsdFileUrl == null)
    {
      _LOGGER.log(Level.WARNING, "Schema " + ADFMENU_NAV_XSD_FILE + " is not accessible");
    }

    try
    {
      schemaGrammarProvider.addSchema(xsdFileUrl);
    }
    catch (GrammarException e)
    {
      // A GrammarException is logged and not rethrown, so callers always get a provider back even
      // when the menu schema could not be added.
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }

    return schemaGrammarProvider;
  }


  /**
   * Provide the registered ADF Menu metadata.
   * @param context our jdev context
   * @param isSourceModel whether the source model is requested; not used here
   * @return the metadata.
   */
  protected MetadataProvider createMetadataProvider(final JDevXmlContext context,
                                                    final boolean isSourceModel)
  {
    // Both parameters are ignored; every node gets whatever provider is registered under
    // ADFMENU_METADATA_LEGACY.
    MetadataRegistry metadataRegistry = MetadataRegistry.getInstance();
    MetadataProvider metadataProvider =
      metadataRegistry.getMetadataProvider(ADFMENU_METADATA_LEGACY);
    return metadataProvider;
  }


  /**
   * Return the proper ADF Menu Metadata icon.
   * @return a Icon value
   */
  public Icon getIcon()
  {
    // The icon is static, so it is loaded on first use and then shared by all nodes.
    if (_icon == null)
    {
      _icon = AdfMenuImagesArb.getIcon(AdfMenuImagesArb.ADF_MENU_METADATA_SMALL_ICON);
    }

    return _icon;
  }

  /**
   * Sets the config node associated with this MenuMetadataNode
   * @param ideNode an <code>XMLSourceNode</code> value
   */
  public void setConfigNode(final XMLSourceNode ideNode)
  {
    _ideNode = ideNode;
  }

  /**
   * Gets the config node associated with this MenuMetadataNode
   * @return an <code>XMLSourceNode</code> value
   */
  public XMLSourceNode getConfigNode()
  {
    return _ideNode;
  }

  /**
   * Provide URLs of the metadata files used for indexing, adding the
   * ADF Menu dependency metadata when it can be found.
   * @return the referenced resources
   */
  @Override
  public List<URL> getIndexingMetadataURLS()
  {
    // A new list is built so that adding the dependency file never changes the list returned by
    // super.
    List<URL> result = new ArrayList<URL>();
    result.addAll(super.getIndexingMetadataURLS());
    URL url =
      Thread.currentThread().getContextClassLoader().getResource(ADFMENU_METADATA_PATH);
    // When the dependency file is not on the class path, the result holds only the inherited URLs.
    if (url != null)
    {
      result.add(url);
    }
    return result;
  }

  private static final String XSD_PATH = "oracle/adfdtinternal/common/adfmenu/xsd/menu.xsd";
  /**
   * Both constants are class-loader resource names, which take no leading slash.
   */
  private static final String ADFMENU_NAV_XSD_FILE = XSD_PATH;
  private static final String ADFMENU_METADATA_LEGACY = "ADF_MENU__METADATA";
  private static final String ADFMENU_METADATA_PATH =
    "oracle/adfdtinternal/common/adfmenu/metadata/AdfMenuMetadata-dependency.xml";

  private static final Logger _LOGGER =
    Logger.getLogger(AdfMenuMetadataNode.class.getName());

  /**
   * This stays null until setConfigNode is called, and getConfigNode returns null until then.
   */
  private XMLSourceNode _ideNode = null;

  private static Icon _icon = null;
}
