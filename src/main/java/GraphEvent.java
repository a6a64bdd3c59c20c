import java.awt.Color;

/**
 * One step of an algorithm or data structure, as told to its listeners. Which fields are set
 * depends on the type.
 */
public class GraphEvent {

	enum Type {
		ArraySwap, ArrayHeapsize, QuicksortLeft, QuicksortRight, QuicksortPivot, QuicksortPositionSorted, QuicksortDone, ArrayUpdate,
		LabelNode, Highlight, Unhighlight, UpdateData, NewNode, DeleteNode, NewEdge, DeleteEdge, Move, NewLine, DropLines,
		KeyVisited, ShapeChanged
	}

	Type type;
	Node node;
	Edge edge;
	String label;
	Color color;
	Point from;
	Point to;
	Object key;

	public GraphEvent(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
