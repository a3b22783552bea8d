/*
 * Removes a given menu model managed bean from the unbounded task flow of the adfc config
 * document, inside one named transaction. It does so only when the bean's current source property
 * still equals the source value supplied by the caller. A mismatch, or a DOM failure during
 * removal, is logged at SEVERE level and the bean is left in place.
 */
package oracle.adfdtinternal.controller.adfmenu.tasks;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.managedbean.ManagedBean;
import oracle.adfdt.controller.adfc.source.taskflow.UnboundedTaskFlow;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.controller.adfmenu.model.ConfigProxy;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.xml.parser.v2.XMLDOMException;

import org.w3c.dom.DOMException;

/**
 * The ADF Menu Model View Binding Task  
 * for menu model metadata file created by Navigator. 
 *
 * 1. Delete the managed bean for menu model in the adfc config file
 */
public class DeleteMenuModelManagedBeanTask
  extends FixedNameTransactionTask {
   
  private final ConfigProxy _configProxy;
  private final String _sourceValue;
  /**
   * The bean to remove; its name is also used in the log messages.
   */
  private ManagedBean _bean;
   
  public static boolean run(AbstractModel xmlModel, ConfigProxy configProxy,
                            ManagedBean bean, String sourceValue) {
    DeleteMenuModelManagedBeanTask task =
      new DeleteMenuModelManagedBeanTask(configProxy, bean, sourceValue);
    return task.run(xmlModel);
  }

  private DeleteMenuModelManagedBeanTask(ConfigProxy configProxy,
                                         ManagedBean bean, String sourceValue) {
    super(_TRANSACTION_NAME_DELETE_MENU);
    _configProxy  = configProxy;
    _sourceValue = sourceValue;
    _bean = bean;
  }

  @Override
  protected void performTask(AbstractModel xmlModel) throws XmlCommitException {
    UnboundedTaskFlow ubtFlow = 
        _configProxy.getAdfcDocument().getUnboundedTaskFlow();
    // The source is read from the bean when the task runs, so a source that changed after the
    // caller captured _sourceValue stops the delete.
    String sourceValue = 
      AdfcMenuUtils.getModelSourceValue(_bean);
    try {
      // _sourceValue is the receiver of equals, so the caller must pass a non-null value; a null
      // source read from the bean simply counts as a mismatch.
      if (_sourceValue.equals(sourceValue)) 
        ubtFlow.removeManagedBean(_bean);
      else
        _LOGGER.log(Level.SEVERE,
                  "Menu Model Managed Bean "+_bean.getName().getValue()+
                  "with metadata in "+_sourceValue+"does not exist in config file!! " +
                  "Menu Mode Managed Bean not deleted.");
      
  
    } catch (XMLDOMException xmldomex) {
      // Either DOM exception is logged with the same text and not rethrown, so performTask returns
      // normally.
      _LOGGER.log(Level.SEVERE,
                  "Menu Model Managed Bean "+_bean.getName().getValue()+
                  "with metadata in "+_sourceValue+"does not exist in config file!! " +
                  "Menu Mode Managed Bean not deleted.");
    } catch (DOMException domex) {
      _LOGGER.log(Level.SEVERE,
                  "Menu Model Managed Bean "+_bean.getName().getValue()+
                  "with metadata in "+_sourceValue+"does not exist in config file!! " +
                  "Menu Mode Managed Bean not deleted.");
    }
  }

  private static final String _TRANSACTION_NAME_DELETE_MENU =
    AdfMenuArb.getString(AdfMenuArb.TRANSACTION_NAME_DELETE_MENU);

  private final static Logger _LOGGER = 
    Logger.getLogger(DeleteMenuModelManagedBeanTask.class.getName());


}
