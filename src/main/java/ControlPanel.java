/*
 * Supplies the column of buttons that choose which polytope to show and how to draw it, passing
 * each choice to the viewer through AppFrAnim's static fields. The constructor registers this
 * panel as the listener of every button, and actionPerformed maps the clicked button to a value
 * that GraphPanel picks up on its next frame.
 */
import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlPanel extends Panel
                    implements ActionListener
{

   Button 
   btn005 = new Button("5-Cell"),
   btn008 = new Button("8-Cell"),
   btn016 = new Button("16-Cell"),
   btn024 = new Button("24-Cell"),
   btn120 = new Button("120-Cell"),
   btn600 = new Button("600-Cell"),
   btnWfr = new Button("Wireframe"),
   btnFll = new Button("Paint faces"),
   btnTr1 = new Button("Transparent1"),
   btnTr2 = new Button("Transparent2")
   ;

   //-----------------------------ControlPanel
   public ControlPanel()
   //===================
   {
   setBackground(AppFrAnim.bkCol);
   // Ten rows, one per button, with 5-pixel gaps; adding a button means raising the row count.
   setLayout( new GridLayout(10,1,5,5) );
   add(btn005); btn005.addActionListener(this);
   add(btn008); btn008.addActionListener(this);
   add(btn016); btn016.addActionListener(this);
   add(btn024); btn024.addActionListener(this);
   add(btn120); btn120.addActionListener(this);
   add(btn600); btn600.addActionListener(this);

   add(btnWfr); btnWfr.addActionListener(this);
   add(btnFll); btnFll.addActionListener(this);
   add(btnTr1); btnTr1.addActionListener(this);
   add(btnTr2); btnTr2.addActionListener(this);
   }
   //------------------------------------------8

   //-----------------------------actionPerformed
   public void actionPerformed(ActionEvent e)
   //========================================
   {
   // The source is compared by identity with each button, so one branch fires per click. A
   // polytope choice, such as 24 from the 24-Cell button, is a request that GraphPanel.paint
   // consumes and resets to 0, while mode stays set and is read every frame.
   Object obj = e.getSource();

   if (obj == btn005)
      AppFrAnim.polytope = 5;
   if (obj == btn008)
      AppFrAnim.polytope = 8;
   if (obj == btn016)
      AppFrAnim.polytope = 16;
   if (obj == btn024)
      AppFrAnim.polytope = 24;
   if (obj == btn120)
      AppFrAnim.polytope = 120;
   if (obj == btn600)
      AppFrAnim.polytope = 600;

   if (obj == btnWfr)
      AppFrAnim.mode = 1;
   if (obj == btnFll)
      AppFrAnim.mode = 2;
   if (obj == btnTr1)
      AppFrAnim.mode = 3;
   if (obj == btnTr2)
      AppFrAnim.mode = 4;

   return;
   }
   //---------------------------------------8

   ////////////////////////////////////////////8
} // ControlPanel
