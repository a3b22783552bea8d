package oracle.adfdtinternal.common.adfmenu.listeners;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdt.controller.adfc.source.navigator.AdfcBootstrapNodeUtils;
import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.adfdtinternal.common.adfmenu.tasks.UpdateConfigTask;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.adfdtinternal.view.rich.adfmenu.utils.FacesMenuUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Node;

/**
 * Model listener for the ADF Menu metadata model.  This listener is called when the metadata model is
 * modified.
 * <p>
 * Changes made in the menu metadata model are transferred to the corresponding ADF Menu
 * configuration file.
 */
public class AdfMenuModelListener extends XmlModelAdapter
{  
  @Override
  public void modelChanged(XmlModelEvent anXmlModelEvent)
  {
    // if the model is in undo or redo, don't do any work or modifications
    if (anXmlModelEvent.isInUndoOrRedo())
    {
      return;
    }
    
    // get the node change details.  They should never be null, but this check guards against that
    NodeChangeDetails nodeChangeDetails = anXmlModelEvent.getNodeChangeDetails();
    // A missing or placeholder change record gives no node set to propagate, so nothing is sent to
    // the config file.
    if (nodeChangeDetails == null || NodeChangeDetails.NO_DETAILS_AVAILABLE.equals(nodeChangeDetails)) 
    {
     return;
    }

    // if no nodes were added or modified, then there's nothing to do
    Set<Node> addedNodes = nodeChangeDetails.getAddedNodes();    
    Set<Node> changedNodes = nodeChangeDetails.getChangedNodes();
    // Removals alone never reach the config file; only added or changed nodes are propagated.
    if ( (addedNodes == null || addedNodes.size() == 0) && (changedNodes == null || changedNodes.size() == 0) )
    {
       return;
    }

    // setup the various documents and models.
    AbstractModel menuMetadataModel = anXmlModelEvent.getModel();
    JDevXmlContext menuMetadataContext = (JDevXmlContext)menuMetadataModel.getContext();
    Project project = menuMetadataContext.getProject();
    AdfMenuMetadataNode menuMetadataIdeDocument = (AdfMenuMetadataNode)menuMetadataContext.getIdeDocument();  
    AbstractModel menuConfigModel = null;
    // A config node set by an earlier change is reused, so the search below runs only until one is
    // found.
    XMLSourceNode menuConfigIdeDocument = menuMetadataIdeDocument.getConfigNode(); // may be null

    // if no configuration file / node has been assigned to the metadata file.
    if (menuConfigIdeDocument == null)
    {
      // try to find the appropriate configuration document
      AdfcConfigNode adfcConfigNode = AdfcMenuUtils.findAdfcConfigNode(menuMetadataContext, menuMetadataIdeDocument);
      // An adfc-config node always takes priority over faces-config.
      if (adfcConfigNode != null)
      {
        // associate these menu metadata file and config file and ide documents
        menuMetadataIdeDocument.setConfigNode(adfcConfigNode);
        menuConfigIdeDocument = adfcConfigNode;          
      }
      else
      {
        // without bootstrap adfc-config nodes, fall back to the faces-config file
        List<AdfcConfigNode> adfcConfigNodeList = AdfcBootstrapNodeUtils.getBootstrapNodes(project);  
        // The faces-config fallback is tried only when the project has no bootstrap adfc-config
        // nodes at all. If such nodes exist but none matched, no config file is used.
        if (adfcConfigNodeList.size() == 0)
        {
          // check to see if a faces-config with a managed bean definition exists
          FacesConfigNode facesConfigNode  = FacesConfigManager.findConfigNode(project);
          // This context is built even when facesConfigNode is null; it is only read after the
          // null check below.
          Context facesConfigContext = new Context(null, menuMetadataContext.getWorkspace(),  project, facesConfigNode);
          
          // only treat as a configuration node if the AdfMenuMetadata managed bean found
          if (facesConfigNode != null
              && FacesMenuUtils.getMenuManagedBean(facesConfigContext, menuMetadataIdeDocument) != null)
          {
            // associate these menu metadata file and config file and ide documents
            menuMetadataIdeDocument.setConfigNode(facesConfigNode);
            menuConfigIdeDocument = facesConfigNode;          
          }
        }
      }
    }

    // if a menu config file (adfc-config.xml or faces-config.xml) exists / is found
    if (menuConfigIdeDocument != null)
    {
      // get the corresponding model for the file
      Context menuMetadataConfigContext = new Context(null, menuMetadataContext.getWorkspace(),  project, menuConfigIdeDocument);
      menuConfigModel = AdfMenuUtils.getXmlModel(menuMetadataConfigContext);

      // fetch the dom change added and change nodes so that corresponding changes can be made in the menu config file.
      Set<Node> allModifiedNodes = new HashSet<Node>();
      if ( addedNodes != null && addedNodes.size() > 0 )
      {
        allModifiedNodes.addAll(addedNodes);
      }
      if ( changedNodes != null && changedNodes.size() > 0 )
      {
        allModifiedNodes.addAll(changedNodes);
      }
      
      UpdateConfigTask.run(menuConfigModel, menuMetadataModel, menuConfigIdeDocument, allModifiedNodes);        
    }
            
  } // modelChanged
  
} // class AdfMenuModelListener
