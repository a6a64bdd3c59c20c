import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import salvo.jesus.graph.visual.GraphPanel;
import salvo.jesus.graph.visual.GraphPanelState;
import salvo.jesus.graph.visual.VisualEdge;
import salvo.jesus.graph.visual.VisualGraph;
import salvo.jesus.graph.visual.VisualVertex;

/**
 * Editing a graph with the mouse.
 * 
 * Left button: a click on empty space adds a vertex there. A vertex pressed on follows the
 * pointer; dropped onto another vertex it jumps back to its place and the edge from it to the
 * other one is added (with the weight last set, in a weighted graph), dropped anywhere else it
 * stays there, so it has been moved. While dragging, a grey line from the old place shows the
 * edge a drop on a vertex would add.
 * 
 * Right button: deletes the vertex (with its edges) or else the edge under the pointer.
 */
public class NodeEdgeState extends GraphPanelState {

	GraphPanel panel;
	volatile int weight = 5;
	VisualVertex dragged;
	int startX, startY; // where dragged was
	int dx, dy; // pointer minus centre of dragged at the press

	public NodeEdgeState(GraphPanel panel) {
		this.panel = panel;
	}

	/**
	 * the weight of the edges added from now on
	 */
	public void setWeight(int w) {
		weight = w;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		VisualGraph vg = panel.getVisualGraph();
		VisualVertex v = vg.vertexAt(e.getX(), e.getY(), null);
		if (SwingUtilities.isRightMouseButton(e)) {
			if (v != null)
				vg.remove(v);
			else {
				VisualEdge edge = vg.edgeAt(e.getX(), e.getY());
				if (edge != null)
					vg.remove(edge);
			}
		} else if (SwingUtilities.isLeftMouseButton(e)) {
			if (v == null)
				vg.addVertex(e.getX(), e.getY());
			else {
				dragged = v;
				startX = v.getX();
				startY = v.getY();
				dx = e.getX() - startX;
				dy = e.getY() - startY;
			}
		}
		vg.repaint();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (dragged != null) {
			dragged.setLocation(e.getX() - dx, e.getY() - dy);
			panel.getVisualGraph().repaint();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (dragged == null)
			return;
		VisualGraph vg = panel.getVisualGraph();
		VisualVertex target = vg.vertexAt(e.getX(), e.getY(), dragged);
		if (target != null) {
			dragged.setLocation(startX, startY);
			vg.addEdge(dragged, target, weight);
		}
		dragged = null;
		vg.repaint();
	}

	@Override
	public void paint(Graphics2D g) {
		if (dragged != null) {
			g.setColor(Color.GRAY);
			g.drawLine(startX, startY, dragged.getX(), dragged.getY());
		}
	}
}
