package oracle.adfdtinternal.common.adfmenu.gallery;

import javax.swing.Icon;

import oracle.adfdtinternal.common.adfmenu.images.AdfMenuImagesArb;
import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Gallery wizard for a new menu metadata file. The constructor flags go unchanged to the panel,
 * while the model receives only blankModel.
 */
public class
AdfMenuWizard 
  extends FileBuilder
{
  /**
   * Keeps the field defaults: model choice enabled, blank model, global mode and index 0.
   */
  public AdfMenuWizard()
  {
  }
  
  public AdfMenuWizard(boolean enableModelChoice, 
                       boolean blankModel, 
                       boolean global, 
                       int ubt_idx)
  {
    _enableModelChoice = enableModelChoice;
    _blankModel = blankModel;
    _ubtIdx = ubt_idx;
    _global = global;
  }

  public AdfMenuWizardModel
  getWizardModel()
  {
    return _wizardModel;
  }

  public AdfMenuMetadataNode
  getMenuNode()
  {
    // Needs _buildModel to have run first, or _wizardModel is null and this throws. It returns
    // null until the model has built the file.
    return _wizardModel.getMenuNode();
  }
 
  /** 
   * Abstract method implementation 
   */
  public Icon 
  getIcon()
  {
    return _ICON;
  }

  /** 
   * Abstract method implementation 
   */
  public String 
  getShortLabel()
  {
    return _SHORT_LABEL;
  }

  /** 
   * Abstract method implementation 
   */
  public String 
  getLongLabel()
  {
    return _LONG_LABEL;
  }

  /** 
   * Abstract method implementation 
   */
  protected String 
  getDialogTitle()
  {
    return _DIALOG_TITLE;
  }

  /** 
   * Abstract method implementation
   */
  protected String 
  _getTitleString()
  {
    return _TITLE_STRING;
  }

  /** 
   * Abstract method implementation
   */
  protected String 
  getHeaderDescription()
  {
    return _HEADER_DESCRIPTION;
  }

  protected String 
  getHelpID()
  {
    return HELP_ID;
  }

  /**
   * Abstract method implementation
   * Instantiate and return the wizard model
   */
  protected AbstractBuilderModel 
  _buildModel(Context ideContext)
  {
    // Stored so getWizardModel and getMenuNode can reach the model once the wizard ends. Each call
    // replaces the previous model.
    _wizardModel = new AdfMenuWizardModel(ideContext, _blankModel);
    return _wizardModel;
  }

  /**
   * Show the wizard panel
   */
  protected BaliWizardPanel 
  buildPanel(Context ideContext,
             BaliWizardState model)
  {
    // The panel may override the blank/existing choice itself. The choice reaches the model only
    // through validateAndWriteToState.
    AdfMenuWizardPanel panel = 
        new AdfMenuWizardPanel(ideContext, 
                               _enableModelChoice, 
                               _blankModel, 
                               _global, 
                               _ubtIdx);
    // Same HELP_ID that getHelpID returns, so the panel and the wizard open one help topic.
    HelpSystem.getHelpSystem().registerTopic(panel, HELP_ID);
    return panel;
  }

  /*
   * Members
   */

  /** The icon for this menu item */
  private static final Icon _ICON = 
    AdfMenuImagesArb.getIcon(AdfMenuImagesArb.ADF_MENU_METADATA_SMALL_ICON);

  /** The short label (menu item string) */
  private static final String _SHORT_LABEL = 
    AdfMenuArb.getString(AdfMenuArb.WIZARD_ADFMENU_SHORT_LABEL);

  /** The long label (status bar string) */
  private static final String _LONG_LABEL = 
    AdfMenuArb.getString(AdfMenuArb.WIZARD_ADFMENU_LONG_LABEL);

  /** The title of the dialog */
  private static final String _DIALOG_TITLE = 
    AdfMenuArb.getString(AdfMenuArb.WIZARD_ADFMENU_DIALOG_TITLE);

  /** The HTML-formatted title string (shown in the gallery right-side) */
  private static final String _TITLE_STRING = 
    AdfMenuArb.getString(AdfMenuArb.WIZARD_ADFMENU_TITLE_STRING);

  /** The description found on the wizard panel header*/
  private static final String _HEADER_DESCRIPTION = 
    AdfMenuArb.getString(AdfMenuArb.WIZARD_ADFMENU_HEADER_DESCRIPTION);

  /** The HTML help ID for this wizard */
  private static final String HELP_ID = "f1_adfc_menu_model_html";

  private boolean _enableModelChoice = true;
  private boolean _blankModel = true;
  private int _ubtIdx = 0; // index of Java or JSP pageflow model being used 
                           // for managed bean configuration file for root 
                           // menu model location default
  
  private boolean _global = true;

  /** The wizard model */
  private AdfMenuWizardModel _wizardModel = null;
}
