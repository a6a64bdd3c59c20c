/**
 * Writes one MetaPost source file to standard output that draws a series of graph figures, each
 * built as an MPGraph, placed with z point equations and wrapped in beginfig/endfig. main prints a
 * TeX and macro preamble, then calls each figure method in a fixed order and closes the input.
 * Because beginfig numbers figures from the shared static counter n, that call order decides every
 * figure number. Most figure methods follow one pattern: create nodes, set positions, borders and
 * labels, add edges, optionally run DFS, kosaraju or dijkstra, print coordinates and fills, call
 * G.metapost, then print extra fills or labels. MetaPost paints later output over earlier output,
 * so the order of the prints inside a method decides what stays visible.
 */
public class Uebungen2011
{
  /**
   * Figure counter shared by every beginfig call. It starts at 0 and is incremented before use, so
   * the first figure is numbered 1 and no number repeats within one run.
   */
  static int n = 0;

  /**
   * Prints a "%FIGURENAME" line, which MetaPost reads as a comment, pairing the name with the
   * figure number, then the beginfig call. For example, the first call with "2011-T29" prints
   * "%FIGURENAME 2011-T29 1" and then "beginfig(1);". Each call needs one endfig before the next
   * beginfig.
   */
  static void beginfig(String name) 
  {
     n++;
     System.out.println("%FIGURENAME " + name + " " + n);
     System.out.println("beginfig("+n+");" );
  }

  /**
   * Closes the figure opened by the latest beginfig and leaves n unchanged.
   */
  static void endfig()
  {
     System.out.println("endfig;");
  }

  /**
   * Builds a doubly subscripted MetaPost point name, so z(2,3) yields "z[2][3]".
   */
  static String z(int i, int j)
  {
     return "z[" + i + "][" + j + "]";
  }

  /**
   * Emits two figures from one twelve-node graph. The first shows the DFS state up to the cutoff
   * t. The second labels each node with the number of its kosaraju component and repeats the same
   * layout and tree-edge drawing.
   */
  static void T29()
  {
    // DFS on a directed graph, then its strongly connected components
    beginfig("2011-T29");
    MPGraph G = new MPGraph();
    Node V[] = new Node[12];
    for (int i = 0; i < 12; ++i)
       V[i] = G.addnode();
    for (int i = 0; i < 12; ++i)
       G.setpos(V[i], "z[" + i + "]");
    // The same border string is used for setborder and for every fill below, so the fills cover
    // exactly the node outlines. Its r is defined in the output a few prints later.
    String border = "fullcircle xscaled 2r yscaled r";
    for (int i = 0; i < 12; ++i)
       G.setborder(V[i], border);
    G.addedge(V[4],V[0]);
    G.addedge(V[1],V[0]);
    G.addedge(V[4],V[1]);
    G.addedge(V[4],V[5]);
    G.addedge(V[5],V[4]);
    G.addedge(V[1],V[5]);
    G.addedge(V[1],V[2]);
    G.addedge(V[2],V[5]);
    G.addedge(V[8],V[9]);
    G.addedge(V[8],V[4]);
    G.addedge(V[6],V[9]);
    G.addedge(V[9],V[10]);
    G.addedge(V[10],V[7]);
    G.addedge(V[7],V[11]);
    G.addedge(V[11],V[10]);
    G.addedge(V[11],V[6]);
    G.addedge(V[3],V[7]);
    G.addedge(V[3],V[8]);
    G.addedge(V[8],V[3]);
    G.addedge(V[3],V[2]);
    // The three maps are filled by G.DFS and read afterwards. d and f are read for all twelve
    // nodes. p is checked with iselement before find, so only nodes with a p entry get an edge
    // drawn to their p value.
    Map<Node,Integer> d = new Hashtable<Node,Integer>();
    Map<Node,Integer> f = new Hashtable<Node,Integer>();
    Map<Node,Node> p = new Hashtable<Node,Node>();
    G.DFS(d,f,p);
    // t is the cutoff for what the figure reveals. A node shows d only if d ≤ t and shows f only
    // if f ≤ t. It is filled gray when d ≤ t < f and black when f ≤ t. With t = 0, only values of
    // at most 0 pass. Setting t = 5 would show a node with d=3 and f=8 as "3/" on gray.
    int t = 0;
    System.out.println("z0 = origin;");
    System.out.println("r = 5mm;");
    // Lays out a 4 by 3 grid: column i and row j go to z[i+4j] at 25mm*(i,j), so i=2, j=1 gives
    // z[6]=25mm*(2,1).
    for (int i = 0; i < 4; ++i)
       for (int j = 0; j < 3; ++j)
          System.out.println("z[" + (i+4*j) + "]=25mm*(" + i + "," + j + ");");
    // The output from mpedge comes before the white fills and before G.metapost, so in MetaPost's
    // painting order those are laid over it.
    for (int i = 0; i < 12; ++i)
      if (p.iselement(V[i]) && d.find(V[i]) <= t)
         G.mpedge(V[i], p.find(V[i]),"thick");
    // White fills blank each node area, so strokes printed earlier do not show through the nodes
    // that G.metapost draws next.
    for (int i = 0; i < 12; ++i)
       System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
    for (int i = 0; i < 12; ++i)
    {
       // The label is built in pieces. With dd=3, ff=8 and t=5 it becomes "3/". With t=10 it
       // becomes "3/8". With t=0 it stays empty.
       int dd = d.find(V[i]), ff = f.find(V[i]);
       String s = "";
       if (dd <= t) s = s + dd + "/";
       if (ff <= t) s = s + ff;  
       G.setlabel(V[i], s);
       // Gray marks a node whose d is within the cutoff but whose f is not yet.
       if (dd <= t && ff > t)
          System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
    }
    G.metapost(true);
    // Finished nodes are painted black after G.metapost, so they cover the node drawn there. The
    // d/f text is then added in white on top. Swapping these two prints would hide the text under
    // the black fill.
    for (int i = 0; i < 12; ++i)
       if (f.find(V[i]) <= t)
       {
          System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
       }
    endfig();
    // kosaraju runs after the first figure is closed. Its set of node sets is used only to relabel
    // nodes for the second figure.
    Set<Set<Node>> compset = G.kosaraju();
    // This local n shadows the static figure counter, so counting components here leaves figure
    // numbering alone. Components are numbered 1, 2, … in the order the iterator yields them.
    int n = 0;
    beginfig("2011-T29loes");
    // The iterators are driven with more, key and step. Every node in the nth set gets the label
    // "n", so two nodes share a number exactly when they lie in the same returned set. The printed
    // % lines are MetaPost comments.
    for (SimpleIterator<Set<Node>> ci = compset.iterator(); ci.more(); ci.step())
    {
       n++;
       System.out.println("% Component!");
       for (SimpleIterator<Node> ni = ci.key().iterator(); ni.more(); ni.step())
       {
          G.setlabel(ni.key(), "" + n);
          System.out.println("% node in component!");
       }
    }
    // The z equations are printed again inside the new figure. The d, f and p maps from the first
    // run are reused, so the tree edges and fills match the first figure.
    System.out.println("z0 = origin;");
    for (int i = 0; i < 4; ++i)
       for (int j = 0; j < 3; ++j)
          System.out.println("z[" + (i+4*j) + "]=25mm*(" + i + "," + j + ");");
    for (int i = 0; i < 12; ++i)
      if (p.iselement(V[i]) && d.find(V[i]) <= t)
         G.mpedge(V[i], p.find(V[i]),"thick");
    for (int i = 0; i < 12; ++i)
       System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
    // In this pass only the gray fill is printed; the node labels keep the component numbers set
    // above.
    for (int i = 0; i < 12; ++i)
    {
       int dd = d.find(V[i]), ff = f.find(V[i]);
       String s = "";
       if (dd <= t) s = s + dd + "/";
       if (ff <= t) s = s + ff;  
       if (dd <= t && ff > t)
          System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
    }
    G.metapost(true);
    for (int i = 0; i < 12; ++i)
       if (f.find(V[i]) <= t)
       {
          System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
       }
    endfig();
  }

  /**
   * Builds a 4 by 4 grid graph, runs DFS and draws one figure showing tree edges and finished
   * nodes up to the cutoff t.
   */
  static void H24()
  {
     beginfig("2011-H24");
    int width = 4, height = 4, size = width * height;
    String border = "fullcircle xscaled 2r yscaled r";
    MPGraph G = new MPGraph();
    Node V[] = new Node[size];
    for (int i = 0; i < size; ++i)
       V[i] = G.addnode();
    for (int i = 0; i < size; ++i)
       G.setpos(V[i], "z[" + i + "]");
    for (int i = 0; i < size; ++i)
       G.setlabel(V[i], "");
    for (int i = 0; i < size; ++i)
       G.setborder(V[i], border);
    // Row edges snake through the grid. Even rows pass the left node first and odd rows pass the
    // right node first, so for x=0, row 0 adds (V[0],V[1]) and row 1 adds (V[5],V[4]).
    for (int x = 0; x < width - 1; ++x) 
       for (int y = 0; y < height; ++y)
          if (y % 2 == 0)
             G.addedge(V[x + y * width], V[x + 1 + y * width]);
          else
             G.addedge(V[x + 1 + y * width], V[x + y * width]);
    G.addedge(V[0],V[4]);
    G.addedge(V[1],V[6]);
    G.addedge(V[2],V[7]);
    G.addedge(V[6],V[3]);
    G.addedge(V[4],V[9]);
    G.addedge(V[5],V[8]);
    G.addedge(V[8],V[5]);
    G.addedge(V[9],V[12]);
    G.addedge(V[12],V[8]);
    G.addedge(V[11],V[10]);
    G.addedge(V[13],V[10]);
    G.addedge(V[14],V[10]);
    G.addedge(V[15],V[10]);
    G.addedge(V[7],V[10]);
    G.addedge(V[6],V[11]);
    G.addedge(V[14],V[15]);
    Map<Node,Integer> d = new Hashtable<Node,Integer>();
    Map<Node,Integer> f = new Hashtable<Node,Integer>();
    Map<Node,Node> p = new Hashtable<Node,Node>();
    G.DFS(d,f,p);
    // Same cutoff as in T29, but here only tree edges and black fills depend on it. No gray fills
    // or d/f node labels are set.
    int t = 0;
    // Rows are flipped so y=0 is at the top: z[x+4y]=25mm*(x,4−y). For example, V[13] (x=1, y=3)
    // lands at 25mm*(1,1).
    for (int y = 0; y < height; ++y)
    for (int x = 0; x < width; ++x)
       System.out.println("z[" + (x + width * y) + "]=25mm*(" + x + "," + (height - y) + ");");
    for (int i = 0; i < size; ++i)
      if (p.iselement(V[i]) && d.find(V[i]) <= t)
         G.mpedge(V[i], p.find(V[i]),"thick");
    for (int i = 0; i < size; ++i)
       System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
    G.metapost(true);
    for (int i = 0; i < size; ++i)
       if (f.find(V[i]) <= t)
       {
          System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
       }
    endfig();
  }

  /**
   * Draws a twelve-node directed graph on the 4 by 3 grid with "/" as every label. It uses wider
   * 3r by 1.5r ellipses and runs no traversal.
   */
  static void K8A()
  {
     beginfig("2011-K8A");
     MPGraph G = new MPGraph();
     Node V[] = new Node[12];
     for (int i = 0; i < 12; ++i)
        G.setlabel((V[i] = G.addnode()), "/");
     G.addedge(V[0],V[1]);
     G.addedge(V[1],V[4]);
     G.addedge(V[2],V[1]);
     G.addedge(V[2],V[5]);
     G.addedge(V[3],V[2]);
     G.addedge(V[3],V[6]);
     G.addedge(V[5],V[1]);
     G.addedge(V[5],V[0]);
     G.addedge(V[6],V[10]);
     G.addedge(V[8],V[9]);
     G.addedge(V[9],V[10]);
     G.addedge(V[9],V[5]);
     G.addedge(V[10],V[11]);
     G.addedge(V[11],V[6]);
     for (int i = 0; i < 12; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 3r yscaled 1.5r";
     for (int i = 0; i < 12; ++i)
        G.setborder(V[i], border);
     for (int i = 0; i < 4; ++i)
        for (int j = 0; j < 3; ++j)
           System.out.println("z[" + (i + 4  * j) + "]=25mm*(" + i + "," + j + ");");
     for (int i = 0; i < 12; ++i)
        System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
     G.metapost(true);
     endfig();
  }

  /**
   * Runs DFS on a twelve-node graph and labels each node with its d and f values on the 4 by 3
   * grid.
   */
  static void K8B()
  {
     beginfig("2011-K8B");
     MPGraph G = new MPGraph();
     Node V[] = new Node[12];
     for (int i = 0; i < 12; ++i)
        G.setlabel((V[i] = G.addnode()), "");
     G.addedge(V[0],V[1]);
     G.addedge(V[2],V[5]);
     G.addedge(V[6],V[2]);
     G.addedge(V[3],V[2]);
     G.addedge(V[3],V[7]);
     G.addedge(V[4],V[1]);
     G.addedge(V[4],V[0]);
     G.addedge(V[5],V[0]);
     G.addedge(V[4],V[0]);
     G.addedge(V[4],V[0]);
     G.addedge(V[4],V[8]);
     G.addedge(V[8],V[9]);
     G.addedge(V[9],V[4]);
     G.addedge(V[9],V[5]);
     G.addedge(V[9],V[6]);
     G.addedge(V[9],V[10]);
     G.addedge(V[10],V[11]);
     G.addedge(V[11],V[7]);
     G.addedge(V[11],V[6]);
     Map<Node,Integer> d = new Hashtable<Node,Integer>();
     Map<Node,Integer> f = new Hashtable<Node,Integer>();
     Map<Node,Node> p = new Hashtable<Node,Node>();
     G.DFS(d,f,p);
     for (int i = 0; i < 12; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 2r yscaled 1r";
     for (int i = 0; i < 12; ++i)
        G.setborder(V[i], border);
     for (int i = 0; i < 4; ++i)
        for (int j = 0; j < 3; ++j)
           System.out.println("z[" + (i + 4  * j) + "]=25mm*(" + i + "," + j + ");");
     // The cutoff is large, so any d or f up to 10000 is shown. A node with d=4 and f=9 gets "4/9"
     // and no gray fill; gray appears only where f exceeds 10000.
     int t = 10000;
    for (int i = 0; i < 12; ++i)
    {
       int dd = d.find(V[i]), ff = f.find(V[i]);
       String s = "";
       if (dd <= t) s = s + dd + "/";
       if (ff <= t) s = s + ff;  
       G.setlabel(V[i], s);
       if (dd <= t && ff > t)
          System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
    }
     G.metapost(true);
     endfig();
  }

  /**
   * Draws nine nodes evenly spaced on a circle, joined by three listed edges plus one computed
   * edge per node.
   */
  static void K8C()
  {
     beginfig("2011-K8C");
     MPGraph G = new MPGraph();
     Node V[] = new Node[9];
     for (int i = 0; i < 9; ++i)
        G.setlabel((V[i] = G.addnode()),"");
     G.addedge(V[6],V[7]);
     G.addedge(V[6],V[0]);
     G.addedge(V[7],V[3]);
     // Each node i gets an edge paired with node (5i+3) mod 9. Since 5 and 9 share no factor, this
     // maps the nine indices onto themselves one to one, so each node appears once as first and
     // once as second argument of these edges. Examples: 0→3, 1→8, 2→4, and 6→6, which pairs V[6]
     // with itself.
     for (int i = 0; i < 9; ++i) 
        G.addedge(V[i],V[(5 * i + 3) % 9]);
     for (int i = 0; i < 9; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 2r yscaled r";
     for (int i = 0; i < 9; ++i)
        G.setborder(V[i], border);
     for (int i = 0; i < 9; ++i)
        System.out.println("z[" + i + "]=40mm*(left rotated (360*" + i + "/9));");
     for (int i = 0; i < 9; ++i)
        System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
     G.metapost(true);
     endfig();
  }

  /**
   * Builds a weighted twelve-node graph before any figure is opened, then emits two figures: the
   * graph with its edge weights, and the same graph with the dijkstra path from V[0] to V[11]
   * stroked underneath.
   */
  static void H25()
  {
     MPGraph G = new MPGraph();
     int n = 12;
     Node V[] = new Node[n];
     for (int i = 0; i < n; ++i)
        V[i] = G.addnode();
     for (int i = 0; i < n; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 1.2r yscaled 1.2r";
     for (int i = 0; i < n; ++i)
        G.setborder(V[i], border);
     // Labels use the \dance macro from main's preamble, which sets one dancers-font glyph raised
     // 20pt; \kern12pt adds 12pt of space before it.
     G.setlabel(V[0],"\\kern12pt{\\dance k}");
     G.setlabel(V[1],"\\kern12pt{\\dance r}");
     G.setlabel(V[2],"\\kern12pt{\\dance b}");
     G.setlabel(V[3],"\\kern12pt{\\dance k}");
     G.setlabel(V[4],"\\kern12pt{\\dance r}");
     G.setlabel(V[5],"\\kern12pt{\\dance o}");
     G.setlabel(V[6],"\\kern12pt{\\dance a}");
     G.setlabel(V[7],"\\kern12pt{\\dance c}");
     G.setlabel(V[8],"\\kern12pt{\\dance n}");
     G.setlabel(V[9],"\\kern12pt{\\dance f}");
     G.setlabel(V[10],"\\kern12pt{\\dance e}");
     G.setlabel(V[11],"\\kern12pt{\\dance T}");
     G.addedge(V[0],V[5], 3.0);
     G.addedge(V[0],V[4], 8.0);
     G.addedge(V[0],V[1], 6.0);
     G.addedge(V[0],V[3], 10.0);
     G.addedge(V[5],V[1], 5.0);
     G.addedge(V[5],V[4], 1.0);
     G.addedge(V[5],V[11], 19.0);
     G.addedge(V[5],V[3], 7.0);
     // The one pair joined by adddoubleedge rather than addedge; its weight is 1.0.
     G.adddoubleedge(V[4],V[1], 1.0);
     G.addedge(V[4],V[10], 3.0);
     G.addedge(V[4],V[3], 6.0);
     G.addedge(V[1],V[10], 1.0);
     G.addedge(V[1],V[2], 7.0);
     G.addedge(V[6],V[11], 11.0);
     G.addedge(V[10],V[11], 16.0);
     G.addedge(V[10],V[3], 3.0);
     G.addedge(V[10],V[6], 5.0);
     G.addedge(V[3],V[11], 12.0);
     G.addedge(V[2],V[6], 3.0);
     G.addedge(V[2],V[8], 4.0);
     G.addedge(V[1],V[9], 4.0);
     G.addedge(V[8],V[11], 21.0);
     G.addedge(V[9],V[8],5.0);
     G.addedge(V[3],V[7], 30.0);
     G.addedge(V[11],V[7], 3.0);
     beginfig("2011-H25");
    // Node positions are placed by hand in 20mm units. The same equations are repeated in the
    // second figure so each figure has its own.
    System.out.println("z0 = origin;");
    System.out.println("z1 = 20mm*(1,1.5);");
    System.out.println("z3 = 20mm*(2.2,-1.2);");
    System.out.println("z4 = 20mm*(1,-1);");
    System.out.println("z5 = 20mm*(1.8,0.2);");
    System.out.println("z6 = 20mm*(2.8,1.2);");
    System.out.println("z10 = 20mm*(3.3,-0.2);");
    System.out.println("z11 = 20mm*(4.3,-0.1);");
    System.out.println("z2 = 20mm*(1.9,1.35);");
    System.out.println("z7 = 20mm*(3.5,-1.3);");
    System.out.println("z8 = 20mm*(3.5,1.9);");
    System.out.println("z9 = 20mm*(2.0, 1.9);");
     G.metapost(true);
     G.drawedgeweights(true,"white");
     endfig();
     beginfig("2011-H25loes");
    System.out.println("z0 = origin;");
    System.out.println("z1 = 20mm*(1,1.5);");
    System.out.println("z3 = 20mm*(2.2,-1.2);");
    System.out.println("z4 = 20mm*(1,-1);");
    System.out.println("z5 = 20mm*(1.8,0.2);");
    System.out.println("z6 = 20mm*(2.8,1.2);");
    System.out.println("z10 = 20mm*(3.3,-0.2);");
    System.out.println("z11 = 20mm*(4.3,-0.1);");
    System.out.println("z2 = 20mm*(1.9,1.35);");
    System.out.println("z7 = 20mm*(3.5,-1.3);");
    System.out.println("z8 = 20mm*(3.5,1.9);");
    System.out.println("z9 = 20mm*(2.0, 1.9);");
       Map<Node,Node> p = new Hashtable<Node,Node>(); 
       // The loop below ends when u reaches V[0]. It also breaks when p has no entry for u, so if
       // V[11] has no entry, nothing is drawn. Each stroke uses the edge path from the p entry of
       // u to u.
       G.dijkstra(V[0],p); 
       // walk the predecessor chain back from the target and draw the shortest path
       for (Node u = V[11], v; !u.equals(V[0]); u = v)  
       if ((v = p.find(u)) != null) 
           System.out.println("draw " + G.mpedgepath(v,u) + "withpen pencircle scaled 1.5pt withcolor black;"); 
       else 
           break; 
     // The path strokes are printed before G.metapost and the weights, so nodes and weight labels
     // are painted over them.
     G.metapost(true);
     G.drawedgeweights(true,"white");
     endfig();
  }

  /**
   * Draws a 14-node network with s and t as the last two nodes through the printer callback. The
   * figures show capacities, then a sequence of changing "a/b" labels, then a version with every
   * edge doubled by a reversed copy.
   */
  static void T35()
  {
     MPGraph G = new MPGraph();
     int n = 14;
     Node V[] = new Node[n];
     for (int i = 0; i < n; ++i)
        V[i] = G.addnode();
     for (int i = 0; i < n; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 1.2r yscaled 1.2r";
     for (int i = 0; i < n; ++i)
        G.setborder(V[i], border);
     for (int i = 0; i < n; ++i)
        G.setlabel(V[i], "" + i);
     int init = 12, t = 13;
     G.setlabel(V[12],"s");
     G.setlabel(V[13],"t");
     // E and labels are parallel arrays sized 14*14, well above the 66 entries used; labels[k] is
     // always the text drawn for E[k].
     Edge E[] = new Edge[14 * 14];
     String[] labels = new String[14 * 14];
     int m = 0;
     // E[m++] stores at m and then increments, so labels[m−1] is the same slot. After the 33 pairs
     // below, m is 33.
     E[m++] =  new Edge(V[12],V[0]);
     labels[m-1] = "19";
     E[m++] =  new Edge(V[12],V[4]);
     labels[m-1] = "3";
     E[m++] =  new Edge(V[12],V[8]);
     labels[m-1] = "4";
     E[m++] =  new Edge(V[12],V[9]);
     labels[m-1] = "3";
     E[m++] =   new Edge(V[0],V[4]);
     labels[m-1] = "4";
     E[m++] =   new Edge(V[0],V[1]);
     labels[m-1] = "2";
     E[m++] =   new Edge(V[0],V[5]);
     labels[m-1] = "1";
     E[m++] =   new Edge(V[1],V[5]);
     labels[m-1] = "4";
     E[m++] =   new Edge(V[1],V[6]);
     labels[m-1] = "3";
     E[m++] =   new Edge(V[1],V[2]);
     labels[m-1] = "6";
     E[m++] =   new Edge(V[1],V[10]);
     labels[m-1] = "2";
     E[m++] =   new Edge(V[2],V[5]);
     labels[m-1] = "2";
     E[m++] =   new Edge(V[2],V[6]);
     labels[m-1] = "1";
     E[m++] =   new Edge(V[2],V[9]);
     labels[m-1] = "2";
     E[m++] =   new Edge(V[2],V[13]);
     labels[m-1] = "1";
     E[m++] =   new Edge(V[3],V[7]);
     labels[m-1] = "2";
     E[m++] =   new Edge(V[3],V[13]);
     labels[m-1] = "16";
     E[m++] =   new Edge(V[4],V[9]);
     labels[m-1] = "6";
     E[m++] =   new Edge(V[5],V[4]);
     labels[m-1] = "3";
     E[m++] =   new Edge(V[5],V[9]);
     labels[m-1] = "7";
     E[m++] =   new Edge(V[6],V[7]);
     labels[m-1] = "5";
     E[m++] =   new Edge(V[6],V[3]);
     labels[m-1] = "16";
     E[m++] =   new Edge(V[6],V[10]);
     labels[m-1] = "1";
     E[m++] =   new Edge(V[7],V[11]);
     labels[m-1] = "3";
     E[m++] =   new Edge(V[7],V[13]);
     labels[m-1] = "10";
     E[m++] =   new Edge(V[8],V[4]);
     labels[m-1] = "3";
     E[m++] =   new Edge(V[8],V[9]);
     labels[m-1] = "1";
     E[m++] =   new Edge(V[9],V[10]);
     labels[m-1] = "7";
     E[m++] =   new Edge(V[9],V[6]);
     labels[m-1] = "13";
     E[m++] =   new Edge(V[10],V[11]);
     labels[m-1] = "8";
     E[m++] =   new Edge(V[10],V[7]);
     labels[m-1] = "6";
     E[m++] =   new Edge(V[11],V[6]);
     labels[m-1] = "4";
     E[m++] =   new Edge(V[11],V[13]);  
     labels[m-1] = "4";
     // Only the first m edges join the graph here; the reversed copies created later are added
     // separately.
     for (int i = 0; i < m; ++i)
        G.addedge(E[i]);
    // The anonymous printer captures G, E and labels. Because the labels array is shared by
    // reference, changing its entries between print calls changes what the next figure shows. Its
    // parameter m shadows the local m and limits how many edge labels are drawn.
    IOutputMe printer = new IOutputMe()
    {
      public void print(String name, int m, double yscale, double stfix) {
        beginfig(name);
        // Grid points are z[i+4j]=25mm*(i, yscale*j). s sits at 25mm*(−1+stfix, yscale) and t at
        // 25mm*(4−stfix, yscale), level with the middle row. With yscale 0.6 and stfix 0, the
        // double concatenation prints z[12]=25mm*(-1+0.0,0.6).
        for (int i = 0; i < 4; ++i)
           for (int j = 0; j < 3; ++j)
              System.out.println("z[" + (i + 4  * j) + "]=25mm*(" + i + "," + yscale + "*" + j + ");");
      System.out.println("z[12]=25mm*(-1+" + stfix + "," + yscale+ ");");
      System.out.println("z[13]=25mm*(4-" + stfix + "," + yscale + ");");
      G.metapost(true);
      for (int i = 0; i < m; ++i) {
              // pos is the MetaPost point 30% of the way from the first endpoint's position to the
              // second's. For example, endpoints at (0,0) and (25mm,0) give (7.5mm,0). A white
              // ellipse is filled there and the label set on it, both after G.metapost so they lie
              // over the edge.
              String pos = "(0.3[" + G.getpos(E[i].s) + "," + G.getpos(E[i].t) + "])";
              System.out.print(
             "fill fullcircle xscaled 15pt yscaled 8pt shifted " + pos + 
             " withcolor white;\n"
             );
              System.out.println(
             "label(btex \\footnotesize " + labels[i]  + " etex, " + pos + ");\n"
             );
      }
      endfig();
       }};
     // The first figure shows bare capacities at yscale 0.6; the later ones use yscale 1.0 and
     // "a/b" labels. Each following block overwrites only the entries that change, so the figures
     // form a cumulative sequence and their order must be kept.
     printer.print("2011-H29",m,0.6,0);
      labels[0] = "0/19";
      labels[1] = "3/3";
      labels[2] = "0/4";
      labels[3] = "0/3";
      labels[4] = "0/4";
      labels[5] = "0/2";
      labels[6] = "0/1";
      labels[7] = "0/4";
      labels[8] = "0/3";
      labels[9] = "0/6";
      labels[10] = "0/2";
      labels[11] = "0/2";
      labels[12] = "0/1";
      labels[13] = "0/2";
      labels[14] = "0/1";
      labels[15] = "0/2";
      labels[16] = "3/16";
      labels[17] = "3/6";
      labels[18] = "0/3";
      labels[19] = "0/7";
      labels[20] = "0/5";
      labels[21] = "3/16";
      labels[22] = "0/1";
      labels[23] = "0/3";
      labels[24] = "0/10";
      labels[25] = "0/3";
      labels[26] = "0/1";
      labels[27] = "0/7";
      labels[28] = "3/13";
      labels[29] = "0/8";
      labels[30] = "0/6";
      labels[31] = "0/4";
      labels[32] = "0/4";
     printer.print("2011-H29loes1",m,1.0,0);
      labels[2] = "1/4";
      labels[26] = "1/1";
      labels[28] = "4/13";
      labels[21] = "4/16";
      labels[16] = "4/16";
     printer.print("2011-H29loes2",m,1.0,0);
      labels[3] = "3/3";
      labels[28] = "7/13";
      labels[20] = "3/5";
      labels[24] = "3/10";
     printer.print("2011-H29loes3",m,1.0,0);
      labels[2] = "4/4";
      labels[25] = "3/3";
      labels[17] = "6/6";
      labels[27] = "3/7";
      labels[29] = "3/8";
      labels[32] = "3/4";
     printer.print("2011-H29loes4",m,1.0,0);
      labels[0] = "2/19";
      labels[5] = "2/2";
      labels[8] = "2/3";
      labels[20] = "5/5";
      labels[24] = "5/10";
     printer.print("2011-H29loes5",m,1.0,0);
      labels[0] = "3/19";
      labels[6] = "1/1";
      labels[19] = "1/7";
      labels[28] = "8/13";
      labels[8] = "1/3";
      labels[9] = "1/6";
      labels[14] = "1/1";
     printer.print("2011-H29loes6",m,1.0,0);
     // m is reset and reused as an index to overwrite the first 33 labels, ending at 33 again for
     // the print.
     m = 0;
     labels[m++] = "18.5/20";
     labels[m++] = "3/7";
     labels[m++] = "4/5";
     labels[m++] = "3/3";
     labels[m++] = "2.5/7";
     labels[m++] = "15/20";
     labels[m++] = "1/3";
     labels[m++] = "4/4";
     labels[m++] = "3/6";
     labels[m++] = "6/7";
     labels[m++] = "2/2";
     labels[m++] = "2/3";
     labels[m++] = "1/4";
     labels[m++] = "2/4";
     labels[m++] = "1/5";
     labels[m++] = "2/2";
     labels[m++] = "13.5/16";
     labels[m++] = "11.5/12";
     labels[m++] = "3/7";
     labels[m++] = "4/5";
     labels[m++] = "5/5";
     labels[m++] = "15.5/20";
     labels[m++] = "1/9";
     labels[m++] = "3/8";
     labels[m++] = "10/12";
     labels[m++] = "3/11";
     labels[m++] = "1/21";
     labels[m++] = "8.5/9";
     labels[m++] = "13/15";
     labels[m++] = "5.5/9";
     labels[m++] = "6/8";
     labels[m++] = "4.5/8";
     labels[m++] = "4/9";
     printer.print("2011-T35",m,0.6,0);
     // From here m counts on from 33. Each new E[33+k] has the arguments of E[k] swapped; for
     // example, E[33] is (V[0],V[12]) against E[0]'s (V[12],V[0]). This gives 66 edges in total.
     E[m++] =  new Edge(V[0],V[12]);
     E[m++] =  new Edge(V[4],V[12]);
     E[m++] =  new Edge(V[8],V[12]);
     E[m++] =  new Edge(V[9],V[12]);

     E[m++] =   new Edge(V[4],V[0]);
     E[m++] =   new Edge(V[1],V[0]);
     E[m++] =   new Edge(V[5],V[0]);
     E[m++] =   new Edge(V[5],V[1]);
     E[m++] =   new Edge(V[6],V[1]);
     E[m++] =   new Edge(V[2],V[1]);
     E[m++] =   new Edge(V[10],V[1]);
     E[m++] =   new Edge(V[5],V[2]);
     E[m++] =   new Edge(V[6],V[2]);
     E[m++] =   new Edge(V[9],V[2]);
     E[m++] =   new Edge(V[13],V[2]);
     E[m++] =   new Edge(V[7],V[3]);
     E[m++] =   new Edge(V[13],V[3]);
     E[m++] =   new Edge(V[9],V[4]);
     E[m++] =   new Edge(V[4],V[5]);
     E[m++] =   new Edge(V[9],V[5]);
     E[m++] =   new Edge(V[7],V[6]);
     E[m++] =   new Edge(V[3],V[6]);
     E[m++] =   new Edge(V[10],V[6]);
     E[m++] =   new Edge(V[11],V[7]);
     E[m++] =   new Edge(V[13],V[7]);
     E[m++] =   new Edge(V[4],V[8]);
     E[m++] =   new Edge(V[9],V[8]);
     E[m++] =   new Edge(V[10],V[9]);
     E[m++] =   new Edge(V[6],V[9]);
     E[m++] =   new Edge(V[11],V[10]);
     E[m++] =   new Edge(V[7],V[10]);
     E[m++] =   new Edge(V[6],V[11]);
     E[m++] =   new Edge(V[13],V[11]);
     // i starts at m/2 = 33, so only the 33 swapped edges are added; the originals are already in
     // G.
     for (int i = m/2; i < m; ++i)
        G.addedge(E[i]);
     // 66 labels follow, one per edge. labels[k] and labels[33+k] belong to the same node pair,
     // and since pos is 30% from each edge's first endpoint, they sit near opposite ends of the
     // drawn line.
     m = 0;
     labels[m++] = "1.5";
     labels[m++] = "4";
     labels[m++] = "1";
     labels[m++] = "0";
     labels[m++] = "4.5";
     labels[m++] = "5";
     labels[m++] = "2";
     labels[m++] = "0";
     labels[m++] = "3";
     labels[m++] = "1";
     labels[m++] = "0";
     labels[m++] = "1";
     labels[m++] = "3";
     labels[m++] = "2";
     labels[m++] = "4";
     labels[m++] = "0";
     labels[m++] = "2.5";
     labels[m++] = "0.5";
     labels[m++] = "4";
     labels[m++] = "1";
     labels[m++] = "0";
     labels[m++] = "4.5";
     labels[m++] = "8";
     labels[m++] = "5";
     labels[m++] = "2";
     labels[m++] = "8";
     labels[m++] = "20";
     labels[m++] = "0.5";
     labels[m++] = "2";
     labels[m++] = "3.5";
     labels[m++] = "2";
     labels[m++] = "3.5";
     labels[m++] = "5";
     labels[m++] = "18.5";
     labels[m++] = "3";
     labels[m++] = "4";
     labels[m++] = "3";
     labels[m++] = "2.5";
     labels[m++] = "15";
     labels[m++] = "1";
     labels[m++] = "4";
     labels[m++] = "3";
     labels[m++] = "6";
     labels[m++] = "2";
     labels[m++] = "2";
     labels[m++] = "1";
     labels[m++] = "2";
     labels[m++] = "1";
     labels[m++] = "2";
     labels[m++] = "13.5";
     labels[m++] = "11.5";
     labels[m++] = "3";
     labels[m++] = "4";
     labels[m++] = "5";
     labels[m++] = "15.5";
     labels[m++] = "1";
     labels[m++] = "3";
     labels[m++] = "10";
     labels[m++] = "3";
     labels[m++] = "1";
     labels[m++] = "8.5";
     labels[m++] = "13";
     labels[m++] = "5.5";
     labels[m++] = "6";
     labels[m++] = "4.5";
     labels[m++] = "4";
     // yscale 1.2 spreads the rows and stfix 0.25 pulls s and t inward: z[12]=25mm*(-1+0.25,1.2)
     // and z[13]=25mm*(4-0.25,1.2).
     printer.print("2011-T35loes",m,1.2,0.25);
  }

  /**
   * Same scheme as T35 on an 8-node network with 13 edges, printing capacities first and then four
   * cumulative label states.
   */
  static void T37()
  {
     MPGraph G = new MPGraph();
     int n = 8;
     Node V[] = new Node[n];
     for (int i = 0; i < n; ++i)
        V[i] = G.addnode();
     for (int i = 0; i < n; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 1.2r yscaled 1.2r";
     for (int i = 0; i < n; ++i)
        G.setborder(V[i], border);
     for (int i = 0; i < n; ++i)
        G.setlabel(V[i], "" + i);
     int init = 6, t = 7;
     G.setlabel(V[6],"s");
     G.setlabel(V[7],"t");
     Edge E[] = new Edge[8 * 8];
     String[] labels = new String[8 * 8];
     int m = 0;
     E[m++] =  new Edge(V[6],V[0]);
     labels[m-1] = "4";
     E[m++] =  new Edge(V[6],V[3]);
     labels[m-1] = "3";
     E[m++] =   new Edge(V[0],V[3]);
     labels[m-1] = "2";
     E[m++] =   new Edge(V[0],V[4]);
     labels[m-1] = "1";
     E[m++] =   new Edge(V[0],V[5]);
     labels[m-1] = "2";
     E[m++] =   new Edge(V[1],V[5]);
     labels[m-1] = "1";
     E[m++] =   new Edge(V[1],V[2]);
     labels[m-1] = "5";
     E[m++] =   new Edge(V[2],V[5]);
     labels[m-1] = "8";
     E[m++] =   new Edge(V[2],V[7]);
     labels[m-1] = "4";
     E[m++] =   new Edge(V[3],V[4]);
     labels[m-1] = "6";
     E[m++] =   new Edge(V[4],V[1]);
     labels[m-1] = "2";
     E[m++] =   new Edge(V[4],V[2]);
     labels[m-1] = "4";
     E[m++] =   new Edge(V[5],V[7]);
     labels[m-1] = "7";
     for (int i = 0; i < m; ++i)
        G.addedge(E[i]);
    IOutputMe printer = new IOutputMe()
    {
      public void print(String name, int m, double yscale, double stfix) {
        beginfig(name);
        // Uses a 3 by 2 grid, z[i+3j]=25mm*(i, yscale*j). s and t sit at height 0.5*yscale,
        // halfway between the rows. With yscale 1.0, z[6]=25mm*(-1+0.0,0.5*1.0).
        for (int i = 0; i < 3; ++i)
           for (int j = 0; j < 2; ++j)
              System.out.println("z[" + (i + 3  * j) + "]=25mm*(" + i + "," + yscale + "*" + j + ");");
      System.out.println("z[6]=25mm*(-1+" + stfix + ",0.5*" + yscale+ ");");
      System.out.println("z[7]=25mm*(3-" + stfix + ",0.5*" + yscale + ");");
      G.metapost(true);
      for (int i = 0; i < m; ++i) {
              String pos = "(0.3[" + G.getpos(E[i].s) + "," + G.getpos(E[i].t) + "])";
              System.out.print(
             "fill fullcircle xscaled 15pt yscaled 8pt shifted " + pos + 
             " withcolor white;\n"
             );
              System.out.println(
             "label(btex \\footnotesize " + labels[i]  + " etex, " + pos + ");\n"
             );
      }
      endfig();
       }};
     // As in T35, each later block changes a few labels on top of the previous state; labels[6]
     // returns to "0/5" in the last step.
     printer.print("2011-T37",m,0.6,0);
      labels[0] = "0/4";
      labels[1] = "3/3";
      labels[2] = "0/2";
      labels[3] = "0/1";
      labels[4] = "0/2";
      labels[5] = "0/1";
      labels[6] = "0/5";
      labels[7] = "0/8";
      labels[8] = "3/4";
      labels[9] = "3/6";
      labels[10] = "0/2";
      labels[11] = "3/4";
      labels[12] = "0/7";
     printer.print("2011-T37loes1",m,1.0,0);
      labels[0] = "2/4";
      labels[4] = "2/2";
      labels[12] = "2/7";
     printer.print("2011-T37loes2",m,1.0,0);
      labels[0] = "3/4";
      labels[3] = "1/1";
      labels[10] = "1/2";
      labels[6] = "1/5";
      labels[7] = "1/8";
      labels[12] = "3/7";
     printer.print("2011-T37loes3",m,1.0,0);
      labels[0] = "4/4";
      labels[2] = "1/2";
      labels[9] = "4/6";
      labels[11] = "4/4";
      labels[6] = "0/5";
      labels[5] = "1/1";
      labels[12] = "4/7";
     printer.print("2011-T37loes4",m,1.0,0);
  }

  /**
   * Draws a 6-node network in one figure. s=4 and t=5 are indices used both for the labels and for
   * the edge endpoints.
   */
  static void K10C()
  {
     MPGraph G = new MPGraph();
     int n = 6;
     Node V[] = new Node[n];
     for (int i = 0; i < n; ++i)
        V[i] = G.addnode();
     for (int i = 0; i < n; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 1.2r yscaled 1.2r";
     for (int i = 0; i < n; ++i)
        G.setborder(V[i], border);
     for (int i = 0; i < n; ++i)
        G.setlabel(V[i], "" + i);
     int s = 4, t = 5;
     G.setlabel(V[s],"s");
     G.setlabel(V[t],"t");
     Edge E[] = new Edge[6 * 6];
     String[] labels = new String[6 * 6];
     int m = 0;
     E[m++] =  new Edge(V[s],V[0]);
     labels[m-1] = "10";
     E[m++] =  new Edge(V[s],V[2]);
     labels[m-1] = "6";
     E[m++] =   new Edge(V[0],V[1]);
     labels[m-1] = "8";
     E[m++] =   new Edge(V[0],V[3]);
     labels[m-1] = "1";
     E[m++] =   new Edge(V[1],V[t]);
     labels[m-1] = "10";
     E[m++] =   new Edge(V[2],V[1]);
     labels[m-1] = "2";
     E[m++] =   new Edge(V[2],V[3]);
     labels[m-1] = "5";
     E[m++] =   new Edge(V[3],V[t]);
     labels[m-1] = "5";
     for (int i = 0; i < m; ++i)
        G.addedge(E[i]);
     beginfig("2011-K10C");
     // z[i+2j]=30mm*(i,2−j), so j=0 is the top row at height 2 and z[3]=30mm*(1,1). s and t sit at
     // height 1.5, between the rows.
     for (int i = 0; i < 2; ++i)
        for (int j = 0; j < 2; ++j)
           System.out.println("z[" + (i + 2  * j) + "]=30mm*(" + i + "," +  (2-j) + ");");
     System.out.println("z[" + s + "]=30mm*(-1,1.5);");
     System.out.println("z[" + t + "]=30mm*(2,1.5);");
     G.metapost(true);
     // Same edge-label drawing as the T35 printer, written inline.
     for (int i = 0; i < m; ++i) {
              String pos = "(0.3[" + G.getpos(E[i].s) + "," + G.getpos(E[i].t) + "])";
              System.out.print(
             "fill fullcircle xscaled 15pt yscaled 8pt shifted " + pos + 
             " withcolor white;\n"
             );
              System.out.println(
             "label(btex \\footnotesize " + labels[i]  + " etex, " + pos + ");\n"
             );
      }
     endfig();
  }

  /**
   * Draws an 8-node network on two columns and three rows plus s and t, with a fixed "a/b" text on
   * each of its 14 edges.
   */
  static void K10A()
  {
     MPGraph G = new MPGraph();
     int n = 8;
     Node V[] = new Node[n];
     for (int i = 0; i < n; ++i)
        V[i] = G.addnode();
     for (int i = 0; i < n; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 1.2r yscaled 1.2r";
     for (int i = 0; i < n; ++i)
        G.setborder(V[i], border);
     for (int i = 0; i < n; ++i)
        G.setlabel(V[i], "" + i);
     int s = 6, t = 7;
     G.setlabel(V[s],"s");
     G.setlabel(V[t],"t");
     Edge E[] = new Edge[8 * 8];
     String[] labels = new String[8 * 8];
     int m = 0;
     E[m++] =   new Edge(V[0],V[1]);
     labels[m-1] = "5/12";
     E[m++] =   new Edge(V[0],V[2]);
     labels[m-1] = "3/8";
     E[m++] =   new Edge(V[1],V[3]);
     labels[m-1] = "2/5";
     E[m++] =   new Edge(V[1],V[t]);
     labels[m-1] = "3/3";
     E[m++] =   new Edge(V[2],V[5]);
     labels[m-1] = "7/8";
     E[m++] =   new Edge(V[3],V[5]);
     labels[m-1] = "0/7";
     E[m++] =   new Edge(V[3],V[t]);
     labels[m-1] = "2/11";
     E[m++] =   new Edge(V[4],V[2]);
     labels[m-1] = "2/5";
     E[m++] =   new Edge(V[5],V[0]);
     labels[m-1] = "2/2";
     E[m++] =   new Edge(V[5],V[4]);
     labels[m-1] = "1/2";
     E[m++] =   new Edge(V[5],V[t]);
     labels[m-1] = "4/18";
     E[m++] =  new Edge(V[s],V[0]);
     labels[m-1] = "6/7";
     E[m++] =  new Edge(V[s],V[2]);
     labels[m-1] = "2/4";
     E[m++] =  new Edge(V[s],V[4]);
     labels[m-1] = "1/1";
     for (int i = 0; i < m; ++i)
        G.addedge(E[i]);
     beginfig("2011-K10A");
     // z[i+2j]=25mm*(i,j): two columns and three rows from the bottom up, so z[5]=25mm*(1,2). s
     // and t are level with the middle row.
     for (int i = 0; i < 2; ++i)
        for (int j = 0; j < 3; ++j)
           System.out.println("z[" + (i + 2  * j) + "]=25mm*(" + i + "," + j + ");");
     System.out.println("z[" + s + "]=25mm*(-1,1);");
     System.out.println("z[" + t + "]=25mm*(2,1);");
     G.metapost(true);
     for (int i = 0; i < m; ++i) {
              String pos = "(0.3[" + G.getpos(E[i].s) + "," + G.getpos(E[i].t) + "])";
              System.out.print(
             "fill fullcircle xscaled 15pt yscaled 8pt shifted " + pos + 
             " withcolor white;\n"
             );
              System.out.println(
             "label(btex \\footnotesize " + labels[i]  + " etex, " + pos + ");\n"
             );
      }
     endfig();
  }

  /**
   * Same nodes, edges and layout as K10A; only the edge label strings differ.
   */
  static void K11A()
  {
     MPGraph G = new MPGraph();
     int n = 8;
     Node V[] = new Node[n];
     for (int i = 0; i < n; ++i)
        V[i] = G.addnode();
     for (int i = 0; i < n; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 1.2r yscaled 1.2r";
     for (int i = 0; i < n; ++i)
        G.setborder(V[i], border);
     for (int i = 0; i < n; ++i)
        G.setlabel(V[i], "" + i);
     int s = 6, t = 7;
     G.setlabel(V[s],"s");
     G.setlabel(V[t],"t");
     Edge E[] = new Edge[8 * 8];
     String[] labels = new String[8 * 8];
     int m = 0;
     E[m++] =   new Edge(V[0],V[1]);
     labels[m-1] = "7/7";
     E[m++] =   new Edge(V[0],V[2]);
     labels[m-1] = "4/6";
     E[m++] =   new Edge(V[1],V[3]);
     labels[m-1] = "3/3";
     E[m++] =   new Edge(V[1],V[t]);
     labels[m-1] = "4/4";
     E[m++] =   new Edge(V[2],V[5]);
     labels[m-1] = "14/20";
     E[m++] =   new Edge(V[3],V[5]);
     labels[m-1] = "0/2";
     E[m++] =   new Edge(V[3],V[t]);
     labels[m-1] = "3/4";
     E[m++] =   new Edge(V[4],V[2]);
     labels[m-1] = "6/6";
     E[m++] =   new Edge(V[5],V[0]);
     labels[m-1] = "1/10";
     E[m++] =   new Edge(V[5],V[4]);
     labels[m-1] = "5/5";
     E[m++] =   new Edge(V[5],V[t]);
     labels[m-1] = "8/8";
     E[m++] =  new Edge(V[s],V[0]);
     labels[m-1] = "10/12";
     E[m++] =  new Edge(V[s],V[2]);
     labels[m-1] = "4/10";
     E[m++] =  new Edge(V[s],V[4]);
     labels[m-1] = "1/1";
     for (int i = 0; i < m; ++i)
        G.addedge(E[i]);
     beginfig("2011-K11A");
     for (int i = 0; i < 2; ++i)
        for (int j = 0; j < 3; ++j)
           System.out.println("z[" + (i + 2  * j) + "]=25mm*(" + i + "," + j + ");");
     System.out.println("z[" + s + "]=25mm*(-1,1);");
     System.out.println("z[" + t + "]=25mm*(2,1);");
     G.metapost(true);
     for (int i = 0; i < m; ++i) {
              String pos = "(0.3[" + G.getpos(E[i].s) + "," + G.getpos(E[i].t) + "])";
              System.out.print(
             "fill fullcircle xscaled 15pt yscaled 8pt shifted " + pos + 
             " withcolor white;\n"
             );
              System.out.println(
             "label(btex \\footnotesize " + labels[i]  + " etex, " + pos + ");\n"
             );
      }
     endfig();
  }


  /**
   * Draws eight nodes in two rows with unlabelled edges, passing false to G.metapost.
   */
  static void K11B()
  {
     MPGraph G = new MPGraph();
     int n = 8;
     Node V[] = new Node[n];
     for (int i = 0; i < n; ++i)
        V[i] = G.addnode();
     for (int i = 0; i < n; ++i)
        G.setpos(V[i], "z[" + i + "]");
     String border = "fullcircle xscaled 1.2r yscaled 1.2r";
     for (int i = 0; i < n; ++i)
        G.setborder(V[i], border);
     for (int i = 0; i < n; ++i)
        G.setlabel(V[i], "" + i);
     Edge E[] = new Edge[8 * 8];
     String[] labels = new String[8 * 8];
     int m = 0;
     E[m++] =   new Edge(V[0],V[4]);
     E[m++] =   new Edge(V[0],V[6]);
     E[m++] =   new Edge(V[1],V[4]);
     E[m++] =   new Edge(V[1],V[5]);
     E[m++] =   new Edge(V[1],V[7]); 
     E[m++] =   new Edge(V[2],V[4]);
     E[m++] =   new Edge(V[2],V[7]);
     E[m++] =   new Edge(V[3],V[5]);
     for (int i = 0; i < m; ++i)
        G.addedge(E[i]);
     beginfig("2011-K11B");
     // 2*i/8 uses integer division, so it is 0 for i=0..3 and 1 for i=4..7. Nodes 0–3 form the top
     // row at height 1 and nodes 4–7 the bottom row at 0; for example, i=5 gives 25mm*(1,0). Every
     // listed edge joins a top node to a bottom node.
     for (int i = 0; i < 8; ++i)
        System.out.println(
          "z[" + i + "]=25mm*(" + (i % 4) + "," + (1 - 2 * i / 8) + ");"
        );
     G.metapost(false);

     for (int i = 0; i < m; ++i) {
              String pos = "(0.3[" + G.getpos(E[i].s) + "," + G.getpos(E[i].t) + "])";
      }
     endfig();
  }



  public static void main(String[] args)
  {
     // verbatimtex…etex passes a LaTeX header to the TeX run that sets every btex label, so it
     // must come before the first figure. The second font line defines \dunce as the dancers font
     // and then redefines \dance as a macro that raises one glyph 20pt in an hbox.
     System.out.println("verbatimtex \\documentclass{article}");
     System.out.println("\\usepackage[utf8]{inputenc}");
     System.out.println("\\font\\dance=dancers\\relax");
     System.out.println("\\font\\dunce=dancers\\def\\dance#1{\\raise20pt\\hbox{\\dunce #1}}\\relax");
     System.out.println("\\begin{document}" + " etex;");
     // The macro files are loaded once, before any figure uses their commands.
     System.out.println("input jpicmacs;");   
     System.out.println("input graph;");   
     System.out.println("u=5mm;");
     // gray is 70% of the way from black to white. thick is the pen option that T29 and H24 pass
     // to mpedge.
     System.out.println("color gray; gray=0.7[black,white];");
     System.out.println("def thick = withpen pencircle scaled 1.5pt enddef;");
     // Call order sets figure numbers: T29 gets 1–2, K8A to K8C 3–5, H24 6, H25 7–8, T35 9–17, T37
     // 18–22, and K10C, K10A, K11A and K11B 23–26. Inserting a call shifts every later number.
     T29();
     K8A();
     K8B();
     K8C();
    H24();
    H25();
    T35();
    T37();
    K10C();
    K10A();
    K11A();
    K11B();
     // "end." ends the MetaPost input after the last figure.
     System.out.println("end.");
  }

  /**
   * Callback type for the figure printers in T35 and T37. m is how many leading edge labels to
   * draw, yscale stretches the rows, and stfix moves s and t inward.
   */
  private interface IOutputMe {
      public void print(String name, int m, double yscale, double stfix);
  }
}
