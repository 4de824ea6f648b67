package unnamed;

/**
 * One step that works on a block: reads srcBuf and writes dstBuf, or works on state it holds.
 */
interface BlockProcessor {
    void processBlock(byte[] srcBuf, byte[] dstBuf);
}
