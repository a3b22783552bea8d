// Stand-in for the IDE, written for this project: run for every new XML context.
package oracle.bali.xml.model;

public interface XmlContextSetupHook
{
  void setup(XmlContext context);
}
