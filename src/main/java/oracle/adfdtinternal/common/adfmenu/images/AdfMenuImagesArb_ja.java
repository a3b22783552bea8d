/*
 * Japanese-locale image bundle; getContents supplies the same icon file name as the English
 * variant.
 */
package oracle.adfdtinternal.common.adfmenu.images;

import oracle.ide.util.ArrayResourceBundle;

public final class AdfMenuImagesArb_ja extends ArrayResourceBundle
{
  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  public static final int ADF_MENU_METADATA_SMALL_ICON =   0;

  /**
   * Keep this entry at position 0 to line up with ADF_MENU_METADATA_SMALL_ICON.
   */
  private static final Object[] contents = new Object[] {
    "MenuSmallIcon.png"        // ADF_MENU_METADATA_SMALL_ICON = 0
  };
}
