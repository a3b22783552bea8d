// Stand-in for the IDE, written for this project: a control-flow-rule element.
package oracle.adfdt.controller.adfc.source.controlflow;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.adfc.source.model.Entity;

import org.w3c.dom.Element;

public class ControlFlowRule extends Entity
{
  public ControlFlowRule(Element element)
  {
    super(element);
  }

  public XxxActivityId getFromActivityId()
  {
    Element id = child("from-activity-id");
    return (id == null) ? null : new XxxActivityId(id);
  }

  public XxxActivityId createFromActivityId()
  {
    return new XxxActivityId(create("from-activity-id"));
  }

  public void setFromActivityId(XxxActivityId id)
  {
    set(id);
  }

  public List<ControlFlowCase> getControlFlowCases()
  {
    List<ControlFlowCase> cases = new ArrayList<ControlFlowCase>();
    for (Element element : children("control-flow-case"))
      cases.add(new ControlFlowCase(element));
    return cases;
  }

  public ControlFlowCase createControlFlowCase()
  {
    return new ControlFlowCase(create("control-flow-case"));
  }

  public void addControlFlowCase(ControlFlowCase controlFlowCase)
  {
    add(controlFlowCase);
  }
}
