// Stand-in for the IDE, written for this project: a panel that holds a group of radio buttons.
package oracle.jbo.uicli.controls;

import javax.swing.JPanel;

public class JURadioButtonGroupPanel extends JPanel
{
}
