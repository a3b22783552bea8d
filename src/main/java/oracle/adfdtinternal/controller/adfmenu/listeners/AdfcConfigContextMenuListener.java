/*
 * Adds "create" and "update" menu items to the context menu of an adfc configuration node, but
 * only when its single task flow is unbounded and not of the NMC type, and only when the context
 * has views. menuWillShow makes sure a ConfigProxy is registered for the configuration file's URL.
 * It then adds the two items and enables exactly one of them, depending on whether the recorded
 * menu model file exists on disk. It also caches in two fields the managed bean and source value
 * of a menu model whose file is gone. handleEvent reads that cache, so the values it acts on are
 * those from the latest menuWillShow call.
 */
package oracle.adfdtinternal.controller.adfmenu.listeners;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import oracle.adfdt.controller.adfc.source.managedbean.ManagedBean;
import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.adfc.source.single.AdfcSingleViewUtils;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.UnboundedTaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.UnboundedTaskFlowType;
import oracle.adfdtinternal.common.adfmenu.AdfMenuConstants;
import oracle.adfdtinternal.common.adfmenu.gallery.AdfMenuWizardModel;
import oracle.adfdtinternal.common.adfmenu.images.AdfMenuImagesArb;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.controller.adfmenu.model.ConfigProxy;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.model.Element;
import oracle.ide.model.Node;

/**
 * Listener for the context menu of the configuration model. It extends the context menu
 * by adding menu items for triggering create and update actions for 
 * creating and updating adfmenu.xml files.
 *
 */
public class AdfcConfigContextMenuListener implements ContextMenuListener, Controller {

    /* Invoked for the default action of the context (from ContextMenuListener interface) */
    public boolean handleDefaultAction(Context context) {
        // Never claims the default action of a context, whatever its node.
        return false;
    }
    
    /* This method is invoked when the menu is about to be displayed (from ContextMenuListener interface) */
    public void menuWillShow(ContextMenu contextMenu) {
        // A null menu or a null context ends the call before any proxy lookup or item is added.
        Context context = contextMenu == null ? null : contextMenu.getContext();
        if (context == null)
            return;
  
        // Checks that the node is an AdfcConfigNode whose task flow is unbounded and not
        // NMC_TASK_FLOW.
        if(_isApplicableTaskFlow(context)){    
            AbstractModel xmlModel = AdfMenuUtils.getXmlModel(context);
            JDevXmlContext xmlContext = (JDevXmlContext)xmlModel.getContext();
            URL configUrl = xmlContext.getIdeDocument().getURL();
            // Proxies are looked up by the configuration file URL. The first show registers a new
            // one, so that later lookups in _doUpdateMenu find it for the same URL.
            ConfigProxy configProxy = AdfcMenuUtils.getConfigProxy(configUrl);
            if (configProxy == null) {
                configProxy = new ConfigProxy(configUrl);
                AdfcMenuUtils.setConfigProxy(configUrl, configProxy);
            }

            /* Add menu items "Create Menu" and "Update Menu" */            
            if (AdfcMenuUtils.hasViews(context)) {
                // New items are built on every show, so _createItem and _updateItem always refer
                // to the items of the latest menu.
                _addMenuItems(contextMenu);
                URL metadataFileUrl = configProxy.getMenuModelUrl();
                boolean hasMenu = false;
                try {
                    // The cache is cleared on each show, so a bean found on an earlier show cannot
                    // be deleted by a later create.
                    _sourceValue = null;
                    _menuModelBean = null;
                    // Example: the proxy records a model URL, but the file was deleted. Then
                    // hasMenu is false, so update is disabled and create is enabled. The same
                    // holds when no URL is recorded at all.
                    hasMenu = 
                            metadataFileUrl != null && new File(metadataFileUrl.toURI()).exists();
                    _updateItem.setEnabled(hasMenu);
                    _createItem.setEnabled(!hasMenu);
                    // Only the "URL recorded but file missing" case fills the cache; handleEvent
                    // deletes that stale bean before creating a new menu.
                    if (metadataFileUrl != null && !hasMenu) { // validate the metadata info associated with the file map
                        _menuModelBean = configProxy.getMenuModelManagedBean();
                        _sourceValue = AdfcMenuUtils.getModelSourceValue(_menuModelBean);
                    }    
                } catch (URISyntaxException syntaxEx) {
                    // A recorded URL that cannot become a URI disables both items, so neither
                    // action can run on it.
                    _LOGGER.log(Level.SEVERE, syntaxEx.getMessage(), syntaxEx);
                    _updateItem.setEnabled(false);
                    _createItem.setEnabled(false);
                }
            }
        }
    }
    
    /* This method is invoked when the menu is about to be removed (from ContextMenuListener interface) */
    public void menuWillHide(ContextMenu contextMenu) {
         
    }
    
    /* This method is invoked when the menu action items are selected (from Controller interface) */

    public boolean handleEvent(IdeAction ideAction, Context context) {
        boolean bHandled = false;

        int cmdId = ideAction.getCommandId();
        Node ideNode = context.getNode();
        // Commands from any node other than an adfc configuration node are left unhandled.
        if (!(ideNode instanceof AdfcConfigNode)) {
            return false;
        }
        if (cmdId == AdfMenuConstants.CREATE_MENU_ADDIN_CMD_ID ||
            cmdId == AdfMenuConstants.UPDATE_MENU_ADDIN_CMD_ID) {

            bHandled = true;           
            if (cmdId == AdfMenuConstants.CREATE_MENU_ADDIN_CMD_ID) {
                // The delete runs only when both cached values are set, that is, when the last
                // menuWillShow found a stale model entry.
                if (_menuModelBean != null && _sourceValue != null) 
                    AdfcMenuUtils.doDeleteModelBean(context, _menuModelBean, _sourceValue);
                // No wizard model is passed; a null is given in its place.
                AdfcMenuUtils.doCreateMenu(context, (AdfMenuWizardModel)null);
            } else if (cmdId == AdfMenuConstants.UPDATE_MENU_ADDIN_CMD_ID) {
                _doUpdateMenu(context);
            } 
        }
        
        return bHandled;
    }

    /* Controller implementation, returns true if your controller can handle the command */
    public boolean update(IdeAction ideAction, Context context) {
        int cmdId = ideAction.getCommandId();    
        if (cmdId == AdfMenuConstants.CREATE_MENU_ADDIN_CMD_ID ||
            cmdId == AdfMenuConstants.UPDATE_MENU_ADDIN_CMD_ID) {
            // The enabled state is changed only for an element in an applicable task flow;
            // otherwise it is left as it was. Either way, both commands count as handled.
            if (_isMenuAvailable(context)) {
                ideAction.setEnabled(_shouldMenuBeEnabled(context));
            }
        } else {
            // Any other command id tells the IDE that this controller does not handle it.
            return false;
        }
        return true;
    }     
    
    private void _addMenuItems(ContextMenu contextMenu) {
        _createItem = 
                _doCreateMenuItem(this, AdfMenuConstants.CREATE_MENU_ADDIN_CMD_ID, 
                                  _CREATE_MENU_LABEL, _CREATE_MENU_MNEMONIC, 
                                  _CREATE_MENU_ICON);        
        contextMenu.add(_createItem, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);

        // The update item uses the same icon as the create item.
        _updateItem =
                _doCreateMenuItem(this, AdfMenuConstants.UPDATE_MENU_ADDIN_CMD_ID, 
                                  _UPDATE_MENU_LABEL, _UPDATE_MENU_MNEMONIC, 
                                  _CREATE_MENU_ICON);
        contextMenu.add(_updateItem, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU); 
    }
    
    private JMenuItem _doCreateMenuItem(Controller controller, int cmdID, String menuLabel, char mnemonic, 
                                        Icon itemIcon) {
        // Builds an action from the command id, label, boxed mnemonic and icon.
        IdeAction actionTM = 
            IdeAction.get(cmdID, null, menuLabel,
                          null, new Integer(mnemonic), itemIcon, 
                          null, true);
        // Registers this listener, so that update and handleEvent receive this action's commands.
        actionTM.addController(controller);
        JMenuItem menuItem = Ide.getMenubar().createMenuItem(actionTM);
        return menuItem;
    }
    

    /**
     * Assumes a proxy is already registered for this configuration URL, since the lookup result is
     * used without a null check. The model URL is read after doUpdateMenu runs, so the file opened
     * is the one the proxy holds after the update.
     */
    private void _doUpdateMenu(Context context) {
        AbstractModel xmlModel = AdfMenuUtils.getXmlModel(context);
        JDevXmlContext xmlContext = (JDevXmlContext)xmlModel.getContext();
        URL configUrl = xmlContext.getIdeDocument().getURL();
        ConfigProxy configProxy = AdfcMenuUtils.getConfigProxy(configUrl);
        AdfcMenuUtils.doUpdateMenu(context);
        URL modelUrl = configProxy.getMenuModelUrl();
        configProxy.openMenuModel(modelUrl);
    }
   
    private static boolean _isMenuAvailable(Context context) {
        Element el = context.getElement();
        return el != null && _isApplicableTaskFlow(context);
    }

    private static boolean _shouldMenuBeEnabled(Context context) {
        // True for any non-null context, so once available the items are always enabled.
        return context != null;
    }
    
    /* Returns true if the source is an unbounded taskflow 
     * whose type is not NMC_TASK_FLOW */
    private static boolean _isApplicableTaskFlow(Context context) {
        // Any node other than an AdfcConfigNode gives false without reading the model.
        if (context.getNode() instanceof AdfcConfigNode) {
            XmlContext xmlContext = JDevXmlContext.getXmlContext(context); 
            TaskFlow taskFlow = 
                AdfcSingleViewUtils.getSingleTaskFlow(xmlContext.getModel());
            // A null task flow, a bounded one, or an NMC_TASK_FLOW one gives false.
            return taskFlow != null && 
                taskFlow instanceof UnboundedTaskFlow && 
                ((UnboundedTaskFlow)taskFlow).getType() != UnboundedTaskFlowType.NMC_TASK_FLOW;
        }
        return false;
    }
    
    /**
     * Set by _addMenuItems and enabled or disabled by menuWillShow; both are null until the menu
     * has first been shown with views.
     */
    private JMenuItem _createItem;
    private JMenuItem _updateItem;
    
    /**
     * Cached by menuWillShow for handleEvent; both are null unless a recorded menu model file is
     * missing.
     */
    private String _sourceValue = null;
    private ManagedBean _menuModelBean = null;
    
    private final static String _CREATE_MENU_LABEL = 
        AdfMenuArb.getString(AdfMenuArb.CREATE_MENU_LABEL);

    private final static String _UPDATE_MENU_LABEL = 
        AdfMenuArb.getString(AdfMenuArb.UPDATE_MENU_LABEL);

    private final static char _CREATE_MENU_MNEMONIC = 
        AdfMenuArb.getMnemonic(AdfMenuArb.CREATE_MENU_MNEMONIC);
    
    private final static char _UPDATE_MENU_MNEMONIC = 
        AdfMenuArb.getMnemonic(AdfMenuArb.UPDATE_MENU_MNEMONIC);

    private final static Icon _CREATE_MENU_ICON = 
        AdfMenuImagesArb.getIcon(AdfMenuImagesArb.ADF_MENU_METADATA_SMALL_ICON);
    
    private final static Logger _LOGGER = 
        Logger.getLogger(AdfcConfigContextMenuListener.class.getName());
    
}
