/*
 * Applies one fixed, branch-free network of AND, AND-NOT, OR and XOR operations to the words of a
 * shared CipherState, with each bit position acting as an independent lane. The single transform
 * method reads and overwrites CipherState fields in place. Many fields serve as scratch words
 * before their values are XORed back into longer-lived words, so the order of every step matters.
 * The class keeps only the state reference, so all of its effect lives in that object, and each
 * call starts from whatever earlier calls left there.
 */
package com.lorrivel.ads;

/**
 * Holds nothing but the CipherState reference. Two instances built on the same CipherState mutate
 * the same fields, so they behave identically on it.
 */
final class BitsliceTransform implements BlockTransform {

    /**
     * Set once at construction and never reassigned. transform writes through this reference into
     * the referenced object rather than into a copy, so any other holder of that CipherState sees
     * the new words after each call.
     */
    final CipherState state;

    /**
     * Stores the reference as passed, with no check. A null state is only noticed when transform
     * first reads a field, which throws NullPointerException.
     */
    BitsliceTransform(final CipherState state) {
        this.state = state;
    }

    // Bitsliced round over the shared state words; the byte arrays are not touched.
    @Override
    public void transform(byte[] in, byte[] out) {
        // There are no loops, branches or table lookups, so the same sequence of operations runs
        // for every state value. This first chain builds x67 from x34, x139, x105 and x69 and XORs
        // it into x64, which is then XORed into x45. Both x64 and x45 are read-modify-write, so
        // their results depend on their values before the call. Per lane, x67 = 0b1011 and x34 =
        // 0b0010 give x67 & ~x34 = 0b1001.
        state.x67 = state.x67 & ~ state.x34;
        state.x67 = state.x139 ^ state.x67;
        state.x67 = state.x105 | state.x67;
        state.x67 = state.x69 ^ state.x67;
        state.x64 = state.x67 ^ state.x64;
        state.x45 = state.x64 ^ state.x45;
        // This second chain is built in x114 and x96 and ends with x43 ^= x96. It reads x34 and
        // x152 with their incoming values, because both are overwritten only further down.
        state.x114 = state.x2 | state.x114;
        state.x114 = state.x94 ^ state.x114;
        state.x114 = state.x114 | state.x34;
        state.x114 = state.x152 ^ state.x114;
        state.x96 = state.x114 ^ state.x96;
        state.x96 = state.x10 & state.x96;
        state.x96 = state.x141 ^ state.x96;
        state.x43 = state.x96 ^ state.x43;
        // Here x30 becomes old x30 ^ x116 ^ x78, and x78 is then immediately reused as a
        // temporary. These two steps cannot be swapped: x30 must read x78 before x78 is replaced
        // by x30 & x0.
        state.x78 = state.x116 ^ state.x78;
        state.x30 = state.x78 ^ state.x30;
        state.x78 = state.x30 & state.x0;
        // The following run derives many masks from x62, x78 (now x30 & x0) and x54, each
        // operation acting on all lanes at once. For example, x62 = 0b1100 and x78 = 0b1010 give
        // x62 & ~x78 = 0b0100 and x62 & x78 = 0b1000.
        state.x116 = state.x62 & ~ state.x78;
        state.x96 = state.x62 & state.x78;
        // x141 starts as a second copy of x62 & x78 so that it can be narrowed by x54
        // independently of x96, which keeps the unmasked value.
        state.x141 = state.x62 & state.x78;
        state.x141 = state.x54 & ~ state.x141;
        state.x114 = state.x54 & state.x78;
        state.x152 = state.x0 & ~ state.x78;
        // x62 & ~x152 is taken three times, into x94, x64 and x67, while x152 still holds x0 &
        // ~x78. x152 is overwritten only after the third copy; moving that write up would change
        // all three.
        state.x94 = state.x62 & ~ state.x152;
        state.x64 = state.x62 & ~ state.x152;
        state.x64 = state.x30 ^ state.x64;
        state.x67 = state.x62 & ~ state.x152;
        state.x67 = state.x78 ^ state.x67;
        state.x67 = state.x67 | state.x54;
        state.x152 = state.x62 & ~ state.x152;
        // This is a separate sub-network over x30, x160, x163, x38, x108 and x6. x69 holds a
        // partial result that is consumed when x139 is finished. Only after that is x69 rebuilt
        // from x160 and x59 for later use.
        state.x69 = state.x30 | state.x160;
        state.x69 = state.x163 ^ state.x69;
        state.x69 = state.x69 ^ state.x38;
        state.x139 = state.x108 & ~ state.x30;
        state.x139 = state.x139 & state.x38;
        state.x139 = state.x163 ^ state.x139;
        state.x139 = state.x139 & ~ state.x6;
        state.x139 = state.x69 ^ state.x139;
        state.x69 = state.x160 & ~ state.x30;
        state.x69 = state.x59 ^ state.x69;
        state.x69 = state.x69 & state.x38;
        // x97 = x30 | x0 feeds x87, x111, x162 and x116 before x97 is overwritten with x116 ^ x54.
        // Any step that needs this value must stay above that rewrite.
        state.x97 = state.x30 | state.x0;
        state.x87 = state.x62 & ~ state.x97;
        state.x87 = state.x97 ^ state.x87;
        state.x87 = state.x54 & ~ state.x87;
        state.x111 = state.x62 & state.x97;
        state.x111 = state.x30 ^ state.x111;
        state.x114 = state.x111 ^ state.x114;
        state.x114 = state.x38 | state.x114;
        state.x111 = state.x54 & state.x111;
        state.x162 = state.x97 | state.x54;
        state.x116 = state.x97 ^ state.x116;
        state.x97 = state.x116 ^ state.x54;
        // x18 marks lanes where x30 is set and x0 is clear; for example, x30 = 0b1100 and x0 =
        // 0b1010 give 0b0100. Several masks read it before it is replaced twice further down.
        state.x18 = state.x30 & ~ state.x0;
        state.x152 = state.x18 ^ state.x152;
        state.x152 = state.x152 & ~ state.x54;
        state.x152 = state.x153 ^ state.x152;
        state.x130 = state.x18 ^ state.x62;
        state.x111 = state.x130 ^ state.x111;
        state.x130 = state.x18 & ~ state.x54;
        state.x130 = state.x116 ^ state.x130;
        state.x130 = state.x38 | state.x130;
        state.x96 = state.x18 ^ state.x96;
        state.x116 = state.x62 & state.x18;
        state.x116 = state.x78 ^ state.x116;
        state.x116 = state.x54 & ~ state.x116;
        state.x116 = state.x96 ^ state.x116;
        state.x116 = state.x116 & ~ state.x38;
        state.x116 = state.x97 ^ state.x116;
        state.x18 = state.x62 & state.x18;
        // x97 is rebound to x30 ^ x0. The next rewrite of x18 and the x96, x99 and x141 chains all
        // use this value, not the earlier x30 | x0.
        state.x97 = state.x30 ^ state.x0;
        state.x18 = state.x97 ^ state.x18;
        state.x67 = state.x18 ^ state.x67;
        state.x67 = state.x67 & ~ state.x38;
        state.x96 = state.x62 & state.x97;
        state.x96 = state.x78 ^ state.x96;
        state.x99 = state.x62 & ~ state.x97;
        state.x99 = state.x78 ^ state.x99;
        // x60 & ~x30 XORed with x60 leaves x60 & x30: with x60 = 0b1100 and x30 = 0b1010, 0b0100 ^
        // 0b1100 = 0b1000. The same a ^ (a & ~b) = a & b shape recurs throughout the method. This
        // chain ends by masking x14 with the complement of the accumulated x78.
        state.x78 = state.x60 & ~ state.x30;
        state.x78 = state.x60 ^ state.x78;
        state.x78 = state.x78 & state.x38;
        state.x78 = state.x30 ^ state.x78;
        state.x78 = state.x78 & ~ state.x6;
        state.x78 = state.x30 ^ state.x78;
        state.x78 = state.x14 & ~ state.x78;
        // x147 mirrors x18, marking lanes where x0 is set and x30 is clear. x62 & x147 is rebuilt
        // several times below because x99 and x144 are overwritten between uses.
        state.x147 = state.x0 & ~ state.x30;
        state.x144 = state.x62 & state.x147;
        state.x66 = state.x54 & ~ state.x144;
        state.x66 = state.x64 ^ state.x66;
        state.x66 = state.x38 | state.x66;
        state.x66 = state.x111 ^ state.x66;
        state.x144 = state.x54 & state.x144;
        state.x144 = state.x99 ^ state.x144;
        state.x99 = state.x62 & state.x147;
        state.x99 = state.x97 ^ state.x99;
        state.x141 = state.x99 ^ state.x141;
        state.x141 = state.x38 | state.x141;
        state.x99 = state.x62 & state.x147;
        state.x99 = state.x147 ^ state.x99;
        state.x99 = state.x54 & state.x99;
        state.x99 = state.x18 ^ state.x99;
        state.x130 = state.x99 ^ state.x130;
        // x46 acts as a lane mask here. Only lanes set in x46 carry the x130 term; the others
        // contribute x66 unchanged to the XOR into x121.
        state.x130 = state.x46 & state.x130;
        state.x130 = state.x66 ^ state.x130;
        state.x121 = state.x130 ^ state.x121;
        // The freshly updated x121 is spread at once: ORed into x161, cleared out of x76 with
        // AND-NOT, and ORed with x157 into x130. These reads need the new x121, so they must
        // follow its update.
        state.x161 = state.x121 | state.x161;
        state.x76 = state.x76 & ~ state.x121;
        state.x130 = state.x121 | state.x157;
        state.x66 = state.x54 & state.x147;
        state.x66 = state.x153 ^ state.x66;
        state.x66 = state.x66 & ~ state.x38;
        state.x66 = state.x144 ^ state.x66;
        state.x66 = state.x46 & ~ state.x66;
        state.x66 = state.x116 ^ state.x66;
        // x9 is updated and then combined with x134, x115 and x89 until x151 is rebuilt. x66 is
        // reused as a temporary, first for x9 & x134 and later for x9 & ~x134.
        state.x9 = state.x66 ^ state.x9;
        state.x66 = state.x9 & state.x134;
        state.x116 = state.x66 & ~ state.x115;
        state.x144 = state.x66 & ~ state.x115;
        state.x137 = state.x66 ^ state.x137;
        state.x66 = state.x9 & ~ state.x134;
        state.x153 = state.x66 & ~ state.x115;
        // x66 ^ (x66 & ~x115) equals x66 & x115; for example, x66 = 0b0110 and x115 = 0b0011 give
        // 0b0100 ^ 0b0110 = 0b0010.
        state.x153 = state.x66 ^ state.x153;
        state.x99 = state.x66 ^ state.x115;
        state.x18 = state.x89 & ~ state.x99;
        state.x97 = state.x89 & state.x99;
        state.x97 = state.x137 ^ state.x97;
        state.x66 = state.x66 & state.x89;
        state.x66 = state.x153 ^ state.x66;
        state.x153 = state.x134 ^ state.x9;
        state.x137 = state.x153 & ~ state.x89;
        state.x151 = state.x153 ^ state.x151;
        state.x111 = state.x89 & state.x151;
        state.x64 = state.x89 & ~ state.x151;
        state.x64 = state.x9 ^ state.x64;
        // x74 & ~x9 with x74 = x134 | x9 reduces to x134 & ~x9: with x134 = 0b1100 and x9 = 0b1010
        // that is 0b1110 & 0b0101 = 0b0100. x74 itself is kept and read again further down.
        state.x74 = state.x134 | state.x9;
        state.x124 = state.x74 & ~ state.x9;
        state.x143 = state.x89 | state.x124;
        state.x143 = state.x99 ^ state.x143;
        state.x164 = state.x124 ^ state.x164;
        state.x124 = state.x164 & state.x89;
        state.x124 = state.x9 ^ state.x124;
        state.x164 = state.x164 & state.x89;
        state.x116 = state.x74 ^ state.x116;
        state.x164 = state.x116 ^ state.x164;
        state.x86 = state.x74 ^ state.x86;
        state.x86 = state.x86 & ~ state.x89;
        state.x116 = state.x9 & ~ state.x115;
        state.x116 = state.x134 ^ state.x116;
        state.x116 = state.x116 & ~ state.x89;
        state.x116 = state.x151 ^ state.x116;
        state.x151 = state.x134 & ~ state.x9;
        state.x144 = state.x151 ^ state.x144;
        state.x18 = state.x144 ^ state.x18;
        state.x144 = state.x151 & ~ state.x115;
        state.x144 = state.x74 ^ state.x144;
        state.x111 = state.x144 ^ state.x111;
        state.x137 = state.x144 ^ state.x137;
        state.x151 = state.x151 & ~ state.x115;
        state.x151 = state.x9 ^ state.x151;
        state.x158 = state.x151 ^ state.x158;
        state.x151 = state.x9 ^ state.x115;
        state.x151 = state.x89 | state.x151;
        state.x151 = state.x153 ^ state.x151;
        // x94 still holds x62 & ~x152 from the start of the method. It is extended with x147 and
        // x54 and XORed into x67, which already carries the x18 and x38 terms.
        state.x94 = state.x147 ^ state.x94;
        state.x94 = state.x54 & state.x94;
        state.x94 = state.x96 ^ state.x94;
        state.x67 = state.x94 ^ state.x67;
        // These three steps form a per-lane select: x126 ^ ((x126 ^ x30) & ~x38) gives x126 where
        // x38 is 1 and x30 where x38 is 0. For example, x126 = 0b1100, x30 = 0b1010 and x38 =
        // 0b0011 give 0b1000.
        state.x94 = state.x126 ^ state.x30;
        state.x94 = state.x94 & ~ state.x38;
        state.x94 = state.x126 ^ state.x94;
        state.x94 = state.x6 | state.x94;
        // x126 is reused for x60 & ~x30. This feeds the x65 update and the x96 chain, and each is
        // then ORed with x6.
        state.x126 = state.x60 & ~ state.x30;
        state.x65 = state.x126 ^ state.x65;
        state.x65 = state.x6 | state.x65;
        state.x96 = state.x126 & state.x38;
        state.x96 = state.x163 ^ state.x96;
        state.x96 = state.x6 | state.x96;
        state.x96 = state.x126 ^ state.x96;
        state.x96 = state.x14 & state.x96;
        state.x96 = state.x139 ^ state.x96;
        // x96 absorbs x33 here, while x33 itself is left unchanged. The resulting x96 then selects
        // lanes in the x41, x57 and x3 network, and in earlier partial results such as x164, x158,
        // x18, x64 and x111.
        state.x96 = state.x96 ^ state.x33;
        state.x164 = state.x164 & ~ state.x96;
        state.x164 = state.x137 ^ state.x164;
        // x137 is bound three times in this block: first x96 & ~x41, then that value ^ x57 for the
        // XOR into x13, then x41 | x96. Each read below uses whichever binding comes just before
        // it.
        state.x137 = state.x96 & ~ state.x41;
        state.x139 = state.x57 & state.x137;
        state.x137 = state.x137 ^ state.x57;
        state.x13 = state.x137 ^ state.x13;
        state.x158 = state.x158 | state.x96;
        state.x137 = state.x41 | state.x96;
        state.x126 = state.x57 & ~ state.x137;
        state.x126 = state.x96 ^ state.x126;
        state.x126 = state.x126 & state.x3;
        state.x163 = state.x57 & state.x137;
        state.x147 = state.x57 & ~ state.x137;
        state.x153 = state.x3 & ~ state.x147;
        state.x153 = state.x128 ^ state.x153;
        // x128 is read by the x153 step above before it is overwritten here. At this point x137 &
        // ~x96 equals x41 & ~x96.
        state.x128 = state.x137 & ~ state.x96;
        state.x144 = state.x137 ^ state.x57;
        state.x74 = state.x3 | state.x144;
        state.x131 = state.x137 ^ state.x131;
        state.x126 = state.x131 ^ state.x126;
        state.x131 = state.x96 & state.x41;
        state.x99 = state.x3 | state.x131;
        state.x100 = state.x131 ^ state.x57;
        state.x100 = state.x100 ^ state.x3;
        state.x138 = state.x96 & ~ state.x131;
        state.x139 = state.x138 ^ state.x139;
        state.x72 = state.x138 ^ state.x72;
        state.x72 = state.x3 | state.x72;
        state.x72 = state.x57 ^ state.x72;
        state.x150 = state.x138 ^ state.x150;
        state.x138 = state.x3 & ~ state.x150;
        // x106 = x41 ^ x96 is read by the x163, x155 and x150 chains, and finally by its own
        // rewrite to x57 & ~x106. Those steps must therefore come before that rewrite.
        state.x106 = state.x41 ^ state.x96;
        state.x163 = state.x106 ^ state.x163;
        state.x163 = state.x3 | state.x163;
        state.x155 = state.x57 & state.x106;
        state.x155 = state.x131 ^ state.x155;
        state.x155 = state.x155 & ~ state.x3;
        state.x155 = state.x150 ^ state.x155;
        state.x150 = state.x57 & state.x106;
        state.x150 = state.x128 ^ state.x150;
        state.x150 = state.x3 & ~ state.x150;
        state.x106 = state.x57 & ~ state.x106;
        state.x106 = state.x137 ^ state.x106;
        state.x106 = state.x3 | state.x106;
        state.x106 = state.x147 ^ state.x106;
        // x79 is read-modify-write. Its new value is folded into both x163 and x127, which are
        // next read when x49 is mixed in.
        state.x79 = state.x96 ^ state.x79;
        state.x163 = state.x79 ^ state.x163;
        state.x127 = state.x79 ^ state.x127;
        state.x124 = state.x96 | state.x124;
        state.x124 = state.x66 ^ state.x124;
        state.x66 = state.x3 & ~ state.x96;
        state.x66 = state.x139 ^ state.x66;
        state.x18 = state.x18 & ~ state.x96;
        state.x18 = state.x97 ^ state.x18;
        state.x64 = state.x64 & ~ state.x96;
        state.x64 = state.x151 ^ state.x64;
        state.x151 = state.x57 & ~ state.x96;
        state.x151 = state.x96 ^ state.x151;
        state.x150 = state.x151 ^ state.x150;
        state.x151 = state.x3 | state.x151;
        state.x111 = state.x111 & ~ state.x96;
        state.x111 = state.x116 ^ state.x111;
        state.x86 = state.x96 | state.x86;
        state.x86 = state.x143 ^ state.x86;
        // This sub-network builds x75, x59, x108, x160 and x143 from x30, x38 and x6, and updates
        // x59 and x71. x160 is read by the x143 step before it is rebound to x30 ^ x62.
        state.x143 = state.x75 & ~ state.x30;
        state.x143 = state.x59 ^ state.x143;
        state.x59 = state.x143 & state.x38;
        state.x71 = state.x143 ^ state.x71;
        state.x143 = state.x108 & ~ state.x30;
        state.x143 = state.x160 ^ state.x143;
        state.x59 = state.x143 ^ state.x59;
        state.x59 = state.x6 | state.x59;
        state.x75 = state.x75 & ~ state.x30;
        state.x75 = state.x108 ^ state.x75;
        state.x75 = state.x75 & state.x38;
        // x160 = x30 ^ x62 feeds x162, which still holds x97 | x54 from earlier, and then x141 and
        // x87. The x114 result, gated by x46, is XORed into x11.
        state.x160 = state.x30 ^ state.x62;
        state.x162 = state.x160 ^ state.x162;
        state.x141 = state.x162 ^ state.x141;
        state.x87 = state.x160 ^ state.x87;
        state.x114 = state.x87 ^ state.x114;
        state.x114 = state.x46 & ~ state.x114;
        state.x114 = state.x67 ^ state.x114;
        state.x11 = state.x114 ^ state.x11;
        // x114 is rebound to (x30 | x60) ^ x92. x75 is rebuilt from the same x30 | x60 with x22
        // just below, so both rely on x30 and x60 keeping their current values.
        state.x114 = state.x30 | state.x60;
        state.x114 = state.x92 ^ state.x114;
        state.x69 = state.x114 ^ state.x69;
        state.x75 = state.x114 ^ state.x75;
        state.x59 = state.x75 ^ state.x59;
        state.x75 = state.x30 | state.x60;
        state.x75 = state.x22 ^ state.x75;
        state.x75 = state.x75 & ~ state.x38;
        state.x75 = state.x6 | state.x75;
        state.x75 = state.x69 ^ state.x75;
        state.x75 = state.x14 & ~ state.x75;
        // The chain from x69 through x94 and x78 ends in the update of x29. x78 is then reused as
        // x45 ^ x29, a value that stays in place until the x53 block reads it.
        state.x69 = state.x30 | state.x108;
        state.x69 = state.x38 & state.x69;
        state.x69 = state.x143 ^ state.x69;
        state.x94 = state.x69 ^ state.x94;
        state.x78 = state.x94 ^ state.x78;
        state.x29 = state.x78 ^ state.x29;
        state.x78 = state.x45 ^ state.x29;
        state.x95 = state.x29 | state.x95;
        // x73 reads x95 before x95 is replaced by x121 & ~x95, so the pair splits one value by
        // x121. With x95 = 0b1100 and x121 = 0b1010, x73 = 0b0100 and the new x95 = 0b0010.
        state.x95 = state.x73 ^ state.x95;
        state.x73 = state.x95 & ~ state.x121;
        state.x95 = state.x121 & ~ state.x95;
        state.x113 = state.x113 & ~ state.x29;
        state.x113 = state.x110 ^ state.x113;
        state.x73 = state.x113 ^ state.x73;
        // This is the first write to x34 in the method. The reads of x34 near the top use the
        // value from before the call, while the x26 and x105 blocks read this new one.
        state.x34 = state.x73 ^ state.x34;
        state.x95 = state.x113 ^ state.x95;
        state.x149 = state.x95 ^ state.x149;
        state.x145 = state.x145 & ~ state.x29;
        state.x145 = state.x85 ^ state.x145;
        state.x85 = state.x145 & ~ state.x121;
        state.x145 = state.x121 & ~ state.x145;
        state.x95 = state.x45 & ~ state.x29;
        // x113 and x73 both start as x95 & ~x37 so that the x53 block can extend them in different
        // directions.
        state.x113 = state.x95 & ~ state.x37;
        state.x73 = state.x95 & ~ state.x37;
        state.x110 = state.x45 & state.x29;
        state.x94 = state.x29 & ~ state.x110;
        state.x69 = state.x37 | state.x94;
        // (x29 | x45) & ~x29 reduces to x45 & ~x29: x29 = 0b1100 and x45 = 0b1010 give 0b1110 &
        // 0b0011 = 0b0010.
        state.x143 = state.x29 | state.x45;
        state.x143 = state.x143 & ~ state.x29;
        state.x107 = state.x29 | state.x107;
        state.x107 = state.x120 ^ state.x107;
        state.x85 = state.x107 ^ state.x85;
        // x62 is updated here, so every read of x62 above used its incoming value.
        state.x62 = state.x85 ^ state.x62;
        state.x145 = state.x107 ^ state.x145;
        state.x52 = state.x145 ^ state.x52;
        state.x145 = state.x29 & ~ state.x45;
        // x122 and x68 carry a chain that ends in x61 ^= x68. The new x61 is then combined with
        // x15, x31, x23, x7 and x39 up to the updates of x136, x50, x54 and x32.
        state.x122 = state.x30 ^ state.x122;
        state.x68 = state.x122 ^ state.x68;
        state.x68 = state.x68 & ~ state.x38;
        state.x68 = state.x152 ^ state.x68;
        state.x68 = state.x46 & state.x68;
        state.x68 = state.x141 ^ state.x68;
        state.x61 = state.x68 ^ state.x61;
        state.x68 = state.x31 | state.x61;
        state.x141 = state.x15 & ~ state.x61;
        state.x152 = state.x15 & ~ state.x61;
        // These two steps give x122 = x31 & ~(x15 & x61), the lanes set in x31 where x15 and x61
        // are not both set.
        state.x122 = state.x15 & state.x61;
        state.x122 = state.x31 & ~ state.x122;
        state.x133 = state.x61 ^ state.x133;
        state.x107 = state.x61 & ~ state.x23;
        state.x85 = state.x15 & state.x107;
        state.x120 = state.x61 & ~ state.x107;
        state.x114 = state.x31 & ~ state.x120;
        state.x92 = state.x15 & ~ state.x107;
        state.x92 = state.x107 ^ state.x92;
        state.x67 = state.x61 & state.x23;
        // x87 = (x61 & x23) ^ x15 feeds x68 and is then narrowed by x31. Meanwhile x67 keeps x61 &
        // x23 for several later chains.
        state.x87 = state.x67 ^ state.x15;
        state.x68 = state.x87 ^ state.x68;
        state.x87 = state.x87 & state.x31;
        state.x160 = state.x15 & state.x61;
        state.x162 = state.x15 & ~ state.x61;
        state.x162 = state.x162 & state.x31;
        state.x162 = state.x140 ^ state.x162;
        state.x162 = state.x7 & ~ state.x162;
        state.x140 = state.x15 & ~ state.x61;
        state.x140 = state.x107 ^ state.x140;
        state.x107 = state.x15 & state.x61;
        state.x107 = state.x67 ^ state.x107;
        state.x116 = state.x107 & state.x31;
        state.x97 = state.x107 & ~ state.x31;
        state.x97 = state.x107 ^ state.x97;
        state.x97 = state.x7 & state.x97;
        state.x97 = state.x39 | state.x97;
        state.x107 = state.x15 & state.x61;
        state.x139 = state.x15 & ~ state.x61;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x139 & state.x31;
        state.x139 = state.x133 ^ state.x139;
        state.x139 = state.x7 & state.x139;
        // x133 is first x23 ^ x61. After its uses in x107, x67, x141 and x87, it is rebound to x23
        // & ~x61 for the x68 and x152 chains.
        state.x133 = state.x23 ^ state.x61;
        state.x107 = state.x133 ^ state.x107;
        state.x107 = state.x107 & ~ state.x31;
        state.x107 = state.x140 ^ state.x107;
        state.x67 = state.x15 & ~ state.x133;
        state.x67 = state.x67 & state.x31;
        state.x141 = state.x133 ^ state.x141;
        state.x116 = state.x141 ^ state.x116;
        state.x116 = state.x7 & state.x116;
        state.x116 = state.x68 ^ state.x116;
        state.x87 = state.x133 ^ state.x87;
        state.x136 = state.x87 ^ state.x136;
        state.x87 = state.x61 & ~ state.x110;
        state.x133 = state.x23 & ~ state.x61;
        state.x68 = state.x31 & ~ state.x133;
        state.x68 = state.x140 ^ state.x68;
        state.x68 = state.x7 & state.x68;
        state.x152 = state.x133 ^ state.x152;
        state.x140 = state.x31 & ~ state.x152;
        state.x140 = state.x120 ^ state.x140;
        state.x68 = state.x140 ^ state.x68;
        // Masking with ~x39 keeps only lanes where x39 is clear before the result is XORed with
        // x116 and then into x50.
        state.x68 = state.x68 & ~ state.x39;
        state.x68 = state.x116 ^ state.x68;
        state.x50 = state.x68 ^ state.x50;
        state.x152 = state.x31 & ~ state.x152;
        state.x152 = state.x92 ^ state.x152;
        state.x162 = state.x152 ^ state.x162;
        state.x152 = state.x133 | state.x61;
        state.x160 = state.x152 ^ state.x160;
        state.x122 = state.x160 ^ state.x122;
        state.x122 = state.x7 & state.x122;
        state.x122 = state.x114 ^ state.x122;
        state.x122 = state.x122 | state.x39;
        state.x122 = state.x136 ^ state.x122;
        // x28 is folded into x122, while x28 itself is left unchanged. This x122 is read again
        // when x60 and x6 are combined further down.
        state.x122 = state.x122 ^ state.x28;
        state.x85 = state.x152 ^ state.x85;
        state.x67 = state.x85 ^ state.x67;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x139 & ~ state.x39;
        state.x139 = state.x162 ^ state.x139;
        // x54 changes here, after all of its earlier reads as a mask. The later x54 & ~x0 steps
        // use this new value.
        state.x54 = state.x139 ^ state.x54;
        state.x139 = state.x15 & state.x133;
        state.x139 = state.x133 ^ state.x139;
        state.x139 = state.x7 & ~ state.x139;
        state.x139 = state.x107 ^ state.x139;
        state.x97 = state.x139 ^ state.x97;
        state.x32 = state.x97 ^ state.x32;
        // x108 becomes x60 ^ (x108 & ~x30), is gated by x38, ORed with x6 and XORed with x71, then
        // passes through x75 into x55. The new x55 at once clears lanes in x48 and sets x91 to x55
        // with the old x91 lanes removed.
        state.x108 = state.x108 & ~ state.x30;
        state.x108 = state.x60 ^ state.x108;
        state.x108 = state.x108 & state.x38;
        state.x108 = state.x6 | state.x108;
        state.x108 = state.x71 ^ state.x108;
        state.x75 = state.x108 ^ state.x75;
        state.x55 = state.x75 ^ state.x55;
        state.x48 = state.x48 & ~ state.x55;
        state.x91 = state.x55 & ~ state.x91;
        state.x75 = state.x30 | state.x60;
        state.x75 = state.x38 & ~ state.x75;
        state.x65 = state.x75 ^ state.x65;
        state.x65 = state.x14 & state.x65;
        state.x65 = state.x59 ^ state.x65;
        state.x51 = state.x65 ^ state.x51;
        state.x142 = state.x51 ^ state.x142;
        // x51 is combined with x5, x27 and x121 into many masks. Several words are ORed with x121,
        // which sets every lane where x121 is 1 regardless of the other operand.
        state.x65 = state.x5 | state.x51;
        state.x59 = state.x27 | state.x65;
        state.x59 = state.x121 | state.x59;
        state.x65 = state.x27 | state.x65;
        state.x75 = state.x51 & ~ state.x5;
        state.x108 = state.x75 & ~ state.x27;
        state.x71 = state.x75 & ~ state.x121;
        state.x97 = state.x75 ^ state.x27;
        state.x97 = state.x97 ^ state.x121;
        state.x139 = state.x51 & ~ state.x75;
        state.x107 = state.x121 | state.x139;
        state.x107 = state.x51 ^ state.x107;
        state.x133 = state.x139 ^ state.x27;
        state.x133 = state.x133 & ~ state.x121;
        state.x133 = state.x157 ^ state.x133;
        state.x65 = state.x139 ^ state.x65;
        state.x65 = state.x65 & ~ state.x121;
        state.x65 = state.x51 ^ state.x65;
        state.x139 = state.x75 & ~ state.x27;
        state.x157 = state.x27 | state.x75;
        state.x76 = state.x157 ^ state.x76;
        state.x157 = state.x51 & ~ state.x27;
        // x162 and x67 are reused as x51 & x5 and x5 ^ x51. The x161 update reads the first of
        // these before the later rebinds.
        state.x162 = state.x51 & state.x5;
        state.x67 = state.x5 ^ state.x51;
        state.x85 = state.x67 & ~ state.x27;
        state.x85 = state.x162 ^ state.x85;
        state.x161 = state.x85 ^ state.x161;
        state.x85 = state.x67 & ~ state.x27;
        state.x85 = state.x75 ^ state.x85;
        state.x157 = state.x67 ^ state.x157;
        state.x157 = state.x121 | state.x157;
        state.x75 = state.x5 & ~ state.x51;
        state.x162 = state.x27 | state.x75;
        state.x162 = state.x67 ^ state.x162;
        state.x157 = state.x162 ^ state.x157;
        state.x162 = state.x27 | state.x75;
        state.x162 = state.x5 ^ state.x162;
        state.x152 = state.x121 | state.x162;
        state.x71 = state.x162 ^ state.x71;
        state.x162 = state.x75 | state.x51;
        // x162 & ~x27 is recomputed into x136 three times because x136 is overwritten between
        // uses: first into x130 and x59, then into x152, then via x67 into the final x136.
        state.x136 = state.x162 & ~ state.x27;
        state.x130 = state.x136 ^ state.x130;
        state.x59 = state.x136 ^ state.x59;
        state.x136 = state.x162 & ~ state.x27;
        state.x136 = state.x51 ^ state.x136;
        state.x152 = state.x136 ^ state.x152;
        state.x136 = state.x162 & ~ state.x27;
        state.x136 = state.x67 ^ state.x136;
        state.x136 = state.x121 | state.x136;
        state.x139 = state.x162 ^ state.x139;
        state.x136 = state.x139 ^ state.x136;
        state.x139 = state.x75 & ~ state.x27;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x121 | state.x139;
        state.x139 = state.x142 ^ state.x139;
        state.x108 = state.x75 ^ state.x108;
        state.x108 = state.x108 ^ state.x121;
        // An independent network starts here, using x1, x25, x80 and x12 with x4, x36, x112, x146
        // and x28. x1 and x25 begin as read-modify-write masks, so they depend on their values
        // before the call.
        state.x1 = state.x17 & ~ state.x1;
        state.x25 = state.x1 & ~ state.x25;
        state.x25 = state.x33 & ~ state.x25;
        state.x80 = state.x25 ^ state.x80;
        state.x80 = state.x80 | state.x63;
        state.x80 = state.x103 ^ state.x80;
        // x12 is updated and then selects lanes in the steps down to the update of x63. x80, x103,
        // x25, x33, x1, x70 and x17 are all reused here as temporaries.
        state.x12 = state.x80 ^ state.x12;
        state.x80 = state.x12 & ~ state.x101;
        state.x80 = state.x80 & ~ state.x36;
        state.x103 = state.x12 & state.x4;
        state.x103 = state.x20 ^ state.x103;
        state.x25 = state.x4 ^ state.x12;
        state.x33 = state.x12 & ~ state.x112;
        state.x33 = state.x112 ^ state.x33;
        state.x33 = state.x33 | state.x36;
        state.x1 = state.x12 & state.x4;
        state.x1 = state.x70 ^ state.x1;
        state.x70 = state.x12 & ~ state.x146;
        state.x70 = state.x112 ^ state.x70;
        state.x17 = state.x70 | state.x36;
        state.x17 = state.x25 ^ state.x17;
        state.x70 = state.x70 | state.x36;
        state.x70 = state.x1 ^ state.x70;
        state.x70 = state.x28 | state.x70;
        state.x1 = state.x12 & ~ state.x20;
        state.x1 = state.x98 ^ state.x1;
        state.x33 = state.x1 ^ state.x33;
        state.x104 = state.x12 & state.x104;
        state.x104 = state.x36 | state.x104;
        state.x1 = state.x12 & ~ state.x4;
        state.x1 = state.x146 ^ state.x1;
        state.x104 = state.x1 ^ state.x104;
        state.x70 = state.x104 ^ state.x70;
        // x129 = x101 ^ (x12 & ~x129) reads the old x129 first. x129 is then rebuilt from x12 &
        // ~x146 for the x28 chain.
        state.x129 = state.x12 & ~ state.x129;
        state.x129 = state.x101 ^ state.x129;
        state.x80 = state.x129 ^ state.x80;
        state.x129 = state.x12 & ~ state.x146;
        state.x129 = state.x129 & ~ state.x36;
        state.x129 = state.x103 ^ state.x129;
        state.x129 = state.x129 & ~ state.x28;
        state.x129 = state.x17 ^ state.x129;
        // The x129 rebuild above reads x146 before x146 is replaced with x112 ^ (x12 & x146). The
        // x88 chain further down reads this new value.
        state.x146 = state.x12 & state.x146;
        state.x146 = state.x112 ^ state.x146;
        state.x77 = state.x146 ^ state.x77;
        state.x77 = state.x28 | state.x77;
        state.x77 = state.x33 ^ state.x77;
        // x63 absorbs x70 ^ (x58 & ~x77). Then x31, x39, x55 and x47 are combined with the new x63
        // into many masks.
        state.x33 = state.x58 & ~ state.x77;
        state.x33 = state.x70 ^ state.x33;
        state.x63 = state.x33 ^ state.x63;
        state.x33 = state.x31 & ~ state.x63;
        state.x112 = state.x39 & ~ state.x33;
        state.x17 = state.x33 ^ state.x39;
        state.x17 = state.x17 & ~ state.x55;
        state.x103 = state.x39 & state.x33;
        state.x103 = state.x103 & ~ state.x55;
        state.x103 = state.x33 ^ state.x103;
        state.x101 = state.x31 & ~ state.x33;
        state.x104 = state.x39 & ~ state.x101;
        state.x104 = state.x101 ^ state.x104;
        state.x101 = state.x39 & ~ state.x101;
        state.x101 = state.x55 | state.x101;
        state.x1 = state.x39 & ~ state.x33;
        // x98 = x63 ^ x31 is used in three forms (x39 & x98, x98 ^ x39 and x39 & ~x98) before it
        // is rebound to chains built on x63 & x31.
        state.x98 = state.x63 ^ state.x31;
        state.x25 = state.x39 & state.x98;
        state.x25 = state.x33 ^ state.x25;
        state.x142 = state.x39 & state.x98;
        state.x67 = state.x98 ^ state.x39;
        state.x67 = state.x67 & ~ state.x55;
        state.x112 = state.x98 ^ state.x112;
        state.x101 = state.x112 ^ state.x101;
        state.x98 = state.x39 & ~ state.x98;
        state.x98 = state.x33 ^ state.x98;
        state.x48 = state.x98 ^ state.x48;
        state.x48 = state.x47 & ~ state.x48;
        state.x98 = state.x63 & state.x31;
        state.x98 = state.x39 & state.x98;
        state.x98 = state.x31 ^ state.x98;
        state.x98 = state.x55 | state.x98;
        state.x33 = state.x39 & ~ state.x63;
        state.x98 = state.x33 ^ state.x98;
        state.x124 = state.x63 & ~ state.x124;
        state.x124 = state.x64 ^ state.x124;
        state.x12 = state.x124 ^ state.x12;
        state.x164 = state.x164 & ~ state.x63;
        state.x164 = state.x86 ^ state.x164;
        // x30 is updated here, after every read above used the value set near the top. The x60,
        // x14 and x22 blocks below read this new x30.
        state.x30 = state.x164 ^ state.x30;
        state.x164 = state.x63 | state.x31;
        state.x118 = state.x164 ^ state.x118;
        state.x124 = state.x55 & ~ state.x118;
        state.x124 = state.x104 ^ state.x124;
        state.x124 = state.x47 & ~ state.x124;
        state.x118 = state.x55 | state.x118;
        state.x64 = state.x55 & ~ state.x164;
        state.x64 = state.x112 ^ state.x64;
        state.x64 = state.x47 & state.x64;
        state.x112 = state.x39 & state.x63;
        state.x111 = state.x63 & ~ state.x111;
        state.x111 = state.x86 ^ state.x111;
        state.x26 = state.x111 ^ state.x26;
        // With x34 = 0b1100 and x26 = 0b1010, these masks are x86 = 0b0110, x33 = 0b1000, x162 =
        // 0b0100, x114 = x26 | x162 = 0b1110, x160 = 0b0010 and x92 = 0b1110.
        state.x111 = state.x50 & state.x26;
        state.x86 = state.x34 ^ state.x26;
        state.x33 = state.x34 & state.x26;
        state.x162 = state.x34 & ~ state.x26;
        state.x114 = state.x26 | state.x162;
        state.x160 = state.x26 & ~ state.x34;
        state.x92 = state.x26 | state.x34;
        state.x68 = state.x39 & ~ state.x63;
        state.x68 = state.x63 ^ state.x68;
        state.x116 = state.x68 & ~ state.x55;
        state.x158 = state.x63 & state.x158;
        state.x158 = state.x18 ^ state.x158;
        // x40 absorbs x18 ^ (x63 & x158), where x18 is the value set in the x96 block.
        state.x40 = state.x158 ^ state.x40;
        state.x123 = state.x63 ^ state.x123;
        state.x91 = state.x123 ^ state.x91;
        state.x67 = state.x123 ^ state.x67;
        state.x67 = state.x47 & state.x67;
        state.x67 = state.x91 ^ state.x67;
        state.x91 = state.x63 & ~ state.x31;
        state.x142 = state.x91 ^ state.x142;
        state.x17 = state.x142 ^ state.x17;
        state.x48 = state.x17 ^ state.x48;
        state.x125 = state.x91 ^ state.x125;
        state.x125 = state.x125 & ~ state.x55;
        state.x125 = state.x25 ^ state.x125;
        state.x125 = state.x47 & state.x125;
        state.x125 = state.x103 ^ state.x125;
        state.x125 = state.x89 | state.x125;
        state.x112 = state.x91 ^ state.x112;
        state.x112 = state.x47 & ~ state.x112;
        state.x112 = state.x101 ^ state.x112;
        state.x125 = state.x112 ^ state.x125;
        // x8 is updated from the x125 chain, which was gated by OR with x89. x125 is then reused
        // as a temporary.
        state.x8 = state.x125 ^ state.x8;
        state.x125 = state.x39 & state.x91;
        state.x125 = state.x91 ^ state.x125;
        state.x125 = state.x125 & ~ state.x55;
        state.x125 = state.x164 ^ state.x125;
        state.x124 = state.x125 ^ state.x124;
        state.x124 = state.x124 & ~ state.x89;
        state.x124 = state.x48 ^ state.x124;
        state.x124 = state.x124 ^ state.x58;
        state.x1 = state.x91 ^ state.x1;
        state.x116 = state.x1 ^ state.x116;
        state.x64 = state.x116 ^ state.x64;
        state.x91 = state.x31 | state.x91;
        state.x116 = state.x91 ^ state.x39;
        state.x116 = state.x116 & ~ state.x55;
        state.x116 = state.x68 ^ state.x116;
        state.x116 = state.x47 & ~ state.x116;
        state.x116 = state.x98 ^ state.x116;
        state.x116 = state.x89 | state.x116;
        state.x116 = state.x67 ^ state.x116;
        state.x60 = state.x116 ^ state.x60;
        // (x30 | x60) ^ x60 equals x30 & ~x60: x30 = 0b1100 and x60 = 0b1010 give 0b1110 ^ 0b1010
        // = 0b0100. x67, x68 and x48 all begin as x60 & ~x30 and diverge later.
        state.x116 = state.x30 | state.x60;
        state.x116 = state.x60 ^ state.x116;
        state.x67 = state.x60 & ~ state.x30;
        state.x98 = state.x60 & ~ state.x122;
        state.x68 = state.x60 & ~ state.x30;
        state.x1 = state.x30 | state.x60;
        state.x48 = state.x60 & ~ state.x30;
        state.x91 = state.x39 & state.x91;
        state.x91 = state.x164 ^ state.x91;
        state.x118 = state.x91 ^ state.x118;
        state.x118 = state.x47 & state.x118;
        state.x91 = state.x55 | state.x91;
        state.x91 = state.x104 ^ state.x91;
        state.x118 = state.x91 ^ state.x118;
        state.x118 = state.x118 & ~ state.x89;
        state.x118 = state.x64 ^ state.x118;
        // x10 is updated here. The x2 and x105 blocks below read this new x10, while the early x96
        // chain read the incoming one.
        state.x10 = state.x118 ^ state.x10;
        state.x77 = state.x77 & ~ state.x58;
        state.x77 = state.x70 ^ state.x77;
        // x53 is updated and combined with x29, x45, x37, x110, x61 and x7 until x2, x4, x16 and
        // x22 are updated. x78 still holds x45 ^ x29 from above.
        state.x53 = state.x77 ^ state.x53;
        state.x77 = state.x29 ^ state.x53;
        state.x77 = state.x77 & ~ state.x37;
        state.x70 = state.x53 & state.x110;
        state.x70 = state.x70 & ~ state.x37;
        state.x118 = state.x53 & state.x145;
        state.x118 = state.x78 ^ state.x118;
        state.x118 = state.x118 & ~ state.x37;
        state.x64 = state.x53 & state.x78;
        state.x64 = state.x78 ^ state.x64;
        state.x91 = state.x53 & ~ state.x29;
        state.x91 = state.x91 & state.x37;
        state.x104 = state.x53 & ~ state.x45;
        state.x113 = state.x104 ^ state.x113;
        state.x113 = state.x61 & state.x113;
        state.x104 = state.x53 & ~ state.x45;
        state.x104 = state.x94 ^ state.x104;
        state.x118 = state.x104 ^ state.x118;
        state.x113 = state.x118 ^ state.x113;
        state.x113 = state.x113 | state.x7;
        state.x118 = state.x95 ^ state.x53;
        state.x118 = state.x118 ^ state.x37;
        state.x104 = state.x53 & ~ state.x29;
        state.x104 = state.x29 ^ state.x104;
        state.x164 = state.x104 & ~ state.x37;
        state.x164 = state.x78 ^ state.x164;
        state.x104 = state.x37 | state.x104;
        state.x104 = state.x53 ^ state.x104;
        state.x104 = state.x61 & state.x104;
        state.x104 = state.x164 ^ state.x104;
        state.x113 = state.x104 ^ state.x113;
        // x2 is updated. x2 & ~x149 is taken three times because x113, x104 and x125 are each
        // extended differently afterwards.
        state.x2 = state.x113 ^ state.x2;
        state.x113 = state.x2 & ~ state.x149;
        state.x104 = state.x2 & ~ state.x149;
        state.x164 = state.x162 & state.x2;
        state.x164 = state.x10 | state.x164;
        state.x125 = state.x2 & ~ state.x149;
        state.x125 = state.x2 ^ state.x125;
        state.x112 = state.x86 & ~ state.x2;
        state.x101 = state.x2 & ~ state.x160;
        state.x101 = state.x101 & ~ state.x10;
        state.x103 = state.x53 & ~ state.x29;
        state.x103 = state.x110 ^ state.x103;
        state.x73 = state.x103 ^ state.x73;
        state.x73 = state.x61 & state.x73;
        state.x103 = state.x53 & state.x110;
        state.x103 = state.x78 ^ state.x103;
        state.x25 = state.x53 & state.x45;
        state.x91 = state.x25 ^ state.x91;
        state.x91 = state.x61 & state.x91;
        state.x91 = state.x70 ^ state.x91;
        state.x91 = state.x7 | state.x91;
        state.x25 = state.x37 | state.x25;
        state.x25 = state.x64 ^ state.x25;
        state.x73 = state.x25 ^ state.x73;
        state.x95 = state.x53 & state.x95;
        state.x95 = state.x29 ^ state.x95;
        state.x69 = state.x95 ^ state.x69;
        state.x69 = state.x61 & ~ state.x69;
        state.x145 = state.x145 ^ state.x53;
        state.x95 = state.x53 & ~ state.x110;
        state.x95 = state.x143 ^ state.x95;
        state.x95 = state.x37 & ~ state.x95;
        state.x95 = state.x103 ^ state.x95;
        state.x87 = state.x95 ^ state.x87;
        state.x91 = state.x87 ^ state.x91;
        // x4 is updated and combined at once with x12, x26 and x50. For example, x25 = x4 & ~(x4 &
        // ~x26) reduces to x4 & x26.
        state.x4 = state.x91 ^ state.x4;
        state.x91 = state.x12 & state.x4;
        state.x87 = state.x4 & state.x26;
        state.x95 = state.x50 & state.x87;
        state.x111 = state.x87 ^ state.x111;
        state.x143 = state.x4 & ~ state.x26;
        state.x25 = state.x4 & ~ state.x143;
        state.x64 = state.x50 & ~ state.x25;
        state.x70 = state.x50 & ~ state.x143;
        state.x17 = state.x50 & state.x143;
        state.x142 = state.x50 & state.x143;
        state.x123 = state.x50 & state.x143;
        state.x123 = state.x26 ^ state.x123;
        state.x95 = state.x143 ^ state.x95;
        state.x158 = state.x50 & state.x143;
        state.x143 = state.x50 & ~ state.x143;
        state.x143 = state.x26 ^ state.x143;
        state.x18 = state.x50 & ~ state.x4;
        state.x18 = state.x4 ^ state.x18;
        state.x140 = state.x26 ^ state.x4;
        state.x70 = state.x140 ^ state.x70;
        state.x120 = state.x50 & ~ state.x140;
        state.x120 = state.x87 ^ state.x120;
        state.x87 = state.x50 & state.x140;
        state.x87 = state.x25 ^ state.x87;
        state.x25 = state.x26 | state.x4;
        state.x158 = state.x25 ^ state.x158;
        state.x64 = state.x25 ^ state.x64;
        state.x141 = state.x50 & ~ state.x4;
        state.x141 = state.x140 ^ state.x141;
        state.x79 = state.x50 & ~ state.x4;
        state.x79 = state.x25 ^ state.x79;
        state.x25 = state.x26 & ~ state.x4;
        state.x147 = state.x50 & state.x25;
        state.x142 = state.x25 ^ state.x142;
        state.x137 = state.x25 | state.x4;
        state.x128 = state.x50 & state.x137;
        state.x128 = state.x140 ^ state.x128;
        state.x131 = state.x50 & state.x137;
        state.x131 = state.x26 ^ state.x131;
        state.x154 = state.x53 & ~ state.x94;
        state.x154 = state.x78 ^ state.x154;
        state.x154 = state.x37 | state.x154;
        state.x154 = state.x103 ^ state.x154;
        state.x69 = state.x154 ^ state.x69;
        state.x69 = state.x69 & ~ state.x7;
        state.x69 = state.x73 ^ state.x69;
        // x16 is updated. x32 ^ (x16 & ~x32) equals x16 | x32: x16 = 0b1100 and x32 = 0b1010 give
        // 0b0100 ^ 0b1010 = 0b1110.
        state.x16 = state.x69 ^ state.x16;
        state.x69 = state.x16 & ~ state.x32;
        state.x69 = state.x32 ^ state.x69;
        state.x73 = state.x16 & ~ state.x32;
        state.x154 = state.x32 ^ state.x16;
        state.x103 = state.x16 & state.x32;
        // x94 still holds the x29 & ~x110 mask from above. It is narrowed with x53 and then folded
        // into x77.
        state.x94 = state.x53 & ~ state.x94;
        state.x94 = state.x110 ^ state.x94;
        state.x77 = state.x94 ^ state.x77;
        state.x94 = state.x61 & ~ state.x77;
        state.x94 = state.x118 ^ state.x94;
        state.x77 = state.x61 & state.x77;
        state.x118 = state.x45 ^ state.x53;
        state.x118 = state.x118 & ~ state.x37;
        state.x118 = state.x145 ^ state.x118;
        state.x77 = state.x118 ^ state.x77;
        state.x77 = state.x77 & ~ state.x7;
        state.x77 = state.x94 ^ state.x77;
        // x22 is updated, and the steps down to the last rebind of x77 derive masks from x22, x60
        // and x30. For example, x77 = x60 | x22 is XORed into x48.
        state.x22 = state.x77 ^ state.x22;
        state.x77 = state.x60 | state.x22;
        state.x48 = state.x77 ^ state.x48;
        state.x94 = state.x77 & ~ state.x60;
        state.x94 = state.x30 | state.x94;
        state.x118 = state.x22 & state.x60;
        state.x145 = state.x30 | state.x118;
        state.x145 = state.x77 ^ state.x145;
        state.x110 = state.x30 | state.x118;
        state.x78 = state.x60 & ~ state.x118;
        state.x132 = state.x78 ^ state.x30;
        state.x68 = state.x22 ^ state.x68;
        state.x82 = state.x22 ^ state.x60;
        state.x81 = state.x30 | state.x82;
        state.x81 = state.x118 ^ state.x81;
        state.x102 = state.x82 & ~ state.x30;
        state.x102 = state.x77 ^ state.x102;
        state.x77 = state.x22 & ~ state.x60;
        state.x110 = state.x77 ^ state.x110;
        state.x56 = state.x77 & ~ state.x30;
        state.x56 = state.x60 ^ state.x56;
        // x119 and x77 both take x77 & ~x30, where x77 is x22 & ~x60 at this point. x119 keeps
        // that value, while x77 becomes x82 ^ it.
        state.x119 = state.x77 & ~ state.x30;
        state.x77 = state.x77 & ~ state.x30;
        state.x77 = state.x82 ^ state.x77;
        // x88 uses the x146 value set in the x12 block. The resulting x80 goes into x49, which
        // then selects lanes for x138, x72, x150, x144 and x74 until x14 is updated.
        state.x88 = state.x146 ^ state.x88;
        state.x88 = state.x28 | state.x88;
        state.x88 = state.x80 ^ state.x88;
        state.x80 = state.x58 & ~ state.x88;
        state.x80 = state.x129 ^ state.x80;
        state.x49 = state.x80 ^ state.x49;
        state.x138 = state.x49 | state.x138;
        state.x138 = state.x99 ^ state.x138;
        state.x138 = state.x134 | state.x138;
        state.x72 = state.x49 | state.x72;
        state.x72 = state.x127 ^ state.x72;
        state.x150 = state.x49 | state.x150;
        state.x150 = state.x66 ^ state.x150;
        state.x150 = state.x150 & ~ state.x134;
        state.x144 = state.x144 & ~ state.x49;
        state.x144 = state.x100 ^ state.x144;
        state.x74 = state.x49 | state.x74;
        state.x74 = state.x106 ^ state.x74;
        state.x74 = state.x134 | state.x74;
        state.x74 = state.x144 ^ state.x74;
        state.x14 = state.x74 ^ state.x14;
        state.x74 = state.x14 | state.x30;
        state.x144 = state.x1 & ~ state.x14;
        state.x155 = state.x49 | state.x155;
        state.x155 = state.x163 ^ state.x155;
        state.x138 = state.x155 ^ state.x138;
        // x0 is updated from x138. x54 & ~x0 is then written into several words (x155, x163, x66,
        // x127 and x99) so that each can be altered on its own.
        state.x0 = state.x138 ^ state.x0;
        state.x138 = state.x32 & ~ state.x0;
        state.x138 = state.x8 & ~ state.x138;
        state.x155 = state.x54 & ~ state.x0;
        state.x163 = state.x54 & ~ state.x0;
        state.x106 = state.x54 & state.x0;
        state.x100 = state.x54 & state.x0;
        state.x100 = state.x30 & ~ state.x100;
        state.x66 = state.x54 & ~ state.x0;
        state.x73 = state.x0 & state.x73;
        state.x154 = state.x154 & ~ state.x0;
        state.x127 = state.x54 & ~ state.x0;
        state.x127 = state.x127 & state.x30;
        state.x99 = state.x54 & ~ state.x0;
        state.x13 = state.x13 & ~ state.x49;
        state.x13 = state.x153 ^ state.x13;
        state.x13 = state.x134 | state.x13;
        state.x13 = state.x72 ^ state.x13;
        state.x36 = state.x13 ^ state.x36;
        state.x151 = state.x151 & ~ state.x49;
        state.x151 = state.x126 ^ state.x151;
        state.x150 = state.x151 ^ state.x150;
        // x105 is updated; its first read near the top used the incoming value. The masks below
        // pair x105 with x34, x160, x114, x92 and x86 and are gated by x2 and x10.
        state.x105 = state.x150 ^ state.x105;
        state.x150 = state.x105 & state.x160;
        state.x150 = state.x150 & ~ state.x2;
        state.x151 = state.x160 ^ state.x105;
        state.x151 = state.x2 | state.x151;
        state.x126 = state.x105 & state.x34;
        state.x126 = state.x33 ^ state.x126;
        state.x33 = state.x126 & ~ state.x2;
        state.x13 = state.x105 & state.x114;
        state.x13 = state.x2 | state.x13;
        state.x72 = state.x105 & ~ state.x92;
        state.x72 = state.x86 ^ state.x72;
        state.x112 = state.x72 ^ state.x112;
        state.x112 = state.x112 & ~ state.x10;
        state.x112 = state.x150 ^ state.x112;
        state.x150 = state.x105 & ~ state.x34;
        state.x150 = state.x86 ^ state.x150;
        state.x13 = state.x150 ^ state.x13;
        state.x150 = state.x105 & state.x34;
        state.x150 = state.x34 ^ state.x150;
        state.x150 = state.x2 | state.x150;
        // x162 still holds the x34 & ~x26 mask here when it is read. After the x10 gate, its value
        // is XORed into x112 and then into x134 once x135 is updated.
        state.x162 = state.x105 & state.x162;
        state.x151 = state.x162 ^ state.x151;
        state.x151 = state.x151 | state.x10;
        state.x162 = state.x105 & state.x34;
        state.x162 = state.x160 ^ state.x162;
        state.x162 = state.x162 & ~ state.x2;
        state.x162 = state.x126 ^ state.x162;
        state.x162 = state.x162 & ~ state.x10;
        state.x162 = state.x13 ^ state.x162;
        state.x13 = state.x2 | state.x105;
        state.x13 = state.x10 & state.x13;
        state.x126 = state.x105 & ~ state.x86;
        state.x126 = state.x34 ^ state.x126;
        state.x153 = state.x2 | state.x126;
        state.x80 = state.x105 & ~ state.x34;
        state.x80 = state.x2 | state.x80;
        state.x80 = state.x126 ^ state.x80;
        state.x92 = state.x105 & ~ state.x92;
        state.x92 = state.x160 ^ state.x92;
        state.x126 = state.x105 & state.x160;
        state.x126 = state.x26 ^ state.x126;
        state.x126 = state.x2 | state.x126;
        state.x126 = state.x72 ^ state.x126;
        state.x101 = state.x126 ^ state.x101;
        state.x126 = state.x105 & ~ state.x26;
        state.x126 = state.x86 ^ state.x126;
        state.x150 = state.x126 ^ state.x150;
        state.x13 = state.x150 ^ state.x13;
        state.x150 = state.x10 | state.x150;
        state.x150 = state.x80 ^ state.x150;
        state.x33 = state.x126 ^ state.x33;
        state.x33 = state.x33 | state.x10;
        state.x33 = state.x92 ^ state.x33;
        state.x92 = state.x105 & ~ state.x160;
        state.x92 = state.x34 ^ state.x92;
        state.x92 = state.x92 & ~ state.x2;
        state.x151 = state.x92 ^ state.x151;
        state.x114 = state.x105 & state.x114;
        state.x114 = state.x160 ^ state.x114;
        state.x153 = state.x114 ^ state.x153;
        state.x164 = state.x153 ^ state.x164;
        // x58 = x88 & ~x58 reads the old x58 once. x35 then absorbs x129 ^ that value and drives
        // x161, x65, x75, x97 and the x19, x27, x57 and x3 chains.
        state.x58 = state.x88 & ~ state.x58;
        state.x58 = state.x129 ^ state.x58;
        state.x35 = state.x58 ^ state.x35;
        state.x161 = state.x35 | state.x161;
        state.x161 = state.x133 ^ state.x161;
        state.x161 = state.x161 & state.x43;
        state.x65 = state.x65 & ~ state.x35;
        state.x65 = state.x108 ^ state.x65;
        state.x75 = state.x35 | state.x75;
        state.x75 = state.x97 ^ state.x75;
        state.x97 = state.x19 & ~ state.x35;
        state.x108 = state.x19 & ~ state.x97;
        state.x133 = state.x3 | state.x108;
        state.x58 = state.x27 | state.x108;
        state.x108 = state.x27 | state.x108;
        state.x108 = state.x57 & state.x108;
        state.x129 = state.x97 & ~ state.x27;
        state.x129 = state.x97 ^ state.x129;
        state.x129 = state.x57 & state.x129;
        state.x157 = state.x157 & ~ state.x35;
        state.x157 = state.x152 ^ state.x157;
        state.x161 = state.x157 ^ state.x161;
        // x6 is updated. (x6 | x122) ^ x122 equals x6 & ~x122: x6 = 0b1100 and x122 = 0b1010 give
        // 0b1110 ^ 0b1010 = 0b0100.
        state.x6 = state.x161 ^ state.x6;
        state.x161 = state.x6 | state.x122;
        state.x161 = state.x122 ^ state.x161;
        state.x157 = state.x161 & state.x60;
        state.x161 = state.x161 & state.x60;
        state.x152 = state.x60 & ~ state.x6;
        state.x152 = state.x52 & ~ state.x152;
        state.x88 = state.x6 | state.x122;
        state.x153 = state.x88 & ~ state.x60;
        state.x88 = state.x60 | state.x88;
        state.x114 = state.x35 ^ state.x27;
        state.x114 = state.x57 & state.x114;
        // x160 is rebuilt over x19, x57 and x3. Its last step, masking with ~x11, clears every
        // lane where x11 is set.
        state.x160 = state.x35 & ~ state.x27;
        state.x160 = state.x19 ^ state.x160;
        state.x160 = state.x57 & ~ state.x160;
        state.x160 = state.x19 ^ state.x160;
        state.x160 = state.x3 | state.x160;
        state.x160 = state.x129 ^ state.x160;
        state.x160 = state.x160 & ~ state.x11;
        state.x130 = state.x35 | state.x130;
        state.x130 = state.x59 ^ state.x130;
        state.x130 = state.x43 & ~ state.x130;
        state.x130 = state.x65 ^ state.x130;
        // x135 is updated. Its complement gates x151, x101 and x125, and OR with it gates x112 and
        // x33; the results go into x39, x45 and x134.
        state.x135 = state.x130 ^ state.x135;
        state.x151 = state.x151 & ~ state.x135;
        state.x151 = state.x13 ^ state.x151;
        state.x39 = state.x151 ^ state.x39;
        state.x101 = state.x101 & ~ state.x135;
        state.x101 = state.x164 ^ state.x101;
        state.x45 = state.x101 ^ state.x45;
        state.x101 = state.x2 & ~ state.x135;
        state.x112 = state.x135 | state.x112;
        state.x112 = state.x162 ^ state.x112;
        state.x134 = state.x112 ^ state.x134;
        state.x33 = state.x135 | state.x33;
        state.x33 = state.x150 ^ state.x33;
        state.x33 = state.x33 ^ state.x43;
        state.x125 = state.x125 & ~ state.x135;
        state.x76 = state.x35 | state.x76;
        state.x76 = state.x107 ^ state.x76;
        state.x76 = state.x76 & state.x43;
        // x107 = x35 ^ x19 is folded into x159. x150 and x159 then combine x159 with x57.
        state.x107 = state.x35 ^ state.x19;
        state.x159 = state.x107 ^ state.x159;
        state.x150 = state.x159 ^ state.x57;
        state.x159 = state.x57 | state.x159;
        state.x112 = state.x35 & ~ state.x19;
        state.x162 = state.x112 ^ state.x27;
        state.x162 = state.x162 ^ state.x57;
        state.x93 = state.x112 ^ state.x93;
        state.x108 = state.x93 ^ state.x108;
        state.x108 = state.x108 & ~ state.x3;
        state.x164 = state.x112 & ~ state.x27;
        state.x151 = state.x112 & ~ state.x27;
        state.x151 = state.x97 ^ state.x151;
        state.x58 = state.x112 ^ state.x58;
        state.x13 = state.x57 & ~ state.x58;
        state.x13 = state.x151 ^ state.x13;
        state.x108 = state.x13 ^ state.x108;
        state.x58 = state.x57 & state.x58;
        // x35 & ~x27 is computed into x13 twice because the first copy is consumed through x114
        // before x13 is rebound.
        state.x13 = state.x35 & ~ state.x27;
        state.x13 = state.x97 ^ state.x13;
        state.x114 = state.x13 ^ state.x114;
        state.x114 = state.x114 & ~ state.x3;
        state.x13 = state.x35 & ~ state.x27;
        state.x13 = state.x57 & ~ state.x13;
        // The final steps leave x151, x13 and x130 holding intermediate values. Nothing resets
        // them, so they stay in the state for the next call, as does every other word written
        // above.
        state.x151 = state.x27 | state.x35;
        state.x151 = state.x97 ^ state.x151;
        state.x130 = state.x151 | state.x57;
    }
}
