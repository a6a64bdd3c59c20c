import java.util.Random;

public class Script{
  /**
   * Counts figures over the whole run and is never reset, so a figure's number depends on how many
   * beginfig calls came before it.
   */
  static int n=0; // figure number

  static void beginfig(String name){
    n++;
    // Pairs the figure name with its number ahead of the figure; MetaPost reads the % line as a
    // comment.
    System.out.println("%FIGURENAME "+name+" "+n);
    System.out.println("beginfig("+n+");");
  }

  static void endfig(){
    System.out.println("endfig;");
  }

  static String z(int i, int j){
    return "z["+i+"]["+j+"]";
  }

  // draw a heap as a "drawn array"
  static void heapfig(OArray<?> h, String name){
    beginfig(name);
    // u has to be set before the equations that use it are printed.
    System.out.println("u:=2mm;");
    int fs;
    // smallest power of two (at least 2) not below h.size()
    for(fs=2;fs<h.size();fs=fs*2){};
    // Node i has children 2i+1 and 2i+2, as in an array-stored heap. Each inner node sits midway
    // between its children, which sit 4u lower.
    for(int i=0;i<fs-1;i++){
      System.out.println("x["+i+"] = 1/2[x["+(2*i+1)+"],x["+(2*i+2)+"]];");
      System.out.println("y["+(2*i+1)+"]=y["+(2*i+2)+"]=y["+i+"]-4u;");
    }
    // Indices from fs-1 upward form the bottom row, spaced 2u apart from left to right; with fs=4
    // these are nodes 3 to 6.
    for(int i=fs-1;i<2*fs-1;i++){
      System.out.println("x["+i+"]-x["+(i+1)+"]=-2u;");
    }
    // The equations above fix only differences between positions, so pinning z[0] is what lets
    // MetaPost solve every position.
    System.out.println("z[0]=origin;");
    MPUtil.metapost(h);
    endfig();
  }

  static void listdemo(){
    List<Integer,String> l=new List<Integer,String>();
    beginfig("list1");
    // beginfig opens a MetaPost group, so the saved w, h and d last only until endfig, and each
    // figure must print its own.
    System.out.println("z[1]=origin; save w, h, d; w=1cm; h=5mm; d=w/4;");
    MPUtil.metapost(l);
    endfig();
    beginfig("list2");
    System.out.println("z[1]=origin; save w, h, d; w=1cm; h=5mm; d=w/4;");
    // This is the same list list1 drew empty, so list2 shows it after four inserts.
    l.insert(1,"1");
    l.insert(2,"2");
    l.insert(3,"3");
    l.insert(4,"4");
    MPUtil.metapost(l);
    endfig();
    // A fresh list, so list3 holds none of the entries of list2.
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
    Map<Node,String> priority = new Hashtable<Node,String>();
    void setprio(Node u, String s){
      priority.insert(u,s);
    }
    /**
     * Takes over every field of G by assignment. A field added to MPGraph but not listed here
     * keeps its default in this graph.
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
    @Override
    public void mpnode(Node v,String l){
      // The fill comes before the draw so the outline stays visible over the background. Without a
      // background, only the outline is drawn.
      if(nodebackground!=null)
        System.out.println("fill "+border.find(v)+" shifted ("+pos.find(v)+") withcolor "+nodebackground+";");
      System.out.println("draw "+border.find(v)+" shifted ("+pos.find(v)+");");
  	  // The key goes above the node centre and the priority below it, in a smaller font.
  	  System.out.println("label(btex \\footnotesize "+l+" etex, ("+pos.find(v)+")+0.2r*up);");
  	  System.out.println("label(btex \\tiny "+priority.find(v)+" etex, ("+pos.find(v)+")+0.2r*down);");
    }
  }

  static void treapdemo(String name, String color, int n, int seed){
    Treap<Integer,Integer> t=new Treap<Integer,Integer>(seed);
    TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    for(int i=1;i<=n;i++){
      t.insert(i,i);
      beginfig(name+i);
      // The loop below reads every entry of h, so a fresh map per figure keeps out nodes from an
      // earlier figure.
      Map<Integer,Node> h=new Hashtable<Integer,Node>();
      // The width grows with the tree: 7.8 for i=1 and 11.0 for i=5.
      TreapMPGraph G=new TreapMPGraph(vis.graph(7.+i*0.8,1.5,1.0,h));
      System.out.println("u:=5mm;");
      System.out.println("r:=u;");
      Iterator<Integer,Node> it = h.iterator();
      while (it.more()){
        G.setprio(it.data(),""+t.getpriority(it.key()));
        G.setlabel(it.data(),""+it.key());
        G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
        it.step();
      }
      G.setnodebackground(color);
      G.mppoints();
      G.metapost(false);
      endfig();
    }
  }

  static void hashdemo(){
    Hashtable<Integer,String> t = new NonRehashingHashtable<Integer,String>(12);
    for(int i=0;i<20;i++){
      // 19 and 97 share no factor and i stays below 97, so all 20 keys are distinct; i=6 gives 114
      // mod 97 = 17.
      t.insert(i*19%97,""+i*19%97);
    }
    beginfig("hash1");
    // Printed inside the figure, so these sizes hold only for hash1.
    System.out.println("d:=6.5mm; dd:=5mm; w:=10mm;");
    MPUtil.metapost(t);
    endfig();

    t = new NonRehashingHashtable<Integer,String>(50);
    // Printed outside any figure, so these sizes stay in force for hash2 through hash5; the later
    // repeats set the same values.
    System.out.println("d:=1.6mm; dd:=1.3mm; w:=6mm;");
    for(int i=0;i<50;i++){
      // 17 and 73 share no factor and i stays below 73, so the 50 keys are distinct.
      t.insert(i*17%73,"");
    }
    beginfig("hash2");
    MPUtil.metapost(t);
    endfig();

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

  static void skiplistdemo(){
    Skiplist<Integer,Integer> l=new Skiplist<Integer,Integer>(1);
    for(int i=1;i<=30;i++){
      l.insert(i,i);
    }
    beginfig("skiplist1");
    System.out.println("path box[];w=8mm; d=3mm;");
    MPUtil.metapost(l);
    endfig();
    l=new Skiplist<Integer,Integer>(3);

    // 30 elements in scrambled order
    for(int i=1;i<=30;i++){
      // 7 and 97 share no factor, so the 30 keys are distinct; i=1 gives 11 and i=14 gives 5.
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
    // 6 is new and falls between 5 and 7.
    l.insert(6,6);
    MPUtil.metapost(l);
    endfig();

    // delete one number
    beginfig("skiplist4");
    // 13 is one of the odd keys inserted above, so a node is removed.
    l.delete(13);
    MPUtil.metapost(l);
    endfig();

    l=new Skiplist<Integer,Integer>(5,0.25);
    for(int i=1;i<=50;i++){
      l.insert(i,i);
    }
    // Declared outside any figure, so w and d keep these values for both skiplist5 and skiplist6.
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

    Skiplist<Integer,String> ll = new Skiplist<Integer,String>(7,0.5);
    // Again outside a figure, so these smaller sizes apply from skiplist7 on.
    System.out.println("numeric w, d; w=2.0mm; d=1.2mm;");
    for(int i=1;i<=120;i++){
      ll.insert(i,"");
    }
    beginfig("skiplist7");
    // The redefinition ends at endfig, so only this figure draws its links without arrowheads.
    System.out.println("save drawarrow; def drawarrow = draw enddef;");
    MPUtil.metapost(ll);
    endfig();
  }

  static void avldemo(){
    // avl tree
    AVLtree<Integer,Integer> t = new AVLtree<Integer,Integer>();
    TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);

    Array<Integer> a = new Array<Integer>();

    for(int i=0;i<30;i++){
      // a holds 0 to 29 before shuffling, so the tree receives each key exactly once.
      a.set(i,i);
    };
    // A fixed seed makes the insert order, and so the tree, the same on every run.
    Random r = new Random(1);
    a.permute_randomly(r);
    for(int i=0;i<30;i++){
      t.insert(a.get(i),0);
    }

    Map<Integer,Node> h = new Hashtable<Integer,Node>();
    MPGraph G = vis.graph(20.,1.5,1.0,h);
    beginfig("avltree1");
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
    beginfig("avltree2");
    // 23 is among the keys 0 to 29, so this removes a node.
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
    t=new AVLtree<Integer,Integer>();
    vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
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
    for(int i=1;i<=5;i++){
      // Inserts alternate between the two halves: 2, 12, 4, 14, and so on up to 10, 20.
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
    // 12 was deleted above, so this puts it back into a tree of a different shape.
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

  static void t8(){
    // Treap
    Treap<Integer,Integer> t=new Treap<Integer,Integer>(2);
    TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    for(int i=1;i<=12;i++){
      t.insert(i,i);
    }
    beginfig("t8");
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
    beginfig("t8-1");
    // 11 is among the keys 1 to 12 inserted above.
    t.delete(11);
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

  static void klaus03_2011_mehr(){
    // avl tree
    AVLtree<Integer,Integer> t = new AVLtree<Integer,Integer>();
    TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    // All of 1 to 10, in this scrambled order.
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
    t=new AVLtree<Integer,Integer>();
    vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
    // Inserts 1 to 10 except 6, which is added afterwards for the second figure.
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
    // 1 is already in the tree, so t10-4 shows the effect of inserting a key that is present.
    t.insert(1,0);
    drawtree(vis, "t10-4");
    t.insert(4,0);
    drawtree(vis, "t10-5");
    t.insert(3,0);
    drawtree(vis, "t10-6");
    t.delete(7);
    drawtree(vis, "t10-7");
  }

}
