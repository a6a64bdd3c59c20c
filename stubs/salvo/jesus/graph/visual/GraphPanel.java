/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph.visual;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Paints a VisualGraph (edges first, then vertices, then what the state adds) and hands the mouse
 * events to its state.
 */
public class GraphPanel extends JPanel {
	private final VisualGraph vg;
	private volatile GraphPanelState state;

	GraphPanel(VisualGraph vg) {
		this.vg = vg;
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(1600, 1200));
		MouseAdapter m = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (state != null)
					state.mousePressed(e);
			}

			public void mouseDragged(MouseEvent e) {
				if (state != null)
					state.mouseDragged(e);
			}

			public void mouseReleased(MouseEvent e) {
				if (state != null)
					state.mouseReleased(e);
			}
		};
		addMouseListener(m);
		addMouseMotionListener(m);
	}

	public VisualGraph getVisualGraph() {
		return vg;
	}

	public void setState(GraphPanelState state) {
		this.state = state;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g0) {
		super.paintComponent(g0);
		Graphics2D g = (Graphics2D) g0;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// the vertices' widths first, as the arrows end at their borders
		for (VisualVertex v : vg.getVisualVertices())
			v.measure(g.getFontMetrics());
		for (VisualEdge e : vg.getVisualEdges())
			e.paint(g, vg.isWeighted());
		for (VisualVertex v : vg.getVisualVertices())
			v.paint(g);
		GraphPanelState s = state;
		if (s != null)
			s.paint(g);
	}
}
