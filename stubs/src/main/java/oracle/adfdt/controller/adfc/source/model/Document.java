// Stand-in for the IDE, written for this project: the ADFc view of a config's XML model.
package oracle.adfdt.controller.adfc.source.model;

import oracle.adfdt.controller.adfc.source.taskflow.UnboundedTaskFlow;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;

public class Document
{
  public Document(XmlContext xmlContext)
  {
    _xmlContext = xmlContext;
  }

  /** The task flow of the adfc-config root; a document of another kind gives an empty one. */
  public UnboundedTaskFlow getUnboundedTaskFlow()
  {
    Element root = _xmlContext.getModel().getDocument().getDocumentElement();
    boolean adfc = root != null && "adfc-config".equals(root.getLocalName()) &&
      ADFC_NAMESPACE.equals(root.getNamespaceURI());
    return new UnboundedTaskFlow(adfc ? root : null);
  }

  public static final String ADFC_NAMESPACE = "http://xmlns.oracle.com/adf/controller";

  private final XmlContext _xmlContext;
}
