// Stand-in for the IDE, written for this project: anything a context can hold.
package oracle.ide.model;

public interface Element
{
}
