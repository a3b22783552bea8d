// Stand-in for the IDE, written for this project.
package oracle.bali.xml.metadata.standalone;

import java.util.ArrayList;
import java.util.List;

public class StandaloneMetadataFileRegistry
{
  public void addStandaloneMetadataFile(StandaloneMetadataFile file)
  {
    _files.add(file);
  }

  public List<StandaloneMetadataFile> getStandaloneMetadataFiles()
  {
    return _files;
  }

  private final List<StandaloneMetadataFile> _files = new ArrayList<StandaloneMetadataFile>();
}
