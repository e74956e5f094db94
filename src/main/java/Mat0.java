/**
 * 4x4 matrix entries named by row letter then column letter; Vector.mul(Mat0) multiplies a row
 * vector by it.
 */
public class Mat0 {

    protected double aa, ab, ac, ad,
                     ba, bb, bc, bd,
                     ca, cb, cc, cd,
                     da, db, dc, dd;


}
