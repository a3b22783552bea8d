package oracle.adfdtinternal.common.adfmenu.gallery;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import oracle.adfdt.controller.adfc.source.navigator.AdfcBootstrapNodeUtils;
import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.component.NewFilePanel;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.jbo.uicli.controls.JURadioButtonGroupPanel;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The panel for creating new ADF Menu Model 
 */

class AdfMenuWizardPanel
  extends JPanel
  implements BaliWizardPanel
{
  /**
   * Constructor
   */
  AdfMenuWizardPanel(Context ideContext,
                     boolean enableModelChoice,
                     boolean blankModel,
                     boolean global,
                     int ubt_idx)
  {
    // The flags are stored first. Global mode may then override them, and the layout and listeners
    // are built from the final values.
    _blankModel = blankModel;
    _ubtIdx = ubt_idx;
    _global = global;

    _enableModelChoice = enableModelChoice;

    _context = ideContext;
    
    // In global mode the project's bootstrap adfc nodes decide. None forces a blank model with the
    // choice disabled, and any forces the existing-model default, whatever blankModel was passed.
    if(_global)
    {
        // Global mode fills this list here; otherwise the layout gives it the context's one node.
        _adfcConfigNodeList = 
          AdfcBootstrapNodeUtils.getBootstrapNodes(ideContext.getProject());
        int nMdls = _adfcConfigNodeList.size();
        if(nMdls == 0)
        {
          _blankModel = true;
          _enableModelChoice = false;
        }
        else
        {
          _blankModel = false;
        }
    }

    // The extension is shown and suggested but not enforced.
    _NewFilePanel.setEnforceFileExtension(false);
    _NewFilePanel.setFileExtension(_FILE_EXTENSION);
    _NewFilePanel.setFileType(_FILE_TYPE);
    _NewFilePanel.setInteractiveMode(true);
    _NewFilePanel.setShowExtension(true);
    _NewFilePanel.setSupportsAutoFill(false);

    _initializeLayout();
    _initializeListeners();
  }

  /** 
   * Initialize the panel from the model state
   */
  public void 
  initializeFromState(BaliWizardState model)
  {
    // At run time model must be an AdfMenuWizardModel, or this throws ClassCastException.
    AdfMenuWizardModel menuMetadataWizardModel =
      (AdfMenuWizardModel)model;

    _NewFilePanel.setFileExtension(menuMetadataWizardModel.getFileExtension());
    _NewFilePanel.setFileType(menuMetadataWizardModel.getFileType());
    URL currentDirectory = menuMetadataWizardModel.getDirectory();
    _NewFilePanel.setDirectoryURL(currentDirectory);
    _NewFilePanel.setFileName(menuMetadataWizardModel.getFileName());
    _NewFilePanel.setCanOverwriteOpenNodes(true);

    // For attribute validation
    _NewFilePanel.setNewFileURLValidator(menuMetadataWizardModel);

    // Runs after setFileName, so the field shows _DEFAULT_MODEL_NAME instead of the model's
    // generated name.
    _populateDefaultFileName();

    _FileNameField.requestFocusInWindow();
  }

  /**
   * Validate the panel and commit values to the model state
   */
  public boolean 
  validateAndWriteToState(BaliWizardState model)
  {
    try
    {
      AdfMenuWizardModel menuMetadataWizardModel =
        (AdfMenuWizardModel)model;
      
      URL newURL = _NewFilePanel.getFileURL();
      JTextField filenameField = _NewFilePanel.getFileField();
      String filename = filenameField.getText();
      
      // Read even with the choice disabled, because the faces-config fallback below depends on it.
      boolean blankModel = 
        _blankRadio.isSelected();
      
      if(_enableModelChoice)
      {
        menuMetadataWizardModel.setBlankModel(blankModel);
        
        if(blankModel == true)
        {
          menuMetadataWizardModel.setSelectedConfigNode(null);              
          menuMetadataWizardModel.setSelectedItem(null);
        }
        else
        {
          // The combo entries were added in list order, so the combo index is also the list index.
          menuMetadataWizardModel.setSelectedConfigNode(_adfcConfigNodeList.get(_modelCombo.getSelectedIndex()));
          menuMetadataWizardModel.setSelectedItem(_modelCombo.getSelectedItem());
        }
      }
     
      /*
       * Without a model choice (e.g. in a JSF project) no config file
       * can be picked in the panel, so use FacesConfigManager to find
       * the project's faces-config node.
       */
      if(!_enableModelChoice && blankModel){
	// Applies only when the choice is disabled and the blank radio is selected. A preselected
	// existing model gets no config node here.
	menuMetadataWizardModel.setSelectedConfigNode(
	FacesConfigManager.findConfigNode(_context.getProject()));
      }

      // A null URL leaves the model's URL and file name as they were but still lets the wizard
      // advance.
      if (newURL != null)
      {
        menuMetadataWizardModel.setURL(newURL);
        menuMetadataWizardModel.setFileName(filename);
      }
      else
      {
        return true;
      }
    }
    catch (TraversalException tve)
    {
      // Errors raised while reading the file URL, such as those from the model's
      // validateNewFileURL, are shown here. Returning false keeps the panel open.
      tve.showMessageDialog(this);
      return false;
    }
    return true;
  }

  /**
   * Lays out the NewFilePanel above a bordered panel holding the model
   * type radio buttons and the config file combo box.
   */
  private void 
  _initializeLayout()
  {
    GridBagConstraints gbc = new GridBagConstraints();

    this.setLayout(new GridBagLayout());

    // The NewFilePanel
    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.set(5, 0, 5, 0);
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    this.add(_NewFilePanel, gbc);

    // Titled border for the model type panel
    Border lineBorder = new LineBorder(Color.gray);
    Border border = 
      new TitledBorder(lineBorder, _MODEL_TYPE_PROMPT);

    //  We use 2 radio buttons.
    // we put those into a panel that has a border.
    _blankRadio.setEnabled(_enableModelChoice);
    _blankRadio.setActionCommand(_BLANK_MODEL_RADIO_BUTTON_LABEL);
    _blankRadio.setMnemonic(_BLANK_MODEL_RADIO_BUTTON_LABEL_MNEMONIC);
    // Both radios share one ButtonGroup, so selecting one clears the other.
    if (_blankModel) _blankRadio.setSelected(true);
    ButtonGroup radioButtonGroup = new ButtonGroup();
    radioButtonGroup.add(_blankRadio);

    _existingRadio.setEnabled(_enableModelChoice);
    _existingRadio.setActionCommand(_EXISTING_MODEL_RADIO_BUTTON_LABEL);
    _existingRadio.setMnemonic(_EXISTING_MODEL_RADIO_BUTTON_LABEL_MNEMONIC);
    boolean enableCombo = false;
    if(!_blankModel) 
    {
      _existingRadio.setSelected(true);
      enableCombo = true;
    }
    radioButtonGroup.add(_existingRadio);

    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.set(5, 0, 0, 0);
    gbc.anchor = GridBagConstraints.LINE_START;

    // A radio button group panel with 2 columns: the 2 radio buttons
    // in the 1st column and the config file combo box in the 2nd.
    JURadioButtonGroupPanel buttonPanel = new JURadioButtonGroupPanel();
    buttonPanel.setBorder(border);
    buttonPanel.setLayout(new GridBagLayout());
    this.add(buttonPanel, gbc);
    GridBagConstraints sgbc = new GridBagConstraints();
    sgbc.gridy = 0;
    sgbc.gridx = 0;
    sgbc.gridwidth = 1;
    sgbc.gridheight = 1;
    sgbc.weightx = 1.0;
    sgbc.weighty = 1.0;
    sgbc.fill = GridBagConstraints.NONE;
    sgbc.anchor = GridBagConstraints.FIRST_LINE_START;
    sgbc.insets.set(0, 10, 0, 0);
    // With the choice disabled, only the radio matching the fixed mode is added.
    if(_enableModelChoice || _blankModel) 
    {
      buttonPanel.add(_blankRadio, sgbc);
    }

    if(_enableModelChoice || !_blankModel)
    {
      sgbc.gridy = 1;
      sgbc.insets.set(5, 10, 0, 3);
      sgbc.anchor = GridBagConstraints.LINE_START;
      buttonPanel.add(_existingRadio, sgbc);
    }
    
    int gui_ubt_idx = 0;

    // The combo is added only when the existing radio is, in the second column spanning both rows.
    if(_enableModelChoice || !_blankModel)
    {
      if(_global)
      {
        int nMdls = _adfcConfigNodeList.size();
        // In practice unreachable, since an empty global list already forced a blank model with
        // the choice disabled. If reached, the combo is never added.
        if(nMdls == 0) return;
        for(Iterator<AdfcConfigNode> I = _adfcConfigNodeList.iterator(); I.hasNext();)
        {
          AdfcConfigNode ideNode = I.next();
          String modelNm = URLFileSystem.getFileName(ideNode.getURL());
          _modelCombo.addItem(modelNm);
        }
        // With the choice enabled the first entry is preselected. Otherwise _ubtIdx is used and
        // must be below the node count, or setSelectedIndex throws IllegalArgumentException.
        gui_ubt_idx = _enableModelChoice ? 0 : _ubtIdx; // if selection enabled set to default to 0
      }
      else
      {
        // Outside global mode the single entry comes from the current XML context's document,
        // which must be an AdfcConfigNode.
        JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(_context);
        AdfcConfigNode ideNode = (AdfcConfigNode)xmlContext.getIdeDocument();
        String modelNm = URLFileSystem.getFileName(ideNode.getURL());
        _modelCombo.addItem(modelNm);
        _adfcConfigNodeList = Collections.singletonList(ideNode);
        gui_ubt_idx = 0;
      }
     
      sgbc.gridy = 0;
      sgbc.gridx = 1;                          // second column
      sgbc.gridwidth = GridBagConstraints.REMAINDER ;
      sgbc.gridheight = 2;                     // span 2 rows
      //
      // specify weights appropriate for column width.
      //
      sgbc.weightx = 8.0;
      sgbc.weighty = 2.0;
      sgbc.fill = GridBagConstraints.HORIZONTAL;  // stretch to the column width
      sgbc.insets.set(0, 0, 0, 3);
      sgbc.anchor = GridBagConstraints.LAST_LINE_START;
      _modelCombo.setSelectedIndex(gui_ubt_idx);
      // enableCombo is true only when the existing mode was preselected, so a blank default starts
      // with the combo disabled.
      _modelCombo.setEnabled(_enableModelChoice && enableCombo);
      buttonPanel.add(_modelCombo, sgbc);
    }
  }

  /**
   * Dynamically enable or disable Metapdata file selector via
   * a user action that is invoked by running the
   * "Add Menu Metadata File" wizard.
   */
  private void 
  _initializeListeners()
  {
    ActionListener radioListener = new ActionListener()
      {
        public void 
        actionPerformed(ActionEvent e)
        {
          // Both radios share this listener, so the combo always follows the existing radio's
          // state.
          boolean existingSelected = _existingRadio.isSelected();
          _modelCombo.setEnabled(existingSelected);
        }
      };
    _existingRadio.addActionListener(radioListener);
    _blankRadio.addActionListener(radioListener);
  }

  private void 
  _populateDefaultFileName()
  {
    _FileNameField.setText(_DEFAULT_MODEL_NAME);
  }

  /*
   * Members
   */

  private final static String _FILE_TYPE =
    AdfMenuArb.getString(AdfMenuArb.WIZARD_FILE_TYPE);

  private final static String _BLANK_MODEL_RADIO_BUTTON_LABEL =
    AdfMenuArb.getString(AdfMenuArb.WIZARD_BLANK_MODEL_RADIO_BUTTON_LABEL);

  private final static String _EXISTING_MODEL_RADIO_BUTTON_LABEL =
    AdfMenuArb.getString(AdfMenuArb.WIZARD_EXISTING_MODEL_RADIO_BUTTON_LABEL);

  private final static String _MODEL_TYPE_PROMPT =
    AdfMenuArb.getString(AdfMenuArb.WIZARD_MODEL_TYPE_PROMPT);

  private final static String _DEFAULT_MODEL_NAME =
    AdfMenuArb.getString(AdfMenuArb.WIZARD_DEFAULT_MODEL_NAME);

  private final static char _BLANK_MODEL_RADIO_BUTTON_LABEL_MNEMONIC =
    AdfMenuArb.getMnemonic(AdfMenuArb.WIZARD_BLANK_MODEL_RADIO_BUTTON_LABEL_MNEMONIC);

  private final static char _EXISTING_MODEL_RADIO_BUTTON_LABEL_MNEMONIC =
    AdfMenuArb.getMnemonic(AdfMenuArb.WIZARD_EXISTING_MODEL_RADIO_BUTTON_LABEL_MNEMONIC);

  private final static String _FILE_EXTENSION = "xml";

  private Context _context;

  private boolean _enableModelChoice = true;

  private boolean _blankModel = true;
  
  private boolean _global = true;
  
  private int _ubtIdx = 0; // index of Java or JSP pageflow model being used 
                           // for managed bean configuration file for root 
                           // menu model location default
  
  private JURadioButtonGroupPanel jURadioButtonGroupPanel1 =
    new JURadioButtonGroupPanel();

  /** A Bali component you don't have to write! */
  private NewFilePanel _NewFilePanel = new NewFilePanel();

  /** Handle to the NewFilePanel's file name field */
  private JTextField _FileNameField = _NewFilePanel.getFileField();

  private JRadioButton _blankRadio = 
    new JRadioButton(_BLANK_MODEL_RADIO_BUTTON_LABEL);

  JRadioButton _existingRadio = 
    new JRadioButton(_EXISTING_MODEL_RADIO_BUTTON_LABEL);

  private JComboBox _modelCombo = new JComboBox();
  
  private List<AdfcConfigNode> _adfcConfigNodeList = null;

  /**
   * This constructor skips the file panel setup, layout and listeners, and only adds the empty
   * radio group panel.
   */
  public 
  AdfMenuWizardPanel()
  {
    try
    {
      _jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void 
  _jbInit()
    throws Exception
  {
    this.add(jURadioButtonGroupPanel1, null);
  }
}
