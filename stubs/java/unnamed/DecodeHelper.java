package unnamed;

/** Stands in for a subtitle decoder's decode step; decoding is not rebuilt: an empty result. */
public class DecodeHelper {

    public static DecodeResult decode(Object decoder, byte[] data, int length) {
        return new DecodeResult();
    }
}
