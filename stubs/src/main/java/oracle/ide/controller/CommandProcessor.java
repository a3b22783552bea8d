// Stand-in for the IDE, written for this project: flushing a node saves it.
package oracle.ide.controller;

import java.io.IOException;
import java.io.UncheckedIOException;

import oracle.ide.model.Node;

public class CommandProcessor
{
  public static CommandProcessor getInstance()
  {
    return _INSTANCE;
  }

  public void flush(Node node)
  {
    try
    {
      node.save();
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  private static final CommandProcessor _INSTANCE = new CommandProcessor();
}
