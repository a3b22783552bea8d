/*
 * Checks Create ADF Menu Model on a faces-config.xml: the menu file it writes, how an existing
 * menu model bean is treated, cancelling, and that the item is not offered when the project also
 * has an adfc-config.xml. FACES_CONFIG, which GalleryWizardTest also uses, holds a menu model bean
 * old_menu with source /WEB-INF/old_menu.xml and one wildcard navigation rule.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A menu made from a faces-config.xml. */
class FacesMenuJobTest
{
  static final String FACES_CONFIG =
    "<faces-config xmlns=\"http://java.sun.com/xml/ns/javaee\" version=\"1.2\">" +
    "<managed-bean><managed-bean-name>old_menu</managed-bean-name>" +
    "<managed-bean-class>oracle.adf.view.rich.model.MDSMenuModel</managed-bean-class>" +
    "<managed-bean-scope>request</managed-bean-scope><managed-property>" +
    "<property-name>source</property-name><value>/WEB-INF/old_menu.xml</value>" +
    "</managed-property></managed-bean><navigation-rule><from-view-id>*</from-view-id>" +
    "<navigation-case><from-outcome>goHome</from-outcome><to-view-id>/home</to-view-id>" +
    "</navigation-case></navigation-rule></faces-config>";

  private static final String CREATE = "Create ADF Menu Model...";

  @Test
  void createFromFacesConfig(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.FACES_CONFIG, FACES_CONFIG);
    assertTrue(TestHost.run("menu " + TestHost.FACES_CONFIG).contains("  " + CREATE + "\n"));
    CompletableFuture<Void> ok = TestHost.answer("Create ADF Menu Model", "OK");
    TestHost.run("click " + TestHost.FACES_CONFIG + " " + CREATE);
    TestHost.done(ok);

    // The menu written is an empty menu element, so the goHome navigation case gives no item.
    assertTrue(TestHost.read(dir, TestHost.MENU)
               .contains("<menu xmlns=\"http://myfaces.apache.org/trinidad/menu\"/>"));
    String config = TestHost.read(dir, TestHost.FACES_CONFIG).replaceAll("\\s+", "");
    // old_menu leaves the config altogether, and the new root_menu bean lists createHiddenNodes
    // false before a source property typed as java.lang.String.
    assertFalse(config.contains("old_menu"), config);
    assertTrue(config.contains("<managed-bean><managed-bean-name>root_menu</managed-bean-name>" +
                               "<managed-bean-class>oracle.adf.view.rich.model.MDSMenuModel" +
                               "</managed-bean-class><managed-bean-scope>request" +
                               "</managed-bean-scope><managed-property><property-name>" +
                               "createHiddenNodes</property-name><value>false</value>" +
                               "</managed-property><managed-property><property-name>source" +
                               "</property-name><property-class>java.lang.String" +
                               "</property-class><value>/WEB-INF/root_menu.xml</value>"),
               config);
  }

  @Test
  void aBeanWhoseSourceIsNoUrlIsKept(@TempDir Path dir) throws Exception
  {
    // With a source of menus/old_menu.xml in place of a /WEB-INF path, the old bean stays and the
    // new root_menu bean is added beside it.
    TestHost.project(dir, TestHost.FACES_CONFIG,
                     FACES_CONFIG.replace("/WEB-INF/old_menu.xml", "menus/old_menu.xml"));
    CompletableFuture<Void> ok = TestHost.answer("Create ADF Menu Model", "OK");
    TestHost.run("click " + TestHost.FACES_CONFIG + " " + CREATE);
    TestHost.done(ok);
    String config = TestHost.read(dir, TestHost.FACES_CONFIG);
    assertTrue(config.contains("<value>menus/old_menu.xml</value>") &&
               config.contains("<value>/WEB-INF/root_menu.xml</value>"), config);
  }

  @Test
  void cancelWritesNoMenu(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.FACES_CONFIG, FACES_CONFIG);
    CompletableFuture<Void> cancel = TestHost.answer("Create ADF Menu Model", "Cancel");
    TestHost.run("click " + TestHost.FACES_CONFIG + " " + CREATE);
    TestHost.done(cancel);
    // Cancelling leaves no menu file and no root_menu in the config.
    assertFalse(Files.exists(dir.resolve(TestHost.MENU)));
    assertFalse(TestHost.read(dir, TestHost.FACES_CONFIG).contains("root_menu"));
  }

  @Test
  void notOfferedBesideAnAdfcConfig(@TempDir Path dir) throws Exception
  {
    // With both config files in the project, the faces-config context menu has no items.
    TestHost.project(dir, TestHost.FACES_CONFIG, FACES_CONFIG,
                     TestHost.ADFC_CONFIG, TestHost.adfcConfig("home"));
    assertTrue(TestHost.run("menu " + TestHost.FACES_CONFIG).contains("(no items)"));
  }
}
