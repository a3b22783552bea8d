package oracle.adfdtinternal.common.adfmenu.resources;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Japanese string table for the ADF menu editor, looked up by integer index rather than by key.
 * Each constant below is the position of its text in contents, so indices 0 to 41 must match the
 * 42 array entries in order. Inserting or removing an entry in the middle shifts every later
 * lookup onto the wrong text without any error. A constant past the last entry points at no
 * element at all. New strings go at the end with the next free number. Mnemonic entries hold a
 * single character each, such as "u" for CREATE_MENU_MNEMONIC. Entries carrying {0} take one
 * argument, and their doubled apostrophes become a single quote around it when the text is passed
 * through java.text.MessageFormat.
 */
public final class AdfMenuArb_ja extends ArrayResourceBundle {
  /**
   * Text for Create Menu Transaction
   */
  public static final int TRANSACTION_NAME_CREATE_MENU = 0;

  /**
   * Text for Delete Menu Transaction
   */
  public static final int TRANSACTION_NAME_DELETE_MENU = 1;

  /**
   * Text for Create Menu Without Wizard Transaction
   */
  public static final int TRANSACTION_NAME_CREATE_MENU_NO_WIZARD = 2;

  /**
   * Text for Update Menu Transaction
   */
  public static final int TRANSACTION_NAME_UPDATE_MENU = 3;

  /**
   * Text for Initialize ADF Menu Transaction
   */
  public static final int TRANSACTION_NAME_INITIALIZE_ADF_MENU = 4;

  /**
   * Text for Update ADFC configuration file
   */
  public static final int TRANSACTION_NAME_UPDATE_ADFC_CONFIG = 5;

  /**
   * Text for update Faces configuration file
   */
  public static final int TRANSACTION_NAME_UPDATE_FACES_CONFIG = 6;

  /**
   * Text for update ADF Menu metadatafile
   */
   public static final int TRANSACTION_NAME_UPDATE_ADF_MENU = 7;

  /**
   * Document name.
   */
  public static final int DOCUMENT_NAME = 8;

  /**
   * Technology name for Menu Editor technology component.
   */
  public static final int TECHNOLOGY_NAME = 9;

  /**
   * Technology description.
   */
  public static final int TECHNOLOGY_DESCRIPTION = 10;

  /**
   * Version of Menu Editor technology component.
   */
  public static final int MENU_EDITOR_VERSION = 11;

  /**
   * Create Menu label string.
   */
  public static final int CREATE_MENU_LABEL = 12;

  /**
   * Update Menu label string.
   */
  public static final int UPDATE_MENU_LABEL = 13;

  /**
   * Create Menu mnemonic character.
   */
  public static final int CREATE_MENU_MNEMONIC = 14;

  /**
   * Update Menu mnemonic character.
   */
  public static final int UPDATE_MENU_MNEMONIC = 15;

  /**
   * Message indicating there is already a managed bean with the given name
   * in the configuration file.
   */
  public static final int DUPLICATE_BEAN_NAME_MESSAGE = 16;

  /**
   * Title of the warning dialog indicating there is a managed bean
   * in the configuration file.
   */
  public static final int DUPLICATE_BEAN_NAME_TITLE = 17;

  /**
   * Message when a user attempts to create a new ADF Menu model file outside
   * of the project containing the configuration file.
   */
  public static final int MENU_FILE_OUTSIDE_PROJECT_MESSAGE = 18;

  /**
   * Model page prompt.
   */
  public static final int WIZARD_MODEL_TYPE_PROMPT = 19;

  /**
   * Blank model radio button label.
   */
  public static final int WIZARD_BLANK_MODEL_RADIO_BUTTON_LABEL = 20;

  /**
   * Existing model radio button label.
   */
  public static final int WIZARD_EXISTING_MODEL_RADIO_BUTTON_LABEL = 21;

  /**
   * Default new file name to put in name field
   */
  public static final int WIZARD_DEFAULT_MODEL_NAME = 22;

  /**
   * Default file type for new File selection
   */
  public static final int WIZARD_FILE_TYPE = 23;

  /**
   * Mnemonic correspoding with the WIZARD_BLANK_MODEL_RADIO_BUTTON_LABEL string.
   */
  public static final int WIZARD_BLANK_MODEL_RADIO_BUTTON_LABEL_MNEMONIC = 24;

  /**
   * Mnemonic correspoding with the WIZARD_EXISTING_MODEL_RADIO_BUTTON_LABEL string.
   */
  public static final int WIZARD_EXISTING_MODEL_RADIO_BUTTON_LABEL_MNEMONIC = 25;

  /**
   * Short label for the Create ADF Menu Model wizard
   */
  public static final int WIZARD_ADFMENU_SHORT_LABEL = 26;

  /**
   * Long label for the Create ADF Menu Model wizard
   */
  public static final int WIZARD_ADFMENU_LONG_LABEL = 27;

  /**
   * Dialog title for the Create ADF Menu Model wizard
   */
  public static final int WIZARD_ADFMENU_DIALOG_TITLE = 28;

  /**
   * Title string for the Create ADF Menu Model wizard
   */
  public static final int WIZARD_ADFMENU_TITLE_STRING = 29;

  /**
   * Description string for the Create ADF Menu Model wizard header panel
   */
  public static final int WIZARD_ADFMENU_HEADER_DESCRIPTION = 30;

  /**
   * Text displayed when a list picker is empty
   */
  public static final int LIST_PICKER_NONE_AVAILABLE_TEXT = 31;

  /**
   * Select prompt for the GroupNodeId picker
   */
  public static final int GROUPNODE_ID_PICKER_SELECT_PROMPT_TEXT = 32;

  /**
   * Title of the GroupNodeId picker dialog box
   */
  public static final int GROUPNODE_ID_PICKER_TITLE = 33;

  /**
   * Select prompt for the FocusViewId picker
   */
  public static final int FOCUSVIEWID_PICKER_SELECT_PROMPT_TEXT = 34;

  /**
   * Title of the FocusViewId picker dialog box
   */
  public static final int FOCUSVIEWID_PICKER_TITLE = 35;

  /**
   * Selected ID unused message
   */
  public static final int ID_UNUSED_MESSAGE = 36;

  /**
   * Broken IdRef error message
   */
  public static final int BROKEN_IDREF_MESSAGE = 37;

  /**
   * Broken FocusViewId  error message
   */
  public static final int BROKEN_FOCUSVIEWID_MESSAGE = 38;

   /**
   * Menu Editor Message for the "Select Text Resource" button
   */
  public static final int TRANSLATION_ACTION_MESSAGE = 39;

  /**
   * Text Resource selected is not the correct XLIFF text resource error message
   */
  public static final int TRANSLATION_NOT_XLIFF_MESSAGE = 40;

  /**
   * Text Resource selected is not the correct XLIFF text resource Title
   */
  public static final int TRANSLATION_NOT_XLIFF_TITLE = 41;


  /**
   * Supplies the table that ArrayResourceBundle indexes by the constants above, so the order of
   * contents is the bundle's real key set.
   */
  protected Object[] getContents() {
    // Every call hands back the same static array, not a copy. A caller that writes into it would
    // change the text seen by all later lookups of this bundle, so the returned array must be
    // treated as read-only.
    return contents;
  }

  /**
   * The array of contents, indexed by the constants above.
   */
  private static final Object[] contents = {
    "メニュー・モデル・マネージドBeanの挿入",
    "メニュー・モデル・マネージドBeanの削除",
    "メニュー・モデル・マネージドBeanをプログラムで挿入します。",
    "メニュー・モデル・マネージドBeanの更新",
    "ADFメニュー・メタデータ・ファイルのコンテンツを初期化します。",
    "新しいコントロール・フロー・ケースを指定されたADFc構成ファイルに書き込みます。",
    "新しいナビゲーション・ケースを指定されたFaces構成ファイルに書き込みます。",
    "ADFメニュー・メタデータ・ファイルのコンテンツを更新します。",
    "ADF Facesメニュー・エディタ",
    "ADF Facesメニュー・エディタ",
    "メニューを宣言して作成するためにメタデータの使用を許可するテクノロジ。",
    "11.0",
    "ADFメニュー・モデルの作成...",
    "ADFメニュー・モデルの更新",
    "u",
    "n",
    "入力したファイル名は、構成ファイルでADFメニュー・モデル・マネージドBeanの名前として使用されます。入力したファイル名は、重複するマネージドBean名になります。一意の名前を再入力してください。",
    "マネージドBean名の複製",
    "メニュー・メタデータ・ファイルは現在のプロジェクト内に存在する必要があります。デフォルトの場所を受け入れることをお薦めします。",
    "ADFメニュー・モデルの作成",
    "空白モデル",
    "既存のバインドされていないタスク・フローから",
    "root_menu",
    "ADFメニュー・モデル",
    "B",
    "x",
    "ADFメニュー・モデル", // Short wizard title
    "ADFメニュー・モデルの作成ウィザードを起動し、ADF Faces faces-config.xmlファイルでメニュー・モデルを最初から作成するか、ADFcアプリケーションの既存のバインドされていないタスク・フローに基づいて作成します。", // Long wizard title
    "ADFメニュー・モデルの作成", // Dialog title
    "ADFメニュー・モデル", // Title string
    "ADF Faces faces-config.xmlファイルでメニュー・モデルを最初から作成するか、ADFcアプリケーションの既存のバインドされていないタスク・フローから作成します。", // Header description
    "使用可能な選択項目がありません。", // List Picker None Available text
    "使用するIDを選択し、「OK」をクリックしてください。", // GroupNodeId Select Prompt text
    "子ノードのIDの選択", // GroupNodeId Title text
    "使用するADFcビュー・アクティビティIDを選択し、「OK」をクリックしてください。", // FocusViewId Select Prompt text
    "ADFcビュー・アクティビティIDの選択", // FocusViewId Title text
    "ID ''{0}''は参照されていませんがOKです                                   ", // Selected ID unused message
    "ID ''{0}''はこのノードの子ではありません", // Broken IdRef message
    "FocusViewId ''{0}''は、対応するADFc構成ファイルに一致するビュー・アクティビティIDがありません。", // Broken FocusViewId message
    "テキスト・リソースの選択(&T)...", // Select Text Resource Label
    "このファイルは、XLIFFを使用するためにリソースが必要です。別のテキスト・リソースをXLIFFバンドルから選択してください。", // XLIFF Compliant Bundle Message
    "XLIFFバンドルが必要" // XLIFF Compliant Bundle Title
  };
}
