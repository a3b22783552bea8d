// Stand-in for the IDE, written for this project: told of a model's committed transactions.
package oracle.bali.xml.model;

public interface XmlModelListener
{
  void listenerAttached(XmlModelEvent event);

  void modelChanged(XmlModelEvent event);
}
