/*
 * Exercises the Create and Update items that a config file's context menu offers, by passing host
 * command lines such as menu, click, add and createfrom to TestHost.run, then checking the written
 * menu file, the config file and the project file. A dialog's answer is registered with
 * TestHost.answer before the command that shows it, and TestHost.done is called on it once that
 * command returns.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Menus made and updated from an adfc-config.xml. */
class AdfcMenuJobsTest
{
  /**
   * Both labels must match the item text exactly, because the host's click compares labels with
   * equals.
   */
  private static final String CREATE = "Create ADF Menu Model...";
  private static final String UPDATE = "Update ADF Menu Model";

  @Test
  void createFromAdfcConfig(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.ADFC_CONFIG, TestHost.adfcConfig("home", "orders"));
    // A line made of two spaces, the label and a newline can only come from an enabled item, since
    // disabled items carry a suffix; so before any menu exists Create is enabled and Update is
    // disabled.
    String before = TestHost.run("menu " + TestHost.ADFC_CONFIG);
    assertTrue(before.contains("  " + CREATE + "\n") && before.contains(UPDATE + " (disabled)"),
               before);
    CompletableFuture<Void> ok = TestHost.answer("Create ADF Menu Model", "OK");
    TestHost.run("click " + TestHost.ADFC_CONFIG + " " + CREATE);
    TestHost.done(ok);

    String menu = TestHost.read(dir, TestHost.MENU);
    // The home view keeps the outcome goHome, while orders gets a generated adfMenu_orders outcome
    // and a control flow case from it to the orders activity.
    assertTrue(menu.contains("action=\"goHome\" focusViewId=\"/home\" id=\"itemNode_home\" " +
                             "label=\"label_home\""), menu);
    assertTrue(menu.contains("action=\"adfMenu_orders\" focusViewId=\"/orders\" " +
                             "id=\"itemNode_orders\""), menu);
    String config = TestHost.read(dir, TestHost.ADFC_CONFIG).replaceAll("\\s+", "");
    assertTrue(config.contains("<managed-bean-name>root_menu</managed-bean-name>"), config);
    assertTrue(config.contains("<managed-bean-class>oracle.adf.view.rich.model.MDSMenuModel" +
                               "</managed-bean-class><managed-bean-scope>request"), config);
    assertTrue(config.contains("<property-name>createHiddenNodes</property-name><value>false"),
               config);
    assertTrue(config.contains("<value>/WEB-INF/root_menu.xml</value>"), config);
    assertTrue(config.contains("<from-outcome>adfMenu_orders</from-outcome><to-activity-id>" +
                               "orders</to-activity-id>"), config);
    // A single from-activity-id means all cases share one control flow rule, and the project file
    // keeps its six lines.
    assertEquals(1, TestHost.count(dir, TestHost.ADFC_CONFIG, "<from-activity-id>"));
    assertEquals(6, Files.readAllLines(dir.resolve("App.jpr")).size());
    // Once the menu exists, the two items swap states.
    String after = TestHost.run("menu " + TestHost.ADFC_CONFIG);
    assertTrue(after.contains(CREATE + " (disabled)") && after.contains("  " + UPDATE + "\n"),
               after);

    // The menu file deleted: Create again removes the stale bean before writing the new one.
    Files.delete(dir.resolve(TestHost.MENU));
    assertTrue(TestHost.run("menu " + TestHost.ADFC_CONFIG).contains("  " + CREATE + "\n"));
    ok = TestHost.answer("Create ADF Menu Model", "OK");
    TestHost.run("click " + TestHost.ADFC_CONFIG + " " + CREATE);
    TestHost.done(ok);
    // The recreated model has one root_menu bean, not two, and two items, one per view, with the
    // project file still at six lines.
    assertEquals(1, TestHost.count(dir, TestHost.ADFC_CONFIG, "<managed-bean-name>root_menu<"));
    assertEquals(2, TestHost.count(dir, TestHost.MENU, "<itemNode"));
    assertEquals(6, Files.readAllLines(dir.resolve("App.jpr")).size());
  }

  @Test
  void noItemsForATaskFlowWithoutViews(@TempDir Path dir) throws Exception
  {
    // adfcConfig with no view ids gives a task flow without views, and then neither item is
    // offered.
    TestHost.project(dir, TestHost.ADFC_CONFIG, TestHost.adfcConfig());
    assertTrue(TestHost.run("menu " + TestHost.ADFC_CONFIG).contains("(no items)"));
  }

  @Test
  void cancelWritesNothing(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.ADFC_CONFIG, TestHost.adfcConfig("home"));
    String config = TestHost.read(dir, TestHost.ADFC_CONFIG);
    CompletableFuture<Void> cancel = TestHost.answer("Create ADF Menu Model", "Cancel");
    TestHost.run("click " + TestHost.ADFC_CONFIG + " " + CREATE);
    TestHost.done(cancel);
    // Cancelling leaves no menu file, and the config stays byte-for-byte as it was.
    assertFalse(Files.exists(dir.resolve(TestHost.MENU)));
    assertEquals(config, TestHost.read(dir, TestHost.ADFC_CONFIG));
  }

  @Test
  void updateAddsItemsForNewViews(@TempDir Path dir) throws Exception
  {
    TestHost.adfcProjectWithMenu(dir);
    // Both commands run in one call: add puts a reports view under the config's root element, then
    // Update opens the menu file in the editor and adds one item and one case for the new view.
    String out = TestHost.run("add " + TestHost.ADFC_CONFIG + " / <view id=\"reports\"/>",
                              "click " + TestHost.ADFC_CONFIG + " " + UPDATE);
    assertTrue(out.contains("Opened in editor: " + dir.resolve(TestHost.MENU)), out);
    assertTrue(TestHost.read(dir, TestHost.MENU).contains("id=\"itemNode_reports\""));
    assertEquals(3, TestHost.count(dir, TestHost.MENU, "<itemNode"));
    assertTrue(TestHost.read(dir, TestHost.ADFC_CONFIG).replaceAll("\\s+", "")
               .contains("<from-outcome>adfMenu_reports</from-outcome><to-activity-id>reports"));
    // Nothing new since the last update: the menu stays as it is.
    TestHost.run("click " + TestHost.ADFC_CONFIG + " " + UPDATE);
    // A second Update finds nothing new and leaves the three items as they are.
    assertEquals(3, TestHost.count(dir, TestHost.MENU, "<itemNode"));
  }

  @Test
  void aDeletedViewAddedAgainCountsAsNew(@TempDir Path dir) throws Exception
  {
    TestHost.adfcProjectWithMenu(dir);
    // Removing the orders view and adding it again makes Update add a second itemNode_orders
    // beside the first.
    TestHost.run("remove " + TestHost.ADFC_CONFIG + " orders",
                 "add " + TestHost.ADFC_CONFIG + " / <view id=\"orders\"/>",
                 "click " + TestHost.ADFC_CONFIG + " " + UPDATE);
    assertEquals(2, TestHost.count(dir, TestHost.MENU, "id=\"itemNode_orders\""));
  }

  @Test
  void createFromAGivenFile(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.ADFC_CONFIG, TestHost.adfcConfig("home", "orders"));
    // The relative path is resolved against the project's base directory; the bean is named after
    // the file, and its source is the path below public_html.
    TestHost.run("createfrom " + TestHost.ADFC_CONFIG + " public_html/WEB-INF/other_menu.xml");
    String menu = TestHost.read(dir, "public_html/WEB-INF/other_menu.xml");
    assertTrue(menu.contains("id=\"itemNode_home\"") && menu.contains("id=\"itemNode_orders\""),
               menu);
    String config = TestHost.read(dir, TestHost.ADFC_CONFIG).replaceAll("\\s+", "");
    assertTrue(config.contains("<managed-bean-name>other_menu</managed-bean-name>"), config);
    assertTrue(config.contains("<value>/WEB-INF/other_menu.xml</value>"), config);
    assertTrue(config.contains("<from-outcome>adfMenu_orders</from-outcome>"), config);

    // A target in a fresh temporary directory outside the project brings an Error dialog whose
    // message the output echoes, and neither that file nor the config changes.
    Path outside = Files.createTempDirectory("outside").resolve("menu.xml");
    CompletableFuture<Void> ok = TestHost.answer("Error", "OK");
    String out = TestHost.run("createfrom " + TestHost.ADFC_CONFIG + " " + outside);
    TestHost.done(ok);
    assertTrue(out.contains("[message] Error: Menu metadata file must be within the current " +
                            "project."), out);
    assertFalse(Files.exists(outside));
    assertEquals(config, TestHost.read(dir, TestHost.ADFC_CONFIG).replaceAll("\\s+", ""));
  }
}
