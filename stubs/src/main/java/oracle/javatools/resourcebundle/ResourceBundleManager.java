// Stand-in for the IDE, written for this project: the IDE's resource bundle manager.
package oracle.javatools.resourcebundle;

import oracle.ide.resourcebundle.ResourceBundleManagerDT;

public abstract class ResourceBundleManager
{
  public static ResourceBundleManager getResourceBundleManager()
  {
    return _INSTANCE;
  }

  public void releaseBundle(ResourceBundleWrapper bundle)
  {
  }

  private static final ResourceBundleManager _INSTANCE = new ResourceBundleManagerDT();
}
