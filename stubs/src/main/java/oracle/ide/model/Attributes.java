// Stand-in for the IDE, written for this project: a node's attribute flags.
package oracle.ide.model;

public class Attributes
{
  public void set(int mask)
  {
    _mask |= mask;
  }

  private int _mask;
}
