/*
 * Builds a Swing window where radio buttons pick a data structure (search trees, skip list, array,
 * directed or weighted graph) and button rows drive operations on it. Swing callbacks only enqueue
 * events. The EventPerformer thread takes them in order, looks up each event's source in buttons
 * to get an action and an integer argument, and applies it to whichever of map, array or vg
 * newType created last. A source missing from buttons is treated as a type radio button and
 * switches structures. The constructor must create buttons before initButtons and canvasPanel
 * before newType, since each step uses fields set by the one before.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import salvo.jesus.graph.DirectedGraph;
import salvo.jesus.graph.DirectedGraphImpl;
import salvo.jesus.graph.WeightedGraph;
import salvo.jesus.graph.WeightedGraphImpl;
import salvo.jesus.graph.visual.ChangeStateEvent;
import salvo.jesus.graph.visual.GraphScrollPane;
import salvo.jesus.graph.visual.VisualGraph;
import salvo.jesus.graph.visual.VisualVertex;

public class GraphVisualizer implements java.awt.event.ActionListener {

	/**
	 * Each button is bound to one of these plus an optional integer, such as the key a numbered
	 * button inserts or the weight an edge-weight radio sets.
	 */
	enum ActionType {
		ArrayInsert, Insert, Find, Delete, Quicksort, Heapsort, Permute, ClearArray, TypeSwitch, MapRandom, ArrayRandom, DeleteRoot, FindRandom,DFS, BFS, SCC, SelectStart, Dijkstra, BellmanFord, EdgeWeight
	}

	/**
	 * Radio buttons for types outside this set are shown disabled; every MapType value is
	 * currently added.
	 */
	private static final HashSet<MapType> ENABLED = new HashSet<MapType>();
	static {
		ENABLED.add(MapType.AVLTree);
		ENABLED.add(MapType.Array);
		ENABLED.add(MapType.Graph);
		ENABLED.add(MapType.SearchTree);
		ENABLED.add(MapType.Skiplist);
		ENABLED.add(MapType.SplayTree);
		ENABLED.add(MapType.Treap);
		ENABLED.add(MapType.WeightedGraph);
	}

	/**
	 * Preselected in the type radio group and passed to the first newType call.
	 */
	private static final MapType START_TYPE = MapType.SearchTree;

	private final EventPerformer eventPerformer = new EventPerformer();

	private VisualizationManager vis;

	private Map<Integer, Integer> map;

	private OArray<Integer> array;

	private VisualGraph vg;

	/**
	 * Keyed by the Swing component itself, as returned by ActionEvent.getSource; the integer is
	 * null for buttons that take no argument.
	 */
	private Map<Object, Pair<ActionType, Integer>> buttons;

	/**
	 * Lets the event thread map a type radio button back to its MapType.
	 */
	private Map<Object, MapType> typeButtons;

	JPanel canvasPanel;

	JComponent buttonPanel;

	JComponent mapInsDelPanel;

	JComponent mapInsDelFindPanel;

	JComponent arrayPanel;

	JComponent graphPanel;
	

	JComponent wgraphPanel;

	/**
	 * Replaced, along with vg and graphState, each time a graph type is selected.
	 */
	GraphScrollPane internalGraphPanel;

	/**
	 * Receives the edge weight chosen by the EdgeWeight radios, and is passed to
	 * StartSelectionState when a start node is picked.
	 */
	NodeEdgeState graphState;

	VisualVertex startNode;

	/**
	 * Resets the previous start node's fill to white and repaints before recording the new one.
	 */
	public void setStartNode(VisualVertex node) {
		if (startNode != null) {
			startNode.setFillcolor(Color.white);
			internalGraphPanel.repaint();
		}
		startNode = node;
	}

	/**
	 * Builds one row: the label, buttons numbered 1 to to, then either a button named last bound
	 * to lastAction or an empty label. The grid has to plus 2 columns, so with to = 15 it holds
	 * the label, 15 numbers and one final cell.
	 */
	private JComponent addButtons(String label, ActionType type, int to,
			String last, ActionType lastAction) {
		javax.swing.JComponent res = new javax.swing.JPanel(
				new java.awt.BorderLayout());
		javax.swing.JComponent comp = new javax.swing.JPanel(
				new java.awt.GridLayout(1, to + 2));
		comp.add(new javax.swing.JLabel(label));
		for (int i = 1; i <= to; i++) {
			javax.swing.JButton but = new javax.swing.JButton(Integer
					.toString(i));
			// The button's own number becomes the argument, so button 7 inserts, deletes or finds
			// key 7.
			buttons.insert(but, new Pair<ActionType, Integer>(type, i));
			but.addActionListener(this);
			comp.add(but);
		}
		if (last != null) {
			javax.swing.JButton but = new javax.swing.JButton(last);
			buttons.insert(but, new Pair<ActionType, Integer>(lastAction, null));
			but.addActionListener(this);
			comp.add(but);
		} else {
			// Fills the last grid cell so rows with and without a final button have the same
			// column count.
			comp.add(new javax.swing.JLabel(""));
		}
		res.add(comp, java.awt.BorderLayout.CENTER);
		return res;
	}

	/**
	 * Declaration order sets the order of the type radio buttons.
	 */
	private enum MapType {
		AVLTree, SearchTree, SplayTree, Skiplist, Treap, Array, Graph, WeightedGraph
		;
		@Override
		public String toString() {
			// The returned text is the radio button label.
			if (this == WeightedGraph) return "Weighted Graph";
			else return name();
		}
	}

	/**
	 * Discards the current structure and builds a fresh, empty one of the given type, so
	 * reselecting a type or pressing Clear empties it. All button panels are hidden first, then
	 * only the one matching the type is shown.
	 */
	public void newType(MapType type) {
		mapInsDelPanel.setVisible(false);
		arrayPanel.setVisible(false);
		mapInsDelFindPanel.setVisible(false);
		graphPanel.setVisible(false);
		wgraphPanel.setVisible(false);
		canvasPanel.removeAll();

		
		// Graph types get their own VisualGraph inside a new scroll pane, with a NodeEdgeState
		// installed for mouse editing; other types share vis.canvas.
		if (type == MapType.Graph) {
			DirectedGraph g = new DirectedGraphImpl();
			vg = new VisualGraph(g);
			internalGraphPanel = new GraphScrollPane(vg);
			graphState = new NodeEdgeState(internalGraphPanel.getPanel());
			internalGraphPanel
					.processChangeStateEvent(new ChangeStateEvent(this,
							graphState));
			canvasPanel.add(internalGraphPanel, java.awt.BorderLayout.CENTER);
		} else if (type == MapType.WeightedGraph) {
			WeightedGraph g = new WeightedGraphImpl();
			vg = new VisualGraph(g);
			internalGraphPanel = new GraphScrollPane(vg);
			graphState = new NodeEdgeState(internalGraphPanel.getPanel());
			internalGraphPanel
					.processChangeStateEvent(new ChangeStateEvent(this,
							graphState));
			canvasPanel.add(internalGraphPanel, java.awt.BorderLayout.CENTER);
		} else {
			canvasPanel.add(vis.canvas, java.awt.BorderLayout.CENTER);
		}
		// Relays out canvasPanel after its child was swapped.
		canvasPanel.validate();
		switch (type) {
		case Array:
			array = new OArray<Integer>();
			// Only the structure is kept in a field; the visualizer object is not referenced again
			// here.
			new ArrayVisualizer<Integer>(array, vis);
			arrayPanel.setVisible(true);
			break;
		case Skiplist:
			Skiplist<Integer,Integer> skiplist = new Skiplist<Integer, Integer>();
			new SkiplistVisualizer<Integer>(skiplist, vis);
			map = skiplist;
			// Skiplist and SplayTree get the panel with a Find row; AVLTree, SearchTree and Treap
			// get insert and delete only.
			mapInsDelFindPanel.setVisible(true);
			break;
		case SplayTree:
			Searchtree<Integer, Integer> splaytree = new Splaytree<Integer, Integer>();
			map = splaytree;
			new SearchTreeVisualizer<Integer>(splaytree, vis);
			mapInsDelFindPanel.setVisible(true);
			break;
		case AVLTree:
			Searchtree<Integer, Integer> avltree = new AVLtree<Integer, Integer>();
			map = avltree;
			new SearchTreeVisualizer<Integer>(avltree, vis);
			mapInsDelPanel.setVisible(true);
			break;
		case SearchTree:
			Searchtree<Integer, Integer> searchtree = new Searchtree<Integer, Integer>();
			map = searchtree;
			new SearchTreeVisualizer<Integer>(searchtree, vis);
			mapInsDelPanel.setVisible(true);
			break;
		case Treap:
			Searchtree<Integer, Integer> treap = new Treap<Integer, Integer>();
			map = treap;
			new SearchTreeVisualizer<Integer>(treap, vis);
			mapInsDelPanel.setVisible(true);
			break;
		// Graph types leave map and array pointing at the previous structures.
		case Graph:
			graphPanel.setVisible(true);
			break;
		case WeightedGraph:
			wgraphPanel.setVisible(true);
			break;
		default:

		}
		// Forces the button area to relayout after the visibility changes above.
		buttonPanel.invalidate();
		buttonPanel.validate();

	}

	/**
	 * Builds every button panel once; newType later only toggles visibility. Requires buttons to
	 * exist, since each button is registered there.
	 */
	private void initButtons() {
		mapInsDelPanel = new JPanel(new java.awt.GridLayout(2, 1));
		arrayPanel = new JPanel(new java.awt.GridLayout(2, 1));
		mapInsDelFindPanel = new JPanel(new java.awt.GridLayout(3, 1));
		// The Insert row's Random button inserts a key from 0 to 999; the Delete row's Random
		// button is bound to DeleteRoot, whose handler calls deleteRandom.
		mapInsDelPanel.add(addButtons("Insert", ActionType.Insert, 15,
				"Random", ActionType.MapRandom));
		mapInsDelFindPanel.add(addButtons("Insert", ActionType.Insert, 15,
				"Random", ActionType.MapRandom));
		arrayPanel.add(addButtons("Insert", ActionType.ArrayInsert, 15,
				"Random", ActionType.ArrayRandom));
		mapInsDelPanel.add(addButtons("Delete", ActionType.Delete, 15, "Random",
				ActionType.DeleteRoot));
		mapInsDelFindPanel.add(addButtons("Delete", ActionType.Delete, 15,
				"Random", ActionType.DeleteRoot));
		mapInsDelFindPanel.add(addButtons("Find", ActionType.Find, 15, "Random",
				ActionType.FindRandom));

		JComponent comp = new JPanel(new java.awt.GridLayout(1, 4));
		JButton but = new JButton("Quicksort");
		buttons.insert(but, new Pair<ActionType, Integer>(ActionType.Quicksort,
				null));
		but.addActionListener(this);
		comp.add(but);
		but = new JButton("Heapsort");
		buttons.insert(but, new Pair<ActionType, Integer>(ActionType.Heapsort,
				null));
		but.addActionListener(this);
		comp.add(but);
		but = new JButton("Permute");
		buttons.insert(but, new Pair<ActionType, Integer>(ActionType.Permute,
				null));
		but.addActionListener(this);
		comp.add(but);
		but = new JButton("Clear");
		buttons.insert(but, new Pair<ActionType, Integer>(ActionType.ClearArray,
				null));
		but.addActionListener(this);
		comp.add(but);
		arrayPanel.add(comp);

		graphPanel = new JPanel(new java.awt.GridLayout(2, 1));
		graphPanel
				.add(new javax.swing.JLabel(
						"Moving nodes, inserting nodes, inserting edges: left mouse button.   Deleting nodes and edges: right mouse button."));
		JPanel pan = new JPanel(new java.awt.GridLayout(1, 2));
		but = new JButton("DFS");
		buttons.insert(but, new Pair<ActionType, Integer>(ActionType.DFS,
				null));
		but.addActionListener(this);
		pan.add(but);
		but = new JButton("SCC");
		buttons.insert(but, new Pair<ActionType, Integer>(ActionType.SCC,
				null));
		but.addActionListener(this);
		pan.add(but);
		graphPanel.add(pan);
		
		wgraphPanel = new JPanel(new java.awt.GridLayout(2, 1));
		wgraphPanel
				.add(new javax.swing.JLabel(
						"Moving nodes, inserting nodes, inserting edges: left mouse button.   Deleting nodes and edges: right mouse button."));
		pan = new JPanel(new java.awt.BorderLayout());
		JPanel actionButtons = new JPanel(new java.awt.GridLayout(1, 3));
		but = new JButton("Dijkstra");
		buttons.insert(but, new Pair<ActionType, Integer>(ActionType.Dijkstra,
				null));
		but.addActionListener(this);
		actionButtons.add(but);
		but = new JButton("Bellman Ford");
		buttons.insert(but, new Pair<ActionType, Integer>(ActionType.BellmanFord,
				null));
		but.addActionListener(this);
		actionButtons.add(but);
		but = new JButton("Start Node");
		buttons.insert(but, new Pair<ActionType, Integer>(ActionType.SelectStart,
				null));
		but.addActionListener(this);
		actionButtons.add(but);
		pan.add(actionButtons, java.awt.BorderLayout.WEST);
		
		pan.add(new javax.swing.JLabel("Edge weight"), java.awt.BorderLayout.CENTER);
		ButtonGroup edgeWeightSelector = new ButtonGroup();
		JPanel innerPanel = new JPanel(new java.awt.GridLayout(1, 13));
		// Thirteen radios for weights -3 through 9, matching the 13 grid columns; 5 starts
		// selected.
		for (int i = -3; i <= 9; i++) {
			JRadioButton rbut = new JRadioButton(String.valueOf(i), i == 5);			
			edgeWeightSelector.add(rbut);
			buttons.insert(rbut, new Pair<ActionType, Integer>(ActionType.EdgeWeight,
					i));
			rbut.addActionListener(this);
			innerPanel.add(rbut);		  
		}	
		pan.add(innerPanel, java.awt.BorderLayout.EAST);
		wgraphPanel.add(pan);
		
		// The constructor's newType call hides all five panels, wgraphPanel included, before
		// showing one.
		mapInsDelPanel.setVisible(false);
		arrayPanel.setVisible(false);
		mapInsDelFindPanel.setVisible(false);
		graphPanel.setVisible(false);
		// Each panel sits in its own BorderLayout region; BorderLayout gives no space to the
		// hidden ones.
		buttonPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
		buttonPanel.add(mapInsDelPanel, java.awt.BorderLayout.SOUTH);
		buttonPanel.add(mapInsDelFindPanel, java.awt.BorderLayout.CENTER);
		buttonPanel.add(arrayPanel, java.awt.BorderLayout.NORTH);
		buttonPanel.add(graphPanel, java.awt.BorderLayout.WEST);
		buttonPanel.add(wgraphPanel, java.awt.BorderLayout.EAST);
	}

	/**
	 * With applet false, frameOrPanel must be a JFrame, because mainPanel is added to its content
	 * pane through a cast. The event thread is started first and is a daemon, so it does not keep
	 * the JVM alive.
	 */
	public GraphVisualizer(java.awt.Container frameOrPanel, boolean applet) {
		eventPerformer.setDaemon(true);
		eventPerformer.start();
		vis = new VisualizationManager();
		buttons = new Hashtable<Object, Pair<ActionType, Integer>>();
		// Kept hidden while components are added, then shown at the end.
		frameOrPanel.setVisible(false);
		frameOrPanel.setSize(1000, 800);
		JPanel mainPanel = new JPanel();
		initButtons();
		MapType[] types = MapType.values();
		JPanel choicePanel = new JPanel(new java.awt.GridLayout(1,
				types.length));
		ButtonGroup typeSelector = new ButtonGroup();
		typeButtons = new Hashtable<Object, MapType>();
		for (MapType type : types) {
			JRadioButton but = new JRadioButton(type.toString(),
					type == START_TYPE);
			but.setEnabled(ENABLED.contains(type));
			typeButtons.insert(but, type);
			typeSelector.add(but);
			choicePanel.add(but);
			but.addActionListener(this);
		}
		mainPanel.setLayout(new java.awt.BorderLayout());
		mainPanel.add(choicePanel, java.awt.BorderLayout.NORTH);
		mainPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);
		canvasPanel = new JPanel(new java.awt.BorderLayout());
		canvasPanel.setDoubleBuffered(true);
		mainPanel.add(canvasPanel, java.awt.BorderLayout.CENTER);
		// Must follow canvasPanel's creation, as newType removes and adds its children.
		newType(START_TYPE);
		if (applet) {
			frameOrPanel.add(mainPanel, java.awt.BorderLayout.CENTER);
		} else {
			((JFrame) frameOrPanel).getContentPane().add(mainPanel);
		}
		frameOrPanel.validate();
		frameOrPanel.invalidate();
		frameOrPanel.setVisible(true);
	}

	/**
	 * Runs on the Swing event thread and only enqueues, so operations run later on eventPerformer,
	 * one at a time in arrival order.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		eventPerformer.newTask(e);
	}

	// Handles queued button events one at a time on a background thread.
	private class EventPerformer extends Thread {
		/**
		 * Source of random keys and permutations for the handlers below.
		 */
		private final Random random = new Random();

		private final BlockingQueue<ActionEvent> queue = new LinkedBlockingQueue<ActionEvent>();

		@Override
		public void run() {
			// An interrupt ends the loop and the thread exits.
			try {
				while (true) {
					// Blocks until an event is queued.
					ActionEvent e = queue.take();
					Pair<ActionType, Integer> act = buttons.find(e.getSource());
					if (act != null) {
						Integer i = act.b;
						ActionType type = act.a;
						switch (type) {
						case ArrayInsert:
							// Appends by writing at index size.
							array.set(array.size(), i);
							array.updateGUI();
							break;
						case Insert:
							// The key is stored with value 0; only keys are used here.
							map.insert(i, 0);
							break;
						case Delete:
							map.delete(i);
							break;
						case Find:
							map.find(i);
							break;
						case Quicksort:
							array.quicksort();
							break;
						case Heapsort:
							array.heapsort();
							break;
						case Permute:
							array.permute_randomly(random);
							array.updateGUI();
							break;
						case ClearArray:
							// Clear rebuilds an empty array through newType.
							newType(MapType.Array);
							break;
						case ArrayRandom:
							array.set(array.size(), random.nextInt(1000));
							array.updateGUI();
							break;
						case MapRandom:
							map.insert(random.nextInt(1000), 0);
							break;
						case DeleteRoot:
							deleteRandom(map);
							break;
						case FindRandom:
							map.find(random.nextInt(1000));
							break;
						case EdgeWeight:
							graphState.setWeight(i);
							break;
						case DFS: {
							// GraphVisualizer2.visualize turns vg into a Graph; DFS and SCC ignore
							// the second element of the returned pair.
							Graph graph = 
								GraphVisualizer2.visualize(vg, null).a;
							// Fresh maps for each run, dropped once it returns.
							Map<Node,Integer> d = new Hashtable<Node,Integer>();
							Map<Node,Integer> f = new Hashtable<Node,Integer>();
							Map<Node,Node> p = new Hashtable<Node,Node>();
							graph.DFS(d,f,p);
							break;
						}
						case SCC: {
							Graph graph = 
								GraphVisualizer2.visualize(vg, null).a;
							graph.SCC();
							break;
						}
						case Dijkstra: {
							Pair<Graph, Node> graphAndStart = 
								GraphVisualizer2.visualize(vg, startNode);
							Graph graph = graphAndStart.a;
							Node start = graphAndStart.b;
							// If the pair holds no start node, nothing runs. The algorithm gets
							// its own thread so this loop keeps handling events, such as weight
							// changes, while it runs.
							if (start != null) {
								Map<Node,Node> p = new Hashtable<Node,Node>();
								new Thread(new Runnable() {
									public void run() {
										graph.dijkstra(start, p);
									}
								}).start();
							}
							break;
						}
						case BellmanFord: {
							Pair<Graph, Node> graphAndStart = GraphVisualizer2.visualize(vg, startNode);
							Graph graph = graphAndStart.a;
							Node start = graphAndStart.b;
							if (start != null) {
								Map<Node,Node> p = new Hashtable<Node,Node>();
								new Thread(new Runnable() {
									public void run() {
										graph.bellman_ford(start, p);
									}
								}).start();
							}
							break;
						}
						case SelectStart:
							// Installs a StartSelectionState, built from the current graphState
							// and this visualizer, as the graph panel's interaction state.
							StartSelectionState newState = new StartSelectionState(
									graphState, GraphVisualizer.this);
							internalGraphPanel
									.processChangeStateEvent(new ChangeStateEvent(
											this, newState));
							break;
						
						}

					} else {
						// Any other source is taken to be a type radio button.
						MapType type = typeButtons.find(e.getSource());
						newType(type);
					}
				}
			} catch (InterruptedException e) {
			}
		}

		public void newTask(ActionEvent event) {
			// The queue is unbounded, so offer does not block the Swing thread.
			queue.offer(event);
		}
	}

	private static final Random RANDOM = new Random();

	/**
	 * Deletes one key chosen by position: pos is drawn from 0 to size minus 1 and the iterator
	 * advances pos times. With 5 keys and pos 3, the fourth key in iteration order is deleted. An
	 * empty map is left untouched.
	 */
	private static void deleteRandom(Map<Integer, ?> m) {
		if (m.size() <= 0) {
			return;
		}
		int pos = RANDOM.nextInt(m.size());
		SimpleIterator<Integer> it = m.simpleiterator();
		for (int i = 0; i < pos; ++i) {
			it.step();
		}
		// Guards against the iterator running out before reaching pos.
		if (it.more()) {
			m.delete(it.key());
		}
	}

	/**
	 * Closing the window exits the JVM, which also ends the daemon event thread.
	 */
	public static void main(String argv[]) {
		JFrame frame = new JFrame("Visualizer");

		frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		new GraphVisualizer(frame, false);
	}
}
