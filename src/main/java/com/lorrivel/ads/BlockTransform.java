package com.lorrivel.ads;

/**
 * One step of the bitsliced cipher; it works on the CipherState it was built with.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
