// Stand-in for the IDE, written for this project: the state of a builder that makes one file.
package oracle.jdeveloper.builder.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.component.NewFileURLValidator;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;

public abstract class FileBuilderModel extends AbstractBuilderModel
  implements NewFileURLValidator
{
  protected FileBuilderModel(Context context, String suffix)
  {
    super(context);
    _suffix = suffix;
    _sourceModel = createSourceModel();
  }

  protected abstract SourceModel createSourceModel();

  public SourceModel getSourceModel()
  {
    return _sourceModel;
  }

  public String getFileExtension()
  {
    return _suffix;
  }

  public URL getDirectory()
  {
    return _sourceModel.getDirectory();
  }

  public String getFileName()
  {
    return _sourceModel.getFileName();
  }

  public void setFileName(String fileName)
  {
    _sourceModel.setFileName(fileName);
  }

  /** The URL set by the panel, else the directory, file name and suffix. */
  public URL getURL()
  {
    if (_url != null)
      return _url;
    return URLFactory.newFileURL(new File(URLFileSystem.toFile(getDirectory()),
                                          getFileName() + _suffix));
  }

  public void setURL(URL url)
  {
    _url = url;
  }

  public URL validateNewFileURL(URL url) throws TraversalException
  {
    return url;
  }

  /** Writes an empty file for the node. */
  protected boolean buildFile(Node node)
  {
    File file = URLFileSystem.toFile(node.getURL());
    try
    {
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), new byte[0]);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
    return true;
  }

  /** The source model of a file with the builder's suffix. */
  public static class FileSourceModel extends SourceModel
  {
    public FileSourceModel(FileBuilderModel model)
    {
      _model = model;
    }

    public Class getNodeType()
    {
      return Node.class;
    }

    protected String getFileExtension()
    {
      return _model._suffix;
    }

    private final FileBuilderModel _model;
  }

  private final String _suffix;
  private final SourceModel _sourceModel;
  private URL _url;
}
