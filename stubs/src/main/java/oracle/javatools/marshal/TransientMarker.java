// Stand-in for the IDE, written for this project: an unchecked marker thrown through callers.
package oracle.javatools.marshal;

public class TransientMarker extends RuntimeException
{
}
