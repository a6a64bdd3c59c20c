import java.util.Random;

public class Script {
   static int n = 0;

   /**
    * Writes MetaPost figures bigbfs0 to bigbfs20 to standard output, one per step t, for a 10-node
    * graph searched by BFS.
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
      // Every node starts with f=0 so the f lookups below always find an entry. A node whose f is
      // still 0 gets its own BFS start in the next loop.
      for (i=0; i<10; i++)
         f.insert(V[i],new Integer(0));
      // Starts a BFS from each node whose f is still 0 after the earlier searches.
      for (i=0; i<10; i++)
         if (f.find(V[i]).intValue()==0)
            G.BFS(V[i],p,d,f);
      
      // One figure per step t. A node counts as discovered once d<=t and as finished once f<=t.
      // The loops below read d and f for every node, so each node must have an entry.
      for (int t=0; t<=20; t++) {
         beginfig("bigbfs"+t);
         System.out.println("z0 = origin;");
         System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
         System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
         System.out.println("y2-y0=y5-y2=y8-y5=-15mm;");
         System.out.println("x1-x0=x3-x2=x4-x3=25mm;");
         // With x0=0 and 25mm spacing this solves to x2=x5=-12.5mm, x3=x6=12.5mm, x4=x7=37.5mm and
         // x1=x9=25mm. Rows sit at y=0, -15, -30 and -45mm.
         System.out.println("x0=1/2[x2,x3];");
         // Tree edges are drawn first so the white fills after them hide the part inside each node
         // border. MetaPost paints later output over earlier output.
         for (i=0; i<10; i++)
            if (p.iselement(V[i]) && d.find(V[i]).intValue()<=t)
               G.mpedge(V[i],p.find(V[i]),"thick");
         for (i=0; i<10; i++)
            System.out.println("fill "+border+
               " shifted z["+i+"] withcolor white;");
         for (i=0; i<10; i++) {
            int dd = d.find(V[i]).intValue();
            int ff = f.find(V[i]).intValue();
            // Undiscovered nodes show infinity. Once d<=t, the node's rounded weight is shown
            // instead.
            String s = "$\\infty$";
            if (dd<=t)
               s = "" + Math.round(V[i].weight);
            G.setlabel(V[i],s);
            // Gray marks nodes that are discovered but not yet finished at step t.
            if (dd<=t && ff>t)
               System.out.println("fill "+border+" shifted z["+i+"] "+
                                  "withcolor gray;");
         }
         G.metapost(true);
         // Finished nodes are painted black after the graph so the fill covers what metapost drew.
         // The label is then redrawn in white on top.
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
    * Same frame scheme as bfsdemo3 for a 6-node graph, using the d/f times from DFS for t=1..12.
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
         // y3-y1=x1-x2 puts y3 15mm below y1. With y0=0 midway, y1=y2=7.5mm and y3=y4=-7.5mm,
         // while x1=15mm, x2=30mm and x5=45mm.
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
            // The label grows from empty to "d/" when the node is discovered, and gains f once
            // f<=t.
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
      // DFS fills d, f and p in one call, with no per-node start loop as in the BFS demos.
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
         // Same grid as bfsdemo3 but 36mm apart: x2=-18mm, x3=18mm, x4=54mm and x1=36mm.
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
            // At t=0 the infinity label is suppressed, so the first frame shows blank nodes unless
            // a node already has d<=0.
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
               // Bold text mode here, where bfsdemo3 uses math mode for the same label.
               System.out.println("addto currentpicture also "+
                  "thelabel(btex \\bf"+Math.round(V[i].weight)+
                  " etex,z["+i+"]) withcolor white;");
            }
         endfig();
      }
   }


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
    * Each new OArray starts a fresh example. Each heapfig call writes one figure of the current
    * state.
    */
   static void heapdemo() {
      OArray<Integer> h = new OArray<Integer>();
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
      // Seed 0 makes the bigheap figure the same on every run. Values lie in 1..20.
      Random r = new Random(0);
      for (int i=0; i<60; i++)
         h.insert(new Integer(r.nextInt(20)+1));
      heapfig(h,"bigheap");
      h = new OArray<Integer>();
      // Inserts 1..15 in ascending order here, and the same values in descending order for
      // heapverkehrt below.
      for (int i=1; i<16; i++)
         h.insert(new Integer(i));
      heapfig(h,"makeheap");
      h = new OArray<Integer>();
      for (int i=1; i<16; i++)
         h.insert(new Integer(16-i));
      heapfig(h,"heapverkehrt");
      h = new OArray<Integer>();
      // Alternates 1,15,2,14,...,7,9 and ends with 8, so all of 1..15 go in with low and high
      // values mixed.
      for (int i=1; i<8; i++)
      {
         h.insert(new Integer(i));
         h.insert(new Integer(16-i));
      };
      h.insert(new Integer(8));
      heapfig(h,"shuffleheap");
      h = new OArray<Integer>();
      // i*7%53 for i=1..13 gives 7,14,...,49, then 3,10,17,24,31,38, so the input is not sorted.
      for (int i=1; i<14; i++)
         h.insert(new Integer(i*7%53));
      // The sequence is echoed on a line starting with %, which MetaPost reads as a comment. It
      // records the input without changing any figure.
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
      // Shrinks the heap by one and writes 38 at index 0. sheap-ex1 shows this state and sheap-ex2
      // shows the result of bubble_down(0).
      h.resize(h.size()-1); 
      h.set(0, new Integer(38));
      heapfig(h,"sheap-ex1");
      
      h.bubble_down(0);
      heapfig(h,"sheap-ex2");

      // This n shadows the static field n, which this method leaves untouched. The loop writes one
      // figure for each prefix length 1..13 of the same sequence.
      for (int n = 1; n < 14; n++)
      {
	      h = new OArray<Integer>();
	      for (int i = 1; i <= n; i++ ) 
	         h.insert(new Integer(i*7%53));
	      heapfig(h, "heapify"+n);
      }
   }      

   /**
    * Draws one figure of a search tree built from five keys.
    */
   static void comptreedemo() {
      beginfig("comparisontree1");
      Searchtree<Integer,String> t = new Searchtree<Integer,String>();
      TheSearchtreeVisualizer<Integer,String> vis = 
              new TheSearchtreeVisualizer<Integer,String>(t);
      // The insertion order 3,1,2,4,5 fixes the tree shape. The strings are the labels drawn on
      // the key nodes.
      t.insert(new Integer(3), "1:2");
      t.insert(new Integer(1), "2:3");
      t.insert(new Integer(2), "1:3");
      t.insert(new Integer(4), "1:3");
      t.insert(new Integer(5), "2:3");
      Map<Integer,Node> h = new Hashtable<Integer,Node>();
      MPGraph G = new MPGraph();
      // h is passed in here and later read with the tree's keys, so extended_graph must put a node
      // for each key into h for those lookups.
      G = vis.extended_graph(10.0,1.5,1.2,h);
      G.mppoints();
      G.setnodebackground("yellow");
      // Every node first gets a small square and an empty label. The next loop overrides the nodes
      // of stored keys, so this loop must run first.
      SimpleIterator<Node> vi = G.nodeiterator();
      while (vi.more()) {
         G.setborder(vi.key(),"(unitsquare shifted (-0.5,-0.5))"+
                              " scaled 0.7r");
         G.setlabel(vi.key(),"");
         vi.step();
      }
      Iterator<Integer,String> ti = t.iterator();
      while (ti.more()) {
         // Key nodes get an ellipse and show the stored string, not the key.
         G.setborder(h.find(ti.key()),
                     "fullcircle xscaled 1.4r yscaled 1.1r");
         G.setlabel(h.find(ti.key()),ti.data());
         ti.step();
      }
      G.metapost(false);
      endfig();      
   }


}
