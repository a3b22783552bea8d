/*
 * Checks that adding, changing and removing items in a menu file updates the navigation of a
 * config file whose bean names that menu. Repeated actions get numbered outcomes, a changed action
 * renames its case, a removed item leaves the config alone, a missing wildcard rule is created,
 * and faces-config navigation cases follow the same way. Edits go through the host's add, set and
 * remove commands, each one transaction on the menu file's model.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Edits of a menu file reach its config file. */
class MenuEditsTest
{
  /**
   * One item whose action goHome is already in use when the tests add more items with that action.
   */
  static final String MENU_WITH_HOME =
    "<menu xmlns=\"http://myfaces.apache.org/trinidad/menu\"><itemNode id=\"itemNode_home\" " +
    "label=\"Home\" action=\"goHome\" focusViewId=\"/home\"/></menu>";

  /**
   * Each config here holds this bean, whose source names the menu file under /WEB-INF.
   */
  private static final String BEAN =
    "<managed-bean><managed-bean-name>root_menu</managed-bean-name><managed-property>" +
    "<property-name>source</property-name><value>/WEB-INF/root_menu.xml</value>" +
    "</managed-property></managed-bean>";

  @Test
  void adfcCasesFollowItemActions(@TempDir Path dir) throws Exception
  {
    // The wildcard rule also holds a case without an outcome.
    TestHost.project(dir, TestHost.MENU, MENU_WITH_HOME, TestHost.ADFC_CONFIG,
                     TestHost.adfcConfig("home", "help").replace("</adfc-config>",
                                                                 BEAN + "</adfc-config>")
                     .replace("<control-flow-case>", "<control-flow-case><from-action>#{a.b}" +
                              "</from-action><to-activity-id>home</to-activity-id>" +
                              "</control-flow-case><control-flow-case>"));
    // help and faq both ask for goHome, which home already uses, so they get goHome_1 and
    // goHome_2, and their cases are appended at the end of the rule.
    TestHost.run("add " + TestHost.MENU + " / <itemNode id=\"help\" label=\"Help\" " +
                 "action=\"goHome\" focusViewId=\"/help\"/>",
                 "add " + TestHost.MENU + " / <itemNode id=\"faq\" action=\"goHome\" " +
                 "focusViewId=\"/faq\"/>");
    assertTrue(TestHost.read(dir, TestHost.MENU).contains("action=\"goHome_1\" " +
                                                          "focusViewId=\"/help\" id=\"help\""));
    String config = TestHost.read(dir, TestHost.ADFC_CONFIG).replaceAll("\\s+", "");
    assertTrue(config.contains("<control-flow-case><from-outcome>goHome_1</from-outcome>" +
                               "<to-activity-id>help</to-activity-id></control-flow-case>" +
                               "<control-flow-case><from-outcome>goHome_2</from-outcome>" +
                               "<to-activity-id>faq</to-activity-id></control-flow-case>" +
                               "</control-flow-rule>"), config);

    // Changing help's action to goHelp renames the outcome of its case in place; no second rule
    // appears.
    TestHost.run("set " + TestHost.MENU + " help action goHelp");
    config = TestHost.read(dir, TestHost.ADFC_CONFIG).replaceAll("\\s+", "");
    assertTrue(config.contains("<from-outcome>goHelp</from-outcome><to-activity-id>help"), config);
    assertEquals(1, TestHost.count(dir, TestHost.ADFC_CONFIG, "<control-flow-rule>"));

    String before = TestHost.read(dir, TestHost.ADFC_CONFIG);
    // Removing an item leaves the config exactly as it was, the item's case included.
    TestHost.run("remove " + TestHost.MENU + " help");
    assertEquals(before, TestHost.read(dir, TestHost.ADFC_CONFIG));
  }

  @Test
  void adfcConfigWithoutWildcardRuleGetsOne(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.MENU, MENU_WITH_HOME, TestHost.ADFC_CONFIG,
                     "<adfc-config xmlns=\"http://xmlns.oracle.com/adf/controller\">" +
                     "<view id=\"home\"/>" + BEAN + "</adfc-config>");
    // goA is unused, so it stays as it is, and because the config has no control flow rule, a
    // wildcard rule is created to hold its case.
    TestHost.run("add " + TestHost.MENU + " / <itemNode id=\"a\" action=\"goA\" focusViewId=\"/a\"/>");
    String config = TestHost.read(dir, TestHost.ADFC_CONFIG).replaceAll("\\s+", "");
    assertTrue(config.contains("<control-flow-rule><from-activity-id>*</from-activity-id>" +
                               "<control-flow-case><from-outcome>goA</from-outcome>" +
                               "<to-activity-id>a</to-activity-id>"), config);
  }

  @Test
  void facesNavigationCasesFollowItemActions(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.MENU, MENU_WITH_HOME, TestHost.FACES_CONFIG,
                     "<faces-config xmlns=\"http://java.sun.com/xml/ns/javaee\">" + BEAN +
                     "<navigation-rule><from-view-id>/other</from-view-id></navigation-rule>" +
                     "<navigation-rule><navigation-case><from-outcome>goHome</from-outcome>" +
                     "<to-view-id>/home</to-view-id></navigation-case></navigation-rule>" +
                     "</faces-config>");
    // The first rule has a from-view-id and no cases; new cases go into the second, which holds
    // goHome. Here suffixes start at _0: help gets goHome_0, faq keeps goFaq, and about, nested
    // two groupNodes deep, gets goHome_1.
    TestHost.run("add " + TestHost.MENU + " / <itemNode id=\"help\" action=\"goHome\" " +
                 "focusViewId=\"/help\"/>",
                 "add " + TestHost.MENU + " / <itemNode id=\"faq\" action=\"goFaq\" " +
                 "focusViewId=\"/faq\"/>",
                 "add " + TestHost.MENU + " / <groupNode id=\"g\" idref=\"about\"><groupNode " +
                 "id=\"g2\" idref=\"about\"><itemNode id=\"about\" action=\"goHome\" " +
                 "focusViewId=\"/about\"/></groupNode></groupNode>");
    assertTrue(TestHost.read(dir, TestHost.MENU).contains("action=\"goHome_0\""));
    assertTrue(TestHost.read(dir, TestHost.MENU).contains("action=\"goHome_1\""));
    String config = TestHost.read(dir, TestHost.FACES_CONFIG).replaceAll("\\s+", "");
    // The new cases follow goHome in the order their items were added.
    assertTrue(config.contains("<navigation-rule><navigation-case><from-outcome>goHome" +
                               "</from-outcome><to-view-id>/home</to-view-id></navigation-case>" +
                               "<navigation-case><from-outcome>goHome_0</from-outcome>" +
                               "<to-view-id>/help</to-view-id></navigation-case>" +
                               "<navigation-case><from-outcome>goFaq</from-outcome>" +
                               "<to-view-id>/faq</to-view-id></navigation-case>" +
                               "<navigation-case><from-outcome>goHome_1</from-outcome>" +
                               "<to-view-id>/about</to-view-id></navigation-case>"), config);
  }
}
