// Stand-in for the IDE, written for this project: the state a wizard's panels read and write.
package oracle.jdeveloper.wizard.common;

public interface BaliWizardState
{
}
