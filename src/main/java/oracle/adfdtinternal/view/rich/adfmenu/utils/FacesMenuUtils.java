package oracle.adfdtinternal.view.rich.adfmenu.utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdtinternal.common.adfmenu.gallery.AdfMenuWizardModel;
import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.view.rich.adfmenu.model.FacesConfigProxy;
import oracle.adfdtinternal.view.rich.adfmenu.tasks.FacesDeleteMenuModelManagedBeanTask;
import oracle.adfdtinternal.view.rich.adfmenu.tasks.FacesMenuModelManagedBeanTask;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.NavigationCaseImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.NavigationRuleImpl;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility class to perform JSF specific menu creation operations.
 */
public class FacesMenuUtils 
{
  /** Creates ADFm MenuModel instance from a menu file */
  public static void doCreateMenu(
    Context       context, 
    AdfMenuWizardModel wizardModel) 
  {
    JDevXmlContext jdevContext = JDevXmlContext.getXmlContext(context);
    AbstractModel model  = jdevContext.getModel();

    FacesConfigProxy proxy = new FacesConfigProxy(model);
    FacesMenuModelManagedBeanTask.run(model, proxy, wizardModel);
  }
  
  /** 
   * Cleans out any model managed beans from the faces config file whose source
   * file does not exist, ie.: menu model has been deleted.
   * @param context The design time context.
   */
  public static void doDeleteModelBeans(Context context)
  {
    AbstractModel model = AdfMenuUtils.getXmlModel(context);
    FacesConfigProxy proxy = new FacesConfigProxy(model);
    
    List <ManagedBean> mbList = proxy.getMenuModelManagedBeans();
    if (mbList == null)
    {
      return;
    }
    
    for (ManagedBean mb : mbList)
    {
      // Beans without a 'source' property are not menu model beans backed by a file and are left
      // alone.
      String sourceValue = getModelSourceValue(mb);
      if (sourceValue == null)
      {
        // the case where a 'source' property was not found.
        continue;
      }
      
      // get the url from the source value and try to make 
      // it into a file object to locate on disk.      
      URL metadataFileUrl = getMenuModelUrl(context, sourceValue);
      if (metadataFileUrl == null)
      {
        // the source value could not be made into a url; the bean is kept.
        continue;
      }
      try
      {
        if (!(new File(metadataFileUrl.toURI()).exists()))
        {
         // the xml file does not exist, delete the model bean
         deleteModelBean(context, mb);
        }
      }
      catch (URISyntaxException syntaxEx)
      {
        // A bad URI is logged and the remaining beans are still checked.
        _LOGGER.log(Level.SEVERE, syntaxEx.getMessage(), syntaxEx);
      }        
    }
  }
  
  /**
   * Converts a source or url property value of a managed bean 
   * to an URL. The source value will at least be a project relative value, 
   * although maybe not ideal, or more likely a project root, ex: 
   * sourceValue: /WEB-INF/adfmenu/menu.xml
   * 
   * @param context The design time context.
   * @param sourceValue The source relative file path.
   * @return the url of the supplied source value, or null when it cannot be made into one.
   */
  public static URL getMenuModelUrl(Context context, String sourceValue)
  {
    String sourceStr = null;
    // Values under /WEB-INF are web-root relative, so they are prefixed with the directory that
    // holds WEB-INF. Any other value is taken as a full URL.
    if (sourceValue.startsWith("/WEB-INF"))
    {
      URL webInfDirectoryUrl = AdfMenuUtils.resolveWebInfDirectoryUrl(context.getProject());
      String rootURLStr =
        URLFileSystem.getParent(webInfDirectoryUrl).toString();
    // create the url of the menu file from the source value.
      sourceStr = rootURLStr + sourceValue;
    }
    else
    {
      sourceStr = sourceValue;
    }    
    // Only spaces are escaped. For example, "my menu.xml" becomes "my%20menu.xml". Other
    // characters a URI rejects, or a value that is no absolute URI, make the conversion fail.
    String encodedSourceStr = sourceStr.replaceAll(" ", "%20");
    URL modelUrl = null;
    try
    {
      modelUrl = new URI(encodedSourceStr).toURL();
    }
    catch (URISyntaxException uriex)
    {
      _LOGGER.log(Level.SEVERE, uriex.getMessage(), uriex);
      // Both failure paths end with a null URL. This one returns early, and the other falls
      // through with modelUrl still null.
      return null;
    }
    catch (MalformedURLException | IllegalArgumentException muex)
    {
      _LOGGER.log(Level.SEVERE, muex.getMessage(), muex);
    }
    
    return modelUrl;
  }
  
  /**
   * Deletes the specified ManagedBean instance and its ManagedProperty
   * properties from the faces config file.
   *
   * @param context The design time context to resolve project and model
   * instances.
   * @param bean The ManagedBean instance to be deleted.
   */
  public static void deleteModelBean(Context context, ManagedBean bean)
  {
    AbstractModel model = AdfMenuUtils.getXmlModel(context);
    FacesConfigProxy proxy = new FacesConfigProxy(model);
    // The model and proxy are resolved again from the context for each deletion.
    FacesDeleteMenuModelManagedBeanTask.run(model, proxy, bean);
  }
  
  /**
   * Looks for a ManagedBean that should contain a reference to
   * the XML ADF Menu model instance corresponding to the supplied
   * <code>AdfMenuMetadataNode</code> instance. Will only match if the 
   * ManagedProperty value of type 'source' matches the relative XML file path
   * of the supplied <code>AdfMenuMetadataNode</code> instance.
   * @param context The design time context (Caller must have a project 
   *        instance available!).
   * @param metadataNode The menu metadata node object.
   * @return ManagedBean instance representing the menu model data.
   */
  public static ManagedBean getMenuManagedBean(Context context,
                                               AdfMenuMetadataNode metadataNode) 
  {
    FacesConfig facesConfig = FacesConfigManager.findFacesConfig(context);
    List<ManagedBean> managedBeans = facesConfig.getManagedBeans();
    if (managedBeans == null || managedBeans.size() == 0)
    {
      // if there arent any beans, cant find it
      return null;
    }
    
    URL menuModelUrl = metadataNode.getURL();
    Project project = context.getProject();
    String modelUrlStr = AdfMenuUtils.getModelSourceName(menuModelUrl, project);
    
    for (ManagedBean mb : managedBeans)
    {
      String source = getModelSourceValue(mb);
      // The comparison is exact, so the stored source value must be in the same form that
      // getModelSourceName produces.
      if (source != null && modelUrlStr.equals(source))
      {
        return mb;
      }
    }
    return null;
  }
    
  /**
   * Checks for duplicate bean names of the supplied name against those 
   * currently present in the FacesConfig object.
   * @param facesConfig The faces config whose managed beans are checked.
   * @param beanName The item name to check for duplicates.
   * @return boolean true if a duplicate was found, otherwise false.
   */
  public static boolean isDuplicate(FacesConfig facesConfig, String beanName)
  {
    List <ManagedBean> mbList = facesConfig.getManagedBeans();
    if (mbList == null || mbList.size() == 0)
    {
      return false;
    }
    
    for (ManagedBean mb : mbList)
    {
      // The comparison is exact and case-sensitive.
      if (mb.getManagedBeanName().equals(beanName))
      {
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * Locates the 'source' property of the managedProperties contained
   * in the ManagedBean parameter.
   * @param mb ManagedBean instance where the source property is located
   * @return String representation of the menu model source value.
   */
  public static String getModelSourceValue(ManagedBean mb){
    List <ManagedProperty> properties = mb.getManagedProperties();
    if (properties == null || properties.size() == 0)
    {
      // if there arent any managed properties,
      // there cant be a 'source' property
      return null;
    }
    
    for (ManagedProperty prop : properties)
    {
      String propName = prop.getPropertyName();
      if (propName == null)
      {
        continue;
      }
      
      // The first property named 'source' wins, and unnamed properties are skipped.
      if (propName.equals("source"))
      {
        return prop.getValue();
      }         
    }
    
    return null;
  }
  
  /**
   * Updates the faces config model with corresponding <navigation-case>
   * entries where ever an itemNode of the menu model has an action.
   * 
   * @param facesConfigXmlModel The faces config model receiving the cases.
   * @param adfMenuXmlModel The menu model containing the itemNodes.
   * @param treeRoot The menu tree root; the menu model root when null.
   * @return true if navigation cases were added, otherwise false.
   */
  public static boolean addFacesNavigationCases(AbstractModel facesConfigXmlModel,
                                         AbstractModel adfMenuXmlModel,
                                         Element treeRoot) {
    boolean casesAdded = false;

    FacesConfigProxy selectedFacesConfig = new FacesConfigProxy(facesConfigXmlModel);
    List<NavigationRule> navRules =
      selectedFacesConfig.getFacesConfigImpl().getNavigationRules();
    List<NavigationRule> blankNavRules = _getBlankNavRules(navRules);

    // A null root means the whole menu model is scanned.
    if (treeRoot == null)
      treeRoot = AdfMenuUtils.getRootElement(adfMenuXmlModel);
    List<Element> itemNodeElements =
      AdfMenuUtils.getItemNodeElements(adfMenuXmlModel, treeRoot);
    // With no itemNodes, the faces config is left untouched.
    if (itemNodeElements == null || itemNodeElements.size() == 0) {
      return false;
    }
    Iterator<Element> itemNodeIter = itemNodeElements.iterator();

    NavigationRule addToRule = null;
    // Blank rules are those with no from-view-id or with "*". When none exist, a new rule is
    // created in the else branch.
    if (blankNavRules != null && blankNavRules.size() != 0) {
      // Add to the first wildcard rule; an action whose outcome already
      // leads to a different view gets renamed with an index suffix
      addToRule = blankNavRules.get(0);
      // Built once before the loop. Cases created below are added to it, so later items are
      // compared against them too.
      List<NavigationCase> allCases = new ArrayList<NavigationCase>();

      for (NavigationRule bnr : blankNavRules) {
        List<NavigationCase> navCases = bnr.getNavigationCases();
        allCases.addAll(navCases);
      }

      while (itemNodeIter.hasNext()) {
        Element itemNodeElement = itemNodeIter.next();
        String actionValue =
          AdfMenuUtils.getAttribute(itemNodeElement, "action");
        if (actionValue != null && !"".equals(actionValue)) {
          Iterator<NavigationCase> navCaseIter = allCases.iterator();

          int i = 0;
          boolean found = false;
          // Only the first case with a matching outcome decides. If it already leads to the item's
          // focusViewId, nothing is added.
          while (navCaseIter.hasNext()) {
            NavigationCase navCase = navCaseIter.next();
            if (!actionValue.equals(navCase.getFromOutcome())) {
              i++;
              continue;
            }
            String focusViewId =
              AdfMenuUtils.getAttribute(itemNodeElement, "focusViewId");
            if (!navCase.getToViewId().equals(focusViewId)) {
              // The suffix is the position of the first case with this outcome within allCases,
              // counted across all blank rules in order, or the next number whose outcome is
              // free. For example, if action "home" first matches the third case and that case
              // leads to another view, the item's action becomes "home_2".
              String newAction = actionValue + "_" + Integer.toString(i);
              while (_hasOutcome(allCases, newAction))
                newAction = actionValue + "_" + Integer.toString(++i);
              // This changes the menu model's element, so the item's action stays equal to the
              // outcome of the case created next.
              itemNodeElement.setAttributeNS(null, "action",
                                             newAction);
              NavigationCase newNavCase =
                _createNavCaseFromItemNode(itemNodeElement, addToRule);
              casesAdded = (newNavCase != null);
              allCases.add(newNavCase);
            }
            found = true;
            break;
          }

          // No existing outcome matches, so a plain case is added to the first blank rule.
          if (!found) {
            NavigationCase navCase =
              _createNavCaseFromItemNode(itemNodeElement, addToRule);
            casesAdded = (navCase != null);
            allCases.add(navCase);
          }
        }
      }

    } else {

      NavigationRule navRule = null;
      while (itemNodeIter.hasNext()) {
        Element itemNodeElement = itemNodeIter.next();
        String actionValue =
          AdfMenuUtils.getAttribute(itemNodeElement, "action");
        if (actionValue != null && !"".equals(actionValue)) {
          // The rule is created only when the first item with an action is found, so no empty rule
          // is added when no item has one.
          if (navRule == null) {
            navRule = selectedFacesConfig.getFacesConfigImpl().createNavigationRule();
            Element docRootElem = AdfMenuUtils.getRootElement(facesConfigXmlModel);
            Node navRuleNode = ((NavigationRuleImpl)navRule).getNode();
            // The new rule's node is appended to the document root here, just as case nodes are
            // appended to their rule in _createNavCaseFromItemNode.
            docRootElem.appendChild(navRuleNode);
          }
          NavigationCase navCase = _createNavCaseFromItemNode(itemNodeElement, navRule);
          casesAdded = (navCase != null);
        }
      }
    }
    return casesAdded;
  }
  
  private static List<NavigationRule> 
    _getBlankNavRules(List<NavigationRule> navRules) 
  {
    List<NavigationRule> matchingNavigationRules = 
      new LinkedList<NavigationRule>();
    for (NavigationRule navigationRule : navRules) 
    {
      String fromViewId = navigationRule.getFromViewId();
      // A missing from-view-id counts the same as "*".
      if (fromViewId != null && !"*".equals(fromViewId)) 
      {
        continue;
      }
      matchingNavigationRules.add(navigationRule);
    }
    return matchingNavigationRules;
  }
  
  /** Whether one of the cases has that from-outcome. */
  private static boolean _hasOutcome(List<NavigationCase> cases, String outcome)
  {
    for (NavigationCase navCase : cases)
    {
      if (outcome.equals(navCase.getFromOutcome()))
        return true;
    }
    return false;
  }

  private static NavigationCase
  _createNavCaseFromItemNode(Element itemNodeElement,
                             NavigationRule rule) 
  {
    final String actionValue =
      AdfMenuUtils.getAttribute(itemNodeElement, "action");
    // An empty or missing action yields null and no case.
    if (actionValue != null && !"".equals(actionValue)) {
      String focusViewIdValue =
        AdfMenuUtils.getAttribute(itemNodeElement, "focusViewId");
      // focusViewId becomes the case's to-view-id.
      NavigationCase navCase = rule.createNavigationCase(focusViewIdValue);
      navCase.setFromOutcome(actionValue);
      Node navRuleNode = ((NavigationRuleImpl)rule).getNode();

      Node navCaseNode = ((NavigationCaseImpl)navCase).getNode();
      navRuleNode.appendChild(navCaseNode);
      return navCase;
    }
      
    return null;
  }
  
  private static final Logger _LOGGER = 
    Logger.getLogger(FacesMenuUtils.class.getName());
}
