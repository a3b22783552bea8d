/*
 * Adds a menu model managed bean to the unbounded task flow of the adfc config document, for a
 * menu file described by an AdfMenuWizardModel, inside one named transaction. If no wizard model
 * is passed in, performTask opens the menu wizard itself and cancels the task when the wizard is
 * not completed. It skips the work when a bean with the wizard's file name already exists.
 * Otherwise it creates and registers the bean, gives it a fixed description, class and request
 * scope, and adds the createHiddenNodes and source properties. The source value is derived from
 * the new file URL relative to the project's HTML root.
 */
package oracle.adfdtinternal.controller.adfmenu.tasks;

import java.net.URL;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.managedbean.ManagedBean;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedBeanName;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedBeanScope;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedProperty;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedPropertyName;
import oracle.adfdt.controller.adfc.source.model.ValueEntity;
import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.adfc.source.taskflow.UnboundedTaskFlow;
import oracle.adfdtinternal.common.adfmenu.gallery.AdfMenuWizard;
import oracle.adfdtinternal.common.adfmenu.gallery.AdfMenuWizardModel;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.controller.adfmenu.model.ConfigProxy;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * The ADF Menu Model View Binding Task  
 * for menu model file created by Wizard. 
 *
 * 1. Add the new managed bean for menu model in the adfc config file
 */
public class AddMenuModelManagedBeanTask
  extends FixedNameTransactionTask {
  
  /**
   * Passing null for wizardModel is allowed; performTask then gathers the model by running the
   * wizard.
   */
  public static boolean run(AbstractModel xmlModel, ConfigProxy configProxy,
                            AdfMenuWizardModel wizardModel) {
    AddMenuModelManagedBeanTask task =
      new AddMenuModelManagedBeanTask(configProxy, wizardModel);
    return task.run(xmlModel);
  }
  
  private AddMenuModelManagedBeanTask(ConfigProxy configProxy,
                                      AdfMenuWizardModel wizardModel) {
    super(_TRANSACTION_NAME_CREATE_MENU);
    _configProxy                              = configProxy;
    _wizardModel                              = wizardModel;
  }

  /**
   * Creates the ADF Menu binding from a menu definition file.
   */
  @Override
  protected void performTask(AbstractModel xmlModel) throws XmlCommitException {
    boolean wizardOk                          = false;
    AdfMenuWizardModel wizardModel            = _wizardModel;
    JDevXmlContext xmlContext                 = 
      (JDevXmlContext)xmlModel.getContext();
    UnboundedTaskFlow ubtFlow                 = 
      _configProxy.getAdfcDocument().getUnboundedTaskFlow();
    // Stored in a field because _addModelBeanManagedProperties reads the project's J2ee settings
    // to find the HTML root.
    _project                                  = xmlContext.getProject();
    Workspace workspace                       = xmlContext.getWorkspace();

    // The wizard needs an IDE context, which is built from the workspace, the project and the adfc
    // config node that backs this XML model.
    if (wizardModel == null) {
      AdfcConfigNode adfcConfigNode           = 
        (AdfcConfigNode)xmlContext.getIdeDocument();
      Context adfcConfigContext               = 
        new Context(null, workspace, _project, adfcConfigNode);
      //Use default wizard without panels modified
      AdfMenuWizard wizard                    = 
        new AdfMenuWizard(false, false, false, 0);
      wizardOk                                = wizard.invoke(adfcConfigContext);
      // A wizard that is not completed cancels the whole transaction through cancelTask, and
      // nothing is added.
      if (!wizardOk) {
        cancelTask();
        return;
      } else
        wizardModel                           = wizard.getWizardModel();
    }
    
    //Check modelManagedBean duplication and skip adding the bean if 
    //it already exists in the adfc config file.
    String beanName                           = wizardModel.getFileName();
    // A duplicate returns without calling cancelTask, so the task ends with no change to the task
    // flow rather than being cancelled.
    if (AdfcMenuUtils.isDuplicate(ubtFlow, beanName))
      return;

    //add Model ManagedBean data
    ManagedBean menuModelBean                 = ubtFlow.createManagedBean();
    // As in the no-wizard task, the bean is registered before its elements are set.
    ubtFlow.addManagedBean(menuModelBean);
    _addModelBeanElements(menuModelBean, wizardModel);
  }
  
  /**
   * Add all the elements within the managed bean
   * @param menuModelBean
   */
  private void _addModelBeanElements(ManagedBean menuModelBean, 
                                     AdfMenuWizardModel wizardModel) {

    ManagedBeanName beanName                  = menuModelBean.createName();
    // The bean name equals the wizard's file name, the same value the duplicate check used.
    beanName.setValue(wizardModel.getFileName());
    menuModelBean.setName(beanName);
    
    ValueEntity description                   = 
      menuModelBean.createDescription();
    description.setValue("Menu Model Managed Bean");
    menuModelBean.setDescription(description);
    
    ValueEntity beanClass                     = 
      menuModelBean.createManagedBeanClass();
    beanClass.setValue("oracle.adf.view.rich.model.MDSMenuModel");
    menuModelBean.setManagedBeanClass(beanClass);
    
    ManagedBeanScope beanScope                = 
      menuModelBean.createManagedBeanScope();
    beanScope.setValue("request");
    menuModelBean.setManagedBeanScope(beanScope);
    
    //add managed properties for the model bean
    _addModelBeanManagedProperties(menuModelBean, wizardModel);
  }
  
  /**
   * Add two managed properties for the modelManagedBean:
   * 1. createHiddenNodes
   * 2. source
   * @param menuModelBean
   */
  private void _addModelBeanManagedProperties(ManagedBean menuModelBean, 
                                              AdfMenuWizardModel wizardModel) {
    //managed property for hidden nodes
    ManagedProperty hiddenNodes               = 
      menuModelBean.createManagedProperty();
    ManagedPropertyName hiddenNodesName       = 
      hiddenNodes.createName();
    hiddenNodesName.setValue("createHiddenNodes");
    hiddenNodes.setName(hiddenNodesName);
    ValueEntity hiddenNodesValue              = 
      hiddenNodes.createValue();
    hiddenNodesValue.setValue(Boolean.toString(false));
    hiddenNodes.setValue(hiddenNodesValue);
    
    //managed property for source metadata
    ManagedProperty metadataSource            = 
      menuModelBean.createManagedProperty();
    ManagedPropertyName sourceName            = 
      metadataSource.createName();
    sourceName.setValue("source");
    metadataSource.setName(sourceName);
    ValueEntity sourceClass                   = 
      metadataSource.createPropertyClass();
    sourceClass.setValue("java.lang.String");
    metadataSource.setPropertyClass(sourceClass);
    ValueEntity sourceValue                   = 
      metadataSource.createValue();
    
    //If the project html root directory is part of the file path, 
    //remove the html root directory sub-string from 
    //the new file location url before setting the sourceValue.

    String directory                          = 
      wizardModel.getNewFileUrl().getPath();
    
    // idx is the start offset of the part of the location that is kept as the source value.
    int idx                                   = 0;
    String htmlRoot                           = 
      J2eeSettings.getInstance(_project).getHtmlRootDirectory().toString();
    URL dirUrl                                = wizardModel.getNewFileUrl();
    String dirUrlStr                          = dirUrl.toString();
    // Example: with an HTML root of file:/p/html/ (13 characters) and a new file URL of
    // file:/p/html/WEB-INF/menu.xml, idx is 12 and the value is /WEB-INF/menu.xml. Subtracting one
    // keeps the root's last character, here the slash. A value that starts with /WEB-INF is what
    // ConfigProxy.getMenuModelUrl resolves against the parent of the WEB-INF directory.
    if (dirUrlStr.startsWith(htmlRoot)) {
      idx                                     = htmlRoot.length() -1;
      sourceValue.setValue(dirUrlStr.substring(idx));
    } else {
      // Outside the HTML root the URL path is used instead, with one leading slash dropped, so a
      // path /tmp/menu.xml becomes tmp/menu.xml. A path without a leading slash is kept as is.
      if (directory.startsWith("/")) {
        idx                                   = 1;
        sourceValue.setValue(directory.substring(idx));
      } else 
        sourceValue.setValue(directory);
    }
    metadataSource.setValue(sourceValue);
    
    //add the ManagedProperty to the Managed Bean
    menuModelBean.addManagedProperty(hiddenNodes);
    // The source property, added last, is the one ConfigProxy.getMenuModelManagedBean looks for
    // when locating the menu model bean.
    menuModelBean.addManagedProperty(metadataSource);
  }
  
  private final ConfigProxy _configProxy;
   
  private AdfMenuWizardModel _wizardModel   = null;
   
  private Project _project                  = null;
  
  private static final String _TRANSACTION_NAME_CREATE_MENU =
    AdfMenuArb.getString(AdfMenuArb.TRANSACTION_NAME_CREATE_MENU);
   
  private final static Logger _LOGGER = 
    Logger.getLogger(AddMenuModelManagedBeanTask.class.getName());
   
}
