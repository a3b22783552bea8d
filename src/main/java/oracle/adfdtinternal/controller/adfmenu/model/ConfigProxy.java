package oracle.adfdtinternal.controller.adfmenu.model;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.managedbean.ManagedBean;
import oracle.adfdt.controller.adfc.source.model.Document;
import oracle.adfdt.controller.adfc.source.view.View;
import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
 * This is an utility class for abstracting all related Config file interactions.
 * This class maintains a variable to keep track of previous view Ids
 * exists in the config file.  It also provide methods to get current views list.
 */
public class ConfigProxy {
  
  /**
   * The config URL is fixed for the life of the instance; the IDE Context is built lazily from it
   * on first use.
   */
  public ConfigProxy(URL configUrl) {
    _configUrl    = configUrl;
  }
  
  /**
   * Gets the current Document of the adfc-config.xml
   * 
   * @return Document the current adfc Document
   */
  public Document getAdfcDocument() {
    // Returns null when the node cannot be created. Both exceptions are logged and not rethrown.
    Document retDocument = null;
    // XMLSourceNode is my model
    XMLSourceNode configNode;
    try {
      configNode = (XMLSourceNode)NodeFactory.findOrCreate(_configUrl); 
      // The Context is built once and then reused here and in getMenuModelUrl, so every later call
      // reads through the same Context.
      if (_context == null)
        _context = new Context(configNode);
      
      JDevXmlContext xmlContext = XMLSourceNode.getXmlContext(_context);  
      retDocument = new Document(xmlContext);
      
    } catch (IllegalAccessException illegalAccessEx) {
      _LOGGER.log(Level.SEVERE, illegalAccessEx.getMessage(), 
                  illegalAccessEx);
    } catch (InstantiationException instantiateEx) {
      _LOGGER.log(Level.SEVERE, instantiateEx.getMessage(), 
                  instantiateEx);
    }
    return retDocument;    
  }
  
  public AdfMenuMetadataNode getCreatedMenuNode() {
    return _metadataNode;
  }
  
  public void setCreatedMenuNode(AdfMenuMetadataNode metadataNode) {
    _metadataNode = metadataNode;
  }
  
  /**
   * Gets the currentViewId list in Document
   * 
   * @return List currentViewId
   */

  public List<String> getCurrentViewIdList() {
    List<View> viewList         = getCurrentViewList();
    List<String> viewIdList     = new ArrayList<String>();
    for (View view : viewList) {
      viewIdList.add(view.getId());
    } 
    // An empty result comes back as null, not as an empty list, so callers must check for null.
    if (viewIdList.isEmpty())
      return null;
    else
      return viewIdList;
  }

  /**
   * Gets the previousViewId list in Document
   * 
   * @return List previousViewId
   */
  public List<String> getPreviousViewIdList() {
    return _previousViewIdList;
  }
  
  /**
   * Sets the previousViewId 
   * @param viewIdList viewId
   */ 
  public void setPreviousViewIdList(List<String> viewIdList) {
    _previousViewIdList = viewIdList;
  }
  
  /**
   * Update the previous View Id list with intersection of previous View 
   * Id list and current view list in Document.  The loop runs over a copy
   * of the previous View Id list so that entries can be removed from it.
   */
  public void updatePreviousViewIdList() {
    // Nothing to prune when no previous ids were recorded.
    if (_previousViewIdList == null || _previousViewIdList.size() == 0)
      return;
    
    // Iterate over a copy because removing from _previousViewIdList while iterating over it would
    // throw ConcurrentModificationException.
    List<String> prevIdList = new ArrayList<String>(_previousViewIdList);

    if (prevIdList == null || prevIdList.size() == 0)
      return;
    
    for (String prevId : prevIdList) {
      boolean matchFound = false;
      // The current ids are reread from the document on every pass. If there are no views, the
      // previous list becomes null and pruning stops.
      List<String> currIdList = getCurrentViewIdList();
      if (currIdList == null || currIdList.size() == 0) {
        setPreviousViewIdList(currIdList);
        return;
      }
      
      for (String currId : currIdList) {
        if (prevId.equals(currId)) {
          matchFound = true;
          break;
        }
      }
      // Each duplicate in the copy is visited separately, so every unmatched occurrence is
      // removed. For example, previous [a, b, a] with current [b] leaves [b].
      if (matchFound == false)
        _previousViewIdList.remove(prevId);
    }
  }
  
  /**
   * Get Menu Model Managed Bean ManagedBean Object
   *
   * Note:  We just take the first ManagedBean
   * that has a managed property named "source".
   *
   * @return ManagedBean
   */
  public ManagedBean getMenuModelManagedBean() {

    // Only the first bean in document order that carries a "source" property is returned. The
    // result is null when there is none.
    List<ManagedBean> mbList = 
        getAdfcDocument().getUnboundedTaskFlow().getManagedBeans();
    
    if (mbList == null || mbList.isEmpty())
      return null;

    List<ManagedBean> menuModelBeanList = new ArrayList<ManagedBean>();
    
    // Get all menuModelBeans from mbList instead of just the first one.
    for (ManagedBean mb : mbList) {
      if (mb.getManagedProperty("source") != null) 
        menuModelBeanList.add(mb);
    } 
    
    if (menuModelBeanList == null || menuModelBeanList.isEmpty())
      return null;
    else
    return menuModelBeanList.get(0);
  }
  
  /**
   * Get Menu Model Managed Bean Source URL
   *
   * @return URL the managed bean metadata source url
   */  
  public URL getMenuModelUrl() {
    // Stays null if the node could not be created, and is then passed on as null.
    Project project = null;
    ManagedBean menuModel = getMenuModelManagedBean();
    
    if (menuModel == null)
      return null;
    
    String sourceValue      = AdfcMenuUtils.getModelSourceValue(menuModel);
    if (sourceValue == null)
      return null;
    
    try {
      // XMLSourceNode is my model
      XMLSourceNode configNode = 
          (XMLSourceNode)NodeFactory.findOrCreate(_configUrl);
      
      if (_context == null)
        _context = new Context(configNode);
      
      JDevXmlContext xmlContext = XMLSourceNode.getXmlContext(_context);  
      
      project = xmlContext.getProject();
      
    } catch (IllegalAccessException illegalAccessEx) {
      _LOGGER.log(Level.SEVERE, illegalAccessEx.getMessage(), 
                  illegalAccessEx);
    } catch (InstantiationException instantiateEx) {
      _LOGGER.log(Level.SEVERE, instantiateEx.getMessage(), 
                  instantiateEx);
    }
    
    String sourceStr = null;
    
    // A value under /WEB-INF is appended to the string form of the WEB-INF directory's parent. Any
    // other value is taken as a complete URI string.
    if (sourceValue.startsWith("/WEB-INF")) {
      URL webInfDirectoryUrl = 
        AdfMenuUtils.resolveWebInfDirectoryUrl(project);
      String rootURLStr = URLFileSystem.getParent(webInfDirectoryUrl).toString();
      sourceStr = rootURLStr + sourceValue;
    } else {
      sourceStr = sourceValue;
    }

    // encode spaces to %20
    String encodedSourceStr = sourceStr.replaceAll(" ", "%20");
    URL modelUrl = null;
    // Only spaces are escaped above, so any other character not allowed in a URI fails here. Both
    // failures are logged, and the method then returns null.
    try {
      modelUrl = new URI(encodedSourceStr).toURL();
    } catch (URISyntaxException uriex) {
      _LOGGER.log(Level.SEVERE, uriex.getMessage(), uriex);
      return null;
    } catch (MalformedURLException muex) {
      _LOGGER.log(Level.SEVERE, muex.getMessage(), muex);
    }
    return modelUrl;
  }  
  
  /**
   * Open Menu Metadata Source File
   *
   * @param modelUrl the URL of the menu model metadata file
   */ 
  public void openMenuModel(URL modelUrl) {
    EditorManager.getEditorManager().openDefaultEditorInFrame(modelUrl);
  }
  
  /**
   * Gets the current viewlist in Document
   * 
   * @return List viewlist
   */ 
  public List<View> getCurrentViewList() {
    // Builds a fresh Document on each call, so the list reflects the file's current state.
    return 
        getAdfcDocument().getUnboundedTaskFlow().getViews();
  }
  
  
  private AdfMenuMetadataNode _metadataNode                                 = null;
  /**
   * Null means no previous view ids have been recorded.
   */
  private List<String> _previousViewIdList                                  = null;
  private Context _context                                                  = null;
  // URL of file being handled by this instance of ConfigProxy
  private final URL _configUrl;
  
  private final static Logger _LOGGER = Logger.getLogger(ConfigProxy.class.getName());
 
}
