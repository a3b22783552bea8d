/*
 * Adds a create-menu item to the context menu of faces-config nodes, but only in projects that
 * have no ADF controller bootstrap config nodes, and runs that command when it fires. menuWillShow
 * builds a fresh item on each showing, update reports the action state to the IDE, and handleEvent
 * deletes existing menu-model managed beans before starting menu creation. The item built last is
 * kept in a field so it can be enabled after it is added.
 */
package oracle.adfdtinternal.view.rich.adfmenu.listeners;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import oracle.adfdt.controller.adfc.source.navigator.AdfcBootstrapNodeUtils;
import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdtinternal.common.adfmenu.AdfMenuConstants;
import oracle.adfdtinternal.common.adfmenu.images.AdfMenuImagesArb;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.view.rich.adfmenu.utils.FacesMenuUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Class that handles requests from the JSF Config Navigator's context menu.
 */
public class FacesConfigContextMenuListener implements ContextMenuListener,
                                                       Controller 
{          
    public boolean handleDefaultAction(Context context)
    {
      // Returning false means this controller never claims the default action for any node.
      return false;
    }

    public void menuWillShow(ContextMenu contextMenu)
    {
        // A null menu or a menu without a context leaves the menu unchanged.
        Context context = (contextMenu == null ? null : contextMenu.getContext());
        
        if (context == null)  
            return;
        
        Node ideNode = context.getNode();
        
        if (!(ideNode instanceof FacesConfigNode)) 
            return;        
        
        Project project = context.getProject();
        
        // If the project has any bootstrap config nodes, the method returns before adding an item,
        // so the create entry appears only in projects without them.
        List<AdfcConfigNode> adfcConfigNodes = AdfcBootstrapNodeUtils.getBootstrapNodes(project);
        
        if (!adfcConfigNodes.isEmpty() )
          return;        
              
        _addMenuItems(contextMenu);
        // _addMenuItems assigns _createItem, so it must run before the item is enabled.
        _createItem.setEnabled(true);
    }

    public void menuWillHide(ContextMenu contextMenu)
    {
      // Nothing to do
    }   
    
    public boolean handleEvent(IdeAction ideAction, Context context)
    {
        boolean bHandled = false;
        int cmdId = ideAction.getCommandId();
        Node ideNode = context.getNode();
            
        // Commands fired from anything other than a faces-config node are reported as unhandled.
        if (!(ideNode instanceof FacesConfigNode)) 
            return false;
          
        // Only the create command is acted on here; the update id that update() accepts falls
        // through and returns false.
        if(cmdId == AdfMenuConstants.CREATE_MENU_ADDIN_CMD_ID)
        {          
            bHandled = true;
          
            // Existing menu-model beans are removed first, and creation is then started with a
            // null second argument.
            if(cmdId == AdfMenuConstants.CREATE_MENU_ADDIN_CMD_ID)
            {    
                /*
                 * Delete existing MenuModel managed bean.
                 */
                FacesMenuUtils.doDeleteModelBeans(context);

                /*
                 * Create the menu.
                 */
                FacesMenuUtils.doCreateMenu(context, null);
            }            
        }    
        return bHandled;
        
    }
    
    public boolean update(IdeAction ideAction, Context context)
    {
      int cmdId = ideAction.getCommandId();

      // Both the create and update ids are claimed by returning true; any other id returns false
      // and is left to other controllers.
      if(cmdId != AdfMenuConstants.CREATE_MENU_ADDIN_CMD_ID && cmdId != AdfMenuConstants.UPDATE_MENU_ADDIN_CMD_ID)
        return false;
      
      // The enabled state is set only when the context element is a faces-config node; otherwise
      // the action keeps whatever state it had.
      if (_isMenuAvailable(context))
      {
        ideAction.setEnabled(_shouldMenuBeEnabled(context));
      }
      
      return true;
    }
    
    // Code for adding context menu items    
   /**
    * Add the menu items to the context menu.
    * @param       contextMenu Context menu from IDE.
    */
    private void _addMenuItems(ContextMenu contextMenu)
    {        
        // MDS Menu Model create action        
        _createItem = _doCreateMenuItem(this, AdfMenuConstants.CREATE_MENU_ADDIN_CMD_ID, _CREATE_MENU_LABEL, 
                                        _CREATE_MENU_MNEMONIC, _CREATE_MENU_ICON);               
    
        contextMenu.add(_createItem, MenuConstants.SECTION_ADDITIONAL_CTXT_MENU);
    }   
    
    private JMenuItem _doCreateMenuItem(Controller controller, int cmdID, String menuLabel, char mnemonic, Icon itemIcon)
    {
        // The char mnemonic is boxed as an Integer for the action, and adding this controller
        // routes the action's events to handleEvent and update.
        IdeAction actionTM = IdeAction.get(cmdID, null, menuLabel, null, new Integer(mnemonic), itemIcon, 
            null, true);
        actionTM.addController(controller);
        JMenuItem menuItem = Ide.getMenubar().createMenuItem(actionTM);                
        return menuItem;
    }          
    
    
    private static boolean _isMenuAvailable(Context context)
    {
      boolean bAvail = false;
      Element el = context.getElement();
      
      // A null element counts as unavailable.
      if(el != null)
      {
        if (el instanceof FacesConfigNode)
            bAvail = true;
      }
      return bAvail;
    }
    
    private static boolean _shouldMenuBeEnabled(Context context)
    {      
       // Always true, so whether the action is enabled depends only on _isMenuAvailable.
       return true;
    }


    /**
     * Label, mnemonic and icon are read once from resource bundles when the class loads.
     */
    private static final String _CREATE_MENU_LABEL = 
        AdfMenuArb.getString(AdfMenuArb.CREATE_MENU_LABEL);
    private static final char   _CREATE_MENU_MNEMONIC = 
        AdfMenuArb.getMnemonic(AdfMenuArb.CREATE_MENU_MNEMONIC);    
    private static final Icon   _CREATE_MENU_ICON = 
        AdfMenuImagesArb.getIcon(AdfMenuImagesArb.ADF_MENU_METADATA_SMALL_ICON);           
    
    /**
     * Null until the first menuWillShow call that adds an item, and replaced on each later one.
     */
    private JMenuItem _createItem; 
}
