// Stand-in for the IDE, written for this project: makes file: URLs, directories with a trailing slash.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory
{
  private URLFactory() {}

  public static URL newDirURL(URL dir, String name)
  {
    return newDirURL(new File(URLFileSystem.toFile(dir), name));
  }

  public static URL newDirURL(File dir)
  {
    String url = URLFileSystem.toURL(dir).toString();
    try
    {
      return new URL(url.endsWith("/") ? url : url + "/");
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  public static URL newFileURL(File file)
  {
    return URLFileSystem.toURL(file);
  }
}
