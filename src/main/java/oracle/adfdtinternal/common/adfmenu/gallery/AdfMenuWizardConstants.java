package oracle.adfdtinternal.common.adfmenu.gallery;

/**
 * Only static string keys, with no state.
 */
public final class 
AdfMenuWizardConstants
{
  /** A new menu metadata node is created and the metadata file is created 
      on disk */
  public static final String NEW_ADF_MENU_METADATA_NODE = 
    "new-adf-menu-metadata-node";
}
