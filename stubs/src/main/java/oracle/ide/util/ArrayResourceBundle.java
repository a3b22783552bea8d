// Stand-in for the IDE, written for this project: a resource bundle over an array, keyed by index.
package oracle.ide.util;

import java.awt.Image;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class ArrayResourceBundle extends ResourceBundle
{
  protected abstract Object[] getContents();

  protected Object handleGetObject(String key)
  {
    try
    {
      return getContents()[Integer.parseInt(key)];
    }
    catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
    {
      return null;
    }
  }

  public Enumeration<String> getKeys()
  {
    java.util.List<String> keys = new java.util.ArrayList<String>();
    for (int i = 0; i < getContents().length; i++)
      keys.add(Integer.toString(i));
    return Collections.enumeration(keys);
  }

  public String getStringImpl(int key)
  {
    return getString(Integer.toString(key));
  }

  public char getCharImpl(int key)
  {
    return getStringImpl(key).charAt(0);
  }

  /** The character after an '&', else the first character. */
  public char getMnemonicImpl(int key)
  {
    String text = getStringImpl(key);
    int amp = text.indexOf('&');
    return (amp >= 0 && amp + 1 < text.length()) ? text.charAt(amp + 1) : text.charAt(0);
  }

  public Integer getIntegerImpl(int key)
  {
    Object value = getObject(Integer.toString(key));
    return (value instanceof Integer) ? (Integer)value : Integer.valueOf(value.toString().trim());
  }

  public String formatImpl(int key, Object... args)
  {
    return MessageFormat.format(getStringImpl(key), args);
  }

  /** The entry names an image resource beside the bundle's class. */
  public Icon getIconImpl(int key)
  {
    URL url = getClass().getResource(getStringImpl(key));
    return (url == null) ? null : new ImageIcon(url, getStringImpl(key));
  }

  public Image getImageImpl(int key)
  {
    Icon icon = getIconImpl(key);
    return (icon == null) ? null : ((ImageIcon)icon).getImage();
  }
}
