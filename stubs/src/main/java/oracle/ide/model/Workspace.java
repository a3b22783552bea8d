// Stand-in for the IDE, written for this project: the workspace that holds the open projects.
package oracle.ide.model;

public class Workspace extends Node
{
}
