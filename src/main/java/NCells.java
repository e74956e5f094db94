import java.awt.Color;
import java.awt.Graphics;

/**
 * Geometry of one regular 4D polytope, kept in static arrays. All structure (vertices, edge, face
 * and cell centres, face axes) lives in the single point array, so one rotation pass moves
 * everything together.
 */
public class NCells {

	// золотое сечение и производные величины
	private static double sq5 = Math.sqrt(5.0);
	/**
	 * tau = (sqrt5 - 1)/2 ≈ 0.618 and rho = (sqrt5 + 1)/2 ≈ 1.618, with rho*tau = 1 and rho - tau
	 * = 1.
	 */
	private static double tau = (sq5 - 1.0) / 2.0;
	private static double ta2 = tau * tau;
	private static double rho = (sq5 + 1.0) / 2.0;
	private static double rh2 = rho * rho;

	// типы многогранника
	public static int pType = 0; // число ячеек
	public static int fType = 0; // число вершин грани
	public static int cType = 0; // число граней ячейки
	public static int cTypeE = 0; // число ребер ячейки

	// радиусы и расстояния
	public static double rad01 = 0; // половина длины ребра
	public static double rad02 = 0; // расстояние от центра грани до ее вершин
	public static double rad03 = 0; // расстояние от центра ячейки до ее вершин
	public static double rad04 = 0; // расстояние от центра многогранника до вершин
	public static double rad12 = 0; // расстояние между центром ребра
									// и центром грани, лежащей на ребре
	public static double rad13 = 0; // расстояние между центром ячейки
									// и центрами ее ребер
	public static double rad14 = 0; // радиус сферы центров ребер
	public static double rad23 = 0; // расстояние от центра ячейки
									// до центров ее граней
	public static double rad24 = 0; // радиус сферы центров граней
	public static double rad34 = 0; // радиус сферы центров ячеек
	
	// квадраты двух радиусов
	public static double rrd02 = 0;
	public static double rrd04 = 0;

	
	// общий массив точек: вершины, центры ребер, граней, ячеек
	// и оси граней
	private static int pMax = 6000; // максимальное число точек
	private static int pNum = 0; // число занятых точек
	private static Vector [] point = new Vector[pMax];
	static
	{
		for (int i1 = 0; i1 < pMax; i1++) 
				{point[i1] = new Vector(0, 0, 0, 0);}
	}
	
	// ребра и грани
	private static int eMax = 1200;
	private static int [][] edge = new int[eMax][2];		
	private static int fMax = 1200;
	/**
	 * Five slots per face, enough for the pentagons of the 120-cell.
	 */
	private static int [][] face = new int[fMax][5];

	// вершины граней, соседние ячейки, видимость и проекции граней
	private static int [][] faceP = new int[fMax][5];
	private static int [][] faceC = new int[fMax][2];		
	private static int [] faceH = new int[fMax];
	private static double [] faceS = new double[fMax];
	private static double [] faceT = new double[fMax];
	private static double [] faceU = new double[fMax];
	private static double [] faceV = new double[fMax];
	/**
	 * 600 cells is exactly the 600-cell's count. Each cell holds up to 12 faces (dodecahedron) and
	 * up to 30 edges.
	 */
	private static int cMax = 600; 
	private static int [][] cell = new int[cMax][12]; 
		// номера граней ячейки
	private static int [][] cellE = new int[cMax][30]; 
		// номера ребер ячейки

	// границы групп точек в массиве point, отсчет от 0
	private static int vBgn, eBgn, fBgn, cBgn, iBgn, jBgn;
	private static int vEnd, eEnd, fEnd, cEnd, iEnd, jEnd;	
	private static int vNum, eNum, fNum, cNum; 
		// количество элементов многогранника
	
	// матрицы поворота
	private static Matrix Rot = new Matrix();
	private static Matrix Axs = new Matrix();
	private static Matrix Mat = new Matrix();

	static
	{
		// задаем начальное вращение многогранника
		Matrix u = new Matrix();
		u.letOrthoNorm();
		Rot.letDoubleRot(0.0100, 0.00765);
		Rot.conj(u);
		u.let0();
		u.letOrthoNorm();
		Axs.letDoubleRot(0.0100, 0.00765);
		Axs.conj(u);
	}

	// позиция или -1 если нет совпадения
	private static int indexOfPoint(double w, double x, double y, double z, int begin, int end)
		{
		Vector q = new Vector(w, x, y, z); 
		for (int i1 = begin; i1 < end; i1++) 
			{
			if (Vector.equ(q, point[i1]))
				{return i1;}
		    }
		return -1;
		} 
	private static int indexOfPoint(Vector p, int begin, int end)
		{
		for (int i1 = begin; i1 < end; i1++) 
			{
			if (Vector.equ(p, point[i1]))
				{return i1;}
		    }
		return -1;
		}

	
	// добавляем точку со всеми комбинациями знаков координат, без повторов
	private static void addSigns(double w, double x, double y, double z) 
		{
		if (indexOfPoint(w, x, y, z, 0, pNum) == -1) 
			{point[pNum++].let(w, x, y, z);}
		if (indexOfPoint(-w, x, y, z, 0, pNum) == -1) 
			{point[pNum++].let(-w, x, y, z);}
		if (indexOfPoint(w, -x, y, z, 0, pNum) == -1) 
			{point[pNum++].let(w, -x, y, z);}
		if (indexOfPoint(-w, -x, y, z, 0, pNum) == -1) 
			{point[pNum++].let(-w, -x, y, z);}
		if (indexOfPoint(w, x, -y, z, 0, pNum) == -1) 
			{point[pNum++].let(w, x, -y, z);}
		if (indexOfPoint(-w, x, -y, z, 0, pNum) == -1) 
			{point[pNum++].let(-w, x, -y, z);}
		if (indexOfPoint(w, -x, -y, z, 0, pNum) == -1) 
			{point[pNum++].let(w, -x, -y, z);}
		if (indexOfPoint(-w, -x, -y, z, 0, pNum) == -1) 
			{point[pNum++].let(-w, -x, -y, z);}
		if (indexOfPoint(w, x, y, -z, 0, pNum) == -1) 
			{point[pNum++].let(w, x, y, -z);}
		if (indexOfPoint(-w, x, y, -z, 0, pNum) == -1) 
			{point[pNum++].let(-w, x, y, -z);}
		if (indexOfPoint(w, -x, y, -z, 0, pNum) == -1) 
			{point[pNum++].let(w, -x, y, -z);}
		if (indexOfPoint(-w, -x, y, -z, 0, pNum) == -1) 
			{point[pNum++].let(-w, -x, y, -z);}
		if (indexOfPoint(w, x, -y, -z, 0, pNum) == -1) 
			{point[pNum++].let(w, x, -y, -z);}
		if (indexOfPoint(-w, x, -y, -z, 0, pNum) == -1) 
			{point[pNum++].let(-w, x, -y, -z);}
		if (indexOfPoint(w, -x, -y, -z, 0, pNum) == -1) 
			{point[pNum++].let(w, -x, -y, -z);}
		if (indexOfPoint(-w, -x, -y, -z, 0, pNum) == -1) 
			{point[pNum++].let(-w, -x, -y, -z);}
		}

	// добавляем перестановки координат (только четные, если even)
	// со всеми комбинациями знаков
	private static void addPermutations(
		double w, double x, double y, double z, boolean even) 
		{
		addSigns(w, x, y, z);
		addSigns(w, y, z, x);
		addSigns(w, z, x, y);
		addSigns(x, w, z, y);
		addSigns(x, z, y, w);
		addSigns(x, y, w, z);
		addSigns(y, z, w, x);
		addSigns(y, w, x, z);
		addSigns(y, x, z, w);
		addSigns(z, y, x, w);
		addSigns(z, x, w, y);
		addSigns(z, w, y, x);
		if (even) return;
		addSigns(w, z, y, x);
		addSigns(w, y, x, z);
		addSigns(w, x, z, y);
		addSigns(x, y, z, w);
		addSigns(x, z, w, y);
		addSigns(x, w, y, z);
		addSigns(y, x, w, z);
		addSigns(y, w, z, x);
		addSigns(y, z, x, w);
		addSigns(z, w, x, y);
		addSigns(z, x, y, w);
		addSigns(z, y, w, x);
		}
	
	// тип многогранника
	private static void setPolytope(int type)
		{
		switch (type) {
			case 5: pType = 5; 
					fType = 3; 
					cType = 4; // ячейки - тетраэдры
					cTypeE = 6;
					break;
			case 8: pType = 8; 
					fType = 4; 
					cType = 6; // ячейки - кубы
					cTypeE = 12;
					break;
			case 16: pType = 16;
					 fType = 3; 
					 cType = 4; // ячейки - тетраэдры
					 cTypeE = 6;
					 break;
			case 24: pType = 24; 
					 fType = 3; 
					 cType = 8; // ячейки - октаэдры
					 cTypeE = 12;
					 break;
			case 120: pType = 120; 
					  fType = 5; 
					  cType = 12; // ячейки - додекаэдры
					  cTypeE = 30;
					  break;
			case 600: pType = 600; 
					  fType = 3; 
					  cType = 4; // ячейки - тетраэдры
					  cTypeE = 6;
					  break;
			default: pType = 8; 
					 fType = 4; 
					 cType = 6; // ячейки - кубы
					 cTypeE = 12;
			}
		}
		
	// создаем вершины
	private static void createVertices()
		{
		switch (pType) {
				case 5: 
					point[0].let(0, 0, 0, 0.8 * sq5);
					point[1].let(1, 1, 1, -0.2 * sq5);
					point[2].let(1, -1, -1, -0.2 * sq5);
					point[3].let(-1, 1, -1, -0.2 * sq5);
					point[4].let(-1, -1, 1, -0.2 * sq5);
					pNum = 5;
					break;
				
				case 8: addPermutations(1, 1, 1, 1, false);
						break;
				
				case 16: addPermutations(1, 0, 0, 0, false);
						 break;
				
				case 24: addPermutations(2, 0, 0, 0, false);
						 addPermutations(1, 1, 1, 1, false);
						 break;
				
				case 120: 
						  	addPermutations(2, 2, 0, 0, false);
						  	addPermutations(sq5, 1, 1, 1, false);
						  	addPermutations(rho, rho, rho, ta2, false);
						  	addPermutations(rh2, tau, tau, tau, false);
						  	addPermutations(rh2, ta2, 1, 0, true);
						  	addPermutations(sq5, tau, rho, 0, true);
						  	addPermutations(2, 1, rho, tau,  true);
							break;
			   	
				case 600: addPermutations(rho, 1, tau, 0, true);
						  addPermutations(2, 0, 0, 0, false);
						  addPermutations(1, 1, 1, 1, false);
						  break;
				
				default:  addPermutations(1, 1, 1, 1, false);
		}
		vNum = pNum;
		vEnd = pNum;
		
		// радиус описанной сферы
		rad04 = point[vBgn].abs();
		rrd04 = rad04 * rad04;
		}

	// создаем ребра и их центры
	private static void createEdges()
		{	
		eBgn = vEnd;
		eEnd = eBgn;
		eNum = 0;
		// половина наименьшего расстояния от первой вершины до остальных
		rad01 = Geom.max();
		for (int i1 = vBgn+1; i1 < vEnd; i1++)
			{
			if (Vector.absDiff(point[vBgn],point[i1]) < 2.0 * rad01)
				{rad01 = Vector.absDiff(point[vBgn],point[i1]) / 2.0;}
			}

		// ребро - пара вершин на расстоянии длины ребра
		// Each unordered pair is tested once (i2 > i1), so every edge is stored once. Its centre
		// goes to point[eBgn + edge index].
		for (int i1 = vBgn; i1 < vEnd - 1; i1++)
			for (int i2 = i1 + 1; i2 < vEnd; i2++)
				if (Geom.equ(Vector.absDiff(point[i1], point[i2]), 2*rad01))
					{
					edge[eNum][0] = i1;
					edge[eNum][1] = i2;
					point[eEnd].let(point[i1]);
					point[eEnd].add(point[i2]);
					point[eEnd].div(2.0);
					eEnd++;
					eNum++;
				    }

		pNum = eEnd;
		// радиус сферы центров ребер
		rad14 = point[eBgn].abs();
		}

	// создаем грани, их центры и списки вершин и ребер
	public static void createFaces()
		{
		fBgn = eEnd;
		fEnd = fBgn;
		fNum = 0;
		
		// центральный угол грани
		double angle = 2.0 * Math.PI / fType;
		// множитель для центра грани по двум ребрам из вершины
		double ratio = 0.5 / (1.0 - Math.cos(angle));
		// внутренний угол грани
		double alpha = Math.PI - angle;
		
		// Circumradius of a regular polygon from half its edge. Square with rad01 = 1 gives sqrt2.
		rad02 = rad01 * Math.sqrt(2.0 / (1.0 - Math.cos(angle)));
		rrd02 = rad02 * rad02;
		rad12 = rad02 * Math.cos(0.5 * angle);
		
		// соседние вершины текущей вершины
		int [] a = new int[16];
		int j = 0;
		Vector q = new Vector(0, 0, 0, 0);
		Vector s = new Vector(0, 0, 0, 0);
		Vector t = new Vector(0, 0, 0, 0);
		Vector u = new Vector(0, 0, 0, 0);
		for (int i1 = vBgn; i1 < vEnd; i1++)
			{
			j = 0;
			for (int i0 = vBgn; i0 < vEnd; i0++)
				if (Geom.equ(Vector.absDiff(point[i1], point[i0]), 2.0*rad01)) 
					{a[j++] = i0;}
			for (int j1 = 0; j1 < j - 1; j1++)
			for (int j2 = j1 + 1; j2 < j; j2++)
				{
				// два ребра образуют угол грани
				s.let(point[a[j1]]); s.sub(point[i1]);
				t.let(point[a[j2]]); t.sub(point[i1]);
				if (Geom.equ(Vector.angle(s, t), alpha))
					{
					// центр грани
					q.let(s); q.add(t); 
					q.mul(ratio); q.add(point[i1]);
					// The same face is reached from each of its vertices. Only the first hit,
					// found by its centre, is stored.
					if (indexOfPoint(q, fBgn, fEnd) == -1)
						{
						point[fEnd].let(q);
						faceP[fNum][0] = a[j1];
						faceP[fNum][1] = i1;
						faceP[fNum][2] = a[j2];
						// остальные вершины четырех- и пятиугольника
						if (fType == 4) 
							{
							u.let(s); u.add(t);
							u.add(point[i1]);
							faceP[fNum][3] = indexOfPoint(u, vBgn, vEnd);
							}
						if (fType == 5)
							{
							u.let(t); u.mul(rho); u.add(s); 
							u.add(point[i1]);
							faceP[fNum][3] = indexOfPoint(u, vBgn, vEnd);
							u.let(s); u.mul(rho); u.add(t); 
							u.add(point[i1]);
							faceP[fNum][4] = indexOfPoint(u, vBgn, vEnd);
							}
						fNum++;
						fEnd++;
				    	}
					}
				}
			}

		// ребра грани по центрам соседних вершин
		for (int i1 = 0; i1 < fNum; i1++)
		for (int i2 = 0; i2 < fType; i2++)
			{
			int i0 = i2 + 1;
			if (i0 == fType) i0 = 0;
			q.let(point[faceP[i1][i2]]);
			q.add(point[faceP[i1][i0]]);
			q.div(2.0);
			face[i1][i2] = indexOfPoint(q, eBgn, eEnd) - eBgn;
			} 	 
		// радиус сферы центров граней
		rad24 = point[fBgn].abs();
		}

	// создаем ячейки, их центры, списки граней и ребер
	public static void createCells(                       )
		{
		cBgn = fEnd;
		cEnd = cBgn;
		cNum = 0;
			
		// угол между ребрами ячейки в вершине и множитель для центра ячейки
		double angle = 0;
		double scale = 0;
		// Worked values: tetrahedron, v + (s+t+u)/4 is the centroid. Cube, v + (s+t+u)/2.
		// Dodecahedron, the edges at a vertex meet at 108° (3π/5) and the scale is rho²/2.
		if (cType == 4) {angle = Math.PI / 3; scale = 0.25;}
		if (cType == 6) {angle = Math.PI / 2; scale = 0.5;}
		if (cType == 8) {angle = Math.PI / 2; scale = 0.5;}
		if (cType == 12) {angle = 3 * Math.PI / 5; scale = 0.5 * rh2;}	
			
		double alpha = 0;
		double beta = 0;
		double gamma = 0;
		
		// соседние вершины текущей вершины
		int [] a = new int[16]; int j = 0;
		Vector s = new Vector(0, 0, 0, 0);
		Vector t = new Vector(0, 0, 0, 0);
		Vector u = new Vector(0, 0, 0, 0);
		Vector q = new Vector(0, 0, 0, 0);
		for (int i1 = vBgn; i1 < vEnd; i1++)
			{
			j = 0;
			for (int i0 = vBgn; i0 < vEnd; i0++)
				if (Geom.equ(Vector.absDiff(point[i1], point[i0]), 2.0*rad01)) 
					{a[j++] = i0;}
			// In an octahedron, four edges meet at each vertex. Two of them at 90° span a square,
			// and the midpoint of that square's diagonal is the cell centre. The other types use
			// three edges from the vertex.
			if (cType == 8)
				for (int j1 = 0; j1 < j - 1; j1++)
				for (int j2 = j1 + 1; j2 < j; j2++)
					{
					// центр октаэдра - середина диагонали по двум ребрам
					s.let(point[a[j1]]); s.sub(point[i1]);
					t.let(point[a[j2]]); t.sub(point[i1]);
					if (Geom.is0(Vector.angle(s, t) - angle))
						{
						q.let(s); q.add(t); 
						q.mul(scale); q.add(point[i1]);
						if (indexOfPoint(q, cBgn, cEnd) == -1)
							{point[cEnd++].let(q);}
					    }
					} 
			else 
				for (int j1 = 0; j1 < j - 2; j1++)
				for (int j2 = j1 + 1; j2 < j - 1; j2++)
				for (int j3 = j2 + 1; j3 < j; j3++)
					{
					// три ребра ячейки из одной вершины
					s.let(point[a[j1]]); s.sub(point[i1]);
					t.let(point[a[j2]]); t.sub(point[i1]);
					u.let(point[a[j3]]); u.sub(point[i1]);
					double angST = Vector.angle(s, t) - angle;
					double angTU = Vector.angle(t, u) - angle;
					double angUS = Vector.angle(u, s) - angle;
					if (Geom.is0(angST) && Geom.is0(angTU) && Geom.is0(angUS))
						{
						q.let(s); q.add(t); q.add(u);
						q.mul(scale); q.add(point[i1]);
						if (indexOfPoint(q, cBgn, cEnd) == -1)
							{point[cEnd++].let(q);}
					    }
					}
			}
		cNum = cEnd - cBgn;
		// радиус сферы центров ячеек
		rad34 = point[cBgn].abs();
			
		// расстояние от центра ячейки до центров ее граней
		rad23 = Geom.max();
		for (int i1 = fBgn; i1 < fEnd; i1++)
			{
			if (Vector.absDiff(point[cBgn], point[i1]) < rad23)
				{rad23 = Vector.absDiff(point[cBgn], point[i1]);}
			}
		for (int i1 = cBgn; i1 < cEnd; i1++)
			{
			j = 0;
			for (int i0 = fBgn; i0 < fEnd; i0++)
				if (Geom.equ(Vector.absDiff(point[i1], point[i0]), rad23)) 
					{cell[i1 - cBgn][j++] = i0 - fBgn;}
			} 
			
		// расстояния от центра ячейки до вершины и до центра ребра
		q.let(point[faceP[cell[0][0]][0]]);
		rad03 = Vector.absDiff(q, point[cBgn]);
		q.add(point[faceP[cell[0][0]][1]]);
		q.div(2.0);
		rad13 = Vector.absDiff(q, point[cBgn]);
			
		// ребра ячеек
		for (int i1 = cBgn; i1 < cEnd; i1++)
			{
			j = 0;
			for (int i0 = eBgn; i0 < eEnd; i0++)
				if (Geom.equ(Vector.absDiff(point[i1], point[i0]), rad13)) 
					{cellE[i1 - cBgn][j++] = i0 - eBgn;}
			} 
			
		// две ячейки, смежные по каждой грани
		for (int i1 = 0; i1 < fNum; i1++)
			{
			int k1 = -1; int k2 = -1;
			for (int i0 = 0; i0 < cNum; i0++)
				for (int j1 = 0; j1 < cType; j1++)
					if (cell[i0][j1] == i1) 
						{
						if (k1 == -1) k1 = i0; else k2 = i0;
						}
			faceC[i1][0] = k1;
			faceC[i1][1] = k2;
			} 			
		}

	// две ортогональные оси в плоскости каждой грани
	public static void createFSystem()
		{
		iBgn = cEnd;
		iEnd = iBgn + fNum;
		jBgn = iEnd;
		jEnd = jBgn + fNum;
		pNum = jEnd;
		Vector s = new Vector(0, 0, 0, 0); 
		Vector t = new Vector(0, 0, 0, 0); 
		Vector u = new Vector(0, 0, 0, 0); 
		for (int i0 = 0; i0 < fNum; i0++) 
			{
			// получаем два перпендикулярных вектора одной длины
			s.let(point[faceP[i0][0]]); s.sub(point[fBgn + i0]);
			t.let(point[faceP[i0][1]]); t.sub(point[fBgn + i0]);
			// Gram-Schmidt step: remove from t its component along s, then rescale t to |s|.
			u.let(s); u.div(u.abs());
			u.mul(Vector.sclProd(u, t)); 
			t.sub(u); 
			t.mul(s.abs() / t.abs());
			point[iBgn + i0].let(s);    
			point[jBgn + i0].let(t);
			}
		}
	
	public static void main(String[] args)
		{
		double min;

		setPolytope(120);
		createVertices();
		createEdges();
		createFaces();
		createCells();
		createFSystem();
		Geom.writeLn("::" + vNum + " - " + rad01 + " - " + rad02 
						+ " - " + rad03 + " - " + rad04);
		Geom.writeLn("::" + eNum + " - " + rad12 + " - " + rad13 + " - " + rad14);
		Geom.writeLn("::" + fNum + " - " + rad23 + " - " +rad24);
		Geom.writeLn("::" + cNum + " - " + rad34);
		min = Geom.max();
		for (int i1 = 0; i1 < eNum; i1++)
			if (Vector.absDiff(point[eBgn + i1], point[cBgn + 0]) < min)
				min = Vector.absDiff(point[eBgn + i1], point[cBgn + 0]);
		Geom.writeLn("***  " + min + "  ***  ");
		}

/**
 * The hType-gon has one vertex at (1, 0). The inscribed radius is 0.5 for a triangle, sqrt0.5 for
 * a square and cos36° = rb ≈ 0.809 for a pentagon, with rb2 = rb² ≈ 0.654. Points inside that
 * circle are accepted at once, and the edge half-planes are tested only for the rest.
 */
public static boolean innerPoint(double u, double v, int hType)
	{
	// лежит ли точка (u, v) внутри правильного hType-угольника,
	// вписанного в единичную окружность
	double sqr3 = Math.sqrt(3.0);
	double sq5b = Math.sqrt(5.0 - 2*sq5);
	double rb = 0.25 * (sq5 + 1);
	double ra2 = 0.5 * (3 - sq5);
	double sq5a = Math.sqrt(0.5 * (5 - sq5));
	double rb2 = 0.125 * (3 + sq5);
	double ra = u*u + v*v;
	
	if (Geom.gth(ra, 1.0)) 
		return false;
	if (hType == 3) 
		{
		if (Geom.lth(ra, 0.25)) 
			return true; // внутри вписанной окружности
		if (Geom.lth(u, -0.5)) 
			return false;
		if (Geom.gth(u + sqr3 * v, 1.0)) 
			return false;
		if (Geom.gth(u - sqr3 * v, 1.0)) 
			return false;
		return true;
		}
	if (hType == 4) 
		{
		if (Geom.lth(ra, 0.5)) 
			return true; // внутри вписанной окружности
		if (Geom.gth(u + v, 1.0)) 
			return false;
		if (Geom.lth(u + v, -1.0)) 
			return false;
		if (Geom.gth(u - v, 1.0)) 
			return false;
		if (Geom.lth(u - v, -1.0)) 
			return false;
		return true;
		}
	if (hType == 5) 
		{
		if (Geom.lth(ra, rb2)) 
			return true; // внутри вписанной окружности
		if (Geom.lth(u, -rb)) 
			return false;
		if (Geom.gth(u + sq5b * v, 1.0)) 
			return false;
		if (Geom.gth(u - sq5b * v, 1.0)) 
			return false;
		if (Geom.gth(-ra2 * u + sq5a * v, 1.0)) 
			return false;
		if (Geom.gth(-ra2 * u - sq5a * v, 1.0)) 
			return false;
		return true;
		}
	// Any other polygon size reports "outside".
	return false;
	}
	
	/**
	 * pNum is reset first because addSigns removes duplicates against everything stored so far.
	 * The create steps must run in this order, since each appends after the previous group.
	 */
	public static void initPolytope(int type)
		{
		pNum = 0;
		setPolytope(type);
		createVertices();
		createEdges();
		createFaces();
		createCells();
		createFSystem();
		}
	
	public static void rotPoly()
		{
		// изредка меняем ось вращения
		if (Geom.rndInt(500) == 0) 
			{
			Mat.let0();
			Mat.letOrthoNorm();
	    	Axs.letDoubleRot(0.0100, 0.00765);
	    	Axs.conj(Mat);
			}
		if (Geom.rndInt(25) == 0) 
			{
		    Rot.conj(Axs);
		    }

		// The rotation is cumulative and in place. Every stored point is rotated, so the centres
		// and face axes stay consistent with the vertices.
		for (int i = 0; i < pNum; i++) point[i].mul(Rot);
		}

	/**
	 * The view projects onto the (w, x) plane, with depth along y and ties broken by z. faceH: 0
	 * means not yet handled, 1 means covered by the sampled point, -1 means drawn.
	 */
	public static void findVisibleFaces()
		{
		int pick = -1;
	
		Vector p0 = new Vector(); 
		Vector p1 = new Vector(); 
		Vector p2 = new Vector(); 
		for (int i0 = 0; i0 < fNum; i0++)
			{
			faceH[i0] = 0;
			p0.let(point[iBgn + i0]); // vector i
			p1.let(point[jBgn + i0]); // vector j
			p2.let(point[fBgn + i0]); // центр грани
	    		
			// определитель проекции осей грани на плоскость (w, x)
			faceT[i0] = p0.w * p1.x - p0.x * p1.w;
			faceU[i0] = (p1.w * p2.x - p1.x * p2.w) / faceT[i0]; 
			faceV[i0] = (-p0.w * p2.x + p0.x * p2.w) / faceT[i0];
			// Equals |cos| of the face's tilt to the screen, in [0, 1], because the axes are
			// orthogonal and both of length rad02. It is used as the brightness factor, so colour
			// components never exceed fcCol's.
			faceS[i0] = Math.abs(faceT[i0]) / rrd02;
			}
		
		// Each pass samples the screen point of the deepest unhandled face centre. Every face
		// covering that point is marked handled, and the frontmost one is marked visible. The
		// picked face's own centre gives u = v = 0 and so is always inside, so every pass marks at
		// least that face and the loop ends.
		while (true)
			{
			pick = -1;
			// необработанная грань с наибольшим y (при равенстве - z) центра
			double baseY = -Geom.max();
			double baseZ = -Geom.max();
			for (int i1 = 0; i1 < fNum; i1++)
				{
				if (faceH[i1] == 0) 
					{
					double sclY = point[fBgn + i1].y;
					double sclZ = point[fBgn + i1].z;
					if (Geom.gth(sclY, baseY))
						{
						pick = i1;
						baseY = sclY;
						baseZ = sclZ;
						}
					else if (Geom.equ(sclY, baseY) && Geom.gth(sclZ, baseZ))
						{
						pick = i1;
						baseZ = sclZ;
						}
					}
				}
		
			if (pick == -1) break; // все грани обработаны
			double W = point[fBgn + pick].w;
			double X = point[fBgn + pick].x;
			
			// среди граней, накрывающих эту точку экрана, видима ближайшая
			baseY = -Geom.max();
			baseZ = -Geom.max();
			pick = -1;
			for (int i1 = 0; i1 < fNum; i1++)
				{
				p0.let(point[iBgn + i1]);
				p1.let(point[jBgn + i1]);
				p2.let(point[fBgn + i1]);
				double u = faceU[i1] + (W*p1.x - X*p1.w)/faceT[i1]; 
				double v = faceV[i1] + (-W*p0.x + X*p0.w)/faceT[i1];			
	        	if (innerPoint(u, v, fType)) 
					{
					faceH[i1] = 1;
					double sclY = p2.y + u * p0.y + v * p1.y;
					double sclZ = p2.z + u * p0.z + v * p1.z;
		        	if (Geom.gth(sclY, baseY))
						{
						pick = i1;
						baseY = sclY;
						baseZ = sclZ;
						}
					else if (Geom.equ(sclY, baseY) && Geom.gth(sclZ, baseZ))
						{
						pick = i1;
						baseZ = sclZ;
						}
					}
				}  
			if (pick >= 0) faceH[pick] = -1;
			} //while
	}
	
	public static void paintVisibleFaces(int dx, int dy, int bs, 
				Graphics g, Color bkCol, Color lnCol, Color fcCol)
		{
		g.setColor(bkCol); // background
		g.fillRect(0, 0, dx, dy);
		
		// размер многогранника в пикселах
		double div = 0;
		// With bs = 0, the circumradius maps to 0.425 of the smaller window side. Otherwise it
		// maps to bs/2 pixels.
		if (bs == 0)
			if (dx < dy) div = 0.425 * dx; else div = 0.425 * dy;
		else
			div = 1.00 * bs / 2 ;
		
		// масштаб
		double multF = div / rad04;
		
		// составляющие цвета граней
		int fcRed = fcCol.getRed();
		int fcGrn = fcCol.getGreen();
		int fcBlu = fcCol.getBlue();

		// центр
		int center0 = dx / 2;
		int center1 = dy / 2;
		
		// видимые грани
		int [] px = new int[5];
		int [] py = new int[5];
		for (int i = 0; i < fNum; i++)
			{
			if (faceH[i] == -1)
				{
				for (int i0 = 0; i0 < fType; i0++)
					{
					px[i0] = center0 + Geom.round(multF * point[faceP[i][i0]].w);
					py[i0] = center1 + Geom.round(multF * point[faceP[i][i0]].x);
					}
				double scale = faceS[i];
				
				int red = Geom.round(fcRed*scale);
				int grn = Geom.round(fcGrn*scale);
				int blu = Geom.round(fcBlu*scale);
				
				g.setColor(new Color(red, grn, blu)); 	
				g.fillPolygon(px, py, fType);
				g.setColor(lnCol); // цвет контура
				g.drawPolygon(px, py, fType);
			
				} //for faceH...
			} //for i ...
		}

	
	public static void paintVisibleFacesX(int dx, int dy, int bs, 
			Graphics g, Color bkCol, Color lnCol, Color fcCol)
		{
		g.setColor(bkCol); // background
		g.fillRect(0, 0, dx, dy);
		
		// размер многогранника в пикселах
		double div = 0;
		if (bs == 0)
			if (dx < dy) div = 0.425 * dx; else div = 0.425 * dy;
		else
			div = 1.00 * bs / 2 ;
		
		// масштаб
		double multF = div / rad04;
		
		// составляющие цвета граней
		int fcRed = fcCol.getRed();
		int fcGrn = fcCol.getGreen();
		int fcBlu = fcCol.getBlue();

		// центр
		int center0 = dx / 2;
		int center1 = dy / 2;
		
		// все ребра
		g.setColor(lnCol); // цвет контура
		for (int i = 0; i < eNum; i++)
			{
			int i0 = edge[i][0];
			int i1 = edge[i][1];
			g.drawLine(center0 + Geom.round(multF * point[i0].w), 
				center1 + Geom.round(multF * point[i0].x), 
				center0 +  Geom.round(multF * point[i1].w), 
				center1 + Geom.round(multF * point[i1].x));
			}

		// видимые грани, полупрозрачные
		int [] px = new int[5];
		int [] py = new int[5];
		for (int i = 0; i < fNum; i++)
			{
			if (faceH[i] == -1)
				{
				for (int i0 = 0; i0 < fType; i0++)
					{
					px[i0] = center0 + Geom.round(multF * point[faceP[i][i0]].w);
					py[i0] = center1 + Geom.round(multF * point[faceP[i][i0]].x);
					}
				double scale = faceS[i];
				
				int red = Geom.round(fcRed*scale);
				int grn = Geom.round(fcGrn*scale);
				int blu = Geom.round(fcBlu*scale);
				
				// Alpha 224 of 255 lets the edges drawn beforehand show faintly through the faces.
				g.setColor(new Color(red, grn, blu, 224)); 	
				g.fillPolygon(px, py, fType);
				g.setColor(lnCol); 					  // цвет контура
				g.drawPolygon(px, py, fType);
				} //for faceH...
			} //for i ...
		}
	
	public static void paintVisibleFacesY(int dx, int dy, int bs, 
			Graphics g, Color bkCol, Color lnCol, Color fcCol)
		{
		g.setColor(bkCol); // background
		g.fillRect(0, 0, dx, dy);
		
		// размер многогранника в пикселах
		double div = 0;
		if (bs == 0)
			if (dx < dy) div = 0.425 * dx; else div = 0.425 * dy;
		else
			div = 1.00 * bs / 2 ;
		
		// масштаб
		double multF = div / rad04;
		
		// составляющие цвета граней
		int fcRed = fcCol.getRed();
		int fcGrn = fcCol.getGreen();
		int fcBlu = fcCol.getBlue();

		// центр
		int center0 = dx / 2;
		int center1 = dy / 2;
		
		g.setColor(lnCol); // цвет контура
		// ребра обеих ячеек, смежных с каждой видимой гранью
		for (int i1 = 0; i1 < fNum; i1++)
	    	{
			if (faceH[i1] == -1)
				{
	    		for (int k = 0; k < cTypeE; k++)
	    			{
	    			int l1 = cellE[faceC[i1][0]][k];
	   	    		int l2 = edge[l1][0]; 
	   	    		int l3 = edge[l1][1];
	   	    		g.drawLine(center0 + Geom.round(multF * point[l2].w), 
	   	    				center1 + Geom.round(multF * point[l2].x), 
	   	    				center0 + Geom.round(multF * point[l3].w), 
	   	    				center1 + Geom.round(multF * point[l3].x));
	    			}
	    		for (int k = 0; k < cTypeE; k++)
		    		{
		    		int l1 = cellE[faceC[i1][1]][k];
		    		int l2 = edge[l1][0]; 
		    		int l3 = edge[l1][1];
		    		g.drawLine(center0 + Geom.round(multF * point[l2].w), 
		    				center1 + Geom.round(multF * point[l2].x), 
		    				center0 + Geom.round(multF * point[l3].w), 
		    				center1 + Geom.round(multF * point[l3].x));
		    		}
	    		}
	    	}

		// видимые грани, полупрозрачные
		int [] px = new int[5];
		int [] py = new int[5];
		for (int i = 0; i < fNum; i++)
			{
			if (faceH[i] == -1)
				{
				for (int i0 = 0; i0 < fType; i0++)
					{
					px[i0] = center0 + Geom.round(multF * point[faceP[i][i0]].w);
					py[i0] = center1 + Geom.round(multF * point[faceP[i][i0]].x);
					}
				double scale = faceS[i];
				
				int red = Geom.round(fcRed*scale);
				int grn = Geom.round(fcGrn*scale);
				int blu = Geom.round(fcBlu*scale);
				
				g.setColor(new Color(red, grn, blu, 224)); 	
				g.fillPolygon(px, py, fType);
				g.setColor(lnCol); 					  // цвет контура
				g.drawPolygon(px, py, fType);
				} //for faceH...
			} //for i ...
		}

	public static void drawEdges(int dx, int dy, int bs, 
			Graphics g, Color bkCol, Color lnCol) 
		{
		g.setColor(bkCol); // background
		g.fillRect(0, 0, dx, dy);
		
		// размер многогранника в пикселах
		double div = 0;
		if (bs == 0)
			if (dx < dy) div = 0.425 * dx; else div = 0.425 * dy;
		else
			div = 1.00 * bs / 2 ;
		
		// масштаб
		double multF = div / rad04;
		
		// центр
		int center0 = dx / 2;
		int center1 = dy / 2;
		
		// все ребра
		g.setColor(lnCol); // цвет контура
		for (int i = 0; i < eNum; i++)
			{
			int i0 = edge[i][0];
			int i1 = edge[i][1];
			g.drawLine(center0 + Geom.round(multF * point[i0].w), 
				center1 + Geom.round(multF * point[i0].x), 
				center0 +  Geom.round(multF * point[i1].w), 
				center1 + Geom.round(multF * point[i1].x));
			}
		}
}
