// Stand-in for the IDE, written for this project: a property editor that takes its context.
package oracle.bali.xml.model.metadata;

import java.beans.PropertyEditor;

public interface ContextualPropertyEditor extends PropertyEditor
{
  void setContext(PropertyEditorContext context);

  void clearContext();
}
