/*
 * Holds the ADF Menu user-interface strings in a fixed array and looks them up by integer key.
 * Each public int constant is the index of its text in contents, so TRANSACTION_NAME_CREATE_MENU =
 * 0 selects "Insert Menu Model Managed Bean" and TRANSLATION_NOT_XLIFF_TITLE = 41 selects the last
 * of the 42 entries. The static helpers do not read contents directly. Each one forwards to the
 * bundle that BundleLoader returns for this class name when the class is initialized, so callers
 * write AdfMenuArb.getString(key) and similar without creating an instance.
 */
package oracle.adfdtinternal.common.adfmenu.resources;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AdfMenuArb extends ArrayResourceBundle 
{

  /**
   * Loaded once, during class initialization, through this class's own class loader. The cast
   * requires the returned bundle to be an ArrayResourceBundle, or class initialization fails.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(AdfMenuArb.class.getName(),
                                                                              AdfMenuArb.class.getClassLoader());

  /**
   * Returns the shared loaded bundle, the same object that every static helper below delegates to.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Keys are positions in contents and must stay in step with it. Inserting or reordering a string
   * without renumbering these constants makes every later key return the wrong text. AdfMenuArb_en
   * repeats this numbering.
   */
  public static final int TRANSACTION_NAME_CREATE_MENU = 0;

  public static final int TRANSACTION_NAME_DELETE_MENU = 1;

  public static final int TRANSACTION_NAME_CREATE_MENU_NO_WIZARD = 2;

  public static final int TRANSACTION_NAME_UPDATE_MENU = 3;

  public static final int TRANSACTION_NAME_INITIALIZE_ADF_MENU = 4;

  public static final int TRANSACTION_NAME_UPDATE_ADFC_CONFIG = 5;

  public static final int TRANSACTION_NAME_UPDATE_FACES_CONFIG = 6;

  public static final int TRANSACTION_NAME_UPDATE_ADF_MENU = 7;

  public static final int DOCUMENT_NAME = 8;

  public static final int TECHNOLOGY_NAME = 9;

  public static final int TECHNOLOGY_DESCRIPTION = 10;

  public static final int MENU_EDITOR_VERSION = 11;

  public static final int CREATE_MENU_LABEL = 12;

  public static final int UPDATE_MENU_LABEL = 13;

  /**
   * The mnemonic keys point at one-letter entries: 14 holds "u" and 15 holds "n". Likewise key 24
   * gives "B", the first letter of the "Blank Model" label at 20.
   */
  public static final int CREATE_MENU_MNEMONIC = 14;

  public static final int UPDATE_MENU_MNEMONIC = 15;

  public static final int DUPLICATE_BEAN_NAME_MESSAGE = 16;

  public static final int DUPLICATE_BEAN_NAME_TITLE = 17;

  public static final int MENU_FILE_OUTSIDE_PROJECT_MESSAGE = 18;

  public static final int WIZARD_MODEL_TYPE_PROMPT = 19;

  public static final int WIZARD_BLANK_MODEL_RADIO_BUTTON_LABEL = 20;

  public static final int WIZARD_EXISTING_MODEL_RADIO_BUTTON_LABEL = 21;

  public static final int WIZARD_DEFAULT_MODEL_NAME = 22;

  public static final int WIZARD_FILE_TYPE = 23;

  public static final int WIZARD_BLANK_MODEL_RADIO_BUTTON_LABEL_MNEMONIC = 24;

  public static final int WIZARD_EXISTING_MODEL_RADIO_BUTTON_LABEL_MNEMONIC = 25;

  public static final int WIZARD_ADFMENU_SHORT_LABEL = 26;

  public static final int WIZARD_ADFMENU_LONG_LABEL = 27;

  public static final int WIZARD_ADFMENU_DIALOG_TITLE = 28;

  public static final int WIZARD_ADFMENU_TITLE_STRING = 29;

  public static final int WIZARD_ADFMENU_HEADER_DESCRIPTION = 30;

  public static final int LIST_PICKER_NONE_AVAILABLE_TEXT = 31;

  public static final int GROUPNODE_ID_PICKER_SELECT_PROMPT_TEXT = 32;

  public static final int GROUPNODE_ID_PICKER_TITLE = 33;

  public static final int FOCUSVIEWID_PICKER_SELECT_PROMPT_TEXT = 34;

  public static final int FOCUSVIEWID_PICKER_TITLE = 35;

  /**
   * Entries 36 to 38 are patterns with a {0} placeholder and doubled quotes,
   * java.text.MessageFormat syntax in which '' yields one literal quote. They are read through a
   * one-argument format overload.
   */
  public static final int ID_UNUSED_MESSAGE = 36;

  public static final int BROKEN_IDREF_MESSAGE = 37;

  public static final int BROKEN_FOCUSVIEWID_MESSAGE = 38;

  public static final int TRANSLATION_ACTION_MESSAGE = 39;

  public static final int TRANSLATION_NOT_XLIFF_MESSAGE = 40;

  public static final int TRANSLATION_NOT_XLIFF_TITLE = 41;

  /**
   * Gives the ArrayResourceBundle base class the array that the keys index into.
   */
  protected Object[] getContents() {return contents;}

  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key){
    return resources.getCharImpl(key);
  }

  /**
   * Takes the pattern arguments as an array of any length. The overloads below cover one, two and
   * three arguments without building an array.
   */
  public static String format(int key, Object[] args) {
    return resources.formatImpl(key, args);
  }

  public static String format(int key, Object p0) {
    return resources.formatImpl(key, p0);
  }

  public static String format(int key, Object p0, Object p1) {
    return resources.formatImpl(key, p0, p1);
  }

  public static String format(int key, Object p0, Object p1, Object p2) {
    return resources.formatImpl(key, p0, p1, p2);
  }
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Reads a mnemonic character through the loaded bundle, for keys such as CREATE_MENU_MNEMONIC
   * that hold a single letter.
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }


  /**
   * Order matters: the entry at position n is the text for the constant equal to n, and the 42
   * entries end at index 41. Identical texts under different keys, such as 8 and 9, are separate
   * entries, so changing one leaves the other untouched.
   */
  private static final Object[] contents =
  {
    "Insert Menu Model Managed Bean",
    "Delete Menu Model Managed Bean",
    "Insert Menu Model Managed Bean programmatically.",
    "Update Menu Model Managed Bean",
    "Initialize contents of ADF Menu Metadata file.",
    "Write new Control Flow Cases to the specified ADFc Config file.",
    "Write new Navigation Cases to the specified Faces Config file.",
    "Update contents of ADF Menu Metadata file.",
    "ADF Faces Menu Editor",
    "ADF Faces Menu Editor",
    "Technology allowing the use of metadata to build menus declaratively.",
    "11.0",
    "Create ADF Menu Model...",
    "Update ADF Menu Model",
    "u",
    "n",
    "The file name entered is used as the name of the ADF Menu Model managed bean name in the Config file.  The file name entered will result in duplicate managed bean name. Please re-enter a unique name.",
    "Duplicate Managed Bean Name",
    "Menu metadata file must be within the current project. It is recommended that you accept the default location.",
    "Create ADF Menu Model",
    "Blank Model",
    "From Existing Unbounded Task Flow",
    "root_menu",
    "ADF Menu Model",
    "B",
    "x",
    "ADF Menu Model",
    "Launches the Create ADF Menu Model Wizard, in which you create a menu model from scratch, in an ADF Faces faces-config.xml file, or based on an existing unbounded task flow in an ADFc application.",
    "Create ADF Menu Model",
    "ADF Menu Model",
    "Create a menu model from scratch, in an ADF Faces faces-config.xml file, or from an existing unbounded task flow in an ADFc application.",
    "No choices are available.",
    "Select the id that you want and click OK.",
    "Choose Child Node's Id",
    "Select the ADFc View Activity id that you want and click OK.",
    "Choose ADFc View Activity Id",
    "ID ''{0}'' is not referenced but OK                                   ",
    "ID ''{0}'' not is not a child of this node",
    "FocusViewId ''{0}'' does not have a matching View Activity Id in its corresponding ADFc config file.",
    "Select &Text Resource...",
    "This file requires its resources to use XLIFF. Please choose another text resource from an XLIFF bundle.",
    "XLIFF Bundle Required",
  };

}
