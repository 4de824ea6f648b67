/*
 * Applies one fixed round of a bitsliced Boolean network to the word fields of a CipherState that
 * other code also holds. The constructor only keeps a reference to that state. processBlock then
 * runs one straight-line sequence of about a thousand assignments, each combining fields with AND,
 * OR, XOR or AND-NOT and storing the result back into a field. The byte buffers required by
 * BlockProcessor are ignored, so inputs arrive and results leave only through the shared state.
 * Many fields serve in turn as temporaries and as outputs, so the order of the statements is part
 * of the computation.
 */
package unnamed;

/**
 * Bitslice round that updates the words of the shared {@link CipherState} in place.
 */
final class BitsliceRound implements BlockProcessor{

    /**
     * The state that every statement reads and writes. It is never replaced after construction, so
     * every call of processBlock works on the same object and starts from whatever this or other
     * code stored there last. Nothing is copied, so every holder of the same CipherState sees the
     * results.
     */
    private final CipherState state;
    /**
     * Takes the state to operate on without checking it. A null argument is stored as is and fails
     * with a NullPointerException only when processBlock first dereferences it.
     */
    BitsliceRound(CipherState cipherState){

        this.state = cipherState;
    }

    /**
     * Runs the fixed AND/OR/XOR/NOT network over the bitsliced state words.
     * Neither buffer is read or written.
     * @param srcBuf not used
     * @param dstBuf not used
     */
    @Override
    public final void processBlock(final byte[] srcBuf, final byte[] dstBuf){
        // Neither buffer is consulted, so the new state depends only on the old state, whatever
        // arrays are passed, including null. Only &, |, ^ and ~ appear, with no shifts or
        // arithmetic, so bit i of every word written here depends only on bit i of the words read,
        // and nothing can overflow. If every field is zero, each statement yields zero and the
        // state is left unchanged.
        this.state.slice162 ^= this.state.slice48;
        // slice30 becomes old slice30 ^ old slice162 ^ slice48; bits 1, 1, 0 give 0. slice162 is
        // overwritten by the next statement before anything reads it, so the XOR above matters
        // only through slice30. slice30 is written nowhere else and slice46 never, so the masks
        // built from them below hold for the whole method.
        this.state.slice30 = this.state.slice162 ^this.state.slice30;
        // slice162 and slice67 both receive slice30 & slice46, and slice101 and slice131 both
        // receive slice30 & ~slice46. Each copy stays untouched until it is combined with a
        // different word far below, so one mask feeds four separate results. Where slice30 is 1,
        // the bit lands in exactly one pair, chosen by slice46: slice30 = 1 and slice46 = 0 sets
        // the AND-NOT pair and clears the AND pair. Where slice30 is 0, all four are 0.
        this.state.slice162  = (this.state.slice30  & this.state.slice46);
        this.state.slice67  = (this.state.slice30  & this.state.slice46);
        this.state.slice101  = (this.state.slice30  & ~this.state.slice46);
        this.state.slice131  = (this.state.slice30  & ~this.state.slice46);
        // slice111 keeps slice96 & slice115 for reuse below. slice104 narrows it further with
        // slice134, so its bits are 1 only where all three inputs are 1.
        this.state.slice111  = (this.state.slice96  & this.state.slice115);
        this.state.slice104  = (this.state.slice111  & this.state.slice134);
        // Builds the value folded into slice26: the triple AND XORed with slice102, cleared where
        // slice9 is set, XORed with slice116, ORed with slice63 and XORed with slice48. Example:
        // triple AND = 1 with slice102, slice9, slice116, slice63 and slice48 all 0 gives 1, so
        // that bit of slice26 flips. Any 1 in slice63 forces the OR to 1 and leaves only slice48
        // to decide.
        this.state.slice104  = (this.state.slice102  ^ this.state.slice104);
        this.state.slice104 &= ~(this.state.slice9);
        this.state.slice104  = (this.state.slice116  ^ this.state.slice104);
        this.state.slice104  = (this.state.slice63  | this.state.slice104);
        this.state.slice104  = (this.state.slice48  ^ this.state.slice104);
        this.state.slice26  = (this.state.slice104  ^ this.state.slice26);
        // With a = new slice26 and b = slice4, the next statements store a & b, a ^ b, a | b, a &
        // ~b and b & ~a, plus their ORs with slice34. Two forms reduce to others: b | (a & ~b) is
        // a | b, and b & ~(b & ~a) is a & b. So slice143 equals slice102 and slice58 equals
        // slice104 here. Tracing a = 1, b = 0: slice104 = 0, slice48 = 1, slice102 = 1, slice125 =
        // 1, slice143 = 1, slice80 = 0, slice58 = 0. The old slice48, slice116 and slice102 were
        // already consumed above.
        this.state.slice104  = (this.state.slice26  & this.state.slice4);
        this.state.slice48  = (this.state.slice26  ^ this.state.slice4);
        this.state.slice116  = (this.state.slice34  | this.state.slice48);
        this.state.slice102  = (this.state.slice4  | this.state.slice26);
        this.state.slice125  = (this.state.slice26  & ~this.state.slice4);
        this.state.slice143  = (this.state.slice4  | this.state.slice125);
        this.state.slice80  = (this.state.slice4  & ~this.state.slice26);
        this.state.slice161  = (this.state.slice34  | this.state.slice80);
        this.state.slice58  = (this.state.slice4  & ~this.state.slice80);
        this.state.slice126  = (this.state.slice34  | this.state.slice58);
        // The XOR chain carries slice96 & slice115 through slice146 into slice148 and then
        // slice106, so each of these words accumulates every earlier link. Reordering the three
        // statements would change what each one absorbs.
        this.state.slice146  = (this.state.slice111  ^ this.state.slice146);
        this.state.slice148  = (this.state.slice146  ^ this.state.slice148);
        this.state.slice106  = (this.state.slice148  ^ this.state.slice106);
        // slice111 is now (slice96 & slice115) with slice89's bits cleared, XORed with slice11.
        // slice11 is then rebuilt as slice157 ^ (slice134 & ~slice111). That result is XORed in
        // turn into slice97, slice64 and slice12, so each of them absorbs all prior links of the
        // chain.
        this.state.slice111 &= ~(this.state.slice89);
        this.state.slice111  = (this.state.slice11  ^ this.state.slice111);
        this.state.slice11  = (this.state.slice134  & ~this.state.slice111);
        this.state.slice11  = (this.state.slice157  ^ this.state.slice11);
        this.state.slice97  = (this.state.slice11  ^ this.state.slice97);
        this.state.slice64  = (this.state.slice97  ^ this.state.slice64);
        this.state.slice12  = (this.state.slice64  ^ this.state.slice12);
        // slice151 becomes slice106 ^ (slice63 | (slice111 ^ slice151)) and is folded into
        // slice40. The new slice40 then drives the four masks that follow.
        this.state.slice151  = (this.state.slice111  ^ this.state.slice151);
        this.state.slice151  = (this.state.slice63  | this.state.slice151);
        this.state.slice151  = (this.state.slice106  ^ this.state.slice151);
        this.state.slice40  = (this.state.slice151  ^ this.state.slice40);
        // Same pattern as at the start. slice151 and slice106 both take slice135 & slice40, and
        // slice111 and slice64 both take slice135 & ~slice40. Each copy waits unchanged until it
        // is combined differently below. For slice135 = 1 and slice40 = 1, the AND pair is 1 and
        // the AND-NOT pair is 0.
        this.state.slice151  = (this.state.slice135  & this.state.slice40);
        this.state.slice106  = (this.state.slice135  & this.state.slice40);
        this.state.slice111  = (this.state.slice135  & ~this.state.slice40);
        this.state.slice64  = (this.state.slice135  & ~this.state.slice40);
        // slice153 absorbs slice73 and passes the sum into slice27. That slice27 is read in the
        // slice152 chain just below.
        this.state.slice153  = (this.state.slice73  ^ this.state.slice153);
        this.state.slice27  = (this.state.slice153  ^ this.state.slice27);
        // An OR followed by XOR with the same word reduces to AND-NOT: (slice6 | slice44) ^
        // slice44 is slice6 & ~slice44. Examples: slice6 = 1, slice44 = 1 gives 1 ^ 1 = 0; slice6
        // = 1, slice44 = 0 gives 1; slice6 = 0 always gives 0.
        this.state.slice6 |= (this.state.slice44);
        this.state.slice6  = (this.state.slice44  ^ this.state.slice6);
        // The chain folds slice6 into slice88 and slice88 into slice152. It then masks with
        // ~slice36, which still holds its incoming value (slice36 is updated much further down).
        // Finally it adds slice27 and flips slice23. The new slice23 is the selector for the large
        // block that follows.
        this.state.slice88  = (this.state.slice6  ^ this.state.slice88);
        this.state.slice152  = (this.state.slice88  ^ this.state.slice152);
        this.state.slice152 &= ~(this.state.slice36);
        this.state.slice152  = (this.state.slice27  ^ this.state.slice152);
        this.state.slice23  = (this.state.slice152  ^ this.state.slice23);
        // slice152 is reused as slice31 ^ (slice23 & slice114); its previous value has just gone
        // into slice23.
        this.state.slice152  = (this.state.slice23  & this.state.slice114);
        this.state.slice152  = (this.state.slice31  ^ this.state.slice152);
        // slice27 becomes slice15 | (slice103 ^ ((slice61 & ~slice23) & ~slice7)). The first two
        // statements give slice61 & ~slice23, because x ^ (s & x) keeps x only where s is 0:
        // slice61 = 1, slice23 = 1 gives 1 ^ 1 = 0, and slice23 = 0 gives 1. slice15 is ORed last,
        // so any 1 in slice15 forces the bit to 1.
        this.state.slice27  = (this.state.slice23  & this.state.slice61);
        this.state.slice27  = (this.state.slice61  ^ this.state.slice27);
        this.state.slice27 &= ~(this.state.slice7);
        this.state.slice27  = (this.state.slice103  ^ this.state.slice27);
        this.state.slice27  = (this.state.slice15  | this.state.slice27);
        // slice88 now holds slice164 ^ (slice23 & slice103), which is read when slice97 is rebuilt
        // below.
        this.state.slice88  = (this.state.slice23  & this.state.slice103);
        this.state.slice88  = (this.state.slice164  ^ this.state.slice88);
        // The same reduction gives slice109 & ~slice23, which is XORed with slice7 and added to
        // slice27. slice153 is then reused for three values in turn, and each one is consumed
        // before the next overwrite.
        this.state.slice153  = (this.state.slice23  & this.state.slice109);
        this.state.slice153  = (this.state.slice109  ^ this.state.slice153);
        this.state.slice153 ^= (this.state.slice7);
        this.state.slice27  = (this.state.slice153  ^ this.state.slice27);
        // slice139 absorbs slice72 ^ (slice23 & ~slice103) ^ slice7. This slice139 enters slice81
        // below and is later overwritten as a mask over slice122.
        this.state.slice153  = (this.state.slice23  & ~this.state.slice103);
        this.state.slice153  = (this.state.slice72  ^ this.state.slice153);
        this.state.slice153 ^= (this.state.slice7);
        this.state.slice139  = (this.state.slice153  ^ this.state.slice139);
        // This slice153, slice103 ^ (slice23 & ~slice31), is the value read much further down when
        // slice69 is rebuilt. slice73 = slice164 ^ (slice23 & ~slice61) is likewise kept for two
        // later uses.
        this.state.slice153  = (this.state.slice23  & ~this.state.slice31);
        this.state.slice153  = (this.state.slice103  ^ this.state.slice153);
        this.state.slice73  = (this.state.slice23  & ~this.state.slice61);
        this.state.slice73  = (this.state.slice164  ^ this.state.slice73);
        // slice97 = slice114 ^ (slice7 & (slice28 ^ (slice23 & ~slice72))) is folded into
        // slice137. slice137 is then forced to 1 wherever slice39 is 1. slice39 is replaced much
        // later, so this reads its incoming value.
        this.state.slice97  = (this.state.slice23  & ~this.state.slice72);
        this.state.slice97  = (this.state.slice28  ^ this.state.slice97);
        this.state.slice97  = (this.state.slice7  & this.state.slice97);
        this.state.slice97  = (this.state.slice114  ^ this.state.slice97);
        this.state.slice137  = (this.state.slice97  ^ this.state.slice137);
        this.state.slice137 |= (this.state.slice39);
        // slice97 is rebuilt as slice88 ^ ((slice72 ^ (slice23 & slice61)) & ~slice7) and updates
        // slice81. slice81 is cleared where slice39 is set, combined with slice139 and folded into
        // slice122. The new slice122 selects the family of words computed next.
        this.state.slice97  = (this.state.slice23  & this.state.slice61);
        this.state.slice97  = (this.state.slice72  ^ this.state.slice97);
        this.state.slice97 &= ~(this.state.slice7);
        this.state.slice97  = (this.state.slice88  ^ this.state.slice97);
        this.state.slice81  = (this.state.slice97  ^ this.state.slice81);
        this.state.slice81 &= ~(this.state.slice39);
        this.state.slice81  = (this.state.slice139  ^ this.state.slice81);
        this.state.slice122  = (this.state.slice81  ^ this.state.slice122);
        // With r = slice122, p = slice56 and q = slice108, the following statements produce many
        // AND/XOR forms of r, p, q, slice18 and slice20, held until slice36 is updated. For
        // example: slice11 = r ^ q, slice157 = r ^ q ^ p, slice139 = q & ~r, slice97 and slice88
        // both p & q & ~r, slice128 = q & ~r. slice11, slice139 and slice97 are overwritten
        // several times here, so each read takes the most recent value above it.
        this.state.slice81  = (this.state.slice56  & ~this.state.slice122);
        this.state.slice139  = (this.state.slice108  & ~this.state.slice122);
        this.state.slice97  = (this.state.slice56  & this.state.slice139);
        this.state.slice88  = (this.state.slice56  & this.state.slice139);
        this.state.slice72  = (this.state.slice18  & ~this.state.slice122);
        // slice120 absorbs r & ~q before slice114 is reused as q ^ (p & r & ~q). The XOR into
        // slice120 has to come first, because it needs the plain mask.
        this.state.slice114  = (this.state.slice122  & ~this.state.slice108);
        this.state.slice120  = (this.state.slice114  ^ this.state.slice120);
        this.state.slice114  = (this.state.slice56  & this.state.slice114);
        this.state.slice114  = (this.state.slice108  ^ this.state.slice114);
        this.state.slice28  = (this.state.slice122  & this.state.slice20);
        this.state.slice11  = (this.state.slice122  ^ this.state.slice108);
        this.state.slice157  = (this.state.slice11  ^ this.state.slice56);
        // slice148 = r ^ (p & (r ^ q)), and slice146 = (r ^ q) ^ (p & (r ^ q)), which reduces to
        // (r ^ q) & ~p. slice88 absorbs r ^ q, and slice118 = p & ~(r ^ q). Example r = 1, q = 0,
        // p = 1: r ^ q = 1, so slice148 = 1 ^ 1 = 0 and slice146 = 0.
        this.state.slice148  = (this.state.slice56  & this.state.slice11);
        this.state.slice148  = (this.state.slice122  ^ this.state.slice148);
        this.state.slice88  = (this.state.slice11  ^ this.state.slice88);
        this.state.slice146  = (this.state.slice56  & this.state.slice11);
        this.state.slice146  = (this.state.slice11  ^ this.state.slice146);
        this.state.slice118  = (this.state.slice56  & ~this.state.slice11);
        // slice117 becomes (p & r) ^ (q & ~r). The two terms never overlap, so this acts as a
        // selector: p where r is 1, q where r is 0. slice139 is then overwritten with (r ^ q) ^ (p
        // & r).
        this.state.slice117  = (this.state.slice56  & this.state.slice122);
        this.state.slice117  = (this.state.slice139  ^ this.state.slice117);
        this.state.slice139  = (this.state.slice56  & this.state.slice122);
        this.state.slice139  = (this.state.slice11  ^ this.state.slice139);
        // slice100 = q | r feeds slice118 and slice97. slice74 becomes (r ^ q) ^ (p & ~(r & ~q)),
        // since (q | r) & ~q is r & ~q. Example r = 1, q = 0, p = 1: the inner mask is 1, p & ~1 =
        // 0, so slice74 = 1.
        this.state.slice100  = (this.state.slice108  | this.state.slice122);
        this.state.slice118  = (this.state.slice100  ^ this.state.slice118);
        this.state.slice97  = (this.state.slice100  ^ this.state.slice97);
        this.state.slice74  = (this.state.slice100  & ~this.state.slice108);
        this.state.slice74  = (this.state.slice56  & ~this.state.slice74);
        this.state.slice74  = (this.state.slice11  ^ this.state.slice74);
        // slice11 is reused as r & slice18 and slice94 as p & r; both are read after slice36
        // changes.
        this.state.slice11  = (this.state.slice122  & this.state.slice18);
        this.state.slice94  = (this.state.slice56  & this.state.slice122);
        // With r & q in slice66, slice87 = (p & ~(r & q)) ^ (r & q) equals p | (r & q), because
        // the two terms are disjoint. slice128 = q & ~r then completes slice81 as (q & ~r) ^ (p &
        // ~r). Example p = 0, r = q = 1: slice87 = 1 and slice81 = 0.
        this.state.slice66  = (this.state.slice122  & this.state.slice108);
        this.state.slice87  = (this.state.slice56  & ~this.state.slice66);
        this.state.slice87  = (this.state.slice66  ^ this.state.slice87);
        this.state.slice128  = (this.state.slice108  & ~this.state.slice66);
        this.state.slice81  = (this.state.slice128  ^ this.state.slice81);
        // slice95 and slice25 both start as p & r & q. slice25 then becomes r with those bits
        // cleared, because r ^ (r & x) is r & ~x.
        this.state.slice95  = (this.state.slice56  & this.state.slice66);
        this.state.slice25  = (this.state.slice56  & this.state.slice66);
        this.state.slice25  = (this.state.slice122  ^ this.state.slice25);
        // slice76 = slice103 ^ (slice23 & ~slice109), where slice103 and slice109 still hold their
        // incoming values. slice164 then absorbs the new slice23.
        this.state.slice76  = (this.state.slice23  & ~this.state.slice109);
        this.state.slice76  = (this.state.slice103  ^ this.state.slice76);
        this.state.slice164 ^= (this.state.slice23);
        // slice164 | slice7 is computed twice: once into slice69 with slice152, once into slice152
        // with slice76 and slice15. slice164 is then cleared where slice7 is set, combined with
        // slice73, ORed with slice15 and XORed with slice69. So slice69 must be formed before
        // slice164 is rewritten.
        this.state.slice69  = (this.state.slice164  | this.state.slice7);
        this.state.slice69  = (this.state.slice152  ^ this.state.slice69);
        this.state.slice152  = (this.state.slice164  | this.state.slice7);
        this.state.slice152  = (this.state.slice76  ^ this.state.slice152);
        this.state.slice152  = (this.state.slice15  | this.state.slice152);
        this.state.slice164 &= ~(this.state.slice7);
        this.state.slice164  = (this.state.slice73  ^ this.state.slice164);
        this.state.slice164  = (this.state.slice15  | this.state.slice164);
        this.state.slice164  = (this.state.slice69  ^ this.state.slice164);
        // slice69 is rebuilt as slice109 ^ (slice23 & ~slice103), cleared where slice7 is set and
        // XORed with the slice153 saved earlier. Together with slice152 (cleared where slice39 is
        // 1) and slice164, it yields the value folded into slice54.
        this.state.slice69  = (this.state.slice23  & ~this.state.slice103);
        this.state.slice69  = (this.state.slice109  ^ this.state.slice69);
        this.state.slice69 &= ~(this.state.slice7);
        this.state.slice69  = (this.state.slice153  ^ this.state.slice69);
        this.state.slice152  = (this.state.slice69  ^ this.state.slice152);
        this.state.slice152 &= ~(this.state.slice39);
        this.state.slice152  = (this.state.slice164  ^ this.state.slice152);
        this.state.slice54  = (this.state.slice152  ^ this.state.slice54);
        // The new slice54 gives slice54 | slice30 in slice152 and slice54 & ~slice46 in slice164.
        // Both are held until late in the method, where slice152 absorbs slice162 and slice164
        // enters slice118.
        this.state.slice152  = (this.state.slice54  | this.state.slice30);
        this.state.slice164  = (this.state.slice54  & ~this.state.slice46);
        // slice69 = slice73 ^ ((slice23 & ~slice103) & ~slice7) runs through slice141 and slice137
        // into slice50. The new slice50 then combines with the words prepared from slice26, slice4
        // and slice34.
        this.state.slice69  = (this.state.slice23  & ~this.state.slice103);
        this.state.slice69 &= ~(this.state.slice7);
        this.state.slice69  = (this.state.slice73  ^ this.state.slice69);
        this.state.slice141  = (this.state.slice69  ^ this.state.slice141);
        this.state.slice137  = (this.state.slice141  ^ this.state.slice137);
        this.state.slice50  = (this.state.slice137  ^ this.state.slice50);
        // Let a = slice26, b = slice4, c = slice50, d = slice34. slice137 becomes slice143 ^ (c |
        // a), that is (a | b) ^ (c | a). d then splits it into slice141 = d & ~slice137 and
        // slice137 & ~d. Example a = 0, b = 1, c = 1: 1 ^ 1 = 0, so both parts are 0.
        this.state.slice137  = (this.state.slice50  | this.state.slice26);
        this.state.slice137  = (this.state.slice143  ^ this.state.slice137);
        this.state.slice141  = (this.state.slice34  & ~this.state.slice137);
        this.state.slice137 &= ~(this.state.slice34);
        // slice69 = (((a & ~b & ~c) ^ (a & b)) & ~d) ^ c. Example a = 1, b = 1, c = 0, d = 0: a &
        // ~b = 0, 0 ^ 1 = 1, the mask keeps 1, and ^ 0 leaves 1.
        this.state.slice69  = (this.state.slice125  & ~this.state.slice50);
        this.state.slice69  = (this.state.slice104  ^ this.state.slice69);
        this.state.slice69 &= ~(this.state.slice34);
        this.state.slice69  = (this.state.slice50  ^ this.state.slice69);
        // slice73 = d & ((a & b) ^ (c | a | b)), using slice58 = a & b and slice102 = a | b from
        // above.
        this.state.slice73  = (this.state.slice50  | this.state.slice102);
        this.state.slice73  = (this.state.slice58  ^ this.state.slice73);
        this.state.slice73  = (this.state.slice34  & this.state.slice73);
        // b ^ (b & ~c) reduces to b & c: b = 1, c = 0 gives 1 ^ 1 = 0, and b = 1, c = 1 gives 1 ^
        // 0 = 1. That value is added into slice116, which holds d | (a ^ b). The next pair adds (a
        // ^ b) ^ (b & ~c) into both slice126 and slice73.
        this.state.slice153  = (this.state.slice4  & ~this.state.slice50);
        this.state.slice153  = (this.state.slice4  ^ this.state.slice153);
        this.state.slice116  = (this.state.slice153  ^ this.state.slice116);
        this.state.slice153  = (this.state.slice4  & ~this.state.slice50);
        this.state.slice153  = (this.state.slice48  ^ this.state.slice153);
        this.state.slice126  = (this.state.slice153  ^ this.state.slice126);
        this.state.slice73  = (this.state.slice153  ^ this.state.slice73);
        // slice153 = ((c | (a ^ b)) ^ (a | b)) & ~d. The next statements reuse slice109 as (a ^ b)
        // ^ (c | (a & b)) and slice76 as (a ^ b) ^ (c | (a & ~b)). slice77 becomes ((a & ~b & ~c)
        // ^ a) & d.
        this.state.slice153  = (this.state.slice50  | this.state.slice48);
        this.state.slice153  = (this.state.slice102  ^ this.state.slice153);
        this.state.slice153 &= ~(this.state.slice34);
        this.state.slice109  = (this.state.slice50  | this.state.slice58);
        this.state.slice109  = (this.state.slice48  ^ this.state.slice109);
        this.state.slice76  = (this.state.slice50  | this.state.slice125);
        this.state.slice76  = (this.state.slice48  ^ this.state.slice76);
        this.state.slice77  = (this.state.slice125  & ~this.state.slice50);
        this.state.slice77  = (this.state.slice26  ^ this.state.slice77);
        this.state.slice77 &= (this.state.slice34);
        // slice163 = (((a | b) & ~c) ^ (a & b)) & ~d, read from slice143 and slice104 before
        // either is rewritten.
        this.state.slice163  = (this.state.slice143  & ~this.state.slice50);
        this.state.slice163  = (this.state.slice104  ^ this.state.slice163);
        this.state.slice163 &= ~(this.state.slice34);
        // slice58 is rewritten from its own value. (c | (a & b)) ^ a goes into slice141. The same
        // value, cleared where d is set and XORed with c, becomes the new slice58.
        this.state.slice58  = (this.state.slice50  | this.state.slice58);
        this.state.slice58  = (this.state.slice26  ^ this.state.slice58);
        this.state.slice141  = (this.state.slice58  ^ this.state.slice141);
        this.state.slice58 &= ~(this.state.slice34);
        this.state.slice58  = (this.state.slice50  ^ this.state.slice58);
        // slice104 reuses the form (c | (a & ~b)) ^ a. slice112 keeps it masked by d, and slice104
        // becomes (d | it) ^ slice109. slice102 then becomes (c | a | b) ^ (a & ~b), which updates
        // slice153 and slice112.
        this.state.slice104  = (this.state.slice50  | this.state.slice125);
        this.state.slice104  = (this.state.slice26  ^ this.state.slice104);
        this.state.slice112  = (this.state.slice34  & this.state.slice104);
        this.state.slice104  = (this.state.slice34  | this.state.slice104);
        this.state.slice104  = (this.state.slice109  ^ this.state.slice104);
        this.state.slice102  = (this.state.slice50  | this.state.slice102);
        this.state.slice102  = (this.state.slice125  ^ this.state.slice102);
        this.state.slice153  = (this.state.slice102  ^ this.state.slice153);
        this.state.slice112  = (this.state.slice102  ^ this.state.slice112);
        // These statements rewrite the saved masks in place. slice125 & ~c is added to slice163
        // and slice161. slice48 becomes ((((a ^ b) & ~c) ^ (a | b)) & ~d) ^ (b & ~a). slice80 & ~c
        // is added to slice137. Each field is read in its earlier form before it is overwritten,
        // so reordering would change the results.
        this.state.slice125  = (this.state.slice125  & ~this.state.slice50);
        this.state.slice163  = (this.state.slice125  ^ this.state.slice163);
        this.state.slice161  = (this.state.slice125  ^ this.state.slice161);
        this.state.slice48  = (this.state.slice48  & ~this.state.slice50);
        this.state.slice48  = (this.state.slice143  ^ this.state.slice48);
        this.state.slice48 &= ~(this.state.slice34);
        this.state.slice48  = (this.state.slice80  ^ this.state.slice48);
        this.state.slice80  = (this.state.slice80  & ~this.state.slice50);
        this.state.slice137  = (this.state.slice80  ^ this.state.slice137);
        // slice103 = (slice23 & slice103) & ~slice7 goes into slice144, which is ORed with
        // slice39, XORed with slice27 and folded into slice32. The new slice32, with slice40,
        // drives the next family of words.
        this.state.slice103  = (this.state.slice23  & this.state.slice103);
        this.state.slice103 &= ~(this.state.slice7);
        this.state.slice144  = (this.state.slice103  ^ this.state.slice144);
        this.state.slice144  = (this.state.slice39  | this.state.slice144);
        this.state.slice144  = (this.state.slice27  ^ this.state.slice144);
        this.state.slice32  = (this.state.slice144  ^ this.state.slice32);
        // Let e = slice32, f = slice40, g = slice135, h = slice149. slice144 = slice16 & e,
        // slice27 = e & ~f, slice103 = g & e & ~f. slice151 was g & f, which is disjoint from e &
        // ~f, so their XOR acts as an OR. slice80 and slice143 both become h & slice151, and
        // slice125 becomes slice151 | h, since x ^ (h & ~x) is x | h.
        this.state.slice144  = (this.state.slice16  & this.state.slice32);
        this.state.slice27  = (this.state.slice32  & ~this.state.slice40);
        this.state.slice103  = (this.state.slice135  & this.state.slice27);
        this.state.slice151  = (this.state.slice27  ^ this.state.slice151);
        this.state.slice80  = (this.state.slice149  & this.state.slice151);
        this.state.slice143  = (this.state.slice149  & this.state.slice151);
        this.state.slice125  = (this.state.slice149  & ~this.state.slice151);
        this.state.slice125  = (this.state.slice151  ^ this.state.slice125);
        this.state.slice27  = (this.state.slice135  & this.state.slice27);
        // slice102 = slice16 & ~e & slice8, held unchanged until slice0 is updated near the end.
        this.state.slice102  = (this.state.slice16  & ~this.state.slice32);
        this.state.slice102 &= (this.state.slice8);
        // slice109 = e | f, and slice111 = (e | f) ^ (g & ~f), using the g & ~f saved earlier.
        // slice93 = h & slice111, slice90 = slice151 ^ (h & ~slice111), and slice111 then keeps
        // only the bits where h is 0.
        this.state.slice109  = (this.state.slice32  | this.state.slice40);
        this.state.slice111  = (this.state.slice109  ^ this.state.slice111);
        this.state.slice93  = (this.state.slice149  & this.state.slice111);
        this.state.slice90  = (this.state.slice149  & ~this.state.slice111);
        this.state.slice90  = (this.state.slice151  ^ this.state.slice90);
        this.state.slice111 &= ~(this.state.slice149);
        // slice151 is reused as (g & (e | f)) ^ (h & ~(e | f)), which selects g where e | f is 1
        // and h elsewhere. slice150 = ((e | f) ^ g) & ~h.
        this.state.slice151  = (this.state.slice149  & ~this.state.slice109);
        this.state.slice150  = (this.state.slice135  & this.state.slice109);
        this.state.slice151  = (this.state.slice150  ^ this.state.slice151);
        this.state.slice150  = (this.state.slice109  ^ this.state.slice135);
        this.state.slice150 &= ~(this.state.slice149);
        // slice92 first adds f ^ (g & ~(e | f)) into slice143. It then becomes (e | f) & ~f, which
        // is e & ~f. h splits slice1 = (e & ~f) ^ g into slice78 = h & ~slice1 and slice1 = h &
        // slice1.
        this.state.slice92  = (this.state.slice135  & ~this.state.slice109);
        this.state.slice92  = (this.state.slice40  ^ this.state.slice92);
        this.state.slice143  = (this.state.slice92  ^ this.state.slice143);
        this.state.slice92  = (this.state.slice109  & ~this.state.slice40);
        this.state.slice1  = (this.state.slice92  ^ this.state.slice135);
        this.state.slice78  = (this.state.slice149  & ~this.state.slice1);
        this.state.slice1  = (this.state.slice149  & this.state.slice1);
        // slice103 becomes (e & ~f) ^ (g & e & ~f), which is e & ~f & ~g, and is added to slice111
        // and slice13. Example e = 1, f = 0, g = 1: 1 ^ 1 = 0.
        this.state.slice103  = (this.state.slice92  ^ this.state.slice103);
        this.state.slice111  = (this.state.slice103  ^ this.state.slice111);
        this.state.slice13  = (this.state.slice103  ^ this.state.slice13);
        // e ^ (slice16 & ~e) equals e | slice16, so slice92 ends as slice8 & ~(e | slice16).
        // slice86 = slice16 & e, and slice166 = g & f & e.
        this.state.slice92  = (this.state.slice16  & ~this.state.slice32);
        this.state.slice92  = (this.state.slice32  ^ this.state.slice92);
        this.state.slice92  = (this.state.slice8  & ~this.state.slice92);
        this.state.slice86  = (this.state.slice16  & this.state.slice32);
        this.state.slice166  = (this.state.slice40  & this.state.slice32);
        this.state.slice166  = (this.state.slice135  & this.state.slice166);
        // slice167 = e ^ f and slice168 = g & ~(e ^ f). slice64 (g & ~f) absorbs e ^ f and h.
        // slice106 (g & f) absorbs e ^ f before feeding slice80, then is rebuilt as h & ((e | f) ^
        // (g & ~(e ^ f))).
        this.state.slice167  = (this.state.slice32  ^ this.state.slice40);
        this.state.slice168  = (this.state.slice135  & ~this.state.slice167);
        this.state.slice64  = (this.state.slice167  ^ this.state.slice64);
        this.state.slice64 ^= (this.state.slice149);
        this.state.slice106  = (this.state.slice167  ^ this.state.slice106);
        this.state.slice80  = (this.state.slice106  ^ this.state.slice80);
        this.state.slice106  = (this.state.slice135  & ~this.state.slice167);
        this.state.slice106  = (this.state.slice109  ^ this.state.slice106);
        this.state.slice106  = (this.state.slice149  & this.state.slice106);
        // slice109 = (e ^ f) ^ (g & ~(e ^ f)), which is (e ^ f) | g, and goes into slice78.
        // slice109 is then reused as f & ~e, which completes slice168, slice106 and slice27.
        this.state.slice109  = (this.state.slice135  & ~this.state.slice167);
        this.state.slice109  = (this.state.slice167  ^ this.state.slice109);
        this.state.slice78  = (this.state.slice109  ^ this.state.slice78);
        this.state.slice109  = (this.state.slice40  & ~this.state.slice32);
        this.state.slice168  = (this.state.slice109  ^ this.state.slice168);
        this.state.slice106  = (this.state.slice168  ^ this.state.slice106);
        // slice27 = (f & ~e) ^ (g & e & ~f) is added to slice150, slice1 and slice93. It is then
        // rebuilt as (g & e & f) ^ (h & ~(g & ~e)), and slice166 becomes slice8 & ~e.
        this.state.slice27  = (this.state.slice109  ^ this.state.slice27);
        this.state.slice150  = (this.state.slice27  ^ this.state.slice150);
        this.state.slice1  = (this.state.slice27  ^ this.state.slice1);
        this.state.slice93  = (this.state.slice27  ^ this.state.slice93);
        this.state.slice27  = (this.state.slice135  & ~this.state.slice32);
        this.state.slice27  = (this.state.slice149  & ~this.state.slice27);
        this.state.slice27  = (this.state.slice166  ^ this.state.slice27);
        this.state.slice166  = (this.state.slice8  & ~this.state.slice32);
        // slice109 = slice52 & ~(slice60 & ~slice6) and slice60 = slice83 ^ (slice6 & slice60) are
        // both formed from the incoming slice60 before it is replaced. Their XOR flows through
        // slice98 into slice3, which gates the next family.
        this.state.slice109  = (this.state.slice60  & ~this.state.slice6);
        this.state.slice109  = (this.state.slice52  & ~this.state.slice109);
        this.state.slice60  = (this.state.slice6  & this.state.slice60);
        this.state.slice60  = (this.state.slice83  ^ this.state.slice60);
        this.state.slice109  = (this.state.slice60  ^ this.state.slice109);
        this.state.slice98  = (this.state.slice109  ^ this.state.slice98);
        this.state.slice3  = (this.state.slice98  ^ this.state.slice3);
        // With t = slice3, these statements clear existing words where t is set, or widen them
        // with t, then gate them by slice154. slice147 = slice154 & ~(slice35 ^ (slice147 & ~t)),
        // and slice35 = slice154 & (slice19 ^ (slice142 & ~t)). Example slice147 = 1, t = 1,
        // slice35 = 0: the masked term is 0, so slice147 = slice154.
        this.state.slice147 &= ~(this.state.slice3);
        this.state.slice147  = (this.state.slice35  ^ this.state.slice147);
        this.state.slice147  = (this.state.slice154  & ~this.state.slice147);
        this.state.slice35  = (this.state.slice142  & ~this.state.slice3);
        this.state.slice35  = (this.state.slice19  ^ this.state.slice35);
        this.state.slice35 &= (this.state.slice154);
        // slice98 = slice49 & t & ~slice96 and slice109 = slice134 & t. slice60 = slice49 &
        // slice134 & t & ~slice96, and slice109 then narrows to slice49 & slice134 & t.
        this.state.slice98  = (this.state.slice49  & this.state.slice3);
        this.state.slice98 &= ~(this.state.slice96);
        this.state.slice109  = (this.state.slice134  & this.state.slice3);
        this.state.slice60  = (this.state.slice49  & this.state.slice109);
        this.state.slice60 &= ~(this.state.slice96);
        this.state.slice109  = (this.state.slice49  & this.state.slice109);
        // slice136 and slice17 are rebuilt by ORing t into their old value and XORing slice123 or
        // slice133, read before those two are overwritten below. slice82 = slice136 ^ (slice154 &
        // ~(slice68 ^ (slice82 & ~t))).
        this.state.slice136  = (this.state.slice3  | this.state.slice136);
        this.state.slice136  = (this.state.slice123  ^ this.state.slice136);
        this.state.slice17  = (this.state.slice3  | this.state.slice17);
        this.state.slice17  = (this.state.slice133  ^ this.state.slice17);
        this.state.slice82 &= ~(this.state.slice3);
        this.state.slice82  = (this.state.slice68  ^ this.state.slice82);
        this.state.slice82  = (this.state.slice154  & ~this.state.slice82);
        this.state.slice82  = (this.state.slice136  ^ this.state.slice82);
        // slice136 = slice134 & ~t, and slice68 and slice133 both take slice49 & slice134 & ~t.
        // slice109 is XORed with slice136 and cleared where slice96 is set. slice136 then widens
        // to t | (slice134 & ~t), which is t | slice134.
        this.state.slice136  = (this.state.slice134  & ~this.state.slice3);
        this.state.slice68  = (this.state.slice49  & this.state.slice136);
        this.state.slice133  = (this.state.slice49  & this.state.slice136);
        this.state.slice109  = (this.state.slice136  ^ this.state.slice109);
        this.state.slice109 &= ~(this.state.slice96);
        this.state.slice136  = (this.state.slice3  | this.state.slice136);
        // slice123 = slice49 & (t | slice134). slice136 = t ^ (slice49 & (t | slice134)) is added
        // to slice98, and slice136 then becomes t & ~slice134.
        this.state.slice123  = (this.state.slice49  & this.state.slice136);
        this.state.slice136  = (this.state.slice49  & this.state.slice136);
        this.state.slice136  = (this.state.slice3  ^ this.state.slice136);
        this.state.slice98  = (this.state.slice136  ^ this.state.slice98);
        this.state.slice136  = (this.state.slice3  & ~this.state.slice134);
        // slice68 = slice41 & (t ^ (slice96 & ((t & ~slice134) ^ (slice49 & slice134 & ~t)))). The
        // two inner terms cannot both be 1 (one needs t, the other ~t), so their XOR acts as an
        // OR.
        this.state.slice68  = (this.state.slice136  ^ this.state.slice68);
        this.state.slice68  = (this.state.slice96  & this.state.slice68);
        this.state.slice68  = (this.state.slice3  ^ this.state.slice68);
        this.state.slice68  = (this.state.slice41  & this.state.slice68);
        // slice83 = slice49 & ~(t & ~slice134) and slice6 = (t & ~slice134) & ~slice96. slice52 =
        // t & ~(t & ~slice134), which is t & slice134, and slice168 = slice49 & ~slice52.
        this.state.slice83  = (this.state.slice49  & ~this.state.slice136);
        this.state.slice6  = (this.state.slice136  & ~this.state.slice96);
        this.state.slice52  = (this.state.slice3  & ~this.state.slice136);
        this.state.slice168  = (this.state.slice49  & ~this.state.slice52);
        // slice167 = (t & ~slice134) ^ (slice49 & ~(t & ~slice134)), which is (t & ~slice134) |
        // slice49. slice169 = slice41 & (slice167 ^ (slice96 & ~slice167)), which is slice41 &
        // (slice167 | slice96). slice6 absorbs slice167.
        this.state.slice167  = (this.state.slice49  & ~this.state.slice136);
        this.state.slice167  = (this.state.slice136  ^ this.state.slice167);
        this.state.slice169  = (this.state.slice96  & ~this.state.slice167);
        this.state.slice169  = (this.state.slice167  ^ this.state.slice169);
        this.state.slice169  = (this.state.slice41  & this.state.slice169);
        this.state.slice6  = (this.state.slice167  ^ this.state.slice6);
        // slice65 becomes slice57 & ~(slice6 ^ (slice41 & ~(slice136 ^ slice65))). slice57 is
        // still its incoming value and is replaced only at the end.
        this.state.slice65  = (this.state.slice136  ^ this.state.slice65);
        this.state.slice65  = (this.state.slice41  & ~this.state.slice65);
        this.state.slice65  = (this.state.slice6  ^ this.state.slice65);
        this.state.slice65  = (this.state.slice57  & ~this.state.slice65);
        // slice6 = slice134 | t and slice136 = slice134 | t | slice96. slice6 is then reused as
        // slice134 ^ (slice49 & ~(slice134 | t)), and slice167 = slice41 & ~(slice134 ^ (slice6 &
        // ~slice96)).
        this.state.slice6  = (this.state.slice134  | this.state.slice3);
        this.state.slice136  = (this.state.slice6  | this.state.slice96);
        this.state.slice6  = (this.state.slice49  & ~this.state.slice6);
        this.state.slice6  = (this.state.slice134  ^ this.state.slice6);
        this.state.slice167  = (this.state.slice6  & ~this.state.slice96);
        this.state.slice167  = (this.state.slice134  ^ this.state.slice167);
        this.state.slice167  = (this.state.slice41  & ~this.state.slice167);
        // slice170 = (slice49 & t) ^ (t & slice134). slice52 = slice170 ^ slice96, and slice170
        // then gains every bit of slice96.
        this.state.slice170  = (this.state.slice49  & this.state.slice3);
        this.state.slice170  = (this.state.slice52  ^ this.state.slice170);
        this.state.slice52  = (this.state.slice170  ^ this.state.slice96);
        this.state.slice170 |= (this.state.slice96);
        // slice171 = slice134 ^ (slice49 & t), and slice136 = slice41 & ~(slice171 ^ (slice134 | t
        // | slice96)). slice59 = slice145 ^ (slice59 & ~t) is read before slice145 is reused as
        // slice134 ^ t.
        this.state.slice171  = (this.state.slice49  & this.state.slice3);
        this.state.slice171  = (this.state.slice134  ^ this.state.slice171);
        this.state.slice136  = (this.state.slice171  ^ this.state.slice136);
        this.state.slice136  = (this.state.slice41  & ~this.state.slice136);
        this.state.slice59 &= ~(this.state.slice3);
        this.state.slice59  = (this.state.slice145  ^ this.state.slice59);
        this.state.slice145  = (this.state.slice134  ^ this.state.slice3);
        // slice171 = slice52 ^ (slice41 & ~(t ^ (slice96 & slice49 & ~(slice134 ^ t)))).
        this.state.slice171  = (this.state.slice49  & ~this.state.slice145);
        this.state.slice171  = (this.state.slice96  & this.state.slice171);
        this.state.slice171  = (this.state.slice3  ^ this.state.slice171);
        this.state.slice171  = (this.state.slice41  & ~this.state.slice171);
        this.state.slice171  = (this.state.slice52  ^ this.state.slice171);
        // slice52 = slice57 & ~(slice60 ^ (slice41 & (slice6 ^ ((slice134 ^ t) & ~slice96)))). The
        // previous slice52 has already gone into slice171.
        this.state.slice52  = (this.state.slice145  & ~this.state.slice96);
        this.state.slice52  = (this.state.slice6  ^ this.state.slice52);
        this.state.slice52  = (this.state.slice41  & this.state.slice52);
        this.state.slice52  = (this.state.slice60  ^ this.state.slice52);
        this.state.slice52  = (this.state.slice57  & ~this.state.slice52);
        // slice134 ^ t runs through slice168, slice170 and slice68, and through slice83 into
        // slice136. slice136, masked by slice57 and XORed with slice171, is folded into slice36.
        // slice36 was read earlier only in its incoming form; every later read sees this new
        // value.
        this.state.slice168  = (this.state.slice145  ^ this.state.slice168);
        this.state.slice170  = (this.state.slice168  ^ this.state.slice170);
        this.state.slice68  = (this.state.slice170  ^ this.state.slice68);
        this.state.slice83  = (this.state.slice145  ^ this.state.slice83);
        this.state.slice136  = (this.state.slice83  ^ this.state.slice136);
        this.state.slice136 &= (this.state.slice57);
        this.state.slice136  = (this.state.slice171  ^ this.state.slice136);
        this.state.slice36  = (this.state.slice136  ^ this.state.slice36);
        // With s = new slice36, the words saved from the slice122 family are ORed with s or masked
        // by ~s, and most are then gated by slice132 or slice12. For example, slice114 = slice132
        // & (slice120 ^ (s | slice114)). With slice114 = 0, s = 1 and slice120 = 0 this gives
        // slice132 & 1, so slice132 decides.
        this.state.slice114  = (this.state.slice36  | this.state.slice114);
        this.state.slice114  = (this.state.slice120  ^ this.state.slice114);
        this.state.slice114  = (this.state.slice132  & this.state.slice114);
        this.state.slice95  = (this.state.slice36  | this.state.slice95);
        this.state.slice95  = (this.state.slice88  ^ this.state.slice95);
        // slice88 = slice132 & ~(slice25 ^ (s | slice157)) and slice128 = slice81 ^ (s |
        // slice128). slice100 = slice128 ^ (slice132 & ~(slice120 ^ (s | slice100))).
        this.state.slice88  = (this.state.slice36  | this.state.slice157);
        this.state.slice88  = (this.state.slice25  ^ this.state.slice88);
        this.state.slice88  = (this.state.slice132  & ~this.state.slice88);
        this.state.slice128  = (this.state.slice36  | this.state.slice128);
        this.state.slice128  = (this.state.slice81  ^ this.state.slice128);
        this.state.slice100  = (this.state.slice36  | this.state.slice100);
        this.state.slice100  = (this.state.slice120  ^ this.state.slice100);
        this.state.slice100  = (this.state.slice132  & ~this.state.slice100);
        this.state.slice100  = (this.state.slice128  ^ this.state.slice100);
        // slice128 is rebuilt as slice74 ^ (slice139 & ~s) and added into slice88. That completes
        // slice88 as (slice74 ^ (slice139 & ~s)) ^ (slice132 & ~(slice25 ^ (s | slice157))).
        this.state.slice128  = (this.state.slice139  & ~this.state.slice36);
        this.state.slice128  = (this.state.slice74  ^ this.state.slice128);
        this.state.slice88  = (this.state.slice128  ^ this.state.slice88);
        // slice127 = slice122 | (slice18 ^ (slice127 & ~s)), slice128 = slice122 & (slice20 ^ (s |
        // slice18)), and slice81 = slice132 & (slice87 ^ (s | slice81)).
        this.state.slice127 &= ~(this.state.slice36);
        this.state.slice127  = (this.state.slice18  ^ this.state.slice127);
        this.state.slice127  = (this.state.slice122  | this.state.slice127);
        this.state.slice128  = (this.state.slice36  | this.state.slice18);
        this.state.slice128  = (this.state.slice20  ^ this.state.slice128);
        this.state.slice128  = (this.state.slice122  & this.state.slice128);
        this.state.slice81  = (this.state.slice36  | this.state.slice81);
        this.state.slice81  = (this.state.slice87  ^ this.state.slice81);
        this.state.slice81  = (this.state.slice132  & this.state.slice81);
        // slice87 = slice18 ^ (slice113 & ~s) is read before slice113 itself is replaced. slice146
        // = slice157 ^ (s | slice146), and slice119 = slice20 ^ (s | slice119).
        this.state.slice87  = (this.state.slice113  & ~this.state.slice36);
        this.state.slice87  = (this.state.slice18  ^ this.state.slice87);
        this.state.slice146  = (this.state.slice36  | this.state.slice146);
        this.state.slice146  = (this.state.slice157  ^ this.state.slice146);
        this.state.slice119  = (this.state.slice36  | this.state.slice119);
        this.state.slice119  = (this.state.slice20  ^ this.state.slice119);
        // slice11 = slice12 & ~(slice119 ^ (slice122 & slice18)), using the slice11 saved as r &
        // slice18. slice157 = slice155 ^ (s | slice140) updates slice72 and slice28 before
        // slice157 is reused.
        this.state.slice11  = (this.state.slice119  ^ this.state.slice11);
        this.state.slice11  = (this.state.slice12  & ~this.state.slice11);
        this.state.slice157  = (this.state.slice36  | this.state.slice140);
        this.state.slice157  = (this.state.slice155  ^ this.state.slice157);
        this.state.slice72  = (this.state.slice157  ^ this.state.slice72);
        this.state.slice72  = (this.state.slice12  & ~this.state.slice72);
        this.state.slice28  = (this.state.slice157  ^ this.state.slice28);
        // slice157 = slice97 ^ (slice132 & ~(slice97 ^ s)). Where slice132 is 0 it stays slice97;
        // where slice132 is 1 it becomes ~s, since a ^ ~(a ^ s) is ~s. Example slice97 = 1, s = 1,
        // slice132 = 1: ~(0) = 1, and 1 ^ 1 = 0.
        this.state.slice157  = (this.state.slice97  ^ this.state.slice36);
        this.state.slice157  = (this.state.slice132  & ~this.state.slice157);
        this.state.slice157  = (this.state.slice97  ^ this.state.slice157);
        // slice97 = slice4 ^ (s | slice18), and slice155 = slice12 & (slice4 ^ (slice97 &
        // ~slice122)). slice127 absorbs slice97 and goes into slice72. slice124 then splits
        // slice72 into slice127 = slice72 & slice124 and slice72 = slice124 | slice72.
        this.state.slice97  = (this.state.slice36  | this.state.slice18);
        this.state.slice97  = (this.state.slice4  ^ this.state.slice97);
        this.state.slice155  = (this.state.slice97  & ~this.state.slice122);
        this.state.slice155  = (this.state.slice4  ^ this.state.slice155);
        this.state.slice155  = (this.state.slice12  & this.state.slice155);
        this.state.slice127  = (this.state.slice97  ^ this.state.slice127);
        this.state.slice72  = (this.state.slice127  ^ this.state.slice72);
        this.state.slice127  = (this.state.slice72  & this.state.slice124);
        this.state.slice72  = (this.state.slice124  | this.state.slice72);
        // slice94 = slice95 ^ (slice132 & ~(slice94 & s)), where slice94 is still p & r. slice113
        // = slice87 ^ (slice122 | (slice140 ^ (slice113 & ~s))).
        this.state.slice94 &= (this.state.slice36);
        this.state.slice94  = (this.state.slice132  & ~this.state.slice94);
        this.state.slice94  = (this.state.slice95  ^ this.state.slice94);
        this.state.slice113 &= ~(this.state.slice36);
        this.state.slice113  = (this.state.slice140  ^ this.state.slice113);
        this.state.slice113  = (this.state.slice122  | this.state.slice113);
        this.state.slice113  = (this.state.slice87  ^ this.state.slice113);
        // slice11 absorbs slice113, and slice124 splits it into slice113 = slice124 | slice11 and
        // slice11 = slice124 & slice11. Both read the same intermediate, so the OR must be taken
        // before slice11 is overwritten.
        this.state.slice11  = (this.state.slice113  ^ this.state.slice11);
        this.state.slice113  = (this.state.slice124  | this.state.slice11);
        this.state.slice11  = (this.state.slice124  & this.state.slice11);
        // (s | slice18) ^ slice18 reduces to s & ~slice18. slice18 then becomes slice119 ^
        // (slice87 | slice122). It passes through slice155, slice127 and slice72 and updates
        // slice53 and slice63.
        this.state.slice87  = (this.state.slice36  | this.state.slice18);
        this.state.slice87  = (this.state.slice18  ^ this.state.slice87);
        this.state.slice18  = (this.state.slice87  | this.state.slice122);
        this.state.slice18  = (this.state.slice119  ^ this.state.slice18);
        this.state.slice155  = (this.state.slice18  ^ this.state.slice155);
        this.state.slice127  = (this.state.slice155  ^ this.state.slice127);
        this.state.slice53  = (this.state.slice127  ^ this.state.slice53);
        this.state.slice72  = (this.state.slice155  ^ this.state.slice72);
        this.state.slice63  = (this.state.slice72  ^ this.state.slice63);
        // slice128 = slice28 ^ (slice12 & ~(slice87 ^ slice128)). It updates slice113, which goes
        // into slice75, and slice11, which also absorbs slice49. This slice11 is the one combined
        // with slice117 and slice161 near the end.
        this.state.slice128  = (this.state.slice87  ^ this.state.slice128);
        this.state.slice128  = (this.state.slice12  & ~this.state.slice128);
        this.state.slice128  = (this.state.slice28  ^ this.state.slice128);
        this.state.slice113  = (this.state.slice128  ^ this.state.slice113);
        this.state.slice75  = (this.state.slice113  ^ this.state.slice75);
        this.state.slice11  = (this.state.slice128  ^ this.state.slice11);
        this.state.slice11 ^= (this.state.slice49);
        // slice66 = slice139 ^ (s & ~(r & q)) is added to slice114. slice117 = slice132 &
        // ~(slice118 ^ (slice117 & ~s)). slice81 absorbs slice56 ^ (s | slice139), and slice148 =
        // slice146 ^ (slice132 & ~(slice148 & ~s)).
        this.state.slice66  = (this.state.slice36  & ~this.state.slice66);
        this.state.slice66  = (this.state.slice139  ^ this.state.slice66);
        this.state.slice114  = (this.state.slice66  ^ this.state.slice114);
        this.state.slice117 &= ~(this.state.slice36);
        this.state.slice117  = (this.state.slice118  ^ this.state.slice117);
        this.state.slice117  = (this.state.slice132  & ~this.state.slice117);
        this.state.slice139  = (this.state.slice36  | this.state.slice139);
        this.state.slice139  = (this.state.slice56  ^ this.state.slice139);
        this.state.slice81  = (this.state.slice139  ^ this.state.slice81);
        this.state.slice148 &= ~(this.state.slice36);
        this.state.slice148  = (this.state.slice132  & ~this.state.slice148);
        this.state.slice148  = (this.state.slice146  ^ this.state.slice148);
        // slice123 absorbs slice134 ^ t, and the chain slice109, slice167, slice52 carries it into
        // slice105 and slice71. slice71 then loses its bits where slice2 is 1.
        this.state.slice123  = (this.state.slice145  ^ this.state.slice123);
        this.state.slice109  = (this.state.slice123  ^ this.state.slice109);
        this.state.slice167  = (this.state.slice109  ^ this.state.slice167);
        this.state.slice52  = (this.state.slice167  ^ this.state.slice52);
        this.state.slice105  = (this.state.slice52  ^ this.state.slice105);
        this.state.slice71  = (this.state.slice105  ^ this.state.slice71);
        this.state.slice71 &= ~(this.state.slice2);
        // With u = slice105: slice52 = slice26 & (u ^ (slice10 & ~u)), which is slice26 & (u |
        // slice10). Also slice167 = slice10 & ~u, slice109 = slice34 ^ u, slice146 = slice10 & u,
        // slice139 = slice26 & ~u and slice118 = slice34 | u.
        this.state.slice52  = (this.state.slice10  & ~this.state.slice105);
        this.state.slice52  = (this.state.slice105  ^ this.state.slice52);
        this.state.slice52  = (this.state.slice26  & this.state.slice52);
        this.state.slice167  = (this.state.slice10  & ~this.state.slice105);
        this.state.slice109  = (this.state.slice34  ^ this.state.slice105);
        this.state.slice123  = (this.state.slice10  & ~this.state.slice109);
        this.state.slice146  = (this.state.slice10  & this.state.slice105);
        this.state.slice139  = (this.state.slice26  & ~this.state.slice105);
        this.state.slice118  = (this.state.slice34  | this.state.slice105);
        // slice71 = slice26 & (slice118 ^ (slice71 & ~slice2)). slice66 = slice118 & ~slice2,
        // slice128 = slice118 ^ slice10, and slice113 = slice10 & slice118.
        this.state.slice71  = (this.state.slice118  ^ this.state.slice71);
        this.state.slice71  = (this.state.slice26  & this.state.slice71);
        this.state.slice66  = (this.state.slice118  & ~this.state.slice2);
        this.state.slice128  = (this.state.slice118  ^ this.state.slice10);
        this.state.slice113  = (this.state.slice10  & this.state.slice118);
        // slice123 = slice2 & ~(slice118 ^ (slice10 & ~(slice34 ^ u))). slice28 = ((u ^ (slice10 &
        // slice118)) | slice2) ^ (slice118 ^ slice10).
        this.state.slice123  = (this.state.slice118  ^ this.state.slice123);
        this.state.slice123  = (this.state.slice2  & ~this.state.slice123);
        this.state.slice28  = (this.state.slice10  & this.state.slice118);
        this.state.slice28  = (this.state.slice105  ^ this.state.slice28);
        this.state.slice28  = (this.state.slice2  | this.state.slice28);
        this.state.slice28  = (this.state.slice128  ^ this.state.slice28);
        // slice128 = slice10 & ~slice118 & ~slice2. slice118 shrinks to slice34 & ~u, so slice167
        // becomes (slice34 & ~u) ^ (slice10 & ~u), which is (slice34 ^ slice10) & ~u.
        this.state.slice128  = (this.state.slice10  & ~this.state.slice118);
        this.state.slice128 &= ~(this.state.slice2);
        this.state.slice118 &= ~(this.state.slice105);
        this.state.slice167  = (this.state.slice118  ^ this.state.slice167);
        // slice87 = slice2 | slice167, and slice43 = slice26 & (slice167 ^ slice43). slice167 is
        // then reused as u & slice34, which drives slice158, slice113, slice118 and slice70.
        this.state.slice87  = (this.state.slice2  | this.state.slice167);
        this.state.slice43  = (this.state.slice167  ^ this.state.slice43);
        this.state.slice43  = (this.state.slice26  & this.state.slice43);
        this.state.slice167  = (this.state.slice105  & this.state.slice34);
        this.state.slice158  = (this.state.slice167  ^ this.state.slice158);
        this.state.slice158 &= ~(this.state.slice2);
        this.state.slice158  = (this.state.slice118  ^ this.state.slice158);
        this.state.slice113  = (this.state.slice167  ^ this.state.slice113);
        this.state.slice118  = (this.state.slice2  | this.state.slice113);
        // slice70 absorbs u & slice34, and slice72 = slice70 & ~slice2. slice155 = slice135 &
        // ~(slice158 ^ (slice26 & ~(slice2 | slice70))). slice158 is rebuilt as (u & slice34) ^
        // (slice70 & ~slice2).
        this.state.slice70  = (this.state.slice167  ^ this.state.slice70);
        this.state.slice72  = (this.state.slice70  & ~this.state.slice2);
        this.state.slice155  = (this.state.slice2  | this.state.slice70);
        this.state.slice155  = (this.state.slice26  & ~this.state.slice155);
        this.state.slice155  = (this.state.slice158  ^ this.state.slice155);
        this.state.slice155  = (this.state.slice135  & ~this.state.slice155);
        this.state.slice158  = (this.state.slice70  & ~this.state.slice2);
        this.state.slice158  = (this.state.slice167  ^ this.state.slice158);
        // slice70 ends as slice135 & ~(slice123 ^ (slice26 & (slice113 ^ (slice70 & ~slice2)))).
        // slice123 is then replaced by (u & slice34) & ~slice10, computed as x ^ (slice10 & x).
        this.state.slice70 &= ~(this.state.slice2);
        this.state.slice70  = (this.state.slice113  ^ this.state.slice70);
        this.state.slice70  = (this.state.slice26  & this.state.slice70);
        this.state.slice70  = (this.state.slice123  ^ this.state.slice70);
        this.state.slice70  = (this.state.slice135  & ~this.state.slice70);
        this.state.slice123  = (this.state.slice10  & this.state.slice167);
        this.state.slice123  = (this.state.slice167  ^ this.state.slice123);
        // slice146 (slice10 & u) absorbs u & slice34 and then passes through slice87, slice139 and
        // slice70 into slice39. slice39 was read earlier only in its incoming form. All later
        // reads, including the pairing with slice7 below, see this new value.
        this.state.slice146  = (this.state.slice167  ^ this.state.slice146);
        this.state.slice87  = (this.state.slice146  ^ this.state.slice87);
        this.state.slice139  = (this.state.slice87  ^ this.state.slice139);
        this.state.slice70  = (this.state.slice139  ^ this.state.slice70);
        this.state.slice39  = (this.state.slice70  ^ this.state.slice39);
        // slice167 becomes (u & slice34) ^ slice10, and slice72 = slice28 ^ (slice26 & ~(slice167
        // ^ slice72)). slice28 = slice72 ^ (slice135 & ~(slice158 ^ (slice26 & (slice123 ^
        // (slice167 & ~slice2))))) is folded into slice134. Every earlier read of slice134 saw its
        // incoming value; later ones see this one.
        this.state.slice167 ^= (this.state.slice10);
        this.state.slice72  = (this.state.slice167  ^ this.state.slice72);
        this.state.slice72  = (this.state.slice26  & ~this.state.slice72);
        this.state.slice72  = (this.state.slice28  ^ this.state.slice72);
        this.state.slice28  = (this.state.slice167  & ~this.state.slice2);
        this.state.slice28  = (this.state.slice123  ^ this.state.slice28);
        this.state.slice28  = (this.state.slice26  & this.state.slice28);
        this.state.slice28  = (this.state.slice158  ^ this.state.slice28);
        this.state.slice28  = (this.state.slice135  & ~this.state.slice28);
        this.state.slice28  = (this.state.slice72  ^ this.state.slice28);
        this.state.slice134  = (this.state.slice28  ^ this.state.slice134);
        // slice66 (slice118 & ~slice2 from above) absorbs slice167, then slice71 and slice155, and
        // the sum updates slice45.
        this.state.slice66  = (this.state.slice167  ^ this.state.slice66);
        this.state.slice71  = (this.state.slice66  ^ this.state.slice71);
        this.state.slice155  = (this.state.slice71  ^ this.state.slice155);
        this.state.slice45  = (this.state.slice155  ^ this.state.slice45);
        // slice155 = u & ~slice34, and slice71 = slice34 ^ (slice10 & u & ~slice34). slice128 and
        // then slice43 absorb slice71, and slice43 is gated by slice135.
        this.state.slice155  = (this.state.slice105  & ~this.state.slice34);
        this.state.slice71  = (this.state.slice10  & this.state.slice155);
        this.state.slice71  = (this.state.slice34  ^ this.state.slice71);
        this.state.slice128  = (this.state.slice71  ^ this.state.slice128);
        this.state.slice43  = (this.state.slice128  ^ this.state.slice43);
        this.state.slice43  = (this.state.slice135  & this.state.slice43);
        // slice155 = slice109 ^ (slice10 & u & ~slice34), with slice109 still slice34 ^ u. It
        // flows through slice118 and slice52 into slice43, whose final value updates slice33.
        this.state.slice155  = (this.state.slice10  & this.state.slice155);
        this.state.slice155  = (this.state.slice109  ^ this.state.slice155);
        this.state.slice118  = (this.state.slice155  ^ this.state.slice118);
        this.state.slice52  = (this.state.slice118  ^ this.state.slice52);
        this.state.slice43  = (this.state.slice52  ^ this.state.slice43);
        this.state.slice33  = (this.state.slice43  ^ this.state.slice33);
        // slice49 absorbs slice134 ^ t, computed before slice134 changed, and then slice96. The
        // chain slice169, slice65 carries it into slice14, and slice107 = slice56 ^ (slice107 &
        // ~slice14).
        this.state.slice49  = (this.state.slice145  ^ this.state.slice49);
        this.state.slice49 ^= (this.state.slice96);
        this.state.slice169  = (this.state.slice49  ^ this.state.slice169);
        this.state.slice65  = (this.state.slice169  ^ this.state.slice65);
        this.state.slice14  = (this.state.slice65  ^ this.state.slice14);
        this.state.slice107 &= ~(this.state.slice14);
        this.state.slice107  = (this.state.slice56  ^ this.state.slice107);
        // slice65 = (slice17 ^ (slice154 & ~(slice130 ^ (t | slice79)))) & ~slice129. It reads
        // slice79 before slice79 is reused as t & ~slice79.
        this.state.slice65  = (this.state.slice3  | this.state.slice79);
        this.state.slice65  = (this.state.slice130  ^ this.state.slice65);
        this.state.slice65  = (this.state.slice154  & ~this.state.slice65);
        this.state.slice65  = (this.state.slice17  ^ this.state.slice65);
        this.state.slice65 &= ~(this.state.slice129);
        this.state.slice79  = (this.state.slice3  & ~this.state.slice79);
        // slice160 = slice59 ^ (slice154 & ~(slice160 & ~t)). slice59 = slice154 & ~(slice142 ^ (t
        // & ~slice156)) reads slice142 and slice156 before both are overwritten below.
        this.state.slice160 &= ~(this.state.slice3);
        this.state.slice160  = (this.state.slice154  & ~this.state.slice160);
        this.state.slice160  = (this.state.slice59  ^ this.state.slice160);
        this.state.slice59  = (this.state.slice3  & ~this.state.slice156);
        this.state.slice59  = (this.state.slice142  ^ this.state.slice59);
        this.state.slice59  = (this.state.slice154  & ~this.state.slice59);
        // slice147 = slice129 | ((slice165 & ~t) ^ slice147). slice110 = slice91 ^ (t | slice110)
        // runs through slice138 and slice65 into slice42.
        this.state.slice165 &= ~(this.state.slice3);
        this.state.slice147  = (this.state.slice165  ^ this.state.slice147);
        this.state.slice147  = (this.state.slice129  | this.state.slice147);
        this.state.slice110  = (this.state.slice3  | this.state.slice110);
        this.state.slice110  = (this.state.slice91  ^ this.state.slice110);
        this.state.slice138  = (this.state.slice110  ^ this.state.slice138);
        this.state.slice65  = (this.state.slice138  ^ this.state.slice65);
        this.state.slice42  = (this.state.slice65  ^ this.state.slice42);
        // slice126 = slice124 | (slice137 ^ (slice126 & ~slice42)) and slice48 = slice73 ^
        // (slice42 | slice48) combine into the value folded into slice7. slice153 becomes slice141
        // ^ (slice153 & ~slice42). slice7 was read many times earlier in its incoming form; from
        // here on it holds the new one.
        this.state.slice126 &= ~(this.state.slice42);
        this.state.slice126  = (this.state.slice137  ^ this.state.slice126);
        this.state.slice126  = (this.state.slice124  | this.state.slice126);
        this.state.slice153 &= ~(this.state.slice42);
        this.state.slice153  = (this.state.slice141  ^ this.state.slice153);
        this.state.slice48  = (this.state.slice42  | this.state.slice48);
        this.state.slice48  = (this.state.slice73  ^ this.state.slice48);
        this.state.slice126  = (this.state.slice48  ^ this.state.slice126);
        this.state.slice7  = (this.state.slice126  ^ this.state.slice7);
        // Six two-input functions of slice7 and slice39 are stored. slice126 is the OR. slice48
        // and slice73 are slice7 & ~slice39 (slice48 via (x | y) & ~y). slice141 is the AND.
        // slice137 and slice65 are slice39 & ~slice7. slice138 is the XOR. Example slice7 = 1,
        // slice39 = 0: slice126 = 1, slice48 = slice73 = 1, slice141 = 0, slice137 = slice65 = 0,
        // slice138 = 1.
        this.state.slice126  = (this.state.slice7  | this.state.slice39);
        this.state.slice48  = (this.state.slice126  & ~this.state.slice39);
        this.state.slice73  = (this.state.slice7  & ~this.state.slice39);
        this.state.slice141  = (this.state.slice7  & this.state.slice39);
        this.state.slice137  = (this.state.slice39  & ~this.state.slice141);
        this.state.slice65  = (this.state.slice39  & ~this.state.slice7);
        this.state.slice138  = (this.state.slice7  ^ this.state.slice39);
        // (slice42 | slice76) ^ slice76 is slice42 & ~slice76. slice110 = slice153 ^ (slice124 |
        // that) updates slice21. slice116 = slice124 | (slice58 ^ (slice116 & ~slice42)).
        this.state.slice110  = (this.state.slice42  | this.state.slice76);
        this.state.slice110  = (this.state.slice76  ^ this.state.slice110);
        this.state.slice110  = (this.state.slice124  | this.state.slice110);
        this.state.slice110  = (this.state.slice153  ^ this.state.slice110);
        this.state.slice21  = (this.state.slice110  ^ this.state.slice21);
        this.state.slice116 &= ~(this.state.slice42);
        this.state.slice116  = (this.state.slice58  ^ this.state.slice116);
        this.state.slice116  = (this.state.slice124  | this.state.slice116);
        // slice77 = slice112 ^ (slice42 | slice77). slice161 = slice77 ^ ((slice163 ^ (slice42 |
        // slice161)) & ~slice124) ^ slice57, with slice57 still its incoming value.
        this.state.slice77  = (this.state.slice42  | this.state.slice77);
        this.state.slice77  = (this.state.slice112  ^ this.state.slice77);
        this.state.slice161  = (this.state.slice42  | this.state.slice161);
        this.state.slice161  = (this.state.slice163  ^ this.state.slice161);
        this.state.slice161 &= ~(this.state.slice124);
        this.state.slice161  = (this.state.slice77  ^ this.state.slice161);
        this.state.slice161 ^= (this.state.slice57);
        // slice77 = slice161 & slice11, and slice163 = slice134 & ~(slice11 ^ slice161), using the
        // new slice134.
        this.state.slice77  = (this.state.slice161  & this.state.slice11);
        this.state.slice163  = (this.state.slice11  ^ this.state.slice161);
        this.state.slice163  = (this.state.slice134  & ~this.state.slice163);
        // slice69 = slice104 ^ (slice69 & ~slice42) completes slice116, which updates slice47.
        // slice116 and slice69 both take slice47 & ~slice39. slice69 then becomes slice39 |
        // slice47, since y ^ (x & ~y) is y | x, and slice104 = slice47 & slice39.
        this.state.slice69 &= ~(this.state.slice42);
        this.state.slice69  = (this.state.slice104  ^ this.state.slice69);
        this.state.slice116  = (this.state.slice69  ^ this.state.slice116);
        this.state.slice47  = (this.state.slice116  ^ this.state.slice47);
        this.state.slice116  = (this.state.slice47  & ~this.state.slice39);
        this.state.slice69  = (this.state.slice47  & ~this.state.slice39);
        this.state.slice69  = (this.state.slice39  ^ this.state.slice69);
        this.state.slice104  = (this.state.slice47  & this.state.slice39);
        // slice159 = slice156 ^ (t | slice159) passes through slice35 and slice147 into slice38.
        // The new slice38 then combines with slice30, slice46, slice54, slice56, slice132 and
        // slice14.
        this.state.slice159  = (this.state.slice3  | this.state.slice159);
        this.state.slice159  = (this.state.slice156  ^ this.state.slice159);
        this.state.slice35  = (this.state.slice159  ^ this.state.slice35);
        this.state.slice147  = (this.state.slice35  ^ this.state.slice147);
        this.state.slice38  = (this.state.slice147  ^ this.state.slice38);
        // With v = slice38: slice147 = slice54 | (slice30 & ~v) and slice35 = slice30 & v.
        // slice131, which has held slice30 & ~slice46 since the start, becomes slice54 & (v ^
        // slice131).
        this.state.slice147  = (this.state.slice30  & ~this.state.slice38);
        this.state.slice147  = (this.state.slice54  | this.state.slice147);
        this.state.slice35  = (this.state.slice30  & this.state.slice38);
        this.state.slice131  = (this.state.slice38  ^ this.state.slice131);
        this.state.slice131  = (this.state.slice54  & this.state.slice131);
        // slice159 = v ^ slice132 ^ slice14, and slice156 = slice56 ^ v. slice112 = slice132 &
        // ~slice156 is taken before slice156 also absorbs slice132. slice58 = v ^ (slice132 & ~v),
        // which is v | slice132.
        this.state.slice159  = (this.state.slice38  ^ this.state.slice132);
        this.state.slice159 ^= (this.state.slice14);
        this.state.slice156  = (this.state.slice56  ^ this.state.slice38);
        this.state.slice112  = (this.state.slice132  & ~this.state.slice156);
        this.state.slice156 ^= (this.state.slice132);
        this.state.slice58  = (this.state.slice132  & ~this.state.slice38);
        this.state.slice58  = (this.state.slice38  ^ this.state.slice58);
        // slice110 = slice14 & v and slice153 = slice46 | v. slice76 and slice165 both take
        // slice30 & ~(slice46 | v). slice142 = slice132 & ~v and slice17 = slice56 & ~v.
        this.state.slice110  = (this.state.slice14  & this.state.slice38);
        this.state.slice153  = (this.state.slice46  | this.state.slice38);
        this.state.slice76  = (this.state.slice30  & ~this.state.slice153);
        this.state.slice165  = (this.state.slice30  & ~this.state.slice153);
        this.state.slice142  = (this.state.slice132  & ~this.state.slice38);
        this.state.slice17  = (this.state.slice56  & ~this.state.slice38);
        // slice130 = slice14 | (slice132 & slice56 & ~v), and slice169 = slice132 & ~(slice56 &
        // ~v). slice49 reduces to slice30 | (slice14 & slice56 & ~v & ~slice132), because x ^
        // (slice132 & x) keeps x only where slice132 is 0.
        this.state.slice130  = (this.state.slice132  & this.state.slice17);
        this.state.slice130  = (this.state.slice14  | this.state.slice130);
        this.state.slice169  = (this.state.slice132  & ~this.state.slice17);
        this.state.slice49  = (this.state.slice132  & this.state.slice17);
        this.state.slice49  = (this.state.slice17  ^ this.state.slice49);
        this.state.slice49  = (this.state.slice14  & this.state.slice49);
        this.state.slice49  = (this.state.slice30  | this.state.slice49);
        // slice17 = v | (slice56 & ~v), which is v | slice56. slice145 = slice14 & ((v | slice56)
        // ^ slice132), and slice112 absorbs v | slice56. slice17 is then reused as (slice46 | v) ^
        // (slice30 & v).
        this.state.slice17  = (this.state.slice38  | this.state.slice17);
        this.state.slice145  = (this.state.slice17  ^ this.state.slice132);
        this.state.slice145  = (this.state.slice14  & this.state.slice145);
        this.state.slice112  = (this.state.slice17  ^ this.state.slice112);
        this.state.slice17  = (this.state.slice30  & this.state.slice38);
        this.state.slice17  = (this.state.slice153  ^ this.state.slice17);
        // slice43 = v ^ (slice30 & slice46 & v), which is v & ~(slice30 & slice46). Example v = 1,
        // slice30 = 1, slice46 = 1: 1 ^ 1 = 0.
        this.state.slice43  = (this.state.slice46  & this.state.slice38);
        this.state.slice43  = (this.state.slice30  & this.state.slice43);
        this.state.slice43  = (this.state.slice38  ^ this.state.slice43);
        // slice52 = slice46 ^ v. slice54 splits slice118 = v ^ (slice30 & (slice46 ^ v)) into
        // slice155 = slice54 & ~slice118 and slice118 = slice54 | slice118.
        this.state.slice52  = (this.state.slice46  ^ this.state.slice38);
        this.state.slice118  = (this.state.slice30  & this.state.slice52);
        this.state.slice118  = (this.state.slice38  ^ this.state.slice118);
        this.state.slice155  = (this.state.slice54  & ~this.state.slice118);
        this.state.slice118  = (this.state.slice54  | this.state.slice118);
        // slice128 and slice109 both hold slice30 & ~(slice46 ^ v) & ~slice54. slice109 then
        // absorbs slice43, and slice43 is reused as slice46 & ~v.
        this.state.slice109  = (this.state.slice30  & ~this.state.slice52);
        this.state.slice128  = (this.state.slice109  & ~this.state.slice54);
        this.state.slice109 &= ~(this.state.slice54);
        this.state.slice109  = (this.state.slice43  ^ this.state.slice109);
        this.state.slice43  = (this.state.slice46  & ~this.state.slice38);
        // slice71 = v | (slice46 & ~v), which is v | slice46, and slice66 = slice30 & slice71.
        // slice101, holding slice30 & ~slice46 since the start, absorbs slice71. slice71 is reused
        // as (slice46 ^ v) ^ (slice30 & ~(slice46 & ~v)).
        this.state.slice71  = (this.state.slice38  | this.state.slice43);
        this.state.slice66  = (this.state.slice30  & this.state.slice71);
        this.state.slice101  = (this.state.slice71  ^ this.state.slice101);
        this.state.slice71  = (this.state.slice30  & ~this.state.slice43);
        this.state.slice71  = (this.state.slice52  ^ this.state.slice71);
        // slice67, holding slice30 & slice46 since the start, absorbs slice46 & ~v. slice52 =
        // slice71 ^ (slice67 & ~slice54) is taken before slice67 also absorbs slice54.
        this.state.slice67  = (this.state.slice43  ^ this.state.slice67);
        this.state.slice52  = (this.state.slice67  & ~this.state.slice54);
        this.state.slice52  = (this.state.slice71  ^ this.state.slice52);
        this.state.slice67 ^= (this.state.slice54);
        // slice165 absorbs slice46 & ~v, and slice71 = slice17 ^ (slice165 & ~slice54). slice165
        // then drops its bits where slice54 is 1. slice17 and slice43 both take slice30 &
        // ~(slice46 & ~v).
        this.state.slice165  = (this.state.slice43  ^ this.state.slice165);
        this.state.slice71  = (this.state.slice165  & ~this.state.slice54);
        this.state.slice71  = (this.state.slice17  ^ this.state.slice71);
        this.state.slice165 &= ~(this.state.slice54);
        this.state.slice17  = (this.state.slice30  & ~this.state.slice43);
        this.state.slice43  = (this.state.slice30  & ~this.state.slice43);
        // slice43 = slice101 ^ (slice54 | ((slice46 | v) ^ slice43)). slice153 is then reused as v
        // & ~slice46, and slice167 = v & ~(v & ~slice46), which is v & slice46.
        this.state.slice43  = (this.state.slice153  ^ this.state.slice43);
        this.state.slice43  = (this.state.slice54  | this.state.slice43);
        this.state.slice43  = (this.state.slice101  ^ this.state.slice43);
        this.state.slice153  = (this.state.slice38  & ~this.state.slice46);
        this.state.slice167  = (this.state.slice38  & ~this.state.slice153);
        // slice162, holding slice30 & slice46 since the start, absorbs v & slice46 and passes into
        // slice152 and slice147. slice118 and slice35 absorb v & slice46 as well. slice35 updates
        // slice155 before becoming slice54 | slice35.
        this.state.slice162  = (this.state.slice167  ^ this.state.slice162);
        this.state.slice152  = (this.state.slice162  ^ this.state.slice152);
        this.state.slice147  = (this.state.slice162  ^ this.state.slice147);
        this.state.slice118  = (this.state.slice167  ^ this.state.slice118);
        this.state.slice35  = (this.state.slice167  ^ this.state.slice35);
        this.state.slice155  = (this.state.slice35  ^ this.state.slice155);
        this.state.slice35  = (this.state.slice54  | this.state.slice35);
        // slice66 absorbs v & ~slice46 and updates slice128. slice66 is then rebuilt as slice76 ^
        // (slice30 & v & ~slice46 & ~slice54). slice17 absorbs v & ~slice46 and updates slice165
        // and slice131.
        this.state.slice66  = (this.state.slice153  ^ this.state.slice66);
        this.state.slice128  = (this.state.slice66  ^ this.state.slice128);
        this.state.slice66  = (this.state.slice30  & this.state.slice153);
        this.state.slice66 &= ~(this.state.slice54);
        this.state.slice66  = (this.state.slice76  ^ this.state.slice66);
        this.state.slice17  = (this.state.slice153  ^ this.state.slice17);
        this.state.slice165  = (this.state.slice17  ^ this.state.slice165);
        this.state.slice131  = (this.state.slice17  ^ this.state.slice131);
        // v ^ (slice30 & ~v) is v | slice30, so slice17 = slice101 ^ (slice54 & ~(v | slice30)).
        this.state.slice17  = (this.state.slice30  & ~this.state.slice38);
        this.state.slice17  = (this.state.slice38  ^ this.state.slice17);
        this.state.slice17  = (this.state.slice54  & ~this.state.slice17);
        this.state.slice17  = (this.state.slice101  ^ this.state.slice17);
        // slice101 = slice56 & v and slice153 = slice132 & slice56 & v. slice99 = ((((slice101 ^
        // slice99) & ~slice14) ^ slice112) & ~slice30), and slice169 = (slice101 ^ slice169) &
        // ~slice30.
        this.state.slice101  = (this.state.slice56  & this.state.slice38);
        this.state.slice153  = (this.state.slice132  & this.state.slice101);
        this.state.slice99  = (this.state.slice101  ^ this.state.slice99);
        this.state.slice99 &= ~(this.state.slice14);
        this.state.slice99  = (this.state.slice112  ^ this.state.slice99);
        this.state.slice99 &= ~(this.state.slice30);
        this.state.slice169  = (this.state.slice101  ^ this.state.slice169);
        this.state.slice169 &= ~(this.state.slice30);
        // slice101 = v | slice56, and slice142 = slice58 ^ (slice14 | (slice101 ^ slice142)).
        // slice112 = ((slice101 | slice30) ^ slice153) & ~slice22.
        this.state.slice101  = (this.state.slice38  | this.state.slice56);
        this.state.slice142  = (this.state.slice101  ^ this.state.slice142);
        this.state.slice142 |= (this.state.slice14);
        this.state.slice142  = (this.state.slice58  ^ this.state.slice142);
        this.state.slice112  = (this.state.slice101  | this.state.slice30);
        this.state.slice112  = (this.state.slice153  ^ this.state.slice112);
        this.state.slice112 &= ~(this.state.slice22);
        // slice153 = v & ~slice56, and slice76 = slice101 ^ (slice132 & ~slice153). slice76 is
        // added into slice169, which is then forced to 1 where slice22 is 1. It is also added into
        // slice145, which in turn goes into slice49.
        this.state.slice153  = (this.state.slice38  & ~this.state.slice56);
        this.state.slice76  = (this.state.slice132  & ~this.state.slice153);
        this.state.slice76  = (this.state.slice101  ^ this.state.slice76);
        this.state.slice169  = (this.state.slice76  ^ this.state.slice169);
        this.state.slice169 |= (this.state.slice22);
        this.state.slice145  = (this.state.slice76  ^ this.state.slice145);
        this.state.slice49  = (this.state.slice145  ^ this.state.slice49);
        // slice145 = slice132 & ~(v & ~slice56), and slice76 = (slice58 ^ (slice14 & ~slice145)) &
        // ~slice30. slice145 then keeps only bits outside slice14 and absorbs slice156. The sum of
        // slice145, slice76 and slice112 updates slice29.
        this.state.slice145  = (this.state.slice132  & ~this.state.slice153);
        this.state.slice76  = (this.state.slice14  & ~this.state.slice145);
        this.state.slice76  = (this.state.slice58  ^ this.state.slice76);
        this.state.slice76 &= ~(this.state.slice30);
        this.state.slice145 &= ~(this.state.slice14);
        this.state.slice145  = (this.state.slice156  ^ this.state.slice145);
        this.state.slice76  = (this.state.slice145  ^ this.state.slice76);
        this.state.slice112  = (this.state.slice76  ^ this.state.slice112);
        this.state.slice29  = (this.state.slice112  ^ this.state.slice29);
        // slice112 = slice22 | (slice107 ^ (slice30 | (slice132 & v & ~slice56))), and slice153 =
        // slice56 ^ (slice132 & v & ~slice56). slice107 = slice159 ^ (slice30 | (slice56 ^
        // (slice14 & ~slice153))). slice107 and slice96 are then XORed into slice112.
        this.state.slice112  = (this.state.slice132  & this.state.slice153);
        this.state.slice112  = (this.state.slice30  | this.state.slice112);
        this.state.slice112  = (this.state.slice107  ^ this.state.slice112);
        this.state.slice112  = (this.state.slice22  | this.state.slice112);
        this.state.slice153  = (this.state.slice132  & this.state.slice153);
        this.state.slice153  = (this.state.slice56  ^ this.state.slice153);
        this.state.slice107  = (this.state.slice14  & ~this.state.slice153);
        this.state.slice107  = (this.state.slice56  ^ this.state.slice107);
        this.state.slice107  = (this.state.slice30  | this.state.slice107);
        this.state.slice107  = (this.state.slice159  ^ this.state.slice107);
        this.state.slice112  = (this.state.slice107  ^ this.state.slice112);
        this.state.slice112 ^= (this.state.slice96);
        // slice110 = slice49 ^ (slice22 | (slice142 ^ ((slice153 ^ slice110) & ~slice30))) updates
        // slice55. slice110 is then reused as slice63 | (slice47 & ~slice55).
        this.state.slice110  = (this.state.slice153  ^ this.state.slice110);
        this.state.slice110 &= ~(this.state.slice30);
        this.state.slice110  = (this.state.slice142  ^ this.state.slice110);
        this.state.slice110  = (this.state.slice22  | this.state.slice110);
        this.state.slice110  = (this.state.slice49  ^ this.state.slice110);
        this.state.slice55  = (this.state.slice110  ^ this.state.slice55);
        this.state.slice110  = (this.state.slice47  & ~this.state.slice55);
        this.state.slice110  = (this.state.slice63  | this.state.slice110);
        // slice49 = slice56 ^ (slice132 & ~v) runs through slice130, slice99 and slice169 into
        // slice51. slice169 is then reused as slice33 | slice51.
        this.state.slice49  = (this.state.slice132  & ~this.state.slice38);
        this.state.slice49  = (this.state.slice56  ^ this.state.slice49);
        this.state.slice130  = (this.state.slice49  ^ this.state.slice130);
        this.state.slice99  = (this.state.slice130  ^ this.state.slice99);
        this.state.slice169  = (this.state.slice99  ^ this.state.slice169);
        this.state.slice51  = (this.state.slice169  ^ this.state.slice51);
        this.state.slice169  = (this.state.slice33  | this.state.slice51);
        // slice91 = t & ~slice91, and slice59 = slice160 ^ (slice129 | (slice91 ^ slice59))
        // updates slice24. The new slice24 gates the words kept from the slice32/slice40 group.
        this.state.slice91  = (this.state.slice3  & ~this.state.slice91);
        this.state.slice59  = (this.state.slice91  ^ this.state.slice59);
        this.state.slice59  = (this.state.slice129  | this.state.slice59);
        this.state.slice59  = (this.state.slice160  ^ this.state.slice59);
        this.state.slice24  = (this.state.slice59  ^ this.state.slice24);
        // slice103 = slice1 ^ (slice24 & ~slice103) and slice125 = slice64 ^ (slice24 & slice125).
        // slice80 = slice125 ^ (slice2 | (slice27 ^ (slice24 & ~slice80))) updates slice89.
        this.state.slice103  = (this.state.slice24  & ~this.state.slice103);
        this.state.slice103  = (this.state.slice1  ^ this.state.slice103);
        this.state.slice125  = (this.state.slice24  & this.state.slice125);
        this.state.slice125  = (this.state.slice64  ^ this.state.slice125);
        this.state.slice80  = (this.state.slice24  & ~this.state.slice80);
        this.state.slice80  = (this.state.slice27  ^ this.state.slice80);
        this.state.slice80  = (this.state.slice2  | this.state.slice80);
        this.state.slice80  = (this.state.slice125  ^ this.state.slice80);
        this.state.slice89  = (this.state.slice80  ^ this.state.slice89);
        // slice13 = (slice143 ^ (slice24 & slice13)) & ~slice2, and slice106 = slice2 | (slice111
        // ^ (slice24 & slice106)). slice111 = slice103 ^ ((slice78 ^ (slice24 & ~slice78)) &
        // ~slice2), where the inner XOR equals slice78 | slice24.
        this.state.slice13  = (this.state.slice24  & this.state.slice13);
        this.state.slice13  = (this.state.slice143  ^ this.state.slice13);
        this.state.slice13 &= ~(this.state.slice2);
        this.state.slice106  = (this.state.slice24  & this.state.slice106);
        this.state.slice106  = (this.state.slice111  ^ this.state.slice106);
        this.state.slice106  = (this.state.slice2  | this.state.slice106);
        this.state.slice111  = (this.state.slice24  & ~this.state.slice78);
        this.state.slice111  = (this.state.slice78  ^ this.state.slice111);
        this.state.slice111 &= ~(this.state.slice2);
        this.state.slice111  = (this.state.slice103  ^ this.state.slice111);
        // slice15 absorbs slice111. slice111 = slice15 & ~slice39 and slice103 = slice138 ^
        // slice15, using the slice7/slice39 XOR.
        this.state.slice15  = (this.state.slice111  ^ this.state.slice15);
        this.state.slice111  = (this.state.slice15  & ~this.state.slice39);
        this.state.slice103  = (this.state.slice138  ^ this.state.slice15);
        // slice92 = slice24 & slice92. slice93 = slice90 ^ (slice24 & ~slice93) updates slice106,
        // which goes into slice19. slice151 = slice150 ^ (slice24 & ~slice151) updates slice13,
        // which goes into slice37.
        this.state.slice92  = (this.state.slice24  & this.state.slice92);
        this.state.slice93  = (this.state.slice24  & ~this.state.slice93);
        this.state.slice93  = (this.state.slice90  ^ this.state.slice93);
        this.state.slice106  = (this.state.slice93  ^ this.state.slice106);
        this.state.slice19  = (this.state.slice106  ^ this.state.slice19);
        this.state.slice151  = (this.state.slice24  & ~this.state.slice151);
        this.state.slice151  = (this.state.slice150  ^ this.state.slice151);
        this.state.slice13  = (this.state.slice151  ^ this.state.slice13);
        this.state.slice37  = (this.state.slice13  ^ this.state.slice37);
        // The new slice37 is combined with slice29, slice21 and slice53: slice13 = slice29 ^
        // slice37; slice151, slice90 and slice125 all equal slice21 | slice37; slice150 = slice37
        // & ~slice21; slice106 = slice29 & slice37. slice143 = slice37 & ~(slice37 & ~slice29)
        // reduces to slice37 & slice29, and slice1 = slice37 | (slice29 & ~slice37) reduces to
        // slice37 | slice29.
        this.state.slice13  = (this.state.slice29  ^ this.state.slice37);
        this.state.slice151  = (this.state.slice21  | this.state.slice37);
        this.state.slice150  = (this.state.slice37  & ~this.state.slice21);
        this.state.slice106  = (this.state.slice29  & this.state.slice37);
        this.state.slice93  = (this.state.slice53  & this.state.slice106);
        this.state.slice90  = (this.state.slice21  | this.state.slice37);
        this.state.slice78  = (this.state.slice37  & ~this.state.slice29);
        this.state.slice143  = (this.state.slice37  & ~this.state.slice78);
        this.state.slice80  = (this.state.slice53  & this.state.slice37);
        this.state.slice125  = (this.state.slice21  | this.state.slice37);
        this.state.slice27  = (this.state.slice29  | this.state.slice37);
        this.state.slice64  = (this.state.slice29  & ~this.state.slice37);
        this.state.slice1  = (this.state.slice37  | this.state.slice64);
        // slice85 = slice82 ^ (slice129 | (slice79 ^ (slice154 & t & ~slice85))) updates slice44.
        // slice117 = t ^ slice94 ^ (slice44 & ~slice117), where slice117 and slice94 still hold
        // the values set while slice36 was applied.
        this.state.slice85  = (this.state.slice3  & ~this.state.slice85);
        this.state.slice85 &= (this.state.slice154);
        this.state.slice85  = (this.state.slice79  ^ this.state.slice85);
        this.state.slice85  = (this.state.slice129  | this.state.slice85);
        this.state.slice85  = (this.state.slice82  ^ this.state.slice85);
        this.state.slice44  = (this.state.slice85  ^ this.state.slice44);
        this.state.slice117  = (this.state.slice44  & ~this.state.slice117);
        this.state.slice117  = (this.state.slice94  ^ this.state.slice117);
        this.state.slice117 ^= (this.state.slice3);
        // With w = slice117, x = slice11 and y = slice161: slice94 = w | x, slice85 = y & ~(w |
        // x), slice82 = (w | x) & ~slice134, and slice79 = slice134 & ((w | x) ^ y). slice59 = y ^
        // (slice134 & ~(y & (w | x))). slice160 = (w | x) & ~x reduces to w & ~x.
        this.state.slice94  = (this.state.slice117  | this.state.slice11);
        this.state.slice85  = (this.state.slice161  & ~this.state.slice94);
        this.state.slice82  = (this.state.slice94  & ~this.state.slice134);
        this.state.slice79  = (this.state.slice94  ^ this.state.slice161);
        this.state.slice79 &= (this.state.slice134);
        this.state.slice59  = (this.state.slice161  & this.state.slice94);
        this.state.slice59  = (this.state.slice134  & ~this.state.slice59);
        this.state.slice59  = (this.state.slice161  ^ this.state.slice59);
        this.state.slice160  = (this.state.slice94  & ~this.state.slice11);
        // slice91 = slice134 & (w ^ (y & ~(w & ~x))) and slice99 = y & ~(w & ~x). slice85 =
        // slice134 & ~((w & ~x) ^ (y & ~(w | x))). slice160 = y & ~(w | x) and slice130 = (w | x)
        // ^ (y & w).
        this.state.slice91  = (this.state.slice161  & ~this.state.slice160);
        this.state.slice91  = (this.state.slice117  ^ this.state.slice91);
        this.state.slice91 &= (this.state.slice134);
        this.state.slice99  = (this.state.slice161  & ~this.state.slice160);
        this.state.slice85  = (this.state.slice160  ^ this.state.slice85);
        this.state.slice85  = (this.state.slice134  & ~this.state.slice85);
        this.state.slice160  = (this.state.slice161  & ~this.state.slice94);
        this.state.slice130  = (this.state.slice161  & this.state.slice117);
        this.state.slice130  = (this.state.slice94  ^ this.state.slice130);
        // slice94 = x & ~w, slice49 = slice134 & ~(x ^ (y & ~w)), slice142 = w & slice134 and
        // slice153 = w & x. slice107 = slice134 & ~(y & w & x). slice159 = x & ~(w & x), which is
        // x & ~w.
        this.state.slice94  = (this.state.slice11  & ~this.state.slice117);
        this.state.slice49  = (this.state.slice161  & ~this.state.slice117);
        this.state.slice49  = (this.state.slice11  ^ this.state.slice49);
        this.state.slice49  = (this.state.slice134  & ~this.state.slice49);
        this.state.slice142  = (this.state.slice117  & this.state.slice134);
        this.state.slice153  = (this.state.slice117  & this.state.slice11);
        this.state.slice107  = (this.state.slice161  & this.state.slice153);
        this.state.slice107  = (this.state.slice134  & ~this.state.slice107);
        this.state.slice159  = (this.state.slice11  & ~this.state.slice153);
        // slice76 = (y ^ (slice134 | ((x & ~w) ^ (y & ~(w | x))))) ^ (slice112 & ~(slice130 ^
        // (slice134 & ~(x & ~w)))). It combines the values just formed, with slice112 as the gate.
        this.state.slice76  = (this.state.slice134  & ~this.state.slice159);
        this.state.slice76  = (this.state.slice130  ^ this.state.slice76);
        this.state.slice76  = (this.state.slice112  & ~this.state.slice76);
        this.state.slice160  = (this.state.slice159  ^ this.state.slice160);
        this.state.slice160  = (this.state.slice134  | this.state.slice160);
        this.state.slice160  = (this.state.slice161  ^ this.state.slice160);
        this.state.slice76  = (this.state.slice160  ^ this.state.slice76);
        // slice160 = (w & x) ^ y, and slice159 = slice112 & (x ^ (slice160 & slice134)). slice82
        // absorbs slice160. slice99 = (w & x) ^ (y & ~(w & ~x)) updates slice163, which held
        // slice134 & ~(x ^ y).
        this.state.slice160  = (this.state.slice153  ^ this.state.slice161);
        this.state.slice159  = (this.state.slice160  & this.state.slice134);
        this.state.slice159  = (this.state.slice11  ^ this.state.slice159);
        this.state.slice159  = (this.state.slice112  & this.state.slice159);
        this.state.slice82  = (this.state.slice160  ^ this.state.slice82);
        this.state.slice99  = (this.state.slice153  ^ this.state.slice99);
        this.state.slice163  = (this.state.slice99  ^ this.state.slice163);
        // slice79 = slice59 ^ (slice112 & ~((y & ~w) ^ slice79)). slice59 = y & w & slice134 goes
        // into slice159 and then becomes slice112 & ~slice59.
        this.state.slice99  = (this.state.slice161  & ~this.state.slice117);
        this.state.slice79  = (this.state.slice99  ^ this.state.slice79);
        this.state.slice79  = (this.state.slice112  & ~this.state.slice79);
        this.state.slice79  = (this.state.slice59  ^ this.state.slice79);
        this.state.slice59  = (this.state.slice161  & this.state.slice117);
        this.state.slice59 &= (this.state.slice134);
        this.state.slice159  = (this.state.slice59  ^ this.state.slice159);
        this.state.slice59  = (this.state.slice112  & ~this.state.slice59);
        // slice99 = w & ~x, and slice49 = slice163 ^ (slice112 & (slice99 ^ slice49)). slice99
        // then becomes (w & x) ^ (y & w & ~x). slice163 = slice82 ^ (slice112 & ~(slice134 |
        // slice99)), and slice142 = slice112 & ~(slice99 ^ (w & slice134)).
        this.state.slice99  = (this.state.slice117  & ~this.state.slice11);
        this.state.slice49  = (this.state.slice99  ^ this.state.slice49);
        this.state.slice49  = (this.state.slice112  & this.state.slice49);
        this.state.slice49  = (this.state.slice163  ^ this.state.slice49);
        this.state.slice99  = (this.state.slice161  & this.state.slice99);
        this.state.slice99  = (this.state.slice153  ^ this.state.slice99);
        this.state.slice163  = (this.state.slice134  | this.state.slice99);
        this.state.slice163  = (this.state.slice112  & ~this.state.slice163);
        this.state.slice163  = (this.state.slice82  ^ this.state.slice163);
        this.state.slice142  = (this.state.slice99  ^ this.state.slice142);
        this.state.slice142  = (this.state.slice112  & ~this.state.slice142);
        // slice99 = w ^ x. slice77 (y & x from above) absorbs it and passes through slice107 into
        // slice59. slice107 = (w & x) ^ (y & (w ^ x)) updates slice91, which also absorbs
        // slice112.
        this.state.slice99  = (this.state.slice117  ^ this.state.slice11);
        this.state.slice77  = (this.state.slice99  ^ this.state.slice77);
        this.state.slice107  = (this.state.slice77  ^ this.state.slice107);
        this.state.slice59  = (this.state.slice107  ^ this.state.slice59);
        this.state.slice107  = (this.state.slice161  & this.state.slice99);
        this.state.slice107  = (this.state.slice153  ^ this.state.slice107);
        this.state.slice91  = (this.state.slice107  ^ this.state.slice91);
        this.state.slice91 ^= (this.state.slice112);
        // slice99 = (x & ~w) ^ (y & ~(w ^ x)) updates slice85 and then slice142.
        this.state.slice99  = (this.state.slice161  & ~this.state.slice99);
        this.state.slice99  = (this.state.slice94  ^ this.state.slice99);
        this.state.slice85  = (this.state.slice99  ^ this.state.slice85);
        this.state.slice142  = (this.state.slice85  ^ this.state.slice142);
        // slice100 = slice114 ^ (slice100 & slice44) updates slice5. The new slice5, with slice33
        // and slice51, yields most of the combinations below.
        this.state.slice100 &= (this.state.slice44);
        this.state.slice100  = (this.state.slice114  ^ this.state.slice100);
        this.state.slice5  = (this.state.slice100  ^ this.state.slice5);
        // With m = slice5, n = slice33 and o = slice51: slice100 = m & ~n, slice114 = n | m,
        // slice85 = m ^ o, slice99 = n | (m ^ o). slice94 = (m ^ o) ^ (n | (m ^ o)), which is n &
        // ~(m ^ o). slice107 = m ^ o ^ n, and slice100 then becomes (m ^ o) ^ (m & ~n). Example m
        // = 1, o = 0, n = 0: slice94 = 1 ^ 1 = 0 and slice107 = 1.
        this.state.slice100  = (this.state.slice5  & ~this.state.slice33);
        this.state.slice114  = (this.state.slice33  | this.state.slice5);
        this.state.slice85  = (this.state.slice5  ^ this.state.slice51);
        this.state.slice99  = (this.state.slice33  | this.state.slice85);
        this.state.slice94  = (this.state.slice33  | this.state.slice85);
        this.state.slice94  = (this.state.slice85  ^ this.state.slice94);
        this.state.slice107  = (this.state.slice85  ^ this.state.slice33);
        this.state.slice100  = (this.state.slice85  ^ this.state.slice100);
        // slice85 = o & ~m. slice153 = (o & ~m) ^ (o & ~m & ~n), which is o & ~m & n. slice77 = m
        // & ~o, slice82 = m & ~o & ~n and slice160 = m & o. slice130 = o & ~(m & o), which is o &
        // ~m.
        this.state.slice85  = (this.state.slice51  & ~this.state.slice5);
        this.state.slice153  = (this.state.slice85  & ~this.state.slice33);
        this.state.slice153  = (this.state.slice85  ^ this.state.slice153);
        this.state.slice77  = (this.state.slice5  & ~this.state.slice51);
        this.state.slice82  = (this.state.slice77  & ~this.state.slice33);
        this.state.slice160  = (this.state.slice5  & this.state.slice51);
        this.state.slice130  = (this.state.slice51  & ~this.state.slice160);
        // slice145 = (m & o) ^ (n | (o & ~m)). slice156 = (o & ~m) ^ (n | (o & ~m)), which is n &
        // ~(o & ~m). slice58 = m ^ (n | (o & ~m)), slice101 = (m & o) ^ n, and slice167 = m & o &
        // ~n.
        this.state.slice145  = (this.state.slice33  | this.state.slice130);
        this.state.slice145  = (this.state.slice160  ^ this.state.slice145);
        this.state.slice156  = (this.state.slice33  | this.state.slice130);
        this.state.slice156  = (this.state.slice130  ^ this.state.slice156);
        this.state.slice58  = (this.state.slice33  | this.state.slice130);
        this.state.slice58  = (this.state.slice5  ^ this.state.slice58);
        this.state.slice101  = (this.state.slice160  ^ this.state.slice33);
        this.state.slice167  = (this.state.slice160  & ~this.state.slice33);
        // slice162 = o | m and slice28 = (o & ~m) ^ ((o | m) & ~n). slice130 = (n | o | m) ^ (o |
        // m), which is n & ~(o | m). slice72 = (m & o) ^ ((o | m) & ~n), and slice169 (n | o)
        // absorbs o | m. Example m = 0, o = 1, n = 1: slice28 = 1 ^ 0 = 1 and slice130 = 0.
        this.state.slice162  = (this.state.slice51  | this.state.slice5);
        this.state.slice28  = (this.state.slice162  & ~this.state.slice33);
        this.state.slice28  = (this.state.slice130  ^ this.state.slice28);
        this.state.slice130  = (this.state.slice33  | this.state.slice162);
        this.state.slice130  = (this.state.slice162  ^ this.state.slice130);
        this.state.slice72  = (this.state.slice162  & ~this.state.slice33);
        this.state.slice72  = (this.state.slice160  ^ this.state.slice72);
        this.state.slice169  = (this.state.slice162  ^ this.state.slice169);
        // slice158 = (o | m) & ~o, which is m & ~o, and slice123 = o ^ (n | (m & ~o)). slice158
        // then becomes (m & ~o) ^ (n | (m & ~o)), which is n & ~(m & ~o). slice99 = (o | m) ^ (n |
        // (m ^ o)), slice77 = (o | m) ^ (m & ~n), and slice162 = (o & ~m) ^ (m & ~n).
        this.state.slice158  = (this.state.slice162  & ~this.state.slice51);
        this.state.slice123  = (this.state.slice33  | this.state.slice158);
        this.state.slice123  = (this.state.slice51  ^ this.state.slice123);
        this.state.slice158  = (this.state.slice33  | this.state.slice158);
        this.state.slice158  = (this.state.slice77  ^ this.state.slice158);
        this.state.slice99  = (this.state.slice162  ^ this.state.slice99);
        this.state.slice77  = (this.state.slice5  & ~this.state.slice33);
        this.state.slice77  = (this.state.slice162  ^ this.state.slice77);
        this.state.slice162  = (this.state.slice5  & ~this.state.slice33);
        this.state.slice162  = (this.state.slice85  ^ this.state.slice162);
        // slice157 = slice148 ^ (slice44 & slice157) updates slice23, and slice81 = slice88 ^
        // (slice44 & ~slice81) updates slice115. Both slice23 and slice115 were read in their
        // incoming form near the start.
        this.state.slice157  = (this.state.slice44  & this.state.slice157);
        this.state.slice157  = (this.state.slice148  ^ this.state.slice157);
        this.state.slice23  = (this.state.slice157  ^ this.state.slice23);
        this.state.slice81  = (this.state.slice44  & ~this.state.slice81);
        this.state.slice81  = (this.state.slice88  ^ this.state.slice81);
        this.state.slice115  = (this.state.slice81  ^ this.state.slice115);
        // With the new slice115 and slice134: slice81 = slice115 & ~slice134. slice88 = slice115 &
        // ~slice81, which is slice115 & slice134, the same as slice157. slice148 = slice134 &
        // ~slice115. slice85 = slice148 | slice115 and slice70 both equal slice134 | slice115.
        // slice139 = slice89 & slice115.
        this.state.slice81  = (this.state.slice115  & ~this.state.slice134);
        this.state.slice88  = (this.state.slice115  & ~this.state.slice81);
        this.state.slice157  = (this.state.slice115  & this.state.slice134);
        this.state.slice148  = (this.state.slice134  & ~this.state.slice115);
        this.state.slice85  = (this.state.slice148  | this.state.slice115);
        this.state.slice70  = (this.state.slice134  | this.state.slice115);
        this.state.slice139  = (this.state.slice89  & this.state.slice115);
        // slice96 = slice68 ^ (slice57 & (slice98 ^ (slice41 & ~(slice133 ^ (t & ~slice96)))))
        // updates slice0. slice96 had been read in its incoming form ever since the slice111 mask
        // at the start. slice57 still holds its incoming value here and is replaced only at the
        // end.
        this.state.slice96  = (this.state.slice3  & ~this.state.slice96);
        this.state.slice96  = (this.state.slice133  ^ this.state.slice96);
        this.state.slice96  = (this.state.slice41  & ~this.state.slice96);
        this.state.slice96  = (this.state.slice98  ^ this.state.slice96);
        this.state.slice96  = (this.state.slice57  & this.state.slice96);
        this.state.slice96  = (this.state.slice68  ^ this.state.slice96);
        this.state.slice0  = (this.state.slice96  ^ this.state.slice0);
        // The new slice0 widens slice71, slice66 and slice43 by OR and clears bits of slice128.
        // slice128 = slice62 & (slice152 ^ (slice128 & ~slice0)) and slice43 = slice165 ^ (slice0
        // | slice43) combine into slice121.
        this.state.slice71  = (this.state.slice0  | this.state.slice71);
        this.state.slice71  = (this.state.slice67  ^ this.state.slice71);
        this.state.slice66  = (this.state.slice0  | this.state.slice66);
        this.state.slice66  = (this.state.slice147  ^ this.state.slice66);
        this.state.slice128 &= ~(this.state.slice0);
        this.state.slice128  = (this.state.slice152  ^ this.state.slice128);
        this.state.slice128 &= (this.state.slice62);
        this.state.slice43  = (this.state.slice0  | this.state.slice43);
        this.state.slice43  = (this.state.slice165  ^ this.state.slice43);
        this.state.slice128  = (this.state.slice43  ^ this.state.slice128);
        this.state.slice121  = (this.state.slice128  ^ this.state.slice121);
        // With z = slice0 and e = slice32: slice128 = z & ~e. slice43 = z ^ (slice16 & (e | z)),
        // because e | (z & ~e) is e | z. slice102, holding slice16 & ~e & slice8, becomes slice24
        // & (slice43 ^ slice102). Example z = 1, e = 0, slice16 = 1: slice43 = 1 ^ 1 = 0.
        this.state.slice128  = (this.state.slice0  & ~this.state.slice32);
        this.state.slice43  = (this.state.slice32  | this.state.slice128);
        this.state.slice43  = (this.state.slice16  & this.state.slice43);
        this.state.slice43  = (this.state.slice0  ^ this.state.slice43);
        this.state.slice102  = (this.state.slice43  ^ this.state.slice102);
        this.state.slice102  = (this.state.slice24  & this.state.slice102);
        // slice165 = slice16 & z & ~e, and slice152 = slice8 & ~(z & ~e). slice147 = (z & ~e) ^
        // (slice16 & z & ~e), which is z & ~e & ~slice16. slice118 = slice62 & ~(slice164 ^
        // (slice118 & ~z)), with slice164 still slice54 & ~slice46.
        this.state.slice165  = (this.state.slice16  & this.state.slice128);
        this.state.slice152  = (this.state.slice8  & ~this.state.slice128);
        this.state.slice147  = (this.state.slice16  & this.state.slice128);
        this.state.slice147  = (this.state.slice128  ^ this.state.slice147);
        this.state.slice118 &= ~(this.state.slice0);
        this.state.slice118  = (this.state.slice164  ^ this.state.slice118);
        this.state.slice118  = (this.state.slice62  & ~this.state.slice118);
        // slice164 = z | e and slice128 = slice16 & ~(z | e). slice166 = (slice8 & ~e) ^ slice128
        // updates slice92, which becomes slice62 & ~slice92. slice144, still slice16 & e, becomes
        // slice8 & ~((z | e) ^ slice144). slice164 ends as slice8 & ~((z | e) ^ slice16).
        this.state.slice164  = (this.state.slice0  | this.state.slice32);
        this.state.slice128  = (this.state.slice16  & ~this.state.slice164);
        this.state.slice166  = (this.state.slice128  ^ this.state.slice166);
        this.state.slice92  = (this.state.slice166  ^ this.state.slice92);
        this.state.slice92  = (this.state.slice62  & ~this.state.slice92);
        this.state.slice144  = (this.state.slice164  ^ this.state.slice144);
        this.state.slice144  = (this.state.slice8  & ~this.state.slice144);
        this.state.slice164 ^= (this.state.slice16);
        this.state.slice164  = (this.state.slice8  & ~this.state.slice164);
        // slice166 = e & ~z, and slice67 = e & ~(e & ~z), which is e & z. slice86 (slice16 & e)
        // absorbs slice67, and slice96 = slice16 & e & ~z. slice166 then absorbs slice16. Example
        // e = 1, z = 0: slice67 = 0 and slice96 = slice16.
        this.state.slice166  = (this.state.slice32  & ~this.state.slice0);
        this.state.slice67  = (this.state.slice32  & ~this.state.slice166);
        this.state.slice86  = (this.state.slice67  ^ this.state.slice86);
        this.state.slice96  = (this.state.slice16  & this.state.slice166);
        this.state.slice166 ^= (this.state.slice16);
        // slice68 = slice24 & ~(slice166 & ~slice8), and slice152 absorbs slice166. slice166 then
        // becomes slice24 & ((slice166 & ~slice8) ^ slice128). slice152 reads slice166 before it
        // is rewritten.
        this.state.slice68  = (this.state.slice166  & ~this.state.slice8);
        this.state.slice68  = (this.state.slice24  & ~this.state.slice68);
        this.state.slice152  = (this.state.slice166  ^ this.state.slice152);
        this.state.slice166 &= ~(this.state.slice8);
        this.state.slice166  = (this.state.slice128  ^ this.state.slice166);
        this.state.slice166  = (this.state.slice24  & this.state.slice166);
        // slice57 = z ^ (slice16 & z), which is z & ~slice16. slice98 = z ^ e, and slice133 =
        // slice43 ^ (slice8 & (z ^ e ^ slice16)). A later call reads slice57, slice98 and slice133
        // as inputs unless other code changes them first.
        this.state.slice57  = (this.state.slice16  & this.state.slice0);
        this.state.slice57  = (this.state.slice0  ^ this.state.slice57);
        this.state.slice98  = (this.state.slice0  ^ this.state.slice32);
        this.state.slice133  = (this.state.slice98  ^ this.state.slice16);
        this.state.slice133 &= (this.state.slice8);
        this.state.slice133  = (this.state.slice43  ^ this.state.slice133);
    }
}
