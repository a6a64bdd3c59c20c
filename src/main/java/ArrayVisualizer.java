/*
 * Draws an observed array as a graph: one node per element, labelled with the element's text, laid
 * out on a baseline or as a heap tree and handed to the visualization manager. The class registers
 * as a listener on the array and turns each array event into animation events for the manager,
 * pausing the calling thread between steps. Heap-size events redraw the tree part with parent
 * edges, and quicksort events add "left" and "right" marker nodes, pivot highlights and lines
 * under sorted slots.
 */
import java.awt.Color;

public class ArrayVisualizer<D extends Comparable<D>> implements EventListener {

	private Array<Node> nodes;
	private GeoGraph graph;

	private final Array<D> array;

	/**
	 * Marker edge from the "left" node (s) to the element it points at; null until the first
	 * QuicksortLeft event and again after QuicksortDone.
	 */
	private Edge left; // node to show left
	private Edge right;
	private final VisualizationManager vis;

	/**
	 * Pixel layout: the heap root sits at height 160 and the baseline at 360; children sit 80
	 * above or below their parent, with the gap halving per level; elements are 30 apart from x =
	 * 20.
	 */
	private static final int StartH = 20 * 8;
	private static final int BaseH = 20 * 18;
	private static final int Hdiff = 20 * 4;
	private static final int StartX = 20;
	private static final int Xdiff = 30;
	private static final int LeftHdiff = -60;
	private static final int RightHdiff = -30;

	public ArrayVisualizer(OArray<D> array, VisualizationManager vis) {
		this.array = array;
		this.vis = vis;
		updateArray();
		array.addListener(this);
	}

	private void updateArray() {
		this.graph = new GeoGraph();
		nodes = new Array<>(array.size());
		for (int i = 0; i < array.size(); i++) {
			nodes.set(i, graph.addnode());
			nodes.get(i).name = array.get(i).toString();
		}
		layout();
		vis.newGraph(graph);
	}

	private void layout() {
		// use array as heap
		layoutHeap(0, 0 /* 0 means: no heap */, StartH, Hdiff);
	}

	private void layoutHeap(int size) {
		layoutHeap(0, size, StartH, Hdiff);
	}

	/**
	 * Places node i at x = 20 + 30·i and recurses on the heap children; for size 3, node 0 is at
	 * height 160, node 1 at 80 and node 2 at 240. The one call that reaches i == size puts every
	 * later node on the baseline, so size 0 puts all nodes there.
	 */
	private void layoutHeap(int i, int size, int h, int diff) {
		if (i < size) {
			graph.setpoint(nodes.get(i), new Point(StartX + Xdiff * i, h));
			layoutHeap(2 * i + 1, size, h - diff, diff / 2);
			layoutHeap(2 * i + 2, size, h + diff, diff / 2);
		} else {
			// if (i == size), then we added the last node already
			if (i == size)
				for (; i < array.size(); i++)
					graph.setpoint(nodes.get(i), new Point(StartX + Xdiff * i, BaseH));
		}
	}

	private void setHeapEdges(int size) {
		vis.stateChanged(EventCreator.deleteEdge(null));
		// Reuses size as the child index, from size − 1 down to 1, linking each child to its
		// parent; size 5 gives edges 0→1, 0→2, 1→3 and 1→4.
		for (size = size - 1; size > 0; size--) {
			int i = (size - 1) / 2; // parent
			vis.stateChanged(EventCreator.newEdge(new Edge(nodes.get(i), nodes.get(size))));
		}
	}

	@Override
	public void stateChanged(GraphEvent e) {
		switch (e.getType()) {
		case ArraySwap:
		{
			ArraySwapEvent se = (ArraySwapEvent) e;
			int i = se.i;
			int j = se.j;
			Node ni = nodes.get(i);
			Node nj = nodes.get(j);
			vis.stateChanged(EventCreator.highlight(ni, Color.RED));
			vis.stateChanged(EventCreator.highlight(nj, Color.YELLOW));
			sleep(500);
			ni.name = array.get(i).toString();
			nj.name = array.get(j).toString();
			vis.stateChanged(EventCreator.updateData(ni));
			vis.stateChanged(EventCreator.updateData(nj));
			vis.stateChanged(EventCreator.highlight(ni, Color.YELLOW));
			vis.stateChanged(EventCreator.highlight(nj, Color.RED));
			sleep(500);
			vis.stateChanged(EventCreator.unhighlight(ni));
			vis.stateChanged(EventCreator.unhighlight(nj));
			break;
		}
		case ArrayHeapsize:
		{
			int size = ((ArrayHeapSizeEvent)e).size;
			layoutHeap(size);
			setHeapEdges(size);
			vis.stateChanged(EventCreator.move());
			sleep(1000);
			break;
		}
		
		case QuicksortLeft:
		{
			int pos = ((ArraySelectionEvent)e).i;
			// The first event creates the marker with a self edge so that left.s holds it. Later
			// events delete the old edge and move the marker above the new position; pos 3 gives x
			// 110, height 300.
			if (left == null) {
				Node ln = graph.addnode();
				ln.name = "left";
				graph.setpoint(ln, new Point(StartX + pos * Xdiff, BaseH + LeftHdiff));
				vis.stateChanged(EventCreator.newNode(ln));
				left = new Edge(ln, ln);
			}
			else
				vis.stateChanged(EventCreator.deleteEdge(left));
			left = new Edge(left.s, nodes.get(pos));
			vis.stateChanged(EventCreator.newEdge(left));
			graph.setpoint(left.s, new Point(StartX + pos * Xdiff, BaseH + LeftHdiff));
			vis.stateChanged(EventCreator.move());
			sleep(500);
			break;
		}
		case QuicksortRight:
		{
			int pos = ((ArraySelectionEvent)e).i;
			if (right == null) {
				Node rn = graph.addnode();
				rn.name = "right";
				graph.setpoint(rn, new Point(StartX + pos * Xdiff, BaseH + RightHdiff));
				vis.stateChanged(EventCreator.newNode(rn));
				right = new Edge(rn, rn);
			}
			else
				vis.stateChanged(EventCreator.deleteEdge(right));
			right = new Edge(right.s, nodes.get(pos));
			vis.stateChanged(EventCreator.newEdge(right));
			graph.setpoint(right.s, new Point(StartX + pos * Xdiff, BaseH + RightHdiff));
			vis.stateChanged(EventCreator.move());
			sleep(500);
			break;
		}
		case QuicksortPivot:
		{
			int pos = ((ArraySelectionEvent)e).i;
			vis.stateChanged(EventCreator.highlight(nodes.get(pos), Color.CYAN));
			sleep(500);
			break;
		}
		case QuicksortPositionSorted:
		{
			int pos = ((ArraySelectionEvent)e).i;
			int h = BaseH + 20;
			int x1 = StartX + pos * Xdiff - Xdiff/2;
			int x2 = x1 + Xdiff;
			vis.stateChanged(EventCreator.newLine(new Point(x1,h), new Point(x2,h)));
			sleep(500);
			break;
		}
		case QuicksortDone:
			if (left != null) {
				vis.stateChanged(EventCreator.deleteEdge(left));
				vis.stateChanged(EventCreator.deleteNode(left.s));
				vis.stateChanged(EventCreator.deleteEdge(right));
				vis.stateChanged(EventCreator.deleteNode(right.s));
			}
			left = null;
			right = null;
			vis.stateChanged(EventCreator.dropLines());
			break;
		case ArrayUpdate:
			updateArray();

		default:
			vis.stateChanged(e);
			break;
		}
	}

	public static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
