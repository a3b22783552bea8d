/*
 * Adds a fixed list of six runtime libraries, given by name, to a project through
 * JProjectUtil.addLibraries; both menu-creation paths of AdfcMenuUtils call it after the menu bean
 * has been added.
 */
package oracle.adfdtinternal.controller.adfmenu.utils;

import oracle.ide.model.Project;
import oracle.jdeveloper.model.JProjectUtil;

/**
 * Adds the runtime libraries needed by ADF menus to a project.
 */

public class AdfcTechnologyUtils
{
    /**
     * Private, so the class is used only through its static method.
     */
    private AdfcTechnologyUtils()
    {
        super();
    }
    
    public static void addTechnologyToProject(Project project)
    {
        JProjectUtil.addLibraries(project,DEPENDENT_RUNTIME_LIBRARIES);
    }
    
    private static final String COMMONS_BEANUTILS = "Commons Beanutils 1.6.1";
    private static final String COMMONS_COLLECTIONS = "Commons Collections 2.1";
    private static final String COMMONS_DIGESTER = "Commons Digester 1.5";
    private static final String COMMONS_LOGGING = "Commons Logging 1.0.3";
    private static final String ADF_FACES_DATABINDING_RT = "ADF Faces Databinding Runtime";
    
    private static final String ADF_MODEL_RT = "ADF Model Runtime";
    
    /**
     * Each entry is a library name string with its version written into the name; the array order
     * is the order handed to addLibraries.
     */
    private static final String[] DEPENDENT_RUNTIME_LIBRARIES =
    {
        COMMONS_BEANUTILS,
        COMMONS_COLLECTIONS,
        COMMONS_DIGESTER,
        COMMONS_LOGGING,   
        ADF_FACES_DATABINDING_RT,     
        ADF_MODEL_RT,        
    };
}
