package oracle.adfdtinternal.common.adfmenu.metadata;

import java.net.URL;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * <p>Metadata utility class for creating a metadata provider for the 
 * <code>oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider</code> using
 * the contributed AdfMenuMetadata.xml metadata file.
 */
public final class AdfMenuMetadataUtils
{
  public static final String METADATA_PROVIDER_ID = "ADF_MENU__METADATA";

  private static final String METADATA_PATH = "AdfMenuMetadata.xml";

  // Prevent construction
  private AdfMenuMetadataUtils() {}

  /**
   * Create a new <code>StandaloneMetadataProvider</code> for the contributed
   * AdfMenuMetadata metadata.
   * @return  the newly created metadata provider
   */
  public static MetadataProvider createMetadataProvider()
  {
    StandaloneMetadataFileRegistry metadataFileRegistry = null;
    // load the metadata file as a resource relative to this class
    URL metadataFileUrl = AdfMenuMetadataUtils.class.getResource(METADATA_PATH);
    try
    {
      // load the metadata file
      StandaloneMetadataFile metadataFile =
        OracleStandaloneMetadataFactory.createStandaloneMetadataFile(metadataFileUrl);
      
      metadataFileRegistry = new StandaloneMetadataFileRegistry();
      metadataFileRegistry.addStandaloneMetadataFile(metadataFile);
    }
    // handle errors on loading the metadata file.
    catch (StandaloneMetadataFileException e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
    
    // StandaloneMetadataProvider will use the MetadataRegistry base metadata provider and the supplied
    // MetadataFileRegistry for metadata
    MetadataProvider metadataProvider = 
      new StandaloneMetadataProvider(MetadataRegistry.getInstance().getBaseMetadataProvider(), metadataFileRegistry);
    
    return metadataProvider;
  } // createMetadataProvider

}
