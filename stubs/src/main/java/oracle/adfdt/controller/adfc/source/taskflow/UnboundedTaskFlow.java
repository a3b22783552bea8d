// Stand-in for the IDE, written for this project: the task flow of an adfc-config root; its views,
// managed beans and control flow rules are the root's child elements.
package oracle.adfdt.controller.adfc.source.taskflow;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.adfc.source.controlflow.ControlFlowRule;
import oracle.adfdt.controller.adfc.source.managedbean.ManagedBean;
import oracle.adfdt.controller.adfc.source.view.View;

import org.w3c.dom.Element;

public class UnboundedTaskFlow extends TaskFlow
{
  public UnboundedTaskFlow(Element root)
  {
    super(root);
  }

  public UnboundedTaskFlowType getType()
  {
    return UnboundedTaskFlowType.ADFC_CONFIG;
  }

  public List<View> getViews()
  {
    List<View> views = new ArrayList<View>();
    for (Element element : children("view"))
      views.add(new View(element));
    return views;
  }

  public List<ManagedBean> getManagedBeans()
  {
    List<ManagedBean> beans = new ArrayList<ManagedBean>();
    for (Element element : children("managed-bean"))
      beans.add(new ManagedBean(element));
    return beans;
  }

  public ManagedBean createManagedBean()
  {
    return new ManagedBean(create("managed-bean"));
  }

  public void addManagedBean(ManagedBean bean)
  {
    add(bean);
  }

  public void removeManagedBean(ManagedBean bean)
  {
    remove(bean);
  }

  /** The rules whose from-activity-id is the given one. */
  public List<ControlFlowRule> getControlFlowRules(String fromActivityId)
  {
    List<ControlFlowRule> rules = new ArrayList<ControlFlowRule>();
    for (Element element : children("control-flow-rule"))
    {
      ControlFlowRule rule = new ControlFlowRule(element);
      if (rule.getFromActivityId() != null &&
          fromActivityId.equals(rule.getFromActivityId().getValue()))
        rules.add(rule);
    }
    return rules;
  }

  public ControlFlowRule createControlFlowRule()
  {
    return new ControlFlowRule(create("control-flow-rule"));
  }

  public void addControlFlowRule(ControlFlowRule rule)
  {
    add(rule);
  }
}
