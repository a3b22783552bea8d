// Stand-in for the IDE, written for this project: one bundle's keys and texts.
package oracle.javatools.resourcebundle;

import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

public class ResourceBundleWrapper
{
  public ResourceBundleWrapper(String name, boolean xliff, Map<String, String> texts)
  {
    _name = name;
    _xliff = xliff;
    _texts = texts;
  }

  public String getBundleName()
  {
    return _name;
  }

  /** True for an XLIFF (.xlf) bundle. */
  public boolean isXliff()
  {
    return _xliff;
  }

  public Set<String> getKeys()
  {
    return _texts.keySet();
  }

  public String getString(String key) throws MissingResourceException
  {
    String text = _texts.get(key);
    if (text == null)
      throw new MissingResourceException("Key " + key + " is not in bundle " + _name, _name, key);
    return text;
  }

  private final String _name;
  private final boolean _xliff;
  private final Map<String, String> _texts;
}
