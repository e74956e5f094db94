import static org.junit.Assert.*;

import org.junit.Test;

public class PolytopeGeometryTest {

  @Test
  public void circumradiusAndHalfEdgeOfTheSixPolytopes() {
    // tau is about 0.618, the reciprocal of the golden ratio.
    double tau = (Math.sqrt(5) - 1) / 2;
    int[] cells = {5, 8, 16, 24, 120, 600};
    double[] rad04 = {Math.sqrt(3.2), 2, 1, 2, Math.sqrt(8), 2};
    // For example, the 8-cell has circumradius 2 and half edge 1, and the 600-cell has
    // circumradius 2 and half edge tau.
    double[] rad01 = {Math.sqrt(2), 1, Math.sqrt(2) / 2, 1, tau * tau, tau};
    for (int i = 0; i < cells.length; i++) {
      // initPolytope overwrites static state, so each pass checks only the polytope it just built.
      NCells.initPolytope(cells[i]);
      assertEquals(cells[i], NCells.pType);
      assertEquals("rad04 of " + cells[i], rad04[i], NCells.rad04, Geom.eps());
      assertEquals("rad01 of " + cells[i], rad01[i], NCells.rad01, Geom.eps());
    }
  }

  @Test
  public void innerPointTellsInsideFromOutsideOfEachPolygon() {
    // triangle, square and pentagon, each with a vertex at (1, 0): a point between the inscribed
    // circle and an edge, and a point past an edge but inside the unit circle
    assertTrue(NCells.innerPoint(0.9, 0, 3));
    assertFalse(NCells.innerPoint(-0.6, 0, 3));
    assertFalse(NCells.innerPoint(0.5, 0.5, 3));
    assertTrue(NCells.innerPoint(0.7, 0.2, 4));
    assertFalse(NCells.innerPoint(0.6, 0.6, 4));
    assertTrue(NCells.innerPoint(0.9, 0.05, 5));
    assertFalse(NCells.innerPoint(-0.85, 0, 5));
    assertFalse(NCells.innerPoint(0.6, 0.7, 5));
    assertFalse(NCells.innerPoint(1.1, 0, 4));
    // any other polygon size is outside, even at the centre
    assertFalse(NCells.innerPoint(0, 0, 6));
  }
}
