/*
 * Applies a fixed straight-line boolean network to the numbered words of the CipherState passed to
 * the constructor, overwriting many of them in place on each call to transform. Every step is a
 * bitwise AND, OR, XOR or AND-NOT of whole words, so each bit position evolves on its own, and one
 * call runs as many independent copies of the network as the word type has bits. Many steps read
 * words whose values were left by earlier steps or by a previous call, so the result depends on
 * the full contents of the state on entry, and repeated calls keep advancing it. The outcome can
 * be seen only through that shared state object.
 */
package com.lorrivel.ads;

/**
 * The class keeps nothing of its own beyond the state reference. Several instances built over the
 * same CipherState therefore act on one set of words, and their calls take effect in the order
 * they are made.
 */
final class BitsliceRound implements BlockTransform {

    /**
     * Final fixes only which object is used; transform reassigns the words inside it freely.
     */
    final CipherState state;

    /**
     * Stores the reference as given, with no null check. With null, construction succeeds and the
     * first field read in transform throws NullPointerException.
     */
    BitsliceRound(CipherState state) {
        this.state = state;
    }

    // Runs one pass of the bitsliced boolean network over the shared state words;
    // the byte buffers are not read or written here.
    @Override
    public void transform(byte[] input, byte[] output) {
        // Two patterns recur throughout. x & ~y keeps the bits of x where y is clear, and XOR with
        // a word's own previous value, as for w4 here, folds a fresh result into what the state
        // already held. w1 is scratch and is rebuilt two steps later, so these two steps cannot
        // move past that rewrite.
        state.w1 = state.w2 & ~state.w3;
        state.w4 = state.w1 ^ state.w4;
        // w1 now holds w6 ^ (w5 | w3) and keeps it until it is masked by w72 much later, so no
        // step in between may write w1.
        state.w1 = state.w5 | state.w3;
        state.w1 = state.w6 ^ state.w1;
        // w7, w8 and w9 derive from w3 ^ w2. w2, w3 and w5 are only read in this method, so these
        // derived words stay consistent with them until the w72 section consumes them.
        state.w7 = state.w3 ^ state.w2;
        state.w8 = state.w7 ^ state.w5;
        state.w9 = state.w7 & ~state.w5;
        state.w10 = state.w3 & state.w2;
        // The two steps leave w11 = w10 & w5: bits of w10 where w5 is clear are set by the first
        // step and cancel in the XOR. With w10 = 1100 and w5 = 1010 in binary, the first step
        // gives 0100 and the XOR gives 1000.
        state.w11 = state.w10 & ~state.w5;
        state.w11 = state.w10 ^ state.w11;
        // w12 and w13 both start as w5 | w10. Only w12 is XORed with w6 right away, while w13
        // waits for the w72 mixing below, so each copy feeds a different later expression.
        state.w12 = state.w5 | state.w10;
        state.w12 = state.w6 ^ state.w12;
        state.w13 = state.w5 | state.w10;
        state.w14 = state.w2 & ~state.w10;
        state.w15 = state.w5 | state.w14;
        state.w15 = state.w6 ^ state.w15;
        // w16 and w17 are each w10 & ~w5, XORed with w3 and w2 respectively. The shared subterm is
        // recomputed rather than saved, so either word can be changed without touching the other.
        state.w16 = state.w10 & ~state.w5;
        state.w16 = state.w3 ^ state.w16;
        state.w17 = state.w10 & ~state.w5;
        state.w17 = state.w2 ^ state.w17;
        // w18 reads its own value from before this call, as do w21, w22, w24 and w27 to w30 in
        // this block. A call's output therefore depends on whatever those words held on entry; the
        // code never resets them.
        state.w18 = state.w18 & ~state.w19;
        state.w18 = state.w20 ^ state.w18;
        state.w21 = state.w19 | state.w21;
        state.w21 = state.w22 ^ state.w21;
        state.w21 = state.w23 & ~state.w21;
        state.w21 = state.w18 ^ state.w21;
        // w24 absorbs the mixed value by XOR and from here acts as a mask: many later terms are
        // ANDed with w24 or its complement before w24 itself changes again near the end.
        state.w24 = state.w21 ^ state.w24;
        state.w21 = state.w25 & state.w19;
        state.w21 = state.w26 ^ state.w21;
        // A cascade: w27 absorbs w21, then w28 absorbs the new w27, w29 the new w28 and w30 the
        // new w29. w30 thus ends up XORed with w21 and the entry values of w27, w28 and w29. Those
        // three are overwritten in the next three steps, so their cascaded values reach nothing
        // but w30.
        state.w27 = state.w21 ^ state.w27;
        state.w28 = state.w27 ^ state.w28;
        state.w29 = state.w28 ^ state.w29;
        state.w30 = state.w29 ^ state.w30;
        state.w29 = state.w31 & ~state.w30;
        // w28 and w27 both receive w30 | w31. w28 keeps it for later, while w27 is XORed with w31,
        // which leaves w30 & ~w31: with w30 = 1100 and w31 = 1010, the OR is 1110 and the XOR
        // gives 0100.
        state.w28 = state.w30 | state.w31;
        state.w27 = state.w30 | state.w31;
        state.w27 = state.w31 ^ state.w27;
        // w27 keeps only the bits set in w32 and clear in both w30 & ~w31 and w33.
        state.w27 = state.w32 & ~state.w27;
        state.w27 = state.w27 & ~state.w33;
        // w34 reads its own entry value and is only ORed with w30 here; a longer term is XORed
        // into it further on, before its final use.
        state.w34 = state.w30 | state.w34;
        state.w35 = state.w35 & ~state.w19;
        state.w35 = state.w36 ^ state.w35;
        state.w37 = state.w35 ^ state.w37;
        state.w38 = state.w37 ^ state.w38;
        // w37 is overwritten just after being folded into w38. From here it means w38 & w39, and
        // the later uses of w37 in this block see that new value.
        state.w37 = state.w38 & state.w39;
        state.w40 = state.w37 ^ state.w40;
        state.w40 = state.w40 | state.w41;
        state.w40 = state.w38 ^ state.w40;
        state.w35 = state.w32 & state.w37;
        state.w35 = state.w37 ^ state.w35;
        state.w42 = state.w35 ^ state.w42;
        state.w42 = state.w30 | state.w42;
        // w35 becomes w39 & ~w37, and both w36 and w21 take w32 & ~w35. w21 is masked by w41 at
        // once, while w36 waits until it is combined with w50 further down.
        state.w35 = state.w39 & ~state.w37;
        state.w36 = state.w32 & ~state.w35;
        state.w21 = state.w32 & ~state.w35;
        state.w21 = state.w41 & ~state.w21;
        state.w18 = state.w35 ^ state.w32;
        // These two steps give w22 = w32 & w39 & ~w38. It is reused below as the source for the
        // w20 mask and inside the w47 chain.
        state.w22 = state.w39 & ~state.w38;
        state.w22 = state.w32 & state.w22;
        state.w20 = state.w41 & ~state.w22;
        state.w43 = state.w38 ^ state.w43;
        state.w44 = state.w43 | state.w41;
        state.w44 = state.w30 | state.w44;
        state.w44 = state.w43 ^ state.w44;
        state.w44 = state.w45 | state.w44;
        state.w43 = state.w32 & state.w38;
        state.w46 = state.w43 & ~state.w41;
        state.w47 = state.w38 & ~state.w39;
        state.w48 = state.w47 ^ state.w48;
        state.w47 = state.w41 & state.w48;
        state.w47 = state.w30 | state.w47;
        // w49 = w38 | w39. A few steps on, w50 = w38 ^ w39 replaces the previous w50 after that
        // value has been folded into w21. Swapping the order would feed the wrong w50 into w21.
        state.w49 = state.w38 | state.w39;
        state.w50 = state.w49 ^ state.w50;
        state.w21 = state.w50 ^ state.w21;
        state.w42 = state.w21 ^ state.w42;
        state.w20 = state.w49 ^ state.w20;
        state.w20 = state.w20 & ~state.w30;
        state.w21 = state.w41 & ~state.w38;
        state.w50 = state.w38 ^ state.w39;
        // w51 is built by a strict chain ending in the fold into w52. Each step depends on the one
        // before, and w30 and w45 act as masks partway through.
        state.w51 = state.w32 & state.w50;
        state.w51 = state.w35 ^ state.w51;
        state.w51 = state.w41 & ~state.w51;
        state.w51 = state.w43 ^ state.w51;
        state.w51 = state.w51 & ~state.w30;
        state.w51 = state.w46 ^ state.w51;
        state.w51 = state.w45 | state.w51;
        state.w51 = state.w42 ^ state.w51;
        state.w52 = state.w51 ^ state.w52;
        // w53 gets w50 and then w41 XORed in, and it is consumed when the w47 chain finishes.
        state.w53 = state.w50 ^ state.w53;
        state.w53 = state.w53 ^ state.w41;
        // w36 is reused as scratch three times in this stretch: first for the term folded into
        // w34, then for the one folded into w20, and then for the term XORed into w47. Each value
        // must be consumed before the next assignment to w36.
        state.w36 = state.w50 ^ state.w36;
        state.w36 = state.w36 & ~state.w41;
        state.w36 = state.w18 ^ state.w36;
        state.w34 = state.w36 ^ state.w34;
        state.w36 = state.w41 & state.w50;
        state.w36 = state.w18 ^ state.w36;
        state.w20 = state.w36 ^ state.w20;
        state.w36 = state.w32 & state.w50;
        state.w36 = state.w37 ^ state.w36;
        state.w36 = state.w36 | state.w41;
        state.w36 = state.w48 ^ state.w36;
        state.w47 = state.w36 ^ state.w47;
        state.w47 = state.w47 & ~state.w45;
        state.w47 = state.w34 ^ state.w47;
        // w54 absorbs the finished w47 term. Later blocks use w54 to mask the values derived from
        // w93, w154 and w133.
        state.w54 = state.w47 ^ state.w54;
        // w47 is rebuilt at once for a second chain, which reaches w55 through w44.
        state.w47 = state.w32 & ~state.w50;
        state.w47 = state.w49 ^ state.w47;
        state.w47 = state.w47 | state.w41;
        state.w47 = state.w22 ^ state.w47;
        state.w47 = state.w47 & ~state.w30;
        state.w47 = state.w53 ^ state.w47;
        state.w44 = state.w47 ^ state.w44;
        state.w55 = state.w44 ^ state.w55;
        // w56 is folded with w50 and serves only to seed w21, whose final value goes into w57. w58
        // | w57 then replaces w21 for a later XOR.
        state.w56 = state.w50 ^ state.w56;
        state.w21 = state.w56 ^ state.w21;
        state.w21 = state.w30 | state.w21;
        state.w21 = state.w40 ^ state.w21;
        state.w21 = state.w21 | state.w45;
        state.w21 = state.w20 ^ state.w21;
        state.w57 = state.w21 ^ state.w57;
        state.w21 = state.w58 | state.w57;
        // w59 is folded into w62. Then w63, w65, w68 and w70 each combine their own entry value
        // with w62, by AND or AND-NOT, before a second word is mixed in.
        state.w59 = state.w60 | state.w59;
        state.w59 = state.w61 ^ state.w59;
        state.w62 = state.w59 ^ state.w62;
        state.w63 = state.w63 & state.w62;
        state.w63 = state.w64 ^ state.w63;
        state.w65 = state.w62 & ~state.w65;
        state.w65 = state.w66 ^ state.w65;
        state.w65 = state.w65 & ~state.w67;
        state.w68 = state.w62 & ~state.w68;
        state.w68 = state.w69 ^ state.w68;
        state.w70 = state.w62 & ~state.w70;
        state.w70 = state.w71 ^ state.w70;
        state.w70 = state.w67 | state.w70;
        state.w70 = state.w63 ^ state.w70;
        // w72 absorbs the w70 term and becomes the selector for the following section, where most
        // terms are built as w72 | x, x & ~w72 or w72 & x.
        state.w72 = state.w70 ^ state.w72;
        // w6 still holds its entry value here, because its first write in this method comes later.
        // The term is masked by ~w24.
        state.w70 = state.w72 | state.w6;
        state.w70 = state.w73 ^ state.w70;
        state.w70 = state.w24 & ~state.w70;
        // w8 was w7 ^ w5 from the opening steps; XORing in w72 now completes it for the w11 chain.
        state.w8 = state.w8 ^ state.w72;
        state.w73 = state.w72 & ~state.w74;
        state.w73 = state.w11 ^ state.w73;
        // The pair gives w73 & ~w24, because the AND followed by the XOR cancels the bits where
        // w24 is set; the result is then masked by ~w75. With w73 = 1100 and w24 = 1010, the AND
        // is 1000 and the XOR 0100.
        state.w63 = state.w73 & state.w24;
        state.w63 = state.w73 ^ state.w63;
        state.w63 = state.w75 & ~state.w63;
        state.w13 = state.w72 | state.w13;
        state.w13 = state.w9 ^ state.w13;
        state.w13 = state.w24 & state.w13;
        // Terms built in this section are mostly masked first by w24 and then by w75. w12, w13,
        // w63 and w70 collect them and are finally folded into w93, w90, w88 and w26 respectively.
        state.w12 = state.w12 & ~state.w72;
        state.w12 = state.w76 ^ state.w12;
        state.w12 = state.w24 & ~state.w12;
        state.w1 = state.w72 & ~state.w1;
        state.w1 = state.w74 ^ state.w1;
        state.w12 = state.w1 ^ state.w12;
        state.w77 = state.w77 & ~state.w72;
        state.w77 = state.w5 ^ state.w77;
        state.w70 = state.w77 ^ state.w70;
        state.w70 = state.w75 & state.w70;
        // w11 still equals w10 & w5 and w10 is unchanged, so these two steps leave w10 & ~(w5 &
        // ~w72). Example: with w10 = 1111, w5 = 1100 and w72 = 1010, w11 goes 1100, then 0100
        // after masking, then 1011 after the XOR.
        state.w11 = state.w11 & ~state.w72;
        state.w11 = state.w10 ^ state.w11;
        state.w11 = state.w24 & ~state.w11;
        state.w11 = state.w8 ^ state.w11;
        state.w70 = state.w11 ^ state.w70;
        state.w26 = state.w70 ^ state.w26;
        // w70, w11, w77 and w1 all receive w78 | w26, the last with operands swapped. w1 is then
        // XORed with w78, which leaves w26 & ~w78; this is reused for w85 and near the end in the
        // w64 and w128 terms.
        state.w70 = state.w78 | state.w26;
        state.w11 = state.w78 | state.w26;
        state.w8 = state.w78 & ~state.w26;
        state.w77 = state.w78 | state.w26;
        state.w1 = state.w26 | state.w78;
        state.w1 = state.w78 ^ state.w1;
        // This is the first write to w6, after its last read as an entry value, so the two roles
        // of the name cannot be reordered.
        state.w6 = state.w72 | state.w6;
        state.w6 = state.w4 ^ state.w6;
        state.w15 = state.w72 | state.w15;
        state.w15 = state.w74 ^ state.w15;
        state.w13 = state.w15 ^ state.w13;
        state.w15 = state.w79 & ~state.w72;
        state.w74 = state.w74 & ~state.w72;
        state.w74 = state.w16 ^ state.w74;
        // w16 starts as w72 | w80. w4 and w76 both take w79 & (w72 | w80) before the AND-NOT
        // reduces w16 to w72 & ~w80, so both reads must come first.
        state.w16 = state.w72 | state.w80;
        state.w4 = state.w79 & state.w16;
        state.w76 = state.w79 & state.w16;
        state.w16 = state.w16 & ~state.w80;
        state.w4 = state.w16 ^ state.w4;
        // Terms in this part are masked by w2 and w82 and combined under w84. w84 is only read in
        // this method, while w82 itself changes much later.
        state.w4 = state.w2 & ~state.w4;
        state.w16 = state.w79 & ~state.w72;
        state.w73 = state.w79 & state.w72;
        state.w71 = state.w80 & ~state.w72;
        state.w76 = state.w71 ^ state.w76;
        state.w81 = state.w76 ^ state.w81;
        state.w81 = state.w82 & state.w81;
        state.w71 = state.w79 & state.w71;
        state.w71 = state.w80 ^ state.w71;
        state.w76 = state.w72 & state.w80;
        state.w73 = state.w76 ^ state.w73;
        state.w73 = state.w2 & ~state.w73;
        state.w73 = state.w71 ^ state.w73;
        state.w69 = state.w79 & state.w76;
        state.w69 = state.w2 & ~state.w69;
        state.w69 = state.w83 ^ state.w69;
        state.w81 = state.w69 ^ state.w81;
        // w69 reads w81 before the next step narrows w81 to w84 & w81. Swapping them would OR w84
        // with the narrowed value instead.
        state.w69 = state.w81 | state.w84;
        state.w81 = state.w84 & state.w81;
        state.w83 = state.w79 & ~state.w76;
        state.w83 = state.w2 & ~state.w83;
        state.w66 = state.w79 & ~state.w76;
        state.w66 = state.w72 ^ state.w66;
        state.w85 = state.w66 ^ state.w85;
        state.w85 = state.w82 & ~state.w85;
        state.w16 = state.w76 ^ state.w16;
        state.w66 = state.w2 & state.w16;
        state.w66 = state.w71 ^ state.w66;
        state.w66 = state.w82 & ~state.w66;
        state.w16 = state.w2 & state.w16;
        state.w76 = state.w80 & ~state.w76;
        state.w15 = state.w76 ^ state.w15;
        state.w16 = state.w15 ^ state.w16;
        state.w16 = state.w82 & ~state.w16;
        state.w16 = state.w73 ^ state.w16;
        state.w76 = state.w79 & ~state.w76;
        state.w76 = state.w72 ^ state.w76;
        state.w4 = state.w76 ^ state.w4;
        state.w85 = state.w4 ^ state.w85;
        // The same read-before-narrow order as for w69 and w81: w4 uses w85 | w84, and then w85
        // becomes w84 & w85.
        state.w4 = state.w85 | state.w84;
        state.w4 = state.w16 ^ state.w4;
        // w4 is finished by the XOR with w62. Next, w77, still w78 | w26, becomes w4 & ~(w78 |
        // w26), and w4 later masks the w133 terms.
        state.w4 = state.w4 ^ state.w62;
        state.w77 = state.w4 & ~state.w77;
        state.w85 = state.w84 & state.w85;
        state.w85 = state.w16 ^ state.w85;
        // w19 absorbs w85, and w85 is immediately reused for w1 & ~w19, that is w26 & ~w78 masked
        // by the new w19.
        state.w19 = state.w85 ^ state.w19;
        state.w85 = state.w1 & ~state.w19;
        state.w83 = state.w76 ^ state.w83;
        state.w66 = state.w83 ^ state.w66;
        state.w81 = state.w66 ^ state.w81;
        // w86 and w87 receive two variants built on the w66 term, one combined with w81 and one
        // with w69. Both then act as masks for later sections.
        state.w86 = state.w81 ^ state.w86;
        state.w69 = state.w66 ^ state.w69;
        state.w87 = state.w69 ^ state.w87;
        // These two steps leave w69 = w54 | w87: bits set in w54 pass through the XOR, and bits
        // clear in w54 take w87. With w87 = 1100 and w54 = 1010, the first gives 0100 and the XOR
        // 1110.
        state.w69 = state.w87 & ~state.w54;
        state.w69 = state.w54 ^ state.w69;
        state.w66 = state.w87 & state.w54;
        // w7 and w17 still hold their values from the opening steps here. The chain passes through
        // the w24 mask and reaches w88 via w63.
        state.w7 = state.w72 | state.w7;
        state.w7 = state.w17 ^ state.w7;
        state.w7 = state.w24 & ~state.w7;
        state.w7 = state.w74 ^ state.w7;
        state.w63 = state.w7 ^ state.w63;
        state.w88 = state.w63 ^ state.w88;
        // w89 reads its own entry value, is combined with w13 and folded into w90. The name is
        // then reused right away for w90 & w91.
        state.w89 = state.w72 | state.w89;
        state.w89 = state.w9 ^ state.w89;
        state.w89 = state.w24 & ~state.w89;
        state.w89 = state.w14 ^ state.w89;
        state.w89 = state.w75 & ~state.w89;
        state.w89 = state.w13 ^ state.w89;
        state.w90 = state.w89 ^ state.w90;
        // From w90 and w91 the next steps derive every pairing: w89 = w90 & w91, w13 and w63 = w91
        // & ~w90, w14 and w81 = w90 & ~w91, w74 = w90 ^ w91, w17 = w90 | w91; w9 and w7 further
        // mask two of them by w57. For w90 = 1100 and w91 = 1010: 1000, 0010, 0100, 0110 and 1110.
        state.w89 = state.w90 & state.w91;
        state.w13 = state.w91 & ~state.w89;
        state.w14 = state.w90 & ~state.w91;
        state.w9 = state.w14 & ~state.w57;
        state.w63 = state.w91 & ~state.w90;
        state.w7 = state.w57 & state.w63;
        state.w74 = state.w90 ^ state.w91;
        state.w17 = state.w91 | state.w90;
        state.w81 = state.w17 & ~state.w91;
        // w10 is first overwritten here, after its last use as w3 & w2. The chain ends in the fold
        // into w93, which pairs with w154 below.
        state.w10 = state.w72 | state.w10;
        state.w10 = state.w92 ^ state.w10;
        state.w10 = state.w10 & state.w24;
        state.w10 = state.w6 ^ state.w10;
        state.w10 = state.w10 & state.w75;
        state.w10 = state.w12 ^ state.w10;
        state.w93 = state.w10 ^ state.w93;
        // w94 and w96 mix their entry values under the w62 mask. w96 then passes through w65 into
        // w98, which selects for the next section.
        state.w94 = state.w62 & ~state.w94;
        state.w94 = state.w95 ^ state.w94;
        state.w94 = state.w67 | state.w94;
        state.w96 = state.w62 & state.w96;
        state.w96 = state.w97 ^ state.w96;
        state.w65 = state.w96 ^ state.w65;
        state.w98 = state.w65 ^ state.w98;
        // w65 = w98 ^ w99. The following steps build variants of w98 and w75 under w99 and w100,
        // and several scratch names (w95, w96, w97, w101) are rewritten more than once, so each
        // value must be consumed before its name is reassigned.
        state.w65 = state.w98 ^ state.w99;
        state.w96 = state.w65 & state.w100;
        state.w96 = state.w101 ^ state.w96;
        state.w102 = state.w96 ^ state.w102;
        // Here w96 = w98 & ~w75. So w101 works out to (w98 | w75) & ~w99, and w97 to w96 & w99
        // masked by w100: the AND-NOT followed by the XOR keeps only the bits also set in w99.
        state.w96 = state.w98 & ~state.w75;
        state.w101 = state.w75 | state.w96;
        state.w101 = state.w101 & ~state.w99;
        state.w97 = state.w96 & ~state.w99;
        state.w97 = state.w96 ^ state.w97;
        state.w97 = state.w97 & state.w100;
        state.w95 = state.w96 ^ state.w99;
        state.w95 = state.w100 & state.w95;
        state.w96 = state.w99 | state.w96;
        state.w10 = state.w98 ^ state.w75;
        state.w104 = state.w10 ^ state.w104;
        // w12 = w98 & ~w99 is computed twice. w12 does not change in between, so both computations
        // give the same word; the first feeds w105, the second starts a new chain. w103 is read
        // here with its entry value, before its update later on.
        state.w12 = state.w98 & ~state.w99;
        state.w105 = state.w12 ^ state.w105;
        state.w105 = state.w105 & ~state.w103;
        state.w12 = state.w98 & ~state.w99;
        state.w12 = state.w10 ^ state.w12;
        state.w12 = state.w12 & state.w100;
        state.w12 = state.w101 ^ state.w12;
        state.w12 = state.w103 | state.w12;
        state.w101 = state.w98 | state.w75;
        state.w6 = state.w100 & ~state.w101;
        state.w6 = state.w65 ^ state.w6;
        state.w106 = state.w6 ^ state.w106;
        state.w101 = state.w99 | state.w101;
        state.w101 = state.w98 ^ state.w101;
        // With w6 = w75 & ~w98, w65 becomes w75 & ~w6, which is w75 & w98, before it is ORed with
        // w99. That chain ends in w107.
        state.w6 = state.w75 & ~state.w98;
        state.w65 = state.w75 & ~state.w6;
        state.w65 = state.w99 | state.w65;
        state.w65 = state.w6 ^ state.w65;
        state.w65 = state.w100 & state.w65;
        state.w65 = state.w10 ^ state.w65;
        state.w107 = state.w65 ^ state.w107;
        state.w108 = state.w6 ^ state.w108;
        state.w108 = state.w108 & ~state.w103;
        state.w108 = state.w97 ^ state.w108;
        state.w108 = state.w24 & ~state.w108;
        state.w108 = state.w106 ^ state.w108;
        // w154 absorbs w108 and, together with w93, drives the next block: w108 = w154 & ~w93,
        // w106 and w65 = w154 & w93, w92 and w76 = w93 | w154, w83 = w93 & ~w154, w16 = w93 ^
        // w154. Example: with w154 = 1100 and w93 = 1010, these give 0100, 1000, 1110, 0010 and
        // 0110.
        state.w154 = state.w108 ^ state.w154;
        state.w108 = state.w154 & ~state.w93;
        state.w106 = state.w154 & ~state.w108;
        state.w97 = state.w54 | state.w154;
        state.w65 = state.w154 & state.w93;
        state.w10 = state.w65 & state.w54;
        state.w92 = state.w93 | state.w154;
        state.w83 = state.w93 & ~state.w154;
        state.w76 = state.w83 | state.w154;
        state.w16 = state.w93 ^ state.w154;
        state.w73 = state.w54 | state.w16;
        // w6 still holds w75 & ~w98 here. Its chain runs through w109 into w23, and w23 in turn
        // becomes a mask in the w25 section.
        state.w6 = state.w99 | state.w6;
        state.w95 = state.w6 ^ state.w95;
        state.w109 = state.w95 ^ state.w109;
        state.w109 = state.w24 & state.w109;
        state.w109 = state.w107 ^ state.w109;
        state.w23 = state.w109 ^ state.w23;
        // w109 = w98 & w75 feeds w96 here. After masking by ~w99 it also builds the w6 and w109
        // terms below. w110 is read with its entry value.
        state.w109 = state.w98 & state.w75;
        state.w96 = state.w109 ^ state.w96;
        state.w96 = state.w100 | state.w96;
        state.w96 = state.w110 ^ state.w96;
        state.w111 = state.w96 ^ state.w111;
        state.w111 = state.w111 & state.w24;
        state.w111 = state.w102 ^ state.w111;
        // w112 absorbs the chain and, with w58 and w57, is split into several masked forms. w110 &
        // ~w57 is written into w107 and then back into w110, so both hold the same word until w107
        // is extended.
        state.w112 = state.w111 ^ state.w112;
        state.w111 = state.w112 | state.w58;
        state.w111 = state.w57 & ~state.w111;
        state.w102 = state.w112 | state.w57;
        state.w96 = state.w112 | state.w58;
        state.w110 = state.w58 & ~state.w112;
        state.w107 = state.w110 & ~state.w57;
        state.w110 = state.w110 & ~state.w57;
        state.w95 = state.w58 & ~state.w112;
        state.w109 = state.w109 & ~state.w99;
        state.w6 = state.w109 & state.w100;
        state.w6 = state.w104 ^ state.w6;
        state.w105 = state.w6 ^ state.w105;
        state.w105 = state.w24 & ~state.w105;
        state.w109 = state.w100 & ~state.w109;
        state.w109 = state.w101 ^ state.w109;
        state.w12 = state.w109 ^ state.w12;
        state.w105 = state.w12 ^ state.w105;
        state.w113 = state.w105 ^ state.w113;
        state.w105 = state.w113 & ~state.w54;
        // Another entry value under the w62 mask: it passes through w114 and w94 into w116, which
        // selects for the following section together with w118 and w38.
        state.w114 = state.w62 & ~state.w114;
        state.w114 = state.w115 ^ state.w114;
        state.w94 = state.w114 ^ state.w94;
        state.w116 = state.w94 ^ state.w116;
        // w94 is overwritten just after being folded into w116, so from here w94 starts over from
        // w41 & ~w116.
        state.w94 = state.w41 & ~state.w116;
        state.w94 = state.w117 ^ state.w94;
        state.w94 = state.w94 & ~state.w118;
        state.w119 = state.w116 | state.w119;
        state.w119 = state.w120 ^ state.w119;
        state.w119 = state.w119 ^ state.w118;
        state.w114 = state.w121 & ~state.w116;
        state.w114 = state.w122 ^ state.w114;
        // w115 = (w116 | w120) ^ w41 goes into w124. w104 later takes w116 | w120 again, which
        // must happen before w120 is changed by the w122 steps.
        state.w115 = state.w116 | state.w120;
        state.w115 = state.w41 ^ state.w115;
        state.w124 = state.w115 ^ state.w124;
        state.w115 = state.w123 & ~state.w116;
        state.w115 = state.w121 ^ state.w115;
        state.w115 = state.w115 & state.w118;
        // w12 and w109 both start as w116 | w123. w12 then gets w120 and w118, while w109 is XORed
        // into w101 with the w122 term.
        state.w12 = state.w116 | state.w123;
        state.w12 = state.w120 ^ state.w12;
        state.w12 = state.w118 | state.w12;
        state.w109 = state.w116 | state.w123;
        state.w101 = state.w122 ^ state.w116;
        state.w101 = state.w118 & ~state.w101;
        state.w101 = state.w109 ^ state.w101;
        // Results in this section are mostly ORed with w38 or masked by ~w38, and then masked by
        // w126, before they reach w130, w131, w133 and w135.
        state.w101 = state.w38 | state.w101;
        state.w109 = state.w41 & ~state.w116;
        state.w109 = state.w118 | state.w109;
        // w6 = w117 ^ (w117 & ~w116) reduces to w117 & w116. It is folded into w125, w94, w115 and
        // w127 before w6 is reused for w118 | w116.
        state.w6 = state.w117 & ~state.w116;
        state.w6 = state.w117 ^ state.w6;
        state.w125 = state.w6 ^ state.w125;
        state.w125 = state.w38 | state.w125;
        state.w94 = state.w6 ^ state.w94;
        state.w94 = state.w38 | state.w94;
        state.w115 = state.w6 ^ state.w115;
        state.w115 = state.w115 & ~state.w38;
        state.w115 = state.w116 ^ state.w115;
        state.w115 = state.w126 & ~state.w115;
        state.w127 = state.w6 ^ state.w127;
        state.w6 = state.w118 | state.w116;
        state.w101 = state.w6 ^ state.w101;
        state.w101 = state.w126 & ~state.w101;
        state.w6 = state.w122 & ~state.w116;
        state.w6 = state.w123 ^ state.w6;
        state.w6 = state.w6 & state.w118;
        state.w6 = state.w123 ^ state.w6;
        state.w6 = state.w38 | state.w6;
        state.w104 = state.w116 | state.w120;
        state.w117 = state.w117 & ~state.w116;
        state.w117 = state.w121 ^ state.w117;
        state.w129 = state.w117 ^ state.w129;
        state.w129 = state.w129 & ~state.w38;
        state.w129 = state.w119 ^ state.w129;
        state.w119 = state.w128 & ~state.w116;
        state.w119 = state.w41 ^ state.w119;
        state.w119 = state.w119 & state.w118;
        state.w119 = state.w104 ^ state.w119;
        state.w125 = state.w119 ^ state.w125;
        state.w122 = state.w122 & ~state.w116;
        // w122 reads the old w120 here, and w120 is then rebuilt from the new w122, so the two
        // steps cannot swap.
        state.w122 = state.w120 ^ state.w122;
        state.w120 = state.w118 & ~state.w122;
        state.w120 = state.w114 ^ state.w120;
        state.w6 = state.w120 ^ state.w6;
        state.w101 = state.w6 ^ state.w101;
        state.w130 = state.w101 ^ state.w130;
        state.w109 = state.w122 ^ state.w109;
        state.w94 = state.w109 ^ state.w94;
        state.w115 = state.w94 ^ state.w115;
        state.w131 = state.w115 ^ state.w131;
        // w132 reads its entry value; the result is also XORed into w134 later.
        state.w132 = state.w116 | state.w132;
        state.w132 = state.w128 ^ state.w132;
        state.w12 = state.w132 ^ state.w12;
        state.w12 = state.w12 & ~state.w38;
        state.w12 = state.w127 ^ state.w12;
        state.w12 = state.w126 & ~state.w12;
        state.w12 = state.w125 ^ state.w12;
        // w133 absorbs the w12 chain. Together with w26, w78, w4 and w154, it drives the next
        // section.
        state.w133 = state.w12 ^ state.w133;
        state.w12 = state.w26 | state.w133;
        state.w70 = state.w12 ^ state.w70;
        state.w77 = state.w70 ^ state.w77;
        state.w77 = state.w154 & ~state.w77;
        state.w12 = state.w78 | state.w12;
        state.w12 = state.w4 | state.w12;
        // w76 still holds w93 | w154. It becomes w133 & (w93 | w154) XORed with w154, is consumed
        // by w101, and only then is rebuilt as w26 & ~w133.
        state.w76 = state.w133 & state.w76;
        state.w76 = state.w154 ^ state.w76;
        state.w125 = state.w78 | state.w133;
        state.w127 = state.w133 & state.w83;
        // w128 = w26 ^ w133. From it, w109 = w128 ^ w78 and w122 = w128 & ~w78.
        state.w128 = state.w26 ^ state.w133;
        state.w115 = state.w4 | state.w128;
        state.w94 = state.w128 & ~state.w78;
        state.w94 = state.w26 ^ state.w94;
        state.w109 = state.w128 ^ state.w78;
        state.w122 = state.w128 & ~state.w78;
        state.w101 = state.w133 & state.w154;
        state.w101 = state.w54 | state.w101;
        state.w101 = state.w76 ^ state.w101;
        state.w76 = state.w26 & ~state.w133;
        state.w6 = state.w76 & ~state.w78;
        state.w6 = state.w6 & ~state.w4;
        state.w12 = state.w76 ^ state.w12;
        state.w12 = state.w154 & ~state.w12;
        state.w120 = state.w76 | state.w133;
        state.w114 = state.w120 ^ state.w78;
        state.w6 = state.w114 ^ state.w6;
        state.w76 = state.w76 & ~state.w4;
        state.w76 = state.w70 ^ state.w76;
        state.w76 = state.w154 & state.w76;
        state.w76 = state.w6 ^ state.w76;
        // w6 = w133 & w26 feeds the w70 and w114 terms, the latter also masked by ~w78, before w6
        // becomes w4 | w6 in the w12 chain.
        state.w6 = state.w133 & state.w26;
        state.w70 = state.w6 & ~state.w4;
        state.w70 = state.w94 ^ state.w70;
        state.w70 = state.w154 & ~state.w70;
        state.w114 = state.w6 & ~state.w78;
        state.w114 = state.w6 ^ state.w114;
        state.w115 = state.w114 ^ state.w115;
        state.w115 = state.w154 & ~state.w115;
        state.w114 = state.w114 & ~state.w4;
        state.w114 = state.w125 ^ state.w114;
        state.w70 = state.w114 ^ state.w70;
        state.w6 = state.w4 | state.w6;
        state.w6 = state.w109 ^ state.w6;
        state.w12 = state.w6 ^ state.w12;
        // w6 switches to w16 ^ w133, with w16 still w93 ^ w154. It stays unchanged until it feeds
        // w109 and w65 in the w54 block.
        state.w6 = state.w16 ^ state.w133;
        state.w109 = state.w133 & ~state.w83;
        state.w109 = state.w65 ^ state.w109;
        state.w114 = state.w133 & state.w65;
        state.w73 = state.w114 ^ state.w73;
        state.w114 = state.w133 & ~state.w78;
        // w11 still holds w78 | w26 from the copies above. The XOR with w133 turns it into the
        // mask for w125.
        state.w11 = state.w133 ^ state.w11;
        state.w125 = state.w4 & ~state.w11;
        state.w125 = state.w94 ^ state.w125;
        state.w115 = state.w125 ^ state.w115;
        state.w125 = state.w133 & ~state.w16;
        state.w125 = state.w16 ^ state.w125;
        state.w92 = state.w133 & ~state.w92;
        state.w92 = state.w83 ^ state.w92;
        // w94 = w133 & ~w26, then w119 = w133 & ~w94, which is w133 & w26. For w133 = 1100 and w26
        // = 1010: w94 = 0100 and w119 = 1000.
        state.w94 = state.w133 & ~state.w26;
        state.w119 = state.w133 & ~state.w94;
        state.w104 = state.w78 | state.w119;
        state.w104 = state.w128 ^ state.w104;
        state.w104 = state.w104 & ~state.w4;
        state.w104 = state.w11 ^ state.w104;
        state.w77 = state.w104 ^ state.w77;
        state.w122 = state.w119 ^ state.w122;
        state.w114 = state.w119 ^ state.w114;
        // w119 is rebuilt from the new w94: w94 ^ (w94 & ~w78) leaves w94 & w78, and later w11 =
        // w94 ^ (w78 | w94) leaves w78 & ~w94. Both are then masked by w154 or w4.
        state.w119 = state.w94 & ~state.w78;
        state.w119 = state.w94 ^ state.w119;
        state.w104 = state.w154 & ~state.w119;
        state.w11 = state.w78 | state.w94;
        state.w11 = state.w94 ^ state.w11;
        state.w11 = state.w4 & ~state.w11;
        state.w11 = state.w128 ^ state.w11;
        state.w104 = state.w11 ^ state.w104;
        state.w11 = state.w4 | state.w94;
        state.w11 = state.w114 ^ state.w11;
        state.w11 = state.w154 & state.w11;
        state.w11 = state.w119 ^ state.w11;
        state.w94 = state.w78 | state.w94;
        state.w94 = state.w120 ^ state.w94;
        state.w94 = state.w4 | state.w94;
        state.w94 = state.w122 ^ state.w94;
        // The final XOR with w154 completes the w94 term that w152 selects later.
        state.w94 = state.w94 ^ state.w154;
        // This block combines w133 with the forms of w93 and w154 made earlier and masks them by
        // w54. It produces w120, w122, w92, w106, w127, w16, w109, w83 and w65, which the w148
        // section selects between.
        state.w122 = state.w133 & ~state.w108;
        state.w122 = state.w106 ^ state.w122;
        state.w120 = state.w54 | state.w122;
        state.w120 = state.w92 ^ state.w120;
        state.w122 = state.w54 | state.w122;
        state.w122 = state.w108 ^ state.w122;
        state.w92 = state.w133 & ~state.w154;
        state.w92 = state.w83 ^ state.w92;
        state.w92 = state.w54 | state.w92;
        state.w92 = state.w109 ^ state.w92;
        state.w106 = state.w133 & ~state.w106;
        state.w106 = state.w16 ^ state.w106;
        state.w106 = state.w54 | state.w106;
        state.w106 = state.w127 ^ state.w106;
        // w127 = w154 ^ (w133 & ~w154) is w154 | w133. w16 reads it before w127 is ORed with w54.
        state.w127 = state.w133 & ~state.w154;
        state.w127 = state.w154 ^ state.w127;
        state.w16 = state.w127 & ~state.w54;
        state.w16 = state.w133 ^ state.w16;
        state.w127 = state.w54 | state.w127;
        state.w108 = state.w133 & state.w108;
        state.w108 = state.w154 ^ state.w108;
        state.w127 = state.w108 ^ state.w127;
        state.w109 = state.w54 | state.w108;
        state.w109 = state.w6 ^ state.w109;
        state.w83 = state.w133 & ~state.w154;
        state.w83 = state.w54 | state.w83;
        state.w83 = state.w125 ^ state.w83;
        state.w65 = state.w133 & state.w65;
        state.w65 = state.w93 ^ state.w65;
        state.w65 = state.w54 & state.w65;
        state.w65 = state.w6 ^ state.w65;
        // w134 reads its entry value, absorbs w132, w124 and w129 under the w38 and w126 masks,
        // and is folded into w135.
        state.w134 = state.w132 ^ state.w134;
        state.w134 = state.w38 | state.w134;
        state.w134 = state.w124 ^ state.w134;
        state.w134 = state.w134 & state.w126;
        state.w134 = state.w129 ^ state.w134;
        state.w135 = state.w134 ^ state.w135;
        // From w135 and w58, the next steps build masked forms under w112 and w57. w129 & ~w57 is
        // written to w132 and then to w129 itself, so both carry the same word.
        state.w134 = state.w135 & ~state.w58;
        state.w129 = state.w58 & ~state.w135;
        state.w124 = state.w129 & ~state.w112;
        state.w124 = state.w129 ^ state.w124;
        state.w124 = state.w124 & ~state.w57;
        state.w129 = state.w129 & ~state.w112;
        state.w129 = state.w134 ^ state.w129;
        state.w132 = state.w129 & ~state.w57;
        state.w129 = state.w129 & ~state.w57;
        state.w6 = state.w135 ^ state.w58;
        state.w125 = state.w6 & ~state.w112;
        // w119 = w135 & w58, and w114 = w58 & ~w119 reduces to w58 & ~w135.
        state.w119 = state.w135 & state.w58;
        state.w114 = state.w58 & ~state.w119;
        state.w102 = state.w114 ^ state.w102;
        state.w128 = state.w112 | state.w114;
        state.w128 = state.w134 ^ state.w128;
        state.w128 = state.w128 ^ state.w57;
        state.w96 = state.w114 ^ state.w96;
        state.w117 = state.w96 & ~state.w57;
        state.w129 = state.w96 ^ state.w129;
        state.w95 = state.w119 ^ state.w95;
        state.w107 = state.w95 ^ state.w107;
        state.w121 = state.w119 & ~state.w112;
        state.w121 = state.w121 & ~state.w57;
        state.w121 = state.w114 ^ state.w121;
        state.w114 = state.w112 | state.w119;
        // w15 = w58 | w135. Then w64 = w15 ^ (w112 | w15) leaves w112 & ~w15, and w57 is XORed in
        // after that.
        state.w15 = state.w58 | state.w135;
        state.w71 = state.w15 & ~state.w112;
        state.w64 = state.w112 | state.w15;
        state.w64 = state.w15 ^ state.w64;
        state.w64 = state.w64 ^ state.w57;
        // w59 is built three times here: first for the fold into w21, then as the w119 term masked
        // by ~w57, and finally XORed with the rebuilt w15.
        state.w59 = state.w112 | state.w15;
        state.w59 = state.w134 ^ state.w59;
        state.w21 = state.w59 ^ state.w21;
        state.w59 = state.w15 & ~state.w112;
        state.w59 = state.w119 ^ state.w59;
        state.w59 = state.w59 & ~state.w57;
        state.w134 = state.w15 & ~state.w58;
        state.w132 = state.w134 ^ state.w132;
        state.w125 = state.w134 ^ state.w125;
        state.w110 = state.w125 ^ state.w110;
        state.w125 = state.w57 & ~state.w125;
        state.w125 = state.w96 ^ state.w125;
        state.w96 = state.w112 | state.w134;
        state.w96 = state.w119 ^ state.w96;
        state.w117 = state.w96 ^ state.w117;
        state.w71 = state.w134 ^ state.w71;
        state.w71 = state.w57 | state.w71;
        state.w71 = state.w95 ^ state.w71;
        state.w15 = state.w112 | state.w15;
        state.w15 = state.w6 ^ state.w15;
        state.w59 = state.w15 ^ state.w59;
        // w62 mixes the entry values of w136 and w137, which are only overwritten a few steps
        // later.
        state.w62 = state.w136 & state.w62;
        state.w62 = state.w137 ^ state.w62;
        state.w67 = state.w62 | state.w67;
        state.w67 = state.w68 ^ state.w67;
        state.w138 = state.w67 ^ state.w138;
        // w67 = w31 & w138, and w68 = w31 & ~w67, which is w31 & ~w138, is then ORed with w30 and
        // masked by w32.
        state.w67 = state.w31 & state.w138;
        state.w68 = state.w31 & ~state.w67;
        state.w68 = state.w30 | state.w68;
        state.w68 = state.w32 & state.w68;
        state.w28 = state.w67 ^ state.w28;
        state.w28 = state.w32 & ~state.w28;
        state.w27 = state.w28 ^ state.w27;
        state.w27 = state.w139 | state.w27;
        // w28 = w67 ^ (w67 & ~w30) gives w31 & w138 & w30. The next two steps read that w28 before
        // rewriting it: w67 gets w32 & w28, then w28 gets w32 & ~w28.
        state.w28 = state.w67 & ~state.w30;
        state.w28 = state.w67 ^ state.w28;
        state.w67 = state.w32 & state.w28;
        state.w28 = state.w32 & ~state.w28;
        // w62 becomes w138 ^ w31. w137 and w136 both take w30 | w62, and the XOR with w62 reduces
        // w136 to w30 & ~w62.
        state.w62 = state.w138 ^ state.w31;
        state.w137 = state.w30 | state.w62;
        state.w136 = state.w30 | state.w62;
        state.w136 = state.w62 ^ state.w136;
        state.w136 = state.w32 & ~state.w136;
        // w15 = w62 ^ (w62 & ~w30) leaves w62 & w30.
        state.w15 = state.w62 & ~state.w30;
        state.w15 = state.w62 ^ state.w15;
        state.w67 = state.w15 ^ state.w67;
        state.w68 = state.w15 ^ state.w68;
        state.w29 = state.w62 ^ state.w29;
        state.w136 = state.w29 ^ state.w136;
        state.w136 = state.w33 | state.w136;
        state.w136 = state.w68 ^ state.w136;
        state.w136 = state.w139 | state.w136;
        // w68 takes the part of w29 inside w32 before w29 keeps only the part outside it.
        state.w68 = state.w32 & state.w29;
        state.w29 = state.w29 & ~state.w32;
        state.w62 = state.w30 | state.w62;
        state.w62 = state.w138 ^ state.w62;
        state.w15 = state.w138 & ~state.w31;
        state.w15 = state.w15 ^ state.w30;
        state.w29 = state.w15 ^ state.w29;
        state.w6 = state.w30 | state.w138;
        state.w6 = state.w32 & ~state.w6;
        state.w6 = state.w62 ^ state.w6;
        state.w6 = state.w6 & ~state.w33;
        // w62 = w138 | w31 is kept for w95 and then narrowed to w138 & ~w31.
        state.w62 = state.w138 | state.w31;
        state.w95 = state.w32 & state.w62;
        state.w95 = state.w15 ^ state.w95;
        state.w6 = state.w95 ^ state.w6;
        state.w62 = state.w62 & ~state.w31;
        state.w68 = state.w62 ^ state.w68;
        state.w68 = state.w33 | state.w68;
        state.w68 = state.w67 ^ state.w68;
        state.w68 = state.w139 & state.w68;
        state.w140 = state.w138 | state.w140;
        state.w140 = state.w141 ^ state.w140;
        // w142 absorbs w140 and then selects between the forms derived from w112 and w135, with
        // w86 as a further mask.
        state.w142 = state.w140 ^ state.w142;
        state.w140 = state.w131 | state.w142;
        state.w110 = state.w142 & ~state.w110;
        state.w110 = state.w129 ^ state.w110;
        state.w102 = state.w142 & state.w102;
        state.w102 = state.w124 ^ state.w102;
        state.w102 = state.w102 | state.w86;
        // w124 = w142 & ~w88, which makes w129 = w88 | w142, the same value w132 gets a few steps
        // down.
        state.w124 = state.w142 & ~state.w88;
        state.w129 = state.w88 | state.w124;
        state.w111 = state.w142 & ~state.w111;
        state.w111 = state.w117 ^ state.w111;
        state.w114 = state.w142 & ~state.w114;
        state.w114 = state.w132 ^ state.w114;
        state.w114 = state.w86 | state.w114;
        state.w132 = state.w88 | state.w142;
        state.w121 = state.w142 & state.w121;
        state.w121 = state.w128 ^ state.w121;
        state.w102 = state.w121 ^ state.w102;
        // w41 changes here, so the w41 masks in the w38 block near the end see this new value,
        // unlike the earlier uses.
        state.w41 = state.w102 ^ state.w41;
        state.w59 = state.w142 & ~state.w59;
        state.w59 = state.w125 ^ state.w59;
        state.w114 = state.w59 ^ state.w114;
        state.w114 = state.w114 ^ state.w31;
        // w59 = w142 & w88 and w125 = w88 & ~w142, so w121 = w88 & ~w125 equals w59.
        state.w59 = state.w142 & state.w88;
        state.w125 = state.w88 & ~state.w142;
        state.w102 = state.w131 & ~state.w125;
        state.w121 = state.w88 & ~state.w125;
        state.w21 = state.w142 & state.w21;
        state.w21 = state.w64 ^ state.w21;
        state.w21 = state.w86 | state.w21;
        state.w21 = state.w111 ^ state.w21;
        state.w103 = state.w21 ^ state.w103;
        state.w107 = state.w142 & state.w107;
        state.w107 = state.w71 ^ state.w107;
        state.w107 = state.w107 & ~state.w86;
        state.w107 = state.w110 ^ state.w107;
        state.w80 = state.w107 ^ state.w80;
        // w107 is reused as w142 ^ w88 after its own chain has been folded into w80.
        state.w107 = state.w142 ^ state.w88;
        // w145 takes the entry values of w143 and w144 under w138. w143 is then rebuilt twice from
        // w138 and w30, first for the w28 term and then for the w122 chain.
        state.w143 = state.w138 | state.w143;
        state.w143 = state.w144 ^ state.w143;
        state.w145 = state.w143 ^ state.w145;
        state.w143 = state.w138 & ~state.w30;
        state.w143 = state.w31 ^ state.w143;
        state.w28 = state.w143 ^ state.w28;
        state.w143 = state.w30 | state.w138;
        state.w143 = state.w138 ^ state.w143;
        state.w144 = state.w32 & ~state.w143;
        state.w144 = state.w137 ^ state.w144;
        state.w144 = state.w33 | state.w144;
        state.w146 = state.w138 | state.w146;
        state.w146 = state.w147 ^ state.w146;
        // w148 selects between pairs prepared in the w54 block: each step is w148 & x, or & ~x,
        // XORed with y and masked by w87. The sums reach w39, w126, w100 and w82.
        state.w148 = state.w146 ^ state.w148;
        state.w101 = state.w148 & state.w101;
        state.w101 = state.w122 ^ state.w101;
        state.w101 = state.w87 & state.w101;
        state.w73 = state.w148 & state.w73;
        state.w73 = state.w106 ^ state.w73;
        state.w73 = state.w73 | state.w87;
        state.w108 = state.w148 & state.w108;
        state.w108 = state.w10 ^ state.w108;
        state.w108 = state.w87 | state.w108;
        state.w83 = state.w148 & state.w83;
        state.w83 = state.w120 ^ state.w83;
        state.w83 = state.w83 & ~state.w87;
        state.w127 = state.w148 & state.w127;
        state.w127 = state.w92 ^ state.w127;
        state.w108 = state.w127 ^ state.w108;
        state.w39 = state.w108 ^ state.w39;
        state.w16 = state.w148 & ~state.w16;
        state.w16 = state.w109 ^ state.w16;
        state.w73 = state.w16 ^ state.w73;
        state.w126 = state.w73 ^ state.w126;
        // From w80 and w126: w73 = w80 ^ (w80 & ~w126), which is w80 & w126; w109 = w80 | w126;
        // w108 = w80 ^ w126; w127 = w80 & ~w126. For w80 = 1100 and w126 = 1010, these are 1000,
        // 1110, 0110 and 0100.
        state.w73 = state.w80 & ~state.w126;
        state.w73 = state.w80 ^ state.w73;
        state.w109 = state.w126 | state.w80;
        state.w108 = state.w80 ^ state.w126;
        state.w127 = state.w80 & ~state.w126;
        state.w101 = state.w16 ^ state.w101;
        state.w100 = state.w101 ^ state.w100;
        state.w97 = state.w148 & state.w97;
        state.w97 = state.w65 ^ state.w97;
        state.w83 = state.w97 ^ state.w83;
        state.w82 = state.w83 ^ state.w82;
        // w83 = w80 | w82 and w97 = w80 & ~w82 are taken right after w82 is updated.
        state.w83 = state.w80 | state.w82;
        state.w97 = state.w80 & ~state.w82;
        // w149 reads its entry value under ~w138 and ends in w151, which together with w19 and
        // w130 drives the w25 section.
        state.w149 = state.w149 & ~state.w138;
        state.w149 = state.w150 ^ state.w149;
        state.w151 = state.w149 ^ state.w151;
        state.w149 = state.w130 & state.w151;
        state.w150 = state.w19 ^ state.w151;
        state.w65 = state.w130 & state.w150;
        // w101 = w19 & ~w151, so w16 = w151 | w101 is w151 | w19. w120 = w151 & ~w19, and w10 =
        // w151 & ~w120, which is w151 & w19.
        state.w101 = state.w19 & ~state.w151;
        state.w16 = state.w151 | state.w101;
        state.w92 = state.w19 | state.w151;
        state.w120 = state.w151 & ~state.w19;
        state.w10 = state.w151 & ~state.w120;
        state.w106 = state.w23 & ~state.w120;
        // w122 = w138 & ~w30 is used twice: masked by ~w32 for w146 here, and by w32 for the chain
        // that reaches w25.
        state.w122 = state.w138 & ~state.w30;
        state.w146 = state.w122 & ~state.w32;
        state.w146 = state.w33 | state.w146;
        state.w146 = state.w29 ^ state.w146;
        state.w27 = state.w146 ^ state.w27;
        // w152 absorbs w27 and then selects the finished w11, w76, w115 and w70 terms, updating
        // w98, w72 and w116.
        state.w152 = state.w27 ^ state.w152;
        state.w11 = state.w152 & ~state.w11;
        state.w11 = state.w104 ^ state.w11;
        state.w98 = state.w11 ^ state.w98;
        // w11, w104 and w27 are masks taken from the new w98. w104 is later ANDed with the new
        // w24.
        state.w11 = state.w98 & ~state.w103;
        state.w104 = state.w100 | state.w98;
        state.w27 = state.w98 & state.w103;
        state.w76 = state.w152 & ~state.w76;
        state.w76 = state.w77 ^ state.w76;
        state.w76 = state.w76 ^ state.w138;
        state.w77 = state.w76 & state.w114;
        state.w115 = state.w152 & ~state.w115;
        state.w115 = state.w94 ^ state.w115;
        // w72 is updated here, so later terms using w72 see this value and not the one that
        // selected the earlier section.
        state.w72 = state.w115 ^ state.w72;
        state.w115 = state.w72 & ~state.w80;
        state.w94 = state.w80 | state.w72;
        state.w70 = state.w152 & state.w70;
        state.w70 = state.w12 ^ state.w70;
        state.w116 = state.w70 ^ state.w116;
        state.w70 = state.w116 & ~state.w126;
        state.w12 = state.w126 | state.w116;
        state.w122 = state.w32 & state.w122;
        state.w122 = state.w143 ^ state.w122;
        state.w122 = state.w33 | state.w122;
        state.w122 = state.w28 ^ state.w122;
        state.w68 = state.w122 ^ state.w68;
        // w25 absorbs w68 and drives the long section that follows, together with w19, w151, w78,
        // w26, w130, w23 and w90.
        state.w25 = state.w68 ^ state.w25;
        state.w68 = state.w25 & ~state.w92;
        state.w68 = state.w130 & state.w68;
        state.w28 = state.w25 & ~state.w151;
        state.w28 = state.w130 | state.w28;
        state.w92 = state.w92 ^ state.w25;
        state.w68 = state.w92 ^ state.w68;
        state.w143 = state.w25 & state.w19;
        state.w143 = state.w151 ^ state.w143;
        state.w143 = state.w130 & state.w143;
        state.w146 = state.w25 & ~state.w120;
        state.w146 = state.w101 ^ state.w146;
        state.w29 = state.w130 & state.w146;
        state.w29 = state.w10 ^ state.w29;
        state.w147 = state.w25 & state.w16;
        state.w147 = state.w19 ^ state.w147;
        state.w149 = state.w147 ^ state.w149;
        state.w149 = state.w23 & state.w149;
        // w137 and w147 both become w26 | w78 | w25. The XOR with w25 then leaves w147 = (w26 |
        // w78) & ~w25.
        state.w147 = state.w78 | state.w25;
        state.w137 = state.w26 | state.w147;
        state.w147 = state.w26 | state.w147;
        state.w147 = state.w25 ^ state.w147;
        state.w110 = state.w25 & ~state.w19;
        state.w110 = state.w150 ^ state.w110;
        state.w71 = state.w130 & state.w110;
        state.w110 = state.w110 & ~state.w130;
        state.w21 = state.w25 & ~state.w10;
        state.w21 = state.w151 ^ state.w21;
        // w111 = w25 & w78. Further on, w62 = w25 & ~w78 is read for w85 and w147 before the next
        // AND-NOT turns it into w25 & w78.
        state.w111 = state.w25 & state.w78;
        state.w64 = state.w111 & ~state.w19;
        state.w64 = state.w1 ^ state.w64;
        state.w64 = state.w64 & ~state.w52;
        state.w128 = state.w111 & ~state.w26;
        state.w117 = state.w111 ^ state.w26;
        state.w117 = state.w117 | state.w19;
        state.w117 = state.w111 ^ state.w117;
        state.w117 = state.w52 | state.w117;
        state.w141 = state.w25 & ~state.w120;
        state.w141 = state.w120 ^ state.w141;
        state.w141 = state.w141 & ~state.w130;
        state.w141 = state.w146 ^ state.w141;
        state.w106 = state.w141 ^ state.w106;
        state.w141 = state.w78 ^ state.w25;
        state.w137 = state.w141 ^ state.w137;
        state.w146 = state.w19 & state.w137;
        state.w146 = state.w52 | state.w146;
        state.w137 = state.w19 & ~state.w137;
        state.w67 = state.w26 | state.w141;
        state.w62 = state.w67 | state.w19;
        state.w62 = state.w147 ^ state.w62;
        state.w117 = state.w62 ^ state.w117;
        // w117 is masked by w145 here and finished later, once w67 and w146 have been combined
        // into it. w145 also masks the w149 and w64 results.
        state.w117 = state.w145 & state.w117;
        state.w67 = state.w67 & ~state.w19;
        state.w62 = state.w25 & ~state.w78;
        state.w85 = state.w62 ^ state.w85;
        state.w85 = state.w85 & ~state.w52;
        state.w147 = state.w62 ^ state.w26;
        state.w62 = state.w25 & ~state.w62;
        state.w62 = state.w26 | state.w62;
        state.w62 = state.w111 ^ state.w62;
        state.w62 = state.w19 & ~state.w62;
        state.w62 = state.w141 ^ state.w62;
        state.w95 = state.w25 & state.w120;
        state.w95 = state.w120 ^ state.w95;
        state.w95 = state.w130 & ~state.w95;
        state.w95 = state.w92 ^ state.w95;
        state.w149 = state.w95 ^ state.w149;
        state.w95 = state.w25 & ~state.w19;
        state.w95 = state.w151 ^ state.w95;
        state.w110 = state.w95 ^ state.w110;
        state.w110 = state.w23 & ~state.w110;
        state.w92 = state.w130 & ~state.w95;
        state.w92 = state.w21 ^ state.w92;
        state.w92 = state.w23 & state.w92;
        state.w21 = state.w25 & ~state.w150;
        state.w21 = state.w150 ^ state.w21;
        state.w65 = state.w21 ^ state.w65;
        state.w65 = state.w23 & ~state.w65;
        state.w65 = state.w29 ^ state.w65;
        state.w65 = state.w90 | state.w65;
        state.w21 = state.w130 & ~state.w21;
        state.w29 = state.w25 & ~state.w101;
        state.w29 = state.w150 ^ state.w29;
        state.w29 = state.w130 | state.w29;
        state.w29 = state.w95 ^ state.w29;
        state.w92 = state.w29 ^ state.w92;
        state.w65 = state.w92 ^ state.w65;
        // w24 absorbs w65 and is used at once to mask w104. The next w65 is a fresh value.
        state.w24 = state.w65 ^ state.w24;
        state.w104 = state.w24 & state.w104;
        state.w65 = state.w25 & ~state.w19;
        state.w65 = state.w10 ^ state.w65;
        state.w10 = state.w130 & ~state.w65;
        state.w10 = state.w65 ^ state.w10;
        state.w65 = state.w25 & state.w151;
        state.w65 = state.w150 ^ state.w65;
        state.w150 = state.w130 & state.w65;
        state.w150 = state.w19 ^ state.w150;
        state.w150 = state.w23 & state.w150;
        state.w150 = state.w143 ^ state.w150;
        state.w150 = state.w90 | state.w150;
        state.w28 = state.w65 ^ state.w28;
        state.w110 = state.w28 ^ state.w110;
        state.w150 = state.w110 ^ state.w150;
        // w79 absorbs w150. With w72, w80 and w82 it feeds the terms that end in w94, w28, w29,
        // w97, w92, w150, w115 and w83.
        state.w79 = state.w150 ^ state.w79;
        // w150 = w72 & ~w79, so w110 = w72 & ~w150 is w72 & w79.
        state.w150 = state.w72 & ~state.w79;
        state.w110 = state.w72 & ~state.w150;
        state.w94 = state.w150 ^ state.w94;
        state.w94 = state.w94 & ~state.w82;
        state.w94 = state.w79 ^ state.w94;
        state.w28 = state.w80 | state.w150;
        state.w28 = state.w72 ^ state.w28;
        state.w28 = state.w82 | state.w28;
        state.w65 = state.w80 | state.w150;
        state.w143 = state.w150 & ~state.w80;
        state.w92 = state.w79 & ~state.w72;
        // With w92 = w79 & ~w72, w29 and w95 both start as w80 | w92. w95 is extended at once, and
        // w29 only after w110 is rebuilt.
        state.w29 = state.w80 | state.w92;
        state.w95 = state.w80 | state.w92;
        state.w95 = state.w110 ^ state.w95;
        state.w110 = state.w72 | state.w92;
        state.w29 = state.w110 ^ state.w29;
        state.w29 = state.w82 | state.w29;
        state.w110 = state.w110 & ~state.w80;
        state.w110 = state.w79 ^ state.w110;
        state.w29 = state.w110 ^ state.w29;
        state.w92 = state.w92 & ~state.w80;
        state.w92 = state.w150 ^ state.w92;
        state.w97 = state.w92 ^ state.w97;
        state.w92 = state.w72 | state.w79;
        state.w115 = state.w92 ^ state.w115;
        state.w92 = state.w82 & ~state.w115;
        state.w92 = state.w79 ^ state.w92;
        state.w28 = state.w115 ^ state.w28;
        // w115 = w79 ^ w80 is ORed with w82 twice, first into w150 and then back into w115 itself.
        state.w115 = state.w79 ^ state.w80;
        state.w150 = state.w115 | state.w82;
        state.w150 = state.w143 ^ state.w150;
        state.w115 = state.w115 | state.w82;
        state.w115 = state.w95 ^ state.w115;
        state.w95 = state.w79 ^ state.w72;
        state.w65 = state.w95 ^ state.w65;
        state.w83 = state.w65 ^ state.w83;
        state.w65 = state.w25 & state.w16;
        state.w21 = state.w65 ^ state.w21;
        state.w21 = state.w23 & state.w21;
        state.w21 = state.w68 ^ state.w21;
        state.w21 = state.w21 & ~state.w90;
        state.w21 = state.w106 ^ state.w21;
        // w38 absorbs the w21 chain. The following steps give w21 and w106 = w38 & ~w39; w68, w65
        // and w110 = w38 & w39; and w95 and w143 from the updated w41.
        state.w38 = state.w21 ^ state.w38;
        state.w21 = state.w38 & ~state.w39;
        state.w106 = state.w38 & ~state.w39;
        state.w68 = state.w38 & state.w39;
        state.w65 = state.w38 & state.w39;
        state.w95 = state.w38 & state.w41;
        state.w143 = state.w39 ^ state.w38;
        state.w143 = state.w41 & state.w143;
        state.w110 = state.w38 & state.w39;
        state.w16 = state.w25 & state.w16;
        state.w16 = state.w101 ^ state.w16;
        state.w71 = state.w16 ^ state.w71;
        state.w71 = state.w23 & ~state.w71;
        state.w71 = state.w10 ^ state.w71;
        state.w71 = state.w71 & ~state.w90;
        state.w71 = state.w149 ^ state.w71;
        state.w153 = state.w71 ^ state.w153;
        // w71 = w78 & ~w25, so w149 = w71 | w25 reduces to w78 | w25.
        state.w71 = state.w78 & ~state.w25;
        state.w149 = state.w71 | state.w25;
        state.w10 = state.w149 & ~state.w26;
        state.w10 = state.w78 ^ state.w10;
        state.w67 = state.w10 ^ state.w67;
        state.w146 = state.w67 ^ state.w146;
        state.w117 = state.w146 ^ state.w117;
        // Once w117 is finished with w30, w146 and w16 both get w114 | w117, and w67 and w101 both
        // get w117 & ~w114.
        state.w117 = state.w117 ^ state.w30;
        state.w146 = state.w114 | state.w117;
        state.w67 = state.w117 & ~state.w114;
        state.w16 = state.w114 | state.w117;
        state.w101 = state.w117 & ~state.w114;
        state.w137 = state.w10 ^ state.w137;
        state.w149 = state.w149 & ~state.w26;
        state.w149 = state.w149 & ~state.w19;
        state.w149 = state.w128 ^ state.w149;
        state.w149 = state.w145 & ~state.w149;
        // w8 still holds w78 & ~w26 from the earlier copies. Here it gathers w71, w19, w26 and w52
        // for the w128 term.
        state.w8 = state.w71 ^ state.w8;
        state.w8 = state.w8 | state.w19;
        state.w8 = state.w26 ^ state.w8;
        state.w8 = state.w52 | state.w8;
        state.w128 = state.w26 | state.w71;
        state.w128 = state.w78 ^ state.w128;
        state.w120 = state.w19 & state.w128;
        state.w120 = state.w147 ^ state.w120;
        state.w120 = state.w120 & ~state.w52;
        state.w120 = state.w62 ^ state.w120;
        state.w128 = state.w128 & ~state.w19;
        state.w128 = state.w141 ^ state.w128;
        state.w8 = state.w128 ^ state.w8;
        // w128 = w71 ^ (w71 & ~w26) leaves w71 & w26, that is w78 & ~w25 & w26, before w19 masks
        // it and w1 is XORed in.
        state.w128 = state.w71 & ~state.w26;
        state.w128 = state.w71 ^ state.w128;
        state.w128 = state.w19 & state.w128;
        state.w128 = state.w1 ^ state.w128;
        state.w64 = state.w128 ^ state.w64;
        state.w64 = state.w145 & ~state.w64;
        state.w64 = state.w120 ^ state.w64;
        // w99 absorbs w64. Then w64 and w128 both get w99 & ~w100, w1 and w62 both get w99 & w100,
        // and w120 gets w100 ^ w99.
        state.w99 = state.w64 ^ state.w99;
        state.w64 = state.w99 & ~state.w100;
        state.w120 = state.w100 ^ state.w99;
        state.w128 = state.w99 & ~state.w100;
        state.w1 = state.w99 & state.w100;
        state.w62 = state.w99 & state.w100;
        // In this last step, w15 = w141 ^ (w26 | w71), with w141 still w78 ^ w25. Scratch words
        // written during the pass keep their final values after return.
        state.w15 = state.w26 | state.w71;
        state.w15 = state.w141 ^ state.w15;
    }
}
