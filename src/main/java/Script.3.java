import java.util.Random;

/**
 * Writes MetaPost source for every figure to standard output. The figures run in a fixed order and
 * share state, so adding, removing or moving a figure can change the ones after it.
 */
public class Script {

  /** a demo of all search-tree pictures */
  static void searchtreedemo() {
    Searchtree<Integer,Integer> t = new Searchtree<>();
    // The visualizer is built on the still-empty tree, yet the graph shows all 20 keys. It reads t
    // when graph is called, not when it is constructed.
    TheSearchtreeVisualizer<Integer,Integer> vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    Array<Integer> a = new Array<Integer>();
    // The seed 1 makes every random picture the same on each run. r is reused for searchtree2 and
    // for every trial of searchtree-graph, so any extra draw from r before those figures changes
    // them.
    for (int i=0; i<20; i++) a.set(i,i); Random r = new Random(1); a.permute_randomly(r);
    for (int i=0; i<20; i++) t.insert( a.get(i), 0);
    Map<Integer,Node> h = new Hashtable<Integer,Node>();
    // graph fills the empty map h with one entry per key, mapping the key to its drawn node. The
    // loop below labels each node through h.
    MPGraph G = vis.graph(20,1.5,1.0, h);

    beginfig("searchtree1");

    // The border strings of later figures scale by r, and r is printed only here. This figure has
    // to stay first.
    System.out.println("u:=5mm;"); System.out.println("r:=u;");
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) {
        G.setlabel(it.data(), ""+it.key());
    }
    G.mppoints();
    G.metapost(false);

    endfig();

    beginfig("aufgabeK1");

    t = new Searchtree<>();
    t.insert(10,0); t.insert(3,0); t.insert(2,0); t.insert(12,0);
    t.insert(9,0); t.insert(5,0); t.insert(4,0); t.insert(8,0);
    t.insert(7,0); t.insert(6,0); t.insert(5,0); t.insert(7,0);

    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(14,2.1,1.0,h);
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) G.setlabel(it.data(), ""+it.key());
    G.mppoints();
    G.metapost(false);

    endfig();

    beginfig("loesungK1");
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
    // a still holds the 20 entries from the first figure. Setting 0..59 overwrites and extends
    // them before the shuffle. The shuffle continues r's sequence, so this tree depends on the
    // first figure's draws.
    for (int i=0; i<60; i++) a.set(i,i); a.permute_randomly(r);
    t = new Searchtree<Integer,Integer>(); vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    for (int i=0; i<60; i++) t.insert( a.get(i), 0);
    h = new Hashtable<Integer,Node>();
    G = vis.graph(20,0.48,1.0, h);
    for (Iterator<Integer,Node> it = h.iterator(); it.more(); it.step()) {
        // With 60 nodes there is no room for key labels, so each node becomes a small dot.
        G.setlabel(it.data(), "" );
        G.setborder(it.data(), "fullcircle scaled 0.1u");
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("searchtree-graph");
    System.out.println("picture tick;");
    System.out.println("draw begingraph(10cm,6cm);");
    // x runs to 2100 so that n = 2048 fits on a log axis, since n doubles each step. y to 30
    // covers the plotted heights.
    System.out.println("setrange(0,0,2100,30);");
    System.out.println("setcoords(log,linear);");
    System.out.println("frame.llft;");
    System.out.print("gdraw (1,1)");
    for (int i=2; i<=2048; i*=2) {
        int count=0;
        for (int j=0; j<100; j++) {
            // A fresh array per trial keeps the permutation over exactly 0..i-1. Reusing a would
            // keep the 60 older entries in the shuffle.
            a = new Array<Integer>(); 
            for (int k=0; k<i; k++) a.set(k,k); a.permute_randomly(r);
            t = new Searchtree<Integer,Integer>(); 
            for (int k=0; k<i; k++) t.insert(a.get(k),0);
            count += t.root.height();
        }
        // Progress goes to stderr so it does not mix into the MetaPost stream. For example, count
        // 537 prints "5.37".
        System.err.println(""+i+" "+(count*0.01));
        // MetaPost divides count/100 itself. With heights up to 30, count stays near 3000, which
        // is below plain MetaPost's numeric limit of 4096. More trials per size would overflow it.
        System.out.println("..("+i+","+count+"/100)");
    }
    System.out.println(" plot btex $\\bullet$ etex withpen pencircle;");
    System.out.println("endgraph;");
    endfig();

    beginfig("empty-bintree-pic");
    t = new Searchtree<Integer,Integer>();
    vis = new TheSearchtreeVisualizer<Integer,Integer>(t);
    h = new Hashtable<Integer,Node>();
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
    // Inserting 0 first makes it the root, with -1 on the left and 1 on the right. These three
    // nodes stand for the root and the two subtree boxes.
    t.insert(0,0); t.insert(-1,-1); t.insert(1,1); h = new Hashtable<Integer,Node>();
    G = vis.graph(7.0,3.0,6.0,h);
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
    G = vis.extended_graph(8.0, 1.5, 1.0,h);
    G.mppoints();
    // Every node first gets a square, including the extra nodes of the extended graph. The next
    // loop then gives circles and labels to the nodes that hold keys, so only the extra nodes keep
    // their squares. Swapping the loops would square every node.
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

    // Each "minus" figure rebuilds the same six-key tree, so every deletion is shown against the
    // original tree. The ex3 and tutor figures instead delete from the tree of the previous
    // figure.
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

    t.delete(6);
    // A fresh map for each graph keeps lookups on the nodes of this graph, so the deleted key 6 is
    // not found.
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

    // ex4a and ex4b reuse G and h from ex4. The fills are printed before G.metapost so the tree is
    // drawn over them. The arrow is printed after, so it lies on top. In the ex4 tree, 7 is the
    // largest key left of the root 8, and the arrow goes from 7 to 8.
    G.mppoints();
    System.out.println("fill fullcircle scaled 1.2r shifted "+G.pos.find(h.find(8))+" withcolor red;");
    System.out.println("fill fullcircle scaled 1.2r shifted "+G.pos.find(h.find(7))+" withcolor green;");
    G.metapost(false);
    System.out.println("drawarrow ("+G.pos.find(h.find(7))+"--"+G.pos.find(h.find(8))+
            ") cutbefore( "+G.border.find(h.find(7))+" shifted "+G.pos.find(h.find(7))+
            ") cutafter ("+G.border.find(h.find(8))+" shifted "+G. pos.find(h.find(8))+
            ") dashed evenly;");

    endfig();

    beginfig("bintree-ex4b-slide");

    G.mppoints();
    System.out.println("fill fullcircle scaled 1.2r shifted "+G.pos.find(h.find(7))+" withcolor red;");
    // The root node, which holds key 8, now shows "7". Labels set on G in ex4 carry over here.
    G.label.insert(h.find(8),"7");
    G.metapost(false);


    endfig();

    beginfig("bintree-ex4c-slide");

    // After deleting 7, the root node keeps key 8 but is labelled "7". The picture shows 7 moved
    // into the root.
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
    // 7 is larger than every key left of the root (2, 3, 5, 6), so it is reinserted as the right
    // child of 6, not back in its old place.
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

    // bintree-tutor2 to 4 change the same tree in turn, so each picture assumes the deletion or
    // insertion before it.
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

}
