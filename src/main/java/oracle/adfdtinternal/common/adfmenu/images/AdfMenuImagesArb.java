package oracle.adfdtinternal.common.adfmenu.images;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Array-backed bundle of image resources. Each key constant is an index into contents, so entries
 * must stay in key order.
 */
public final class AdfMenuImagesArb extends ArrayResourceBundle
{
  /**
   * Returns the bundle loaded by BundleLoader, shared by the static getters below.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  @Override
  protected Object[] getContents()
  {
    return contents;
  }

  // This static reference provides the easiest access to the
  // ResourceBundle without going through getInstance.  This
  // instance is for this class and not the classes of subclasses. 
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle) BundleLoader.getBundle(AdfMenuImagesArb.class.getName(),
    AdfMenuImagesArb.class.getClassLoader());

  /**
   Returns the String value of the key with the given key value.
   
   @param  key   The integer key value of the String resource.
   @return       The String for the supplied key.
   */
  public static String getString(int key)
  {
    // All getters index the same shared bundle, so a key must be a valid position in contents.
    return resources.getStringImpl(key);
  }

  /**
   Returns the Character value of the key with the given key value.
   
   @param  key   The integer key value of the character resource.
   @return       The Character for the supplied key.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   Returns the Integer of the key with the given key value.
   
   @param  key   The integer key value of the Integer resource.
   @return       The Integer for the supplied key.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   Returns the Icon of the key with the given key value.
   
   @param  key  The integer key value of the Icon resource.
   @return      The icon for the supplied key.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  /**
   Returns the Image of the key with the given key value.
   
   @param  key  The integer key value of the Image resource.
   @return      The image for the supplied key.
   */
  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  /**
   Key to the Image file for the Adf Menu Metadata node.
   */
  public static final int ADF_MENU_METADATA_SMALL_ICON = 0;

  /**
   * Order is significant: entry n is looked up by key n.
   */
  private static final Object[] contents = new Object[] {
    "MenuSmallIcon.png"        // ADF_MENU_METADATA_SMALL_ICON = 0
  };
}
