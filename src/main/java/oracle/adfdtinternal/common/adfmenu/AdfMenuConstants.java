package oracle.adfdtinternal.common.adfmenu;

/**
 * Command ids of the ADF menu model actions offered on config files.
 */
public final class AdfMenuConstants
{
  private AdfMenuConstants()
  {
  }

  public static final int CREATE_MENU_ADDIN_CMD_ID = 0x4D454E01;

  public static final int UPDATE_MENU_ADDIN_CMD_ID = 0x4D454E02;
}
