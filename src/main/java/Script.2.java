public class Script
   {
      static void drawtree ( TheSearchtreeVisualizer<Integer,Integer> vis, String name )
      {
         beginfig(name);
         // vis.graph fills h with one entry per tree key, mapping it to the node drawn for it. The
         // loop below depends on that to label every node with its key.
         Map<Integer,Node> h=new Hashtable<Integer,Node>();
         MPGraph G=vis.graph(6,1.5,1,h);
         Iterator<Integer,Node> it;
         for( it=h.iterator();it.more();it.step() )
            G.setlabel(it.data(),""+it.key());
         G.mppoints();G.metapost(false);endfig();
      }

      /**
       * Builds one fixed tree and draws it five times: once as built, once after deleting 9, and
       * once after each of three single rotations. Each figure shows the state after exactly one
       * more step, so the order of the steps must stay as it is.
       */
      static void h8()
      {
         Searchtree<Integer,Integer> t=new Searchtree<Integer,Integer>();
         TheSearchtreeVisualizer<Integer,Integer> vis=new TheSearchtreeVisualizer<Integer,Integer>(t);
         Map<Integer,Node> h=new Hashtable<Integer,Node>();
         beginfig("avl-h8-drei-rotationen");
         // Insertion order fixes the shape of the first figure. Reordering these calls changes
         // every later figure, because each step works on the tree left by the one before.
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
         // The rotations at 12 and at 10 happen below the root, so t.root still names the top node
         // and needs no update.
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
         // Rotating the root moves the old root down to be a child. Its parent is then the new top
         // node, so t.root is reset from it. Without that, graph would start drawing from the old
         // root's subtree.
         t.root.rotateright();
         t.root=t.root.parent;
         G=vis.graph(12,1.5,1,h);
         for( it=h.iterator();it.more();it.step() )
            G.setlabel(it.data(),""+it.key());
         G.mppoints();G.metapost(false);endfig();
      }
   
      /**
       * Writes MetaPost setup to System.out: a circle path bor, a nodepic macro that draws it
       * around each node, and then the node points. It emits no beginfig/endfig of its own.
       */
      static void mpsearchtreecompletely ( TheSearchtreeVisualizer<Integer,Integer> t, double width )
      /* Schnittstelle zu mpgraph */
      {
         Map<Integer,Node> h=new Hashtable<Integer,Node>();
         MPGraph G=t.graph(width,1.5,1,h);
         // bor has to be saved and declared as a path before the assignment below. nodepic reads
         // bor only when it is expanded, so assigning it after the def still works.
         System.out.println("save bor; path bor;");
         System.out.println("def nodepic(suffix i) =");
         System.out.println("draw bor shifted z[i];");
         // fullcircle has diameter 1, so bor has diameter r and radius 0.5r. z.l and z.r at 0.5r
         // toward -135 and -45 degrees sit on the circle's lower left and lower right. z.p at
         // 0.75r up is 0.25r above its top.
         System.out.println("z.l[i] = z[i]+0.5r*dir(-135);");
         System.out.println("z.r[i] = z[i]+0.5r*dir(-45);");
         System.out.println("z.p[i] = z[i]+0.75r*up;");
         System.out.println("enddef;");
         System.out.println("bor = fullcircle scaled r;");
         G.mppoints();
   
      }
   
      static void triedemo()
      {
         Searchtree<String,String> t=new Searchtree<String,String>();
         // Keys are padded with spaces to five characters. A space sorts before A, B and C, so a
         // shorter key comes before every key that extends it, for example "AB   " < "ABA..".
         // Nodes whose value is "$\bullet$" get a bullet label; all the others get an empty label.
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
         MPGraph G=new TheSearchtreeVisualizer<String,String>(t).graph(24,1.4,1,h);
   
         beginfig("trie1");
         Iterator<String,String> it;
         // This walks the tree, not h, so each key is looked up in h to find its node, and the
         // node gets the stored value rather than the key.
         for( it=t.iterator();it.more();it.step() )
            G.setlabel(h.find(it.key()),it.data());
   
         G.mppoints();G.metapost(false);endfig();
      }
      
      static void optsearchtreedemo()
      {
         // All arrays are 1-based: keys and p use 1..n. q uses 0..n, one more entry than there are
         // keys, and is zero here except in optsearchtree-6.
         Array<String> keys=new Array<String>();
         Array<Double> p=new Array<Double>();
         Array<Double> q=new Array<Double>();
         int n=5;
         keys. set(1,"Apfel");     p. set(1, 0.5);
         keys. set(2,"Birne");     p. set(2, 0.3);
         keys. set(3,"Kirsche");   p. set(3, 0.1);
         keys. set(4,"Melone");    p. set(4, 0.1);
         keys. set(5,"Orange");    p. set(5, 0.1);
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         Searchtree<String,Integer> t=new Searchtree<String,Integer>();
         TheSearchtreeVisualizer<String,Integer> vis=new TheSearchtreeVisualizer<String,Integer>(t);
         t.opt_searchtree(n,keys,p,q);
         Map<String,Node> h=new Hashtable<String,Node>();
         MPGraph G=vis.graph(20,1.5,1,h);
         beginfig("optsearchtree-1");
         // Labels are found by key in h. Every key from 1..n must therefore be in the tree built
         // by opt_searchtree.
         for( int i=1;i<=n;i++ )
            G.setlabel(h.find(keys.get(i)),keys.get(i));
         G.mppoints();
         SimpleIterator<Node> it;
         for(it=G.nodeiterator();it.more();it.step())
            G.autoborder(it.key());
   
         G.metapost(false);endfig();
   
         // keys and p still hold entry 5 ("Orange", 0.1) from the set before. The calls here
         // receive n=4. Weights are 1/3, 1/4, 1/4 and 1/6, which sum to 1.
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

         // Fresh arrays, so nothing is left over from the two sets above. The weights are raw
         // counts, not fractions that sum to 1.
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
         // n is post-incremented on each line. After Z it is 28, so the n-- below leaves 27 keys:
         // A..S, SZ, T..Z.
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
         int sz=n;
         // As strings, "S" < "SZ" < "T", so SZ sits between S and T in key order.
         keys. set(n,"SZ");  p. set(n++, 0.31);
         keys. set(n,"T");   p. set(n++, 6.15);
         keys. set(n,"U");   p. set(n++, 4.35);
         keys. set(n,"V");   p. set(n++, 0.67);
         keys. set(n,"W");   p. set(n++, 1.89);
         keys. set(n,"X");   p. set(n++, 0.03);
         keys. set(n,"Y");   p. set(n++, 0.04);
         keys. set(n,"Z");   p. set(n++, 1.13);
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
         // This must come after the loop so that "\ss" replaces the "SZ" label the loop set.
         G.setlabel(h.find("SZ"),"\\ss");
         G.mppoints();G.metapost(false);endfig();
         keys=new Array<String>();
         p =new Array<Double>();
         q =new Array<Double>();
         n=1;
         keys. set(n,"A");  p. set(n++, 0.49);
         // The weight sits almost entirely on A and Z (0.49 each). The other 24 letters share
         // about 0.018, and E gets a tenth of the others' share.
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
         // The loop leaves n at 21, and the n-- below brings it back to 20. Integer keys need
         // their own tree type and their own map hh, since h is Map<String,Node>.
         for( n=1;n<=20;n++ )
         {  ikeys. set(n,n);  p. set(n, 0.02);  }
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
         // The keys weigh 20 × 0.02 = 0.4 in total, and q[5] alone adds another 0.4.
         q. set(5, 0.4);
   
   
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
         // Weights are 6/24, 3/24, 4/24, 6/24 and 5/24, which sum to 1.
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
         // 0.36 + 0.28 + 0.36 = 1.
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
         // 0.49 + 0.02 + 0.49 = 1. Both outer keys outweigh the middle one by far.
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
         // 0.35 + 0.3 + 0.2 + 0.15 = 1.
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
         // The same weights as optsearchtree-H7 (1/3, 1/4, 1/4, 1/6), this time built with
         // opt_searchtree_with_output.
         keys. set(n,"$1$"); p. set(n++, 0.3333333333333333);
         keys. set(n,"$2$"); p. set(n++, 0.25);
         keys. set(n,"$3$"); p. set(n++, 0.25);
         keys. set(n,"$4$"); p. set(n++, 0.16666666666666666);
         n--;
         for( int i=0;i<=n;i++ )   q. set(i, 0.0);
   
         t=new Searchtree<String,Integer>();
         vis=new TheSearchtreeVisualizer<String,Integer>(t);
         // The header goes to System.err, apart from the MetaPost text this class writes to
         // System.out.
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
         // 0.5 + 5 × 0.1 = 1.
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

}
