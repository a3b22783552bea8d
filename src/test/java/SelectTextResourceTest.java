/*
 * Checks Select Text Resource on a menu label. It is offered only for label, and it writes an
 * adfBundle expression for an XLIFF key. It refuses a properties bundle with a message and leaves
 * the file as it was when refused or cancelled. The file is snapshotted after the first edit so
 * the later runs can be compared with it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Select Text Resource on a translatable attribute of a menu file. */
class SelectTextResourceTest
{
  private static final String ACTION = "action " + TestHost.MENU + " itemNode_home label " +
    "Select Text Resource...";

  @Test
  void xliffKeyIsWrittenAndOtherBundlesAreRefused(@TempDir Path dir) throws Exception
  {
    TestHost.project(dir, TestHost.MENU, MenuEditsTest.MENU_WITH_HOME,
                     "src/model/Labels.properties", "home=Home\n",
                     "src/view/Bundle.xlf", "<xliff version=\"1.2\" xmlns=\"urn:oasis:names:tc:" +
                     "xliff:document:1.2\"><file><body><trans-unit id=\"home\"><source>Home Page" +
                     "</source></trans-unit></body></file></xliff>");
    // The second command prints only its echo line, so the action attribute offers no text
    // resource.
    assertEquals("> actions public_html/WEB-INF/root_menu.xml itemNode_home label\n" +
                 "  Select Text Resource...\n" +
                 "> actions public_html/WEB-INF/root_menu.xml itemNode_home action\n",
                 TestHost.run("actions " + TestHost.MENU + " itemNode_home label",
                              "actions " + TestHost.MENU + " itemNode_home action"));

    // An entry names the bundle by its path under src and then the key; view.Bundle: home becomes
    // #{adfBundle['view.Bundle'].home}.
    CompletableFuture<Void> ok = TestHost.answer("Select Text Resource",
                                                 dialog -> _choose(dialog, "view.Bundle: home"));
    TestHost.run(ACTION);
    TestHost.done(ok);
    assertTrue(TestHost.read(dir, TestHost.MENU)
               .contains("label=\"#{adfBundle['view.Bundle'].home}\""));
    // The text comes from the XLIFF source, Home Page, not from the properties file's Home.
    assertTrue(TestHost.run("inspect " + TestHost.MENU + " itemNode_home label")
               .contains("text: Home Page"));

    String menu = TestHost.read(dir, TestHost.MENU);
    // The two dialogs appear one after the other only once the action runs, so both answers are
    // awaited on a separate thread; awaiting them here before run would time out.
    CompletableFuture<Void> person = CompletableFuture.runAsync(() -> {
      try
      {
        TestHost.done(TestHost.answer("Select Text Resource",
                                      dialog -> _choose(dialog, "model.Labels: home")));
        TestHost.done(TestHost.answer("XLIFF Bundle Required", "OK"));
      }
      catch (Exception e)
      {
        // The runAsync lambda cannot throw checked exceptions, so failures are wrapped and
        // resurface from person.get().
        throw new IllegalStateException(e);
      }
    });
    String out = TestHost.run(ACTION);
    person.get();
    assertTrue(out.contains("[message] XLIFF Bundle Required: This file requires its resources " +
                            "to use XLIFF."), out);
    assertEquals(menu, TestHost.read(dir, TestHost.MENU));

    CompletableFuture<Void> cancel = TestHost.answer("Select Text Resource", "Cancel");
    TestHost.run(ACTION);
    TestHost.done(cancel);
    assertEquals(menu, TestHost.read(dir, TestHost.MENU));
  }

  private static void _choose(JDialog dialog, String entry)
  {
    JList list = TestHost.findType(dialog, JList.class);
    list.setSelectedValue(entry, true);
    // If the entry is missing, this fails inside the answer before OK is pressed, and the error
    // reaches the test through done.
    assertFalse(list.isSelectionEmpty());
    TestHost.press(dialog, "OK");
  }
}
