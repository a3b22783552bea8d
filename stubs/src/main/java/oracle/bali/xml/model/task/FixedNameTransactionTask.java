// Stand-in for the IDE, written for this project: one named transaction on a model.
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;

public abstract class FixedNameTransactionTask
{
  /** The name would label the transaction in the IDE's undo; the stand-in has no undo. */
  protected FixedNameTransactionTask(String name)
  {
  }

  /**
   * Runs performTask as one transaction and returns true when it was committed. A task run while
   * the model's transaction is open joins it.
   */
  public boolean run(AbstractModel model)
  {
    _cancelled = false;
    if (model.isInTransaction())
    {
      try
      {
        performTask(model);
      }
      catch (XmlCommitException e)
      {
        return false;
      }
      return !_cancelled;
    }
    model.beginTransaction();
    boolean commit;
    try
    {
      performTask(model);
      commit = !_cancelled;
    }
    catch (XmlCommitException e)
    {
      commit = false;
    }
    catch (RuntimeException | Error e)
    {
      model.rollbackTransaction();
      throw e;
    }
    if (commit)
      model.commitTransaction();
    else
      model.rollbackTransaction();
    return commit;
  }

  protected void cancelTask()
  {
    _cancelled = true;
  }

  protected abstract void performTask(AbstractModel model) throws XmlCommitException;

  private boolean _cancelled;
}
