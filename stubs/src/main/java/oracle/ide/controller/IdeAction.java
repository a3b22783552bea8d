// Stand-in for the IDE, written for this project: one action per command id, with its controllers.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class IdeAction extends AbstractAction
{
  private IdeAction(int commandId, String name, Integer mnemonic, Icon icon)
  {
    super(name, icon);
    _commandId = commandId;
    if (mnemonic != null)
      putValue(MNEMONIC_KEY, mnemonic);
  }

  /** The action of the command id, made on first use from the other arguments. */
  public static synchronized IdeAction get(int commandId, String commandClass, String name,
                                           String category, Integer mnemonic, Icon icon,
                                           Object data, boolean enabled)
  {
    IdeAction action = _ACTIONS.get(commandId);
    if (action == null)
    {
      action = new IdeAction(commandId, name, mnemonic, icon);
      action.setEnabled(enabled);
      _ACTIONS.put(commandId, action);
    }
    return action;
  }

  public int getCommandId()
  {
    return _commandId;
  }

  public void addController(Controller controller)
  {
    if (!_controllers.contains(controller))
      _controllers.add(controller);
  }

  public List<Controller> getControllers()
  {
    return new ArrayList<Controller>(_controllers);
  }

  /**
   * Does nothing in this stub; in the IDE, performing an action passes it on to the action's
   * controllers.
   */
  public void actionPerformed(ActionEvent e)
  {
  }

  private final int _commandId;
  private final List<Controller> _controllers = new ArrayList<Controller>();
  private static final Map<Integer, IdeAction> _ACTIONS = new HashMap<Integer, IdeAction>();
}
