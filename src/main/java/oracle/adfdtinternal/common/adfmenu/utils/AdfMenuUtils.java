package oracle.adfdtinternal.common.adfmenu.utils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.common.util.XmlUtils;
import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.adfdtinternal.common.adfmenu.tasks.InitializeAdfMenuTask;
import oracle.adfdtinternal.controller.adfmenu.model.ConfigProxy;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.adfdtinternal.view.rich.adfmenu.model.FacesConfigProxy;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility class for methods used throughout ADFmenu related classes.
 *
 */
public class AdfMenuUtils {
    private AdfMenuUtils() {
    }
    
    /**
     * Points the metadata node at the config node being edited and records it on that config's
     * proxy, then initializes and saves its XML. Does nothing when the context has no XML context.
     */
    public static void createMenu(AdfMenuMetadataNode metadataNode, Context context) {
        JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
        if (xmlContext != null) {
            XMLSourceNode configNode = xmlContext.getIdeDocument();
            metadataNode.setConfigNode(configNode);
            if (configNode instanceof AdfcConfigNode) {
                ConfigProxy configProxy = AdfcMenuUtils.getConfigProxy(configNode.getURL());
                configProxy.setCreatedMenuNode(metadataNode);
            } else if (configNode instanceof FacesConfigNode) {
                FacesConfigProxy facesConfigProxy = new 
                    FacesConfigProxy(xmlContext.getModel());
                facesConfigProxy.setCreatedMenuNode(metadataNode);
            }
            // The new context wraps the metadata node, so getXmlModel returns the menu file's
            // model rather than the config file's.
            Context adfMenuContext = new Context(metadataNode);
            AbstractModel adfMenuXmlModel = getXmlModel(adfMenuContext);
            
            // initialize model with root element and namespace
            InitializeAdfMenuTask.run(adfMenuXmlModel, xmlContext.getModel());
            // A failed save is only logged. The metadata node stays recorded on the proxy.
            try {
                adfMenuContext.getNode().save();
            } catch (Exception ex) {
                _LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
            }
        }
    }
          
    /**
     * Resolves the URL of the web-inf directory located beneath the public_html directory. 
     */
    public static URL resolveWebInfDirectoryUrl(Project project) {
        URL webInfDirectoryUrl = 
            URLFactory.newDirURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), 
                                 "WEB-INF");
        return webInfDirectoryUrl;
    }
    
    /**
     * The context must have an XML context; a null one fails here.
     */
    public static XmlModel getXmlModel(Context context) {
        JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
        return xmlContext.getModel();        
    }
    
    public static Element getRootElement(AbstractModel xmlModel) {
        return xmlModel.getDocument().getDocumentElement();
    }
    
    /**
     * Create a DOM node using the DomUtils method.  Create the XmlKey first, then create the node.
     * @param elementName
     * @param domDocument
     * @param elementNamespace
     */
    public static Node createNode(String elementName, 
                                  Document domDocument, 
                                  String elementNamespace) {
        XmlKey xmlKey = ImmutableXmlKey.createElementKey(elementNamespace, elementName);
        return DomUtils.createNodeFromKey(domDocument, xmlKey);
    }
    
    /**
     * Creates the root menu element.
     * @param adfMenuXmlModel
     */
    public static void createMenuNode(AbstractModel adfMenuXmlModel) {
        Element rootMenuElement = 
            XmlUtils.createElement(adfMenuXmlModel, "menu", "http://myfaces.apache.org/trinidad/menu");
        // append child to root of document
        XmlUtils.addChildElement(adfMenuXmlModel, getRootElement(adfMenuXmlModel), rootMenuElement);
        // add the namespace
        rootMenuElement.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns",
                                       "http://myfaces.apache.org/trinidad/menu");

    }
    
    /**
     * Determines the source value used to store the model file in the configuration files.
     * @param directory
     * @param project
     */
    public static String getModelSourceName(URL directory, Project project) {
        // Inside the HTML root, the cut keeps the root's last character. Root
        // "file:/p/public_html/" and dir "file:/p/public_html/menus/" give "/menus/". Outside it,
        // one or two leading slashes of the path are dropped: "/p/other/" gives "p/other/".
        String dirStr = directory.toString();
        int idx = 0;
        String htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory().toString();
        if (dirStr.startsWith(htmlRoot)) { // for jsp pages in public_html directory or sub-directory
            idx = htmlRoot.length() - 1;
            return dirStr.substring(idx);   
        } else { // for jsp pages outside of public_html directory
            String fullDirStr = directory.getPath();
            if (fullDirStr.startsWith("/"))
                idx = 1;
            if (fullDirStr.startsWith("//"))
                idx = 2;
            return fullDirStr.substring(idx); 
        }
    }
    
    /**
     * Determines the filename for a given URL.
     * @param sourceUrl
     */
    public static String getFileName(URL sourceUrl) {
        // Example: "file:/a/b/menu.xml" gives "menu". A '.' must come after the last '/';
        // otherwise the substring throws StringIndexOutOfBoundsException.
        String urlStr = sourceUrl.toString();
        String filename = 
            urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.lastIndexOf("."));
        return filename;
    }
    
    /**
     * Returns a list of all itemNode elements in the tree of the rootMenuElement.
     * @param adfMenuXmlModel
     * @param rootMenuElement
     */
    public static List<Element> getItemNodeElements(AbstractModel adfMenuXmlModel,
                                                    Element rootMenuElement) {
        // When the starting element is itself an itemNode it comes first, so a single item can be
        // updated. Descendants follow in depth-first order.
        List<Element> menuElementList = new ArrayList<Element>();
        String name = "itemNode";
        if (rootMenuElement.getTagName().equals(name)) { // e.g. when needing to update a single menu item node
            menuElementList.add(rootMenuElement);
        }
        getNodesFromTree(adfMenuXmlModel, rootMenuElement, menuElementList, name);
        return menuElementList;
    }

    /**
     * Recursively adds elements to the menuElementList starting with the rootElement.
     * Only adds elements with the given name.
     * @param adfMenuXmlModel
     * @param rootElement
     * @param menuElementList
     * @param name
     */
    public static void getNodesFromTree(AbstractModel adfMenuXmlModel,
                                         Element rootElement, 
                                         List<Element> menuElementList,
                                         String name) {
        /* Get the child elements with the given name */
        List<Element> childElements =
            XmlUtils.getChildElements(adfMenuXmlModel, rootElement, name);
        if (childElements == null) {
            return;
        } else {
            // Each match is added before its own descendants. The walk goes through elements with
            // the given name, then through groupNodes, whose matches follow.
            for (Element elem : childElements) {
                menuElementList.add(elem);
                getNodesFromTree(adfMenuXmlModel, elem, menuElementList, name);
            }
            for (Element group : XmlUtils.getChildElements(adfMenuXmlModel, rootElement, "groupNode")) {
                getNodesFromTree(adfMenuXmlModel, group, menuElementList, name);
            }
        }   
    }
    
    /**
     * Gets an attribute value from the given element
     * @param element
     * @param attrName
     */
    public static String getAttribute(Element element, String attrName) {
        try {
            // A null namespace matches only attributes with no namespace. On DOMException the
            // error is logged and null is returned, so callers must handle null.
            return element.getAttributeNS(null, attrName);
        } catch (DOMException ex) {
            _LOGGER.log(Level.SEVERE, ex.getMessage(), ex);
            return null;
        }
    }
    
    private final static Logger _LOGGER = 
        Logger.getLogger(AdfMenuUtils.class.getName());
}
