package oracle.adfdtinternal.common.adfmenu.tasks;

import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.util.IdeUtil;

/**
 * Transaction task that builds a new ADF Menu document. It always adds the menu node, then adds
 * item nodes from the config model's views when a config model is given.
 */
public class InitializeAdfMenuTask extends FixedNameTransactionTask {

  /**
   * Populates and initializes the ADF Menu XML document
   *
   * @param adfMenuXmlModel the ADF Menu configuration XML model
   * @param configXmlModel the config document model
   */
  public static void run(AbstractModel adfMenuXmlModel, 
                         AbstractModel configXmlModel) {
    InitializeAdfMenuTask task =
      new InitializeAdfMenuTask(configXmlModel);
    // Use the IDE encoding and XML version 1.0
    adfMenuXmlModel.getDomModel()
      .setXmlDeclarationInfo(new XmlDeclarationInfo(XmlDeclarationInfo.VERSION_1_0,
       IdeUtil.getIdeIanaEncoding(), null));
    task.run(adfMenuXmlModel);
  }

  /**
   * Constructs initialization task for populating and initializing
   * the ADF Menu XML document
   *
   * @param configXmlModel the config document model
   */
  private InitializeAdfMenuTask(AbstractModel configXmlModel) {
    super(_TRANSACTION_NAME);

    _configXmlModel = configXmlModel;
  }

  /**
   * Initializes the ADF Menu XML document
   *
   * @param adfMenuXmlModel the ADF Menu configuration XML model
   * @throws XmlCommitException
   */
  protected void performTask(AbstractModel adfMenuXmlModel)
    throws XmlCommitException {
    AdfMenuUtils.createMenuNode(adfMenuXmlModel);

    // A null config model is allowed, and the document then gets only the menu node. The config
    // model is only read here, so a read lock is enough; finally releases it even if item creation
    // throws.
    if (_configXmlModel != null) {
      _configXmlModel.acquireReadLock();
      try {
        AdfcMenuUtils.createItemNodesFromViews(adfMenuXmlModel, _configXmlModel);
      } finally {
        _configXmlModel.releaseReadLock();
      }
    }
  }

  private static final String _TRANSACTION_NAME =
    AdfMenuArb.getString(AdfMenuArb.TRANSACTION_NAME_INITIALIZE_ADF_MENU);
  private final AbstractModel _configXmlModel; // the config model (contains
  // view data).
}
