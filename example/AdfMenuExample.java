// The example host: does the IDE's part for a person at a console. It starts the IDE (which loads
// the plug-in's manifest), opens the project file given as its argument, then reads one command a
// line from standard input and prints what the IDE would show. See README.md for the commands.

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlGlobalContextualActionProvider;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.EditorManager;
import oracle.ide.inspector.PropertyInspector;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.builder.file.FileBuilder;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AdfMenuExample
{
  public static void main(String[] args) throws Exception
  {
    // The project file is the first argument; without one, args[0] throws before the IDE starts.
    open(new File(args[0]));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    // The loop ends at end of input or when execute returns false for quit; execute does all the
    // work, so the body is empty.
    while ((line = in.readLine()) != null && execute(line))
    {
    }
    // System.exit ends the JVM whatever other threads are still running.
    System.exit(0);
  }

  /** Starts the IDE and opens the project. */
  public static void open(File jpr) throws Exception
  {
    // Ide.startup has to come before openProject; the project kept in _project is what _new, _url
    // and _context use later, so open must run before any execute.
    Ide.startup();
    _project = Ide.openProject(jpr.getAbsoluteFile());
  }

  /** Runs one command; returns false for quit. A gesture's error is printed. */
  public static boolean execute(String line)
  {
    // The limit of 2 keeps everything after the command word intact, so "add f / <view id="x"/>"
    // gives the command add and the rest "f / <view id="x"/>"; a blank line splits to one empty
    // word and is skipped without being echoed.
    String[] words = line.trim().split("\\s+", 2);
    if (words[0].isEmpty())
      return true;
    System.out.println("> " + line.trim());
    // A command given no arguments gets an empty rest, which _args then rejects.
    String rest = words.length > 1 ? words[1] : "";
    try
    {
      switch (words[0])
      {
        case "quit":
          return false;
        case "new":
          _new();
          break;
        case "menu":
          _menu(_args(rest, 1));
          break;
        case "click":
          _click(_args(rest, 2));
          break;
        case "open":
          _open(_args(rest, 1));
          break;
        case "add":
          _add(_args(rest, 3));
          break;
        case "set":
          _set(_args(rest, 4));
          break;
        case "remove":
          _remove(_args(rest, 2));
          break;
        case "inspect":
          String[] a = _args(rest, 3);
          PropertyInspector.inspect(_xmlContext(a[0]), _element(a[0], a[1]), a[2]);
          break;
        // actions and action share _actions, which lists labels when given three arguments and
        // runs the matching action when given four.
        case "actions":
          _actions(_args(rest, 3));
          break;
        case "action":
          _actions(_args(rest, 4));
          break;
        case "createfrom":
          String[] c = _args(rest, 2);
          // The target path is resolved like every other file argument: relative to the project's
          // base directory unless it is absolute.
          AdfcMenuUtils.doCreateMenu(_context(c[0]), _url(c[1]));
          System.out.println("done");
          break;
        default:
          System.out.println("unknown command: " + words[0]);
      }
    }
    catch (Exception e)
    {
      // Every exception from a command, including IllegalArgumentException for bad arguments, is
      // printed and the loop goes on; only quit stops it.
      System.out.println("error: " + e);
    }
    return true;
  }

  private static String[] _args(String rest, int count)
  {
    // Splitting into at most count words keeps spaces in the last one: _args("f Create ADF Menu
    // Model...", 2) gives "f" and "Create ADF Menu Model...". Fewer words throws, and so does an
    // empty rest, since "" splits to one empty word: for count 1 it passes the length test, but
    // args[0] is empty.
    String[] args = rest.trim().split("\\s+", count);
    if (args.length < count || args[0].isEmpty())
      throw new IllegalArgumentException("expected " + count + " arguments");
    return args;
  }

  private static void _new()
  {
    // Runs each gallery wizard in turn against the open project, passing the project both as the
    // context's project and as its node, and prints each one's outcome.
    for (FileBuilder wizard : Ide.getGalleryWizards())
    {
      System.out.println("New Gallery: " + wizard.getShortLabel());
      boolean built = wizard.invoke(new Context(null, Ide.getActiveWorkspace(), _project,
                                                _project));
      System.out.println(built ? "created" : "cancelled");
    }
  }

  private static void _menu(String[] args) throws Exception
  {
    ContextMenu menu = ContextMenu.show(_context(args[0]));
    if (menu.getItems().isEmpty())
      System.out.println("(no items)");
    for (JMenuItem item : menu.getItems())
      System.out.println("  " + item.getText() + (item.isEnabled() ? "" : " (disabled)"));
    menu.hide();
  }

  private static void _click(String[] args) throws Exception
  {
    ContextMenu menu = ContextMenu.show(_context(args[0]));
    try
    {
      // Only the first exact, case-sensitive label match is chosen; the finally block hides the
      // menu on every path, the early return and exceptions included.
      for (JMenuItem item : menu.getItems())
      {
        if (item.getText().equals(args[1]))
        {
          if (!item.isEnabled())
            System.out.println(args[1] + " is disabled");
          else
            System.out.println(menu.choose(item) ? "done" : "not handled");
          return;
        }
      }
      System.out.println("no item " + args[1]);
    }
    finally
    {
      menu.hide();
    }
  }

  private static void _open(String[] args) throws Exception
  {
    URL url = _url(args[0]);
    // Opens the file's default editor, then prints its node class, icon and metadata provider, and
    // validates the model's document with the grammar provider, listing each error.
    EditorManager.getEditorManager().openDefaultEditorInFrame(url);
    Node node = NodeFactory.findOrCreate(url);
    JDevXmlContext xmlContext = _xmlContext(args[0]);
    System.out.println("node: " + node.getClass().getName());
    System.out.println("icon: " + node.getIcon());
    System.out.println("metadata: " + xmlContext.getMetadataProvider());
    List<String> errors =
      xmlContext.getGrammarProvider().validate(xmlContext.getModel().getDocument());
    System.out.println(errors.isEmpty() ? "grammar: valid" : "grammar: " + errors.size() + " error(s)");
    for (String error : errors)
      System.out.println("  " + error);
  }

  /** Inserts the fragment as the last child; unprefixed names take the root's namespace. */
  private static void _add(String[] args) throws Exception
  {
    // The parent is looked up before the transaction, so an unknown id fails before any edit
    // starts.
    final Element parent = _element(args[0], args[1]);
    final org.w3c.dom.Document doc = parent.getOwnerDocument();
    String ns = doc.getDocumentElement().getNamespaceURI();
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    // Wrapping the fragment in a fragment element whose default xmlns is the root's namespace puts
    // unprefixed elements in that namespace; when the root has no namespace, no xmlns is added.
    // Parsing comes before the transaction, so malformed XML throws before any edit.
    final Element wrapper = factory.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<fragment" + (ns == null ? "" : " xmlns=\"" + ns + "\"") + ">" + args[2] + "</fragment>")))
      .getDocumentElement();
    _edit(args[0], "Insert", model -> {
      // Each child, including text between elements, is deep-copied into the target document by
      // importNode, because DOM doesn't let a node from another document be appended, and the
      // copies go in order as the parent's last children.
      for (org.w3c.dom.Node child = wrapper.getFirstChild(); child != null;
           child = child.getNextSibling())
        parent.appendChild(doc.importNode(child, true));
    });
  }

  private static void _set(final String[] args) throws Exception
  {
    final Element element = _element(args[0], args[1]);
    // With a null namespace the attribute is unprefixed; it is added, or its value replaced.
    _edit(args[0], "Set", model -> element.setAttributeNS(null, args[2], args[3]));
  }

  private static void _remove(String[] args) throws Exception
  {
    final Element element = _element(args[0], args[1]);
    _edit(args[0], "Delete", model -> element.getParentNode().removeChild(element));
  }

  /** One edit in the editor: one transaction of the file's model. */
  private static void _edit(String file, String name, final Consumer<AbstractModel> edit) throws Exception
  {
    // The task's name labels the transaction, and the boolean from run is printed as done or
    // cancelled. The elements the edit touches come from the same file's model, which _xmlContext
    // looks up again here.
    boolean done = new FixedNameTransactionTask(name)
    {
      protected void performTask(AbstractModel model)
      {
        edit.accept(model);
      }
    }.run(_xmlContext(file).getModel());
    System.out.println(done ? "done" : "cancelled");
  }

  /** Lists the contextual actions of the attribute, or runs the one of that label. */
  private static void _actions(String[] args) throws Exception
  {
    JDevXmlContext xmlContext = _xmlContext(args[0]);
    Element element = _element(args[0], args[1]);
    // The attribute is found by its plain name; a missing one throws before any provider is asked.
    org.w3c.dom.Node attribute = element.getAttributeNode(args[2]);
    if (attribute == null)
      throw new IllegalArgumentException("no attribute " + args[2]);
    for (XmlGlobalContextualActionProvider provider :
         xmlContext.getGlobalContextualActionProviders())
    {
      for (Action action : provider.getContextualActions(xmlContext, attribute))
      {
        // The & that marks a mnemonic is dropped from the label, so "&Select" compares as
        // "Select".
        String label = action.getValue(Action.NAME).toString().replace("&", "");
        // With three arguments every provider's labels are printed; with four, the first action
        // whose label matches runs, with the element as the event source, and the search stops.
        if (args.length < 4)
          System.out.println("  " + label);
        else if (label.equals(args[3]))
        {
          action.actionPerformed(new ActionEvent(element, ActionEvent.ACTION_PERFORMED, label));
          return;
        }
      }
    }
    // Reached with four arguments only when no provider offered that label.
    if (args.length == 4)
      System.out.println("no action " + args[3]);
  }

  private static URL _url(String file)
  {
    File f = new File(file);
    // Relative paths are taken from the project's base directory, so "public_html/WEB-INF/x.xml"
    // names a file inside the project.
    return URLFactory.newFileURL(f.isAbsolute() ? f : new File(_project.getBaseDirectory(), file));
  }

  private static Context _context(String file) throws Exception
  {
    return new Context(null, Ide.getActiveWorkspace(), _project,
                       NodeFactory.findOrCreate(_url(file)));
  }

  private static JDevXmlContext _xmlContext(String file) throws Exception
  {
    // A null context means the file's node has no XML model, which the editing, inspect and action
    // commands all need.
    JDevXmlContext xmlContext = XMLSourceNode.getXmlContext(_context(file));
    if (xmlContext == null)
      throw new IllegalArgumentException(file + " is no XML file");
    return xmlContext;
  }

  /** The element whose id is the given one; "/" is the root element. */
  private static Element _element(String file, String id) throws Exception
  {
    org.w3c.dom.Document doc = _xmlContext(file).getModel().getDocument();
    if ("/".equals(id))
      return doc.getDocumentElement();
    // Scans the elements in document order and returns the first whose id attribute equals the
    // argument; getAttribute gives "" for an element without an id, which a non-empty id never
    // matches.
    NodeList all = doc.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++)
    {
      Element element = (Element)all.item(i);
      if (id.equals(element.getAttribute("id")))
        return element;
    }
    throw new IllegalArgumentException("no element with id " + id + " in " + file);
  }

  /**
   * Set by open and shared by every command; null until open has run.
   */
  private static Project _project;
}
