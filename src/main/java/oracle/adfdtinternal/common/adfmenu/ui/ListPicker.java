/*
 * Single-selection list panel with a prompt label above a scrolling list, used as the concrete
 * Picker for the menu property editors. setChoices replaces the list contents and must run before
 * setSelectedValue, because a selection only matches entries already in the model. An empty choice
 * list shows a localized placeholder entry and disables the list.
 */
package oracle.adfdtinternal.common.adfmenu.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;

public class ListPicker extends Picker {
  public ListPicker() {
    super();
    _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    JScrollPane outputListScrollPane = new JScrollPane(_list);

    setLayout(new GridBagLayout());
    // Set the prompt label constraints
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    // The prompt row gets a small weight and no fill, while the list row below takes weight 1.0
    // and fills both ways, so most extra space goes to the list.
    gbc.weightx = .1;
    gbc.weighty = .1;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets.set(0, 0, 0, 0);
    gbc.anchor = GridBagConstraints.LINE_START;
    add(_selectPrompt, gbc);

    gbc.gridy = 1;
    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.set(5, 0, 0, 0);
    gbc.anchor = GridBagConstraints.LINE_START;
    add(outputListScrollPane, gbc);
  }

  public String getSelectPromptText() {
    return _selectPrompt.getText();
  }

  public void setSelectPromptText(String selectPromptText) {
    _selectPrompt.setText(selectPromptText);
  }

  public ListCellRenderer getCellRenderer() {
    return _list.getCellRenderer();
  }

  public void setCellRenderer(ListCellRenderer cellRenderer) {
    _list.setCellRenderer(cellRenderer);
  }

  public Object getSelectedValue() {
    return _list.getSelectedValue();
  }

  public Object[] getSelectedValues() {
    return _list.getSelectedValues();
  }

  public void setSelectedValue(Object selectedValue) {
    // unselect, iterate all entries and select the one
    // that was specified if there was one
    _list.clearSelection();
    Enumeration i = _listModel.elements();
    while (i.hasMoreElements()) {
      Object listValue = i.nextElement();
      // Matching uses equals, so a null or absent value leaves nothing selected; the true argument
      // scrolls the match into view.
      if (listValue.equals(selectedValue)) {
        _list.setSelectedValue(listValue, true);
      }
    }
  }

  public void setChoices(List choices) {
    // First clear all possible leftover values
    _listModel.clear();

    // Populate choices
    int choicesSize = choices.size();

    if (choicesSize > 0) {
      for (Object choice : choices) {
        _listModel.addElement(choice);
      }
      _list.setEnabled(true);
    } else {
      // The placeholder sits in the model as an ordinary element, and disabling the list keeps the
      // user from picking it.
      _listModel.addElement(_NONE_AVAILABLE_MESSAGE);
      _list.setEnabled(false);
    }
  }

  private static final String _NONE_AVAILABLE_MESSAGE =
    AdfMenuArb.getString(AdfMenuArb.LIST_PICKER_NONE_AVAILABLE_TEXT);

  private JLabel _selectPrompt = new JLabel();
  private DefaultListModel _listModel = new DefaultListModel();
  /**
   * The list is backed by _listModel, so the changes made in setChoices show at once.
   */
  private JList _list = new JList(_listModel);
}
