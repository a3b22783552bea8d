/*
 * Drives the example host through menu-file features: the focusViewId and idref pickers, and what
 * opening a menu file reports. Each test writes a project into a temporary folder and starts an
 * answer thread that polls for the expected dialog. It then runs a host command and waits on that
 * thread with TestHost.done, so a dialog that never shows or fails fails the test. _choose records
 * what the picker listed before it chooses.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The pickers of the inspector, and the menu file's node and grammar. */
class MenuFileSupportTest
{
  private static final String NS = "xmlns=\"http://myfaces.apache.org/trinidad/menu\"";

  @Test
  void focusViewIdPickerOffersTheConfigViews(@TempDir Path dir) throws Exception
  {
    // The managed bean root_menu, whose source is /WEB-INF/root_menu.xml, ties this config to the
    // menu file; the next test leaves it out and gets no picker.
    TestHost.project(dir, TestHost.MENU, MenuEditsTest.MENU_WITH_HOME, TestHost.ADFC_CONFIG,
                     TestHost.adfcConfig("home", "orders").replace("</adfc-config>",
                       "<managed-bean><managed-bean-name>root_menu</managed-bean-name>" +
                       "<managed-property><property-name>source</property-name>" +
                       "<value>/WEB-INF/root_menu.xml</value></managed-property>" +
                       "</managed-bean></adfc-config>"));
    List<String> shown = new ArrayList<String>();
    // Started before the command so its thread is already polling when the dialog appears; _choose
    // runs on the event thread and picks /orders.
    CompletableFuture<Void> ok = TestHost.answer("Choose ADFc View Activity Id",
                                                 dialog -> _choose(dialog, "/orders", shown));
    TestHost.run("inspect " + TestHost.MENU + " itemNode_home focusViewId");
    TestHost.done(ok);
    // The entries are the config's views with a leading slash, and /home comes preselected.
    assertEquals("[/home, /orders, selected /home]", shown.toString());
    assertTrue(TestHost.read(dir, TestHost.MENU).contains("focusViewId=\"/orders\""));
  }

  @Test
  void focusViewIdHasNoPickerWithoutAConfigNamingTheMenu(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.MENU, MenuEditsTest.MENU_WITH_HOME, TestHost.ADFC_CONFIG,
                     TestHost.adfcConfig("home", "orders"));
    assertTrue(TestHost.run("inspect " + TestHost.MENU + " itemNode_home focusViewId")
               .contains("no custom editor"));
  }

  @Test
  void idrefPickerOffersTheChildIds(@TempDir Path dir) throws Exception
  {
    // Group g has the children a and b, item c sits one level deeper inside b, and group e has no
    // children.
    TestHost.project(dir, TestHost.MENU, "<menu " + NS + "><groupNode id=\"g\" idref=\"a\">" +
                     "<itemNode id=\"a\"/><groupNode id=\"b\" idref=\"c\"><itemNode id=\"c\"/>" +
                     "</groupNode></groupNode><groupNode id=\"e\" idref=\"x\"/></menu>");
    List<String> shown = new ArrayList<String>();
    CompletableFuture<Void> ok =
      TestHost.answer("Choose Child Node's Id", dialog -> _choose(dialog, "b", shown));
    TestHost.run("inspect " + TestHost.MENU + " g idref");
    TestHost.done(ok);
    // Only g's direct children are offered, so c is absent; a, g's current idref, is preselected.
    assertEquals("[a, b, selected a]", shown.toString());
    assertTrue(TestHost.read(dir, TestHost.MENU).contains("<groupNode id=\"g\" idref=\"b\">"));
    // With no child ids to offer, group e gets no picker.
    assertTrue(TestHost.run("inspect " + TestHost.MENU + " e idref").contains("no custom editor"));
  }

  @Test
  void menuFileOpensWithItsNodeGrammarAndMetadata(@TempDir Path dir) throws Exception
  {
    // The itemNode in broken_menu.xml has no id, which the grammar check must report as its one
    // error.
    TestHost.project(dir, TestHost.MENU, MenuEditsTest.MENU_WITH_HOME,
                     "public_html/WEB-INF/broken_menu.xml", "<menu " + NS + "><itemNode " +
                     "label=\"no id\"/></menu>");
    String valid = TestHost.run("open " + TestHost.MENU);
    // The second argument prints the host output when the assertion fails.
    assertTrue(valid.contains("node: oracle.adfdtinternal.common.adfmenu.navigator." +
                              "AdfMenuMetadataNode\nicon: MenuSmallIcon.png\nmetadata: " +
                              "standalone metadata [AdfMenuMetadata.xml]\ngrammar: valid"), valid);
    String broken = TestHost.run("open public_html/WEB-INF/broken_menu.xml");
    assertTrue(broken.contains("grammar: 1 error(s)") && broken.contains("'id'"), broken);
  }

  /** Notes the list's entries and selection, selects the value and presses OK. */
  private static void _choose(Container dialog, String value, List<String> shown)
  {
    // This runs on the event thread inside the answer, and the first JList in the dialog is the
    // picker.
    JList list = TestHost.findType(dialog, JList.class);
    for (int i = 0; i < list.getModel().getSize(); i++)
      shown.add(list.getModel().getElementAt(i).toString());
    // Recorded before choosing, so the test sees the preselection the host made.
    shown.add("selected " + list.getSelectedValue());
    list.setSelectedValue(value, true);
    TestHost.press(dialog, "OK");
  }
}
