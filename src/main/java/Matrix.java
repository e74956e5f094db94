/**
 * 4x4 matrix entries named by row letter then column letter; Vector.mul(Matrix) multiplies a row
 * vector by it.
 */
public class Matrix {

	/**
	 * Sixteen entries stored row by row, so the first letter picks the row and the second the
	 * column; int inputs are widened to double when assigned.
	 */
	protected double aa, ab, ac, ad,
	                 ba, bb, bc, bd,
	                 ca, cb, cc, cd,
	                 da, db, dc, dd;

	/**
	 * Builds the reflection for the normal (1,0,0,0) and prints it. If letU leaves an already unit
	 * vector as it is, the outer product has only aa = 1; scaling by -2 gives aa = -2, and adding
	 * the identity gives aa = -1 with bb = cc = dd = 1.
	 */
	public static void main(String[] args) {
		Vector normal = new Vector(1, 0, 0, 0);
		Matrix reflectionMatrix = new Matrix();
		reflectionMatrix.letPlaneReflection(normal);
		System.out.println(reflectionMatrix.toString());
	}

	/**
	 * Starts as the zero matrix, not the identity; call let1 or let(1) to get the identity.
	 */
	public Matrix() {
		let0();
	}

	/**
	 * Takes all sixteen entries in row order, aa to ad first and da to dd last.
	 */
	public Matrix(double aa, double ab, double ac, double ad,
								double ba, double bb, double bc, double bd,
								double ca, double cb, double cc, double cd,
								double da, double db, double dc, double dd) {
		this.aa = aa;
		this.ab = ab;
		this.ac = ac;
		this.ad = ad;
		this.ba = ba;
		this.bb = bb;
		this.bc = bc;
		this.bd = bd;
		this.ca = ca;
		this.cb = cb;
		this.cc = cc;
		this.cd = cd;
		this.da = da;
		this.db = db;
		this.dc = dc;
		this.dd = dd;
	}

	/**
	 * Java picks this overload over the double one when all sixteen arguments are int; each value
	 * is widened to double, so the entries come out the same.
	 */
	public Matrix(int aa, int ab, int ac, int ad,
							int ba, int bb, int bc, int bd,
							int ca, int cb, int cc, int cd,
							int da, int db, int dc, int dd) {
		this.aa = aa;
		this.ab = ab;
		this.ac = ac;
		this.ad = ad;
		this.ba = ba;
		this.bb = bb;
		this.bc = bc;
		this.bd = bd;
		this.ca = ca;
		this.cb = cb;
		this.cc = cc;
		this.cd = cd;
		this.da = da;
		this.db = db;
		this.dc = dc;
		this.dd = dd;
	}

	/**
	 * Copies the entry values of tmpl through let(Matrix), so later changes to either matrix do
	 * not reach the other.
	 */
	public Matrix(Matrix tmpl) {
		let(tmpl);
	}

	/**
	 * Overwrites every entry in row order; no old value is read, so nothing from before the call
	 * survives.
	 */
	public void let(double aa, double ab, double ac, double ad,
								 double ba, double bb, double bc, double bd,
								 double ca, double cb, double cc, double cd,
								 double da, double db, double dc, double dd) {
		this.aa = aa;
		this.ab = ab;
		this.ac = ac;
		this.ad = ad;
		this.ba = ba;
		this.bb = bb;
		this.bc = bc;
		this.bd = bd;
		this.ca = ca;
		this.cb = cb;
		this.cc = cc;
		this.cd = cd;
		this.da = da;
		this.db = db;
		this.dc = dc;
		this.dd = dd;
	}

	/**
	 * Each vector becomes one row, with its components in the order w, x, y, z filling columns a
	 * to d.
	 */
	public Matrix(Vector rowA, Vector rowB, Vector rowC, Vector rowD) {
		let(rowA, rowB, rowC, rowD);
	}

  /**
   * Builds scl times the identity: scl = 0 gives the zero matrix and scl = 1 the identity.
   */
  public Matrix(double scl) {
    let(scl);
  }

	public Matrix(int scl) {
		let(scl);
	}

	public void let(int aa, int ab, int ac, int ad,
								 int ba, int bb, int bc, int bd,
								 int ca, int cb, int cc, int cd,
								 int da, int db, int dc, int dd) {
		this.aa = aa;
		this.ab = ab;
		this.ac = ac;
		this.ad = ad;
		this.ba = ba;
		this.bb = bb;
		this.bc = bc;
		this.bd = bd;
		this.ca = ca;
		this.cb = cb;
		this.cc = cc;
		this.cd = cd;
		this.da = da;
		this.db = db;
		this.dc = dc;
		this.dd = dd;
	}

	/**
	 * Passing this is harmless, because each entry is just assigned its own value.
	 */
	public void let(Matrix tmpl) {
		this.aa = tmpl.aa;
		this.ab = tmpl.ab;
		this.ac = tmpl.ac;
		this.ad = tmpl.ad;
		this.ba = tmpl.ba;
		this.bb = tmpl.bb;
		this.bc = tmpl.bc;
		this.bd = tmpl.bd;
		this.ca = tmpl.ca;
		this.cb = tmpl.cb;
		this.cc = tmpl.cc;
		this.cd = tmpl.cd;
		this.da = tmpl.da;
		this.db = tmpl.db;
		this.dc = tmpl.dc;
		this.dd = tmpl.dd;
	}

	public void let0() {
		this.aa = 0;
		this.ab = 0;
		this.ac = 0;
		this.ad = 0;
		this.ba = 0;
		this.bb = 0;
		this.bc = 0;
		this.bd = 0;
		this.ca = 0;
		this.cb = 0;
		this.cc = 0;
		this.cd = 0;
		this.da = 0;
		this.db = 0;
		this.dc = 0;
		this.dd = 0;
	}

	/**
	 * Same result as let(1): ones on the diagonal and zeros elsewhere.
	 */
	public void let1() {
		aa = 1;
		ab = 0;
		ac = 0;
		ad = 0;
		ba = 0;
		bb = 1;
		bc = 0;
		bd = 0;
		ca = 0;
		cb = 0;
		cc = 1;
		cd = 0;
		da = 0;
		db = 0;
		dc = 0;
		dd = 1;
	}

  /**
   * Puts scl on the diagonal and zero elsewhere, discarding every previous entry; for example, scl
   * = 3 turns a row vector (1,2,0,0) into (3,6,0,0) under Vector.mul.
   */
  public void let(double scl) {
    aa = scl;
    ab = 0;
    ac = 0;
    ad = 0;
    ba = 0;
    bb = scl;
    bc = 0;
    bd = 0;
    ca = 0;
    cb = 0;
    cc = scl;
    cd = 0;
    da = 0;
    db = 0;
    dc = 0;
    dd = scl;
  }

	/**
	 * Int overload of let(double), with the same diagonal result after widening.
	 */
	public void let(int scl) {
		aa = scl;
		ab = 0;
		ac = 0;
		ad = 0;
		ba = 0;
		bb = scl;
		bc = 0;
		bd = 0;
		ca = 0;
		cb = 0;
		cc = scl;
		cd = 0;
		da = 0;
		db = 0;
		dc = 0;
		dd = scl;
	}

	/**
	 * Each row is a signed permutation of (w,x,y,z); the rows are pairwise orthogonal, for example
	 * row a·row b = -wx + xw - yz + zy = 0, and each has squared length w²+x²+y²+z². A vector of
	 * length 1 therefore yields a matrix whose rows are orthonormal.
	 */
	public void letQuaternion(Vector value) {
		this.aa = value.w;
		this.ab = value.x;
		this.ac = value.y;
		this.ad = value.z;
		this.ba = -value.x;
		this.bb = value.w;
		this.bc = -value.z;
		this.bd = value.y;
		this.ca = -value.y;
		this.cb = value.z;
		this.cc = value.w;
		this.cd = -value.x;
		this.da = -value.z;
		this.db = -value.y;
		this.dc = value.x;
		this.dd = value.w;
	}

	/**
	 * Builds I - 2·n·nᵀ from the vector after letU, so a row vector v maps to v - 2(v·n)n. For n =
	 * (0,1,0,0), bb becomes 1 - 2 = -1 and the other diagonal entries stay 1. The scaling must
	 * come before the increments; adding 1 first would also double the identity part.
	 */
	public void letPlaneReflection(Vector normal) {
		Vector unitNormal = new Vector(normal);
		unitNormal.letU();
		aa = unitNormal.w * unitNormal.w;
		ab = unitNormal.w * unitNormal.x;
		ac = unitNormal.w * unitNormal.y;
		ad = unitNormal.w * unitNormal.z;
		ba = unitNormal.x * unitNormal.w;
		bb = unitNormal.x * unitNormal.x;
		bc = unitNormal.x * unitNormal.y;
		bd = unitNormal.x * unitNormal.z;
		ca = unitNormal.y * unitNormal.w;
		cb = unitNormal.y * unitNormal.x;
		cc = unitNormal.y * unitNormal.y;
		cd = unitNormal.y * unitNormal.z;
		da = unitNormal.z * unitNormal.w;
		db = unitNormal.z * unitNormal.x;
		dc = unitNormal.z * unitNormal.y;
		dd = unitNormal.z * unitNormal.z;
		mul(-2.0);
		++aa;
		++bb;
		++cc;
		++dd;
	}

	// ortho-normalizes the 4 given vectors (Gram-Schmidt) into the rows of the matrix; the last row is negated if the determinant comes out negative
	public void letOrthoNorm(Vector a, Vector b, Vector c, Vector d) {
		// These locals shadow the fields aa, bb, cc and dd, so inside this method those names
		// refer to Vectors; the entries are written only through let at the end.
		Vector aa = new Vector(a);
		Vector bb = new Vector(b);
		Vector cc = new Vector(c);
		Vector dd = new Vector(d);
		Vector sub = new Vector();
		aa.letU();
		// Subtracts from bb its component along aa, using sub = aa·(aa·bb). With aa = (1,0,0,0)
		// and a unit bb = (0.6,0.8,0,0), the scalar product is 0.6, so sub = (0.6,0,0,0) and bb
		// becomes (0,0.8,0,0). The loop repeats while Vector.is0 reports the remainder as zero.
		do {
			bb.letU();
			sub.let(aa);
			sub.mul(Vector.sclProd(aa, bb));
			bb.sub(sub);
		} while (bb.is0());
		// Subtracting the projection shortens bb, so letU is applied again before bb is used as a
		// basis vector below.
		bb.letU();
		// Removes from cc its components along aa and then along bb. The second scalar product
		// reads the already reduced cc.
		do {
			cc.letU();
			sub.let(aa);
			sub.mul(Vector.sclProd(aa, cc));
			cc.sub(sub);
			sub.let(bb);
			sub.mul(Vector.sclProd(bb, cc));
			cc.sub(sub);
		} while (cc.is0());
		cc.letU();
		// Removes from dd its components along aa, bb and cc in turn, each step using the dd left
		// by the one before.
		do {
			dd.letU();
			sub.let(aa);
			sub.mul(Vector.sclProd(aa, dd));
			dd.sub(sub);
			sub.let(bb);
			sub.mul(Vector.sclProd(bb, dd));
			dd.sub(sub);
			sub.let(cc);
			sub.mul(Vector.sclProd(cc, dd));
			dd.sub(sub);
		} while (dd.is0());
		dd.letU();
		// Writes the four vectors into the rows, with components w, x, y, z going into columns a
		// to d.
		let(aa, bb, cc, dd);
		// Negating one row flips the sign of the determinant but keeps the rows orthonormal. If
		// Geom.neg reports a negative det, dd is flipped and the rows are written again, because
		// the first let only copied values and does not follow later changes to dd.
		if (Geom.neg(det())) {
			dd.neg();
			let(aa, bb, cc, dd);
		}

	}

	// ortho-normalizes the 4 rows of this matrix
	public void letOrthoNorm() {
		// Reads the current rows into separate vectors first, because letOrthoNorm(a,b,c,d)
		// overwrites every field.
		Vector a = new Vector();
		a.letRowA(this);
		Vector b = new Vector();
		b.letRowB(this);
		Vector c = new Vector();
		c.letRowC(this);
		Vector d = new Vector();
		d.letRowD(this);
		letOrthoNorm(a, b, c, d);
	}

	/**
	 * Entry (i,j) is component i of a times component j of b, in the order w, x, y, z. For a =
	 * (1,2,0,0) and b = (0,0,3,0), only ac = 3 and bc = 6 are nonzero.
	 */
	public void letDyadicProduct(Vector a, Vector b) {
		aa = a.w * b.w;
		ab = a.w * b.x;
		ac = a.w * b.y;
		ad = a.w * b.z;
		ba = a.x * b.w;
		bb = a.x * b.x;
		bc = a.x * b.y;
		bd = a.x * b.z;
		ca = a.y * b.w;
		cb = a.y * b.x;
		cc = a.y * b.y;
		cd = a.y * b.z;
		da = a.z * b.w;
		db = a.z * b.x;
		dc = a.z * b.y;
		dd = a.z * b.z;
	}

	public void letHalfTurn(Vector u) {
		Vector r = new Vector(u);
		r.letU();
		aa = r.w * r.w;
		ab = r.w * r.x;
		ac = r.w * r.y;
		ad = r.w * r.z;
		ba = r.x * r.w;
		bb = r.x * r.x;
		bc = r.x * r.y;
		bd = r.x * r.z;
		ca = r.y * r.w;
		cb = r.y * r.x;
		cc = r.y * r.y;
		cd = r.y * r.z;
		da = r.z * r.w;
		db = r.z * r.x;
		dc = r.z * r.y;
		dd = r.z * r.z;
		mul(2.);
		--aa;
		--bb;
		--cc;
		--dd;
	}

  /**
   * Overwrites all entries, taking row i from the w, x, y, z of the i-th vector.
   */
  public void let(Vector rowA, Vector rowB, Vector rowC, Vector rowD) {
    aa = rowA.w;
    ab = rowA.x;
    ac = rowA.y;
    ad = rowA.z;
    ba = rowB.w;
    bb = rowB.x;
    bc = rowB.y;
    bd = rowB.z;
    ca = rowC.w;
    cb = rowC.x;
    cc = rowC.y;
    cd = rowC.z;
    da = rowD.w;
    db = rowD.x;
    dc = rowD.y;
    dd = rowD.z;
  }

	/**
	 * Builds two independent 2x2 rotation blocks: phi acts on the first two coordinates and psi on
	 * the last two. With phi = π/2 and psi = 0, aa = bb = 0, ab = 1, ba = -1 and cc = dd = 1, so
	 * the row vector (1,0,0,0) maps to (0,1,0,0).
	 */
	public void letDoubleRot(double phi, double psi) {
		double cosPhi = Math.cos(phi);
		double sinPhi = Math.sin(phi);
		double cosPsi = Math.cos(psi);
		double sinPsi = Math.sin(psi);
		this.let(cosPhi, sinPhi, 0, 0, -sinPhi, cosPhi, 0, 0, 0, 0, cosPsi, sinPsi, 0, 0, -sinPsi, cosPsi);
	}

	/**
	 * Replaces this with matrix·this·matrix⁻¹. The product matrix·this is formed before this is
	 * overwritten, and matrix1 is then reused for the inverse. A matrix with zero determinant
	 * makes inv divide by zero, and the entries turn infinite or NaN.
	 */
	public void conj(Matrix matrix) {
		Matrix matrix1 = new Matrix(matrix);
		matrix1.mul(this);
		let(matrix1);
		matrix1.let(matrix);
		matrix1.inv();
		mul(matrix1);
	}

	/**
	 * Same steps as conj, but with the transpose in place of the inverse, so there is no division.
	 * The result equals conj only when matrix has orthonormal rows, since its transpose is then
	 * its inverse.
	 */
	public void conjON(Matrix matrix) {
		Matrix matrix1 = new Matrix(matrix);
		matrix1.mul(this);
		let(matrix1);
		matrix1.let(matrix);
		matrix1.trn();
		mul(matrix1);
	}

	// getters:
	public double getAA() {
		return (aa);
	}

	public double getAB() {
		return (ab);
	}

	public double getAC() {
		return (ac);
	}

	public double getAD() {
		return (ad);
	}

	public double getBA() {
		return (ba);
	}

	public double getBB() {
		return (bb);
	}

	public double getBC() {
		return (bc);
	}

	public double getBD() {
		return (bd);
	}

	public double getCA() {
		return (ca);
	}

	public double getCB() {
		return (cb);
	}

	public double getCC() {
		return (cc);
	}

	public double getCD() {
		return (cd);
	}

	public double getDA() {
		return (da);
	}

	public double getDB() {
		return (db);
	}

	public double getDC() {
		return (dc);
	}

	public double getDD() {
		return (dd);
	}

	// setters:
	public void setAA(double aa) {
		this.aa = aa;
	}

	public void setAB(double ab) {
		this.ab = ab;
	}

	public void setAC(double ac) {
		this.ac = ac;
	}

	public void setAD(double ad) {
		this.ad = ad;
	}

	public void setBA(double ba) {
		this.ba = ba;
	}

	public void setBB(double bb) {
		this.bb = bb;
	}

	public void setBC(double bc) {
		this.bc = bc;
	}

	public void setBD(double bd) {
		this.bd = bd;
	}

	public void setCA(double ca) {
		this.ca = ca;
	}

	public void setCB(double cb) {
		this.cb = cb;
	}

	public void setCC(double cc) {
		this.cc = cc;
	}

	public void setCD(double cd) {
		this.cd = cd;
	}

	public void setDA(double da) {
		this.da = da;
	}

	public void setDB(double db) {
		this.db = db;
	}

	public void setDC(double dc) {
		this.dc = dc;
	}

	public void setDD(double dd) {
		this.dd = dd;
	}

	// modifiers:
	public void add(Matrix upd) {
		// Adds entry by entry; each entry of upd is read just before the matching entry here is
		// written, so add(this) doubles every entry.
		aa += upd.aa;
		ab += upd.ab;
		ac += upd.ac;
		ad += upd.ad;
		ba += upd.ba;
		bb += upd.bb;
		bc += upd.bc;
		bd += upd.bd;
		ca += upd.ca;
		cb += upd.cb;
		cc += upd.cc;
		cd += upd.cd;
		da += upd.da;
		db += upd.db;
		dc += upd.dc;
		dd += upd.dd;
	}

	/**
	 * Subtracts entry by entry; sub(this) leaves the zero matrix.
	 */
	public void sub(Matrix upd) {
		aa -= upd.aa;
		ab -= upd.ab;
		ac -= upd.ac;
		ad -= upd.ad;
		ba -= upd.ba;
		bb -= upd.bb;
		bc -= upd.bc;
		bd -= upd.bd;
		ca -= upd.ca;
		cb -= upd.cb;
		cc -= upd.cc;
		cd -= upd.cd;
		da -= upd.da;
		db -= upd.db;
		dc -= upd.dc;
		dd -= upd.dd;
	}

	public void neg() {
		aa = -aa;
		ab = -ab;
		ac = -ac;
		ad = -ad;
		ba = -ba;
		bb = -bb;
		bc = -bc;
		bd = -bd;
		ca = -ca;
		cb = -cb;
		cc = -cc;
		cd = -cd;
		da = -da;
		db = -db;
		dc = -dc;
		dd = -dd;
	}

	/**
	 * Scales every entry; mul(-1.0) has the same effect as neg().
	 */
	public void mul(double scl) {
		aa *= scl;
		ab *= scl;
		ac *= scl;
		ad *= scl;
		ba *= scl;
		bb *= scl;
		bc *= scl;
		bd *= scl;
		ca *= scl;
		cb *= scl;
		cc *= scl;
		cd *= scl;
		da *= scl;
		db *= scl;
		dc *= scl;
		dd *= scl;
	}

	/**
	 * Java picks this overload for int arguments; the compound assignment multiplies in double, so
	 * mul(2) equals mul(2.0).
	 */
	public void mul(int scl) {
		aa *= scl;
		ab *= scl;
		ac *= scl;
		ad *= scl;
		ba *= scl;
		bb *= scl;
		bc *= scl;
		bd *= scl;
		ca *= scl;
		cb *= scl;
		cc *= scl;
		cd *= scl;
		da *= scl;
		db *= scl;
		dc *= scl;
		dd *= scl;
	}

	/**
	 * Replaces this with this·upd, with this on the left. All sixteen new entries go into locals
	 * before any field changes, because each one reads a whole old row; this also makes m.mul(m)
	 * square m correctly. If this is diag(2,1,1,1), the result is upd with its first row doubled.
	 */
	public void mul(Matrix upd) {
		double aa1 = aa * upd.aa + ab * upd.ba + ac * upd.ca + ad * upd.da;
		double ab1 = aa * upd.ab + ab * upd.bb + ac * upd.cb + ad * upd.db;
		double ac1 = aa * upd.ac + ab * upd.bc + ac * upd.cc + ad * upd.dc;
		double ad1 = aa * upd.ad + ab * upd.bd + ac * upd.cd + ad * upd.dd;
		double ba1 = ba * upd.aa + bb * upd.ba + bc * upd.ca + bd * upd.da;
		double bb1 = ba * upd.ab + bb * upd.bb + bc * upd.cb + bd * upd.db;
		double bc1 = ba * upd.ac + bb * upd.bc + bc * upd.cc + bd * upd.dc;
		double bd1 = ba * upd.ad + bb * upd.bd + bc * upd.cd + bd * upd.dd;
		double ca1 = ca * upd.aa + cb * upd.ba + cc * upd.ca + cd * upd.da;
		double cb1 = ca * upd.ab + cb * upd.bb + cc * upd.cb + cd * upd.db;
		double cc1 = ca * upd.ac + cb * upd.bc + cc * upd.cc + cd * upd.dc;
		double cd1 = ca * upd.ad + cb * upd.bd + cc * upd.cd + cd * upd.dd;
		double da1 = da * upd.aa + db * upd.ba + dc * upd.ca + dd * upd.da;
		double db1 = da * upd.ab + db * upd.bb + dc * upd.cb + dd * upd.db;
		double dc1 = da * upd.ac + db * upd.bc + dc * upd.cc + dd * upd.dc;
		double dd1 = da * upd.ad + db * upd.bd + dc * upd.cd + dd * upd.dd;
		aa = aa1;
		ab = ab1;
		ac = ac1;
		ad = ad1;
		ba = ba1;
		bb = bb1;
		bc = bc1;
		bd = bd1;
		ca = ca1;
		cb = cb1;
		cc = cc1;
		cd = cd1;
		da = da1;
		db = db1;
		dc = dc1;
		dd = dd1;
	}

	// determinant:
	public double det() {
		// Expands along the first column, with the terms grouped by aa, ba, ca and da, giving all
		// 24 signed products of one entry from each row and column. For the identity, only
		// aa·bb·cc·dd is nonzero, so the result is 1.
		return (aa * bb * cc * dd - aa * bb * cd * dc - aa * cb * bc * dd + aa * cb * bd * dc + aa * db * bc * cd
			- aa * db * bd * cc
			- ba * ab * cc * dd + ba * ab * cd * dc + ba * cb * ac * dd - ba * cb * ad * dc - ba * db * ac * cd
			+ ba * db * ad * cc
			+ ca * ab * bc * dd	- ca * ab * bd * dc - ca * bb * ac * dd + ca * bb * ad * dc + ca * db * ac * bd
			- ca * db * ad * bc
			- da * ab * bc * cd + da * ab * bd * cc + da * bb * ac * cd - da * bb * ad * cc - da * cb * ac * bd
			+ da * cb * ad * bc);
	}

	// transposition:
	public void trn() {
		// Swaps the six pairs above and below the diagonal through the temporary val; diagonal
		// entries stay in place.
		double val = ab;
		ab = ba;
		ba = val;
		val = ac;
		ac = ca;
		ca = val;
		val = ad;
		ad = da;
		da = val;
		val = bc;
		bc = cb;
		cb = val;
		val = bd;
		bd = db;
		db = val;
		val = cd;
		cd = dc;
		dc = val;
	}

	// adjoint:
	public void adj() {
		// Each new entry (i,j) is the signed 3x3 minor that leaves out row j and column i, for
		// example ab1 = -det of rows a, c, d and columns b, c, d. The result is the adjugate, so
		// the old matrix times it equals det·I. Locals hold every value until all sixteen are
		// computed, as in mul.
		double aa1 = bb * cc * dd - bb * cd * dc - cb * bc * dd + cb * bd * dc + db * bc * cd - db * bd * cc;
		double ab1 =-ab * cc * dd + ab * cd * dc + cb * ac * dd - cb * ad * dc - db * ac * cd + db * ad * cc;
		double ac1 = ab * bc * dd - ab * bd * dc - bb * ac * dd + bb * ad * dc + db * ac * bd - db * ad * bc;
		double ad1 =-ab * bc * cd + ab * bd * cc + bb * ac * cd - bb * ad * cc - cb * ac * bd + cb * ad * bc;
		double ba1 =-ba * cc * dd + ba * cd * dc + ca * bc * dd - ca * bd * dc - da * bc * cd + da * bd * cc;
		double bb1 = aa * cc * dd - aa * cd * dc - ca * ac * dd + ca * ad * dc + da * ac * cd - da * ad * cc;
		double bc1 =-aa * bc * dd + aa * bd * dc + ba * ac * dd - ba * ad * dc - da * ac * bd + da * ad * bc;
		double bd1 = aa * bc * cd - aa * bd * cc - ba * ac * cd + ba * ad * cc + ca * ac * bd - ca * ad * bc;
		double ca1 = ba * cb * dd - ba * cd * db - ca * bb * dd + ca * bd * db + da * bb * cd - da * bd * cb;
		double cb1 =-aa * cb * dd + aa * cd * db + ca * ab * dd - ca * ad * db - da * ab * cd + da * ad * cb;
		double cc1 = aa * bb * dd - aa * bd * db - ba * ab * dd + ba * ad * db + da * ab * bd - da * ad * bb;
		double cd1 =-aa * bb * cd + aa * bd * cb + ba * ab * cd - ba * ad * cb - ca * ab * bd + ca * ad * bb;
		double da1 =-ba * cb * dc + ba * cc * db + ca * bb * dc - ca * bc * db - da * bb * cc + da * bc * cb;
		double db1 = aa * cb * dc - aa * cc * db - ca * ab * dc + ca * ac * db + da * ab * cc - da * ac * cb;
		double dc1 =-aa * bb * dc + aa * bc * db + ba * ab * dc - ba * ac * db - da * ab * bc + da * ac * bb;
		double dd1 = aa * bb * cc - aa * bc * cb - ba * ab * cc + ba * ac * cb + ca * ab * bc - ca * ac * bb;
		aa = aa1;
		ab = ab1;
		ac = ac1;
		ad = ad1;
		ba = ba1;
		bb = bb1;
		bc = bc1;
		bd = bd1;
		ca = ca1;
		cb = cb1;
		cc = cc1;
		cd = cd1;
		da = da1;
		db = db1;
		dc = dc1;
		dd = dd1;
	}

	/**
	 * Computes det with the same sum as det() and then divides each adjugate entry by it, as in
	 * adj. For diag(2,1,1,1), det = 2, aa becomes 1/2 and bb = (2·1·1)/2 = 1. With det = 0, double
	 * division throws nothing and leaves infinite or NaN entries.
	 */
	public void inv() {
		double det = aa * bb * cc * dd - aa * bb * cd * dc - aa * cb * bc * dd + aa * cb * bd * dc + aa * db * bc * cd
			- aa * db * bd * cc
			- ba * ab * cc * dd + ba * ab * cd * dc + ba * cb * ac * dd - ba * cb * ad * dc - ba * db * ac * cd
			+ ba * db * ad * cc
			+ ca * ab * bc * dd	- ca * ab * bd * dc - ca * bb * ac * dd + ca * bb * ad * dc + ca * db * ac * bd
			- ca * db * ad * bc
			- da * ab * bc * cd	+ da * ab * bd * cc + da * bb * ac * cd - da * bb * ad * cc - da * cb * ac * bd
			+ da * cb * ad * bc;
		double aa1 = (bb * cc * dd - bb * cd * dc - cb * bc * dd + cb * bd * dc + db * bc * cd - db * bd * cc) / det;
		double ab1 = (-ab * cc * dd + ab * cd * dc + cb * ac * dd - cb * ad * dc - db * ac * cd + db * ad * cc) / det;
		double ac1 = (ab * bc * dd - ab * bd * dc - bb * ac * dd + bb * ad * dc + db * ac * bd - db * ad * bc) / det;
		double ad1 = (-ab * bc * cd + ab * bd * cc + bb * ac * cd - bb * ad * cc - cb * ac * bd + cb * ad * bc) / det;
		double ba1 = (-ba * cc * dd + ba * cd * dc + ca * bc * dd - ca * bd * dc - da * bc * cd + da * bd * cc) / det;
		double bb1 = (aa * cc * dd - aa * cd * dc - ca * ac * dd + ca * ad * dc + da * ac * cd - da * ad * cc) / det;
		double bc1 = (-aa * bc * dd + aa * bd * dc + ba * ac * dd - ba * ad * dc - da * ac * bd + da * ad * bc) / det;
		double bd1 = (aa * bc * cd - aa * bd * cc - ba * ac * cd + ba * ad * cc + ca * ac * bd - ca * ad * bc) / det;
		double ca1 = (ba * cb * dd - ba * cd * db - ca * bb * dd	+ ca * bd * db + da * bb * cd - da * bd * cb) / det;
		double cb1 = (-aa * cb * dd + aa * cd * db + ca * ab * dd - ca * ad * db - da * ab * cd + da * ad * cb) / det;
		double cc1 = (aa * bb * dd - aa * bd * db - ba * ab * dd + ba * ad * db + da * ab * bd - da * ad * bb) / det;
		double cd1 = (-aa * bb * cd + aa * bd * cb + ba * ab * cd - ba * ad * cb - ca * ab * bd + ca * ad * bb) / det;
		double da1 = (-ba * cb * dc + ba * cc * db + ca * bb * dc - ca * bc * db - da * bb * cc + da * bc * cb) / det;
		double db1 = (aa * cb * dc - aa * cc * db - ca * ab * dc + ca * ac * db + da * ab * cc - da * ac * cb) / det;
		double dc1 = (-aa * bb * dc + aa * bc * db + ba * ab * dc - ba * ac * db - da * ab * bc + da * ac * bb) / det;
		double dd1 = (aa * bb * cc - aa * bc * cb - ba * ab * cc + ba * ac * cb + ca * ab * bc	- ca * ac * bb) / det;
		aa = aa1;
		ab = ab1;
		ac = ac1;
		ad = ad1;
		ba = ba1;
		bb = bb1;
		bc = bc1;
		bd = bd1;
		ca = ca1;
		cb = cb1;
		cc = cc1;
		cd = cd1;
		da = da1;
		db = db1;
		dc = dc1;
		dd = dd1;
	}

	/**
	 * Tests the diagonal with Geom.is1 and all other entries with Geom.is0; && stops at the first
	 * entry that fails.
	 */
	public boolean is1() {
		return Geom.is1(aa) && Geom.is0(ab) && Geom.is0(ac) && Geom.is0(ad) &&
				   Geom.is0(ba) && Geom.is1(bb) && Geom.is0(bc) && Geom.is0(bd) &&
					 Geom.is0(ca) && Geom.is0(cb) && Geom.is1(cc) && Geom.is0(cd) &&
					 Geom.is0(da) && Geom.is0(db) && Geom.is0(dc) && Geom.is1(dd);
	}

	/**
	 * True only if Geom.is0 holds for all sixteen entries.
	 */
	public boolean is0() {
		return Geom.is0(aa) && Geom.is0(ab) && Geom.is0(ac) && Geom.is0(ad) &&
			Geom.is0(ba) && Geom.is0(bb) && Geom.is0(bc) && Geom.is0(bd) &&
			Geom.is0(ca) && Geom.is0(cb) && Geom.is0(cc) && Geom.is0(cd) &&
			Geom.is0(da) && Geom.is0(db) && Geom.is0(dc) && Geom.is0(dd);
	}

	/**
	 * Checks only the rows: first the six pairwise scalar products against zero, then each row's
	 * sqr against one. It returns false at the first check that fails.
	 */
	public boolean isOrthoNorm() {
		Vector a = new Vector();
		a.letRowA(this);
		Vector b = new Vector();
		b.letRowB(this);
		Vector c = new Vector();
		c.letRowC(this);
		Vector d = new Vector();
		d.letRowD(this);

		if (!Geom.is0(Vector.sclProd(a, b))) return (false);
		if (!Geom.is0(Vector.sclProd(a, c))) return (false);
		if (!Geom.is0(Vector.sclProd(a, d))) return (false);
		if (!Geom.is0(Vector.sclProd(b, c))) return (false);
		if (!Geom.is0(Vector.sclProd(b, d))) return (false);
		if (!Geom.is0(Vector.sclProd(c, d))) return (false);

		if (!Geom.is1(a.sqr())) return (false);
		if (!Geom.is1(b.sqr())) return (false);
		if (!Geom.is1(c.sqr())) return (false);
		if (!Geom.is1(d.sqr())) return (false);

		return (true);
	}

	// comparison:
	public static boolean equ(Matrix a, Matrix b) {
		// Compares matching entries of a and b with Geom.equ and stops at the first pair that
		// differs.
		return Geom.equ(a.aa, b.aa) && Geom.equ(a.ab, b.ab) && Geom.equ(a.ac, b.ac) && Geom.equ(a.ad, b.ad) &&
				   Geom.equ(a.ba, b.ba) && Geom.equ(a.bb, b.bb) && Geom.equ(a.bc, b.bc) && Geom.equ(a.bd, b.bd) &&
				   Geom.equ(a.ca, b.ca) && Geom.equ(a.cb, b.cb) && Geom.equ(a.cc, b.cc) && Geom.equ(a.cd, b.cd) &&
				   Geom.equ(a.da, b.da) && Geom.equ(a.db, b.db) && Geom.equ(a.dc, b.dc) && Geom.equ(a.dd, b.dd);
	}

	// conversion:
	@Override
	public String toString() {
		// Prints one line per row with entries separated by semicolons; there is no trailing
		// newline after the last row.
		return ("aa = " + aa + ";  " + "ab = " + ab + ";  " + "ac = " + ac + ";  " + "ad = " + ad + "\n" +
		        "ba = " + ba + ";  " + "bb = " + bb + ";  " + "bc = " + bc + ";  " + "bd = " + bd + "\n" +
		        "ca = " + ca + ";  " + "cb = " + cb + ";  " + "cc = " + cc + ";  " + "cd = " + cd + "\n" +
		        "da = " + da + ";  " + "db = " + db + ";  " + "dc = " + dc + ";  " + "dd = " + dd);
	}
}
