/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph.visual;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import salvo.jesus.graph.DirectedEdge;

/**
 * An edge as drawn: an arrow between the borders of its vertices. It is shifted a little to its
 * right, so that the edges (u,v) and (v,u) show as two arrows.
 */
public class VisualEdge {
	final DirectedEdge edge;
	private final VisualVertex from, to;
	private volatile Color color = Color.BLACK;

	VisualEdge(DirectedEdge edge, VisualVertex from, VisualVertex to) {
		this.edge = edge;
		this.from = from;
		this.to = to;
	}

	public VisualVertex getFrom() {
		return from;
	}

	public VisualVertex getTo() {
		return to;
	}

	public double getWeight() {
		return edge.getWeight();
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color c) {
		color = c;
	}

	/**
	 * the arrow's shaft, from border to border; null when the vertices overlap
	 */
	Line2D line() {
		double dx = to.getX() - from.getX(), dy = to.getY() - from.getY();
		double len = Math.hypot(dx, dy);
		if (len == 0)
			return null;
		double ox = -dy / len * 3, oy = dx / len * 3;
		double s = border(from, dx, dy), t = 1 - border(to, -dx, -dy);
		if (s >= t)
			return null;
		return new Line2D.Double(from.getX() + s * dx + ox, from.getY() + s * dy + oy,
				from.getX() + t * dx + ox, from.getY() + t * dy + oy);
	}

	// the fraction of (dx,dy) that lies inside the ellipse of v
	private static double border(VisualVertex v, double dx, double dy) {
		double a = dx / (v.width / 2.0), b = dy / (VisualVertex.HEIGHT / 2.0);
		return 1 / Math.hypot(a, b);
	}

	boolean near(int x, int y) {
		Line2D l = line();
		return l != null && l.ptSegDist(x, y) <= 4;
	}

	void paint(Graphics2D g, boolean weighted) {
		Line2D l = line();
		if (l == null)
			return;
		g.setColor(color);
		g.setStroke(new BasicStroke(2));
		g.draw(l);
		double dx = l.getX2() - l.getX1(), dy = l.getY2() - l.getY1();
		double len = Math.hypot(dx, dy);
		double ux = dx / len, uy = dy / len;
		Path2D head = new Path2D.Double();
		head.moveTo(l.getX2(), l.getY2());
		head.lineTo(l.getX2() - 10 * ux - 5 * uy, l.getY2() - 10 * uy + 5 * ux);
		head.lineTo(l.getX2() - 10 * ux + 5 * uy, l.getY2() - 10 * uy - 5 * ux);
		head.closePath();
		g.fill(head);
		g.setStroke(new BasicStroke(1));
		if (weighted) {
			double w = getWeight();
			String s = (w == Math.rint(w)) ? Long.toString((long) w) : Double.toString(w);
			g.setColor(Color.BLUE.darker());
			// beside the middle of the arrow, on its right
			g.drawString(s, (float) ((l.getX1() + l.getX2()) / 2 - uy * 12 - 4),
					(float) ((l.getY1() + l.getY2()) / 2 + ux * 12 + 5));
		}
	}
}
