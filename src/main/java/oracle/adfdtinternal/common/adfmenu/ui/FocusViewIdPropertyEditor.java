/*
 * Property editor for a focus view id attribute in an ADF Menu document that offers the view ids
 * from the adjacent ADFc config document. setContext, which must run first, takes the config node
 * from the menu metadata node, or looks it up once through AdfcMenuUtils and stores it there.
 * supportsCustomEditor allows the picker only when that node is an ADFc config node.
 * getCustomEditor then loads the config's unbounded task flow, fills the picker with its view ids
 * and preselects the current value.
 */
package oracle.adfdtinternal.common.adfmenu.ui;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNode;
import oracle.adfdt.controller.adfc.source.taskflow.UnboundedTaskFlow;
import oracle.adfdt.controller.adfc.source.view.View;
import oracle.adfdtinternal.common.adfmenu.navigator.AdfMenuMetadataNode;
import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.adfdtinternal.controller.adfmenu.model.ConfigProxy;
import oracle.adfdtinternal.controller.adfmenu.utils.AdfcMenuUtils;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.ide.Context;

public class FocusViewIdPropertyEditor extends BasePropertyEditor {
  public FocusViewIdPropertyEditor() {
    super();
    // Registering the picker makes BasePropertyEditor.getValue prefer the picker's selection over
    // the stored text.
    setPicker(_picker);
    HelpUtils.setHelpID(_picker, "f1_adf_menu_focusviewid_html");
  }

  @Override
  public void setContext(PropertyEditorContext propertyEditorContext) {
    // Always call super with any context information
    super.setContext(propertyEditorContext);

    _xmlContext = getXmlContext();

    AdfMenuMetadataNode metadataNode =
      (AdfMenuMetadataNode)_xmlContext.getIdeDocument();

    _configNode = metadataNode.getConfigNode();

    // The lookup runs at most once per editor instance; if it finds nothing, later setContext
    // calls leave _configNode null and the custom editor stays unsupported.
    if (_configNode == null && !_adfcConfigTried) {
      AdfcConfigNode adfcConfigNode =
        AdfcMenuUtils.findAdfcConfigNode(_xmlContext , metadataNode);
      _adfcConfigTried = true;
      if (adfcConfigNode != null) {
        // Storing the found node on the metadata node lets later contexts for the same document
        // read it directly.
        metadataNode.setConfigNode(adfcConfigNode);
        _configNode = adfcConfigNode;
      }
    }
  }

  @Override
  public Component getCustomEditor() {
    Context configContext =
      new Context(null, _xmlContext.getWorkspace(), _xmlContext.getProject(),
                  _configNode);
    AbstractModel configXmlModel = AdfMenuUtils.getXmlModel(configContext);
    // Get the config document URL through its IdeDocument
    JDevXmlContext configXmlContext =
      (JDevXmlContext)configXmlModel.getContext();
    URL configUrl = configXmlContext.getIdeDocument().getURL();
    // The proxy is used to create the AdfcDocument, which leads from the
    // ADFc config document to its view nodes
    ConfigProxy adfcConfigProxy = new ConfigProxy(configUrl);
    UnboundedTaskFlow ubt = adfcConfigProxy.getAdfcDocument().getUnboundedTaskFlow();
    List<String> choices = _getViewIds(ubt);
    // When the task flow has no views, null is returned and no picker is shown.
    if (choices == null) {
      return null;
    } else {
      _picker.setChoices(choices);
      _picker.setSelectedValue(super.getValue());
      return _picker;
    }
  }

  @Override
  public boolean supportsCustomEditor() {
    return _configNode instanceof AdfcConfigNode;
  }

  private List<String> _getViewIds(UnboundedTaskFlow ubt) {

    List<View> adfcConfigViews = AdfcMenuUtils.getAdfcViews(ubt);
    List<String> idList = new ArrayList<String>();
    for (View view : adfcConfigViews) {
      // Each id gets a leading slash, so a view with id home becomes /home.
      String viewId = "/" + view.getId();
      idList.add(viewId);
    }

    if (idList.size() == 0) {
      return null;
    }

    return idList;
  }

  // Reference to the XML Context of the Attribute being edited
  private JDevXmlContext _xmlContext = null;

  // Reference to the Context node associated with the Config document
  // that is adjacent to the ADF Menu file being edited  
  private XMLSourceNode _configNode = null;

  private FocusViewIdPicker _picker = new FocusViewIdPicker();

  /**
   * Set after the first lookup attempt whatever its outcome, so a missing config node is not
   * searched for on every setContext.
   */
  private boolean _adfcConfigTried = false;
}
