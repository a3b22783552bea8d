// Stand-in for the IDE, written for this project: shows a translatable value as its text.
package oracle.bali.xml.model.metadata.translation;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Node;

public abstract class TranslationInfoProvider
{
  public abstract String getValueAsExpression(AbstractModel model, Node node, XmlKey xmlKey,
                                              String key, String value);

  public abstract String getValueAsText(AbstractModel model, Node node, XmlKey xmlKey,
                                        String value);

  public abstract boolean isTranslated(AbstractModel model, Node node, XmlKey xmlKey);
}
