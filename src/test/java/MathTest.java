/*
 * Checks Vector, Matrix and Geom against hand-worked values for quaternion algebra, 4x4 matrix
 * operations, and Geom's tolerance, rounding and angle conversion.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MathTest {

  @Test
  public void vectorMultipliesAndDividesAsAQuaternion() {
    Vector ij = new Vector(0, 1, 0, 0);
    ij.mul(new Vector(0, 0, 1, 0));
    assertTrue(ij.isK());
    Vector ji = new Vector(0, 0, 1, 0);
    // j times i is -k, so negating it gives k only if mul keeps operand order.
    ji.mul(new Vector(0, 1, 0, 0));
    ji.neg();
    assertTrue(ji.isK());

    Vector q = new Vector(0, 2, 0, 0);
    // The inverse of 2i is its conjugate -2i over its squared norm 4, which is -0.5i.
    q.inv();
    assertTrue(Vector.equ(q, new Vector(0, -0.5, 0, 0)));

    Vector a = new Vector(1, 2, 3, 4), b = new Vector(0.5, -1, 2, 0.25), r = new Vector(a);
    r.div(b);
    r.mul(b);
    assertTrue(Vector.equ(r, a));
  }

  @Test
  public void matrixInverseDeterminantTransposeAndAdjoint() {
    Matrix m = new Matrix(2, 1, 0, 3, 0, 3, 1, 0, 1, 0, 1, 2, 4, 1, 0, 1);
    assertEquals(-36, m.det(), 1e-12);

    Matrix product = new Matrix(m);
    product.inv();
    Matrix inverse = new Matrix(product);
    product.mul(m);
    assertTrue(product.is1());

    Matrix adjoint = new Matrix(m);
    adjoint.adj();
    inverse.mul(m.det());
    assertTrue(Matrix.equ(adjoint, inverse));

    Matrix t = new Matrix(m);
    t.trn();
    assertEquals(m.getAD(), t.getDA(), 0);
    assertEquals(m.getCB(), t.getBC(), 0);
    assertEquals(m.getBB(), t.getBB(), 0);
  }

  @Test
  public void orthoNormGivesDeterminantPlusOneAndConjMovesTheReflection() {
    Matrix g = new Matrix(1, 2, 0, 1, 0, 1, 3, 0, 2, 0, 1, 1, 1, 1, 1, -1);
    assertTrue(g.det() < 0);
    g.letOrthoNorm();
    assertTrue(g.isOrthoNorm());
    assertEquals(1, g.det(), 1e-12);

    Matrix reflection = new Matrix();
    reflection.letPlaneReflection(new Vector(1, 0, 0, 0));
    // Conjugating by the matrix that swaps the first two axes moves the -1 of the first-axis
    // reflection to the second diagonal place.
    reflection.conj(new Matrix(0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1));
    assertTrue(Matrix.equ(reflection, new Matrix(1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1)));
  }

  @Test
  public void geomComparesWithinEpsRoundsHalvesUpAndConvertsDegrees() {
    assertTrue(Geom.equ(1, 1 + 1e-13));
    assertFalse(Geom.equ(1, 1 + 1e-11));
    // The tolerance lies between 1e-13 and 1e-11, so a 1e-13 gap counts as equal and as neither
    // greater nor less.
    assertFalse(Geom.gth(1 + 1e-13, 1));
    assertTrue(Geom.gth(1 + 1e-11, 1));
    assertFalse(Geom.lth(1 - 1e-13, 1));
    assertTrue(Geom.lth(1 - 1e-11, 1));
    assertTrue(Geom.is0(-1e-13));
    assertEquals(0, Geom.sgn(1e-13), 0);

    // Halves round toward positive infinity, so -2.5 gives -2, not -3.
    assertEquals(3, Geom.round(2.5));
    assertEquals(-2, Geom.round(-2.5));
    assertEquals(2, Geom.round(2.49));

    assertEquals(Math.PI, Geom.deg(180), 1e-15);
    assertEquals(Math.PI / 2, Geom.deg(90.0), 1e-15);
    // 1 degree 30 minutes is 1.5 degrees, which is π/120; 3600 seconds is one degree.
    assertEquals(Math.PI / 120, Geom.deg(1, 30), 1e-15);
    assertEquals(Math.PI / 180, Geom.deg(0, 0, 3600), 1e-15);
  }
}
