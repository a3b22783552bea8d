// Stand-in for the IDE, written for this project: a document's model with its grammar, metadata and
// contextual action providers.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataProvider;

public class XmlContext
{
  public XmlModel getModel()
  {
    return _model;
  }

  protected void setModel(XmlModel model)
  {
    _model = model;
  }

  public GrammarProvider getGrammarProvider()
  {
    return _grammarProvider;
  }

  public void setGrammarProvider(GrammarProvider grammarProvider)
  {
    _grammarProvider = grammarProvider;
  }

  public MetadataProvider getMetadataProvider()
  {
    return _metadataProvider;
  }

  public void setMetadataProvider(MetadataProvider metadataProvider)
  {
    _metadataProvider = metadataProvider;
  }

  public void registerGlobalContextualActionProvider(XmlGlobalContextualActionProvider provider)
  {
    _actionProviders.add(provider);
  }

  public List<XmlGlobalContextualActionProvider> getGlobalContextualActionProviders()
  {
    return _actionProviders;
  }

  private XmlModel _model;
  private GrammarProvider _grammarProvider;
  private MetadataProvider _metadataProvider;
  private final List<XmlGlobalContextualActionProvider> _actionProviders =
    new ArrayList<XmlGlobalContextualActionProvider>();
}
