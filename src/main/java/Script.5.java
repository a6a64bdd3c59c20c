import java.util.Random;

// Routines that print MetaPost drawing commands for graph demos.
public class Script {
    static int n = 0;

    static void H22_2011(){
        MPGraph G = new MPGraph();
        Node[] V = new Node[10];
        for(int i=0;i<10;i++){
            V[i] = G.addnode();
        }
        for(int i=0;i<10;i++){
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
        G.DFS(d,f,p);
        // Frame t shows the search state after time t; 21 frames for the 10 nodes.
        for(int t=0;t<=20;t++){
            beginfig("H22-2011-"+t);
            // MetaPost solves these equations for the z positions: five rows 20mm apart, with
            // columns spaced 35mm.
            System.out.println("z0 = origin;");
            System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
            System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
            System.out.println("y2-y0=y5-y2=y8-y5=-20mm;");
            System.out.println("x1-x0=x3-x2=x4-x3=35mm;");
            System.out.println("x0=1/2[x2,x3];");
            for(int i=0;i<10;i++){
                // Roots of the DFS forest have no parent in p, so they are skipped; a tree edge
                // shows from the frame where its child is discovered.
                if(p.iselement(V[i]) && d.find(V[i]) <= t){
                    // Edges go first so the white fills below hide their ends inside the ellipses.
                    G.mpedge(V[i],p.find(V[i]),"thick");
                }
            }
            for(int i=0;i<10;i++){
                System.out.println("fill "+border+" shifted z["+i+"] withcolor white;");
            }
            // A discovered node is labelled "d/" and a finished one "d/f". Gray marks nodes
            // discovered but not yet finished.
            for(int i=0;i<10;i++){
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
            G.metapost(true);
            // Finished nodes are filled black after metapost() so the fill covers the node, and
            // the label is then redrawn in white on top.
            for(int i=0;i<10;i++){
                if(f.find(V[i]) <= t){
                    System.out.println("fill "+border+" shifted z["+i+"] withcolor black;");
                    System.out.println("addto currentpicture also thelabel(btex$"+d.find(V[i])+"/"+f.find(V[i])+"$etex,z["+i+"]) withcolor white;");
                }
            }
            endfig();
        }
    }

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
        // Gr is the transpose of G: every edge i->j of G becomes j->i in Gr, and both directions
        // are checked over all ordered pairs.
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
        // First pass: DFS on the transpose only to get finish times for ordering the second pass.
        Gr.DFS(d,f,p);
        for(int t=0;t<=18;t++){
            beginfig("T25r-"+t);
            System.out.println("def ---- = ..tension 1.5.. enddef;");
            System.out.println("z0 = origin;");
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
        // Every node of G starts with color 0. Only nodes still at 0 start a new DFS tree in the
        // second pass.
        Map<Node,Integer> color = new Hashtable<Node,Integer>();
        SimpleIterator<Node> it;
        it = G.nodeiterator();
        while(it.more()){
            color.insert(it.key(),0);
            it.step();
        }
        int time = 0;
        // The sort permutes indices rather than nodes, so a[i] picks matching nodes in both V and
        // Vr.
        int a[] = new int[9];
        for(int i=0;i<9;i++) a[i] = i;
        //PART1: sort Vr according to f, descending
        for(int i=0;i<8;i++){
            // Bubble sort: 8 passes of 8 adjacent comparisons, with j+1 at most 8, inside the
            // array.
            for(int j=0;j<8;j++){
                if(f.find(Vr[a[j]])<f.find(Vr[a[j+1]])){
                    int temp = a[j];
                    a[j]   = a[j+1];
                    a[j+1] = temp;
                }
            }
        }
        //PART2: show result
        for(int i=0;i<8;i++) System.err.println(""+i+" "+f.find(Vr[a[i]]));
        // Fresh maps, so the second pass does not inherit times or parents from the transpose
        // search.
        d = new Hashtable<Node,Integer>();
        f = new Hashtable<Node,Integer>();
        p = new Hashtable<Node,Node>();
        for(int i=0;i<9;i++){
            if(color.find(V[a[i]]).equals(0)){
                // The returned time is passed to the next call, so times keep counting across
                // trees instead of restarting.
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
            // On the first frame the empty time labels are replaced by letter names.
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
        // This loop variable n hides the static field n.
        for(int n=0;n<13;n++){
            beginfig("prim-"+n);
            System.out.println("def ---- = ..tension 1.5.. enddef;");
            System.out.println("z0 = origin;");
            System.out.println("y1=y2=y3=y8; y0=y10=y7; y4=y5=y6=y9;");
            System.out.println("y1-y0=y0-y4=20mm;");
            System.out.println("x1=x4; x2=x5; x3=x6; x8=x9;");
            System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=19mm;");

            Map<Node,Node> p = new Hashtable<Node,Node>();
            // p is rebuilt for every frame and prim is called again with the frame number, so
            // frames are independent.
            G.prim(p,n);
            SimpleIterator<Node> it;
            it = G.nodeiterator();
            while(it.more()){
                Node u = it.key();
                Node v = p.find(u);
                if(v != null){
                    // The green background goes on the parent v, not on u.
                    G.setbackground(v, "green");
                    System.out.println("draw "+ G.mpedgepath(u, v) +"withpen pencircle scaled 1.5pt;");
                }
                it.step();
            }
            it = G.nodeiterator();
            while(it.more()){
                Node v = it.key();
                G.setlabel(v,""+Math.round(v.weight));
                // Weights above 1000 are shown as infinity. Frame 0 then blanks every label.
                if(v.weight > 1000) G.setlabel(v,"$\\infty$");
                if(n == 0) G.setlabel(v,"");
                it.step();
            }
            G.metapost(false);
            G.drawedgeweights(false,"0.2[white,black]");
            endfig();
        }
    }

    static void mazedemo(){
        MPGraph G = new MPGraph();
        // Cells are placed 2u apart, so walls at offset ±u lie halfway between neighbouring cells.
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
                G.setpos(V[i][j],"("+2*i+"u,"+2*j+"u)");
            }
        }
        // Fixed seed: the same edge weights, and so the same maze, on every run.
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
        // The spanning tree from prim decides which walls open: a tree edge in either direction
        // between two cells removes the wall between them.
        G.prim(p);

        boolean[][] downwall_broken = new boolean[n][m];
        boolean[][] rightwall_broken = new boolean[n][m];

        beginfig("maze1");
        for(int i=0;i<n;i++){
            for(int j=0;j<m;j++){
                // downwall_broken refers to the neighbour V[i+1][j], one step along x. The segment
                // it removes is the cell's +x side.
                if(i < n-1 && p.find(V[i][j]) == V[i+1][j]){
                    downwall_broken[i][j] = true;
                }
                if(i < n-1 && p.find(V[i+1][j]) == V[i][j]){
                    downwall_broken[i][j] = true;
                }

                // rightwall_broken refers to the neighbour V[i][j+1], one step along y. The
                // segment it removes is the cell's +y side.
                if(j < m-1 && p.find(V[i][j]) == V[i][j+1]){
                    rightwall_broken[i][j] = true;
                }
                if(j < m-1 && p.find(V[i][j+1]) == V[i][j]){
                    rightwall_broken[i][j] = true;
                }
            }
        }
        // u must be assigned before the draw commands that use it.
        System.out.println("u:=5pt;");
        for(int i=0;i<n;i++){
            for(int j=0;j<m;j++){
                if(!rightwall_broken[i][j]){
                    System.out.println("draw ("+G.mpcoord(V[i][j])+"shifted (-u,+u)) -- ("+G.mpcoord(V[i][j])+"shifted (+u,+u));");
                }
                if(!downwall_broken[i][j]){
                    System.out.println("draw ("+G.mpcoord(V[i][j])+"shifted (+u,-u)) -- ("+G.mpcoord(V[i][j])+"shifted (+u,+u));");
                }
            }
        }
        // Each cell draws only its +x and +y sides, so the -x and -y outer borders are drawn here
        // as one red path.
        System.out.println("draw ("+G.mpcoord(V[0][m-1])+" shifted(-u,+u))--("+G.mpcoord(V[0][0])+" shifted(-u,-u))--("+G.mpcoord(V[n-1][0])+" shifted(+u,-u)) withcolor red;");
        endfig();
    }

    /**
     * Draws an arrow from cell (ii,jj) to cell (i,j). It is cut by circles of diameter 0.3u so it
     * stops short of both centres, and it is shifted by half a unit to sit in the cell centres.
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
        Graph G = new Graph();
        int w = 11;
        int h = 9;
        // Fixed seed keeps the random passages the same on every run.
        Random r = new Random(0); //seed
        Node[][] room = new Node[w][h];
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
                // nextInt(100) > 40 holds for 59 of the 100 values, so each passage exists with
                // probability 0.59.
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
        System.out.println("draw unitsquare xscaled "+w+"u yscaled "+h+"u withpen pencircle scaled 2pt;");
        Node s = room[5][4];
        Map<Node,Integer> d = new Hashtable<Node,Integer>();
        Map<Node,Integer> f = new Hashtable<Node,Integer>();
        Map<Node,Node> p = new Hashtable<Node,Node>();
        G.DFS(d,f,p);
        // Full grid lines are drawn first. The vertical line at x = w·u comes from the outer
        // square.
        for(int i=0;i<w;i++){
            System.out.println("draw ((0,0)--(0,"+h+"u)) shifted ("+i+"u,0) withpen pencircle scaled 2pt;");
        }
        for(int j=0;j<h;j++){
            System.out.println("draw ((0,0)--("+w+"u,0)) shifted (0,"+j+"u) withpen pencircle scaled 2pt;");
        }
        
        SimpleIterator<Node> it;
        it = G.nodeiterator();
        while(it.more()){
            // Each passage is painted as a thick white line over the grid, making an opening.
            // Double edges appear from both ends, so each passage is drawn twice with the same
            // result.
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
        
        
        // For each cell, an arrow is drawn from its DFS parent among the four neighbours. The
        // bounds checks keep the neighbour index inside the grid.
        for(int i=0;i<w;i++){
            for(int j=0;j<h;j++){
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

}
