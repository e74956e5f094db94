/**
 * Keeps a static tolerance eps, 1e-12 by default, with its reciprocal max, and offers comparisons
 * that treat values closer than eps as equal, plus helpers for random integers, rounding,
 * degree-to-radian conversion and console output. setEps replaces both values together, so every
 * later comparison in the program uses the new tolerance.
 */
public class Geom 

///========================================================///
{

                    ///-----
private static      double    eps, max;
                    ///-----
static {eps = 0.000000000001;
        // max stays the reciprocal of eps; with the default it is 1e12.
        max = 1 / eps;
       }
                    ///------------
public static void setEps(double x)
///=============================////
{
eps = x;
// A zero argument makes max positive infinity, since double division by zero does not throw.
max = 1 / eps;
return;
}
                    ///--------
public static double eps() {return eps;}
                     ///---------
public static double max() {return max;}
                    ///---------------
public static boolean  equ( double x, double y )
///=============================================////
{
return Math.abs(x-y) < eps;
}
                    ///-------------
public static boolean  is0( double x )
///===================================////
{
return Math.abs(x) < eps;
}
                    ///-------------
public static boolean  is1( double x )
///===================================////
{
return Math.abs(x-1) < eps;
}
                    ///-------------
public static boolean  pos( double x )
///===================================////
{
return x >= eps;
}
                    ///-------------
public static boolean  neg( double x )
///===================================////
{
return x <= -eps;
}
                    ///--------------
public static boolean nPos( double x )
///===================================////
{
return x < eps;
}
                    ///--------------
public static boolean nNeg( double x )
///===================================////
{
return x > -eps;
}
                    ///--------------
public static boolean  gth( double x, double y )
///=============================================////
{
return x > y + eps;
}
                    ///--------------
public static boolean  lth( double x, double y )
///=============================================////
{
return x < y - eps;
}
                    ///--------------
public static boolean  geq( double x, double y )
///=============================================////
{
// Accepts x slightly below y: geq(1, 1 + 1e-13) is true with the default eps, because the
// difference lies inside the tolerance.
return x > y - eps;
}
                    ///--------------
public static boolean  leq( double x, double y )
///=============================================////
{
return x < y + eps;
}
                    ///-------------
public static double   sgn( double x )
///===================================////
{
// Values within eps of zero count as zero, so sgn(1e-13) returns 0 with the default tolerance.
if (x <= -eps) return -1;
else
if (x >= eps) return 1;
             else return 0;
}
                    ///----------------
public static int rndInt( int x )
///============================////
{
// returns random int between 0 and x - 1
return (int) Math.floor( x * Math.random() );
}
                    ///----------------
public static int rndInt( int x, int y )
///================================////
{
// returns random int between x and y
return x + (int) Math.floor( (y - x + 1) * Math.random() );
}
                    ///----------------
public static int round( double x )
///===============================////
{
// Rounds halves toward positive infinity: 2.5 becomes 3 but -2.5 becomes -2, because floor(-2.0)
// is -2.
return (int) Math.floor( x + 0.5 );
}
                    ///-------------
public static double deg( double d )
///=============================////
{
return d * Math.PI / 180;
}
                    ///------------
public static double deg( int d )
///============================////
{
// Multiplying by 1d forces double arithmetic before the division.
return d * 1d * Math.PI / 180;
}
                    ///-------------------
public static double deg( int d, int m )
///=====================================////
{
return (60 * d + m) * 1d * Math.PI / 10800;
}
                    ///-----------------------
public static double deg( int d, int m, int s )
///===========================================////
{
// Works in seconds, 648000 being 180 times 3600.
return (3600 * d + 60 * m + s) * 1d * Math.PI / 648000;
}
                    ///-----------------------
public static void writeLn( String s )
///===================================////
{
System.out.println( s );
return;
}
public static void write( String s )
///===================================////
{
System.out.print( s );
return;
}

} // Geom
