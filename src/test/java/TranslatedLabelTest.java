/*
 * Checks the label text the inspector shows for bundle expressions with a known key, a missing key
 * and a missing bundle.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A label bound to a bundle shows the bundle's text in the inspector. */
class TranslatedLabelTest
{
  @Test
  void labelShowsBundleTextAndReportsMissingKey(@TempDir Path dir) throws Exception
  {
    // Node a uses the existing key home, b a key the bundle lacks, and c a bundle with no file.
    TestHost.project(dir, "src/view/Bundle.properties", "home=Home Page\n",
                     TestHost.MENU, "<menu xmlns=\"http://myfaces.apache.org/trinidad/menu\">" +
                     "<itemNode id=\"a\" label=\"#{adfBundle['view.Bundle'].home}\"/>" +
                     "<itemNode id=\"b\" label=\"#{adfBundle['view.Bundle'].nokey}\"/>" +
                     "<itemNode id=\"c\" label=\"#{adfBundle['view.Nobundle'].home}\"/></menu>");
    // The three outputs come back as one string, so each assertion searches all of it and prints
    // it on failure.
    String out = TestHost.run("inspect " + TestHost.MENU + " a label",
                              "inspect " + TestHost.MENU + " b label",
                              "inspect " + TestHost.MENU + " c label");
    assertTrue(out.contains("text: Home Page"), out);
    assertTrue(out.contains("text missing: Key nokey is not in bundle view.Bundle"), out);
    assertTrue(out.contains("text missing: Bundle does not exist."), out);
  }
}
