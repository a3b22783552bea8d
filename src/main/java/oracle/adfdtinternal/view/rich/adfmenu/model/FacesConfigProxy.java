package oracle.adfdtinternal.view.rich.adfmenu.model;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.managedBean.ManagedProperty;
import oracle.jdevimpl.webapp.faces.config.modelimpl.ReadWriteFacesConfigImpl;

/**
 * Proxy for ReadWriteFacesConfigImpl. 
 */
public class FacesConfigProxy 
{    
   /**
    * Constructs new instance of FacesConfigProxy for the Faces-Config model.
    * @param configModel - Faces-config model used to create new ReadWriteFacesConfigImpl instance.
    */
    public FacesConfigProxy(AbstractModel configModel)
    {
        // The model must be an XmlModel; any other AbstractModel throws ClassCastException here.
        this._facesConfigImpl = new ReadWriteFacesConfigImpl((XmlModel)configModel);        
    }
    
   /**
    * Gets the ReadWriteFacesConfigImpl instance created for the model used to
    * create this proxy instance. 
    * @return ReadWriteFacesConfigImpl
    */
    public ReadWriteFacesConfigImpl getFacesConfigImpl()
    {
        return _facesConfigImpl;
    }      
           
    /**
     * Gets the MDS metadata node for the created menu.
     * @return AdfMenuMetadataNode.
     */
    public AdfMenuMetadataNode getCreatedMenuNode()
    {
        // Null until setCreatedMenuNode is called.
        return _metadataNode;
    }
    
    /**
     * Sets the MDS metadata node of the menu.
     * @param metadataNode - AdfMenuMetadataNode object.
     */
    public void setCreatedMenuNode(AdfMenuMetadataNode metadataNode)
    {
        _metadataNode = metadataNode;
    }
    /* ------------------------------------------------------------
     * -                 Proxy Managed Bean functions             -
     * ------------------------------------------------------------
     */        
    /**
    * Gets the Menu Model Managed Bean with given name. 
    * @param beanName
    */
    public ManagedBean getMatchingMenuModelManagedBean (String beanName)
    {   
        // Returns null when no menu model beans exist, when beanName is null, or when no name
        // matches. Matching is exact and case-sensitive, and the first match in config order wins.
        List<ManagedBean> mbList = this.getMenuModelManagedBeans();
        
        // No menu model managed bean exists
        if (mbList == null)
          return null;
        
        // Loop via mbList to find bean with given beanName.
        for (ManagedBean mb: mbList)
        {
             String managedBeanName = mb.getManagedBeanName();

             if (managedBeanName != null && managedBeanName.equals(beanName))
               return mb;
        }
        //not found
        return null;
    }
    
    /**
     * Gets the managed beans that have a "source" managed property.
     * @return list of menu model managed beans, or null if there are none.
     */
     public List<ManagedBean> getMenuModelManagedBeans() 
     {
        // A bean counts as a menu model bean if any of its properties is named exactly "source".
        // Returns null rather than an empty list when there are none, so callers must check for
        // null.
        List<ManagedBean> mbList = getFacesConfigImpl().getManagedBeans();
        // No managed bean exists 
        if (mbList == null)
          return null;
          
        List<ManagedBean> menuModelBeanList = new ArrayList<ManagedBean>();
   
        // Loop via mbList for managed beans with a source property
        for (ManagedBean mb: mbList)
        {
              List<ManagedProperty> mpList = mb.getManagedProperties();
              
              for (ManagedProperty mp: mpList)
              {
                  String propName = mp.getPropertyName();
   
                  if (propName!= null && propName.equals("source"))
                  {
                      menuModelBeanList.add(mb);
                      // Stops at the first "source" property so a bean is never added twice.
                      break;
                  }
              }
        }
        
         // No MenuModel found
        if (menuModelBeanList == null || menuModelBeanList.size() == 0)
            return null;
   
        return menuModelBeanList;
    }

    // Metadata node associated with recorded menu model managed bean
    // to be discarded.
    private AdfMenuMetadataNode _metadataNode = null;
    
    private final ReadWriteFacesConfigImpl _facesConfigImpl;

}
