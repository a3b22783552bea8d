// Stand-in for the IDE, written for this project: file operations on file: URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public final class URLFileSystem
{
  private URLFileSystem() {}

  public static File toFile(URL url)
  {
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException e)
    {
      return new File(url.getPath());
    }
  }

  /** The URL of the folder that holds the file or folder, with a trailing slash. */
  public static URL getParent(URL url)
  {
    return URLFactory.newDirURL(toFile(url).getParentFile());
  }

  /** The file name without its extension. */
  public static String getName(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return dot > 0 ? name.substring(0, dot) : name;
  }

  public static String getFileName(URL url)
  {
    return toFile(url).getName();
  }

  public static boolean exists(URL url)
  {
    return toFile(url).exists();
  }

  public static boolean mkdirs(URL url)
  {
    return toFile(url).mkdirs();
  }

  static URL toURL(File file)
  {
    try
    {
      return file.getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }
}
