/*
 * Drives the Create ADF Menu Model gallery wizard through the host's new command, and once
 * directly, answering its dialog with callbacks that read and press controls found by label or
 * type. The tests check which choices the dialog offers in an adfc-config or a faces-config
 * project, what each chosen mode writes to the menu and config files, and that a directory outside
 * the project or a bean name already in use is refused before anything is written.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import oracle.adfdtinternal.common.adfmenu.gallery.AdfMenuWizard;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The gallery wizard. */
class GalleryWizardTest
{
  private static final String WIZARD = "Create ADF Menu Model";

  @Test
  void fromExistingUnboundedTaskFlow(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.ADFC_CONFIG, TestHost.adfcConfig("home", "orders"));
    String[] offered = new String[1];
    CompletableFuture<Void> ok = TestHost.answer(WIZARD, dialog -> {
      JRadioButton existing = (JRadioButton)TestHost.find(dialog, "From Existing Unbounded Task Flow");
      // offered records whether the existing-flow option is selected, the combo box's selected
      // item and whether Blank Model is enabled, all read inside the answer before OK is pressed.
      offered[0] = existing.isSelected() + " " + TestHost.findType(dialog, JComboBox.class).getSelectedItem() + " " +
        TestHost.find(dialog, "Blank Model").isEnabled();
      TestHost.press(dialog, "OK");
    });
    assertTrue(TestHost.run("new").contains("created"));
    TestHost.done(ok);
    // So the existing-flow option starts selected, with adfc-config.xml chosen and Blank Model
    // still available.
    assertEquals("true adfc-config.xml true", offered[0]);
    String menu = TestHost.read(dir, TestHost.MENU);
    assertTrue(menu.contains("id=\"itemNode_home\"") && menu.contains("id=\"itemNode_orders\""),
               menu);
    String config = TestHost.read(dir, TestHost.ADFC_CONFIG).replaceAll("\\s+", "");
    assertTrue(config.contains("<managed-bean-name>root_menu</managed-bean-name>"), config);
    assertTrue(config.contains("<value>/WEB-INF/root_menu.xml</value>"), config);
    assertTrue(config.contains("<from-outcome>adfMenu_orders</from-outcome>"), config);
    // Orders gets a generated adfMenu_orders case, while home gets no adfMenu_home case.
    assertFalse(config.contains("<from-outcome>adfMenu_home</from-outcome>"), config);
    assertEquals(6, Files.readAllLines(dir.resolve("App.jpr")).size());
  }

  @Test
  void existingModelChosenOutsideGlobalMode(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.ADFC_CONFIG, TestHost.adfcConfig("home"));
    Node config = NodeFactory.findOrCreate(URLFactory.newFileURL(
      dir.resolve(TestHost.ADFC_CONFIG).toFile()));
    // The wizard is built directly rather than taken from the gallery, then invoked with the
    // config file's node as the context node.
    AdfMenuWizard wizard = new AdfMenuWizard(true, true, false, 0);
    CompletableFuture<Void> ok = TestHost.answer(WIZARD, dialog -> {
      ((JRadioButton)TestHost.find(dialog, "From Existing Unbounded Task Flow")).doClick();
      TestHost.press(dialog, "OK");
      TestHost.press(dialog, "Cancel"); // closes the wizard only if OK failed
    });
    assertTrue(wizard.invoke(new Context(null, Ide.getActiveWorkspace(), Ide.findProject(config),
                                         config)));
    TestHost.done(ok);
    // assertSame checks identity: the model's selected config node is the very Node passed in the
    // context, not just another node for the same file.
    assertSame(config, wizard.getWizardModel().getSelectedConfigNode());
  }

  @Test
  void blankModel(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.ADFC_CONFIG, TestHost.adfcConfig("home"));
    String config = TestHost.read(dir, TestHost.ADFC_CONFIG);
    CompletableFuture<Void> ok = TestHost.answer(WIZARD, dialog -> {
      ((JRadioButton)TestHost.find(dialog, "Blank Model")).doClick();
      TestHost.press(dialog, "OK");
    });
    TestHost.run("new");
    TestHost.done(ok);
    // A blank model writes only an empty menu element followed by a newline, and the config stays
    // byte-for-byte unchanged.
    assertTrue(TestHost.read(dir, TestHost.MENU)
               .endsWith("<menu xmlns=\"http://myfaces.apache.org/trinidad/menu\"/>\n"));
    assertEquals(config, TestHost.read(dir, TestHost.ADFC_CONFIG));
  }

  @Test
  void jsfProjectForcesBlankWithTheBeanInFacesConfig(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.FACES_CONFIG, FacesMenuJobTest.FACES_CONFIG);
    boolean[] choice = new boolean[1];
    CompletableFuture<Void> ok = TestHost.answer(WIZARD, dialog -> {
      // choice stays false only if Blank Model is disabled and no existing-flow option is found,
      // so in a faces-config project the model is blank and its bean goes into faces-config.xml.
      choice[0] = TestHost.find(dialog, "Blank Model").isEnabled() ||
        TestHost.find(dialog, "From Existing Unbounded Task Flow") != null;
      TestHost.press(dialog, "OK");
    });
    TestHost.run("new");
    TestHost.done(ok);
    assertFalse(choice[0]);
    assertTrue(TestHost.read(dir, TestHost.MENU)
               .contains("<menu xmlns=\"http://myfaces.apache.org/trinidad/menu\"/>"));
    String config = TestHost.read(dir, TestHost.FACES_CONFIG).replaceAll("\\s+", "");
    assertTrue(config.contains("<managed-bean-name>root_menu</managed-bean-name>"), config);
    assertTrue(config.contains("<value>/WEB-INF/root_menu.xml</value>"), config);
  }

  @Test
  void refusesAFileOutsideTheProjectAndATakenBeanName(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.ADFC_CONFIG, TestHost.adfcConfig("home")
                     .replace("</adfc-config>", "<managed-bean><managed-bean-name>taken" +
                              "</managed-bean-name></managed-bean></adfc-config>"));
    String webInf = dir.resolve("public_html/WEB-INF").toString();
    // The answers run on another thread while the new command is in progress, one dialog after
    // another: an outside directory and its Error, a taken bean name and its Error, then
    // main_menu. Any failure comes back as the exception's text, which assertEquals then shows.
    CompletableFuture<String> person = CompletableFuture.supplyAsync(() -> {
      try
      {
        TestHost.done(TestHost.answer(WIZARD, "OK", "directory", dir.getParent().toString()));
        TestHost.done(TestHost.answer("Error", "OK"));
        TestHost.done(TestHost.answer(WIZARD, "OK", "directory", webInf, "fileName", "taken"));
        TestHost.done(TestHost.answer("Error", "OK"));
        TestHost.done(TestHost.answer(WIZARD, "OK", "fileName", "main_menu"));
        return "answered";
      }
      catch (Exception e)
      {
        return e.toString();
      }
    });
    String out = TestHost.run("new");
    assertEquals("answered", person.get());
    assertTrue(out.contains("[message] Error: Menu metadata file must be within the current " +
                            "project."), out);
    assertTrue(out.contains("[message] Error: The file name entered is used as the name of the " +
                            "ADF Menu Model managed bean"), out);
    assertTrue(out.contains("created"), out);
    // Neither refused file was written; only main_menu.xml was, holding the home item.
    assertFalse(Files.exists(dir.getParent().resolve("root_menu.xml")));
    assertFalse(Files.exists(dir.resolve("public_html/WEB-INF/taken.xml")));
    assertTrue(TestHost.read(dir, "public_html/WEB-INF/main_menu.xml").contains("itemNode_home"));
  }
}
