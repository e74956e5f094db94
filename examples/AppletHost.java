// Stands in for the applet host, which no Java 17 runtime ships: it does the host's part for
// AppFrAnim and no more. Run it once built: java -cp target/classes examples/AppletHost.java
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletHost {

  public static void main(String[] args) {
    AppFrAnim applet = new AppFrAnim();
    applet.setSize(800, 600);
    applet.init();

    Frame frame = new Frame("AppFrAnim applet");
    frame.add(applet, "Center");
    // pack creates the native peer, so the insets read below hold real border sizes rather than
    // zero.
    frame.pack();
    // The frame grows by its borders, so the applet inside keeps the 800x600 area it was sized and
    // initialised with.
    frame.setSize(800 + frame.getInsets().left + frame.getInsets().right,
                  600 + frame.getInsets().top + frame.getInsets().bottom);
    frame.addWindowListener(new WindowAdapter() {
      public void windowIconified(WindowEvent e) { applet.stop(); }
      public void windowDeiconified(WindowEvent e) { applet.start(); }
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    frame.setVisible(true);
    applet.start();
  }
}
