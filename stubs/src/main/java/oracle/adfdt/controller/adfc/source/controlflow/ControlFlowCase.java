// Stand-in for the IDE, written for this project: a control-flow-case element.
package oracle.adfdt.controller.adfc.source.controlflow;

import oracle.adfdt.controller.adfc.source.model.Entity;

import org.w3c.dom.Element;

public class ControlFlowCase extends Entity
{
  public ControlFlowCase(Element element)
  {
    super(element);
  }

  public FromOutcome getFromOutcome()
  {
    Element outcome = child("from-outcome");
    return (outcome == null) ? null : new FromOutcome(outcome);
  }

  public FromOutcome createFromOutcome()
  {
    return new FromOutcome(create("from-outcome"));
  }

  public void setFromOutcome(FromOutcome outcome)
  {
    set(outcome);
  }

  public XxxActivityId getToActivityId()
  {
    Element id = child("to-activity-id");
    return (id == null) ? null : new XxxActivityId(id);
  }

  public XxxActivityId createToActivityId()
  {
    return new XxxActivityId(create("to-activity-id"));
  }

  public void setToActivityId(XxxActivityId id)
  {
    set(id);
  }
}
