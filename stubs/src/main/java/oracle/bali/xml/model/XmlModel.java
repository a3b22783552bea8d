// Stand-in for the IDE, written for this project: the model of an XML file, loaded with Xerces
// and written back on each committed transaction.
package oracle.bali.xml.model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.net.URLFileSystem;
import oracle.xml.parser.v2.XMLDocument;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XmlModel extends AbstractModel
{
  /** Loads the context's file; a missing or empty file gives an empty document. */
  public XmlModel(JDevXmlContext context)
  {
    super(context);
    File file = getFile();
    XMLDocument document = new XMLDocument();
    if (file.isFile() && file.length() > 0)
    {
      try
      {
        DOMParser parser = new DOMParser();
        parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
                           XMLDocument.class.getName());
        parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
        parser.setFeature("http://apache.org/xml/features/dom/include-ignorable-whitespace", false);
        parser.parse(new InputSource(file.toURI().toString()));
        document = (XMLDocument)parser.getDocument();
        _stripWhitespace(document);
      }
      catch (Exception e)
      {
        throw new IllegalStateException("cannot read " + file + ": " + e.getMessage(), e);
      }
    }
    _stamp = _stampOf(file);
    setDocument(document);
  }

  public File getFile()
  {
    return URLFileSystem.toFile(((JDevXmlContext)getContext()).getIdeDocument().getURL());
  }

  /** True when the file was changed or deleted by someone else since it was read or written. */
  public boolean isStale()
  {
    return !isInTransaction() && !_stampOf(getFile()).equals(_stamp);
  }

  public void save()
  {
    write();
  }

  protected void write()
  {
    File file = getFile();
    XmlDeclarationInfo info = getDomModel().getXmlDeclarationInfo();
    String encoding = info.getEncoding() == null ? "UTF-8" : info.getEncoding();
    try (OutputStream out = new FileOutputStream(file))
    {
      Writer writer = new OutputStreamWriter(out, encoding);
      writer.write("<?xml version=\"" + info.getVersion() + "\" encoding=\"" + encoding + "\"" +
                   (info.getStandalone() == null ? "" :
                    " standalone=\"" + info.getStandalone() + "\"") + "?>\n");
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
      transformer.transform(new DOMSource(getDocument()), new StreamResult(writer));
      writer.flush();
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot write " + file, e);
    }
    _stamp = _stampOf(file);
  }

  private static String _stampOf(File file)
  {
    return file.exists() ? file.lastModified() + ":" + file.length() : "none";
  }

  private static void _stripWhitespace(Node node)
  {
    Node child = node.getFirstChild();
    while (child != null)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
        node.removeChild(child);
      else
        _stripWhitespace(child);
      child = next;
    }
  }

  private String _stamp;
}
