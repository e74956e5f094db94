/**
 * Holds a mutable four-component value w, x, y, z that serves both as a point in 4-dimensional
 * space and as a quaternion with real part w. Most operations overwrite this object in place and
 * return nothing, so callers copy first when they need the old value, as absDiff and div(Vector)
 * do. Products that read components after starting to change them compute into temporaries before
 * storing. Comparisons go through Geom's tolerance eps.
 */
public class Vector 

///---------------------------///
{

protected double  w,x,y,z;

                    ///------
public Vector() 
///============////
{
let0();
}
                    ///------
public Vector(double a) 
///=====================////
{
letU(a);
}
                    ///-------
public Vector(double a, double b) 
///==============================////
{
letU(a,b);
}
                    ///----------
public Vector(double a, double b, double c) 
///============================================////
{
letU(a,b,c);
}
                    ///--------------
public Vector(double a, double b, double c, double d) 
///==================================================////
{
let(a,b,c,d);
}
                    ///------------
public Vector(int a, int b, int c, int d) 
///========================================////
{
let(a,b,c,d);
}
					///---------
public Vector(Vector u) 
///======================////
{
let(u);
}

					///--------------
public void let( double a, double b, double c, double d )
///=============================================================////
{
w = a;
x = b;
y = c;
z = d;
return;
}
					///----------
public void let( int a, int b, int c, int d )
///======================================////
{
w = a;
x = b;
y = c;
z = d;
return;
}

					///--------
public void let( Vector u )
///========================////
{
w = u.w;
x = u.x;
y = u.y;
z = u.z;
return;
}
					///-------------
public void letCross( Vector u, Vector v, Vector t )
///=================================================////
{
// Each component is the 3x3 determinant of u, v and t over the other three coordinates in cyclic
// order: w uses x, y, z, and x uses y, z, w. Because results go straight into the fields, this
// must not be one of the arguments.
w = u.x*v.y*t.z+u.y*v.z*t.x+u.z*v.x*t.y-u.z*v.y*t.x-u.y*v.x*t.z-u.x*v.z*t.y;
x = u.y*v.z*t.w+u.z*v.w*t.y+u.w*v.y*t.z-u.w*v.z*t.y-u.z*v.y*t.w-u.y*v.w*t.z;
y = u.z*v.w*t.x+u.w*v.x*t.z+u.x*v.z*t.w-u.x*v.w*t.z-u.w*v.z*t.x-u.z*v.x*t.w;
z = u.w*v.x*t.y+u.x*v.y*t.w+u.y*v.w*t.x-u.y*v.x*t.w-u.x*v.w*t.y-u.w*v.y*t.x;
return;
}
					///------
public void let0() 
///============////
{
w = 0; x = 0; y = 0; z = 0;
}
					///------
public void let1() 
///============////
{
w = 1; x = 0; y = 0; z = 0;
}
					///------
public void letI() 
///============////
{
w = 0; x = 1; y = 0; z = 0;
}
					///------
public void letJ() 
///============////
{
w = 0; x = 0; y = 1; z = 0;
}
					///------
public void letK() 
///============////
{
w = 0; x = 0; y = 0; z = 1;
}
					///-------
public void letU() 
///=============////
{
double d;
d = this.abs();
// A length within eps of zero cannot be normalised, so a random unit vector replaces it.
if (! Geom.is0(d)) this.div(d);
                else this.letU(Math.PI*Math.random(),
                               Math.PI*Math.random(),
                               2*Math.PI*Math.random());
}
					///---------
public void letU( double a ) 
///==========================////
{
// The angles fix a point on the unit 3-sphere; those not supplied are drawn at random, b in [0,
// pi) and c in [0, 2pi).
this.letU(a,Math.PI*Math.random(),2*Math.PI*Math.random());
}
					///-----------
public void letU( double a, double b ) 
///====================================////
{
this.letU(a,b,2*Math.PI*Math.random());
}
					///-------------
public void letU(double a, double b, double c) 
///========================================////
{
// Hyperspherical coordinates: the squares sum to cos²a + sin²a = 1, so the result is a unit
// vector, and a = 0 gives (1, 0, 0, 0).
w = Math.cos(a);
x = Math.sin(a) * Math.cos(b);
y = Math.sin(a) * Math.sin(b) * Math.cos(c);
z = Math.sin(a) * Math.sin(b) * Math.sin(c);
}
					///----------------
public void letRowA( Matrix t ) 
///===========================////
{
w = t.aa;
x = t.ab;
y = t.ac;
z = t.ad;
return;
}
					///----------------
public void letRowB( Matrix t ) 
///===========================////
{
w = t.ba;
x = t.bb;
y = t.bc;
z = t.bd;
return;
}
					///----------------
public void letRowC( Matrix t ) 
///===========================////
{
w = t.ca;
x = t.cb;
y = t.cc;
z = t.cd;
return;
}
					///----------------
public void letRowD( Matrix t ) 
///===========================////
{
w = t.da;
x = t.db;
y = t.dc;
z = t.dd;
return;
}
					///----------------
public void letColA( Matrix t ) 
///===========================////
{
// Reads the fields that mul(Matrix) pairs with w, x, y, z to build the new w, so the new w equals
// sclProd of the old vector with this column.
w = t.aa;
x = t.ba;
y = t.ca;
z = t.da;
return;
}
					///----------------
public void letColB( Matrix t ) 
///===========================////
{
w = t.ab;
x = t.bb;
y = t.cb;
z = t.db;
return;
}
					///----------------
public void letColC( Matrix t ) 
///===========================////
{
w = t.ac;
x = t.bc;
y = t.cc;
z = t.dc;
return;
}
					///----------------
public void letColD( Matrix t ) 
///===========================////
{
w = t.ad;
x = t.bd;
y = t.cd;
z = t.dd;
return;
}
					///---------
public double getW() {return w;}
					///---------
public double getX() {return x;}
					///---------
public double getY() {return y;}
					///---------
public double getZ() {return z;}
					///------------
public void setW( double a ) {w = a;}
					///------------
public void setX( double a ) {x = a;}
					///------------
public void setY( double a ) {y = a;}
					///------------
public void setZ( double a ) {z = a;}
					///----------------
public void add( Vector u ) 
///=========================////
{
w += u.w;
x += u.x;
y += u.y;
z += u.z;
return;
}
					///---------------------
public void add( double d, Vector u ) 
///===============================////
{
w += d * u.w;
x += d * u.x;
y += d * u.y;
z += d * u.z;
return;
}
					///----------------
public void sub( Vector u ) 
///=========================////
{
w -= u.w;
x -= u.x;
y -= u.y;
z -= u.z;
return;
}
					///---------------------
public void sub( double d, Vector u ) 
///===============================////
{
w -= d * u.w;
x -= d * u.x;
y -= d * u.y;
z -= d * u.z;
return;
}
					///--------------
public void mul( double a ) 
///=========================////
{
w *= a;
x *= a;
y *= a;
z *= a;
return;
}
					///--------------
public void mul( int a ) 
///=====================////
{
w *= a;
x *= a;
y *= a;
z *= a;
return;
}
					///--------------
public void div( double a ) 
///=========================////
{
w /= a;
x /= a;
y /= a;
z /= a;
return;
}
					///--------------
public void div( int a ) 
///=====================////
{
w /= a;
x /= a;
y /= a;
z /= a;
return;
}
					///--------------
public void div( Vector u ) 
///===========================////
{
// Multiplies on the right by the inverse of u, conj(u) / |u|², working on a copy so u is
// unchanged. With this = j and u = i, j times -i gives k and sqr is 1, so the result is k. A zero
// u yields infinite or NaN components.
Vector v = new Vector(u);
v.cnj();
this.mul(v);
this.div(v.sqr());
return;
}
					///-------------
public void mul( Matrix t ) 
///=========================////
{
// Row vector times matrix: each new component is the scalar product of the old vector with one
// column. Temporaries keep the old w, x and y available until all four sums are done.
double  a0 = w * t.aa + x * t.ba + y * t.ca + z * t.da,
	a1 = w * t.ab + x * t.bb + y * t.cb + z * t.db,
	a2 = w * t.ac + x * t.bc + y * t.cc + z * t.dc,
	a3 = w * t.ad + x * t.bd + y * t.cd + z * t.dd;
w = a0;
x = a1;
y = a2;
z = a3;
return;
}
					///------
public void mul( Vector u ) 
///=========================////
{
// Hamilton quaternion product this * u, which is not commutative: with this = i and u = j the
// result is k, while j times i gives -k.
double  a0 = w * u.w - x * u.x - y * u.y - z * u.z,
	a1 = w * u.x + x * u.w + y * u.z - z * u.y,
	a2 = w * u.y - x * u.z + y * u.w + z * u.x,
	a3 = w * u.z + x * u.y - y * u.x + z * u.w;
w = a0;
x = a1;
y = a2;
z = a3;
return;
}
					///--------------
public void mul( Vector u, Vector v ) 
///===================================////
{
// Gives the same result as letCross(this, u, v), but computes into temporaries so the old
// components of this stay available until all four are finished.
double  a0 = x*u.y*v.z+y*u.z*v.x+z*u.x*v.y-z*u.y*v.x-y*u.x*v.z-x*u.z*v.y,
	a1 = y*u.z*v.w+z*u.w*v.y+w*u.y*v.z-w*u.z*v.y-z*u.y*v.w-y*u.w*v.z,
	a2 = z*u.w*v.x+w*u.x*v.z+x*u.z*v.w-x*u.w*v.z-w*u.z*v.x-z*u.x*v.w,
	a3 = w*u.x*v.y+x*u.y*v.w+y*u.w*v.x-y*u.x*v.w-x*u.w*v.y-w*u.y*v.x;
w = a0;
x = a1;
y = a2;
z = a3;
return;
}
					///--------
public void neg() 
///===============////
{
this.mul(-1d);
return;
}
					///--------
public void cnj() 
///===============////
{
x = -x;
y = -y;
z = -z;
return;
}
					///--------
public void inv() 
///===============////
{
// Conjugate divided by squared length: for (0, 2, 0, 0) the conjugate is (0, -2, 0, 0) and sqr is
// 4, giving (0, -0.5, 0, 0). A zero vector produces NaN components.
this.cnj();
this.div(this.sqr());
return;
}
					///---------
public double sqr() 
///=================////
{
return w * w + x * x + y * y + z * z;
}
					///---------
public double abs() 
///=================////
{
return Math.sqrt(this.sqr());
}
					///---------
public double arg() 
///=================////
{
// Angle between this and the real axis, in [0, pi]; a zero vector gives NaN from 0/0.
return Math.acos(w / this.abs());
}
					///------
public boolean is0() 
///==================////
{
return Geom.is0(this.abs());
}
					///------
public boolean is1() 
///==================////
{
// Uses a tolerance of eps on the distance rather than exact componentwise equality.
return equ(this,new Vector(1,0,0,0));
}
					///------
public boolean isI() 
///==================////
{
return equ(this,new Vector(0,1,0,0));
}
					///------
public boolean isJ() 
///==================////
{
return equ(this,new Vector(0,0,1,0));
}
					///------
public boolean isK() 
///==================////
{
return equ(this,new Vector(0,0,0,1));
}
					///------
public boolean isU() 
///==================////
{
return Geom.is1(this.abs());
}

					///---------------
public static double sclProd( Vector u, Vector v ) 
///================================================////
{
return u.w*v.w+u.x*v.x+u.y*v.y+u.z*v.z;
}
					///--------------
public static double absDiff(Vector u, Vector v) 
///==============================================////
{
Vector w = new Vector(u);
w.sub(v);
return w.abs();
}
					///-------------
public static double angle(Vector u, Vector v) 
///============================================////
{
// Divides the scalar product by both lengths; a vector of zero length makes the result NaN.
return Math.acos(sclProd(u,v)/u.abs()/v.abs());
}
					///----------------
public static boolean orthogonal(Vector u, Vector v) 
///=================================================////
{
// Tests the scalar product after dividing by both lengths, so the tolerance applies to the cosine
// and does not depend on how long the vectors are.
return Geom.is0(sclProd(u,v)/u.abs()/v.abs());
}

					///---------------
public static boolean equ( Vector u, Vector v ) 
///=============================================////
{
return Geom.is0(absDiff(u,v));
}

					///------------
public String toString() 
///======================////
{
return "w="+w+" x="+x+" y="+y+" z="+z;
}

} // Vector
