// Stand-in for the IDE, written for this project: the sections of a context menu.
package oracle.ide.controller;

public final class MenuConstants
{
  public static final float SECTION_ADDITIONAL_CTXT_MENU = 90f;

  private MenuConstants() {}
}
