public class Script
{
	static void randsearchtrees() {
		// draw trees of size 3
		int count=1;
    // Both arrays are sized for the largest tree (5 keys) and are reused by the size 3, 5 and 4
    // passes.
    int[] a= new int[5];
    int[] v = new int[5];
    // Starting with v[i]=i makes every swap a no-op, so the first figure inserts 1,2,3 in order.
    for (int i=0; i<3; i++) {
      v[i]=i;
    }
    do
    {
      // count is incremented after use, so figure numbering starts at 1 in each pass.
      beginfig("6tree"+(count++));
      Searchtree<Integer,Integer> t = new Searchtree<Integer,Integer>();
      // The swaps below work in place, so a must be reset to 1..n before each figure.
      for (int i=0; i<3; i++) {
        a[i]=i+1;
      }
      // v selects the swaps that turn 1..n into the current permutation
      for (int i=2; i>0; i--)
      {
        // Each v with 0<=v[i]<=i gives a distinct order. For example, v=(0,1,0) swaps a[2] with
        // a[0] and then a[1] with itself, turning 1,2,3 into 3,2,1.
        int temp=a[i];
        a[i]=a[v[i]];
        a[v[i]]=temp;
      }

      for (int i=0; i<3; i++)
      {
        // Only the keys matter for the shape, so every value is 0. Different orders can give the
        // same tree: 2,1,3 and 2,3,1 both do, so 6 figures show 5 shapes.
        t.insert(a[i], 0);
      }

      Map<Integer,Node> h = new Hashtable();
      // h is passed to graph() and afterwards read by key to reach each drawn node.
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
      for (i=2; i>0; i--) {
        v[i]--;
        if (v[i]>=0) {
          break;
        } else {
          v[i]=i;
        }
      }
      // i reaches 0 only when every v[i] has wrapped back to i, which happens after n! figures.
      // v[0] is never changed and stays 0.
      if (i==0) {
        break;
      }
    } while(true);
    

		// draw trees of size 5
		for (int i=0; i<5; i++) {
      v[i]=i;
    }
    // v is reset in the loop just above because the size-3 pass never set v[3] or v[4] to their
    // start values.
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
    // These MetaPost assignments define r, which later figures use to scale borders and the
    // triangle paths.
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
    String n6 = G.pos.find(h.find(6));
    String b6 = G.border.find(h.find(6));
    String n9 = G.pos.find(h.find(9));
    String n10 = G.pos.find(h.find(10));
    String b10 = G.border.find(h.find(10));
    // These three printlns form one MetaPost statement. Only the last ends with ';', so their
    // order must stay. The arrow runs from node 6 through a point above node 9 to node 10, is cut
    // at both borders, and is dashed.
    System.out.println("drawarrow "+n6+"..("+n9+" shifted (r*up)).."+n10+"");
    System.out.println("cutbefore "+b6+" shifted "+n6);
    System.out.println("cutafter "+b10+" shifted "+n10+" dashed evenly;");
    endfig();

    beginfig("rotate2");
    // The root (5) is not involved in this rotation, so t.root needs no update.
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
    // The keys only fix the tree shape. The figures label nodes with the stored letters via
    // t.find.
    t.insert(0, "P");
    t.insert(4, "T");
    t.insert(2, "A");
		t.insert(5, "D");
		t.insert(1, "B");
		t.insert(3, "C");

    h = new Hashtable();
    G = vis.graph(8,2,1.5,h);
    // These paths are printed before beginfig, so every later figure can use them as borders.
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
    // This is emitted after metapost(), so the rotation mark is drawn on top of the tree in the
    // same figure.
    vis.mp_rightrotate(4,G,h);
    endfig();
    // The "s" figure redraws the same graph with a white background.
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
    G.setborder(h.find(1), "bigtriangle");
    G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    vis.mp_rightrotate(4,G,h);
    endfig();
    beginfig("rotate6");
    t.root.findsubtree(4).rotateright();
    // Node 4 was the root. After the rotation node 2 sits above it, so t.root is stepped up one
    // level.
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
		// The zero-width rule of height 13pt gives both subscript labels the same height.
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
    // The marks follow the order of the rotations applied for rotate10: left at 20, then right at
    // 40.
    vis.mp_leftrotate(20,G,h);
    vis.mp_rightrotate(40,G,h);
    endfig();
    beginfig("rotate10");
    // Rotating left at 20 lifts 30 above 20 (29 moves under 20). Rotating right at 40 then lifts
    // 30 to the top (31 moves under 40).
    t.root.findsubtree(20).rotateleft();
    t.root.findsubtree(40).rotateright();
    // Node 40 is now directly below 30, so one parent step reaches the new root.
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
    beginfig("szig");
    G.setnodebackground("white");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigprime");
    // A fresh map is used for each rebuilt graph.
    h = new Hashtable();
    // Rotating right at root 4 lifts 2 above it, so the root reference is moved to 2.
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
    // The inner rotation must come first. Rotating right at 6 lifts 4 under 2, then rotating left
    // at 2 brings 4 to the top.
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
    // The first rotation lifts 4 above 6, and the second lifts 2 above 4. The old root is then two
    // levels down, so repair_root is used instead of a single parent step.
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

}
