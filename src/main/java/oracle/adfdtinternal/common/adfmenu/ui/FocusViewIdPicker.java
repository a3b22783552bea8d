/*
 * A ListPicker set up with a localized title and selection prompt for choosing a focus view id;
 * FocusViewIdPropertyEditor supplies its choices later.
 */
package oracle.adfdtinternal.common.adfmenu.ui;

import oracle.adfdtinternal.common.adfmenu.resources.AdfMenuArb;

public class FocusViewIdPicker extends ListPicker {
  public FocusViewIdPicker() {
    super();
    setSelectPromptText(_PICKER_SELECT_PROMPT_TEXT);
    setTitle(_PICKER_TITLE);
  }

  private static final String _PICKER_TITLE =
    AdfMenuArb.getString(AdfMenuArb.FOCUSVIEWID_PICKER_TITLE);

  private static final String _PICKER_SELECT_PROMPT_TEXT =
    AdfMenuArb.getString(AdfMenuArb.FOCUSVIEWID_PICKER_SELECT_PROMPT_TEXT);

}
