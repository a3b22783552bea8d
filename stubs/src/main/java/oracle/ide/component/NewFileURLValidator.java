// Stand-in for the IDE, written for this project: checks the URL of a file about to be made.
package oracle.ide.component;

import java.net.URL;

import oracle.ide.panels.TraversalException;

public interface NewFileURLValidator
{
  URL validateNewFileURL(URL url) throws TraversalException;
}
