/*
 * Applies a fixed boolean circuit to the word fields of a shared CipherState. The circuit uses
 * only XOR, AND, OR and AND-NOT, so each bit position of the words is transformed independently of
 * the others. BitsliceSbox keeps the state object it was built with. Through the BlockTransform
 * method it rewrites many of that object's fields in one straight pass with no loops or branches.
 * Some fields act as scratch registers that are overwritten again and again. Others take a result
 * by being XORed with a computed value, and later steps read that new value, so the order of the
 * statements is part of the result.
 */
package com.lorrivel.ads;

/**
 * Its only state is the CipherState reference. Two instances built on the same CipherState
 * therefore act on the same words, and each call works on whatever the other left behind.
 */
final class BitsliceSbox implements BlockTransform {
    /**
     * transform reads and writes only fields of this object. Every call starts from the values
     * left by the previous call or by other code that holds the same CipherState.
     */
    final CipherState cs;

    /**
     * Stores the reference without checking it. A null argument is accepted here and only fails,
     * with a NullPointerException, when transform first dereferences it.
     */
    BitsliceSbox(CipherState cs) {
        this.cs = cs;
    }

    // Bitsliced boolean circuit that updates the shared state words in place; the arrays are not used.
    @Override
    public void transform(byte[] input, byte[] output) {
// Reads w120, w160 and w25 as they stood on entry and folds their XOR into w148. Both w120 and
// w160 are reassigned a few steps later, so this group must come first.
cs.w160 = cs.w120^cs.w160;
cs.w160 = cs.w160^cs.w25;
cs.w148 = cs.w160^cs.w148;
// Computes (w25 AND w121) XOR w150 using the entry value of w150. The next step replaces w150 with
// w1 XOR w55, so swapping the two would change w121.
cs.w121 = cs.w25&cs.w121;
cs.w121 = cs.w150^cs.w121;
cs.w150 = cs.w1^cs.w55;
cs.w160 = cs.w150^cs.w39;
// An OR followed by XOR with one of its operands gives w39 AND NOT w150. With w39=1 and w150=0 the
// result is 1^0=1; with w150=1 it is 1^1=0. The OR is recomputed two steps later because this XOR
// has replaced it in w120.
cs.w120 = cs.w39|cs.w150;
cs.w120 = cs.w150^cs.w120;
cs.w73 = cs.w120^cs.w73;
cs.w120 = cs.w39|cs.w150;
cs.w120 = cs.w120&~(cs.w63);
cs.w120 = cs.w155^cs.w120;
cs.w145 = cs.w120^cs.w145;
cs.w120 = cs.w1&~(cs.w39);
cs.w120 = cs.w55^cs.w120;
cs.w120 = cs.w63|cs.w120;
cs.w120 = cs.w138^cs.w120;
cs.w120 = cs.w47|cs.w120;
cs.w120 = cs.w73^cs.w120;
// w73 was last read into w120 just above, so it can now be reused as scratch. It holds ((w1 XOR
// w17) AND w25) XOR w147 before the mask by w63.
cs.w73 = cs.w1^cs.w17;
cs.w73 = cs.w73&cs.w25;
cs.w73 = cs.w147^cs.w73;
cs.w73 = cs.w63&~(cs.w73);
cs.w73 = cs.w121^cs.w73;
// w99 is updated and at once folded into w26, chaining two state words. Then w99 and w73 are
// overwritten with w26 masked against w42, and later steps read those values.
cs.w99 = cs.w73^cs.w99;
cs.w26 = cs.w99^cs.w26;
cs.w99 = cs.w26&~(cs.w42);
cs.w73 = cs.w42|cs.w26;
cs.w147 = cs.w55&cs.w1;
cs.w138 = cs.w147&cs.w63;
cs.w138 = cs.w141^cs.w138;
cs.w138 = cs.w138&~(cs.w47);
cs.w135 = cs.w147^cs.w135;
cs.w70 = cs.w135^cs.w70;
cs.w70 = cs.w47|cs.w70;
cs.w135 = cs.w147&~(cs.w39);
cs.w135 = cs.w150^cs.w135;
cs.w135 = cs.w63|cs.w135;
cs.w135 = cs.w160^cs.w135;
cs.w85 = cs.w135^cs.w85;
cs.w85 = cs.w85|cs.w31;
cs.w85 = cs.w72^cs.w85;
cs.w58 = cs.w85^cs.w58;
cs.w85 = cs.w42&~(cs.w58);
cs.w72 = cs.w26&~(cs.w58);
cs.w135 = cs.w39|cs.w147;
// Reads the entry value of w91 before the next step reuses it.
cs.w135 = cs.w91^cs.w135;
// w147 XOR (w147 AND NOT w39) reduces to w147 AND w39. For w147=1, w39=1 this is 1^0=1; for w39=0
// it is 1^1=0.
cs.w91 = cs.w147&~(cs.w39);
cs.w91 = cs.w147^cs.w91;
cs.w150 = cs.w91&~(cs.w63);
cs.w150 = cs.w89^cs.w150;
cs.w138 = cs.w150^cs.w138;
cs.w138 = cs.w138|cs.w31;
cs.w138 = cs.w120^cs.w138;
// After w60 is updated, the steps below form products of the new w60 with w6, w14 and w38. Each
// product goes into its own scratch word so the pieces can be recombined later.
cs.w60 = cs.w138^cs.w60;
cs.w138 = cs.w6&cs.w60;
cs.w120 = cs.w6&~(cs.w60);
cs.w120 = cs.w120&cs.w14;
cs.w120 = cs.w60^cs.w120;
cs.w111 = cs.w60^cs.w111;
cs.w150 = cs.w60&~(cs.w38);
// Copies w6 AND w150 into w89 before w150 is rebuilt from the same product. The copy stays intact
// after w150 gains the XOR with w60 and the mask by w14.
cs.w89 = cs.w6&cs.w150;
cs.w150 = cs.w6&cs.w150;
cs.w150 = cs.w60^cs.w150;
cs.w161 = cs.w150^cs.w161;
cs.w150 = cs.w150&~(cs.w14);
cs.w150 = cs.w60^cs.w150;
cs.w141 = cs.w38&~(cs.w60);
cs.w155 = cs.w6&cs.w141;
cs.w155 = cs.w141^cs.w155;
cs.w155 = cs.w155&~(cs.w14);
cs.w141 = cs.w6&cs.w141;
cs.w141 = cs.w14&~(cs.w141);
cs.w141 = cs.w111^cs.w141;
cs.w111 = cs.w38|cs.w60;
cs.w106 = cs.w6&~(cs.w111);
cs.w138 = cs.w111^cs.w138;
cs.w138 = cs.w14&~(cs.w138);
cs.w132 = cs.w111&~(cs.w60);
cs.w132 = cs.w6&~(cs.w132);
cs.w132 = cs.w111^cs.w132;
cs.w111 = cs.w38&cs.w60;
cs.w97 = cs.w111^cs.w6;
cs.w97 = cs.w14|cs.w97;
// w60 AND NOT (w38 AND w60) equals w60 AND NOT w38. The next step masks w6 with it.
cs.w108 = cs.w60&~(cs.w111);
cs.w110 = cs.w6&~(cs.w108);
cs.w66 = cs.w110&cs.w14;
cs.w110 = cs.w14|cs.w110;
// Reads the entry value of w159 here and once more when building w92. w159 is reassigned to w38
// XOR w60 after that, so both reads must come first.
cs.w110 = cs.w159^cs.w110;
cs.w108 = cs.w6&~(cs.w108);
cs.w108 = cs.w111^cs.w108;
cs.w97 = cs.w108^cs.w97;
cs.w92 = cs.w111^cs.w92;
cs.w92 = cs.w14&cs.w92;
cs.w92 = cs.w159^cs.w92;
cs.w159 = cs.w38^cs.w60;
cs.w136 = cs.w6&~(cs.w159);
cs.w136 = cs.w111^cs.w136;
cs.w138 = cs.w136^cs.w138;
cs.w159 = cs.w159^cs.w6;
cs.w66 = cs.w159^cs.w66;
cs.w157 = cs.w91^cs.w157;
cs.w157 = cs.w47|cs.w157;
cs.w157 = cs.w109^cs.w157;
cs.w157 = cs.w157&~(cs.w31);
cs.w157 = cs.w145^cs.w157;
// Folds the w157 chain into w10. The new w10 is only read much later, where products of w2 and w34
// are masked with it.
cs.w10 = cs.w157^cs.w10;
cs.w147 = cs.w55&~(cs.w147);
cs.w147 = cs.w39|cs.w147;
cs.w147 = cs.w154^cs.w147;
cs.w154 = cs.w63&~(cs.w147);
cs.w154 = cs.w160^cs.w154;
cs.w64 = cs.w154^cs.w64;
cs.w147 = cs.w147&~(cs.w63);
cs.w147 = cs.w135^cs.w147;
cs.w70 = cs.w147^cs.w70;
cs.w70 = cs.w70&~(cs.w31);
cs.w70 = cs.w64^cs.w70;
// After w8 is updated, several scratch words receive the same products of w8 and w32. Each copy is
// later changed in a different way, so they cannot share one field.
cs.w8 = cs.w70^cs.w8;
cs.w70 = cs.w8&~(cs.w32);
cs.w64 = cs.w8&cs.w32;
cs.w147 = cs.w64&~(cs.w24);
cs.w135 = cs.w64&~(cs.w24);
cs.w154 = cs.w8&cs.w32;
cs.w160 = cs.w8&~(cs.w32);
// w32 XOR (w8 AND NOT w32) equals w8 OR w32. With w8=1, w32=0: 1^0=1. With w8=0, w32=1: 0^1=1.
// With both set: 0^1=1.
cs.w160 = cs.w32^cs.w160;
cs.w157 = cs.w8&cs.w32;
cs.w145 = cs.w8&~(cs.w32);
// Uses w9 at its entry value. w9 is only XOR-updated near the end of the method.
cs.w109 = cs.w9&~(cs.w1);
cs.w126 = cs.w109^cs.w126;
cs.w126 = cs.w126&~(cs.w63);
cs.w126 = cs.w121^cs.w126;
cs.w151 = cs.w126^cs.w151;
cs.w30 = cs.w151^cs.w30;
cs.w89 = cs.w30|cs.w89;
cs.w89 = cs.w120^cs.w89;
cs.w132 = cs.w30|cs.w132;
cs.w132 = cs.w108^cs.w132;
cs.w155 = cs.w30|cs.w155;
cs.w155 = cs.w97^cs.w155;
cs.w143 = cs.w30^cs.w143;
// w97 = w0 OR w30, and masking that with NOT w30 leaves w0 AND NOT w30. For w0=1, w30=1 the result
// is 0; for w0=1, w30=0 it is 1.
cs.w97 = cs.w0|cs.w30;
cs.w108 = cs.w97&~(cs.w30);
cs.w120 = cs.w54&~(cs.w108);
cs.w120 = cs.w0^cs.w120;
cs.w151 = cs.w54&~(cs.w97);
cs.w151 = cs.w97^cs.w151;
cs.w126 = cs.w54&~(cs.w97);
// w121 (w0 AND w30), and below it w81 (w0 AND NOT w30), each feed several copies of their product
// with w54. These copies diverge in later steps, which is why each has its own word.
cs.w121 = cs.w0&cs.w30;
cs.w91 = cs.w54&cs.w121;
cs.w91 = cs.w0^cs.w91;
cs.w159 = cs.w54&cs.w121;
cs.w136 = cs.w54&cs.w121;
cs.w136 = cs.w30^cs.w136;
cs.w81 = cs.w0&~(cs.w30);
cs.w126 = cs.w81^cs.w126;
cs.w119 = cs.w54&cs.w81;
cs.w77 = cs.w81^cs.w54;
cs.w87 = cs.w54&cs.w81;
cs.w87 = cs.w30^cs.w87;
cs.w96 = cs.w54&cs.w81;
cs.w163 = cs.w54&cs.w81;
cs.w163 = cs.w121^cs.w163;
cs.w81 = cs.w54&cs.w81;
cs.w111 = cs.w111&~(cs.w30);
cs.w111 = cs.w106^cs.w111;
cs.w106 = cs.w54&cs.w30;
cs.w106 = cs.w121^cs.w106;
cs.w164 = cs.w30&~(cs.w0);
cs.w119 = cs.w164^cs.w119;
cs.w164 = cs.w54&cs.w164;
cs.w138 = cs.w30|cs.w138;
cs.w138 = cs.w141^cs.w138;
cs.w141 = cs.w54&cs.w30;
cs.w141 = cs.w0^cs.w141;
cs.w161 = cs.w161&~(cs.w30);
cs.w161 = cs.w92^cs.w161;
cs.w110 = cs.w110&~(cs.w30);
cs.w110 = cs.w66^cs.w110;
// w66 is free for reuse once its previous value has been consumed just above. It now holds w0 XOR
// w30.
cs.w66 = cs.w0^cs.w30;
cs.w92 = cs.w54&~(cs.w66);
cs.w164 = cs.w66^cs.w164;
cs.w96 = cs.w66^cs.w96;
cs.w66 = cs.w54&~(cs.w66);
cs.w66 = cs.w0^cs.w66;
cs.w150 = cs.w150&~(cs.w30);
cs.w150 = cs.w83^cs.w150;
// w109 still holds w9 AND NOT w1. It is folded through w67, w122 and w95 in sequence before the
// result reaches w40.
cs.w67 = cs.w109^cs.w67;
cs.w122 = cs.w67^cs.w122;
cs.w95 = cs.w122^cs.w95;
cs.w95 = cs.w33&~(cs.w95);
cs.w95 = cs.w13^cs.w95;
cs.w40 = cs.w95^cs.w40;
cs.w95 = cs.w24&~(cs.w40);
cs.w13 = cs.w24&~(cs.w40);
cs.w122 = cs.w40|cs.w24;
cs.w67 = cs.w40|cs.w24;
// (w17 OR w1) XOR w1 equals w17 AND NOT w1. This reuses w109 after its earlier value was read
// above.
cs.w109 = cs.w17|cs.w1;
cs.w109 = cs.w1^cs.w109;
cs.w109 = cs.w109&cs.w25;
cs.w109 = cs.w156^cs.w109;
cs.w90 = cs.w109^cs.w90;
cs.w90 = cs.w33&~(cs.w90);
cs.w90 = cs.w148^cs.w90;
cs.w12 = cs.w90^cs.w12;
// This is the first appearance of w104, so its entry value is masked by the entry value of w2. w2
// is only updated much later.
cs.w104 = cs.w104&~(cs.w2);
cs.w104 = cs.w139^cs.w104;
cs.w80 = cs.w104^cs.w80;
cs.w80 = cs.w56|cs.w80;
cs.w80 = cs.w124^cs.w80;
// After this update, w37 acts as a selector for a long run of steps. (w37 AND a) XOR b gives b
// where w37 is 0 and a XOR b where it is 1. The AND NOT form gives NOT a XOR b where w37 is 1.
// Several of the a and b operands are entry values read only here.
cs.w37 = cs.w80^cs.w37;
cs.w68 = cs.w37&cs.w68;
cs.w68 = cs.w18^cs.w68;
cs.w68 = cs.w68|cs.w61;
cs.w18 = cs.w37&cs.w75;
cs.w18 = cs.w65^cs.w18;
cs.w18 = cs.w130|cs.w18;
cs.w140 = cs.w37&cs.w140;
cs.w140 = cs.w94^cs.w140;
cs.w78 = cs.w37&~(cs.w78);
cs.w78 = cs.w128^cs.w78;
cs.w74 = cs.w37&cs.w74;
cs.w74 = cs.w76^cs.w74;
cs.w74 = cs.w74|cs.w61;
cs.w76 = cs.w37&~(cs.w118);
cs.w76 = cs.w79^cs.w76;
cs.w18 = cs.w76^cs.w18;
cs.w75 = cs.w37&cs.w75;
cs.w75 = cs.w144^cs.w75;
cs.w75 = cs.w130|cs.w75;
cs.w125 = cs.w37&cs.w125;
cs.w125 = cs.w71^cs.w125;
cs.w125 = cs.w125&~(cs.w61);
cs.w84 = cs.w37&~(cs.w84);
cs.w84 = cs.w69^cs.w84;
cs.w68 = cs.w84^cs.w68;
// Folds into w16. The steps that follow combine the new w16 with w32, w8, w24 and w0.
cs.w16 = cs.w68^cs.w16;
cs.w68 = cs.w32&cs.w16;
cs.w157 = cs.w68^cs.w157;
cs.w157 = cs.w24|cs.w157;
cs.w84 = cs.w32&~(cs.w68);
cs.w84 = cs.w8&~(cs.w84);
cs.w84 = cs.w68^cs.w84;
cs.w69 = cs.w8&cs.w68;
cs.w71 = cs.w8&cs.w16;
cs.w144 = cs.w71&~(cs.w24);
cs.w144 = cs.w160^cs.w144;
cs.w71 = cs.w24|cs.w71;
cs.w76 = cs.w32&~(cs.w16);
cs.w76 = cs.w76^cs.w8;
cs.w135 = cs.w76^cs.w135;
cs.w135 = cs.w135&~(cs.w0);
cs.w79 = cs.w16&~(cs.w32);
cs.w128 = cs.w8&cs.w79;
cs.w128 = cs.w68^cs.w128;
cs.w128 = cs.w24|cs.w128;
cs.w128 = cs.w84^cs.w128;
cs.w154 = cs.w79^cs.w154;
cs.w84 = cs.w154&~(cs.w24);
cs.w84 = cs.w70^cs.w84;
cs.w84 = cs.w84&~(cs.w0);
cs.w84 = cs.w144^cs.w84;
cs.w154 = cs.w24&~(cs.w154);
cs.w154 = cs.w70^cs.w154;
cs.w154 = cs.w0|cs.w154;
cs.w144 = cs.w79&~(cs.w0);
cs.w79 = cs.w79|cs.w24;
cs.w68 = cs.w16|cs.w32;
cs.w94 = cs.w68^cs.w8;
cs.w157 = cs.w94^cs.w157;
cs.w94 = cs.w68&~(cs.w32);
cs.w145 = cs.w94^cs.w145;
cs.w65 = cs.w145|cs.w24;
cs.w65 = cs.w64^cs.w65;
cs.w65 = cs.w65&~(cs.w0);
cs.w145 = cs.w145|cs.w24;
cs.w145 = cs.w76^cs.w145;
cs.w154 = cs.w145^cs.w154;
cs.w145 = cs.w8&~(cs.w68);
cs.w145 = cs.w68^cs.w145;
cs.w145 = cs.w24&~(cs.w145);
cs.w145 = cs.w160^cs.w145;
cs.w144 = cs.w145^cs.w144;
// w145 is reused as w16 XOR w32 once every read of its previous value is done.
cs.w145 = cs.w16^cs.w32;
cs.w160 = cs.w8&cs.w145;
cs.w160 = cs.w94^cs.w160;
cs.w79 = cs.w160^cs.w79;
cs.w79 = cs.w79&~(cs.w0);
cs.w79 = cs.w128^cs.w79;
cs.w71 = cs.w145^cs.w71;
cs.w135 = cs.w71^cs.w135;
cs.w147 = cs.w145^cs.w147;
cs.w147 = cs.w0|cs.w147;
cs.w147 = cs.w157^cs.w147;
cs.w69 = cs.w145^cs.w69;
cs.w69 = cs.w24&cs.w69;
cs.w69 = cs.w70^cs.w69;
cs.w65 = cs.w69^cs.w65;
cs.w115 = cs.w37&cs.w115;
cs.w115 = cs.w131^cs.w115;
cs.w75 = cs.w115^cs.w75;
cs.w118 = cs.w37&~(cs.w118);
cs.w118 = cs.w133^cs.w118;
cs.w118 = cs.w118|cs.w130;
cs.w107 = cs.w37&~(cs.w107);
cs.w107 = cs.w114^cs.w107;
cs.w107 = cs.w107&~(cs.w61);
cs.w107 = cs.w78^cs.w107;
// After this update, w22 masks the four chains that are folded into w29, w33, w51 and w55.
cs.w22 = cs.w107^cs.w22;
cs.w111 = cs.w22&~(cs.w111);
cs.w111 = cs.w110^cs.w111;
cs.w29 = cs.w111^cs.w29;
cs.w89 = cs.w89&cs.w22;
cs.w89 = cs.w150^cs.w89;
cs.w33 = cs.w89^cs.w33;
cs.w132 = cs.w22&~(cs.w132);
cs.w132 = cs.w138^cs.w132;
cs.w51 = cs.w132^cs.w51;
cs.w161 = cs.w22&~(cs.w161);
cs.w161 = cs.w155^cs.w161;
cs.w55 = cs.w161^cs.w55;
cs.w117 = cs.w37&~(cs.w117);
cs.w117 = cs.w142^cs.w117;
cs.w118 = cs.w117^cs.w118;
cs.w117 = cs.w59&cs.w118;
cs.w117 = cs.w75^cs.w117;
// Folds into w62. Many later steps take the form (x AND NOT w62) XOR y, or (w62 OR x) XOR y, on
// values built earlier from w0, w30 and w54.
cs.w62 = cs.w117^cs.w62;
cs.w117 = cs.w163&~(cs.w62);
cs.w117 = cs.w66^cs.w117;
cs.w117 = cs.w38&~(cs.w117);
cs.w66 = cs.w120&~(cs.w62);
cs.w66 = cs.w136^cs.w66;
cs.w97 = cs.w97&~(cs.w62);
cs.w97 = cs.w91^cs.w97;
cs.w97 = cs.w38&~(cs.w97);
cs.w87 = cs.w87&~(cs.w62);
cs.w87 = cs.w120^cs.w87;
cs.w91 = cs.w62&~(cs.w119);
cs.w91 = cs.w121^cs.w91;
cs.w151 = cs.w151&~(cs.w62);
cs.w151 = cs.w30^cs.w151;
cs.w97 = cs.w151^cs.w97;
cs.w97 = cs.w46|cs.w97;
cs.w151 = cs.w120&~(cs.w62);
cs.w151 = cs.w163^cs.w151;
cs.w151 = cs.w38&cs.w151;
cs.w141 = cs.w62|cs.w141;
cs.w141 = cs.w77^cs.w141;
cs.w151 = cs.w141^cs.w151;
cs.w97 = cs.w151^cs.w97;
cs.w11 = cs.w97^cs.w11;
cs.w65 = cs.w65&~(cs.w62);
cs.w65 = cs.w154^cs.w65;
cs.w31 = cs.w65^cs.w31;
// Builds combinations of the new w31 and w55. w97 and w77 both equal w31 AND NOT w55, because the
// OR's w55 bits are cleared. w141 and w142 both equal w55 AND NOT w31. The copies are later
// modified differently.
cs.w65 = cs.w31|cs.w55;
cs.w97 = cs.w65&~(cs.w55);
cs.w151 = cs.w55&cs.w31;
cs.w141 = cs.w55&~(cs.w151);
cs.w77 = cs.w31&~(cs.w55);
cs.w136 = cs.w31^cs.w55;
cs.w142 = cs.w55&~(cs.w31);
cs.w96 = cs.w96&~(cs.w62);
cs.w96 = cs.w108^cs.w96;
cs.w108 = cs.w62|cs.w164;
cs.w108 = cs.w126^cs.w108;
cs.w108 = cs.w38&~(cs.w108);
cs.w108 = cs.w87^cs.w108;
cs.w84 = cs.w62|cs.w84;
cs.w84 = cs.w135^cs.w84;
// XORs w84 with w130 without folding the result into w130. w130 keeps its value for later reads.
cs.w84 = cs.w84^cs.w130;
cs.w135 = cs.w62&~(cs.w0);
cs.w135 = cs.w163^cs.w135;
cs.w135 = cs.w38&cs.w135;
cs.w135 = cs.w91^cs.w135;
cs.w135 = cs.w46|cs.w135;
cs.w135 = cs.w108^cs.w135;
// Folds into w9. Its earlier read, when w109 was built, saw the entry value.
cs.w9 = cs.w135^cs.w9;
cs.w159 = cs.w159&~(cs.w62);
cs.w159 = cs.w81^cs.w159;
cs.w159 = cs.w38&~(cs.w159);
cs.w159 = cs.w66^cs.w159;
cs.w106 = cs.w62|cs.w106;
cs.w106 = cs.w119^cs.w106;
cs.w117 = cs.w106^cs.w117;
cs.w79 = cs.w62&~(cs.w79);
cs.w79 = cs.w154^cs.w79;
cs.w27 = cs.w79^cs.w27;
cs.w79 = cs.w0&~(cs.w62);
cs.w79 = cs.w143^cs.w79;
cs.w79 = cs.w38&~(cs.w79);
cs.w144 = cs.w144&~(cs.w62);
cs.w144 = cs.w147^cs.w144;
// After w41 is updated, several words receive w33 AND w41 or w33 AND NOT w41. w106 becomes (w33
// AND NOT w41) XOR w41, which is w33 OR w41. For w33=1, w41=0 that gives 1^0=1.
cs.w41 = cs.w144^cs.w41;
cs.w144 = cs.w33&cs.w41;
cs.w147 = cs.w33&cs.w41;
cs.w143 = cs.w33&~(cs.w41);
cs.w154 = cs.w33&cs.w41;
cs.w106 = cs.w33&~(cs.w41);
cs.w106 = cs.w41^cs.w106;
cs.w119 = cs.w33&cs.w41;
cs.w66 = cs.w33&cs.w41;
cs.w120 = cs.w62|cs.w120;
cs.w120 = cs.w92^cs.w120;
cs.w79 = cs.w120^cs.w79;
cs.w79 = cs.w79&~(cs.w46);
cs.w79 = cs.w159^cs.w79;
// Folds into w61, then reuses w79 as w61 XOR w31.
cs.w61 = cs.w79^cs.w61;
cs.w79 = cs.w61^cs.w31;
cs.w121 = cs.w62|cs.w121;
cs.w121 = cs.w164^cs.w121;
cs.w121 = cs.w38&~(cs.w121);
cs.w121 = cs.w96^cs.w121;
cs.w121 = cs.w46|cs.w121;
cs.w121 = cs.w117^cs.w121;
// XORs w121 with w59 and leaves the result in w121. It is used later as a mask in the steps after
// w43 is updated.
cs.w121 = cs.w121^cs.w59;
cs.w118 = cs.w118|cs.w59;
cs.w118 = cs.w75^cs.w118;
cs.w52 = cs.w118^cs.w52;
// w52 XOR (w36 AND NOT (w28 OR w52)). Where w52 is 1 the inner term is 0, so the result is 1.
// Where w52 is 0 the result equals w36 AND NOT w28.
cs.w118 = cs.w28|cs.w52;
cs.w118 = cs.w36&~(cs.w118);
cs.w118 = cs.w52^cs.w118;
cs.w75 = cs.w52&~(cs.w28);
cs.w117 = cs.w52&~(cs.w75);
cs.w96 = cs.w44|cs.w117;
cs.w164 = cs.w36&cs.w75;
cs.w164 = cs.w75^cs.w164;
cs.w152 = cs.w75^cs.w152;
cs.w152 = cs.w152&~(cs.w44);
cs.w152 = cs.w123^cs.w152;
cs.w152 = cs.w6&cs.w152;
cs.w159 = cs.w36&cs.w75;
cs.w129 = cs.w75^cs.w129;
cs.w152 = cs.w129^cs.w152;
cs.w152 = cs.w152&~(cs.w60);
cs.w129 = cs.w36&~(cs.w52);
cs.w102 = cs.w52^cs.w102;
cs.w102 = cs.w102&~(cs.w44);
cs.w102 = cs.w52^cs.w102;
cs.w102 = cs.w6&cs.w102;
cs.w102 = cs.w118^cs.w102;
cs.w102 = cs.w60|cs.w102;
cs.w118 = cs.w52&~(cs.w44);
cs.w118 = cs.w164^cs.w118;
cs.w118 = cs.w6&cs.w118;
cs.w118 = cs.w112^cs.w118;
cs.w118 = cs.w60|cs.w118;
cs.w112 = cs.w28&~(cs.w52);
cs.w120 = cs.w36&~(cs.w112);
cs.w120 = cs.w52^cs.w120;
cs.w120 = cs.w44|cs.w120;
cs.w120 = cs.w159^cs.w120;
cs.w120 = cs.w6&cs.w120;
cs.w159 = cs.w36&~(cs.w112);
cs.w159 = cs.w159&~(cs.w44);
cs.w92 = cs.w112&~(cs.w44);
cs.w112 = cs.w36&cs.w112;
cs.w112 = cs.w28^cs.w112;
cs.w112 = cs.w112&cs.w44;
cs.w112 = cs.w6&~(cs.w112);
cs.w81 = cs.w28&cs.w52;
cs.w135 = cs.w36&cs.w81;
cs.w135 = cs.w52^cs.w135;
cs.w135 = cs.w135&~(cs.w44);
cs.w135 = cs.w164^cs.w135;
cs.w135 = cs.w6&~(cs.w135);
cs.w81 = cs.w81^cs.w36;
cs.w81 = cs.w81&cs.w44;
cs.w81 = cs.w123^cs.w81;
cs.w81 = cs.w6&cs.w81;
cs.w123 = cs.w28^cs.w52;
cs.w164 = cs.w36&~(cs.w123);
cs.w164 = cs.w117^cs.w164;
cs.w96 = cs.w164^cs.w96;
cs.w81 = cs.w96^cs.w81;
cs.w96 = cs.w123^cs.w36;
cs.w164 = cs.w96^cs.w44;
cs.w112 = cs.w164^cs.w112;
cs.w102 = cs.w112^cs.w102;
// Folds into w3. The next steps mask w106 with the new w3 and form w3 AND w33.
cs.w3 = cs.w102^cs.w3;
cs.w106 = cs.w106&~(cs.w3);
cs.w102 = cs.w3&cs.w33;
cs.w129 = cs.w123^cs.w129;
cs.w159 = cs.w129^cs.w159;
cs.w135 = cs.w159^cs.w135;
cs.w118 = cs.w135^cs.w118;
cs.w5 = cs.w118^cs.w5;
// w5 and w51 combinations. w159 and w129 both equal w5 AND NOT w51. w164 is w51 AND NOT (w51 AND
// w5), which is w51 AND NOT w5.
cs.w118 = cs.w5^cs.w51;
cs.w135 = cs.w5|cs.w51;
cs.w159 = cs.w135&~(cs.w51);
cs.w129 = cs.w5&~(cs.w51);
cs.w112 = cs.w51&cs.w5;
cs.w164 = cs.w51&~(cs.w112);
cs.w117 = cs.w36&cs.w123;
cs.w117 = cs.w75^cs.w117;
cs.w92 = cs.w117^cs.w92;
cs.w117 = cs.w6&cs.w92;
cs.w117 = cs.w92^cs.w117;
cs.w117 = cs.w60|cs.w117;
cs.w117 = cs.w81^cs.w117;
// Folds into w23. The new w23 then clears bits of w79.
cs.w23 = cs.w117^cs.w23;
cs.w79 = cs.w79&~(cs.w23);
cs.w117 = cs.w36&~(cs.w123);
cs.w117 = cs.w123^cs.w117;
cs.w117 = cs.w44|cs.w117;
cs.w117 = cs.w96^cs.w117;
cs.w120 = cs.w117^cs.w120;
cs.w152 = cs.w120^cs.w152;
// Folds into w17. The earlier reads of w17, which built w73 and w109, saw the entry value, so
// moving this update earlier would change them.
cs.w17 = cs.w152^cs.w17;
cs.w127 = cs.w37&~(cs.w127);
cs.w127 = cs.w82^cs.w127;
cs.w125 = cs.w127^cs.w125;
// Folds into w4. The block that follows forms products of w4 with w26, w42, w58 and w12. Several
// words, such as w149, w101, w158, w146, w134, w98 and w162, are read at their entry values as
// they first appear.
cs.w4 = cs.w125^cs.w4;
cs.w149 = cs.w4|cs.w149;
cs.w149 = cs.w153^cs.w149;
cs.w149 = cs.w12&~(cs.w149);
cs.w153 = cs.w26&cs.w4;
// w4 AND NOT (w26 AND w4) equals w4 AND NOT w26.
cs.w125 = cs.w4&~(cs.w153);
cs.w127 = cs.w42|cs.w125;
cs.w127 = cs.w153^cs.w127;
cs.w82 = cs.w58|cs.w127;
cs.w152 = cs.w58|cs.w125;
cs.w73 = cs.w125^cs.w73;
cs.w125 = cs.w125^cs.w42;
cs.w120 = cs.w42|cs.w153;
cs.w120 = cs.w4^cs.w120;
cs.w99 = cs.w153^cs.w99;
cs.w99 = cs.w58|cs.w99;
cs.w99 = cs.w120^cs.w99;
cs.w120 = cs.w42|cs.w153;
cs.w120 = cs.w153^cs.w120;
cs.w120 = cs.w58|cs.w120;
cs.w117 = cs.w42|cs.w153;
cs.w96 = cs.w101&cs.w4;
cs.w96 = cs.w158^cs.w96;
cs.w96 = cs.w12&~(cs.w96);
cs.w123 = cs.w4&~(cs.w42);
cs.w81 = cs.w58|cs.w123;
cs.w81 = cs.w125^cs.w81;
cs.w101 = cs.w101&~(cs.w4);
cs.w101 = cs.w137^cs.w101;
cs.w149 = cs.w101^cs.w149;
cs.w158 = cs.w4|cs.w158;
cs.w158 = cs.w116^cs.w158;
cs.w116 = cs.w26&~(cs.w4);
cs.w103 = cs.w4|cs.w103;
cs.w103 = cs.w146^cs.w103;
cs.w96 = cs.w103^cs.w96;
cs.w134 = cs.w134&cs.w4;
cs.w134 = cs.w137^cs.w134;
cs.w137 = cs.w26^cs.w4;
cs.w117 = cs.w137^cs.w117;
cs.w117 = cs.w117&~(cs.w58);
cs.w103 = cs.w137&~(cs.w42);
cs.w101 = cs.w42|cs.w137;
cs.w101 = cs.w116^cs.w101;
cs.w72 = cs.w101^cs.w72;
cs.w101 = cs.w137&~(cs.w42);
cs.w101 = cs.w26^cs.w101;
cs.w98 = cs.w98&~(cs.w4);
cs.w98 = cs.w146^cs.w98;
cs.w98 = cs.w12&cs.w98;
cs.w98 = cs.w158^cs.w98;
cs.w158 = cs.w58&~(cs.w98);
cs.w158 = cs.w149^cs.w158;
// Folds into w63. Reads of w63 above saw the entry value. The masks built after w39 is updated see
// this new one.
cs.w63 = cs.w158^cs.w63;
cs.w98 = cs.w98&~(cs.w58);
cs.w98 = cs.w149^cs.w98;
cs.w53 = cs.w98^cs.w53;
// Three copies of w53 OR w29. w158 is then XORed with w29, which leaves w53 AND NOT w29.
cs.w98 = cs.w53|cs.w29;
cs.w149 = cs.w53|cs.w29;
cs.w158 = cs.w53|cs.w29;
cs.w158 = cs.w29^cs.w158;
cs.w146 = cs.w29^cs.w53;
cs.w100 = cs.w100&~(cs.w4);
cs.w100 = cs.w162^cs.w100;
cs.w100 = cs.w12&cs.w100;
cs.w100 = cs.w134^cs.w100;
cs.w134 = cs.w58|cs.w100;
cs.w134 = cs.w96^cs.w134;
cs.w35 = cs.w134^cs.w35;
// Both w162 and w116 end up as w3 AND w35. w3 AND NOT (w3 AND NOT w35) clears only the bits where
// w35 is 0. For w3=1, w35=1, w134=0, so w162=1.
cs.w134 = cs.w3&~(cs.w35);
cs.w162 = cs.w3&~(cs.w134);
cs.w116 = cs.w35&cs.w3;
cs.w125 = cs.w35&~(cs.w3);
cs.w92 = cs.w3|cs.w125;
cs.w75 = cs.w125&cs.w11;
cs.w108 = cs.w125&cs.w11;
cs.w91 = cs.w35^cs.w3;
cs.w163 = cs.w35|cs.w3;
cs.w87 = cs.w11&~(cs.w163);
cs.w126 = cs.w11&~(cs.w163);
cs.w161 = cs.w163&cs.w11;
cs.w100 = cs.w100&cs.w58;
cs.w100 = cs.w96^cs.w100;
cs.w49 = cs.w100^cs.w49;
cs.w100 = cs.w4&~(cs.w42);
cs.w100 = cs.w137^cs.w100;
cs.w120 = cs.w100^cs.w120;
cs.w100 = cs.w4&~(cs.w26);
cs.w96 = cs.w100&~(cs.w42);
cs.w96 = cs.w153^cs.w96;
cs.w155 = cs.w100&~(cs.w42);
cs.w155 = cs.w100^cs.w155;
cs.w117 = cs.w155^cs.w117;
cs.w100 = cs.w100&~(cs.w42);
cs.w100 = cs.w137^cs.w100;
cs.w82 = cs.w100^cs.w82;
cs.w100 = cs.w4&~(cs.w42);
cs.w100 = cs.w153^cs.w100;
cs.w100 = cs.w100&~(cs.w58);
// w153 is reassigned to w4 OR w26 only after every read of its earlier value, w26 AND w4.
cs.w153 = cs.w4|cs.w26;
cs.w100 = cs.w153^cs.w100;
cs.w137 = cs.w153&~(cs.w42);
cs.w137 = cs.w153^cs.w137;
cs.w137 = cs.w58&cs.w137;
cs.w137 = cs.w123^cs.w137;
cs.w123 = cs.w42|cs.w153;
cs.w123 = cs.w153^cs.w123;
cs.w155 = cs.w58|cs.w123;
cs.w155 = cs.w127^cs.w155;
cs.w152 = cs.w123^cs.w152;
cs.w127 = cs.w123&cs.w58;
cs.w132 = cs.w153&~(cs.w4);
cs.w85 = cs.w132^cs.w85;
cs.w127 = cs.w132^cs.w127;
cs.w132 = cs.w58|cs.w132;
cs.w132 = cs.w123^cs.w132;
cs.w103 = cs.w153^cs.w103;
cs.w103 = cs.w58|cs.w103;
cs.w103 = cs.w73^cs.w103;
cs.w93 = cs.w37&~(cs.w93);
cs.w93 = cs.w88^cs.w93;
cs.w74 = cs.w93^cs.w74;
// Folds into w2. The earlier mask of w104 used the entry value of w2. The block that follows
// combines the new w2 with w40, w24, w32 and w10.
cs.w2 = cs.w74^cs.w2;
cs.w74 = cs.w26&~(cs.w2);
cs.w74 = cs.w2^cs.w74;
cs.w93 = cs.w2&~(cs.w40);
cs.w88 = cs.w2^cs.w40;
cs.w73 = cs.w2&~(cs.w24);
cs.w153 = cs.w73&~(cs.w40);
cs.w122 = cs.w73^cs.w122;
cs.w122 = cs.w32&~(cs.w122);
cs.w73 = cs.w2&~(cs.w10);
cs.w123 = cs.w40|cs.w2;
cs.w138 = cs.w24&cs.w2;
cs.w89 = cs.w138&~(cs.w40);
cs.w153 = cs.w138^cs.w153;
cs.w153 = cs.w32|cs.w153;
cs.w123 = cs.w138^cs.w123;
cs.w123 = cs.w123^cs.w32;
cs.w150 = cs.w2&~(cs.w138);
cs.w111 = cs.w40|cs.w150;
cs.w110 = cs.w111&~(cs.w32);
cs.w111 = cs.w111|cs.w32;
cs.w93 = cs.w150^cs.w93;
cs.w107 = cs.w138&~(cs.w32);
cs.w78 = cs.w2&~(cs.w32);
cs.w114 = cs.w24&~(cs.w2);
cs.w115 = cs.w114&~(cs.w40);
cs.w131 = cs.w114&~(cs.w40);
cs.w131 = cs.w2^cs.w131;
cs.w131 = cs.w32&cs.w131;
cs.w131 = cs.w150^cs.w131;
cs.w95 = cs.w114^cs.w95;
cs.w95 = cs.w95&~(cs.w32);
cs.w114 = cs.w24|cs.w2;
cs.w115 = cs.w114^cs.w115;
cs.w78 = cs.w115^cs.w78;
cs.w115 = cs.w40|cs.w114;
cs.w115 = cs.w138^cs.w115;
cs.w115 = cs.w115|cs.w32;
cs.w115 = cs.w114^cs.w115;
cs.w114 = cs.w40|cs.w114;
cs.w122 = cs.w114^cs.w122;
cs.w107 = cs.w114^cs.w107;
cs.w114 = cs.w114|cs.w32;
cs.w138 = cs.w2&~(cs.w40);
cs.w69 = cs.w138&~(cs.w32);
cs.w69 = cs.w88^cs.w69;
cs.w88 = cs.w24^cs.w2;
cs.w70 = cs.w40|cs.w88;
cs.w70 = cs.w70|cs.w32;
cs.w145 = cs.w40|cs.w88;
cs.w145 = cs.w2^cs.w145;
cs.w70 = cs.w145^cs.w70;
cs.w13 = cs.w88^cs.w13;
cs.w114 = cs.w13^cs.w114;
cs.w13 = cs.w88&~(cs.w40);
cs.w13 = cs.w32&cs.w13;
cs.w13 = cs.w138^cs.w13;
cs.w67 = cs.w88^cs.w67;
cs.w95 = cs.w67^cs.w95;
cs.w89 = cs.w88^cs.w89;
cs.w153 = cs.w89^cs.w153;
cs.w88 = cs.w88^cs.w40;
cs.w110 = cs.w88^cs.w110;
// First appearance of w113, masked by NOT w37. The next step replaces w130, so all earlier reads
// of its entry value must come before this.
cs.w113 = cs.w113&~(cs.w37);
cs.w113 = cs.w133^cs.w113;
cs.w130 = cs.w113&~(cs.w130);
cs.w130 = cs.w140^cs.w130;
cs.w140 = cs.w59&cs.w130;
cs.w140 = cs.w18^cs.w140;
// Folds into w34. The steps that follow combine it with w2, w26 and w10 and gate the results with
// w86, w50 and w105.
cs.w34 = cs.w140^cs.w34;
cs.w103 = cs.w34|cs.w103;
cs.w103 = cs.w85^cs.w103;
cs.w132 = cs.w132&~(cs.w34);
cs.w132 = cs.w127^cs.w132;
cs.w132 = cs.w50&~(cs.w132);
cs.w127 = cs.w26&cs.w34;
cs.w85 = cs.w127&~(cs.w10);
cs.w140 = cs.w34|cs.w2;
cs.w113 = cs.w140|cs.w10;
cs.w133 = cs.w140&~(cs.w2);
cs.w88 = cs.w26&~(cs.w133);
cs.w89 = cs.w26&~(cs.w133);
cs.w133 = cs.w26&~(cs.w133);
cs.w133 = cs.w2^cs.w133;
cs.w133 = cs.w133&~(cs.w10);
cs.w67 = cs.w26&~(cs.w140);
cs.w67 = cs.w10|cs.w67;
cs.w138 = cs.w2&cs.w34;
cs.w89 = cs.w138^cs.w89;
cs.w145 = cs.w89&~(cs.w10);
cs.w157 = cs.w2&~(cs.w138);
cs.w71 = cs.w26&cs.w138;
cs.w71 = cs.w138^cs.w71;
cs.w113 = cs.w71^cs.w113;
cs.w152 = cs.w152&~(cs.w34);
cs.w152 = cs.w81^cs.w152;
cs.w152 = cs.w50&~(cs.w152);
cs.w152 = cs.w103^cs.w152;
// Folds into w47. Its earlier uses as a mask saw the entry value. The next step already uses the
// new one.
cs.w47 = cs.w152^cs.w47;
cs.w152 = cs.w47&cs.w65;
cs.w101 = cs.w101&~(cs.w34);
cs.w101 = cs.w137^cs.w101;
cs.w101 = cs.w50&~(cs.w101);
cs.w137 = cs.w34&~(cs.w2);
cs.w103 = cs.w26&cs.w137;
cs.w103 = cs.w138^cs.w103;
cs.w85 = cs.w103^cs.w85;
cs.w85 = cs.w86&cs.w85;
cs.w85 = cs.w113^cs.w85;
cs.w85 = cs.w85&~(cs.w105);
cs.w103 = cs.w86&cs.w103;
cs.w113 = cs.w26&cs.w137;
cs.w113 = cs.w140^cs.w113;
cs.w113 = cs.w113|cs.w10;
cs.w113 = cs.w74^cs.w113;
cs.w113 = cs.w86&~(cs.w113);
cs.w96 = cs.w34|cs.w96;
cs.w96 = cs.w120^cs.w96;
cs.w101 = cs.w96^cs.w101;
cs.w21 = cs.w101^cs.w21;
cs.w101 = cs.w5^cs.w21;
cs.w96 = cs.w29&~(cs.w101);
// Recomputes the same value as w96 and overwrites w101, which held w5 XOR w21 only until these two
// reads.
cs.w101 = cs.w29&~(cs.w101);
cs.w120 = cs.w21&~(cs.w5);
// (w21 AND NOT w5) XOR w5 equals w5 OR w21.
cs.w120 = cs.w5^cs.w120;
cs.w74 = cs.w26&~(cs.w34);
cs.w74 = cs.w138^cs.w74;
cs.w145 = cs.w74^cs.w145;
cs.w145 = cs.w86&~(cs.w145);
cs.w74 = cs.w26&~(cs.w34);
cs.w74 = cs.w2^cs.w74;
cs.w74 = cs.w74&~(cs.w10);
cs.w74 = cs.w89^cs.w74;
cs.w74 = cs.w86&cs.w74;
cs.w89 = cs.w2&~(cs.w34);
cs.w138 = cs.w26&cs.w89;
cs.w138 = cs.w34^cs.w138;
cs.w138 = cs.w138|cs.w10;
cs.w140 = cs.w89^cs.w26;
cs.w81 = cs.w10&cs.w140;
cs.w81 = cs.w127^cs.w81;
cs.w81 = cs.w86&cs.w81;
cs.w127 = cs.w140&~(cs.w10);
cs.w73 = cs.w140^cs.w73;
cs.w74 = cs.w73^cs.w74;
cs.w74 = cs.w74&~(cs.w105);
cs.w89 = cs.w26&cs.w89;
cs.w138 = cs.w89^cs.w138;
cs.w138 = cs.w86&cs.w138;
cs.w89 = cs.w34^cs.w2;
cs.w73 = cs.w26&~(cs.w89);
cs.w73 = cs.w137^cs.w73;
cs.w73 = cs.w10&cs.w73;
cs.w73 = cs.w71^cs.w73;
cs.w73 = cs.w86&~(cs.w73);
cs.w127 = cs.w89^cs.w127;
cs.w81 = cs.w127^cs.w81;
cs.w81 = cs.w81|cs.w105;
cs.w127 = cs.w89^cs.w10;
cs.w145 = cs.w127^cs.w145;
cs.w74 = cs.w145^cs.w74;
// Folds into w39. The block that follows combines it with w31, w61, w47, w63 and w23.
cs.w39 = cs.w74^cs.w39;
cs.w74 = cs.w39|cs.w31;
cs.w74 = cs.w74&~(cs.w47);
cs.w145 = cs.w31&~(cs.w39);
cs.w152 = cs.w145^cs.w152;
cs.w152 = cs.w63&~(cs.w152);
cs.w145 = cs.w39|cs.w31;
cs.w145 = cs.w65^cs.w145;
cs.w127 = cs.w145&cs.w47;
cs.w145 = cs.w145&cs.w47;
cs.w71 = cs.w39|cs.w31;
cs.w71 = cs.w151^cs.w71;
cs.w137 = cs.w47&~(cs.w71);
cs.w136 = cs.w39|cs.w136;
cs.w136 = cs.w31^cs.w136;
cs.w128 = cs.w61&~(cs.w39);
cs.w128 = cs.w61^cs.w128;
cs.w160 = cs.w128&~(cs.w31);
cs.w94 = cs.w128&~(cs.w23);
cs.w68 = cs.w65&~(cs.w39);
cs.w68 = cs.w97^cs.w68;
cs.w145 = cs.w68^cs.w145;
cs.w145 = cs.w63&~(cs.w145);
// (w39 OR w61) XOR w61 equals w39 AND NOT w61. w76 and w68 both take that value AND w31.
cs.w68 = cs.w39|cs.w61;
cs.w68 = cs.w61^cs.w68;
cs.w76 = cs.w68&cs.w31;
cs.w68 = cs.w68&cs.w31;
cs.w64 = cs.w39|cs.w141;
cs.w80 = cs.w47|cs.w64;
cs.w80 = cs.w71^cs.w80;
cs.w152 = cs.w80^cs.w152;
cs.w127 = cs.w64^cs.w127;
cs.w127 = cs.w63&~(cs.w127);
cs.w141 = cs.w39|cs.w141;
cs.w141 = cs.w65^cs.w141;
cs.w137 = cs.w141^cs.w137;
cs.w64 = cs.w31&~(cs.w39);
cs.w64 = cs.w142^cs.w64;
cs.w64 = cs.w64&~(cs.w47);
cs.w64 = cs.w141^cs.w64;
cs.w64 = cs.w63&cs.w64;
cs.w80 = cs.w77&~(cs.w39);
cs.w80 = cs.w55^cs.w80;
cs.w74 = cs.w80^cs.w74;
cs.w145 = cs.w74^cs.w145;
cs.w74 = cs.w77&~(cs.w39);
cs.w71 = cs.w39|cs.w61;
cs.w71 = cs.w31&~(cs.w71);
cs.w71 = cs.w23|cs.w71;
cs.w124 = cs.w39|cs.w65;
cs.w56 = cs.w39|cs.w97;
cs.w56 = cs.w151^cs.w56;
cs.w56 = cs.w47&~(cs.w56);
cs.w56 = cs.w124^cs.w56;
cs.w64 = cs.w56^cs.w64;
cs.w65 = cs.w65^cs.w39;
cs.w65 = cs.w65&cs.w47;
cs.w56 = cs.w39|cs.w97;
cs.w56 = cs.w97^cs.w56;
cs.w65 = cs.w56^cs.w65;
cs.w65 = cs.w63&cs.w65;
cs.w124 = cs.w56&~(cs.w47);
cs.w124 = cs.w141^cs.w124;
cs.w127 = cs.w124^cs.w127;
cs.w77 = cs.w77&~(cs.w39);
cs.w77 = cs.w151^cs.w77;
cs.w151 = cs.w47&~(cs.w77);
cs.w151 = cs.w136^cs.w151;
cs.w136 = cs.w39|cs.w55;
cs.w136 = cs.w47&~(cs.w136);
cs.w136 = cs.w80^cs.w136;
cs.w65 = cs.w136^cs.w65;
cs.w136 = cs.w39|cs.w61;
cs.w80 = cs.w47&~(cs.w39);
cs.w80 = cs.w74^cs.w80;
cs.w80 = cs.w63&~(cs.w80);
cs.w80 = cs.w151^cs.w80;
cs.w151 = cs.w61^cs.w39;
cs.w160 = cs.w151^cs.w160;
cs.w160 = cs.w23|cs.w160;
cs.w97 = cs.w97^cs.w39;
cs.w97 = cs.w97&cs.w47;
cs.w97 = cs.w56^cs.w97;
cs.w97 = cs.w63&~(cs.w97);
cs.w97 = cs.w137^cs.w97;
cs.w137 = cs.w142^cs.w39;
cs.w137 = cs.w47&~(cs.w137);
cs.w137 = cs.w77^cs.w137;
cs.w137 = cs.w63&cs.w137;
cs.w142 = cs.w142&~(cs.w39);
cs.w142 = cs.w31^cs.w142;
cs.w142 = cs.w47&~(cs.w142);
cs.w137 = cs.w142^cs.w137;
cs.w142 = cs.w61&~(cs.w39);
cs.w142 = cs.w31|cs.w142;
cs.w142 = cs.w151^cs.w142;
cs.w142 = cs.w23|cs.w142;
cs.w88 = cs.w89^cs.w88;
cs.w67 = cs.w88^cs.w67;
cs.w113 = cs.w67^cs.w113;
cs.w67 = cs.w10&cs.w89;
cs.w67 = cs.w140^cs.w67;
cs.w138 = cs.w67^cs.w138;
cs.w81 = cs.w138^cs.w81;
// Folds into w43. The block that follows combines it with w5, w121, w35 and w27 to produce the
// values folded into w46, w6 and w20.
cs.w43 = cs.w81^cs.w43;
cs.w81 = cs.w135&~(cs.w43);
cs.w138 = cs.w135&~(cs.w43);
cs.w138 = cs.w159^cs.w138;
cs.w67 = cs.w121&cs.w138;
cs.w140 = cs.w112&~(cs.w43);
cs.w140 = cs.w121&cs.w140;
cs.w88 = cs.w129&~(cs.w43);
cs.w88 = cs.w164^cs.w88;
cs.w88 = cs.w35&~(cs.w88);
cs.w77 = cs.w43|cs.w5;
cs.w77 = cs.w51^cs.w77;
cs.w77 = cs.w121&cs.w77;
cs.w56 = cs.w5&~(cs.w43);
cs.w56 = cs.w51^cs.w56;
cs.w74 = cs.w5&~(cs.w43);
cs.w74 = cs.w135^cs.w74;
cs.w74 = cs.w121&cs.w74;
cs.w124 = cs.w5&~(cs.w43);
cs.w124 = cs.w159^cs.w124;
cs.w74 = cs.w124^cs.w74;
cs.w74 = cs.w35&~(cs.w74);
cs.w124 = cs.w43|cs.w112;
cs.w141 = cs.w121&~(cs.w124);
cs.w104 = cs.w129^cs.w43;
cs.w140 = cs.w104^cs.w140;
cs.w104 = cs.w135&~(cs.w43);
cs.w104 = cs.w5^cs.w104;
cs.w104 = cs.w104|cs.w121;
cs.w104 = cs.w56^cs.w104;
cs.w139 = cs.w118^cs.w43;
cs.w139 = cs.w121&cs.w139;
cs.w139 = cs.w81^cs.w139;
cs.w139 = cs.w35&~(cs.w139);
cs.w139 = cs.w104^cs.w139;
cs.w104 = cs.w43|cs.w118;
cs.w104 = cs.w121&cs.w104;
cs.w104 = cs.w138^cs.w104;
cs.w88 = cs.w104^cs.w88;
cs.w104 = cs.w5&~(cs.w43);
cs.w104 = cs.w118^cs.w104;
cs.w104 = cs.w121&~(cs.w104);
cs.w129 = cs.w129&~(cs.w43);
cs.w129 = cs.w135^cs.w129;
cs.w135 = cs.w43|cs.w5;
cs.w135 = cs.w112^cs.w135;
cs.w135 = cs.w135|cs.w121;
cs.w135 = cs.w124^cs.w135;
cs.w135 = cs.w35&cs.w135;
cs.w135 = cs.w140^cs.w135;
cs.w135 = cs.w27&~(cs.w135);
cs.w159 = cs.w43|cs.w159;
cs.w159 = cs.w112^cs.w159;
cs.w67 = cs.w159^cs.w67;
cs.w159 = cs.w164^cs.w43;
cs.w140 = cs.w121&cs.w159;
cs.w140 = cs.w56^cs.w140;
cs.w56 = cs.w159^cs.w121;
cs.w74 = cs.w56^cs.w74;
cs.w135 = cs.w74^cs.w135;
// XORs w135 with w86 but does not update w86. w135 is then read as a scratch value.
cs.w135 = cs.w135^cs.w86;
cs.w159 = cs.w121&~(cs.w159);
cs.w159 = cs.w129^cs.w159;
cs.w159 = cs.w35&cs.w159;
cs.w159 = cs.w164^cs.w159;
cs.w159 = cs.w27&~(cs.w159);
cs.w164 = cs.w5&~(cs.w43);
cs.w164 = cs.w5^cs.w164;
cs.w104 = cs.w164^cs.w104;
cs.w104 = cs.w35&~(cs.w104);
cs.w104 = cs.w67^cs.w104;
cs.w159 = cs.w104^cs.w159;
cs.w46 = cs.w159^cs.w46;
cs.w159 = cs.w43|cs.w51;
cs.w159 = cs.w112^cs.w159;
cs.w77 = cs.w159^cs.w77;
cs.w77 = cs.w35&~(cs.w77);
cs.w77 = cs.w140^cs.w77;
cs.w77 = cs.w77&cs.w27;
cs.w77 = cs.w139^cs.w77;
// Folds into w6. Every earlier mask by w6 ran before this and so used the entry value.
cs.w6 = cs.w77^cs.w6;
cs.w77 = cs.w43|cs.w5;
cs.w141 = cs.w77^cs.w141;
cs.w118 = cs.w118&~(cs.w43);
cs.w118 = cs.w35&cs.w118;
cs.w118 = cs.w141^cs.w118;
cs.w118 = cs.w27&cs.w118;
cs.w118 = cs.w88^cs.w118;
cs.w20 = cs.w118^cs.w20;
cs.w89 = cs.w26&cs.w89;
cs.w89 = cs.w157^cs.w89;
cs.w103 = cs.w89^cs.w103;
cs.w103 = cs.w105|cs.w103;
cs.w103 = cs.w113^cs.w103;
cs.w45 = cs.w103^cs.w45;
// After w45 is updated, the last steps leave four words holding combinations of w45, w53 and w29
// when the method returns. w103 is w45 OR w29. w113 is (w53 OR w45) AND NOT w29. w89 is w53 AND
// NOT w45. w157 is w45 AND NOT w53.
cs.w103 = cs.w45|cs.w29;
cs.w113 = cs.w53|cs.w103;
cs.w113 = cs.w29^cs.w113;
cs.w89 = cs.w53|cs.w45;
cs.w89 = cs.w45^cs.w89;
cs.w157 = cs.w45&~(cs.w53);
}
}
