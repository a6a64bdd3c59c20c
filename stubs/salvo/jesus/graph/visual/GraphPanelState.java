/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph.visual;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

/**
 * What the mouse does on a GraphPanel; the panel hands its mouse events to its current state.
 * Every method does nothing here.
 */
public abstract class GraphPanelState {

	public void mousePressed(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * draws what the state shows on top of the graph
	 */
	public void paint(Graphics2D g) {
	}
}
