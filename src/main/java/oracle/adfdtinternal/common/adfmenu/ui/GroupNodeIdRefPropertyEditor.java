/*
 * Property editor for an attribute on a menu group node that offers the ids of that node's direct
 * groupNode and itemNode children. setContext records the owning element. The first call to
 * supportsCustomEditor or getCustomEditor builds the id list, and once a non-null list exists it
 * is kept, so children added afterwards are not offered.
 */
package oracle.adfdtinternal.common.adfmenu.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.common.adfmenu.utils.AdfMenuUtils;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.model.metadata.PropertyEditorContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GroupNodeIdRefPropertyEditor extends BasePropertyEditor {
  public GroupNodeIdRefPropertyEditor() {
    super();
    setPicker(_picker);
    HelpUtils.setHelpID(_picker, "f1_editorconverteditproperty_html");
  }

  @Override
  public void setContext(PropertyEditorContext propertyEditorContext) {
    // Always call super with any context information
    super.setContext(propertyEditorContext);
    _groupNodeElement = this.getOwnerElement();
  }

  @Override
  public Component getCustomEditor() {
    if (_choices == null) {
      _choices = _getChildIds(_groupNodeElement);
    }
    if (_choices == null) {
      return null;
    } else {
      _picker.setChoices(_choices);
      _picker.setSelectedValue(super.getValue());
      return _picker;
    }
  }

  @Override
  public boolean supportsCustomEditor() {
    // The child ids are computed lazily and cached for getCustomEditor
    if (_choices == null) {
        _choices = _getChildIds(_groupNodeElement);
    }
    return _choices != null;
  }

  private List<String> _getChildIds(Element rootElem) {

    // An element with no children, or with no children named groupNode or itemNode, yields null,
    // and supportsCustomEditor then returns false.
    if (!rootElem.hasChildNodes()) {
      return null;
    }

    NodeList children = rootElem.getChildNodes();

    if (children.getLength() == 0) {
      return null;
    }

    List<String> idList = new ArrayList<String>();

    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      // getLocalName is null for text nodes and for elements created without namespace support, so
      // those never match.
      String name = child.getLocalName();
      if ("groupNode".equals(name) ||
          "itemNode".equals(name)) {
        String childId =
          AdfMenuUtils.getAttribute((Element)child, "id");
        idList.add(childId);
      }
    }

    if (idList.size() == 0) {
      return null;
    }

    return idList;
  }

  private List<String> _choices = null;
  private Element _groupNodeElement = null;
  private GroupNodeIdRefPicker _picker = new GroupNodeIdRefPicker();
}
