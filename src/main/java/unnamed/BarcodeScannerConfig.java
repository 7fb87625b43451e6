/*
 * Builds ZXing decoders from optional settings. createDecoder merges the per-call hints with the
 * stored hints, formats and character set into one EnumMap. It configures a fresh
 * MultiFormatReader with that map and wraps the reader in a decoder class chosen by decodeMode.
 * Null fields are skipped, so with the no-argument constructor only the caller's hints reach the
 * reader.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class BarcodeScannerConfig implements DecoderFactory {
    public String characterSet;
    public Collection<BarcodeFormat> formats;
    public Map<DecodeHintType, ?> hints;
    public int decodeMode;

    public BarcodeScannerConfig() {
    }

    @Override
    public BarcodeDecoder createDecoder(Map<DecodeHintType, ?> parameterHints) {
        Map<DecodeHintType, Object> allHints = new EnumMap<>(DecodeHintType.class);
        allHints.putAll(parameterHints);
        // Later puts win: stored hints override the caller's, and formats and characterSet
        // override both for their own keys. For example, a caller's CHARACTER_SET is replaced
        // whenever characterSet is non-null.
        Map configHints = this.hints;
        if (configHints != null) {
            allHints.putAll(configHints);
        }
        Collection possibleFormats = this.formats;
        if (possibleFormats != null) {
            allHints.put(DecodeHintType.POSSIBLE_FORMATS, possibleFormats);
        }
        String charset = this.characterSet;
        if (charset != null) {
            allHints.put(DecodeHintType.CHARACTER_SET, charset);
        }
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(allHints);
        int mode = this.decodeMode;
        // Mode 1 and mode 2 each select their own decoder class; 0 and every other value fall back
        // to the plain BarcodeDecoder.
        if (mode != 0) {
            if (mode == 1) {
                return new CompatDecoder(multiFormatReader);
            }
            if (mode != 2) {
                return new BarcodeDecoder(multiFormatReader);
            }
            return new AlternatingBinarizerReader(multiFormatReader);
        }
        return new BarcodeDecoder(multiFormatReader);
    }

    public BarcodeScannerConfig(Collection<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public BarcodeScannerConfig(Collection<BarcodeFormat> formats, Map<DecodeHintType, ?> hints, String characterSet, int decodeMode) {
        this.formats = formats;
        this.hints = hints;
        this.characterSet = characterSet;
        this.decodeMode = decodeMode;
    }
}
