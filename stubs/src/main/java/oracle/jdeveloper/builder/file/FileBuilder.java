// Stand-in for the IDE, written for this project: a gallery wizard that makes one file through a
// modal dialog with OK and Cancel.
package oracle.jdeveloper.builder.file;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.javatools.dialogs.OkCancelDialog;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class FileBuilder
{
  public abstract String getShortLabel();

  protected abstract String getDialogTitle();

  protected abstract String getHeaderDescription();

  protected abstract AbstractBuilderModel _buildModel(Context context);

  protected abstract BaliWizardPanel buildPanel(Context context, BaliWizardState model);

  /**
   * Shows the panel; OK closes it only when the panel accepts its entries. On OK the new file's
   * node is made and built, on the calling thread. Returns false on Cancel.
   */
  public boolean invoke(Context context)
  {
    final AbstractBuilderModel model = _buildModel(context);
    final BaliWizardPanel panel = buildPanel(context, model);
    panel.initializeFromState(model);
    if (!OkCancelDialog.show(Ide.getMainWindow(), getDialogTitle(), getHeaderDescription(),
                             (JComponent)panel, () -> panel.validateAndWriteToState(model)))
      return false;
    FileBuilderModel fileModel = (FileBuilderModel)model;
    try
    {
      Node node = NodeFactory.findOrCreate(fileModel.getSourceModel().getNodeType(),
                                           fileModel.getURL());
      return fileModel.buildFile(node);
    }
    catch (IllegalAccessException | InstantiationException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
