package oracle.adfdtinternal.common.adfmenu.gallery;

import java.net.URL;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.common.adfmenu.tasks.InitializeAdfMenuTask;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.adfdtinternal.view.rich.adfmenu.utils.FacesMenuUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Builder model for the menu metadata file. It places the file under WEB-INF, checks its location
 * and name, and after creation fills it through the path that fits the XML context and chosen
 * config node.
 */
public class AdfMenuWizardModel 
  extends FileBuilderModel 
{
  static final String _FILENAME_SUFFIX = ".xml";
  private static final String _DEFAULT_MENU_METADATA_FILENAME_BASE = 
    "root_menu";

  private static final String _BUILDER_TYPE = "ADF Menu Model";

  /**
   * _initializeFromParameters reads the project and source model held by the base class, so it
   * runs after super.
   */
  AdfMenuWizardModel(Context ideContext,
                           boolean blankModel)
  {
    super(ideContext, _FILENAME_SUFFIX);

    _context = ideContext;

    _initializeFromParameters(blankModel);
  }

  /** 
   * Abstract method implementation
   */
  public String 
  getBuilderType()
  {
    return _BUILDER_TYPE;
  }

  public String 
  getFileType()
  {
    return _FILE_TYPE;
  }

  protected String 
  getBaseName()
  {
    return _DEFAULT_MENU_METADATA_FILENAME_BASE;
  }

  /**
   * Rejects a URL outside the project's parent directory or one whose name clashes with a managed
   * bean. On success the URL is stored for getNewFileUrl and returned unchanged.
   */
  public URL 
  validateNewFileURL(URL url) 
    throws TraversalException
  {
    Project project = this.getProject();
    // Compare file's directory to project's folder
    // Is menu file in bounds of our project?
    URL projectUrl = null;
    try
    {
      projectUrl = project.getURL();
    }
    catch (TransientMarker tme)
    {
      throw tme;
    }
    URL baseURL = URLFileSystem.getParent(projectUrl);
    // Spaces are written as %20 on both sides so encoded and plain forms of one path still match.
    // For example, "/my app/" and "/my%20app/" both become "/my%20app/". No other characters are
    // normalized.
    String projBaseStr = 
      baseURL.toString().replaceAll(" ", "%20");
    String urlStr = 
      url.toString().replaceAll(" ", "%20"); 
    if (!urlStr.startsWith(projBaseStr))
    {
      throw new TraversalException(_MENU_FILE_OUTSIDE_PROJECT_MESSAGE);
    }
    
    // The name URLFileSystem.getName gives for the file is checked as the managed bean name.
    String beanName = URLFileSystem.getName(url);
    boolean duplicateBeanName = AdfcMenuUtils.isManagedBeanDuplicate(_context, 
                                                                  beanName);
    if (duplicateBeanName)
    {
      throw new TraversalException(_DUPLICATE_BEAN_NAME_MESSAGE);
    }
    
    _newFileURL = url;
    
    return url;
  }

  public void 
  setBlankModel(boolean blankModel)
  {
    _blankModel = blankModel;
  }
  
  public boolean 
  getBlankModel()
  {
    return _blankModel;
  }
  
  public boolean 
  getExistingModel()
  {
    return !_blankModel;
  }

  public void 
  setSelectedConfigNode(Node configNode)
  {
    _configNode = configNode;
  }
  
  public Node 
  getSelectedConfigNode()
  {
    return _configNode;
  }

  public void 
  setSelectedItem(Object item)
  {
    // item must be a String or null, or the cast throws ClassCastException.
    _selectedItem = (String)item;
  }
  
  public String 
  getSelectedItem()
  {
    return _selectedItem;
  }
  
  public AdfMenuMetadataNode 
  getMenuNode()
  {
    return _metadataNode;
  }

  public URL 
  getWebInfDirectoryUrl()
  {
    return _webInfDirectoryUrl;
  }

  public URL 
  getNewFileUrl()
  {
    return _newFileURL;
  }

  /**
   * Abstract method implementation
   */
  protected void 
  initializeFromContext(Context context)
  {
    super.initializeFromContext(context);
    // Starting from a context always resets to a blank model. The panel writes the real choice
    // later.
    _blankModel = true;
  }

  /** 
   * Abstract method implementation 
   */
  protected SourceModel 
  createSourceModel()
  {
    return new FileSourceModel(this)
    {
      public Class 
      getNodeType()
      {
        return AdfMenuMetadataNode.class;
      }

      public int 
      getDefaultNameStartIndex()
      {
        return -1;
      }
    };
  }


  /** 
   * Abstract method implementation 
   */
  protected boolean 
  buildFile(Node node)
  {
    if (super.buildFile(node))
    {
      // Reached only after the base class built the file. The node must be an AdfMenuMetadataNode,
      // matching getNodeType.
      _metadataNode = (AdfMenuMetadataNode)node;
      
      // Perform the rest of the generation steps
      // for root menu creation
      JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(_context);
      // With an XML context, createMenu does all generation. Otherwise the chosen config node
      // picks the adfc-config path, the faces-config path or a standalone file.
      if (xmlContext != null)
      {
        AdfMenuUtils.createMenu(_metadataNode, _context);
      }
      else
      {
        Project project = _context.getProject();
        Node configNode = this.getSelectedConfigNode();
        if (configNode != null)
        {
          _metadataNode.setConfigNode((XMLSourceNode)configNode);

          // don't construct a Context with XModel because bootstrap not prepared yet
          Context cntx = new Context(null, null, project, configNode);

          // A config node of any other type gets no managed bean.
          AbstractModel configModel = null;
          if (configNode instanceof AdfcConfigNode)
          {
            AdfcMenuUtils.doCreateMenu(cntx, this);
            configModel = AdfMenuUtils.getXmlModel(cntx);
          }
          else if (configNode instanceof FacesConfigNode)
          {
            FacesMenuUtils.doCreateMenu(cntx, this);
          }

          // Initialize the new menu file; an ADFc config's views become its items
          InitializeAdfMenuTask.run(AdfMenuUtils.getXmlModel(new Context(_metadataNode)),
                                    configModel);

        }
        else
        {
          // No config node chosen: initialize the menu file on its own
          AbstractModel model = AdfMenuUtils.getXmlModel(new Context(_metadataNode));
          InitializeAdfMenuTask.run(model, null);
        }
      }

      // Runs after every branch, so all edits made above are flushed together.
      CommandProcessor.getInstance().flush(node);

      return true;
    }

    // The base build failed, so no menu is generated and _metadataNode keeps its old value.
    return false;
  }


  private void 
  _initializeFromParameters(boolean blankModel)
  {
    Project project = this.getProject();

    // The directory is created if missing, so the source model points at an existing folder before
    // a default name is generated in it.
    _webInfDirectoryUrl = AdfMenuUtils.resolveWebInfDirectoryUrl(project);
    if (!URLFileSystem.exists(_webInfDirectoryUrl))
    {
      URLFileSystem.mkdirs(_webInfDirectoryUrl);
    }
    SourceModel sourceModel = this.getSourceModel();
    sourceModel.setDirectory(_webInfDirectoryUrl);

    sourceModel.generateDefaultFileName(_DEFAULT_MENU_METADATA_FILENAME_BASE);

    // Assigned after super and the field initializers have run, so the caller's value wins over
    // the default true.
    _blankModel = blankModel;
  }

  /*
   * Members
   */

  private final static String _FILE_TYPE =
    AdfMenuArb.getString(AdfMenuArb.WIZARD_FILE_TYPE);

  /** Error message for duplicate managed bean name for the menu */
  private final static String _DUPLICATE_BEAN_NAME_MESSAGE = 
    AdfMenuArb.getString(AdfMenuArb.DUPLICATE_BEAN_NAME_MESSAGE);
  
  /** Error message for menu file to end up outside the project in filesystem */
  private final static String _MENU_FILE_OUTSIDE_PROJECT_MESSAGE = 
    AdfMenuArb.getString(AdfMenuArb.MENU_FILE_OUTSIDE_PROJECT_MESSAGE);

  private final Context _context;

  /** Flag - true if creating a brand new metadata/navigator model */
  private boolean _blankModel = true;
  
  /** The adfc-config or faces-config that the user chose */
  private Node _configNode = null;
  
  /** The item the user chose in the config file combo box */
  private String _selectedItem = null;
  
  /** The menu metadata node */
  private AdfMenuMetadataNode _metadataNode = null;
  
  /** Directory to use */
  private URL _webInfDirectoryUrl = null;
  
  /** The URL object representing the name chosen by the user for the file 
      to be created */
  private URL _newFileURL = null;
  
  @SuppressWarnings("unused")
  private static final Logger _LOGGER = 
    Logger.getLogger(AdfMenuWizardModel.class.getName());
}
