// Stand-in for the IDE, written for this project: a document's DOM with read locks, transactions
// and change events.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.dom.TreeTraversal;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public abstract class AbstractModel
{
  protected AbstractModel(XmlContext context)
  {
    _context = context;
  }

  public XmlContext getContext()
  {
    return _context;
  }

  public XMLDocument getDocument()
  {
    return _document;
  }

  /** Takes the document; its mutation events are gathered while a transaction is open. */
  protected void setDocument(XMLDocument document)
  {
    _document = document;
    EventListener gatherer = new EventListener()
    {
      public void handleEvent(Event event)
      {
        if (_inTransaction)
          _gather(event.getType(), (Node)event.getTarget());
      }
    };
    for (String type : new String[] { "DOMNodeInserted", "DOMNodeRemoved", "DOMAttrModified",
                                      "DOMCharacterDataModified" })
      ((EventTarget)document).addEventListener(type, gatherer, true);
  }

  public DomModel getDomModel()
  {
    return _domModel;
  }

  public TreeTraversal getTreeTraversal()
  {
    return _treeTraversal;
  }

  public void acquireReadLock()
  {
    _lock.readLock().lock();
  }

  public void releaseReadLock()
  {
    _lock.readLock().unlock();
  }

  /** Adds the listener and calls its listenerAttached at once. */
  public void addModelListener(XmlModelListener listener)
  {
    _listeners.add(listener);
    listener.listenerAttached(new XmlModelEvent(this, NodeChangeDetails.NO_DETAILS_AVAILABLE));
  }

  public boolean isInTransaction()
  {
    return _inTransaction;
  }

  public void beginTransaction()
  {
    _snapshot = (Document)_document.cloneNode(true);
    _added.clear();
    _changed.clear();
    _removed.clear();
    _inTransaction = true;
  }

  /** Ends the transaction: fires modelChanged to the listeners, then writes the document. */
  public void commitTransaction()
  {
    _inTransaction = false;
    _snapshot = null;
    NodeChangeDetails details = _details();
    if (details.isEmpty())
      return;
    XmlModelEvent event = new XmlModelEvent(this, details);
    for (XmlModelListener listener : new ArrayList<XmlModelListener>(_listeners))
      listener.modelChanged(event);
    write();
  }

  /** Ends the transaction and puts the document back as it was. */
  public void rollbackTransaction()
  {
    _inTransaction = false;
    while (_document.getFirstChild() != null)
      _document.removeChild(_document.getFirstChild());
    for (Node child = _snapshot.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() != Node.DOCUMENT_TYPE_NODE)
        _document.appendChild(_document.importNode(child, true));
    }
    _snapshot = null;
  }

  /** Writes the document to its file. */
  protected abstract void write();

  private void _gather(String type, Node target)
  {
    if (target instanceof Attr)
      return;
    Node element = (target instanceof Element) ? target : target.getParentNode();
    if (!(element instanceof Element))
      return;
    if ("DOMNodeInserted".equals(type) && element == target)
      _added.add(element);
    else if ("DOMNodeRemoved".equals(type) && element == target)
    {
      if (!_added.remove(element))
        _removed.add(element);
      _changed.remove(element);
    }
    else
      _changed.add(element);
  }

  private NodeChangeDetails _details()
  {
    Set<Node> added = new LinkedHashSet<Node>();
    for (Node node : _added)
    {
      if (_isAttached(node) && !_isUnder(node.getParentNode(), _added))
        added.add(node);
    }
    Set<Node> changed = new LinkedHashSet<Node>();
    for (Node node : _changed)
    {
      if (_isAttached(node) && !_isUnder(node, added))
        changed.add(node);
    }
    return new NodeChangeDetails(added, changed, new LinkedHashSet<Node>(_removed));
  }

  private boolean _isAttached(Node node)
  {
    while (node != null && node != _document)
      node = node.getParentNode();
    return node == _document;
  }

  /** True when the node or one of its ancestors is in the set. */
  private static boolean _isUnder(Node node, Set<Node> nodes)
  {
    for (; node != null; node = node.getParentNode())
    {
      if (nodes.contains(node))
        return true;
    }
    return false;
  }

  private final XmlContext _context;
  private XMLDocument _document;
  private Document _snapshot;
  private boolean _inTransaction;
  private final Set<Node> _added = new LinkedHashSet<Node>();
  private final Set<Node> _changed = new LinkedHashSet<Node>();
  private final Set<Node> _removed = new LinkedHashSet<Node>();
  private final DomModel _domModel = new DomModel();
  private final TreeTraversal _treeTraversal = new TreeTraversal();
  private final ReentrantReadWriteLock _lock = new ReentrantReadWriteLock();
  private final List<XmlModelListener> _listeners = new ArrayList<XmlModelListener>();
}
