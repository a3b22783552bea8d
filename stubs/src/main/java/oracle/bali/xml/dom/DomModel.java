// Stand-in for the IDE, written for this project: how a model's document is written.
package oracle.bali.xml.dom;

public class DomModel
{
  public XmlDeclarationInfo getXmlDeclarationInfo()
  {
    return _info;
  }

  public void setXmlDeclarationInfo(XmlDeclarationInfo info)
  {
    _info = info;
  }

  private XmlDeclarationInfo _info =
    new XmlDeclarationInfo(XmlDeclarationInfo.VERSION_1_0, "UTF-8", null);
}
