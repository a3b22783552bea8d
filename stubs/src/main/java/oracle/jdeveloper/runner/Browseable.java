// Stand-in for the IDE, written for this project: a node that can be shown in a browser.
package oracle.jdeveloper.runner;

public interface Browseable
{
}
