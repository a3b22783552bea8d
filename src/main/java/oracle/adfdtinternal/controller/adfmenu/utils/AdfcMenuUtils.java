/*
 * Links ADF menu metadata files to the ADFc configuration's unbounded task flow. Each entry point
 * finds a ConfigProxy in a static map keyed by the config document's URL, so the entry points that
 * use it find one only after setConfigProxy has stored a proxy under that URL. The create paths
 * add the menu model managed bean and the runtime libraries, and the metadata-URL path also
 * creates and initializes the menu file. The update path compares the current view ids with the
 * ids saved on the last update and passes only new views to UpdateAdfMenuTask. Other helpers turn
 * views into trinidad itemNode elements and turn item actions into wildcard control flow cases.
 */
package oracle.adfdtinternal.controller.adfmenu.utils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.controlflow.ControlFlowCase;
import oracle.adfdt.controller.adfc.source.controlflow.ControlFlowRule;
import oracle.adfdt.controller.adfc.source.controlflow.FromOutcome;
import oracle.adfdt.controller.adfc.source.controlflow.XxxActivityId;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedBean;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedProperty;
import oracle.adfdt.controller.adfc.source.model.Document;
import oracle.adfdt.controller.adfc.source.model.ValueEntity;
import oracle.adfdt.controller.adfc.source.navigator.AdfcBootstrapNodeUtils;
import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.adfc.source.taskflow.UnboundedTaskFlow;
import oracle.adfdt.controller.adfc.source.view.View;
import oracle.adfdt.controller.common.util.XmlUtils;
import oracle.adfdtinternal.common.adfmenu.gallery.AdfMenuWizardModel;
import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;
import oracle.adfdtinternal.common.adfmenu.tasks.InitializeAdfMenuTask;
import oracle.adfdtinternal.common.adfmenu.tasks.UpdateAdfMenuTask;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.controller.adfmenu.model.ConfigProxy;
import oracle.adfdtinternal.controller.adfmenu.tasks.AddMenuModelManagedBeanNoWizardTask;
import oracle.adfdtinternal.controller.adfmenu.tasks.AddMenuModelManagedBeanTask;
import oracle.adfdtinternal.controller.adfmenu.tasks.DeleteMenuModelManagedBeanTask;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.javatools.marshal.TransientMarker;

import org.w3c.dom.Element;

/**
 * Utilities for managing ADF menu models against the ADFc control flow.
 */
public class AdfcMenuUtils
{
    /**
     * Returns true only when a proxy is registered for the config document's URL and its current
     * view list holds at least one view; a missing proxy, a null list or an empty list all give
     * false.
     */
    public static boolean hasViews (Context context)
    {
        AbstractModel xmlModel = AdfMenuUtils.getXmlModel(context);
        JDevXmlContext xmlContext = 
            (JDevXmlContext)xmlModel.getContext();
        // The key is the URL of the IDE document behind the XML model, so a proxy stored under any
        // other spelling of that URL is not found.
        ConfigProxy configProxy = AdfcMenuUtils.getConfigProxy(xmlContext.getIdeDocument().
                getURL());
        if (configProxy == null)
        {
            return false;
        }
        List<oracle.adfdt.controller.adfc.source.view.View> currViewList = 
            configProxy.getCurrentViewList();
    
        if ((currViewList == null) || (currViewList.isEmpty()))
        {
            return false;
        }
    
        return true;
    }

    /*
     * User is to provide "application bean" and "menu model" information
     */
    public static void doCreateMenu (Context context, 
                                     AdfMenuWizardModel wizardModel)
    {
        // Creates the menu from wizard input, but only after the same two checks as hasViews pass.
        // Otherwise it returns quietly, with no bean added and no libraries added.
        AbstractModel xmlModel = AdfMenuUtils.getXmlModel(context);
        JDevXmlContext xmlContext = 
            (JDevXmlContext)xmlModel.getContext();
        ConfigProxy configProxy = AdfcMenuUtils.getConfigProxy(xmlContext.getIdeDocument().
                getURL());
        if (configProxy == null)
        {
            return;
        }

        //
        // Only create the menu if a View exists in the task flow
        //
        List<oracle.adfdt.controller.adfc.source.view.View> currViewList = 
            configProxy.getCurrentViewList();
    
        // Past this check the bean task runs first and the project libraries are added after it,
        // so a failure inside the bean task leaves the libraries unchanged.
        if ((currViewList == null) || (currViewList.size() == 0))
        {
            return;
        }
        //
        // All is swell, now create managed bean
        //
        AddMenuModelManagedBeanTask.run(xmlModel, configProxy, wizardModel);
    
        //
        // Need to add dependent libraries
        //
        AdfcTechnologyUtils.addTechnologyToProject(context.getProject());
    }

    /**
     * Hands the proxy registered for the config document's URL, the bean and its source value to
     * DeleteMenuModelManagedBeanTask; no view check is made here, unlike the create paths.
     */
    public static void doDeleteModelBean (Context context, 
                                          ManagedBean bean, 
                                          String sourceValue)
    {

        AbstractModel xmlModel = AdfMenuUtils.getXmlModel(context);
        JDevXmlContext xmlContext = 
            (JDevXmlContext)xmlModel.getContext();
        ConfigProxy configProxy = AdfcMenuUtils.getConfigProxy(xmlContext.getIdeDocument().
                getURL());

        DeleteMenuModelManagedBeanTask.run(xmlModel, configProxy, bean, 
                                           sourceValue);

    }


    /*
     * User is to provide menu metadata file url
     *
     */
    public static void doCreateMenu (Context context, URL metadataUrl)
    {
        // Every failure below is logged at SEVERE and swallowed, so the caller gets no signal; a
        // file outside the project is also shown to the user. Steps that already ran stay done;
        // for example, the file may exist while the bean was never added.
        AdfMenuMetadataNode metadataNode = null;
        // The config model and proxy come from the caller's context, while the menu file comes
        // from metadataUrl.
        AbstractModel adfcXmlModel = AdfMenuUtils.getXmlModel(context);
        JDevXmlContext adfcXmlContext =
            (JDevXmlContext)adfcXmlModel.getContext();
        ConfigProxy configProxy =
            AdfcMenuUtils.getConfigProxy(adfcXmlContext.getIdeDocument().getURL());

        String urlStr = metadataUrl.toString();
        // Only spaces are encoded, so that toURI below can parse the string; a raw space would
        // raise URISyntaxException. For example "file:/my dir/menu.xml" becomes
        // "file:/my%20dir/menu.xml".
        String encodedUrlStr = urlStr.replaceAll(" ", "%20");
        try
        {
            URL encodedURL = new URL(encodedUrlStr);
            // Validation runs before the file is touched, so a URL outside the project's parent
            // directory throws TraversalException and no file is created.
            AdfcMenuUtils.validateNewFileURL(context, encodedURL);
            File file = new File(encodedURL.toURI());
            // createNewFile returns false when the file already exists; the result is ignored, so
            // an existing file is reused and the steps below still run.
            file.createNewFile();
            // The bean task and the node lookup use the original metadataUrl, not the
            // space-encoded one.
            AddMenuModelManagedBeanNoWizardTask.run(adfcXmlModel, configProxy, 
                                                    metadataUrl);
            metadataNode =
(AdfMenuMetadataNode)NodeFactory.findOrCreate(_METADATA_CLASS, metadataUrl);

            // Stores the node on the proxy so that doUpdateMenu can use it without a NodeFactory
            // lookup.
            configProxy.setCreatedMenuNode(metadataNode);

            Context adfMenuContext = new Context(metadataNode);
            AbstractModel adfMenuXmlModel =
                AdfMenuUtils.getXmlModel(adfMenuContext);

            // The new menu file's model is filled in from the ADFc config model only after the
            // node exists and is stored on the proxy.
            InitializeAdfMenuTask.run(adfMenuXmlModel,
                                      adfcXmlModel);

            AdfcTechnologyUtils.addTechnologyToProject(context.getProject());

        }
        catch (MalformedURLException  muex)
        {
            _LOGGER.log(Level.SEVERE, muex.getMessage(), muex);
        }
        catch (TraversalException travex)
        {
            _LOGGER.log(Level.SEVERE, travex.getMessage(), travex);
            // Only this failure is shown to the user, in a dialog with no parent component; the
            // other catches only log.
            travex.showMessageDialog(null);
        }
        catch (IllegalAccessException illegalAccessEx)
        {
            _LOGGER.log(Level.SEVERE, illegalAccessEx.getMessage(), 
                        illegalAccessEx);
        }
        catch (InstantiationException instantiateEx)
        {
            _LOGGER.log(Level.SEVERE, instantiateEx.getMessage(), 
                        instantiateEx);
        }
        catch (URISyntaxException exc)
        {
            _LOGGER.log(Level.SEVERE, exc.getMessage(), exc);
        }
        catch (IOException ioex)
        {
            _LOGGER.log(Level.SEVERE, ioex.getMessage(), ioex);

        }
    }

    /**
     * Adds menu items for views that appeared since the last update, using the node stored by
     * doCreateMenu or a node found by the menu model URL.
     */
    public static void doUpdateMenu (Context context)
    {

        AbstractModel adfcConfigXmlModel = AdfMenuUtils.getXmlModel(context);
        JDevXmlContext xmlContext = 
            (JDevXmlContext)adfcConfigXmlModel.getContext();
        ConfigProxy configProxy = 
            AdfcMenuUtils.getConfigProxy(xmlContext.getIdeDocument().getURL());
        // If no node was stored by doCreateMenu, the node is looked up by the menu model URL. A
        // failed lookup is logged and ends the update before the view snapshot moves on.
        AdfMenuMetadataNode metadataNode = configProxy.getCreatedMenuNode();
        if (metadataNode == null)
        {
            URL modelUrl = configProxy.getMenuModelUrl();
            try
            {
                metadataNode = (AdfMenuMetadataNode)NodeFactory.findOrCreate(modelUrl);
            }
            catch (IllegalAccessException illegalAccessEx)
            {
                _LOGGER.log(Level.SEVERE, illegalAccessEx.getMessage(), 
                            illegalAccessEx);
            }
            catch (InstantiationException instantiateEx)
            {
                _LOGGER.log(Level.SEVERE, instantiateEx.getMessage(), 
                            instantiateEx);
            }
            catch (ClassCastException classCastEx)
            {
                _LOGGER.log(Level.SEVERE, 
                            "Url: " + modelUrl.toString() + " is not a valid Menu Metadata node.",
                            classCastEx);
            }
            // A failed lookup stores null, so the next call tries the lookup again.
            configProxy.setCreatedMenuNode(metadataNode);
            if (metadataNode == null)
            {
                return;
            }
        }
        // The new views must be computed before the previous ids are overwritten below; with the
        // order swapped, previous and current ids would always match and no view would ever be
        // new.
        List<oracle.adfdt.controller.adfc.source.view.View> newViewList = 
            _getNewViewList(configProxy);

        List<String> currViewIdList = configProxy.getCurrentViewIdList();
        // The current ids become the baseline for the next call even when no view is new, so each
        // view is offered to the menu once.
        configProxy.setPreviousViewIdList(currViewIdList);

        // A null or empty list means nothing new, and the menu file is left untouched.
        if ((newViewList != null) && (newViewList.size() != 0))
        {
            Project project = xmlContext.getProject();
            // The menu context uses the config's workspace and project, so the menu model is
            // resolved in the same project as the config.
            Context adfMenuContext =
                new Context(null, xmlContext.getWorkspace(), project, 
                            metadataNode);
            AbstractModel adfMenuXmlModel =
                AdfMenuUtils.getXmlModel(adfMenuContext);
            UpdateAdfMenuTask.run(adfMenuXmlModel,
                                  adfcConfigXmlModel, newViewList);
        }

    }


    /**
     * Returns the first bootstrap ADFc config in the project whose unbounded task flow has a
     * managed bean whose "source" equals the menu file's model source name. It returns null when
     * the project has no configs or no config matches.
     */
    public static AdfcConfigNode findAdfcConfigNode (JDevXmlContext xmlContext, 
                                                     AdfMenuMetadataNode metadataNode)
    {
        Project project = xmlContext.getProject();
        List<AdfcConfigNode> adfcConfigNodes =
            AdfcBootstrapNodeUtils.getBootstrapNodes(project);
        if (adfcConfigNodes.size() == 0)
        {
            return null;
        }
        URL menuModelUrl = metadataNode.getURL();
        String modelUrl =
            AdfMenuUtils.getModelSourceName(menuModelUrl, project);
        // Doubled slashes are collapsed before the exact comparison, so "/WEB-INF//menu.xml"
        // becomes "/WEB-INF/menu.xml" and can match a bean source written with single slashes.
        String modelUrlStr = modelUrl.replaceAll("//", "/");

        for (AdfcConfigNode adfcConfigNode : adfcConfigNodes)
        {
            // A fresh proxy is built from each node's URL rather than read from the registered
            // map, so configs with no registered proxy are searched too.
            ConfigProxy configProxy =
                new ConfigProxy(adfcConfigNode.getURL());
            UnboundedTaskFlow ubt =
                configProxy.getAdfcDocument().getUnboundedTaskFlow();
            if (isMenuModelManagedBean(ubt, modelUrlStr))
            {
                return adfcConfigNode;
            }
        }
        return null;
    }

    /**
     * Compares each bean's "source" value with modelUrlStr by exact, case-sensitive equality.
     * Beans without a source property are skipped, and an empty or null bean list gives false.
     */
    public static boolean isMenuModelManagedBean (UnboundedTaskFlow ubt, 
                                                  String modelUrlStr)
    {
        List<ManagedBean> mbList = ubt.getManagedBeans();
        if ((mbList == null) || (mbList.size() == 0))
        {
            return false;
        }
        for (ManagedBean mb : mbList)
        {
            String source = getModelSourceValue(mb);
            if ((source != null) && (modelUrlStr.equals(source)))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the string held by the bean's "source" managed property; a null bean or a bean
     * without that property gives null.
     */
    public static String getModelSourceValue (ManagedBean mb)
    {
        if (mb == null)
        {
            return null;
        }
        ManagedProperty sourceProp = mb.getManagedProperty("source");
        if (sourceProp == null)
        {
            return null;
        }
        ValueEntity sourceValue = sourceProp.getValue();
        String sourceUri = sourceValue.getValue();
        return sourceUri;
    }

    /**
     * Checks every bootstrap ADFc config in the project and returns true at the first whose
     * unbounded task flow already has a bean named beanName. A project without configs gives
     * false.
     */
    public static boolean isManagedBeanDuplicate (Context context, 
                                                  String beanName)
    {
        Project project = context.getProject();
        List<AdfcConfigNode> adfcConfigNodes =
            AdfcBootstrapNodeUtils.getBootstrapNodes(project);
        if (adfcConfigNodes.size() == 0)
        {
            return false;
        }

        for (AdfcConfigNode adfcConfigNode : adfcConfigNodes)
        {
            Context adfConfigContext =
                new Context(null, null, project, adfcConfigNode);
            JDevXmlContext xmlContext =
                AdfcConfigNode.getXmlContext(adfConfigContext);
            // The task flow is read through a Document on the config node's XML context rather
            // than through a proxy, so the check works whether or not a proxy is registered.
            Document adfcDocument = new Document(xmlContext);
            UnboundedTaskFlow ubt =
                adfcDocument.getUnboundedTaskFlow();
            if (isDuplicate(ubt, beanName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Names are compared exactly and case-sensitively with each bean's name value; a null or empty
     * bean list gives false.
     */
    public static boolean isDuplicate (UnboundedTaskFlow ubt, String beanName)
    {
        List<ManagedBean> mbList = ubt.getManagedBeans();
        if ((mbList == null) || (mbList.size() == 0))
        {
            return false;
        }
        else
        {
            for (ManagedBean mb : mbList)
            {
                if (mb.getName().getValue().equals(beanName))
                {
                    return true;
                }
            }
        }
        return false;
    }


    public static List<oracle.adfdt.controller.adfc.source.view.View> getAdfcViews (UnboundedTaskFlow ubt)
    {
        return ubt.getViews();
    }

    /**
     * Builds a proxy from the config model's document URL and adds an item node for every view of
     * its unbounded task flow.
     */
    public static void createItemNodesFromViews (AbstractModel adfMenuXmlModel, 
                                                 AbstractModel configXmlModel)
    {
        JDevXmlContext configXmlContext =
            (JDevXmlContext)configXmlModel.getContext();
        URL configUrl = configXmlContext.getIdeDocument().getURL();
        UnboundedTaskFlow ubt =
            new ConfigProxy(configUrl).getAdfcDocument().getUnboundedTaskFlow();
        List<View> viewList = AdfcMenuUtils.getAdfcViews(ubt);
        createItemNodesFromViewList(adfMenuXmlModel, configXmlModel, viewList);
    }


    public static void createItemNodesFromViewList (AbstractModel adfMenuXmlModel, 
                                                    AbstractModel configXmlModel, 
                                                    List<View> viewList)
    {
        // Each item is appended as a direct child of the menu root, in the order of viewList.
        for (View view : viewList)
        {
            Element itemNodeElement =
                createItemNodeFromView(adfMenuXmlModel, configXmlModel, view);
            // add itemNode to tree
            XmlUtils.addChildElement(adfMenuXmlModel, 
                                     AdfMenuUtils.getRootElement(adfMenuXmlModel), 
                                     itemNodeElement);
        }
    }

    /**
     * For example, a view "home" that no wildcard case targets gives id "itemNode_home", label
     * "label_home", action "adfMenu_home" and focusViewId "/home". If a wildcard case with outcome
     * "goHome" leads to "home", the action is "goHome" instead.
     */
    public static Element createItemNodeFromView (AbstractModel adfMenuXmlModel, 
                                                  AbstractModel configXmlModel, 
                                                  View view)
    {
        String viewId = view.getId();
        ControlFlowCase cfc =
            AdfcMenuUtils.getMatchingControlFlowCase(configXmlModel, view);
        String idValue = "itemNode_" + viewId;
        String labelValue = "label_" + viewId;
        String actionValue = null;
        if ((cfc != null) && (cfc.getFromOutcome() != null))
        {
            actionValue = cfc.getFromOutcome().getValue();
        }
        else
        {
            actionValue = "adfMenu_" + viewId;
        }
        // The leading slash is later removed by substring(1) when the focusViewId is turned back
        // into a view id for a control flow case.
        String focusViewIdValue = "/" + view.getId();
        // create item node element
        Element itemNodeElement =
            XmlUtils.createElement(adfMenuXmlModel, "itemNode", 
                                   "http://myfaces.apache.org/trinidad/menu");
        // Attributes are set with no namespace, so they are unqualified on the trinidad itemNode
        // element.
        itemNodeElement.setAttributeNS(null, "id", idValue);
        itemNodeElement.setAttributeNS(null, "label", labelValue);
        itemNodeElement.setAttributeNS(null, "action", actionValue);
        itemNodeElement.setAttributeNS(null, "focusViewId", focusViewIdValue);
        return itemNodeElement;
    }


    /**
     * Gathers the cases of every rule returned for the "*" from-activity and returns the first, in
     * rule order and then case order, whose to-activity id equals the view's id. It returns null
     * when there are no such rules or no case matches.
     */
    public static ControlFlowCase getMatchingControlFlowCase (AbstractModel configXmlModel, 
                                                              View view)
    {
        String viewId = view.getId();
        URL configUrl =
            ((JDevXmlContext)configXmlModel.getContext()).getIdeDocument().getURL();
        ConfigProxy configProxy = new ConfigProxy(configUrl);
        UnboundedTaskFlow ubt =
            configProxy.getAdfcDocument().getUnboundedTaskFlow();
        List<ControlFlowRule> ctrlFlowRules =
            ubt.getControlFlowRules("*");
        if ((ctrlFlowRules == null) || (ctrlFlowRules.isEmpty()))
        {
            return null;
        }
        List<ControlFlowCase> allCases = new ArrayList<ControlFlowCase>();

        for (ControlFlowRule cfr : ctrlFlowRules)
        {
            List<ControlFlowCase> ctrlFlowCases =
                cfr.getControlFlowCases();
            allCases.addAll(ctrlFlowCases);
        }

        for (ControlFlowCase cfc : allCases)
        {
            String toActivityId = cfc.getToActivityId().getValue();
            if ((viewId != null) && (toActivityId != null) &&
                (viewId.equals(toActivityId)))
            {
                return cfc;
            }
        }
        return null;
    }

    /**
     * Gives each item node with a non-empty action a wildcard control flow case from that action
     * to the item's view, and returns true if at least one case was added. A null treeRoot means
     * the menu document's root, and a tree with no item nodes returns false at once.
     */
    public static boolean addAdfcControlFlowCases (AbstractModel adfcConfigXmlModel, 
                                                   AbstractModel adfMenuXmlModel, 
                                                   Element treeRoot)
    {
        boolean casesAdded = false;
        URL configUrl =
            ((JDevXmlContext)adfcConfigXmlModel.getContext()).getIdeDocument().getURL();
        ConfigProxy configProxy = new ConfigProxy(configUrl);
        UnboundedTaskFlow ubt =
            configProxy.getAdfcDocument().getUnboundedTaskFlow();
        List<ControlFlowRule> ctrlFlowRules =
            ubt.getControlFlowRules("*");
        if (treeRoot == null)
        {
            treeRoot = AdfMenuUtils.getRootElement(adfMenuXmlModel);
        }
        List<Element> itemNodeElements =
            AdfMenuUtils.getItemNodeElements(adfMenuXmlModel, treeRoot);
        if ((itemNodeElements == null) || (itemNodeElements.size() == 0))
        {
            return false;
        }
        Iterator<Element> itemNodeIter = itemNodeElements.iterator();
        // With no wildcard rules at all, one "*" rule is created lazily for the first item that
        // has an action, and every item with an action gets a case in it.
        if ((ctrlFlowRules == null) || (ctrlFlowRules.size() == 0))
        {
            ControlFlowRule cfr = null;
            while (itemNodeIter.hasNext())
            {
                Element itemNodeElement = itemNodeIter.next();
                String actionValue =
                    AdfMenuUtils.getAttribute(itemNodeElement, "action");
                if ((actionValue != null) && (!"".equals(actionValue)))
                {
                    if (cfr == null)
                    {
                        cfr = createControlFlowRule(ubt);
                    }
                    _createControlFlowCaseFromItemNode(itemNodeElement, cfr);
                    casesAdded = true;
                }
            }
        }
        else
        {
            List<ControlFlowCase> allCases = new ArrayList<ControlFlowCase>();
            // Every case added in this branch goes into the first wildcard rule, while the
            // matching below scans the cases of all wildcard rules.
            ControlFlowRule addToRule = ctrlFlowRules.get(0);
            Iterator<ControlFlowRule> ruleIter = ctrlFlowRules.iterator();
            while (ruleIter.hasNext())
            {
                ControlFlowRule cfr = ruleIter.next();
                List<ControlFlowCase> ctrlFlowCases = cfr.getControlFlowCases();
                allCases.addAll(ctrlFlowCases);
            }
            while (itemNodeIter.hasNext())
            {
                Element itemNodeElement = itemNodeIter.next();
                String actionValue =
                    AdfMenuUtils.getAttribute(itemNodeElement, "action");
                if ((actionValue == null) || ("".equals(actionValue)))
                {
                    continue;
                }
                // The first case whose outcome equals the action decides the result. If it already
                // leads to this item's view, nothing is added. Otherwise the item's action is
                // renamed to action + "_" + i and a new case is added. Here i is that case's index
                // among all wildcard cases, or the next number whose outcome is free; for example,
                // "home" matching index 2 becomes "home_2". Cases added during this call join
                // allCases, so later items are compared against them too.
                boolean found = false;
                Iterator<ControlFlowCase> cfcIter = allCases.iterator();
                // i counts the cases scanned before the one whose outcome matched, which gives the
                // number used in the renamed action.
                int i = 0;
                while (cfcIter.hasNext())
                {
                    ControlFlowCase cfc = cfcIter.next();
                    if (cfc.getFromOutcome() != null &&
                        actionValue.equals(cfc.getFromOutcome().getValue()))
                    {
                        String focusViewId =
                            AdfMenuUtils.getAttribute(itemNodeElement, "focusViewId");
                        // The view id is focusViewId without its first character, as produced by
                        // createItemNodeFromView.
                        String viewId =
                            focusViewId.substring(1); // focusViewId=/<viewId>
                        if (cfc.getToActivityId().getValue().equals(viewId))
                        {
                            found = true;
                            break;
                        }
                        else
                        {
                            String newAction =
                                actionValue + "_" + Integer.toString(i);
                            while (_hasOutcome(allCases, newAction))
                            {
                                newAction = actionValue + "_" + Integer.toString(++i);
                            }
                            // The item's action in the menu document is rewritten to the new
                            // outcome, so the menu and the new case stay consistent.
                            itemNodeElement.setAttributeNS(null, "action", 
                                                           newAction);
                            allCases.add(_createControlFlowCaseFromItemNode(itemNodeElement, 
                                                                            addToRule));
                            casesAdded = true;
                            found = true;
                            break;
                        }
                    }
                    i++;
                }
                // No case uses this action as its outcome, so the action is kept and a case from
                // it to the item's view is added.
                if (!found)
                {
                    allCases.add(_createControlFlowCaseFromItemNode(itemNodeElement, 
                                                                    addToRule));
                    casesAdded = true;
                }
            } // while
        }
        return casesAdded;
    }

    /** Whether one of the cases has that from-outcome. */
    private static boolean _hasOutcome (List<ControlFlowCase> cases, String outcome)
    {
        for (ControlFlowCase cfc : cases)
        {
            // Cases with no from-outcome never match.
            if (cfc.getFromOutcome() != null &&
                outcome.equals(cfc.getFromOutcome().getValue()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The new rule is added to the task flow before its from-activity is set to "*"; it is then a
     * wildcard rule, found by later getControlFlowRules("*") calls.
     */
    public static ControlFlowRule createControlFlowRule (UnboundedTaskFlow ubt)
    {
        ControlFlowRule cfr = ubt.createControlFlowRule();
        ubt.addControlFlowRule(cfr);
        XxxActivityId fromActivityId = cfr.createFromActivityId();
        cfr.setFromActivityId(fromActivityId);
        fromActivityId.setValue("*");
        
        return cfr;
    }

    /**
     * Returns null, adding nothing, when the item's action is null or empty. Otherwise the case is
     * attached to the rule first and then given the action as outcome and the focusViewId without
     * its first character as target; for example "/home" becomes "home".
     */
    private static ControlFlowCase _createControlFlowCaseFromItemNode (Element itemNodeElement, 
                                                                       ControlFlowRule rule)
    {
        String actionValue =
            AdfMenuUtils.getAttribute(itemNodeElement, "action");
        if ((actionValue == null) || ("".equals(actionValue)))
        {
            return null;
        }
        ControlFlowCase ctrlFlowCase = rule.createControlFlowCase();
        rule.addControlFlowCase(ctrlFlowCase);
        String focusViewIdValue =
            AdfMenuUtils.getAttribute(itemNodeElement, "focusViewId");
        FromOutcome fromOutcome = ctrlFlowCase.createFromOutcome();
        ctrlFlowCase.setFromOutcome(fromOutcome);
        fromOutcome.setValue(actionValue);
        XxxActivityId toActivityId = ctrlFlowCase.createToActivityId();
        ctrlFlowCase.setToActivityId(toActivityId);
        toActivityId.setValue(focusViewIdValue.substring(1)); // remove leading /
        // from focusViewId value
        return ctrlFlowCase;

    }


    /**
     * Returns the current views whose ids are not in the previous id list, in current-id order.
     * When there is no previous list, the whole current view list is returned; when there are no
     * current ids or nothing is new, the result is null. For example, current ids [a, b, c] and
     * previous ids [a, c] give the view b.
     */
    private static List<oracle.adfdt.controller.adfc.source.view.View> _getNewViewList (ConfigProxy configProxy)
    {

        List<oracle.adfdt.controller.adfc.source.view.View> newViewList =
            null;
        List<String> currIdList = configProxy.getCurrentViewIdList();
        if ((currIdList == null) || (currIdList.isEmpty()))
        {
            return null;
        }
        List<oracle.adfdt.controller.adfc.source.view.View> currViewList =
            configProxy.getCurrentViewList();
        for (String currId : currIdList)
        {
            boolean matchFound = false;
            List<String> prevIdList = configProxy.getPreviousViewIdList();
            // This check returns on the first current id, so an absent previous list means the
            // first update after creation treats every view as new.
            if ((prevIdList == null) || (prevIdList.size() == 0))
            {
                return currViewList;
            }
            for (String prevId : prevIdList)
            {
                if (currId.equals(prevId))
                {
                    matchFound = true;
                    break;
                }
            }
            if (!matchFound)
            {
                // Every view carrying this id is added, keeping the order of the current view
                // list.
                for (oracle.adfdt.controller.adfc.source.view.View view :
                     currViewList)
                {
                    if (currId.equals(view.getId()))
                    {
                        if (newViewList == null)
                        {
                            newViewList =
                                    new ArrayList<oracle.adfdt.controller.adfc.source.view.View>();
                        }
                        newViewList.add(view);
                    }
                }
            }
        }
        return newViewList;
    }

    /**
     * Throws TraversalException with the localized outside-project message unless the URL's string
     * starts with the string of the project file's parent URL. Spaces are encoded on both sides,
     * so "my dir" and "my%20dir" compare equal; the test is a plain prefix match on strings.
     */
    public static void validateNewFileURL (Context context, 
                                           URL url) throws TraversalException
    {
        Project project = context.getProject();
        URL projectUrl = null;
        try
        {
            projectUrl = project.getURL();
        }
        catch (TransientMarker marker)
        {
            // the marker exception is passed on unchanged
            throw marker;
        }

        URL baseURL = URLFileSystem.getParent(projectUrl);
        String projBaseStr = baseURL.toString().replaceAll(" ", "%20");
        String urlStr = url.toString().replaceAll(" ", "%20");
        if (!urlStr.startsWith(projBaseStr))
        {
            throw new TraversalException(_MENU_FILE_OUTSIDE_PROJECT_MESSAGE);
        }
    }

    /**
     * Loaded from the resource bundle when the class initializes; it becomes the
     * TraversalException message that doCreateMenu shows in a dialog.
     */
    private static final String _MENU_FILE_OUTSIDE_PROJECT_MESSAGE =
        AdfMenuArb.getString(AdfMenuArb.MENU_FILE_OUTSIDE_PROJECT_MESSAGE);
    /**
     * Passed to NodeFactory.findOrCreate so that the node made for a new metadata URL is an
     * AdfMenuMetadataNode.
     */
    private static final Class _METADATA_CLASS =
        AdfMenuMetadataNode.class;
    private static final Logger _LOGGER = Logger.getLogger(AdfcMenuUtils.class.getName());

    /**
     * Returns null before any proxy has been stored and for any URL with no stored proxy; matching
     * uses URL equality.
     */
    public static ConfigProxy getConfigProxy (URL url)
    {
        if (_configProxyMap == null)
        {
            return null;
        }

        return _configProxyMap.get(url);
    }

    /**
     * Creates the map on first use; a second call with an equal URL replaces the earlier proxy.
     */
    public static void setConfigProxy (URL url, ConfigProxy configProxy)
    {
        if (_configProxyMap == null)
        {
            _configProxyMap = new HashMap<URL, ConfigProxy>();
        }
        _configProxyMap.put(url, configProxy);

    }

    /**
     * Static, so the proxies are shared by all callers for as long as the class stays loaded.
     */
    private static Map<URL, ConfigProxy> _configProxyMap = null;


}
