// Stand-in for the IDE, written for this project: a builder's state, made from the context.
package oracle.jdeveloper.builder;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class AbstractBuilderModel implements BaliWizardState
{
  protected AbstractBuilderModel(Context context)
  {
    initializeFromContext(context);
  }

  protected void initializeFromContext(Context context)
  {
    _project = context.getProject();
  }

  public Project getProject()
  {
    return _project;
  }

  private Project _project;
}
