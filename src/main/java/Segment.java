/**
 * The straight line segment from a to b.
 */
public class Segment {
	Point a;
	Point b;

	public Segment(Point a, Point b) {
		this.a = a;
		this.b = b;
	}
}
