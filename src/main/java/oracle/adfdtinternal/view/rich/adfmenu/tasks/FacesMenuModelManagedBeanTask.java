package oracle.adfdtinternal.view.rich.adfmenu.tasks;

import java.net.URL;

import oracle.adfdtinternal.common.adfmenu.gallery.AdfMenuWizard;
import oracle.adfdtinternal.common.adfmenu.gallery.AdfMenuWizardModel;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.view.rich.adfmenu.model.FacesConfigProxy;
import oracle.adfdtinternal.view.rich.adfmenu.utils.FacesMenuUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedPropertyImpl;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *  Creates a Menu Model Managed Bean in Faces Config File.
 */
public class FacesMenuModelManagedBeanTask extends FixedNameTransactionTask
{
   /**
    * Performs the FacesMenuModelManagedBeanTask  on the specified FacesConfigProxy
    * using the provided wizard model.
    * <p>
    * <b>The wizard model can be null and</b> FacesMenuModelManagedBeanTask shall display a wizard 
    * to create a managed bean. The managed bean is then inserted into the tree model
    * provided by the ReadWriteFacesConfig.
    * </p>
    * @param xmlModel - context within which transaction shall be performed.
    * @param facesConfig - FacesConfigProxy instance containing FacesConfig model tree.
    * @param wizardModel - created by AdfMenuWizard <b> Can be null</b> 
    * @return {@code true} if the action was completed without cancellation.
    *      {@code false} otherwise.
    */
    public static boolean run (AbstractModel xmlModel, FacesConfigProxy facesConfig, 
                               AdfMenuWizardModel wizardModel)
    {
        // Returns false when the user cancels the wizard, because performTask then calls
        // cancelTask.
        FacesMenuModelManagedBeanTask task= 
            new FacesMenuModelManagedBeanTask(facesConfig, wizardModel);
        
        return task.run(xmlModel);
    }
    
   /**
    * Creates a FacesMenuModelManagedBeanTask task for the given FacesConfig model proxy object.  
    * @param facesConfig 
    * @param wizardModel <b> Can be null</b> 
    */
    private FacesMenuModelManagedBeanTask(FacesConfigProxy facesConfig, AdfMenuWizardModel wizardModel)
    {
        super(_TRANSACTION_NAME_CREATE_MENU);
        this._facesConfig=facesConfig;
        this._wizardModel=wizardModel;
    }
    
    @Override
    protected void performTask(AbstractModel xmlModel)
            throws XmlCommitException
    {  
        boolean wizardOk=false;
        AdfMenuWizardModel wizardModel = this._wizardModel;
        
        // Get default context from xml model.
        JDevXmlContext xmlContext = (JDevXmlContext)xmlModel.getContext();
    
        // Get project from xml model context.
        this._project=xmlContext.getProject(); 

        Workspace workspace = xmlContext.getWorkspace();
        
        // Get menu model wizard model from the wizard if wizardModel is null.
        if (wizardModel == null)
        {
            // Get FacesConfigNode from xml model.
            FacesConfigNode facesConfigNode = (FacesConfigNode)xmlContext.getIdeDocument();
            
            // Create new context for facesconfigNode.
            Context facesConfigContext = new Context(null, workspace, this._project, facesConfigNode);
            
            // create AdfMenu wizard for facesConfigContext.
            AdfMenuWizard wizard = new AdfMenuWizard(false,true,false,0);
        
            // Invoke Wizard
            wizardOk = wizard.invoke(facesConfigContext); 
            
            // Cancelling the wizard cancels the transaction and returns before any edit, so the
            // config file is not touched.
            if (!wizardOk)
            {
              super.cancelTask();
              return;
            }
            
            // Get WizardModel from wizard.
            wizardModel = wizard.getWizardModel();
            
            // Kept so that a later call to performTask reuses the wizard result instead of opening
            // the wizard again.
            this._wizardModel=wizardModel;
        }
         
        Element docRootElem = AdfMenuUtils.getRootElement(xmlModel);

        // Get Faces Config Impl from FacesConfigProxy
        ReadWriteFacesConfigImpl facesConfigImpl = this._facesConfig.getFacesConfigImpl();
        
        // The wizard's file name is reused as the managed bean name.
        String beanName = wizardModel.getFileName();

        // FacesConfigImpl object does not contain duplicate bean. 
        if (!FacesMenuUtils.isDuplicate (facesConfigImpl, beanName))
        {
          // Request-scoped bean of class MDSMenuModel. If a bean with this name already exists,
          // nothing is added and the task still completes without error.
          ManagedBean managedBean =  facesConfigImpl.createManagedBean(beanName, 
                            "oracle.adf.view.rich.model.MDSMenuModel", "request");
            
          //Set the createHiddenNodes property to false
          ManagedProperty hiddenManagedProperty = managedBean.createManagedProperty(_HIDDEN_MANAGED_PROPERTY_NAME);
          
          
          // Stored as the string "false", not as a boolean.
          hiddenManagedProperty.setValue(Boolean.toString(false));
          
          // Set ManagePropertyName and ManagePropertyclass on Source Managed Property
          ManagedProperty sourceManagedProperty = managedBean.createManagedProperty(_SOURCE_MANAGED_PROPERTY_NAME);
          
          sourceManagedProperty.setPropertyClass(_SOURCE_MANAGED_PROPERTY_CLASS);
          
          // Set Source URL managedProperty Node .
          sourceManagedProperty.setValue(_filenameToUrl(wizardModel));
      
          // Now created Managed Bean shall be inserted as document Child node to faces document
          Node mbNode = ((ManagedBeanImpl)managedBean).getNode();
                      
          // The bean node goes under the document root first, then createHiddenNodes and source
          // are appended beneath it in that order. The appendChild order fixes the element order
          // written to the file.
          docRootElem.appendChild(mbNode);

          // hiddenManagedProperty for FacesManagedBean
          Node hiddenPropNode = ((ManagedPropertyImpl)hiddenManagedProperty).getNode(); 
          mbNode.appendChild(hiddenPropNode);
          
          // sourceManagedProperty for Managed Bean
          Node sourcePropNode = ((ManagedPropertyImpl)sourceManagedProperty).getNode();
          mbNode.appendChild(sourcePropNode);
        }
    }
    
    /**
     * Builds the "source" property value from the wizard's new file URL. If the URL string starts
     * with the HTML root string, the value keeps the root's last character onward. For example,
     * root "file:/p/public_html/" and URL "file:/p/public_html/WEB-INF/menu.xml" give
     * "/WEB-INF/menu.xml". Otherwise a leading '/' is stripped from the URL path: "/a/menu.xml"
     * gives "a/menu.xml". Any other path is returned unchanged. getNewFileUrl must be non-null.
     */
    private String _filenameToUrl(AdfMenuWizardModel wizardModel)
    {
        String directory = wizardModel.getNewFileUrl().getPath();
        String propVal = null;
        int idx = 0;
        
        // Get the HTML root of the project.
        // directory is used for the case when the url is relative, not absolute.
        String htmlRoot = J2eeSettings.getInstance(_project).getHtmlRootDirectory().toString();
    
        // Convert URL to String
        URL dirUrl = wizardModel.getNewFileUrl();
        String dirUrlStr = dirUrl.toString();
        
        if (dirUrlStr.startsWith( htmlRoot ))
        {
            idx = htmlRoot.length() - 1;
            propVal = dirUrlStr.substring(idx);             
        }
        else if (directory.startsWith( "/" ))
        {
            // This check is for the case where the htmlRoot is not a prefix
            // of the file URL; strip the leading '/'.
            idx = 1;
            propVal = directory.substring(idx);    
        }
        else
        {
            propVal = directory;
        }
        
        return propVal; 

    }    
    
    
    private static final String _TRANSACTION_NAME_CREATE_MENU  = 
          AdfMenuArb.getString(AdfMenuArb.TRANSACTION_NAME_CREATE_MENU);
    
    // Managed Properties within managed bean 
    private static final String _HIDDEN_MANAGED_PROPERTY_NAME="createHiddenNodes";
    private static final String _SOURCE_MANAGED_PROPERTY_NAME="source";
    private static final String _SOURCE_MANAGED_PROPERTY_CLASS="java.lang.String";
    
    private final FacesConfigProxy _facesConfig;
    private AdfMenuWizardModel _wizardModel=null;
    private Project _project=null;
}
