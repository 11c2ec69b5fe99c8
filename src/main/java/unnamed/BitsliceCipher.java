/*
 * Runs a long fixed sequence of bitwise AND, OR, XOR and AND-NOT steps over the integer fields of
 * one shared core object, so that each bit position works through the same Boolean circuit
 * independently of the others. The constructors only store the core reference, and transform does
 * all the work by reading fields, combining them and writing results back into that same object.
 * Many fields serve in turn as scratch slots and as values folded into with ^=, so each step
 * depends on what earlier steps wrote and on what previous calls left behind. Nothing here
 * synchronizes access, so calls sharing a core must run one at a time, and their order changes the
 * outcome.
 */
package unnamed;

/**
 * Holds no state of its own apart from the core reference. Being final, it cannot be subclassed to
 * reorder or skip steps of transform.
 */
public final class BitsliceCipher implements BlockTransform {

	/**
	 * The reference is package-private and final, so it never changes after construction. The
	 * object it points to is changed in place by every transform call, and any other holder of the
	 * same core instance sees those changes, since Java copies only the reference.
	 */
	final com.google.android.gms.internal.f core;
	
	/**
	 * Stores the reference exactly as given, with no null check. A null core therefore fails with
	 * a NullPointerException at the first field access in transform, not here.
	 */
	private BitsliceCipher(com.google.android.gms.internal.f core) {
		this.core = core;
	}
	
	/**
	 * Chains to the private constructor, so two BitsliceCipher objects built on one core instance
	 * read and write the very same fields.
	 */
	public BitsliceCipher(com.google.android.gms.internal.f core, CipherConfig config) {
		this(core);
		// do nothing for the config
	}

	/**
	 * Each statement below is a bitwise operation, so bit k of any result depends only on bit k of
	 * its operands. For example, core.E & ~core.a with E = 0b1100 and a = 0b1010 gives 0b0100 in
	 * all lanes at once. The statements must keep this exact order: many fields are overwritten
	 * several times as scratch values, and each later statement reads whatever the latest
	 * assignment left.
	 */
	@Override
	public void transform(byte[] inBlock, byte[] outBlock) {
		// The opening statements read core.I, core.bJ, core.bb and core.ar before this call has
		// written them, so they start from the values left by earlier activity on the core.
		// core.I, for example, is only XOR-updated further down.
		core.ap &= ~core.I;
        core.ap ^= core.bJ;
        core.ap |= core.bb;
        core.ap ^= core.ar;
        // core.am folds in the finished core.ap and is then XORed into core.T. T is XORed again
        // near the end of the method, so its final value carries both contributions in that order.
        core.am ^= core.ap;
        core.T ^= core.am;
        core.bk |= core.c;
        core.bk ^= core.aQ;
        core.bk |= core.I;
        core.bk ^= core.bW;
        // core.aS is built from the finished core.bk, masked with core.k and then XORed into
        // core.R. Every later read of R in this call therefore sees this update.
        core.aS ^= core.bk;
        core.aS &= core.k;
        core.aS ^= core.bL;
        core.R ^= core.aS;
        // core.E is updated before core.aA is recomputed from it, so the new aA is taken from the
        // updated E. Swapping these two statements would change every value derived from aA below.
        core.aA ^= core.bm;
        core.E ^= core.aA;
        core.aA = core.E & core.a;
        // core.aS and core.bL start from the same value, core.ak & core.aA, but they diverge. bL
        // is masked with ~core.ac right away, while aS is later XORed with core.s.
        core.bm = core.ak & ~core.aA;
        core.aS = core.ak & core.aA;
        core.bL = core.ak & core.aA;
        core.bL = core.ac & ~core.bL;
        core.bk = core.ac & core.aA;
        core.bW = core.a & ~core.aA;
        // Four fields take the same masked value core.ak & ~core.bW, each as the seed of a
        // different chain. The last of them overwrites bW itself, so it has to come after the
        // other three have read the bW set just above.
        core.aQ = core.ak & ~core.bW;
        core.am = core.ak & ~core.bW;
        core.am ^= core.E;
        core.ap = core.ak & ~core.bW;
        core.ap ^= core.aA;
        core.ap |= core.ac;
        core.bW = core.ak & ~core.bW;
        // core.ar is a temporary here. It is built from E, ce, ch and M, and the result is folded
        // into core.bJ after bJ has been masked with ~core.g. Only afterwards is ar reused for a
        // new chain starting from core.ce & ~core.E.
        core.ar = core.E | core.ce;
        core.ar ^= core.ch;
        core.ar ^= core.M;
        core.bJ = core.be & ~core.E;
        core.bJ &= core.M;
        core.bJ ^= core.ch;
        core.bJ &= ~core.g;
        core.bJ ^= core.ar;
        core.ar = core.ce & ~core.E;
        core.ar ^= core.ah;
        core.ar &= core.M;
        // core.aT = E | a is reused for several derived masks, and its value changes twice before
        // aT gets a fresh value from E ^ a. Code that reads aT must therefore be placed against
        // the right one of those assignments.
        core.aT = core.E | core.a;
        core.aJ = core.ak & ~core.aT;
        core.aJ ^= core.aT;
        core.aJ = core.ac & ~core.aJ;
        core.bh = core.ak & core.aT;
        core.bh = core.E ^ core.bh;
        core.bk ^= core.bh;
        core.bk |= core.M;
        core.bh = core.ac & core.bh;
        core.cg = core.aT | core.ac;
        core.bm ^= core.aT;
        core.aT = core.bm ^ core.ac;
        // core.s holds the bits set in E but clear in a. With E = 0b1100 and a = 0b1010 this gives
        // 0b0100, which then seeds core.bW, core.bA, core.aS and core.bm.
        core.s = core.E & ~core.a;
        core.bW ^= core.s;
        core.bW = core.bW & ~core.ac;
        core.bW = core.bX ^ core.bW;
        core.bA = core.s ^ core.ak;
        core.bh = core.bA ^ core.bh;
        core.bA = core.s & ~core.ac;
        core.bA = core.bm ^ core.bA;
        core.bA |= core.M;
        core.aS ^= core.s;
        core.bm = core.ak & core.s;
        core.bm = core.aA ^ core.bm;
        core.bm = core.ac & ~core.bm;
        core.bm = core.aS ^ core.bm;
        core.bm = core.bm & ~core.M;
        core.bm = core.aT ^ core.bm;
        core.s = core.ak & core.s;
        // E ^ a equals (E & ~a) | (a & ~E). With E = 0b1100 and a = 0b1010 it is 0b0110, the union
        // of the bits only one of the two has set.
        core.aT = core.E ^ core.a;
        core.s = core.aT ^ core.s;
        core.ap = core.s ^ core.ap;
        core.ap = core.ap & ~core.M;
        core.aS = core.ak & core.aT;
        core.aS = core.aA ^ core.aS;
        core.aV = core.ak & ~core.aT;
        core.aV = core.aA ^ core.aV;
        // core.aA is rebuilt step by step from ai, E, M and g, then finally masked with ~core.o.
        // Each step overwrites the previous one, so the order of steps defines the value.
        core.aA = core.ai & ~core.E;
        core.aA = core.ai ^ core.aA;
        core.aA &= core.M;
        core.aA = core.E ^ core.aA;
        core.aA &= ~core.g;
        core.aA = core.E ^ core.aA;
        core.aA = core.o & ~core.aA;
        // core.bR = a & ~E is the mirror of the earlier E & ~a mask. It feeds four separate chains
        // (bO, aV, ao and later aQ), each of which combines it with ak or ac in its own way.
        core.bR = core.a & ~core.E;
        core.bO = core.ak & core.bR;
        core.ao = core.ac & ~core.bO;
        core.ao = core.am ^ core.ao;
        core.ao |= core.M;
        core.ao = core.bh ^ core.ao;
        core.bO = core.ac & core.bO;
        core.bO = core.aV ^ core.bO;
        core.aV = core.ak & core.bR;
        core.aV = core.aT ^ core.aV;
        core.bL = core.aV ^ core.bL;
        core.bL |= core.M;
        core.aV = core.ak & core.bR;
        core.aV = core.bR ^ core.aV;
        core.aV = core.ac & core.aV;
        core.aV = core.s ^ core.aV;
        // The last steps give core.bA, which is XORed into core.br. core.cf and core.ay are then
        // adjusted with the freshly updated br, so the XOR has to come before them.
        core.bA = core.aV ^ core.bA;
        core.bA = core.U & core.bA;
        core.bA = core.ao ^ core.bA;
        core.br ^= core.bA;
        core.cf |= core.br;
        core.ay = core.ay & ~core.br;
        core.bA = core.br | core.cb;
        core.ao = core.ac & core.bR;
        core.ao = core.bX ^ core.ao;
        core.ao &= ~core.M;
        core.ao = core.bO ^ core.ao;
        core.ao = core.U & ~core.ao;
        core.ao = core.bm ^ core.ao;
        // core.j is updated here, and the next block derives a set of masks from the new j
        // together with bE, bl and aL. Moving this XOR would feed every one of those masks the old
        // j.
        core.j ^= core.ao;
        core.ao = core.j & core.bE;
        core.bm = core.ao & ~core.bl;
        core.bO = core.ao & ~core.bl;
        core.bH = core.ao ^ core.bH;
        core.ao = core.j & ~core.bE;
        core.bX = core.ao & ~core.bl;
        core.bX = core.ao ^ core.bX;
        core.aV = core.ao ^ core.bl;
        core.s = core.aL & ~core.aV;
        core.aT = core.aL & core.aV;
        core.aT = core.bH ^ core.aT;
        core.ao = core.ao & core.aL;
        core.ao = core.bX ^ core.ao;
        // core.bX = bE ^ j is kept for a later step. Meanwhile the block goes on to set bV, bh,
        // am, aw, bu and bN, mostly by masking against core.aL.
        core.bX = core.bE ^ core.j;
        core.bH = core.bX & ~core.aL;
        core.bV = core.bX ^ core.bV;
        core.bh = core.aL & core.bV;
        core.am = core.aL & ~core.bV;
        core.am = core.j ^ core.am;
        core.aw = core.bE | core.j;
        core.bu = core.aw & ~core.j;
        core.bN = core.aL | core.bu;
        core.bN = core.aV ^ core.bN;
        core.ci ^= core.bu;
        core.bu = core.ci & core.aL;
        core.bu = core.j ^ core.bu;
        core.ci = core.ci & core.aL;
        core.bm = core.aw ^ core.bm;
        core.ci = core.bm ^ core.ci;
        core.aI = core.aw ^ core.aI;
        core.aI = core.aI & ~core.aL;
        core.bm = core.j & ~core.bl;
        core.bm = core.bE ^ core.bm;
        core.bm = core.bm & ~core.aL;
        core.bm = core.bV ^ core.bm;
        // core.bV is reset to bE & ~j and then takes part in building bO, s, bh, bH and cc, before
        // it is reset again from j ^ bl. Each reset discards the earlier value, which by then has
        // already been used.
        core.bV = core.bE & ~core.j;
        core.bO = core.bV ^ core.bO;
        core.s = core.bO ^ core.s;
        core.bO = core.bV & ~core.bl;
        core.bO = core.aw ^ core.bO;
        core.bh = core.bO ^ core.bh;
        core.bH = core.bO ^ core.bH;
        core.bV = core.bV & ~core.bl;
        core.bV = core.j ^ core.bV;
        core.cc = core.bV ^ core.cc;
        core.bV = core.j ^ core.bl;
        core.bV = core.aL | core.bV;
        core.bV = core.bX ^ core.bV;
        core.aQ = core.bR ^ core.aQ;
        core.aQ = core.ac & core.aQ;
        core.aQ = core.aS ^ core.aQ;
        core.ap = core.aQ ^ core.ap;
        core.aQ = core.bw ^ core.E;
        core.aQ &= ~core.M;
        core.aQ = core.bw ^ core.aQ;
        core.aQ = core.g | core.aQ;
        core.bw = core.ai & ~core.E;
        core.an = core.bw ^ core.an;
        core.an |= core.g;
        core.aS = core.bw & core.M;
        core.aS = core.ch ^ core.aS;
        core.aS = core.g | core.aS;
        core.aS = core.bw ^ core.aS;
        core.aS = core.o & core.aS;
        core.aS = core.bJ ^ core.aS;
        // core.H is read here with the value it had before this call, since H is only reassigned
        // much further down. The updated aS then masks core.ci and seeds the P, af and d mask
        // block below.
        core.aS ^= core.H;
        core.ci = core.ci & ~core.aS;
        core.ci = core.bH ^ core.ci;
        // core.bH, core.bB and core.bc are three masks of aS against core.P (aS & ~P, aS & P and P
        // ^ aS). Each is then mixed with core.af and core.d to produce one of the fields bJ, bw,
        // bZ, bU, bc, au or aW.
        core.bH = core.aS & ~core.P;
        core.bJ = core.af & core.bH;
        core.bH = core.bH ^ core.af;
        core.n = core.bH ^ core.n;
        core.cc = core.cc | core.aS;
        core.bH = core.P | core.aS;
        core.bw = core.af & ~core.bH;
        core.bw = core.aS ^ core.bw;
        core.bw = core.bw & core.d;
        core.ch = core.af & core.bH;
        core.bR = core.af & ~core.bH;
        core.bX = core.d & ~core.bR;
        core.bX = core.by ^ core.bX;
        core.by = core.bH & ~core.aS;
        core.bO = core.bH ^ core.af;
        core.aw = core.d | core.bO;
        core.bB = core.bH ^ core.bB;
        core.bw = core.bB ^ core.bw;
        core.bB = core.aS & core.P;
        core.aV = core.d | core.bB;
        core.aW = core.bB ^ core.af;
        core.aW ^= core.d;
        core.bI = core.aS & ~core.bB;
        core.bJ = core.bI ^ core.bJ;
        core.au = core.bI ^ core.au;
        core.au = core.d | core.au;
        core.au = core.af ^ core.au;
        core.bU = core.bI ^ core.bU;
        core.bI = core.d & ~core.bU;
        core.bc = core.P ^ core.aS;
        core.ch = core.bc ^ core.ch;
        core.ch = core.d | core.ch;
        core.bZ = core.af & core.bc;
        core.bZ = core.bB ^ core.bZ;
        core.bZ = core.bZ & ~core.d;
        core.bZ = core.bU ^ core.bZ;
        core.bU = core.af & core.bc;
        core.bU = core.by ^ core.bU;
        core.bU = core.d & ~core.bU;
        core.bc = core.af & ~core.bc;
        core.bc = core.bH ^ core.bc;
        core.bc = core.d | core.bc;
        core.bc = core.bR ^ core.bc;
        core.aB = core.aS ^ core.aB;
        core.ch = core.aB ^ core.ch;
        core.bx = core.aB ^ core.bx;
        core.bu = core.aS | core.bu;
        core.bu = core.ao ^ core.bu;
        core.ao = core.d & ~core.aS;
        core.ao = core.bJ ^ core.ao;
        core.s = core.s & ~core.aS;
        core.s = core.aT ^ core.s;
        core.am = core.am & ~core.aS;
        core.am = core.bV ^ core.am;
        core.bV = core.af & ~core.aS;
        core.bV = core.aS ^ core.bV;
        core.bU = core.bV ^ core.bU;
        core.bV = core.d | core.bV;
        core.bh = core.bh & ~core.aS;
        core.bh = core.bm ^ core.bh;
        core.aI = core.aS | core.aI;
        core.aI = core.bN ^ core.aI;
        // core.ax is read before this call assigns it, so its previous value is used here. ax is
        // then reassigned from its own masked value and combined with be and M.
        core.bN = core.ax & ~core.E;
        core.bN = core.ah ^ core.bN;
        core.ah = core.bN & core.M;
        core.at = core.bN ^ core.at;
        core.bN = core.be & ~core.E;
        core.bN = core.ce ^ core.bN;
        core.ah = core.bN ^ core.ah;
        core.ah = core.g | core.ah;
        core.ax = core.ax & ~core.E;
        core.ax = core.be ^ core.ax;
        core.ax &= core.M;
        core.ce = core.E ^ core.ak;
        core.cg = core.ce ^ core.cg;
        core.bL = core.cg ^ core.bL;
        core.aJ = core.ce ^ core.aJ;
        core.bk = core.aJ ^ core.bk;
        core.bk = core.U & ~core.bk;
        core.bk = core.ap ^ core.bk;
        core.l ^= core.bk;
        core.bk = core.E | core.ai;
        core.bk = core.aO ^ core.bk;
        core.ar = core.bk ^ core.ar;
        core.ax = core.bk ^ core.ax;
        core.ah = core.ax ^ core.ah;
        core.ax = core.E | core.ai;
        core.ax = core.w ^ core.ax;
        core.ax &= ~core.M;
        core.ax = core.g | core.ax;
        core.ax = core.ar ^ core.ax;
        core.ax = core.o & ~core.ax;
        core.ar = core.E | core.be;
        core.ar = core.M & core.ar;
        core.ar = core.bN ^ core.ar;
        core.aQ = core.ar ^ core.aQ;
        core.aA = core.aQ ^ core.aA;
        // core.D takes the finished aA chain, and aA is immediately reused to hold T ^ D. From
        // here on, many masks are built from the updated D together with T, br and L.
        core.D ^= core.aA;
        core.aA = core.T ^ core.D;
        // core.aR is split against core.br into two disjoint masks. av keeps the bits set in aR
        // and clear in br, and the new aR keeps the bits set in br and clear in the old aR. With
        // aR = 0b0110 and br = 0b0011, av = 0b0100 and aR = 0b0001.
        core.aR = core.D | core.aR;
        core.aR = core.av ^ core.aR;
        core.av = core.aR & ~core.br;
        core.aR = core.br & ~core.aR;
        core.bj = core.bj & ~core.D;
        core.bj = core.bg ^ core.bj;
        core.av = core.bj ^ core.av;
        core.I ^= core.av;
        core.aR = core.bj ^ core.aR;
        core.bT = core.aR ^ core.bT;
        core.bP = core.bP & ~core.D;
        core.bP = core.aH ^ core.bP;
        core.aH = core.bP & ~core.br;
        core.bP = core.br & ~core.bP;
        core.aR = core.T & ~core.D;
        core.bj = core.aR & ~core.L;
        core.av = core.aR & ~core.L;
        core.bg = core.T & core.D;
        core.aQ = core.D & ~core.bg;
        core.ar = core.L | core.aQ;
        // (D | T) & ~D reduces to T & ~D, so at this point core.bN holds the same value as core.aR
        // does after its reassignment just above.
        core.bN = core.D | core.T;
        core.bN = core.bN & ~core.D;
        core.bd = core.D | core.bd;
        core.bd = core.bq ^ core.bd;
        core.aH = core.bd ^ core.aH;
        core.ak ^= core.aH;
        core.bP = core.bd ^ core.bP;
        core.aa = core.bP ^ core.aa;
        core.bP = core.D & ~core.T;
        core.bs = core.E ^ core.bs;
        core.aq = core.bs ^ core.aq;
        core.aq = core.aq & ~core.M;
        core.aq = core.bW ^ core.aq;
        core.aq = core.U & core.aq;
        core.aq = core.bL ^ core.aq;
        // core.aj takes the finished aq chain. Every mask in the following block combines the new
        // aj with core.p, core.x, core.F and core.h, so this update must come first.
        core.aj ^= core.aq;
        core.aq = core.F | core.aj;
        core.bL = core.p & ~core.aj;
        core.bW = core.p & ~core.aj;
        core.bs = core.p & core.aj;
        core.bs = core.F & ~core.bs;
        core.bD = core.aj ^ core.bD;
        core.bd = core.aj & ~core.x;
        core.aH = core.p & core.bd;
        core.bq = core.aj & ~core.bd;
        core.bk = core.F & ~core.bq;
        core.aO = core.p & ~core.bd;
        core.aO = core.bd ^ core.aO;
        core.ap = core.aj & core.x;
        core.aJ = core.ap ^ core.p;
        core.aq = core.aJ ^ core.aq;
        core.aJ = core.aJ & core.F;
        core.ce = core.p & core.aj;
        core.cg = core.p & ~core.aj;
        core.cg = core.cg & core.F;
        core.cg = core.bK ^ core.cg;
        core.cg = core.h & ~core.cg;
        core.bK = core.p & ~core.aj;
        core.bK = core.bd ^ core.bK;
        core.bd = core.p & core.aj;
        core.bd = core.ap ^ core.bd;
        core.bm = core.bd & core.F;
        core.aT = core.bd & ~core.F;
        core.aT = core.bd ^ core.aT;
        core.aT = core.h & core.aT;
        core.aT = core.N | core.aT;
        core.bd = core.p & core.aj;
        core.bJ = core.p & ~core.aj;
        core.bJ = core.ap ^ core.bJ;
        core.bJ = core.bJ & core.F;
        core.bJ = core.bD ^ core.bJ;
        core.bJ = core.h & core.bJ;
        core.bD = core.x ^ core.aj;
        core.bd = core.bD ^ core.bd;
        core.bd = core.bd & ~core.F;
        core.bd = core.bK ^ core.bd;
        core.ap = core.p & ~core.bD;
        core.ap = core.ap & core.F;
        core.bL = core.bD ^ core.bL;
        core.bm = core.bL ^ core.bm;
        core.bm = core.h & core.bm;
        core.bm = core.aq ^ core.bm;
        core.aJ = core.bD ^ core.aJ;
        // core.bG takes aJ, and aJ is then reused for aj & ~core.bg. The two statements cannot be
        // swapped.
        core.bG = core.aJ ^ core.bG;
        core.aJ = core.aj & ~core.bg;
        core.bD = core.x & ~core.aj;
        core.aq = core.F & ~core.bD;
        core.aq = core.bK ^ core.aq;
        core.aq = core.h & core.aq;
        core.bW = core.bD ^ core.bW;
        core.bK = core.F & ~core.bW;
        core.bK = core.bq ^ core.bK;
        core.aq = core.bK ^ core.aq;
        core.aq = core.aq & ~core.N;
        core.aq = core.bm ^ core.aq;
        // core.Y takes the result of the aq chain, which was masked with ~core.N and then combined
        // with bm.
        core.Y = core.aq ^ core.Y;
        core.bW = core.F & ~core.bW;
        core.bW = core.aO ^ core.bW;
        core.cg = core.bW ^ core.cg;
        core.bW = core.bD | core.aj;
        core.ce = core.bW ^ core.ce;
        core.bs = core.ce ^ core.bs;
        core.bs = core.h & core.bs;
        core.bs = core.bk ^ core.bs;
        core.bs |= core.N;
        core.bs = core.bG ^ core.bs;
        // core.bs ends with an XOR against core.C. core.C is not assigned anywhere in this method,
        // so its value comes from before the call.
        core.bs = core.bs ^ core.C;
        core.aH = core.bW ^ core.aH;
        core.ap = core.aH ^ core.ap;
        core.bJ = core.ap ^ core.bJ;
        core.bJ = core.bJ & ~core.N;
        core.bJ = core.cg ^ core.bJ;
        // core.ac and then core.G are updated from the two chains that end here. core.ac was read
        // many times earlier with its old value, and those earlier reads are not repeated.
        core.ac = core.bJ ^ core.ac;
        core.bJ = core.p & core.bD;
        core.bJ = core.bD ^ core.bJ;
        core.bJ = core.h & ~core.bJ;
        core.bJ = core.bd ^ core.bJ;
        core.aT = core.bJ ^ core.aT;
        core.G ^= core.aT;
        core.be = core.be & ~core.E;
        core.be = core.ai ^ core.be;
        core.be &= core.M;
        core.be = core.g | core.be;
        core.be = core.at ^ core.be;
        core.ax = core.be ^ core.ax;
        // core.ad is updated, and both core.W and core.aN are then masked against the new ad.
        // Their order relative to this XOR decides which ad they see.
        core.ad = core.ax ^ core.ad;
        core.W = core.W & ~core.ad;
        core.aN = core.ad & ~core.aN;
        core.ax = core.E | core.ai;
        core.ax = core.M & ~core.ax;
        core.an = core.ax ^ core.an;
        core.an = core.o & core.an;
        core.an = core.ah ^ core.an;
        // core.Z is updated, and the next block builds masks of Z against core.f, core.B and
        // core.br. These include ax = Z & ~f, cg = Z & f and ap = f ^ Z, which are combined into
        // ay, cf, cb, bW, bG, bJ and be.
        core.Z ^= core.an;
        core.bM = core.Z ^ core.bM;
        core.an = core.f | core.Z;
        core.ah = core.B | core.an;
        core.ah = core.br | core.ah;
        core.an = core.B | core.an;
        core.ax = core.Z & ~core.f;
        core.be = core.ax & ~core.B;
        core.at = core.ax & ~core.br;
        core.aT = core.ax ^ core.B;
        core.aT = core.aT ^ core.br;
        core.bJ = core.Z & ~core.ax;
        core.bd = core.br | core.bJ;
        core.bd = core.Z ^ core.bd;
        core.bD = core.bJ ^ core.B;
        core.bD = core.bD & ~core.br;
        core.bD = core.cb ^ core.bD;
        core.an = core.bJ ^ core.an;
        core.an = core.an & ~core.br;
        core.an = core.Z ^ core.an;
        core.bJ = core.ax & ~core.B;
        core.cb = core.B | core.ax;
        core.ay = core.cb ^ core.ay;
        core.cb = core.Z & ~core.B;
        core.cg = core.Z & core.f;
        core.ap = core.f ^ core.Z;
        core.aH = core.ap & ~core.B;
        core.aH = core.cg ^ core.aH;
        core.cf = core.aH ^ core.cf;
        core.aH = core.ap & ~core.B;
        core.aH = core.ax ^ core.aH;
        core.cb = core.ap ^ core.cb;
        core.cb = core.br | core.cb;
        core.ax = core.f & ~core.Z;
        core.cg = core.B | core.ax;
        core.cg = core.ap ^ core.cg;
        core.cb = core.cg ^ core.cb;
        core.cg = core.B | core.ax;
        core.cg = core.f ^ core.cg;
        core.bW = core.br | core.cg;
        core.at = core.cg ^ core.at;
        core.cg = core.ax | core.Z;
        core.bG = core.cg & ~core.B;
        core.bA = core.bG ^ core.bA;
        core.ah = core.bG ^ core.ah;
        core.bG = core.cg & ~core.B;
        core.bG = core.Z ^ core.bG;
        core.bW = core.bG ^ core.bW;
        core.bG = core.cg & ~core.B;
        core.bG = core.ap ^ core.bG;
        core.bG = core.br | core.bG;
        core.bJ = core.cg ^ core.bJ;
        core.bG = core.bJ ^ core.bG;
        core.bJ = core.ax & ~core.B;
        core.bJ = core.ap ^ core.bJ;
        core.bJ = core.br | core.bJ;
        core.bJ = core.bM ^ core.bJ;
        core.be = core.ax ^ core.be;
        core.be = core.be ^ core.br;
        // core.b, core.z, core.r and core.H are read here before this call has assigned them, so
        // this chain starts from earlier state. Its result, folded through aC, is then XORed into
        // core.m.
        core.b = core.r & ~core.b;
        core.z = core.b & ~core.z;
        core.z = core.H & ~core.z;
        core.aC = core.z ^ core.aC;
        core.aC |= core.al;
        core.aC = core.aZ ^ core.aC;
        // core.m is updated here and again further down. The masks built in between from m, e, bi,
        // bQ and K use this first updated value.
        core.m ^= core.aC;
        core.aC = core.m & ~core.aX;
        core.aC = core.aC & ~core.K;
        core.aZ = core.m & core.e;
        core.aZ = core.u ^ core.aZ;
        core.z = core.e ^ core.m;
        core.H = core.m & ~core.bi;
        core.H = core.bi ^ core.H;
        core.H |= core.K;
        core.b = core.m & core.e;
        core.b = core.as ^ core.b;
        core.as = core.m & ~core.bQ;
        core.as = core.bi ^ core.as;
        core.r = core.as | core.K;
        core.r = core.z ^ core.r;
        core.as |= core.K;
        core.as = core.b ^ core.as;
        core.as |= core.C;
        core.b = core.m & ~core.u;
        core.b = core.aU ^ core.b;
        core.H = core.b ^ core.H;
        core.ba = core.m & core.ba;
        core.ba |= core.K;
        core.b = core.m & ~core.e;
        core.b = core.bQ ^ core.b;
        core.ba = core.b ^ core.ba;
        core.as = core.ba ^ core.as;
        core.bz = core.m & ~core.bz;
        core.bz = core.aX ^ core.bz;
        core.aC = core.bz ^ core.aC;
        core.bz = core.m & ~core.bQ;
        core.bz = core.bz & ~core.K;
        core.bz = core.aZ ^ core.bz;
        core.bz = core.bz & ~core.C;
        core.bz = core.r ^ core.bz;
        core.bQ = core.m & core.bQ;
        core.bQ = core.bi ^ core.bQ;
        core.az = core.bQ ^ core.az;
        core.az |= core.C;
        core.az = core.H ^ core.az;
        core.H = core.ag & ~core.az;
        core.H = core.as ^ core.H;
        // core.al takes H, and H is reused at once for F & ~al. The block that follows derives
        // masks of al, F and N, each reduced with core.ad and core.V.
        core.al = core.H ^ core.al;
        core.H = core.F & ~core.al;
        core.bi = core.N & ~core.H;
        core.r = core.H ^ core.N;
        core.r = core.r & ~core.ad;
        core.aZ = core.N & core.H;
        core.aZ = core.aZ & ~core.ad;
        core.aZ = core.H ^ core.aZ;
        core.aX = core.F & ~core.H;
        core.ba = core.N & ~core.aX;
        core.ba = core.aX ^ core.ba;
        core.aX = core.N & ~core.aX;
        core.aX = core.ad | core.aX;
        core.b = core.N & ~core.H;
        core.aU = core.al ^ core.F;
        core.z = core.N & core.aU;
        core.z = core.H ^ core.z;
        core.bM = core.N & core.aU;
        core.ap = core.aU ^ core.N;
        core.ap = core.ap & ~core.ad;
        core.bi = core.aU ^ core.bi;
        core.aX = core.bi ^ core.aX;
        core.aU = core.N & ~core.aU;
        core.aU = core.H ^ core.aU;
        core.W = core.aU ^ core.W;
        core.W = core.V & ~core.W;
        core.aU = core.al & core.F;
        core.aU = core.N & core.aU;
        core.aU = core.F ^ core.aU;
        core.aU = core.ad | core.aU;
        core.H = core.N & ~core.al;
        core.aU = core.H ^ core.aU;
        core.bu = core.al & ~core.bu;
        core.bu = core.am ^ core.bu;
        // This is the second XOR into core.m in this call. core.E follows with its own second
        // update, and statements below that read m or E see both contributions.
        core.m ^= core.bu;
        core.ci = core.ci & ~core.al;
        core.ci = core.aI ^ core.ci;
        core.E ^= core.ci;
        core.ci = core.al | core.F;
        core.bo = core.ci ^ core.bo;
        core.bu = core.ad & ~core.bo;
        core.bu = core.ba ^ core.bu;
        core.bu = core.V & ~core.bu;
        core.bo = core.ad | core.bo;
        core.am = core.ad & ~core.ci;
        core.am = core.bi ^ core.am;
        core.am = core.V & core.am;
        core.bi = core.N & core.al;
        core.bh = core.al & ~core.bh;
        core.bh = core.aI ^ core.bh;
        // core.A is updated, and six masks of A against core.I follow. With I = 0b1100 and A =
        // 0b1010 they are aI = 0b0110, H = 0b1000, cg = 0b0100, bk = A | cg = 0b1110, ce = 0b0010
        // and aO = 0b1110.
        core.A ^= core.bh;
        core.bh = core.Y & core.A;
        core.aI = core.I ^ core.A;
        core.H = core.I & core.A;
        core.cg = core.I & ~core.A;
        core.bk = core.A | core.cg;
        core.ce = core.A & ~core.I;
        core.aO = core.A | core.I;
        core.aq = core.N & ~core.al;
        core.aq = core.al ^ core.aq;
        core.bm = core.aq & ~core.ad;
        core.cc = core.al & core.cc;
        core.cc = core.s ^ core.cc;
        core.O = core.cc ^ core.O;
        core.bt = core.al ^ core.bt;
        core.aN = core.bt ^ core.aN;
        core.ap = core.bt ^ core.ap;
        core.ap = core.V & core.ap;
        core.ap = core.aN ^ core.ap;
        core.aN = core.al & ~core.F;
        core.bM = core.aN ^ core.bM;
        core.r = core.bM ^ core.r;
        core.W = core.r ^ core.W;
        core.bv = core.aN ^ core.bv;
        core.bv = core.bv & ~core.ad;
        core.bv = core.z ^ core.bv;
        core.bv = core.V & core.bv;
        core.bv = core.aZ ^ core.bv;
        core.bv = core.aL | core.bv;
        core.bi = core.aN ^ core.bi;
        core.bi = core.V & ~core.bi;
        core.bi = core.aX ^ core.bi;
        core.bv = core.bi ^ core.bv;
        core.i ^= core.bv;
        core.bv = core.N & core.aN;
        core.bv = core.aN ^ core.bv;
        core.bv = core.bv & ~core.ad;
        core.bv = core.ci ^ core.bv;
        core.bu = core.bv ^ core.bu;
        core.bu = core.bu & ~core.aL;
        core.bu = core.W ^ core.bu;
        core.bu = core.bu ^ core.ag;
        core.b = core.aN ^ core.b;
        core.bm = core.b ^ core.bm;
        core.am = core.bm ^ core.am;
        core.aN = core.F | core.aN;
        core.bm = core.aN ^ core.N;
        core.bm = core.bm & ~core.ad;
        core.bm = core.aq ^ core.bm;
        core.bm = core.V & ~core.bm;
        core.bm = core.aU ^ core.bm;
        core.bm = core.aL | core.bm;
        core.bm = core.ap ^ core.bm;
        // core.ai takes the bm chain, and the next statements derive masks of ai with E and bs.
        // Because E was updated earlier, these use the new E.
        core.ai ^= core.bm;
        core.bm = core.E | core.ai;
        core.bm = core.ai ^ core.bm;
        core.ap = core.ai & ~core.E;
        core.aU = core.ai & ~core.bs;
        core.aq = core.ai & ~core.E;
        core.b = core.E | core.ai;
        core.W = core.ai & ~core.E;
        core.aN = core.N & core.aN;
        core.aN = core.ci ^ core.aN;
        core.bo = core.aN ^ core.bo;
        core.bo = core.V & core.bo;
        core.aN = core.ad | core.aN;
        core.aN = core.ba ^ core.aN;
        core.bo = core.aN ^ core.bo;
        core.bo = core.bo & ~core.aL;
        core.bo = core.am ^ core.bo;
        // core.k takes the finished bo chain. core.ab is updated right after, and a block of masks
        // of ab against D, T, bg, bP, aA and L follows.
        core.k = core.bo ^ core.k;
        core.az = core.az & ~core.ag;
        core.az = core.as ^ core.az;
        core.ab = core.az ^ core.ab;
        core.az = core.D ^ core.ab;
        core.az = core.az & ~core.L;
        core.as = core.ab & core.bg;
        core.as = core.as & ~core.L;
        core.bo = core.ab & core.bP;
        core.bo = core.aA ^ core.bo;
        core.bo = core.bo & ~core.L;
        core.am = core.ab & core.aA;
        core.am = core.aA ^ core.am;
        core.aN = core.ab & ~core.D;
        core.aN = core.aN & core.L;
        core.ba = core.ab & ~core.T;
        core.bj = core.ba ^ core.bj;
        core.bj = core.aj & core.bj;
        core.ba = core.ab & ~core.T;
        core.ba = core.aQ ^ core.ba;
        core.bo = core.ba ^ core.bo;
        core.bj = core.bo ^ core.bj;
        core.bj |= core.h;
        core.bo = core.aR ^ core.ab;
        core.bo = core.bo ^ core.L;
        core.ba = core.ab & ~core.D;
        core.ba = core.D ^ core.ba;
        core.ci = core.ba & ~core.L;
        core.ci = core.aA ^ core.ci;
        core.ba = core.L | core.ba;
        core.ba = core.ab ^ core.ba;
        core.ba = core.aj & core.ba;
        core.ba = core.ci ^ core.ba;
        core.bj = core.ba ^ core.bj;
        // core.c is updated, and masks of c against bT, cg, aI, ce and k follow. Later chains in
        // the bb block read this new c.
        core.c ^= core.bj;
        core.bj = core.c & ~core.bT;
        core.ba = core.c & ~core.bT;
        core.ci = core.cg & core.c;
        core.ci = core.k | core.ci;
        core.bv = core.c & ~core.bT;
        core.bv = core.c ^ core.bv;
        core.bi = core.aI & ~core.c;
        core.aX = core.c & ~core.ce;
        core.aX = core.aX & ~core.k;
        core.aZ = core.ab & ~core.D;
        core.aZ = core.bg ^ core.aZ;
        core.av = core.aZ ^ core.av;
        core.av = core.aj & core.av;
        core.aZ = core.ab & core.bg;
        core.aZ = core.aA ^ core.aZ;
        core.z = core.ab & core.T;
        core.aN = core.z ^ core.aN;
        core.aN = core.aj & core.aN;
        core.aN = core.as ^ core.aN;
        core.aN |= core.h;
        core.z = core.L | core.z;
        core.z = core.am ^ core.z;
        core.av = core.z ^ core.av;
        core.aR = core.ab & core.aR;
        core.aR = core.D ^ core.aR;
        core.ar = core.aR ^ core.ar;
        core.ar = core.aj & ~core.ar;
        core.bP = core.bP ^ core.ab;
        core.aR = core.ab & ~core.bg;
        core.aR = core.bN ^ core.aR;
        core.aR = core.L & ~core.aR;
        core.aR = core.aZ ^ core.aR;
        core.aJ = core.aR ^ core.aJ;
        core.aN = core.aJ ^ core.aN;
        // core.e takes aN, and aN is reused for m & e. The block below then forms masks of e, A
        // and Y, such as bN = e & ~A and bK = A ^ e.
        core.e ^= core.aN;
        core.aN = core.m & core.e;
        core.aJ = core.e & core.A;
        core.aR = core.Y & core.aJ;
        core.bh = core.aJ ^ core.bh;
        core.bN = core.e & ~core.A;
        core.z = core.e & ~core.bN;
        core.am = core.Y & ~core.z;
        core.as = core.Y & ~core.bN;
        core.r = core.Y & core.bN;
        core.bM = core.Y & core.bN;
        core.bt = core.Y & core.bN;
        core.bt = core.A ^ core.bt;
        core.aR = core.bN ^ core.aR;
        core.cc = core.Y & core.bN;
        core.bN = core.Y & ~core.bN;
        core.bN = core.A ^ core.bN;
        core.s = core.Y & ~core.e;
        core.s = core.e ^ core.s;
        core.bK = core.A ^ core.e;
        core.as = core.bK ^ core.as;
        core.bq = core.Y & ~core.bK;
        core.bq = core.aJ ^ core.bq;
        core.aJ = core.Y & core.bK;
        core.aJ = core.z ^ core.aJ;
        core.z = core.A | core.e;
        core.cc = core.z ^ core.cc;
        core.am = core.z ^ core.am;
        core.bL = core.Y & ~core.e;
        core.bL = core.bK ^ core.bL;
        core.aB = core.Y & ~core.e;
        core.aB = core.z ^ core.aB;
        core.z = core.A & ~core.e;
        core.bR = core.Y & core.z;
        core.bM = core.z ^ core.bM;
        core.bH = core.z | core.e;
        core.by = core.Y & core.bH;
        core.by = core.bK ^ core.by;
        core.bB = core.Y & core.bH;
        core.bB = core.A ^ core.bB;
        core.bY = core.ab & ~core.aQ;
        core.bY = core.aA ^ core.bY;
        core.bY |= core.L;
        core.bY = core.aZ ^ core.bY;
        core.ar = core.bY ^ core.ar;
        core.ar = core.ar & ~core.h;
        core.ar = core.av ^ core.ar;
        // core.q is updated, and masks of q against G follow. Reading the second statement as (q &
        // ~G) ^ G, it equals q | G, so with q = 0b1100 and G = 0b1010, ar = 0b1110, av = 0b0100,
        // bY = 0b0110 and aZ = 0b1000.
        core.q ^= core.ar;
        core.ar = core.q & ~core.G;
        core.ar = core.G ^ core.ar;
        core.av = core.q & ~core.G;
        core.bY = core.G ^ core.q;
        core.aZ = core.q & core.G;
        core.aQ = core.ab & ~core.aQ;
        core.aQ = core.bg ^ core.aQ;
        core.az = core.aQ ^ core.az;
        core.aQ = core.aj & ~core.az;
        core.aQ = core.bo ^ core.aQ;
        core.az = core.aj & core.az;
        core.bo = core.T ^ core.ab;
        core.bo = core.bo & ~core.L;
        core.bo = core.bP ^ core.bo;
        core.az = core.bo ^ core.az;
        core.az = core.az & ~core.h;
        core.az = core.aQ ^ core.az;
        // core.w takes the az chain. Masks of w and ai against E are then built, including aE = w
        // ^ ai and az = w & ~ai.
        core.w ^= core.az;
        core.az = core.ai | core.w;
        core.W = core.az ^ core.W;
        core.aQ = core.az & ~core.ai;
        core.aQ = core.E | core.aQ;
        core.bo = core.w & core.ai;
        core.bP = core.E | core.bo;
        core.bP = core.az ^ core.bP;
        core.bg = core.E | core.bo;
        core.aA = core.ai & ~core.bo;
        core.bC = core.aA ^ core.E;
        core.aq = core.w ^ core.aq;
        core.aE = core.w ^ core.ai;
        core.aD = core.E | core.aE;
        core.aD = core.bo ^ core.aD;
        core.aY = core.aE & ~core.E;
        core.aY = core.az ^ core.aY;
        core.az = core.w & ~core.ai;
        core.bg = core.az ^ core.bg;
        core.ae = core.az & ~core.E;
        core.ae = core.ai ^ core.ae;
        core.bp = core.az & ~core.E;
        core.az = core.az & ~core.E;
        core.az = core.aE ^ core.az;
        // core.aK is built from bQ, C and aC. core.ag is combined with aK twice: first here, with
        // ag read from before this call, and again later after aK has been reused.
        core.aK = core.bQ ^ core.aK;
        core.aK = core.C | core.aK;
        core.aK = core.aC ^ core.aK;
        core.aC = core.ag & ~core.aK;
        core.aC = core.bz ^ core.aC;
        // core.X is updated, and several fields are then widened with X | ... or masked with ~X.
        // The results flow through bE into core.o, core.a, core.K and core.bb.
        core.X ^= core.aC;
        core.bI = core.X | core.bI;
        core.bI = core.aV ^ core.bI;
        core.bI = core.bE | core.bI;
        core.au = core.X | core.au;
        core.au = core.bx ^ core.au;
        core.bU = core.X | core.bU;
        core.bU = core.ao ^ core.bU;
        core.bU = core.bU & ~core.bE;
        core.bO = core.bO & ~core.X;
        core.bO = core.aW ^ core.bO;
        core.aw = core.X | core.aw;
        core.aw = core.bc ^ core.aw;
        core.aw = core.bE | core.aw;
        core.aw = core.bO ^ core.aw;
        core.o ^= core.aw;
        core.aw = core.o | core.E;
        core.bO = core.b & ~core.o;
        core.bZ = core.X | core.bZ;
        core.bZ = core.ch ^ core.bZ;
        core.bI = core.bZ ^ core.bI;
        // core.a is updated, and masks of the new a against ac, G, i and E follow. core.K and
        // core.bb are then updated from the n and bU chains.
        core.a ^= core.bI;
        core.bI = core.G & ~core.a;
        core.bI = core.i & ~core.bI;
        core.bZ = core.ac & ~core.a;
        core.ch = core.ac & ~core.a;
        core.bc = core.ac & core.a;
        core.aW = core.ac & core.a;
        core.aW = core.E & ~core.aW;
        core.ao = core.ac & ~core.a;
        core.av = core.a & core.av;
        core.bY = core.bY & ~core.a;
        core.bx = core.ac & ~core.a;
        core.bx = core.bx & core.E;
        core.aV = core.ac & ~core.a;
        core.n = core.n & ~core.X;
        core.n = core.bX ^ core.n;
        core.n = core.bE | core.n;
        core.n = core.au ^ core.n;
        core.K ^= core.n;
        core.bV = core.bV & ~core.X;
        core.bV = core.bw ^ core.bV;
        core.bU = core.bV ^ core.bU;
        // core.bb is updated, and a large block combines bb with ce, I, bk, aO, aI and A. Each
        // result is gated by core.c and core.k, and these values feed the bF-masked steps later
        // on.
        core.bb ^= core.bU;
        core.bU = core.bb & core.ce;
        core.bU = core.bU & ~core.c;
        core.bV = core.ce ^ core.bb;
        core.bV = core.c | core.bV;
        core.bw = core.bb & core.I;
        core.bw = core.H ^ core.bw;
        core.H = core.bw & ~core.c;
        core.n = core.bb & core.bk;
        core.n = core.c | core.n;
        core.au = core.bb & ~core.aO;
        core.au = core.aI ^ core.au;
        core.bi = core.au ^ core.bi;
        core.bi = core.bi & ~core.k;
        core.bi = core.bU ^ core.bi;
        core.bU = core.bb & ~core.I;
        core.bU = core.aI ^ core.bU;
        core.n = core.bU ^ core.n;
        core.bU = core.bb & core.I;
        core.bU = core.I ^ core.bU;
        core.bU = core.c | core.bU;
        core.cg = core.bb & core.cg;
        core.bV = core.cg ^ core.bV;
        core.bV |= core.k;
        core.cg = core.bb & core.I;
        core.cg = core.ce ^ core.cg;
        core.cg = core.cg & ~core.c;
        core.cg = core.bw ^ core.cg;
        core.cg = core.cg & ~core.k;
        core.cg = core.n ^ core.cg;
        core.n = core.c | core.bb;
        core.n = core.k & core.n;
        core.bw = core.bb & ~core.aI;
        core.bw = core.I ^ core.bw;
        core.bX = core.c | core.bw;
        core.aC = core.bb & ~core.I;
        core.aC = core.c | core.aC;
        core.aC = core.bw ^ core.aC;
        core.aO = core.bb & ~core.aO;
        core.aO = core.ce ^ core.aO;
        core.bw = core.bb & core.ce;
        core.bw = core.A ^ core.bw;
        core.bw = core.c | core.bw;
        core.bw = core.au ^ core.bw;
        core.aX = core.bw ^ core.aX;
        core.bw = core.bb & ~core.A;
        core.bw = core.aI ^ core.bw;
        core.bU = core.bw ^ core.bU;
        core.n = core.bU ^ core.n;
        core.bU = core.k | core.bU;
        core.bU = core.aC ^ core.bU;
        core.H = core.bw ^ core.H;
        core.H = core.H | core.k;
        core.H = core.aO ^ core.H;
        core.aO = core.bb & ~core.ce;
        core.aO = core.I ^ core.aO;
        core.aO = core.aO & ~core.c;
        core.bV = core.aO ^ core.bV;
        core.bk = core.bb & core.bk;
        core.bk = core.ce ^ core.bk;
        core.bX = core.bk ^ core.bX;
        core.ci = core.bX ^ core.ci;
        // core.ag is read here with its value from before this call, combined with aK and bz, and
        // the result is XORed into core.J. The J, t, B, af and d masks below all use the new J.
        core.ag = core.aK & ~core.ag;
        core.ag = core.bz ^ core.ag;
        core.J ^= core.ag;
        core.cf = core.J | core.cf;
        core.cf = core.bD ^ core.cf;
        core.cf = core.cf & core.R;
        core.an = core.an & ~core.J;
        core.an = core.be ^ core.an;
        core.ax = core.J | core.ax;
        core.ax = core.aT ^ core.ax;
        core.aT = core.t & ~core.J;
        core.be = core.t & ~core.aT;
        core.bD = core.d | core.be;
        core.ag = core.B | core.be;
        core.be = core.B | core.be;
        core.be = core.af & core.be;
        core.bz = core.aT & ~core.B;
        core.bz = core.aT ^ core.bz;
        core.bz = core.af & core.bz;
        core.cb = core.cb & ~core.J;
        core.cb = core.bW ^ core.cb;
        core.cf = core.cb ^ core.cf;
        // core.g is updated, and masks of g, bs and ai follow. bW is then gated by core.aa.
        core.g = core.cf ^ core.g;
        core.cf = core.g | core.bs;
        core.cf = core.bs ^ core.cf;
        core.cb = core.cf & core.ai;
        core.cf = core.cf & core.ai;
        core.bW = core.ai & ~core.g;
        core.bW = core.aa & ~core.bW;
        core.aK = core.g | core.bs;
        core.bX = core.aK & ~core.ai;
        core.aK = core.ai | core.aK;
        core.bk = core.J ^ core.B;
        core.bk = core.af & core.bk;
        core.ce = core.J & ~core.B;
        core.ce = core.t ^ core.ce;
        core.ce = core.af & ~core.ce;
        core.ce = core.t ^ core.ce;
        core.ce = core.d | core.ce;
        core.ce = core.bz ^ core.ce;
        core.ce &= ~core.l;
        core.bA = core.J | core.bA;
        core.bA = core.ah ^ core.bA;
        core.bA = core.R & ~core.bA;
        core.bA = core.an ^ core.bA;
        // core.bF is updated, and several results are then masked with ~bF or widened with bF |
        // ... before being XORed into core.N, core.T and core.bE. This is the second update of T
        // in this call.
        core.bF ^= core.bA;
        core.bV = core.bV & ~core.bF;
        core.bV = core.n ^ core.bV;
        core.N = core.bV ^ core.N;
        core.aX = core.aX & ~core.bF;
        core.aX = core.ci ^ core.aX;
        core.T = core.aX ^ core.T;
        core.aX = core.c & ~core.bF;
        core.bi = core.bF | core.bi;
        core.bi = core.cg ^ core.bi;
        core.bE = core.bi ^ core.bE;
        core.H = core.bF | core.H;
        core.H = core.bU ^ core.H;
        // core.H ends with an XOR against core.R, which was updated near the start of the method
        // and not changed since.
        core.H = core.H ^ core.R;
        core.bv = core.bv & ~core.bF;
        core.ay = core.J | core.ay;
        core.ay = core.bd ^ core.ay;
        core.ay = core.ay & core.R;
        // The final statements build masks of J, t, B, af and d into bd, cd, bU, be, ci, bV, ag,
        // n, bk and bA. These values remain in the core when the method returns.
        core.bd = core.J ^ core.t;
        core.cd = core.bd ^ core.cd;
        core.bU = core.cd ^ core.af;
        core.cd = core.af | core.cd;
        core.bi = core.J & ~core.t;
        core.cg = core.bi ^ core.B;
        core.cg = core.cg ^ core.af;
        core.aP = core.bi ^ core.aP;
        core.be = core.aP ^ core.be;
        core.be = core.be & ~core.d;
        core.ci = core.bi & ~core.B;
        core.bV = core.bi & ~core.B;
        core.bV = core.aT ^ core.bV;
        core.ag = core.bi ^ core.ag;
        core.n = core.af & ~core.ag;
        core.n = core.bV ^ core.n;
        core.be = core.n ^ core.be;
        core.ag = core.af & core.ag;
        // core.n is recomputed as J & ~B because the line after it overwrites n with aT ^ n, and
        // the next chain needs the plain mask again.
        core.n = core.J & ~core.B;
        core.n = core.aT ^ core.n;
        core.bk = core.n ^ core.bk;
        core.bk = core.bk & ~core.d;
        core.n = core.J & ~core.B;
        core.n = core.af & ~core.n;
        core.bV = core.B | core.J;
        core.bV = core.aT ^ core.bV;
        core.bA = core.bV | core.af;
	}
}
