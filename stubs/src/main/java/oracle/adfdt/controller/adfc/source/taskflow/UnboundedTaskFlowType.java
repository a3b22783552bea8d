// Stand-in for the IDE, written for this project.
package oracle.adfdt.controller.adfc.source.taskflow;

public enum UnboundedTaskFlowType
{
  ADFC_CONFIG,
  NMC_TASK_FLOW
}
