// Stand-in for the IDE, written for this project: the flags a node's Attributes can hold.
package oracle.ide.model;

public final class ElementAttributes
{
  public static final int BUILDABLE = 1;
  public static final int CLOSEABLE = 2;
  public static final int DELETEABLE = 4;
  public static final int DEPLOYABLE = 8;
  public static final int PRINTABLE = 16;
  public static final int SAVEABLE = 32;
  public static final int RENAMEABLE = 64;

  private ElementAttributes() {}
}
