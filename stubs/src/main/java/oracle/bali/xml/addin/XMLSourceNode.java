// Stand-in for the IDE, written for this project: an XML file's node, with its one XML context.
package oracle.bali.xml.addin;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.ide.Context;
import oracle.ide.model.Node;

public class XMLSourceNode extends Node
{
  /**
   * The context node's one XML context, made on first use (and again when its file was changed
   * by someone else), or null when the node is no XMLSourceNode. A new context is stored on the
   * node before the setup hooks run.
   */
  public static JDevXmlContext getXmlContext(Context context)
  {
    Node node = context.getNode();
    if (!(node instanceof XMLSourceNode))
      return null;
    XMLSourceNode xmlNode = (XMLSourceNode)node;
    if (xmlNode._xmlContext != null && !xmlNode._xmlContext.getModel().isStale())
      return xmlNode._xmlContext;
    JDevXmlContext xmlContext =
      new JDevXmlContext(xmlNode, context.getProject(), context.getWorkspace());
    xmlContext.setGrammarProvider(xmlNode.createGrammarProvider(xmlContext));
    xmlContext.setMetadataProvider(xmlNode.createMetadataProvider(xmlContext, true));
    xmlNode._xmlContext = xmlContext;
    for (XmlContextSetupHook hook : new ArrayList<XmlContextSetupHook>(_HOOKS))
      hook.setup(xmlContext);
    return xmlContext;
  }

  public static void registerSetupHook(XmlContextSetupHook hook)
  {
    _HOOKS.add(hook);
  }

  /** A grammar that accepts any document. */
  public GrammarProvider createGrammarProvider(JDevXmlContext context)
  {
    return new GrammarProvider();
  }

  protected MetadataProvider createMetadataProvider(JDevXmlContext context,
                                                    boolean isSourceModel)
  {
    return MetadataRegistry.getInstance().getBaseMetadataProvider();
  }

  public List<URL> getIndexingMetadataURLS()
  {
    return new ArrayList<URL>();
  }

  /** Writes the document of the node's XML context, if it has one, to its file. */
  public void save() throws IOException
  {
    if (_xmlContext != null)
      _xmlContext.getModel().save();
  }

  private JDevXmlContext _xmlContext;
  private static final List<XmlContextSetupHook> _HOOKS = new ArrayList<XmlContextSetupHook>();
}
