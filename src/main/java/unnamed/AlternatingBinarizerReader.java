/*
 * Returns a new HybridBinarizer bitmap on each call, alternating between the inverted luminance
 * source and the original. It starts with the inverted source, and the choice is held in an
 * instance field that every call flips.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

/**
 * Alternates between binarizing the inverted source and the plain source.
 */
public class AlternatingBinarizerReader extends BarcodeDecoder {
    public boolean invert;

    public AlternatingBinarizerReader(Reader reader) {
        super(reader);

        invert = true;
    }

    @Override
    public BinaryBitmap createBinaryBitmap(LuminanceSource source) {
        // With invert starting true, calls one, three and five use the inverted source, and calls
        // two and four use the original.
        if (invert) {
            invert = false;
            return new BinaryBitmap(new HybridBinarizer(source.invert()));
        } else {
            invert = true;
            return new BinaryBitmap(new HybridBinarizer(source));
        }
    }

}
