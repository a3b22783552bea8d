// Stand-in for the IDE, written for this project: the node of a faces-config.xml.
package oracle.jdevimpl.webapp.faces.config;

import oracle.bali.xml.addin.XMLSourceNode;

public class FacesConfigNode extends XMLSourceNode
{
}
