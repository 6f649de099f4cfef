/*
 * Applies one fixed, straight-line boolean circuit to the integer fields of a shared CipherState.
 * It uses only AND, OR, XOR, NOT and AND-NOT, so each bit position is computed independently and a
 * word carries one lane per bit. The constructor only keeps the state reference; transform
 * rewrites the fields in place in one pass with no branches or loops. Fields double as inputs,
 * outputs and scratch registers, so each read sees the nearest assignment above it, and statements
 * cannot be reordered or merged without changing results. Nothing is reset, so each call starts
 * from what the previous call left in the state.
 */
package com.lorrivel.ads;

/**
 * Keeps no data of its own beyond the state reference, so two instances built on one CipherState
 * read and write the same fields, and running either one changes what the other sees next.
 */
final class BitslicedPermutation implements BlockTransform {
    /**
     * Final, so the reference is fixed at construction, but the fields behind it are rewritten on
     * each transform call; package code holding the same CipherState observes those writes
     * directly.
     */
    final CipherState state;
    /**
     * The state is stored as given; no field is checked or initialised here. The circuit runs on
     * whatever the fields hold when transform is called.
     */
    BitslicedPermutation(CipherState state) {
        // A null argument is stored without complaint; the first field read in transform then
        // throws NullPointerException before any field has been changed.
        this.state = state;
    }

    // Evaluates the bitsliced boolean circuit in place on the shared state; the arrays are not read or written.
    @Override
    public void transform(byte[] in, byte[] out) {
        // The opening block reads aR, aN, br, C, ao, bt, cv and U at their entry values, and each
        // of them is overwritten further down. Moving a read below its field's next assignment
        // would feed the circuit a different input.
        state.aN = state.aR ^ state.aN;
        // x & ~y keeps only the bits of x where y is 0: aN = 0b1100 with br = 0b1010 gives 0b0100.
        // br is still its entry value at this point.
        this.state.aN = this.state.aN & ~this.state.br;
        this.state.aN = this.state.C ^ this.state.aN;
        this.state.ao = this.state.aN ^ this.state.ao;
        // Operand order matters for AND-NOT: this keeps the bits of bt where the new ao is 0, the
        // reverse of the aN step above. With bt = 0b0110 and ao = 0b0011 it yields 0b0100.
        this.state.ao = this.state.bt & ~this.state.ao;
        this.state.ao = this.state.cv ^ this.state.ao;
        // U takes the XOR with the chain just built. Every read of U until its next assignment
        // sees this updated value rather than the entry value, including the XOR into cx much
        // later.
        this.state.U = this.state.ao ^ this.state.U;
        // ao's chain value has already been folded into U and is not read again, so the register
        // is reused for U & ~ci, with ci still at its entry value.
        this.state.ao = this.state.U & ~this.state.ci;
        this.state.cv = this.state.M & this.state.ao;
        this.state.bt = this.state.M & ~this.state.U;
        this.state.aN = this.state.M & this.state.U;
        // Together with the next statement this splits ci by U: C = U & ci, and then aR = ci & ~C,
        // which equals ci & ~U. Example: ci = 0b0110 and U = 0b0011 give C = 0b0010 and aR =
        // 0b0100.
        this.state.C = this.state.U & this.state.ci;
        this.state.aR = this.state.ci & ~this.state.C;
        this.state.bB = this.state.C ^ this.state.bB;
        this.state.aN = this.state.C ^ this.state.aN;
        // H must read aN before the OR on the next statement widens it; swapping the two would
        // make H equal to ay & (aN | ay), which is just ay.
        this.state.H = this.state.ay & this.state.aN;
        this.state.aN = this.state.aN | this.state.ay;
        this.state.cD = this.state.M & this.state.C;
        this.state.cD = this.state.U ^ this.state.cD;
        this.state.cD = this.state.cD | this.state.ay;
        // cr enters at its starting value here. After the XOR with C it serves ay & cr, cr | ay
        // and the ag chain; from the U | ci assignment below it is only scratch.
        this.state.cr = this.state.C ^ this.state.cr;
        this.state.aw = this.state.ay & this.state.cr;
        this.state.aw = this.state.bB ^ this.state.aw;
        this.state.aH = this.state.cr | this.state.ay;
        this.state.aH = this.state.bB ^ this.state.aH;
        this.state.ag = this.state.U ^ this.state.ag;
        this.state.ag = this.state.ay & this.state.ag;
        this.state.ag = this.state.cr ^ this.state.ag;
        // ag is masked by ~E with E at its entry value; E is replaced only much later, when the ag
        // computed there is XORed into it.
        this.state.ag = this.state.ag & ~this.state.E;
        // cr = U | ci is read unchanged by the M & ~cr and M & cr terms below until it is
        // narrowed, because no write to U, ci or cr occurs in between.
        this.state.cr = this.state.U | this.state.ci;
        this.state.bB = this.state.M & ~this.state.cr;
        this.state.bB = this.state.ci ^ this.state.bB;
        this.state.bB = this.state.ay & this.state.bB;
        this.state.cF = this.state.M & this.state.cr;
        this.state.cF = this.state.aR ^ this.state.cF;
        this.state.aQ = this.state.ay | this.state.cF;
        this.state.aQ = this.state.bp ^ this.state.aQ;
        this.state.bB = this.state.cF ^ this.state.bB;
        this.state.bB = this.state.bB & ~this.state.E;
        // Recomputes the same M & (U | ci) formed a few statements earlier, because cF was
        // overwritten with the aR-based XOR in between; M, U, ci and cr are all unchanged since
        // then.
        this.state.cF = this.state.M & this.state.cr;
        // Clearing ci's bits from U | ci leaves U & ~ci, the same value ao holds: U = 0b0110 and
        // ci = 0b0011 give U | ci = 0b0111 and then 0b0100.
        this.state.cr = this.state.cr & ~this.state.ci;
        this.state.cF = this.state.cr ^ this.state.cF;
        this.state.cF = this.state.ay | this.state.cF;
        // bp is rebuilt from M & ~cr using the narrowed cr, XORed with ao and then masked by ~ay;
        // the earlier bp value has already been consumed by aQ.
        this.state.bp = this.state.M & ~this.state.cr;
        this.state.bp = this.state.ao ^ this.state.bp;
        this.state.bp = this.state.bp & ~this.state.ay;
        this.state.aV = this.state.ci & ~this.state.U;
        this.state.g = this.state.aV ^ this.state.g;
        // av here and aQ a few statements below both start from g & ~ay. av must consume the old
        // aQ before aQ is overwritten, so this sub-block cannot be moved after the aQ
        // reassignment.
        this.state.av = this.state.g & ~this.state.ay;
        this.state.av = this.state.bt ^ this.state.av;
        this.state.av = this.state.E | this.state.av;
        this.state.av = this.state.aQ ^ this.state.av;
        this.state.aQ = this.state.g & ~this.state.ay;
        this.state.aQ = this.state.U ^ this.state.aQ;
        this.state.aQ = this.state.E | this.state.aQ;
        // bt is overwritten with M & aV only after its earlier M & ~U value was read into av; cr
        // at this point is U & ~ci.
        this.state.bt = this.state.M & this.state.aV;
        this.state.bt = this.state.cr ^ this.state.bt;
        this.state.bp = this.state.bt ^ this.state.bp;
        this.state.bp = this.state.E | this.state.bp;
        // cr = U ^ ci holds for a while: the three M & ~cr terms that follow, for cD, cF and cj,
        // all see it, since cr is not written again until the M & cr step much further down.
        this.state.cr = this.state.U ^ this.state.ci;
        this.state.cv = this.state.cr ^ this.state.cv;
        this.state.cD = this.state.cv ^ this.state.cD;
        this.state.ag = this.state.cD ^ this.state.ag;
        this.state.cD = this.state.M & ~this.state.cr;
        this.state.cD = this.state.aR ^ this.state.cD;
        this.state.cF = this.state.cD ^ this.state.cF;
        this.state.bp = this.state.cF ^ this.state.bp;
        this.state.cF = this.state.M & ~this.state.cr;
        this.state.cF = this.state.ao ^ this.state.cF;
        this.state.cF = this.state.ay & this.state.cF;
        this.state.cF = this.state.g ^ this.state.cF;
        this.state.cF = this.state.cF & ~this.state.E;
        this.state.cF = this.state.aw ^ this.state.cF;
        // cF becomes ac & ~cF with ac at its entry value; ac is XOR-updated only near the end,
        // after every read of it in this part of the circuit.
        this.state.cF = this.state.ac & ~this.state.cF;
        this.state.aw = this.state.M & this.state.cr;
        this.state.aw = this.state.ao ^ this.state.aw;
        this.state.aw = this.state.aw & ~this.state.ay;
        this.state.aw = this.state.C ^ this.state.aw;
        this.state.aw = this.state.aw & ~this.state.E;
        this.state.aw = this.state.aH ^ this.state.aw;
        this.state.aw = this.state.aw & this.state.ac;
        this.state.aw = this.state.bp ^ this.state.aw;
        // First of two XOR updates to bz in one call. The value made here drives the next block
        // and is read until bz is XORed again and complemented near the end.
        this.state.bz = this.state.aw ^ this.state.bz;
        // The entry values of bN and aa are consumed here before both registers are reused: bN
        // becomes aa ^ (bN & bz), and then aa is overwritten with bz & bw.
        this.state.bN = this.state.bN & this.state.bz;
        this.state.bN = this.state.aa ^ this.state.bN;
        this.state.aa = this.state.bz & this.state.bw;
        this.state.aa = this.state.aM ^ this.state.aa;
        // X is built from bz, i, cf, ai and bw, with ai and bw each read at their entry values
        // before they are reassigned from X further down.
        this.state.X = this.state.bz & this.state.X;
        this.state.X = this.state.i ^ this.state.X;
        this.state.X = this.state.cf & this.state.X;
        this.state.ai = this.state.bz | this.state.ai;
        this.state.ai = this.state.bw ^ this.state.ai;
        this.state.X = this.state.ai ^ this.state.X;
        // M is still its entry value here; its first reassignment comes only after j is updated,
        // so every read of M above that point sees the starting M.
        this.state.X = this.state.X ^ this.state.M;
        // ai = X & am and bw = am & ~ai together give bw = am & ~X: am = 0b1100 and X = 0b1010
        // give ai = 0b1000 and bw = 0b0100. aH computed below holds the same value.
        this.state.ai = this.state.X & this.state.am;
        this.state.bw = this.state.am & ~this.state.ai;
        this.state.i = this.state.X & ~this.state.am;
        this.state.aM = this.state.o & this.state.X;
        this.state.aw = this.state.X ^ this.state.am;
        this.state.bp = this.state.am | this.state.X;
        this.state.aH = this.state.am & ~this.state.X;
        this.state.by = this.state.bz & ~this.state.by;
        this.state.by = this.state.d ^ this.state.by;
        this.state.by = this.state.cf & ~this.state.by;
        this.state.by = this.state.bN ^ this.state.by;
        this.state.y = this.state.by ^ this.state.y;
        // (y | aI) ^ aI leaves exactly the bits of y not in aI: y = 0b1010 and aI = 0b0110 give
        // 0b1110 and then 0b1000, the same as y & ~aI.
        this.state.by = this.state.y | this.state.aI;
        this.state.by = this.state.aI ^ this.state.by;
        this.state.by = this.state.by & ~this.state.S;
        // NOT flips the whole word, so bN is all ones wherever y is zero; y = 0 gives bN = -1, and
        // the result is not masked to any narrower width.
        this.state.bN = ~this.state.y;
        this.state.d = this.state.aI & ~this.state.y;
        this.state.d = this.state.S | this.state.d;
        this.state.ao = this.state.aI ^ this.state.y;
        this.state.g = this.state.ao & this.state.S;
        this.state.cD = this.state.y | this.state.aI;
        this.state.bU = this.state.bU & this.state.bz;
        this.state.bU = this.state.cm ^ this.state.bU;
        this.state.bU = this.state.cf & ~this.state.bU;
        this.state.an = this.state.bz & ~this.state.an;
        this.state.an = this.state.r ^ this.state.an;
        this.state.bU = this.state.an ^ this.state.bU;
        this.state.aP = this.state.bU ^ this.state.aP;
        this.state.bU = this.state.aP & ~this.state.bs;
        this.state.an = this.state.aP & ~this.state.bs;
        this.state.bQ = this.state.bQ & this.state.bz;
        this.state.bQ = this.state.cj ^ this.state.bQ;
        this.state.bQ = this.state.cf & ~this.state.bQ;
        this.state.bQ = this.state.aa ^ this.state.bQ;
        // Q is XOR-updated here and read by the bu, bt and A-based terms below until it is
        // overwritten from aS and M; aa takes its complement at this moment.
        this.state.Q = this.state.bQ ^ this.state.Q;
        this.state.bQ = this.state.bu & ~this.state.Q;
        this.state.aa = ~this.state.Q;
        // This is the third identical M & ~cr in this stretch, again with cr = U ^ ci, because cD
        // and cF each consumed and overwrote their copies.
        this.state.cj = this.state.M & ~this.state.cr;
        this.state.cj = this.state.ci ^ this.state.cj;
        this.state.cj = this.state.cj | this.state.ay;
        this.state.cj = this.state.bt ^ this.state.cj;
        this.state.bB = this.state.cj ^ this.state.bB;
        this.state.cF = this.state.bB ^ this.state.cF;
        // br receives the first of two XOR updates in this call. From here the circuit reads the
        // new br; the entry br was used only in the opening AND-NOT.
        this.state.br = this.state.cF ^ this.state.br;
        // cB consumes cx before cx is reassigned on the next statement; swapping them would feed
        // cB the new cx built from br and aK.
        this.state.cB = this.state.cB & ~this.state.br;
        this.state.cB = this.state.cx ^ this.state.cB;
        this.state.cx = this.state.br | this.state.aK;
        this.state.cx = this.state.bv ^ this.state.cx;
        this.state.cx = this.state.aT & ~this.state.cx;
        this.state.cx = this.state.a ^ this.state.cx;
        this.state.cx = this.state.cx | this.state.aF;
        this.state.aS = this.state.aS & ~this.state.br;
        this.state.aS = this.state.bI ^ this.state.aS;
        this.state.aS = this.state.aT & ~this.state.aS;
        this.state.bM = this.state.br & ~this.state.bM;
        this.state.bM = this.state.ch ^ this.state.bM;
        // aK is read at its entry value here and in cx above. It is XORed with br only later, and
        // then the register is overwritten from cA and cC.
        this.state.bI = this.state.aK & ~this.state.br;
        this.state.bI = this.state.ch ^ this.state.bI;
        this.state.aO = this.state.br | this.state.aO;
        this.state.aO = this.state.cy ^ this.state.aO;
        this.state.aO = this.state.aT & ~this.state.aO;
        this.state.aO = this.state.bM ^ this.state.aO;
        // W is built from br, R, aT, bI and aF, with R and bI read at their current values before
        // each is reassigned from bC below.
        this.state.W = this.state.br | this.state.W;
        this.state.W = this.state.R ^ this.state.W;
        this.state.W = this.state.W & this.state.aT;
        this.state.W = this.state.bI ^ this.state.W;
        this.state.W = this.state.W | this.state.aF;
        this.state.W = this.state.aO ^ this.state.W;
        // bC takes the XOR with the finished W. All bC-based terms that follow read this new bC,
        // and W itself is then reused for a bC & ~X term.
        this.state.bC = this.state.W ^ this.state.bC;
        this.state.W = this.state.bC & ~this.state.X;
        this.state.W = this.state.aH ^ this.state.W;
        this.state.W = this.state.o & this.state.W;
        // X ^ (bC & ~X) equals X | bC because the two operands share no set bits: X = 0b1100 and
        // bC = 0b1010 give 0b0010 and then 0b1110.
        this.state.aO = this.state.bC & ~this.state.X;
        this.state.aO = this.state.X ^ this.state.aO;
        this.state.W = this.state.aO ^ this.state.W;
        this.state.bI = this.state.bC & this.state.ai;
        this.state.bI = this.state.aw ^ this.state.bI;
        // aM started as o & X; XOR-ing bI in builds it up, and it is combined with w much later
        // before reaching ad.
        this.state.aM = this.state.bI ^ this.state.aM;
        this.state.R = this.state.bC & ~this.state.ai;
        this.state.bM = this.state.R & ~this.state.o;
        this.state.bM = this.state.bI ^ this.state.bM;
        this.state.R = this.state.o | this.state.R;
        this.state.R = this.state.aO ^ this.state.R;
        // bp ^ (bC & ~bp) again reduces to bp | bC, which is then ORed with o; bp is still am | X
        // here.
        this.state.aO = this.state.bC & ~this.state.bp;
        this.state.aO = this.state.bp ^ this.state.aO;
        this.state.aO = this.state.aO | this.state.o;
        this.state.bI = this.state.bC & this.state.bp;
        this.state.bI = this.state.i ^ this.state.bI;
        this.state.cy = this.state.bC & this.state.X;
        this.state.cy = this.state.aw ^ this.state.cy;
        // aw becomes am | bC by the same pattern, while ch starts from the identical bC & ~am and
        // is masked by ~o before the XOR.
        this.state.aw = this.state.bC & ~this.state.am;
        this.state.aw = this.state.am ^ this.state.aw;
        this.state.ch = this.state.bC & ~this.state.am;
        this.state.ch = this.state.ch & ~this.state.o;
        this.state.ch = this.state.aw ^ this.state.ch;
        this.state.aw = this.state.bC & this.state.ai;
        this.state.a = this.state.bC & this.state.aH;
        this.state.a = this.state.am ^ this.state.a;
        this.state.bv = this.state.bC & ~this.state.ai;
        this.state.bv = this.state.aH ^ this.state.bv;
        this.state.cF = this.state.bC & this.state.i;
        this.state.bB = this.state.bC & this.state.am;
        this.state.bB = this.state.i ^ this.state.bB;
        this.state.bB = this.state.bB & ~this.state.o;
        this.state.bB = this.state.cy ^ this.state.bB;
        // cy's earlier value was consumed by bB just above, so the register now holds the
        // three-way XOR X ^ bC ^ o.
        this.state.cy = this.state.X ^ this.state.bC;
        this.state.cy = this.state.cy ^ this.state.o;
        this.state.bw = this.state.bw ^ this.state.bC;
        this.state.bw = this.state.o & ~this.state.bw;
        this.state.bw = this.state.aw ^ this.state.bw;
        this.state.bp = this.state.bC & ~this.state.bp;
        this.state.bp = this.state.o | this.state.bp;
        this.state.bp = this.state.a ^ this.state.bp;
        // ai = bC & ai repeats the value aw received earlier, since neither bC nor ai changed in
        // between; ai then grows through am and o.
        this.state.ai = this.state.bC & this.state.ai;
        this.state.ai = this.state.am ^ this.state.ai;
        this.state.ai = this.state.o & this.state.ai;
        this.state.ai = this.state.aw ^ this.state.ai;
        // aK is XORed with the updated br and passed into aS, and then the register is immediately
        // reused for br | cz.
        this.state.aK = this.state.aK ^ this.state.br;
        this.state.aS = this.state.aK ^ this.state.aS;
        this.state.aK = this.state.br | this.state.cz;
        this.state.aK = this.state.s ^ this.state.aK;
        this.state.bL = this.state.aK ^ this.state.bL;
        this.state.bL = this.state.bL & ~this.state.aF;
        // cA and cC are read at their entry values here and again in the cA chain below; only then
        // are both overwritten, cA with be & bs and cC with be & ~aP.
        this.state.aK = this.state.cA & ~this.state.br;
        this.state.aK = this.state.cC ^ this.state.aK;
        // ci gets its XOR update here, and aK then holds its complement.
        this.state.ci = this.state.aK ^ this.state.ci;
        this.state.aK = ~this.state.ci;
        // s and aJ read the entry aJ and af before af is replaced by A ^ bF and aJ by the
        // complement of the updated bT.
        this.state.s = this.state.aJ & this.state.br;
        this.state.s = this.state.af ^ this.state.s;
        this.state.I = this.state.s ^ this.state.I;
        this.state.s = this.state.I & ~this.state.bu;
        this.state.a = this.state.bu & ~this.state.I;
        this.state.i = this.state.I & this.state.bu;
        // bu & ~(I & bu) equals bu & ~I, so cj holds the same value as a. Likewise cv below equals
        // s, since (I | bu) & ~bu is I & ~bu.
        this.state.cj = this.state.bu & ~this.state.i;
        this.state.bt = this.state.I ^ this.state.bu;
        // r uses Q as XOR-updated above, not its entry value.
        this.state.r = this.state.bt & this.state.Q;
        this.state.cm = ~this.state.I;
        this.state.aR = this.state.I | this.state.bu;
        this.state.cv = this.state.aR & ~this.state.bu;
        this.state.cb = this.state.br | this.state.cb;
        this.state.cb = this.state.bk ^ this.state.cb;
        this.state.cb = this.state.cb & this.state.aT;
        this.state.cA = this.state.br & ~this.state.cA;
        this.state.cA = this.state.cC ^ this.state.cA;
        this.state.be = this.state.cA ^ this.state.be;
        this.state.cA = this.state.be & this.state.bs;
        this.state.cC = this.state.be & ~this.state.aP;
        this.state.ck = this.state.br | this.state.ck;
        this.state.ck = this.state.cg ^ this.state.ck;
        this.state.bO = this.state.ck ^ this.state.bO;
        this.state.bL = this.state.bO ^ this.state.bL;
        this.state.u = this.state.bL ^ this.state.u;
        // t is read at its entry value by the AND with br before the register accumulates the cz,
        // aT, cB and aS terms that become bF's update.
        this.state.t = this.state.t & this.state.br;
        this.state.t = this.state.cz ^ this.state.t;
        this.state.t = this.state.aT & ~this.state.t;
        this.state.t = this.state.cB ^ this.state.t;
        this.state.t = this.state.t & ~this.state.aF;
        this.state.t = this.state.aS ^ this.state.t;
        // bF is XOR-updated, and t is immediately reused for bF & y, so t no longer holds the
        // update term.
        this.state.bF = this.state.t ^ this.state.bF;
        this.state.t = this.state.bF & this.state.y;
        this.state.cg = this.state.cg & ~this.state.br;
        this.state.cg = this.state.as ^ this.state.cg;
        this.state.cb = this.state.cg ^ this.state.cb;
        this.state.cx = this.state.cb ^ this.state.cx;
        // U here is the value set in the opening block, since U is not reassigned between there
        // and this point.
        this.state.cx = this.state.cx ^ this.state.U;
        this.state.cb = this.state.cx | this.state.S;
        this.state.cg = this.state.cx & this.state.S;
        // as here and aJ below store the complements of the updated cx and bT; NOT covers every
        // bit of the word.
        this.state.as = ~this.state.cx;
        this.state.aJ = this.state.br | this.state.aJ;
        this.state.aJ = this.state.af ^ this.state.aJ;
        this.state.bT = this.state.aJ ^ this.state.bT;
        this.state.aJ = ~this.state.bT;
        // cr still holds U ^ ci from before ci's XOR update, so this term mixes the old ci with M;
        // the register is not refreshed when ci changes.
        this.state.cr = this.state.M & this.state.cr;
        this.state.cr = this.state.aV ^ this.state.cr;
        this.state.cr = this.state.ay & this.state.cr;
        // These are the last reads of the entry M and the opening-block U; U is then rebuilt as C
        // ^ (M & ~U).
        this.state.U = this.state.M & ~this.state.U;
        this.state.U = this.state.C ^ this.state.U;
        this.state.cr = this.state.U ^ this.state.cr;
        this.state.cr = this.state.E | this.state.cr;
        // H picks up U ^ H, with H still ay & aN from the opening block.
        this.state.H = this.state.U ^ this.state.H;
        this.state.cr = this.state.H ^ this.state.cr;
        this.state.cr = this.state.ac & ~this.state.cr;
        this.state.cr = this.state.ag ^ this.state.cr;
        // First of two XOR updates to j; the surrounding block reads this j, and j is XORed again
        // with cg near the end.
        this.state.j = this.state.cr ^ this.state.j;
        this.state.cr = this.state.j | this.state.aL;
        this.state.ag = this.state.bl | this.state.cr;
        this.state.ag = this.state.j ^ this.state.ag;
        this.state.H = this.state.cr & this.state.bi;
        this.state.cr = this.state.bi & ~this.state.cr;
        this.state.cr = this.state.ag ^ this.state.cr;
        // ag and C are reused: ag = aL & ~j, and C = aL & ~ag, which equals aL & j. With aL =
        // 0b1100 and j = 0b1010, ag = 0b0100 and C = 0b1000.
        this.state.ag = this.state.aL & ~this.state.j;
        this.state.C = this.state.aL & ~this.state.ag;
        this.state.bD = this.state.ag ^ this.state.bD;
        this.state.bD = this.state.bD & ~this.state.bi;
        this.state.bD = this.state.cc ^ this.state.bD;
        this.state.bo = this.state.ag ^ this.state.bo;
        // M is overwritten for the first time here; from now on, reads of M see j & ~aL and the
        // later temporaries, not the entry M.
        this.state.M = this.state.j & ~this.state.aL;
        this.state.ay = this.state.bi & ~this.state.M;
        this.state.ay = this.state.bo ^ this.state.ay;
        this.state.J = this.state.ay ^ this.state.J;
        this.state.bX = this.state.M ^ this.state.bX;
        this.state.bX = this.state.bi & ~this.state.bX;
        this.state.bX = this.state.C ^ this.state.bX;
        this.state.bX = this.state.bE & ~this.state.bX;
        // aL | (j & ~aL) equals aL | j: aL = 0b1100 and j = 0b1010 give M = 0b0010 and C = 0b1110.
        this.state.C = this.state.aL | this.state.M;
        this.state.ay = this.state.j ^ this.state.aL;
        this.state.bo = this.state.ay & ~this.state.bl;
        this.state.bo = this.state.ay ^ this.state.bo;
        this.state.bo = this.state.bo & this.state.bi;
        this.state.bo = this.state.cc ^ this.state.bo;
        this.state.bo = this.state.bE & ~this.state.bo;
        this.state.bo = this.state.cr ^ this.state.bo;
        this.state.bo = this.state.al | this.state.bo;
        this.state.bf = this.state.ay ^ this.state.bf;
        this.state.cr = this.state.bf & ~this.state.bi;
        this.state.cr = this.state.bf ^ this.state.cr;
        this.state.cc = this.state.bf & this.state.bi;
        this.state.bf = this.state.bi & ~this.state.bf;
        this.state.bf = this.state.ag ^ this.state.bf;
        this.state.ag = this.state.bl | this.state.ay;
        this.state.ag = this.state.M ^ this.state.ag;
        this.state.ag = this.state.bi & ~this.state.ag;
        this.state.M = this.state.ay ^ this.state.bl;
        this.state.H = this.state.M ^ this.state.H;
        this.state.bX = this.state.H ^ this.state.bX;
        this.state.bo = this.state.bX ^ this.state.bo;
        // A receives its XOR update, and the long run that follows splits A against bu, I, Q, bF
        // and aR into masked pieces.
        this.state.A = this.state.bo ^ this.state.A;
        // bo, bX and H were finished above, so bo is reused for bF & ~A right after A's update.
        this.state.bo = this.state.bF & ~this.state.A;
        this.state.H = this.state.A & this.state.aR;
        this.state.M = this.state.A & this.state.s;
        this.state.M = this.state.cv ^ this.state.M;
        this.state.aV = this.state.A & this.state.I;
        this.state.aV = this.state.bt ^ this.state.aV;
        this.state.aV = this.state.aV & this.state.Q;
        this.state.af = this.state.A ^ this.state.bF;
        this.state.aS = this.state.A & this.state.bu;
        this.state.aS = this.state.I ^ this.state.aS;
        this.state.cB = this.state.aS & ~this.state.Q;
        this.state.cz = this.state.A & ~this.state.I;
        this.state.cz = this.state.s ^ this.state.cz;
        this.state.cz = this.state.cz & ~this.state.Q;
        this.state.cv = this.state.A & ~this.state.cv;
        this.state.cv = this.state.a ^ this.state.cv;
        this.state.cv = this.state.cv & ~this.state.Q;
        this.state.s = this.state.A & ~this.state.i;
        this.state.s = this.state.aR ^ this.state.s;
        this.state.bL = this.state.A & this.state.bu;
        this.state.cB = this.state.bL ^ this.state.cB;
        this.state.bL = this.state.A & ~this.state.cj;
        this.state.bL = this.state.bt ^ this.state.bL;
        this.state.bO = this.state.Q | this.state.bL;
        // bk and ck come out equal here, since both take Q | ck from the same ck. They diverge
        // only when bk is XORed with H and ck with aS further down.
        this.state.ck = this.state.A & ~this.state.I;
        this.state.ck = this.state.bu ^ this.state.ck;
        this.state.bk = this.state.Q | this.state.ck;
        this.state.ck = this.state.Q | this.state.ck;
        this.state.a = this.state.A & this.state.a;
        this.state.a = this.state.Q | this.state.a;
        // With ct = A & bF, at = bF & ~ct reduces to bF & ~A. Likewise aX = (A | bF) & ~bF and bJ
        // are both A & ~bF, so bR and bY start from identical values.
        this.state.ct = this.state.A & this.state.bF;
        this.state.at = this.state.bF & ~this.state.ct;
        this.state.ba = this.state.bb & this.state.ct;
        this.state.bx = this.state.A | this.state.bF;
        this.state.aX = this.state.bx & ~this.state.bF;
        this.state.bJ = this.state.A & ~this.state.bF;
        this.state.bR = this.state.bb & this.state.bJ;
        this.state.bY = this.state.bb & this.state.bJ;
        this.state.ca = this.state.A & ~this.state.cj;
        this.state.ca = this.state.aR ^ this.state.ca;
        this.state.a = this.state.ca ^ this.state.a;
        this.state.bO = this.state.ca ^ this.state.bO;
        this.state.ca = this.state.A & ~this.state.aR;
        this.state.ca = this.state.aR ^ this.state.ca;
        this.state.ca = this.state.Q | this.state.ca;
        this.state.ca = this.state.H ^ this.state.ca;
        this.state.H = this.state.A & ~this.state.cj;
        this.state.au = this.state.Q | this.state.H;
        this.state.au = this.state.bL ^ this.state.au;
        this.state.bk = this.state.H ^ this.state.bk;
        this.state.H = this.state.A & ~this.state.bt;
        this.state.bL = this.state.H & ~this.state.Q;
        this.state.bL = this.state.s ^ this.state.bL;
        this.state.r = this.state.H ^ this.state.r;
        this.state.H = this.state.A & ~this.state.bu;
        this.state.H = this.state.bu ^ this.state.H;
        this.state.H = this.state.H & ~this.state.Q;
        this.state.H = this.state.aS ^ this.state.H;
        this.state.aS = this.state.A & ~this.state.I;
        this.state.aS = this.state.bt ^ this.state.aS;
        this.state.ck = this.state.aS ^ this.state.ck;
        // Q is overwritten here, so terms after this point no longer see the XOR-updated Q; every
        // earlier Q-based term had to run first.
        this.state.Q = this.state.aS & ~this.state.Q;
        this.state.Q = this.state.M ^ this.state.Q;
        this.state.cv = this.state.aS ^ this.state.cv;
        this.state.aR = this.state.A & this.state.aR;
        this.state.aR = this.state.i ^ this.state.aR;
        this.state.bQ = this.state.aR ^ this.state.bQ;
        // aR is reused as j & ~bl, and i is built from it with bi, bE and al.
        this.state.aR = this.state.j & ~this.state.bl;
        this.state.i = this.state.aR & this.state.bi;
        this.state.i = this.state.bE & this.state.i;
        this.state.i = this.state.cr ^ this.state.i;
        this.state.i = this.state.al | this.state.i;
        this.state.cr = this.state.j & this.state.aL;
        this.state.K = this.state.cr ^ this.state.K;
        this.state.K = this.state.K & this.state.bi;
        this.state.cr = this.state.j & ~this.state.bl;
        this.state.cr = this.state.ay ^ this.state.cr;
        this.state.ag = this.state.cr ^ this.state.ag;
        this.state.ag = this.state.bE & ~this.state.ag;
        this.state.ag = this.state.bf ^ this.state.ag;
        this.state.ag = this.state.al & this.state.ag;
        this.state.ag = this.state.bX ^ this.state.ag;
        // E receives its only update in this call; ag is then reused for S ^ E.
        this.state.E = this.state.ag ^ this.state.E;
        // Splits S against the updated E: bX = S & E, bf = S & ~E and ay = E & ~S, and E | bf
        // equals S | E. aS = E & ~ay then equals E & S, the same as bX.
        this.state.ag = this.state.S ^ this.state.E;
        this.state.bX = this.state.S & this.state.E;
        this.state.bf = this.state.S & ~this.state.E;
        this.state.cr = this.state.E | this.state.bf;
        this.state.cr = this.state.cr & ~this.state.cx;
        this.state.ay = this.state.E & ~this.state.S;
        this.state.aS = this.state.E & ~this.state.ay;
        this.state.M = this.state.aS & ~this.state.cx;
        this.state.bt = this.state.cx | this.state.aS;
        this.state.s = this.state.S | this.state.E;
        this.state.bh = ~this.state.E;
        this.state.ar = this.state.bl | this.state.j;
        this.state.ar = this.state.C ^ this.state.ar;
        this.state.C = this.state.bi | this.state.ar;
        this.state.C = this.state.aR ^ this.state.C;
        this.state.C = this.state.bE & this.state.C;
        this.state.C = this.state.bD ^ this.state.C;
        this.state.i = this.state.C ^ this.state.i;
        // O is XOR-updated, and i is reused to hold ~O.
        this.state.O = this.state.i ^ this.state.O;
        this.state.i = ~this.state.O;
        this.state.K = this.state.ar ^ this.state.K;
        this.state.K = this.state.bE & this.state.K;
        this.state.cc = this.state.ar ^ this.state.cc;
        this.state.K = this.state.cc ^ this.state.K;
        this.state.K = this.state.K & ~this.state.al;
        this.state.K = this.state.J ^ this.state.K;
        // m is XOR-updated and then split against u: K = u & ~m, ar = m & ~u, aR = u & m, cc = m ^
        // u, and C = ar | u, which equals m | u.
        this.state.m = this.state.K ^ this.state.m;
        this.state.K = this.state.u & ~this.state.m;
        this.state.J = this.state.K & ~this.state.bs;
        this.state.cc = this.state.m ^ this.state.u;
        this.state.ar = this.state.m & ~this.state.u;
        this.state.C = this.state.ar | this.state.u;
        this.state.bD = ~this.state.m;
        this.state.aR = this.state.u & this.state.m;
        // U here is C ^ (M & ~U) from its second build; aN then flows into aQ.
        this.state.aN = this.state.U ^ this.state.aN;
        this.state.aQ = this.state.aN ^ this.state.aQ;
        this.state.aQ = this.state.ac & this.state.aQ;
        this.state.aQ = this.state.av ^ this.state.aQ;
        // aj is XOR-updated, and the following block gates many fields by aj & x or aj & ~x; aj is
        // not overwritten again until the bK stage.
        this.state.aj = this.state.aQ ^ this.state.aj;
        this.state.aQ = this.state.aj & ~this.state.aW;
        this.state.aQ = this.state.bG ^ this.state.aQ;
        this.state.av = this.state.aj & ~this.state.N;
        this.state.av = this.state.b ^ this.state.av;
        this.state.av = this.state.av & ~this.state.p;
        this.state.av = this.state.aD ^ this.state.av;
        this.state.aN = this.state.aj & ~this.state.N;
        this.state.aN = this.state.N ^ this.state.aN;
        this.state.aN = this.state.F | this.state.aN;
        this.state.U = this.state.aj & this.state.bG;
        this.state.U = this.state.N ^ this.state.U;
        this.state.aU = this.state.aj & this.state.cp;
        this.state.aU = this.state.bZ ^ this.state.aU;
        this.state.bj = this.state.aU ^ this.state.bj;
        this.state.aU = this.state.aj & ~this.state.bG;
        this.state.aU = this.state.b ^ this.state.aU;
        this.state.aq = this.state.aj & this.state.cp;
        this.state.aN = this.state.aq ^ this.state.aN;
        this.state.aN = this.state.x & this.state.aN;
        this.state.aq = this.state.aj & ~this.state.cE;
        this.state.aq = this.state.p | this.state.aq;
        this.state.aq = this.state.U ^ this.state.aq;
        this.state.U = this.state.aj & ~this.state.aW;
        this.state.U = this.state.bZ ^ this.state.U;
        this.state.n = this.state.aj & this.state.cp;
        this.state.n = this.state.aW ^ this.state.n;
        this.state.n = this.state.F | this.state.n;
        this.state.bV = this.state.aj & ~this.state.bV;
        this.state.bV = this.state.bA ^ this.state.bV;
        // cd takes its update, and the block that follows splits cd, aI and y against S. aI is
        // itself rewritten inside that block, so reads of aI before the rewrite see the entry aI.
        this.state.cd = this.state.bV ^ this.state.cd;
        this.state.bV = this.state.cd & this.state.aI;
        this.state.bV = this.state.bV & ~this.state.y;
        this.state.bV = this.state.aI ^ this.state.bV;
        this.state.g = this.state.bV ^ this.state.g;
        this.state.bA = this.state.aI & ~this.state.cd;
        this.state.bA = this.state.bA & ~this.state.y;
        this.state.bA = this.state.aI ^ this.state.bA;
        this.state.bH = this.state.cd & ~this.state.aI;
        this.state.bm = this.state.bH & ~this.state.y;
        this.state.bm = this.state.bH ^ this.state.bm;
        this.state.by = this.state.bm ^ this.state.by;
        this.state.bm = this.state.y | this.state.bH;
        this.state.bm = this.state.aI ^ this.state.bm;
        this.state.bH = this.state.y | this.state.bH;
        this.state.aB = this.state.cd | this.state.aI;
        this.state.aB = this.state.aB ^ this.state.y;
        this.state.aB = this.state.aB & this.state.S;
        this.state.bc = this.state.cd & ~this.state.y;
        this.state.bc = this.state.aI ^ this.state.bc;
        this.state.bW = this.state.S | this.state.bc;
        this.state.bW = this.state.bV ^ this.state.bW;
        this.state.bV = this.state.bc & ~this.state.S;
        this.state.bV = this.state.aI ^ this.state.bV;
        this.state.aB = this.state.bc ^ this.state.aB;
        // bc's earlier S-based value was consumed by aB on the statement above, so bc now holds
        // ~cd.
        this.state.bc = ~this.state.cd;
        this.state.aC = this.state.cd ^ this.state.aI;
        this.state.cD = this.state.aC ^ this.state.cD;
        this.state.ah = this.state.S | this.state.cD;
        this.state.ah = this.state.bH ^ this.state.ah;
        this.state.cD = this.state.cD & ~this.state.S;
        this.state.bH = this.state.y | this.state.aC;
        this.state.bH = this.state.cd ^ this.state.bH;
        this.state.q = this.state.S | this.state.bH;
        this.state.q = this.state.aI ^ this.state.q;
        this.state.bH = this.state.S | this.state.bH;
        this.state.bH = this.state.bm ^ this.state.bH;
        this.state.bm = this.state.y | this.state.aC;
        this.state.bm = this.state.aI ^ this.state.bm;
        // bm & ~S XORed with bm leaves bm & S: bm = 0b1100 and S = 0b1010 give 0b0100 and then
        // 0b1000. From here aI holds this value, not its entry value.
        this.state.aI = this.state.bm & ~this.state.S;
        this.state.aI = this.state.bm ^ this.state.aI;
        this.state.bm = this.state.aC ^ this.state.y;
        this.state.d = this.state.bm ^ this.state.d;
        this.state.bm = this.state.aC & ~this.state.y;
        this.state.bm = this.state.cd ^ this.state.bm;
        this.state.cD = this.state.bm ^ this.state.cD;
        this.state.aC = this.state.aC & this.state.S;
        this.state.aC = this.state.ao ^ this.state.aC;
        this.state.cd = this.state.cd & ~this.state.S;
        this.state.cd = this.state.bA ^ this.state.cd;
        this.state.bS = this.state.aj & ~this.state.bS;
        this.state.bS = this.state.cq ^ this.state.bS;
        // c is XOR-updated, and this c gates the long bF, y, bT and O block that follows, until c
        // is rebuilt for bE.
        this.state.c = this.state.bS ^ this.state.c;
        this.state.bS = this.state.bb & this.state.c;
        this.state.bS = this.state.af ^ this.state.bS;
        this.state.cq = this.state.bF & this.state.c;
        // aX picks up c | aX with aX still A & ~bF, then XOR bo. The register is rewritten several
        // more times in this block before it is complemented with p near the end.
        this.state.aX = this.state.c | this.state.aX;
        this.state.aX = this.state.bo ^ this.state.aX;
        this.state.bA = this.state.c & ~this.state.y;
        this.state.ao = this.state.bA ^ this.state.bF;
        this.state.bm = this.state.bF & this.state.bA;
        this.state.bm = this.state.bA ^ this.state.bm;
        this.state.bm = this.state.bm & this.state.bT;
        this.state.bA = this.state.bx & ~this.state.c;
        this.state.bA = this.state.bJ ^ this.state.bA;
        this.state.ax = this.state.c | this.state.at;
        this.state.ax = this.state.k & ~this.state.ax;
        this.state.ct = this.state.ct ^ this.state.c;
        this.state.ba = this.state.ct ^ this.state.ba;
        this.state.ba = this.state.k & ~this.state.ba;
        this.state.ba = this.state.bS ^ this.state.ba;
        this.state.bS = this.state.c | this.state.bx;
        this.state.bS = this.state.bx ^ this.state.bS;
        this.state.bR = this.state.bS ^ this.state.bR;
        this.state.bR = this.state.k & this.state.bR;
        this.state.ct = this.state.c | this.state.y;
        this.state.cn = this.state.bF & ~this.state.ct;
        this.state.cn = this.state.ct ^ this.state.cn;
        this.state.cn = this.state.bT | this.state.cn;
        this.state.bm = this.state.ct ^ this.state.bm;
        this.state.bq = this.state.bF & this.state.ct;
        this.state.aZ = this.state.bT | this.state.ct;
        this.state.z = this.state.bF & this.state.ct;
        this.state.z = this.state.y ^ this.state.z;
        this.state.cn = this.state.z ^ this.state.cn;
        this.state.cn = this.state.cn & ~this.state.O;
        this.state.ct = this.state.ct & ~this.state.y;
        this.state.z = this.state.bo & ~this.state.c;
        this.state.z = this.state.af ^ this.state.z;
        this.state.bP = this.state.bb & ~this.state.z;
        this.state.az = this.state.bb & this.state.z;
        this.state.bd = ~this.state.c;
        this.state.cG = this.state.c | this.state.bx;
        this.state.cG = this.state.at ^ this.state.cG;
        this.state.cG = this.state.bb & this.state.cG;
        this.state.cG = this.state.aX ^ this.state.cG;
        this.state.aX = this.state.c | this.state.bF;
        this.state.aX = this.state.bx ^ this.state.aX;
        this.state.co = this.state.bb & ~this.state.aX;
        this.state.ak = this.state.y & ~this.state.c;
        this.state.cH = this.state.bF & this.state.ak;
        this.state.cH = this.state.cH & ~this.state.bT;
        this.state.cI = this.state.bT | this.state.ak;
        this.state.cI = this.state.ao ^ this.state.cI;
        this.state.ao = this.state.bF & this.state.ak;
        this.state.ak = this.state.ak & this.state.bT;
        this.state.cJ = this.state.bJ & ~this.state.c;
        this.state.cJ = this.state.k & ~this.state.cJ;
        this.state.cK = this.state.c ^ this.state.y;
        this.state.cL = this.state.cK & ~this.state.bT;
        this.state.cM = this.state.bF & ~this.state.cK;
        this.state.cM = this.state.y ^ this.state.cM;
        this.state.ak = this.state.cM ^ this.state.ak;
        this.state.ak = this.state.O | this.state.ak;
        this.state.ak = this.state.bm ^ this.state.ak;
        this.state.ao = this.state.cK ^ this.state.ao;
        this.state.cL = this.state.ao ^ this.state.cL;
        this.state.cL = this.state.cL & ~this.state.O;
        this.state.ao = this.state.bx & ~this.state.c;
        this.state.ao = this.state.af ^ this.state.ao;
        this.state.ao = this.state.bb & this.state.ao;
        this.state.ao = this.state.z ^ this.state.ao;
        this.state.ax = this.state.ao ^ this.state.ax;
        this.state.ax = this.state.I | this.state.ax;
        this.state.af = this.state.af & ~this.state.c;
        this.state.az = this.state.af ^ this.state.az;
        this.state.at = this.state.c | this.state.at;
        this.state.at = this.state.bF ^ this.state.at;
        this.state.ao = this.state.at | this.state.bb;
        this.state.ao = this.state.z ^ this.state.ao;
        this.state.cJ = this.state.ao ^ this.state.cJ;
        this.state.ax = this.state.cJ ^ this.state.ax;
        this.state.T = this.state.ax ^ this.state.T;
        this.state.bP = this.state.at ^ this.state.bP;
        this.state.bx = this.state.bx & ~this.state.c;
        this.state.bx = this.state.bF ^ this.state.bx;
        this.state.co = this.state.bx ^ this.state.co;
        this.state.bx = this.state.bx & ~this.state.bb;
        this.state.bx = this.state.aX ^ this.state.bx;
        this.state.bR = this.state.bx ^ this.state.bR;
        this.state.bR = this.state.I | this.state.bR;
        this.state.bx = this.state.c & this.state.y;
        this.state.aX = this.state.bT | this.state.bx;
        this.state.aX = this.state.t ^ this.state.aX;
        this.state.aX = this.state.O | this.state.aX;
        this.state.bq = this.state.bx ^ this.state.bq;
        this.state.t = this.state.bF & this.state.bx;
        this.state.at = this.state.O | this.state.t;
        this.state.aX = this.state.t ^ this.state.aX;
        this.state.t = this.state.bF & ~this.state.bx;
        this.state.t = this.state.c ^ this.state.t;
        this.state.t = this.state.t & ~this.state.bT;
        this.state.t = this.state.bq ^ this.state.t;
        this.state.bq = this.state.bF & ~this.state.bx;
        this.state.bq = this.state.bT | this.state.bq;
        this.state.bq = this.state.cK ^ this.state.bq;
        this.state.at = this.state.bq ^ this.state.at;
        this.state.cq = this.state.bx ^ this.state.cq;
        this.state.bq = this.state.bF & ~this.state.bx;
        this.state.bq = this.state.y ^ this.state.bq;
        this.state.cH = this.state.bq ^ this.state.cH;
        this.state.cH = this.state.cH & ~this.state.O;
        this.state.cH = this.state.cI ^ this.state.cH;
        this.state.bx = this.state.y & ~this.state.bx;
        this.state.bx = this.state.bF & ~this.state.bx;
        this.state.bx = this.state.ct ^ this.state.bx;
        this.state.bx = this.state.bT & ~this.state.bx;
        this.state.ct = this.state.bF & this.state.c;
        this.state.ct = this.state.c ^ this.state.ct;
        this.state.ct = this.state.ct & ~this.state.bT;
        this.state.ct = this.state.cq ^ this.state.ct;
        this.state.cq = this.state.bF & ~this.state.c;
        this.state.cq = this.state.bF ^ this.state.cq;
        this.state.y = this.state.cq & ~this.state.bb;
        this.state.y = this.state.bS ^ this.state.y;
        this.state.y = this.state.k & ~this.state.y;
        this.state.y = this.state.cG ^ this.state.y;
        // bR is XOR-updated twice in a row, first with y and then with the entry N; N is
        // overwritten only later, from aj and bZ.
        this.state.bR = this.state.y ^ this.state.bR;
        this.state.bR = this.state.bR ^ this.state.N;
        this.state.cq = this.state.bb & this.state.cq;
        this.state.cq = this.state.bA ^ this.state.cq;
        this.state.cq = this.state.k & this.state.cq;
        this.state.cq = this.state.co ^ this.state.cq;
        this.state.cq = this.state.cq & ~this.state.I;
        this.state.cq = this.state.ba ^ this.state.cq;
        // ae becomes the complement of cq ^ ae, an XNOR: cq = 0b1010 and ae = 0b0110 give 0b1100,
        // and the NOT then gives ...11110011, with all higher bits of the word set.
        this.state.ae = this.state.cq ^ this.state.ae;
        this.state.ae = ~this.state.ae;
        this.state.bo = this.state.bo & ~this.state.c;
        this.state.bo = this.state.A ^ this.state.bo;
        this.state.bY = this.state.bo ^ this.state.bY;
        this.state.bY = this.state.k & ~this.state.bY;
        this.state.bY = this.state.bP ^ this.state.bY;
        this.state.bP = this.state.bF & this.state.c;
        this.state.bP = this.state.cK ^ this.state.bP;
        this.state.bx = this.state.bP ^ this.state.bx;
        this.state.cn = this.state.bx ^ this.state.cn;
        this.state.aZ = this.state.bP ^ this.state.aZ;
        this.state.aZ = this.state.aZ & ~this.state.O;
        this.state.aZ = this.state.ct ^ this.state.aZ;
        this.state.bT = this.state.bP & ~this.state.bT;
        this.state.bT = this.state.cM ^ this.state.bT;
        this.state.bT = this.state.O | this.state.bT;
        this.state.bT = this.state.t ^ this.state.bT;
        this.state.c = this.state.bJ ^ this.state.c;
        this.state.c = this.state.bb & ~this.state.c;
        this.state.c = this.state.af ^ this.state.c;
        this.state.c = this.state.k & this.state.c;
        this.state.c = this.state.az ^ this.state.c;
        this.state.c = this.state.I | this.state.c;
        this.state.c = this.state.bY ^ this.state.c;
        this.state.bE = this.state.c ^ this.state.bE;
        this.state.bG = this.state.aj & ~this.state.bG;
        this.state.aD = this.state.aj & ~this.state.aD;
        this.state.aD = this.state.h ^ this.state.aD;
        this.state.aD = this.state.F | this.state.aD;
        this.state.aD = this.state.aU ^ this.state.aD;
        this.state.aD = this.state.x & ~this.state.aD;
        this.state.aU = this.state.aj & ~this.state.h;
        // After bE's update, c is plain scratch again, here aj ^ (aU & ~p).
        this.state.c = this.state.aU & ~this.state.p;
        this.state.c = this.state.aj ^ this.state.c;
        this.state.n = this.state.c ^ this.state.n;
        this.state.n = this.state.x & ~this.state.n;
        this.state.aU = this.state.p | this.state.aU;
        this.state.b = this.state.aj & this.state.b;
        this.state.b = this.state.N ^ this.state.b;
        this.state.b = this.state.b & this.state.p;
        this.state.N = this.state.aj & ~this.state.bZ;
        this.state.N = this.state.h ^ this.state.N;
        this.state.N = this.state.p | this.state.N;
        this.state.N = this.state.aQ ^ this.state.N;
        this.state.N = this.state.F | this.state.N;
        this.state.N = this.state.aq ^ this.state.N;
        this.state.aD = this.state.N ^ this.state.aD;
        // Y is XOR-updated and its complement stored in aD. The updated Y gates the r, bk, bL and
        // cB terms below before Y is reused as scratch.
        this.state.Y = this.state.aD ^ this.state.Y;
        this.state.aD = ~this.state.Y;
        this.state.bZ = this.state.bZ ^ this.state.aj;
        this.state.aU = this.state.bZ ^ this.state.aU;
        this.state.bg = this.state.aj & ~this.state.bg;
        this.state.bg = this.state.aA ^ this.state.bg;
        // w is XOR-updated and then gates the cF, aM, W, bv, aH, ch, aw and bI terms that produce
        // ad, D, bi and Z.
        this.state.w = this.state.bg ^ this.state.w;
        this.state.cF = this.state.w & ~this.state.cF;
        this.state.cF = this.state.bM ^ this.state.cF;
        this.state.aM = this.state.w & ~this.state.aM;
        this.state.aM = this.state.aO ^ this.state.aM;
        this.state.aM = this.state.E & this.state.aM;
        this.state.W = this.state.w & this.state.W;
        this.state.W = this.state.bw ^ this.state.W;
        this.state.aM = this.state.W ^ this.state.aM;
        this.state.ad = this.state.aM ^ this.state.ad;
        this.state.ad = ~this.state.ad;
        this.state.bv = this.state.w & this.state.bv;
        this.state.bv = this.state.bp ^ this.state.bv;
        this.state.aH = this.state.w & this.state.aH;
        this.state.aH = this.state.R ^ this.state.aH;
        this.state.aH = this.state.E & ~this.state.aH;
        this.state.aH = this.state.cF ^ this.state.aH;
        this.state.D = this.state.aH ^ this.state.D;
        this.state.ch = this.state.w & ~this.state.ch;
        this.state.ch = this.state.cy ^ this.state.ch;
        this.state.aw = this.state.w & ~this.state.aw;
        this.state.aw = this.state.ai ^ this.state.aw;
        this.state.aw = this.state.aw & this.state.E;
        this.state.aw = this.state.ch ^ this.state.aw;
        this.state.bi = this.state.aw ^ this.state.bi;
        this.state.bI = this.state.w & this.state.bI;
        this.state.bI = this.state.bB ^ this.state.bI;
        this.state.bI = this.state.E & ~this.state.bI;
        this.state.bI = this.state.bv ^ this.state.bI;
        this.state.Z = this.state.bI ^ this.state.Z;
        this.state.Z = ~this.state.Z;
        this.state.aY = this.state.aj & this.state.aY;
        this.state.aY = this.state.B ^ this.state.aY;
        // e is XOR-updated and gates ca, r, bk, bO, aV, bL, cz and cB, which feed h, cf, V and v.
        this.state.e = this.state.aY ^ this.state.e;
        this.state.ca = this.state.e & ~this.state.ca;
        this.state.ca = this.state.au ^ this.state.ca;
        this.state.r = this.state.e & this.state.r;
        this.state.r = this.state.Q ^ this.state.r;
        this.state.r = this.state.Y | this.state.r;
        this.state.bk = this.state.e & ~this.state.bk;
        this.state.bk = this.state.bQ ^ this.state.bk;
        this.state.bk = this.state.bk & ~this.state.Y;
        this.state.bO = this.state.e & ~this.state.bO;
        this.state.bO = this.state.cv ^ this.state.bO;
        this.state.r = this.state.bO ^ this.state.r;
        this.state.h = this.state.r ^ this.state.h;
        this.state.h = ~this.state.h;
        this.state.aV = this.state.e & ~this.state.aV;
        this.state.aV = this.state.H ^ this.state.aV;
        this.state.bL = this.state.e & this.state.bL;
        this.state.bL = this.state.cj ^ this.state.bL;
        this.state.bL = this.state.Y | this.state.bL;
        this.state.bL = this.state.ca ^ this.state.bL;
        this.state.cf = this.state.bL ^ this.state.cf;
        this.state.cf = ~this.state.cf;
        this.state.cz = this.state.e & ~this.state.cz;
        this.state.cz = this.state.a ^ this.state.cz;
        this.state.bk = this.state.cz ^ this.state.bk;
        this.state.V = this.state.bk ^ this.state.V;
        this.state.cB = this.state.e & this.state.cB;
        this.state.cB = this.state.ck ^ this.state.cB;
        this.state.cB = this.state.Y | this.state.cB;
        this.state.cB = this.state.aV ^ this.state.cB;
        this.state.v = this.state.cB ^ this.state.v;
        this.state.cB = this.state.aj & ~this.state.aW;
        this.state.cB = this.state.aW ^ this.state.cB;
        this.state.cu = this.state.cB ^ this.state.cu;
        this.state.cu = this.state.cu & ~this.state.F;
        this.state.cu = this.state.av ^ this.state.cu;
        this.state.cu = this.state.x & ~this.state.cu;
        this.state.b = this.state.cB ^ this.state.b;
        this.state.b = this.state.F | this.state.b;
        this.state.b = this.state.bj ^ this.state.b;
        this.state.cu = this.state.b ^ this.state.cu;
        // ac takes its only update; every statement after this reads the new ac, and S ends as its
        // complement.
        this.state.ac = this.state.cu ^ this.state.ac;
        // S is still its entry value here, and its first reassignment comes several statements
        // later, so cu = S ^ ac mixes the old S with the new ac.
        this.state.cu = this.state.S ^ this.state.ac;
        this.state.b = this.state.ac | this.state.s;
        this.state.b = this.state.ag ^ this.state.b;
        this.state.b = this.state.cx | this.state.b;
        this.state.bj = this.state.ac | this.state.E;
        this.state.bj = this.state.ag ^ this.state.bj;
        this.state.M = this.state.bj ^ this.state.M;
        this.state.bj = this.state.ay & ~this.state.ac;
        this.state.cr = this.state.bj ^ this.state.cr;
        this.state.cr = this.state.ci | this.state.cr;
        this.state.av = this.state.ac | this.state.ay;
        this.state.av = this.state.E ^ this.state.av;
        this.state.aW = this.state.ag & ~this.state.ac;
        this.state.s = this.state.ac | this.state.s;
        this.state.s = this.state.S ^ this.state.s;
        this.state.aV = this.state.cx | this.state.s;
        this.state.cb = this.state.s ^ this.state.cb;
        this.state.cb = this.state.ci | this.state.cb;
        // Y, already read by the e block, is reused as scratch: bX & ~ac & ~cx, then ORed with ci,
        // and finally XORed with b.
        this.state.Y = this.state.bX & ~this.state.ac;
        this.state.Y = this.state.Y & ~this.state.cx;
        this.state.Y = this.state.ci | this.state.Y;
        this.state.ck = this.state.ac | this.state.E;
        this.state.ck = this.state.aS ^ this.state.ck;
        this.state.aS = this.state.ay & ~this.state.ac;
        this.state.aS = this.state.ay ^ this.state.aS;
        this.state.aS = this.state.cx | this.state.aS;
        this.state.bk = this.state.E & ~this.state.ac;
        this.state.aS = this.state.bk ^ this.state.aS;
        this.state.bk = this.state.ac | this.state.E;
        this.state.bk = this.state.E ^ this.state.bk;
        this.state.bk = this.state.bk & ~this.state.cx;
        this.state.bk = this.state.aW ^ this.state.bk;
        this.state.aW = this.state.bf & ~this.state.ac;
        this.state.aW = this.state.bf ^ this.state.aW;
        this.state.cz = this.state.cx | this.state.aW;
        this.state.cz = this.state.cu ^ this.state.cz;
        this.state.cu = this.state.S & ~this.state.ac;
        this.state.cu = this.state.E ^ this.state.cu;
        this.state.b = this.state.cu ^ this.state.b;
        this.state.Y = this.state.b ^ this.state.Y;
        this.state.cu = this.state.cx & this.state.cu;
        this.state.cu = this.state.bj ^ this.state.cu;
        this.state.cb = this.state.cu ^ this.state.cb;
        this.state.cb = this.state.cb & ~this.state.X;
        // S is rewritten repeatedly as scratch and, after feeding cb, ends as ~ac.
        this.state.S = this.state.ac | this.state.S;
        this.state.S = this.state.ay ^ this.state.S;
        this.state.aV = this.state.S ^ this.state.aV;
        this.state.S = this.state.ac | this.state.ay;
        this.state.S = this.state.S & ~this.state.cx;
        this.state.S = this.state.s ^ this.state.S;
        this.state.S = this.state.ci | this.state.S;
        this.state.S = this.state.bk ^ this.state.S;
        this.state.cb = this.state.S ^ this.state.cb;
        // cb ends as the complement of its XOR with aj, where aj still holds its update from the
        // aQ stage.
        this.state.cb = this.state.cb ^ this.state.aj;
        this.state.cb = ~this.state.cb;
        this.state.S = ~this.state.ac;
        this.state.bk = this.state.ay & ~this.state.ac;
        this.state.bk = this.state.bX ^ this.state.bk;
        this.state.bX = this.state.cx | this.state.bk;
        this.state.bX = this.state.aW ^ this.state.bX;
        this.state.bX = this.state.bX & ~this.state.ci;
        this.state.bX = this.state.M ^ this.state.bX;
        this.state.bk = this.state.bk & ~this.state.cx;
        this.state.bk = this.state.ck ^ this.state.bk;
        this.state.bk = this.state.bk & ~this.state.ci;
        this.state.bk = this.state.cz ^ this.state.bk;
        this.state.cz = this.state.bf & ~this.state.ac;
        this.state.cz = this.state.ag ^ this.state.cz;
        this.state.cg = this.state.cz ^ this.state.cg;
        this.state.cg = this.state.ci | this.state.cg;
        this.state.cg = this.state.aS ^ this.state.cg;
        this.state.cg = this.state.X | this.state.cg;
        this.state.cg = this.state.bX ^ this.state.cg;
        // Second XOR update to j in this call, taking the cg term built from the new ac, cx and
        // ci.
        this.state.j = this.state.cg ^ this.state.j;
        this.state.cx = this.state.cz & ~this.state.cx;
        this.state.cx = this.state.av ^ this.state.cx;
        this.state.cr = this.state.cx ^ this.state.cr;
        this.state.cr = this.state.cr & ~this.state.X;
        this.state.cr = this.state.bk ^ this.state.cr;
        // Second XOR update to br, from a cr built with the new ac and X.
        this.state.br = this.state.cr ^ this.state.br;
        this.state.ay = this.state.ac | this.state.ay;
        this.state.ay = this.state.bf ^ this.state.ay;
        this.state.bt = this.state.ay ^ this.state.bt;
        this.state.bt = this.state.bt & ~this.state.ci;
        this.state.bt = this.state.aV ^ this.state.bt;
        this.state.bt = this.state.X | this.state.bt;
        this.state.bt = this.state.Y ^ this.state.bt;
        // Second update to bz, followed by a complement: bz ends as ~(bt ^ bz).
        this.state.bz = this.state.bt ^ this.state.bz;
        this.state.bz = ~this.state.bz;
        this.state.cB = this.state.p | this.state.cB;
        this.state.cB = this.state.cB & ~this.state.F;
        this.state.cB = this.state.aU ^ this.state.cB;
        this.state.n = this.state.cB ^ this.state.n;
        // G is XOR-updated and gates the cL, bH, bW, cd, aZ, aI, ah, ak, q, bV and aX terms that
        // feed L, aL, aF, P, ap, aG and aX.
        this.state.G = this.state.n ^ this.state.G;
        this.state.cL = this.state.G | this.state.cL;
        this.state.cL = this.state.bT ^ this.state.cL;
        this.state.L = this.state.cL ^ this.state.L;
        this.state.bH = this.state.G & ~this.state.bH;
        this.state.bH = this.state.g ^ this.state.bH;
        this.state.bH = this.state.ci & ~this.state.bH;
        this.state.bW = this.state.G & this.state.bW;
        this.state.bW = this.state.aB ^ this.state.bW;
        this.state.bW = this.state.bW & ~this.state.ci;
        this.state.cd = this.state.G & this.state.cd;
        this.state.cd = this.state.ci | this.state.cd;
        this.state.aZ = this.state.aZ | this.state.G;
        this.state.aZ = this.state.cn ^ this.state.aZ;
        this.state.aL = this.state.aZ ^ this.state.aL;
        // aI is rewritten again, now G & ~aI XORed with d, and both bW and bH then take it in.
        this.state.aI = this.state.G & ~this.state.aI;
        this.state.aI = this.state.d ^ this.state.aI;
        this.state.bW = this.state.aI ^ this.state.bW;
        this.state.aF = this.state.bW ^ this.state.aF;
        this.state.aF = ~this.state.aF;
        this.state.bH = this.state.aI ^ this.state.bH;
        // bH ends as the complement of (aI ^ bH) ^ F, with F still its entry value, since F is
        // first written in the block below.
        this.state.bH = this.state.bH ^ this.state.F;
        this.state.bH = ~this.state.bH;
        this.state.ah = this.state.G & this.state.ah;
        this.state.ah = this.state.cD ^ this.state.ah;
        this.state.cd = this.state.ah ^ this.state.cd;
        this.state.P = this.state.cd ^ this.state.P;
        this.state.ak = this.state.ak & ~this.state.G;
        this.state.ak = this.state.cH ^ this.state.ak;
        this.state.ap = this.state.ak ^ this.state.ap;
        this.state.q = this.state.G & ~this.state.q;
        this.state.q = this.state.by ^ this.state.q;
        // ci is rewritten from q and its earlier update, then XORed with bV before being folded
        // into aG.
        this.state.ci = this.state.q & ~this.state.ci;
        this.state.bV = this.state.G & ~this.state.bV;
        this.state.bV = this.state.aC ^ this.state.bV;
        this.state.ci = this.state.bV ^ this.state.ci;
        this.state.aG = this.state.ci ^ this.state.aG;
        this.state.aX = this.state.aX & ~this.state.G;
        this.state.aX = this.state.at ^ this.state.aX;
        this.state.aX = this.state.aX ^ this.state.p;
        this.state.aX = ~this.state.aX;
        // F is overwritten for the first time: cE & ~F with the entry F, then XOR with cp; the
        // result goes into aN and then into bK.
        this.state.cp = this.state.aj & this.state.cp;
        this.state.cp = this.state.cE ^ this.state.cp;
        this.state.cE = this.state.cp & ~this.state.p;
        this.state.cE = this.state.bG ^ this.state.cE;
        this.state.F = this.state.cE & ~this.state.F;
        this.state.cp = this.state.p | this.state.cp;
        this.state.cp = this.state.U ^ this.state.cp;
        this.state.F = this.state.cp ^ this.state.F;
        this.state.aN = this.state.F ^ this.state.aN;
        // bK takes its only update in this call, and the closing block splits u, m, aP, be, cc and
        // bs against it.
        this.state.bK = this.state.aN ^ this.state.bK;
        this.state.aN = this.state.be & ~this.state.bK;
        this.state.aR = this.state.aR & ~this.state.bK;
        this.state.aR = this.state.u ^ this.state.aR;
        this.state.aR = this.state.aR & this.state.bs;
        this.state.F = this.state.aP & this.state.bK;
        this.state.cp = this.state.F & ~this.state.bs;
        this.state.cp = this.state.be & this.state.cp;
        this.state.cp = this.state.bC & ~this.state.cp;
        this.state.U = this.state.C & ~this.state.bK;
        this.state.U = this.state.u ^ this.state.U;
        // p = bs | bK is read by cE before being widened with be; cc receives this same bs | bK at
        // the very end.
        this.state.p = this.state.bs | this.state.bK;
        this.state.cE = this.state.p & ~this.state.be;
        this.state.p = this.state.p | this.state.be;
        this.state.bG = this.state.u & ~this.state.bK;
        this.state.bG = this.state.ar ^ this.state.bG;
        this.state.bG = this.state.bs & ~this.state.bG;
        this.state.aj = this.state.m & ~this.state.bK;
        this.state.aj = this.state.u ^ this.state.aj;
        this.state.aj = this.state.bs | this.state.aj;
        this.state.aj = this.state.cc ^ this.state.aj;
        this.state.aj = this.state.e & ~this.state.aj;
        this.state.at = this.state.bK | this.state.u;
        this.state.at = this.state.cc ^ this.state.at;
        this.state.ci = this.state.at & ~this.state.bs;
        this.state.ci = this.state.U ^ this.state.ci;
        this.state.aR = this.state.at ^ this.state.aR;
        this.state.aj = this.state.aR ^ this.state.aj;
        this.state.aR = this.state.aP & ~this.state.bK;
        this.state.at = this.state.aR & ~this.state.bs;
        this.state.at = this.state.F ^ this.state.at;
        this.state.aN = this.state.at ^ this.state.aN;
        this.state.at = this.state.be & this.state.aR;
        this.state.U = this.state.aR & ~this.state.bs;
        this.state.cC = this.state.U ^ this.state.cC;
        this.state.cC = this.state.bC & this.state.cC;
        this.state.cC = this.state.cE ^ this.state.cC;
        this.state.cC = this.state.cC & ~this.state.am;
        // aR ends as (aP & ~bK) ^ bs ^ be, after at and U have read its narrower value.
        this.state.aR = this.state.aR ^ this.state.bs;
        this.state.aR = this.state.aR ^ this.state.be;
        this.state.cE = this.state.bK | this.state.cc;
        this.state.cE = this.state.u ^ this.state.cE;
        this.state.U = this.state.bK | this.state.u;
        this.state.U = this.state.K ^ this.state.U;
        this.state.U = this.state.U & ~this.state.bs;
        this.state.bV = this.state.bK | this.state.m;
        this.state.bV = this.state.u ^ this.state.bV;
        this.state.bV = this.state.bs & ~this.state.bV;
        this.state.bV = this.state.cc ^ this.state.bV;
        this.state.bV = this.state.e & this.state.bV;
        this.state.aC = this.state.bK & ~this.state.bs;
        this.state.aC = this.state.F ^ this.state.aC;
        this.state.K = this.state.K & ~this.state.bK;
        this.state.K = this.state.bs | this.state.K;
        this.state.K = this.state.cE ^ this.state.K;
        this.state.bV = this.state.K ^ this.state.bV;
        this.state.cc = this.state.bK | this.state.cc;
        this.state.cc = this.state.m ^ this.state.cc;
        this.state.U = this.state.cc ^ this.state.U;
        this.state.U = this.state.e & this.state.U;
        this.state.U = this.state.ci ^ this.state.U;
        // ci is rebuilt from the finished U and XORed into l; U is then widened by bu and XORed
        // with aj into aT.
        this.state.ci = this.state.U & this.state.bu;
        this.state.ci = this.state.aj ^ this.state.ci;
        this.state.l = this.state.ci ^ this.state.l;
        this.state.U = this.state.bu | this.state.U;
        this.state.U = this.state.aj ^ this.state.U;
        this.state.aT = this.state.U ^ this.state.aT;
        // bG must read cc before the next statement replaces cc with bs | bK.
        this.state.bG = this.state.cc ^ this.state.bG;
        this.state.bG = this.state.e & ~this.state.bG;
        this.state.cc = this.state.bs | this.state.bK;
        // U ends as ~bK, and bK is not changed after its update, so after the call U and bK are
        // bitwise complements.
        this.state.U = ~this.state.bK;
    }
}
