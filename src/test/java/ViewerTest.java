/*
 * Builds the viewer from AppFrAnim's static fields in a Frame that is never shown, drives it by
 * calling ControlPanel.actionPerformed directly, and sorts the pixels of offscreen paints to tell
 * wireframe, filled and transparent drawing apart. AppFrAnim and NCells keep their state in static
 * fields shared by all tests, so buildViewer first sets the 8-cell, fill mode and the 800 by 600
 * size.
 */
import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The viewer as AppFrAnim.main joins it; needs a display (xvfb-run -a). */
public class ViewerTest {

  private Frame frame;
  private ControlPanel controls;

  @Before
  public void buildViewer() {
    AppFrAnim.polytope = 8;
    AppFrAnim.mode = 2;
    AppFrAnim.xMax = 800;
    AppFrAnim.yMax = 600;
    AppFrAnim.createMainPanel();
    frame = new Frame();
    frame.add(AppFrAnim.mnPanel, "Center");
    frame.setSize(800, 600);
    // addNotify creates the native peers without showing the frame, and validate then lays out the
    // panels so their sizes and positions are real.
    frame.addNotify();
    frame.validate();
    controls = (ControlPanel) at(AppFrAnim.ltPanel, BorderLayout.NORTH);
  }

  @After
  public void closeViewer() {
    frame.dispose();
  }

  private static Component at(Container panel, String place) {
    return ((BorderLayout) panel.getLayout()).getLayoutComponent(place);
  }

  private void press(Button button) {
    // The event has the button as source and its label as command, as a click delivers.
    controls.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
  }

  private static BufferedImage paintOnce() {
    GraphPanel panel = AppFrAnim.grPanel;
    BufferedImage shot = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Painting into an image of the panel's current size lets the pixels be counted without a
    // visible window.
    panel.paint(shot.getGraphics());
    return shot;
  }

  /** Counts pixels: [0] line colour, [1] grey other than the background (filled faces), [2] any other colour (faces over edges). */
  private static int[] kinds(BufferedImage shot) {
    int[] counts = new int[3];
    for (int x = 0; x < shot.getWidth(); x++)
      for (int y = 0; y < shot.getHeight(); y++) {
        Color c = new Color(shot.getRGB(x, y));
        // The line colour is tested first, so it wins even if it is grey; grey equal to the
        // background is skipped.
        if (c.equals(AppFrAnim.lnCol)) counts[0]++;
        else if (c.getRed() == c.getGreen() && c.getGreen() == c.getBlue()) { if (!c.equals(AppFrAnim.bkCol)) counts[1]++; }
        else counts[2]++;
      }
    return counts;
  }

  @Test
  public void startPutsGraphInTheCentreAndButtonsAndLabelsOnTheLeft() {
    assertSame(AppFrAnim.grPanel, at(AppFrAnim.mnPanel, BorderLayout.CENTER));
    assertSame(AppFrAnim.ltPanel, at(AppFrAnim.mnPanel, BorderLayout.WEST));
    assertTrue(AppFrAnim.grPanel.getX() >= AppFrAnim.ltPanel.getWidth());
    assertEquals(10, controls.getComponentCount());
    for (Component c : controls.getComponents()) assertTrue(c instanceof Button);
    assertSame(AppFrAnim.sdPanel, at(AppFrAnim.ltPanel, BorderLayout.SOUTH));
    assertEquals(7, AppFrAnim.sdPanel.getComponentCount());
    for (Component c : AppFrAnim.sdPanel.getComponents()) assertTrue(c instanceof Label);
  }

  @Test
  public void eachPolytopeButtonBuildsAndDrawsItsPolytope() {
    Button[] buttons = {controls.btn005, controls.btn008, controls.btn016, controls.btn024, controls.btn120, controls.btn600};
    int[][] types = {{5, 3, 4}, {8, 4, 6}, {16, 3, 4}, {24, 3, 8}, {120, 5, 12}, {600, 3, 4}};
    for (int i = 0; i < buttons.length; i++) {
      press(buttons[i]);
      int[] drawn = kinds(paintOnce());
      // After each press NCells must hold the listed pType, fType and cType, and the picture must
      // show both line pixels and grey face pixels.
      assertArrayEquals(types[i], new int[] {NCells.pType, NCells.fType, NCells.cType});
      assertTrue(drawn[0] > 0 && drawn[1] > 0);
    }
  }

  @Test
  public void modeButtonsSetTheStyleThatPaintDrawsWith() {
    press(controls.btnWfr);
    int[] wire = kinds(paintOnce());
    assertEquals(1, AppFrAnim.mode);
    assertTrue(wire[0] > 0);
    // Wireframe mode draws only in the line colour, so no grey or mixed pixel may appear.
    assertEquals(0, wire[1] + wire[2]);
    // turn the 8-cell away from its axis-aligned start, where hidden edges lie on the outline
    for (int step = 0; step < 100; step++) NCells.rotPoly();

    press(controls.btnFll);
    int[] painted = kinds(paintOnce());
    assertEquals(2, AppFrAnim.mode);
    assertTrue(painted[1] > 0);
    // Opaque fill must leave no mixed colour, meaning no edge shows through a face.
    assertEquals(0, painted[2]);

    Button[] transparent = {controls.btnTr1, controls.btnTr2};
    for (int i = 0; i < 2; i++) {
      press(transparent[i]);
      int[] seeThrough = kinds(paintOnce());
      assertEquals(3 + i, AppFrAnim.mode);
      assertTrue(seeThrough[2] > 0);
    }
  }

  @Test
  public void rotationMovesThePictureAndKeepsDistancesFromTheCentre() throws Exception {
    NCells.initPolytope(24);
    // Reflection reads the private vertex array and its count; the copies are needed because
    // rotPoly changes point's contents.
    Field pointField = NCells.class.getDeclaredField("point"), countField = NCells.class.getDeclaredField("pNum");
    pointField.setAccessible(true);
    countField.setAccessible(true);
    Vector[] point = (Vector[]) pointField.get(null);
    int count = countField.getInt(null);
    Vector[] before = new Vector[count];
    for (int i = 0; i < count; i++) before[i] = new Vector(point[i]);

    for (int step = 0; step < 100; step++) NCells.rotPoly();

    double moved = 0;
    for (int i = 0; i < count; i++) {
      moved = Math.max(moved, Math.abs(point[i].w - before[i].w) + Math.abs(point[i].x - before[i].x));
      // Rotation must keep each vertex's length, while the largest w-plus-x shift over all
      // vertices must exceed 0.1.
      assertEquals(before[i].abs(), point[i].abs(), 1e-9);
    }
    assertTrue(moved > 0.1);
  }

  @Test
  public void appletResumesAfterStopAndItsThreadEndsOnDestroy() throws Exception {
    AppFrAnim applet = new AppFrAnim();
    applet.setSize(800, 600);
    applet.init();
    applet.start();
    // Stopping and then starting again must leave a live drawing thread with the stop flag
    // cleared.
    applet.stop();
    applet.start();
    GraphPanel panel = AppFrAnim.grPanel;
    assertTrue(panel.thread.isAlive());
    assertFalse(panel.thrStop);

    applet.destroy();
    // join waits up to five seconds, so the test fails rather than hangs if destroy does not end
    // the thread.
    panel.thread.join(5000);
    assertFalse(panel.thread.isAlive());
  }
}
