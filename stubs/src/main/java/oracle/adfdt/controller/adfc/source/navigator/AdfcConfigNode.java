// Stand-in for the IDE, written for this project: the node of an adfc-config.xml.
package oracle.adfdt.controller.adfc.source.navigator;

import oracle.bali.xml.addin.XMLSourceNode;

public class AdfcConfigNode extends XMLSourceNode
{
}
