package oracle.adfdtinternal.controller.adfmenu.listeners;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;

/**
 * Provides a hook into the creation of the model in order to add a listener,
 * the <code>AdfcConfigModelListener</code>. It operates on the model of 
 * the adfc-config.xml files in a project.
 *
 */
public class AdfcConfigXmlContextListener implements XmlContextSetupHook {
    public AdfcConfigXmlContextListener() {
    }

    /**
     * Each qualifying context gets its own new model listener. Contexts that are not JDev
     * contexts, or whose document is not an ADFC config, are skipped.
     */
    public void setup(XmlContext context) {
        if (!(context instanceof JDevXmlContext)) {
            return;
        }
        if (!(((JDevXmlContext)context).getIdeDocument() instanceof AdfcConfigNode)) {
            return; // adds listener only for adfc-config.xml files
        }
        context.getModel().addModelListener(new AdfcConfigModelListener());
    }   
}
