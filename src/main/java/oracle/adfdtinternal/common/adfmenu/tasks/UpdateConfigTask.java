package oracle.adfdtinternal.common.adfmenu.tasks;

import java.util.Set;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.adfdtinternal.view.rich.adfmenu.utils.FacesMenuUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Transaction task that writes navigation cases into the config document for each changed menu
 * node. The type of the config node decides whether ADFc or Faces handling is used.
 */
public class UpdateConfigTask extends FixedNameTransactionTask {

  /**
   * Runs a Config document synchronization task
   *
   * @param configXmlModel the config model to synchronize
   * @param adfMenuXmlModel the ADF Menu model
   * @param configNode the document node
   * @param nodes the set of edits (nodes)
   */
  public static void run(AbstractModel configXmlModel,
                         AbstractModel adfMenuXmlModel,
                         XMLSourceNode configNode, Set<Node> nodes) {
    UpdateConfigTask task =
      new UpdateConfigTask(adfMenuXmlModel, configNode, nodes);
    task.run(configXmlModel);
  }

  /**
   * Constructs a Config document synchronization task
   *
   * @param adfMenuXmlModel the ADF Menu model
   * @param configNode the document node
   * @param nodes the set of edits (nodes)
   */
  private UpdateConfigTask(AbstractModel adfMenuXmlModel,
                           XMLSourceNode configNode, Set<Node> nodes) {
    super(_TRANSACTION_NAME);
    _adfMenuXmlModel = adfMenuXmlModel;
    _nodes = nodes;
    _configNode = configNode;
  }

  /**
   * Synchronizes the Config document
   *
   * @param configXmlModel the config document model
   * @throws XmlCommitException
   */
  protected void performTask(AbstractModel configXmlModel)
    throws XmlCommitException {

    // A null or empty set is a no-op and takes no lock. The menu model is only read, so it stays
    // read-locked for the whole loop while this transaction edits the config model.
    if (_nodes != null && _nodes.size() > 0) {
      _adfMenuXmlModel.acquireReadLock();
      try {
        // Every node in the set is cast to Element, so a non-element node throws
        // ClassCastException. If the config node is neither an AdfcConfigNode nor a
        // FacesConfigNode, every node is skipped.
        for (Node node : _nodes) {
          if (_configNode instanceof AdfcConfigNode) {
            AdfcMenuUtils.addAdfcControlFlowCases(configXmlModel,
                                                  _adfMenuXmlModel,
                                                  (Element)node);
          } else if (_configNode instanceof FacesConfigNode) {
            // Faces-specific behavior
            FacesMenuUtils.addFacesNavigationCases(configXmlModel,
                                                   _adfMenuXmlModel,
                                                   (Element)node);
          }
        }
      } finally {
        _adfMenuXmlModel.releaseReadLock();
      }
    }

  }

  private static final String _TRANSACTION_NAME =
    AdfMenuArb.getString(AdfMenuArb.TRANSACTION_NAME_UPDATE_FACES_CONFIG);
  private final AbstractModel _adfMenuXmlModel; // ADF Menu model
  private final XMLSourceNode _configNode; // the document node
  private final Set<Node> _nodes; // set of differences
}
