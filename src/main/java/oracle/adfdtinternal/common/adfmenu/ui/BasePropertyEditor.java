package oracle.adfdtinternal.common.adfmenu.ui;

import java.beans.PropertyEditorSupport;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.ide.model.Project;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Property editor for one attribute. It keeps the string value and the editing context, and a
 * Picker set by a subclass takes priority when the value is read.
 */
public class BasePropertyEditor extends PropertyEditorSupport
  implements ContextualPropertyEditor {
  public BasePropertyEditor() {
    super();
  }


  @Override
  public void clearContext() {
    // Drops the context references between uses; the picker and the stored value are kept.
    _project = null;
    _xmlContext = null;
    _attribute = null;
    _ownerElement = null;
  }

  /**
   * Sets the context information (Project, Attribute) for this PropertyEditor
   * @param propertyEditorContext
   */
  @Override
  public void setContext(PropertyEditorContext propertyEditorContext) {
    // The context's XML context must be a JDevXmlContext and its owner node an Element, or these
    // casts throw.
    _xmlContext = (JDevXmlContext)propertyEditorContext.getXmlContext();
    _project = _xmlContext.getProject();
    _attribute = propertyEditorContext.getNode();
    _ownerElement = (Element)propertyEditorContext.getOwnerNode();
  }

  /**
   * Returns the Project within which this attribute resides
   * @return The Project
   */
  public Project getProject() {
    return _project;
  }

  /**
   * Returns the XMLContext of the Attribute being edited.
   * @return The XMLContext (JDevXMLContext)
   */
  public JDevXmlContext getXmlContext() {
    return _xmlContext;
  }

  /**
   * Returns the Attribute Node being edited
   * @return The Attribute Node
   */
  public Node getAttribute() {
    return _attribute;
  }

  /**
   * Returns the Element which owns the Attribute
   * @return The Element
   */
  public Element getOwnerElement() {
    return _ownerElement;
  }

  /**
   * Accessor to set the Picker component that can serve as the return for the
   * getCustomEditor method
   * @param picker
   */
  public void setPicker(Picker picker) {
    _picker = picker;
  }

  /**
   * Accessor to return the Picker component that will be inserted in the
   * Inspector's Editor area for this attribute
   * @return The Picker component
   */
  public Picker getPicker() {
    return _picker;
  }

  @Override
  public Object getValue() {
    // A picker selection wins over the stored text. With no picker, or nothing selected, this
    // returns the last string given to setValue or setAsText.
    Object value = _value;
    if (_picker != null) {
      Object pickerValue = _picker.getSelectedValue();
      if (pickerValue != null) {
        value = pickerValue;
      }
    }
    return value;
  }

  @Override
  public void setValue(Object value) {
    // A non-string value leaves the stored text unchanged but is still passed on to the picker.
    if (value instanceof String) {
      _value = (String)value;
    }
    if (_picker != null) {
      _picker.setSelectedValue(value);
    }
  }

  @Override
  public void setAsText(String value) {
    _value = value;
  }

  @Override
  public String getAsText() {
    return _value;
  }

  private String _value;
  private Picker _picker = null;
  private Element _ownerElement;
  private Node _attribute;
  private Project _project;
  private JDevXmlContext _xmlContext;
}
