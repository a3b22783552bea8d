/*
 * Adds a menu model managed bean to the unbounded task flow of the adfc config document, for a
 * menu metadata file given by URL, as one named transaction. The static run builds a task holding
 * the ConfigProxy and the URL and hands it the XML model. performTask then reads the document
 * through the ConfigProxy, records the project, and creates and registers the bean. It fills in
 * the bean's name, description, class, scope and two managed properties. Unlike the wizard
 * variant, no duplicate-name check is made, so each call adds a new bean.
 */
package oracle.adfdtinternal.controller.adfmenu.tasks;

import java.net.URL;

import oracle.adfdt.controller.adfc.source.managedbean.ManagedBean;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedBeanName;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedBeanScope;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedProperty;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedPropertyName;
import oracle.adfdt.controller.adfc.source.model.ValueEntity;
import oracle.adfdt.controller.adfc.source.taskflow.UnboundedTaskFlow;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.controller.adfmenu.model.ConfigProxy;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.model.Project;

/**
 * The ADF Menu Model View Binding Task  
 * for menu model metadata file created by Navigator. 
 *
 * 1. Add the new managed bean for menu model in the adfc config file
 */
public class AddMenuModelManagedBeanNoWizardTask
  extends FixedNameTransactionTask {
  
  /**
   * Returns whatever the inherited run(xmlModel) returns for this task; the transaction name is
   * the one passed to the superclass by the constructor.
   */
  public static boolean run(AbstractModel xmlModel, ConfigProxy configProxy,
                            URL metadataUrl) {
    AddMenuModelManagedBeanNoWizardTask task =
      new AddMenuModelManagedBeanNoWizardTask(configProxy, metadataUrl);
    return task.run(xmlModel);
  }
  
  private AddMenuModelManagedBeanNoWizardTask(ConfigProxy configProxy,
                                              URL metadataUrl) {
    super(_TRANSACTION_NAME_CREATE_MENU_NO_WIZARD);
    _configProxy  = configProxy;
    _metadataUrl  = metadataUrl;
  }

  /**
   * Creates the ADF Menu binding from a menu definition file.
   */
  @Override
  protected void performTask(AbstractModel xmlModel) throws XmlCommitException {
    JDevXmlContext xmlContext                   = (JDevXmlContext)xmlModel.getContext();
    UnboundedTaskFlow ubtFlow                   = _configProxy.getAdfcDocument().getUnboundedTaskFlow();
    // _project must be set before _addModelBeanElements runs, because
    // _addModelBeanManagedProperties computes the source property value from it.
    _project                                    = xmlContext.getProject();

    //add Model ManagedBean data
    ManagedBean menuModelBean                   = ubtFlow.createManagedBean();
    // The bean is registered in the task flow first and populated afterwards, so its child
    // elements are set on a bean that is already in the document.
    ubtFlow.addManagedBean(menuModelBean);
    _addModelBeanElements(menuModelBean, _metadataUrl);
  }
  
  /**
   * Add all the elements within the managed bean
   * @param menuModelBean
   */
  private void _addModelBeanElements(ManagedBean menuModelBean, URL metadataUrl) {
    ManagedBeanName beanName                    = menuModelBean.createName();
    String name                                 = 
      AdfMenuUtils.getFileName(metadataUrl);
    // The bean name is the file name that AdfMenuUtils.getFileName takes from the metadata URL;
    // the wizard variant uses the wizard's file name instead.
    beanName.setValue(name);
    menuModelBean.setName(beanName);
    
    ValueEntity description                     = menuModelBean.createDescription();
    description.setValue("Menu Model Managed Bean");
    menuModelBean.setDescription(description);
    
    ValueEntity beanClass                       = menuModelBean.createManagedBeanClass();
    beanClass.setValue("oracle.adf.view.rich.model.MDSMenuModel");
    menuModelBean.setManagedBeanClass(beanClass);
    
    // Description, class and scope are fixed strings; only the name and the source property vary
    // with the metadata URL.
    ManagedBeanScope beanScope                  = menuModelBean.createManagedBeanScope();
    beanScope.setValue("request");
    menuModelBean.setManagedBeanScope(beanScope);
    
    //add managed properties for the model bean
    _addModelBeanManagedProperties(menuModelBean, metadataUrl);
  }
  /**
   * Add two managed properties for the modelManagedBean:
   * 1. createHiddenNodes
   * 2. source
   * @param menuModelBean
   */
  private void _addModelBeanManagedProperties(ManagedBean menuModelBean, 
                                              URL metadataUrl) {
    //managed property for hidden nodes
    ManagedProperty hiddenNodes                 = 
      menuModelBean.createManagedProperty();
    ManagedPropertyName hiddenNodesName         = 
      hiddenNodes.createName();
    hiddenNodesName.setValue("createHiddenNodes");
    hiddenNodes.setName(hiddenNodesName);
    ValueEntity hiddenNodesValue                = 
      hiddenNodes.createValue();
    // Boolean.toString(false) yields the text false, which is stored as the property value.
    hiddenNodesValue.setValue(Boolean.toString(false));
    hiddenNodes.setValue(hiddenNodesValue);
    
    //managed property for source metadata
    ManagedProperty metadataSource              = 
      menuModelBean.createManagedProperty();
    ManagedPropertyName sourceName              = 
      metadataSource.createName();
    // ConfigProxy.getMenuModelManagedBean picks the first bean that has a property named source,
    // so this name is what lets the bean be found again later.
    sourceName.setValue("source");
    metadataSource.setName(sourceName);
    ValueEntity sourceClass                     = 
      metadataSource.createPropertyClass();
    sourceClass.setValue("java.lang.String");
    metadataSource.setPropertyClass(sourceClass);
    ValueEntity sourceValue                     = 
      metadataSource.createValue();
    // The stored value is whatever AdfMenuUtils.getModelSourceName derives from the URL and the
    // project. ConfigProxy.getMenuModelUrl later turns a value starting with /WEB-INF back into a
    // URL under the parent of the project's WEB-INF directory.
    String sourceUrlStr                         = 
      AdfMenuUtils.getModelSourceName(metadataUrl, _project);
    sourceValue.setValue(sourceUrlStr);
    metadataSource.setValue(sourceValue);
    
    //add the ManagedProperty to the Managed Bean
    menuModelBean.addManagedProperty(hiddenNodes);
    // Both properties are added only after they are fully built, hiddenNodes before source, which
    // sets their order in the bean.
    menuModelBean.addManagedProperty(metadataSource);
  }
  
  private final ConfigProxy _configProxy;
   
  private URL _metadataUrl             = null;
   
  private Project _project             = null;
  
  private static final String _TRANSACTION_NAME_CREATE_MENU_NO_WIZARD =
    AdfMenuArb.getString(AdfMenuArb.TRANSACTION_NAME_CREATE_MENU_NO_WIZARD);
   
}
