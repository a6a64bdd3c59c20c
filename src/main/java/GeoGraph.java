/**
 * A graph whose nodes have points in the plane.
 */
public class GeoGraph extends Graph {

	Map<Node, Point> z = new Hashtable<Node, Point>();

	public Point point(Node v) {
		return z.find(v);
	}

	public void setpoint(Node v, Point p) {
		z.insert(v, p);
	}

	/**
	 * @return the point where s and r cross, or null when they do not
	 */
	public Point intersection(Segment s, Segment r) {
		double dx = s.b.x - s.a.x, dy = s.b.y - s.a.y;
		double ex = r.b.x - r.a.x, ey = r.b.y - r.a.y;
		double det = dx * ey - dy * ex;
		if (det == 0)
			return null;
		// s.a + t*(dx,dy) = r.a + u*(ex,ey)
		double t = ((r.a.x - s.a.x) * ey - (r.a.y - s.a.y) * ex) / det;
		double u = ((r.a.x - s.a.x) * dy - (r.a.y - s.a.y) * dx) / det;
		if (t < 0 || t > 1 || u < 0 || u > 1)
			return null;
		return new Point(s.a.x + t * dx, s.a.y + t * dy);
	}
}
