/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph.visual;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import salvo.jesus.graph.Vertex;

/**
 * A vertex as drawn: a filled ellipse around its text, centred at (x,y). Algorithms on worker
 * threads change text and colour while Swing paints, so those fields are volatile.
 */
public class VisualVertex {
	static final int HEIGHT = 30;

	final Vertex vertex;
	private volatile int x, y;
	private volatile String text = "";
	private volatile Color fillcolor = Color.WHITE;
	// the width at the last paint, set by measure; it grows with the text
	volatile int width = HEIGHT;

	VisualVertex(Vertex vertex, int x, int y) {
		this.vertex = vertex;
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setFillcolor(Color c) {
		fillcolor = c;
	}

	boolean contains(int px, int py) {
		double dx = (px - x) / (width / 2.0), dy = (py - y) / (HEIGHT / 2.0);
		return dx * dx + dy * dy <= 1;
	}

	void measure(FontMetrics fm) {
		width = Math.max(HEIGHT, fm.stringWidth(text) + 14);
	}

	void paint(Graphics2D g) {
		String s = text;
		FontMetrics fm = g.getFontMetrics();
		int left = x - width / 2, top = y - HEIGHT / 2;
		g.setColor(fillcolor);
		g.fillOval(left, top, width, HEIGHT);
		g.setColor(Color.BLACK);
		g.drawOval(left, top, width, HEIGHT);
		g.drawString(s, x - fm.stringWidth(s) / 2, y + (fm.getAscent() - fm.getDescent()) / 2);
	}
}
