// Stand-in for the IDE, written for this project: a context menu for one context, its items kept
// by section.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;

public class ContextMenu
{
  public ContextMenu(Context context)
  {
    _context = context;
  }

  /** A context menu with every registered listener told that it is about to show. */
  public static ContextMenu show(Context context)
  {
    ContextMenu menu = new ContextMenu(context);
    for (ContextMenuListener listener : Ide.getContextMenuListeners())
      listener.menuWillShow(menu);
    return menu;
  }

  public void hide()
  {
    for (ContextMenuListener listener : Ide.getContextMenuListeners())
      listener.menuWillHide(this);
  }

  public Context getContext()
  {
    return _context;
  }

  public void add(JMenuItem item, float section)
  {
    List<JMenuItem> items = _sections.get(section);
    if (items == null)
    {
      items = new ArrayList<JMenuItem>();
      _sections.put(section, items);
    }
    items.add(item);
  }

  public List<JMenuItem> getItems()
  {
    List<JMenuItem> all = new ArrayList<JMenuItem>();
    for (List<JMenuItem> items : _sections.values())
      all.addAll(items);
    return all;
  }

  /**
   * Chooses an item: its action is updated, then each controller handles it until one returns
   * true. Returns false when the item is disabled or no controller handled it.
   */
  public boolean choose(JMenuItem item)
  {
    if (!item.isEnabled())
      return false;
    IdeAction action = (IdeAction)item.getAction();
    for (Controller controller : action.getControllers())
      controller.update(action, _context);
    for (Controller controller : action.getControllers())
    {
      if (controller.handleEvent(action, _context))
        return true;
    }
    return false;
  }

  private final Context _context;
  private final Map<Float, List<JMenuItem>> _sections = new TreeMap<Float, List<JMenuItem>>();
}
