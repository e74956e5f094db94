/*
 * Runs the animation: a thread repeatedly asks AWT to repaint, and each paint renders the current
 * polytope into an offscreen image through NCells, advances its rotation and copies the image to
 * the screen. The polytope choice and drawing mode come from AppFrAnim's static fields.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class GraphPanel extends Panel
                   implements Runnable
{

   /*
    * mode:
    * 1 - edges
    * 2 - painted filled triangles
    * 3 - transparent triangles
    * 4 - transparent triangles, second variant
    */


   Thread      thread = new Thread(this, "Animation");
   Image       img;
   Graphics    grp;
   /**
    * thrStop pauses repainting while the loop keeps running; thrEnd makes run return.
    */
   boolean     thrStop, thrEnd;


   public GraphPanel()
   //==========
   {
   }

   /**
    * Calling paint directly skips AWT's default background clear, which would flicker between
    * frames.
    */
   public void update(Graphics g)
   //============================
   {
   paint(g);
   }

   public void run()
   //===============x
   {
   for(;;)
   {
   if (!thrStop) repaint();
   if (thrEnd) return;
   try
   {
      // The pause between frames depends on mode: 25 ms for wireframe, 5 ms for painted faces, and
      // 1 ms otherwise, which covers both transparent modes.
      if (AppFrAnim.mode == 1)
         Thread.sleep(25);
      else if (AppFrAnim.mode == 2)
         Thread.sleep(5);
      else
         Thread.sleep(1);
   }
   catch(InterruptedException e) {};
   }
   }

   public void paint(Graphics g)
   //================x
   {  
   // The buffer is created once at AppFrAnim's size and is not rebuilt when the panel is resized.
   if (grp == null)
   {
   img = createImage(AppFrAnim.xMax, AppFrAnim.yMax);
   grp = img.getGraphics();
   }

   if (AppFrAnim.polytope > 0)
   {
      NCells.initPolytope(AppFrAnim.polytope);
      AppFrAnim.polytope = 0;
   }

   Dimension size = getSize();
   int xMax = size.width,
       yMax = size.height;
   int xx = xMax/2, yy = yMax/2;
   int side = xMax;

      if (yMax < xMax)
	side = yMax;
   // The drawing square is the shorter side minus a 30-pixel margin: an 800x600 panel gives side
   // 570.
   side -= 30;

   if (AppFrAnim.mode == 1)
      NCells.drawEdges(xMax, yMax, side, grp, AppFrAnim.bkCol, AppFrAnim.lnCol);

   if (AppFrAnim.mode == 2)
   {
      NCells.findVisibleFaces();
      NCells.paintVisibleFaces(xMax, yMax, side, grp, 
         AppFrAnim.bkCol, AppFrAnim.lnCol, AppFrAnim.flCol);
   }

   if (AppFrAnim.mode == 3)
   {
      NCells.findVisibleFaces();
      NCells.paintVisibleFacesX(xMax, yMax, side, grp, 
         AppFrAnim.bkCol, AppFrAnim.lnCol, AppFrAnim.flCol);

   }

   if (AppFrAnim.mode == 4)
   {
      NCells.findVisibleFaces();
      NCells.paintVisibleFacesY(xMax, yMax, side, grp, 
         AppFrAnim.bkCol, AppFrAnim.lnCol, AppFrAnim.flCol);
   }

   NCells.rotPoly();
   g.drawImage(img, 0, 0, this);
   }
}
