/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph.visual;

import javax.swing.JScrollPane;

/**
 * A scrolling view of a VisualGraph; the drawing itself is getPanel().
 */
public class GraphScrollPane extends JScrollPane {
	private final GraphPanel panel;

	public GraphScrollPane(VisualGraph vg) {
		panel = new GraphPanel(vg);
		setViewportView(panel);
		vg.setComponent(panel);
	}

	public GraphPanel getPanel() {
		return panel;
	}

	public void processChangeStateEvent(ChangeStateEvent e) {
		panel.setState(e.getState());
	}
}
