package oracle.adfdtinternal.common.adfmenu.metadata;

import java.util.MissingResourceException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.metadata.translation.TranslationInfoProvider;
import oracle.ide.model.Project;
import oracle.ide.resourcebundle.ResourceBundleManagerDT;
import oracle.javatools.resourcebundle.ResourceBundleManager;
import oracle.javatools.resourcebundle.ResourceBundleWrapper;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Translation info provider that resolves adfBundle resource binding expressions
 * to their resource bundle values.
 */
public class AdfMenuTranslationInfoProvider extends TranslationInfoProvider {

  public AdfMenuTranslationInfoProvider() {
    super();
  }

  /**
   * Not supported.
   * @param model
   * @param node
   * @param xmlKey
   * @param key
   * @param value
   * @return never returns
   * @throws UnsupportedOperationException always
   */
  @Override
  public String getValueAsExpression(AbstractModel model, Node node, XmlKey xmlKey, String key, String value) {
    throw new UnsupportedOperationException();
  }

  /**
   * Get the displayable text for the provided expression.
   * @param model
   * @param node
   * @param xmlKey
   * @param value
   * @return the resource bundle value
   * @throws MissingResourceException
   */
  public String getValueAsText(AbstractModel model, Node node, XmlKey xmlKey, String value) throws MissingResourceException {
    return getValueFromExpression(model, value);
  } // getValueAsText

  /**
   * Get the displayable text for the provided expression.
   * @param model
   * @param value
   * @return the resource bundle value
   * @throws MissingResourceException
   */
  public static String getValueFromExpression(AbstractModel model, String value) throws MissingResourceException {
    
    if (value == null) {
      throw new MissingResourceException("Invalid expression.", "unknown", "unknown");
    }
    
    String bundleName = null;
    String bundleKey = null;
    
    // check if it is resource binding
    Matcher match = _RESOURCE_BINDING.matcher(value);
    // find() accepts the expression anywhere inside value, and only the first match is used. The
    // pattern has exactly two groups, so the count check always holds.
    if (match.find() && match.groupCount() == 2) {
      
      // Found resource binding expression, get the bundle and key and fetch the value.
      bundleName = match.group(1);
      bundleKey = match.group(2);

      // Get the bundle manager so we can fetch the bundle.
      Project project = ((JDevXmlContext)model.getContext()).getProject();
      ResourceBundleManagerDT rbMgr = (ResourceBundleManagerDT)ResourceBundleManager.getResourceBundleManager();        
      ResourceBundleWrapper bundle = rbMgr.getBundle(project, bundleName, false);
      // The finally block releases the bundle on every path, including when getString throws for a
      // missing key.
      try {
        if (bundle == null) { // bundle may not exist
          throw new MissingResourceException("Bundle does not exist.", bundleName, bundleKey);
        } else {
          return bundle.getString(bundleKey);
        }
      } finally {
        if (bundle != null) {
          rbMgr.releaseBundle(bundle);
        }
      }
    } else {
      throw new MissingResourceException("Invalid expression.", "unknown", "unknown");
    }   
  } // getValueFromExpression

  @Override
  public boolean isTranslated(AbstractModel model, Node node, XmlKey xmlKey) {
    String value = null;
    // Only element text and attribute values are checked; any other node type, or an empty value,
    // is reported as not translated.
    if (node.getNodeType() == Node.ELEMENT_NODE) {
      value = XMLUtils.getFirstTextChildValue(model.getTreeTraversal(), (Element)node);
    } else if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
      value = node.getNodeValue();
    }

    if (value != null && !"".equals(value)) {
      return _RESOURCE_BINDING.matcher(value).find();
    }

    return false;
  }

  /**
   * Matches ${...} or #{...} of the form adfBundle['bundle'].key. Group 1 is the bundle name, made
   * of word characters and dots; group 2 is the key. Either group may be empty.
   */
  private static final Pattern _RESOURCE_BINDING = Pattern.compile("[\\$#]\\{adfBundle\\[\\'([\\w\\.]*)\\'\\]\\.(\\w*)\\}");
  
}  // class AdfMenuTranslationInfoProvider
