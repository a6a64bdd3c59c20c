import java.util.Random;

// Demo and tutorial routines that build small graphs, search trees and other
// structures and write the resulting MetaPost figures to standard output.
public class Script {
  static void comptreetutor() {
    beginfig("T17");
    Searchtree<Integer,String> t = new Searchtree<Integer,String>();
    TheSearchtreeVisualizer<Integer,String> vis = new TheSearchtreeVisualizer<Integer,String>(t);
    t.insert(3,"1:2");
    t.insert(1,"1:3");
    t.insert(2,"2:3");
    t.insert(5,"2:3");
    t.insert(4,"1:3");
    Map<Integer, Node> h = new Hashtable<Integer, Node>();
    MPGraph G = new MPGraph();
    G = vis.extended_graph(10.0, 1.5, 1.2, h);
    G.mppoints();
    // Every node first becomes a small unlabelled square. The loop below then turns only the nodes
    // holding tree keys into labelled circles, so this order must stay.
    SimpleIterator<Node> vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    Iterator<Integer, String> ti = t.iterator();
    while(ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle xscaled 1.4r yscaled 1.1r");
      G.setlabel(h.find(ti.key()), ti.data());
      ti.step();
    }
    G.metapost(false);
    endfig();
  }
  
  static void shortestpathdemo() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[9];
    for (int i=0;i<9;i++) {
      V[i] = G.addnode();
    }
    for (int i=0;i<9;i++) {
      // Positions are symbolic names. The equations printed after beginfig fix their actual
      // coordinates.
      G.setpos(V[i], "z["+i+"]");
    }
    G.addedge(V[1],V[0],5.0);
    G.addedge(V[1],V[2],3.0);
    G.addedge(V[1],V[5],2.0);
    G.addedge(V[2],V[5],5.0);
    G.addedge(V[3],V[0],3.0);
    G.addedge(V[4],V[0],3.0);
    G.addedge(V[4],V[1],1.0);
    G.addedge(V[4],V[5],3.0);
    G.addedge(V[5],V[7],2.0);
    G.addedge(V[6],V[3],2.0);
    G.addedge(V[6],V[4],3.0);
    G.addedge(V[6],V[7],5.0);
    // The only negative weight here. No cycle passes through it, because node 0, reached from 3,
    // has no outgoing edge, so bellman_ford gives finite distances.
    G.addedge(V[7],V[3],-4.0);
    G.addedge(V[8],V[5],3.0);
    G.addedge(V[8],V[7],4.0);
    beginfig("stconn1");
    // These equations place the nine nodes on a 3x3 grid, node i at column i%3 and row i/3: z4
    // sits 25mm right of and 20mm below z0.
    System.out.println("z0 = origin;");
    System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
    System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
    System.out.println("x1-x0=x2-x1=25mm;");
    System.out.println("y0-y3=y3-y6=20mm;");
    Map<Node,Node> p = new Hashtable<Node,Node>();
    G.bellman_ford(V[6], p);
    SimpleIterator<Node> it = G.nodeiterator();
    while (it.more()) {
      Node u = it.key();
      Node v = p.find(u);
      // Only nodes with a predecessor entry get a thick edge. Nodes without one draw nothing.
      if (v!=null) System.out.println("draw "+G.mpedgepath(u,v) + "withpen pencircle scaled 1.5pt;");
        it.step();
    }
    it = G.nodeiterator();
    while (it.more()) {
      Node v = it.key();
      G.setlabel(v,""+Math.round(((Double)v.weight)));
      // very large distances mark unreachable nodes
      if (v.weight > 1000) G.setlabel(v, "$\\infty$");
      it.step();
    }
    G.metapost(true);
    G.drawedgeweights(true, "0.2[white,black]");
    endfig();
  }

  static void splaytreedemo() {
    Splaytree<Integer,Integer> t = new Splaytree<Integer,Integer>();
    TheSearchtreeVisualizer<Integer,Integer> vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    Map<Integer,Node> h = null;
    MPGraph G = null;

    // Inserts keys 1..15. The finds below splay the tree into the shape drawn in the first figure.
    for (int i=1;i<16;i++) t.insert(i,0);
    t.find(5);
    t.find(2);
    t.find(10);
    t.find(12);

    beginfig("splay1");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    h = new Hashtable<Integer,Node>();
    G = vis.graph(12.0, 1.5, 1.0, h);
    Iterator<Integer,Node> it = h.iterator();    
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    t.find(6);

    beginfig("splay2");
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    G = vis.graph(12.0, 1.5, 1.0, h);
    it = h.iterator();    
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    

    beginfig("aufgabe-splay");
    t = new Splaytree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    for (int i=1;i<42;i++) t.insert(i,0);
    // Because 41 is prime and 17 is not a multiple of it, i = 1..41 touches every key 1..41
    // exactly once in a scrambled order: i=1 gives 18, i=2 gives 35, i=3 gives 11, i=41 gives 1.
    for (int i=1;i<42;i++) t.find((i*17)%41+1);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(33.0, 1.2, 1.0, h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("aufgabe-splay-loesung");
    t.delete(22);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(33.0, 1.2, 1.0, h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("miniklausuraufgabe-splay");
    t = new Splaytree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    for (int i=1;i<12;i++) t.insert(i,0);
    // Same trick with 11 keys: i = 1..11 gives 3, 5, 7, 9, 11, 2, 4, 6, 8, 10, 1, so each key is
    // found once.
    for (int i=1;i<12;i++) t.find((i*2)%11+1);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(12.0, 1.2, 1.0, h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("miniklausuraufgabe-splay-loesung");
    t.delete(6);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(12.0, 1.2, 1.0, h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  static void T27() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[9];
    for (int i=0;i<9;i++) {
      V[i] = G.addnode();
    }
    for (int i=0;i<9;i++) {
      G.setpos(V[i], "z["+i+"]");
    }
    String border = "fullcircle scaled 1.2r";
    for (int i=0;i<9;i++) {
      G.setborder(V[i], border);
    }
    for (int i=0;i<9;i++) {
      G.setlabel(V[i], "");
    }
    G.addedge(V[1],V[0],5.0);
    G.addedge(V[1],V[2],2.0);
    G.addedge(V[1],V[5],2.0);
    G.addedge(V[2],V[5],5.0);
    G.addedge(V[3],V[0],3.0);
    G.addedge(V[4],V[0],3.0);
    G.addedge(V[4],V[1],1.0);
    G.addedge(V[4],V[5],3.0);
    G.addedge(V[5],V[7],1.0);
    G.addedge(V[6],V[3],2.0);
    G.addedge(V[6],V[4],3.0);
    G.addedge(V[6],V[7],5.0);
    G.addedge(V[7],V[3],8.0);
    G.addedge(V[8],V[5],3.0);
    G.addedge(V[8],V[7],4.0);
    beginfig("T27-1");
    System.out.println("z0 = origin;");
    System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
    System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
    System.out.println("x1-x0=x2-x1=35mm;");
    System.out.println("y0-y3=y3-y6=30mm;");
    Map<Node,Node> p = new Hashtable<Node,Node>();
    G.setlabel(V[6], "$s$");
    G.metapost(true);
    G.drawedgeweights(true, "white");
    endfig();
    beginfig("T27-2");
    System.out.println("z0 = origin;");
    System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
    System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
    System.out.println("x1-x0=x2-x1=35mm;");
    System.out.println("y0-y3=y3-y6=30mm;");
    // The first figure shows only the source label. Distances are computed and labelled for the
    // second figure alone.
    G.bellman_ford(V[6], p);
    SimpleIterator<Node> it = G.nodeiterator();
    while (it.more()) {
      Node u = it.key();
      Node v = p.find(u);
      if (v!=null) System.out.println("draw "+G.mpedgepath(u,v) + "withpen pencircle scaled 1.5pt;");
        it.step();
    }
    it = G.nodeiterator();
    while (it.more()) {
      Node v = it.key();
      G.setlabel(v,""+Math.round(((Double)v.weight)));
      // very large distances mark unreachable nodes
      if (v.weight > 1000) G.setlabel(v, "$\\infty$");
      it.step();
    }
    G.metapost(true);
    G.drawedgeweights(true, "white");
    endfig();
  }

  public static void kosarajudemo() {
    MPGraph G = new MPGraph();
    Node nodes[][] = new Node[9][9];
    // The fixed seed gives the same random graph and the same figure on every run.
    Random r = new Random(0);
    for (int i=0;i<9;i++) {
      for (int j=0;j<9;j++) {
        nodes[i][j] = G.addnode();
        G.setpos(nodes[i][j], z(i,j));
      }
    }
    for (int i=0;i<9;i++)
      for (int j=0;j<9;j++) {
        // This test always holds, so every neighbour pair gets exactly one edge. The call still
        // draws from the seeded generator, so removing it would change every later orientation.
        if (i<8 && r.nextInt(10)<10) {
          if (r.nextInt(10)<5) G.addedge(nodes[i][j], nodes[i+1][j]);
          else G.addedge(nodes[i+1][j], nodes[i][j]);
        }
        if (j<8 && r.nextInt(10)<10) {
          if (r.nextInt(10)<5) G.addedge(nodes[i][j], nodes[i][j+1]);
          else G.addedge(nodes[i][j+1], nodes[i][j]);
        }
      }
    beginfig("kosaraju");
    for (int i=0;i<9;i++) {
      for (int j=0;j<9;j++) {
        // Grid node (i,j) sits at 2u*(i,j): with u=5mm, node (3,4) lands at (30mm,40mm).
        System.out.println("z["+i+"]["+j+"]=2u*("+i+","+j+");");
      }
    }
    Set<Set<Node>> compset = G.kosaraju();
    int n=0;
    SimpleIterator<Set<Node>> ci = compset.iterator();
    while (ci.more()) {
      // Components are numbered from 1 in the set's iteration order, so the numbers can change if
      // that order changes.
      n++;
      System.out.println("% Component!");
      SimpleIterator<Node> ni = ci.key().iterator();
      while (ni.more()) {
        G.setlabel(ni.key(), ""+n);
        System.out.println("% node in component!");
        ni.step();
      }
      ci.step();
    }
    G.metapost(true);    
    endfig();
  }
  
  public static void compdemo() {
    MPGraph G = new MPGraph();
    Node nodes[][] = new Node[9][9];
    Random r = new Random(0);
    for (int i=0;i<9;i++) {
      for (int j=0;j<9;j++) {
        nodes[i][j] = G.addnode();
        G.setpos(nodes[i][j], z(i,j));
      }
    }
    for (int i=0;i<9;i++)
      for (int j=0;j<9;j++) {
        // Each neighbour pair is joined in both directions with probability 4/10, which leaves
        // several components.
        if (i<8 && r.nextInt(10)<4) G.adddoubleedge(nodes[i][j], nodes[i+1][j]);
        if (j<8 && r.nextInt(10)<4) G.adddoubleedge(nodes[i][j], nodes[i][j+1]);
      }        
    beginfig("components");
    for (int i=0;i<9;i++) {
      for (int j=0;j<9;j++) {
        System.out.println("z["+i+"]["+j+"]=2u*("+i+","+j+");");
      }
    }
    Set<Set<Node>> compset = G.components();
    int n=0;
    SimpleIterator<Set<Node>> ci = compset.iterator();
    while (ci.more()) {
      n++;
      SimpleIterator<Node> ni = ci.key().iterator();
      while (ni.more()) {
        G.setlabel(ni.key(), ""+n);
        ni.step();
      }
      ci.step();
    }
    G.metapost(false);
    endfig();
  }

  public static void main(String args[]) {
    MPGraph G = new MPGraph();
    Node nodes[][] = new Node[9][9];
    // The preamble is printed once, before any figure, and defines u, gray and thick for all later
    // figures.
    System.out.println("verbatimtex \\documentclass{article}");
    System.out.println("\\usepackage[utf8]{inputenc}");
    System.out.println("\\begin{document} etex;");
    System.out.println("input jpicmacs;");
    System.out.println("input graph;");
    System.out.println("u=5mm;");
    System.out.println("color gray; gray=0.7[black,white];");
    System.out.println("def thick = withpen pencircle scaled 1.5pt enddef;");
    Random r = new Random(0);
    for (int i=0;i<9;i++) {
      for (int j=0;j<9;j++) {
        nodes[i][j] = G.addnode();
        G.setpos(nodes[i][j], z(i,j));
      }
    }
    for (int i=0;i<9;i++)
      for (int j=0;j<9;j++) {
        // nextInt(10) is already 0..9, and the +10 and %10 keep it there: 7 becomes 17 % 10 = 7.
        Double a = new Double((r.nextInt(10)+10)%10);
        Double b = new Double((r.nextInt(10)+10)%10);
        // Each pair gets the same weight in both directions, so the grid behaves as undirected for
        // both shortest-path runs.
        if (i<8) G.addedge(nodes[i][j], nodes[i+1][j], a);
        if (j<8) G.addedge(nodes[i][j], nodes[i][j+1], b);
        if (i<8) G.addedge(nodes[i+1][j], nodes[i][j], a);
        if (j<8) G.addedge(nodes[i][j+1], nodes[i][j], b);
      }
    Map<Node,Node> p = new Hashtable<Node,Node>();
    G.bellman_ford(nodes[0][0], p);

    beginfig("bellman-ford");
    SimpleIterator<Node> iv = G.nodeiterator();
    while (iv.more()) {
      Node v = iv.key();
      G.setlabel(v,""+Math.round(((Double)v.weight)));
      iv.step();
    }
    Graph.EdgeIterator ie = G.edgeiterator();
    while (ie.more()) {
      Edge e = ie.key();
      G.setlabel(e,""+Math.round(((Double)e.weight)));
      ie.step();
    }
    System.out.println("r=u;");
    for (int i=0;i<9;i++) {
      for (int j=0;j<9;j++) {
        System.out.println("z["+i+"]["+j+"]=2u*("+i+","+j+");");
      }
    }
    // follow the predecessor links back from the far corner to the source
    Node u = nodes[8][8];
    Node v;
    // Every neighbour pair is joined both ways, so the far corner is reachable. The walk relies on
    // each node along the way having a predecessor entry in p.
    while (!u.equals(nodes[0][0])) {
      v = p.find(u);
      System.out.println("draw "+G.mpedgepath(u,v) + "withpen pencircle scaled 1.5pt;");
      u=v;
    }
    G.metapost(false);
    endfig();
    beginfig("dijkstra");
    // A fresh map, so no predecessor left over from bellman_ford is reused.
    p = new Hashtable<Node,Node>();
    G.dijkstra(nodes[0][0], p);
    for (int i=0;i<9;i++) {
      for (int j=0;j<9;j++) {
        System.out.println("z["+i+"]["+j+"]=2u*("+i+","+j+");");
      }
    }
    u = nodes[8][8];
    while (!u.equals(nodes[0][0])) {
      v = p.find(u);
      System.out.println("draw "+G.mpedgepath(u,v) + "withpen pencircle scaled 1.5pt;");
      u=v;
    }
   G.metapost(false);
    endfig();    

    beginfig("planargraph");
    G = new MPGraph();
    List<Double,Double> coords = new List<Double,Double>();
    // The +0.01 keeps every coordinate strictly positive, within (0.01, 10.01).
    for (int i=0;i<30;i++) coords.insert(r.nextDouble()*10+0.01, r.nextDouble()*10+0.01);
    G.createplanar(coords, "u");
    G.metapost(true);
    endfig();

    compdemo();
    kosarajudemo();
    mazedemo();
    splaytreedemo();
    randsearchtrees();
    shortestpathdemo();
    triedemo();
    heapdemo();
    bfsdemo();
    bfsdemo2();
    bfsdemo3();
    dfsdemo();
    dfsdemo2();
    dfsdemo3();
    gridmazedfsdemo();
    tsortdemo();
    tsortdemo2();
    sccdemo(true);
    sccdemo(false);
    H17();
    T26();
    T25();
    T27();
    H22_2011();
    rotatedemo();
    treapdemo("treap", "white", 50, 1);
    treapdemo("colortreap", "yellow", 20, 1);
    searchtreedemo();
    optsearchtreedemo();
    listdemo();
    avldemo();
    zigzag();
    t8();
    h8();
    t10();
    skiplistdemo();
    hashdemo();
    comptreedemo();
    comptreetutor();
    primdemo();
    klaus03_2011();
    klaus03_2011_mehr();
    // Closes the MetaPost output, so it must stay after the last figure.
    System.out.println("end.");
  }
}
