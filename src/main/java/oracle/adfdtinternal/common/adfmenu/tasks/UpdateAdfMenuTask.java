package oracle.adfdtinternal.common.adfmenu.tasks;

import java.util.List;

import oracle.adfdt.controller.adfc.source.view.View;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;

/**
 * Transaction task that adds item nodes to the menu model for a given list of views taken from the
 * config model.
 */
public class UpdateAdfMenuTask extends FixedNameTransactionTask {

  /**
   * Runs an ADF Menu metadata document synchronization task
   *
   * @param adfMenuXmlModel the menu metadata model to synchronize
   * @param configXmlModel the current config model
   * @param newViewList the new data from the config model 
   */
  public static void run(AbstractModel adfMenuXmlModel, 
                         AbstractModel configXmlModel, 
                         List<View> newViewList) {
    UpdateAdfMenuTask task =
      new UpdateAdfMenuTask(configXmlModel, newViewList);
    task.run(adfMenuXmlModel);
  }

  /**
   * Constructs an ADF Menu metadata document synchronization task
   *
   * @param configXmlModel the current config model
   * @param newViewList the new data from the config model
   */
  private UpdateAdfMenuTask(AbstractModel configXmlModel, 
                            List<View> newViewList) {
    super(_TRANSACTION_NAME);
    _newViewList = newViewList;
    _configXmlModel = configXmlModel;
  }

  /**
   * Synchronizes the ADF Menu metadata document with its associated
   * config document
   *
   * @param adfMenuXmlModel the menu metadata model to synchronize
   * @throws XmlCommitException
   */
  protected void performTask(AbstractModel adfMenuXmlModel)
    throws XmlCommitException {

    // A null menu model makes this a no-op. Otherwise the config model must be non-null, because
    // it is locked without a check. Locks are taken menu first, then config, and finally releases
    // both even when item creation throws.
    if (adfMenuXmlModel != null) {
      adfMenuXmlModel.acquireReadLock();
      _configXmlModel.acquireReadLock();
      try {
        AdfcMenuUtils.createItemNodesFromViewList(adfMenuXmlModel, _configXmlModel, _newViewList);
      } finally {
        adfMenuXmlModel.releaseReadLock();      
        _configXmlModel.releaseReadLock();
      }
    }
  }

  private static final String _TRANSACTION_NAME =
    AdfMenuArb.getString(AdfMenuArb.TRANSACTION_NAME_UPDATE_ADF_MENU);
  private final List<View> _newViewList;
  private final AbstractModel _configXmlModel; 
}
