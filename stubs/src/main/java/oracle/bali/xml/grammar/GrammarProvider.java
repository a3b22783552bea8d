// Stand-in for the IDE, written for this project: the grammar the IDE validates a document with.
// This plain one accepts any document.
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public class GrammarProvider
{
  /** The grammar's errors in the document; empty when it is valid. */
  public List<String> validate(Document document)
  {
    return new ArrayList<String>();
  }
}
