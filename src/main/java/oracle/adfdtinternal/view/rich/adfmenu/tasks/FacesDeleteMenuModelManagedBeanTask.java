package oracle.adfdtinternal.view.rich.adfmenu.tasks;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.view.rich.adfmenu.model.FacesConfigProxy;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedBeanImpl;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *  Deletes a Menu Model Managed Bean from the Faces Config File.
 */
public class FacesDeleteMenuModelManagedBeanTask extends FixedNameTransactionTask
{
    
   /**
    * Performs the FacesDeleteMenuModelManagedBeanTask on the specified FacesConfigProxy
    * and context.
    * @param xmlModel - context within which transaction shall be performed.
    * @param facesConfigProxy - FacesConfigProxy instance.
    * @param bean - ManagedBean if specified otherwise it is null.
    * @return {@code true} if the action was completed without cancellation
    *      {@code false} otherwise.
    */
    public static boolean run (AbstractModel xmlModel, FacesConfigProxy facesConfigProxy, 
                               ManagedBean bean)
    {
        // False means the transaction was cancelled. This task itself never cancels.
        FacesDeleteMenuModelManagedBeanTask task= 
            new FacesDeleteMenuModelManagedBeanTask(facesConfigProxy, bean);
        
        return task.run(xmlModel);
    }
    /**
     * Creates a Delete MenuModelManagedBean task for the given FacesConfig model proxy object  
     * Task shall ignore ManagedBean if it is not specified. If it is set then 
     * DeleteMenuModelManagedBeanTask shall delete ManagedBean from FacesConfig Model.
     * @param facesConfigProxy 
     * @param bean - ManagedBean to delete if not null.
     */
    private FacesDeleteMenuModelManagedBeanTask(FacesConfigProxy facesConfigProxy, 
                                                ManagedBean      bean)
    {
        // Every transaction from this task carries the same name, taken from the resource bundle.
        super(_TRANSACTION_NAME_DELETE_MENU);
        _facesConfigProxy=facesConfigProxy;
        _bean= bean;
    }
    
    @Override
    protected void performTask(AbstractModel xmlModel)
            throws XmlCommitException
    {      
        // The bean must be a ManagedBeanImpl whose node is a direct child of the document root.
        // Otherwise removeChild throws a DOM NOT_FOUND_ERR. A null bean only logs a message and
        // changes nothing.
        Element docRootElem = AdfMenuUtils.getRootElement(xmlModel);
        
        if (_bean != null)
        {
          //get managed bean node to delete it.
          Node mbNode = ((ManagedBeanImpl)_bean).getNode();
          
          docRootElem.removeChild(mbNode);
        }
        else
        {    
          // Log severe message since no menu model managed bean was given.
          _LOGGER.log(Level.SEVERE, "Menu Model Managed Bean does not exist in config file!! " +
                      "Menu Mode Managed Bean not deleted.");
        }     
    }
    
    
    private final FacesConfigProxy _facesConfigProxy;
    private final ManagedBean      _bean;
    
    //Static Data member
    private static final String _TRANSACTION_NAME_DELETE_MENU  = 
        AdfMenuArb.getString(AdfMenuArb.TRANSACTION_NAME_DELETE_MENU);
    
    private static final Logger _LOGGER=
        Logger.getLogger(FacesDeleteMenuModelManagedBeanTask.class.getName());
}
