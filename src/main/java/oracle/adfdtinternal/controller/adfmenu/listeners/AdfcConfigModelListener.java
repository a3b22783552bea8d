/*
 * Tracks view removals in an adfc configuration model for the ConfigProxy registered under that
 * file's URL. When attached, it registers a proxy for an unbounded task flow if none exists. It
 * also seeds the proxy's previous view id list from the current list when the previous one is null
 * or empty. On each change outside undo or redo that removes at least one "view" element, it asks
 * the proxy to refresh its previous list.
 */
package oracle.adfdtinternal.controller.adfmenu.listeners;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.adfc.source.single.AdfcSingleViewUtils;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.UnboundedTaskFlow;
import oracle.adfdtinternal.controller.adfmenu.model.ConfigProxy;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.xml.parser.v2.XMLElement;

/**
 * The listener keeps the previous view id list of the ADFC unbounded taskflow
 * up to date.
 *
 */
public class AdfcConfigModelListener extends XmlModelAdapter {
    public AdfcConfigModelListener() {
    }
    
    /* Initialize 'previous' taskflow view id list. */
    public void listenerAttached(XmlModelEvent event) {
        AbstractModel xmlModel = event.getModel();
        XmlContext xmlContext = xmlModel.getContext();
        // Casts to JDevXmlContext, and skips any document that is not an adfc configuration node.
        XMLSourceNode configNode = ((JDevXmlContext)xmlContext).getIdeDocument();
        if (!(configNode instanceof AdfcConfigNode))
            return;
        TaskFlow taskFlow = AdfcSingleViewUtils.getSingleTaskFlow(xmlContext);
        // A null task flow or a bounded one leaves the proxy registry unchanged.
        if (taskFlow instanceof UnboundedTaskFlow) {
            URL configUrl = configNode.getURL();
            ConfigProxy configProxy = AdfcMenuUtils.getConfigProxy(configUrl);
            if (configProxy == null) {
                configProxy = new ConfigProxy(configUrl);
                AdfcMenuUtils.setConfigProxy(configUrl, configProxy);
            }
            List<String> prevViewIdList = configProxy.getPreviousViewIdList();
            // Seeding only a null or empty list keeps an existing previous list when the listener
            // is attached again for the same URL.
            if (prevViewIdList == null || prevViewIdList.size() == 0) { // initialize list
                List<String> currViewIdList = configProxy.getCurrentViewIdList();
                configProxy.setPreviousViewIdList(currViewIdList);
            }
        }
    }         
    
    public void modelChanged(XmlModelEvent event) {
        if (event.isInUndoOrRedo()) {
            // Changes made by undo or redo are ignored.
            return;
        }
        NodeChangeDetails nodeChangeDetails = event.getNodeChangeDetails();
        // Without change details, no removal can be found, so nothing is updated.
        if (nodeChangeDetails == null || 
            NodeChangeDetails.NO_DETAILS_AVAILABLE.equals(nodeChangeDetails)) {
            return;
        }
        Set removedNodes = nodeChangeDetails.getRemovedNodes();
        if (removedNodes == null || removedNodes.isEmpty()) {
            return;
        }
           
        // a view node was deleted, we need to propagate the change via the 
        // configProxy
        boolean viewNodeFound = false;
        // Any single removed element with the tag "view" is enough. The loop does not stop early
        // and does not check the namespace.
        Iterator removedIterator = removedNodes.iterator();
        while (removedIterator.hasNext()) {
            Object removedNode = removedIterator.next();
            if (removedNode instanceof XMLElement && 
                "view".equals(((XMLElement) removedNode).getTagName())) {
                viewNodeFound = true;
            }
        }
        if (!viewNodeFound) {
            // No view nodes were deleted.
            return;
        }
        AbstractModel xmlModel = event.getModel();
        JDevXmlContext xmlContext = (JDevXmlContext)xmlModel.getContext();
        ConfigProxy configProxy = 
            AdfcMenuUtils.getConfigProxy(xmlContext.getIdeDocument().getURL());
        // If no proxy was ever registered for this URL, the removal is not recorded anywhere.
        if (configProxy != null) {
            configProxy.updatePreviousViewIdList();
        }
    }
}
