package oracle.adfdtinternal.common.adfmenu.listeners;

import oracle.adfdtinternal.common.adfmenu.action.AdfMenuActionProvider;
import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.jdeveloper.el.inspector.BindToDataContextualActionProvider;

/**
 * Called when an XML context is set up for a Menu Metadata navigator document (AdfMenuMetadataNode).
 * Used to wire up XmlModelListeners and XmlGlobalContextualActionProviders for the current document.
 */
public class AdfMenuXmlContextListener implements XmlContextSetupHook 
{  
  public AdfMenuXmlContextListener() 
  {
    super();
  }

  /**
   * @see oracle.bali.xml.model.XmlContextSetupHook#setup(oracle.bali.xml.model.XmlContext)
   */
  @Override
  public void setup(XmlContext context)
  {
    // only interested in JDevXmlContext objects
    if (!(context instanceof JDevXmlContext)) 
    {
      return;
    }
  
    // only interested in the Menu Metadata file
    JDevXmlContext myJDevXmlContext = (JDevXmlContext)context;
    if (!(myJDevXmlContext.getIdeDocument() instanceof AdfMenuMetadataNode)) 
    {
      return;
    }

    // create an XML Model listener on the opened Menu Metadata file
    AdfMenuModelListener adfMenuModelListener = new AdfMenuModelListener();
    // Each qualifying setup call attaches its own listener, so metadata edits in this model drive
    // updates to the config file.
    context.getModel().addModelListener(adfMenuModelListener);
    // register the providers that supply contextual actions
    context.registerGlobalContextualActionProvider(new AdfMenuActionProvider());
    // Registers the menu-specific actions and the standard bind-to-data actions for this context.
    context.registerGlobalContextualActionProvider(new BindToDataContextualActionProvider());
  }  
}
