/*
 * Drives a GraphVisualizer built on a plain JPanel by pressing its buttons and sending mouse
 * events to its graph panel. It then polls the visualizer's fields until the animated result
 * appears. find and click locate buttons by their text and by the label heading their row, and
 * choose switches the structure type. field reads private fields by reflection, and drawn turns
 * the visualization manager's shown nodes into a left-to-right string. The effect of a click is
 * always checked through await, which polls instead of expecting the result at once.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import salvo.jesus.graph.visual.GraphPanel;
import salvo.jesus.graph.visual.VisualVertex;

/**
 * Clicks through the window as main builds it, on a plain panel, so no screen is needed.
 */
class GraphVisualizerTest {

	GraphVisualizer gv = new GraphVisualizer(new JPanel(), true);

	/**
	 * Depth-first search of the component tree for a button with the given text. When row is not
	 * null, the button's own container must have a first component, taken to be a JLabel, reading
	 * row; this tells the same number in the Insert, Delete and Find rows apart. Returns null when
	 * nothing matches.
	 */
	static AbstractButton find(Container c, String row, String text) {
		for (Component x : c.getComponents()) {
			if (x instanceof AbstractButton && ((AbstractButton) x).getText().equals(text)
					&& (row == null || ((JLabel) c.getComponent(0)).getText().equals(row)))
				return (AbstractButton) x;
			if (x instanceof Container) {
				AbstractButton b = find((Container) x, row, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	void click(JComponent panel, String row, String text) {
		find(panel, row, text).doClick(0);
	}

	void choose(String type) {
		// Snapshots the three fields newType can replace, so the wait below ends as soon as any of
		// them changes, whichever type was chosen.
		Object[] before = { field("map"), field("array"), gv.graphState };
		// The type buttons are searched in the canvas panel's parent, not in one of the row
		// panels.
		click((JComponent) gv.canvasPanel.getParent(), null, type);
		// graphState is the last field newType sets for the graph types
		await(() -> before[0] != field("map") || before[1] != field("array") || before[2] != gv.graphState);
	}

	Object field(String name) {
		try {
			java.lang.reflect.Field f = GraphVisualizer.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(gv);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void await(BooleanSupplier done) {
		// Polls up to 600 times with 100 ms sleeps, about a minute, then asserts the condition
		// once more so that a timeout fails the test.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++)
			ArrayVisualizer.sleep(100);
		assertTrue(done.getAsBoolean());
	}

	/**
	 * the names of the nodes the manager draws (a treap's with their priorities), in the order
	 * of their x coordinates
	 */
	String drawn() {
		VisualizationManager vis = (VisualizationManager) field("vis");
		java.util.TreeMap<Double, String> names = new java.util.TreeMap<>();
		// Reads shown and at while holding the manager's monitor. Nodes without a position or with
		// an empty name are left out, and the TreeMap orders names by x, with a later name
		// replacing an earlier one at the same x.
		synchronized (vis) {
			for (SimpleIterator<Node> it = vis.shown.iterator(); it.more(); it.step())
				if (vis.at.iselement(it.key()) && !it.key().name.isEmpty())
					names.put(vis.at.find(it.key()).x, it.key().name);
		}
		return String.join(" ", names.values());
	}

	@SuppressWarnings("unchecked")
	void insertDeleteFind(String type, boolean findrow) {
		choose(type);
		JComponent rows = findrow ? gv.mapInsDelFindPanel : gv.mapInsDelPanel;
		Map<Integer, Integer> map = (Map<Integer, Integer>) field("map");
		// Three inserts and a delete of 2 must leave exactly the keys 1 and 3.
		click(rows, "Insert", "2");
		click(rows, "Insert", "1");
		click(rows, "Insert", "3");
		click(rows, "Delete", "2");
		if (findrow)
			click(rows, "Find", "1");
		// Strips the ':priority' suffix that a treap's names carry, so that every map type
		// compares as "1 3".
		await(() -> map.size() == 2 && drawn().replaceAll(":\\d+", "").equals("1 3"));
		assertTrue(rows.isVisible());
		// Only the chosen type's row panel stays visible: SplayTree and Skiplist use the one with
		// a Find row, the other types the one without.
		assertFalse((findrow ? gv.mapInsDelPanel : gv.mapInsDelFindPanel).isVisible());
		// Finding 1 in a splay tree must end with 1 splayed to the root.
		if (map instanceof Splaytree)
			await(() -> ((Splaytree<Integer, Integer>) map).root.key == 1);
	}

	@Test
	void mapTypesInsertDeleteAndFindStepByStep() {
		insertDeleteFind("SearchTree", false);
		insertDeleteFind("AVLTree", false);
		insertDeleteFind("Treap", false);
		insertDeleteFind("SplayTree", true);
		insertDeleteFind("Skiplist", true);
	}

	@Test
	@SuppressWarnings("unchecked")
	void treapDrawsANewKeyWithItsPriority() {
		choose("Treap");
		Treap<Integer, Integer> treap = (Treap<Integer, Integer>) field("map");
		click(gv.mapInsDelPanel, "Insert", "5");
		await(() -> !drawn().isEmpty());
		// first is the earliest drawing seen. Comparing it with the root's priority after the
		// insertion is over requires the priority to be shown from the first frame on.
		String first = drawn();
		// the insertion has ended once its step has stayed on the screen
		ArrayVisualizer.sleep(1000);
		assertEquals("5:" + treap.root.priority, first);
	}

	@Test
	void arraySortsAnimated() {
		choose("Array");
		for (String s : new String[] { "3", "1", "2", "1" })
			click(gv.arrayPanel, "Insert", s);
		click(gv.arrayPanel, null, "Quicksort");
		await(() -> drawn().equals("1 1 2 3"));
		click(gv.arrayPanel, "Insert", "2");
		click(gv.arrayPanel, null, "Heapsort");
		await(() -> drawn().equals("1 1 2 2 3"));
		assertTrue(gv.arrayPanel.isVisible());
		OArray<?> a = (OArray<?>) field("array");
		assertEquals("1 1 2 2 3", a.get(0) + " " + a.get(1) + " " + a.get(2) + " " + a.get(3) + " " + a.get(4));
	}

	void press(GraphPanel p, int x, int y, int button) {
		// A press carries the pressed button in its modifier mask and the release carries none,
		// giving a full click of button 1 or 3.
		int mask = (button == MouseEvent.BUTTON3) ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0, mask, x, y, 1, false, button));
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, button));
	}

	void edge(GraphPanel p, int x1, int y1, int x2, int y2) {
		// An edge is drawn by pressing on the first vertex, dragging to the second and releasing
		// there; the drag event names no button, only the mask.
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x1, y1, 1, false, 1));
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x2, y2, 1, false, 0));
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_RELEASED, 0, 0, x2, y2, 1, false, 1));
	}

	@Test
	void graphTypesRunTheirAlgorithmsOnTheDrawing() {
		choose("Graph");
		assertTrue(gv.graphPanel.isVisible());
		GraphPanel p = gv.internalGraphPanel.getPanel();
		press(p, 50, 50, MouseEvent.BUTTON1);
		press(p, 200, 50, MouseEvent.BUTTON1);
		edge(p, 50, 50, 200, 50);
		click(gv.graphPanel, null, "DFS");
		java.util.List<VisualVertex> v = gv.internalGraphPanel.getPanel().getVisualGraph().getVisualVertices();
		// DFS over the single edge gives the first vertex discovery/finish 1 / 4 and the second 2
		// / 3.
		await(() -> "1 / 4".equals(v.get(0).getText()) && "2 / 3".equals(v.get(1).getText()));

		choose("Weighted Graph");
		assertTrue(gv.wgraphPanel.isVisible() && !gv.graphPanel.isVisible());
		p = gv.internalGraphPanel.getPanel();
		press(p, 50, 50, MouseEvent.BUTTON1);
		press(p, 200, 50, MouseEvent.BUTTON1);
		click(gv.wgraphPanel, null, "7");
		// The next edge takes the weight from graphState.weight, so the edge is drawn only after
		// the wait has seen 7 there.
		await(() -> gv.graphState.weight == 7);
		edge(p, 50, 50, 200, 50);
		click(gv.wgraphPanel, null, "Start Node");
		GraphPanel q = p;
		// Because the wait polls, the press on the first vertex is resent until the Start Node
		// mode has taken it and set startNode.
		await(() -> {
			press(q, 50, 50, MouseEvent.BUTTON1);
			return gv.startNode != null;
		});
		click(gv.wgraphPanel, null, "Dijkstra");
		java.util.List<VisualVertex> w = p.getVisualGraph().getVisualVertices();
		// Dijkstra labels the start 0.0, and the second vertex, one weight-7 edge away, 7.0.
		await(() -> "0.0".equals(w.get(0).getText()) && "7.0".equals(w.get(1).getText()));
	}
}
