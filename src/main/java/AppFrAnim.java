/*
 * Builds the viewer for rotating 4-dimensional regular polytopes and runs it either as an applet
 * or as a standalone frame. Both entry paths call createMainPanel, which puts a GraphPanel in the
 * centre and a left column of ControlPanel buttons over SoundPanel labels. The static fields are
 * shared state: ControlPanel writes polytope and mode, and GraphPanel's animation thread reads
 * them on every frame. As an applet, init builds the panels and start launches the thread; main
 * builds everything and starts the thread itself.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppFrAnim extends Applet 
{

static Color          bkCol = Color.lightGray,
                      lnCol = Color.blue,
                      flCol = Color.white;

static Button         strBtn;
static Frame          prFrame;
static Panel          ltPanel, 
                      mnPanel;
static GraphPanel     grPanel;
static ControlPanel   crPanel;
static SoundPanel     sdPanel;
static int            applet;
        /**
         * xMax and yMax size GraphPanel's offscreen image, taken from the applet size in init or
         * the whole screen in main. polytope is a pending request that the next paint consumes and
         * resets to 0.
         */
        static int    xMax = 0, 
                      yMax = 0,
			// polytope - active polytope to display
			polytope = 8,
			// mode - mode of regular polytope display 
			// 1: boundary edges
			// 2: painted faces
			// 3: transparent faces 1
			// 4: transparent faces 2 
                        mode = 2;

public void destroy()
//==========//

{
// Setting thrEnd as well as thrStop makes the animation loop return on its next pass instead of
// only pausing.
grPanel.thrStop = true;
grPanel.thrEnd  = true;
return;
}

public void start()
//=================//

{
grPanel.thrStop = false;
grPanel.thrEnd  = false;
// A Thread can be started only once, so a start() after stop() only resumes it.
if (grPanel.thread.getState() == Thread.State.NEW) grPanel.thread.start();
return;
}

public void stop()
//================//

{
// Only pauses repainting; the thread keeps looping, so a later start can resume it.
grPanel.thrStop = true;
return;
}

public static void createMainPanel()
//==================================//

{
mnPanel = new Panel( new BorderLayout() );

grPanel = new GraphPanel();
mnPanel.add( grPanel, "Center" );

ltPanel = new Panel( new BorderLayout() );
ltPanel.setBackground( bkCol );
Panel blPanel = new Panel();
blPanel.setBackground( bkCol );
ltPanel.add(blPanel, "Center");

ControlPanel ctPanel = new ControlPanel();
ltPanel.add(ctPanel, "North");

sdPanel = new SoundPanel();
ltPanel.add(sdPanel, "South");

mnPanel.add(ltPanel, "West");

return;

}

public void init()
//================//

{
Dimension size = getSize();
xMax = size.width;
yMax = size.height;

setLayout( new BorderLayout() );

applet = 1;

createMainPanel();
add(mnPanel, "Center");

return;

}

   static public void main(String args[])
   //===================================//
   {
   applet = -1;
   int x1, x2, y1, y2;
   prFrame = new Frame("4-Dimensional Regular Polytopes");

   Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
   xMax = size.width;
   yMax = size.height;

   x1 = 20; y1 = 20;

   x2 = 640 ;
   y2 = 480 ;

   prFrame.setBounds( x1, y1, x2, y2 );
   // Maximizing overrides the 640x480 bounds set just before, which then apply only when the frame
   // is restored.
   prFrame.setExtendedState(Frame.MAXIMIZED_BOTH);

   prFrame.addWindowListener(new WindowAdapter()
   {
   public void windowClosing(WindowEvent e) 
   {
   System.exit(0);
   }
   });

   prFrame.setLayout( new BorderLayout() );

   createMainPanel();
   prFrame.add(mnPanel, "Center");

   prFrame.setVisible(true);
   grPanel.thread.start();
   }

////----------------------------------------8
} // AppFrAnim
