/*
 * Abstract panel base for choosers that expose a selected value and carry a title, which stays
 * null until set.
 */
package oracle.adfdtinternal.common.adfmenu.ui;

import javax.swing.JPanel;

public abstract class Picker extends JPanel {
  public Picker() {
    super();
  }
  
  public abstract Object getSelectedValue();
 
  public abstract void setSelectedValue(Object selectedValue);

  public String getTitle() {
    return _title;
  }

  public void setTitle(String title) {
    _title = title;
  }

  private String _title = null;
}
