// Stand-in for the IDE, written for this project: a grammar built from XML schemas, on top of a
// base grammar.
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class SchemaGrammarProvider extends GrammarProvider
{
  public SchemaGrammarProvider(GrammarProvider base)
  {
    _base = base;
  }

  /** Compiles the schema; throws GrammarException when it cannot. */
  public void addSchema(URL schemaUrl) throws GrammarException
  {
    if (schemaUrl == null)
      throw new GrammarException("no schema", null);
    try
    {
      _schemas.add(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                   .newSchema(schemaUrl));
    }
    catch (Exception e)
    {
      throw new GrammarException("cannot compile " + schemaUrl + ": " + e.getMessage(), e);
    }
  }

  public List<String> validate(Document document)
  {
    final List<String> errors = new ArrayList<String>(_base == null ? new ArrayList<String>()
                                                      : _base.validate(document));
    if (document.getDocumentElement() == null)
    {
      errors.add("the document has no root element");
      return errors;
    }
    for (Schema schema : _schemas)
    {
      Validator validator = schema.newValidator();
      validator.setErrorHandler(new ErrorHandler()
      {
        public void warning(SAXParseException e) {}

        public void error(SAXParseException e)
        {
          errors.add(e.getMessage());
        }

        public void fatalError(SAXParseException e)
        {
          errors.add(e.getMessage());
        }
      });
      try
      {
        validator.validate(new DOMSource(document));
      }
      catch (Exception e)
      {
        errors.add(e.getMessage());
      }
    }
    return errors;
  }

  private final GrammarProvider _base;
  private final List<Schema> _schemas = new ArrayList<Schema>();
}
