// Stand-in for the IDE, written for this project: a wizard's panel.
package oracle.jdeveloper.wizard.common;

public interface BaliWizardPanel
{
  void initializeFromState(BaliWizardState state);

  /** False keeps the panel open. */
  boolean validateAndWriteToState(BaliWizardState state);
}
