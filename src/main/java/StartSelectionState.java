import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import salvo.jesus.graph.visual.GraphPanel;
import salvo.jesus.graph.visual.GraphPanelState;
import salvo.jesus.graph.visual.VisualVertex;

/**
 * Waits for a click on a vertex, makes it the start node (shown green) and then goes back to
 * editing. Clicks beside the vertices are ignored.
 */
public class StartSelectionState extends GraphPanelState {

	NodeEdgeState editing;
	GraphVisualizer gv;

	public StartSelectionState(NodeEdgeState editing, GraphVisualizer gv) {
		this.editing = editing;
		this.gv = gv;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		GraphPanel panel = editing.panel;
		VisualVertex v = panel.getVisualGraph().vertexAt(e.getX(), e.getY(), null);
		if (v == null)
			return;
		gv.setStartNode(v);
		v.setFillcolor(Color.GREEN);
		panel.setState(editing);
	}

	@Override
	public void paint(Graphics2D g) {
		g.setColor(Color.BLACK);
		g.drawString("Click the start node.", 10, 20);
	}
}
