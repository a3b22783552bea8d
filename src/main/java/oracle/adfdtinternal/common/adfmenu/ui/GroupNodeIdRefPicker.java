/*
 * A ListPicker set up with a localized title and selection prompt for choosing a child id of a
 * group node; GroupNodeIdRefPropertyEditor fills its choices.
 */
package oracle.adfdtinternal.common.adfmenu.ui;

import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;

public class GroupNodeIdRefPicker extends ListPicker {
  public GroupNodeIdRefPicker() {
    super();
    setSelectPromptText(_PICKER_SELECT_PROMPT_TEXT);
    setTitle(_PICKER_TITLE);
  }

  private static final String _PICKER_TITLE =
    AdfMenuArb.getString(AdfMenuArb.GROUPNODE_ID_PICKER_TITLE);

  private static final String _PICKER_SELECT_PROMPT_TEXT =
    AdfMenuArb.getString(AdfMenuArb.GROUPNODE_ID_PICKER_SELECT_PROMPT_TEXT);

}
