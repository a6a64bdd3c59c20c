/*
 * Generates one long MetaPost program on standard output: figures of heaps, lists, hash tables,
 * skip lists, many kinds of binary search trees and graph algorithms such as depth-first and
 * breadth-first search, topological sorting, strongly connected components, Prim, Bellman–Ford and
 * Dijkstra. main prints a LaTeX and macro preamble, draws three grid figures itself and then calls
 * a fixed list of demo methods. Every figure is bracketed by beginfig and endfig, which share the
 * static counter n, so figures are numbered consecutively over the whole run. Tree demos turn a
 * structure into an MPGraph (often through TheSearchtreeVisualizer.graph, which fills a
 * key-to-Node map), set labels and borders, then call mppoints and metapost. Graph animations run
 * the algorithm once and print one frame per time step from the stored time stamps. Diagnostic
 * numbers go to standard error, so standard output stays a MetaPost file that ends with "end.".
 */
import java.util.Random;

public class Script{
  /**
   * Global figure counter shared by every demo. beginfig increments it before printing, so the
   * first figure is number 1 and numbers follow the order of calls in main. Inside TreapMPGraph a
   * plain n names the inherited MPGraph field instead, so that class never touches this counter.
   */
  static int n=0; // figure number

  /**
   * Starts a figure. It bumps n, prints a line beginning with %, which MetaPost treats as a
   * comment, pairing the symbolic name with the number, and then opens beginfig with that number.
   * Example: the third call, with "heap1", prints "%FIGURENAME heap1 3" and then "beginfig(3);".
   * Each call has to be closed by endfig before the next beginfig.
   */
  static void beginfig(String name){
    n++;
    System.out.println("%FIGURENAME "+name+" "+n);
    System.out.println("beginfig("+n+");");
  }

  /**
   * Closes the figure opened by the latest beginfig. It prints no number, so the pairing of
   * figures depends only on the order of calls.
   */
  static void endfig(){
    System.out.println("endfig;");
  }

  /**
   * Builds the MetaPost name of a point with two indices; for example z(2,5) returns "z[2][5]".
   * The 9-by-9 grid demos use these names as node positions and then print one equation per point
   * to place it.
   */
  static String z(int i, int j){
    return "z["+i+"]["+j+"]";
  }

  // draw a heap as a "drawn array"
  static void heapfig(OArray<?> h, String name){
    // Draws heap h as a complete binary tree in array order, where slot i has children 2i+1 and
    // 2i+2. The figure first gets MetaPost equations for the x and y of every slot of a full tree.
    // MPUtil.metapost(h) then writes the heap's own drawing into the same figure.
    beginfig(name);
    System.out.println("u:=2mm;");
    int fs;
    // smallest power of two (at least 2) not below h.size()
    for(fs=2;fs<h.size();fs=fs*2){};
    // A full tree with fs leaves has 2fs-1 slots: internal slots 0..fs-2 and leaves fs-1..2fs-2.
    // Example: for h.size()=6, fs runs 2, 4, 8, giving internal slots 0..6 and leaves 7..14. For a
    // size of 0 or 1, fs stays at 2 because the loop test fails at once. Each internal slot lies
    // horizontally midway between its two children, and both children lie 4u below it.
    for(int i=0;i<fs-1;i++){
      System.out.println("x["+i+"] = 1/2[x["+(2*i+1)+"],x["+(2*i+2)+"]];");
      System.out.println("y["+(2*i+1)+"]=y["+(2*i+2)+"]=y["+i+"]-4u;");
    }
    // Leaf slots are chained left to right, each 2u left of the next index. Together with the
    // midpoint rule above this sets every x relative to every other, so only one absolute point is
    // still missing.
    for(int i=fs-1;i<2*fs-1;i++){
      System.out.println("x["+i+"]-x["+(i+1)+"]=-2u;");
    }
    // Pinning slot 0 to the origin gives the equation system an absolute anchor; the midpoint and
    // row equations then determine every other slot from it.
    System.out.println("z[0]=origin;");
    MPUtil.metapost(h);
    endfig();
  }

  /**
   * Prints three list figures. list1 shows an empty list, list2 shows the same list after
   * inserting keys 1 to 4 with their digits as data, and list3 shows a new list with five entries.
   * Before each MPUtil.metapost call the figure places z[1] at the origin and saves and sets
   * w=1cm, h=5mm and d=w/4. Because of save, these values are local to the figure's group.
   */
  static void listdemo(){
    List<Integer,String> l=new List<Integer,String>();
    beginfig("list1");
    System.out.println("z[1]=origin; save w, h, d; w=1cm; h=5mm; d=w/4;");
    MPUtil.metapost(l);
    endfig();
    beginfig("list2");
    System.out.println("z[1]=origin; save w, h, d; w=1cm; h=5mm; d=w/4;");
    // The list object l carries over from list1, so list2 shows it after these four inserts, in
    // key order 1..4.
    l.insert(1,"1");
    l.insert(2,"2");
    l.insert(3,"3");
    l.insert(4,"4");
    MPUtil.metapost(l);
    endfig();
    // A new list replaces l, so list3 holds only these five entries. The keys 1..5 give the order,
    // while the data strings, some in TeX math mode, are the text.
    l=new List<Integer,String>();
    l.insert(1,"X");
    l.insert(2,"$m$");
    l.insert(3,"$n$");
    l.insert(4,"$m'$");
    l.insert(5,"Y");
    beginfig("list3");
    System.out.println("z[1]=origin; save w, h, d; w=1cm; h=5mm; d=w/4;");
    MPUtil.metapost(l);
    endfig();
  }

  // several methods to simplify drawing trees with treaps
  static class TreapMPGraph extends MPGraph{
    /**
     * Priority text for each node, printed below the key by mpnode. It is filled only through
     * setprio after construction, one entry per node that the treap demos decorate.
     */
    Map<Node,String> priority = new Hashtable<Node,String>();
    void setprio(Node u, String s){
      priority.insert(u,s);
    }
    /**
     * Wraps an existing graph by taking over the references of its fields, not copies of the maps.
     * pos, border, label, neighbors and the rest are the very objects G holds, so changes made
     * through either graph are seen by both. The unqualified n and m here are the inherited
     * MPGraph fields, not Script.n.
     */
    public TreapMPGraph(MPGraph G){
      pos=G.pos;
      border=G.border;
      label=G.label;
      elabel=G.elabel;
      neighbors=G.neighbors;
      nodes=G.nodes;
      n=G.n;
      m=G.m;
      z=G.z;
    }
    /**
     * Replaces the drawing of each node. An optional background fill comes first, then the border
     * outline, both moved to the node's position. Then come two labels: the key text l in
     * footnotesize 0.2r above the centre, and the priority in tiny size 0.2r below it. The fill is
     * printed first, so the outline and labels lie on top of it.
     */
    @Override
    public void mpnode(Node v,String l){
      if(nodebackground!=null)
        System.out.println("fill "+border.find(v)+" shifted ("+pos.find(v)+") withcolor "+nodebackground+";");
      System.out.println("draw "+border.find(v)+" shifted ("+pos.find(v)+");");
  	  System.out.println("label(btex \\footnotesize "+l+" etex, ("+pos.find(v)+")+0.2r*up);");
  	  System.out.println("label(btex \\tiny "+priority.find(v)+" etex, ("+pos.find(v)+")+0.2r*down);");
    }
  }

  /**
   * Inserts keys 1..n into a treap seeded with seed and prints one figure after each insertion,
   * named name1 to name followed by n, so the series shows the tree growing. The width given to
   * graph, 7+0.8i, grows with the key count: 7.8 for one key and 47 for fifty. Each frame wraps
   * the visualizer's graph in TreapMPGraph, so every node shows its key and priority inside a 1.5r
   * by r ellipse filled with color.
   */
  static void treapdemo(String name, String color, int n, int seed){
    Treap<Integer,Integer> t=new Treap<Integer,Integer>(seed);
    TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    for(int i=1;i<=n;i++){
      t.insert(i,i);
      beginfig(name+i);
      // A fresh key-to-Node map for each frame. vis.graph fills it for the current tree, and the
      // loop below walks it to decorate each node.
      Map<Integer,Node> h=new Hashtable<Integer,Node>();
      TreapMPGraph G=new TreapMPGraph(vis.graph(7.+i*0.8,1.5,1.0,h));
      // u and r are printed right after beginfig and before any drawing, so the border strings
      // below, which are written in terms of r, have a value inside this figure.
      System.out.println("u:=5mm;");
      System.out.println("r:=u;");
      Iterator<Integer,Node> it = h.iterator();
      while (it.more()){
        // The priority is looked up by key, so the text always matches the node that holds that
        // key in this frame's layout.
        G.setprio(it.data(),""+t.getpriority(it.key()));
        G.setlabel(it.data(),""+it.key());
        G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
        it.step();
      }
      // Background colour, points and drawing come after all the per-node settings, because mpnode
      // (the override above) reads border, pos and priority for each node while G.metapost draws.
      G.setnodebackground(color);
      G.mppoints();
      G.metapost(false);
      endfig();
    }
  }

  /**
   * Prints five hash-table figures from NonRehashingHashtable objects whose constructor argument
   * varies. hash1 holds 20 keys in a table built with 12. hash2 to hash5 pair 50 or 25 keys with
   * 50 or 25, giving keys-to-argument ratios of 1, 2, 0.5 and 1.
   */
  static void hashdemo(){
    Hashtable<Integer,String> t = new NonRehashingHashtable<Integer,String>(12);
    for(int i=0;i<20;i++){
      // i*19%97 gives 0, 19, 38, 57, 76, 95, 17, 36, and so on. Because 19 and 97 share no factor
      // and i stays below 97, all 20 keys differ. Each key's data is its own decimal text.
      t.insert(i*19%97,""+i*19%97);
    }
    beginfig("hash1");
    System.out.println("d:=6.5mm; dd:=5mm; w:=10mm;");
    MPUtil.metapost(t);
    endfig();

    t = new NonRehashingHashtable<Integer,String>(50);
    System.out.println("d:=1.6mm; dd:=1.3mm; w:=6mm;");
    for(int i=0;i<50;i++){
      // i*17%73 gives 0, 17, 34, 51, 68, 12, and so on. The 50 keys are distinct because 17 and 73
      // are coprime and i < 73. The data are empty strings, so only the keys matter in the
      // drawing.
      t.insert(i*17%73,"");
    }
    beginfig("hash2");
    MPUtil.metapost(t);
    endfig();

    // The same 50 keys in a table built with 25, double the load of hash2.
    t = new NonRehashingHashtable<Integer,String>(25);
    System.out.println("d:=1.6mm; dd:=1.3mm; w:=6mm;");
    for(int i=0;i<50;i++){
      t.insert(i*17%73,"");
    }
    beginfig("hash3");
    MPUtil.metapost(t);
    endfig();

    t = new NonRehashingHashtable<Integer,String>(50);
    System.out.println("d:=1.6mm; dd:=1.3mm; w:=6mm;");
    // The first 25 keys of the same sequence, so hash4 and hash5 hold a subset of hash2's keys in
    // tables built with 50 and 25.
    for(int i=0;i<25;i++){
      t.insert(i*17%73,"");
    }
    beginfig("hash4");
    MPUtil.metapost(t);
    endfig();

    t = new NonRehashingHashtable<Integer,String>(25);
    System.out.println("d:=1.6mm; dd:=1.3mm; w:=6mm;");
    for(int i=0;i<25;i++){
      t.insert(i*17%73,"");
    }
    beginfig("hash5");
    MPUtil.metapost(t);
    endfig();
  }

  /**
   * Builds several skip lists with different constructor arguments and key sets and draws each
   * with MPUtil.metapost. skiplist2 to skiplist4 show a single list before and after one insert
   * and one delete, while skiplist5 to skiplist7 compare longer lists.
   */
  static void skiplistdemo(){
    Skiplist<Integer,Integer> l=new Skiplist<Integer,Integer>(1);
    for(int i=1;i<=30;i++){
      l.insert(i,i);
    }
    beginfig("skiplist1");
    // Declares the MetaPost path array box[] and sets w=8mm and d=3mm for this first drawing,
    // before MPUtil writes the list.
    System.out.println("path box[];w=8mm; d=3mm;");
    MPUtil.metapost(l);
    endfig();
    l=new Skiplist<Integer,Integer>(3);

    // 30 elements in scrambled order
    for(int i=1;i<=30;i++){
      // (7i+4)%97 for i=1..30 gives 11, 18, 25, up to 95 at i=13, then 5 at i=14 because 102-97=5.
      // All 30 keys differ because 7 and 97 are coprime, so the list is built in a scrambled
      // order.
      l.insert((7*i+4)%97,(7*i+4)%97);
    }
    beginfig("T16");
    MPUtil.metapost(l);
    endfig();

    l=new Skiplist<Integer,Integer>(3);
    // odd numbers 1 to 19
    for(int i=1;i<=10;i++){
      l.insert(2*i-1,2*i-1);
    }
    beginfig("skiplist2");
    MPUtil.metapost(l);
    endfig();

    // insert one more number
    beginfig("skiplist3");
    // 6 falls between the odd keys 5 and 7, so skiplist3 shows the skiplist2 list with one new
    // element inside it.
    l.insert(6,6);
    MPUtil.metapost(l);
    endfig();

    // delete one number
    beginfig("skiplist4");
    // 13 is one of the odd keys inserted above, so skiplist4 shows the skiplist3 list with 13
    // removed.
    l.delete(13);
    MPUtil.metapost(l);
    endfig();

    // Same first argument and the same 50 consecutive keys as the next block; only the double
    // differs, 0.25 here and 0.75 there, so skiplist5 and skiplist6 differ only through it.
    l=new Skiplist<Integer,Integer>(5,0.25);
    for(int i=1;i<=50;i++){
      l.insert(i,i);
    }
    System.out.println("numeric w, d; w=5mm; d=2mm;");
    beginfig("skiplist5");
    MPUtil.metapost(l);
    endfig();

    l=new Skiplist<Integer,Integer>(5,0.75);
    for(int i=1;i<=50;i++){
      l.insert(i,i);
    }
    beginfig("skiplist6");
    MPUtil.metapost(l);
    endfig();

    // A separate list with String data: 120 keys whose data are empty, drawn with much smaller w
    // and d.
    Skiplist<Integer,String> ll = new Skiplist<Integer,String>(7,0.5);
    System.out.println("numeric w, d; w=2.0mm; d=1.2mm;");
    for(int i=1;i<=120;i++){
      ll.insert(i,"");
    }
    beginfig("skiplist7");
    // save drawarrow inside the figure, followed by a redefinition as plain draw, turns every
    // arrow of this figure into a line without a head. save restores the original macro when
    // endfig closes the group, so later figures keep their arrowheads.
    System.out.println("save drawarrow; def drawarrow = draw enddef;");
    MPUtil.metapost(ll);
    endfig();
  }

  /**
   * Builds an AVL tree from a random permutation of 0..29 and draws it before and after one
   * deletion. It then draws small trees for stepwise insert and delete exercises (avlex1 and
   * avl-t7-1 to avl-t7-6). After every change the visualizer makes a fresh layout and every node
   * is labelled with its key.
   */
  static void avldemo(){
    // avl tree
    AVLtree<Integer,Integer> t = new AVLtree<Integer,Integer>();
    TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);

    Array<Integer> a = new Array<Integer>();

    // Slots 0..29 get their own index and are then shuffled once by a Random seeded with 1, so the
    // insertion order and therefore the tree are the same on every run.
    for(int i=0;i<30;i++){
      a.set(i,i);
    };
    Random r = new Random(1);
    a.permute_randomly(r);
    for(int i=0;i<30;i++){
      // All data values are 0; only the keys shape the tree.
      t.insert(a.get(i),0);
    }

    Map<Integer,Node> h = new Hashtable<Integer,Node>();
    // The first argument is the width, as in mpsearchtreecompletely, followed by two more layout
    // values. graph fills h with the Node made for each key, and these are the Nodes labelled
    // below.
    MPGraph G = vis.graph(20.,1.5,1.0,h);
    beginfig("avltree1");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    // Walking h pairs each key with its Node, so each label is the key's decimal text.
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("avltree2");
    // 23 is one of 0..29, so avltree2 shows the tree with one key fewer, laid out again with a
    // fresh map.
    t.delete(23);
    h=new Hashtable<Integer,Node>();
    G = vis.graph(20.,1.5,1.0,h);
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("avlex1");
    // A new tree needs a new visualizer, because vis still refers to the earlier tree object it
    // was built with.
    t=new AVLtree<Integer,Integer>();
    vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    // Keys 1..10 are inserted in ascending order.
    for(int i=1;i<=10;i++){
      t.insert(i,0);
    }
    G=vis.graph(12.,1.5,1.0,h);
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("avl-t7-1");
    t=new AVLtree<Integer,Integer>();
    vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    // For i=1..5 this inserts 2, 12, 4, 14, 6, 16, 8, 18, 10, 20: the even keys of two ranges,
    // interleaved.
    for(int i=1;i<=5;i++){
      t.insert(2*i,0);
      t.insert(2*i+10,0);
    }
    G=vis.graph(12.,1.5,1.0,h);
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("avl-t7-2");
    // Each of the next steps changes the tree by one operation (insert 21, insert 17, delete 12,
    // delete 2, insert 12) and draws a new frame, so avl-t7-2 to avl-t7-6 form one sequence on the
    // same tree.
    t.insert(21,0);
    G=vis.graph(12.,1.5,1.0,h);
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("avl-t7-3");
    t.insert(17,0);
    G=vis.graph(12.,1.5,1.0,h);
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("avl-t7-4");
    t.delete(12);
    G=vis.graph(12.,1.5,1.0,h);
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("avl-t7-5");
    t.delete(2);
    G=vis.graph(12.,1.5,1.0,h);
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("avl-t7-6");
    t.insert(12,0);
    G=vis.graph(12.,1.5,1.0,h);
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  /**
   * A treap with seed 2 holding keys 1..12, drawn three times: as built, after deleting 11, and
   * after re-inserting 11 through the three-argument insert with 3000 as its third value. Each
   * frame uses the same decoration as treapdemo: key above, priority below, elliptical border.
   */
  static void t8(){
    // Treap
    Treap<Integer,Integer> t=new Treap<Integer,Integer>(2);
    TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    for(int i=1;i<=12;i++){
      t.insert(i,i);
    }
    beginfig("t8");
    Map<Integer,Node> h=new Hashtable<Integer,Node>();
    // The TreapMPGraph shares the maps of the graph vis.graph just returned, so setprio, setlabel
    // and setborder decorate exactly that layout.
    TreapMPGraph G=new TreapMPGraph(vis.graph(15.,1.5,1.0,h));
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()){
      G.setprio(it.data(),""+t.getpriority(it.key()));
      G.setlabel(it.data(),""+it.key());
      G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("t8-1");
    t.delete(11);
    // A new map for each layout, so h holds only Nodes of the current one.
    h=new Hashtable<Integer,Node>();
    G=new TreapMPGraph(vis.graph(15.,1.5,1.0,h));
    it = h.iterator();
    while (it.more()){
      G.setprio(it.data(),""+t.getpriority(it.key()));
      G.setlabel(it.data(),""+it.key());
      G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("t8-2");
    t.insert(11,0,3000);
    h=new Hashtable<Integer,Node>();
    G=new TreapMPGraph(vis.graph(15.,1.5,1.0,h));
    it = h.iterator();
    while (it.more()){
      G.setprio(it.data(),""+t.getpriority(it.key()));
      G.setlabel(it.data(),""+it.key());
      G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  /**
   * Two treap exercises over keys 1..10 with seeds 6 and 5. The first treap is drawn before and
   * after deleting 6, the second before and after inserting 11. Every frame rebuilds the layout
   * and repeats the decoration used in t8.
   */
  static void klaus03_2011(){
    // Treap
    Treap<Integer,Integer> t=new Treap<Integer,Integer>(6);
    TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    for(int i=1;i<=10;i++){
      t.insert(i,i);
    }
    beginfig("aufgabeK3-treap1");
    Map<Integer,Node> h=new Hashtable<Integer,Node>();
    TreapMPGraph G=new TreapMPGraph(vis.graph(15.,1.5,1.0,h));
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()){
      G.setprio(it.data(),""+t.getpriority(it.key()));
      G.setlabel(it.data(),""+it.key());
      G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    t.delete(6);
    beginfig("aufgabeK3-treap1-2");
    h=new Hashtable<Integer,Node>();
    G=new TreapMPGraph(vis.graph(15.,1.5,1.0,h));
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
	    it = h.iterator();
    while (it.more()){
      G.setprio(it.data(),""+t.getpriority(it.key()));
      G.setlabel(it.data(),""+it.key());
      G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
   // The visualizer is rebuilt because the old one still refers to the seed-6 treap.
   t=new Treap<Integer,Integer>(5);
   vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
   for(int i=1;i<=10;i++){
     t.insert(i,i);
   }
   beginfig("aufgabeK3-treap2");
   h=new Hashtable<Integer,Node>();
   G=new TreapMPGraph(vis.graph(15.,1.5,1.0,h));
   System.out.println("u:=5mm;");
   System.out.println("r:=u;");
   it = h.iterator();
   while (it.more()){
    G.setprio(it.data(),""+t.getpriority(it.key()));
    G.setlabel(it.data(),""+it.key());
    G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
    it.step();
   }
   G.mppoints();
   G.metapost(false);
   endfig();
   t.insert(11,11);
   beginfig("aufgabeK3-treap2-2");
   h=new Hashtable<Integer,Node>();
   G=new TreapMPGraph(vis.graph(15.,1.5,1.0,h));
   System.out.println("u:=5mm;");
   System.out.println("r:=u;");
   it = h.iterator();
   while (it.more()){
     G.setprio(it.data(),""+t.getpriority(it.key()));
     G.setlabel(it.data(),""+it.key());
     G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
     it.step();
   }
   G.mppoints();
   G.metapost(false);
   endfig();
  }

  /**
   * Two AVL exercises built from fixed insertion orders. The first tree, with keys 1..10, is drawn
   * before and after deleting 9. The second holds 1..5 and 7..10 but not 6, and is drawn before
   * and after inserting 6.
   */
  static void klaus03_2011_mehr(){
    // avl tree
    AVLtree<Integer,Integer> t = new AVLtree<Integer,Integer>();
    TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    // The order of these inserts, and not only the set of keys, decides which rebalancing steps
    // the AVL tree takes and so the shape that is drawn.
    t.insert(4,0);
    t.insert(10,0);
    t.insert(9,0);
    t.insert(2,0);
    t.insert(8,0);
    t.insert(7,0);
    t.insert(6,0);
    t.insert(5,0);
    t.insert(1,0);
    t.insert(3,0);
    Map<Integer,Node> h = new Hashtable<Integer,Node>();
    MPGraph G = vis.graph(15.,1.5,1.0,h);
    beginfig("aufgabeK3-avl1");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    t.delete(9);
    h=new Hashtable<Integer,Node>();
    G = vis.graph(15.,1.5,1.0,h);
    beginfig("aufgabeK3-avl1-2");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    // Fresh tree and visualizer for the second exercise.
    t=new AVLtree<Integer,Integer>();
    vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    t.insert(3,0);
    t.insert(2,0);
    t.insert(8,0);
    t.insert(1,0);
    t.insert(5,0);
    t.insert(9,0);
    t.insert(4,0);
    t.insert(7,0);
    t.insert(10,0);
    h=new Hashtable<Integer,Node>();
    G=vis.graph(15.,1.5,1.0,h);
    beginfig("aufgabeK3-avl2");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    it = h.iterator();
    while (it.more()){
    G.setlabel(it.data(),""+it.key());
    it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
    t.insert(6,0);
    h=new Hashtable<Integer,Node>();
    G=vis.graph(15.,1.5,1.0,h);
    beginfig("aufgabeK3-avl2-2");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    it = h.iterator();
    while (it.more()){
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  /**
   * A splay-tree sequence, t10-1 to t10-7. Each insert or delete is followed by drawtree, so the
   * frames show the tree after every operation, including a second insert of key 1 and the
   * deletion of 7.
   */
  static void t10(){
    // a splaytree
    Splaytree<Integer,Integer> t = new Splaytree<Integer,Integer>();
    TheSearchtreeVisualizer<Integer,Integer> vis =
            new TheSearchtreeVisualizer<Integer,Integer>(t);
    t.insert(1,0);
    drawtree(vis, "t10-1");
    t.insert(2,0);
    drawtree(vis, "t10-2");
    t.insert(7,0);
    drawtree(vis, "t10-3");
    t.insert(1,0);
    drawtree(vis, "t10-4");
    t.insert(4,0);
    drawtree(vis, "t10-5");
    t.insert(3,0);
    drawtree(vis, "t10-6");
    t.delete(7);
    drawtree(vis, "t10-7");
  }
      /**
       * Draws vis's current tree as one figure with the given name: a fresh key-to-Node map, width
       * 6, and every node labelled with its key. Because the map is new on each call, it holds
       * only the Nodes of this layout.
       */
      static void drawtree ( TheSearchtreeVisualizer<Integer,Integer> vis, String name )
      {
         beginfig(name);
         Map<Integer,Node> h=new Hashtable<Integer,Node>();
         MPGraph G=vis.graph(6,1.5,1,h);
         Iterator<Integer,Node> it;
         for( it=h.iterator();it.more();it.step() )
            G.setlabel(it.data(),""+it.key());
         G.mppoints();G.metapost(false);endfig();
      }

      /**
       * Builds a plain search tree, draws it, deletes 9 and then performs three rotations by hand,
       * drawing after each: right at the subtree of 12, left at the subtree of 10, and right at
       * the root. The same map h is passed to every vis.graph call.
       */
      static void h8()
      {
         Searchtree<Integer,Integer> t=new Searchtree<Integer,Integer>();
         TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
         Map<Integer,Node> h=new Hashtable<Integer,Node>();
         beginfig("avl-h8-drei-rotationen");
         // Twelve keys in an order chosen for the exercise; the first one, 8, ends up at the top
         // of a plain search tree.
         t.insert(8,0);
         t.insert(5,0);
         t.insert(10,0);
         t.insert(3,0);
         t.insert(6,0);
         t.insert(9,0);
         t.insert(12,0);
         t.insert(2,0);
         t.insert(4,0);
         t.insert(7,0);
         t.insert(11,0);
         t.insert(1,0);
         MPGraph G=vis.graph(12,1.5,1,h);
         Iterator<Integer,Node> it;
         for( it=h.iterator();it.more();it.step() )
            G.setlabel(it.data(),""+it.key());
         G.mppoints();G.metapost(false);endfig();
         beginfig("avl-h8-loes1");
         t.delete(9);
         G=vis.graph(12,1.5,1,h);
         for( it=h.iterator();it.more();it.step() )
            G.setlabel(it.data(),""+it.key());
         G.mppoints();G.metapost(false);endfig();
         beginfig("avl-h8-loes2");
         // findsubtree locates the node of key 12 below the root and rotates there; the root
         // itself is not involved, so t.root stays as it is.
         t.root.findsubtree(12).rotateright();
         G=vis.graph(12,1.5,1,h);
         for( it=h.iterator();it.more();it.step() )
            G.setlabel(it.data(),""+it.key());
         G.mppoints();G.metapost(false);endfig();
         beginfig("avl-h8-loes3");
         t.root.findsubtree(10).rotateleft();
         G=vis.graph(12,1.5,1,h);
         for( it=h.iterator();it.more();it.step() )
            G.setlabel(it.data(),""+it.key());
         G.mppoints();G.metapost(false);endfig();
         beginfig("avl-h8-loes4");
         // Rotating at the root moves the old root down, and the node lifted above it is now its
         // parent. t.root is therefore moved to that parent so that the tree's entry point is the
         // top node again.
         t.root.rotateright();
         t.root=t.root.parent;
         G=vis.graph(12,1.5,1,h);
         for( it=h.iterator();it.more();it.step() )
            G.setlabel(it.data(),""+it.key());
         G.mppoints();G.metapost(false);endfig();
      }
   
      /**
       * Lays out a search tree through the visualizer and prints MetaPost setup for a node-picture
       * macro, followed by the node points. It opens no figure and calls no metapost, so a caller
       * has to supply beginfig, endfig and any drawing that uses nodepic.
       */
      static void mpsearchtreecompletely ( TheSearchtreeVisualizer<Integer,Integer> t, double width )
      /* Schnittstelle zu mpgraph */
      {
         Map<Integer,Node> h=new Hashtable<Integer,Node>();
         MPGraph G=t.graph(width,1.5,1,h);
         System.out.println("save bor; path bor;");
         // nodepic(i) draws the border path bor centred at z[i] and defines three anchors.
         // MetaPost's fullcircle has diameter 1, so with bor scaled by r its radius is 0.5r. This
         // puts z.l[i] (direction -135 degrees) and z.r[i] (-45 degrees) exactly on the outline,
         // and z.p[i] 0.25r above the top.
         System.out.println("def nodepic(suffix i) =");
         System.out.println("draw bor shifted z[i];");
         System.out.println("z.l[i] = z[i]+0.5r*dir(-135);");
         System.out.println("z.r[i] = z[i]+0.5r*dir(-45);");
         System.out.println("z.p[i] = z[i]+0.75r*up;");
         System.out.println("enddef;");
         // bor can be assigned after the macro definition because nodepic reads it only when it is
         // expanded.
         System.out.println("bor = fullcircle scaled r;");
         G.mppoints();
   
      }
   
      /**
       * Draws a binary search tree over padded strings as a trie picture. Each key's data, either
       * empty or a bullet, becomes that node's label.
       */
      static void triedemo()
      {
         Searchtree<String,String> t=new Searchtree<String,String>();
         // Keys are padded with spaces to five characters. In Java's String order a space sorts
         // before every capital letter, so "AACA " comes before "AACAA", and a shorter word comes
         // before its extensions.
         t.insert("B    ","");
         t.insert("AB   ","");
         t.insert("AAB  ","");
         t.insert("AACB ","$\\bullet$");
         t.insert("AACA ","");
         t.insert("AACAA","$\\bullet$");
         t.insert("AACCB","$\\bullet$");
         t.insert("ACB  ","");
         t.insert("ACAB ","$\\bullet$");
         t.insert("ACCB ","$\\bullet$");
         t.insert("ACCAB","$\\bullet$");
         t.insert("ACCCB","");
         t.insert("ACCCA","$\\bullet$");
         Map<String,Node> h=new Hashtable<String,Node>();
         // The layout is computed before beginfig; only labelling, mppoints and metapost run
         // inside the figure.
         MPGraph G=new TheSearchtreeVisualizer<String,String>(t).graph(24,1.4,1,h);
   
         beginfig("trie1");
         Iterator<String,String> it;
         // The loop walks the tree itself rather than h, because the label is the data (bullet or
         // empty), not the key; h.find maps each key to its Node.
         for( it=t.iterator();it.more();it.step() )
            G.setlabel(h.find(it.key()),it.data());
   
         G.mppoints();G.metapost(false);endfig();
      }
      
      static void optsearchtreedemo()
      {
         // Builds optimal search trees with opt_searchtree for a series of key and weight tables
         // and draws each one. Every table uses keys and p at indices 1..n and q at indices 0..n,
         // and q is zero everywhere except in one table.
         Array<String> keys=new Array<String>();
         Array<Double> p=new Array<Double>();
         Array<Double> q=new Array<Double>();
         // This local n is the key count and hides Script.n here; beginfig still increments the
         // static counter.
         int n=5;
         keys. set(1,"Apfel");     p. set(1, 0.5);
         keys. set(2,"Birne");     p. set(2, 0.3);
         keys. set(3,"Kirsche");   p. set(3, 0.1);
         keys. set(4,"Melone");    p. set(4, 0.1);
         keys. set(5,"Orange");    p. set(5, 0.1);
         // q needs one more entry than there are keys, at indices 0..n.
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         Searchtree<String,Integer> t=new Searchtree<String,Integer>();
         TheSearchtreeVisualizer<String,Integer> vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         Map<String,Node> h=new Hashtable<String,Node>();
         MPGraph G=vis.graph(20,1.5,1,h);
         beginfig("optsearchtree-1");
         // Labels are looked up by key, so each node shows its own key string.
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();
         SimpleIterator<Node> it;
         // autoborder is applied to every node of G after mppoints; several later tables leave
         // this step out.
         for(it=G.nodeiterator();it.more();it.step())
            G.autoborder(it.key());
   
         G.metapost(false);endfig();
   
         // The same arrays are refilled for n=4 with weights 1/3, 1/4, 1/4 and 1/6, which sum to
         // 1. keys[5] and p[5] from the previous table are still present, but they lie above n.
         n=4;
         keys. set(1,"1");     p. set(1, 0.3333333333333333);
         keys. set(2,"2");     p. set(2, 0.25);
         keys. set(3,"3");     p. set(3, 0.25);
         keys. set(4,"4");     p. set(4, 0.16666666666666666);
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(20,1.5,1,h);
         beginfig("optsearchtree-H7");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();
         for(it=G.nodeiterator();it.more();it.step())
            G.autoborder(it.key());
         G.metapost(false);endfig();

         // Fresh arrays for a 13-key table whose weights are whole counts, up to 4770, rather than
         // fractions.
         keys=new Array<String>();
         p=new Array<Double>();
         q=new Array<Double>();
         n=13;
         keys. set(1,"dat"  );     p. set(1, 1875.0);
         keys. set(2,"de"   );     p. set(2, 4770.0);
         keys. set(3,"die"  );     p. set(3, 1807.0);
         keys. set(4,"een"  );     p. set(4, 1637.0);
         keys. set(5,"en"   );     p. set(5, 2709.0);
         keys. set(6,"het"  );     p. set(6, 2469.0);
         keys. set(7,"hij"  );     p. set(7, 1328.0);
         keys. set(8,"ik"   );     p. set(8, 1999.0);
         keys. set(9,"in"   );     p. set(9, 1639.0);
         keys. set(10,"niet");     p. set(10,1162.0);
         keys. set(11,"te"  );     p. set(11,1935.0);
         keys. set(12,"van" );     p. set(12,2259.0);
         keys. set(13,"zijn");     p. set(13,1049.0);
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(20,1.5,1,h);
         beginfig("optsearchtree-2");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i)+"\\rlap{\\phantom{dg}}");
         G.mppoints();
         for(it=G.nodeiterator();it.more();it.step())
            G.autoborder(it.key());
   
         G.metapost(false);endfig();
   
         /* Bei gleichen Wahrscheinlichkeiten jedes Kriterium brauchbar: */
         for( int i=0;i<=n;i++ )   p. set(i, 1.0);
         // p(0) to p(13) were all set to 1 by the line above, so this tree depends only on the key
         // order and count, not on differing weights.
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(20,1.5,1,h);
         beginfig("optsearchtree-3");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i)+"\\rlap{\\phantom{dg}}");
         G.mppoints();
         for(it=G.nodeiterator();it.more();it.step())
            G.autoborder(it.key());
   
         G.metapost(false);endfig();
         keys=new Array<String>();
         p=new Array<Double>();
         q=new Array<Double>();
         n=1;
         // n starts at 1 and each p.set(n++, ...) uses the current slot and then advances, so keys
         // and p share indices: A at 1, S at 19.
         keys. set(n,"A");   p. set(n++, 6.51);
         keys. set(n,"B");   p. set(n++, 1.89);
         keys. set(n,"C");   p. set(n++, 3.06);
         keys. set(n,"D");   p. set(n++, 5.08);
         keys. set(n,"E");   p. set(n++, 17.4);
         keys. set(n,"F");   p. set(n++, 1.66);
         keys. set(n,"G");   p. set(n++, 3.01);
         keys. set(n,"H");   p. set(n++, 4.76);
         keys. set(n,"I");   p. set(n++, 7.55);
         keys. set(n,"J");   p. set(n++, 0.27);
         keys. set(n,"K");   p. set(n++, 1.21);
         keys. set(n,"L");   p. set(n++, 3.44);
         keys. set(n,"M");   p. set(n++, 2.53);
         keys. set(n,"N");   p. set(n++, 9.78);
         keys. set(n,"O");   p. set(n++, 2.51);
         keys. set(n,"P");   p. set(n++, 0.79);
         keys. set(n,"Q");   p. set(n++, 0.02);
         keys. set(n,"R");   p. set(n++, 7.0);
         keys. set(n,"S");   p. set(n++, 7.27);
         // sz records 20, the index of the "SZ" entry.
         int sz=n;
         keys. set(n,"SZ");  p. set(n++, 0.31);
         keys. set(n,"T");   p. set(n++, 6.15);
         keys. set(n,"U");   p. set(n++, 4.35);
         keys. set(n,"V");   p. set(n++, 0.67);
         keys. set(n,"W");   p. set(n++, 1.89);
         keys. set(n,"X");   p. set(n++, 0.03);
         keys. set(n,"Y");   p. set(n++, 0.04);
         keys. set(n,"Z");   p. set(n++, 1.13);
         // After Z, n has advanced to 28; n-- leaves 27, which is the letters A to Z plus SZ.
         n--;        // Anzahl der Elemente im array von 1 bis n
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(20,1.5,1,h);
         beginfig("optsearchtree-4");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         // The key stays "SZ", so it sorts between "S" and "T", while its label is replaced by
         // TeX's \ss. h.find("SZ") still finds its Node.
         G.setlabel(h.find("SZ"),"\\ss");
         G.mppoints();G.metapost(false);endfig();
         keys=new Array<String>();
         p =new Array<Double>();
         q =new Array<Double>();
         n=1;
         // Two heavy keys at the ends, A and Z with 0.49 each, and 24 tiny weights between them:
         // 23 at 0.02/26 and E at 0.002/26. The total is just under 1, about 0.998.
         keys. set(n,"A");  p. set(n++, 0.49);
         keys. set(n,"B");  p. set(n++, 0.02/26);
         keys. set(n,"C");  p. set(n++, 0.02/26);
         keys. set(n,"D");  p. set(n++, 0.02/26);
         keys. set(n,"E");  p. set(n++, 0.002/26);
         keys. set(n,"F");  p. set(n++, 0.02/26);
         keys. set(n,"G");  p. set(n++, 0.02/26);
         keys. set(n,"H");  p. set(n++, 0.02/26);
         keys. set(n,"I");  p. set(n++, 0.02/26);
         keys. set(n,"J");  p. set(n++, 0.02/26);
         keys. set(n,"K");  p. set(n++, 0.02/26);
         keys. set(n,"L");  p. set(n++, 0.02/26);
         keys. set(n,"M");  p. set(n++, 0.02/26);
         keys. set(n,"N");  p. set(n++, 0.02/26);
         keys. set(n,"O");  p. set(n++, 0.02/26);
         keys. set(n,"P");  p. set(n++, 0.02/26);
         keys. set(n,"Q");  p. set(n++, 0.02/26);
         keys. set(n,"R");  p. set(n++, 0.02/26);
         keys. set(n,"S");  p. set(n++, 0.02/26);
         keys. set(n,"T");  p. set(n++, 0.02/26);
         keys. set(n,"U");  p. set(n++, 0.02/26);
         keys. set(n,"V");  p. set(n++, 0.02/26);
         keys. set(n,"W");  p. set(n++, 0.02/26);
         keys. set(n,"X");  p. set(n++, 0.02/26);
         keys. set(n,"Y");  p. set(n++, 0.02/26);
         keys. set(n,"Z");  p. set(n++, 0.49);
         // 26 letters were stored, so n-- brings n from 27 to 26.
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(20,1.5,1,h);
         beginfig("optsearchtree-5");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();G.metapost(false);endfig();
   
         Array<Integer> ikeys=new Array<Integer>();
         p =new Array<Double>();
         q =new Array<Double>();
         // The loop leaves n at 21 after setting keys 1..20 with weight 0.02 each; n-- brings it
         // back to 20.
         for( n=1;n<=20;n++ )
         {  ikeys. set(n,n);  p. set(n, 0.02);  }
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
         // q(5) gets 0.4, as much as all 20 key weights together (20 × 0.02); every other q stays
         // 0.
         q. set(5, 0.4);
   
   
         // Integer keys need their own tree, visualizer and map types, so tt, viss and hh are new
         // variables while G is reused.
         Searchtree<Integer,Integer> tt=new Searchtree<Integer,Integer>();
         TheSearchtreeVisualizer<Integer,Integer> viss=new TheSearchtreeVisualizer<Integer,Integer>(tt);
         tt.opt_searchtree(n,ikeys,p,q);
         Map<Integer,Node> hh=new Hashtable<Integer,Node>();
         G=viss.graph(20,1.5,1,hh);
         beginfig("optsearchtree-6");
         for( int i=1;i<=n;i++ )
            G.setlabel(hh.find(ikeys.get(i)),""+ikeys.get(i));
         G.mppoints();G.metapost(false);endfig();
         keys=new Array<String>();
         p =new Array<Double>();
         q =new Array<Double>();
         n=1;
         // The weights 1/4, 1/8, 1/6, 1/4 and 5/24 are 6, 3, 4, 6 and 5 twenty-fourths, so they
         // sum to exactly 1.
         keys. set(n,"$k_1$");  p. set(n++, 0.25);
         keys. set(n,"$k_2$");  p. set(n++, 0.125);
         keys. set(n,"$k_3$");  p. set(n++, 0.166666666666666666);
         keys. set(n,"$k_4$");  p. set(n++, 0.25);
         keys. set(n,"$k_5$");  p. set(n++, 0.208333333333333333);
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(10,1.5,1,h);
         beginfig("optsearchtree-7");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();G.metapost(false);endfig();
         keys=new Array<String>();
         p =new Array<Double>();
         q =new Array<Double>();
         n=1;
         // 0.375 + 0.125 + 0.25 + 0.25 = 1.
         keys. set(n,"$1$"); p. set(n++, 0.375);
         keys. set(n,"$2$"); p. set(n++, 0.125);
         keys. set(n,"$3$"); p. set(n++, 0.25);
         keys. set(n,"$4$"); p. set(n++, 0.25);
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(10,1.5,1,h);
         beginfig("Aufgabe-H6");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();G.metapost(false);endfig();
         keys=new Array<String>();
         p =new Array<Double>();
         q =new Array<Double>();
         n=1;
         // 0.36 + 0.28 + 0.36 = 1. The next table keeps three keys but shifts weight from the
         // middle to the ends: 0.49, 0.02, 0.49.
         keys. set(n,"$1$"); p. set(n++, 0.36);
         keys. set(n,"$2$"); p. set(n++, 0.28);
         keys. set(n,"$3$"); p. set(n++, 0.36);
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(10,1.5,1,h);
         beginfig("Aufgabe-T10-1");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();G.metapost(false);endfig();
         keys=new Array<String>();
         p =new Array<Double>();
         q =new Array<Double>();
         n=1;
         keys. set(n,"$1$"); p. set(n++, 0.49);
         keys. set(n,"$2$"); p. set(n++, 0.02);
         keys. set(n,"$3$"); p. set(n++, 0.49);
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(10,1.5,1,h);
         beginfig("Aufgabe-T10-2");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();G.metapost(false);endfig();
         keys=new Array<String>();
         p =new Array<Double>();
         q =new Array<Double>();
         n=1;
         // Decreasing weights 0.35, 0.3, 0.2 and 0.15, summing to 1.
         keys. set(n,"$1$"); p. set(n++, 0.35);
         keys. set(n,"$2$"); p. set(n++, 0.3);
         keys. set(n,"$3$"); p. set(n++, 0.2);
         keys. set(n,"$4$"); p. set(n++, 0.15);
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(10,1.5,1,h);
         beginfig("Aufgabe-H8");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();G.metapost(false);endfig();
         keys=new Array<String>();
         p =new Array<Double>();
         q =new Array<Double>();
         n=1;
         // The same weights as optsearchtree-H7 (1/3, 1/4, 1/4, 1/6), with $...$ labels.
         keys. set(n,"$1$"); p. set(n++, 0.3333333333333333);
         keys. set(n,"$2$"); p. set(n++, 0.25);
         keys. set(n,"$3$"); p. set(n++, 0.25);
         keys. set(n,"$4$"); p. set(n++, 0.16666666666666666);
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         // The heading goes to standard error, so it never enters the MetaPost text on standard
         // output.
         System.err.println("Aufgabe T11");
         t.opt_searchtree_with_output(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(10,1.5,1,h);
         beginfig("Aufgabe-T11");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();G.metapost(false);endfig();
         keys=new Array<String>();
         p =new Array<Double>();
         q =new Array<Double>();
         n=1;
         // One heavy key (0.5) among five keys of 0.1, summing to 1.
         keys. set(n,"$1$"); p. set(n++, 0.1);
         keys. set(n,"$2$"); p. set(n++, 0.5);
         keys. set(n,"$3$"); p. set(n++, 0.1);
         keys. set(n,"$4$"); p. set(n++, 0.1);
         keys. set(n,"$5$"); p. set(n++, 0.1);
         keys. set(n,"$6$"); p. set(n++, 0.1);
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         h=new Hashtable<String,Node>();
         G=vis.graph(10,1.5,1,h);
         beginfig("Aufgabe-H9");
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();G.metapost(false);endfig();
      }


  /** a demo of all search-tree pictures */
  static void searchtreedemo() {
    // A random permutation of 0..19 with seed 1. The same r keeps being used for searchtree2 and
    // searchtree-graph, so their draws depend on how many numbers were taken here.
    Searchtree<Integer,Integer> t = new Searchtree<>();
    TheSearchtreeVisualizer<Integer,Integer> vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    Array<Integer> a = new Array<Integer>();
    // Only a.set belongs to the for. The Random and permute_randomly are separate statements on
    // the same line, so the shuffle runs once after the array is filled.
    for (int i=0; i<20; i++) a.set(i,i); Random r = new Random(1); a.permute_randomly(r);
    for (int i=0; i<20; i++) t.insert( a.get(i), 0);
    Map<Integer,Node> h = new Hashtable<Integer,Node>();
    MPGraph G = vis.graph(20,1.5,1.0, h);

    beginfig("searchtree1");

    System.out.println("u:=5mm;"); System.out.println("r:=u;");
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) {
        G.setlabel(it.data(), ""+it.key());
    }
    G.mppoints();
    G.metapost(false);

    endfig();

    // Twelve inserts with 5 and 7 repeated, so at most ten distinct keys appear: 2, 3, 4, 5, 6, 7,
    // 8, 9, 10 and 12.
    beginfig("aufgabeK1");

    t = new Searchtree<>();
    t.insert(10,0); t.insert(3,0); t.insert(2,0); t.insert(12,0);
    t.insert(9,0); t.insert(5,0); t.insert(4,0); t.insert(8,0);
    t.insert(7,0); t.insert(6,0); t.insert(5,0); t.insert(7,0);

    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    h = new Hashtable<Integer,Node>();
    // This exercise figure uses 2.1 as the second layout value instead of the usual 1.5, with
    // width 14.
    G = vis.graph(14,2.1,1.0,h);
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) G.setlabel(it.data(), ""+it.key());
    G.mppoints();
    G.metapost(false);

    endfig();

    beginfig("loesungK1");
    // Deletes 10, the first key inserted, and draws the result with width 16.
    t.delete(10);
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(16,1.5,1.0,h);
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) G.setlabel(it.data(), ""+it.key());
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("aufgabeT5a");

    t = new Searchtree<Integer,Integer>();
    // Keys 5, 1, 3, 7, 8, 9 and 2; the next figure deletes 7 and then 5 from the same tree.
    t.insert(5,0); t.insert(1,0); t.insert(3,0); t.insert(7,0); t.insert(8,0); t.insert(9,0);
    t.insert(2,0); 

    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(16,1.5,1.0,h);
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) G.setlabel(it.data(), ""+it.key());
    G.mppoints();
    G.metapost(false);
    endfig();
    
    beginfig("aufgabeT5b");
    t.delete(7); t.delete(5);
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(16,1.5,1.0,h);
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) G.setlabel(it.data(), ""+it.key());
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("aufgabeK2");

    t = new Searchtree<Integer,Integer>();
    t.insert(9,0); t.insert(2,0); t.insert(1,0); t.insert(6,0); t.insert(3,0); t.insert(7,0);
    t.insert(5,0); t.insert(8,0); t.insert(4,0);

    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(14,2.1,1.0,h);
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) G.setlabel(it.data(), ""+it.key());
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("searchtree2");
    // Same one-statement loop as above. Slots 0..59 are set and then shuffled once by the
    // continuing r; the 20 earlier entries of a are overwritten.
    for (int i=0; i<60; i++) a.set(i,i); a.permute_randomly(r);
    t = new Searchtree<Integer,Integer>(); vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    for (int i=0; i<60; i++) t.insert( a.get(i), 0);
    h = new Hashtable<Integer,Node>();
    // With 60 keys the second layout value drops to 0.48. Labels are empty and borders are 0.1u
    // circles, so the nodes appear as dots.
    G = vis.graph(20,0.48,1.0, h);
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) {
        G.setlabel(it.data(), "" );
        G.setborder(it.data(), "fullcircle scaled 0.1u");
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    // Plots the average tree height against size for random insertion orders. For each size i = 2,
    // 4, ..., 2048 it builds 100 trees from fresh random permutations and sums their heights.
    beginfig("searchtree-graph");
    System.out.println("picture tick;");
    System.out.println("draw begingraph(10cm,6cm);");
    // These macros come from the graph package loaded in main. The x axis is logarithmic, the
    // ranges are 0..2100 in x and 0..30 in y, and the curve starts at (1,1).
    System.out.println("setrange(0,0,2100,30);");
    System.out.println("setcoords(log,linear);");
    System.out.println("frame.llft;");
    System.out.print("gdraw (1,1)");
    // i doubles each round, giving eleven sizes from 2 to 2048; the next value, 4096, ends the
    // loop.
    for (int i=2; i<=2048; i*=2) {
        int count=0;
        for (int j=0; j<100; j++) {
            a = new Array<Integer>(); 
            for (int k=0; k<i; k++) a.set(k,k); a.permute_randomly(r);
            t = new Searchtree<Integer,Integer>(); 
            for (int k=0; k<i; k++) t.insert(a.get(k),0);
            // root.height() of each of the 100 trees is added to count, so count/100 is their
            // mean.
            count += t.root.height();
        }
        // Standard error gets the mean as a decimal, count*0.01, while the path point carries
        // count/100 as an expression for MetaPost to evaluate. For example, count=450 at i=16
        // prints 4.5 and "..(16,450/100)".
        System.err.println(""+i+" "+(count*0.01));
        System.out.println("..("+i+","+count+"/100)");
    }
    // plot places a bullet at each data point, while the pen setting applies to the curve through
    // them.
    System.out.println(" plot btex $\\bullet$ etex withpen pencircle;");
    System.out.println("endgraph;");
    endfig();

    beginfig("empty-bintree-pic");
    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    h = new Hashtable<Integer,Node>();
    // The extended graph of an empty tree. Every node it returns gets a 0.7r square and an empty
    // label.
    G = vis.extended_graph(1.0,1.0,1.0,h);
    for (SimpleIterator<Node> vi = G.nodeiterator(); vi.more(); vi.step()) {
        G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
        G.setlabel(vi.key(), "");
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("easy-bintree-pic");
    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    t.insert(0,0); t.insert(-1,-1); t.insert(1,1); h = new Hashtable<Integer,Node>();
    G = vis.graph(7.0,3.0,6.0,h);
    // Root labelled I, with two boxed children standing for the pictures of the left and right
    // subtrees. Their 4r by 2r rectangles are set after the labels and before drawing.
    G.setlabel(h.find(0), "$I$"); G.setlabel(h.find(-1), "${\\it Pic}(B_l)$"); G.setlabel(h.find(1), "${\\it Pic}(B_r)$");
    G.setborder(h.find(-1), "(unitsquare shifted (-0.5,-0.5)) xscaled 4r yscaled 2r");
    G.setborder(h.find(1), "(unitsquare shifted (-0.5,-0.5)) xscaled 4r yscaled 2r");
    G.mppoints();
    G.metapost(false);

    endfig();
 
    beginfig("bintree-ex1");

    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    t.insert(5,0); t.insert(2,0); t.insert(1,0); t.insert(6,0); t.insert(4,0); 
    h = new Hashtable<Integer,Node>();
    // For bintree-ex1, mppoints runs before the decorations. All nodes first get squares and empty
    // labels; the nodes that hold keys are then switched to circles showing their key, so any node
    // left as a square holds no key.
    G = vis.extended_graph(8.0, 1.5, 1.0,h);
    G.mppoints();
    for (SimpleIterator<Node> vi = G.nodeiterator(); vi.more(); vi.step()) {
            G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
            G.setlabel(vi.key(), "");
    }
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-ex1-slide");

    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    t.insert(5,0); t.insert(2,0); t.insert(1,0); t.insert(6,0); t.insert(4,0); 
    h = new Hashtable<Integer,Node>();
    G = vis.extended_graph(8.0, 1.5, 1.0,h);
    // Same tree as bintree-ex1, drawn with yellow node backgrounds.
    G.mppoints(); G.setnodebackground("yellow");
    for (SimpleIterator<Node> vi = G.nodeiterator(); vi.more(); vi.step()) {
            G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
            G.setlabel(vi.key(), "");
    }
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-ex2-slide");

    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    // Adds key 3 to the previous five keys. The next three figures each rebuild this tree from the
    // same inserts and then delete 6, 1 or 3, so every deletion starts from the same tree.
    t.insert(5,0); t.insert(2,0); t.insert(1,0); t.insert(6,0); t.insert(4,0); t.insert(3,0);
    h = new Hashtable<Integer,Node>();
    G = vis.extended_graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("yellow");
    for (SimpleIterator<Node> vi = G.nodeiterator(); vi.more(); vi.step()) {
            G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
            G.setlabel(vi.key(), "");
    }
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-ex2-slide-minus6");

    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    t.insert(5,0); t.insert(2,0); t.insert(1,0); t.insert(6,0); t.insert(4,0); t.insert(3,0);
    t.delete(6);
    h = new Hashtable<Integer,Node>();
    G = vis.extended_graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("yellow");
    for (SimpleIterator<Node> vi = G.nodeiterator(); vi.more(); vi.step()) {
            G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
            G.setlabel(vi.key(), "");
    }
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-ex2-slide-minus1");

    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    t.insert(5,0); t.insert(2,0); t.insert(1,0); t.insert(6,0); t.insert(4,0); t.insert(3,0);
    t.delete(1);
    h = new Hashtable<Integer,Node>();
    G = vis.extended_graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("yellow");
    for (SimpleIterator<Node> vi = G.nodeiterator(); vi.more(); vi.step()) {
            G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
            G.setlabel(vi.key(), "");
    }
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-ex2-slide-minus3");

    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    t.insert(5,0); t.insert(2,0); t.insert(1,0); t.insert(6,0); t.insert(4,0); t.insert(3,0);
    t.delete(3);
    h = new Hashtable<Integer,Node>();
    G = vis.extended_graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("yellow");
    for (SimpleIterator<Node> vi = G.nodeiterator(); vi.more(); vi.step()) {
            G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
            G.setlabel(vi.key(), "");
    }
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-ex3-slide");

    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    t.insert(5,0); t.insert(2,0); t.insert(1,0); 
    t.insert(6,0); t.insert(4,0); t.insert(3,0); 
    t.insert(8,0); t.insert(7,0); t.insert(9,0);
    h = new Hashtable<Integer,Node>();
    // bintree-ex3 uses graph rather than extended_graph, with nine keys.
    G = vis.graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("yellow");
    for (SimpleIterator<Node> vi = G.nodeiterator(); vi.more(); vi.step()) {
            G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
            G.setlabel(vi.key(), "");
    }
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-ex3-slide-minus6");

    // Reuses t and vis and only rebuilds the layout after deleting 6.
    t.delete(6);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("yellow");
    for (SimpleIterator<Node> vi = G.nodeiterator(); vi.more(); vi.step()) {
            G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
            G.setlabel(vi.key(), "");
    }
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-ex4-slide");

    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    // The keys are chosen so that 7 is the largest key below 8; it is the value shown moving into
    // 8's node in the next three figures.
    t.insert(8,0); t.insert(2,0); t.insert(1,0); t.insert(7,0); t.insert(4,0); 
    t.insert(5,0); t.insert(3,0); t.insert(10,0); t.insert(9,0); t.insert(11,0);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("yellow");
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-ex4a-slide");

    // bintree-ex4a reuses G and h from the previous figure, and the points are printed again for
    // the new figure. The red and green discs, 1.2r wide and larger than the r circles, are filled
    // before G.metapost, so the nodes are drawn over them.
    G.mppoints();
    System.out.println("fill fullcircle scaled 1.2r shifted "+G.pos.find(h.find(8))+" withcolor red;");
    System.out.println("fill fullcircle scaled 1.2r shifted "+G.pos.find(h.find(7))+" withcolor green;");
    G.metapost(false);
    // A dashed arrow from 7's node to 8's node, cut where it leaves 7's border and where it
    // reaches 8's, with both borders moved to the node centres. The four string pieces make up one
    // drawarrow statement.
    System.out.println("drawarrow ("+G.pos.find(h.find(7))+"--"+G.pos.find(h.find(8))+
            ") cutbefore( "+G.border.find(h.find(7))+" shifted "+G.pos.find(h.find(7))+
            ") cutafter ("+G.border.find(h.find(8))+" shifted "+G. pos.find(h.find(8))+
            ") dashed evenly;");

    endfig();

    beginfig("bintree-ex4b-slide");

    G.mppoints();
    System.out.println("fill fullcircle scaled 1.2r shifted "+G.pos.find(h.find(7))+" withcolor red;");
    // Writes the label "7" straight into the label map of 8's node, so the picture shows 8
    // replaced by its predecessor while the tree still holds both keys.
    G.label.insert(h.find(8),"7");
    G.metapost(false);


    endfig();

    beginfig("bintree-ex4c-slide");

    // Now the tree really deletes 7, and the label of 8's node is again overwritten with "7".
    // Labels are set before the background colour here, and borders keep their defaults.
    t.delete(7);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(8.0, 1.5, 1.0,h);
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) G.setlabel(h.find(ti.key()), ""+ti.key());
    G.setnodebackground("yellow");
    G.mppoints();
    G.label.insert(h.find(8),"7");
    G.metapost(false);


    endfig();

    beginfig("bintree-tutor1");

    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    // Eleven keys. The following frames delete 7, re-insert 7 and delete 2 on this same tree, each
    // with a fresh layout.
    t.insert(8,0); t.insert(7,0); t.insert(2,0); t.insert(5,0); t.insert(3,0); t.insert(6,0);
    t.insert(10,0); t.insert(9,0); t.insert(12,0); t.insert(11,0); t.insert(17,0);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("white");
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-tutor2");

    t.delete(7);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("white");
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-tutor3");
    t.insert(7,0);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("white");
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

    beginfig("bintree-tutor4");

    t.delete(2);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(8.0, 1.5, 1.0,h);
    G.mppoints(); G.setnodebackground("white");
    for (SimpleIterator<Integer> ti = t.simpleiterator(); ti.more(); ti.step()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
    }
    G.metapost(false);

    endfig();

  }
	/**
	 * Draws the search tree produced by every insertion order of 1..3, 1..5 and 1..4 (figures
	 * 6tree1..6, 5tree1..120 and 4tree1..24). Each order comes from a counter v with v[i] in 0..i.
	 * Swapping a[i] with a[v[i]] for i from the top down to 1 maps each counter value to a
	 * different permutation, so the n! counter states cover all n! orders.
	 */
	static void randsearchtrees() {
		// draw trees of size 3
		int count=1;
    // Shared buffers of length 5, enough for the largest size; each size only uses indices 0 to
    // size-1.
    int[] a= new int[5];
    int[] v = new int[5];
    // The counter starts with v[i]=i, the largest value at every position, and counts down to all
    // zeros.
    for (int i=0; i<3; i++) {
      v[i]=i;
    }
    do
    {
      beginfig("6tree"+(count++));
      Searchtree<Integer,Integer> t = new Searchtree<Integer,Integer>();
      for (int i=0; i<3; i++) {
        // a is reset to 1..3 before the swaps, because the previous pass left it permuted.
        a[i]=i+1;
      }
      // v selects the swaps that turn 1..n into the current permutation
      for (int i=2; i>0; i--)
      {
        // First pass: v=(0,1,2) makes every swap a no-op, giving 1,2,3. Second pass: v[2]=1 swaps
        // a[2] and a[1], giving 1,3,2.
        int temp=a[i];
        a[i]=a[v[i]];
        a[v[i]]=temp;
      }

      for (int i=0; i<3; i++)
      {
        t.insert(a[i], 0);
      }

      Map<Integer,Node> h = new Hashtable();
      // Each tree gets its own visualizer; graph(5,1,2,h) is the layout used for three keys.
      MPGraph G = new TheSearchtreeVisualizer<Integer,Integer>(t).graph(5,1,2,h);
      G.mppoints();
      SimpleIterator<Integer> ti = t.simpleiterator();
      while (ti.more())
      {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();

      // count v down like a mixed-radix counter; stop after the last permutation
      int i;
      // Decrements the highest position. If it drops below 0, it wraps back to i and the borrow
      // moves one position down. Example for size 3: from (0,1,0), v[2] becomes -1 and wraps to 2,
      // then v[1] becomes 0, giving (0,0,2). If the borrow passes position 1, i ends at 0, every
      // position has wrapped, all orders are drawn and the do-loop stops.
      for (i=2; i>0; i--) {
        v[i]--;
        if (v[i]>=0) {
          break;
        } else {
          v[i]=i;
        }
      }
      if (i==0) {
        break;
      }
    } while(true);
    

		// draw trees of size 5
		for (int i=0; i<5; i++) {
      // The same scheme for five keys: 2·3·4·5 = 120 counter states.
      v[i]=i;
    }
    // count restarts, so the 5tree figures are numbered from 1 independently of the 6tree ones.
    count=1;
    do
    {
      beginfig("5tree"+(count++));
      Searchtree<Integer,Integer> t = new Searchtree<Integer,Integer>();
      for (int i=0; i<5; i++) {
        a[i]=i+1;
      }
      for (int i=4; i>0; i--)
      {
        int temp=a[i];
        a[i]=a[v[i]];
        a[v[i]]=temp;
      }

      for (int i=0; i<5; i++)
      {
        t.insert(a[i], 0);
      }

      Map<Integer,Node> h = new Hashtable();
      // A smaller layout with 0.5r circles and footnotesize labels, so that five keys fit.
      MPGraph G = new TheSearchtreeVisualizer<Integer,Integer>(t).graph(4,0.5,1,h);
      G.mppoints();
      SimpleIterator<Integer> ti = t.simpleiterator();
      while (ti.more())
      {
        G.setborder(h.find(ti.key()), "fullcircle scaled 0.5r");
        G.setlabel(h.find(ti.key()), "\\footnotesize "+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();

      int i;
      for (i=4; i>0; i--) {
        v[i]--;
        if (v[i]>=0) {
          break;
        } else {
          v[i]=i;
        }
      }
      if (i==0) {
        break;
      }
		} while (true);

    
  		// draw trees of size 4
		for (int i=0; i<4; i++) {
      // Four keys give 2·3·4 = 24 counter states and figures 4tree1 to 4tree24.
      v[i]=i;
    }
    count=1;
    do
    {
      beginfig("4tree"+(count++));
      Searchtree<Integer,Integer> t = new Searchtree<Integer,Integer>();
      for (int i=0; i<4; i++) {
        a[i]=i+1;
      }
      for (int i=3; i>0; i--)
      {
        int temp=a[i];
        a[i]=a[v[i]];
        a[v[i]]=temp;
      }

      for (int i=0; i<4; i++)
      {
        t.insert(a[i], 0);
      }

      Map<Integer,Node> h = new Hashtable();
      MPGraph G = new TheSearchtreeVisualizer<Integer,Integer>(t).graph(4,0.5,1,h);
      G.mppoints();
      SimpleIterator<Integer> ti = t.simpleiterator();
      while (ti.more())
      {
        G.setborder(h.find(ti.key()), "fullcircle scaled 0.5r");
        G.setlabel(h.find(ti.key()), "\\footnotesize "+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();

      int i;
      for (i=3; i>0; i--) {
        v[i]--;
        if (v[i]>=0) {
          break;
        } else {
          v[i]=i;
        }
      }
      if (i==0) {
        break;
      }
		} while (true);
	}


  /**
   * A series of rotation figures. rotate1 and rotate2 show a right rotation at key 9 in a ten-key
   * tree. rotate3 to rotate10 use small trees whose leaves stand for subtrees drawn as triangles:
   * the visualizer's mp_rightrotate and mp_leftrotate are applied to the tree before the rotation,
   * and the next figure shows the rotated tree. Figures with an s prefix repeat a picture with
   * white instead of yellow backgrounds.
   */
  static void rotatedemo() {
    Searchtree<Integer,String> t = new Searchtree<Integer,String>();
    TheSearchtreeVisualizer<Integer,String> vis = new TheSearchtreeVisualizer<Integer,String>(t);

    t.insert(5,"0");
    t.insert(9,"0");
    t.insert(6,"0");
    t.insert(2,"0");
    t.insert(1,"0");
    t.insert(4,"0");
    t.insert(3,"0");
    t.insert(10,"0");
    t.insert(8,"0");
    t.insert(7,"0");

    Map<Integer,Node> h = new Hashtable();
    MPGraph G = vis.graph(8,1.5,1,h);

    beginfig("rotate1");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");

    Iterator<Integer,Node> it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    // Positions and border strings of nodes 6, 9 and 10 are taken from G to build an arrow by
    // hand.
    String n6 = G.pos.find(h.find(6));
    String b6 = G.border.find(h.find(6));
    String n9 = G.pos.find(h.find(9));
    String n10 = G.pos.find(h.find(10));
    String b10 = G.border.find(h.find(10));
    // Three println calls form one MetaPost statement: a curve from 6 through a point r above 9 to
    // 10, followed by cutbefore and cutafter at the two borders. Only the last line ends with a
    // semicolon, so the three lines must stay adjacent and in this order.
    System.out.println("drawarrow "+n6+"..("+n9+" shifted (r*up)).."+n10+"");
    System.out.println("cutbefore "+b6+" shifted "+n6);
    System.out.println("cutafter "+b10+" shifted "+n10+" dashed evenly;");
    endfig();

    beginfig("rotate2");
    // Right rotation at the subtree of 9, which is not the first key inserted, so t.root is left
    // unchanged. The existing h is reused for the new layout.
    t.root.findsubtree(9).rotateright();
    G = vis.graph(8,1.5,1,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

		t = new Searchtree<Integer,String>();
    vis = new TheSearchtreeVisualizer<Integer,String>(t);
    // The keys give the in-order position and the data hold the letters. Labels use t.find(key),
    // so each node shows its stored letter.
    t.insert(0, "P");
    t.insert(4, "T");
    t.insert(2, "A");
		t.insert(5, "D");
		t.insert(1, "B");
		t.insert(3, "C");

    h = new Hashtable();
    G = vis.graph(8,2,1.5,h);
    // These triangle paths are declared before beginfig, outside any figure, and all three are
    // scaled by r.
    System.out.println("path triangle, smalltriangle, bigtriangle;");
    System.out.println("triangle=((0,1)--(-1,-2)--(1,-2)..cycle) scaled r;");
    System.out.println("smalltriangle=((0,1)--(-1,-1)--(1,-1)--cycle) scaled r;");
    System.out.println("bigtriangle=((0,1)--(-1.5,-4)--(1.5,-4)--cycle) scaled r;");
    beginfig("rotate3");
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    // mp_rightrotate is called after G.metapost, so anything it draws lies on top of the tree.
    vis.mp_rightrotate(4,G,h);
    endfig();
    // srotate3 reuses G and h unchanged, with white backgrounds.
    beginfig("srotate3");
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setnodebackground("white");
    G.metapost(false);
    vis.mp_rightrotate(4,G,h);
    endfig();

    beginfig("rotate4");
    // The tree object is now really rotated at 4 and laid out again. 0 was inserted first, so
    // t.root needs no change here.
    t.root.findsubtree(4).rotateright();
    h = new Hashtable();
    G = vis.graph(8,2,1.5,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    endfig();
    beginfig("srotate4");
    h = new Hashtable();
    G = vis.graph(8,2,1.5,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setnodebackground("white");
    G.metapost(false);
    endfig();

    t = new Searchtree<Integer,String>();
    vis = new TheSearchtreeVisualizer<Integer,String>(t);
		t.insert(4,"A");
		t.insert(2,"B");
		t.insert(5,"E");
		t.insert(1,"C");
		t.insert(3,"D");
    h = new Hashtable();
    G = vis.graph(8,2,1,h);

    beginfig("rotate5");
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    // The big triangle on 1 and plain triangles on 3 and 5 mark subtrees of different heights.
    // rotate6 keeps this assignment after the rotation, while rotate7 and rotate8 put the big
    // triangle on 3 instead.
    G.setborder(h.find(1), "bigtriangle");
    G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    vis.mp_rightrotate(4,G,h);
    endfig();
    beginfig("rotate6");
    // Here 4 was inserted first, so rotating at it changes the top node, and t.root is moved to
    // its parent.
    t.root.findsubtree(4).rotateright();
    t.root=t.root.parent;
    h = new Hashtable();
    G = vis.graph(8,2,1,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(1), "bigtriangle");
    G.setborder(h.find(3), "triangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    endfig();

    t = new Searchtree<Integer,String>();
    vis = new TheSearchtreeVisualizer<Integer,String>(t);
		t.insert(4,"A");
		t.insert(2,"B");
		t.insert(5,"E");
		t.insert(1,"C");
		t.insert(3,"D");
    h = new Hashtable();
    G = vis.graph(8,2,1,h);

    beginfig("rotate7");
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(3), "bigtriangle");
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(5), "triangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    vis.mp_rightrotate(4,G,h);
    endfig();
    beginfig("rotate8");
    t.root.findsubtree(4).rotateright();
    t.root=t.root.parent;
    h = new Hashtable();
    G = vis.graph(8,2,1,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "bigtriangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    endfig();

    t = new Searchtree<Integer,String>();
    vis = new TheSearchtreeVisualizer<Integer,String>(t);
		t.insert(40,"A");
		t.insert(20,"B");
		t.insert(50,"E");
		t.insert(10,"C");
		t.insert(30,"D");
		// 29 and 31 surround 30 and play the two subtrees D1 and D2 of D. The \vrule of width 0pt
		// and height 13pt is an invisible strut that gives these small labels a common height.
		t.insert(29, "\\footnotesize \\vrule width 0pt height 13pt D$_1$");
		t.insert(31, "\\footnotesize \\vrule width 0pt height 13pt D$_2$");
    h = new Hashtable();
    G = vis.graph(10,2,1,h);

    beginfig("rotate9");
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(29), "triangle");
    G.setborder(h.find(31), "bigtriangle");
    G.setborder(h.find(10), "bigtriangle");
    G.setborder(h.find(50), "bigtriangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    // The overlay shows a left rotation at 20 followed by a right rotation at 40, a double
    // rotation.
    vis.mp_leftrotate(20,G,h);
    vis.mp_rightrotate(40,G,h);
    endfig();
    beginfig("rotate10");
    // Both rotations are performed on the tree, and because the second one is at 40, which was
    // inserted first, the root field is then moved up to the new top.
    t.root.findsubtree(20).rotateleft();
    t.root.findsubtree(40).rotateright();
    t.root=t.root.parent;
    h = new Hashtable();
    G = vis.graph(11,2,1,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(29), "triangle");
    G.setborder(h.find(31), "bigtriangle");
    G.setborder(h.find(10), "bigtriangle");
    G.setborder(h.find(50), "bigtriangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    endfig();

  }


  /**
   * Rotation figures for three shapes: a single rotation (zig), two opposite rotations (zig-zag)
   * and two rotations in the same direction (zig-zig), each drawn before and after. Each figure
   * also has a white copy with an s prefix that redraws the same G. Leaves stand for subtrees and
   * get triangle borders, and all labels come from the stored data.
   */
  static void zigzag() {
    Searchtree<Integer,String> t = new Searchtree<Integer,String>();
    TheSearchtreeVisualizer<Integer,String> vis = new TheSearchtreeVisualizer<Integer,String>(t);

    t.insert(4,"y");
    t.insert(2,"x");
    t.insert(1,"A");
    t.insert(3,"B");
    t.insert(5,"C");

    Map<Integer,Node> h = new Hashtable();
    MPGraph G = vis.graph(8,1.5,1,h);

    beginfig("zig");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    // triangle is declared and given its shape inside the zig figure, before any border refers to
    // it.
    System.out.println("path triangle, smalltriangle, bigtriangle;");
    System.out.println("triangle=((0,1)--(-1,-2)--(1,-2)..cycle) scaled r;");
    Iterator<Integer,Node> it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();
    // szig redraws the same G with a white background; nothing else changes.
    beginfig("szig");
    G.setnodebackground("white");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigprime");
    h = new Hashtable();
    // A single right rotation at the root, after which the root field is moved up to the node that
    // was lifted.
    t.root.rotateright();
    t.root = t.root.parent;
    G = vis.graph(8,1.5,1,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("szigprime");
    G.setnodebackground("white");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigzag");
    t = new Searchtree<Integer,String>();
    vis = new TheSearchtreeVisualizer<Integer,String>(t);
    t.insert(2,"z");
    t.insert(1,"D");
    t.insert(6,"y");
    t.insert(4,"x");
    t.insert(3,"A");
    t.insert(5,"B");
    t.insert(7,"C");

    h = new Hashtable();
    G = vis.graph(8,1.5,1,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(7), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("szigzag");
    G.setnodebackground("white");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigzagprime");
    // A right rotation at the root's right child, then a left rotation at the root: two opposite
    // rotations, after which t.root is moved to its parent.
    t.root.right.rotateright();
    t.root.rotateleft();
    t.root = t.root.parent;
    h = new Hashtable();
    G = vis.graph(8,1.5,1,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(7), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("szigzagprime");
    G.setnodebackground("white");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigzig");
    t = new Searchtree<Integer,String>();
    vis = new TheSearchtreeVisualizer<Integer,String>(t);
    t.insert(6,"$z$");
    t.insert(4,"$y$");
    t.insert(7,"$D$");
    t.insert(2,"$x$");
    t.insert(1,"$A$");
    t.insert(3,"$B$");
    t.insert(5,"$C$");

    h = new Hashtable();
    G = vis.graph(8,1.5,1,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(7), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("szigzig");
    G.setnodebackground("white");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigzigprime");
    // Two right rotations in a row, first at the root and then at the node now above it.
    // repair_root then resets the root field instead of an explicit assignment.
    t.root.rotateright();
    t.root.parent.rotateright();
    t.repair_root();
    h = new Hashtable();
    G = vis.graph(8,1.5,1,h);
    it = h.iterator();
    while (it.more())
    {
      G.setlabel(it.data(),t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");
    G.setborder(h.find(7), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();
    beginfig("szigzigprime");
    G.setnodebackground("white");
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  // Routines that print MetaPost drawing commands for graph demos.

    static void H22_2011(){
        // Animates a depth-first search on a fixed ten-node directed graph. DFS runs once and
        // fills d, f and p, and figures H22-2011-0 to H22-2011-20 show the state at each time t.
        // In every frame the tree edges of nodes discovered by t are thick, labels show "d/" or
        // "d/f" as far as those times have passed, discovered but unfinished nodes are gray, and
        // finished ones are black with white text.
        MPGraph G = new MPGraph();
        Node[] V = new Node[10];
        for(int i=0;i<10;i++){
            V[i] = G.addnode();
        }
        for(int i=0;i<10;i++){
            // Node positions are the names z[0] to z[9]; each frame prints the equations that
            // place them.
            G.setpos(V[i],"z["+i+"]");
        }
        String border = "fullcircle xscaled 3.3r yscaled 1.65r";
        for(int i=0;i<10;i++){
            G.setborder(V[i],border);
        }
        G.addedge(V[0],V[1]);
        G.addedge(V[0],V[2]);
        G.addedge(V[1],V[2]);
        G.addedge(V[1],V[9]);
        G.addedge(V[2],V[3]);
        G.addedge(V[2],V[7]);
        G.addedge(V[5],V[2]);
        G.addedge(V[3],V[0]);
        G.addedge(V[3],V[1]);
        G.addedge(V[3],V[4]);
        G.addedge(V[3],V[6]);
        G.addedge(V[4],V[1]);
        G.addedge(V[5],V[3]);
        G.addedge(V[5],V[6]);
        G.addedge(V[6],V[2]);
        G.addedge(V[6],V[4]);
        G.addedge(V[6],V[9]);
        G.addedge(V[7],V[4]);
        G.addedge(V[7],V[6]);
        G.addedge(V[8],V[5]);
        G.addedge(V[8],V[6]);
        G.addedge(V[9],V[5]);
        G.addedge(V[9],V[7]);
        G.addedge(V[9],V[8]);
        Map<Node,Integer> d = new Hashtable<Node,Integer>();
        Map<Node,Integer> f = new Hashtable<Node,Integer>();
        Map<Node,Node> p = new Hashtable<Node,Node>();
        // One DFS run fills all three maps; the frame loop only reads them.
        G.DFS(d,f,p);
        for(int t=0;t<=20;t++){
            beginfig("H22-2011-"+t);
            System.out.println("z0 = origin;");
            // Rows: 0 and 1 on top, then 2, 3, 4, then 5, 6, 7, then 8 and 9, each row 20mm below
            // the previous one. Columns: x0=x8, x1=x9, x2=x5, x3=x6 and x4=x7. 0 and 1, like 2, 3
            // and 4, are 35mm apart, and x0 lies halfway between x2 and x3.
            System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
            System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
            System.out.println("y2-y0=y5-y2=y8-y5=-20mm;");
            System.out.println("x1-x0=x3-x2=x4-x3=35mm;");
            System.out.println("x0=1/2[x2,x3];");
            for(int i=0;i<10;i++){
                // Only nodes with a DFS parent have a tree edge. Drawing the edges first lets the
                // white fills below hide the parts inside node outlines.
                if(p.iselement(V[i]) && d.find(V[i]) <= t){
                    G.mpedge(V[i],p.find(V[i]),"thick");
                }
            }
            for(int i=0;i<10;i++){
                // White fills erase edge ends under every node before its outline and label are
                // drawn.
                System.out.println("fill "+border+" shifted z["+i+"] withcolor white;");
            }
            for(int i=0;i<10;i++){
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                // Example for a node with d=3 and f=8: at t=5 the label is "3/", and from t=8 on
                // it reads "3/8".
                if(dd <= t) s = s + dd + "/";
                if(ff <= t) s = s + ff;
                G.setlabel(V[i],s);
                // Gray marks nodes that are discovered but not yet finished at time t; the fill
                // lies under the node outline drawn next.
                if(dd <= t && ff > t){
                    System.out.println("fill "+border+" shifted z["+i+"] withcolor gray;");
                }
            }
            // G.metapost draws the nodes and labels over the white and gray fills printed above.
            G.metapost(true);
            for(int i=0;i<10;i++){
                // Finished nodes are painted black after the graph drawing, which covers their
                // outline and label, so the full "d/f" text is added again in white on top.
                if(f.find(V[i]) <= t){
                    System.out.println("fill "+border+" shifted z["+i+"] withcolor black;");
                    System.out.println("addto currentpicture also thelabel(btex$"+d.find(V[i])+"/"+f.find(V[i])+"$etex,z["+i+"]) withcolor white;");
                }
            }
            endfig();
        }
    }

    /**
     * Two-pass strongly-connected-components animation on nine nodes. DFS on the transpose Gr
     * gives finish times (frames T25r-0..18); then DFS on G starts from nodes in decreasing order
     * of those times (frames T25-0..18). By the standard two-pass argument, each tree of the
     * second search is one strongly connected component.
     */
    static void T25(){
        // قطر هر دایره را 2r و ارتفاع آن را r فرض کرده‌ام
        MPGraph G = new MPGraph();
        MPGraph Gr = new MPGraph();
        Node[] V = new Node[9];
        Node[] Vr = new Node[9];
        for(int i=0;i<9;i++){
            V[i] = G.addnode();
        }
        for(int i=0;i<9;i++){
            Vr[i] = Gr.addnode();
        }
        for(int i=0;i<9;i++){
            G.setpos(V[i],"z["+i+"]");
        }
        for(int i=0;i<9;i++){
            Gr.setpos(Vr[i],"z["+i+"]");
        }
        String border = "fullcircle xscaled "+"2r yscaled r";
        for(int i=0;i<9;i++){
            G.setborder(V[i],border);
        }
        for(int i=0;i<9;i++){
            Gr.setborder(Vr[i],border);
        }
        G.addedge(V[0],V[1]);
        G.addedge(V[0],V[3]);
        G.addedge(V[1],V[0]);
        G.addedge(V[2],V[6]);
        G.addedge(V[2],V[7]);
        G.addedge(V[3],V[6]);
        G.addedge(V[4],V[5]);
        G.addedge(V[4],V[7]);
        G.addedge(V[4],V[6]);
        G.addedge(V[5],V[7]);
        G.addedge(V[5],V[4]);
        G.addedge(V[6],V[3]);
        G.addedge(V[6],V[4]);
        G.addedge(V[6],V[7]);
        G.addedge(V[7],V[3]);
        G.addedge(V[7],V[4]);
        G.addedge(V[7],V[6]);
        G.addedge(V[7],V[8]);
        G.addedge(V[8],V[6]);
        G.addedge(V[8],V[7]);
        G.addedge(V[8],V[4]);
        G.addedge(V[8],V[3]);
        // For every edge i→j of G, Gr gets j→i, making Gr the transpose. V[k] and Vr[k] stand for
        // the same vertex, and both are placed at z[k].
        for(int i=0;i<9;i++){
            for(int j=0;j<9;j++){
                if(G.isadjacent(V[i],V[j])){
                    Gr.addedge(Vr[j],Vr[i]);
                }
            }
        }
        Map<Node,Integer> d = new Hashtable<Node,Integer>();
        Map<Node,Integer> f = new Hashtable<Node,Integer>();
        Map<Node,Node> p = new Hashtable<Node,Node>();
        Gr.DFS(d,f,p);
        for(int t=0;t<=18;t++){
            beginfig("T25r-"+t);
            // Defines ---- inside the figure as a path join with tension 1.5.
            System.out.println("def ---- = ..tension 1.5.. enddef;");
            System.out.println("z0 = origin;");
            // Rows: 0,1 on one level, then 2,3,4,5, then 6,7, then 8, each 16mm above the
            // previous. Columns: x0=x3=x6, x1=x4=x8 and x5=x7, with x2 to x5 spaced 25mm apart.
            System.out.println("y0=y1; y2=y3=y4=y5; y6=y7;");
            System.out.println("y2-y0=y6-y2=y8-y6=16mm;");
            System.out.println("x0=x3=x6; x1=x4=x8; x5=x7;");
            System.out.println("x5-x4=x4-x3=x3-x2=25mm;");
            for(int i=0;i<9;i++){
                if(p.iselement(Vr[i]) && d.find(Vr[i]) <= t){
                    Gr.mpedge(Vr[i],p.find(Vr[i]),"thick");
                }
            }
            for(int i=0;i<9;i++){
                System.out.println("fill "+border+" shifted z["+i+"] withcolor white;");
            }
            for(int i=0;i<9;i++){
                int dd = d.find(Vr[i]);
                int ff = f.find(Vr[i]);
                String s = "";
                if(dd <= t) s = s + dd + "/";
                if(ff <= t) s = s + ff;
                Gr.setlabel(Vr[i],s);
                if(dd <= t && ff > t){
                    System.out.println("fill "+border+" shifted z["+i+"] withcolor gray;");
                }
            }
            Gr.metapost(true);
            for(int i=0;i<9;i++){
                if(f.find(Vr[i]) <= t){
                    System.out.println("fill "+border+" shifted z["+i+"] withcolor black;");
                    System.out.println("addto currentpicture also thelabel(btex$"+d.find(Vr[i])+"/"+f.find(Vr[i])+"$etex,z["+i+"]) withcolor white;");
                }
            }
            endfig();
        }
        // color marks every node of G as unvisited (0) before the per-start DFS calls below.
        Map<Node,Integer> color = new Hashtable<Node,Integer>();
        SimpleIterator<Node> it;
        it = G.nodeiterator();
        while(it.more()){
            color.insert(it.key(),0);
            it.step();
        }
        int time = 0;
        int a[] = new int[9];
        for(int i=0;i<9;i++) a[i] = i;
        //PART1: sort Vr according to f, descending
        for(int i=0;i<8;i++){
            // Eight passes of eight neighbour comparisons are enough for nine entries. Afterwards
            // a lists vertex indices with the largest Gr finish time first.
            for(int j=0;j<8;j++){
                if(f.find(Vr[a[j]])<f.find(Vr[a[j+1]])){
                    int temp = a[j];
                    a[j]   = a[j+1];
                    a[j+1] = temp;
                }
            }
        }
        //PART2: show result
        for(int i=0;i<9;i++) System.err.println(""+i+" "+f.find(Vr[a[i]]));
        // Fresh maps for the second pass. time is passed into each DFS call and returned from it,
        // so time stamps continue across start nodes.
        d = new Hashtable<Node,Integer>();
        f = new Hashtable<Node,Integer>();
        p = new Hashtable<Node,Node>();
        for(int i=0;i<9;i++){
            // Only a vertex whose color is still 0, one that no earlier call has reached, starts a
            // new search.
            if(color.find(V[a[i]]).equals(0)){
                time = G.DFS(V[a[i]],time,color,d,f,p);
            }
        }
        for(int t=0;t<=18;t++){
            beginfig("T25-"+t);
            System.out.println("def ---- = ..tension 1.5.. enddef;");
            System.out.println("z0 = origin;");
            System.out.println("y0=y1; y2=y3=y4=y5; y6=y7;");
            System.out.println("y2-y0=y6-y2=y8-y6=16mm;");
            System.out.println("x0=x3=x6; x1=x4=x8; x5=x7;");
            System.out.println("x5-x4=x4-x3=x3-x2=25mm;");
            for(int i=0;i<9;i++){
                if(p.iselement(V[i]) && d.find(V[i]) <= t){
                    G.mpedge(V[i],p.find(V[i]),"thick");
                }
            }
            for(int i=0;i<9;i++){
                System.out.println("fill "+border+" shifted z["+i+"] withcolor white;");
            }

            for(int i=0;i<9;i++){
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                if(dd <= t) s = s + dd + "/";
                if(ff <= t) s = s + ff;
                G.setlabel(V[i],s);
                if(dd <= t && ff > t){
                    System.out.println("fill "+border+" shifted z["+i+"] withcolor gray;");
                }
            }
            // In frame 0 the empty labels are replaced by vertex letters, so the first figure
            // names the vertices before any times appear.
            if(t==0){
                G.setlabel(V[0],"A");
                G.setlabel(V[1],"Q");
                G.setlabel(V[2],"V");
                G.setlabel(V[3],"J");
                G.setlabel(V[4],"O");
                G.setlabel(V[5],"H");
                G.setlabel(V[6],"P");
                G.setlabel(V[7],"S");
                G.setlabel(V[8],"D");
            }
            G.metapost(true);
            for(int i=0;i<9;i++){
                if(f.find(V[i]) <= t){
                    System.out.println("fill "+border+" shifted z["+i+"] withcolor black;");
                    System.out.println("addto currentpicture also thelabel(btex$"+d.find(V[i])+"/"+f.find(V[i])+"$etex,z["+i+"]) withcolor white;");
                }
            }
            endfig();
        }
    }

    static void primdemo(){
        // Runs Prim's algorithm on an eleven-node weighted undirected graph, with one figure for
        // each n = 0..12. Each frame calls G.prim afresh with the frame number as second argument
        // and draws the tree edges thick and their parent ends green. Each node is labelled with
        // its rounded weight; values above 1000 show as infinity, and frame 0 has blank labels.
        MPGraph G = new MPGraph();
        Node[] V = new Node[11];
        for(int i=0;i<11;i++){
            V[i] = G.addnode();
        }
        for(int i=0;i<11;i++){
            G.setpos(V[i],"z["+i+"]");
        }
        G.adddoubleedge(V[0],V[1],1.0);
        G.adddoubleedge(V[0],V[4],2.0);
        G.adddoubleedge(V[1],V[2],3.0);
        G.adddoubleedge(V[1],V[4],2.0);
        G.adddoubleedge(V[2],V[3],3.0);
        G.adddoubleedge(V[3],V[10],1.0);
        G.adddoubleedge(V[3],V[2],1.0);
        G.adddoubleedge(V[4],V[0],2.0);
        G.adddoubleedge(V[4],V[1],3.0);
        G.adddoubleedge(V[4],V[5],1.0);
        G.adddoubleedge(V[5],V[6],3.0);
        G.adddoubleedge(V[5],V[2],2.0);
        G.adddoubleedge(V[6],V[3],1.0);
        G.adddoubleedge(V[10],V[6],3.0);
        G.adddoubleedge(V[10],V[7],1.0);
        G.adddoubleedge(V[7],V[9],1.0);
        G.adddoubleedge(V[8],V[7],2.0);
        G.adddoubleedge(V[9],V[8],5.0);
        for(int n=0;n<13;n++){
            beginfig("prim-"+n);
            System.out.println("def ---- = ..tension 1.5.. enddef;");
            System.out.println("z0 = origin;");
            // Rows: 1, 2, 3, 8 on top, 0, 10, 7 in the middle and 4, 5, 6, 9 at the bottom, 20mm
            // apart. Six equal steps of 19mm lead from x0 through x1, x2, x3, x10 and x7 to x8.
            System.out.println("y1=y2=y3=y8; y0=y10=y7; y4=y5=y6=y9;");
            System.out.println("y1-y0=y0-y4=20mm;");
            System.out.println("x1=x4; x2=x5; x3=x6; x8=x9;");
            System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=19mm;");

            // A new p in every frame, so parents from an earlier step never carry over.
            Map<Node,Node> p = new Hashtable<Node,Node>();
            G.prim(p,n);
            SimpleIterator<Node> it;
            it = G.nodeiterator();
            while(it.more()){
                Node u = it.key();
                Node v = p.find(u);
                if(v != null){
                    // The parent end of each tree edge gets a green background; a node turns green
                    // only when some node has it as its parent.
                    G.setbackground(v, "green");
                    System.out.println("draw "+ G.mpedgepath(u, v) +"withpen pencircle scaled 1.5pt;");
                }
                it.step();
            }
            it = G.nodeiterator();
            while(it.more()){
                Node v = it.key();
                G.setlabel(v,""+Math.round(v.weight));
                // Values above 1000 are printed as the infinity symbol instead of digits.
                if(v.weight > 1000) G.setlabel(v,"$\\infty$");
                if(n == 0) G.setlabel(v,"");
                it.step();
            }
            G.metapost(false);
            // Edge weights are drawn after the graph, in a light gray (0.2 of the way from white
            // to black).
            G.drawedgeweights(false,"0.2[white,black]");
            endfig();
        }
    }

    static void mazedemo(){
        // Builds a 30×30 grid graph with random edge weights, takes the tree from G.prim(p) and
        // draws a maze. A wall is left out exactly where a tree edge joins two neighbouring cells,
        // and a spanning tree gives one path between any two cells.
        MPGraph G = new MPGraph();
        int n = 30;
        int m = 30;
        Node[][] V = new Node[n][m];
        for(int i=0;i<n;i++){
            for(int j=0;j<m;j++){
                V[i][j] = G.addnode();
            }
        }
        for(int i=0;i<n;i++){
            for(int j=0;j<m;j++){
                // Cell (i,j) sits at (2i u, 2j u): i runs along x and j along y. Cells are 2u
                // apart, so walls at ±u from each centre meet those of the neighbours.
                G.setpos(V[i][j],"("+2*i+"u,"+2*j+"u)");
            }
        }
        // Seeded, so the weights and the maze are the same on every run. Each right and upper
        // neighbour pair consumes one nextDouble.
        Random r = new Random(1); //seed
        for(int i=0;i<n;i++){
            for(int j=0;j<m;j++){
                if(i+1 < n){
                    G.adddoubleedge(V[i][j],V[i+1][j],r.nextDouble());
                }
                if(j+1 < m){
                    G.adddoubleedge(V[i][j],V[i][j+1],r.nextDouble());
                }
            }
        }
        Map<Node,Node> p = new Hashtable<Node,Node>();
        G.prim(p);

        boolean[][] downwall_broken = new boolean[n][m];
        boolean[][] rightwall_broken = new boolean[n][m];

        beginfig("maze1");
        for(int i=0;i<n;i++){
            for(int j=0;j<m;j++){
                // A tree edge can be stored in either direction of p, so both directions are
                // checked, first for the (i+1, j) neighbour and then for (i, j+1).
                if(i < n-1 && p.find(V[i][j]) == V[i+1][j]){
                    downwall_broken[i][j] = true;
                }
                if(i < n-1 && p.find(V[i+1][j]) == V[i][j]){
                    downwall_broken[i][j] = true;
                }

                if(j < m-1 && p.find(V[i][j]) == V[i][j+1]){
                    rightwall_broken[i][j] = true;
                }
                if(j < m-1 && p.find(V[i][j+1]) == V[i][j]){
                    rightwall_broken[i][j] = true;
                }
            }
        }
        System.out.println("u:=5pt;");
        for(int i=0;i<n;i++){
            for(int j=0;j<m;j++){
                if(!rightwall_broken[i][j]){
                    // rightwall_broken refers to the (i,j)–(i,j+1) pair, and its segment runs at
                    // y+u from x−u to x+u, the side shared with the cell above. downwall_broken
                    // refers to the (i,j)–(i+1,j) pair and is drawn as the vertical segment at
                    // x+u. For j=m−1 and i=n−1 the flags stay false, which draws the top and right
                    // outer walls.
                    System.out.println("draw ("+G.mpcoord(V[i][j])+"shifted (-u,+u)) -- ("+G.mpcoord(V[i][j])+"shifted (+u,+u));");
                }
                if(!downwall_broken[i][j]){
                    System.out.println("draw ("+G.mpcoord(V[i][j])+"shifted (+u,-u)) -- ("+G.mpcoord(V[i][j])+"shifted (+u,+u));");
                }
            }
        }
        // The remaining outer walls, left and bottom, form one red polyline: from the top-left
        // corner down to the corner of cell (0,0) and across to the bottom-right corner.
        System.out.println("draw ("+G.mpcoord(V[0][m-1])+" shifted(-u,+u))--("+G.mpcoord(V[0][0])+" shifted(-u,-u))--("+G.mpcoord(V[n-1][0])+" shifted(+u,-u)) withcolor red;");
        endfig();
    }

    /**
     * Prints a gray arrow from cell (ii,jj) to cell (i,j). It is cut at circles of diameter 0.3u
     * around both points and shifted by half a cell, so it joins cell centres rather than grid
     * corners. gridmazedfsdemo passes the DFS parent as (ii,jj), so arrows point from parent to
     * child.
     */
    static void barrow(Node[][] room, int i, int j, int ii, int jj){
        System.out.println("drawarrow (("+
                            "("+ii+"u,"+jj+"u)"+
                            "--"+
                            "("+i+"u,"+j+"u)"+
                            ")"+
                            " cutbefore fullcircle scaled 0.3u shifted ("+ii+"u,"+jj+"u)"+
                            " cutafter fullcircle scaled 0.3u shifted ("+i+"u,"+j+"u)"+
                            ")"+
                            " shifted (0.5u,0.5u) withcolor gray;");
    }

    static void gridmazedfsdemo(){
        // A random 11×9 room grid. Each pair of neighbouring rooms gets a door (a two-way edge)
        // with probability 59/100, DFS builds a forest, and the figure draws walls, opens the
        // doors in white and marks every DFS parent link with an arrow.
        Graph G = new Graph();
        int w = 11;
        int h = 9;
        Random r = new Random(0); //seed
        Node[][] room = new Node[w][h];
        // Graph stores no positions, so the grid coordinates of every room are kept in x and y for
        // the drawing.
        Map<Node,Integer> x = new Hashtable<Node,Integer>();
        Map<Node,Integer> y = new Hashtable<Node,Integer>();
        for(int i=0;i<w;i++){
            for(int j=0;j<h;j++){
                room[i][j] = G.addnode();
                x.insert(room[i][j],i);
                y.insert(room[i][j],j);
            }
        }
        for(int i=0;i<w-1;i++){
            for(int j=0;j<h;j++){
                // nextInt(100) lies in 0..99, so the values 41..99 pass: 59 out of 100.
                if(r.nextInt(100) > 40){
                    G.adddoubleedge(room[i][j],room[i+1][j]);
                }
            }
        }
        for(int i=0;i<w;i++){
            for(int j=0;j<h-1;j++){
                if(r.nextInt(100) > 40){
                    G.adddoubleedge(room[i][j],room[i][j+1]);
                }
            }
        }
        beginfig("dfsroom1");
        System.out.println("u:=10mm;");
        // An outer frame w by h cells, then a line at every cell boundary, all with a 2pt pen; the
        // white strokes below cut openings into them.
        System.out.println("draw unitsquare xscaled "+w+"u yscaled "+h+"u withpen pencircle scaled 2pt;");
        Node s = room[5][4];
        Map<Node,Integer> d = new Hashtable<Node,Integer>();
        Map<Node,Integer> f = new Hashtable<Node,Integer>();
        Map<Node,Node> p = new Hashtable<Node,Node>();
        G.DFS(d,f,p);
        for(int i=0;i<w;i++){
            System.out.println("draw ((0,0)--(0,"+h+"u)) shifted ("+i+"u,0) withpen pencircle scaled 2pt;");
        }
        for(int j=0;j<h;j++){
            System.out.println("draw ((0,0)--("+w+"u,0)) shifted (0,"+j+"u) withpen pencircle scaled 2pt;");
        }
        
        SimpleIterator<Node> it;
        it = G.nodeiterator();
        while(it.more()){
            // Each edge is stroked from centre to centre with a white 0.4u pen, erasing the piece
            // of wall it crosses.
            Iterator<Node,Edge> adj = G.neighbors.find(it.key()).iterator();
            while(adj.more()){
                System.out.println("draw ("+
                            "("+x.find(it.key())+"u,"+y.find(it.key())+"u)"+
                            "--"+
                            "("+x.find(adj.key())+"u,"+ y.find(adj.key())+"u)"+
                            ") "+
                            "shifted (0.5u,0.5u) withpen pencircle scaled 0.4u withcolor white;"
                );
                adj.step();
            }
            it.step();
        }
        
        
        for(int i=0;i<w;i++){
            for(int j=0;j<h;j++){
                // The four checks cover the possible parents of room (i,j), each guarded so it
                // never indexes outside the grid.
                if(i<w-1 && p.find(room[i][j]) == room[i+1][j]){
                    barrow(room,i,j,i+1,j);
                }
                if(i > 0 && p.find(room[i][j]) == room[i-1][j]){
                    barrow(room,i,j,i-1,j);
                }
                if(j<h-1 && p.find(room[i][j]) == room[i][j+1]){
                    barrow(room,i,j,i,j+1);
                }
                if(j > 0 && p.find(room[i][j]) == room[i][j-1]){
                    barrow(room,i,j,i,j-1);
                }
            }
        }

        endfig();
    }


    /**
     * The same two-pass component animation as T25, on eleven nodes, in two styles. colored gives
     * figures sccr and scc with 14mm spacing and pastel blobs; otherwise the figures are ssccr and
     * sscc with 17mm spacing and gray blobs.
     */
    static void sccdemo(boolean colored) {
        MPGraph G = new MPGraph();
        MPGraph Gr = new MPGraph();
        Node[] V = new Node[11];
        Node[] Vr = new Node[11];
        for (int i = 0; i < 11; i++) V[i] = G.addnode();
        for (int i = 0; i < 11; i++) Vr[i] = Gr.addnode();
        for (int i = 0; i < 11; i++) G.setpos(V[i], "z[" + i + "]");
        for (int i = 0; i < 11; i++) Gr.setpos(Vr[i], "z[" + i + "]");
        String border = "fullcircle xscaled 2r yscaled r";
        for (int i = 0; i < 11; i++) G.setborder(V[i], border);
        for (int i = 0; i < 11; i++) Gr.setborder(Vr[i], border);
        G.addedge(V[0], V[1]);
        G.addedge(V[0], V[4]);
        G.addedge(V[1], V[2]);
        G.addedge(V[1], V[4]);
        G.addedge(V[2], V[3]);
        G.addedge(V[3], V[10]);
        G.addedge(V[3], V[2]);
        G.addedge(V[4], V[0]);
        G.addedge(V[4], V[1]);
        G.addedge(V[4], V[5]);
        G.addedge(V[5], V[6]);
        G.addedge(V[5], V[2]);
        G.addedge(V[6], V[3]);
        G.addedge(V[10], V[6]);
        G.addedge(V[10], V[7]);
        G.addedge(V[7], V[9]);
        G.addedge(V[8], V[7]);
        G.addedge(V[9], V[8]);
        // Gr is the transpose of G
        for (int i = 0; i < 11; i++) for (int j = 0; j < 11; j++) if (G.isadjacent(V[i], V[j])) Gr.addedge(Vr[j], Vr[i]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        Gr.DFS(d, f, p);

        for (int t = 0; t <= 22; t++) {
            if (colored) beginfig("sccr" + t);
            else beginfig("ssccr" + t);
            
            System.out.println("def ---- = ..tension 1.5.. enddef;");
            System.out.println("z0 = origin;");
            // Same node layout as primdemo, but with 10mm between rows.
            System.out.println("y1=y2=y3=y8; y0=y10=y7; y4=y5=y6=y9;");
            System.out.println("y1-y0=y0-y4=10mm;");
            System.out.println("x1=x4; x2=x5; x3=x6; x8=x9;");
            if (colored) System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=14mm;");
            else System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=17mm;");

            // Tree edges of the transpose search, revealed as their lower node is discovered.
            for (int i = 0; i < 11; i++) if (p.iselement(Vr[i]) && d.find(Vr[i]) <= t) {
                Gr.mpedge(Vr[i], p.find(Vr[i]), "thick");
            }
            for (int i = 0; i < 11; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 11; i++) {
                int dd = d.find(Vr[i]);
                int ff = f.find(Vr[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                Gr.setlabel(Vr[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            Gr.metapost(true);
            for (int i = 0; i < 11; i++) if (f.find(Vr[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(Vr[i]) + "/" + f.find(Vr[i]) + "$etex,z[" + i + "]) withcolor white;");
            }
            
            endfig();
        }

        Map<Node, Integer> color = new Hashtable<>();
        SimpleIterator<Node> it = G.nodeiterator();
        while (it.more()) {
            color.insert(it.key(), 0);
            it.step();
        }
        int time = 0;
        int[] a = new int[11];
        for (int i = 0; i < 11; i++) a[i] = i;
        // order node indices by decreasing finish time in the transposed graph
        for (int i = 0; i < 10; i++) for (int j = 0; j < 10; j++) if (f.find(Vr[a[j]]) < f.find(Vr[a[j + 1]])) {
            int temp = a[j];
            a[j] = a[j + 1];
            a[j + 1] = temp;
        }
        // The finish order goes to standard error for checking, which keeps standard output pure
        // MetaPost.
        for (int i = 0; i < 11; i++) {
            System.err.println("" + i + " " + f.find(Vr[a[i]]));
        }
        d = new Hashtable<>();
        f = new Hashtable<>();
        p = new Hashtable<>();
        // Second pass on G in that order; time carries over from call to call.
        for (int i = 0; i < 11; i++) if (color.find(V[a[i]]).equals(0)) {
            time = G.DFS(V[a[i]], time, color, d, f, p);
        }

        for (int t = 0; t <= 22; t++) {
            if (colored) beginfig("scc" + t);
            else beginfig("sscc" + t);
            
            System.out.println("def ---- = ..tension 1.5.. enddef;");
            System.out.println("z0 = origin;");
            System.out.println("y1=y2=y3=y8; y0=y10=y7; y4=y5=y6=y9;");
            System.out.println("y1-y0=y0-y4=10mm;");
            System.out.println("x1=x4; x2=x5; x3=x6; x8=x9;");
            if (colored) System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=14mm;");
            else System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=17mm;");
            
            // Component blobs are fill paths stroked with a wide round pen (10mm, or 15mm for the
            // lone node 5), giving rounded regions behind the nodes. The groups {0,1,4},
            // {2,3,10,6}, {7,8,9} and {5} match the edge list: 0→1→4→0, 3→10→6→3 together with
            // 2→3→2, 7→9→8→7, and no edge leads back into 5. The colour part of this statement is
            // printed by whichever branch follows.
            System.out.println("fill z0----z1----z4----cycle withpen pencircle ");
            if (colored) {
                System.out.println("  scaled 10mm withcolor 0.2[white,red];");
                System.out.println("fill z2----z3----z10----z6----cycle withpen pencircle ");
                System.out.println("  scaled 10mm withcolor 0.2[white,blue];");
                System.out.println("fill z7----z8----z9----cycle withpen pencircle ");
                System.out.println("  scaled 10mm withcolor 0.2[white,red+green];");
                System.out.println("fill z5--cycle withpen pencircle ");
                System.out.println("  scaled 15mm withcolor 0.2[white,green];");
            } else {
                System.out.println("  scaled 10mm withcolor gray;");
                System.out.println("fill z2----z3----z10----z6----cycle withpen pencircle ");
                System.out.println("  scaled 10mm withcolor gray;");
                System.out.println("fill z7----z8----z9----cycle withpen pencircle ");
                System.out.println("  scaled 10mm withcolor gray;");
                System.out.println("fill z5--cycle withpen pencircle ");
                System.out.println("  scaled 15mm withcolor gray;");
            }

            // From here the frames use the second search on G, so thick edges show the trees that
            // make up the components.
            for (int i = 0; i < 11; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 11; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 11; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 11; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }
    }

    /**
     * DFS animation on a nine-node acyclic graph laid out as a 3×3 grid, figures tsort0 to
     * tsort18. Listing nodes by decreasing finish time gives a topological order. The edges allow,
     * for example, 6, 8, 4, 1, 2, 5, 7, 3, 0, with every edge pointing forward, so the graph has
     * no cycle.
     */
    static void tsortdemo() {
        
        MPGraph G = new MPGraph();
        Node[] V = new Node[9];
        for (int i = 0; i < 9; i++) V[i] = G.addnode();
        for (int i = 0; i < 9; i++) G.setpos(V[i], "z[" + i + "]");
        String border = "fullcircle xscaled 2r yscaled r";
        for (int i = 0; i < 9; i++) G.setborder(V[i], border);
        G.addedge(V[1], V[0]);
        G.addedge(V[1], V[2]);
        G.addedge(V[1], V[5]);
        G.addedge(V[2], V[5]);
        G.addedge(V[3], V[0]);
        G.addedge(V[4], V[0]);
        G.addedge(V[4], V[1]);
        G.addedge(V[4], V[5]);
        G.addedge(V[5], V[7]);
        G.addedge(V[6], V[3]);
        G.addedge(V[6], V[4]);
        G.addedge(V[6], V[7]);
        G.addedge(V[7], V[3]);
        G.addedge(V[8], V[5]);
        G.addedge(V[8], V[7]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        G.DFS(d, f, p);

        for (int t = 0; t <= 18; t++) {    
            beginfig("tsort" + t);
            System.out.println("z0 = origin;");
            // Columns 0,3,6 and 1,4,7 and 2,5,8; rows 0–2 on top, then 3–5, then 6–8, with 25mm
            // steps both ways.
            System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
            System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
            System.out.println("x1-x0=x2-x1=25mm;");
            System.out.println("y0-y3=y3-y6=25mm;");
            
            for (int i = 0; i < 9; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 9; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 9; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 9; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }

    }

    /**
     * The same graph and frames as tsortdemo, with 10mm row spacing and figure names smalltsort0
     * to smalltsort18.
     */
    static void tsortdemo2() {
        
        MPGraph G = new MPGraph();
        Node[] V = new Node[9];
        for (int i = 0; i < 9; i++) V[i] = G.addnode();
        for (int i = 0; i < 9; i++) G.setpos(V[i], "z[" + i + "]");
        String border = "fullcircle xscaled 2r yscaled r";
        for (int i = 0; i < 9; i++) G.setborder(V[i], border);
        G.addedge(V[1], V[0]);
        G.addedge(V[1], V[2]);
        G.addedge(V[1], V[5]);
        G.addedge(V[2], V[5]);
        G.addedge(V[3], V[0]);
        G.addedge(V[4], V[0]);
        G.addedge(V[4], V[1]);
        G.addedge(V[4], V[5]);
        G.addedge(V[5], V[7]);
        G.addedge(V[6], V[3]);
        G.addedge(V[6], V[4]);
        G.addedge(V[6], V[7]);
        G.addedge(V[7], V[3]);
        G.addedge(V[8], V[5]);
        G.addedge(V[8], V[7]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        G.DFS(d, f, p);

        for (int t = 0; t <= 18; t++) {    
            beginfig("smalltsort" + t);
            System.out.println("z0 = origin;");
            System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
            System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
            System.out.println("x1-x0=x2-x1=25mm;");
            System.out.println("y0-y3=y3-y6=10mm;");
            
            for (int i = 0; i < 9; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 9; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 9; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 9; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }

    }

    /**
     * Breadth-first search animation on six nodes, figures bfs0 to bfs12, with the same d/f labels
     * and colouring as the DFS frames.
     */
    static void bfsdemo() {
        
        MPGraph G = new MPGraph();
        Node[] V = new Node[6];
        for (int i = 0; i < 6; i++) V[i] = G.addnode();
        for (int i = 0; i < 6; i++) G.setpos(V[i], "z[" + i + "]");
        String border = "fullcircle xscaled 2r yscaled r";
        for (int i = 0; i < 6; i++) G.setborder(V[i], border);
        G.addedge(V[0], V[1]);
        G.addedge(V[1], V[2]);
        G.addedge(V[2], V[5]);
        G.addedge(V[2], V[3]);
        G.addedge(V[3], V[0]);
        G.addedge(V[3], V[1]);
        G.addedge(V[4], V[2]);
        G.addedge(V[4], V[3]);
        G.addedge(V[4], V[5]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        // f starts at 0 for every node, and a new BFS starts only from a node whose f is still 0
        // at that point.
        for (int i = 0; i < 6; i++) f.insert(V[i], 0);
        for (int i = 0; i < 6; i++) if (f.find(V[i]) == 0) G.BFS(V[i], p, d, f);

        for (int t = 0; t <= 12; t++) {    
            beginfig("bfs" + t);
            System.out.println("z0 = origin;");
            System.out.println("x1=x3; x2=x4;");
            System.out.println("y1=y2; y3=y4; y0=y5;");
            System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
            // x1=x3 and x2=x4 put 3 under 1 and 4 under 2. y3−y1 = x1−x2 = −15mm places that row
            // 15mm lower, and y0 at half height (with y5=y0) puts 0 and 5 between the rows at the
            // left and right ends.
            System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
            
            for (int i = 0; i < 6; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 6; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 6; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "";
                if (dd <= t) s += dd + "/";
                if (ff <= t) s += ff;
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 6; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                System.out.println("addto currentpicture also thelabel(btex$" + d.find(V[i]) + "/" + f.find(V[i]) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }
    }

    /**
     * The same graph as bfsdemo, but each discovered node shows its rounded weight and
     * undiscovered nodes show infinity; round borders, figures dbfs0 to dbfs12.
     */
    static void bfsdemo2() {
        
        MPGraph G = new MPGraph();
        Node[] V = new Node[6];
        for (int i = 0; i < 6; i++) V[i] = G.addnode();
        for (int i = 0; i < 6; i++) G.setpos(V[i], "z[" + i + "]");
        String border = "fullcircle scaled r";
        for (int i = 0; i < 6; i++) G.setborder(V[i], border);
        G.addedge(V[0], V[1]);
        G.addedge(V[1], V[2]);
        G.addedge(V[2], V[5]);
        G.addedge(V[2], V[3]);
        G.addedge(V[3], V[0]);
        G.addedge(V[3], V[1]);
        G.addedge(V[4], V[2]);
        G.addedge(V[4], V[3]);
        G.addedge(V[4], V[5]);

        Map<Node, Integer> d = new Hashtable<>();
        Map<Node, Integer> f = new Hashtable<>();
        Map<Node, Node> p = new Hashtable<>();
        for (int i = 0; i < 6; i++) f.insert(V[i], 0);
        for (int i = 0; i < 6; i++) if (f.find(V[i]) == 0) G.BFS(V[i], p, d, f);

        for (int t = 0; t <= 12; t++) {    
            beginfig("dbfs" + t);
            System.out.println("z0 = origin;");
            System.out.println("x1=x3; x2=x4;");
            System.out.println("y1=y2; y3=y4; y0=y5;");
            System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
            System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
            
            for (int i = 0; i < 6; i++) if (p.iselement(V[i]) && d.find(V[i]) <= t) {
                G.mpedge(V[i], p.find(V[i]), "thick");
            }
            for (int i = 0; i < 6; i++) System.out.println("fill " + border + " shifted z[" + i + "] withcolor white;");
            for (int i = 0; i < 6; i++) {
                int dd = d.find(V[i]);
                int ff = f.find(V[i]);
                String s = "$\\infty$";
                if (dd <= t) s = "" + Math.round(V[i].weight);
                G.setlabel(V[i], s);
                if (dd <= t && ff > t) System.out.println("fill " + border + " shifted z[" + i + "] withcolor gray;");
            }
            G.metapost(true);
            for (int i = 0; i < 6; i++) if (f.find(V[i]) <= t) {
                System.out.println("fill " + border + " shifted z[" + i + "] withcolor black;");
                // Finished nodes repeat their rounded weight in white on the black fill.
                System.out.println("addto currentpicture also thelabel(btex$" + Math.round(V[i].weight) + "$etex,z[" + i + "]) withcolor white;");
            }

            endfig();
        }
    }

   /**
    * BFS animation on the ten-node graph also used by dfsdemo3, figures bigbfs0 to bigbfs20, with
    * labels as in bfsdemo2. The layout follows H22_2011 with 15mm rows and 25mm columns.
    */
   static void bfsdemo3 ()
   {
      MPGraph G = new MPGraph();
      Node V[] = new Node[10];
      int i;
      for (i=0; i<10; i++) {
         V[i] = G.addnode();
      }
      for (i=0; i<10; i++) {
         G.setpos(V[i],"z["+i+"]");
      }   
      String border = "fullcircle scaled 1.2r";
      for (i=0; i<10; i++) 
         G.setborder(V[i],border);
      G.addedge(V[0],V[1]);
      G.addedge(V[0],V[2]);
      G.addedge(V[0],V[3]);
      G.addedge(V[2],V[3]);
      G.addedge(V[2],V[5]);
      G.addedge(V[3],V[1]);
      G.addedge(V[3],V[4]);
      G.addedge(V[3],V[6]);
      G.addedge(V[4],V[1]);
      G.addedge(V[5],V[3]);
      G.addedge(V[5],V[6]);
      G.addedge(V[6],V[2]);
      G.addedge(V[6],V[4]);
      G.addedge(V[6],V[9]);
      G.addedge(V[7],V[4]);
      G.addedge(V[7],V[6]);
      G.addedge(V[8],V[5]);
      G.addedge(V[8],V[6]);
      G.addedge(V[9],V[1]);
      G.addedge(V[9],V[5]);
      G.addedge(V[9],V[7]);
      G.addedge(V[9],V[8]);
      Map<Node,Integer> d = new Hashtable<Node,Integer>();
      Map<Node,Integer> f = new Hashtable<Node,Integer>();
      Map<Node,Node> p = new Hashtable<Node,Node>();
      // new Integer(0) boxes the zero start value; intValue() unboxes it for the comparison below.
      for (i=0; i<10; i++)
         f.insert(V[i],new Integer(0));
      for (i=0; i<10; i++)
         if (f.find(V[i]).intValue()==0)
            G.BFS(V[i],p,d,f);
      
      for (int t=0; t<=20; t++) {
         beginfig("bigbfs"+t);
         System.out.println("z0 = origin;");
         System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
         System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
         System.out.println("y2-y0=y5-y2=y8-y5=-15mm;");
         System.out.println("x1-x0=x3-x2=x4-x3=25mm;");
         System.out.println("x0=1/2[x2,x3];");
         for (i=0; i<10; i++)
            if (p.iselement(V[i]) && d.find(V[i]).intValue()<=t)
               G.mpedge(V[i],p.find(V[i]),"thick");
         for (i=0; i<10; i++)
            System.out.println("fill "+border+
               " shifted z["+i+"] withcolor white;");
         for (i=0; i<10; i++) {
            int dd = d.find(V[i]).intValue();
            int ff = f.find(V[i]).intValue();
            String s = "$\\infty$";
            if (dd<=t)
               s = "" + Math.round(V[i].weight);
            G.setlabel(V[i],s);
            if (dd<=t && ff>t)
               System.out.println("fill "+border+" shifted z["+i+"] "+
                                  "withcolor gray;");
         }
         G.metapost(true);
         for (i=0; i<10; i++)
            if (f.find(V[i]).intValue()<=t) {
               System.out.println("fill "+border+" shifted z["+i+
                  "] withcolor black;");
               System.out.println("addto currentpicture also "+
                  "thelabel(btex$"+Math.round(V[i].weight)+
                  "$etex,z["+i+"]) withcolor white;");
            }
         endfig();
      }
   }


   /**
    * DFS animation of bfsdemo's six-node graph, figures dfs1 to dfs12. t starts at 1 here, so no
    * figure 0 is made.
    */
   static void dfsdemo ()
   {
      MPGraph G = new MPGraph();
      Node V[] = new Node[6];
      for (int i=0; i<6; i++) {
         V[i] = G.addnode();
      }
      for (int i=0; i<6; i++) {
         G.setpos(V[i],"z["+i+"]");
      }   
      String border = "fullcircle xscaled 2r yscaled r";
      for (int i=0; i<6; i++) 
         G.setborder(V[i],border);
      G.addedge(V[0],V[1]);
      G.addedge(V[1],V[2]);
      G.addedge(V[2],V[5]);
      G.addedge(V[2],V[3]);
      G.addedge(V[3],V[0]);
      G.addedge(V[3],V[1]);
      G.addedge(V[4],V[2]);
      G.addedge(V[4],V[3]);
      G.addedge(V[4],V[5]);
      Map<Node,Integer> d = new Hashtable<Node,Integer>();
      Map<Node,Integer> f = new Hashtable<Node,Integer>();
      Map<Node,Node> p = new Hashtable<Node,Node>();
      G.DFS(d, f, p);
      
      for (int t=1; t<=12; t++) {
         beginfig("dfs"+t);
         System.out.println("z0 = origin;");
         System.out.println("x1=x3; x2=x4;");
         System.out.println("y1=y2; y3=y4; y0=y5;");
         System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
         System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
         for (int i=0; i<6; i++)
            if (p.iselement(V[i]) && d.find(V[i]).intValue()<=t)
               G.mpedge(V[i],p.find(V[i]),"thick");
         for (int i=0; i<6; i++)
            System.out.println("fill "+border+
               " shifted z["+i+"] withcolor white;");
         for (int i=0; i<6; i++) {
            int dd = d.find(V[i]).intValue();
            int ff = f.find(V[i]).intValue();
            String s = "";
            if (dd<=t)
               s = Integer.toString(dd)+"/";
            if (ff<=t) 
               s = s + Integer.toString(ff);
            G.setlabel(V[i],s);
            if (dd<=t && ff>t)
               System.out.println("fill "+border+" shifted z["+i+"] "+
                                  "withcolor gray;");
         }
         G.metapost(true);
         for (int i=0; i<6; i++)
            if (f.find(V[i]).intValue()<=t) {
               System.out.println("fill "+border+
                  " shifted z["+i+"] withcolor black;");
               System.out.println("addto currentpicture also "+
                  "thelabel(btex$"+d.find(V[i])+"/"+f.find(V[i])+
                  "$etex,z["+i+"]) withcolor white;");
            }
         endfig();
      }
   }


   /**
    * Undirected version: every edge of dfsdemo becomes a two-way edge through adddoubleedge,
    * figures undfs1 to undfs12. G.metapost is called with false here.
    */
   static void dfsdemo2 ()
   {
      MPGraph G = new MPGraph();
      Node V[] = new Node[6];
      for (int i=0; i<6; i++) {
         V[i] = G.addnode();
      }
      for (int i=0; i<6; i++) {
         G.setpos(V[i],"z["+i+"]");
      }   
      String border = "fullcircle xscaled 2r yscaled r";
      for (int i=0; i<6; i++) 
         G.setborder(V[i],border);
      G.adddoubleedge(V[1],V[2]);
      G.adddoubleedge(V[0],V[1]);
      G.adddoubleedge(V[2],V[5]);
      G.adddoubleedge(V[2],V[3]);
      G.adddoubleedge(V[3],V[0]);
      G.adddoubleedge(V[3],V[1]);
      G.adddoubleedge(V[4],V[2]);
      G.adddoubleedge(V[4],V[3]);
      G.adddoubleedge(V[4],V[5]);
      Map<Node,Integer> d = new Hashtable<Node,Integer>();
      Map<Node,Integer> f = new Hashtable<Node,Integer>();
      Map<Node,Node> p = new Hashtable<Node,Node>();
      G.DFS(d, f, p);
      
      for (int t=1; t<=12; t++) {
         beginfig("undfs"+t);
         System.out.println("z0 = origin;");
         System.out.println("x1=x3; x2=x4;");
         System.out.println("y1=y2; y3=y4; y0=y5;");
         System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
         System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
         for (int i=0; i<6; i++)
            if (p.iselement(V[i]) && d.find(V[i]).intValue()<=t)
               G.mpedge(V[i],p.find(V[i]),"thick");
         for (int i=0; i<6; i++)
            System.out.println("fill "+border+
               " shifted z["+i+"] withcolor white;");
         for (int i=0; i<6; i++) {
            int dd = d.find(V[i]).intValue();
            int ff = f.find(V[i]).intValue();
            String s = "";
            if (dd<=t)
               s = Integer.toString(dd)+"/";
            if (ff<=t) 
               s = s + Integer.toString(ff);
            G.setlabel(V[i],s);
            if (dd<=t && ff>t)
               System.out.println("fill "+border+" shifted z["+i+"] "+
                                  "withcolor gray;");
         }
         G.metapost(false);
         for (int i=0; i<6; i++)
            if (f.find(V[i]).intValue()<=t) {
               System.out.println("fill "+border+
                  " shifted z["+i+"] withcolor black;");
               System.out.println("addto currentpicture also "+
                  "thelabel(btex$"+d.find(V[i])+"/"+f.find(V[i])+
                  "$etex,z["+i+"]) withcolor white;");
            }
         endfig();
      }
   }


   /**
    * DFS animation of bfsdemo3's ten-node graph with d/f labels and elliptical borders, figures
    * bigdfs0 to bigdfs20.
    */
   static void dfsdemo3 ()
   {
      MPGraph G = new MPGraph();
      Node V[] = new Node[10];
      int i;
      for (i=0; i<10; i++) {
         V[i] = G.addnode();
      }
      for (i=0; i<10; i++) {
         G.setpos(V[i],"z["+i+"]");
      }   
      String border = "fullcircle xscaled 2.2r yscaled 1.1r";
      for (i=0; i<10; i++) 
         G.setborder(V[i],border);
      G.addedge(V[0],V[1]);
      G.addedge(V[0],V[2]);
      G.addedge(V[0],V[3]);
      G.addedge(V[2],V[3]);
      G.addedge(V[2],V[5]);
      G.addedge(V[3],V[1]);
      G.addedge(V[3],V[4]);
      G.addedge(V[3],V[6]);
      G.addedge(V[4],V[1]);
      G.addedge(V[5],V[3]);
      G.addedge(V[5],V[6]);
      G.addedge(V[6],V[2]);
      G.addedge(V[6],V[4]);
      G.addedge(V[6],V[9]);
      G.addedge(V[7],V[4]);
      G.addedge(V[7],V[6]);
      G.addedge(V[8],V[5]);
      G.addedge(V[8],V[6]);
      G.addedge(V[9],V[1]);
      G.addedge(V[9],V[5]);
      G.addedge(V[9],V[7]);
      G.addedge(V[9],V[8]);
      Map<Node,Integer> d = new Hashtable<Node,Integer>();
      Map<Node,Integer> f = new Hashtable<Node,Integer>();
      Map<Node,Node> p = new Hashtable<Node,Node>();
      G.DFS(d, f, p);
      
      for (int t=0; t<=20; t++) {
         beginfig("bigdfs"+t);
         System.out.println("z0 = origin;");
         System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
         System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
         System.out.println("y2-y0=y5-y2=y8-y5=-15mm;");
         System.out.println("x1-x0=x3-x2=x4-x3=25mm;");
         System.out.println("x0=1/2[x2,x3];");
         for (i=0; i<10; i++)
            if (p.iselement(V[i]) && d.find(V[i]).intValue()<=t)
               G.mpedge(V[i],p.find(V[i]),"thick");
         for (i=0; i<10; i++)
            System.out.println("fill "+border+
               " shifted z["+i+"] withcolor white;");
         for (i=0; i<10; i++) {
            int dd = d.find(V[i]).intValue();
            int ff = f.find(V[i]).intValue();
            String s = "";
            if (dd<=t)
               s = Integer.toString(dd)+"/";
            if (ff<=t) 
               s = s + Integer.toString(ff);
            G.setlabel(V[i],s);
            if (dd<=t && ff>t)
               System.out.println("fill "+border+" shifted z["+i+"] "+
                                  "withcolor gray;");
         }
         G.metapost(true);
         for (i=0; i<10; i++)
            if (f.find(V[i]).intValue()<=t) {
               System.out.println("fill "+border+
                  " shifted z["+i+"] withcolor black;");
               System.out.println("addto currentpicture also "+
                  "thelabel(btex$"+d.find(V[i])+"/"+f.find(V[i])+
                  "$etex,z["+i+"]) withcolor white;");
            }
         endfig();
      }
   }


   /**
    * BFS animation on a ten-node graph, figures T26-0 to T26-20, with columns 36mm apart. Finished
    * nodes show their rounded weight in bold white on black.
    */
   static void T26 ()
   {
      MPGraph G = new MPGraph();
      Node V[] = new Node[10];
      int i;
      for (i=0; i<10; i++) {
         V[i] = G.addnode();
      }
      for (i=0; i<10; i++) {
         G.setpos(V[i],"z["+i+"]");
      }   
      String border = "fullcircle scaled 1.2r";
      for (i=0; i<10; i++) 
         G.setborder(V[i],border);

      G.addedge(V[0],V[1]);
      G.addedge(V[1],V[3]);
      G.addedge(V[1],V[4]);
      G.addedge(V[2],V[1]);
      G.addedge(V[7],V[2]);
      G.addedge(V[3],V[0]);
      G.addedge(V[3],V[6]);
      G.addedge(V[5],V[0]);
      G.addedge(V[5],V[6]);
      G.addedge(V[6],V[8]);
      G.addedge(V[7],V[4]);
      G.addedge(V[7],V[9]);
      G.addedge(V[8],V[5]);
      G.addedge(V[9],V[4]);
      G.addedge(V[9],V[8]);
      Map<Node,Integer> d = new Hashtable<Node,Integer>();
      Map<Node,Integer> f = new Hashtable<Node,Integer>();
      Map<Node,Node> p = new Hashtable<Node,Node>();
      for (i=0; i<10; i++)
         f.insert(V[i],new Integer(0));
      for (i=0; i<10; i++) {
         if (f.find(V[i]).intValue()==0) {
            G.BFS(V[i],p,d,f);
         }
      }
      
      for (int t=0; t<=20; t++) {
         beginfig("T26-"+t);
         System.out.println("z0 = origin;");
         System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
         System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
         System.out.println("y2-y0=y5-y2=y8-y5=-15mm;");
         System.out.println("x1-x0=x3-x2=x4-x3=36mm;");
         System.out.println("x0=1/2[x2,x3];");
         for (i=0; i<10; i++)
            if (p.iselement(V[i]) && d.find(V[i]).intValue()<=t)
               G.mpedge(V[i],p.find(V[i]),"thick");
         for (i=0; i<10; i++)
            System.out.println("fill "+border+
               " shifted z["+i+"] withcolor white;");
         for (i=0; i<10; i++) {
            int dd = d.find(V[i]).intValue();
            int ff = f.find(V[i]).intValue();
            String s = "$\\infty$";
            // In frame 0 the label is blank; for t>0 the infinity default stays until the node is
            // discovered, after which it shows the rounded weight.
            if (t==0)
               s = "";
            if (dd<=t)
               s = "" + Math.round(V[i].weight);
            G.setlabel(V[i],s);
            if (dd<=t && ff>t)
               System.out.println("fill "+border+" shifted z["+i+"] "+
                                  "withcolor gray;");
         }
         G.metapost(true);
         for (i=0; i<10; i++)
            if (f.find(V[i]).intValue()<=t) {
               System.out.println("fill "+border+" shifted z["+i+
                  "] withcolor black;");
               System.out.println("addto currentpicture also "+
                  "thelabel(btex \\bf"+Math.round(V[i].weight)+
                  " etex,z["+i+"]) withcolor white;");
            }
         endfig();
      }
   }


   /**
    * DFS animation, figures H17-0 to H17-20, on a ten-node graph close to T26's. It lacks 1→4 and
    * 9→8 and has 2→7 where T26 has 7→2.
    */
   static void H17 ()
   {
      MPGraph G = new MPGraph();
      Node V[] = new Node[10];
      int i;
      for (i=0; i<10; i++) {
         V[i] = G.addnode();
      }
      for (i=0; i<10; i++) {
         G.setpos(V[i],"z["+i+"]");
      }   
      String border = "fullcircle xscaled 2.2r yscaled 1.1r";
      for (i=0; i<10; i++) 
         G.setborder(V[i],border);

      G.addedge(V[0],V[1]);
      G.addedge(V[1],V[3]);
      G.addedge(V[2],V[1]);
      G.addedge(V[2],V[7]);
      G.addedge(V[3],V[0]);
      G.addedge(V[3],V[6]);
      G.addedge(V[5],V[0]);
      G.addedge(V[5],V[6]);
      G.addedge(V[6],V[8]);
      G.addedge(V[7],V[4]);
      G.addedge(V[7],V[9]);
      G.addedge(V[8],V[5]);
      G.addedge(V[9],V[4]);
      Map<Node,Integer> d = new Hashtable<Node,Integer>();
      Map<Node,Integer> f = new Hashtable<Node,Integer>();
      Map<Node,Node> p = new Hashtable<Node,Node>();
      G.DFS(d, f, p);
      
      for (int t=0; t<=20; t++) {
         beginfig("H17-"+t);
         System.out.println("z0 = origin;");
         System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
         System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
         System.out.println("y2-y0=y5-y2=y8-y5=-15mm;");
         System.out.println("x1-x0=x3-x2=x4-x3=36mm;");
         System.out.println("x0=1/2[x2,x3];");
         for (i=0; i<10; i++)
            if (p.iselement(V[i]) && d.find(V[i]).intValue()<=t)
               G.mpedge(V[i],p.find(V[i]),"thick");
         for (i=0; i<10; i++)
            System.out.println("fill "+border+
               " shifted z["+i+"] withcolor white;");
         for (i=0; i<10; i++) {
            int dd = d.find(V[i]).intValue();
            int ff = f.find(V[i]).intValue();
            String s = "";
            if (dd<=t)
               s = Integer.toString(dd)+"/";
            if (ff<=t) 
               s = s + Integer.toString(ff);
            G.setlabel(V[i],s);
            if (dd<=t && ff>t)
               System.out.println("fill "+border+" shifted z["+i+"] "+
                                  "withcolor gray;");
         }
         G.metapost(true);
         for (i=0; i<10; i++)
            if (f.find(V[i]).intValue()<=t) {
               System.out.println("fill "+border+
                  " shifted z["+i+"] withcolor black;");
               System.out.println("addto currentpicture also "+
                  "thelabel(btex$"+d.find(V[i])+"/"+f.find(V[i])+
                  "$etex,z["+i+"]) withcolor white;");
            }
         endfig();
      }
   }

   /**
    * Prints heap figures through heapfig: a six-element heap and three extract_min steps, random,
    * ascending and descending insert orders, a thirteen-key sequence i*7%53 with variations, a
    * bubble_down example, and heapify1 to heapify13 built from growing prefixes of that sequence.
    */
   static void heapdemo() {
      OArray<Integer> h = new OArray<Integer>();
      // Insert order 5, 9, 17, 22, 11, 25; heap1 to heap4 show the heap after 0, 1, 2 and 3
      // extract_min calls.
      h.insert(new Integer(5));
      h.insert(new Integer(9));
      Integer s = new Integer(17);
      h.insert(s);
      h.insert(new Integer(22));
      h.insert(new Integer(11));
      h.insert(new Integer(25));
      heapfig(h,"heap1");
      h.extract_min();
      heapfig(h,"heap2");
      h.extract_min();
      heapfig(h,"heap3");
      h.extract_min();
      heapfig(h,"heap4");
      h = new OArray<Integer>();
      Random r = new Random(0);
      // 60 values from nextInt(20)+1, that is 1..20, so some values must repeat.
      for (int i=0; i<60; i++)
         h.insert(new Integer(r.nextInt(20)+1));
      heapfig(h,"bigheap");
      h = new OArray<Integer>();
      for (int i=1; i<16; i++)
         h.insert(new Integer(i));
      heapfig(h,"makeheap");
      h = new OArray<Integer>();
      // 16−i for i=1..15 inserts 15 down to 1, the reverse of makeheap.
      for (int i=1; i<16; i++)
         h.insert(new Integer(16-i));
      heapfig(h,"heapverkehrt");
      h = new OArray<Integer>();
      for (int i=1; i<8; i++)
      {
         // Alternates 1, 15, 2, 14, ..., 7, 9 and finally inserts 8, so 1..15 each appear once.
         h.insert(new Integer(i));
         h.insert(new Integer(16-i));
      };
      h.insert(new Integer(8));
      heapfig(h,"shuffleheap");
      h = new OArray<Integer>();
      // i*7%53 for i=1..13 gives 7, 14, 21, 28, 35, 42, 49, 3, 10, 17, 24, 31, 38.
      for (int i=1; i<14; i++)
         h.insert(new Integer(i*7%53));
      // The same sequence is written as a % comment line, recording the input of sheap1 in the
      // output.
      System.out.print("%");
      for (int i=1; i<14; i++)
        System.out.print(" " + i*7%53); 
      System.out.println("");
      heapfig(h,"sheap1");
      h = new OArray<Integer>();
      for (int i=0; i<13; i++)
         h.insert(new Integer(i));
      heapfig(h,"sheap2");
      
      h = new OArray<Integer>();
      for (int i=1; i<14; i++)
         h.insert(new Integer(i*7%53));
      // Writes 10 at index 13, one past the thirteen inserted entries, through set rather than
      // insert. sheap4 inserts 10 instead, so the two figures can be compared.
      h.set(13,new Integer(10));
      heapfig(h,"sheap3");
      
      h = new OArray<Integer>();
      for (int i=1; i<14; i++)
         h.insert(new Integer(i*7%53));
      h.insert(new Integer(10));
        heapfig(h,"sheap4");
      
      h = new OArray<Integer>();
      for (int i=1; i<14; i++)
         h.insert(new Integer(i*7%53));
      // Shrinks the heap to 12 entries and writes 38, the value of the dropped 13th entry (13·7 =
      // 91 and 91 − 53 = 38), into slot 0. bubble_down(0) then moves it down for sheap-ex2.
      h.resize(h.size()-1); 
      h.set(0, new Integer(38));
      heapfig(h,"sheap-ex1");
      
      h.bubble_down(0);
      heapfig(h,"sheap-ex2");

      for (int n = 1; n < 14; n++)
      {
	      h = new OArray<Integer>();
	      // heapify n holds the first n values of the i*7%53 sequence, inserted one by one.
	      for (int i = 1; i <= n; i++ ) 
	         h.insert(new Integer(i*7%53));
	      heapfig(h, "heapify"+n);
      }
   }      

   /**
    * Draws a comparison tree for three elements. Nodes holding keys 1..5 carry comparisons such as
    * "1:2" as data, and every node first gets a small square on a yellow background.
    */
   static void comptreedemo() {
      beginfig("comparisontree1");
      Searchtree<Integer,String> t = new Searchtree<Integer,String>();
      TheSearchtreeVisualizer<Integer,String> vis = 
              new TheSearchtreeVisualizer<Integer,String>(t);
      t.insert(new Integer(3), "1:2");
      t.insert(new Integer(1), "2:3");
      t.insert(new Integer(2), "1:3");
      t.insert(new Integer(4), "1:3");
      t.insert(new Integer(5), "2:3");
      Map<Integer,Node> h = new Hashtable<Integer,Node>();
      MPGraph G = new MPGraph();
      G = vis.extended_graph(10.0,1.5,1.2,h);
      G.mppoints();
      G.setnodebackground("yellow");
      SimpleIterator<Node> vi = G.nodeiterator();
      while (vi.more()) {
         G.setborder(vi.key(),"(unitsquare shifted (-0.5,-0.5))"+
                              " scaled 0.7r");
         G.setlabel(vi.key(),"");
         vi.step();
      }
      Iterator<Integer,String> ti = t.iterator();
      while (ti.more()) {
         // Nodes holding keys get 1.4r by 1.1r ellipses and the comparison text, replacing the
         // squares set by the first loop.
         G.setborder(h.find(ti.key()),
                     "fullcircle xscaled 1.4r yscaled 1.1r");
         G.setlabel(h.find(ti.key()),ti.data());
         ti.step();
      }
      G.metapost(false);
      endfig();      
   }

  // Demo and tutorial routines that build small graphs, search trees and other
  // structures and write the resulting MetaPost figures to standard output.
  static void comptreetutor() {
    // The same kind of picture as comparisontree1, as figure T17, with the comparisons placed at
    // different keys and no background colour.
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
    // Bellman–Ford from node 6 on a nine-node directed graph with one negative edge, 7→3 with
    // weight −4. Predecessor edges are drawn thick and nodes are labelled with their rounded
    // weights.
    MPGraph G = new MPGraph();
    Node V[] = new Node[9];
    for (int i=0;i<9;i++) {
      V[i] = G.addnode();
    }
    for (int i=0;i<9;i++) {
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
    G.addedge(V[7],V[3],-4.0);
    G.addedge(V[8],V[5],3.0);
    G.addedge(V[8],V[7],4.0);
    beginfig("stconn1");
    // A 3×3 grid layout: columns 25mm apart, rows 20mm apart.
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
      // Nodes without a predecessor are skipped by the null test; every other node draws the edge
      // to its predecessor.
      if (v!=null) System.out.println("draw "+G.mpedgepath(u,v) + "withpen pencircle scaled 1.5pt;");
        it.step();
    }
    it = G.nodeiterator();
    while (it.more()) {
      Node v = it.key();
      G.setlabel(v,""+Math.round(v.weight));
      // very large distances mark unreachable nodes
      if (v.weight > 1000) G.setlabel(v, "$\\infty$");
      it.step();
    }
    G.metapost(true);
    // Edge weights are drawn after the graph, so they sit on top, in light gray.
    G.drawedgeweights(true, "0.2[white,black]");
    endfig();
  }

  static void splaytreedemo() {
    // Splay-tree figures. Fifteen keys are reshaped by four finds and drawn before and after
    // find(6). Two exercises follow whose trees come from long find sequences, each drawn before
    // and after a delete.
    Splaytree<Integer,Integer> t = new Splaytree<Integer,Integer>();
    TheSearchtreeVisualizer<Integer,Integer> vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    // h and G start as null and are assigned inside each figure.
    Map<Integer,Node> h = null;
    MPGraph G = null;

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

    // find(6) runs between figures. splay2 builds a new visualizer on the same t and reuses h.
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
    // (i*17)%41+1 for i=1..41 finds each key 1..41 exactly once, because 17 and 41 are coprime:
    // i=1 gives 18, i=2 gives 35 and i=41 gives 1.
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
    // (i*2)%11+1 for i=1..11 also finds every key once: 3, 5, 7, 9, 11, 2, 4, ..., ending with 1.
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

  /**
   * Two figures of a nine-node weighted graph with positive weights only. T27-1 shows the graph
   * with only the source 6 labelled s. T27-2 shows it after Bellman–Ford from 6, with predecessor
   * edges and distance labels.
   */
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
    // p is created here but only filled by bellman_ford in the second figure.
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
      G.setlabel(v,""+Math.round(v.weight));
      // very large distances mark unreachable nodes
      if (v.weight > 1000) G.setlabel(v, "$\\infty$");
      it.step();
    }
    G.metapost(true);
    G.drawedgeweights(true, "white");
    endfig();
  }

  /**
   * A random 9×9 grid with one directed edge per neighbour pair. Each node is labelled with the
   * number of the strongly connected component G.kosaraju puts it in, counting components in
   * iteration order.
   */
  public static void kosarajudemo() {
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
        // nextInt(10) is at most 9, so the first test always holds and every neighbour pair gets
        // exactly one edge; that draw still advances r. The second draw picks the direction: 0..4
        // one way, 5..9 the other.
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
        // Grid points are 2u apart; u is set in main's preamble.
        System.out.println("z["+i+"]["+j+"]=2u*("+i+","+j+");");
      }
    }
    Set<Set<Node>> compset = G.kosaraju();
    int n=0;
    SimpleIterator<Set<Node>> ci = compset.iterator();
    while (ci.more()) {
      n++;
      // These % lines become MetaPost comments marking where each component and each of its nodes
      // was handled.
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
    // A random undirected 9×9 grid where each neighbour pair gets a two-way edge with probability
    // 4/10. Nodes are labelled with the number of the component G.components puts them in.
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
    // G is a 9×9 grid with two-way weighted edges, used for the bellman-ford and dijkstra figures.
    // Node positions are the names z[i][j], and each figure prints the equations that place them.
    MPGraph G = new MPGraph();
    Node nodes[][] = new Node[9][9];
    // The verbatimtex block makes MetaPost set every later btex label with a LaTeX article
    // preamble and UTF-8 input.
    System.out.println("verbatimtex \\documentclass{article}");
    System.out.println("\\usepackage[utf8]{inputenc}");
    System.out.println("\\begin{document} etex;");
    // jpicmacs and graph are loaded once for all figures; graph supplies the begingraph macros
    // used by searchtree-graph.
    System.out.println("input jpicmacs;");
    System.out.println("input graph;");
    System.out.println("u=5mm;");
    // Sets the global u, a gray colour 70% of the way from black to white, and the thick pen macro
    // that the graph demos pass to mpedge.
    System.out.println("color gray; gray=0.7[black,white];");
    System.out.println("def thick = withpen pencircle scaled 1.5pt enddef;");
    // One Random seeded with 0 serves both the edge weights here and the planar graph's
    // coordinates, so a change in the number of draws here moves the planar figure too.
    Random r = new Random(0);
    for (int i=0;i<9;i++) {
      for (int j=0;j<9;j++) {
        nodes[i][j] = G.addnode();
        G.setpos(nodes[i][j], z(i,j));
      }
    }
    for (int i=0;i<9;i++)
      for (int j=0;j<9;j++) {
        // (nextInt(10)+10)%10 maps 0..9 onto itself, so weights are whole numbers from 0 to 9. The
        // same a and b serve both directions of an edge, and no weight is negative.
        Double a = new Double((r.nextInt(10)+10)%10);
        Double b = new Double((r.nextInt(10)+10)%10);
        // Right and upper neighbours only, guarded at the last row and column; with the reverse
        // edges below, every neighbour pair is linked both ways.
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
      G.setlabel(v,""+Math.round(v.weight));
      iv.step();
    }
    Graph.EdgeIterator ie = G.edgeiterator();
    while (ie.more()) {
      Edge e = ie.key();
      // Edge labels show the rounded edge weights, alongside the node distances set just above.
      G.setlabel(e,""+Math.round(e.weight));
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
    // The loop stops only on reaching nodes[0][0]. Every grid neighbour pair is linked, so the far
    // corner is reachable, and following p from it draws one path back to the source.
    while (!u.equals(nodes[0][0])) {
      v = p.find(u);
      System.out.println("draw "+G.mpedgepath(u,v) + "withpen pencircle scaled 1.5pt;");
      u=v;
    }
    G.metapost(false);
    endfig();
    beginfig("dijkstra");
    // dijkstra gets a fresh p, and its path is traced from the same corner. The node labels set
    // for the previous figure are not reset.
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
    // 30 random points with both coordinates in 0.01..10.01, drawn from the same r. createplanar
    // receives them with "u" as its second argument.
    for (int i=0;i<30;i++) coords.insert(r.nextDouble()*10+0.01, r.nextDouble()*10+0.01);
    G.createplanar(coords, "u");
    G.metapost(true);
    endfig();

    // The order of these calls determines every figure number, because n only grows. Adding or
    // moving a call renumbers all later figures, while the %FIGURENAME lines keep names and
    // numbers paired.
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
    // "end." ends the MetaPost run after the last figure.
    System.out.println("end.");
  }

}
