/*
 * Writes MetaPost drawing commands to standard output for a geometric graph. Node positions,
 * border shapes, labels and fill colors are kept as MetaPost expression strings in maps keyed by
 * node or edge, and are pasted into each command. Positions must be set, by setpos or mppoints,
 * before mpnode, mpedge, drawedgeweights or metapost is called, since those only concatenate the
 * stored strings.
 */
import java.util.Random;

public class MPGraph extends GeoGraph {
	Map<Node,String> pos;

	Map<Node,String> border;

	Map<Node,String> label;

	Map<Edge,String> elabel;
	
	Map<Node,String> background;
	
	/**
	 * Fill color for nodes without their own background; when both are null the node is drawn
	 * unfilled.
	 */
	String nodebackground = null;

	public MPGraph() {
		super();
		pos = new Hashtable<Node,String>();
		border = new Hashtable<Node,String>();
		background = new Hashtable<Node,String>();
		label = new Hashtable<Node,String>();
		elabel = new Hashtable<Edge,String>();
	}

	/**
	 * Every new node gets a circle border scaled by the MetaPost variable r, which the output
	 * expects to be defined.
	 */
	public Node addnode() {
		Node n = super.addnode();
		setborder(n,"fullcircle scaled r");
		return n;
	}

	public void setpos(Node u, String s) {
		pos.insert(u, s);
	}

	public String getpos(Node u) {
		return pos.find(u);
	}

	public void setborder(Node u, String s) {
		border.insert(u, s);
	}
	
	public void setbackground(Node u, String s) {
		background.insert(u, s);
	}

	public void setlabel(Edge e, String s) {
		elabel.insert(e, s);
	}

	public void setlabel(Node u, String s) {
		label.insert(u, s);
	}
	
	public void setnodebackground(String color) {
		nodebackground = color;
	}

	/**
	 * Draws from u to v but cuts the path where it meets each node's border shifted to that node's
	 * position, so lines stop at the outlines.
	 */
	public String mpedgepath(Node u, Node v) {
		return
			"((" + pos.find(u) + ")--(" + pos.find(v) + ")"
				+ " cutbefore(" + border.find(u) + ")shifted (" + pos.find(u) + ")"
				+ " cutafter(" + border.find(v) + ")shifted (" + pos.find(v) + "))";
	}

	public void mpedge(Node u, Node v, String s) {
		System.out.println("draw " + mpedgepath(u, v) + " " + s + ";");
	}

	public String mpcoord(Node v) {
		return "" + pos.find(v);
	}

	public void mpnode(Node v, String l) {
		String bg = background.find(v);
		if (bg == null)
			bg = nodebackground;
		if (bg != null)
			System.out.println("fill " + border.find(v) + " shifted (" + pos.find(v) + ") withcolor " + bg + ";");
		System.out.println("draw " + border.find(v) + " shifted (" + pos.find(v) + ");");
		System.out.println("label(btex " + l + " etex, " + pos.find(v) + ");");
	}
	
	/**
	 * Sizes the border to the node's label, so setlabel must be called first.
	 */
	public void autoborder(Node v) {
		border.insert(v, "makeborder(btex " + label.find(v) + " etex)");
	}

	/**
	 * Numbers nodes in iteration order, prints each coordinate as z[i] scaled by u, and stores
	 * z[i] as the node's position. A coordinate whose square is below 1e-7 is set to 0 in the
	 * stored point itself, so x = 0.0002 (square 4e-8) becomes 0.
	 */
	public void mppoints() {
		int i = 0;
		SimpleIterator<Node> iv = nodeiterator();
		while (iv.more()) {
			Node v = iv.key();
			if (point(v).x*point(v).x < 1e-7) point(v).x = 0;
			if (point(v).y*point(v).y < 1e-7) point(v).y = 0;
			System.out.println("z[" + i + "]=u*(" + point(v).x + "," + point(v).y + ");");
			setpos(v,"z[" + i + "]");
			i++;
			iv.step();
		}
	}

	public void drawedgeweights (boolean directed, String color) {
		EdgeIterator ie = edgeiterator();
		while (ie.more()) {
			Edge e = ie.key();
			// Unless directed, an edge is marked only when its source does not compare greater
			// than its target, so a pair of opposite edges gets one weight marker.
			if (e.s.compareTo(e.t) <= 0 || directed) {
				System.out.print ("fill fullcircle xscaled 10pt yscaled 8pt shifted ");
				// 0.3[a,b] is the point 30 percent of the way from source to target.
				System.out.print("0.3[" + pos.find(e.s) + "," + pos.find(e.t) + "] ");
				System.out.println(" withcolor " + color + ";");
				System.out.print("draw fullcircle xscaled 10pt yscaled 8pt shifted ");
				System.out.println("0.3[" + pos.find(e.s) + "," + pos.find(e.t) + "];");
				System.out.print("addto currentpicture also ");
				// The weight is rounded to the nearest integer.
				System.out.print("thelabel(btex \\footnotesize " + Math.round(e.weight()) + " etex,");
				System.out.print("0.3[" + pos.find(e.s) + "," + pos.find(e.t) + "])");
				System.out.println("withcolor black;");
			}
			ie.step();
		}
	}
	
	
	/**
	 * Draws all nodes first, labelled by setlabel text or else the node name, then all edges, with
	 * arrows when directed.
	 */
	public void metapost(Boolean directed) {
		SimpleIterator<Node> iv = nodeiterator();
		while (iv.more()) {
			Node v = iv.key();
			String l = v.name;
			if (label.iselement(v))
				l = label.find(v);
			mpnode(v, l);
			iv.step();
		}
		EdgeIterator ie = edgeiterator();
		while (ie.more()) {
			Edge e = ie.key();
			System.out.print(directed?"drawarrow":"draw");
			System.out.println(
				"(" + pos.find(e.s) + ")--(" + pos.find(e.t) + ")"
				+ " cutbefore " + border.find(e.s) + " shifted (" + pos.find(e.s) + ")"
				+ " cutafter " + border.find(e.t) + " shifted (" + pos.find(e.t) + ");");
			
			// Edge labels are drawn at half size at the edge's midpoint.
			if (elabel.iselement(e))
				System.out.println("label.lft(btex " + elabel.find(e)
					+ " etex scaled 0.5, 1/2[" + pos.find(e.s) + "," + pos.find(e.t) + "]);");
			ie.step();
		}
	}
	
	/**
	 * Adds one node per list entry, taking the key as x and the data as y, with its position
	 * string scaled by the expression u.
	 */
	public void createplanar(List<Double,Double> nodelist, String u) {
		Map<Node,Double> x = new Hashtable<Node,Double>();
		Map<Node,Double> y = new Hashtable<Node,Double>();
		Iterator<Double,Double> li = nodelist.iterator();
		while (li.more()) {
			Node v = addnode();			
			Double xx = li.key();
			Double yy = li.data();
			setpos(v,"((" + u + ")*(" + xx + "," + yy + "))");
			x.insert(v, xx);
			y.insert(v, yy);
			li.step();
		}
		Array<Node> V = nodes.array();
		Array<Node> U = nodes.array();
		Random rand = new Random();
		V.permute_randomly(rand);
		U.permute_randomly(rand);
		// An edge is added for each ordered pair of distinct entries of V, so two nodes are joined
		// once in each direction.
		for (int i = 0; i < n; i++)
			for (int j = 0; j < n; j++) {
				if (!V.get(i).equals(V.get(j)))
					addedge( V.get(i), V.get(j));
			}
		EdgeIterator ei = edgeiterator();
		while (ei.more()) {
			Edge e = ei.key();
			Segment s = new Segment(point(e.s), point(e.t));
			EdgeIterator fi = edgeiterator();
			while (fi.more()) {
				Edge f = fi.key();
				if (!f.equals(e)) {
					Segment r = new Segment(point(f.s), point(f.t));
					if (intersection(s,r) != null) 
						;
				}
				fi.step();
			}
			ei.step();
		}
	}
}
