/*
 * Drives a NodeEdgeState on a fresh weighted graph panel with mouse events built by hand. A left
 * click on empty space adds a vertex. A left drag from a vertex makes an edge when it ends on
 * another vertex and moves the vertex otherwise. A right click deletes the vertex under it, with
 * its edges, or the edge under it. Each test gets its own graph, pane and state, and the
 * constructor hands the state to the pane before any event is sent.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import org.junit.jupiter.api.Test;

import salvo.jesus.graph.WeightedGraphImpl;
import salvo.jesus.graph.visual.ChangeStateEvent;
import salvo.jesus.graph.visual.GraphPanel;
import salvo.jesus.graph.visual.GraphScrollPane;
import salvo.jesus.graph.visual.VisualEdge;
import salvo.jesus.graph.visual.VisualGraph;
import salvo.jesus.graph.visual.VisualVertex;

class GraphEditorTest {

	VisualGraph vg = new VisualGraph(new WeightedGraphImpl());
	GraphScrollPane pane = new GraphScrollPane(vg);
	GraphPanel panel = pane.getPanel();
	NodeEdgeState state = new NodeEdgeState(panel);

	GraphEditorTest() {
		// Makes the editing state the pane's current state before any test sends events.
		pane.processChangeStateEvent(new ChangeStateEvent(this, state));
	}

	void mouse(int id, int x, int y, int button) {
		// A press and a drag carry the held button's mask, and a release carries none; a drag
		// reports no button but keeps the mask.
		int mask = (button == MouseEvent.BUTTON3) ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		panel.dispatchEvent(new MouseEvent(panel, id, 0, (id == MouseEvent.MOUSE_RELEASED) ? 0 : mask, x, y, 1,
				false, (id == MouseEvent.MOUSE_DRAGGED) ? MouseEvent.NOBUTTON : button));
	}

	void click(int x, int y, int button) {
		mouse(MouseEvent.MOUSE_PRESSED, x, y, button);
		mouse(MouseEvent.MOUSE_RELEASED, x, y, button);
	}

	void drag(int x1, int y1, int x2, int y2) {
		mouse(MouseEvent.MOUSE_PRESSED, x1, y1, MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_DRAGGED, x2, y2, MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_RELEASED, x2, y2, MouseEvent.BUTTON1);
	}

	// three vertices a (50,50), b (150,50), c (100,150)
	List<VisualVertex> threeVertices() {
		click(50, 50, MouseEvent.BUTTON1);
		click(150, 50, MouseEvent.BUTTON1);
		click(100, 150, MouseEvent.BUTTON1);
		return vg.getVisualVertices();
	}

	@Test
	void leftButtonAddsMovesAndJoinsVertices() {
		List<VisualVertex> v = threeVertices();
		drag(50, 50, 152, 48); // dropped on b: edge a->b, a stays
		// The new weight applies only to edges made after it, so the first edge keeps the default
		// of 5 checked below.
		state.setWeight(-2);
		drag(150, 50, 100, 150); // edge b->c
		drag(100, 150, 300, 200); // dropped on empty space: c moves
		assertEquals(3, v.size());
		assertEquals(50, v.get(0).getX());
		assertEquals(300, v.get(2).getX());
		List<VisualEdge> e = vg.getVisualEdges();
		assertEquals(2, e.size());
		// The drop at (152,48) missed b's centre but still joined a to b, so a drop near a vertex
		// counts as on it.
		assertSame(v.get(1), e.get(0).getTo());
		assertEquals(5.0, e.get(0).getWeight());
		assertEquals(-2.0, e.get(1).getWeight());
	}

	@Test
	void rightClickDeletesAVertexWithItsEdgesOrAnEdge() {
		List<VisualVertex> v = threeVertices();
		drag(50, 50, 150, 50);
		drag(150, 50, 100, 150);
		drag(100, 150, 50, 50);
		assertEquals(3, vg.getVisualEdges().size());
		// Deleting b takes its edges a->b and b->c with it, leaving only c->a.
		click(150, 50, MouseEvent.BUTTON3);
		assertEquals(List.of(v.get(0), v.get(2)), vg.getVisualVertices());
		List<VisualEdge> e = vg.getVisualEdges();
		assertEquals(1, e.size());
		assertSame(v.get(2), e.get(0).getFrom());
		// (75,100) is the midpoint of c (100,150) and a (50,50), so the click falls on their edge.
		click(75, 100, MouseEvent.BUTTON3); // on the edge c->a
		assertTrue(vg.getVisualEdges().isEmpty());
		assertEquals(2, vg.getVisualVertices().size());
	}
}
