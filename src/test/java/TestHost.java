import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Makes projects on disk, runs the example host's commands and answers its dialogs. */
final class TestHost
{
  private TestHost() {}

  static final String ADFC_CONFIG = "public_html/WEB-INF/adfc-config.xml";
  static final String FACES_CONFIG = "public_html/WEB-INF/faces-config.xml";
  static final String MENU = "public_html/WEB-INF/root_menu.xml";

  /** An adfc-config.xml with the given views and a wildcard case goHome to home. */
  static String adfcConfig(String... views)
  {
    StringBuilder xml = new StringBuilder(
      "<adfc-config xmlns=\"http://xmlns.oracle.com/adf/controller\" version=\"1.2\">");
    for (String view : views)
      xml.append("<view id=\"").append(view).append("\"><page>/").append(view)
        .append(".jspx</page></view>");
    return xml.append("<control-flow-rule><from-activity-id>*</from-activity-id>")
      .append("<control-flow-case><from-outcome>goHome</from-outcome>")
      .append("<to-activity-id>home</to-activity-id></control-flow-case></control-flow-rule>")
      .append("</adfc-config>").toString();
  }

  /** An ADFc project with views home and orders whose menu was made by Create, OK pressed. */
  static Path adfcProjectWithMenu(Path dir) throws Exception
  {
    project(dir, ADFC_CONFIG, adfcConfig("home", "orders"));
    CompletableFuture<Void> ok = answer("Create ADF Menu Model", "OK");
    run("click " + ADFC_CONFIG + " Create ADF Menu Model...");
    done(ok);
    return dir;
  }

  /** How often the text stands in the file. */
  static int count(Path dir, String file, String text) throws IOException
  {
    return read(dir, file).split(java.util.regex.Pattern.quote(text), -1).length - 1;
  }

  /** Writes the files (path, content, path, content...) and App.jpr, then opens the project. */
  static Path project(Path dir, String... files) throws Exception
  {
    for (int i = 0; i < files.length; i += 2)
      write(dir, files[i], files[i + 1]);
    Path jpr = dir.resolve("App.jpr");
    Files.write(jpr, new byte[0]);
    AdfMenuExample.open(jpr.toFile());
    return dir;
  }

  static void write(Path dir, String file, String content) throws IOException
  {
    Path path = dir.resolve(file);
    Files.createDirectories(path.getParent());
    Files.write(path, content.getBytes(StandardCharsets.UTF_8));
  }

  static String read(Path dir, String file) throws IOException
  {
    return new String(Files.readAllBytes(dir.resolve(file)), StandardCharsets.UTF_8);
  }

  /** Runs the commands in the example host and returns what it printed. */
  static String run(String... commands)
  {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try
    {
      for (String command : commands)
        AdfMenuExample.execute(command);
    }
    finally
    {
      System.setOut(out);
    }
    String text = printed.toString();
    out.print(text);
    return text;
  }

  /**
   * Waits, on another thread, for the dialog of that title; then fills the named text fields
   * (name, text, ...) and presses the button, as a person would.
   */
  static CompletableFuture<Void> answer(String title, String button, String... fields)
  {
    return answer(title, dialog -> {
      for (int i = 0; i < fields.length; i += 2)
        ((JTextComponent)find(dialog, fields[i])).setText(fields[i + 1]);
      press(dialog, button);
    });
  }

  static CompletableFuture<Void> answer(String title, Consumer<JDialog> person)
  {
    return CompletableFuture.runAsync(() -> {
      long end = System.currentTimeMillis() + 20000;
      while (System.currentTimeMillis() < end)
      {
        for (Window window : Window.getWindows())
        {
          if (window instanceof JDialog && window.isShowing() &&
              title.equals(((JDialog)window).getTitle()))
          {
            try
            {
              Thread.sleep(200);
              SwingUtilities.invokeAndWait(() -> person.accept((JDialog)window));
            }
            catch (Exception e)
            {
              throw new IllegalStateException(e);
            }
            return;
          }
        }
        try
        {
          Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
      throw new IllegalStateException("no dialog " + title);
    });
  }

  static void done(CompletableFuture<Void> answer) throws Exception
  {
    answer.get(20, TimeUnit.SECONDS);
  }

  /** Clicks the button of that text later, so a nested modal dialog does not block the caller. */
  static void press(Container container, String text)
  {
    AbstractButton button = (AbstractButton)find(container, text);
    SwingUtilities.invokeLater(button::doClick);
  }

  /** The first component of that type. */
  static <T> T findType(Container container, Class<T> type)
  {
    for (Component child : container.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      if (child instanceof Container && findType((Container)child, type) != null)
        return findType((Container)child, type);
    }
    return null;
  }

  /** The component of that name or button text. */
  static Component find(Container container, String key)
  {
    for (Component child : container.getComponents())
    {
      if (key.equals(child.getName()) ||
          (child instanceof AbstractButton && key.equals(((AbstractButton)child).getText())))
        return child;
      if (child instanceof Container)
      {
        Component found = find((Container)child, key);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
