// Stand-in for the IDE, written for this project.
package oracle.ide.util;

public final class IdeUtil
{
  private IdeUtil() {}

  public static String getIdeIanaEncoding()
  {
    return "UTF-8";
  }
}
