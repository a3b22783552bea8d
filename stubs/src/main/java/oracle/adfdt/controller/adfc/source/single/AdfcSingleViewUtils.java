// Stand-in for the IDE, written for this project: the one task flow of an adfc-config document.
package oracle.adfdt.controller.adfc.source.single;

import oracle.adfdt.controller.adfc.source.model.Document;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;

public final class AdfcSingleViewUtils
{
  private AdfcSingleViewUtils() {}

  public static TaskFlow getSingleTaskFlow(AbstractModel model)
  {
    return getSingleTaskFlow(model.getContext());
  }

  /** The task flow of an adfc-config root, else null. */
  public static TaskFlow getSingleTaskFlow(XmlContext context)
  {
    TaskFlow taskFlow = new Document(context).getUnboundedTaskFlow();
    return (taskFlow.getElement() == null) ? null : taskFlow;
  }
}
